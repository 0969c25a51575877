/*
 * Wraps a native recommendation engine as a process-wide singleton and exposes its operations to
 * the app: message pulls, event triggers, topic (feature) pulls, intention pulls, privacy-hidden
 * scenes, parking and route data, and learning runs. Most public methods follow the same path.
 * They build request parameters, which are often the feature-enable map with privacy-hidden scenes
 * forced to false plus the menstrual-data authorization flag. They then create a fresh trace id
 * and call the engine. Asynchronous engine results arrive as CompletableFutures, which are bridged
 * into RxJava Observables or Singles whose emitters are completed from the future's callback.
 * Results go to the message service manager, tracking events are sent, and last-run timestamps are
 * written to key-value storage. The only mutable shared state is the learning flag that keeps slow
 * learns from overlapping; the store and engine are fixed at construction.
 */
package app.recommend2;

import app.lunar.Pair2;
import tuple.Triple;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.BaseResult;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFence;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageInfo;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageList;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageResponse;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageResult;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Navigation;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.PullIntentionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult;
import com.xiaomi.ai.recommender.framework.soulmate.common.constant.SoulmateConstants;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.NativeEngineConfig;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.SoulmateNativeEngine;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.travel.TravelCognition;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionParseHelper;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionServiceManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.model.AddressData;
import com.xiaomi.ai.recommender.framework.soulmate.utils.ExceptionUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.OneTrackUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.VersionUtils;
import com.xiaomi.ai.soulmate.common.model.CommonResponse;
import com.xiaomi.ai.soulmate.common.model.LabelResponse;
import com.xiaomi.ai.soulmate.common.model.SwitchStatus;
import com.xiaomi.ai.soulmate.common.model.TravelChangedResult;
import com.xiaomi.zalneza.access.WidgetServiceProxy;
import com.xiaomi.zalneza.entity.DataResult;

import suggestion.ShortcutFeature;

import app.util.KvUtils;
import app.util.SyncTrigger;
import com.xiaomi.zalneza.util.ThreadUtil;

import app.callback.DataCallback;

import com.xiaomi.aireco.utils.ManualAnnotationUtil;
import com.xiaomi.aireco.utils.ContextUtil;
import app.util.CollectionUtils;
import app.zalneza.util.DebugSignatureUtils;
import app.zalneza.util.IdGenerator;
import com.xiaomi.aireco.utils.ProtoJsonUtils;

import app.model2.ParkingInfo;

import app.message.MessageServiceManager;
import app.message.MessageServiceReporter;

import com.xiaomi.zalneza.storage.MessageRecordRepository;
import com.xiaomi.zalneza.storage.SoulmateLocalKVStore;

import app.config2.TrackEvents;
import app.config2.TrackKeys;

import onetrack.LearnTrackEvent;
import app.onetrack2.OneTrackListEvent;
import onetrack.PullTopicTrackEvent;
import app.onetrack2.RecommendTriggerEvent;

import app.privacy.PrivacyHiddenSceneManager;
import app.privacy.PrivacyUtil;

import app.privacy2.PrivacyHelper;

import com.xiaomi.zalneza.entity.LocalMessageRecord;

import com.xiaomi.aireco.feature.ZalneZaFeatureManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import io.reactivex.functions.Function;

import com.xiaomi.aireco.util.callback.entity.ErrorResult;

import app.util.Logger;
import io.reactivex.schedulers.Schedulers;

public class SoulmateEngine {

    private static final String TAG = "ZalneZaEngine_SoulmateSdk";
    /**
     * How many local data rows each table keeps after a slow learn ends.
     */
    private static final int NOTIFY_SERVICE_DELAY_MS = 2000;
    /**
     * Minutes the Single from startSlowLearn waits for the engine; with 10, a slow learn still
     * running after ten minutes yields false and releases the learning flag through doFinally.
     */
    private static final long SLOW_LEARN_TIMEOUT_MIN = 10;
    /**
     * True while a slow learn is in flight. startSlowLearn claims it with compareAndSet and
     * resetSlowLearnFlag clears it, so a second caller gets an immediate true instead of starting
     * another run.
     */
    private AtomicBoolean learning;
    /**
     * Client proxy rooted at the private soulmate directory, with the internal-build flag from the
     * debug signature check. It is handed to the engine and also passed directly by
     * pullIntentionNet.
     */
    private final ZalneZaClientProxy store;
    /**
     * Native engine built over the same store and a new local KV store. Every engine call in this
     * class goes through this one instance.
     */
    private final SoulmateNativeEngine engine;

    /**
     * Runs only when SingletonHolder is first loaded, i.e. on the first getInstance call, so
     * ContextUtil must already hold a context by then, because getSoulmateDir reads it.
     */
    private SoulmateEngine() {
        learning = new AtomicBoolean(false);
        store = new ZalneZaClientProxy(getSoulmateDir().getAbsolutePath(), DebugSignatureUtils.isInternalBuild());
        engine = new SoulmateNativeEngine(store, new SoulmateLocalKVStore());
    }

    /**
     * Holder idiom: the JVM initializes this nested class lazily and once, so INSTANCE is created
     * thread-safely without explicit locking.
     */
    private static class SingletonHolder {
        private static final SoulmateEngine INSTANCE = new SoulmateEngine();
    }

    /**
     * Context.getDir with MODE_PRIVATE returns the app-private directory, creating it if it does
     * not exist; the constructor uses its absolute path for the store.
     */
    public static File getSoulmateDir() {
        return ContextUtil.getContext().getDir("soulmate", Context.MODE_PRIVATE);
    }

    public static SoulmateEngine getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Exposes the shared engine so other components can call it directly; it is the same instance
     * this class uses.
     */
    public SoulmateNativeEngine getEngine() {
        return engine;
    }

