/*
 * Turns download-task events into one DataCallback outcome. When a config record is ready, it
 * checks in order that the local path is non-empty, the file exists, its content is non-empty and
 * the content is JSON. The first failed check reports an error and stops. Only content that passes
 * all four checks is written to key-value storage, together with the task version, before
 * onSuccess receives it. Status changes always go to the listener as errors, and progress is only
 * logged. With a null listener every callback is skipped, but a valid config is still stored.
 */
package cloud;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.zalneza.utils.FileUtils;
import app.callback.DataCallback;
import app.callback2.TaskEventListener;
import app.util.JsonHelper;
import app.util.KvUtils;

import configmodel.ConfigTask;
import com.xiaomi.aireco.util.callback.entity.ErrorResult;
import app.util.Logger;

public class CloudConfigCallbackWrapper extends TaskEventListener {
    private static final String TAG = "CloudConfigCallbackWrapper";
    @Nullable
    private final DataCallback<String> listener;

    public CloudConfigCallbackWrapper(@Nullable DataCallback<String> listener) {
        this.listener = listener;
    }

    @WorkerThread
    @Override
    public void onRecordReady(@NonNull ConfigTask configTask) {
        Logger.info(TAG, "onSuccess configTask " + buildDetailText(configTask));
        String cloudConfigLocalPath = configTask.getLocalPath();
        Logger.info(TAG, "onSuccess cloudConfigLocalPath=" + cloudConfigLocalPath);
        if (TextUtils.isEmpty(cloudConfigLocalPath)) {
            Logger.error(TAG, "onSuccess cloudConfigLocalPath is empty");
            if (listener != null) {
                listener.onError(new ErrorResult("cloudConfigLocalPath is empty"));
            }
            return;
        }

        boolean isExists = FileUtils.exists(cloudConfigLocalPath);
        if (!isExists) {
            Logger.error(TAG, "onSuccess cloudConfigLocalPath is not exists");
            if (listener != null) {
                listener.onError(new ErrorResult("cloudConfigLocalPath is not exists"));
            }
            return;
        }

        // An unreadable or empty file is reported the same way as a missing one, through the
        // empty-content check below.
        String cloudConfigContent = FileUtils.readFile(cloudConfigLocalPath);
        if (TextUtils.isEmpty(cloudConfigContent)) {
            Logger.error(TAG, "onSuccess cloudConfigContent is empty");
            if (listener != null) {
                listener.onError(new ErrorResult("cloudConfigContent is empty"));
            }
            return;
        }

        Logger.info(TAG, "onSuccess cloudConfigContent: \n" + cloudConfigContent);
        // Runs before any storage write, so this path only stores content that passed the JSON
        // check.
        boolean isJson = JsonHelper.isJsonFormat(cloudConfigContent);
        Logger.info(TAG, "onSuccess isJsonFormat=" + isJson);

        if (!isJson) {
            if (listener != null) {
                listener.onError(new ErrorResult("cloudConfigContent is not JSON"));
            }
            return;
        }

        // 保存内容
        KvUtils.putString(ContextUtil.getContext(), "key_cloud_config", cloudConfigContent);
        // Written after the content, so both keys are set before onSuccess runs; the version is
        // saved through String.valueOf, so version 12 is stored as "12".
        KvUtils.putString(ContextUtil.getContext(), "key_cloud_config_version", String.valueOf(configTask.getVersion()));

        if (listener != null) {
            this.listener.onSuccess(cloudConfigContent);
        }
    }

    @WorkerThread
    @Override
    public void onStatusChanged(int errorCode, @NonNull String errorMsg) {
        Logger.error(TAG, "onFailed errorCode=" + errorCode + ", errorMsg=" + errorMsg);
        if (listener != null) {
            // Code and message are folded into one error text, e.g. code 3 with message "timeout"
            // gives "errorCode=3, errorMsg=timeout".
            listener.onError(new ErrorResult("errorCode=" + errorCode + ", errorMsg=" + errorMsg));
        }
    }

    @WorkerThread
    @Override
    public void onTimeRange(long current, long total) {
        Logger.info(TAG, "onProgress curLen=" + current + ", total=" + total);
    }

    /**
     * Builds a multi-line text with one "|name=value" line per task field; it is used only for the
     * log line in onRecordReady.
     */
    private String buildDetailText(@NonNull ConfigTask task) {
        return "Cloud configTask detail:\n" +
                "|configName=" + task.getConfigName() + "\n" +
                "|version=" + task.getVersion() + "\n" +
                "|downloadPath=" + task.getLocalPath() + "\n" +
                "|isLocal=" + task.isLocal() + "\n" +
                "|md5=" + task.getMd5() + "\n" +
                "|needConfirm=" + task.isNeedConfirm() + "\n" +
                "|needUnzip=" + task.isNeedUnzip() + "\n" +
                "|networkType=" + task.getNetworkType() + "\n" +
                "|url=" + task.getUrl() + "\n" +
                "|configTaskState=" + task.getState() + "\n";
    }
}
