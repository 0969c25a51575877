/*
 * Builds one multipart POST that uploads a log archive with its time range, reports the outcome to
 * tracking, and returns whether the server accepted it. uploadLog fills the form, adds the zip
 * when it exists, posts it to the API host's base URL plus the upload path with an Authorization
 * header, then calls reportUploadResult before reading the body. Success is judged from the JSON
 * body, not the HTTP status.
 */
package app.logupload;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.aireco.utils.ContextUtil;
import app.calremex.AuthenticationUtils;
import app.log.ApiHost;
import app.log.LogCacheUtils;
import app.net.NetRequestFactory;
import app.tracking.OneTrackReporter;
import app.util.JsonHelper;
import app.util.UuidGenerator;
import app.zalneza.util.DeviceUtils;
import app.util.Logger;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.google.gson.JsonObject;

public class LogUploadRequestHelper {
    private static final String TAG = "LogUploadRequestHelper";
    private static final String API_UPLOAD_LOG_API_URL = "/feedback/oauth/log/upload";
    private static final String HEADER_PARAM_DEVICE_ID = "device-id";
    private static final String HEADER_PARAM_APP_ID = "app-id";
    private static final String HEADER_PARAM_REQUEST_ID = "request-id";
    private static final String FORM_PARAM_START_TIME = "start-time";
    private static final String FORM_PARAM_END_TIME = "end-time";

    /**
     * Upload log file to server.
     */

    public static boolean uploadLog(@NonNull String traceId, @NonNull String zipFilePath, int burialtype, long startTime, long endTime) {
        // burialtype is only written to this log line; it never reaches the request.
        Logger.info(TAG, "uploadLog instructionId=" + traceId + ", filePath=" + zipFilePath +
                ", retryCount=" + burialtype + ", startTime=" + startTime + ", endTime=" + endTime);

        final MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder.setType(MultipartBody.FORM);
        multipartBodyBuilder.addFormDataPart(FORM_PARAM_START_TIME, String.valueOf(startTime));
        multipartBodyBuilder.addFormDataPart(FORM_PARAM_END_TIME, String.valueOf(endTime));

        final String requestId = UuidGenerator.INSTANCE.randomId();
        final String deviceId = DeviceUtils.getDeviceId(ContextUtil.getContext());
        Logger.info(TAG, "uploadLog requestId=" + requestId + ", deviceId=" + deviceId);
        // Request id, app id and device id go into the multipart body as form fields, not HTTP
        // headers; the request id is random per call, so each attempt is logged under its own id.
        multipartBodyBuilder.addFormDataPart(HEADER_PARAM_REQUEST_ID, requestId);
        multipartBodyBuilder.addFormDataPart(HEADER_PARAM_APP_ID, "YOUR_APP_ID");
        multipartBodyBuilder.addFormDataPart(HEADER_PARAM_DEVICE_ID, deviceId);

        // With an empty path or a missing file, no file part is added and the form fields are
        // still posted.
        if(!TextUtils.isEmpty(zipFilePath)) {
            File file = new File(zipFilePath);
            if (file.exists()) {
                Logger.info(TAG, "uploadLog add zipFile");
                RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                multipartBodyBuilder.addFormDataPart("file", file.getName(), fileBody);
            }
        }

        final String uploadLogUrl = ApiHost.INSTANCE.getBaseUrl() + API_UPLOAD_LOG_API_URL;
        final Request request = new Request.Builder()
                .url(uploadLogUrl)
                .header("Content-Type", "multipart/form-data")
                .header("Authorization", AuthenticationUtils.getAuthorization(true))
                .post(multipartBodyBuilder.build())
                .build();

        try {
            // execute() is synchronous, so this blocks the calling thread until the server answers
            // or the call throws.
            final Response response = NetRequestFactory.INSTANCE.getClient().newCall(request).execute();
            reportUploadResult(traceId, response);

            final String resBodyStr = response.body() == null ? "" : response.body().string();
            final JsonObject resBodyJson = JsonHelper.toJsonObject(resBodyStr);
            // True only when the body parses to a JSON object with a "data" key; an empty body, a
            // non-object, or an error body without "data" gives false, and any exception from the
            // call or the parse also returns false.
            final boolean result = resBodyJson != null && resBodyJson.has("data");
            Logger.info(TAG, "uploadLog requestId=" + requestId + ", result=" + result);
            return result;
        } catch (Exception e) {
            Logger.error(TAG, "uploadLog error=" + e);
            return false;
        }
    }

    private static void reportUploadResult(@NonNull String traceId, @Nullable Response response) {
        if(response == null) {
            return;
        }

        String message;
        String result;
        // A successful (2xx) status reports "success" with an empty message; any other status
        // sends the HTTP reason phrase with "fail".
        if(response.isSuccessful()) {
            message = "";
            result = "success";
        } else {
            message = response.message();
            result = "fail";
        }
        // Shifting right by 10 divides the current log cache size by 1024 with truncation before
        // the float conversion, e.g. 5000 becomes 4; this is the cache size, not the uploaded
        // zip's size.
        float fileSize = LogCacheUtils.getCurrentLogSize() >> 10;
        OneTrackReporter.INSTANCE.reportTrack(traceId, fileSize, result, 0, message);
    }
}
