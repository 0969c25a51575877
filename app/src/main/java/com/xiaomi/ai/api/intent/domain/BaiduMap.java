/*
 * Converts a map intent made of a required entity type and a required package_name slot to and
 * from JSON. read resolves the entity type under the name "BaiduMap", then reads package_name;
 * write adds package_name to the entity type's node. The nested page type has its own optional
 * name slot, serialized the same way as the other optional slots.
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

/**
 * Both fields are required. package_name is a bare Slot, not wrapped in Optional like the
 * optional slots elsewhere.
 */
public class BaiduMap<T extends EntityType> extends IntentionEntity<T, general> {
   @Required
   private T entity_type;
   @Required
   private Slot<String> package_name;

   /**
    * package_name is read without a has check. If the key is missing, Jackson's get returns null
    * and that null is what readSlot receives.
    */
   public static BaiduMap read(JsonNode json, Optional<String> typeName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      BaiduMap map = new BaiduMap(IntentUtils.readEntityType(json, "BaiduMap", typeName));
      map.setPackageName(IntentUtils.readSlot(json.get("package_name"), String.class));
      return map;
   }

   public static JsonNode write(BaiduMap map) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(map.entity_type);
      // package_name is written without a presence check, in contrast to the Optional slots that
      // are skipped when empty.
      node.set("package_name", IntentUtils.writeSlot(map.package_name));
      return node;
   }

   /**
    * Neither required field is set here; both must be assigned through the setters before write.
    */
   public BaiduMap() {
   }

   public BaiduMap(T entityType) {
      this.entity_type = entityType;
   }

   /**
    * The only constructor that fills both required fields in one step.
    */
   public BaiduMap(T entityType, Slot<String> packageName) {
      this.entity_type = entityType;
      this.package_name = packageName;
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
   public Slot<String> getPackageName() {
      return this.package_name;
   }

   @Required
   public BaiduMap setEntityType(T entityType) {
      this.entity_type = entityType;
      return this;
   }

   @Required
   public BaiduMap setPackageName(Slot<String> packageName) {
      this.package_name = packageName;
      return this;
   }

   /**
    * page is the only nested entity type in this document with a slot. Its name starts empty at
    * the field declaration because page has no constructor of its own.
    */
   public static class page implements EntityType {
      private Optional<Slot<String>> name = Optional.empty();

      public static BaiduMap.page read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
         BaiduMap.page page = new BaiduMap.page();
         if (json.has("name")) {
            page.setName(IntentUtils.readSlot(json.get("name"), String.class));
         }

         return page;
      }

      /**
       * Writes {} when name is unset and {"name": …} otherwise.
       */
      public static ObjectNode write(BaiduMap.page page) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
         ObjectNode node = IntentUtils.objectMapper.createObjectNode();
         if (page.name.isPresent()) {
            node.set("name", IntentUtils.writeSlot((Slot)page.name.get()));
         }

         return node;
      }

      public Optional<Slot<String>> getName() {
         return this.name;
      }

      public BaiduMap.page setName(Slot<String> slot) {
         this.name = Optional.of(slot);
         return this;
      }
   }
}
