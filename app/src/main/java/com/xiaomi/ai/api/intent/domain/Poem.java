/*
 * Holds poem details as seven optional string slots and converts them to and from JSON. read
 * checks each key and sets the matching slot only when the key exists. write emits only the
 * present slots, in a fixed order: poet, name, dynasty, type, tag, verse, property. Unlike its
 * sibling entities, it reads and writes no entity type, and resolveEntityType supplies general
 * instead.
 */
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

public class Poem<T extends EntityType> extends IntentionEntity<T,general> {

  public Poem() {
  }

  /**
   * entityTypeName is not consulted, and the instance comes from the no-argument constructor, so
   * its type comes only from resolveEntityType. Example: input {"poet":…,"verse":…} gives poet and
   * verse present and the other five slots empty.
   */
  public static Poem read(JsonNode v, Optional<String> entityTypeName) throws IllegalAccessException,NoSuchMethodException,InvocationTargetException{
    Poem e = new Poem();
    if(v.has("poet")) {
      e.setPoet(IntentUtils.readSlot(v.get("poet"), String.class));
    }
    if(v.has("name")) {
      e.setName(IntentUtils.readSlot(v.get("name"), String.class));
    }
    if(v.has("dynasty")) {
      e.setDynasty(IntentUtils.readSlot(v.get("dynasty"), String.class));
    }
    if(v.has("type")) {
      e.setType(IntentUtils.readSlot(v.get("type"), String.class));
    }
    if(v.has("tag")) {
      e.setTag(IntentUtils.readSlot(v.get("tag"), String.class));
    }
    if(v.has("verse")) {
      e.setVerse(IntentUtils.readSlot(v.get("verse"), String.class));
    }
    if(v.has("property")) {
      e.setProperty(IntentUtils.readSlot(v.get("property"), String.class));
    }
    return e;
  }

  public static JsonNode write(Poem v) throws IllegalAccessException,NoSuchMethodException,InvocationTargetException{
    // This is a fresh empty node rather than writeEntityType output, so the JSON holds only slot
    // keys, and an instance with nothing set writes {}.
    ObjectNode root = IntentUtils.objectMapper.createObjectNode();
    // ObjectNode keeps insertion order, so the key order of the output follows the order of these
    // checks, not the order of the JSON that was read.
    if(v.poet.isPresent()) {
      root.set("poet",IntentUtils.writeSlot((Slot)v.poet.get()));
    }
    if(v.name.isPresent()) {
      root.set("name",IntentUtils.writeSlot((Slot)v.name.get()));
    }
    if(v.dynasty.isPresent()) {
      root.set("dynasty",IntentUtils.writeSlot((Slot)v.dynasty.get()));
    }
    if(v.type.isPresent()) {
      root.set("type",IntentUtils.writeSlot((Slot)v.type.get()));
    }
    if(v.tag.isPresent()) {
      root.set("tag",IntentUtils.writeSlot((Slot)v.tag.get()));
    }
    if(v.verse.isPresent()) {
      root.set("verse",IntentUtils.writeSlot((Slot)v.verse.get()));
    }
    if(v.property.isPresent()) {
      root.set("property",IntentUtils.writeSlot((Slot)v.property.get()));
    }
    return root;
  }

  /**
   * Each field starts empty, and its setter replaces it with Optional.of(v). No method in this
   * class clears a field back to empty once it is set.
   */
  private Optional<Slot<String>> poet= Optional.empty();
  private Optional<Slot<String>> name= Optional.empty();
  private Optional<Slot<String>> dynasty= Optional.empty();
  private Optional<Slot<String>> type= Optional.empty();
  private Optional<Slot<String>> tag= Optional.empty();
  private Optional<Slot<String>> verse= Optional.empty();
  private Optional<Slot<String>> property= Optional.empty();

  public Optional<Slot<String>> getDynasty(){
    return dynasty;
  }

  public Optional<Slot<String>> getName(){
    return name;
  }

  public Optional<Slot<String>> getPoet(){
    return poet;
  }

  public Optional<Slot<String>> getProperty(){
    return property;
  }

  public Optional<Slot<String>> getTag(){
    return tag;
  }

  public Optional<Slot<String>> getType(){
    return type;
  }

  public Optional<Slot<String>> getVerse(){
    return verse;
  }

  /**
   * Setters return this so calls chain, for example new Poem().setPoet(p).setVerse(s).
   */
  public Poem setDynasty(Slot<String> v){
    dynasty=Optional.of(v);
    return this;
  }

  public Poem setName(Slot<String> v){
    name=Optional.of(v);
    return this;
  }

  public Poem setPoet(Slot<String> v){
    poet=Optional.of(v);
    return this;
  }

  public Poem setProperty(Slot<String> v){
    property=Optional.of(v);
    return this;
  }

  public Poem setTag(Slot<String> v){
    tag=Optional.of(v);
    return this;
  }

  public Poem setType(Slot<String> v){
    type=Optional.of(v);
    return this;
  }

  public Poem setVerse(Slot<String> v){
    verse=Optional.of(v);
    return this;
  }

  // Poem carries no entity type of its own and always reports the general type
  @Override
  protected T resolveEntityType(){
    // Each call creates a new general instance, so two calls never return the same object.
    return (T)new general();
  }
}
