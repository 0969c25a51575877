/*
 * Sends client requests to the recommendation server through the injected ClientProxy and turns
 * the HTTP replies into protobuf or Gson model objects. Most calls follow one path: a header map
 * with business, task and device fields, then a ClientSoulmateRequest from
 * buildClientSoulmateRequestForServer (which may block on a location lookup), then a body from its
 * toString, then getDataByHttp. Blocking methods run a retry loop that reuses one request object,
 * rewriting its retry kv param and the request-id header before each attempt. They report failure
 * through error codes, null or a Triple rather than by throwing. Asynchronous methods map the HTTP
 * future with thenApply, and in several of them a non-200 status or a parse error becomes an
 * exceptional completion.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk;

import app.lunar.Pair2;
import tuple.Triple;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.BoolValue;
import com.google.protobuf.TextFormat;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ActiveLocatingResult;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientSoulmateRequest;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.DeviceInfo;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.IntentionResponse;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocatingInfo;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageResponse;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Navigation;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.POIDesc;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.POIDescRequest;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.POIInfo;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.POIInfoSeq;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.SlowLearnConfig;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.SoulmateApiException;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils;
import com.xiaomi.ai.recommender.framework.soulmate.onetrack.EntityClassPullServerLabel;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.LocatingManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionParseHelper;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.label.LabelInfoData;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.label.LabelInfoStore;
import com.xiaomi.ai.recommender.framework.soulmate.utils.ExceptionUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.OneTrackUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.RequestUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.VersionUtils;
import com.xiaomi.ai.soulmate.common.model.ClientLabelResult;
import com.xiaomi.ai.soulmate.common.model.ClientTopicInfo;
import com.xiaomi.ai.soulmate.common.model.ClientTopicResult;
import com.xiaomi.ai.soulmate.common.model.CommonResponse;
import com.xiaomi.ai.soulmate.common.model.LabelResponse;
import com.xiaomi.ai.soulmate.common.model.LabelWithValue;
import com.xiaomi.ai.soulmate.common.model.TravelChangedResult;
import app.json.GsonHolder;
import com.xiaomi.ai.soulmate.common.util.ZipUtils;
import com.xiaomi.aiservice.airecommendapi.thrift.SuggestRequestSource;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import com.google.common.hash.HashFunction;
import com.google.common.hash.Hashing;

import lombok.NonNull;

import zalneza.app.HttpResponse;

import app.util.CollectionUtils;
import app.util.JsonHelper;
import app.util.Logger;

import org.apache.commons.lang3.StringUtils;
import com.google.protobuf.util.JsonFormat;

/**
 * 调用soulmate server 服务的代理，基于通用client sdk实现
 */
public class SoulmateServerProxy {
    private static final String TAG = "SoulmateServerProxy";
    /**
     * Header name for the per-attempt request id. Retry loops overwrite it before each attempt, so
     * an attempt is sent either as the original id or as the original id plus "_retry_" and the
     * attempt number.
     */
    private static final String RID_KEY = "request-id";
    private static final String QUERY_POI_DESC = "queryPoiDesc";
    /**
     * Business header value for the three location lookups. These send no device headers and pass
     * false as the last getDataByHttp argument, where the other server calls pass true.
     */
    private static final String METRO_CODE = "METRO_CODE";
    private final ClientProxy clientProxy;
    /**
     * Read once when the class loads. When it is blank, the topic and label calls treat the reply
     * body as a bare list and wrap it in a fresh result object; otherwise they parse the body as
     * the full result JSON.
     */
    private static String sdkVersion = VersionUtils.getSdkVersion();
    /**
     * 32-bit MurmurHash3 with seed 7, used only by uploadAnonymousData to replace the raw device
     * id in its header. The same device id gives the same 8-digit hex value on every call.
     */
    private static final HashFunction hashFunction = Hashing.murmur3_32(7);

    public SoulmateServerProxy(@NonNull ClientProxy clientProxy) {
        // Fails with a NullPointerException at construction, so the methods below can use
        // clientProxy without checking it for null.
        this.clientProxy = Objects.requireNonNull(clientProxy);
    }


    /**
     * Base header for tasks that send no request-id header. Business is fixed to SUGGEST_PULL_MSG,
     * and the device fields from addDeviceInfo are added last.
     */
    private Map<String, String> buildHeader(String task) {
        Map<String, String> header = new HashMap<>();
        header.put("business", "SUGGEST_PULL_MSG");
        header.put("task", task);
        addDeviceInfo(header);
        return header;
    }

    /**
     * The body id joins the caller's id to the task, e.g. "r1" and "getHiddenPrivacyScenarios"
     * give "r1_getHiddenPrivacyScenarios", while the HTTP call keeps the plain id. No param is
     * passed, so any coordinates come only from the location lookup inside the builder.
     */
    private String buildPrivacyRequestString(String requestId, String task, String privacyVersion, NativeEngineConfig nativeEngineConfig) {
        ClientSoulmateRequest clientSoulmateRequest = buildClientSoulmateRequestForServer(requestId + "_" + task, null, null, null, nativeEngineConfig);
        clientSoulmateRequest.setTimestamp(System.currentTimeMillis());
        clientSoulmateRequest.setPrivacyVersion(privacyVersion);
        return clientSoulmateRequest.toString();
    }

    /**
     * 获取到要隐藏卡片的scenario
     */
    public CompletableFuture<List<String>> doGetHiddenPrivacyScenarios(String requestId, String privacyVersion, NativeEngineConfig config) {
        // Start time for the cost log. It is taken before the request is built, so a blocking
        // location lookup inside the builder counts toward the reported cost.
        long t1 = System.currentTimeMillis();
        String task = "getHiddenPrivacyScenarios";
        Map<String, String> header = buildHeader(task);
        String request = buildPrivacyRequestString(requestId, task, privacyVersion, config);
        CompletableFuture<HttpResponse> future;
        // A synchronous throw from getDataByHttp is not rethrown. It becomes a future that
        // completes exceptionally with a SoulmateApiException of code 500 carrying the stack
        // trace.
        try {
            future = clientProxy.getDataByHttp(requestId, request.getBytes(), header, true);
            LogUtil.infoEncryptStr(new int[]{1}, "{} getHiddenPrivacyScenarios request:{}", requestId, request);
        } catch (Exception exception) {
            LogUtil.errorEncryptStr(new int[]{1}, "{} request:{} {} failed, error:", requestId, request, task, exception);
            CompletableFuture<List<String>> completableFuture = new CompletableFuture<>();
            completableFuture.completeExceptionally(new SoulmateApiException(500, task + " code error:"
                    + ExceptionUtils.getStackTrace(exception)));
            return completableFuture;
        }
        // Side chain for logging only; its result is dropped. The caller gets the thenApply future
        // below, which also completes exceptionally whenever this one does.
        future.whenComplete((r, throwable) -> {
            if (throwable != null) {
                LogUtil.error("{} {} error", requestId, task, throwable);
            }
        });
        return future.thenApply(responseResult -> {
            int cost = (int) (System.currentTimeMillis() - t1);
            // A null response is mapped to code -1 with "NetWorkException". It then takes the
            // non-200 branch and ends as an exceptional completion rather than as a null list.
            if (responseResult == null) {
                responseResult = new HttpResponse(null, -1, "NetWorkException");
            }
            int code = responseResult.getCode();
            if (code != 200) {
                LogUtil.info("{} get data from {} responseResult == NULL || code != 200 , code = {}",
                        requestId, task, responseResult.getCode());
                throw new SoulmateApiException(responseResult.getCode(), responseResult.getErrorContent());
            }
            byte[] bytes = responseResult.getData();
            // Decoded with the platform default charset. Gson can only produce the list of hidden
            // scenarios if the body is a JSON array of strings.
            String ret = new String(bytes);
            try {
                ArrayList<String> hiddenScenarios = GsonHolder.defaultGson.fromJson(ret, new TypeToken<ArrayList<String>>() {
                }.getType());
                LogUtil.info("{} {}, cost:{}", requestId, task, cost);
                return hiddenScenarios;
            } catch (Throwable e) {
                LogUtil.error("{} {} parse {} error", requestId, task, ret, e);
                // Throwing inside thenApply makes the returned future complete exceptionally, and
                // get() on it surfaces the error wrapped in an ExecutionException.
                throw new RuntimeException(task + " parse error:" + ExceptionUtils.getStackTrace(e));
            }
        });
    }

