/*
 * Lists status values, each pairing a numeric id with the name used as its string form. read and
 * write convert between the name and the constant, and @JsonEnumDefaultValue marks Unknown as
 * Jackson's fallback for unknown values.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum AutoStatus {
   @JsonEnumDefaultValue
   Unknown(0, "Unknown"),
   Trigger(1, "Trigger"),
   ItemList(2, "ItemList"),
   ListChoice(3, "ListChoice"),
   Finish(4, "Finish");

   private int id;
   private String name;

   private AutoStatus(int id, String name) {
      this.id = id;
      this.name = name;
   }

   // Falls back to the first constant when no name matches.
   public static AutoStatus find(String name) {
      AutoStatus[] statuses = values();
      int count = statuses.length;

      for(int i = 0; i < count; ++i) {
         AutoStatus status = statuses[i];
         // Matching is exact and case-sensitive; find("finish") or find(null) finds no match and
         // falls through to Unknown.
         if (status.name.equals(name)) {
            return status;
         }
      }

      return values().length > 0 ? values()[0] : null;
   }

   public static AutoStatus read(String name) {
      return find(name);
   }

   public static String write(AutoStatus status) {
      // Writes the name string, not the id; a null status throws NullPointerException here.
      return status.getName();
   }

   public int getId() {
      return this.id;
   }

   public String getName() {
      return this.name;
   }
}
