/*
 * Base class for entities that hold one number or a numeric range under a slot name that
 * subclasses choose. The constructor stores the bounds and flags. toFactoidValues renders them as
 * a compact string for the candidate's attribute map, and toJson writes them either as a plain
 * field or as a low/high object, then lets subclasses append fields through setOtherFields. The
 * slot stays null until setSlot is called, so subclasses set it in their constructors.
 */
package com.xiaomi.ai.nlp.factoid.entities;

import app.model.Candidate;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class NumberBasedEntity extends Entity {
    private double low;
    private double high;
    private boolean isInt;
    private boolean isRange;
    private String slot;
    private String otherSlot;

    public NumberBasedEntity(int begin, int end, String text, double low, double high, boolean isInt, boolean isRange) {
        super(begin, end, text);

        this.low = low;
        this.high = high;
        this.isInt = isInt;
        this.isRange = isRange;
    }

    /**
     * With isInt the value is truncated toward zero, so 2.9 gives "2"; otherwise Double formatting
     * applies, so 3.0 gives "3.0".
     */
    private String formatValue(double v) {
        if (isInt) {
            return String.valueOf((int)v);
        }
        return String.valueOf(v);
    }

    @Override
    public List<Candidate> toFactoidEntity() {
        Map<String, String> attrMap = new HashMap<>();
        // A null result, meaning a range open at both ends, leaves the attribute map empty rather
        // than absent.
        if (toFactoidValues() != null) {
            attrMap.put(slot, toFactoidValues());
        }
        return Collections.singletonList(new Candidate(getStart(), getEnd(), getText(), attrMap, null));
    }

    protected String toFactoidValues() {
        if (this.isRange) {
            // A low of Double.MIN_VALUE and a high of Double.MAX_VALUE mark open bounds. With
            // isInt, low 3 and high 5 give "3<5", an open low gives "<5" and an open high gives
            // ">3".
            if (this.low == Double.MIN_VALUE && this.high == Double.MAX_VALUE) {
                return null;
            } else if (this.low != Double.MIN_VALUE && this.high != Double.MAX_VALUE) {
                return formatValue(this.low) + "<" + formatValue(this.high);
            } else if (this.low == Double.MIN_VALUE) {
                return "<" + formatValue(this.high);
            } else {
                return ">" + formatValue(this.low);
            }
        } else {
            return formatValue(this.low);
        }
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = basicJsonFields();
        // Unlike toFactoidValues, this writes both bounds as they are, marker values included.
        if (isRange) {
            JsonObject range = new JsonObject();
            range.addProperty("low", formatValue(low));
            range.addProperty("high", formatValue(high));
            json.add(slot, range);
        } else {
            json.addProperty(slot, formatValue(low));
        }
        setOtherFields(json);
        return json;
    }

    public double getLow() {
        return low;
    }

    /**
     * Hook for extra JSON fields; empty by default and called last in toJson.
     */
    protected void setOtherFields(JsonObject json) {
    }

    public double getHigh() {
        return high;
    }

    public String getSlot() {
        return slot;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }
}
