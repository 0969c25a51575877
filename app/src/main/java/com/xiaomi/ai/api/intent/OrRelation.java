/*
 * Groups several SelfRelation entries. executors and intents concatenate each entry's results in
 * list order, and relationFlatten returns the stored list.
 */
package com.xiaomi.ai.api.intent;

import java.util.ArrayList;
import java.util.List;

public class OrRelation extends IntentsWithRelation {
    private List<SelfRelation> selfRelations;

    /**
     * Entries with no executors add nothing; entries holding [a], [] and [b, c] give [a, b, c].
     */
    public List<IntentExecutor> executors() {
        List<IntentExecutor> executors = new ArrayList<>(0);
        for (SelfRelation r : this.selfRelations) {
            if (!r.executors().isEmpty()) {
                executors.addAll(r.executors());
            }
        }
        return executors;
    }

    public List<Intention> intents() {
        List<Intention> intents = new ArrayList<>();
        for (SelfRelation r : this.selfRelations) {
            intents.addAll(r.intents());
        }
        return intents;
    }

    public List<SelfRelation> getSelfRelations() {
        return this.selfRelations;
    }

    /**
     * Returns the very list the constructor received, as getSelfRelations does.
     */
    public List<SelfRelation> relationFlatten() {
        return this.selfRelations;
    }

    public OrRelation(List<SelfRelation> selfRelations) {
        this.selfRelations = selfRelations;
    }
}
