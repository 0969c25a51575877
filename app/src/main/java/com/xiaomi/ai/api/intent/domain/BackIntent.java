/*
 * Maps a back intent with three optional string slots (keyword, target and app) to and from JSON.
 * It has no entity-type field, so the JSON object holds only the slot keys. resolveEntityType
 * supplies a new general instead.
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

public class BackIntent<T extends EntityType> extends IntentionEntity<T, general> {
   private Optional<Slot<String>> keyword;
   private Optional<Slot<String>> target;
   private Optional<Slot<String>> app;

   /**
    * Unlike the entity-typed domains, read never calls readEntityType and ignores typeName; only
    * the three slot keys are consulted.
    */
   public static BackIntent read(JsonNode json, Optional<String> typeName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      BackIntent intent = new BackIntent();
      if (json.has("keyword")) {
         intent.setKeyword(IntentUtils.readSlot(json.get("keyword"), String.class));
      }

      if (json.has("target")) {
         intent.setTarget(IntentUtils.readSlot(json.get("target"), String.class));
      }

      if (json.has("app")) {
         intent.setApp(IntentUtils.readSlot(json.get("app"), String.class));
      }

      return intent;
   }

   /**
    * Starts from a fresh empty node because there are no entity-type fields to extend. Example: an
    * intent with only app set writes {"app": …}, and one with no slots writes {}.
    */
   public static JsonNode write(BackIntent intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      if (intent.keyword.isPresent()) {
         node.set("keyword", IntentUtils.writeSlot((Slot)intent.keyword.get()));
      }

      if (intent.target.isPresent()) {
         node.set("target", IntentUtils.writeSlot((Slot)intent.target.get()));
      }

      if (intent.app.isPresent()) {
         node.set("app", IntentUtils.writeSlot((Slot)intent.app.get()));
      }

      return node;
   }

   /**
    * All three slots start empty, which is what lets read and write treat a missing key and an
    * unset slot alike.
    */
   public BackIntent() {
      this.keyword = Optional.empty();
      this.target = Optional.empty();
      this.app = Optional.empty();
   }

   @Override
   protected T resolveEntityType() {
      // Creates a new general on each call rather than storing one.
      return (T) new general();
   }

   public Optional<Slot<String>> getApp() {
      return this.app;
   }

   public Optional<Slot<String>> getKeyword() {
      return this.keyword;
   }

   public Optional<Slot<String>> getTarget() {
      return this.target;
   }

   /**
    * Each setter wraps the slot in Optional.of and returns this for chaining; no setter clears a
    * slot back to empty.
    */
   public BackIntent setApp(Slot<String> slot) {
      this.app = Optional.of(slot);
      return this;
   }

   public BackIntent setKeyword(Slot<String> slot) {
      this.keyword = Optional.of(slot);
      return this;
   }

   public BackIntent setTarget(Slot<String> slot) {
      this.target = Optional.of(slot);
      return this;
   }
}
