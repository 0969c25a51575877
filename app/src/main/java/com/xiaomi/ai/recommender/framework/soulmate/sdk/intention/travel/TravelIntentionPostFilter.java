/*
 * Decides whether a travel intention is delivered or dropped, based on its topic name: test
 * returns true to keep it and false to filter it out. Going-home topics are kept when the company
 * label in the key-value store has status IN, or when the intention's is_leave slot is "1".
 * Going-to-work topics use the same rule with the home label instead. Any other topic is always
 * kept. Each call reads the labels from the store through TravelCommon, and no result is kept
 * between calls.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.travel;

import androidx.annotation.NonNull;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.IntentionLogUtils;

import java.util.function.Predicate;

public class TravelIntentionPostFilter implements Predicate<IntentionInfo> {
    private static final String TAG = "TravelIntentionPostFilter";
    /**
     * The store is read on every test call, so a label change is seen on the next intention.
     */
    @NonNull
    private final LocalKvStore kvStore;

    public TravelIntentionPostFilter(@NonNull LocalKvStore kvStore) {
        this.kvStore = kvStore;
    }

    /**
     * Returns true only when a company label is stored and its status is IN. A missing label is
     * logged as an error and yields false, which leaves is_leave as the only way to keep the
     * intention.
     */
    private boolean needDriveHomeReminder() {
        FrequentLocationLabelManager.InCompanyLabel companyLabel = TravelCommon.getInCompanyLabelData(kvStore);
        if (companyLabel == null) {
            IntentionLogUtils.e(TAG, "needDriveHomeReminder: companyLabel is null");
            return false;
        }

        return FrequentLocationLabelManager.InOutStatus.IN == companyLabel.status;
    }

    /**
     * Mirrors needDriveHomeReminder for the home label: it is true only when a home label exists
     * with status IN.
     */
    private boolean needDriveNorviTec() {
        FrequentLocationLabelManager.AtHomeLabel atHomeLabel = TravelCommon.getAtHomeLabelData(kvStore);
        if (atHomeLabel == null) {
            IntentionLogUtils.e(TAG, "needDriveNorviTec: atHomeLabel is null");
            return false;
        }
        return FrequentLocationLabelManager.InOutStatus.IN == atHomeLabel.status;
    }

    /**
     * The intention is kept when the home label is IN or is_leave is exactly "1". For example,
     * with no home label and is_leave "1", needDriveNorviTec is false, so the result is true. With
     * is_leave "0", "true" or an absent slot, only the home label decides.
     */
    private boolean needGoToNorviTec(@NonNull IntentionInfo intentionInfo) {
        boolean needDriveNorviTec = needDriveNorviTec();
        // An absent slot gives null here, and the constant-first equals below treats null as not
        // "1".
        String isLeave = intentionInfo.getSlots().get("is_leave");
        IntentionLogUtils.i(TAG, "needGoToNorviTec needDriveNorviTec=" + needDriveNorviTec + ", isLeave=" + isLeave);
        return needDriveNorviTec || "1".equals(isLeave);
    }

    @Override
    public boolean test(@NonNull IntentionInfo intentionInfo) {
        String topicName = intentionInfo.getTopicName();
        // The topic name must be non-null, because a switch on a null String throws
        // NullPointerException.
        switch (topicName) {
            // return true即不过滤，return false即过滤掉不下发
            case "travel.commute.after_work_by_public_transport_reminder":
            // Both going-home topics share the company-label rule.
            case "travel.commute.drive_home_before_boarding_reminder_rc04":
                boolean needDriveHomeReminder = needDriveHomeReminder();
                String isLeave = intentionInfo.getSlots().get("is_leave");
                IntentionLogUtils.i(TAG, "needDriveHomeReminder=" + needDriveHomeReminder + ", isLeave=" + isLeave);
                // This is the same rule as needGoToNorviTec, but it checks the company label
                // instead of the home label.
                boolean needAfterNorviTec = needDriveHomeReminder || "1".equals(isLeave);
                if (!needAfterNorviTec) {
                    IntentionLogUtils.e(TAG, "PostFilter needAfterNorviTec=false, topicName=" + topicName + " is filtered");
                }
                return needAfterNorviTec;
            // Going-to-work by car uses the home-label rule.
            case "travel.commute.drive_work_before_boarding_reminder_rc04":
                boolean needGoToNorviTec = needGoToNorviTec(intentionInfo);
                TravelCommon.getInCompanyLabelData(kvStore);
                if (!needGoToNorviTec) {
                    IntentionLogUtils.e(TAG, "PostFilter needGoToNorviTec=false, topicName=" + topicName + " is filtered");
                }
                return needGoToNorviTec;
            // These three public-transport topics use the same home-label rule as the driving
            // case.
            case "travel.commute.go_to_work_by_public_transport_reminder":
            case "travel.commute.go_to_work_by_public_transport_with_traffic_jam_reminder":
            case "travel.commute.go_to_work_by_public_transport_with_abnormal_weather_reminder":
                needGoToNorviTec = needGoToNorviTec(intentionInfo);
                if (!needGoToNorviTec) {
                    IntentionLogUtils.e(TAG, "PostFilter needGoToNorviTec=false, topicName=" + topicName + " is filtered");
                }
                return needGoToNorviTec;
            // Topics not listed here pass through unfiltered.
            default:
                return true;
        }
    }
}
