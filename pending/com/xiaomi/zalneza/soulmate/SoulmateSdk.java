/*
 * Wraps one shared native recommendation engine and turns its calls into app-level operations that
 * also do tracking, local storage and message handling. Engine calls that return a
 * CompletableFuture are bridged into RxJava Observables or Singles subscribed on background
 * schedulers. Their completion handlers send tracking entities, save "last_*" timestamps in
 * key-value storage and pass records to the message service manager. Synchronous calls return
 * DataResult or BaseResult objects with status codes. Feature enable maps come from the feature
 * manager, and most pulls force privacy-hidden scenes to false. pullMessage checks for a privacy
 * update before actualPullMessage queries the engine, and slowLearn uses an atomic guard so only
 * one run is active at a time.
 */
package com.xiaomi.zalneza.soulmate;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.BaseResult;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFence;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageList;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageResponse;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageResult;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Navigation;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.PullIntentionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.SignalCollectData;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.NativeEngineConfig;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.SoulmateNativeEngine;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.travel.TravelCognition;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionParseHelper;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionServiceManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.model.AddressData;
import com.xiaomi.ai.recommender.framework.soulmate.utils.OneTrackUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.VersionUtils;
import com.xiaomi.ai.soulmate.common.model.LabelResponse;
import com.xiaomi.ai.soulmate.common.model.SwitchStatus;
import com.xiaomi.zalneza.access.WidgetServiceProxy;
import com.xiaomi.zalneza.entity.DataResult;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.entity.LocalTriggerEvent;
import com.xiaomi.aireco.feature.ZalneZaFeatureManager;
import com.xiaomi.zalneza.function.privacy.PrivacyUpdateHelper;
import com.xiaomi.zalneza.message.MessageServiceManager;
import com.xiaomi.zalneza.message.MessageServiceReporter;
import com.xiaomi.zalneza.soulmate.entity.ParkingStatusData;
import com.xiaomi.zalneza.storage.AppDatabase;
import com.xiaomi.zalneza.storage.MessageRecordRepository;
import com.xiaomi.zalneza.storage.SoulmateLocalKVStore;
import app.util.Logger;
import app.config2.TrackEvents;
import com.xiaomi.zalneza.support.onetrack.OtConstants;
import com.xiaomi.zalneza.support.onetrack.entityClass.EntityClassPullMessage;
import com.xiaomi.zalneza.support.onetrack.entityClass.EntityClassPullTopic;
import com.xiaomi.zalneza.support.onetrack.entityClass.EntityClassSoulmateLearn;
import com.xiaomi.zalneza.support.onetrack.entityClass.EntityClassTriggerMessage;
import com.xiaomi.zalneza.ui.activity.ScenarioEnumData;
import app.util.DeviceUtils;
import com.xiaomi.zalneza.util.ThreadUtil;
import com.xiaomi.zalneza.util.UnitePullType;
import com.xiaomi.zalneza.util.callback.IGetDataCallback;
import com.xiaomi.aireco.util.callback.entity.ErrorResult;
import com.xiaomi.zalneza.utils.ZalneZaCollectionUtils;
import com.xiaomi.zalneza.utils.CommonUtils;
import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.zalneza.utils.DebugUtil;
import com.xiaomi.zalneza.utils.ManualAnnotationUtil;
import app.util.KvUtils;
import com.xiaomi.zalneza.utils.ProtoJsonUtils;
import com.xiaomi.zalneza.utils.Utils;
import com.xiaomi.zalneza.utils.privacy.PrivacyHiddenSceneManager;
import app.privacy.PrivacyUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.lang3.tuple.Triple;

/**
 * Lazily created singleton: every public method works on the same engine and client proxy, which
 * are built once in the private constructor and never replaced.
 */
public class SoulmateSdk {

    private static final String TAG = "ZalneZaEngine_SoulmateSdk";
    /**
     * Held here so pullIntentionNet can pass it straight to the intention service manager. The
     * engine is constructed around this same proxy instance.
     */
    private final SoulmateClientProxy soulmateClientProxy;
    /**
     * Assigned once in the constructor and shared by every operation. All engine calls below go
     * through this single instance.
     */
    private final SoulmateNativeEngine engine;
    /**
     * Guard for slowLearn: compareAndSet flips it to true when a run starts, and the doOnTerminate
     * at the end of the returned Single resets it to false.
     */
    private AtomicBoolean isSlowLearning = new AtomicBoolean(false);

    /**
     * The JVM initializes this nested class only on its first use and only once. INSTANCE is
     * therefore built on the first getInstance call and never earlier, even when several threads
     * call at the same time.
     */
    private static class SingletonHolder {
        private static final SoulmateSdk INSTANCE = new SoulmateSdk();
    }

    /**
     * The engine's data lives in the app-private "soulmate" directory, and the first getInstance
     * call creates it through the holder class.
     */
    private SoulmateSdk() {
        // Context.getDir creates the directory when it does not exist yet, so the absolute path
        // handed to the proxy always points to an existing folder.
        String path = ContextUtil.getContext()
                .getDir("soulmate", Context.MODE_PRIVATE)
                .getAbsolutePath();
        // The debug flag is read once here. Changing debug mode later has no effect on this proxy
        // for the life of the process.
        soulmateClientProxy = new SoulmateClientProxy(path, DebugUtil.isDebug());
        // The engine wraps the proxy created just above together with a new local key-value store.
        // The intention pulls later read that store back through engine.getLocalKvStore.
        engine = new SoulmateNativeEngine(soulmateClientProxy, new SoulmateLocalKVStore());
    }


    /**
     * The first call runs the constructor, so ContextUtil.getContext must already return a usable
     * context at that point. Otherwise getDir fails and the holder class cannot initialize.
     */
    public static SoulmateSdk getInstance() {
        return SoulmateSdk.SingletonHolder.INSTANCE;
    }

    /**
     * 获取引擎实例
     *
     * @return SoulmateEngine
     */
    public SoulmateNativeEngine getEngine() {
        // Callers that use the engine directly skip the tracking, timestamp saving and error
        // mapping that the wrapper methods below add.
        return engine;
    }

    /**
     * 拉取停车状态
     *
     * @param getDataCallback 回调
     */
    public void pullParkingStatus(IGetDataCallback<ParkingStatusData> getDataCallback) {
        // The work is posted to a worker thread, so the callback is invoked there and never on the
        // caller's thread. A null callback is allowed and gets nothing.
        final String traceId = CommonUtils.getUuid();
        // The trace id is created on the caller's thread before posting. The log line and the
        // engine call therefore share the same id.
        Logger.info(TAG, "pullParkingStatus traceId = " + traceId);
        ThreadUtil.postOnWorkThread(() -> {
            // A synchronous engine call made on the worker thread. Any exception it throws is not
            // caught here, and no callback method is invoked in that case.
            TravelCognition.ParkingStatus parkingStatus = engine.updateParkingStatus(traceId);
            // Each stage is checked in turn: no status, no address, or an empty address
            // description ends with onError. Success is reported only when all three are present.
            if (parkingStatus == null) {
                Logger.error(TAG, "pullParkingStatus failed parkingStatus is null");
                if (getDataCallback != null) {
                    getDataCallback.onError(new ErrorResult("parkingStatus is null"));
                }
                return;
            }
            AddressData addressData = parkingStatus.address;
            if (addressData == null) {
                Logger.error(TAG, "pullParkingStatus failed AddressData is null");
                if (getDataCallback != null) {
                    getDataCallback.onError(new ErrorResult("AddressData is null"));
                }
                return;
            }
            String addressDesc = addressData.description;
            if (TextUtils.isEmpty(addressDesc)) {
                Logger.error(TAG, "pullParkingStatus failed addressDesc is empty");
                if (getDataCallback != null) {
                    getDataCallback.onError(new ErrorResult("addressDesc is empty"));
                }
                return;
            }
            Logger.info(TAG, "pullParkingStatus success");
            if (getDataCallback != null) {
                // Conversion to the app's entity happens only after all three checks pass, so the
                // helper always receives a status with a non-empty address description.
                getDataCallback.onSuccess(
                        SoulmateSdkHelper.parseToParkingStatusData(parkingStatus));
            }
        });
    }

