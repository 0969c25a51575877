/*
 * Holds a raw text value with an optional skill value and optional extra JSON. Its Optional fields
 * have no empty default, so any constructor that omits one leaves it null.
 */
package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.common.Optional;

public class Resolution {
    private Optional<JsonNode> ext;
    private String raw_value;
    private Optional<String> skill_value;

    public Resolution() {
    }

    public Resolution(String r, Optional<String> skillValue) {
        this.raw_value = r;
        this.skill_value = skillValue;
    }

    public Resolution(String r) {
        this.raw_value = r;
    }

    public Optional<JsonNode> getExt() {
        return this.ext;
    }

    public String getRaw_value() {
        return this.raw_value;
    }

    public Optional<String> getSkill_value() {
        return this.skill_value;
    }

    public void setExt(Optional<JsonNode> ext) {
        this.ext = ext;
    }

    public void setRaw_value(String rawValue) {
        this.raw_value = rawValue;
    }

    public void setSkill_value(Optional<String> skillValue) {
        this.skill_value = skillValue;
    }

    /**
     * Only this constructor sets all three fields; the one-argument form sets only raw_value.
     */
    public Resolution(String r, Optional<String> skillValue, Optional<JsonNode> ext) {
        this.raw_value = r;
        this.skill_value = skillValue;
        this.ext = ext;
    }
}
