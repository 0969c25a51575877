package com.xiaomi.ai.api.intent.domain;

import data.DataNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import node.MapNode;

/**
 * Holds only its required entity type. read and write pass straight through IntentUtils'
 * entity-type handling.
 */
public class BackupReset<T extends EntityType> extends IntentionEntity<T, general> {
   @Required
   private T entity_type;

   public static BackupReset read(DataNode json, Optional<String> typeName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // The class name and typeName are given to readEntityType together. No other keys in json
      // are read.
      return new BackupReset(IntentUtils.readEntityType(json, "BackupReset", typeName));
   }

   public static DataNode write(BackupReset reset) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      MapNode node = (MapNode)IntentUtils.writeEntityType(reset.entity_type);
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
    * Marker entity types with no fields. read ignores its input and write returns an empty node.
    */
   public static class factoryReset implements EntityType {
      public static BackupReset.factoryReset read(DataNode json) {
         return new BackupReset.factoryReset();
      }

      public static MapNode write(BackupReset.factoryReset value) {
         return IntentUtils.objectMapper.createNode();
      }
   }

   public static class setting implements EntityType {
      public static BackupReset.setting read(DataNode json) {
         return new BackupReset.setting();
      }

      public static MapNode write(BackupReset.setting value) {
         return IntentUtils.objectMapper.createNode();
      }
   }
}
