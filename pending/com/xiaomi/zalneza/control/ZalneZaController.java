/*
 * Coordinates background learning and content pulls around the shared SoulmateSdk instance. Public
 * entry points first pass through init, which is synchronized and guarded by the static inited
 * flag together with a non-null engine. pull then runs ordered stages: topics, slow learn, fast
 * learn, server labels, messages and intentions. Each stage is chosen by the pull type and by
 * device-state flags from SoulmateConstraintUtils. Each stage of pull sits in its own try block,
 * so a failure is logged and later stages still run. Slow learn first drains stored events in
 * pages, prunes old cache rows, then updates geofences, uploads data and updates models.
 */
package com.xiaomi.zalneza.control;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.BaseResult;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.SoulmateNativeEngine;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.label.LabelInfoConstants;
import com.xiaomi.ai.soulmate.common.model.LabelResponse;
import com.xiaomi.zalneza.access.CoreProxyInMainLocal;
import com.xiaomi.zalneza.access.jobschedule.ManualAnnotationCollectWorker;
import com.xiaomi.zalneza.di.AppModuleSingletonEntryPoint;
import com.xiaomi.zalneza.entity.DataResult;
import com.xiaomi.zalneza.entity.LocalGeofence;
import com.xiaomi.zalneza.entity.LocalSoulmateEvent;
import com.xiaomi.aireco.feature.ZalneZaFeatureManager;
import com.xiaomi.zalneza.message.MessageManager;
import com.xiaomi.zalneza.message.MessageServiceManager;
import com.xiaomi.zalneza.soulmate.SoulmateSdk;
import com.xiaomi.zalneza.storage.ZalneZaModuleManager;
import com.xiaomi.zalneza.storage.AppDatabase;
import app.util.Logger;
import app.config2.OneTrackManager;
import app.util.CollectionUtils;
import com.xiaomi.zalneza.util.NetworkUtils;
import com.xiaomi.zalneza.util.ThreadUtil;
import com.xiaomi.zalneza.util.UnitePullType;
import app.zalneza.util.CtaUtil;
import com.xiaomi.aireco.utils.ContextUtil;
import app.zalneza.util.DeviceUtils;
import app.util.KvUtils;
import com.xiaomi.zalneza.utils.SoulmateConstraintUtils;
import com.xiaomi.zalneza.utils.Utils;
import com.xiaomi.zalneza.utils.WidgetUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * 总控制入口类
 *
 */
public class ZalneZaController {

    /**
     * Set once init has finished its setup steps. Together with a non-null engine, it lets later
     * init calls return early.
     */
    private static volatile boolean inited = false;
    private ZalneZaFeatureManager mFeatureManager = ZalneZaFeatureManager.getInstance();

    /**
     * The context argument is not read. The single instance is built with ContextUtil.getContext()
     * when SingletonHolder is first loaded.
     */
    public static ZalneZaController getInstance(Context context) {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        /**
         * Created on the first getInstance call. JVM class initialization makes this happen once,
         * even with concurrent callers.
         */
        static ZalneZaController instance = new ZalneZaController(ContextUtil.getContext());
    }

    /**
     * Reading MessageManager.INSTANCE forces MessageManager's class to load and initialize when
     * the controller is built.
     */
    private ZalneZaController(Context context) {
        MessageManager messageManager = MessageManager.INSTANCE;
    }

    /**
     * Emits a single true after init has run on the work scheduler. onErrorReturnItem turns an
     * init exception into true as well, so subscribers cannot tell success from failure.
     */
    public Observable<Boolean> initObserve() {
        return Observable.just(true)
                .observeOn(ThreadUtil.getWorkScheduler())
                .doOnNext(it -> {
                    init();
                })
                .onErrorReturnItem(true);
    }

    /**
     * The early return needs both the flag and a live engine. When SoulmateSdk has no engine,
     * feature manager init and worker scheduling run again on every call. inited is set only after
     * those two steps return, so an exception from either leaves it false.
     */
    private synchronized void init() {
        SoulmateNativeEngine engine = SoulmateSdk.getInstance().getEngine();

        if (inited && engine != null) {
            return;
        }

        mFeatureManager.init();

        //for manual affix collect.
        ManualAnnotationCollectWorker.Companion.scheduleWork(ContextUtil.getContext());

        inited = true;
        // OneTrack network access is switched on only when the module reports Zalneza as enabled;
        // otherwise it is left untouched.
        if (ZalneZaModuleManager.getInstance().isZalnezaEnable()) {
            Logger.info("ZalneZaEngine_ZalneZaController", "set OneTrack setNetworkAccessEnabled is true");
            OneTrackManager.setNetworkAccessEnabled(true);
        }
    }

