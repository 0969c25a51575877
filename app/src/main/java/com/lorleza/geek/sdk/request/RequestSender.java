/*
 * Sends SDK requests either through a cloud transit client or through OkHttp, and rewrites request
 * bodies with per-event cache records. sendRequest reports a network-request event first. When any
 * of three build names equals a fixed marker and GeekCore holds both a cloud client and a transit
 * config, an enabled path is handed to the cloud client and the method returns. Otherwise
 * resolveCacheEntry builds an EventRecord whose label may replace the body, the body is encoded
 * and sent synchronously, and the record is written back, flagged or turned into stored counters
 * depending on event code and outcome. Subclasses supply headers, payload encoding and response
 * parsing, and results reach a ResponseCallback.
 */
package com.lorleza.geek.sdk.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.lorleza.geek.sdk.GeekCloudClient;
import com.lorleza.geek.sdk.GeekResponseInterface;
import com.lorleza.geek.sdk.R;
import com.lorleza.geek.sdk.constants.ObfuscatedStrings;
import com.lorleza.geek.sdk.database.GeekDao;
import com.lorleza.geek.sdk.event.EventManager;
import com.lorleza.geek.sdk.event.EventRecord;
import com.lorleza.geek.sdk.event.EventStorage;
import com.lorleza.geek.sdk.event.EventType;
import com.lorleza.geek.sdk.upload.GeekCore;
import com.lorleza.geek.sdk.util.AppLogger;
import com.lorleza.geek.sdk.util.CryptoUtil;
import com.lorleza.geek.sdk.util.SdkLogger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The HTTP route calls Call.execute, so sendRequest blocks its caller until a response or an
 * exception arrives; the transit route returns without waiting.
 */
