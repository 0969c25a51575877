/*
 * Maps NoteNucleinType names to constants through find and back through getName.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum NoteNucleinType {
    @JsonEnumDefaultValue SAMPLE_TIME(0,"SAMPLE_TIME"),
    EXPIRED_TIME(1,"EXPIRED_TIME"),
    NUCLEIN_VALID_DURATION(2,"NUCLEIN_VALID_DURATION");


    private int id;
    private String name;

    NoteNucleinType(int id,String name){
        this.id = id;
        this.name = name;
    }

    /**
     * Case-sensitive match; a miss returns SAMPLE_TIME, the first constant and Jackson's default.
     * Each id equals the constant's position, so reordering the constants changes that
     * relationship.
     */
    public static NoteNucleinType find(String aName){
        for (NoteNucleinType type: NoteNucleinType.values())
        {
            if(type.name.equals(aName)){
                return type;
            }
        }

        return values().length>0?values()[0]:null;
    }

    public static NoteNucleinType read(String nluValue){return find(nluValue);}

    public static String write(NoteNucleinType enumValue){return enumValue.getName();}

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
