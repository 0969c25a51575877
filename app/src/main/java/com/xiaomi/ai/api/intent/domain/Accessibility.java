/*
 * Holds and converts the entity type for this domain; the nested EntityType classes talkBack,
 * selectToSpeak and display are the ones declared here. read passes the node, the domain name and
 * the language to IntentUtils.readEntityType, write serializes only the stored entity type, and
 * resolveEntityType returns it for the IntentionEntity base. Only display carries data, an
 * optional boolean slot; the other two read and write as empty objects.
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

public class Accessibility<T extends EntityType> extends IntentionEntity<T, general> {

  @Required
  private T entity_type;

  public Accessibility() {
  }

  public Accessibility(T entity_type) {
    this.entity_type = entity_type;
  }

  public static Accessibility read(JsonNode val, Optional<String> lang) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    return new Accessibility(IntentUtils.readEntityType(val, "Accessibility", lang));
  }

  public static JsonNode write(Accessibility val) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    return (ObjectNode) IntentUtils.writeEntityType(val.entity_type);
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
  public Accessibility setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }


  public static class talkBack implements EntityType {

    /**
     * talkBack has no fields, so the node is ignored and write yields an empty object, which reads
     * back to an equivalent value.
     */
    public static talkBack read(JsonNode val) {
      return new talkBack();
    }

    public static ObjectNode write(talkBack val) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class selectToSpeak implements EntityType {

    /**
     * Same empty shape as talkBack: the input node is not read.
     */
    public static selectToSpeak read(JsonNode val) {
      return new selectToSpeak();
    }

    public static ObjectNode write(selectToSpeak val) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class display implements EntityType {

    /**
     * Starts empty so write can tell an unset flag apart from one set to true or false and omit
     * the key.
     */
    private Optional<Slot<Boolean>> color_inversion = Optional.empty();

    public static display read(JsonNode val) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      display auto = new display();
      // A missing key leaves color_inversion empty rather than failing; a present key is parsed as
      // a Boolean slot.
      if (val.has("color_inversion")) {
        auto.setColorInversion(IntentUtils.readSlot(val.get("color_inversion"), Boolean.class));
      }
      return auto;
    }

    public static ObjectNode write(display val) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode res = IntentUtils.objectMapper.createObjectNode();
      // Leaving the key out when empty keeps write the inverse of read: {} reads back as an unset
      // flag.
      if (val.color_inversion.isPresent()) {
        res.set("color_inversion", IntentUtils.writeSlot(val.color_inversion.get()));
      }
      return res;
    }

    public Optional<Slot<Boolean>> getColorInversion() {
      return color_inversion;
    }

    /**
     * Once set, there is no setter that returns the field to empty.
     */
    public display setColorInversion(Slot<Boolean> val) {
      color_inversion = Optional.of(val);
      return this;
    }


  }
}