public abstract class RequestSender {
    /**
     * 从 EventManager 获取事件并构建缓存记录
     */
    @Nullable
    private static EventRecord resolveCacheEntry(int eventCode, String requestBody) {
        // A negative event code means no record, so sendRequest sends the body unchanged and
        // nothing is written back.
        if (eventCode < 0) {
            return null;
        }

        EventRecord cacheRecord = null;
        EventManager eventManager = EventManager.Holder.INSTANCE;

        try {
            switch (eventCode) {
                // Event 5008 only fires the event; cacheRecord stays null, so the body is not
                // rewritten and no write-back follows.
                case 5008: {
                    eventManager.sendEvent(eventCode);
                    break;
                }

                case 5002:
                case 5003: {
                    // For 5002 and 5003 the body must be a JSON object whose data child holds the
                    // event code string and client time; a missing data child throws inside the
                    // try and yields a null record.
                    JSONObject rootObj = new JSONObject(requestBody);
                    JSONObject dataObj = rootObj.optJSONObject(ReportBuilder.dataKey);
                    String eventCodeStr = dataObj.optString(ObfuscatedStrings.eventCodeKey);
                    long clientTs = dataObj.optLong(ReportBuilder.timeKey, 0L);
                    // The last argument is true for 5002 and false for 5003.
                    cacheRecord = eventManager.buildEvent(eventCode, eventCodeStr, eventCode != 5003);

                    if (cacheRecord == null) {
                        return cacheRecord;
                    }

                    SdkLogger.logFormattedResource(R.string.geek_sdk_log_815,
                            new Object[]{eventCode, clientTs, cacheRecord.timestamp});

                    // A client time in the body overrides the time the record was built with; an
                    // absent time reads as 0 and keeps the built one, e.g. a body time of 42 sets
                    // the record timestamp to 42.
                    if (clientTs != 0L) {
                        cacheRecord.timestamp = clientTs;
                    }

                    // The record's unique id and relevant list are attached to the root object,
                    // and the serialized root becomes the label that sendRequest sends in place of
                    // the original body.
                    JSONObject metaObj = new JSONObject();
                    metaObj.put(ObfuscatedStrings.uniqueIdKey, cacheRecord.uniqueId);
                    metaObj.put(ObfuscatedStrings.relevantListKey, cacheRecord.relevantList);
                    rootObj.put(ObfuscatedStrings.relevantKey, metaObj);
                    cacheRecord.label = rootObj.toString();
                    break;
                }

                case 5007: {
                    cacheRecord = eventManager.getEvent(eventCode);

                    if (cacheRecord == null) {
                        return cacheRecord;
                    }

                    // For 5007 the body is a JSON array; an empty array makes firstElem null, the
                    // exception is caught, and the record is returned without a label.
                    JSONArray bodyArr = new JSONArray(requestBody);
                    JSONObject firstElem = bodyArr.optJSONObject(0);
                    JSONObject info = firstElem.optJSONObject(ObfuscatedStrings.infoKey);

                    // Without an info object the record is still returned, so the original body is
                    // sent but the record can be written back on failure.
                    if (info == null) {
                        return cacheRecord;
                    }

                    String relevantKey = ObfuscatedStrings.relevantKey;
                    // The relevant array is created when absent, and a new entry with the record's
                    // unique id is appended to it, so existing entries are kept.
                    JSONArray relevantArr = info.optJSONArray(relevantKey);

                    if (relevantArr == null) {
                        relevantArr = new JSONArray();
                    }

                    JSONObject newEntry = new JSONObject();
                    newEntry.put(ObfuscatedStrings.uniqueIdKey, cacheRecord.uniqueId);
                    relevantArr.put(newEntry);
                    info.put(relevantKey, relevantArr);
                    cacheRecord.label = bodyArr.toString();
                    break;
                }

                default: {
                    cacheRecord = eventManager.getEvent(eventCode);

                    if (cacheRecord == null) {
                        return cacheRecord;
                    }

                    // For other codes the unique id is added only when the embedded key is
                    // present; if that key holds something other than an object, meta is null and
                    // the exception is caught below.
                    JSONObject obj = new JSONObject(requestBody);
                    String embeddedKey = ObfuscatedStrings.embeddedKey;

                    if (!obj.has(embeddedKey)) {
                        return cacheRecord;
                    }

                    JSONObject meta = obj.optJSONObject(embeddedKey);
                    meta.put(ObfuscatedStrings.uniqueIdKey, cacheRecord.uniqueId);
                    cacheRecord.label = obj.toString();
                    break;
                }
            }
        } catch (Exception e) {
            // Any parse failure is only logged; whatever record was fetched so far is still
            // returned, possibly without a label.
            SdkLogger.logFormattedResource(R.string.geek_sdk_log_816,
                    new Object[]{eventCode, Log.getStackTraceString(e)});
        }

        return cacheRecord;
    }

    /**
     * 处理请求失败
     */
    private static void handleRequestFailure(int eventCode, ResponseCallback responseCallback, EventRecord cacheRecord, Throwable e) {
        // The record is written back before the callback runs, so it is stored even if the
        // callback throws.
        cleanupCacheEntry(eventCode, cacheRecord);
        // Every thrown failure is reported as 408 whatever its cause, e.g. a JSON error or a
        // failed connection both reach onFailure with 408.
        final int HTTP_TIMEOUT = 408;

        AppLogger.logFormattedResource(R.string.geek_sdk_log_56, e.getMessage());
        AppLogger.logFormattedResource(R.string.geek_sdk_log_51, HTTP_TIMEOUT);

        if (responseCallback != null) {
            responseCallback.onFailure(e, HTTP_TIMEOUT);
        }
    }

    /**
     * 将缓存记录写回数据库（5003 除外）
     */
    private static void cleanupCacheEntry(int eventCode, EventRecord cacheRecord) {
        // Nothing happens for negative codes or when no record exists, which covers 5008 and codes
        // for which EventManager returned null.
        if (eventCode < 0 || cacheRecord == null) {
            return;
        }

        final int INIT_EVENT = 5003;

        // Records for 5003 are only logged here and never inserted into the database.
        if (eventCode == INIT_EVENT) {
            AppLogger.logResource(R.string.geek_sdk_log_818);
        } else {
            GeekDao.insertEvent(cacheRecord);
            AppLogger.logFormattedResource(R.string.geek_sdk_log_817, eventCode, cacheRecord.uniqueId);
        }
    }

