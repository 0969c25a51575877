/*
 * Turns the query parameters of a list of URIs into rule labels. It merges them into one map and
 * hands name checks and lookups to a MapValueProvider built with the given prefix.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.rule;

import com.xiaomi.ai.recommender.framework.rules.evaluation.EvaluationException;
import com.xiaomi.ai.recommender.framework.rules.execution.ExecutionContext;
import com.xiaomi.ai.recommender.framework.rules.semantic.Literal;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LabelProvider;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.UriUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UriValueProvider extends LabelProvider {

    private MapValueProvider mapValueProvider;

    /**
     * A null uriList fails in the loop, and an empty list gives an empty map.
     */
    public UriValueProvider(String prefix, List<String> uriList) {
        Map<String, String> queryMap = new HashMap<>();
        for (String uri : uriList) {
            // A parameter from a later URI overwrites the same name from an earlier one, so "?a=1"
            // followed by "?a=2" leaves a=2.
            queryMap.putAll(UriUtils.getQueryMap(uri));
        }
        mapValueProvider = new MapValueProvider(prefix, queryMap);
    }

    @Override
    public String getName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public boolean canProvide(String labelName) {
        return mapValueProvider.canProvide(labelName);
    }

    @Override
    public Literal provide(String labelName, ExecutionContext context) throws EvaluationException {
        return mapValueProvider.provide(labelName, context);
    }
}
