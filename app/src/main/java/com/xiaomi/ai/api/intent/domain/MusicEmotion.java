/*
 * Converts emotion labels to constants and back through each constant's name field. read hands its
 * label to find, which falls back to the first constant, and write returns getName, so every
 * written label reads back to the same constant.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum MusicEmotion {

    /**
     * Jackson uses this constant for unknown input only when its read-unknown-enum-as-default
     * feature is enabled; find chooses it separately because DEFAULT is declared first.
     */
    @JsonEnumDefaultValue
    DEFAULT(0, "DEFAULT"),
    NEGATIVE(1, "NEGATIVE"),
    SAD(2, "SAD"),
    IRRITATING(3, "IRRITATING"),
    ANXIOUS(4, "ANXIOUS"),
    TIRED(5, "TIRED"),
    ILLNESS(6, "ILLNESS"),
    ANNOYED(7, "ANNOYED"),
    DELIGHTED(8, "DELIGHTED"),
    AWKWARD(9, "AWKWARD"),
    SLEEPY(10, "SLEEPY"),
    EXCITED(11, "EXCITED"),
    INLOVE(12, "INLOVE"),
    BROKEUP(13, "BROKEUP"),
    POSITIVE(14, "POSITIVE"),
    RELAXED(15, "RELAXED"),
    HAPPY(16, "HAPPY"),
    UNTIRED(17, "UNTIRED"),
    COMFORTABLE(18, "COMFORTABLE"),
    FEARLESS(19, "FEARLESS"),
    UNANNOYED(20, "UNANNOYED"),
    UNLONELY(21, "UNLONELY"),
    UNAWKWARD(22, "UNAWKWARD"),
    FAVOURITE(23, "FAVOURITE"),
    TEMPERAMENTAL(24, "TEMPERAMENTAL"),
    POLITE(25, "POLITE"),
    UPSET(26, "UPSET"),
    FEARFUL(27, "FEARFUL"),
    LONELY(28, "LONELY"),
    DISGUSTING(29, "DISGUSTING"),;

    /**
     * Exact, case-sensitive match on name: "sad" or null returns DEFAULT, the first constant. An
     * unknown emotion therefore reads as DEFAULT.
     */
    public static MusicEmotion find(String name) {
        for (MusicEmotion item : MusicEmotion.values()) {
            // The stored name of every constant is non-null, so a null argument fails each
            // comparison instead of throwing.
            if (item.name.equals(name)) {
                return item;
            }
        }
        // The enum declares constants, so the null branch is never reached. Because the fallback
        // is values()[0], moving DEFAULT from first place changes what unknown labels map to.
        return MusicEmotion.values().length > 0 ? MusicEmotion.values()[0] : null;
    }

    public static MusicEmotion read(String name) {
        return find(name);
    }

    /**
     * item must not be null.
     */
    public static String write(MusicEmotion item) {
        return item.getName();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Each id equals its constant's ordinal, from 0 to 29.
     */
    private int id;
    private String name;

    MusicEmotion(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
