/*
 * Writes a batch of labels into a LocalKvStore through one process-wide instance. Each entry that
 * passes the checks becomes one kvStore.set call, with its name as the key and its value as the
 * value. The nested holder class is initialized on the first getInstance call, and the JVM's class
 * initialization creates that instance only once.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.label;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.IntentionLogUtils;

import app.util.CollectionUtils;

import java.util.List;

public class LabelInfoStore {

    private static final String TAG = "LabelInfoStore";

    private LabelInfoStore() {
    }

    public static LabelInfoStore getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final LabelInfoStore INSTANCE = new LabelInfoStore();
    }

    public void storeLabels(@NonNull LocalKvStore kvStore, @NonNull List<LabelInfoData> infoDataList) {
        IntentionLogUtils.i(TAG, "storeLabels execute start");
        if (CollectionUtils.isEmpty(infoDataList)) {
            IntentionLogUtils.i(TAG, "infoDataList is empty");
            return;
        }
        for (LabelInfoData labelInfoData : infoDataList) {
            if (labelInfoData == null) {
                continue;
            }
            // Only status code 0 is stored. Any other code skips this entry alone, and the loop
            // goes on with the rest of the list.
            if (labelInfoData.getStatusCode() != 0) {
                IntentionLogUtils.e(TAG, "storeLabels failed, statusCode = " + labelInfoData.getStatusCode() + " is not valid");
                continue;
            }
            // Only the name is checked here, so an entry with a null or empty value is still
            // passed to set.
            if (TextUtils.isEmpty(labelInfoData.getLabelName())) {
                IntentionLogUtils.e(TAG, "storeLabels failed, labelInfoData(labelName or labelValue empty) = " + labelInfoData);
                continue;
            }

            kvStore.set(labelInfoData.getLabelName(), labelInfoData.getLabelValue(), 0L);
        }
        IntentionLogUtils.i(TAG, "storeLabels execute end");
    }

}
