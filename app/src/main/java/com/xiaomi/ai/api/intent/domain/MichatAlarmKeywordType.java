/*
 * Maps keyword strings to four alarm keyword constants, each with a numeric id and a lowercase
 * wire name; read and write convert between the wire string and the constant.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum MichatAlarmKeywordType {
    @JsonEnumDefaultValue
    Exam_special(1, "exam_special"),

    Birthday(2, "birthday"),

    Loveday(3, "loveday"),

    Weddingday(4, "weddingday");

    private MichatAlarmKeywordType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    private int id;
    private String name;

    /**
     * Matching is case-sensitive on the wire name, so find("birthday") gives Birthday, while
     * "Birthday", null or any unknown string falls back to the first constant, Exam_special.
     */
    public static MichatAlarmKeywordType find(String name) {
        for (MichatAlarmKeywordType item : MichatAlarmKeywordType.values()) {
            if (item.name.equals(name)) {
                return item;
            }
        }
        return values().length > 0 ? values()[0] : null;
    }

    public static MichatAlarmKeywordType read(String name) {
        return find(name);
    }

    public static String write(MichatAlarmKeywordType value) {
        return value.getName();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
