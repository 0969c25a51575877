/*
 * Maps NotePeriodType names to BEGIN, END or CIRCLE through find, and back through getName.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum NotePeriodType {
    @JsonEnumDefaultValue BEGIN(0,"BEGIN"),
    END(1,"END"),
    CIRCLE(2,"CIRCLE");


    private int id;
    private String name;

    NotePeriodType(int id,String name){
        this.id = id;
        this.name = name;
    }

    /**
     * Exact-match scan; for example find("End") misses because of case and returns BEGIN, the
     * first constant.
     */
    public static NotePeriodType find(String aName){
        for (NotePeriodType type: NotePeriodType.values())
        {
            if(type.name.equals(aName)){
                return type;
            }
        }

        return values().length>0?values()[0]:null;
    }

    public static NotePeriodType read(String nluValue){return find(nluValue);}

    public static String write(NotePeriodType enumValue){return enumValue.getName();}

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
