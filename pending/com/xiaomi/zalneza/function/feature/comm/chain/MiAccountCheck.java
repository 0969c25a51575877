/*
 * A chain node that watches the account login state through a callback instead of a direct read.
 * The snapshot is filled in whenever the initial query answers. Each process call queries again
 * and continues the chain from inside that answer. A newly logged-in state can report true and
 * clears run for later nodes. A query error skips the comparison and continues the chain
 * unchanged.
 */
package com.xiaomi.zalneza.function.feature.comm.chain;

import com.xiaomi.zalneza.function.feature.comm.FeatureModelProvider;
import app.util.Logger;
import com.xiaomi.zalneza.util.callback.IGetDataCallback;
import com.xiaomi.aireco.util.callback.entity.ErrorResult;

public class MiAccountCheck extends AbsFeatureCheckChain {

    @Override
    protected void initStatus() {
        Logger.info("MiAccountCheck", "initStatus");
        // The snapshot is set only when this callback arrives. Until then, or if the query fails,
        // checkStatus keeps its default of false, so an early process call that sees a logged-in
        // state counts it as a change.
        FeatureModelProvider.getInstance().checkMiAccountLoginState(new IGetDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean currCheckStatus) {
                Logger.info("MiAccountCheck", "initStatus checkMiAccountLoginState success currCheckStatus = " + currCheckStatus);
                checkStatus = currCheckStatus;
            }

            @Override
            public void onError(ErrorResult errorResult) {
                // On failure the snapshot is left as it was.
                Logger.error("MiAccountCheck", "initStatus checkMiAccountLoginState error errMsg = " + errorResult.getDebugMsg());
            }
        });
    }

    @Override
    public void process(IGetDataCallback<Boolean> callback, boolean run) {
        // processNext is called only from inside these callbacks, so the rest of the chain, and
        // the final report, run wherever this callback is delivered.
        FeatureModelProvider.getInstance().checkMiAccountLoginState(new IGetDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean currCheckStatus) {
                Logger.info("MiAccountCheck", "process checkMiAccountLoginState success currCheckStatus = " + currCheckStatus);
                // currCheckStatus is unboxed for the comparison and the assignment below, so the
                // login query must answer with a non-null value.
                if (checkStatus == currCheckStatus) {
                    Logger.info("MiAccountCheck", "process checkStatus not changed and processNext isRun = " + run);
                    processNext(callback, run);
                } else {
                    Logger.info("MiAccountCheck", "process checkStatus is changed");
                    checkStatus = currCheckStatus;
                    // Newly logged in: the node reports once if run is set, then tells the
                    // remaining nodes not to report.
                    if (checkStatus) {
                        Logger.info("MiAccountCheck", "process checkStatus = true, isRun = " + run);
                        if (run) {
                            callback.onSuccess(true);
                        }
                        processNext(callback, false);
                    } else {
                        Logger.info("MiAccountCheck", "process checkStatus = false, isRun = " + run);
                        // A logout is recorded without being reported, and the run flag moves on
                        // unchanged.
                        processNext(callback, run);
                    }
                }
            }

            @Override
            public void onError(ErrorResult errorResult) {
                Logger.error("MiAccountCheck", "process checkMiAccountLoginState error errMsg = " + errorResult.getDebugMsg());
                // A failed query neither changes the snapshot nor reports anything. The pass
                // continues with the same run flag, so a later node may still report.
                processNext(callback, run);
            }
        });
    }
}
