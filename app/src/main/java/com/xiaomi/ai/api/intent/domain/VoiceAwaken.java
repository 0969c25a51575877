/*
 * Entity whose only state is a required entity type T, serialized entirely through IntentUtils.
 * read resolves the type under the fixed name VoiceAwaken and the given field name. write returns
 * the entity type's node as is, with nothing added. The nested setting class is an entity type
 * holding a single optional Boolean slot, custom_design.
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

public class VoiceAwaken<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Null when the instance is built with the no-arg constructor, until setEntityType runs; write
   * and resolveEntityType pass it on unchecked.
   */
  @Required
  private T entity_type;

  public static VoiceAwaken read(JsonNode rootNode, Optional<String> entityTypeFieldName)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    return new VoiceAwaken(IntentUtils.readEntityType(rootNode, "VoiceAwaken", entityTypeFieldName));
  }

  public static JsonNode write(VoiceAwaken value)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The cast requires writeEntityType to produce an ObjectNode and throws ClassCastException
    // otherwise, although the declared return type is only JsonNode.
    return (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
  }

  public VoiceAwaken() {}

  public VoiceAwaken(T entity_type) {
    this.entity_type = entity_type;
  }

  @Override
  protected T resolveEntityType() {
    return entity_type;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  @Required
  public VoiceAwaken setEntityType(T v) {
    entity_type = v;
    return this;
  }

  /**
   * Entity type with one Boolean slot. A missing custom_design key leaves the slot empty and write
   * then omits it, so an empty object round-trips to an empty object.
   */
  public static class setting implements EntityType {
    private Optional<Slot<Boolean>> custom_design = Optional.empty();

    public static setting read(JsonNode rootNode)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      setting obj = new setting();
      if (rootNode.has("custom_design")) {
        obj.setCustomDesign(IntentUtils.readSlot(rootNode.get("custom_design"), Boolean.class));
      }
      return obj;
    }

    public static ObjectNode write(setting value)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode rootNode = IntentUtils.objectMapper.createObjectNode();
      if (value.custom_design.isPresent()) {
        rootNode.set("custom_design", IntentUtils.writeSlot(value.custom_design.get()));
      }
      return rootNode;
    }

    public Optional<Slot<Boolean>> getCustomDesign() {
      return custom_design;
    }

    /**
     * Wraps v with Optional.of and returns this; once set, the slot cannot be emptied again.
     */
    public setting setCustomDesign(Slot<Boolean> v) {
      custom_design = Optional.of(v);
      return this;
    }
  }
}
