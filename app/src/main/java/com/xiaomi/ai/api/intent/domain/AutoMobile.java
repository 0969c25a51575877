/*
 * Converts an automobile intent between a Jackson JSON object and a typed entity. read first
 * resolves the entity type through IntentUtils.readEntityType under the name "AutoMobile", builds
 * the instance around it, and then copies each slot key found in the JSON through
 * IntentUtils.readSlot and the matching setter. write reverses this: it starts from the entity
 * type's node and adds only the slots that are present. Both constructors start all nine slots
 * empty, so a key absent on read stays empty and is left out on write. The nested entity types
 * carry no data; each reads to a new instance and writes an empty object node.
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

/**
 * T picks which nested entity type the intent carries; resolveEntityType hands back the stored
 * instance, not a fixed general.
 */
public class AutoMobile<T extends EntityType> extends IntentionEntity<T, general> {
   private Optional<Slot<String>> brand;
   private Optional<Slot<String>> series;
   private Optional<Slot<String>> car_level;
   /**
    * Holds the only Integer slot; read decodes it with Integer.class, while the other slots use
    * String or a Miai type.
    */
   private Optional<Slot<Integer>> num_seats;
   private Optional<Slot<String>> drive;
   private Optional<Slot<String>> company;
   /**
    * The country, publish_time and car_price slots are decoded with Miai.Country, Miai.Date and
    * Miai.Currency, so their JSON shape follows those types rather than plain strings.
    */
   private Optional<Slot<Miai.Country>> country;
   private Optional<Slot<Miai.Date>> publish_time;
   private Optional<Slot<Miai.Currency>> car_price;
   /**
    * Only the second constructor and setEntityType assign this field. The no-arg constructor
    * leaves it null, and write still reads it without a check.
    */
   @Required
   private T entity_type;

   /**
    * A key is read whenever JsonNode.has finds it. Jackson reports an explicit JSON null as
    * present, so {"brand": null} still reaches readSlot. Absent keys keep the empty Optional set
    * by the constructor.
    */
   public static AutoMobile read(JsonNode json, Optional<String> typeName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // The entity type must be resolved before any slot is read, because the instance is built
      // around it; typeName is passed through unchanged with the domain name.
      AutoMobile mobile = new AutoMobile(IntentUtils.readEntityType(json, "AutoMobile", typeName));
      if (json.has("brand")) {
         mobile.setBrand(IntentUtils.readSlot(json.get("brand"), String.class));
      }

      if (json.has("series")) {
         mobile.setSeries(IntentUtils.readSlot(json.get("series"), String.class));
      }

      if (json.has("car_level")) {
         mobile.setCarLevel(IntentUtils.readSlot(json.get("car_level"), String.class));
      }

      if (json.has("num_seats")) {
         // Example: {"num_seats": …} reaches setNumSeats through an Integer-typed readSlot; every
         // other slot is skipped unless its own key exists.
         mobile.setNumSeats(IntentUtils.readSlot(json.get("num_seats"), Integer.class));
      }

      if (json.has("drive")) {
         mobile.setDrive(IntentUtils.readSlot(json.get("drive"), String.class));
      }

      if (json.has("company")) {
         mobile.setCompany(IntentUtils.readSlot(json.get("company"), String.class));
      }

      if (json.has("country")) {
         mobile.setCountry(IntentUtils.readSlot(json.get("country"), Miai.Country.class));
      }

      if (json.has("publish_time")) {
         mobile.setPublishTime(IntentUtils.readSlot(json.get("publish_time"), Miai.Date.class));
      }

      if (json.has("car_price")) {
         mobile.setCarPrice(IntentUtils.readSlot(json.get("car_price"), Miai.Currency.class));
      }

      // Any reflection failure inside readEntityType or readSlot propagates as one of the declared
      // exceptions, so no partially filled instance is returned.
      return mobile;
   }

   /**
    * Slots are added onto the node produced for entity_type, so the slot keys sit beside the
    * entity-type fields in one object. The cast throws ClassCastException if writeEntityType
    * returns anything other than a ObjectNode.
    */
   public static JsonNode write(AutoMobile mobile) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(mobile.entity_type);
      // Keys are added in a fixed order after the entity-type fields, and Jackson's ObjectNode
      // keeps insertion order. The output therefore lists brand first and car_price last. The raw
      // Slot cast drops the generic type so writeSlot can accept every slot type.
      if (mobile.brand.isPresent()) {
         node.set("brand", IntentUtils.writeSlot((Slot)mobile.brand.get()));
      }

      if (mobile.series.isPresent()) {
         node.set("series", IntentUtils.writeSlot((Slot)mobile.series.get()));
      }

      if (mobile.car_level.isPresent()) {
         node.set("car_level", IntentUtils.writeSlot((Slot)mobile.car_level.get()));
      }

      if (mobile.num_seats.isPresent()) {
         node.set("num_seats", IntentUtils.writeSlot((Slot)mobile.num_seats.get()));
      }

      if (mobile.drive.isPresent()) {
         node.set("drive", IntentUtils.writeSlot((Slot)mobile.drive.get()));
      }

      if (mobile.company.isPresent()) {
         node.set("company", IntentUtils.writeSlot((Slot)mobile.company.get()));
      }

      if (mobile.country.isPresent()) {
         node.set("country", IntentUtils.writeSlot((Slot)mobile.country.get()));
      }

      if (mobile.publish_time.isPresent()) {
         node.set("publish_time", IntentUtils.writeSlot((Slot)mobile.publish_time.get()));
      }

