package com.xiaomi.ai.api.intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The values matched for one slot, with optional expression, hits, relation, resolutions and
 * scores.
 */
public class Slot<V> {
    private lc.a<String> expression = lc.a.a();
    private lc.a<Integer> hits = lc.a.a();
    private lc.a<ValueRelation> relation = lc.a.a();
    private lc.a<List<Resolution>> resolution = lc.a.a();
    private lc.a<List<Double>> scores = lc.a.a();
    private List<V> values;

    /**
     * values stays null here, so value() throws NullPointerException until values are supplied.
     */
    public Slot() {
    }

    /**
     * expression is set from value.toString(), so a null value throws NullPointerException.
     * newInstance(value) has already set the same expression.
     */
    public static <V> Slot<V> newInstance(V value, Resolution resolution) {
        Slot<V> s = newInstance(value);
        List<Resolution> rsl = new ArrayList<>(1);
        rsl.add(resolution);
        s.setResolution(lc.a.d(rsl));
        s.setExpression(lc.a.e(value.toString()));
        return s;
    }

    public static <V> Slot<V> newInstance(V value, List<Resolution> resolutions) {
        Slot<V> s = newInstance(value);
        s.setResolution(lc.a.d(resolutions));
        s.setExpression(lc.a.e(value.toString()));
        return s;
    }

    public static <V> Slot<V> newInstance(V value) {
        List<V> values = new ArrayList<>(1);
        values.add(value);
        Slot<V> slot = new Slot<>(values);
        slot.setExpression(lc.a.e(value.toString()));
        return slot;
    }

    public lc.a<String> getExpression() {
        return this.expression;
    }

    public lc.a<Integer> getHits() {
        return this.hits;
    }

    public lc.a<ValueRelation> getRelation() {
        return this.relation;
    }

    public lc.a<List<Resolution>> getResolution() {
        return this.resolution;
    }

    public lc.a<List<Double>> getScores() {
        return this.scores;
    }

    public List<V> getValues() {
        return this.values;
    }

    public Slot<V> resolution(Resolution[] resolutions) {
        // Arrays.asList wraps the array. Later writes to the array show through, and the list
        // cannot change size.
        this.resolution = lc.a.d(Arrays.asList(resolutions));
        return this;
    }

    /**
     * Gives the first score only. Returns lc.a.e(null) when scores.c() is false or the list is
     * empty.
     */
    public lc.a<Double> score() {
        return lc.a.e(this.scores.c() && !this.scores.b().isEmpty() ? this.scores.b().get(0) : null);
    }

    public void setExpression(lc.a<String> expression) {
        this.expression = expression;
    }

    public void setHits(lc.a<Integer> hits) {
        this.hits = hits;
    }

    public void setRelation(lc.a<ValueRelation> relation) {
        this.relation = relation;
    }

    public void setResolution(lc.a<List<Resolution>> resolution) {
        this.resolution = resolution;
    }

    public void setScores(lc.a<List<Double>> scores) {
        this.scores = scores;
    }

    /**
     * Gives the first value only. An empty values list throws IndexOutOfBoundsException.
     */
    public V value() {
        return this.values.get(0);
    }

    public Slot(List<V> values) {
        this.values = values;
    }
}
