/*
 * Groups feature-level operations behind a lazily created singleton. It offers an asynchronous
 * check of whether a valid account is present, whose result arrives through a callback on the
 * background executor. It also offers a worker-thread report that marks a feature's permission
 * complete and sets a temporary high score. A third operation toggles a feature switch and sets a
 * score when enabling.
 */
package app.feature2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.zalneza.util.AccountUtil;
import com.xiaomi.aireco.utils.ContextUtil;
import app.zalneza.util.ScenarioFeatureUtils;
import app.callback.DataCallback;
import app.recommend3.HighScoreType;
import app.recommend3.PermissionCompletionUtil;
import app.recommend3.WidgetTempHighScoreUtil;
import com.xiaomi.aireco.util.callback.entity.ErrorResult;
import executor.BackgroundExecutor;
import app.util.Logger;

public class CtaUtils {
    private CtaUtils() {
    }

    /**
     * Holder idiom: the instance is created when getInstance first touches this nested class,
     * which the JVM initializes once.
     */
    private static class SingletonHolder {
        private static CtaUtils INSTANCE = new CtaUtils();
    }

    public static CtaUtils getInstance() {
        return CtaUtils.SingletonHolder.INSTANCE;
    }

    private static void queryEnabledState(DataCallback<Boolean> callback) {
        AccountUtil.isValidMiAccount(ContextUtil.getContext());
        try {
            boolean hasAccount = AccountUtil.isValidMiAccount(ContextUtil.getContext());
            if (callback != null) {
                callback.onSuccess(hasAccount);
            }
        } catch (Exception e) {
            if (callback != null) {
                String msg = TextUtils.isEmpty(e.getMessage()) ? "exception msg empty" : e.getMessage();
                callback.onError(new ErrorResult(msg));
            }

        }
    }

    /**
     * The callback may be null; the check still runs, but nothing is delivered.
     */
    public void queryFeatureEnabled(@Nullable DataCallback<Boolean> callback) {
        BackgroundExecutor.getInstance().getExecutor().execute(() -> {
            queryEnabledState(callback);
        });
    }

    @WorkerThread
    public void reportFeature(@NonNull String featureName, int score) {
        // Both the permission mark and the score are written before forceRefreshList is called.
        PermissionCompletionUtil.INSTANCE.markPermissionCompleted(featureName);
        WidgetTempHighScoreUtil.setTempHighScoreWithDefaultTime(HighScoreType.feature, featureName, score);
        ScenarioFeatureUtils.INSTANCE.forceRefreshList();
    }

    public void setFeatureEnable(@NonNull String featureKey, boolean enable, @NonNull String pageName, @Nullable Runnable callback) {
        Logger.info("FeatureModelProvider", "setFeatureEnable featureKey[" + featureKey + "], enable = " + enable + ", pageName = " + pageName);
        if (enable) {
            // Enabling assigns a fixed temporary high score of 75; disabling leaves any existing
            // score as it is.
            WidgetTempHighScoreUtil.setTempHighScoreWithDefaultTime(HighScoreType.feature, featureKey, 75);
        }
        ScenarioFeatureUtils.INSTANCE.updateFeatureSwitch(featureKey, enable, pageName, callback);
    }
}
