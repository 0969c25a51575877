/*
 * Maps NoteCalendarType names from NLU output to constants and back. read delegates to find, and
 * write returns the stored name, which here equals each constant's own name.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum NoteCalendarType {
    @JsonEnumDefaultValue DEFAULT(0, "DEFAULT"),
    EXAM_SPECIAL(1, "EXAM_SPECIAL"),
    EXAM_ORDINARY(2, "EXAM_ORDINARY"),
    BIRTHDAY(3, "BIRTHDAY"),
    LOVEDAY(4, "LOVEDAY"),
    WEDDINGDAY(5, "WEDDINGDAY"),
    PERIOD(6, "PERIOD"),
    NUCLEIN(7,"NUCLEIN");

    private int id;
    private String name;

    NoteCalendarType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Matches by exact, case-sensitive name; an unmatched or null name falls back to DEFAULT, the
     * same constant Jackson picks as its unknown-value default.
     */
    public static NoteCalendarType find(String aName) {
        for (NoteCalendarType t : values()) {
            if (t.name.equals(aName)) {
                return t;
            }
        }
        return values().length > 0 ? values()[0] : null;
    }

    public static NoteCalendarType read(String nluValue){return find(nluValue);}

    public static String write(NoteCalendarType enumValue){return enumValue.getName();}


    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
