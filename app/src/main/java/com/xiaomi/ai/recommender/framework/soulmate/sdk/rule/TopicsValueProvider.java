/*
 * Exposes topic message results from the server as rule labels. The constructor indexes each
 * ClientTopicInfo under "server.topic." plus its completeName, canProvide accepts any label with
 * that prefix, and provide looks the label up, returning the null literal when nothing matches.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.rule;

import com.xiaomi.ai.recommender.framework.rules.evaluation.EvaluationException;
import com.xiaomi.ai.recommender.framework.rules.execution.ExecutionContext;
import com.xiaomi.ai.recommender.framework.rules.semantic.Literal;
import com.xiaomi.ai.recommender.framework.rules.utils.Utils;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LabelProvider;
import com.xiaomi.ai.soulmate.common.model.ClientTopicInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;

public class TopicsValueProvider extends LabelProvider {

    private static  String prefix = "server.topic.";

    private Map<String, String> serverTopicMap = new HashMap<>();

    public TopicsValueProvider(List<ClientTopicInfo> clientTopicInfoList, long expiredTimeMs) {

        if (CollectionUtils.isNotEmpty(clientTopicInfoList)) {
            clientTopicInfoList.forEach(info -> {
                // When two entries share a completeName, the later one in the list replaces the
                // earlier one.
                serverTopicMap.put(prefix + info.completeName, info.getMessageResult());
            });
        }
    }

    @Override
    public String getName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public boolean canProvide(String labelName) {
        return  labelName.startsWith(prefix);
    }

    @Override
    public Literal provide(String labelName, ExecutionContext context) throws EvaluationException {

        // An empty or never-filled map means no label can resolve, so the lookup is skipped.
        if (MapUtils.isEmpty(serverTopicMap)) {
            return Utils.NULL_VALUE;
        }

        String msgResult = null;
        if (serverTopicMap.containsKey(labelName)) {
            msgResult = serverTopicMap.get(labelName);
        }
        // This covers both a missing key and a key stored with a null message result, so
        // canProvide can be true while the value is still null.
        if (msgResult == null) {

            return Utils.NULL_VALUE;
        }

        return Utils.s(msgResult);
    }
}