    /**
     * 通用拉取messages的方法
     *
     * @param requestId        requestId
     * @param maxRetryCount    最多重试次数
     * @param param            高准地图的地理位置信息
     */
    @NonNull
    private IntentionResponse actualPullIntentions(String requestId, int maxRetryCount, NativeRequestParam param,
                                                   Map<String, Object> intentionInfoMap, EventMessage clientEventMessage,
                                                   NativeEngineConfig nativeEngineConfig, boolean isTrigger, String eventCase) {
        // Kept unchanged so that the log lines and every retry id are derived from the caller's
        // id, never from an id that already has a suffix.
        String requestIdOrigin = requestId;
        if (isTrigger) {
            // param must be non-null when isTrigger is true, because toBuilder is called on it.
            // The rebuilt param carries the TRIGER request source; when the built request reports
            // that source, buildClientSoulmateRequestForServer skips the location lookup.
            param = param.toBuilder().setRequestSource(SuggestRequestSource.TRIGER.toString()).build();
        }

        Map<String, String> header = new HashMap<>();
        header.put("business", "SUGGEST_PULL_MSG");
        header.put("task", "pullIntentions");
        // The loop below writes this header again before each attempt, with the attempt's own id.
        header.put(RID_KEY, requestId);
        addDeviceInfo(header);

        long t1 = System.currentTimeMillis();
        // Built once and reused by every attempt. Only the timestamp and the retry kv param are
        // touched between attempts, so the server sees the same payload apart from the attempt
        // number.
        ClientSoulmateRequest clientSoulmateRequest =
                buildClientSoulmateRequestForServer(requestId, param, intentionInfoMap, clientEventMessage, nativeEngineConfig);
        clientSoulmateRequest.setTimestamp(t1);
        clientSoulmateRequest.setEventCase(eventCase);
        String request = clientSoulmateRequest.toString();
        LogUtil.infoEncryptStr(new int[]{1}, "{} pullIntentions request:{}", requestId, request);

        // 重试过程的参数
        int i = 0;
        String message = "";
        HttpResponse responseResult = null;
        // Build time, including any blocking location lookup. It is kept apart so the HTTP time
        // can be logged as total minus build.
        long tBuildRequest = System.currentTimeMillis() - t1;

        // Runs up to maxRetryCount + 1 attempts. With maxRetryCount 2 and id "r", the attempts go
        // out as "r", "r_retry_1" and "r_retry_2", and the loop stops at the first attempt that
        // does not throw. A negative maxRetryCount sends nothing and falls through to the
        // synthetic -1 response below.
        while (i <= maxRetryCount) {
            try {
                if (i > 0) {
                    requestId = requestIdOrigin + "_retry_" + i;
                }
                header.put(RID_KEY, requestId);
                clientSoulmateRequest.setTimestamp(t1);
                clientSoulmateRequest.putKvParams("retry", "" + i);
                request = clientSoulmateRequest.toString();
                // Encoded as UTF-8 explicitly, unlike the asynchronous methods, which call
                // getBytes() with the platform default charset.
                byte[] body = request.getBytes("utf-8");
                CompletableFuture<HttpResponse> future = clientProxy.getDataByHttp(requestId, body, header, true);
                // Blocks the calling thread for at most 8 seconds. A timeout, an interruption or a
                // failed future is caught below as a Throwable and counts as one failed attempt.
                responseResult = future.get(8000L, TimeUnit.MILLISECONDS);

                // requestId 含 retry 时第一次请求故意失败，用于测试重试
                if (requestIdOrigin.contains("retry") && i <= 0) {
                    throw new RuntimeException("test retry again");
                }
                message = "";
                break;
            } catch (Throwable throwable) {
                // Keeps only the latest failure text. It becomes the error content of the
                // synthetic response when no attempt returned a response.
                message = ExceptionUtils.toString(throwable);
                // Ids that contain "retry" are not logged here, so the deliberate first failure of
                // such an id adds no error entry.
                if (!requestIdOrigin.contains("retry")) {
                    LogUtil.error("{} pullIntentions error, retry:{} error:{}", requestIdOrigin, i, throwable.toString(), throwable);
                }
            }
            i++;
        }
        // No attempt returned a response, so the last error text travels on under code -1. Callers
        // then see a failed IntentionResponse instead of an exception or null.
        if (responseResult == null) {
            responseResult = new HttpResponse(null, -1, message);
        }
        long tTotal = System.currentTimeMillis() - t1;
        long tHttpCall = tTotal - tBuildRequest;
        // Only HTTP 200 is parsed. The server's own result code then lives inside the parsed
        // IntentionResponse, which getPullIntentionMonitorParams reads.
        if (responseResult.getCode() == 200) {
            try {
                byte[] body0 = responseResult.getData();
                String body = new String(body0);
                IntentionResponse.Builder builder = IntentionResponse.newBuilder();
                // The JSON body is merged into a fresh builder by the shared ProtoUtils parser.
                // Fields absent from the body keep their protobuf defaults.
                ProtoUtils.getJsonFormatParser().merge(body, builder);
                IntentionResponse response = builder.build();

                LogUtil.info("{} get pullIntentions ok, total cost:{} buildReqCost:{} httpCost:{} byte size:{}",
                        requestIdOrigin, System.currentTimeMillis() - t1, tBuildRequest, tHttpCall, body0.length);
                return response;
            } catch (Exception exception) {
                LogUtil.errorEncryptStr(new int[]{1}, "{} error parse ClientTopicResult", requestIdOrigin, exception);
                return IntentionResponse.newBuilder().setCode(500)
                        .setMsg("ResponseParseError:" + ExceptionUtils.getStackTrace(exception)).build();
            }
        } else {
            LogUtil.info("{} get data from pullIntentions responseResult == NULL || code != 200 , code = {}",
                    requestIdOrigin, responseResult.getCode());
            // The HTTP status is copied into the response code. For example, a 503 reply becomes
            // an IntentionResponse with code 503 and the error content as msg.
            return IntentionResponse.newBuilder().setCode(responseResult.getCode())
                    .setMsg(responseResult.getErrorContent()).build();
        }
    }

    @NonNull
    private Map<String, Object> getPullIntentionMonitorParams(@NonNull String requestId, @NonNull IntentionResponse response) {
        // Builds the tracking payload for pullIntentions. A response code of 0, including the
        // protobuf default when the server leaves it out, counts as success. Any other code is
        // reported as status error with that code and msg, e.g. -1 after all attempts failed or
        // 500 after a parse error.
        Map<String, Object> params = new HashMap<>();
        params.put("trace_id", requestId);
        if (response.getCode() != 0L) {
            params.put("status", "error");
            long code = response.getCode();
            String msg = response.getMsg();
            params.put("error_code", String.valueOf(code));
            params.put("error_content", msg);
        } else {
            params.put("status", "success");
            params.put("error_code", String.valueOf(0));
            params.put("error_content", "ok");
            // intent_list is a JSON array rendered as a string. An empty intention list gives "[]"
            // without calling the parse helper.
            params.put("intent_list",
                    (CollectionUtils.isEmpty(response.getIntentionsList())
                            ? JsonHelper.toJsonArray(new ArrayList<>())
                            : JsonHelper.toJsonArray(IntentionParseHelper.parseToIntentionInfoList(response.getIntentionsList(), true)))
                            .toString());
        }
        return params;
    }

    @NonNull
    public IntentionResponse pullIntentions(String requestId, int maxRetryCount, NativeRequestParam param,
                                            Map<String, Object> intentionInfoMap, EventMessage clientEventMessage,
                                            NativeEngineConfig nativeEngineConfig, boolean isTrigger, String eventCase) {
        // Runs the blocking request first, then records one tracking event per call whatever the
        // outcome. The event uses the caller's original id as trace_id, not a retry id.
        IntentionResponse response = actualPullIntentions(requestId, maxRetryCount, param, intentionInfoMap,
                clientEventMessage, nativeEngineConfig, isTrigger, eventCase);
        Map<String, Object> monitorParams = getPullIntentionMonitorParams(requestId, response);
        clientProxy.oneTrackRecord("execute", "939.8.0.1.27278", monitorParams);
        return response;
    }

    /**
     * Writes device-id, user-id, user-agent and app-id from the proxy's current DeviceInfo and
     * replaces any values already in the map. A caller that needs a different value, like
     * saveRegId with user-id, must put it after this call.
     */
    public void addDeviceInfo(Map<String, String> header) {

        DeviceInfo info = this.clientProxy.getDeviceInfo();
        header.put("device-id", info.getDeviceId());
        header.put("user-id", info.getUserId());
        header.put("user-agent", info.getUserAgent());
        header.put("app-id", info.getAppId());
    }

    /**
     * Builds the request object that most server calls send. Coordinates come from param first and
     * are then replaced by a located position when one is found, so the lookup wins over param.
     * Lookup errors never escape this method: they are recorded and the request is still returned.
     */
    public ClientSoulmateRequest buildClientSoulmateRequestForServer(String requestId, NativeRequestParam param,
                                                                     Map<String, Object> intentionInfoMap, EventMessage clientEventMessage,
                                                                     NativeEngineConfig nativeEngineConfig) {
        // Several callers pass null for param, intentionInfoMap and clientEventMessage; the checks
        // below guard only param.
        ClientSoulmateRequest request = RequestUtils.buildClientSoulmateRequest(requestId, clientProxy, param, intentionInfoMap, clientEventMessage);
        // Both coordinates are copied only when the latitude is nonzero. A latitude of zero,
        // meaning unset, leaves the request's coordinates as they were built.
        if (param != null && param.getLatitude() != 0) {
            request.setLongitude(param.getLongitude());
        }
        if (param != null && param.getLatitude() != 0) {
            request.setLatitude(param.getLatitude());
        }
        try {
            // A null config is replaced by a default NativeEngineConfig, so the lookup below still
            // gets a time gap and a timeout.
            if (nativeEngineConfig == null) {
                nativeEngineConfig = new NativeEngineConfig();
            }

            LogUtil.info("{} begin getLatestLocatingInfo", requestId);
            // Requests whose source is TRIGER skip the lookup and keep only the param coordinates.
            if (request.getSuggestRequestSource() != SuggestRequestSource.TRIGER) {
                // Passes the configured maximum time gap in hours, the timeout in seconds and the
                // speed-priority mode. The second value of the returned pair is sent below as
                // isActiveLocation.
                Pair2<LocatingInfo, Boolean> getLastLocatingFrom = LocatingManager.getLatestLocatingOrActiveLocatingOrLastSuccessLocating(requestId, nativeEngineConfig.getMaxLastLocatingTimeGapInHour(),
                        ActiveLocatingResult.ActiveLocatingMode.SPEED_PRIORITY, nativeEngineConfig.getGetLastLocatingTimeOutInSecond(), "server_proxy");
                LocatingInfo locatingInfo = getLastLocatingFrom.getFirst();
                Boolean isActiveLocation = getLastLocatingFrom.getSecond();
                LogUtil.infoEncryptStr(new int[]{1}, "{} getLatestLocatingInfo result:{}", requestId, locatingInfo);
                // A located position replaces the param coordinates only when its longitude is
                // nonzero. The location itself is then attached as the kv param locDetail, and
                // whether it came from active locating as isActiveLocation.
                if (locatingInfo != null && locatingInfo.getLongitude() != 0) {
                    request.setLongitude(locatingInfo.getLongitude());
                    request.setLatitude(locatingInfo.getLatitude());
                    request.putKvParams("locDetail", locatingInfo.toString());
                    request.putKvParams("isActiveLocation", isActiveLocation.toString());
                }
            }
        } catch (Throwable e) {
            request.putKvParams("locErr", e.toString());
            LogUtil.error("{} getLatestLocatingInfo error", requestId, e);
        }

        return request;
    }