    /**
     * Runs a privacy check before pulling messages. If the check reports hidden scenes, stored
     * records for those features are deleted, the widget is refreshed, and the current privacy
     * version is sent with the pull; otherwise the version is the empty string. The pull itself is
     * pullMessageInternal, which already turns its own errors into an empty list.
     */
    public Observable<List<LocalMessageRecord>> pullMessageWithScenes(final String topicName, final boolean isSingleMessage, @NonNull final SyncTrigger syncTrigger) {
        return PrivacyHelper.INSTANCE.checkPrivacyUpdate().map(new Function<List<String>, String>() {
            @Override
            public String apply(List<String> privacyHiddenScenes) {
                // Treats a null list like an empty one, so the branch below only has to handle the
                // empty case.
                if (CollectionUtils.isEmpty(privacyHiddenScenes)) {
                    privacyHiddenScenes = new ArrayList<>();
                }
                if (CollectionUtils.isEmpty(privacyHiddenScenes) ) {
                    Logger.info(TAG, "pullMessage PrivacyHiddenScene is empty");
                    return "";
                } else {
                    // Removes already stored records of newly hidden scenes before the new pull,
                    // then refreshes the widget's current message so it stops showing one of them.
                    MessageRecordRepository.Companion.getInstance().deleteByFeatures(privacyHiddenScenes);
                    WidgetServiceProxy.INSTANCE.refreshCurrentMessage(null);
                    String privacyVersion = PrivacyUtil.INSTANCE.getPrivacyVersion(ContextUtil.getContext());
                    Logger.info(TAG, "pullMessage PrivacyHiddenScene = " + PrivacyHiddenSceneManager.joinScenes(privacyHiddenScenes));
                    Logger.info(TAG, "pullMessage PrivacyHiddenScene privacyVersion = " + privacyVersion);
                    return privacyVersion;
                }
            }
        }).switchMap(new Function<String, ObservableSource<List<LocalMessageRecord>>>() {
            @Override
            public ObservableSource<List<LocalMessageRecord>> apply(String privacyVersion) {
                return SoulmateEngine.this.pullMessageInternal(privacyVersion, topicName, isSingleMessage, syncTrigger);
            }
        }).onErrorResumeNext(new Function<Throwable, ObservableSource<List<LocalMessageRecord>>>() {
            @Override
            public ObservableSource<List<LocalMessageRecord>> apply(Throwable e) {
                Logger.error(TAG, "pullMessage failed" + ExceptionUtils.getStackTrace(e));
                return SoulmateEngine.this.pullMessageInternal("", topicName, isSingleMessage, syncTrigger);
            }
        });
    }

    /**
     * Pulls without a topic filter (empty topic name, isSingleMessage false), after the same
     * privacy check as pullMessageWithScenes.
     */
    public Observable<List<LocalMessageRecord>> pullHiddenScenesOrDefault(@NonNull final SyncTrigger syncTrigger) {
        return pullMessageWithScenes("", false, syncTrigger);
    }

    /**
     * Builds the parameter map and a tracking event, then wraps the asynchronous engine pull in an
     * Observable on the io scheduler. doFinally sends the tracking event once the stream ends,
     * doOnError tags it as failed, and onErrorReturn replaces any error with an empty list, so
     * subscribers receive either the pulled messages or an empty list.
     */
    public Observable<List<LocalMessageRecord>> pullMessageInternal(@NonNull String privacyVersion, String topicName, boolean isSingleMessage, @NonNull final SyncTrigger syncTrigger) {
        Logger.info(TAG, " soulmate sdk version : " + VersionUtils.getSdkVersion());
        OneTrackListEvent event = new OneTrackListEvent();
        Map<String, Object> requestParam = buildBaseParams();
        // The authorization flag defaults to false when the user has not answered the
        // menstrual-privacy dialog.
        requestParam.put("authorizeMenstrualDataSwitch", KvUtils.getBoolean3(ContextUtil.getContext(), "menstrualPrivacyDialog", false));
        // Adds one event flag per parameter key, including the menstrual switch put just above, so
        // that put must come first to be tracked.
        requestParam.forEach((k, v) -> markSceneHidden(event, k, v));

        // The same trace id links the log line, the event's subId and, on completion, the stored
        // request_id.
        String traceId = IdGenerator.generateId();
        Logger.info(TAG, "pull message : traceId = " + traceId);
        event.setSubId(traceId);
        // The emitter is completed from the future's callback thread, not from the io thread that
        // subscribed.
        return Observable.<List<LocalMessageRecord>>create(valve -> pullMessageAsync(privacyVersion, topicName, isSingleMessage, traceId, requestParam, event, syncTrigger, valve))
                .subscribeOn(Schedulers.io())
                .doFinally(() -> finishCollect(event))
                .doOnError(e -> onPullMessageError(event, e))
                .onErrorReturn(e -> emptyMessageListOnError(e));
    }

    /**
     * Same as triggerEvent with no intention id.
     */
    public Observable<List<MessageRecord>> triggerEventSimple(final EventMessage eventMessage, final int delayInMins) {
        return triggerEvent(eventMessage, delayInMins, null);
    }

    //触发事件
    public Observable<List<MessageRecord>> triggerEvent(final EventMessage eventMessage, final int delayInMins, final String intentionId) {
        // Fills a trigger tracking event from the event message, then runs the engine trigger on
        // the io scheduler. Success, failure and timeout each send the event once with a matching
        // entity type.
        Logger.info(TAG, eventMessage.getTraceId() + " triggerEvent " + eventMessage.getEventCase());
        RecommendTriggerEvent trackRecommend = new RecommendTriggerEvent();
        trackRecommend.setEntityId(eventMessage.getEventCase().name());

        // 直接回传eventMessage参数的信息
        try {
            // Tracking fields are best effort: a failure to serialize the message or read its tags
            // is only logged, and the trigger still proceeds. The triple gives trigger type,
            // source and detail in that order.
            String messageJson = ProtoJsonUtils.INSTANCE.toJson(eventMessage);
            Logger.debug(TAG, "toJson = " + messageJson);
            trackRecommend.setEntityName(messageJson);
            Triple<String, String, String> triple = OneTrackUtils.getEventTags(eventMessage);
            trackRecommend.setTriggerType(triple.getFirst());
            trackRecommend.setTriggerSource(triple.getSecond());
            trackRecommend.setTriggerDetail(triple.getThird());
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "triggerEvent track error", e);
        }

