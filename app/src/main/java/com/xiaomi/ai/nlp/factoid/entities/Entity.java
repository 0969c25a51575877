package com.xiaomi.ai.nlp.factoid.entities;

import app.model.Candidate;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * A span of the query that a factoid parser recognised: its start and end index and its text.
 * Each kind gives its tag, its candidates and its JSON form.
 */
public abstract class Entity {
    private int start;
    private int end;
    private String text;

    public Entity(int start, int end, String text) {
        this.start = start;
        this.end = end;
        this.text = text;
    }

    public abstract String getEntityTag();

    public abstract List<Candidate> toFactoidEntity();

    public abstract JsonObject toJson();

    /**
     * The fields every entity's JSON starts with: start_idx, end_idx and text.
     */
    protected JsonObject basicJsonFields() {
        JsonObject json = new JsonObject();
        json.addProperty("start_idx", start);
        json.addProperty("end_idx", end);
        json.addProperty("text", text);
        return json;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getText() {
        return text;
    }
}
