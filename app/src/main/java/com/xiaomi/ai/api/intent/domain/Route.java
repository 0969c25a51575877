/*
 * Route is a plain value holder with an index, a feature string and a list of preference strings.
 * Each is kept in Optional and stays empty until its setter runs. It implements DomainType but has
 * no read or write of its own. Each setter returns this, so calls can be chained.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;

import java.util.List;

import com.xiaomi.common.Optional;

/**
 * 线路
 */

public class Route implements DomainType {
    private Optional<Integer> index = Optional.empty();
    private Optional<String> feature = Optional.empty();
    private Optional<List<String>> prefer = Optional.empty();
    public  Optional<String> getFeature() {
        return feature;
    }
    public  Optional<Integer> getIndex() {
        return index;
    }
    public  Optional<List<String>> getPrefer() {
        return prefer;
    }
    public  Route setFeature(final String feature) {
        this.feature = Optional.of(feature);
        return this;
    }
    public  Route setIndex(final int index) {
        this.index = Optional.of(index);
        return this;
    }

    
    public  Route setPrefer(final List<String> prefer) {
        this.prefer = Optional.of(prefer);
        return this;
    }
}