    /**
     * 拉取热点
     *
     * @return Observable<Boolean>
     */
    public Observable<Boolean> pullTopic() {
        Logger.info(TAG, " pullTopic soulmateSdkVersion=" + VersionUtils.getSdkVersion());
        // One tracking entity is created for each pullTopic call. The completion handler and the
        // later doOn operators fill it in and send it.
        EntityClassPullTopic entityClassPullTopic = new EntityClassPullTopic();
        // The start time is taken when pullTopic is called, not when the Observable is subscribed,
        // so the recorded timestamp includes any delay before subscription.
        long pullStartTimeStamp = System.currentTimeMillis();
        final String traceId = CommonUtils.getUuid();
        Logger.info(TAG, "pullTopic traceId = " + traceId);
        NativeRequestParam.Builder paramBuilder = NativeRequestParam.newBuilder();
        paramBuilder.setIsSupportFence(DeviceUtils.isCommonLibEnabled());
        NativeRequestParam param = paramBuilder.build();
        // The fence-support flag is read once when pullTopic is called, not when the Observable is
        // subscribed.
        return Observable.create((ObservableEmitter<List<String>> emitter) -> {
                    // The engine request runs inside create, so each subscription starts its own
                    // request. All of them share the trace id, param and tracking entity built
                    // above.
                    CompletableFuture<PullTopicResult> resultCompletableFuture =
                            engine.pullTopic(
                                    traceId,
                                    param
                            );
                    // whenComplete runs on whichever thread completes the future. Emission and the
                    // downstream doOnNext handlers therefore may not run on the io thread.
                    resultCompletableFuture
                            .whenComplete((result, error) -> {
                                entityClassPullTopic.setTimestamp(pullStartTimeStamp);
                                entityClassPullTopic.setTraceId(traceId);
                                if (error != null) {
                                    Logger.error(TAG, "pullTopic failed error = " + error.getMessage());
                                    // Passing the engine error on lets the two doOnError handlers
                                    // below run before onErrorReturn turns it into false.
                                    emitter.onError(error);
                                } else {
                                    // The last-pull time is saved as soon as the engine replies
                                    // without error, before the features are processed.
                                    KvUtils.putLong(ContextUtil.getContext(),
                                            "last_pull_topic",
                                            System.currentTimeMillis());
                                    List<String> orderFeatureList = result.getFeatureSwitchList();
                                    // A missing or empty feature list from the engine is replaced
                                    // with an empty list, so handleFeatureDatas always gets a
                                    // non-null list.
                                    if (ZalneZaCollectionUtils.isEmpty(orderFeatureList)) {
                                        orderFeatureList = new ArrayList<>();
                                    }
                                    Logger.info(TAG, "pullTopic orderFeatureList=" + orderFeatureList);
                                    emitter.onNext(orderFeatureList);
                                    emitter.onComplete();
                                }
                            });
                }
        ).subscribeOn(Schedulers.io()).doOnNext(orderFeatureList -> ZalneZaFeatureManager.getInstance().handleFeatureDatas(orderFeatureList)).
                doOnNext(orderFeatureList -> entityClassPullTopic.setFeatureCount(orderFeatureList == null ? 0 : orderFeatureList.size())).
                map(topics -> Boolean.TRUE).doOnComplete(() -> {
                    // Runs only after a successful emission, because errors skip onComplete.
                    // Success is tracked exactly once per successful subscription.
                    entityClassPullTopic.setStatus(OtConstants.VALUE_STATUS_SUCCESS);
                    TrackEvents.trackExecuteEvent(entityClassPullTopic);
                }).doOnError(throwable -> {
                    // Error code 1 is used for every failure kind, and the error message goes into
                    // the error content.
                    entityClassPullTopic.setErrorCode(1);
                    entityClassPullTopic.setStatus(OtConstants.VALUE_STATUS_ERROR);
                    entityClassPullTopic.setErrorContent(throwable.getMessage());
                    TrackEvents.trackExecuteEvent(entityClassPullTopic);
                }).doOnError(throwable -> {
                    Logger.error(TAG, "pullTopic error msg = " + throwable.getMessage());
                    List<String> featureKeys =
                            ZalneZaFeatureManager.getInstance().queryFeatureKeys();
                    // The scenario defaults are installed only when no feature keys exist yet.
                    // Keys stored by an earlier successful pull are kept.
                    if (ZalneZaCollectionUtils.isEmpty(featureKeys)) {
                        // Each scenario's feature detail string becomes a feature entry, so a
                        // first run with an unreachable engine still gets the full scenario list
                        // as features.
                        List<String> features = ScenarioEnumData.getScenarioList().stream()
                                .map(data -> data.getFeatureDetail()).collect(Collectors.toList());
                        ZalneZaFeatureManager.getInstance().handleFeaturesData(features);
                    }
                })
                .onErrorReturn(throwable -> {
                    // Because errors are replaced with false, subscribers never receive onError
                    // from this method. They get exactly one value: true on success, false on
                    // failure.
                    Logger.warnWithThrowable(TAG, "pullTopic error", throwable);
                    return Boolean.FALSE;
                });
    }

    /**
     * Triggers without a duid, which passes null to the three-argument form.
     */
    public Observable<List<MessageRecord>> triggerEvent(EventMessage eventMessage, int type) {
        // A null duid is forwarded to MessageServiceManager.handleTriggerMessage unchanged.
        return triggerEvent(eventMessage, type, null);
    }

