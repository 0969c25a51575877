/*
 * Holds five optional fields and converts between this object and a JSON object. Two fields are
 * typed by CategoryType and RoomLocation, and three are strings. read checks each key in turn and
 * converts its node into a fresh instance. write goes the other way, adding one key per present
 * field through IntentUtils.toJsonNode. Because both sides skip absent values, writing an object
 * built by read gives back only the keys that were there and converted to non-null values.
 */
package com.xiaomi.ai.api.intent;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Every field is optional. read and write both skip absent ones, so a field that is unset and a
 * key that is missing are treated the same way.
 */
@SuppressWarnings("all")
public class IntentExecutor {
  private Optional<CategoryType> device_category = Optional.empty();
  private Optional<String> device_alias_name = Optional.empty();
  private Optional<String> home_alias_name = Optional.empty();
  private Optional<RoomLocation> room_location = Optional.empty();
  private Optional<String> room_alias_name = Optional.empty();

  /**
   * device_category and room_location are parsed from the node's text. The alias names go through
   * the generic converter.
   */
  public static IntentExecutor read(JsonNode data) {
    IntentExecutor result = new IntentExecutor();
    if (data.has("device_category")) {
      // asText returns the node's textual form, so a numeric node such as 1 reaches
      // CategoryType.read as "1". If read returns null, the field stays empty.
      result.setDevice_category(Optional.ofNullable(CategoryType.read(data.get("device_category").asText())));
    }
    if (data.has("device_alias_name")) {
      // The string fields use the generic converter with String.class, and a null result from it
      // also becomes empty.
      result.setDevice_alias_name(Optional.ofNullable(IntentUtils.fromJsonNode(data.get("device_alias_name"), String.class)));
    }
    if (data.has("home_alias_name")) {
      result.setHome_alias_name(Optional.ofNullable(IntentUtils.fromJsonNode(data.get("home_alias_name"), String.class)));
    }
    if (data.has("room_location")) {
      result.setRoom_location(Optional.ofNullable(RoomLocation.read(data.get("room_location").asText())));
    }
    if (data.has("room_alias_name")) {
      result.setRoom_alias_name(Optional.ofNullable(IntentUtils.fromJsonNode(data.get("room_alias_name"), String.class)));
    }
    return result;
  }

  /**
   * Only present fields become keys.
   */
  public static JsonNode write(IntentExecutor t) {
    // A new object node is built on every call and stays empty when no field is present.
    ObjectNode node = IntentUtils.objectMapper.createObjectNode();
    if (t.device_category.isPresent()) {
      // The enum values are written through toJsonNode, not as the text that read parses, so a
      // value only survives a write and read round trip if that JSON form reads back as the same
      // text.
      node.set("device_category", IntentUtils.toJsonNode(t.getDevice_category().get()));
    }
    if (t.device_alias_name.isPresent()) {
      node.set("device_alias_name", IntentUtils.toJsonNode(t.getDevice_alias_name().get()));
    }
    if (t.home_alias_name.isPresent()) {
      node.set("home_alias_name", IntentUtils.toJsonNode(t.getHome_alias_name().get()));
    }
    if (t.room_location.isPresent()) {
      node.set("room_location", IntentUtils.toJsonNode(t.getRoom_location().get()));
    }

    if (t.room_alias_name.isPresent()) {
      node.set("room_alias_name", IntentUtils.toJsonNode(t.getRoom_alias_name().get()));
    }
    return node;
  }

  public Optional<String> getDevice_alias_name() {
    return device_alias_name;
  }

  public Optional<CategoryType> getDevice_category() {
    return device_category;
  }

  public Optional<String> getHome_alias_name() {
    return home_alias_name;
  }

  public Optional<String> getRoom_alias_name() {
    return room_alias_name;
  }

  public Optional<RoomLocation> getRoom_location() {
    return room_location;
  }

  /**
   * Setters store the argument as given. A null here replaces the empty default, and write then
   * throws at that field's isPresent check.
   */
  public void setDevice_alias_name(Optional<String> device_alias_name) {
    this.device_alias_name = device_alias_name;
  }

  public void setDevice_category(Optional<CategoryType> device_category) {
    this.device_category = device_category;
  }

  public void setHome_alias_name(Optional<String> home_alias_name) {
    this.home_alias_name = home_alias_name;
  }

  public void setRoom_alias_name(Optional<String> room_alias_name) {
    this.room_alias_name = room_alias_name;
  }

  public void setRoom_location(Optional<RoomLocation> room_location) {
    this.room_location = room_location;
  }
}