    protected abstract String resolveUrl(String path);

    protected abstract void addHeaders(Request.Builder builder);

    protected abstract String encodePayload(String payload);

    protected abstract void handleResponse(String payload, ResponseCallback callback);

    /**
     * The default does nothing, so a negotiate response never reaches the callback unless a
     * subclass overrides this.
     */
    protected void handleNegotiateResponse(String payload, ResponseCallback callback, String requestBody) {
    }

    /**
     * 发送HTTP请求的核心流程：
     * 1. 上报网络请求事件
     * 2. 检查当前渠道是否使用中转方案
     * 3. 如果是且该路径已开启：通过 GeekCloudClient 中转发送后返回
     * 4. 否则：使用常规HTTP方式发送
     * 5. 处理响应并回调
     *
     * @param eventCode 事件码，用于标识请求类型和处理缓存
     * @param method 请求方法：1=POST，其他=GET
     * @param path 请求路径
     * @param jsonPayload JSON格式的请求体
     * @param callback 响应回调接口
     */
    public final void sendRequest(int eventCode, int method, String path, String jsonPayload, ResponseCallback callback) {
        ResponseCallback responseCallback;

        {
            responseCallback = callback;
        }

        // The network-request event is reported before either route is chosen.
        GeekCore.getInstance().reportEvent(EventType.NETWORK_REQUEST);
        int requestPath = 0;
        String configKey = null;
        boolean isEnabled = false;
        EventRecord eventRecord = null;
        String urlPath;
        if ("xiaomiaireco".equals(ObfuscatedStrings.channelName)
                || "xiaomiaireco".equals(ObfuscatedStrings.partnerName)
                || "xiaomiaireco".equals(ObfuscatedStrings.flavorName)) {
            GeekCloudClient cloudClient = GeekCore.getInstance().cloudClient;
            JSONObject interfaceResult = GeekCore.getInstance().interfaceTransitResult;

            // If either the cloud client or the transit config is missing, the request falls
            // through to plain HTTP.
            if (cloudClient != null && interfaceResult != null) {
                String url = path;

                final int TYPE_REGISTER = 1;
                final int TYPE_CACHE = 2;
                final int TYPE_SCENE = 3;
                final int TYPE_EVENT = 4;
                final int TYPE_LOG = 5;
                final int TYPE_MULTI_GEO = 7;

                // The first matching path segment picks the transit type and the config flag to
                // read; the flags for these five segments default to enabled when absent, e.g. a
                // path containing /cache/ gives type 2 and reads cacheUrl.
                if (url.contains("/register/")) {
                    requestPath = TYPE_REGISTER;
                    configKey = "registerUrl";
                    isEnabled = interfaceResult.optBoolean(configKey, true);
                } else if (url.contains("/cache/")) {
                    requestPath = TYPE_CACHE;
                    configKey = "cacheUrl";
                    isEnabled = interfaceResult.optBoolean(configKey, true);
                } else if (url.contains("/scene/")) {
                    requestPath = TYPE_SCENE;
                    configKey = "sceneUrl";
                    isEnabled = interfaceResult.optBoolean(configKey, true);
                } else if (url.contains("/event/")) {
                    requestPath = TYPE_EVENT;
                    configKey = "eventUrl";
                    isEnabled = interfaceResult.optBoolean(configKey, true);
                } else if (url.contains("/log/")) {
                    requestPath = TYPE_LOG;
                    configKey = "logUrl";
                    isEnabled = interfaceResult.optBoolean(configKey, true);
                } else if (url.contains("")) {
                    requestPath = 6;
                    configKey = "";
                    isEnabled = interfaceResult.optBoolean(configKey, false);
                } else if (url.contains("/geo/multi-name/")) {
                    requestPath = TYPE_MULTI_GEO;
                    configKey = "multiGeoUrl";
                    isEnabled = interfaceResult.optBoolean(configKey, false);
                }

                // A disabled flag falls through to HTTP, where the transit type computed above is
                // not used.
                if (isEnabled) {
                    AppLogger.logMessage("执行中转方案");
                    AppLogger.logFormattedResource(R.string.geek_sdk_log_49, path, jsonPayload);

                    // The transit route prefixes the raw payload instead of calling encodePayload
                    // and resolves no cache record, so nothing is written back on this route.
                    String encryptedPayload = CryptoUtil.addPrefix(jsonPayload);
                    cloudClient.sendRequest(encryptedPayload, requestPath, new ResponseAdapter(responseCallback, this));
                    return;
                }
            }
        }

        try {
            urlPath = path;
            // When the record carries a label, it replaces the body and is then cleared, so the
            // record inserted later carries no label.
            eventRecord = resolveCacheEntry(eventCode, jsonPayload);

            if (eventRecord != null && !TextUtils.isEmpty(eventRecord.label)) {
                jsonPayload = eventRecord.label;
                eventRecord.label = null;
            }

            // The encoded form is what goes on the wire, while the log line below shows the
            // unencoded body.
            String finalEncrypted = encodePayload(jsonPayload);
            AppLogger.logFormattedResource(R.string.geek_sdk_log_49, path, jsonPayload);

            OkHttpClient.Builder clientBuilder = RequestManager.getBuilder();

            final long connectTimeout = 5L;
            final String protocolMarker = "xiaomiaireco";

            // Connection retry is turned off on the builder from RequestManager unless the client
            // name equals the marker.
            if (!protocolMarker.equals(ObfuscatedStrings.clientName)) {
                clientBuilder.retryOnConnectionFailure(false);
            }

            clientBuilder.connectTimeout(connectTimeout, TimeUnit.SECONDS);

            Request.Builder builder = new Request.Builder()
                    .header(ObfuscatedStrings.headerName, ObfuscatedStrings.headerValue);

            addHeaders(builder);

            // Method 1 posts the encoded body with the configured media type; any other value
            // sends GET and appends the encoded payload raw as a query string, e.g. path /a with
            // payload x=1 becomes /a?x=1.
            if (method == 1) {
                MediaType mediaType = MediaType.get(ObfuscatedStrings.mediaTypeName);
                RequestBody body = RequestBody.create(mediaType, finalEncrypted);
                builder.post(body);
            } else {
                boolean hasPayload = !TextUtils.isEmpty(finalEncrypted);

                builder.get();

                if (hasPayload) {
                    urlPath = path + "?" + finalEncrypted;
                }
            }

            Request request = builder.url(urlPath).build();
            OkHttpClient client = RequestManager.getClient();
            Call call = client.newCall(request);

            Response response = null;

            try {
                response = call.execute();

                // Record bookkeeping runs before the status check, and its exceptions are only
                // printed so they cannot change what the callback receives.
                if (eventRecord != null) {
                    try {
                        final int EVENT_HANDLED = 5002;

                        SdkLogger.logFormattedResource(R.string.geek_sdk_log_813,
                                new Object[]{eventCode, eventRecord.uniqueId});

                        // Codes other than 5002 and 5003 that have a record are not stored on any
                        // completed response; they are written back only when an exception reaches
                        // handleRequestFailure.
                        if (eventCode == EVENT_HANDLED) {
                            // A 5002 record is marked uploaded only on status 200 and is written
                            // back either way, e.g. a 500 stores it with uploaded false.
                            eventRecord.uploaded = response.code() == 200;
                            cleanupCacheEntry(eventCode, eventRecord);
                        } else if (eventCode == 5003) {
                            SdkLogger.logResource(R.string.geek_sdk_log_814);

                            EventManager manager = EventManager.Holder.INSTANCE;
                            Context context = manager.context;
                            // For 5003 the record's event count and global count are persisted
                            // through EventStorage instead of inserting the record.
                            long eventId = eventRecord.eventCount;
                            long globalId = eventRecord.globalCount;

                            EventStorage.writeCount(context, "", eventId);
                            EventStorage.writeCount(context, "", globalId);
                        }
                    } catch (final Exception ex) {
                        final Exception error = ex;
                        error.printStackTrace();
                    }
                }

                if (response != null) {
                    int statusCode = response.code();
                    final int THRESHOLD = 200;

                    // Any status other than 200 goes to onFailure with that status, e.g. 404;
                    // without a callback it is silently dropped.
                    if (statusCode != THRESHOLD) {
                        if (responseCallback != null) {
                            AppLogger.logFormattedResource(R.string.geek_sdk_log_51, statusCode);
                            responseCallback.onFailure(new Exception("Error! code not equal to 200"), statusCode);
                        }
                    } else {
                        String result = null;
                        try {
                            ResponseBody body = response.body();
                            if (body != null) {
                                // The body is read once as a string; a read error is logged and
                                // treated as no result.
                                result = body.string();
                            }
                        } catch (IOException ex) {
                            ex.printStackTrace();
                            AppLogger.logFormattedResource(R.string.geek_sdk_log_55, ex);
                            result = null;
                        }

                        if (result != null) {
                            // The check runs on urlPath, which for GET includes the query string,
                            // and the negotiate handler receives the body actually sent, which may
                            // be the rewritten label.
                            if (!urlPath.contains("/negotiate/")) {
                                handleResponse(result, responseCallback);
                            } else {
                                handleNegotiateResponse(result, responseCallback, jsonPayload);
                            }
                        } else if (responseCallback != null) {
                            AppLogger.logResource(R.string.geek_sdk_log_54);
                            // A 200 response with a missing or unreadable body is reported as a
                            // failure carrying code 200.
                            responseCallback.onFailure(new Exception("Error! responseResult is null"), THRESHOLD);
                        }
                    }
                } else if (responseCallback != null) {
                    AppLogger.logResource(R.string.geek_sdk_log_53);
                    responseCallback.onFailure(new Exception("Error! response is null"), 500);
                }
            } catch (Throwable ex) {
                // Exceptions thrown by handleResponse or the callback also land here, so they
                // cause a write-back and a 408 failure report.
                handleRequestFailure(eventCode, responseCallback, eventRecord, ex);
            } finally {
                // The response is closed on every path once the call has returned one.
                if (response != null) {
                    response.close();
                }
            }
        } catch (Throwable requestError) {
            // The outer catch covers failures before the call, such as cache resolution, encoding
            // or building the request.
            requestError.printStackTrace();
            handleRequestFailure(eventCode, responseCallback, eventRecord, requestError);
        }
    }