    /**
     * 上传事件触发获取消息
     *
     * @param eventMessage 事件信息
     * @param type         触发类型
     * @param duid         触发duid
     * @return Observable<List < MessageRecord>>
     */
    public Observable<List<MessageRecord>> triggerEvent(EventMessage eventMessage,
            int type, String duid) {
        // eventMessage must be non-null, because its trace id and event case are read here before
        // any other work.
        Logger.info(TAG,
                eventMessage.getTraceId() + " triggerEvent " + eventMessage.getEventCase());
        // The tracking entity is shared by the success, error and timeout paths. Exactly one of
        // them sets its final status and sends it.
        EntityClassTriggerMessage triggerMessage = new EntityClassTriggerMessage();
        triggerMessage.setEventType(eventMessage.getEventCase().name());
        // Tracking fields are filled on a best-effort basis. A failure to serialize or tag the
        // event is only logged and does not stop the trigger.
        try {
            String json = ProtoJsonUtils.INSTANCE.toJson(eventMessage);
            Logger.debug(TAG, "toJson = " + json);
            triggerMessage.setEventValue(json);
            Triple<String, String, String> tags = OneTrackUtils.getEventTags(eventMessage);
            triggerMessage.setTag1(tags.getLeft());
            triggerMessage.setTag2(tags.getMiddle());
            triggerMessage.setTag3(tags.getRight());
        } catch (Exception e) {
            Logger.warnWithThrowable(TAG, "triggerEvent track error", e);
        }
        // Both the engine call and the database status updates run on the io scheduler because of
        // subscribeOn below.
        return Observable.<List<MessageRecord>>create(emitter -> {
                    // The request parameter is built when the Observable is subscribed, not when
                    // triggerEvent is called.
                    NativeRequestParam nativeRequestParam = SoulmateSdkHelper.buildRequestParam(2);
                    Logger.info(TAG,
                            "begin engine triggerEvent " + eventMessage.getTraceId() +
                                    eventMessage.getEventCase());
                    triggerMessage.setTraceId(eventMessage.getTraceId());
                    // The event's trace id keys the local trigger-event row. It is marked as
                    // started before the engine call, so a crash mid-call leaves it in the start
                    // state.
                    AppDatabase.getInstance().localTriggerEventDao().updateStatus(
                            eventMessage.getTraceId(),
                            LocalTriggerEvent.Companion.getTRIGGER_START());
                    // The enable map comes straight from the feature manager. Unlike
                    // pullServiceData and actualPullMessage, hidden privacy scenes are not forced
                    // to false for triggers.
                    Pair<EventMessage, CompletableFuture<MessageResult>> messageResultPair =
                            engine.trigger(eventMessage,
                                    ZalneZaFeatureManager.getInstance().queryEnables(),
                                    nativeRequestParam
                            );
                    CompletableFuture<MessageResult> resultCompletableFuture =
                            messageResultPair.getRight();
                    resultCompletableFuture
                            .whenComplete((messageResult, error) -> {
                                // After onError the emitter is finished. The database row is still
                                // written as an error here, and the onErrorReturn below tracks the
                                // failure and writes the error status again.
                                if (error != null) {
                                    Logger.warnWithThrowable(TAG,
                                            eventMessage.getTraceId() + " triggerEvent error",
                                            error);
                                    emitter.onError(error);
                                    AppDatabase.getInstance().localTriggerEventDao().updateStatus(
                                            eventMessage.getTraceId(),
                                            LocalTriggerEvent.Companion.getERROR_EVENT());
                                    return;
                                }
                                // messageResult is only read when error is null, so a successful
                                // future must carry a non-null result.
                                MessageList messageList =
                                        messageResult.getMessageList();
                                if (messageList.getMessageCount() > 0) {
                                    Logger.info(TAG,
                                            eventMessage.getTraceId() +
                                                    " triggerEvent message");
                                } else {
                                    Logger.info(TAG,
                                            eventMessage.getTraceId() +
                                                    " triggerEvent no message");
                                }
                                // Each engine MessageRecord is wrapped in a LocalMessageRecord,
                                // which is the form the message service manager stores and can
                                // carry extras such as the fence id.
                                List<LocalMessageRecord> localMessageRecordList =
                                        messageList
                                                .getMessageList()
                                                .stream()
                                                .map(LocalMessageRecord::new)
                                                .collect(Collectors.toList());
                                // Only fence events tag their messages with the fence id, and only
                                // when the id is non-empty. Other event kinds pass the records
                                // through unchanged.
                                if (eventMessage.getEventCase() ==
                                        EventMessage.EventCase.FENCE_EVENT) {
                                    if (!localMessageRecordList.isEmpty()) {
                                        String fenceId =
                                                eventMessage.getFenceEvent().getFenceId();
                                        if (!TextUtils.isEmpty(fenceId)) {
                                            // For example, a fence event with id "f1" and two
                                            // messages gives both local records the extra fenceId
                                            // = "f1" before they are handed over.
                                            for (int i = 0; i <
                                                    localMessageRecordList.size(); i++) {
                                                LocalMessageRecord localMessageRecord =
                                                        localMessageRecordList.get(i);
                                                localMessageRecord.putExtra(
                                                        "fenceId",
                                                        fenceId);
                                            }
                                        }
                                    }
                                }

                                // Message ids are joined with commas for tracking, for example
                                // "a,b,c" for three messages, or "" when there are none.
                                triggerMessage.setMessageIdList(
                                        messageList.getMessageList().stream()
                                                .map(MessageRecord::getMessageId)
                                                .collect(Collectors.joining(",")));
                                // The engine may hand back a rewritten event. It is preferred when
                                // present, with the caller's event as the fallback.
                                EventMessage eventMessage1 =
                                        messageResultPair.getLeft() != null ?
                                                messageResultPair.getLeft() : eventMessage;
                                // Hands the records, the chosen event, the engine's delete topic
                                // lists, the trigger type and the optional duid to the message
                                // manager before anything is emitted.
                                MessageServiceManager.INSTANCE.handleTriggerMessage(
                                        localMessageRecordList, eventMessage1,
                                        messageResult.getDeleteTopicList(),
                                        messageResult.getDeleteTopicMessageIdsList(),
                                        type,
                                        duid);
                                // The tracking entity keeps the whole engine message list, not
                                // just the ids set above.
                                triggerMessage.setMessageList(messageList);
                                // Subscribers receive the engine's original MessageRecord list.
                                // The fenceId extras exist only on the local records given to the
                                // message manager.
                                emitter.onNext(messageList.getMessageList());
                                emitter.onComplete();
                            });
                }
        ).subscribeOn(Schedulers.io()).
                doOnNext(list -> {
                    triggerMessage.setStatus(OtConstants.VALUE_STATUS_SUCCESS);
                    TrackEvents.trackExecuteEvent(triggerMessage);
                    AppDatabase.getInstance().localTriggerEventDao().updateStatus(
                            eventMessage.getTraceId(),
                            LocalTriggerEvent.Companion.getSUCCESS_EVENT());
                }).onErrorReturn(throwable -> {
                    triggerMessage.setStatus(OtConstants.VALUE_STATUS_ERROR);
                    triggerMessage.setErrorContent(throwable.getMessage());
                    TrackEvents.trackExecuteEvent(triggerMessage);
                    AppDatabase.getInstance().localTriggerEventDao().updateStatus(
                            eventMessage.getTraceId(),
                            LocalTriggerEvent.Companion.getERROR_EVENT());
                    return Collections.emptyList();
                }).timeout(1, TimeUnit.MINUTES, Observable.create(emitter -> {
                    Logger.warn(TAG,
                            "triggerEvent " + eventMessage.getTraceId() + eventMessage.getEventCase() + " time out");
                    triggerMessage.setStatus(OtConstants.VALUE_STATUS_ERROR);
                    triggerMessage.setErrorContent("time out");
                    TrackEvents.trackExecuteEvent(triggerMessage);
                    AppDatabase.getInstance().localTriggerEventDao().updateStatus(
                            eventMessage.getTraceId(),
                            LocalTriggerEvent.Companion.getERROR_EVENT());
                    emitter.onNext(Collections.emptyList());
                    emitter.onComplete();
                }));
    }


