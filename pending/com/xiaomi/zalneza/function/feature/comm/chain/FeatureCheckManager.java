/*
 * Holds one check chain, built from a list, and runs it with run set to true on each checkStatus
 * call. When a node reports a newly gained state, the manager queues
 * FeatureModelProvider.checkFeatureStatus on a worker thread, passing the feature key and the
 * current highScore. A false report from the chain's tail is ignored.
 */
package com.xiaomi.zalneza.function.feature.comm.chain;

import com.xiaomi.zalneza.function.feature.comm.FeatureModelProvider;
import app.util.Logger;
import app.util.CollectionUtils;
import com.xiaomi.zalneza.util.ThreadUtil;
import com.xiaomi.zalneza.util.callback.IGetDataCallback;
import com.xiaomi.aireco.util.callback.entity.ErrorResult;

import java.util.List;

public class FeatureCheckManager {
    private AbsFeatureCheckChain checkChainGroup;
    /**
     * The default is 100. setTempHighScore replaces it for every later check, not just the next
     * one.
     */
    private int highScore = 100;

    public void setTempHighScore(int tempScore) {
        this.highScore = tempScore;
    }

    /**
     * A null or empty list returns early and keeps any chain that was built before.
     */
    public void addCheckChains(List<AbsFeatureCheckChain> checkChains) {
        if (CollectionUtils.isEmpty(checkChains)) {
            return;
        }
        AbsFeatureCheckChain.Builder builder = new AbsFeatureCheckChain.Builder();
        for (AbsFeatureCheckChain checkChain : checkChains) {
            builder.addCheckChain(checkChain);
        }
        // Replaces any earlier chain. The nodes in the list are now linked to each other through
        // next.
        checkChainGroup = builder.build();
    }

    public void checkStatus(final String featureKey) {
        if (checkChainGroup == null) {
            Logger.info("FeatureCheckManager", "featureKey[" + featureKey + "] checkStatus none checkChainGroup is null");
            return;
        }
        // Passing true lets only the first node that sees a newly gained state report. Every node
        // after it runs with false.
        checkChainGroup.process(new IGetDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean currCheckStatus) {
                Logger.info("FeatureCheckManager", "featureKey[" + featureKey + "] checkStatus success currCheckStatus = " + currCheckStatus
                        + ", highScore = " + highScore);
                // The chain's tail always reports false at the end of a pass, so returning here
                // keeps that report from triggering the feature check.
                if (!currCheckStatus) {
                    Logger.info("FeatureCheckManager", "featureKey[" + featureKey + "] checkStatus do nothing currCheckStatus = false");
                    return;
                }
                // The lambda reads highScore when it runs on the worker thread, not when it is
                // posted. A setTempHighScore call made in between is therefore picked up.
                ThreadUtil.postOnWorkThread(() -> {
                    Logger.info("FeatureCheckManager", "featureKey[" + featureKey + "] checkStatus execute checkFeatureStatus");
                    FeatureModelProvider.getInstance().checkFeatureStatus(featureKey, highScore);
                });
            }

            // Left empty. None of the chain nodes shown call onError; MiAccountCheck handles a
            // failure by continuing the chain instead.
            @Override
            public void onError(ErrorResult errorResult) {

            }
        }, true);
    }

}
