/*
 * Represents a repeat-me intention made of an entity type T, a required text slot and an optional
 * integer repetition slot. read resolves the entity type through IntentUtils.readEntityType with
 * the literal "RepeatMe", then reads "text" and, if present, "repetition" from the same node.
 * write layers those keys onto the object that writeEntityType returns. Of the nested entity
 * types, only sayAnswer holds data: a JSON object slot under "session_attribute".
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

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.xiaomi.common.Optional;

public class RepeatMe<T extends EntityType> extends IntentionEntity<T, general> {
  @Required private T entity_type;
  @Required private Slot<String> text;
  /**
   * Empty until setRepetition wraps a slot. Once it is set, no method here empties it again.
   */
  private Optional<Slot<Integer>> repetition = Optional.empty();

  public RepeatMe() {}

  public static RepeatMe read(JsonNode node, Optional<String> fieldName)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // text is required, so it is read with no has() check and a missing key reaches readSlot as
    // null. repetition is read only when its key exists.
    RepeatMe t = new RepeatMe<>(IntentUtils.readEntityType(node, "RepeatMe", fieldName));
    t.setText(IntentUtils.readSlot(node.get("text"), String.class));
    if (node.has("repetition")) {
      t.setRepetition(IntentUtils.readSlot(node.get("repetition"), Integer.class));
    }
    return t;
  }

  public static JsonNode write(RepeatMe value)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
    // ObjectNode.set overwrites any "text" or "repetition" key that the entity type wrote. The
    // (Slot) cast is needed because value is the raw type.
    node.set("text", IntentUtils.writeSlot(value.text));
    if (value.repetition.isPresent()) {
      node.set("repetition", IntentUtils.writeSlot((Slot) value.repetition.get()));
    }
    return node;
  }

  /**
   * Leaves the required text null; setText must follow before write, which reads value.text
   * directly.
   */
  public RepeatMe(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * Fills both required fields at once, so no setter call is needed before write.
   */
  public RepeatMe(T entity_type, Slot<String> text) {
    this.entity_type = entity_type;
    this.text = text;
  }

  public static class comfort implements EntityType {

    /**
     * A marker with no fields: read ignores the node and write gives an empty object, as with
     * name, command and dialogueRepeat.
     */
    public static comfort read(final JsonNode node) {
      final comfort intent = new comfort();

      return intent;
    }

    public static ObjectNode write(final comfort value) {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      return node;
    }
  }

  public static class name implements EntityType {

    public static name read(final JsonNode node) {
      final name intent = new name();

      return intent;
    }

    public static ObjectNode write(final name value) {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      return node;
    }
  }

  public static class sayAnswer implements EntityType {

    /**
     * Keeps the session attribute as a Jackson ObjectNode, so its inner keys pass through
     * untouched rather than mapped to fields.
     */
    @Required private Slot<ObjectNode> session_attribute;

    public sayAnswer(final Slot<ObjectNode> session_attribute) {
      this.session_attribute = session_attribute;
    }

    public static sayAnswer read(final JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final sayAnswer intent = new sayAnswer();

      // Read unconditionally as required, with ObjectNode.class as the slot's value type.
      intent.setSessionAttribute(IntentUtils.readSlot(node.get("session_attribute"), ObjectNode.class));
      return intent;
    }

    public static ObjectNode write(final sayAnswer value)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      node.set("session_attribute", IntentUtils.writeSlot(value.session_attribute));
      return node;
    }

    public sayAnswer() {}

    @Required
    public Slot<ObjectNode> getSessionAttribute() {
      return session_attribute;
    }

    @Required
    public sayAnswer setSessionAttribute(final Slot<ObjectNode> session_attribute) {
      this.session_attribute = session_attribute;
      return this;
    }
  }

  public static class command implements EntityType {

    public static command read(final JsonNode node) {
      final command intent = new command();

      return intent;
    }

    public static ObjectNode write(final command value) {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      return node;
    }
  }

  public static class dialogueRepeat implements EntityType {

    public static dialogueRepeat read(final JsonNode node) {
      final dialogueRepeat intent = new dialogueRepeat();

      return intent;
    }

    public static ObjectNode write(final dialogueRepeat value) {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      return node;
    }
  }

  @Override
  protected T resolveEntityType() {
    return entity_type;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  public Optional<Slot<Integer>> getRepetition() {
    return repetition;
  }

  @Required
  public Slot<String> getText() {
    return text;
  }

  @Required
  public RepeatMe setEntityType(final T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public RepeatMe setRepetition(final Slot<Integer> repetition) {
    this.repetition = Optional.of(repetition);
    return this;
  }

  @Required
  public RepeatMe setText(final Slot<String> text) {
    this.text = text;
    return this;
  }
}