      if (mobile.car_price.isPresent()) {
         node.set("car_price", IntentUtils.writeSlot((Slot)mobile.car_price.get()));
      }

      // The returned node is the same object writeEntityType produced, now carrying the slot keys
      // as well.
      return node;
   }

   /**
    * Leaves entity_type null; call setEntityType before write or resolveEntityType depend on it.
    */
   public AutoMobile() {
      this.brand = Optional.empty();
      this.series = Optional.empty();
      this.car_level = Optional.empty();
      this.num_seats = Optional.empty();
      this.drive = Optional.empty();
      this.company = Optional.empty();
      this.country = Optional.empty();
      this.publish_time = Optional.empty();
      this.car_price = Optional.empty();
   }

   /**
    * read uses this constructor, so every slot starts empty until a JSON key fills it.
    */
   public AutoMobile(T entityType) {
      this.brand = Optional.empty();
      this.series = Optional.empty();
      this.car_level = Optional.empty();
      this.num_seats = Optional.empty();
      this.drive = Optional.empty();
      this.company = Optional.empty();
      this.country = Optional.empty();
      this.publish_time = Optional.empty();
      this.car_price = Optional.empty();
      this.entity_type = entityType;
   }

   @Override
   protected T resolveEntityType() {
      return this.entity_type;
   }

   public Optional<Slot<String>> getBrand() {
      return this.brand;
   }

   public Optional<Slot<String>> getCarLevel() {
      return this.car_level;
   }

   public Optional<Slot<Miai.Currency>> getCarPrice() {
      return this.car_price;
   }

   public Optional<Slot<String>> getCompany() {
      return this.company;
   }

   public Optional<Slot<Miai.Country>> getCountry() {
      return this.country;
   }

   public Optional<Slot<String>> getDrive() {
      return this.drive;
   }

   @Required
   public T getEntityType() {
      return this.entity_type;
   }

   public Optional<Slot<Integer>> getNumSeats() {
      return this.num_seats;
   }

   public Optional<Slot<Miai.Date>> getPublishTime() {
      return this.publish_time;
   }

   public Optional<Slot<String>> getSeries() {
      return this.series;
   }

   /**
    * Setters wrap the slot in Optional.of and return this for chaining. No setter returns a
    * slot to empty.
    */
   public AutoMobile setBrand(Slot<String> slot) {
      this.brand = Optional.of(slot);
      return this;
   }

   public AutoMobile setCarLevel(Slot<String> slot) {
      this.car_level = Optional.of(slot);
      return this;
   }

   public AutoMobile setCarPrice(Slot<Miai.Currency> slot) {
      this.car_price = Optional.of(slot);
      return this;
   }

   public AutoMobile setCompany(Slot<String> slot) {
      this.company = Optional.of(slot);
      return this;
   }

   public AutoMobile setCountry(Slot<Miai.Country> slot) {
      this.country = Optional.of(slot);
      return this;
   }

   public AutoMobile setDrive(Slot<String> slot) {
      this.drive = Optional.of(slot);
      return this;
   }

   /**
    * Replaces the entity type without a check; the slots are kept as they are.
    */
   @Required
   public AutoMobile setEntityType(T entityType) {
      this.entity_type = entityType;
      return this;
   }

   public AutoMobile setNumSeats(Slot<Integer> slot) {
      this.num_seats = Optional.of(slot);
      return this;
   }

   public AutoMobile setPublishTime(Slot<Miai.Date> slot) {
      this.publish_time = Optional.of(slot);
      return this;
   }

   public AutoMobile setSeries(Slot<String> slot) {
      this.series = Optional.of(slot);
      return this;
   }

   /**
    * The nested entity types brandPrice, brandSeries, carInfo, information, price and seriesPrice
    * have no fields. Each read ignores its JSON and each write ignores its argument, so they
    * differ only by class.
    */
   public static class brandPrice implements EntityType {
      public static AutoMobile.brandPrice read(JsonNode json) {
         return new AutoMobile.brandPrice();
      }

      public static ObjectNode write(AutoMobile.brandPrice value) {
         return IntentUtils.objectMapper.createObjectNode();
      }
   }

   public static class brandSeries implements EntityType {
      public static AutoMobile.brandSeries read(JsonNode json) {
         return new AutoMobile.brandSeries();
      }

      public static ObjectNode write(AutoMobile.brandSeries value) {
         return IntentUtils.objectMapper.createObjectNode();
      }
   }

   public static class carInfo implements EntityType {
      public static AutoMobile.carInfo read(JsonNode json) {
         return new AutoMobile.carInfo();
      }

      public static ObjectNode write(AutoMobile.carInfo value) {
         return IntentUtils.objectMapper.createObjectNode();
      }
   }

   public static class information implements EntityType {
      public static AutoMobile.information read(JsonNode json) {
         return new AutoMobile.information();
      }

      public static ObjectNode write(AutoMobile.information value) {
         return IntentUtils.objectMapper.createObjectNode();
      }
   }

   public static class price implements EntityType {
      public static AutoMobile.price read(JsonNode json) {
         return new AutoMobile.price();
      }

      public static ObjectNode write(AutoMobile.price value) {
         return IntentUtils.objectMapper.createObjectNode();
      }
   }

   public static class seriesPrice implements EntityType {
      public static AutoMobile.seriesPrice read(JsonNode json) {
         return new AutoMobile.seriesPrice();
      }

      public static ObjectNode write(AutoMobile.seriesPrice value) {
         return IntentUtils.objectMapper.createObjectNode();
      }
   }
}