    /**
     * 快速学习 1小时间隔
     */
    public Single<Boolean> fastLearn() {
        Logger.info("ZalneZaEngine_ZalneZaController", "fastLearn");
        // last_fast_learn defaults to 0. With no stored time, the difference equals the full
        // current epoch time, so learning starts.
        long lastFastLearnTime = KvUtils.getLong3(ContextUtil.getContext(),
                "last_fast_learn", 0);
        // 60 * 60 * 1000 is 3,600,000 ms, one hour. For example, a stored time 30 minutes ago
        // gives 1,800,000, which is not greater, so the method returns Single.just(true) without
        // learning.
        if (System.currentTimeMillis() - lastFastLearnTime > 60 * 60 * 1000) {
            Logger.info("ZalneZaEngine_ZalneZaController", "start fastLearn");
            // observeOn moves only the downstream delivery to the io scheduler. Where fastLearn
            // itself does its work is left to SoulmateSdk.
            return SoulmateSdk.getInstance().fastLearn().observeOn(Schedulers.io());
        }
        return Single.just(true);
    }

    /**
     * 更新消息
     */
    public DataResult<List<String>> pullSingleMessage(String id) {
        // Any exception from init or from the refresh becomes a DataResult with code -1 and the
        // exception message, so this method does not throw.
        DataResult<List<String>> messageBeans;
        try {
            // Blocks the calling thread until init has run on the work scheduler, so the refresh
            // below always follows initialization.
            initObserve().blockingFirst();
            messageBeans = MessageServiceManager.INSTANCE.refreshSingleMessageService(id);
        } catch (Exception e) {
            // 外部接口传递失败信息
            messageBeans = new DataResult<>(-1, e.getMessage(), null);
        }
        return messageBeans;
    }
    private void updateGeofence() {
        // Converts every fence from the SDK into a LocalGeofence. The whole list is written with
        // replaceAll before refreshGeofenceList is called on the main-local proxy.
        List<LocalGeofence> targetFence = SoulmateSdk.getInstance().getFence().stream()
                .map(LocalGeofence.Companion::newInstanceOf).collect(Collectors.toList());
        Logger.info("ZalneZaEngine_ZalneZaController",
                "target fence size = " + targetFence.size());
        AppDatabase.getInstance().getGeofenceDao().replaceAll(targetFence);
        CoreProxyInMainLocal.INSTANCE.refreshGeofenceList();
    }

    /**
     * Runs in a fixed order. Pending events go to batchPreprocess and stale cache rows are dropped
     * before slowLearn blocks until completion; then fences, collected data and ML models are
     * updated. handleBatchEvent and handleSoulmateCacheEvent catch their own errors, but an
     * exception from any later call propagates to the caller.
     */
    private void slowLearnInner() {
        handleBatchEvent();
        handleSoulmateCacheEvent();
        SoulmateSdk.getInstance().slowLearn().blockingSubscribe();
        updateGeofence();
        SoulmateSdk.getInstance().uploadCollectedData(Utils.getUuid());
        AppModuleSingletonEntryPoint.get().provideMlModelUpdateManager()
                .updateModelsWithLock(true, true);
    }

    //delete cache events before 3 days
    private void handleSoulmateCacheEvent() {
        try {
            // 3 * 24 * 60 * 60 * 1000 is 259,200,000 ms, three days. This still fits in an int
            // before it is subtracted from the long current time.
            long beforeTime = System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000;
            int affectRow = AppDatabase.getInstance().getSoulmateCacheEventDao()
                    .deleteBeforeTime(beforeTime);
            Logger.info("ZalneZaEngine_ZalneZaController",
                    "handleSoulmateCacheEvent delete cache event count = " + affectRow);
        } catch (Exception e) {
            Logger.errorWithThrowable("ZalneZaEngine_ZalneZaController", "handleSoulmateCacheEvent", e);
        }
    }

