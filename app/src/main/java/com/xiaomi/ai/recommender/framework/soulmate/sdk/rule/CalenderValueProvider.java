/*
 * Answers rule variables under the native.calendar. prefix from the today and tomorrow calendar
 * event lists in the native request parameters. Event lists are serialized to JSON, and the
 * new-event flags become the strings true or false. The reminder variables pass today's events and
 * the stored timestamp to CalendarUtils and serialize what it returns. Every branch requires its
 * list to be non-empty, and otherwise, or for an unknown name, the result is NULL_VALUE.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.rule;

import com.xiaomi.ai.recommender.framework.rules.evaluation.EvaluationException;
import com.xiaomi.ai.recommender.framework.rules.execution.ExecutionContext;
import com.xiaomi.ai.recommender.framework.rules.semantic.Literal;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.CalendarItem;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LabelProvider;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.CalendarUtils;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;

import static com.xiaomi.ai.recommender.framework.rules.utils.Utils.NULL_VALUE;
import static com.xiaomi.ai.recommender.framework.rules.utils.Utils.s;

public class CalenderValueProvider extends LabelProvider {

    private NativeRequestParam nativeRequestParam;

    private long timestamp;

    private static String prefix = "native.calendar.";

    public CalenderValueProvider(NativeRequestParam clientTriggerRequest, long timestamp) {
        this.nativeRequestParam = clientTriggerRequest;
        // A non-positive timestamp falls back to the construction time. Either way the value is
        // fixed for this provider, so reminders are computed against that moment rather than the
        // moment of evaluation.
        if (timestamp > 0) this.timestamp = timestamp;
        else this.timestamp = System.currentTimeMillis();
    }


    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public boolean canProvide(String name) {
        // Any prefixed name is claimed, and unmatched suffixes come back as NULL_VALUE from
        // provide.
        return name.startsWith(prefix);
    }

    @Override
    public Literal provide(String name, ExecutionContext executionContext)
            throws EvaluationException {

        if (nativeRequestParam == null) return NULL_VALUE;
        String val = null;
        if (name.equals(prefix + "today") && nativeRequestParam.getTodayCalendarEventsCount() > 0) {
            val = ProtoUtils.toFullNormalJson(nativeRequestParam.getTodayCalendarEventsList());
        } else if (name.equals(prefix + "todayHasNewAddEvent") && nativeRequestParam.getTodayCalendarEventsCount() > 0) {
            // The flag is a string literal, not a boolean, and is only produced when today has at
            // least one event. With no events the result is NULL_VALUE rather than false.
            if (!nativeRequestParam.getTodayCalendarEventsList().stream().anyMatch(CalendarItem::getIsNewAddEvent)) val = "false";
            else val = "true";
        } else if (name.equals(prefix + "tomorrow") && nativeRequestParam.getTomorrowCalendarEventsCount() > 0) {
            val = ProtoUtils.toFullNormalJson(nativeRequestParam.getTomorrowCalendarEventsList());
        } else if (name.equals(prefix + "tomorrowHasNewAddEvent") && nativeRequestParam.getTomorrowCalendarEventsCount() > 0) {
            if (!nativeRequestParam.getTomorrowCalendarEventsList().stream().anyMatch(CalendarItem::getIsNewAddEvent)) val = "false";
            else val = "true";
        } else if (name.equals(prefix + "start_reminder") && nativeRequestParam.getTodayCalendarEventsCount() > 0) {
            List<CalendarItem> calendars = CalendarUtils.startReminder(nativeRequestParam.getTodayCalendarEventsList(), timestamp);
            // An empty reminder result becomes NULL_VALUE rather than an empty JSON list, unlike
            // the today and tomorrow variables.
            if (CollectionUtils.isNotEmpty(calendars)) {
                val = ProtoUtils.toFullNormalJson(calendars);
            }
        } else if (name.equals(prefix + "end_reminder") && nativeRequestParam.getTodayCalendarEventsCount() > 0) {
            List<CalendarItem> calendars = CalendarUtils.endReminder(nativeRequestParam.getTodayCalendarEventsList(), timestamp);
            if (CollectionUtils.isNotEmpty(calendars)) {
                val = ProtoUtils.toFullNormalJson(calendars);
            }
        }
        if (val == null) return NULL_VALUE;
        return s(val);
    }
}
