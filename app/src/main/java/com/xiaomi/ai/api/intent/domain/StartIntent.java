package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Entity that is always of type general, with a single optional keyword slot.
 */
public class StartIntent<T extends EntityType> extends IntentionEntity<T, general> {

  // Field definition
  private Optional<Slot<String>> keyword;

  @Override
  protected T resolveEntityType() {
    // Builds a new general per call and casts it unchecked to T.
    return (T) new general();
  }

// basic methods

/**
 * Read a StartIntent object from a raw json node
 * @param node The json object to read from
 * @return StartIntent after reading
 */
  public static StartIntent read(JsonNode node, Optional<String> locale) throws IllegalAccessException,
      NoSuchMethodException, InvocationTargetException {
    // Locale is unused and no entity type is read. A missing keyword leaves the slot empty and
    // write omits it, so an empty object is read and written back as empty.
    StartIntent ret = new StartIntent<>();
    if (node.has("keyword")) {
      ret.setKeyword(IntentUtils.<String> readSlot(node.get("keyword"), String.class));
    }
    return ret;
  }

  /**
   * Write a StartIntent object to json object for serialization
   * @param obj StartIntent object to write
   * @return JSON Object after writing
   */
  public static JsonNode write(StartIntent obj) throws IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
    if (obj.keyword.isPresent()) {
      ret.put("keyword", IntentUtils.writeSlot((Slot) obj.keyword.get()));
    }
    return ret;
  }

  public StartIntent() {
    keyword = Optional.<Slot<String>> empty();
  }

// getters
  public Optional<Slot<String>> getKeyword() {
    return keyword;
  }


//setters
  public StartIntent setKeyword(Slot<String> keyword) {
    this.keyword = Optional.<Slot<String>> of(keyword);
    return this;
  }

}
