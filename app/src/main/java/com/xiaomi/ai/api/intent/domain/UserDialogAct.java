/*
 * Maps dialog-act names to enum constants and back, with find and read doing a linear name lookup
 * and write returning the stored name.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum UserDialogAct {
    @JsonEnumDefaultValue Request(1, "Request"),
    Inform(2, "Inform"),
    Cancel(3, "Cancel"),
    Confirm(4, "Confirm"),
    Select(5, "Select");

    private String name;
    private int id;

    private UserDialogAct(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public static UserDialogAct find(String name) {
        for (UserDialogAct e : values()){
            if (e.name.equals(name)) {
                return e;
            }
        }
        // Any unmatched name, including null since equals on a non-null name returns false, falls
        // back to the first constant, Request, matching the Jackson default.
        return values().length > 0 ? values()[0] : null;
    }

    static public UserDialogAct read(String name) {
        return find(name);
    }

    static public String write(UserDialogAct value) {
        return value.getName();
    }

    public String getName() {
        return this.name;
    }

    public int getId() {
        return this.id;
    }
}
