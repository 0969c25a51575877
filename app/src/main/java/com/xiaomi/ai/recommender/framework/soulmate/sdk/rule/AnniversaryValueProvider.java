/*
 * Answers rule variables under the native.anniversary. prefix from the anniversary items in the
 * native request parameters. Each known variable name picks a filter over the items by type, by
 * whether the relationship equals one fixed string, and by days away. The matching items are then
 * serialized to JSON and returned as a string literal. Unknown names, a missing parameter object
 * or an empty anniversary list all yield NULL_VALUE.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.rule;

import com.xiaomi.ai.recommender.framework.rules.evaluation.EvaluationException;
import com.xiaomi.ai.recommender.framework.rules.execution.ExecutionContext;
import com.xiaomi.ai.recommender.framework.rules.semantic.Literal;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.AnniversaryItem;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LabelProvider;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils;

import java.util.List;
import java.util.stream.Collectors;

import static com.xiaomi.ai.recommender.framework.rules.utils.Utils.NULL_VALUE;
import static com.xiaomi.ai.recommender.framework.rules.utils.Utils.s;

public class AnniversaryValueProvider extends LabelProvider {

    private NativeRequestParam nativeRequestParam;

    private long timestamp;

    private static String prefix = "native.anniversary.";

    public AnniversaryValueProvider(NativeRequestParam nativeRequestParam, long timestamp) {
        this.nativeRequestParam = nativeRequestParam;
        if (timestamp > 0) this.timestamp = timestamp;
        else this.timestamp = System.currentTimeMillis();
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public boolean canProvide(String name) {
        // Claims every name with the prefix, even unknown suffixes, which provide then answers
        // with NULL_VALUE.
        return name.startsWith(prefix);
    }

    @Override
    public Literal provide(String name, ExecutionContext executionContext)
            throws EvaluationException {

        if (nativeRequestParam == null) return NULL_VALUE;
        String val = null;
        // With no anniversary items every variable stays null and becomes NULL_VALUE,
        // anniversary_exist included, so that flag is either the string true or NULL_VALUE and
        // never false.
        if (name.contains(prefix) && nativeRequestParam.getAnniversaryDataCount() > 0) {
            List<AnniversaryItem> anniversaryItems = nativeRequestParam.getAnniversaryDataList();
            if (name.equals(prefix + "birthday_today")) {
                // The filtered list is serialized even when it is empty, because no emptiness
                // check is made before returning it.
                List<AnniversaryItem> items = anniversaryItems.stream().filter(x -> x.getAnniversaryType().equals("BIRTHDAY") && x.getRelationship().equals("本人") && x.getDaysAway() == 0).collect(Collectors.toList());
                val = ProtoUtils.toFullNormalJson(items);
            } else if (name.equals(prefix + "other_birthday_today")) {
                List<AnniversaryItem> items = anniversaryItems.stream().filter(x -> x.getAnniversaryType().equals("BIRTHDAY") && !x.getRelationship().equals("本人") && x.getDaysAway() == 0).collect(Collectors.toList());
                val = ProtoUtils.toFullNormalJson(items);
            } else if (name.equals(prefix + "other_birthday_countdown")) {
                // Countdowns match only items exactly 3 or 7 days away. A BIRTHDAY item of another
                // relationship 7 days away matches, while one 5 days away matches no variable
                // here.
                List<AnniversaryItem> items = anniversaryItems.stream().filter(x -> x.getAnniversaryType().equals("BIRTHDAY") && !x.getRelationship().equals("本人") && (x.getDaysAway() == 3 || x.getDaysAway() == 7)).collect(Collectors.toList());
                val = ProtoUtils.toFullNormalJson(items);
            } else if (name.equals(prefix + "custom_anniversary_countdown")) {
                // Custom days are not filtered by relationship, unlike the birthday variables.
                List<AnniversaryItem> items = anniversaryItems.stream().filter(x -> x.getAnniversaryType().equals("CUSTOMDAY") && (x.getDaysAway() == 3 || x.getDaysAway() == 7)).collect(Collectors.toList());
                val = ProtoUtils.toFullNormalJson(items);
            } else if (name.equals(prefix + "custom_anniversary_today")) {
                List<AnniversaryItem> items = anniversaryItems.stream().filter(x -> x.getAnniversaryType().equals("CUSTOMDAY") && x.getDaysAway() == 0).collect(Collectors.toList());
                val = ProtoUtils.toFullNormalJson(items);
            } else if (name.equals(prefix + "anniversary_exist")) {
                val = "true";
            }
        }
        if (val == null) return NULL_VALUE;
        return s(val);
    }
}