    /**
     * 通用拉取messages的方法
     *
     * @param requestId                requestId
     * @param maxRetryCount            最多重试次数
     * @param nativeRequestParam       高准地图的地理位置信息
     */
    public Triple<Integer, Optional<ClientTopicResult>, String> getSuggestMsgPull(String requestId,
                                                                               int maxRetryCount,
                                                                               NativeRequestParam nativeRequestParam,
                                                                               Map<String, Object> intentionInfoMap,
                                                                               EventMessage clientEventMessage,
                                                                               NativeEngineConfig nativeEngineConfig,
                                                                               Map<String, Object> httpMetrics) {

        // The result is a Triple of the last attempt index, the parsed result if any, and a status
        // text. Success on the first try gives (0, result, "ok"). With maxRetryCount 2 and three
        // failures, it returns (2, empty, last error) straight from the catch block, without
        // building a synthetic response.
        String requestIdOrigin = requestId;
        Map<String, String> header = new HashMap<>();
        header.put("business", "SUGGEST_PULL_MSG");
        header.put("task", "getSuggestMsgPull");
        header.put(RID_KEY, requestId);
        addDeviceInfo(header);

        long t1 = System.currentTimeMillis();

        ClientSoulmateRequest clientSoulmateRequest =
                buildClientSoulmateRequestForServer(requestId, nativeRequestParam, intentionInfoMap, clientEventMessage, nativeEngineConfig);
        clientSoulmateRequest.setTimestamp(t1);
        String request = clientSoulmateRequest.toString();
        LogUtil.infoEncryptStr(new int[]{1}, "{} getSuggestMsgPull request:{}", requestId, request);
        // 重试过程的参数
        long tbuildReq = System.currentTimeMillis() - t1;
        // httpMetrics must be a mutable map. This method writes httpBuildReqCost here and
        // body_size on each attempt, where the last attempt wins. It writes httpCallCost once the
        // loop is left without an early return.
        httpMetrics.put("httpBuildReqCost", tbuildReq);
        int i = 0;
        String message = "ok";
        HttpResponse responseResult = null;
        while (i <= maxRetryCount) {
            try {
                if (i > 0) {
                    requestId = requestIdOrigin + "_retry_" + i;
                }
                header.put(RID_KEY, requestId);
                clientSoulmateRequest.setTimestamp(t1);
                clientSoulmateRequest.putKvParams("retry", "" + i);
                request = clientSoulmateRequest.toString();
                byte[] body = request.getBytes("utf-8");
                httpMetrics.put("body_size", body.length);
                CompletableFuture<HttpResponse> future = clientProxy.getDataByHttp(requestId, body, header, true);
                // Blocking wait of 8 seconds per attempt; any failure is caught below.
                responseResult = future.get(8000L, TimeUnit.MILLISECONDS);

                if (requestIdOrigin.contains("retry") && i <= 0) {
                    throw new RuntimeException("test retry again");
                }
                message = "ok";
                break;
            } catch (Throwable throwable) {
                Logger.errorWithThrowable("TAG", "getSuggestMsgPull error", throwable);
                message = ExceptionUtils.toString(throwable);
                if (!requestIdOrigin.contains("retry")) {
                    LogUtil.error("{} getSuggestMsgPull error, retry:{} error:{}", requestIdOrigin, i, throwable.toString(), throwable);
                }
                // The last allowed attempt returns at once with its index and error text. The code
                // check below therefore runs only after a get that returned, or when no attempt
                // ran.
                if (i == maxRetryCount) {
                    return Triple.of(i, Optional.empty(), message);
                }
                i++;
            }

        }
        // Null here means that get returned null or that a negative maxRetryCount let no attempt
        // run. The synthetic code -1 then takes the non-200 branch.
        if (responseResult == null) {
            responseResult = new HttpResponse(null, -1, message);
        }
        long tTotal = System.currentTimeMillis() - t1;
        long tHttpCost = tTotal - tbuildReq;
        httpMetrics.put("httpCallCost", tHttpCost);
        if (responseResult.getCode() == 200) {
            try {
                byte[] body = responseResult.getData();
                // The whole body is parsed by ClientTopicResult.fromJson. The first Triple value
                // still reports how many retries came before the attempt that succeeded.
                ClientTopicResult suggestResult = ClientTopicResult.fromJson(new String(body));
                LogUtil.info("{} get getSuggestMsgPull ok, total cost:{} buildReqCost:{} httpCost:{} byte size:{}",
                        requestIdOrigin, System.currentTimeMillis() - t1, tbuildReq, tHttpCost, body.length);
                return Triple.of(i, Optional.of(suggestResult), message);
            } catch (Exception exception) {
                LogUtil.errorEncryptStr(new int[]{1}, "{} error parse ClientTopicResult", requestIdOrigin, exception);
                return Triple.of(i, Optional.empty(), "ResponseParseError" + ExceptionUtils.getStackTrace(
                        exception));
            }
        } else {
            // The status text embeds the code and the error content. For example, a 502 reply
            // yields "server return code == 502,error = " followed by the server's error text.
            return Triple.of(i, Optional.empty(), "server return code == " + responseResult.getCode() + ",error = "
                    + responseResult.getErrorContent());
        }
    }

    /**
     * Blocking call that returns the parsed Navigation or null. It returns null when no attempt
     * returned, when the status is not 200, or when the body does not parse. It passes no
     * intention data, event or config, so the builder falls back to a default NativeEngineConfig.
     */
    public Navigation pullDrivingRouteData(String requestId, NativeRequestParam nativeRequestParam, int maxRetryCount) {
        String requestIdOrigin = requestId;
        Map<String, String> header = new HashMap<>();
        header.put("business", "SUGGEST_PULL_MSG");
        header.put("task", "pullDrivingRouteData");
        header.put(RID_KEY, requestId);
        addDeviceInfo(header);
        long t1 = System.currentTimeMillis();
        ClientSoulmateRequest clientSoulmateRequest =
                buildClientSoulmateRequestForServer(requestId, nativeRequestParam, null, null, null);
        // Logged before the timestamp is set, so this entry shows the request without it.
        LogUtil.info("pullDrivingRouteData request  {}", clientSoulmateRequest);
        clientSoulmateRequest.setTimestamp(t1);
        String request = clientSoulmateRequest.toString();
        LogUtil.info("pullDrivingRouteData requestId  {}", requestId);

        // 重试过程的参数
        int i = 0;
        String message = "";
        HttpResponse responseResult = null;
        // Up to maxRetryCount + 1 attempts, with the same id suffixes as the other loops. This
        // loop has no deliberate first failure for ids that contain "retry".
        while (i <= maxRetryCount) {
            try {
                if (i > 0) {
                    requestId = requestIdOrigin + "_retry_" + i;
                }
                header.put(RID_KEY, requestId);
                clientSoulmateRequest.setTimestamp(t1);
                clientSoulmateRequest.putKvParams("retry", "" + i);
                request = clientSoulmateRequest.toString();
                byte[] body = request.getBytes("utf-8");
                CompletableFuture<HttpResponse> future = clientProxy.getDataByHttp(requestId, body, header, true);
                responseResult = future.get(8000L, TimeUnit.MILLISECONDS);

                break;
            } catch (Throwable throwable) {
                message = ExceptionUtils.toString(throwable);
                if (!requestIdOrigin.contains("retry")) {
                    LogUtil.error("{} pullDrivingRouteData error, retry:{} error:{}", requestIdOrigin, i, throwable.toString(), throwable);
                }
            }
            i++;
        }

        if (responseResult != null && responseResult.getCode() == 200) {
            byte[] body = responseResult.getData();
            try {
                String bodyStr = new String(body);
                Navigation.Builder builder = Navigation.newBuilder();
                ProtoUtils.getJsonFormatParser().merge(bodyStr, builder);
                Navigation navigation = builder.build();
                LogUtil.debug("pullDrivingRouteData {}", navigation);
                LogUtil.debug("pullDrivingRouteData {}", bodyStr);
                return navigation;
            } catch (Throwable throwable) {
                LogUtil.errorEncryptStr(new int[]{1}, "{} error parse ClientTopicResult", requestIdOrigin, throwable);
                ExceptionUtils.toString(throwable);
            }
        } else {
            if (responseResult != null) {
                LogUtil.info("{} get data from pullDrivingRouteData responseResult == NULL || code != 200 , code = {}",
                        requestIdOrigin, responseResult.getCode());
            } else {
                LogUtil.info("{} get data from pullDrivingRouteData responseResult == NULL || code != 200 , responseResult == NULL",
                        requestIdOrigin);
            }
        }
        return null;
    }

    /**
     * @param requestId                requestId
     * @param maxRetryCount            最多重试次数
     * @param nativeRequestParam       高准地图的地理位置信息
     */
    public Triple<Integer, Optional<TravelChangedResult>, String> getTravelChangedInfo(String requestId,
                                                                                    int maxRetryCount,
                                                                                    NativeRequestParam nativeRequestParam,
                                                                                    Map<String, Object> intentionInfoMap,
                                                                                    EventMessage clientEventMessage,
                                                                                    NativeEngineConfig nativeEngineConfig,
                                                                                    Map<String, Object> httpMetrics) {

        // Same retry and Triple contract as getSuggestMsgPull, and it writes the same httpMetrics
        // keys. The reply is parsed by Gson into TravelChangedResult.
        String requestIdOrigin = requestId;
        Map<String, String> header = new HashMap<>();
        header.put("business", "SUGGEST_PULL_MSG");
        header.put("task", "getTravelChangedInfo");
        header.put(RID_KEY, requestId);
        addDeviceInfo(header);

        long t1 = System.currentTimeMillis();

        ClientSoulmateRequest clientSoulmateRequest =
                buildClientSoulmateRequestForServer(requestId, nativeRequestParam, intentionInfoMap, clientEventMessage, nativeEngineConfig);
        clientSoulmateRequest.setTimestamp(t1);
        Logger.warn("TAG", "getTravelChangedInfo " + requestId);
        // 重试过程的参数
        long tbuildReq = System.currentTimeMillis() - t1;
        httpMetrics.put("httpBuildReqCost", tbuildReq);
        int i = 0;
        String message = "ok";
        HttpResponse responseResult = null;
        while (i <= maxRetryCount) {
            try {
                if (i > 0) {
                    requestId = requestIdOrigin + "_retry_" + i;
                }
                header.put(RID_KEY, requestId);
                clientSoulmateRequest.setTimestamp(t1);
                clientSoulmateRequest.putKvParams("retry", i + "");
                // The body is rebuilt from the request on each attempt, so it carries the current
                // retry value.
                byte[] body = clientSoulmateRequest.toString().getBytes("utf-8");
                httpMetrics.put("body_size", body.length);
                CompletableFuture<HttpResponse> future = clientProxy.getDataByHttp(requestId, body, header, true);
                responseResult = future.get(8000, TimeUnit.MILLISECONDS);

                if (requestIdOrigin.contains("retry") && i <= 0) {
                    throw new RuntimeException("test retry again");
                }
                message = "ok";
                break;
            } catch (Throwable throwable) {
                Logger.errorWithThrowable("TAG", "getTravelChangedInfo error", throwable);
                message = ExceptionUtils.toString(throwable);
                if (!requestIdOrigin.contains("retry")) {
                    LogUtil.error("{} getTravelChangedInfo error, retry:{} error:{}", requestIdOrigin, i, throwable.toString(), throwable);
                }
                if (i == maxRetryCount) {
                    return Triple.of(i, Optional.empty(), message);
                }
                i++;
            }

        }
        if (responseResult == null) {
            responseResult = new HttpResponse(null, -1, message);
        }
        long tTotal = System.currentTimeMillis() - t1;
        long tHttpCost = tTotal - tbuildReq;
        httpMetrics.put("httpCallCost", tHttpCost);
        if (responseResult.getCode() == 200) {
            try {
                byte[] body = responseResult.getData();
                String s = new String(body);
                // Gson maps the JSON fields onto TravelChangedResult. A malformed body throws and
                // is returned as an empty result with a ResponseParseError text.
                TravelChangedResult travelChangedResult = GsonHolder.defaultGson.fromJson(s, TravelChangedResult.class);
                LogUtil.info("{} get getTravelChangedInfo ok, total cost:{} buildReqCost:{} httpCost:{} byte size:{}",
                        requestIdOrigin, System.currentTimeMillis() - t1, tbuildReq, tHttpCost, body.length);
                return Triple.of(i, Optional.of(travelChangedResult), message);
            } catch (Exception exception) {
                LogUtil.errorEncryptStr(new int[]{1}, "{} error parse ClientTopicResult", requestIdOrigin, exception);
                return Triple.of(i, Optional.empty(), "ResponseParseError" + ExceptionUtils.getStackTrace(
                        exception));
            }
        } else {
            LogUtil.info("{} get data from getTravelChangedInfo responseResult == NULL || code != 200 , code = {}",
                    requestIdOrigin, responseResult.getCode());
            return Triple.of(i, Optional.empty(), "server return code == " + responseResult.getCode() + ",error = "
                    + responseResult.getErrorContent());
        }
    }


