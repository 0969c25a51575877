package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;

import java.util.List;

import optional.Optional2;

/**
 * 线路
 */

public class Route implements DomainType {
    /**
     * This is a plain holder implementing DomainType, with no read or write. Its fields hold raw
     * values, not Slots, and each stays empty until its setter is called.
     */
    private Optional2<Integer> index = Optional2.empty();
    private Optional2<String> feature = Optional2.empty();
    private Optional2<List<String>> prefer = Optional2.empty();
    public  Optional2<String> getFeature() {
        return feature;
    }
    public  Optional2<Integer> getIndex() {
        return index;
    }
    public  Optional2<List<String>> getPrefer() {
        return prefer;
    }
    public  Route setFeature(final String feature) {
        this.feature = Optional2.of(feature);
        return this;
    }
    /**
     * The primitive int is boxed to Integer before it is wrapped.
     */
    public  Route setIndex(final int index) {
        this.index = Optional2.of(index);
        return this;
    }

    
    public  Route setPrefer(final List<String> prefer) {
        this.prefer = Optional2.of(prefer);
        return this;
    }
}
