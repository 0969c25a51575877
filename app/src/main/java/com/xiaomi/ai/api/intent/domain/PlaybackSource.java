/*
 * Maps a playback-source entity to and from Jackson JSON. read builds an instance around an entity
 * type resolved by IntentUtils, then copies the optional app_name and package_name slots when
 * their keys exist. write starts from the node IntentUtils produces for the entity type and adds
 * only the slots that are present. The nested music type carries no data, so only its class
 * identity matters.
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

public class PlaybackSource<T extends EntityType> extends IntentionEntity<T,general> {

  public PlaybackSource() {
  }

  /**
   * Marker entity type: read ignores its input and write returns a new empty object, so
   * serialising a music instance always yields {}.
   */
  public static class music implements EntityType  {

    public static music read(JsonNode v) {
      return new music();
    }

    public static ObjectNode write(music v) {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      return root;
    }

    public music() {
    }

  }

  /**
   * A key missing from v leaves that slot as Optional.empty(), and write then omits it, so an
   * absent field stays absent after a read followed by a write.
   */
  public static PlaybackSource read(JsonNode v, Optional<String> entityTypeName) throws IllegalAccessException,NoSuchMethodException,InvocationTargetException{
    PlaybackSource e = new PlaybackSource(IntentUtils.readEntityType(v, "PlaybackSource", entityTypeName));
    if(v.has("app_name")) {
      e.setAppName(IntentUtils.readSlot(v.get("app_name"), String.class));
    }
    if(v.has("package_name")) {
      e.setPackageName(IntentUtils.readSlot(v.get("package_name"), String.class));
    }
    return e;
  }

  public static JsonNode write(PlaybackSource v) throws IllegalAccessException,NoSuchMethodException,InvocationTargetException{
    // The cast assumes writeEntityType returns an ObjectNode, because the slots are added to that
    // same node.
    ObjectNode root = (ObjectNode)IntentUtils.writeEntityType(v.entity_type);
    if(v.app_name.isPresent()) {
      root.set("app_name",IntentUtils.writeSlot((Slot)v.app_name.get()));
    }
    if(v.package_name.isPresent()) {
      root.set("package_name",IntentUtils.writeSlot((Slot)v.package_name.get()));
    }
    return root;
  }

  public PlaybackSource(T v) {
    entity_type = v;
  }

  private Optional<Slot<String>> app_name= Optional.empty();
  private Optional<Slot<String>> package_name= Optional.empty();
  @Required
  private T entity_type;

  public Optional<Slot<String>> getAppName(){
    return app_name;
  }

  @Required
  public T getEntityType(){
    return entity_type;
  }

  public Optional<Slot<String>> getPackageName(){
    return package_name;
  }

  public PlaybackSource setAppName(Slot<String> v){
    app_name=Optional.of(v);
    return this;
  }

  @Required
  public PlaybackSource setEntityType(T v){
    entity_type=v;
    return this;
  }

  public PlaybackSource setPackageName(Slot<String> v){
    package_name=Optional.of(v);
    return this;
  }

  /**
   * Returns the stored type, which is null for an instance from the no-argument constructor until
   * setEntityType is called.
   */
  @Override
  protected T resolveEntityType(){
    return entity_type;
  }
}
