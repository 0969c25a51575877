/*
 * Holds a name and a type string, set once by the constructor.
 */
package com.xiaomi.ai.houyi.lingxi.model.drawer;

public class DrawerConstType {
    String name;
    String type;

    public DrawerConstType(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
