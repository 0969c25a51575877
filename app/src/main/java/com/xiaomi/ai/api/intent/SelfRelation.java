/*
 * Pairs one Intention with an optional slot of executors; it is the single-intention case of
 * IntentsWithRelation.
 */
package com.xiaomi.ai.api.intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.xiaomi.common.Optional;

public class SelfRelation extends IntentsWithRelation {
    /**
     * Starts empty, but the two-argument constructor stores its argument as given, so a null
     * argument replaces the default.
     */
    private Optional<Slot<IntentExecutor>> executor = Optional.empty();
    private Intention intent;

    /**
     * When present, returns the slot's own value list; otherwise a new empty list.
     */
    public List<IntentExecutor> executors() {
        if (!this.executor.isPresent()) {
            return new ArrayList<>(0);
        }
        return this.executor.get().getValues();
    }

    /**
     * A new one-element list on each call, holding intent even if it is null.
     */
    public List<Intention> intents() {
        List<Intention> intents = new ArrayList<>(1);
        intents.add(this.intent);
        return intents;
    }

    public SelfRelation(Intention intent, Optional<Slot<IntentExecutor>> executor) {
        this.intent = intent;
        this.executor = executor;
    }

    public Optional<Slot<IntentExecutor>> getExecutor() {
        return this.executor;
    }

    public Intention getIntent() {
        return this.intent;
    }

    /**
     * Arrays.asList gives a fixed-size list holding only this object.
     */
    public List<SelfRelation> relationFlatten() {
        return Arrays.asList(new SelfRelation[]{this});
    }

    public void setExecutor(Optional<Slot<IntentExecutor>> executor) {
        this.executor = executor;
    }

    public SelfRelation(Intention intent) {
        this.intent = intent;
    }
}
