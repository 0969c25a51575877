/*
 * Lists the music player services known to the intent API, each with a numeric id and a name, and
 * maps names to constants and back.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum MusicPlayer {
   @JsonEnumDefaultValue
   Unknown(-1, "Unknown"),
   QQ(0, "QQ"),
   Xiaomi(1, "Xiaomi"),
   Netease(2, "Netease"),
   Kuwo(3, "Kuwo"),
   Sogou(4, "Sogou"),
   Xiami(5, "Xiami"),
   Kugou(6, "Kugou");

   private String name;
   private int id;

   public static MusicPlayer find(String value) {
      MusicPlayer[] players = values();
      int count = players.length;

      for(int i = 0; i < count; ++i) {
         MusicPlayer player = players[i];
         // This is an exact, case-sensitive match on the stored name: "QQ" gives QQ, while "qq" or
         // null gives Unknown.
         if (player.name.equals(value)) {
            return player;
         }
      }

      // no match falls back to the first constant
      return values().length > 0 ? values()[0] : null;
   }

   public static MusicPlayer read(String value) {
      return find(value);
   }

   public static String write(MusicPlayer player) {
      // Emits the name, so read(write(p)) returns p for every constant.
      return player.getName();
   }

   private MusicPlayer(int id, String name) {
      this.id = id;
      this.name = name;
   }

   public String getName() {
      return this.name;
   }

   public int getId() {
      return this.id;
   }
}
