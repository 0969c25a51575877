/*
 * Supplies one fixed value for exactly one rule variable name given at construction.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.rule;

import com.xiaomi.ai.recommender.framework.rules.evaluation.EvaluationException;
import com.xiaomi.ai.recommender.framework.rules.execution.ExecutionContext;
import com.xiaomi.ai.recommender.framework.rules.semantic.Literal;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LabelProvider;

import static com.xiaomi.ai.recommender.framework.rules.utils.Utils.NULL_VALUE;
import static com.xiaomi.ai.recommender.framework.rules.utils.Utils.b;
import static com.xiaomi.ai.recommender.framework.rules.utils.Utils.d;
import static com.xiaomi.ai.recommender.framework.rules.utils.Utils.s;

public class LiteralValueProvider extends LabelProvider {

    private String name;
    private Object value;

    public LiteralValueProvider(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public boolean canProvide(String name) {
        // Only an exact, case-sensitive match is claimed, and provide does not check the name
        // again.
        return name.equals(this.name);
    }

    @Override
    public Literal provide(String name, ExecutionContext executionContext)
            throws EvaluationException {
        if (value == null) return NULL_VALUE;
        // Booleans keep their type and any number becomes a double, so Integer 5 gives 5.0. Any
        // other object, lists included, is sent as its toString text.
        if (value instanceof Boolean) return b((Boolean) value);
        if (value instanceof Number) return d(((Number) value).doubleValue());
        return s(value.toString());
    }
}