    /**
     * Asynchronous fetch of topics and labels without a location param, so only the location
     * lookup can supply coordinates. The returned future completes exceptionally on a send
     * failure, a non-200 status or a parse error. Otherwise it holds a non-empty Optional.
     */
    public CompletableFuture<Optional<ClientTopicResult>> getSingleClientTopicAndLabel(String requestId,
                                                                                       NativeEngineConfig nativeEngineConfig) {
        String task = "getClientTopicAndLabel";
        Map<String, String> header = new HashMap<>();
        header.put("business", "SUGGEST_PULL_MSG");
        header.put("task", task);
        addDeviceInfo(header);

        long t1 = System.currentTimeMillis();

        // The body id is the caller's id plus "_getClientTopicAndLabel"; the HTTP call and the
        // logs use the plain id.
        ClientSoulmateRequest clientSoulmateRequest =
                buildClientSoulmateRequestForServer(requestId + "_" + task, null, null, null, nativeEngineConfig);
        clientSoulmateRequest.setTimestamp(t1);
        String request = clientSoulmateRequest.toString();

        CompletableFuture<HttpResponse> future;
        try {
            future = clientProxy.getDataByHttp(requestId, request.getBytes(), header, true);
            LogUtil.infoEncryptStr(new int[]{1}, "{} request:{} getClientTopicAndLabel", requestId, request);
        } catch (Exception exception) {
            LogUtil.errorEncryptStr(new int[]{1}, "{} request:{} getServerLabelValues failed, error:", requestId, request, exception);
            CompletableFuture<Optional<ClientTopicResult>> completableFuture = new CompletableFuture<>();
            completableFuture.completeExceptionally(new SoulmateApiException(500, "pullTopic code error:"
                    + ExceptionUtils.getStackTrace(exception)));
            return completableFuture;
        }
        future.whenComplete((r, throwable) -> {
            if (throwable != null) {
                LogUtil.error("{} {} error", requestId, task, throwable);
            }
        });
        return future.thenApply(responseResult -> {
            int cost = (int) (System.currentTimeMillis() - t1);
            if (responseResult == null) {
                responseResult = new HttpResponse(null, -1, "NetWorkException");
            }
            int code = responseResult.getCode();
            if (code != 200) {
                LogUtil.info("{} get data from getServerLabelValues responseResult == NULL || code != 200 , code = {}",
                        requestId, responseResult.getCode());
                throw new SoulmateApiException(responseResult.getCode(), responseResult.getErrorContent());
            }
            byte[] bytes = responseResult.getData();
            String ret = new String(bytes);
            try {
                ClientTopicResult clientSuggestResult = null;
                String basicLog = "";
                // A non-blank sdkVersion means the body is full ClientTopicResult JSON. A blank
                // one means the body is only a topic list, which becomes the filtered topics of an
                // otherwise empty result.
                if (StringUtils.isNotBlank(sdkVersion)) {
                    clientSuggestResult = ClientTopicResult.fromJson(ret);
                    basicLog = clientSuggestResult.toSimpleString();
                } else {
                    clientSuggestResult = new ClientTopicResult();
                    clientSuggestResult.setFilteredTopics(ClientTopicInfo.listFromJson(ret));
                }
                LogUtil.info("{} {}, cost:{}", requestId, task, cost);
                // basicLog stays empty in the list-only branch, so only the full format logs a
                // summary.
                LogUtil.debugEncryptStr(new int[]{1}, "{} " + task + " str:{}", requestId, basicLog);

                return Optional.of(clientSuggestResult);
            } catch (Throwable e) {
                LogUtil.error("{} {} parse {} error", requestId, task, ret, e);
                throw new RuntimeException(task + " parse error:" + ExceptionUtils.getStackTrace(e));
            }
        });
    }

    /**
     * 获取服务端数据
     */

    public CompletableFuture<Optional<ClientLabelResult>> getServerLabelValues(String requestId,
                                                                               NativeRequestParam nativeRequestParam,
                                                                               Map<String, Object> intentionInfoMap,
                                                                               EventMessage clientEventMessage,
                                                                               NativeEngineConfig clientConfig) {
        // Unlike the other asynchronous calls, this one does not fail its future for a send error,
        // a non-200 status or a bad body. Each of these yields Optional.empty and sends one
        // tracking event. Only an exceptional completion of the HTTP future itself propagates, and
        // then no tracking event is sent.
        String task = "getServerLabelValues";
        Map<String, String> header = new HashMap<>();
        header.put("business", "SUGGEST_PULL_MSG");
        header.put("task", task);
        addDeviceInfo(header);

        long t1 = System.currentTimeMillis();

        ClientSoulmateRequest clientSoulmateRequest =
                buildClientSoulmateRequestForServer(requestId + "_" + task, nativeRequestParam, intentionInfoMap, clientEventMessage, clientConfig);
        clientSoulmateRequest.setTimestamp(t1);
        String request = clientSoulmateRequest.toString();
        // Shared tracking template holding the caller's id and the start time. Each outcome adds
        // its own status fields to copy() of it before sending.
        OneTrackUtils.OneTrackLog track = OneTrackUtils.newTrackLog()
                .tip("939.4.0.1.21739")
                .event("execute").add("timestamp", t1).add("trace_id", requestId);
        CompletableFuture<HttpResponse> future;
        try {
            future = clientProxy.getDataByHttp(requestId, request.getBytes(), header, true);
            LogUtil.infoEncryptStr(new int[]{1}, "{} req:{} body size:{} {} success", requestId,
                    request, request.getBytes().length, task);
        } catch (Exception exception) {
            LogUtil.errorEncryptStr(new int[]{1}, "{} request:{} {} failed, error:", requestId, request, task, exception);
            String stackTrace = ExceptionUtils.getStackTrace(exception);
            // -2 marks a failure before any HTTP reply, distinct from the real status codes
            // reported below.
            track.copy().add("status", "error").add("error_code", -2).add("error_content", stackTrace).add("duration", System.currentTimeMillis() - t1).send();
            return CompletableFuture.completedFuture(Optional.empty());
        }
        return future.thenApply(responseResult -> {
            Optional<ClientLabelResult> result = Optional.empty();
            int cost = (int) (System.currentTimeMillis() - t1);
            if (responseResult == null) {
                responseResult = new HttpResponse(null, -1, "NetWorkException");
            }
            int code = responseResult.getCode();
            if (code == 200) {
                byte[] bytes = responseResult.getData();
                String ret = new String(bytes);
                try {
                    ClientLabelResult clientSuggestResult;
                    //区分sdk版本
                    if (StringUtils.isNotBlank(sdkVersion)) {
                        clientSuggestResult = ClientLabelResult.fromJson(ret);
                    } else {
                        clientSuggestResult = new ClientLabelResult();
                        clientSuggestResult.setLabels(LabelWithValue.listFromJson(ret));
                    }
                    LogUtil.info("{} {}, cost:{}", requestId, task, cost);
                    result = Optional.of(clientSuggestResult);
                    track.copy().add("status", "success").add("error_code", 0).add("error_content", "ok")
                            .add("duration", cost).send();
                } catch (Exception e) {
                    LogUtil.errorEncryptStr(new int[]{1}, "{} parse ServerLabelValues error, str:{}", requestId, ret, e);
                    String stackTrace = ExceptionUtils.getStackTrace(e);
                    // On a parse failure, the reported error_code is the HTTP code, which is 200
                    // in this branch. A bad body is therefore told apart by the stack trace in
                    // error_content.
                    track.copy().add("status", "error").add("error_code", code).add("error_content", stackTrace).add("duration", cost).send();
                }
            } else {
                LogUtil.info("{} get data from {} responseResult == NULL || code != 200 , code = {}",
                        requestId, task, responseResult.getCode());
                // A null response arrives here as code -1 with "NetWorkException" as its error
                // content.
                track.copy().add("status", "error").add("error_code", code).add("error_content", responseResult.getErrorContent()).add("duration", cost).send();
            }
            return result;
        });
    }