        // onErrorReturn sits before timeout, so engine errors become an empty list and never reach
        // the timeout. If no list is emitted within one minute, the fallback Observable is
        // subscribed instead, so the caller always receives a list.
        return Observable.<List<MessageRecord>>create(valve -> triggerEventAsync(eventMessage, trackRecommend, delayInMins, intentionId, valve))
                .subscribeOn(Schedulers.io()).doOnNext(list -> onTriggerEventSuccess(trackRecommend, list)).onErrorReturn(e -> onTriggerEventError(trackRecommend, e))
                .timeout(1L, TimeUnit.MINUTES, Observable.<List<MessageRecord>>create(valve -> onTriggerEventTimeout(eventMessage, trackRecommend, valve)));
    }

    /**
     * Marks the event as an error and uses the throwable's message, which may be null, as the
     * scene name; the empty list keeps the stream alive for the subscriber.
     */
    private static List onTriggerEventError(RecommendTriggerEvent trackRecommend, Throwable ee) {
        trackRecommend.setEntityType(TrackKeys.errorValue);
        trackRecommend.setSceneName(ee.getMessage());
        TrackEvents.trackExecuteEvent(trackRecommend);
        return Collections.emptyList();
    }

    /**
     * Subscribed only when the one-minute timeout in triggerEvent fires; it tracks a "time out"
     * error and completes with an empty list.
     */
    private static void onTriggerEventTimeout(EventMessage eventMessage, RecommendTriggerEvent trackRecommend, ObservableEmitter valve) {
        Logger.warn(TAG, "triggerEvent " + eventMessage.getTraceId() + eventMessage.getEventCase() + " time out");
        trackRecommend.setEntityType(TrackKeys.errorValue);
        trackRecommend.setSceneName("time out");
        TrackEvents.trackExecuteEvent(trackRecommend);
        valve.onNext(Collections.emptyList());
        valve.onComplete();
    }

    /**
     * The list is not read; this only records success and sends the event.
     */
    private static void onTriggerEventSuccess(RecommendTriggerEvent trackRecommend, List list) {
        trackRecommend.setEntityType(TrackKeys.successValue);
        TrackEvents.trackExecuteEvent(trackRecommend);
    }

    /**
     * Starts the engine trigger with the current feature enables. The engine returns a pair: the
     * event it actually processed, which may be null, and a future for the result. The trace id is
     * stored as the event category.
     */
    private void triggerEventAsync(EventMessage eventMessage, RecommendTriggerEvent trackRecommend, int delayInMins, String intentionId, ObservableEmitter<List<MessageRecord>> valve) {
        NativeRequestParam param = RequestParamBuilder.buildDefaultRequestParam(2);
        Logger.info(TAG, "begin engine triggerEvent " + eventMessage.getTraceId() + eventMessage.getEventCase());
        trackRecommend.setCategory(eventMessage.getTraceId());
        Pair2<EventMessage, CompletableFuture<MessageResult>> futurePair = engine.trigger(eventMessage, ZalneZaFeatureManager.getInstance().queryEnables(), param);
        futurePair.getSecond().whenComplete((messageResult, ee) -> onTriggerEventComplete(eventMessage, valve, trackRecommend, futurePair, delayInMins, intentionId, messageResult, ee));
    }

    /**
     * Converts the engine's messages to local records and tags fence messages. It then records the
     * effective event and hands the records to the message service unless the event case is
     * filtered. Finally it emits the engine's raw MessageRecord list, not the local copies. An
     * exception from the future goes straight to onError, which triggerEvent turns into an empty
     * list.
     */
    private static void onTriggerEventComplete(EventMessage eventMessage, ObservableEmitter<List<MessageRecord>> valve, RecommendTriggerEvent trackRecommend, Pair2<EventMessage, CompletableFuture<MessageResult>> futurePair, int delayInMins, String intentionId, MessageResult messageResult, Throwable ee) {
        if (ee != null) {
            Logger.errorWithThrowable(TAG, eventMessage.getTraceId() + " triggerEvent error", ee);
            valve.onError(ee);
            return;
        }
        MessageList messageList = messageResult.getMessageList();
        if (messageList.getMessageCount() > 0) {
            Logger.info(TAG, eventMessage.getTraceId() + " triggerEvent message");
        } else {
            Logger.info(TAG, eventMessage.getTraceId() + " triggerEvent no message");
        }
        List<LocalMessageRecord> messageRecordEntities = messageList.getMessageList().stream().map(LocalMessageRecord::new).collect(Collectors.toList());
        // For a fence event with a non-empty fence id, each local record gets a "fenceId" extra so
        // later handling can relate the message to that fence; other event cases are left
        // untouched.
        if (eventMessage.getEventCase() == EventMessage.EventCase.FENCE_EVENT && !messageRecordEntities.isEmpty()) {
            String fenceId = eventMessage.getFenceEvent().getFenceId();
            if (!TextUtils.isEmpty(fenceId)) {
                for (int i = 0; i < messageRecordEntities.size(); i++) {
                    messageRecordEntities.get(i).putExtra("fenceId", fenceId);
                }
            }
        }
        // The session id joins the message ids with commas; for ids m1 and m2 it is "m1,m2", and
        // for no messages it is "".
        trackRecommend.setSessionId(messageList.getMessageList().stream().map(MessageRecord::getMessageId).collect(Collectors.joining(",")));
        // Prefers the event the engine returned, falling back to the caller's event when that is
        // null, for both recording and handling.
        EventMessage realEventMessage = futurePair.getFirst() != null ? futurePair.getFirst() : eventMessage;
        EventRecorder.INSTANCE.record(realEventMessage);
        // Events in FILTER_EVENT_CASE_SET are still recorded, tracked and emitted, but are not
        // passed to handleTriggerMessage.
        boolean needHandle = !SoulmateConstants.FILTER_EVENT_CASE_SET.contains(realEventMessage.getEventCase());
        Logger.info(TAG, "triggerEvent needHandle=" + needHandle);
        if (needHandle) {
            MessageServiceManager.INSTANCE.handleTriggerMessage(messageRecordEntities, realEventMessage, messageResult.getDeleteTopicList(), messageResult.getDeleteTopicMessageIdsList(), delayInMins, intentionId);
        }
        trackRecommend.setMessages(messageList);
        valve.onNext(messageList.getMessageList());
        valve.onComplete();
    }

    /**
     * Synchronous call on the caller's thread. It returns null both when the engine gives no
     * response and when the response has no alternative value, so callers only ever receive a
     * navigation with that value set.
     */
    public Navigation pullDrivingRoute(int showPage, String pageType) {
        String traceId = IdGenerator.generateId();
        Logger.info(TAG, "pullDrivingRouteData traceId = " + traceId);
        NativeRequestParam navigationParam = RequestParamBuilder.buildRequestParamForType(8, showPage, pageType);
        Navigation navigationResponse = engine.pullDrivingRouteData(traceId, navigationParam, 1);
        if (navigationResponse == null || navigationResponse.getAlternativeValue() == null) {
            Logger.warn(TAG, "pullDrivingRouteData navigationResponse is null");
            return null;
        }
        return navigationResponse;
    }

    /**
     * 获取引擎返回的所有围栏数据
     */
    public List<GeoFence> getGeoFences() {
        if (engine == null) {
            Logger.warn(TAG, "engine is null");
            return Collections.emptyList();
        }
        // Each call uses a fresh trace id. The engine's list is returned unchanged, and its size
        // is read for the log, so the engine must return a non-null list.
        String traceId = IdGenerator.generateId();
        List<GeoFence> geoFences = engine.getFences(traceId);
        Logger.info(TAG, "soulmate geofence size = " + geoFences.size());
        return geoFences;
    }

    /**
     * Synchronous. The server proxy takes the device id before the reg id, the reverse of this
     * method's parameter order. An empty Optional in the result pair becomes null.
     */
    public CommonResponse saveRegId2(final String regId, String deviceId) {
        String traceId = IdGenerator.generateId();
        Logger.info(TAG, "saveRegId regId traceId = " + traceId);
        Optional<CommonResponse> optional = engine.getSoulmateServerProxy().saveRegId(traceId, deviceId, regId).getSecond();
        return optional.orElse(null);
    }

    /**
     * Synchronous. It sends the same privacy-adjusted feature map as message pulls, and returns
     * null when the proxy's Optional is empty.
     */
    public TravelChangedResult getTravelChangedInfo() {
        String traceId = IdGenerator.generateId();
        Logger.info(TAG, "getTravelChangedInfo traceId = " + traceId);
        NativeRequestParam requestParam = RequestParamBuilder.buildDefaultRequestParam(3);
        Map<String, Object> privacyHiddenGlobalScenes = buildBaseParams();
        privacyHiddenGlobalScenes.put("authorizeMenstrualDataSwitch", KvUtils.getBoolean3(ContextUtil.getContext(), "menstrualPrivacyDialog", false));
        Optional<TravelChangedResult> optional = engine.getSoulmateServerProxy().getTravelChangedInfo(traceId, 2, requestParam, privacyHiddenGlobalScenes, null, null, new HashMap<>()).getSecond();
        return optional.orElse(null);
    }

    /**
     * Builds a LOCAL pull-intention event and passes it to the intention service with the engine's
     * client proxy and KV store. last_pull_intention_local is stamped after handleEventMessage
     * returns, whatever its outcome.
     */
    public void pullIntentionLocal(@NonNull SyncTrigger syncTrigger) {
        Logger.info(TAG, "pull intention local type=" + syncTrigger);
        Map<String, Object> privacyHiddenGlobalScenes = buildBaseParams();
        privacyHiddenGlobalScenes.put("authorizeMenstrualDataSwitch", KvUtils.getBoolean3(ContextUtil.getContext(), "menstrualPrivacyDialog", false));
        NativeRequestParam requestParam = RequestParamBuilder.buildDefaultRequestParam(1);
        PullIntentionEvent.Builder builder = PullIntentionEvent.newBuilder().setType(PullIntentionEvent.PullIntentionType.LOCAL);
        String traceId = IdGenerator.generateId();
        EventMessage eventMessage = EventMessage.newBuilder().setTraceId(traceId).setPullIntentionEvent(builder).build();
        NativeEngineConfig engineConfig = new NativeEngineConfig();
        IntentionServiceManager.getInstance().handleEventMessage(eventMessage, engine.getSoulmateServerProxy().getClientProxy(), engine.getLocalKvStore(), requestParam, privacyHiddenGlobalScenes, engineConfig, syncTrigger);
        KvUtils.putLong(ContextUtil.getContext(), "last_pull_intention_local", System.currentTimeMillis());
    }

    /**
     * Same as pullIntentionLocal but with a NET pull type and the store field as client proxy. It
     * stamps both the net and the local timestamps, so a net pull also counts as a local one.
     */
    public void pullIntentionNet(@NonNull SyncTrigger syncTrigger) {
        Logger.info(TAG, "pull intention net type=" + syncTrigger);
        Map<String, Object> privacyHiddenGlobalScenes = buildBaseParams();
        privacyHiddenGlobalScenes.put("authorizeMenstrualDataSwitch", KvUtils.getBoolean3(ContextUtil.getContext(), "menstrualPrivacyDialog", false));
        NativeRequestParam requestParam = RequestParamBuilder.buildDefaultRequestParam(1);
        PullIntentionEvent.Builder builder = PullIntentionEvent.newBuilder().setType(PullIntentionEvent.PullIntentionType.NET);
        String traceId = IdGenerator.generateId();
        EventMessage eventMessage = EventMessage.newBuilder().setTraceId(traceId).setPullIntentionEvent(builder).build();
        NativeEngineConfig engineConfig = new NativeEngineConfig();
        IntentionServiceManager.getInstance().handleEventMessage(eventMessage, store, engine.getLocalKvStore(), requestParam, privacyHiddenGlobalScenes, engineConfig, syncTrigger);
        KvUtils.putLong(ContextUtil.getContext(), "last_pull_intention_net", System.currentTimeMillis());
        KvUtils.putLong(ContextUtil.getContext(), "last_pull_intention_local", System.currentTimeMillis());
    }

    /**
     * Posts the dispatch to the work thread, so the caller returns right after logging and
     * intention handling runs later.
     */
    public void notifyMessageService(@NonNull EventMessage eventMessage, @NonNull NativeRequestParam requestParam, @NonNull List<IntentionInfo> intentionInfos, @NonNull SyncTrigger syncTrigger) {
        String traceId = eventMessage.getTraceId();
        Logger.info(TAG, "notifyMessageService traceId = " + traceId);
        ThreadUtil.postOnWorkThread(() -> dispatchIntention(intentionInfos, eventMessage, syncTrigger));
    }

    @NonNull
    private Map<String, Object> buildBaseParams() {
        Map<String, Object> privacyHiddenGlobalScenes = ZalneZaFeatureManager.getInstance().queryEnables();
        // 隐私隐藏的场景一律关闭
        Context context = ContextUtil.getContext();
        for (String scene : PrivacyHiddenSceneManager.getScenes(context)) {
            privacyHiddenGlobalScenes.put(scene, false);
        }
        return privacyHiddenGlobalScenes;
    }

    /**
     * Sets flag k to true on the event; the value v is not read, so disabled features are flagged
     * as well.
     */
    private static void markSceneHidden(OneTrackListEvent event, String k, Object v) {
        event.putFlag(k, true);
    }

    private static void dispatchIntention(List intentionInfos, EventMessage eventMessage, SyncTrigger syncTrigger) {
        MessageServiceManager.INSTANCE.handleIntention(intentionInfos, eventMessage, syncTrigger);
    }

    /**
     * Sends the pull-message tracking event; used by doFinally, so it runs after success, failure
     * or disposal.
     */
    private static void finishCollect(OneTrackListEvent event) {
        TrackEvents.trackExecuteEvent(event);
    }

    /**
     * Substitutes an empty list for a pull error, so subscribers of pullMessageInternal never
     * receive onError.
     */
    private static List emptyMessageListOnError(Throwable e) {
        Logger.errorWithThrowable(TAG, "pull message ", e);
        return Collections.emptyList();
    }

    private static void logPulledMessage(LocalMessageRecord entity) {
        Logger.debug(TAG, "pull:" + LocalMessageRecord.toJsonStr(entity));
    }

    /**
     * Adds the message id as a tag, giving the tracking event one tag per pulled message.
     */
    private static void addMessageContent(OneTrackListEvent event, LocalMessageRecord messageRecordEntity) {
        event.addTag(messageRecordEntity.getId());
    }

    /**
     * Marks the pull event as failed with the error message as its category before it is sent.
     */
    private static void onPullMessageError(OneTrackListEvent event, Throwable e) {
        event.setSceneName(TrackKeys.errorValue);
        event.setCategory(e.getMessage());
        TrackEvents.trackExecuteEvent(event);
    }

    /**
     * Requests a pull with the given privacy version, topic name and single-message flag, and
     * completes the emitter from the future's callback.
     */
    private void pullMessageAsync(String privacyVersion, String topicName, boolean isSingleMessage, String traceId, Map<String, Object> requestParam, OneTrackListEvent event, SyncTrigger syncTrigger, ObservableEmitter<List<LocalMessageRecord>> valve) {
        NativeRequestParam nativeRequestParam = RequestParamBuilder.buildRequestParam(1, "", privacyVersion, topicName, isSingleMessage, 0, "");
        CompletableFuture<MessageResult> future = engine.pullMessage(traceId, requestParam, nativeRequestParam);
        future.whenComplete((messageResult, ex) -> onPullMessageComplete(valve, traceId, event, syncTrigger, messageResult, ex));
    }

    /**
     * Handles the pull result. An exception is passed to onError. Otherwise the request_id is
     * stored and the messages are converted and tagged on the event. Even when the status is
     * non-zero, the messages are logged, handed to handlePullMessage with the failed topics, and
     * emitted; only last_pull_message is stamped solely for status 0.
     */
    private static void onPullMessageComplete(ObservableEmitter<List<LocalMessageRecord>> valve, String traceId, OneTrackListEvent event, SyncTrigger syncTrigger, MessageResult messageResult, Throwable ex) {
        if (ex != null) {
            Logger.errorWithThrowable(TAG, "pull message ", ex);
            valve.onError(ex);
            return;
        }

        KvUtils.putString(ContextUtil.getContext(), "request_id", traceId);
        List<LocalMessageRecord> messages = messageResult.getMessageList().getMessageList().stream().map(LocalMessageRecord::new).collect(Collectors.toList());
        messages.forEach(messageRecordEntity -> addMessageContent(event, messageRecordEntity));
        // The event count holds the engine status code, not the number of messages.
        event.setCount(messageResult.getStatus());
        event.setCategory(messageResult.getMsg());
        if (messageResult.getStatus() == 0) {
            event.setSceneName(TrackKeys.successValue);
            KvUtils.putLong(ContextUtil.getContext(), "last_pull_message", System.currentTimeMillis());
            Logger.info(TAG, "pull message success " + messages.size());
        } else {
            event.setSceneName(TrackKeys.errorValue);
            Logger.info(TAG, "pull message fail " + messageResult.getStatus() + ":" + messageResult.getMsg());
        }
        messages.forEach(SoulmateEngine::logPulledMessage);
        Logger.info(TAG, "fail tags = " + messageResult.getFailTopicList());
        MessageServiceManager.INSTANCE.handlePullMessage(traceId, messages, messageResult.getFailTopicList(), syncTrigger);
        valve.onNext(messages);
        valve.onComplete();
    }

    /**
     * Maps any emitted list to true, so pullTopic reports true whenever the engine pull succeeds,
     * even with no features.
     */
    private static Boolean alwaysTrue(List list) {
        return true;
    }

    private static FeatureDetail toFeatureDetail(ShortcutFeature shortcutFeature) {
        return shortcutFeature.getDetail();
    }

    /**
     * After a failed topic pull, seeds the feature manager with the default shortcut features, but
     * only when no feature keys are stored yet; existing features are left as they are.
     */
    private static void refreshLocalTopics(Throwable e) {
        Logger.error(TAG, "pullTopic error msg = " + e.getMessage());
        if (CollectionUtils.isEmpty(ZalneZaFeatureManager.getInstance().queryFeatureKeys())) {
            List<FeatureDetail> localFeatures = ShortcutFeature.getDefaultFeatures().stream().map(SoulmateEngine::toFeatureDetail).collect(Collectors.toList());
            ZalneZaFeatureManager.getInstance().handleFeaturesData(localFeatures);
        }
    }

    /**
     * Status 1 and the error message mark the topic pull as failed before the event is sent.
     */
    private static void onTopicPullError(PullTopicTrackEvent publisher, Throwable ee) {
        publisher.setStatus(1);
        publisher.setResult(TrackKeys.errorValue);
        publisher.setMsg(ee.getMessage());
        TrackEvents.trackExecuteEvent(publisher);
    }

    private static void onTopicPullSuccess(PullTopicTrackEvent publisher) {
        publisher.setResult(TrackKeys.successValue);
        TrackEvents.trackExecuteEvent(publisher);
    }

    /**
     * A null list counts as zero topics.
     */
    private static void setListSize(PullTopicTrackEvent publisher, List list) {
        publisher.setTopicCount(list != null ? list.size() : 0);
    }

    /**
     * Stores the pulled feature list through the feature manager; in pullTopic it runs before the
     * count is recorded and before the result is mapped to true.
     */
    private static void saveTopics(List list) {
        ZalneZaFeatureManager.getInstance().handleFeatureDatas(list);
    }

    /**
     * Turns any topic-pull error into false, so pullTopic's Observable completes normally.
     */
    private static Boolean emptyTopicOnError(Throwable e) {
        Logger.errorWithThrowable(TAG, "pullTopic error", e);
        return false;
    }

    /**
     * Asks the engine for topics and completes the emitter from the future's callback.
     */
    private void pullTopicAsync(String traceId, NativeRequestParam requestParam, PullTopicTrackEvent trackRecommend, long startTime, ObservableEmitter<List<FeatureDetail>> valve) {
        CompletableFuture<PullTopicResult> future = engine.pullTopic(traceId, requestParam);
        future.whenComplete((pullTopicResult, ex) -> onPullTopicComplete(trackRecommend, startTime, traceId, valve, pullTopicResult, ex));
    }

    /**
     * Start time and trace id are set before the error check, so the failure event carries them
     * too. last_pull_topic is stamped only on success, and a null or empty feature list is emitted
     * as an empty list.
     */
    private static void onPullTopicComplete(PullTopicTrackEvent trackRecommend, long startTime, String traceId, ObservableEmitter<List<FeatureDetail>> valve, PullTopicResult pullTopicResult, Throwable ex) {
        trackRecommend.setStartTime(startTime);
        trackRecommend.setTraceId(traceId);
        if (ex != null) {
            Logger.error(TAG, "pullTopic failed error = " + ex.getMessage());
            valve.onError(ex);
            return;
        }

        KvUtils.putLong(ContextUtil.getContext(), "last_pull_topic", System.currentTimeMillis());
        List featureListResult = pullTopicResult.getFeatureSwitchList();
        if (CollectionUtils.isEmpty(featureListResult)) {
            featureListResult = new ArrayList<>();
        }
        Logger.info(TAG, "pullTopic orderFeatureList=" + featureListResult);
        valve.onNext(featureListResult);
        valve.onComplete();
    }

    /**
     * Pulls topics with only fence support set in the request. On success the list is saved,
     * counted and mapped to true, and the success event is sent when the stream completes. On
     * failure the error event is sent, defaults are seeded if no features exist, and false is
     * emitted.
     */
    public Observable<Boolean> pullTopic() {
        Logger.info(TAG, " pullTopic soulmateSdkVersion=" + VersionUtils.getSdkVersion());
        PullTopicTrackEvent trackRecommend = new PullTopicTrackEvent();
        long startTime = System.currentTimeMillis();
        String traceId = IdGenerator.generateId();
        Logger.info(TAG, "pullTopic traceId = " + traceId);
        NativeRequestParam.Builder builder = NativeRequestParam.newBuilder();
        builder.setIsSupportFence(true);
        NativeRequestParam requestParam = builder.build();
        return Observable.<List<FeatureDetail>>create(valve -> pullTopicAsync(traceId, requestParam, trackRecommend, startTime, valve))
                .subscribeOn(Schedulers.io()).doOnNext(SoulmateEngine::saveTopics).doOnNext(featureDetailList -> setListSize(trackRecommend, featureDetailList)).map(SoulmateEngine::alwaysTrue)
                .doOnComplete(() -> onTopicPullSuccess(trackRecommend)).doOnError(e -> onTopicPullError(trackRecommend, e)).doOnError(SoulmateEngine::refreshLocalTopics)
                .onErrorReturn(SoulmateEngine::emptyTopicOnError);
    }

    /**
     * Runs pullServiceData and reports the outcome: status 0 with the records on success, or the
     * failure status and message with null data.
     */
    public DataResult<List<LocalMessageRecord>> pullServiceDataAndReport(@NonNull List<IntentionInfo> intentionInfoList, boolean isSingleMessage) {
        DataResult<List<LocalMessageRecord>> dataResult = pullServiceData(intentionInfoList, isSingleMessage);
        if (dataResult.success()) {
            MessageServiceReporter.INSTANCE.reportPullServiceDataResult(0, "", dataResult.getData(), intentionInfoList);
        } else {
            MessageServiceReporter.INSTANCE.reportPullServiceDataResult(dataResult.getStatus(), dataResult.getMsg(), null, intentionInfoList);
        }
        return dataResult;
    }

    /**
     * Synchronous fetch of service messages for the given intentions. Every failure returns status
     * 1: an empty intention list (returned before any engine call), a null response, a non-zero
     * response code (with the engine's message), or an exception. On success each message is
     * paired with its parsed intention.
     */
    private DataResult<List<LocalMessageRecord>> pullServiceData(@NonNull List<IntentionInfo> intentionInfos, boolean isSingleMessage) {
        try {
            Logger.info(TAG, "pullServiceData intentions = " + intentionInfos + ", isSingle = " + isSingleMessage);
            if (intentionInfos.isEmpty()) {
                Logger.warn(TAG, "pullServiceData intentions is null");
                return new DataResult<>(1, "intentions is null", null);
            }
            Map<String, Object> privacyHiddenGlobalScenes = buildBaseParams();
            privacyHiddenGlobalScenes.put("authorizeMenstrualDataSwitch", KvUtils.getBoolean3(ContextUtil.getContext(), "menstrualPrivacyDialog", false));
            NativeRequestParam requestParam = RequestParamBuilder.buildDefaultRequestParam(6);
            String traceId = IdGenerator.generateId();
            Logger.info(TAG, "pullServiceData traceId = " + traceId);
            MessageResponse messageResponse = engine.pullServiceData(traceId, requestParam, privacyHiddenGlobalScenes, intentionInfos, isSingleMessage);
            if (messageResponse == null) {
                Logger.warn(TAG, "pullServiceData messageResponse is null");
                return new DataResult<>(1, "messageResponse is null", null);
            }
            if (0 != messageResponse.getCode()) {
                Logger.warn(TAG, "pullServiceData failed " + messageResponse.getMsg());
                return new DataResult<>(1, messageResponse.getMsg(), null);
            }
            List<LocalMessageRecord> messageWrappers = messageResponse.getMessageInfosList().stream().map(SoulmateEngine::toMessageWrapper).collect(Collectors.toList());
            return new DataResult<>(0, "", messageWrappers);
        } catch (Exception e) {
            Logger.error(TAG, "pullServiceData error" + ExceptionUtils.getStackTrace(e));
            // A throwable with no message yields "" rather than null as the result message.
            return new DataResult<>(1, e.getMessage() != null ? e.getMessage() : "", null);
        }
    }

    /**
     * Builds a local record from the message together with the intention parsed from the same
     * info.
     */
    private static LocalMessageRecord toMessageWrapper(MessageInfo info) {
        Logger.info(TAG, "pullServiceData info=" + info);
        return new LocalMessageRecord(info.getMessage(), IntentionParseHelper.parseToIntentionInfo(info.getIntention(), true));
    }

    /**
     * Synchronous single-topic pull with the caller's trace id. A non-zero engine status or an
     * exception returns status 1, otherwise status 0 with the converted messages.
     */
    public DataResult<List<LocalMessageRecord>> pullSingleTopic(String traceId, String topic) {
        Logger.info(TAG, "pullSingleTopic traceId = " + traceId + ", topic = " + topic);
        try {
            MessageResult messageResult = engine.pullSingleMessage(traceId, ZalneZaFeatureManager.getInstance().queryEnables(), RequestParamBuilder.buildRequestParam(5, topic, "", "", false, 0, ""));
            if (messageResult.getStatus() != 0) {
                Logger.warn(TAG, "pullSingleTopic failed " + messageResult.getMsg());
                return new DataResult<>(1, messageResult.getMsg(), null);
            }
            List<LocalMessageRecord> messages = messageResult.getMessageList().getMessageList().stream().map(LocalMessageRecord::new).collect(Collectors.toList());
            return new DataResult<>(0, "", messages);
        } catch (Exception e) {
            Logger.warn(TAG, "pullSingleTopic error " + ExceptionUtils.getStackTrace(e));
            return new DataResult<>(1, e.getMessage() != null ? e.getMessage() : "", null);
        }
    }

    /**
     * Returns the engine's label response as is, which may be null; callers must check for null.
     */
    @Nullable
    public LabelResponse pullServiceLabel(List<String> labelDataMapKeys) {
        NativeRequestParam requestParam = RequestParamBuilder.buildDefaultRequestParam(7);
        String traceId = IdGenerator.generateId();
        LabelResponse labelResponse = engine.pullServerLabel(traceId, requestParam, labelDataMapKeys);
        if (labelResponse != null) {
            Logger.info(TAG, "pullServiceLabel success");
        } else {
            Logger.error(TAG, "pullServiceLabel error: labelResponse is null");
        }
        return labelResponse;
    }

    /**
     * Forwards the whole batch under one trace id; messageList must be non-null because its size
     * is logged first.
     */
    public BaseResult batchPreprocess(String traceId, List<EventMessage> messageList) {
        if (engine == null) {
            return null;
        }
        Logger.info(TAG, "batchPreprocess messageList.size = " + messageList.size());
        return engine.batchPreprocess(traceId, messageList);
    }

    /**
     * Pulls the hidden privacy scenes for the given version on the io scheduler. On success the
     * scenes are saved locally and emitted; any error becomes an empty list.
     */
    public Observable<List<String>> pullHiddenScenes(@NonNull String privacyVersion) {
        String traceId = IdGenerator.generateId();
        Logger.info(TAG, "pullHiddenPrivacyScenarios: traceId = " + traceId + ", privacyVersion = " + privacyVersion);
        return Observable.<List<String>>create(valve -> pullHiddenScenesAsync(traceId, privacyVersion, valve))
                .subscribeOn(Schedulers.io()).onErrorReturn(e -> emptyScenesOnError(e));
    }

    /**
     * Empty-list fallback, so pullHiddenScenes never signals an error to subscribers.
     */
    private static List emptyScenesOnError(Throwable e) {
        Logger.error(TAG, "pullHiddenPrivacyScenarios failed" + ExceptionUtils.getStackTrace(e));
        return Collections.emptyList();
    }

    /**
     * Starts the engine request and completes the emitter from the future's callback.
     */
    private void pullHiddenScenesAsync(String traceId, String privacyVersion, ObservableEmitter valve) {
        CompletableFuture<List<String>> future = engine.pullHiddenPrivacyScenarios(traceId, privacyVersion);
        future.whenComplete((privacyHiddenScenes, ex) -> onHiddenScenesPulled(valve, privacyHiddenScenes, ex));
    }

    /**
     * A failed future is passed to onError. Otherwise a null result is saved and emitted as an
     * empty list, so the saved scenes always match what subscribers receive.
     */
    private static void onHiddenScenesPulled(ObservableEmitter valve, List<String> privacyHiddenScenes, Throwable ex) {
        if (ex != null) {
            Logger.error(TAG, "pullHiddenPrivacyScenarios error = " + ex.getMessage());
            valve.onError(ex);
            return;
        }

        if (privacyHiddenScenes == null) {
            privacyHiddenScenes = new ArrayList<>();
        }
        PrivacyHiddenSceneManager.saveScenes(ContextUtil.getContext(), privacyHiddenScenes);
        Logger.error(TAG, "pullHiddenPrivacyScenarios HiddenScenes = " + privacyHiddenScenes);
        valve.onNext(privacyHiddenScenes);
        valve.onComplete();
    }

    /**
     * The trace id is created on the caller's thread, while the engine call and the callback run
     * on the work thread. A null callback is allowed and simply gets no result.
     */
    public void pullParkingStatus(@Nullable DataCallback<ParkingInfo> callback) {
        String traceId = IdGenerator.generateId();
        Logger.info(TAG, "pullParkingStatus traceId = " + traceId);
        ThreadUtil.postOnWorkThread(() -> loadParkingStatus(traceId, callback));
    }

    /**
     * Checks the result in order: the status, its address, then the address description. Each
     * missing piece reports its own ErrorResult message and stops; only a status with a non-empty
     * description is converted and passed to onSuccess.
     */
    private void loadParkingStatus(String traceId, DataCallback<ParkingInfo> callback) {
        TravelCognition.ParkingStatus parkingStatus = engine.updateParkingStatus(traceId);
        if (parkingStatus == null) {
            Logger.error(TAG, "pullParkingStatus failed parkingStatus is null");
            if (callback != null) {
                callback.onError(new ErrorResult("parkingStatus is null"));
            }
            return;
        }

        AddressData addressData = parkingStatus.address;
        if (addressData == null) {
            Logger.error(TAG, "pullParkingStatus failed AddressData is null");
            if (callback != null) {
                callback.onError(new ErrorResult("AddressData is null"));
            }
            return;
        }

        String addressDesc = addressData.description;
        if (TextUtils.isEmpty(addressDesc)) {
            Logger.error(TAG, "pullParkingStatus failed addressDesc is empty");
            if (callback != null) {
                callback.onError(new ErrorResult("addressDesc is empty"));
            }
            return;
        }

        Logger.info(TAG, "pullParkingStatus success");
        if (callback != null) {
            callback.onSuccess(RequestParamBuilder.convertParkingStatus(parkingStatus));
        }
    }

    /**
     * Runs on the app's work executor rather than the io scheduler, and emits true or false;
     * engine failures become false instead of an error.
     */
    public Single<Boolean> fastLearnAsync() {
        return Single.<Boolean>create(valve -> fastLearn(valve)).subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadUtil.getWorkExecutor()));
    }

    /**
     * Starts a fast learn and completes the Single from the future's callback.
     */
    private void fastLearn(SingleEmitter<Boolean> valve) {
        LearnTrackEvent request = new LearnTrackEvent();
        request.setEventName(TrackKeys.baiduSpeedFast);

        String traceId = IdGenerator.generateId();
        Logger.info(TAG, "begin fastLearn traceId = " + traceId);
        engine.fastLearn(traceId, RequestParamBuilder.buildDefaultRequestParam(4)).whenComplete((baseResult, e) -> onFastLearnComplete(valve, request, traceId, baseResult, e));
    }

    /**
     * The emitter is completed before tracking. last_fast_learn is stamped on both success and
     * failure, while the trace id is attached to the event only on success.
     */
    private static void onFastLearnComplete(SingleEmitter<Boolean> valve, LearnTrackEvent request, String traceId, BaseResult baseResult, Throwable e) {
        if (e != null) {
            Logger.errorWithThrowable(TAG, "fastLearn error", e);
            valve.onSuccess(false);
            request.setResult(TrackKeys.errorValue);
            request.setMsg(e.getMessage());
        } else {
            Logger.warn(TAG, "fastLearn success");
            valve.onSuccess(true);
            request.setResult(TrackKeys.successValue);
            request.setTraceId(traceId);
        }
        TrackEvents.trackExecuteEvent(request);
        KvUtils.putLong(ContextUtil.getContext(), "last_fast_learn", System.currentTimeMillis());
    }

    /**
     * Only the caller that flips learning from false to true starts a run; overlapping callers get
     * true at once. The flag is claimed when this method is called but released only through the
     * returned Single's doFinally, so that Single must be subscribed for later slow learns to
     * start.
     */
    public Single<Boolean> startSlowLearn() {
        if (!learning.compareAndSet(false, true)) {
            return Single.just(true);
        }
        Context context = ContextUtil.getContext();
        boolean userExperienceSwitchStatus = KvUtils.getBoolean3(context, "user_experience_switch_status", false);
        Logger.debug(TAG, "is open userExperience switch " + userExperienceSwitchStatus);
        // With the user-experience switch on, info is uploaded with location marked on, before the
        // learn starts and only by the caller that claimed the flag.
        if (userExperienceSwitchStatus) {
            SwitchStatus switchStatus = new SwitchStatus();
            switchStatus.setLocationSwitchOn(true);
            engine.uploadInfoIfInImprovementProgram(IdGenerator.generateId(), switchStatus);
        }
        LearnTrackEvent request = new LearnTrackEvent();
        request.setEventName(TrackKeys.baiduSpeedSlow);
        // A run still pending after the timeout yields false; doFinally then clears the flag on
        // success, failure, timeout or disposal.
        return Single.<Boolean>create(valve -> slowLearn(request, valve)).subscribeOn(Schedulers.io()).timeout(SLOW_LEARN_TIMEOUT_MIN, TimeUnit.MINUTES, Single.just(false))
                .doFinally(SoulmateEngine.this::resetSlowLearnFlag);
    }

    /**
     * Starts a slow learn and completes the Single from the future's callback.
     */
    private void slowLearn(LearnTrackEvent request, SingleEmitter<Boolean> valve) {
        String traceId = IdGenerator.generateId();
        Logger.info(TAG, "begin slowLearn traceId = " + traceId);
        engine.slowLearn(traceId, RequestParamBuilder.buildDefaultRequestParam(3)).whenComplete((baseResult, e) -> onSlowLearnComplete(valve, request, traceId, baseResult, e));
    }

    private void resetSlowLearnFlag() {
        learning.set(false);
    }

    /**
     * Unlike fast learn, last_slow_learn is stamped only on success. Either outcome schedules
     * SoulmateLocalDataProvider.deleteAllOldLocalData(NOTIFY_SERVICE_DELAY_MS) (2000 rows).
     */
    private static void onSlowLearnComplete(SingleEmitter<Boolean> valve, LearnTrackEvent request, String traceId, BaseResult baseResult, Throwable e) {
        // When the timeout has already switched the Single to false, this later onSuccess reaches
        // a disposed emitter and RxJava ignores it, but tracking and cleanup still run.
        if (e != null) {
            Logger.errorWithThrowable(TAG, "slowLearn error", e);
            valve.onSuccess(false);
            request.setResult(TrackKeys.errorValue);
            request.setMsg(e.getMessage());
            TrackEvents.trackExecuteEvent(request);
        } else {
            Logger.info(TAG, "slowLearn success");
            valve.onSuccess(true);
            request.setResult(TrackKeys.successValue);
            request.setTraceId(traceId);
            TrackEvents.trackExecuteEvent(request);
            KvUtils.putLong(ContextUtil.getContext(), "last_slow_learn", System.currentTimeMillis());
        }
        SoulmateLocalDataProvider.INSTANCE.deleteAllOldLocalData(NOTIFY_SERVICE_DELAY_MS);
    }

    /**
     * Returns status -1 with "disabled" when manual annotation is off, and status -1 with "engine
     * not init" when there is no engine. An exception returns status -1 with its message appended
     * without a separator, e.g. "annotationDataCollection errorboom".
     */
    public BaseResult collectAnnotationData(String triggerSource) {
        Logger.info(TAG, "begin annotationDataCollection");
        BaseResult baseResult;
        try {
            if (!ManualAnnotationUtil.INSTANCE.isEnable()) {
                baseResult = BaseResult.newBuilder().setStatus(-1).setMsg("disabled").build();
            } else {
                baseResult = engine != null ? engine.annotationDataCollection(triggerSource) :
                        BaseResult.newBuilder().setStatus(-1).setMsg("engine not init").build();
            }
            Logger.info(TAG, "annotationDataCollection result = " + baseResult);
            return baseResult;
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "annotationDataCollection error", e);
            return BaseResult.newBuilder().setStatus(-1).setMsg("annotationDataCollection error" + e.getMessage()).build();
        }
    }

    /**
     * Same pattern as collectAnnotationData: status -1 "disabled" when manual annotation is off,
     * the engine's result otherwise, and status -1 with the exception message appended on failure.
     */
    public BaseResult uploadCollectedData(String traceId) {
        BaseResult baseResult;
        Logger.info(TAG, "begin uploadCollectedData");
        try {
            if (!ManualAnnotationUtil.INSTANCE.isEnable()) {
                baseResult = BaseResult.newBuilder().setStatus(-1).setMsg("disabled").build();
            } else {
                baseResult = engine.uploadCollectedData(traceId);
            }
            Logger.info(TAG, "uploadCollectedData result = " + baseResult);
            return baseResult;
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "uploadCollectedData error", e);
            return BaseResult.newBuilder().setStatus(-1).setMsg("uploadCollectedData error" + e.getMessage()).build();
        }
    }
}
