/*
 * Holds a playlist intent entity made of a required entity_type plus three optional slots, for the
 * playlist name, the music player and a self_build flag, and converts it to and from Jackson
 * trees. read first builds the entity type through IntentUtils.readEntityType, then fills each
 * optional slot only when its key is present. write starts from the object written for the entity
 * type and adds only the slots that are present, so absent keys stay absent across a read and a
 * write.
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

public class MusicPlaylist<T extends EntityType> extends IntentionEntity<T, general> {
   /**
    * Each optional field starts empty rather than null, so write can test isPresent without a null
    * check.
    */
   private Optional<Slot<String>> name = Optional.empty();
   private Optional<Slot<MusicPlayer>> media_player = Optional.empty();
   private Optional<Slot<Boolean>> self_build = Optional.empty();
   @Required
   private T entity_type;

   public static MusicPlaylist read(JsonNode node, Optional<String> typeName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      MusicPlaylist playlist = new MusicPlaylist<>(IntentUtils.readEntityType(node, "MusicPlaylist", typeName));
      // No keys other than name, media_player and self_build are read here.
      if (node.has("name")) {
         playlist.setName(IntentUtils.readSlot(node.get("name"), String.class));
      }

      if (node.has("media_player")) {
         playlist.setMediaPlayer(IntentUtils.readSlot(node.get("media_player"), MusicPlayer.class));
      }

      if (node.has("self_build")) {
         playlist.setSelfBuild(IntentUtils.readSlot(node.get("self_build"), Boolean.class));
      }

      return playlist;
   }

   public static JsonNode write(MusicPlaylist playlist) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // Slots are added onto the entity type's own object, so a slot key replaces any field of the
      // same name that was written for the entity type.
      ObjectNode result = (ObjectNode)IntentUtils.writeEntityType(playlist.entity_type);
      if (playlist.name.isPresent()) {
         // The raw Slot cast is needed because playlist is a raw MusicPlaylist, so get() yields
         // Object.
         result.put("name", IntentUtils.writeSlot((Slot)playlist.name.get()));
      }

      if (playlist.media_player.isPresent()) {
         result.put("media_player", IntentUtils.writeSlot((Slot)playlist.media_player.get()));
      }

      if (playlist.self_build.isPresent()) {
         result.put("self_build", IntentUtils.writeSlot((Slot)playlist.self_build.get()));
      }

      return result;
   }

   public MusicPlaylist() {
   }

   public MusicPlaylist(T entity_type) {
      this.entity_type = entity_type;
   }

   @Override
   protected T resolveEntityType() {
      return this.entity_type;
   }

   @Required
   public T getEntityType() {
      return this.entity_type;
   }

   public Optional<Slot<MusicPlayer>> getMediaPlayer() {
      return this.media_player;
   }

   public Optional<Slot<String>> getName() {
      return this.name;
   }

   public Optional<Slot<Boolean>> getSelfBuild() {
      return this.self_build;
   }

   @Required
   public MusicPlaylist setEntityType(T entity_type) {
      // Returns this for chaining, as the other setters do.
      this.entity_type = entity_type;
      return this;
   }

   /**
    * The setters always wrap a slot with Optional.of. None of them returns a field to empty.
    */
   public MusicPlaylist setMediaPlayer(Slot<MusicPlayer> slot) {
      this.media_player = Optional.of(slot);
      return this;
   }

   public MusicPlaylist setName(Slot<String> slot) {
      this.name = Optional.of(slot);
      return this;
   }

   public MusicPlaylist setSelfBuild(Slot<Boolean> slot) {
      this.self_build = Optional.of(slot);
      return this;
   }

   public static class collect implements EntityType {
      public static MusicPlaylist.collect read(JsonNode node) {
         // As with MusicInfo's empty types, node is ignored here and write yields {}.
         return new MusicPlaylist.collect();
      }

      public static ObjectNode write(MusicPlaylist.collect entity) {
         return IntentUtils.objectMapper.createObjectNode();
      }
   }
}
