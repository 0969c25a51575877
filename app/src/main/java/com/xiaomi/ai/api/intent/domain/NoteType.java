/*
 * Maps NoteType names to constants through find and back through getName.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum NoteType {
    @JsonEnumDefaultValue DEFAULT(0,"DEFAULT"),
    REMINDER(1,"REMINDER"),
    COUNTDOWN(2,"COUNTDOWN");


    private int id;
    private String name;

    NoteType(int id,String name){
        this.id = id;
        this.name = name;
    }

    /**
     * Case-sensitive lookup; a miss such as find("reminder") returns DEFAULT, the first constant.
     */
    public static NoteType find(String aName){
        for (NoteType type: NoteType.values())
        {
            if(type.name.equals(aName)){
                return type;
            }
        }

        return values().length>0?values()[0]:null;
    }

    public static NoteType read(String nluValue){return find(nluValue);}

    public static String write(NoteType enumValue){return enumValue.getName();}

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
