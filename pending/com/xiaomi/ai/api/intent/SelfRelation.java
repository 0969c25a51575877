package com.xiaomi.ai.api.intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A single intent with an optional executor slot. relationFlatten returns only this object.
 */
public class SelfRelation extends IntentsWithRelation {
    private lc.a<Slot<IntentExecutor>> executor = lc.a.a();
    private Intention intent;

    public List<IntentExecutor> executors() {
        // When executor.c() is false, a fresh empty list is returned. Otherwise the slot's own
        // values list is returned.
        if (!this.executor.c()) {
            return new ArrayList<>(0);
        }
        return this.executor.b().getValues();
    }

    public List<Intention> intents() {
        List<Intention> intents = new ArrayList<>(1);
        // A null intent is still added, giving a one-element list that holds null.
        intents.add(this.intent);
        return intents;
    }

    public SelfRelation(Intention intent, lc.a<Slot<IntentExecutor>> executor) {
        this.intent = intent;
        this.executor = executor;
    }

    public lc.a<Slot<IntentExecutor>> getExecutor() {
        return this.executor;
    }

    public Intention getIntent() {
        return this.intent;
    }

    public List<SelfRelation> relationFlatten() {
        return Arrays.asList(new SelfRelation[]{this});
    }

    public void setExecutor(lc.a<Slot<IntentExecutor>> executor) {
        this.executor = executor;
    }

    /**
     * executor keeps its initialiser lc.a.a(). The other constructor replaces it with the
     * argument, even when that is null.
     */
    public SelfRelation(Intention intent) {
        this.intent = intent;
    }
}
