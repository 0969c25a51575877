/*
 * Holds a single numeric value and writes it the same way in two places: under "number" in the
 * factoid attribute map and under "value" in the JSON.
 */
package com.xiaomi.ai.nlp.factoid.entities;

import app.model.Candidate;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NumberEntity extends Entity {
    private double value;

    public NumberEntity(int begin, int end, String text, double value) {
        super(begin, end, text);
        this.value = value;
    }

    /**
     * Whole numbers drop the fraction, so 5.0 gives "5" while 5.5 stays "5.5". NaN fails the
     * equality test and prints as "NaN".
     */
    private String formatValue(double d) {
        long l = (long) d;
        if (d == l) {
            return String.valueOf(l);
        } else {
            return String.valueOf(d);
        }
    }

    @Override
    public List<Candidate> toFactoidEntity() {
        Map<String, String> attrMap = new HashMap<>();
        attrMap.put("number", formatValue(this.value));
        // Only the attribute map is filled; the datetime slot is null.
        return Collections.singletonList(new Candidate(getStart(), getEnd(), getText(), attrMap, null));
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = basicJsonFields();
        json.addProperty("value", formatValue(value));
        return json;
    }

    public double getValue() {
        return value;
    }

    @Override
    public String getEntityTag() {
        return entityTag;
    }

    private static final String entityTag = "<Number>";
}
