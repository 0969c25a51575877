/*
 * Serves rule labels straight from a LocalKvStore: a label can be provided when the store reports
 * its key exists, and providing reads the stored string and wraps it as a string literal. Nothing
 * is cached, so each call sees the store's current contents.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.rule;

import com.xiaomi.ai.recommender.framework.rules.evaluation.EvaluationException;
import com.xiaomi.ai.recommender.framework.rules.execution.ExecutionContext;
import com.xiaomi.ai.recommender.framework.rules.semantic.Literal;
import com.xiaomi.ai.recommender.framework.rules.utils.Utils;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LabelProvider;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;

public class MockLabelValueProvider extends LabelProvider {
    private LocalKvStore kvStore;

    public MockLabelValueProvider(LocalKvStore kvStore) {
        this.kvStore = kvStore;
    }

    @Override
    public String getName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public boolean canProvide(String label) {
        return kvStore.exist(label);
    }

    @Override
    public Literal provide(String name, ExecutionContext context) throws EvaluationException {
        String value = kvStore.get(name);
        // A key that passed canProvide may still read back as null, which yields the null literal
        // rather than a string literal.
        if (value == null) {
            return Utils.NULL_VALUE;
        } else {
            return Utils.s(value);
        }
    }
}