    /**
     * Same result handling as getSingleClientTopicAndLabel, but the caller's location param goes
     * into the request and the header comes from buildHeader.
     */
    public CompletableFuture<Optional<ClientTopicResult>> getClientTopicAndLabel(String requestId,
                                                                                 NativeRequestParam nativeRequestParam,
                                                                                 NativeEngineConfig nativeEngineConfig) {
        String task = "getClientTopicAndLabel";
        Map<String, String> header = buildHeader(task);

        long start = System.currentTimeMillis();

        ClientSoulmateRequest clientSoulmateRequest
                = buildClientSoulmateRequestForServer(requestId + "_" + task, nativeRequestParam, null, null, nativeEngineConfig);
        // The timestamp is a fresh clock reading taken after the build, not the start value used
        // for the cost.
        clientSoulmateRequest.setTimestamp(System.currentTimeMillis());
        String request = clientSoulmateRequest.toString();

        CompletableFuture<HttpResponse> future;
        try {
            byte[] data = request.getBytes();
            future = clientProxy.getDataByHttp(requestId, data, header, true);
            LogUtil.infoEncryptStr(new int[]{1}, "{} getClientTopicAndLabel request:{} body size:{}", requestId, request, data.length);
        } catch (Exception exception) {
            LogUtil.errorEncryptStr(new int[]{1}, "{} request:{} {} failed, error:", requestId, request, task, exception);
            CompletableFuture<Optional<ClientTopicResult>> completableFuture = new CompletableFuture<>();
            completableFuture.completeExceptionally(new SoulmateApiException(500, task + " code error:" + ExceptionUtils
                    .getStackTrace(exception))
            );
            return completableFuture;
        }
        future.whenComplete((r, throwable) -> {
                    if (throwable != null) {
                        LogUtil.error(requestId + " " + task + " error", throwable);
                    }
                }
        );
        return future.thenApply(responseResult -> {
            if (responseResult == null) {
                responseResult = new HttpResponse(null, -1, "NetWorkException");
            }
            int cost = (int) (System.currentTimeMillis() - start);
            if (responseResult.getCode() == 200) {
                byte[] body = responseResult.getData();
                String bodyString = new String(body);
                try {
                    ClientTopicResult clientSuggestResult = null;
                    //区分sdk版本
                    if (StringUtils.isNotBlank(sdkVersion)) {
                        clientSuggestResult = ClientTopicResult.fromJson(bodyString);
                    } else {
                        clientSuggestResult = new ClientTopicResult();
                        clientSuggestResult.setFilteredTopics(ClientTopicInfo.listFromJson(bodyString));
                    }
                    LogUtil.info("{} {}, cost:{}", requestId, task, cost);
                    return Optional.of(clientSuggestResult);
                } catch (Throwable e) {
                    LogUtil.error("{} {} parse {} error", requestId, task, bodyString, e);
                    throw new RuntimeException(task + " parse error:" + ExceptionUtils.getStackTrace(e));
                }
            } else {
                LogUtil.info("{} get data from {} responseResult == NULL || code != 200 , code = {}", requestId, task, responseResult.getCode());
                // Thrown inside thenApply, so the returned future completes exceptionally with
                // this exception as its cause.
                throw new SoulmateApiException(responseResult.getCode(), responseResult.getErrorContent());
            }
        });
    }


    /**
     * Same Triple contract and metrics keys as getSuggestMsgPull, with three differences: a
     * different task header, a body id ending in "_singleMessage" and a shorter wait per attempt.
     */
    public Triple<Integer, Optional<ClientTopicResult>, String> getSingleSuggestMsgPull(String requestId,
                                                                                     int maxRetryCount,
                                                                                     NativeRequestParam nativeRequestParam,
                                                                                     Map<String, Object> intentionInfoMap,
                                                                                     EventMessage clientEventMessage,
                                                                                     NativeEngineConfig nativeEngineConfig,
                                                                                     Map<String, Object> metrics) {
        String task = "getSuggestMsgPullByTopics";
        String requestIdOrigin = requestId;
        Map<String, String> header = new HashMap<>();
        header.put("business", "SUGGEST_PULL_MSG");
        header.put("task", task);

        header.put(RID_KEY, requestId);
        addDeviceInfo(header);

        long t1 = System.currentTimeMillis();

        ClientSoulmateRequest clientSoulmateRequest =
                buildClientSoulmateRequestForServer(requestId + "_singleMessage", nativeRequestParam, intentionInfoMap
                        , clientEventMessage, nativeEngineConfig);
        clientSoulmateRequest.setTimestamp(t1);
        String request = clientSoulmateRequest.toString();
        LogUtil.infoEncryptStr(new int[]{1}, "{} getSingleSuggestMsgPull request:{}", requestId, request);
        // 重试过程的参数
        long tRequestBuild = System.currentTimeMillis() - t1;
        metrics.put("httpBuildReqCost", tRequestBuild);
        int i = 0;
        String message = "ok";
        HttpResponse responseResult = null;
        while (i <= maxRetryCount) {
            try {
                if (i > 0) {
                    requestId = requestIdOrigin + "_retry_" + i;
                }
                header.put(RID_KEY, requestId);
                // The timestamp set before the loop is not rewritten here; only the retry value
                // changes between attempts.
                clientSoulmateRequest.putKvParams("retry", "" + i);
                request = clientSoulmateRequest.toString();
                byte[] body = request.getBytes("utf-8");
                metrics.put("body_size", body.length);
                CompletableFuture<HttpResponse> future = clientProxy.getDataByHttp(requestId, body, header, true);

                // 5-second wait per attempt, where the other retry loops wait 8 seconds.
                responseResult = future.get(5000, TimeUnit.MILLISECONDS);

                if (requestIdOrigin.contains("retry") && i <= 0) {
                    throw new RuntimeException("test retry again");
                }
                message = "ok";
                break;
            } catch (Throwable throwable) {
                message = ExceptionUtils.toString(throwable);
                if (!requestIdOrigin.contains("retry")) {
                    LogUtil.error("{} getSuggestMsgPull error, retry:{} error:{}", requestIdOrigin, i, throwable.toString(), throwable);
                }
                if (i == maxRetryCount) {
                    return Triple.of(i, Optional.empty(), message);
                }
                i++;
            }

        }
        if (responseResult == null) {
            responseResult = new HttpResponse(null, -1, message);
        }
        long tTotal = System.currentTimeMillis() - t1;
        long tHttpCost = tTotal - tRequestBuild;
        metrics.put("httpCallCost", tHttpCost);
        if (responseResult.getCode() == 200) {
            try {
                byte[] r = responseResult.getData();
                ClientTopicResult clientSuggestResult = ClientTopicResult.fromJson(new String(r));
                LogUtil.info("{} get getSingleSuggestMsgPull ok, total cost:{} buildReqCost:{} httpCallCost:{}", requestIdOrigin,
                        System.currentTimeMillis() - t1, tRequestBuild, tHttpCost);
                return Triple.of(i, Optional.of(clientSuggestResult), message);
            } catch (Exception exception) {
                LogUtil.errorEncryptStr(new int[]{1}, "{} error parse ClientTopicResult", requestIdOrigin, exception);
                return Triple.of(i, Optional.empty(), "ResponseParseError" + ExceptionUtils.getStackTrace(
                        exception));
            }
        } else {
            LogUtil.info("{} get data from getSingleSuggestMsgPull responseResult == NULL || code != 200 , code = {}",
                    requestIdOrigin, responseResult.getCode());
            return Triple.of(i, Optional.empty(), "server return code == " + responseResult.getCode() + ",error = "
                    + responseResult.getErrorContent());
        }
    }

    /**
     * Asynchronous fetch of the slow-learn configuration, using the caller's id unchanged as the
     * body id. The future completes exceptionally on a send failure, a non-200 status or a body
     * that SlowLearnConfig.fromJson rejects.
     */
    public CompletableFuture<Optional<SlowLearnConfig>> getSlowLearnConfig(String requestId, NativeEngineConfig nativeEngineConfig) {
        String task = "getSlowLearnConfig";
        Map<String, String> header = new HashMap<>();
        header.put("business", "SUGGEST_PULL_MSG");
        header.put("task", task);
        addDeviceInfo(header);

        long t1 = System.currentTimeMillis();

        ClientSoulmateRequest clientSoulmateRequest
                = buildClientSoulmateRequestForServer(requestId, null, null, null, nativeEngineConfig);
        clientSoulmateRequest.setTimestamp(t1);
        String request = clientSoulmateRequest.toString();

        CompletableFuture<HttpResponse> future;
        try {
            byte[] body = request.getBytes();
            future = clientProxy.getDataByHttp(requestId, body, header, true);
            LogUtil.infoEncryptStr(new int[]{1}, "{} getSlowLearnConfig request:{} body size:{}", requestId, request, body.length);
        } catch (Exception exception) {
            LogUtil.errorEncryptStr(new int[]{1}, "{} request:{} {} failed, error:", requestId, request, task, exception);
            CompletableFuture<Optional<SlowLearnConfig>> completableFuture = new CompletableFuture<>();
            completableFuture.completeExceptionally(new SoulmateApiException(500, task + " code error:" + ExceptionUtils
                    .getStackTrace(exception))
            );
            return completableFuture;
        }
        future.whenComplete((r, throwable) -> {
                    if (throwable != null) {
                        LogUtil.error(requestId + " " + task + " error", throwable);
                    }
                }
        );
        return future.thenApply(responseResult -> {
            int cost = (int) (System.currentTimeMillis() - t1);
            if (responseResult == null) {
                responseResult = new HttpResponse(null, -1, "NetWorkException");
            }
            if (responseResult.getCode() != 200) {
                LogUtil.info("{} get data from {} responseResult == NULL || code != 200 , code = {}", requestId, task, responseResult.getCode());
                throw new SoulmateApiException(responseResult.getCode(), responseResult.getErrorContent());
            }

            byte[] r = responseResult.getData();
            String bodyString = new String(r);
            try {
                SlowLearnConfig slowLearnConfig = SlowLearnConfig.fromJson(bodyString);
                LogUtil.info("{} {}, cost:{}", requestId, task, cost);
                return Optional.of(slowLearnConfig);
            } catch (Throwable e) {
                LogUtil.error("{} {} parse {} error", requestId, task, bodyString, e);
                throw new RuntimeException(task + " parse error:" + ExceptionUtils.getStackTrace(e));
            }

        });
    }


