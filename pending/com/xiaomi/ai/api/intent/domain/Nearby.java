package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;

import util.Optional2;

/**
 * Optional qualifiers for a location reference. This class has no read or write of its own. Each
 * field starts as Optional2.a() and changes only through its setter, and none can be reset
 * afterwards.
 */
public class Nearby implements DomainType {

    private Optional2<SignLocation> sign_location = Optional2.a();

    private Optional2<Double> distance = Optional2.a();

    private Optional2<Boolean> nearest = Optional2.a();

    private Optional2<Boolean> is_next = Optional2.a();

    private Optional2<Integer> ordinal = Optional2.a();

    private Optional2<NearbyType> nearby_type = Optional2.a();

    public Nearby() { }

    public Optional2<Double> getDistance() {
        return this.distance;
    }

    public Optional2<NearbyType> getNearbyType() {
        return this.nearby_type;
    }

    public Optional2<Integer> getOrdinal() {
        return this.ordinal;
    }

    public Optional2<SignLocation> getSignLocation() {
        return this.sign_location;
    }

    public Optional2<Boolean> isNearest() {
        return this.nearest;
    }

    public Optional2<Boolean> isNext() {
        return this.is_next;
    }

    /**
     * The setters take primitives, so each value is boxed before wrapping and null cannot be
     * passed.
     */
    public Nearby setDistance(double distance) {
        this.distance = Optional2.e(distance);
        return this;
    }

    public Nearby setIsNext(boolean is_next) {
        this.is_next = Optional2.e(is_next);
        return this;
    }

    public Nearby setNearbyType(NearbyType nearby_type) {
        this.nearby_type = Optional2.e(nearby_type);
        return this;
    }

    public Nearby setNearest(boolean nearest) {
        this.nearest = Optional2.e(nearest);
        return this;
    }

    public Nearby setOrdinal(int ordinal) {
        this.ordinal = Optional2.e(ordinal);
        return this;
    }

    public Nearby setSignLocation(SignLocation sign_location) {
        this.sign_location = Optional2.e(sign_location);
        return this;
    }
}
