/*
 * Carries a slot's values together with an optional expression, hit count, relation, resolutions
 * and scores. The newInstance factories wrap one value in a one-element list and set expression
 * from value.toString(). The two-argument forms also attach resolutions. value() and score() read
 * the first element of values and scores.
 */
package com.xiaomi.ai.api.intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.xiaomi.common.Optional;

public class Slot<V> {
    private Optional<String> expression = Optional.empty();
    private Optional<Integer> hits = Optional.empty();
    private Optional<ValueRelation> relation = Optional.empty();
    private Optional<List<Resolution>> resolution = Optional.empty();
    private Optional<List<Double>> scores = Optional.empty();
    private List<V> values;

    public Slot() {
    }

    /**
     * Wraps the single Resolution in a new one-element list.
     */
    public static <V> Slot<V> newInstance(V value, Resolution resolution) {
        Slot<V> s = newInstance(value);
        List<Resolution> rsl = new ArrayList<>(1);
        rsl.add(resolution);
        s.setResolution(Optional.of(rsl));
        s.setExpression(Optional.ofNullable(value.toString()));
        return s;
    }

    /**
     * Stores the caller's list itself, with no copy, as the resolution.
     */
    public static <V> Slot<V> newInstance(V value, List<Resolution> resolutions) {
        Slot<V> s = newInstance(value);
        s.setResolution(Optional.of(resolutions));
        s.setExpression(Optional.ofNullable(value.toString()));
        return s;
    }

    public static <V> Slot<V> newInstance(V value) {
        List<V> values = new ArrayList<>(1);
        values.add(value);
        Slot<V> slot = new Slot<>(values);
        slot.setExpression(Optional.ofNullable(value.toString()));
        return slot;
    }

    public Optional<String> getExpression() {
        return this.expression;
    }

    public Optional<Integer> getHits() {
        return this.hits;
    }

    public Optional<ValueRelation> getRelation() {
        return this.relation;
    }

    public Optional<List<Resolution>> getResolution() {
        return this.resolution;
    }

    public Optional<List<Double>> getScores() {
        return this.scores;
    }

    public List<V> getValues() {
        return this.values;
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the array, so later writes to array elements
     * show up in the resolution.
     */
    public Slot<V> resolution(Resolution[] resolutions) {
        this.resolution = Optional.of(Arrays.asList(resolutions));
        return this;
    }

    /**
     * Yields the first score, or passes null to Optional.ofNullable when scores is empty or holds
     * an empty list.
     */
    public Optional<Double> score() {
        return Optional.ofNullable(this.scores.isPresent() && !this.scores.get().isEmpty() ? this.scores.get().get(0) : null);
    }

    public void setExpression(Optional<String> expression) {
        this.expression = expression;
    }

    public void setHits(Optional<Integer> hits) {
        this.hits = hits;
    }

    public void setRelation(Optional<ValueRelation> relation) {
        this.relation = relation;
    }

    public void setResolution(Optional<List<Resolution>> resolution) {
        this.resolution = resolution;
    }

    public void setScores(Optional<List<Double>> scores) {
        this.scores = scores;
    }

    /**
     * List.get(0) throws IndexOutOfBoundsException when values is empty.
     */
    public V value() {
        return this.values.get(0);
    }

    public Slot(List<V> values) {
        this.values = values;
    }
}
