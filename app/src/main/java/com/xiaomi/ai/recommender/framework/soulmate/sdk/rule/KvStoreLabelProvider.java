/*
 * Serves rule variables from a local key-value store. Names under the LAST_CREATE_TIME. prefix are
 * treated as numbers and every other name as a string.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.rule;

import com.xiaomi.ai.recommender.framework.rules.evaluation.EvaluationException;
import com.xiaomi.ai.recommender.framework.rules.execution.ExecutionContext;
import com.xiaomi.ai.recommender.framework.rules.semantic.Literal;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LabelProvider;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;

import static com.xiaomi.ai.recommender.framework.rules.utils.Utils.NULL_VALUE;
import static com.xiaomi.ai.recommender.framework.rules.utils.Utils.d;
import static com.xiaomi.ai.recommender.framework.rules.utils.Utils.s;

public class KvStoreLabelProvider extends LabelProvider {

    private LocalKvStore kvStore;

    private static final String LAST_CREATE_TIME_PREFIX = "LAST_CREATE_TIME.";

    public KvStoreLabelProvider(LocalKvStore kvStore) {
        this.kvStore = kvStore;
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public boolean canProvide(String name) {
        // Names with the prefix are claimed even when absent from the store, so a creation time
        // that was never recorded reads as 0.
        return kvStore.exist(name) || name.startsWith(LAST_CREATE_TIME_PREFIX);
    }

    @Override
    public Literal provide(String name, ExecutionContext executionContext)
            throws EvaluationException {

        String value = kvStore.get(name);
        if (value == null) {
            if (name.startsWith(LAST_CREATE_TIME_PREFIX)) return d(0d);
            return NULL_VALUE;
        }

        // Stored times are parsed as doubles, so a stored "12345" gives 12345.0. A value that is
        // not a number makes parseDouble throw NumberFormatException.
        if (name.startsWith(LAST_CREATE_TIME_PREFIX)) return d(Double.parseDouble(value));
        return s(value);
    }
}
