package app.check;

import app.feature2.CtaUtils;

import androidx.annotation.NonNull;

import app.callback.DataCallback;
import com.xiaomi.aireco.util.callback.entity.ErrorResult;
import app.util.Logger;

/**
 * Status comes from CtaUtils.queryFeatureEnabled through a callback instead of a direct read.
 */
public class MiAccountCheck extends CheckChain {

    @Override
    protected void initStatus() {
        Logger.info("MiAccountCheck", "initStatus");
        // status keeps its default false until this query succeeds. An error leaves it false, so a
        // later true result counts as a change.
        CtaUtils.getInstance().queryFeatureEnabled(new DataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean currentMiAccountStatus) {
                Logger.info("MiAccountCheck",
                        "initStatus checkMiAccountLoginState success currCheckStatus = "
                                + currentMiAccountStatus);
                // Unboxing means a null result would throw NullPointerException.
                status = currentMiAccountStatus;
            }

            @Override
            public void onError(@NonNull ErrorResult errorInfo) {
                Logger.error("MiAccountCheck",
                        "initStatus checkMiAccountLoginState error errMsg = "
                                + errorInfo.getDebugMsg());
            }
        });
    }

    @Override
    public void checkStatus(@NonNull DataCallback<Boolean> callback, boolean runCondition) {
        // The chain continues only inside the query callback. Later links and the final callback
        // run whenever, and on whatever thread, the query answers.
        CtaUtils.getInstance().queryFeatureEnabled(new DataCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean currentMiAccountStatus) {
                Logger.info("MiAccountCheck",
                        "process checkMiAccountLoginState success currCheckStatus = "
                                + currentMiAccountStatus);
                // Comparing with the boolean status unboxes the result, so it must be non-null.
                if (status == currentMiAccountStatus) {
                    Logger.info("MiAccountCheck",
                            "process checkStatus not changed and processNext isRun = " + runCondition);
                    processNext(callback, runCondition);
                } else {
                    Logger.info("MiAccountCheck", "process checkStatus is changed");
                    status = currentMiAccountStatus;
                    if (status) {
                        Logger.info("MiAccountCheck",
                                "process checkStatus = true, isRun = " + runCondition);
                        if (runCondition) {
                            callback.onSuccess(true);
                        }
                        processNext(callback, false);
                    } else {
                        Logger.info("MiAccountCheck",
                                "process checkStatus = false, isRun = " + runCondition);
                        processNext(callback, runCondition);
                    }
                }
            }

            @Override
            public void onError(@NonNull ErrorResult errorInfo) {
                Logger.error("MiAccountCheck",
                        "process checkMiAccountLoginState error errMsg = " + errorInfo.getDebugMsg());
                // A failed query leaves status unchanged and forwards runCondition, so later links
                // can still report.
                processNext(callback, runCondition);
            }
        });
    }
}
