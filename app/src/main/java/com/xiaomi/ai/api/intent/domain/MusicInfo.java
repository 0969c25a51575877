/*
 * Holds a music-info intent entity as a single entity_type value of a generic EntityType and
 * converts it to and from Jackson JSON trees. The static read passes the node, the literal
 * "MusicInfo" and the optional type name to IntentUtils.readEntityType and wraps the result, while
 * write passes the stored value back to IntentUtils.writeEntityType. Each nested type has its own
 * static read and write: song and lyric carry one Miai.Song slot under a fixed key, and the others
 * carry no fields and write an empty object.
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

public class MusicInfo<T extends EntityType> extends IntentionEntity<T, general> {
   @Required
   private T entity_type;

   public static MusicInfo read(JsonNode node, Optional<String> typeName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // Only the entity type is read here, and no other keys of node are looked at, unlike
      // MusicPlaylist.read.
      return new MusicInfo<>(IntentUtils.readEntityType(node, "MusicInfo", typeName));
   }

   public static JsonNode write(MusicInfo info) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // The cast requires writeEntityType to return an ObjectNode, or it throws
      // ClassCastException; the result is then widened back to JsonNode.
      return (ObjectNode)IntentUtils.writeEntityType(info.entity_type);
   }

   /**
    * The no-arg constructor leaves entity_type null until setEntityType is called.
    */
   public MusicInfo() {
   }

   public MusicInfo(T entity_type) {
      this.entity_type = entity_type;
   }

   @Override
   protected T resolveEntityType() {
      // Returns the field as it is, so it is null on an instance built with the no-arg
      // constructor.
      return this.entity_type;
   }

   @Required
   public T getEntityType() {
      return this.entity_type;
   }

   @Required
   public MusicInfo setEntityType(T entity_type) {
      this.entity_type = entity_type;
      // Returns this so calls can be chained, as in new MusicInfo<>().setEntityType(x).
      return this;
   }

   public static class composer implements EntityType {
      public static MusicInfo.composer read(JsonNode node) {
         // Ignores node: a composer has no fields, so any input gives a fresh empty instance.
         return new MusicInfo.composer();
      }

      public static ObjectNode write(MusicInfo.composer entity) {
         // Writes {} whatever entity holds, matching the empty read.
         return IntentUtils.objectMapper.createObjectNode();
      }
   }

   public static class lyric implements EntityType {
      @Required
      private Slot<Miai.Song> song;

      public static MusicInfo.lyric read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
         MusicInfo.lyric entity = new MusicInfo.lyric();
         // The result of node.get("song") is passed through unchanged, and readSlot parses it as a
         // Miai.Song slot.
         entity.setSong(IntentUtils.readSlot(node.get("song"), Miai.Song.class));
         return entity;
      }

      public static ObjectNode write(MusicInfo.lyric entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
         ObjectNode result = IntentUtils.objectMapper.createObjectNode();
         // Uses the same "song" key that read looks up, so a write followed by a read round-trips
         // the slot.
         result.put("song", IntentUtils.writeSlot(entity.song));
         return result;
      }

      public lyric() {
      }

      public lyric(Slot<Miai.Song> song) {
         this.song = song;
      }

      @Required
      public Slot<Miai.Song> getSong() {
         return this.song;
      }

      @Required
      public MusicInfo.lyric setSong(Slot<Miai.Song> song) {
         this.song = song;
         return this;
      }
   }

   public static class artist implements EntityType {
      public static MusicInfo.artist read(JsonNode node) {
         return new MusicInfo.artist();
      }

      public static ObjectNode write(MusicInfo.artist entity) {
         return IntentUtils.objectMapper.createObjectNode();
      }
   }

   public static class lyricist implements EntityType {
      public static MusicInfo.lyricist read(JsonNode node) {
         return new MusicInfo.lyricist();
      }

      public static ObjectNode write(MusicInfo.lyricist entity) {
         return IntentUtils.objectMapper.createObjectNode();
      }
   }

   public static class songwriter implements EntityType {
      public static MusicInfo.songwriter read(JsonNode node) {
         return new MusicInfo.songwriter();
      }

      public static ObjectNode write(MusicInfo.songwriter entity) {
         return IntentUtils.objectMapper.createObjectNode();
      }
   }

   public static class song implements EntityType {
      @Required
      private Slot<Miai.Song> name;

      public static MusicInfo.song read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
         MusicInfo.song entity = new MusicInfo.song();
         // Reads the slot from the "name" key, whereas lyric uses "song" for the same slot type,
         // so the two are not interchangeable in JSON.
         entity.setName(IntentUtils.readSlot(node.get("name"), Miai.Song.class));
         return entity;
      }

      public static ObjectNode write(MusicInfo.song entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
         ObjectNode result = IntentUtils.objectMapper.createObjectNode();
         result.put("name", IntentUtils.writeSlot(entity.name));
         return result;
      }

      public song() {
      }

      public song(Slot<Miai.Song> name) {
         this.name = name;
      }

      @Required
      public Slot<Miai.Song> getName() {
         return this.name;
      }

      @Required
      public MusicInfo.song setName(Slot<Miai.Song> name) {
         this.name = name;
         return this;
      }
   }

   public static class album implements EntityType {
      public static MusicInfo.album read(JsonNode node) {
         return new MusicInfo.album();
      }

      public static ObjectNode write(MusicInfo.album entity) {
         return IntentUtils.objectMapper.createObjectNode();
      }
   }
}
