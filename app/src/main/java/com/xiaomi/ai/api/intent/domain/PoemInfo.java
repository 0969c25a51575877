/*
 * Represents poem information as an entity with a required entity type and name plus five optional
 * string slots, and converts it to and from JSON. read resolves the entity type through
 * IntentUtils, always reads name, and copies poet, dynasty, verse, type and property only when
 * their keys exist. write mirrors this on top of the entity-type node. The four nested types poet,
 * meaning, dynasty and appreciation carry no data and serve only as distinct entity types.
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

public class PoemInfo<T extends EntityType> extends IntentionEntity<T,general> {

  public PoemInfo() {
  }

  /**
   * Like the three types after it, read ignores its input and write always returns a new empty
   * object.
   */
  public static class poet implements EntityType  {

    public static poet read(JsonNode v) {
      return new poet();
    }

    public static ObjectNode write(poet v) {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      return root;
    }

    public poet() {
    }

  }
  public static class meaning implements EntityType  {

    public static meaning read(JsonNode v) {
      return new meaning();
    }

    public static ObjectNode write(meaning v) {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      return root;
    }

    public meaning() {
    }

  }
  public static class dynasty implements EntityType  {

    public static dynasty read(JsonNode v) {
      return new dynasty();
    }

    public static ObjectNode write(dynasty v) {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      return root;
    }

    public dynasty() {
    }

  }
  public static class appreciation implements EntityType  {

    public static appreciation read(JsonNode v) {
      return new appreciation();
    }

    public static ObjectNode write(appreciation v) {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      return root;
    }

    public appreciation() {
    }

  }

  public static PoemInfo read(JsonNode v, Optional<String> entityTypeName) throws IllegalAccessException,NoSuchMethodException,InvocationTargetException{
    // The entity type comes from IntentUtils.readEntityType, given v, the name PoemInfo and the
    // caller's entityTypeName.
    PoemInfo e = new PoemInfo(IntentUtils.readEntityType(v, "PoemInfo", entityTypeName));
    // Because name is required, it is read with no has() check. Jackson's get returns null when
    // the key is absent, and readSlot then decides the outcome.
    e.setName(IntentUtils.readSlot(v.get("name"), String.class));
    if(v.has("poet")) {
      e.setPoet(IntentUtils.readSlot(v.get("poet"), String.class));
    }
    if(v.has("dynasty")) {
      e.setDynasty(IntentUtils.readSlot(v.get("dynasty"), String.class));
    }
    if(v.has("verse")) {
      e.setVerse(IntentUtils.readSlot(v.get("verse"), String.class));
    }
    if(v.has("type")) {
      e.setType(IntentUtils.readSlot(v.get("type"), String.class));
    }
    if(v.has("property")) {
      e.setProperty(IntentUtils.readSlot(v.get("property"), String.class));
    }
    return e;
  }

  public static JsonNode write(PoemInfo v) throws IllegalAccessException,NoSuchMethodException,InvocationTargetException{
    // After whatever keys the entity-type node holds, keys are added in this order: name, then
    // poet, dynasty, verse, type and property when present.
    ObjectNode root = (ObjectNode)IntentUtils.writeEntityType(v.entity_type);
    // name is written unconditionally and without a cast, because it is a plain Slot field rather
    // than an Optional.
    root.set("name",IntentUtils.writeSlot(v.name));
    // The Slot cast is needed because v is raw, so get() on the Optional returns Object.
    if(v.poet.isPresent()) {
      root.set("poet",IntentUtils.writeSlot((Slot)v.poet.get()));
    }
    if(v.dynasty.isPresent()) {
      root.set("dynasty",IntentUtils.writeSlot((Slot)v.dynasty.get()));
    }
    if(v.verse.isPresent()) {
      root.set("verse",IntentUtils.writeSlot((Slot)v.verse.get()));
    }
    if(v.type.isPresent()) {
      root.set("type",IntentUtils.writeSlot((Slot)v.type.get()));
    }
    if(v.property.isPresent()) {
      root.set("property",IntentUtils.writeSlot((Slot)v.property.get()));
    }
    return root;
  }

  public PoemInfo(T v) {
    entity_type = v;
  }

  /**
   * Sets both required fields at once, while the five optional slots keep their empty defaults.
   */
  public PoemInfo(T v, Slot<String> nameSlot) {
    entity_type = v;
    name = nameSlot;
  }

  private Optional<Slot<String>> poet= Optional.empty();
  private Optional<Slot<String>> dynasty= Optional.empty();
  private Optional<Slot<String>> verse= Optional.empty();
  private Optional<Slot<String>> type= Optional.empty();
  private Optional<Slot<String>> property= Optional.empty();
  @Required
  private T entity_type;
  /**
   * Held directly rather than in Optional, so an unset name is null rather than empty.
   */
  @Required
  private Slot<String> name;

  public Optional<Slot<String>> getDynasty(){
    return dynasty;
  }

  @Required
  public T getEntityType(){
    return entity_type;
  }

  @Required
  public Slot<String> getName(){
    return name;
  }

  public Optional<Slot<String>> getPoet(){
    return poet;
  }

  public Optional<Slot<String>> getProperty(){
    return property;
  }

  public Optional<Slot<String>> getType(){
    return type;
  }

  public Optional<Slot<String>> getVerse(){
    return verse;
  }

  public PoemInfo setDynasty(Slot<String> v){
    dynasty=Optional.of(v);
    return this;
  }

  @Required
  public PoemInfo setEntityType(T v){
    entity_type=v;
    return this;
  }

  /**
   * Unlike the optional setters, this stores v as given, so passing null makes getName return
   * null.
   */
  @Required
  public PoemInfo setName(Slot<String> v){
    name=v;
    return this;
  }

  public PoemInfo setPoet(Slot<String> v){
    poet=Optional.of(v);
    return this;
  }

  public PoemInfo setProperty(Slot<String> v){
    property=Optional.of(v);
    return this;
  }

  public PoemInfo setType(Slot<String> v){
    type=Optional.of(v);
    return this;
  }

  public PoemInfo setVerse(Slot<String> v){
    verse=Optional.of(v);
    return this;
  }

  /**
   * Returns the stored type. An instance from the no-argument constructor has none until
   * setEntityType is called.
   */
  @Override
  protected T resolveEntityType(){
    return entity_type;
  }
}
