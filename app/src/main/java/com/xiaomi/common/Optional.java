package com.xiaomi.common;

import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * A value that may be absent. The data model's optional fields hold one of these, and the
 * Jackson module in com.xiaomi.ext writes and reads it as a reference type. An empty Optional
 * equals every other empty one, so the property writers can tell it from a set value.
 */
public final class Optional<T> {
    private static final Optional<?> EMPTY = new Optional<>(null);

    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        return (Optional<T>) EMPTY;
    }

    public static <T> Optional<T> absent() {
        return empty();
    }

    /**
     * Throws NullPointerException for a null value; ofNullable gives an empty Optional instead.
     */
    public static <T> Optional<T> of(T value) {
        return new Optional<>(Objects.requireNonNull(value));
    }

    public static <T> Optional<T> ofNullable(T value) {
        return value == null ? empty() : new Optional<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Optional && Objects.equals(value, ((Optional<?>) obj).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
