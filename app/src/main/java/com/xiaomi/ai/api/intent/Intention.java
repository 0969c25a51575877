/*
 * Represents one recognized intent: a name, info, a category and sub-category, an id, a slot
 * payload and an optional dialog-task JSON node. Slots may hold a typed IntentionAction or raw
 * JSON. For raw JSON, slotAs and actionName look up the intent name in ActionFormatRegistry and
 * parse the node into the registered action. The slot accessors first serialize the whole
 * intention with IntentUtils.writeIntention and then read the "slots" field of that result. JSON
 * conversion of the class itself goes through the serializer and deserializer named on it.
 */
package com.xiaomi.ai.api.intent;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@JsonSerialize(using = IntentionSerializer.class)
@JsonDeserialize(using = IntentionDeserializer.class)
@SuppressWarnings("all")
public class Intention<S> {
  private String name;

  private IntentionInfo info;
  /**
   * Either an action object or a JsonNode. actionName() casts it to JsonNode whenever the name is
   * registered, so it must be raw JSON in that case.
   */
  private S slots;
  private String category;
  private String sub_category;
  private String id;
  /**
   * Starts empty, so dialogTask() can test for presence directly.
   */
  private Optional<JsonNode> task = Optional.empty();

  public Optional<action.ActionName> actionName() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // Returns empty for an unregistered name. Otherwise it parses the slots against the registered
    // format and returns the name reported by the parsed action.
    Optional<action.ActionName> action = ActionFormatRegistry.findActionName(name);
    if (!action.isPresent()) {
      return Optional.empty();
    } else {
      return Optional.of(IntentUtils.readAction((JsonNode)slots, action.get()).actionName());
    }
  }

  public Optional<DialogTask> dialogTask() {
    if (!task.isPresent()) {
      return Optional.empty();
    } else {
      // A null result from readDialogTask becomes empty.
      return Optional.ofNullable(IntentUtils.readDialogTask(task.get()));
    }
  }

  public <V> Optional<Slot<V>> slot(String key, Class<?> c) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // A key missing from "slots" passes null to readSlot. A null result becomes empty.
    return Optional.ofNullable(
      IntentUtils.readSlot(IntentUtils.writeIntention(this).get("slots").get(key), c));
  }

  public <A> A slotAs() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    Optional<action.ActionName> actionName = ActionFormatRegistry.findActionName(getName());
    // Raw JSON with a registered name is parsed into an action. Anything else, including an
    // already typed action, is returned as is. The cast to A is unchecked, so a wrong A fails only
    // where the caller uses the value.
    if (slots instanceof JsonNode && actionName.isPresent()) {
      return (A) IntentUtils.readAction((JsonNode) slots, actionName.get());
    } else {
      return (A) slots;
    }
  }

  public Map<String, Slot<JsonNode>> slotMap() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    JsonNode slotsNode = IntentUtils.writeIntention(this).get("slots");
    Map<String, Slot<JsonNode>> m = new HashMap<>();
    // Each field of the serialized slots object becomes one map entry, read as a Slot with
    // JsonNode values.
    Iterator<Map.Entry<String, JsonNode>> entries = slotsNode.fields();
    while (entries.hasNext()) {
      Map.Entry<String, JsonNode> entry = entries.next();
      Slot<JsonNode> slot = IntentUtils.readSlot(entry.getValue(), JsonNode.class);
      m.put(entry.getKey(), slot);
    }
    return m;
  }

  public <V> List<V> slotValue(String key) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // Reads the "values" node under the key. A missing key makes get return null, so the chained
    // get throws a NullPointerException.
    return IntentUtils.fromJsonNode(
      IntentUtils.writeIntention(this).get("slots").get(key).get("values"), List.class);
  }

  public static <A extends IntentionAction, S> Intention<S> newInstance(IntentionInfo info, A action) {
    // Name, category and sub-category all come from the action's ActionName, and a new id is
    // generated.
    return new Intention<>(action.actionName().intentName(), info, (S) action,
      action.actionName().getCategory(), action.actionName().getSubCategory());
  }

  public static <A extends IntentionAction, S> Intention<S> newInstance(IntentionInfo info, A action, String category, String subCategory) {
    return new Intention<>(action.actionName().intentName(), info, (S) action, category, subCategory);
  }

  public static <A extends IntentionAction, S> Intention<S> newInstance(IntentionInfo info, A action, DialogTask dialogTask)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The dialog task is serialized before construction, so a reflection error here means no
    // instance is created.
    JsonNode dialogTaskNode = IntentUtils.writeDialogTask(dialogTask);
    return new Intention<S>(action.actionName().intentName(), info, (S) action,
        action.actionName().getCategory(), action.actionName().getSubCategory(), Optional.ofNullable(dialogTaskNode));
  }

  /**
   * Leaves every field null except task, which stays empty.
   */
  public Intention() {}

  public Intention(String name, IntentionInfo info, S slots, String category, String sub_category) {
    this.name = name;
    this.info = info;
    this.slots = slots;
    this.category = category;
    this.sub_category = sub_category;
    // The first two constructors generate a random id. The third stores the id it is given.
    this.id = genRequestId();
  }

  public Intention(String name, IntentionInfo info, S slots, String category,
                   String sub_category, Optional<JsonNode> task) {
    this.name = name;
    this.info = info;
    this.slots = slots;
    this.category = category;
    this.sub_category = sub_category;
    this.task = task;
    this.id = genRequestId();
  }

  public Intention(String name, IntentionInfo info, S slots, String category,
                   String sub_category, String id) {
    this.name = name;
    this.info = info;
    this.slots = slots;
    this.category = category;
    this.sub_category = sub_category;
    this.id = id;
  }

  public String getCategory() {
    return category;
  }

  public String getId() {
    return id;
  }

  public IntentionInfo getInfo() {
    return info;
  }

  public String getName() {
    return name;
  }

  public S getSlots() {
    return slots;
  }

  public String getSubCategory() {
    return sub_category;
  }

  public Optional<JsonNode> getTask() {
    return task;
  }

  public void setCategory(String category) {
    this.category = category;
  }

  public void setDialogTask(DialogTask dialogTask) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // Stores the serialized node, so getTask returns JSON rather than the DialogTask object.
    this.task = Optional.ofNullable(IntentUtils.writeDialogTask(dialogTask));
  }

  public void setInfo(IntentionInfo info) {
    this.info = info;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setSlots(S slots) {
    this.slots = slots;
  }

  public void setSubCategory(String sub_category) {
    this.sub_category = sub_category;
  }

  public void setTask(Optional<JsonNode> task) {
    this.task = task;
  }

  public String signature() {
    // Null parts print as "null". For example, category "a", a null sub-category and name "n" give
    // "a.null.n".
    return this.category + "." + this.sub_category + "." + this.name;
  }

  public String toJsonString() {
    // Serializes this object directly, while toString serializes the node built by writeIntention.
    return IntentUtils.toJsonString(this);
  }

  private static String genRequestId() {
    UUID uuid = UUID.randomUUID();
    // The two halves are written in hex without zero padding, so the id is 2 to 32 characters
    // long. For example, a most-significant half of 0xab prints as just "ab".
    return Long.toHexString(uuid.getMostSignificantBits()) + Long.toHexString(uuid.getLeastSignificantBits());
  }

  /**
   * Checked reflection errors are rethrown unchecked, since toString cannot declare them.
   */
  @Override
  public String toString() {
    try {
      return IntentUtils.toJsonString(IntentUtils.writeIntention(this));
    } catch (InvocationTargetException e) {
      throw new RuntimeException(e);
    } catch (NoSuchMethodException e) {
      throw new RuntimeException(e);
    } catch (IllegalAccessException e) {
      throw new RuntimeException(e);
    }
  }
}