    /**
     * Pages through stored events 100 at a time. Each page is parsed, tagged with one trace id and
     * sent to batchPreprocess, and then deleteBatch receives the id of the page's last row. Only a
     * full page of 100 leads to another query. A shorter page, an empty page or a failed result
     * ends the method.
     */
    private void handleBatchEvent() {
        String uuid = Utils.getUuid();
        try {
            List<LocalSoulmateEvent> batchCache;
            do {
                batchCache = AppDatabase.getInstance().getSoulmateEventDao().queryBatch(100);
                if (batchCache.size() > 0) {
                    List<EventMessage> messageList = batchCache.stream()
                            .map(it -> {
                                try {
                                    // Each stored event string is parsed as JSON into an
                                    // EventMessage. A row that fails to parse becomes null and is
                                    // filtered out, so messageList can be shorter than batchCache.
                                    EventMessage.Builder messageBuilder = EventMessage.newBuilder();
                                    ProtoUtils.getJsonFormatParser()
                                            .merge(it.getEvent(), messageBuilder);
                                    // Every message in one handleBatchEvent call uses the uuid
                                    // read at the start of that call as its trace id.
                                    messageBuilder.setTraceId(uuid);
                                    return messageBuilder.build();
                                } catch (Exception e) {
                                    Logger.warnWithThrowable("ZalneZaEngine_ZalneZaController",
                                            "handleBatchEvent", e);
                                    return null;
                                }
                            }).filter(Objects::nonNull).collect(Collectors.toList());
                    BaseResult result = SoulmateSdk.getInstance()
                            .batchPreprocess(uuid, messageList);
                    // A null result or a non-zero status returns before deleteBatch, so nothing is
                    // deleted for that page.
                    if (result == null || result.getStatus() != 0) {
                        Logger.info("ZalneZaEngine_ZalneZaController", "handleBatchEvent result = null");
                        return;
                    }
                    Logger.info("ZalneZaEngine_ZalneZaController",
                            "handleBatchEvent size = " + messageList.size() + ",result = " + result);
                    // The id comes from batchCache, not messageList. It is therefore the last
                    // queried row even when unparsable rows were dropped.
                    AppDatabase.getInstance().getSoulmateEventDao()
                            .deleteBatch(batchCache.get(batchCache.size() - 1).getId());
                } else {
                    return;
                }
            } while (batchCache.size() >= 100);
        } catch (Exception e) {
            Logger.warnWithThrowable("ZalneZaEngine_ZalneZaController", "handleBatchEvent", e);
        }
    }

    public void pullIntentionsAndMessages() {
        // Uses an empty source and no A/B logging.
        pullIntentionsAndMessages("", false);
    }

    /**
     * Unlike pull, this runs no CTA, widget, elderly-mode or constraint checks. After init it
     * always pulls labels, then messages with UnitePullType.Force, then the intention net with
     * Force. Each step has its own try block, so a failure is logged and the next step still runs.
     */
    public void pullIntentionsAndMessages(String source, boolean logForAb) {
        init();
        try {
            Logger.info("ZalneZaEngine_ZalneZaController",
                    "pullIntentionsAndMessages begin pull server labels");
            long startTime = SystemClock.elapsedRealtime();
            LabelResponse labelResponse = SoulmateSdk.getInstance()
                    .pullServerLabel(LabelInfoConstants.labelKeys);
            if (LabelResponse.isSuccess(labelResponse)) {
                Logger.info("ZalneZaEngine_ZalneZaController",
                        "pullIntentionsAndMessages pull server labels success result = "
                                + getLabelPrintLog(labelResponse.labelInfos));
            } else {
                Logger.info("ZalneZaEngine_ZalneZaController",
                        "pullIntentionsAndMessages pull server labels failed");
            }
            long endTime = SystemClock.elapsedRealtime();
            Logger.info("ZalneZaEngine_ZalneZaController",
                    "pullIntentionsAndMessages end pull server labels, cost= " + (endTime
                            - startTime));
        } catch (Exception e) {
            Logger.warnWithThrowable("ZalneZaEngine_ZalneZaController",
                    "pullIntentionsAndMessages pull server labels error ", e);
        }

        try {
            Logger.info("ZalneZaEngine_ZalneZaController", "pullIntentionsAndMessages begin pull message");
            long startTime = SystemClock.elapsedRealtime();
            // Blocks until the message stream completes. An empty stream makes blockingLast throw
            // NoSuchElementException, which the catch below logs.
            SoulmateSdk.getInstance().pullMessage(source, logForAb, UnitePullType.Force).blockingLast();
            long endTime = SystemClock.elapsedRealtime();
            Logger.info("ZalneZaEngine_ZalneZaController",
                    "pullIntentionsAndMessages end pull message,cost=" + (endTime - startTime));
        } catch (Exception e) {
            Logger.warnWithThrowable("ZalneZaEngine_ZalneZaController", "pullIntentionsAndMessages pull message error ", e);
        }

        try {
            Logger.info("ZalneZaEngine_ZalneZaController",
                    "pullIntentionsAndMessages begin pull intention net");
            long startTime = SystemClock.elapsedRealtime();
            SoulmateSdk.getInstance().pullIntentionNet(UnitePullType.Force);
            long endTime = SystemClock.elapsedRealtime();
            Logger.info("ZalneZaEngine_ZalneZaController",
                    "pullIntentionsAndMessages end pull intention net,cost=" + (endTime - startTime));
        } catch (Exception e) {
            Logger.warnWithThrowable("ZalneZaEngine_ZalneZaController", "pullIntentionsAndMessages pull intention error ", e);
        }

    }

