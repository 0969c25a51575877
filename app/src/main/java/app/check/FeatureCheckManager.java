package app.check;

import app.feature2.CtaUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callback.DataCallback;
import app.util.CollectionUtils;
import com.xiaomi.zalneza.util.ThreadUtil;
import com.xiaomi.aireco.util.callback.entity.ErrorResult;
import app.util.Logger;

import java.util.List;

public class FeatureCheckManager {

    @Nullable
    private CheckChain chain;

    /**
     * Score passed to reportFeature. Defaults to 100.
     */
    private int highScore = 100;

    /**
     * An empty list leaves any earlier chain in place. Checks are linked in list order, and that
     * order decides which link may report first.
     */
    public void buildChain(@NonNull List<CheckChain> chainList) {
        if (CollectionUtils.isEmpty(chainList)) {
            return;
        }
        CheckChain.Builder builder = new CheckChain.Builder();
        for (CheckChain check : chainList) {
            builder.append(check);
        }
        this.chain = builder.build();
    }

    /**
     * Runs the chain once with runCondition true. Only a true result leads to reportFeature,
     * posted through ThreadUtils.postWork rather than run inline.
     */
    public void checkFeature(@NonNull String featureKey) {
        if (chain == null) {
            Logger.info("FeatureCheckManager",
                    formatKey(featureKey) + "checkStatus none checkChainGroup is null");
            return;
        }
        chain.checkStatus(new DataCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean currentStatus) {
                Logger.info("FeatureCheckManager",
                        formatKey(featureKey) + "checkStatus success currCheckStatus = "
                                + currentStatus + ", highScore = " + highScore);
                if (!currentStatus) {
                    Logger.info("FeatureCheckManager",
                            formatKey(featureKey) + "checkStatus do nothing currCheckStatus = false");
                } else {
                    ThreadUtil.postOnWorkThread(() -> executeCheck(featureKey));
                }
            }

            private void executeCheck(String featureKey) {
                Logger.info("FeatureCheckManager",
                        formatKey(featureKey) + "checkStatus execute checkFeatureStatus");
                // highScore is read when the posted work runs, so a setHighScore before then is
                // what gets reported.
                CtaUtils.getInstance().reportFeature(featureKey, highScore);
            }

            // Errors are dropped, so a failing chain never reports the feature.
            @Override
            public void onError(@NonNull ErrorResult errorInfo) {
            }
        }, true);
    }

    @NonNull
    private String formatKey(@NonNull String featureKey) {
        return "featureKey[" + featureKey + "] ";
    }

    public void setHighScore(int highScore) {
        this.highScore = highScore;
    }
}