    /**
     * 通用拉取label的方法，并进行赋值
     */
    public LabelResponse pullServerLabel(@NonNull String requestId,
                                         int maxRetryCount,
                                         @NonNull NativeRequestParam nativeRequestParam,
                                         @NonNull List<String> labelKeys,
                                         @NonNull LocalKvStore localKvStore) {
        // Fetches values for labelKeys and, when the reply succeeds with at least one label,
        // stores them in localKvStore. The response is returned as received whether or not
        // anything was stored, so callers can still read a failure code.
        Objects.requireNonNull(requestId);
        Objects.requireNonNull(nativeRequestParam);
        Objects.requireNonNull(labelKeys);
        Objects.requireNonNull(localKvStore);
        Logger.warn(TAG, "pullServerLabel start requestId: " + requestId);
        // Blocking request with retries; actualGetLabelResponse turns every failure into a
        // response code.
        LabelResponse labelResponse = actualGetLabelResponse(requestId, maxRetryCount, nativeRequestParam,
                labelKeys);

        //提取成功，更新本地Label值
        if (LabelResponse.isSuccess(labelResponse) && !CollectionUtils.isEmpty(labelResponse.labelInfos)) {
            //处理标签值并缓存
            List<LabelInfoData> labelInfoDataList = IntentionParseHelper
                    .parseToLabelInfoDataList(labelResponse.labelInfos);
            Logger.warn(TAG, "pullServerLabel success store labelNames = " + getLabelResultNames(labelInfoDataList));
            // Writes the parsed labels into the caller's kv store through the shared
            // LabelInfoStore instance, after logging their names.
            LabelInfoStore.getInstance().storeLabels(localKvStore, labelInfoDataList);
        } else if (!LabelResponse.isSuccess(labelResponse)) {
            if (labelResponse == null) {
                Logger.debug(TAG, "pullServerLabel fail response is null");
            } else {
                Logger.debug(TAG, "pullServerLabel fail response code = " + labelResponse.code);
            }
        } else {
            // A successful reply without labels only logs; nothing is written to the store.
            Logger.warn(TAG, "pullServerLabel success labelInfos is empty");
        }
        Logger.warn(TAG, "pullServerLabel end");
        return labelResponse;
    }

    @NonNull
    private List<String> getLabelResultNames(@NonNull List<LabelInfoData> labelInfoDataList) {
        // Collects label names in list order, skipping null entries and entries whose name is null
        // or empty; duplicates are kept. For a label named "a", a null entry, a label with an
        // empty name and a label named "b", the result is ["a", "b"].
        List<String> labelNameList = new ArrayList();
        Iterator iterator = Objects.requireNonNull(labelInfoDataList).iterator();

        // The nested do-while loops only step past skipped entries. The outer loop adds one name
        // per accepted entry and returns when the iterator runs out.
        while (true) {
            LabelInfoData labelInfoData;
            do {
                do {
                    if (!iterator.hasNext()) {
                        return labelNameList;
                    }

                    labelInfoData = (LabelInfoData) iterator.next();
                } while (labelInfoData == null);
            } while (TextUtils.isEmpty(labelInfoData.getLabelName()));

            labelNameList.add(labelInfoData.getLabelName());
        }
    }

    @Nullable
    private LabelResponse actualGetLabelResponse(String requestId,
                                                 int maxRetryCount,
                                                 NativeRequestParam nativeRequestParam,
                                                 List<String> labelKeys) {
        // Blocking label request with up to maxRetryCount + 1 attempts, and failures never throw.
        // No reply gives code -1, a non-200 status copies that code, and an unparsable body gives
        // 500 with the stack trace.
        String requestIdOrigin = requestId;
        Map<String, String> header = new HashMap<>();
        header.put("business", "SUGGEST_PULL_MSG");
        header.put("task", "pullServerLabel");
        header.put(RID_KEY, requestId);
        addDeviceInfo(header);

        long t1 = System.currentTimeMillis();
        ClientSoulmateRequest clientSoulmateRequest =
                buildClientSoulmateRequestForServer(requestId, nativeRequestParam, null, null, null);
        clientSoulmateRequest.setTimestamp(t1);
        // Set after the build, so the label keys travel with every attempt.
        clientSoulmateRequest.setLabelKeys(labelKeys);
        String request = clientSoulmateRequest.toString();
        LogUtil.infoEncryptStr(new int[]{1}, "{} pullServerLabel request:{}", requestId, request);
        // 重试过程的参数
        int i = 0;
        // errorMsg, resultType and resultCode feed the tracking event sent after a 200 reply. A
        // failed attempt sets them to the last error text, "error" and "-1".
        String errorMsg = "ok";
        String resultType = "";
        String resultCode = "";
        HttpResponse responseResult = null;
        long tBuildRequest = System.currentTimeMillis() - t1;
        LabelResponse labelResponse = null;
        while (i <= maxRetryCount) {
            try {
                if (i > 0) {
                    requestId = requestIdOrigin + "_retry_" + i;
                }
                header.put(RID_KEY, requestId);
                clientSoulmateRequest.setTimestamp(t1);

                clientSoulmateRequest.putKvParams("retry", "" + i);
                request = clientSoulmateRequest.toString();
                byte[] body = request.getBytes("utf-8");
                CompletableFuture<HttpResponse> future = clientProxy.getDataByHttp(requestId, body, header, true);
                // This loop has no deliberate test failure; the first get that returns ends it.
                responseResult = future.get(8000, TimeUnit.MILLISECONDS);
                errorMsg = "ok";
                break;
            } catch (Throwable throwable) {
                errorMsg = ExceptionUtils.toString(throwable);
                if (!requestIdOrigin.contains("retry")) {
                    LogUtil.error("{} pullServerLabel error, retry:{} error:{}", requestIdOrigin, i, throwable.toString(), throwable);
                }
                resultType = "error";
                resultCode = "-1";
            }
            i++;
        }

        // 重试之后依然失败的情况
        if (responseResult == null) {
            responseResult = new HttpResponse(null, -1, errorMsg);
        }
        // HTTP time is total elapsed time minus build time. For example, 900 ms in total with 150
        // ms spent building gives 750 ms.
        long tHttpCost = System.currentTimeMillis() - t1 - tBuildRequest;
        if (responseResult.getCode() == 200) {
            LabelResponse parsedResponse = null;
            try {
                byte[] body0 = responseResult.getData();
                String body = new String(body0);
                // If Gson yields null, reading code throws, and the parse-failure branch below
                // handles it.
                parsedResponse = GsonHolder.defaultGson.fromJson(body, LabelResponse.class);
                resultCode = String.valueOf(parsedResponse.code);
                resultType = "success";

                LogUtil.info("{} get pullServerLabel ok, total cost:{} buildReqCost:{} httpCost:{} byte size:{}",
                        requestIdOrigin, System.currentTimeMillis() - t1, tBuildRequest, tHttpCost, body0.length);
                labelResponse = parsedResponse;
            } catch (Exception exception) {
                LogUtil.errorEncryptStr(new int[]{1}, "{} error parse ClientTopicResult", requestIdOrigin, exception);
                labelResponse = new LabelResponse();
                labelResponse.code = HttpURLConnection.HTTP_INTERNAL_ERROR;
                labelResponse.msg = "ResponseParseError:" + ExceptionUtils.getStackTrace(exception);
            } finally {
                new EntityClassPullServerLabel(resultType, resultCode, errorMsg, parsedResponse, requestIdOrigin)
                        .trackExecute();
            }
            return labelResponse;
        } else {
            // Non-200 and no-reply outcomes send no tracking event.
            LogUtil.info("{} get data from pullServerLabel responseResult == NULL || code != 200 , code = {}",
                    requestIdOrigin, responseResult.getCode());
            labelResponse = new LabelResponse();
            labelResponse.code = responseResult.getCode();
            labelResponse.msg = responseResult.getErrorContent();
        }
        return labelResponse;
    }

    /**
     * 通用拉取messages的方法
     *
     * @param requestId        requestId
     * @param maxRetryCount    最多重试次数
     * @param nativeRequestParam       高准地图的地理位置信息
     * @param intentList 获取到用户的所有意图
     */
    public MessageResponse pullServiceData(String requestId, int maxRetryCount,
                                           NativeRequestParam nativeRequestParam,
                                           Map<String, Object> intentionInfoMap,
                                           EventMessage clientEventMessage,
                                           NativeEngineConfig nativeEngineConfig,
                                           List<IntentionInfo> intentList) {
        // Blocking request that adds the caller's intention list to the shared request and parses
        // the reply into MessageResponse. Failures come back as codes, not exceptions: -1 when no
        // attempt returned, the HTTP status for a non-200 reply, and 500 for an unparsable body.
        String requestIdOrigin = requestId;
        Map<String, String> header = new HashMap<>();
        header.put("business", "SUGGEST_PULL_MSG");
        header.put("task", "pullServiceData");
        header.put(RID_KEY, requestId);
        addDeviceInfo(header);

        long t1 = System.currentTimeMillis();

        ClientSoulmateRequest clientSoulmateRequest =
                buildClientSoulmateRequestForServer(requestId, nativeRequestParam, intentionInfoMap, clientEventMessage, nativeEngineConfig);
        clientSoulmateRequest.setTimestamp(t1);
        clientSoulmateRequest.setIntentionList(intentList);
        String request = clientSoulmateRequest.toString();
        LogUtil.infoEncryptStr(new int[]{1}, "{} pullServiceData request:{}", requestId, request);

        // 重试过程的参数
        int i = 0;
        String message = "ok";
        HttpResponse responseResult = null;
        long tBuildRequest = System.currentTimeMillis() - t1;

        // Same loop as actualPullIntentions, including the deliberate first failure for ids that
        // contain "retry".
        while (i <= maxRetryCount) {
            try {
                if (i > 0) {
                    requestId = requestIdOrigin + "_retry_" + i;
                }
                header.put(RID_KEY, requestId);
                clientSoulmateRequest.setTimestamp(t1);
                clientSoulmateRequest.putKvParams("retry", i + "");
                request = clientSoulmateRequest.toString();
                byte[] body = request.getBytes("utf-8");
                CompletableFuture<HttpResponse> future = clientProxy.getDataByHttp(requestId, body, header, true);
                responseResult = future.get(8000L, TimeUnit.MILLISECONDS);

                if (requestIdOrigin.contains("retry") && i <= 0) {
                    throw new RuntimeException("test retry again");
                }
                message = "ok";
                break;
            } catch (Throwable throwable) {
                message = ExceptionUtils.toString(throwable);
                if (!requestIdOrigin.contains("retry")) {
                    LogUtil.error("{} pullServiceData error, retry:{} error:{}", requestIdOrigin, i, throwable.toString(), throwable);
                }
            }
            i++;
        }
        if (responseResult == null) {
            responseResult = new HttpResponse(null, -1, message);
        }
        long tTotal = System.currentTimeMillis() - t1;
        long tHttpCost = tTotal - tBuildRequest;
        if (responseResult.getCode() == 200) {
            try {
                byte[] body0 = responseResult.getData();
                String body = new String(body0);
                MessageResponse.Builder builder = MessageResponse.newBuilder();
                ProtoUtils.getJsonFormatParser().merge(body, builder);
                MessageResponse response = builder.build();

                LogUtil.info("{} get pullServiceData ok, total cost:{} buildReqCost:{} httpCost:{} byte size:{}",
                        requestIdOrigin, System.currentTimeMillis() - t1, tBuildRequest, tHttpCost, body0.length);
                return response;
            } catch (Throwable throwable) {
                LogUtil.errorEncryptStr(new int[]{1}, "{} error parse ClientTopicResult", requestIdOrigin, throwable);
                return MessageResponse.newBuilder().setCode(HttpURLConnection.HTTP_INTERNAL_ERROR)
                        .setMsg("ResponseParseError:" + ExceptionUtils.getStackTrace(throwable)).build();
            }
        } else {
            LogUtil.info("{} get data from pullServiceData responseResult == NULL || code != 200 , code = {}, msg = {}",
                    requestIdOrigin, responseResult.getCode(), responseResult.getErrorContent());
            return MessageResponse.newBuilder().setCode(responseResult.getCode())
                    .setMsg(responseResult.getErrorContent()).build();
        }
    }

