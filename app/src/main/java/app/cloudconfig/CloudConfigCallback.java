/*
 * Turns download-task events into results for an optional string callback. Progress is only
 * logged, a reported status change becomes an error, and a ready record is checked step by step:
 * the local path must be non-empty and exist, and the file text must be non-empty and JSON. The
 * first failing check sends one onError and stops. Content that passes is stored in the key-value
 * store and then delivered through onSuccess.
 */
package app.cloudconfig;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.zalneza.utils.FileUtils;
import app.callback.DataCallback;
import app.callback2.TaskEventListener;
import configmodel.ConfigTask;
import com.xiaomi.aireco.util.callback.entity.ErrorResult;
import app.util.JsonHelper;
import app.util.KvUtils;

import app.util.Logger;

public class CloudConfigCallback extends TaskEventListener {

    /**
     * May be null; every notification below is guarded, so the listener still logs and stores
     * content when no callback is given.
     */
    @Nullable
    private final DataCallback<String> callback;

    public CloudConfigCallback(@Nullable DataCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onTimeRange(long current, long total) {
        Logger.info("CloudConfigByNameCallback", "onProgress curLen=" + current + ", total=" + total);
    }

    @Override
    public void onStatusChanged(int errorCode, @NonNull String errorMsg) {
        Logger.error("CloudConfigByNameCallback", "onFailed errorCode=" + errorCode + ", errorMsg=" + errorMsg);
        // Code and message are folded into a single text; for example, 404 and "Not Found" give
        // "errorCode=404, errorMsg=Not Found".
        if (callback != null) {
            callback.onError(new ErrorResult("errorCode=" + errorCode + ", errorMsg=" + errorMsg));
        }
    }

    @Override
    public void onRecordReady(@NonNull ConfigTask task) {
        String cloudConfigLocalPath = task.getLocalPath();
        Logger.info("CloudConfigByNameCallback", "onSuccess cloudConfigLocalPath=" + cloudConfigLocalPath);
        if (TextUtils.isEmpty(cloudConfigLocalPath)) {
            Logger.error("CloudConfigByNameCallback", "onSuccess cloudConfigLocalPath is empty");
            if (callback != null) {
                callback.onError(new ErrorResult("cloudConfigLocalPath is empty"));
            }
            return;
        }

        if (!FileUtils.exists(cloudConfigLocalPath)) {
            Logger.error("CloudConfigByNameCallback", "onSuccess cloudConfigLocalPath is not exists");
            if (callback != null) {
                callback.onError(new ErrorResult("cloudConfigLocalPath is not exists"));
            }
            return;
        }

        // Reached only once the path is non-empty and exists; a file with no text is rejected just
        // below.
        String cloudConfigContent = FileUtils.readFile(cloudConfigLocalPath);
        if (TextUtils.isEmpty(cloudConfigContent)) {
            Logger.error("CloudConfigByNameCallback", "onSuccess cloudConfigContent is empty");
            if (callback != null) {
                callback.onError(new ErrorResult("cloudConfigContent is empty"));
            }
            return;
        }

        Logger.info("CloudConfigByNameCallback", "onSuccess cloudConfigContent: \n" + cloudConfigContent);

        boolean isJsonFormat = JsonHelper.isJsonFormat(cloudConfigContent);
        Logger.info("CloudConfigByNameCallback", "onSuccess isJsonFormat=" + isJsonFormat);
        if (!isJsonFormat) {
            if (callback != null) {
                callback.onError(new ErrorResult("cloudConfigContent is not JSON"));
            }
            return;
        }

        // Written before onSuccess runs, and only for content that passed every check, so rejected
        // content never replaces the stored copy.
        KvUtils.putString(ContextUtil.getContext(), "key_update_content_cloud_config", cloudConfigContent);
        if (callback != null) {
            callback.onSuccess(cloudConfigContent);
        }
    }
}