    public final void sendRequestDefault(int eventCode, String path, String jsonPayload, ResponseCallback callback) {
        // Shortcut that always uses POST.
        sendRequest(eventCode, 1, path, jsonPayload, callback);
    }

    /**
     * errorCode carries the HTTP status for non-200 replies, 408 for thrown failures and cloud
     * errors, 500 for a null response and 200 for a missing body.
     */
    public interface ResponseCallback {
        void onSuccess(String result);

        void onFailure(Throwable throwable, int errorCode);
    }

    /**
     * Adapts cloud-client results to a ResponseCallback, passing successful results to the
     * enclosing sender's handleResponse.
     */
    private final class ResponseAdapter implements GeekResponseInterface {
        RequestSender owner;
        ResponseCallback callback;

        public ResponseAdapter(ResponseCallback callback, RequestSender owner) {
            this.callback = callback;
            this.owner = owner;
        }

        @Override
        public final void onError(int errorCode, Exception exception) {
            // Every cloud error is reported as 408 whatever errorCode is received, and the
            // exception passed on may be null.
            final int TIMEOUT_CODE = 408;

            if (exception != null) {
                AppLogger.logFormattedResource(R.string.geek_sdk_log_56, exception.getMessage());
            }

            AppLogger.logFormattedResource(R.string.geek_sdk_log_51, TIMEOUT_CODE);

            if (callback != null) {
                callback.onFailure(exception, TIMEOUT_CODE);
            }
        }

        @Override
        public final void onResponse(String result) {
            // A null result is reported as a failure with code 200; a non-null one is always
            // parsed by handleResponse, with no negotiate branch on this route.
            if (result == null) {
                if (callback != null) {
                    callback.onFailure(new Exception("response == null"), 200);
                }
            } else {
                RequestSender.this.handleResponse(result, callback);
            }
        }
    }
}
