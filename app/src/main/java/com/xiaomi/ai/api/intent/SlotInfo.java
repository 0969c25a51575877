/*
 * Describes a slot's name, type, whether it is required, and an optional list of string values.
 * Each setter returns this so calls chain, e.g. new
 * SlotInfo().setName(n).setRequired(true).setType(t).
 */
package com.xiaomi.ai.api.intent;

import java.util.List;
import com.xiaomi.common.Optional;

public class SlotInfo {
    private String name;
    /**
     * false unless a constructor or setRequired sets it.
     */
    private boolean required;
    private String type;
    /**
     * Starts empty; the three-argument constructor keeps it so, while the four-argument one stores
     * the given Optional.
     */
    private Optional<List<String>> values = Optional.empty();

    public String getName() {
        return this.name;
    }

    public String getType() {
        return this.type;
    }

    public Optional<List<String>> getValues() {
        return this.values;
    }

    public boolean isRequired() {
        return this.required;
    }

    public SlotInfo setName(String name) {
        this.name = name;
        return this;
    }

    public SlotInfo setRequired(boolean required) {
        this.required = required;
        return this;
    }

    public SlotInfo setType(String type) {
        this.type = type;
        return this;
    }

    public SlotInfo setValues(Optional<List<String>> values) {
        this.values = values;
        return this;
    }

    public SlotInfo() {
    }

    public SlotInfo(String name, boolean required, String type) {
        this.name = name;
        this.required = required;
        this.type = type;
    }

    public SlotInfo(String name, boolean required, String type, Optional<List<String>> values) {
        this.name = name;
        this.required = required;
        this.type = type;
        this.values = values;
    }
}
