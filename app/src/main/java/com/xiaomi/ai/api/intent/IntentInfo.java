package com.xiaomi.ai.api.intent;

import java.util.List;

/**
 * One registered intent as IntentUtils.intents() lists it: its name, category, sub-category and
 * the slots its entities declare. Setters return this so calls can be chained.
 */
public class IntentInfo {
    private String name;
    private String category;
    private String sub_category;
    private List<SlotInfo> slots_info;

    public IntentInfo setName(String name) {
        this.name = name;
        return this;
    }

    public IntentInfo setCategory(String category) {
        this.category = category;
        return this;
    }

    public IntentInfo setSubCategory(String subCategory) {
        this.sub_category = subCategory;
        return this;
    }

    public IntentInfo setSlotsInfo(List<SlotInfo> slotsInfo) {
        this.slots_info = slotsInfo;
        return this;
    }
}
