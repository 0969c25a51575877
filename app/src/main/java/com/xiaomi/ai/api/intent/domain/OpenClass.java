/*
 * Maps the OpenClass intent to and from JSON: a required entity type T plus seven optional slots,
 * each held in an Optional that starts empty. read gets the entity type from
 * IntentUtils.readEntityType using the intent name and the given group name, then sets each slot
 * whose key the root has. write starts from the ObjectNode that IntentUtils.writeEntityType
 * returns and adds only the slots that are present. The nested EntityType classes each pair a
 * static read and write over their own keys; the required ones are read without key checks, and
 * every key of combination is optional. ReferResource and PaymentType are slot value types, and
 * PaymentType round-trips through its name string.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * 意图实体类.
 * <p>
 * 意图名称: OpenClass(课程)
 */
public class OpenClass<T extends EntityType> extends IntentionEntity<T, general> {
  // 实体类型EntityType
  @Required private T entity_type;

  // 槽位payment_type(付费类型)，是否必传参数false，领域类型Free(1), Pay(2)
  private Optional<Slot<PaymentType>> payment_type = Optional.empty();

  // 槽位version(课程版本)，是否必传参数false
  private Optional<Slot<String>> version = Optional.empty();

  // 槽位date(日期)，是否必传参数false
  private Optional<Slot<Miai.Date>> date = Optional.empty();

  // 槽位volume(册)，是否必传参数false
  private Optional<Slot<String>> volume = Optional.empty();

  // 槽位episode(期)，是否必传参数false
  private Optional<Slot<Miai.Episode>> episode = Optional.empty();

  // 槽位keyword(关键词)，是否必传参数false
  private Optional<Slot<String>> keyword = Optional.empty();

  // 槽位keyword_tag(关键词分类)，是否必传参数false
  private Optional<Slot<String>> keyword_tag = Optional.empty();

  /**
   * Leaves entity_type null; read does not take this path but passes the entity type to the
   * one-argument constructor instead.
   */
  public OpenClass() {
    super();
  }

  /**
   * read() 函数用于将json节点转化为意图实体对象.
   */
  public static OpenClass read(JsonNode root, Optional<String> actualEntityGroupName) 
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The intent name and actualEntityGroupName go only to readEntityType, and the EntityType it
    // returns is stored as entity_type as it is, through the one-argument constructor.
    EntityType entityType = 
        IntentUtils.readEntityType(root, "OpenClass", actualEntityGroupName);
    // Because instance is a raw OpenClass, its setters take erased Slot parameters and return a
    // raw OpenClass, so the typed slots below are accepted without generic checks.
    OpenClass instance = new OpenClass(entityType);
    // Each optional slot is set only when root.has passes for its key, and an absent key leaves the
    // field at its initial Optional.empty() value. The key strings here must match those in write.
    if (root.has("payment_type")) {
      JsonNode payment_typeNode = root.get("payment_type");
      // PaymentType.class is the value type readSlot is asked for; the enum also has its own
      // static read(String), which maps a name through find and falls back to Free.
      Slot<PaymentType> payment_type = IntentUtils.readSlot(payment_typeNode, PaymentType.class);
      instance.setPaymentType(payment_type);
    }
    if (root.has("version")) {
      JsonNode versionNode = root.get("version");
      Slot<String> version = IntentUtils.readSlot(versionNode, String.class);
      instance.setVersion(version);
    }
    if (root.has("date")) {
      JsonNode dateNode = root.get("date");
      Slot<Miai.Date> date = IntentUtils.readSlot(dateNode, Miai.Date.class);
      instance.setDate(date);
    }
    if (root.has("volume")) {
      JsonNode volumeNode = root.get("volume");
      Slot<String> volume = IntentUtils.readSlot(volumeNode, String.class);
      instance.setVolume(volume);
    }
    // Miai.Episode here and Miai.Date above are the only OpenClass slot value types that are
    // neither String nor the PaymentType enum.
    if (root.has("episode")) {
      JsonNode episodeNode = root.get("episode");
      Slot<Miai.Episode> episode = IntentUtils.readSlot(episodeNode, Miai.Episode.class);
      instance.setEpisode(episode);
    }
    if (root.has("keyword")) {
      JsonNode keywordNode = root.get("keyword");
      Slot<String> keyword = IntentUtils.readSlot(keywordNode, String.class);
      instance.setKeyword(keyword);
    }
    // Each of these blocks writes a different field, so their order only decides the order in
    // which the setters run, and reordering them leaves the result unchanged.
    if (root.has("keyword_tag")) {
      JsonNode keyword_tagNode = root.get("keyword_tag");
      Slot<String> keyword_tag = IntentUtils.readSlot(keyword_tagNode, String.class);
      instance.setKeywordTag(keyword_tag);
    }

