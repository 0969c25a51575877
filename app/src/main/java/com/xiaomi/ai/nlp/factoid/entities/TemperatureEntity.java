/*
 * A single temperature reading under the "temperature" slot, formatted as a non-integer with an
 * optional unit. The candidate gets an info object holding the number, a fixed type label and the
 * unit, and the JSON gains the unit through setOtherFields.
 */
package com.xiaomi.ai.nlp.factoid.entities;

import app.model.Candidate;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TemperatureEntity extends NumberBasedEntity {
    private static final String entityTag = "<Temperature>";
    private String unit;

    public TemperatureEntity(int begin, int end, String text, double value) {
        super(begin, end, text, value, value, false, false);
        this.setSlot("temperature");
    }

    @Override
    public List<Candidate> toFactoidEntity() {
        Map<String, String> attrMap = new HashMap<>();
        if (toFactoidValues() != null) {
            attrMap.put(getSlot(), toFactoidValues());
        }
        Map<String, JsonObject> infoMap = new HashMap<>();
        JsonObject numberJson = new JsonObject();
        // Low and high are equal here because the entity is never a range, so the low bound is the
        // reading.
        numberJson.addProperty("number", getLow());
        numberJson.addProperty("type", "temperature");
        // If setUnit was never called the unit is null, which Gson stores as a JSON null.
        numberJson.addProperty("unit", unit);
        infoMap.put(getSlot(), numberJson);
        Candidate candidate = new Candidate(getStart(), getEnd(), getText(), attrMap, null);
        // The info map uses the same slot key as the attribute map so the two entries line up.
        candidate.setInfos(infoMap);
        return Collections.singletonList(candidate);
    }

    @Override
    protected void setOtherFields(JsonObject json) {
        json.addProperty("unit", unit);
    }

    @Override
    public String getEntityTag() {
        return entityTag;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
