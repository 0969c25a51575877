/*
 * Maps NoteTargetApp names to constants through find and back through getName.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum NoteTargetApp {
    @JsonEnumDefaultValue MI(0,"MI"),
    JOTTER(1,"JOTTER"),
    TASK(2,"TASK");


    private int id;
    private String name;

    NoteTargetApp(int id,String name){
        this.id = id;
        this.name = name;
    }

    /**
     * An unmatched or null name falls back to MI, the first constant, which is also marked as
     * Jackson's unknown-value default.
     */
    public static NoteTargetApp find(String aName){
        for (NoteTargetApp type: NoteTargetApp.values())
        {
            if(type.name.equals(aName)){
                return type;
            }
        }

        return values().length>0?values()[0]:null;
    }

    public static NoteTargetApp read(String nluValue){return find(nluValue);}

    public static String write(NoteTargetApp enumValue){return enumValue.getName();}

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
