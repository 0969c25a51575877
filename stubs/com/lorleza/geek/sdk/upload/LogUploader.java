/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
package com.lorleza.geek.sdk.upload;

import android.text.TextUtils;

import com.lorleza.geek.sdk.BaseGeekCallback;
import com.lorleza.geek.sdk.BaseMelroTra;
import com.lorleza.geek.sdk.request.RequestManager;
import com.lorleza.geek.sdk.request.RequestSender;
import com.lorleza.geek.sdk.util.AppLogger;
import com.lorleza.geek.sdk.util.SdkLogger;

import org.json.JSONObject;

/**
 * Stand-in for the geek SDK's log upload, which the tree does not hold. uploadNow sends the
 * buffered log lines, with the host's log info, to the log server given by the init parameter
 * logUrl and reports event 110: 1 on success, 2 on failure, 100002 while one is running, 100003
 * when there is nothing to send, 100005 without a log server. checkUpload writes the buffered lines
 * to the log files while file logging is on.
 */
public final class LogUploader {
    private static final LogUploader INSTANCE = new LogUploader();

    private volatile boolean uploading;

    public static LogUploader getInstance() {
        return INSTANCE;
    }

    public static void checkUpload() {
        if (LogConfig.getInstance().fileLogEnabled) {
            SdkLogger.flush();
            AppLogger.flush();
        }
    }

    public void uploadNow() {
        final GeekCore core = GeekCore.getInstance();
        final int event = BaseGeekCallback.EVENT_SDK_UPLOAD_LOG;
        if (uploading) {
            core.notifyResult(false, event, BaseGeekCallback.UPLOAD_LOG_RESULT_OPERATING);
            return;
        }
        String url = core.params.optString(BaseMelroTra.INIT_PARAM_LOG_URL);
        if (TextUtils.isEmpty(url)) {
            core.notifyResult(false, event, BaseGeekCallback.UPLOAD_LOG_RESULT_FILE_PATCH_NULL);
            return;
        }
        String log = (SdkLogger.takeBuffer() + "\n" + AppLogger.takeBuffer()).trim();
        if (log.isEmpty()) {
            core.notifyResult(false, event, BaseGeekCallback.UPLOAD_LOG_RESULT_LOG_EMPTY);
            return;
        }
        uploading = true;
        try {
            JSONObject request = new JSONObject().put("log", log).put("info", core.logInfo);
            RequestManager.post(-1, url, request.toString(), new RequestSender.ResponseCallback() {
                @Override
                public void onSuccess(String result) {
                    uploading = false;
                    core.notifyResult(true, event, BaseGeekCallback.UPLOAD_LOG_RESULT_SUCCESS);
                }

                @Override
                public void onFailure(Throwable throwable, int errorCode) {
                    uploading = false;
                    core.notifyResult(false, event, BaseGeekCallback.UPLOAD_LOG_RESULT_FAILED);
                }
            });
        } catch (Exception e) {
            uploading = false;
            core.notifyResult(false, event, BaseGeekCallback.UPLOAD_LOG_RESULT_EXCEPTION);
        }
    }
}
