/*
 * Maps repeat-cycle names to NoteCircle constants and back, through find for reading and getName
 * for writing.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum NoteCircle {
    @JsonEnumDefaultValue Unknown(0,"Unknown"),
    Once(1,"Once"),
    Everyday(2,"Everyday"),
    Workday(3,"Workday"),
    Holiday(4,"Holiday"),
    MonToFri(5,"MonToFri"),
    Weekend(6,"Weekend"),
    Weekly(7,"Weekly"),
    Monthly(8,"Monthly"),
    Yearly(9,"Yearly");


    private int id;
    private String name;

    NoteCircle(int id,String name){
        this.id = id;
        this.name = name;
    }

    /**
     * Linear, case-sensitive scan: find("Weekly") returns Weekly, while find("weekly") or
     * find(null) matches nothing and returns Unknown, the first constant. Because values() is
     * never empty here, null is never returned.
     */
    public static NoteCircle find(String aName){
        for (NoteCircle type: NoteCircle.values())
        {
            if(type.name.equals(aName)){
                return type;
            }
        }

        return values().length>0?values()[0]:null;
    }

    public static NoteCircle read(String nluValue){return find(nluValue);}

    public static String write(NoteCircle enumValue){return enumValue.getName();}

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
