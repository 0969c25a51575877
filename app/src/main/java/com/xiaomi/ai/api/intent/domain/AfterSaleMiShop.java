/*
 * Carries this domain's entity type, with the nested nearby class being the only one declared
 * here, together with an optional city slot of Miai.City. read first builds the instance from
 * IntentUtils.readEntityType and then adds city when the key is present. write starts from the
 * serialized entity type and sets city on that same object, so both fields share one JSON object.
 * resolveEntityType returns the stored entity type for the IntentionEntity base.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class AfterSaleMiShop<T extends EntityType> extends IntentionEntity<T, general> {

  @Required
  private T entity_type;

  /**
   * Empty until setCity is called, so write can leave the key out for an unset city.
   */
  private Optional<Slot<Miai.City>> city = Optional.empty();

  public AfterSaleMiShop() {
  }

  public AfterSaleMiShop(T entity_type) {
    this.entity_type = entity_type;
  }

  public static AfterSaleMiShop read(JsonNode val, Optional<String> lang) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The whole node goes to readEntityType, and the city key is then read separately from the
    // same node.
    AfterSaleMiShop afterSaleMiShop = new AfterSaleMiShop(IntentUtils.readEntityType(val, "AfterSaleMiShop",lang));
    if (val.has("city")) {
      afterSaleMiShop.setCity(IntentUtils.readSlot(val.get("city"), Miai.City.class));
    }
    return afterSaleMiShop;
  }

  public static JsonNode write(AfterSaleMiShop val) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // city is added onto the object produced for entity_type, so that result must be an ObjectNode or the
    // cast throws ClassCastException.
    ObjectNode res = (ObjectNode) IntentUtils.writeEntityType(val.entity_type);
    if (val.city.isPresent()) {
      // ObjectNode.set replaces an existing value, so a "city" key already produced by
      // writeEntityType would be overwritten here.
      res.set("city",IntentUtils.writeSlot((Slot) val.city.get()));
    }

    return res;
  }

  @Override
  protected T resolveEntityType() {
    return entity_type;
  }

  public Optional<Slot<Miai.City>> getCity() {
    return city;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  public AfterSaleMiShop setCity(Slot<Miai.City> val) {
    city = Optional.of(val);
    return this;
  }

  @Required
  public AfterSaleMiShop setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public static class nearby implements EntityType {

    public static nearby read(JsonNode val) {
      return new nearby();
    }

    public static ObjectNode write(nearby val) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }
}