    /**
     * Sends all coordinates in one request under the METRO_CODE business and returns the server's
     * POIInfoSeq. Any failure inside the try block is only logged, so the caller gets an empty
     * sequence instead of an exception. A null locations list throws before the try is reached.
     */
    public POIInfoSeq queryAllLocations(String requestId, List<Pair2<Double, Double>> locations) {
        Map<String, String> header = new HashMap<>();
        header.put("business", METRO_CODE);
        header.put("task", "queryAll");

        List<POIInfo> collect = new ArrayList<>();
        locations.forEach(poi -> {
            // Each pair is read as (longitude, latitude): first becomes longitude and second
            // becomes latitude.
            POIInfo build = POIInfo.newBuilder().setLongitude(poi.getFirst()).setLatitude(poi.getSecond()).build();
            collect.add(build);
        });

        // isDebug is wrapped in a BoolValue, so false is printed as an explicit value instead of
        // being left out of the JSON.
        POIInfoSeq poiInfoSeq = POIInfoSeq.newBuilder()
                .setIsDebug(BoolValue.newBuilder().setValue(clientProxy.isDebugMode()).build())
                .addAllPoiInfo(collect).build();
        // Separate builder for the reply. It stays empty unless a 200 body is merged into it.
        POIInfoSeq.Builder builder = POIInfoSeq.newBuilder();
        try {
            String requestJson = JsonFormat.printer().omittingInsignificantWhitespace().print(poiInfoSeq);
            LogUtil.infoEncryptStr(new int[]{2}, "{} queryAll locations, size:{} str:{}", requestId, collect.size(), requestJson);

            CompletableFuture<HttpResponse> future = clientProxy.getDataByHttp(requestId, requestJson.getBytes(), header, false);
            // get() has no timeout, so this call blocks until the proxy completes the future.
            HttpResponse responseResult = future.get();
            if (responseResult != null && responseResult.getCode() == 200) {
                byte[] body = responseResult.getData();
                if (body != null) {
                    String ret = new String(body);
                    ProtoUtils.getJsonFormatParser().merge(ret, builder);
                }
            } else {
                if (responseResult != null) {
                    LogUtil.info("get data from queryAllLocations responseResult == NULL || code != 200 , code = {}",
                            responseResult.getCode());
                } else {
                    LogUtil.info("get data from queryAllLocations responseResult == NULL || code != 200 , responseResult == NULL");
                }
            }
        } catch (Exception e) {
            LogUtil.info("{} queryAllLocations error", requestId, ExceptionUtils.getFullStackTrace(e));
        }
        // The returned sequence holds only what the reply contained; the request sequence built
        // above is not merged into it.
        poiInfoSeq = builder.build();
        LogUtil.infoEncryptStr(new int[]{2}, "{} queryAll locations result, size:{} str:{}", requestId, poiInfoSeq.getPoiInfoList()
                .size(), TextFormat.printer().escapingNonAscii(false).printToString(poiInfoSeq));
        return poiInfoSeq;
    }

    /**
     * Looks up a description for one coordinate. SneakyThrows lets the protobuf exception from
     * printing the request escape unchecked, while interruption and future failures propagate as
     * declared. A null reply, a non-200 status, an empty body or a bad body each yield a default
     * POIDesc.
     */
    @lombok.SneakyThrows(com.google.protobuf.InvalidProtocolBufferException.class)
    public POIDesc queryPoiDesc(String requestId, double longitude, double latitude) throws InterruptedException,
            ExecutionException {
        Map<String, String> header = new HashMap<>();
        header.put("business", METRO_CODE);
        header.put("task", QUERY_POI_DESC);

        POIDescRequest descRequest = POIDescRequest.newBuilder().setRequestId(requestId).setLongitude(longitude)
                .setLatitude(latitude)
                .setTimestamp(System.currentTimeMillis()).build();
        String requestJson = JsonFormat.printer().omittingInsignificantWhitespace().print(descRequest);
        LogUtil.infoEncryptStr(new int[]{1, 2}, "{} querying poi desc for {},{}", requestId, longitude, latitude);
        // UTF-8 is used for both the request and the reply here, whereas the other two location
        // calls use the platform default.
        CompletableFuture<HttpResponse> future = clientProxy.getDataByHttp(requestId, requestJson.getBytes(StandardCharsets.UTF_8), header, false);
        HttpResponse responseResult = future.get();

        POIDesc.Builder builder = POIDesc.newBuilder();
        if (responseResult != null && responseResult.getCode() == 200) {
            byte[] body = responseResult.getData();
            if (body != null && body.length > 0) {
                try {
                    String ret = new String(body, StandardCharsets.UTF_8);
                    ProtoUtils.getJsonFormatParser().merge(ret, builder);
                } catch (Exception e) {
                    LogUtil.error("{} {} error, size:{}", requestId, QUERY_POI_DESC, body.length, e);
                }
            } else {
                // Reached for a 200 reply whose body is null or empty. A non-200 reply returns the
                // empty description without logging.
                LogUtil.info(
                        "get data from queryPoiDesc responseResult == NULL || code != 200 , code = {}", responseResult.getCode());
            }
        }
        return builder.build();
    }


    /**
     * Sends the caller's POIInfoSeq as compact JSON and returns the server's sequence. Unlike
     * queryPoiDesc, a merge failure is not caught here and reaches the caller. A non-200 status, a
     * null reply or a null body gives an empty sequence.
     */
    @lombok.SneakyThrows(com.google.protobuf.InvalidProtocolBufferException.class)
    public POIInfoSeq querySubwayStation(String requestId, POIInfoSeq locations) throws InterruptedException,
            ExecutionException {
        Map<String, String> header = new HashMap<>();
        header.put("business", METRO_CODE);
        header.put("task", "queryPoi");
        String requestJson = JsonFormat.printer().omittingInsignificantWhitespace().print(locations);
        CompletableFuture<HttpResponse> future = clientProxy.getDataByHttp(requestId, requestJson.getBytes(), header, false);
        HttpResponse responseResult = future.get();
        if (responseResult == null) {
            responseResult = new HttpResponse(null, -1, "NetWorkException");
        }
        POIInfoSeq.Builder builder = POIInfoSeq.newBuilder();
        if (responseResult.getCode() == 200) {
            byte[] body = responseResult.getData();
            if (body != null) {
                String ret = new String(body);
                ProtoUtils.getJsonFormatParser().merge(ret, builder);
            }
        } else {
            LogUtil.info("{} get data from querySubwayStation responseResult == NULL || code != 200 , code = {}",
                    requestId, responseResult.getCode());
        }
        return builder.build();
    }


    /**
     * Asynchronous upload of learnData inside the shared request shape. A default
     * NativeEngineConfig is passed, so the location lookup runs with default limits. The future
     * completes exceptionally on a send failure, a non-200 status or a body Gson cannot map to
     * CommonResponse.
     */
    public CompletableFuture<Optional<CommonResponse>> saveLearnData(String requestId, Map<String, String> learnData) {
        String task = "saveLearnData";
        Map<String, String> header = new HashMap<>();
        header.put("business", "SUGGEST_PULL_MSG");
        header.put("task", task);
        addDeviceInfo(header);

        long t1 = System.currentTimeMillis();

        ClientSoulmateRequest clientSoulmateRequest =
                buildClientSoulmateRequestForServer(requestId, null, null, null, new NativeEngineConfig());
        clientSoulmateRequest.setTimestamp(t1);
        clientSoulmateRequest.setLearnData(learnData);
        String request = clientSoulmateRequest.toString();

        CompletableFuture<HttpResponse> future;
        try {
            byte[] body = request.getBytes();
            future = clientProxy.getDataByHttp(requestId, body, header, true);
            LogUtil.infoEncryptStr(new int[]{1}, "{} saveLearnData request:{} body size:{}", requestId, request, body.length);
        } catch (Exception exception) {
            LogUtil.errorEncryptStr(new int[]{1}, "{} request:{} {} failed, error:", requestId, request, task, exception);
            CompletableFuture<Optional<CommonResponse>> completableFuture = new CompletableFuture<>();
            completableFuture.completeExceptionally(new SoulmateApiException(500, task + " code error:" + ExceptionUtils
                    .getStackTrace(exception))
            );
            return completableFuture;
        }
        future.whenComplete((r, throwable) -> {
                    if (throwable != null) {
                        LogUtil.error(requestId + " " + task + " error", throwable);
                    }
                }
        );
        return future.thenApply(responseResult -> {
            Optional<CommonResponse> result = Optional.empty();
            int cost = (int) (System.currentTimeMillis() - t1);
            if (responseResult == null) {
                responseResult = new HttpResponse(null, -1, "NetWorkException");
            }
            if (responseResult.getCode() != 200) {
                LogUtil.info("{} get data from {} responseResult == NULL || code != 200 , code = {}", requestId, task, responseResult.getCode());
                throw new SoulmateApiException(responseResult.getCode(), responseResult.getErrorContent());
            }

            byte[] r = responseResult.getData();
            String bodyString = new String(r);
            try {
                CommonResponse response = GsonHolder.defaultGson.fromJson(bodyString, CommonResponse.class);
                LogUtil.info("{} {}, cost:{}", requestId, task, cost);
                return Optional.of(response);
            } catch (Throwable e) {
                LogUtil.error("{} {} parse {} error", requestId, task, bodyString, e);
                throw new RuntimeException(task + " parse error:" + ExceptionUtils.getStackTrace(e));
            }

        });
    }

    /**
     * Reads the time from the client proxy rather than from System.currentTimeMillis, so it
     * follows whatever clock the proxy reports.
     */
    public long getCurrentTime() {
        return clientProxy.getCurrentTimestamp();
    }