    /**
     * Joins non-null, non-empty label names with commas, and returns an empty string for null or
     * empty input. Whether a comma follows is decided by index against the full list size, so
     * names [a, b, c] give "a,b,c".
     */
    private String getLabelPrintLog(List<LabelResponse.LabelInfo> labelInfos) {
        StringBuilder resultBuilder = new StringBuilder();
        if (labelInfos == null || CollectionUtils.isEmpty(labelInfos)) {
            return resultBuilder.toString();
        }
        int size = labelInfos.size();
        for (int i = 0; i < size; i++) {
            LabelResponse.LabelInfo label = labelInfos.get(i);
            if (label == null) {
                continue;
            }
            String labelName = label.labelName;
            if (TextUtils.isEmpty(labelName)) {
                continue;
            }
            if (i != size - 1) {
                resultBuilder.append(labelName).append(",");
            } else {
                resultBuilder.append(labelName);
            }
        }
        return resultBuilder.toString();
    }

    /**
     * 静默更新
     */
    public void pull(UnitePullType pullType) {
        // init runs before any gate, so even a pull that is then refused leaves the controller
        // initialized.
        init();
        // The CTA gate applies to every pull type, Force included. The widget and elderly-mode
        // gates below are skipped for Force.
        if (CtaUtil.isCtaNeeded()) {
            Logger.warn("ZalneZaEngine_ZalneZaController", "pull need cta");
            return;
        }
        if (!WidgetUtils.INSTANCE.isCheckAddWidgets(ContextUtil.getContext())
                && UnitePullType.Force != pullType) {
            Logger.warn("ZalneZaEngine_ZalneZaController", "pull need widget");
            return;
        }

        if (DeviceUtils.isElderlyMode() && UnitePullType.Force != pullType) {
            Logger.warn("ZalneZaEngine_ZalneZaController", "pull on elderly man mode");
            return;
        }
        // These four device readings are sampled once and fed to every SoulmateConstraintUtils
        // check, so all stages of one pull see the same state.
        boolean isCharging = DeviceUtils.isCharging();
        boolean hasNetwork = NetworkUtils.isAvailable(ContextUtil.getContext());
        boolean isNetworkMetered = DeviceUtils.isMeteredNetwork();
        boolean isInteractive = app.util.DeviceUtils.isScreenOn(com.xiaomi.aireco.utils.ContextUtil.getContext());

        SoulmateConstraintUtils soulmateConstraintUtils = SoulmateConstraintUtils.INSTANCE;
        boolean forcePullTopic = soulmateConstraintUtils.isForcePullTopic(isCharging, hasNetwork, isNetworkMetered);
        boolean forcePullMessage = soulmateConstraintUtils.isForcePullMessage(isCharging, hasNetwork, isNetworkMetered);
        boolean forceSlowLearn = soulmateConstraintUtils.isForceSlowLearn(isCharging, hasNetwork, isNetworkMetered);
        boolean forceFastLearn = soulmateConstraintUtils.isForceFastLearn();
        boolean forcePullIntentionNet = soulmateConstraintUtils
                .isForcePullIntentionNet(isCharging, hasNetwork, isNetworkMetered);
        boolean forcePullIntentionLocal = soulmateConstraintUtils
                .isForcePullIntentionLocal(isCharging, isNetworkMetered);
        // Topic, slow learn and fast learn each run when the pull is Force or when their own flag
        // is true.
        if (UnitePullType.Force == pullType || forcePullTopic) {
            try {
                Logger.info("ZalneZaEngine_ZalneZaController", "begin pull topic");
                long startTime = SystemClock.elapsedRealtime();
                // blockingLast holds this thread until topics finish, so slow learn starts only
                // afterwards.
                SoulmateSdk.getInstance().pullTopic().blockingLast();
                long endTime = SystemClock.elapsedRealtime();
                Logger.info("ZalneZaEngine_ZalneZaController", "end pull topic,cost=" + (endTime - startTime));
            } catch (Exception e) {
                Logger.warnWithThrowable("ZalneZaEngine_ZalneZaController", "pull topic error ", e);
            }
        }


        if (UnitePullType.Force == pullType || forceSlowLearn) {
            try {
                Logger.info("ZalneZaEngine_ZalneZaController", "begin slow learn");
                long startTime = SystemClock.elapsedRealtime();
                slowLearnInner();
                long endTime = SystemClock.elapsedRealtime();
                Logger.info("ZalneZaEngine_ZalneZaController", "end slow learn,cost=" + (endTime - startTime));
            } catch (Exception e) {
                Logger.warnWithThrowable("ZalneZaEngine_ZalneZaController", "pull topic error ", e);
            }
        }

        if (UnitePullType.Force == pullType || forceFastLearn) {
            try {
                Logger.info("ZalneZaEngine_ZalneZaController", "begin fast learn");
                long startTime = SystemClock.elapsedRealtime();
                SoulmateSdk.getInstance().fastLearn().blockingSubscribe();
                long endTime = SystemClock.elapsedRealtime();
                Logger.info("ZalneZaEngine_ZalneZaController", "end fast learn,cost=" + (endTime - startTime));
            } catch (Exception e) {
                Logger.warnWithThrowable("ZalneZaEngine_ZalneZaController", "fast learn error ", e);
            }
        }

        // Without Force, messages need the screen on and forcePullMessage, while intentions need
        // only the screen on. The intention branch below then chooses between net and local.
        boolean needPullMessages = UnitePullType.Force == pullType
                || (isInteractive && forcePullMessage);
        boolean needPullIntentions = UnitePullType.Force == pullType || isInteractive;

        // && binds tighter than ||, so labels are pulled when messages will be pulled or when
        // intentions will go to the net. For example, a non-Force pull with the screen on,
        // forcePullMessage false and forcePullIntentionNet false skips labels.
        if (needPullMessages || needPullIntentions
                && (UnitePullType.Force == pullType || forcePullIntentionNet)) {
            try {
                Logger.info("ZalneZaEngine_ZalneZaController", "begin pull server labels");
                long startTime = SystemClock.elapsedRealtime();
                LabelResponse labelResponse = SoulmateSdk.getInstance()
                        .pullServerLabel(LabelInfoConstants.labelKeys);
                if (LabelResponse.isSuccess(labelResponse)) {
                    Logger.info("ZalneZaEngine_ZalneZaController",
                            "pull server labels success result = "
                                    + getLabelPrintLog(labelResponse.labelInfos));
                } else {
                    Logger.info("ZalneZaEngine_ZalneZaController",
                            "pull server labels failed");
                }
                long endTime = SystemClock.elapsedRealtime();
                Logger.info("ZalneZaEngine_ZalneZaController",
                        "end pull server labels, cost= " + (endTime - startTime));
            } catch (Exception e) {
                Logger.warnWithThrowable("ZalneZaEngine_ZalneZaController", "pull server labels error ", e);
            }
        }

        if (needPullMessages) {
            try {
                Logger.info("ZalneZaEngine_ZalneZaController", "begin pull message");
                long startTime = SystemClock.elapsedRealtime();
                // Unlike pullIntentionsAndMessages, this passes the caller's pullType rather than
                // Force.
                SoulmateSdk.getInstance().pullMessage(pullType).blockingLast();
                long endTime = SystemClock.elapsedRealtime();
                Logger.info("ZalneZaEngine_ZalneZaController", "end pull message,cost=" + (endTime - startTime));
            } catch (Exception e) {
                Logger.warnWithThrowable("ZalneZaEngine_ZalneZaController", "pull message error ", e);
            }
        }

        if (needPullIntentions) {
            try {
                // Net takes precedence, and local runs only when net is not chosen and
                // forcePullIntentionLocal is true. With neither flag set, no intention pull
                // happens even though needPullIntentions is true.
                if (UnitePullType.Force == pullType || forcePullIntentionNet) {
                    Logger.info("ZalneZaEngine_ZalneZaController", "begin pull intention net");
                    long startTime = SystemClock.elapsedRealtime();
                    SoulmateSdk.getInstance().pullIntentionNet(pullType);
                    long endTime = SystemClock.elapsedRealtime();
                    Logger.info("ZalneZaEngine_ZalneZaController",
                            "end pull intention net,cost=" + (endTime - startTime));
                } else if (forcePullIntentionLocal) {
                    Logger.info("ZalneZaEngine_ZalneZaController", "begin pull intention local");
                    long startTime = SystemClock.elapsedRealtime();
                    SoulmateSdk.getInstance().pullIntentionLocal(pullType);
                    long endTime = SystemClock.elapsedRealtime();
                    Logger.info("ZalneZaEngine_ZalneZaController",
                            "end pull intention local,cost=" + (endTime - startTime));
                }
            } catch (Exception e) {
                Logger.warnWithThrowable("ZalneZaEngine_ZalneZaController", "pull intention error ", e);
            }
        }
    }
}
