/*
 * Maps a backup or reset intent whose only content is its entity type, either factoryReset or
 * setting. read resolves the type under the name "BackupReset", and write returns the node
 * produced for that type unchanged.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class BackupReset<T extends EntityType> extends IntentionEntity<T, general> {
   @Required
   private T entity_type;

   /**
    * No slot keys are consulted; the whole result depends on what readEntityType derives from json
    * and typeName.
    */
   public static BackupReset read(JsonNode json, Optional<String> typeName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      return new BackupReset(IntentUtils.readEntityType(json, "BackupReset", typeName));
   }

   public static JsonNode write(BackupReset reset) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // The cast requires writeEntityType to return an ObjectNode, or ClassCastException is
      // thrown.
      ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(reset.entity_type);
      return node;
   }

   /**
    * Leaves entity_type null until setEntityType is called.
    */
   public BackupReset() {
   }

   public BackupReset(T entityType) {
      this.entity_type = entityType;
   }

   @Override
   protected T resolveEntityType() {
      return this.entity_type;
   }

   @Required
   public T getEntityType() {
      return this.entity_type;
   }

   @Required
   public BackupReset setEntityType(T entityType) {
      this.entity_type = entityType;
      return this;
   }

   /**
    * Both nested types carry no fields; read ignores the JSON and write produces {}.
    */
   public static class factoryReset implements EntityType {
      public static BackupReset.factoryReset read(JsonNode json) {
         return new BackupReset.factoryReset();
      }

      public static ObjectNode write(BackupReset.factoryReset value) {
         return IntentUtils.objectMapper.createObjectNode();
      }
   }

   public static class setting implements EntityType {
      public static BackupReset.setting read(JsonNode json) {
         return new BackupReset.setting();
      }

      public static ObjectNode write(BackupReset.setting value) {
         return IntentUtils.objectMapper.createObjectNode();
      }
   }
}