    /**
     * 异步指纹数据上传
     *
     * @param rawSignalCollectData raw data
     */
    public void asyncUploadSignalCollectData(
            SignalCollectData rawSignalCollectData,
            String poiId,
            IGetDataCallback<Boolean> getDataCallback) {
        // The raw collected data is logged in full before anything else happens.
        Logger.error(TAG, "asyncUploadSignalCollectData : "
                + rawSignalCollectData.toString());
        // isIndoor is true only when the collected value is exactly 1. Any other value counts as
        // outdoor.
        String traceId = Utils.getUuid();
        boolean isIndoor = rawSignalCollectData.getIsIndoor() == 1;
        // The engine upload and both callbacks run on the worker thread. This method returns at
        // once, before the upload starts.
        ThreadUtil.postOnWorkThread(() -> {
            try {
                // Every field of the collected data is sent as a separate argument, with the
                // indoor flag already reduced to a boolean and the poi id supplied by the caller.
                engine.uploadSignalCollectData(traceId,
                        poiId,
                        isIndoor,
                        rawSignalCollectData.getDistance(),
                        rawSignalCollectData.getFloor(),
                        rawSignalCollectData.getLng(),
                        rawSignalCollectData.getLat(),
                        rawSignalCollectData.getWifiListList(),
                        rawSignalCollectData.getBaseStationListList());
                // Success only means uploadSignalCollectData returned without throwing. It returns
                // no status to check.
                if (getDataCallback != null) {
                    getDataCallback.onSuccess(Boolean.TRUE);
                }
            } catch (Exception e) {
                Logger.errorWithThrowable(TAG, "asyncUploadSignalCollectData failed", e);
                if (getDataCallback != null) {
                    getDataCallback.onError(new ErrorResult(e.getMessage()));
                }
            }
        });
    }


    /**
     * 获取wifi指纹上报的poiid列表
     *
     * @return poiIdList
     */
    public List<String> getSignalCollectPoiIds() {
        // A synchronous engine query that runs on the caller's thread.
        List<String> signalCollectPoiIds = engine.getSignalCollectPoiIds();
        // An empty or null result returns a new empty list. Otherwise the engine is queried a
        // second time and that second result is returned.
        if (ZalneZaCollectionUtils.isEmpty(signalCollectPoiIds)) {
            Logger.error(TAG, "getSignalCollectPoiIds failed: getSignalCollectPoiIds is empty");
            return new ArrayList<>();
        }
        return engine.getSignalCollectPoiIds();
    }

    /**
     * Starts from the feature manager's enable map and forces every privacy-hidden scene to false.
     * The map returned by queryEnables is modified in place.
     */
    private Map<String, Object> getEnableFeatureList() {
        Map<String, Object> enables = ZalneZaFeatureManager.getInstance().queryEnables();
        List<String> hiddenScenes =
                PrivacyHiddenSceneManager.getScenes(ContextUtil.getContext());
        // Scenes absent from the map are added as false as well. For example, enables {A: true, B:
        // true} with hidden scenes [B, C] becomes {A: true, B: false, C: false}.
        for (String scene : hiddenScenes) {
            enables.put(scene, false);
        }
        return enables;
    }

    /**
     * 服务后返标签拉取
     */
    public LabelResponse pullServerLabel(List<String> featureList) {
        // The request parameter for the label pull is built from the fixed value 7, and a fresh
        // trace id is generated for each call.
        NativeRequestParam nativeRequestParam = SoulmateSdkHelper.buildRequestParam(7);
        String traceId = CommonUtils.getUuid();
        // A synchronous call that blocks the caller until the engine returns, so callers should
        // not use this on the main thread.
        LabelResponse labelResponse = engine.pullServerLabel(
                traceId,
                nativeRequestParam,
                featureList
        );
        if (labelResponse != null) {
            Logger.info(TAG, "pullServiceLabel success");
        } else {
            Logger.error(TAG, "pullServiceLabel error: labelResponse is null");
            // A null response is returned as null. Callers must check for it, because no error
            // object or status is given.
            return null;
        }
        return labelResponse;
    }

    /**
     * Posts the intentions, event and pull type to MessageServiceManager.handleIntention on the
     * worker thread and returns at once. Only the event's trace id is used directly here.
     */
    public void notifyMessageService(EventMessage event, NativeRequestParam param,
            List<IntentionInfo> intentionInfoList, UnitePullType type) {
        Logger.info(TAG, "notifyMessageService traceId = " + event.getTraceId());
        ThreadUtil.postOnWorkThread(() -> {
            MessageServiceManager.INSTANCE.handleIntention(
                    intentionInfoList,
                    event,
                    type
            );
        });
    }

    public DataResult<List<LocalMessageRecord>> pullServiceData(List<IntentionInfo> intentionInfoList,
            boolean isAreaSearch) {
        // The inner method never throws, because it catches every exception, so reporting always
        // runs and the result is returned unchanged.
        DataResult<List<LocalMessageRecord>> dataResult =
                pullServiceDataInner(intentionInfoList, isAreaSearch);
        // Status 0 is reported together with its records. Failures report their status and message
        // with no data.
        if (dataResult.success()) {
            MessageServiceReporter.INSTANCE.reportPullServiceDataResult(
                    0,
                    "",
                    dataResult.getData(),
                    intentionInfoList
            );
        } else {
            MessageServiceReporter.INSTANCE.reportPullServiceDataResult(
                    dataResult.getStatus(),
                    dataResult.getMsg(),
                    null,
                    intentionInfoList
            );
        }
        return dataResult;
    }

    /**
     * Synchronously fetches driving route data for the given navigation source type and id. Null
     * covers both a missing response and one without an alternative value.
     */
    public Navigation pullDrivingRouteData(int naviSourceType, String daTuId) {
        String traceId = CommonUtils.getUuid();
        Logger.info(TAG, "pullDrivingRouteData traceId = " + traceId);
        // The source type and id travel inside the request parameter, built from the fixed value
        // 8.
        NativeRequestParam nativeRequestParam = SoulmateSdkHelper.buildRequestParam(8, naviSourceType, daTuId);
        // The engine is also given the literal 1 as its last argument on every call.
        Navigation navigationResponse = engine.pullDrivingRouteData(traceId, nativeRequestParam, 1);
        // A response with no alternative value is treated the same as no response, and null is
        // returned.
        if (navigationResponse == null || navigationResponse.getAlternativeValue() == null) {
            Logger.warn(TAG, "pullDrivingRouteData navigationResponse is null");
            return null;
        }
        return navigationResponse;
    }