    // A root carrying none of the seven slot keys yields an instance whose seven optional getters
    // all return empty holders.
    return instance;
  }

  /**
   * write() 函数用于将意图实体对象转化为json节点
   */
  public static JsonNode write(OpenClass openClass) 
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The cast requires writeEntityType to return an ObjectNode for this entity_type; the optional slots
    // are then added to that same node beside the entity type's own keys.
    ObjectNode result = 
        (ObjectNode)IntentUtils.writeEntityType(openClass.entity_type);
    // openClass is a raw OpenClass, so each Optional field has its erased type and get() returns
    // Object; the (Slot) cast gives writeSlot the type it takes. Every slot below repeats this
    // pattern.
    if (openClass.payment_type.isPresent()) {
      result.set("payment_type", IntentUtils.writeSlot((Slot) openClass.payment_type.get()));
    }
    if (openClass.version.isPresent()) {
      result.set("version", IntentUtils.writeSlot((Slot) openClass.version.get()));
    }
    if (openClass.date.isPresent()) {
      result.set("date", IntentUtils.writeSlot((Slot) openClass.date.get()));
    }
    if (openClass.volume.isPresent()) {
      result.set("volume", IntentUtils.writeSlot((Slot) openClass.volume.get()));
    }
    // Jackson's ObjectNode keeps insertion order, so the slot keys appear after the entity type's
    // keys in the same order read checks them.
    if (openClass.episode.isPresent()) {
      result.set("episode", IntentUtils.writeSlot((Slot) openClass.episode.get()));
    }
    if (openClass.keyword.isPresent()) {
      result.set("keyword", IntentUtils.writeSlot((Slot) openClass.keyword.get()));
    }
    if (openClass.keyword_tag.isPresent()) {
      result.set("keyword_tag", IntentUtils.writeSlot((Slot) openClass.keyword_tag.get()));
    }
    // An OpenClass whose seven slots are all empty writes exactly the node returned for its entity
    // type.
    return result;
  }

  /**
   * 构造意图的时候, 必须传入的参数
   */
  public OpenClass(T entity_type) {
    // entity_type is set only here or through setEntityType, and no null check is made on it in
    // either place.
    this.entity_type = entity_type;
  }

  /**
   * Unlike OnlineDoctor and OpenIntent, which build a new general on each call, this returns the
   * stored entity_type, so the result is null after the no-arg constructor until setEntityType
   * supplies a value.
   */
  @Override
  protected T resolveEntityType() {
    return entity_type;
  }

  /**
   * 获取 槽位payment_type(付费类型)，是否必传参数false，领域类型Free(1), Pay(2).
   */
  public Optional<Slot<PaymentType>> getPaymentType() {
    // Each optional getter returns the field's holder itself, which stays Optional.empty() until
    // its setter receives a non-null slot.
    return payment_type;
  }

  /**
   * 获取 槽位version(课程版本)，是否必传参数false.
   */
  public Optional<Slot<String>> getVersion() {
    return version;
  }

  /**
   * 获取 槽位date(日期)，是否必传参数false.
   */
  public Optional<Slot<Miai.Date>> getDate() {
    return date;
  }

  /**
   * 获取 槽位volume(册)，是否必传参数false.
   */
  public Optional<Slot<String>> getVolume() {
    return volume;
  }

  /**
   * 获取 槽位episode(期)，是否必传参数false.
   */
  public Optional<Slot<Miai.Episode>> getEpisode() {
    return episode;
  }

  /**
   * 获取 槽位keyword(关键词)，是否必传参数false.
   */
  public Optional<Slot<String>> getKeyword() {
    return keyword;
  }

  /**
   * 获取 槽位keyword_tag(关键词分类)，是否必传参数false.
   */
  public Optional<Slot<String>> getKeywordTag() {
    return keyword_tag;
  }

  /**
   * 设置 槽位payment_type(付费类型)，是否必传参数false，领域类型Free(1), Pay(2).
   */
  public OpenClass setPaymentType(Slot<PaymentType> payment_type) {
    // ofNullable means a null argument clears the slot back to empty, and write then omits its
    // key; every optional setter here behaves this way. Each setter returns this, so calls can be
    // chained.
    this.payment_type = Optional.ofNullable(payment_type);
    return this;
  }

  /**
   * 设置 槽位version(课程版本)，是否必传参数false.
   */
  public OpenClass setVersion(Slot<String> version) {
    this.version = Optional.ofNullable(version);
    return this;
  }

  /**
   * 设置 槽位date(日期)，是否必传参数false.
   */
  public OpenClass setDate(Slot<Miai.Date> date) {
    this.date = Optional.ofNullable(date);
    return this;
  }

  /**
   * 设置 槽位volume(册)，是否必传参数false.
   */
  public OpenClass setVolume(Slot<String> volume) {
    this.volume = Optional.ofNullable(volume);
    return this;
  }

  /**
   * 设置 槽位episode(期)，是否必传参数false.
   */
  public OpenClass setEpisode(Slot<Miai.Episode> episode) {
    this.episode = Optional.ofNullable(episode);
    return this;
  }

  /**
   * 设置 槽位keyword(关键词)，是否必传参数false.
   */
  public OpenClass setKeyword(Slot<String> keyword) {
    this.keyword = Optional.ofNullable(keyword);
    return this;
  }

  /**
   * 设置 槽位keyword_tag(关键词分类)，是否必传参数false.
   */
  public OpenClass setKeywordTag(Slot<String> keyword_tag) {
    this.keyword_tag = Optional.ofNullable(keyword_tag);
    return this;
  }


  /**
   * 设置 实体类型EntityType.
   */
  @Required
  public OpenClass setEntityType(T entityType) {
    // Stores the given value as it is, null included; resolveEntityType and write then use
    // whatever is stored.
    this.entity_type = entityType;
    return this;
  }

  /**
   * 获取 实体类型EntityType
   */
  @Required
  public T getEntityType() {
    return this.entity_type;
  }


  /**
   * Entity type with one required name slot, read from and written to the JSON key name; tag,
   * subject, grade and exam repeat this exact shape under their own class names.
   */
  public static class textName implements EntityType {
    // 槽位name(课程名称)，是否必传参数true
    @Required private Slot<String> name;

    public textName(Slot<String> name) {
      this.name = name;
    }

    /**
     * read() 函数用于将json节点转化为意图实体对象.
     */
    public static textName read(JsonNode root) 
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // Unlike combination, no has check is made: if name is absent, root.get yields null and that
      // null is passed on to readSlot.
      textName instance = new textName();
      JsonNode nameNode = root.get("name");
      Slot<String> name = IntentUtils.readSlot(nameNode, String.class);
      instance.setName(name);

      return instance;
    }

    /**
     * write() 函数用于将意图实体对象转化为json节点
     */
    public static ObjectNode write(textName textName) 
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // Builds a fresh node rather than extending one, so the result holds only the name key.
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      result.set("name", IntentUtils.writeSlot(textName.name));
      return result;
    }

    /**
     * Leaves name null; read uses this constructor and then calls setName.
     */
    public textName() {
    }

    /**
     * itemName: 课程名称
     */
    @Required
    public Slot<String> getName() {
      return name;
    }

    /**
     * itemName: 课程名称
     */
    @Required
    public textName setName(Slot<String> name) {
      this.name = name;
      return this;
    }
  }

  /**
   * Same single-slot shape as textName, stored under the key name.
   */
  public static class tag implements EntityType {
    // 槽位name(分类)，是否必传参数true
    @Required private Slot<String> name;

    public tag(Slot<String> name) {
      this.name = name;
    }

    /**
     * read() 函数用于将json节点转化为意图实体对象.
     */
    public static tag read(JsonNode root) 
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      tag instance = new tag();
      JsonNode nameNode = root.get("name");
      Slot<String> name = IntentUtils.readSlot(nameNode, String.class);
      instance.setName(name);

      return instance;
    }

    /**
     * write() 函数用于将意图实体对象转化为json节点
     */
    public static ObjectNode write(tag tag) 
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      result.set("name", IntentUtils.writeSlot(tag.name));
      return result;
    }

    public tag() {
    }

    /**
     * itemName: 分类
     */
    @Required
    public Slot<String> getName() {
      return name;
    }

    /**
     * itemName: 分类
     */
    @Required
    public tag setName(Slot<String> name) {
      this.name = name;
      return this;
    }
  }

  /**
   * The JSON key is name, not subject, even though combination stores its subject slot under a key
   * called subject.
   */
  public static class subject implements EntityType {
    // 槽位name(学科名)，是否必传参数true
    @Required private Slot<String> name;

    public subject(Slot<String> name) {
      this.name = name;
    }

    /**
     * read() 函数用于将json节点转化为意图实体对象.
     */
    public static subject read(JsonNode root) 
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      subject instance = new subject();
      JsonNode nameNode = root.get("name");
      Slot<String> name = IntentUtils.readSlot(nameNode, String.class);
      instance.setName(name);

      return instance;
    }

    /**
     * write() 函数用于将意图实体对象转化为json节点
     */
    public static ObjectNode write(subject subject) 
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      result.set("name", IntentUtils.writeSlot(subject.name));
      return result;
    }

    public subject() {
    }

    /**
     * itemName: 学科名
     */
    @Required
    public Slot<String> getName() {
      return name;
    }

    /**
     * itemName: 学科名
     */
    @Required
    public subject setName(Slot<String> name) {
      this.name = name;
      return this;
    }
  }

  /**
   * The only single-class entity type here with two required slots: a String name and a
   * ReferResource refer_resource, both read without has checks.
   */
  public static class name implements EntityType {
    // 槽位name(课程名称)，是否必传参数true
    @Required private Slot<String> name;

    // 槽位refer_resource(查询层级)，是否必传参数true
    @Required private Slot<ReferResource> refer_resource;

    /**
     * Both slots have to be supplied together here; read instead uses the no-arg constructor and
     * then the two setters.
     */
    public name(Slot<String> name, Slot<ReferResource> refer_resource) {
      this.name = name;
      this.refer_resource = refer_resource;
    }

    /**
     * read() 函数用于将json节点转化为意图实体对象.
     */
    public static name read(JsonNode root) 
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      name instance = new name();
      JsonNode nameNode = root.get("name");
      Slot<String> name = IntentUtils.readSlot(nameNode, String.class);
      instance.setName(name);
      // refer_resource is read after name, under the same snake_case key that write and
      // combination use.
      JsonNode refer_resourceNode = root.get("refer_resource");
      Slot<ReferResource> refer_resource = IntentUtils.readSlot(refer_resourceNode, 
          ReferResource.class);
      instance.setReferResource(refer_resource);

      return instance;
    }

    /**
     * write() 函数用于将意图实体对象转化为json节点
     */
    public static ObjectNode write(name name) 
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      result.set("name", IntentUtils.writeSlot(name.name));
      // Both keys are set unconditionally, so a null slot still reaches writeSlot.
      result.set("refer_resource", IntentUtils.writeSlot(name.refer_resource));
      return result;
    }

    public name() {
    }

    /**
     * itemName: 课程名称
     */
    @Required
    public Slot<String> getName() {
      return name;
    }

    /**
     * itemName: 查询层级
     */
    @Required
    public Slot<ReferResource> getReferResource() {
      return refer_resource;
    }

    /**
     * itemName: 课程名称
     */
    @Required
    public name setName(Slot<String> name) {
      this.name = name;
      return this;
    }

    /**
     * itemName: 查询层级
     */
    @Required
    public name setReferResource(Slot<ReferResource> refer_resource) {
      this.refer_resource = refer_resource;
      return this;
    }
  }

  /**
   * Same single-slot shape as textName, keyed by name; combination keeps its grade under the key
   * grade instead.
   */
  public static class grade implements EntityType {
    // 槽位name(年级)，是否必传参数true
    @Required private Slot<String> name;

    public grade(Slot<String> name) {
      this.name = name;
    }

    /**
     * read() 函数用于将json节点转化为意图实体对象.
     */
    public static grade read(JsonNode root) 
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      grade instance = new grade();
      JsonNode nameNode = root.get("name");
      Slot<String> name = IntentUtils.readSlot(nameNode, String.class);
      instance.setName(name);

      return instance;
    }

    /**
     * write() 函数用于将意图实体对象转化为json节点
     */
    public static ObjectNode write(grade grade) 
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      result.set("name", IntentUtils.writeSlot(grade.name));
      return result;
    }

    public grade() {
    }

    /**
     * itemName: 年级
     */
    @Required
    public Slot<String> getName() {
      return name;
    }

    /**
     * itemName: 年级
     */
    @Required
    public grade setName(Slot<String> name) {
      this.name = name;
      return this;
    }
  }

  /**
   * Same single-slot shape as textName, keyed by name; combination keeps its exam under the key
   * exam.
   */
  public static class exam implements EntityType {
    // 槽位name(考试名称)，是否必传参数true
    @Required private Slot<String> name;

    public exam(Slot<String> name) {
      this.name = name;
    }

    /**
     * read() 函数用于将json节点转化为意图实体对象.
     */
    public static exam read(JsonNode root) 
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      exam instance = new exam();
      JsonNode nameNode = root.get("name");
      Slot<String> name = IntentUtils.readSlot(nameNode, String.class);
      instance.setName(name);

      return instance;
    }

    /**
     * write() 函数用于将意图实体对象转化为json节点
     */
    public static ObjectNode write(exam exam) 
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      result.set("name", IntentUtils.writeSlot(exam.name));
      return result;
    }

    public exam() {
    }

    /**
     * itemName: 考试名称
     */
    @Required
    public Slot<String> getName() {
      return name;
    }

    /**
     * itemName: 考试名称
     */
    @Required
    public exam setName(Slot<String> name) {
      this.name = name;
      return this;
    }
  }

  /**
   * Every slot here is optional, so any mix of these slots may be present, including none. An
   * input with no known keys gives a combination whose fields all keep their Optional.empty() start value.
   */
  public static class combination implements EntityType {
    // 槽位subject(学科)，是否必传参数false
    private Optional<Slot<String>> subject = Optional.empty();

    // 槽位grade(年级)，是否必传参数false
    private Optional<Slot<String>> grade = Optional.empty();

    // 槽位exam(考试名称)，是否必传参数false
    private Optional<Slot<String>> exam = Optional.empty();

    // 槽位tag(分类)，是否必传参数false
    private Optional<Slot<String>> tag = Optional.empty();

    // 槽位name(课程名称)，是否必传参数false
    private Optional<Slot<String>> name = Optional.empty();

    // 槽位textName(课程名称)，是否必传参数false
    private Optional<Slot<String>> textName = Optional.empty();

    // 槽位refer_resource(查询层级)，是否必传参数false
    private Optional<Slot<ReferResource>> refer_resource = Optional.empty();

    public combination() {
    }

    /**
     * read() 函数用于将json节点转化为意图实体对象.
     */
    public static combination read(JsonNode root) 
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      combination instance = new combination();
      // Each key is checked with has before get, so absent keys leave their field empty. The
      // textName slot is read under the camelCase key textName, while refer_resource keeps
      // snake_case.
      if (root.has("subject")) {
        JsonNode subjectNode = root.get("subject");
        Slot<String> subject = IntentUtils.readSlot(subjectNode, String.class);
        instance.setSubject(subject);
      }
      if (root.has("grade")) {
        JsonNode gradeNode = root.get("grade");
        Slot<String> grade = IntentUtils.readSlot(gradeNode, String.class);
        instance.setGrade(grade);
      }
      if (root.has("exam")) {
        JsonNode examNode = root.get("exam");
        Slot<String> exam = IntentUtils.readSlot(examNode, String.class);
        instance.setExam(exam);
      }
      if (root.has("tag")) {
        JsonNode tagNode = root.get("tag");
        Slot<String> tag = IntentUtils.readSlot(tagNode, String.class);
        instance.setTag(tag);
      }
      if (root.has("name")) {
        JsonNode nameNode = root.get("name");
        Slot<String> name = IntentUtils.readSlot(nameNode, String.class);
        instance.setName(name);
      }
      if (root.has("textName")) {
        JsonNode textNameNode = root.get("textName");
        Slot<String> textName = IntentUtils.readSlot(textNameNode, String.class);
        instance.setTextName(textName);
      }
      if (root.has("refer_resource")) {
        JsonNode refer_resourceNode = root.get("refer_resource");
        Slot<ReferResource> refer_resource = IntentUtils.readSlot(refer_resourceNode, 
            ReferResource.class);
        // ReferResource is the only slot value type in combination that is not String.
        instance.setReferResource(refer_resource);
      }

      return instance;
    }

    /**
     * write() 函数用于将意图实体对象转化为json节点
     */
    public static ObjectNode write(combination combination) 
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // Each call makes a fresh node, and each present slot goes under the same key that read
      // checks for it.
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      if (combination.subject.isPresent()) {
        result.set("subject", IntentUtils.writeSlot(combination.subject.get()));
      }
      if (combination.grade.isPresent()) {
        result.set("grade", IntentUtils.writeSlot(combination.grade.get()));
      }
      if (combination.exam.isPresent()) {
        result.set("exam", IntentUtils.writeSlot(combination.exam.get()));
      }
      if (combination.tag.isPresent()) {
        result.set("tag", IntentUtils.writeSlot(combination.tag.get()));
      }
      if (combination.name.isPresent()) {
        result.set("name", IntentUtils.writeSlot(combination.name.get()));
      }
      if (combination.textName.isPresent()) {
        result.set("textName", IntentUtils.writeSlot(combination.textName.get()));
      }
      if (combination.refer_resource.isPresent()) {
        result.set("refer_resource", IntentUtils.writeSlot(combination.refer_resource.get()));
      }
      // With all seven slots empty, the result is an empty JSON object.
      return result;
    }

    /**
     * 获取 槽位subject(学科)，是否必传参数false.
     */
    public Optional<Slot<String>> getSubject() {
      return subject;
    }

    /**
     * 获取 槽位grade(年级)，是否必传参数false.
     */
    public Optional<Slot<String>> getGrade() {
      return grade;
    }

    /**
     * 获取 槽位exam(考试名称)，是否必传参数false.
     */
    public Optional<Slot<String>> getExam() {
      return exam;
    }

    /**
     * 获取 槽位tag(分类)，是否必传参数false.
     */
    public Optional<Slot<String>> getTag() {
      return tag;
    }

    /**
     * 获取 槽位name(课程名称)，是否必传参数false.
     */
    public Optional<Slot<String>> getName() {
      return name;
    }

    /**
     * 获取 槽位textName(课程名称)，是否必传参数false.
     */
    public Optional<Slot<String>> getTextName() {
      return textName;
    }

    /**
     * 获取 槽位refer_resource(查询层级)，是否必传参数false.
     */
    public Optional<Slot<ReferResource>> getReferResource() {
      return refer_resource;
    }

    /**
     * 设置 槽位subject(学科)，是否必传参数false.
     */
    public combination setSubject(Slot<String> subject) {
      // As with the OpenClass setters, a null argument clears the slot, and write then leaves that
      // key out.
      this.subject = Optional.ofNullable(subject);
      return this;
    }

    /**
     * 设置 槽位grade(年级)，是否必传参数false.
     */
    public combination setGrade(Slot<String> grade) {
      this.grade = Optional.ofNullable(grade);
      return this;
    }

    /**
     * 设置 槽位exam(考试名称)，是否必传参数false.
     */
    public combination setExam(Slot<String> exam) {
      this.exam = Optional.ofNullable(exam);
      return this;
    }

    /**
     * 设置 槽位tag(分类)，是否必传参数false.
     */
    public combination setTag(Slot<String> tag) {
      this.tag = Optional.ofNullable(tag);
      return this;
    }

    /**
     * 设置 槽位name(课程名称)，是否必传参数false.
     */
    public combination setName(Slot<String> name) {
      this.name = Optional.ofNullable(name);
      return this;
    }

    /**
     * 设置 槽位textName(课程名称)，是否必传参数false.
     */
    public combination setTextName(Slot<String> textName) {
      this.textName = Optional.ofNullable(textName);
      return this;
    }

    /**
     * 设置 槽位refer_resource(查询层级)，是否必传参数false.
     */
    public combination setReferResource(Slot<ReferResource> refer_resource) {
      this.refer_resource = Optional.ofNullable(refer_resource);
      return this;
    }

  }

  /**
   * 查询层级
   */
  public static class ReferResource implements DomainType {
    // 一级名称mainName，是否必传参数false
    private Optional<String> mainName = Optional.empty();

    // 二级名称subName，是否必传参数false
    private Optional<String> subName = Optional.empty();

    /**
     * Both names are optional and start at Optional.empty(); the setters replace the whole holder.
     */
    public ReferResource() {
    }

    /**
     * 获取一级名称mainName，是否必传参数false.
     */
    public Optional<String> getMainName() {
      // mainName and subName are plain Strings held in Optionals rather than Slots; each getter
      // returns its holder, which is empty until a non-null name is set.
      return mainName;
    }

    /**
     * 获取二级名称subName，是否必传参数false.
     */
    public Optional<String> getSubName() {
      return subName;
    }

    /**
     * 设置一级名称mainName，是否必传参数false.
     */
    public ReferResource setMainName(String mainName) {
      // ofNullable turns null into empty, so passing null clears a name that was set earlier.
      this.mainName = Optional.ofNullable(mainName);
      return this;
    }

    /**
     * 设置二级名称subName，是否必传参数false.
     */
    public ReferResource setSubName(String subName) {
      this.subName = Optional.ofNullable(subName);
      return this;
    }

  }

  /**
   * 付费类型
   */
  public enum PaymentType {
    @JsonEnumDefaultValue
    Free(1, "Free"),
    Pay(2, "Pay"),;
    /**
     * 根据name查找, 找不到时返回第一个值.
     * @param name name
     * @return 枚举类型
     */
    public static PaymentType find(String name) {
      // Matches the name field with case-sensitive equals, in declaration order. find("Pay")
      // returns Pay, while find("pay"), find("Other") and find(null) match nothing and fall
      // through. name.equals(null) is simply false, so a null input does not throw.
      for (PaymentType value: values()) {
        if (value.name.equals(name)) {
          return value;
        }
      }
      // With two constants the length test is true, so the fallback is values()[0], which is Free;
      // each values() call returns a new array.
      return values().length > 0 ? values()[0] : null;
    }

    /**
     * id holds 1 for Free and 2 for Pay; here it is read only through getId, while read and write
     * work with name.
     */
    private int id;

    /**
     * name is the lookup key for find and the string that write emits; for both constants it
     * equals the declared identifier, so it matches name() too.
     */
    private String name;

    PaymentType(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Delegates to find, so an unknown name yields Free rather than null or an exception.
     */
    public static PaymentType read(String name) {
      return PaymentType.find(name);
    }

    /**
     * Returns the name field, so write(Pay) gives "Pay" and read("Pay") returns Pay again; a null
     * argument throws NullPointerException at the getName call.
     */
    public static String write(PaymentType paymentType) {
      return paymentType.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

}
