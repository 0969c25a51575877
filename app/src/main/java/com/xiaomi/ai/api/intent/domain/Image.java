/*
 * Models an image-editing intent whose concrete action is carried by the entity type parameter,
 * with optional tag and content slots alongside it. The static read resolves the entity type under
 * the name "Image", then fills only the slots whose keys appear in the JSON. The static write
 * starts from the object node produced for the entity type and adds the present slots back under
 * the same keys. The nested enums map wire names to constants, falling back to the first constant
 * for unknown names. Each nested action type has its own read/write pair that turns its optional
 * slots into fields of a fresh ObjectNode.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * 描述图片元素
 */
public class Image<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * Spring, Summer, Autumn, Winter
   */
  public static enum Season {
    // 春
    @JsonEnumDefaultValue
    Spring(0, "Spring"),
    // 夏
    Summer(1, "Summer"),
    // 秋
    Autumn(2, "Autumn"),
    // 冬
    Winter(3, "Winter"),
    ;

    /**
     * The lookups below match by name only; id is exposed solely through getId.
     */
    private int id;
    /**
     * Wire string for the constant: find compares against it exactly and write returns it, so
     * read(write(x)) gives x back for every constant.
     */
    private String name;

    Season(int id, String name) {
      this.id = id;
      this.name = name;
    }

    public int getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }

    /**
     * Linear scan with an exact, case-sensitive match. An unknown or null name returns the first
     * constant, so "spring" or "Fall" yield Spring rather than null; the null branch cannot be
     * reached while constants exist.
     */
    public static Season find(String name) {
      for (Season e : Season.values()) {
        if (e.name.equals(name)) { return e; }
      }
      return Season.values().length > 0 ? Season.values()[0] : null;
    }

    /**
     * String-to-enum entry point; it delegates to find, so the same fallback to the first constant
     * applies.
     */
    public static Season read(String s) {
      return find(s);
    }

    /**
     * Inverse of find: returns the stored name, e.g. Autumn gives "Autumn".
     */
    public static String write(Season season) {
      return season.getName();
    }
  }

  public static enum Tag {
    // 汽车特色滤镜
    @JsonEnumDefaultValue
    MiCar(0, "MiCar"),
    ;

    private int id;
    private String name;

    Tag(int id, String name) {
      this.id = id;
      this.name = name;
    }

    public int getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }

    /**
     * With MiCar as the only constant, every input, matching or not, yields MiCar.
     */
    public static Tag find(String name) {
      for (Tag e : Tag.values()) {
        if (e.name.equals(name)) { return e; }
      }
      return Tag.values().length > 0 ? Tag.values()[0] : null;
    }

    public static Tag read(String s) {
      return find(s);
    }

    public static String write(Tag tag) {
      return tag.getName();
    }
  }


  // 风格
  private Optional<Slot<Tag>> tag = Optional.absent();

  /**
   * Absent until setContent is called or read finds a "content" key; write omits the key while
   * absent.
   */
  private Optional<Slot<String>> content = Optional.absent();

  // Entity 类型，必填
  @Required
  private T entity_type;

  /**
   * Leaves entity_type null until setEntityType is called; write hands that field to
   * IntentUtils.writeEntityType as it stands.
   */
  public Image() {
  }

  /**
   * The entity type is resolved first so the instance exists before slots are attached. Each key
   * is checked on its own, so a node with "tag" but no "content" yields content absent.
   */
  public static Image read(JsonNode jsonNode, Optional<String> unify_entity_type) throws IllegalAccessException,
      NoSuchMethodException, InvocationTargetException {
    Image i = new Image<>(IntentUtils.readEntityType(jsonNode, "Image", unify_entity_type));
    if (jsonNode.has("tag")) { i.setTag(IntentUtils.readSlot(jsonNode.get("tag"), Tag.class)); }
    if (jsonNode.has("content")) { i.setContent(IntentUtils.readSlot(jsonNode.get("content"), String.class)); }
    return i;
  }

  public static JsonNode write(Image i) throws IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    // The cast lets slot fields be added onto the same node the entity type was written to, so
    // both share one JSON object.
    ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(i.entity_type);
    if (i.tag.isPresent()) { objectNode.set("tag", IntentUtils.writeSlot((Slot) i.tag.get())); }
    if (i.content.isPresent()) { objectNode.set("content", IntentUtils.writeSlot((Slot) i.content.get())); }
    return objectNode;
  }

  public Image(T entity_type) {
    this.entity_type = entity_type;
  }

  /** {@inheritDoc} */
  @Override
  protected T resolveEntityType() {
    // Returns the stored field, so the IntentionEntity base sees the same value as getEntityType.
    return this.entity_type;
  }

  public Optional<Slot<String>> getContent() {
    return this.content;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  public Optional<Slot<Tag>> getTag() {
    return this.tag;
  }

  /**
   * Setters wrap the slot in Optional.of. Once a field is set, this API offers no way back to
   * absent.
   */
  public Image setContent(Slot<String> content) {
    this.content = Optional.of(content);
    return this;
  }

  @Required
  public Image setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public Image setTag(Slot<Tag> tag) {
    this.tag = Optional.of(tag);
    return this;
  }

  /**
   * 增加画面特效，比如闪光，下落雪花，下落树叶等
   */
  public static class todoFeature implements EntityType {
    /**
     * Has no slots: read ignores its input and write returns a new empty object on each call.
     */
    public static todoFeature read(JsonNode jsonNode) {
      return new todoFeature();
    }

    public static ObjectNode write(todoFeature f) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 删除行人
   */
  public static class removePedestrian implements EntityType {
    /**
     * Absent until setRegion is called or read finds a "region" key.
     */
    private Optional<Slot<String>> region = Optional.absent();

    // 是否从原图进行操作
    private Optional<Slot<Boolean>> use_original = Optional.absent();

    /**
     * Each key is read independently, so a node holding only "use_original" leaves region absent.
     */
    public static removePedestrian read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException,
        InvocationTargetException {
      removePedestrian r = new removePedestrian();
      if (jsonNode.has("region")) { r.setRegion(IntentUtils.readSlot(jsonNode.get("region"), String.class)); }
      if (jsonNode.has("use_original")) { r.setUseOriginal(IntentUtils.readSlot(jsonNode.get("use_original"), Boolean.class)); }
      return r;
    }

    public static ObjectNode write(removePedestrian r) throws IllegalAccessException, NoSuchMethodException,
        InvocationTargetException {
      // Builds a fresh node with only the present slots, so an instance read from {} writes back
      // {}.
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      if (r.region.isPresent()) { objectNode.set("region", IntentUtils.writeSlot(r.region.get())); }
      if (r.use_original.isPresent()) { objectNode.set("use_original", IntentUtils.writeSlot(r.use_original.get())); }
      return objectNode;
    }

    public Optional<Slot<String>> getRegion() {
      return this.region;
    }

    public Optional<Slot<Boolean>> getUseOriginal() {
      return this.use_original;
    }

    public removePedestrian setRegion(Slot<String> region) {
      this.region = Optional.of(region);
      return this;
    }

    public removePedestrian setUseOriginal(Slot<Boolean> use_original) {
      this.use_original = Optional.of(use_original);
      return this;
    }
  }

  /**
   * 把图片重新生成一遍
   */
  public static class regenerate implements EntityType {
    /**
     * Carries no parameters; read ignores the node and write emits an empty object.
     */
    public static regenerate read(JsonNode jsonNode) {
      return new regenerate();
    }

    public static ObjectNode write(regenerate r) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * "把图片在注意力区域进行放大"
   */
  public static class guide implements EntityType {
    /**
     * Same shape as regenerate: no slots, empty object on write.
     */
    public static guide read(JsonNode jsonNode) {
      return new guide();
    }

    public static ObjectNode write(guide g) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 是对画面的显著内容进行放大，图像增强倍数系数
   */
  public static class expansion implements EntityType {
    /**
     * Magnification factor as a Double slot; absent unless set or read from a "times" key.
     */
    private Optional<Slot<Double>> times = Optional.absent();

    private Optional<Slot<Boolean>> use_original = Optional.absent();

    public static expansion read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException,
        InvocationTargetException {
      expansion r = new expansion();
      // "times" is read with Double.class, so the slot holds a Double value type.
      if (jsonNode.has("times")) { r.setTimes(IntentUtils.readSlot(jsonNode.get("times"), Double.class)); }
      if (jsonNode.has("use_original")) { r.setUseOriginal(IntentUtils.readSlot(jsonNode.get("use_original"), Boolean.class)); }
      return r;
    }

    public static ObjectNode write(expansion r) throws IllegalAccessException, NoSuchMethodException,
        InvocationTargetException {
      // Only present slots are written; the key names match those read accepts, so the pair
      // round-trips.
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      if (r.times.isPresent()) { objectNode.set("times", IntentUtils.writeSlot(r.times.get())); }
      if (r.use_original.isPresent()) { objectNode.set("use_original", IntentUtils.writeSlot(r.use_original.get())); }
      return objectNode;
    }

    public Optional<Slot<Double>> getTimes() {
      return this.times;
    }

    public Optional<Slot<Boolean>> getUseOriginal() {
      return this.use_original;
    }

    public expansion setTimes(Slot<Double> times) {
      this.times = Optional.of(times);
      return this;
    }

    public expansion setUseOriginal(Slot<Boolean> use_original) {
      this.use_original = Optional.of(use_original);
      return this;
    }
  }

  /**
   * 换季，更换四季里某个季节的意境风格
   */
  public static class changeSeason implements EntityType {
    /**
     * Target season as a slot over the Season enum; absent unless set or read from a "season" key.
     */
    private Optional<Slot<Season>> season = Optional.absent();

    private Optional<Slot<Boolean>> use_original = Optional.absent();

    public static changeSeason read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException,
        InvocationTargetException {
      changeSeason r = new changeSeason();
      // Season.class is passed so the slot value is typed as the Season enum.
      if (jsonNode.has("season")) { r.setSeason(IntentUtils.readSlot(jsonNode.get("season"), Season.class)); }
      if (jsonNode.has("use_original")) { r.setUseOriginal(IntentUtils.readSlot(jsonNode.get("use_original"), Boolean.class)); }
      return r;
    }

    public static ObjectNode write(changeSeason r) throws IllegalAccessException, NoSuchMethodException,
        InvocationTargetException {
      // Output keys mirror the input keys of read, and absent slots are left out.
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      if (r.season.isPresent()) { objectNode.set("season", IntentUtils.writeSlot(r.season.get())); }
      if (r.use_original.isPresent()) { objectNode.set("use_original", IntentUtils.writeSlot(r.use_original.get())); }
      return objectNode;
    }

    public Optional<Slot<Season>> getSeason() {
      return this.season;
    }

    public Optional<Slot<Boolean>> getUseOriginal() {
      return this.use_original;
    }

    public changeSeason setSeason(Slot<Season> season) {
      this.season = Optional.of(season);
      return this;
    }

    public changeSeason setUseOriginal(Slot<Boolean> use_original) {
      this.use_original = Optional.of(use_original);
      return this;
    }
  }
}
