package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * A slot's raw text value, with an optional skill value and ext data.
 */
public class Resolution {
    private lc.a<JsonNode> ext;
    private String raw_value;
    private lc.a<String> skill_value;

    /**
     * ext and skill_value stay null here. Slot's optional fields start as lc.a.a() instead.
     */
    public Resolution() {
    }

    public Resolution(String r, lc.a<String> skillValue) {
        this.raw_value = r;
        this.skill_value = skillValue;
    }

    /**
     * skill_value and ext stay null with this constructor.
     */
    public Resolution(String r) {
        this.raw_value = r;
    }

    public lc.a<JsonNode> getExt() {
        return this.ext;
    }

    public String getRaw_value() {
        return this.raw_value;
    }

    public lc.a<String> getSkill_value() {
        return this.skill_value;
    }

    public void setExt(lc.a<JsonNode> ext) {
        this.ext = ext;
    }

    public void setRaw_value(String rawValue) {
        this.raw_value = rawValue;
    }

    public void setSkill_value(lc.a<String> skillValue) {
        this.skill_value = skillValue;
    }

    public Resolution(String r, lc.a<String> skillValue, lc.a<JsonNode> ext) {
        this.raw_value = r;
        this.skill_value = skillValue;
        this.ext = ext;
    }
}
