/*
 * Holds six qualifiers for a location reference: a sign location, a distance, nearest and next
 * flags, an ordinal and a NearbyType direction. Getters hand back the Optional fields themselves,
 * and setters return this so calls can be chained.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;

import com.xiaomi.common.Optional;

/**
 * Optional qualifiers for a location reference. This class has no read or write of its own. Each
 * field starts as Optional.empty() and changes only through its setter, and none can be reset
 * afterwards.
 */
public class Nearby implements DomainType {

    private Optional<SignLocation> sign_location = Optional.empty();

    private Optional<Double> distance = Optional.empty();

    private Optional<Boolean> nearest = Optional.empty();

    private Optional<Boolean> is_next = Optional.empty();

    private Optional<Integer> ordinal = Optional.empty();

    private Optional<NearbyType> nearby_type = Optional.empty();

    public Nearby() { }

    public Optional<Double> getDistance() {
        return this.distance;
    }

    public Optional<NearbyType> getNearbyType() {
        return this.nearby_type;
    }

    public Optional<Integer> getOrdinal() {
        return this.ordinal;
    }

    public Optional<SignLocation> getSignLocation() {
        return this.sign_location;
    }

    /**
     * An unset flag reads as Optional.empty(), which is distinct from a present false.
     */
    public Optional<Boolean> isNearest() {
        return this.nearest;
    }

    public Optional<Boolean> isNext() {
        return this.is_next;
    }

    /**
     * The double is boxed before ofNullable, so the argument there is never null; the same holds
     * for setIsNext, setNearest and setOrdinal.
     */
    public Nearby setDistance(double distance) {
        this.distance = Optional.ofNullable(distance);
        return this;
    }

    public Nearby setIsNext(boolean is_next) {
        this.is_next = Optional.ofNullable(is_next);
        return this;
    }

    /**
     * Takes a reference that may be null, unlike the primitive setters; setSignLocation does the
     * same.
     */
    public Nearby setNearbyType(NearbyType nearby_type) {
        this.nearby_type = Optional.ofNullable(nearby_type);
        return this;
    }

    public Nearby setNearest(boolean nearest) {
        this.nearest = Optional.ofNullable(nearest);
        return this;
    }

    public Nearby setOrdinal(int ordinal) {
        this.ordinal = Optional.ofNullable(ordinal);
        return this;
    }

    public Nearby setSignLocation(SignLocation sign_location) {
        this.sign_location = Optional.ofNullable(sign_location);
        return this;
    }
}