    /**
     * Builds status codes for pullServiceData: 0 with records on success and 1 with a message on
     * any failure. No exception escapes.
     */
    private DataResult<List<LocalMessageRecord>> pullServiceDataInner(List<IntentionInfo> intentionInfoList,
            boolean isAreaSearch) {
        try {
            Logger.info(TAG, "pullServiceData intentions = " + intentionInfoList +
                    ", isSingle = " + isAreaSearch);
            // An empty intention list returns status 1 at once, with no engine call. A null list
            // throws, and the catch below turns that into status 1 too.
            if (intentionInfoList.isEmpty()) {
                Logger.warn(TAG, "pullServiceData intentions is null");
                return new DataResult<>(1, "intentions is null", null);
            }
            // The enable map has hidden privacy scenes forced to false before the menstrual
            // authorization flag is added.
            Map<String, Object> enables = getEnableFeatureList();
            // The extra key carries the saved "menstrualPrivacyDialog" choice, with false when
            // nothing is stored. It is added after the hidden-scene overrides, so the hidden-scene
            // step does not touch it.
            enables.put("authorizeMenstrualDataSwitch", KvUtils.getBoolean3(ContextUtil.getContext(), "menstrualPrivacyDialog", false));
            NativeRequestParam nativeRequestParam = SoulmateSdkHelper.buildRequestParam(6);
            String traceId = CommonUtils.getUuid();
            Logger.info(TAG, "pullServiceData traceId = " + traceId);
            // A synchronous engine call. isAreaSearch is passed through unchanged, and the log
            // above labels it isSingle.
            MessageResponse messageResponse = engine.pullServiceData(traceId, nativeRequestParam, enables, intentionInfoList, isAreaSearch);
            if (messageResponse == null) {
                Logger.warn(TAG, "pullServiceData messageResponse is null");
                return new DataResult<>(1, "messageResponse is null", null);
            }
            // Any non-zero engine code is reported as status 1 with the engine's message. Success
            // records pair each message with its parsed intention.
            if (messageResponse.getCode() != 0) {
                Logger.warn(TAG, "pullServiceData failed " + messageResponse.getMsg());
                return new DataResult<>(1, messageResponse.getMsg(), null);
            } else {
                List<LocalMessageRecord> dataList = messageResponse.getMessageInfosList().stream().map(info -> {
                    Logger.info(TAG, "pullServiceData info=" + info);
                    // Each message is paired with its intention, parsed with the flag true, so
                    // each returned record knows which intention produced it.
                    LocalMessageRecord localMessageRecord = new LocalMessageRecord(info.getMessage(), IntentionParseHelper.parseToIntentionInfo(info.getIntention(), true));
                    return localMessageRecord;
                }).collect(Collectors.toList());
                return new DataResult<>(0, "", dataList);
            }
        } catch (Exception error) {
            Logger.errorWithThrowable(TAG, "pullServiceData error" , error );
            // Keeps the result message non-null by replacing a null exception message with "".
            return new DataResult<>(1, error.getMessage() == null ? "" : error.getMessage(), null);
        }
    }

    /**
     * @param isActiveV1 用药计划上一次触发是否接入或完成
     * @param isNewPlan  用药计划是否是新开启
     * @return 推送消息列表
     */
    public Observable<List<LocalMessageRecord>> pullMedicineMessage(String isActiveV1, boolean isNewPlan) {
        // Medicine pulls always use the Force pull type and pass the medication-plan flags through
        // to the engine request.
        return pullMessage(isActiveV1, isNewPlan, UnitePullType.Force);
    }


    public Observable<List<LocalMessageRecord>> pullMessage(UnitePullType type) {
        // Ordinary pulls pass an empty activity flag and isNewPlan false, so only the pull type
        // varies.
        return pullMessage("", false, type);
    }

