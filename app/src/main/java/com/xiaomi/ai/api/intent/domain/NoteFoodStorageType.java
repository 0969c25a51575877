/*
 * Maps storage names to NoteFoodStorageType constants through find and back through getName.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum NoteFoodStorageType {
    @JsonEnumDefaultValue NORMAL_TEMPERATURE(0,"NORMAL_TEMPERATURE"),
    REFRIGERATE(1,"REFRIGERATE"),
    FREEZE(2,"FREEZE"),
    DEFAULT(3,"DEFAULT");


    private int id;
    private String name;

    NoteFoodStorageType(int id,String name){
        this.id = id;
        this.name = name;
    }

    public static NoteFoodStorageType find(String aName){
        for (NoteFoodStorageType type: NoteFoodStorageType.values())
        {
            if(type.name.equals(aName)){
                return type;
            }
        }

        return values().length>0?values()[0]:null;
    }

    public static NoteFoodStorageType read(String nluValue){return find(nluValue);}

    public static String write(NoteFoodStorageType enumValue){return enumValue.getName();}

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