    /**
     * Registers regId for the account with a fixed limit of two retries, so at most three
     * attempts, and the same Triple contract as getSuggestMsgPull.
     */
    public Triple<Integer, Optional<CommonResponse>, String> saveRegId(String requestId, String regId, String accountId) {
        String requestIdOrigin = requestId;
        Map<String, String> header = new HashMap<>();
        header.put("business", "SUGGEST_PULL_MSG");
        header.put("task", "saveRegId");
        header.put(RID_KEY, requestId);
        addDeviceInfo(header);
        // Placed after addDeviceInfo so that accountId replaces the device's user id.
        header.put("user-id", accountId);

        long t1 = System.currentTimeMillis();

        // A bare request holding only regId, retry and timestamp. It does not go through
        // buildClientSoulmateRequestForServer, so no location lookup happens.
        ClientSoulmateRequest clientSoulmateRequest = new ClientSoulmateRequest();
        clientSoulmateRequest.putKvParams("regId", regId);
        clientSoulmateRequest.setTimestamp(t1);

        Logger.warn("TAG", "saveRegId " + requestId);

        // 重试过程的参数
        long tbuildReq = System.currentTimeMillis() - t1;
        int i = 0;
        String message = "ok";
        HttpResponse responseResult = null;
        // Fixed bound of 2, giving attempts 0, 1 and 2. If attempt 2 fails, the method returns (2,
        // empty, error).
        while (i <= 2) {
            try {
                if (i > 0) {
                    requestId = requestIdOrigin + "_retry_" + i;
                }
                header.put(RID_KEY, requestId);
                clientSoulmateRequest.setTimestamp(t1);
                clientSoulmateRequest.putKvParams("retry", i + "");
                byte[] body = clientSoulmateRequest.toString().getBytes("utf-8");
                CompletableFuture<HttpResponse> future = clientProxy.getDataByHttp(requestId, body, header, true);
                responseResult = future.get(8000, TimeUnit.MILLISECONDS);

                if (requestIdOrigin.contains("retry") && i <= 0) {
                    throw new RuntimeException("test retry again");
                }
                message = "ok";
                break;
            } catch (Throwable throwable) {
                Logger.errorWithThrowable("TAG", "saveRegId error", throwable);
                message = ExceptionUtils.toString(throwable);
                if (!requestIdOrigin.contains("retry")) {
                    LogUtil.error("{} saveRegId error, retry:{} error:{}", requestIdOrigin, i, throwable.toString(), throwable);
                }
                if (i == 2) {
                    return Triple.of(i, Optional.empty(), message);
                }
                i++;
            }

        }
        if (responseResult == null) {
            responseResult = new HttpResponse(null, -1, message);
        }
        long tTotal = System.currentTimeMillis() - t1;
        long tHttpCost = tTotal - tbuildReq;
        if (responseResult.getCode() == 200) {
            try {
                byte[] r = responseResult.getData();
                if (r == null) {
                    // code=200 但数据为空，按解压失败处理
                    return Triple.of(i, Optional.empty(), "ZipUtils.unzip error");
                }
                String bodyString = new String(r);
                CommonResponse response = GsonHolder.defaultGson.fromJson(bodyString, CommonResponse.class);
                LogUtil.info("{} saveRegId ok, total cost:{} buildReqCost:{} httpCost:{} byte size:{}",
                        requestIdOrigin, System.currentTimeMillis() - t1, tbuildReq, tHttpCost, r.length);
                return Triple.of(i, Optional.of(response), message);
            } catch (Throwable exception) {
                LogUtil.errorEncryptStr(new int[]{1}, "{} error parse ClientTopicResult", requestIdOrigin, exception);
                message = "parse error:" + ExceptionUtils.toString(exception);
                return Triple.of(i, Optional.empty(), message);
            }
        } else {
            // Any non-200 outcome, including a null reply turned into code -1, returns a fixed
            // text without the status code.
            LogUtil.info("{} get data from saveRegId is null or empty bytes",
                    requestIdOrigin);
            return Triple.of(i, Optional.empty(), "server return null or empty");
        }
    }


    /**
     * Completes with true only for status 200, and with false for every other outcome, including a
     * send failure or an exceptional future. The device id is sent hashed when StringUtils.isNotEmpty accepts it
     * and as an empty string otherwise. No user-id header is set.
     */
    public CompletableFuture<Boolean> uploadAnonymousData(String requestId, byte[] request) {
        String task = "uploadAnonymousData";
        Map<String, String> header = new HashMap<>();
        header.put("business", "SUGGEST_PULL_MSG");
        header.put("task", task);
        // The hash covers the id's bytes in the platform default charset, and getDeviceInfo is
        // called again for each header.
        header.put("device-id", StringUtils.isNotEmpty(clientProxy.getDeviceInfo().getDeviceId()) ? hashFunction.hashBytes(clientProxy.getDeviceInfo().getDeviceId().getBytes()).toString() : "");
        header.put("user-agent", clientProxy.getDeviceInfo().getUserAgent());
        header.put("app-id", clientProxy.getDeviceInfo().getAppId());

        CompletableFuture<HttpResponse> future;
        try {
            future = clientProxy.getDataByHttp(requestId, request, header, false);
        } catch (Exception exception) {
            LogUtil.error("{} upload anonymous failed, error:", requestId, exception);
            return CompletableFuture.completedFuture(false);
        }
        return future.thenApply(responseResult -> {
            LogUtil.info("{} upload anonymous data success", requestId);
            return responseResult.getCode() == 200;
        }).exceptionally(throwable -> {
            LogUtil.info("{} upload anonymous error", requestId, throwable);
            return false;
        });
    }

    /**
     * Sends the data unchanged; compress only fills the parameter header, and no compression
     * happens here. A null data array returns false without sending a request.
     */
    public CompletableFuture<Boolean> uploadClientDebug(String requestId, byte[] data, String compress) {
        String task = "uploadClientDebug";
        Map<String, String> header = new HashMap<>();
        header.put("business", "SUGGEST_PULL_MSG");
        header.put("task", task);
        header.put("parameter", compress);
        // addDeviceInfo on the next line writes app-id again with the value from the same getter.
        header.put("app-id", clientProxy.getDeviceInfo().getAppId());
        addDeviceInfo(header);

        CompletableFuture<HttpResponse> future;
        if (data == null) {
            LogUtil.info("{} debug is empty, return", requestId);
            return CompletableFuture.completedFuture(false);
        }
        LogUtil.info("{} {}, body size:{}", requestId, task, data.length);
        try {
            future = clientProxy.getDataByHttp(requestId, data, header, false);
        } catch (Exception exception) {
            LogUtil.error("{} {} failed, error:", requestId, task, exception);
            return CompletableFuture.completedFuture(false);
        }
        // Completes with true whenever the HTTP future completes normally, whatever status code it
        // carries. Only an exceptional completion gives false.
        return future.thenApply(responseResult -> {
            LogUtil.info("{} {} data success", requestId, task);
            return true;
        }).exceptionally(throwable -> {
            LogUtil.error("{} {} error,", requestId, task, throwable);
            return false;
        });
    }

    /**
     * Uploads data under the caller's business, task and subTask. It gzips the data first only
     * when compress equals "gzip" exactly. Any other value, including null, sends the raw bytes
     * and passes compress through in the parameter header.
     */
    public CompletableFuture<Boolean> uploadData(String requestId, String subBusiness,
                                                 String task, byte[] data,
                                                 String compress, String subTask) {
        Map<String, String> header = new HashMap<>();
        header.put("business", subBusiness);
        header.put("task", task);
        header.put("parameter", compress);
        header.put("subTask", subTask);
        header.put("app-id", clientProxy.getDeviceInfo().getAppId());
        addDeviceInfo(header);

        CompletableFuture<HttpResponse> future;
        if (data == null) {
            LogUtil.info("{} debug is empty, return", requestId);
            return CompletableFuture.completedFuture(false);
        }
        byte[] body;
        if ("gzip".equals(compress)) {
            body = ZipUtils.gzip(data);
            // If compression fails, the method returns false without sending anything.
            if (body == null) {
                LogUtil.error("{} compress bytes error", requestId);
                return CompletableFuture.completedFuture(false);
            }
        } else {
            body = data;
        }
        // Both sizes go into headers. For example, 10000 raw bytes gzipped to 1200 give
        // compressLen 1200 and rawLen 10000; without gzip the two values are equal.
        header.put("compressLen", "" + body.length);
        header.put("rawLen", "" + data.length);
        LogUtil.info("{} upload data raw size:{}, body size:{}, business:{} task:{} subTask:{}", requestId, data.length, body.length, subBusiness, task, subTask);
        try {
            future = clientProxy.getDataByHttp(requestId, body, header, false);
        } catch (Exception exception) {
            LogUtil.error("{} upload data error, business:{} task:{}", requestId, subBusiness, task, exception);
            return CompletableFuture.completedFuture(false);
        }
        return future.thenApply(responseResult -> {
            LogUtil.info("{} upload data success, business:{} task:{}", requestId, subBusiness, task);
            // Completes with true only for status 200. A null reply fails in getCode and is turned
            // into false by exceptionally.
            return responseResult.getCode() == 200;
        }).exceptionally(throwable -> {
            LogUtil.error("{} upload data error, business:{} task:{}", requestId, subBusiness, task, throwable);
            return false;
        });
    }

    /**
     * Builds and returns, rather than throws, a 500 SoulmateApiException whose message embeds the
     * body text. If the body cannot be decoded, for example a null array, it returns a generic
     * unzip error instead.
     */
    private static SoulmateApiException throwUnzipErr(String requestId, byte[] bytes, String task) {
        try {
            LogUtil.error("{} {} error,http body:{}", requestId, task, new String(bytes));
            return new SoulmateApiException(HttpURLConnection.HTTP_INTERNAL_ERROR, task + "error, body:" + new String(bytes));
        } catch (Throwable e) {
            LogUtil.error("{} {} ZipUtils.unzip error", requestId, task);
            return new SoulmateApiException(HttpURLConnection.HTTP_INTERNAL_ERROR, "ZipUtils.unzip error");
        }
    }

    /**
     * Logs the body text for a failed task. A body that cannot be turned into a string, such as
     * null, is logged with a generic message instead.
     */
    private static void logUnzipErr(String requestId, byte[] bytes, String task) {
        try {
            LogUtil.error("{} {} error,http body:{}", requestId, task, new String(bytes));
        } catch (Throwable e) {
            LogUtil.error("{} {} ZipUtils.unzip error", requestId, task);
        }
    }

    @NonNull
    public ClientProxy getClientProxy() {
        return this.clientProxy;
    }
}
