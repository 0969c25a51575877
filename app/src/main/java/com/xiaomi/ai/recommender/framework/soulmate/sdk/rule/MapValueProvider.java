/*
 * Exposes map entries to rules under an optional name prefix and strips that prefix to find the
 * map key.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.rule;

import com.xiaomi.ai.recommender.framework.rules.evaluation.EvaluationException;
import com.xiaomi.ai.recommender.framework.rules.execution.ExecutionContext;
import com.xiaomi.ai.recommender.framework.rules.semantic.Literal;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LabelProvider;

import java.util.HashMap;
import java.util.Map;

import static com.xiaomi.ai.recommender.framework.rules.utils.Utils.NULL_VALUE;
import static com.xiaomi.ai.recommender.framework.rules.utils.Utils.b;
import static com.xiaomi.ai.recommender.framework.rules.utils.Utils.d;
import static com.xiaomi.ai.recommender.framework.rules.utils.Utils.s;

public class MapValueProvider extends LabelProvider {

    private Map map;

    private String prefix;

    public MapValueProvider(String prefix, Map map) {
        if (map == null) this.map = new HashMap<>();
        else this.map = map;
        this.prefix = prefix;
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public boolean canProvide(String name) {
        // With an empty prefix the name is the key itself. Otherwise prefix user. and name
        // user.age look up the key age, and names without the prefix are refused.
        if (prefix.isEmpty()) return map.containsKey(name);
        if (name.startsWith(prefix)) {
            return map.containsKey(name.substring(name.indexOf(prefix) + prefix.length()));
        }
        return false;
    }

    @Override
    public Literal provide(String name, ExecutionContext executionContext)
            throws EvaluationException {

        // Applies the same stripping as canProvide, so provide expects a name that passed
        // canProvide. For such names indexOf finds the prefix at position 0.
        String realName = prefix.isEmpty() ? name : name.substring(name.indexOf(prefix) + prefix.length());
        Object object = map.get(realName);
        if (object == null) return NULL_VALUE;
        if (object instanceof Boolean) return b((Boolean) object);
        if (object instanceof Number) return d(((Number) object).doubleValue());
        // Unlike SimpleMapValueProvider, lists and arrays are not expanded here but sent as their
        // toString text.
        return s(object.toString());
    }
}