    /**
     * @param isActiveV1 用药计划上一次触发是否接入或完成
     * @param isNewPlan  用药计划是否是新开启
     * @return 推送消息列表
     */
    public Observable<List<LocalMessageRecord>> pullMessage(String isActiveV1, boolean isNewPlan,
            UnitePullType type) {
        // The privacy check runs first. Its restriction list decides which privacy version is sent
        // with the actual pull.
        return PrivacyUpdateHelper.INSTANCE.checkPrivacyUpdate()
                .map(new Function<List<String>, String>() {
                    // An empty restriction list yields "", which actualPullMessage passes on as
                    // the privacy version. A non-empty list first deletes stored messages for
                    // those features and refreshes the widget, then passes on the last agreed
                    // privacy version.
                    @Override
                    public String apply(List<String> restrictTopics) throws Throwable {
                        if (ZalneZaCollectionUtils.isEmpty(restrictTopics)) {
                            restrictTopics = new ArrayList<>();
                        }
                        if (ZalneZaCollectionUtils.isEmpty(restrictTopics)) {
                            Logger.info(TAG, "pullMessage PrivacyHiddenScene is empty");

                            return "";
                        }

                        // Stored messages for restricted features are removed before the new pull.
                        // The widget is then refreshed, so it stops showing them.
                        MessageRecordRepository.Companion.getInstance().deleteByFeatures(restrictTopics);
                        WidgetServiceProxy.INSTANCE.refreshCurrentMessage(null);
                        String privacyUpdateTime =
                                PrivacyUtil.INSTANCE.getPrivacyVersion(ContextUtil.getContext());
                        Logger.info(TAG, "pullMessage PrivacyHiddenScene = " +
                                PrivacyHiddenSceneManager.getHiddenScenesString(restrictTopics));
                        Logger.info(TAG, "pullMessage PrivacyHiddenScene privacyVersion = " +
                                privacyUpdateTime);
                        return privacyUpdateTime;
                    }
                }).switchMap(new Function<String, ObservableSource<List<LocalMessageRecord>>>() {
                    @Override
                    public ObservableSource<List<LocalMessageRecord>> apply(String privacyVersion)
                            throws
                            Throwable {
                        return actualPullMessage(privacyVersion, isActiveV1, isNewPlan, type);
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<List<LocalMessageRecord>>>() {
                    @Override
                    public ObservableSource<List<LocalMessageRecord>> apply(Throwable throwable)
                            throws
                            Throwable {
                        Logger.errorWithThrowable(TAG, "pullMessage failed", throwable);
                        return actualPullMessage("", isActiveV1, isNewPlan, type);
                    }
                });
    }

    /**
     * Runs one engine message pull and passes its records to the message service manager. Every
     * failure ends as an empty list, so the returned Observable emits one list and never errors.
     */
    public Observable<List<LocalMessageRecord>> actualPullMessage(String privacyVersion,
            String isActiveV1, boolean isNewPlan, UnitePullType type) {
        Logger.info(TAG, " soulmate sdk version : " + VersionUtils.getSdkVersion());
        EntityClassPullMessage entityClassPullMessage = new EntityClassPullMessage();
        // The same map is sent to the engine as the trigger map and is walked for tracking, so
        // both see identical keys.
        Map<String, Object> triggerCounts = getEnableFeatureList();
        triggerCounts.put("authorizeMenstrualDataSwitch", KvUtils.getBoolean3(ContextUtil.getContext(), "menstrualPrivacyDialog", false));
        // Every key in the enable map is recorded as a trigger with value true, regardless of its
        // own value. This includes hidden scenes that were forced to false.
        triggerCounts.forEach((key, value) -> {
            entityClassPullMessage.addTrigger(key, true);
        });
        // The privacy version and medication-plan flags go into the request. The empty strings and
        // the 0 fill the helper's other slots for this kind of pull.
        NativeRequestParam param = SoulmateSdkHelper.buildRequestParam(1, "",
                privacyVersion, isActiveV1, isNewPlan, 0, "");
        SoulmateSdkHelper.buildRequestParam(1, "",
                privacyVersion, isActiveV1, isNewPlan, 0, "");
        // One trace id for each actualPullMessage call. It is also stored as the "request_id" once
        // the engine replies.
        String traceId = CommonUtils.getUuid();
        Logger.info(TAG, "pull message : traceId = " + traceId);
        entityClassPullMessage.setTraceId(traceId);
        // The engine request is made inside create, so it runs on the io scheduler and again for
        // each new subscription.
        return Observable.create((ObservableEmitter<List<LocalMessageRecord>> emitter) -> {
            CompletableFuture<MessageResult> resultCompletableFuture =
                    engine.pullMessage(
                            traceId,
                            triggerCounts,
                            param
                    );
            resultCompletableFuture.whenComplete((messageResult, error) -> {
                if (error != null) {
                    Logger.warnWithThrowable(TAG, "pull message ", error);
                    emitter.onError(error);
                } else {
                    // The trace id is stored as the last request id whenever the engine replies
                    // without throwing, even when the reply's status is non-zero.
                    KvUtils.putString(
                            ContextUtil.getContext(),
                            "request_id", traceId);
                    // messageResult must be non-null whenever error is null, because its nested
                    // message list is read without a check.
                    List<LocalMessageRecord> resultList = messageResult
                            .getMessageList()
                            .getMessageList()
                            .stream()
                            .map(LocalMessageRecord::new)
                            .collect(Collectors.toList());
                    // Every returned message id is added to tracking, whatever the status.
                    resultList.forEach(messageRecord -> {
                        entityClassPullMessage.addMessage(messageRecord.getId());
                    });
                    // The engine's status and message are copied into tracking even on success,
                    // where the status is 0.
                    entityClassPullMessage.setErrorCode(messageResult.getStatus());
                    entityClassPullMessage.setErrorContent(messageResult.getMsg());
                    // Status 0 means success. Only then is the last-pull time updated. Non-zero
                    // statuses still emit and hand over their records.
                    if (messageResult.getStatus() == 0) {
                        entityClassPullMessage.setStatus(OtConstants.VALUE_STATUS_SUCCESS);
                        KvUtils.putLong(ContextUtil.getContext(),
                                "last_pull_message",
                                System.currentTimeMillis());
                        Logger.info(TAG, "pull message success " + resultList.size());
                    } else {
                        entityClassPullMessage.setStatus(OtConstants.VALUE_STATUS_ERROR);
                        Logger.info(TAG, "pull message fail " + messageResult.getStatus() +
                                ":" + messageResult.getMsg());
                    }

                    resultList.forEach(messageRecord -> {
                        Logger.debug(TAG, "pull:" + LocalMessageRecord.toJsonStr(messageRecord));
                    });
                    Logger.info(TAG, "fail tags = " + messageResult.getFailTopicList());
                    // The message manager gets the trace id, the records, the engine's failed
                    // topics and the pull type before the list reaches subscribers.
                    MessageServiceManager.INSTANCE.handlePullMessage(traceId, resultList,
                            messageResult.getFailTopicList(),
                            type);
                    emitter.onNext(resultList);
                    emitter.onComplete();
                }
            });
        }).subscribeOn(Schedulers.io()).
                doOnComplete(() -> {
                    TrackEvents.trackExecuteEvent(entityClassPullMessage);
                }).doOnError(throwable -> {
                    entityClassPullMessage.setStatus(OtConstants.VALUE_STATUS_ERROR);
                    entityClassPullMessage.setErrorContent(throwable.getMessage());
                    TrackEvents.trackExecuteEvent(entityClassPullMessage);
                }).onErrorReturn(error -> {
                    Logger.warnWithThrowable(TAG, "pull message ", error);
                    return Collections.emptyList();
                });
    }

    /**
     * Saves the time of both the net and the local intention pull, so a net pull also counts as a
     * recent local pull.
     */
    public void pullIntentionNet(UnitePullType type) {
        Logger.info(TAG, "pull intention net type=" + type);
        // Like the other pulls, the map has hidden scenes forced to false and the menstrual
        // authorization flag added.
        Map<String, Object> triggerCounts = getEnableFeatureList();
        triggerCounts.put("authorizeMenstrualDataSwitch", KvUtils.getBoolean3(ContextUtil.getContext(), "menstrualPrivacyDialog", false));
        NativeRequestParam nativeRequestParam = SoulmateSdkHelper.buildRequestParam(1);
        // The event is marked as a NET intention pull and wrapped in an EventMessage with a fresh
        // trace id, as the intention service manager expects.
        PullIntentionEvent.Builder builder =
                PullIntentionEvent.newBuilder().setType(PullIntentionEvent.PullIntentionType.NET);
        String traceId = CommonUtils.getUuid();
        EventMessage eventMessage = EventMessage.newBuilder().setTraceId(traceId).setPullIntentionEvent(builder).build();
        // A new default engine config is used for every call. Nothing from earlier pulls is
        // carried over.
        NativeEngineConfig config = new NativeEngineConfig();
        // Uses the proxy field of this class together with the engine's local store. The
        // timestamps below are written only after this call returns.
        IntentionServiceManager.getInstance().handleEventMessage(eventMessage, soulmateClientProxy,
                engine.getLocalKvStore(), nativeRequestParam, triggerCounts, config, type);
        KvUtils.putLong(ContextUtil.getContext(),
                "last_pull_intention_net",
                System.currentTimeMillis());
        KvUtils.putLong(
                ContextUtil.getContext(),
                "last_pull_intention_local",
                System.currentTimeMillis());
    }

    /**
     * Uses the client proxy obtained through the engine's server proxy, whereas the net pull
     * passes the proxy held by this class.
     */
    public void pullIntentionLocal(UnitePullType type) {
        Logger.info(TAG, "pull intention local type=" + type);
        Map<String, Object> triggerCounts = getEnableFeatureList();
        triggerCounts.put("authorizeMenstrualDataSwitch", KvUtils.getBoolean3(ContextUtil.getContext(), "menstrualPrivacyDialog", false));
        NativeRequestParam nativeRequestParam = SoulmateSdkHelper.buildRequestParam(1);
        PullIntentionEvent.Builder builder =
                PullIntentionEvent.newBuilder().setType(PullIntentionEvent.PullIntentionType.LOCAL);
        // Each local pull gets its own trace id inside the event, matching the net pull's
        // structure.
        String traceId = CommonUtils.getUuid();
        EventMessage eventMessage = EventMessage.newBuilder().setTraceId(traceId) .setPullIntentionEvent(builder).build();
        NativeEngineConfig config = new NativeEngineConfig();
        // Only the proxy source differs from pullIntentionNet. Enable map, request parameter,
        // store, config and type are built the same way.
        IntentionServiceManager.getInstance().handleEventMessage(eventMessage,
                engine.getSoulmateServerProxy().getClientProxy(),
                engine.getLocalKvStore(), nativeRequestParam, triggerCounts, config, type);
        // Only the local timestamp is updated, so a local pull does not count as a recent net
        // pull.
        KvUtils.putLong(ContextUtil.getContext(),
                "last_pull_intention_local",
                System.currentTimeMillis());
    }

    /**
     * Errors resolve to false and success to true. The fast-learn time is saved in both cases.
     */
    public Single<Boolean> fastLearn() {
        return Single.<Boolean>create(
                emitter -> {
                    // The tracking entity is created inside create, so each subscription tracks
                    // its own learn run.
                    EntityClassSoulmateLearn entityClassSoulmateLearn =
                            new EntityClassSoulmateLearn();
                    entityClassSoulmateLearn.setLearnType(
                            OtConstants.VALUE_LEARN_TYPE_FAST);
                    String traceId = CommonUtils.getUuid();
                    Logger.info(TAG, "begin fastLearn traceId = " + traceId);
                    // The fast learn request parameter is built from the fixed value 4. No timeout
                    // is applied, so the Single waits as long as the engine future does.
                    CompletableFuture<BaseResult> resultCompletableFuture =
                            engine.fastLearn(traceId,
                                    SoulmateSdkHelper.buildRequestParam(4));
                    resultCompletableFuture.whenComplete((baseResult, error) -> {
                        if (error != null) {
                            Logger.warnWithThrowable(TAG, "fastLearn error", error);
                            // The result is emitted before tracking and timestamp writes. Those
                            // still run after the subscriber has received its value.
                            emitter.onSuccess(Boolean.FALSE);
                            entityClassSoulmateLearn.setStatus(
                                    OtConstants.VALUE_STATUS_ERROR);
                            entityClassSoulmateLearn.setErrorContent(error.getMessage());
                        } else {
                            Logger.warn(TAG,
                                    "fastLearn success");
                            emitter.onSuccess(Boolean.TRUE);
                            entityClassSoulmateLearn.setStatus(
                                    OtConstants.VALUE_STATUS_SUCCESS);
                            // The trace id is set on tracking only for successful runs. Failed
                            // runs are tracked without it.
                            entityClassSoulmateLearn.setTraceId(traceId);
                        }
                        TrackEvents.trackExecuteEvent(entityClassSoulmateLearn);
                        KvUtils.putLong(ContextUtil.getContext(),
                                "last_fast_learn",
                                System.currentTimeMillis());
                    });
                }).subscribeOn(ThreadUtil.getWorkScheduler());
    }

    /**
     * Returns an empty list only when the engine is null. Otherwise the engine's fence list is
     * returned as is.
     */
    public List<GeoFence> getFence() {
        if (engine != null) {
            // Each call passes a fresh trace id and reads the fences synchronously on the caller's
            // thread.
            List<GeoFence> geoFences = engine.getFences(CommonUtils.getUuid());
            Logger.info(TAG, "soulmate geofence size = " + geoFences.size());
            return geoFences;
        } else {
            Logger.warn(TAG, "engine is null");
            return Collections.emptyList();
        }
    }

    /**
     * Returns null when there is no engine, so callers must check for null.
     */
    public BaseResult batchPreprocess(String traceId, List<EventMessage> eventMessageList) {
        if (engine != null) {
            // eventMessageList must be non-null, because its size is logged before the engine
            // call.
            Logger.info(TAG, "batchPreprocess messageList.size = "
                    + eventMessageList.size());
            return engine.batchPreprocess(traceId, eventMessageList);
        }

        return null;
    }

    /**
     * Every failure path returns status -1 with a reason, covering disabled, no engine, and thrown
     * exceptions.
     */
    public BaseResult annotationDataCollection(String traceId) {
        Logger.info(TAG, "begin annotationDataCollection");
        BaseResult baseResult;
        try {
            // The enable check comes first, so a disabled feature reports "disabled" without
            // touching the engine.
            if (!ManualAnnotationUtil.INSTANCE.isEnable()) {
                baseResult = BaseResult.newBuilder()
                        .setStatus(-1)
                        .setMsg("disabled")
                        .build();
            } else if (engine != null) {
                baseResult = engine.annotationDataCollection(traceId);
            } else {
                baseResult = BaseResult.newBuilder()
                        .setStatus(-1)
                        .setMsg("engine not init")
                        .build();
            }
            Logger.info(TAG, "annotationDataCollection result = " + baseResult);
        } catch (Exception e) {
            Logger.warnWithThrowable(TAG, "annotationDataCollection error", e);
            // The exception message is appended directly. For example, a message "x" gives
            // "annotationDataCollection errorx".
            baseResult = BaseResult.newBuilder()
                    .setStatus(-1)
                    .setMsg("annotationDataCollection error"
                            + e.getMessage())
                    .build();
        }
        return baseResult;
    }

    /**
     * Returns status -1 when the feature is disabled or the call throws. The engine is not checked
     * for null here, and a null engine ends up in the catch.
     */
    public BaseResult uploadCollectedData(String traceId) {
        Logger.info(TAG, "begin uploadCollectedData");
        BaseResult baseResult;
        try {
            if (!ManualAnnotationUtil.INSTANCE.isEnable()) {
                baseResult = BaseResult.newBuilder()
                        .setStatus(-1)
                        .setMsg("disabled")
                        .build();
            } else {
                // When enabled, the engine's own result is returned unchanged, including any
                // non-zero status it carries.
                baseResult = engine.uploadCollectedData(traceId);
            }
            Logger.info(TAG, "uploadCollectedData result = " + baseResult);
        } catch (Exception e) {
            Logger.warnWithThrowable(TAG, "uploadCollectedData error", e);
            baseResult = BaseResult.newBuilder()
                    .setStatus(-1)
                    .setMsg("uploadCollectedData error"
                            + e.getMessage())
                    .build();
        }
        return baseResult;
    }

    /**
     * Pulls one topic synchronously. A non-zero status or an exception gives status 1, and success
     * gives status 0 with the records.
     */
    public DataResult<List<LocalMessageRecord>> pllSingleTopic(String traceId, String topic) {
        // Runs synchronously on the caller's thread and uses the caller's trace id rather than
        // generating one.
        Logger.info(TAG, "pullSingleTopic traceId = " + traceId + ", topic = " + topic);
        try {

            // The topic goes into the request parameter built from the fixed value 5. The enable
            // map comes straight from the feature manager, without hidden-scene overrides.
            MessageResult messageResult = engine.pullSingleMessage(traceId,
                    ZalneZaFeatureManager.getInstance().queryEnables(),
                    SoulmateSdkHelper.buildRequestParam(5, topic
                            , "", "", false, 0, "")
            );
            if (messageResult.getStatus() != 0) {
                Logger.warn(TAG, "pullSingleTopic failed " + messageResult.getMsg());
                return new DataResult<>(1, messageResult.getMsg(), null);
            } else {
                // On status 0 every engine message is wrapped as a LocalMessageRecord. An empty
                // engine list gives status 0 with an empty list.
                List<LocalMessageRecord> dataList = messageResult.getMessageList().getMessageList().stream().map(LocalMessageRecord::new).collect(Collectors.toList());
                return new DataResult<>(0, "", dataList);
            }
        } catch (Exception e){
            Logger.warnWithThrowable(TAG, "pullSingleTopic error ", e);
            return new DataResult<>(1, e.getMessage() == null ? "" : e.getMessage(), null);
        }
    }

    /**
     * Fetches the privacy-hidden scenes for the given privacy version and stores them, returning
     * them as a one-shot Observable on the io scheduler.
     */
    public Observable<List<String>> pullHiddenPrivacyScenarios(String privacyVersion) {
        final String traceId = CommonUtils.getUuid();
        Logger.info(TAG, "pullHiddenPrivacyScenarios: traceId = " + traceId
                + ", privacyVersion = " + privacyVersion);
        return Observable.<List<String>>create(emitter -> {
                    CompletableFuture<List<String>> listCompletableFuture =
                            engine.pullHiddenPrivacyScenarios(traceId, privacyVersion);
                    listCompletableFuture
                            .whenComplete((scenes, error) -> {
                                if (error != null) {
                                    Logger.error(TAG, "pullHiddenPrivacyScenarios error = "
                                            + error.getMessage());
                                    emitter.onError(error);
                                } else {
                                    // A null scene list from the engine is stored and emitted as
                                    // an empty list. Errors end as an empty list, so this
                                    // Observable never errors.
                                    List<String> hiddenPrivacyScenarios
                                            = scenes == null ? new ArrayList<>() : scenes;
                                    // Saving goes through the same manager whose getScenes feeds
                                    // getEnableFeatureList, so later pulls force these scenes to
                                    // false.
                                    PrivacyHiddenSceneManager.saveScenes(
                                            ContextUtil.getContext(),
                                            hiddenPrivacyScenarios);
                                    Logger.error(TAG, "pullHiddenPrivacyScenarios HiddenScenes = "
                                            + hiddenPrivacyScenarios);
                                    emitter.onNext(hiddenPrivacyScenarios);
                                    emitter.onComplete();
                                }
                            });
                }
        ).subscribeOn(Schedulers.io()).onErrorReturn(throwable -> {
            Logger.errorWithThrowable(TAG, "pullHiddenPrivacyScenarios failed", throwable);
            return Collections.emptyList();
        });
    }

    /**
     * Callback variant of pullHiddenPrivacyScenarios that does not save the scenes. It returns at
     * once, and getDataCallback must be non-null because both paths call it without a check.
     */
    public void asyncPullHiddenPrivacyScenarios(String privacyUpdateTime,
            IGetDataCallback<List<String>> getDataCallback) {
        final String traceId = CommonUtils.getUuid();
        Logger.info(TAG, "asyncPullHiddenPrivacyScenarios: traceId = " + traceId
                + ", privacyVersion = " + privacyUpdateTime);
        // The subscription is not kept, so it cannot be cancelled. The callback gets the engine's
        // list as is, which may be null, while the log shows the empty-list substitute.
        Observable.<List<String>>create(emitter -> {
                    CompletableFuture<List<String>> listCompletableFuture =
                            engine.pullHiddenPrivacyScenarios(traceId, privacyUpdateTime);
                    listCompletableFuture
                            .whenComplete((scenes, error) -> {
                                if (error != null) {
                                    Logger.info(TAG,
                                            "asyncPullHiddenPrivacyScenarios error = "
                                                    + error.getMessage());
                                    emitter.onError(error);
                                } else {
                                    emitter.onNext(scenes);
                                    emitter.onComplete();
                                }
                            });
                }
        ).subscribeOn(Schedulers.io())
                .doOnNext(scenesData -> {
                    List<String> hiddenPrivacyScenarios
                            = scenesData == null ? new ArrayList<>() : scenesData;
                    getDataCallback.onSuccess(scenesData);
                    Logger.info(TAG, "asyncPullHiddenPrivacyScenarios HiddenScenes = "
                            + hiddenPrivacyScenarios);
                }).doOnError(throwable -> {
                    Logger.error(TAG, "asyncPullHiddenPrivacyScenarios error = "
                            + throwable.getMessage());
                    getDataCallback.onError(new ErrorResult(throwable.getMessage()));
                }).subscribe(scenesData -> { }, throwable -> { });
    }

    public Single<Boolean> slowLearn() {
        // Only one slow learn runs at a time. A call made while one is in progress gets true at
        // once without starting a second run, so callers cannot tell a skipped run from a finished
        // one.
        if (!isSlowLearning.compareAndSet(false, true)) {
            return Single.just(true);
        }

        // The improvement-program upload runs synchronously on the calling thread before the learn
        // Single is built, and it runs again on every call that gets past the guard.
        boolean isOpenExperienceSwitch = KvUtils.getBoolean3(
                ContextUtil.getContext(), "user_experience_switch_status", false);
        Logger.debug(TAG, "is open userExperience switch " + isOpenExperienceSwitch);
        if (isOpenExperienceSwitch) {
            // Only the location switch is marked on before the status is sent with a fresh trace
            // id.
            SwitchStatus switchStatus = new SwitchStatus();
            switchStatus.setLocationSwitchOn(true);
            engine.uploadInfoIfInImprovementProgram(CommonUtils.getUuid(), switchStatus);
        }

        // The tracking entity is created once per call and captured by the create lambda, so
        // re-subscribing the same Single reuses and overwrites it.
        EntityClassSoulmateLearn entityClassSoulmateLearn =
                new EntityClassSoulmateLearn();
        entityClassSoulmateLearn.setLearnType(
                OtConstants.VALUE_LEARN_TYPE_SLOW);
        return Single.<Boolean>create(
                emitter -> {
                    // A new trace id is made for each subscription, and only successful runs
                    // record it in tracking.
                    String traceId = CommonUtils.getUuid();
                    Logger.info(TAG, "begin slowLearn traceId = " + traceId);
                    // The slow learn request parameter is built from the fixed value 3.
                    CompletableFuture<BaseResult> resultCompletableFuture =
                            engine.slowLearn(traceId,
                                    SoulmateSdkHelper.buildRequestParam(3));
                    resultCompletableFuture.whenComplete((baseResult, error) -> {
                        if (error != null) {
                            Logger.warnWithThrowable(TAG, "slowLearn error", error);
                            // Errors are turned into a false result, not an error signal, so
                            // subscribers never see onError from this Single except on a timeout
                            // fallback path.
                            emitter.onSuccess(Boolean.FALSE);
                            entityClassSoulmateLearn.setStatus(
                                    OtConstants.VALUE_STATUS_ERROR);
                            entityClassSoulmateLearn.setErrorContent(error.getMessage());
                            TrackEvents.trackExecuteEvent(entityClassSoulmateLearn);
                        } else {
                            Logger.info(TAG, "slowLearn success");
                            emitter.onSuccess(Boolean.TRUE);
                            entityClassSoulmateLearn.setStatus(
                                    OtConstants.VALUE_STATUS_SUCCESS);
                            entityClassSoulmateLearn.setTraceId(traceId);
                            TrackEvents.trackExecuteEvent(entityClassSoulmateLearn);
                            // Unlike fastLearn, the last slow learn time is saved only after a
                            // successful run.
                            KvUtils.putLong(ContextUtil.getContext(),
                                    "last_slow_learn",
                                    System.currentTimeMillis());
                        }
                        // Old local data is deleted whether learning succeeded or failed, with
                        // 2000 passed as the limit.
                        SoulmateLocalDataProvider.deleteAllOldLocalData(
                                2000
                        );
                    });
                }).subscribeOn(Schedulers.io()).timeout(10, TimeUnit.MINUTES, Single.just(false))
                .doOnTerminate(() -> {
                    // Runs on success, error and timeout alike, so the guard taken at the start of
                    // slowLearn is always released and a later call can start a new run.
                    isSlowLearning.set(false);
                });
    }
}
