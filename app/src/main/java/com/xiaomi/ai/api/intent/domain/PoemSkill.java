/*
 * Defines an entity whose JSON consists of its entity type alone, plus a nested flyingFlowerOrder
 * entity type with seven required string and integer slots and one optional integer slot.
 * PoemSkill.read and write only resolve and serialise entity_type through IntentUtils.
 * flyingFlowerOrder reads and writes its required slots without presence checks and handles
 * outVerseNum only when it is present.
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

public class PoemSkill<T extends EntityType> extends IntentionEntity<T,general> {

  public PoemSkill() {
  }

  public static class flyingFlowerOrder implements EntityType  {

    /**
     * Each required key is fetched with v.get and passed straight to readSlot. Only outVerseNum is
     * guarded by has(). Example: input with key, verse, correctNum 3, promptNum, passNum,
     * historyVerses and userAction gives all seven required slots set and outVerseNum empty.
     */
    public static flyingFlowerOrder read(JsonNode v) throws IllegalAccessException,NoSuchMethodException,InvocationTargetException{
      flyingFlowerOrder e = new flyingFlowerOrder();
      e.setKey(IntentUtils.readSlot(v.get("key"), String.class));
      e.setVerse(IntentUtils.readSlot(v.get("verse"), String.class));
      // Three slots are read as Integer and the rest as String, matching the Slot type parameters
      // of their fields.
      e.setCorrectNum(IntentUtils.readSlot(v.get("correctNum"), Integer.class));
      e.setPromptNum(IntentUtils.readSlot(v.get("promptNum"), Integer.class));
      e.setPassNum(IntentUtils.readSlot(v.get("passNum"), Integer.class));
      e.setHistoryVerses(IntentUtils.readSlot(v.get("historyVerses"), String.class));
      e.setUserAction(IntentUtils.readSlot(v.get("userAction"), String.class));
      if(v.has("outVerseNum")) {
        e.setOutVerseNum(IntentUtils.readSlot(v.get("outVerseNum"), Integer.class));
      }
      return e;
    }

    /**
     * The output always has the seven required keys in this order, followed by outVerseNum only
     * when it is set. A required field left unset is passed to writeSlot as null.
     */
    public static ObjectNode write(flyingFlowerOrder v) throws IllegalAccessException,NoSuchMethodException,InvocationTargetException{
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      root.set("key",IntentUtils.writeSlot(v.key));
      root.set("verse",IntentUtils.writeSlot(v.verse));
      root.set("correctNum",IntentUtils.writeSlot(v.correctNum));
      root.set("promptNum",IntentUtils.writeSlot(v.promptNum));
      root.set("passNum",IntentUtils.writeSlot(v.passNum));
      root.set("historyVerses",IntentUtils.writeSlot(v.historyVerses));
      root.set("userAction",IntentUtils.writeSlot(v.userAction));
      if(v.outVerseNum.isPresent()) {
        // No cast is needed here because flyingFlowerOrder is not generic, so get() already
        // returns Slot<Integer>.
        root.set("outVerseNum",IntentUtils.writeSlot(v.outVerseNum.get()));
      }
      return root;
    }

    public flyingFlowerOrder() {
    }

    /**
     * Fills every required slot in one call. outVerseNum keeps its empty default and needs
     * setOutVerseNum.
     */
    public flyingFlowerOrder(Slot<String> keySlot, Slot<String> verseSlot, Slot<Integer> correctNumSlot, Slot<Integer> promptNumSlot, Slot<Integer> passNumSlot, Slot<String> historyVersesSlot, Slot<String> userActionSlot) {
      key = keySlot;
      verse = verseSlot;
      correctNum = correctNumSlot;
      promptNum = promptNumSlot;
      passNum = passNumSlot;
      historyVerses = historyVersesSlot;
      userAction = userActionSlot;
    }

    /**
     * This is the only optional field. The seven fields after it stay null until read, the full
     * constructor or their setters assign them.
     */
    private Optional<Slot<Integer>> outVerseNum= Optional.empty();
    @Required
    private Slot<String> key;
    @Required
    private Slot<String> verse;
    @Required
    private Slot<Integer> correctNum;
    @Required
    private Slot<Integer> promptNum;
    @Required
    private Slot<Integer> passNum;
    @Required
    private Slot<String> historyVerses;
    @Required
    private Slot<String> userAction;

    @Required
    public Slot<Integer> getCorrectNum(){
      return correctNum;
    }

    @Required
    public Slot<String> getHistoryVerses(){
      return historyVerses;
    }

    @Required
    public Slot<String> getKey(){
      return key;
    }

    public Optional<Slot<Integer>> getOutVerseNum(){
      return outVerseNum;
    }

    @Required
    public Slot<Integer> getPassNum(){
      return passNum;
    }

    @Required
    public Slot<Integer> getPromptNum(){
      return promptNum;
    }

    @Required
    public Slot<String> getUserAction(){
      return userAction;
    }

    @Required
    public Slot<String> getVerse(){
      return verse;
    }

    @Required
    public flyingFlowerOrder setCorrectNum(Slot<Integer> v){
      correctNum=v;
      return this;
    }

    @Required
    public flyingFlowerOrder setHistoryVerses(Slot<String> v){
      historyVerses=v;
      return this;
    }

    @Required
    public flyingFlowerOrder setKey(Slot<String> v){
      key=v;
      return this;
    }

    /**
     * Wraps v in Optional.of, whereas the required setters store the slot itself.
     */
    public flyingFlowerOrder setOutVerseNum(Slot<Integer> v){
      outVerseNum=Optional.of(v);
      return this;
    }

    @Required
    public flyingFlowerOrder setPassNum(Slot<Integer> v){
      passNum=v;
      return this;
    }

    @Required
    public flyingFlowerOrder setPromptNum(Slot<Integer> v){
      promptNum=v;
      return this;
    }

    @Required
    public flyingFlowerOrder setUserAction(Slot<String> v){
      userAction=v;
      return this;
    }

    @Required
    public flyingFlowerOrder setVerse(Slot<String> v){
      verse=v;
      return this;
    }

  }

  public static PoemSkill read(JsonNode v, Optional<String> entityTypeName) throws IllegalAccessException,NoSuchMethodException,InvocationTargetException{
    // The instance holds only the entity type that IntentUtils.readEntityType returns for v, the
    // name PoemSkill and entityTypeName. No other keys of v are read.
    PoemSkill e = new PoemSkill(IntentUtils.readEntityType(v, "PoemSkill", entityTypeName));
    return e;
  }

  public static JsonNode write(PoemSkill v) throws IllegalAccessException,NoSuchMethodException,InvocationTargetException{
    // The output is exactly the node for entity_type, and nothing else is added.
    ObjectNode root = (ObjectNode)IntentUtils.writeEntityType(v.entity_type);
    return root;
  }

  public PoemSkill(T v) {
    entity_type = v;
  }

  @Required
  private T entity_type;

  @Required
  public T getEntityType(){
    return entity_type;
  }

  @Required
  public PoemSkill setEntityType(T v){
    entity_type=v;
    return this;
  }

  @Override
  protected T resolveEntityType(){
    return entity_type;
  }
}
