/*
 * Maps NoteGoodType names to its two constants and back; ids follow declaration order, DEFAULT 0
 * and CAR 1.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum NoteGoodType {
    @JsonEnumDefaultValue DEFAULT(0,"DEFAULT"),
    CAR(1,"CAR");


    private int id;
    private String name;

    NoteGoodType(int id,String name){
        this.id = id;
        this.name = name;
    }

    /**
     * Any name other than exactly "CAR" returns DEFAULT, including null. write(null) throws
     * NullPointerException on getName.
     */
    public static NoteGoodType find(String aName){
        for (NoteGoodType type: NoteGoodType.values())
        {
            if(type.name.equals(aName)){
                return type;
            }
        }

        return values().length>0?values()[0]:null;
    }

    public static NoteGoodType read(String nluValue){return find(nluValue);}

    public static String write(NoteGoodType enumValue){return enumValue.getName();}

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
