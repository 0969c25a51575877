/*
 * Runs a fixed, ordered set of intention services for each incoming event, then decides whether to
 * notify the client about the current set of intentions. For each event, traverseEvent runs every
 * service's build against one shared IntentionBuildContext and records per-topic timings and error
 * messages. It then hands these metrics to IntentionServiceStatistic for asynchronous reporting.
 * Next the stored intentions are read again and passed through a chain of post-filters. The client
 * is notified with the filtered list when any service reported a change or when the filters
 * dropped at least one intention.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.NativeEngineConfig;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.SoulmateServerProxy;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.attendance.AttendanceOffWorkIntentionService;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.attendance.AttendanceToWorkIntentionService;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.IntentionLogUtils;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.PullEnterHomeIntentionService;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.PullGeneralIntentionService;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.PullLeaveCompanyIntentionService;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.PullLeaveHomeIntentionService;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.iot.IotIntentionPostFilter;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.metro_code.BrivaLioExcellentIntentionService;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.metro_code.BrivaLioIntentionPostFilter;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.scan.QuickScanExcellentIntentionService;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.schedule.ScheduleEnterCompanyReminderIntentionService;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.schedule.ScheduleEnterHomeReminderIntentionService;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.schedule.ScheduleLeaveCompanyReminderIntentionService;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.schedule.ScheduleLeaveHomeReminderIntentionService;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.schedule.ScheduleOffNorviTecIntentionService;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.schedule.ScheduleToNorviTecIntentionService;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.takeout.DinnerTakeoutIntentionService;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.takeout.LaunchTakeoutIntentionService;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.takeout.TeaTakeoutIntentionService;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.travel.TransitOffWorkDoneIntentionService;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.travel.TransitOffWorkLeaveCompanyIntentionService;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.travel.TransitToWorkDoneIntentionService;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.travel.TransitToWorkLeaveHomeIntentionService;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.travel.TransitToWorkWithTrafficDoneIntentionService;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.travel.TransitToWorkWithTrafficLeaveHomeIntentionService;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.travel.TransitToWorkWithWeatherDoneIntentionService;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.travel.TransitToWorkWithWeatherLeaveHomeIntentionService;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.travel.TravelDriveHomeDoneIntentionService;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.travel.TravelDriveWorkDoneIntentionService;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.travel.TravelIntentionPostFilter;

import app.util.CollectionUtils;
import app.util.SyncTrigger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class IntentionServiceManager {

    private static final String TAG = "IntentionServiceManager";

    /**
     * Holder-class singleton: INSTANCE is created, and the service list filled, only when
     * getInstance first touches this class.
     */
    private static class SingletonHolder {
        private static final IntentionServiceManager INSTANCE = new IntentionServiceManager();
    }

    /**
     * Filled once by the constructor and only iterated afterwards; list order is the order in
     * which services run for every event.
     */
    @NonNull
    private final List<AbsIntentionService> intentionServiceList = new ArrayList<>();

    @NonNull
    public static IntentionServiceManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The ClientProxy is wrapped in a new SoulmateServerProxy on each call, and all work,
     * including the service builds, runs on the calling thread.
     */
    public void handleEventMessage(@NonNull EventMessage eventMessage,
                                   @NonNull ClientProxy clientProxy,
                                   @NonNull LocalKvStore localKvStore,
                                   @NonNull NativeRequestParam nativeRequestParam,
                                   @NonNull Map<String, Object> envInfo,
                                   @NonNull NativeEngineConfig nativeEngineConfig,
                                   @NonNull SyncTrigger syncTrigger) {
        IntentionLogUtils.i(TAG, "handleEventMessage traceId=" + eventMessage.getTraceId()
                + ", eventCase=" + eventMessage.getEventCase().name()
                + ", type=" + syncTrigger
        );
        actualHandleIntentionService(eventMessage, new SoulmateServerProxy(clientProxy),
                localKvStore, nativeRequestParam, envInfo, nativeEngineConfig, syncTrigger);
    }

    private void actualHandleIntentionService(@NonNull EventMessage eventMessage,
                                              @NonNull SoulmateServerProxy serverProxy,
                                              @NonNull LocalKvStore localKvStore,
                                              @NonNull NativeRequestParam nativeRequestParam,
                                              @NonNull Map<String, Object> envInfo,
                                              @NonNull NativeEngineConfig nativeEngineConfig,
                                              @NonNull SyncTrigger syncTrigger) {
        IntentionLogUtils.i(TAG, "actualHandleIntentionService:traceId=" + eventMessage.getTraceId()
                + ", eventCase=" + eventMessage.getEventCase().name()
        );
        // Must run before the stored intentions are read below, so that the filtered list and the
        // notification are based on the state after all services have built.
        IntentionBuildContext buildContext = traverseEvent(eventMessage, serverProxy, localKvStore,
                nativeRequestParam, envInfo, nativeEngineConfig);
        // Queried again rather than reusing buildContext.oldIntentionList, which holds the
        // snapshot taken before the services ran.
        List<IntentionInfo> localIntentionList = IntentionModelProvider.queryAllLocalIntentions(serverProxy.getClientProxy());
        IntentionLogUtils.i(TAG, "actualHandleIntentionService localIntentions=\n"
                + getIntentionsPrintLog(localIntentionList));
        // A single timestamp is taken here and used by the time-based filter, so every intention
        // in this pass is judged against the same moment.
        final List<IntentionInfo> intentionAfterFilter = filterIntentions(
                localKvStore, nativeRequestParam,
                localIntentionList, System.currentTimeMillis());
        IntentionLogUtils.i(TAG, "actualHandleIntentionService filteredIntention topics=\n"
                + getIntentionTopicsPrintLog(intentionAfterFilter));
        // The filters only drop entries, so a size difference means at least one stored intention
        // was filtered out. For example, 5 stored and 4 kept gives true, which triggers a
        // notification even when no service reported a change.
        final boolean needNotifyByIntentionFilter = localIntentionList.size() != intentionAfterFilter.size();
        IntentionLogUtils.i(TAG, "actualHandleIntentionService buildContext.finalChanged="
                + buildContext.finalChanged + ", triggerFilter=" + needNotifyByIntentionFilter);
        // When neither condition holds, no notification is sent, even if filtering would have
        // produced a non-empty list.
        if (buildContext.finalChanged
                || needNotifyByIntentionFilter) {
            notifyIntention(serverProxy.getClientProxy(), eventMessage, nativeRequestParam,
                    intentionAfterFilter, syncTrigger);
        }
    }

    @NonNull
    private List<IntentionInfo> filterIntentions(@NonNull LocalKvStore localKvStore,
                                                 @NonNull NativeRequestParam nativeRequestParam,
                                                 @NonNull List<IntentionInfo> intentionList,
                                                 long curTime) {
        // An intention is kept only if all four filters accept it; each filter is built fresh per
        // call with the current time, the key-value store or the request parameters it needs.
        return intentionList.stream()
                .filter(new CommIntentionPostFilter(curTime))
                .filter(new TravelIntentionPostFilter(localKvStore))
                .filter(new IotIntentionPostFilter(localKvStore))
                .filter(new BrivaLioIntentionPostFilter(nativeRequestParam))
                .collect(Collectors.toList());
    }

    /**
     * Returns "" for an empty list, skips null entries, and writes one topic name per line for the
     * log.
     */
    @NonNull
    private String getIntentionTopicsPrintLog(@NonNull List<IntentionInfo> intentions) {
        StringBuilder sb = new StringBuilder();
        if (CollectionUtils.isEmpty(intentions)) {
            return sb.toString();
        }
        for (IntentionInfo intentionInfo : intentions) {
            if (intentionInfo == null) {
                continue;
            }
            sb.append(intentionInfo.getTopicName());
            sb.append("\n");
        }
        return sb.toString();
    }

    /**
     * Same layout as the topic log but appends each intention's toString, so the output is only as
     * detailed as IntentionInfo's string form.
     */
    @NonNull
    private String getIntentionsPrintLog(@NonNull List<IntentionInfo> intentions) {
        StringBuilder sb = new StringBuilder();
        if (CollectionUtils.isEmpty(intentions)) {
            return sb.toString();
        }
        for (IntentionInfo intentionInfo : intentions) {
            if (intentionInfo == null) {
                continue;
            }
            sb.append(intentionInfo);
            sb.append("\n");
        }
        return sb.toString();
    }

    /**
     * Insertion order here is execution order in traverseEvent, and all services share the same
     * buildContext, so reordering or adding entries changes the sequence in which they run against
     * that context.
     */
    private void initIntentionServiceList() {
        intentionServiceList.add(new PullGeneralIntentionService());
        intentionServiceList.add(new PullLeaveHomeIntentionService());      // 下拉离家
        intentionServiceList.add(new PullLeaveCompanyIntentionService());   // 下拉离司
        intentionServiceList.add(new PullEnterHomeIntentionService());      // 下拉进家
        intentionServiceList.add(new BrivaLioExcellentIntentionService()); // 乘车码优选
        intentionServiceList.add(new ScheduleEnterHomeReminderIntentionService());    // 进家日程提醒
        intentionServiceList.add(new ScheduleEnterCompanyReminderIntentionService()); // 进司日程提醒
        intentionServiceList.add(new ScheduleLeaveHomeReminderIntentionService());    // 离家日程提醒
        intentionServiceList.add(new ScheduleLeaveCompanyReminderIntentionService()); // 离司日程提醒
        intentionServiceList.add(new ScheduleToNorviTecIntentionService());
        intentionServiceList.add(new ScheduleOffNorviTecIntentionService());
        intentionServiceList.add(new TravelDriveHomeDoneIntentionService());
        intentionServiceList.add(new TravelDriveWorkDoneIntentionService());
        intentionServiceList.add(new TransitToWorkLeaveHomeIntentionService());
        intentionServiceList.add(new TransitToWorkDoneIntentionService());
        intentionServiceList.add(new TransitToWorkWithTrafficLeaveHomeIntentionService());
        intentionServiceList.add(new TransitToWorkWithTrafficDoneIntentionService());
        intentionServiceList.add(new TransitToWorkWithWeatherLeaveHomeIntentionService());
        intentionServiceList.add(new TransitToWorkWithWeatherDoneIntentionService());
        intentionServiceList.add(new TransitOffWorkLeaveCompanyIntentionService());
        intentionServiceList.add(new TransitOffWorkDoneIntentionService());
        intentionServiceList.add(new QuickScanExcellentIntentionService()); // 扫一扫优选
        intentionServiceList.add(new LaunchTakeoutIntentionService());
        intentionServiceList.add(new TeaTakeoutIntentionService());
        intentionServiceList.add(new DinnerTakeoutIntentionService());
        intentionServiceList.add(new AttendanceToWorkIntentionService());   // 考勤到岗意图
        intentionServiceList.add(new AttendanceOffWorkIntentionService());  // 考勤离岗意图
    }

    private void notifyIntention(
            @NonNull ClientProxy clientProxy,
            @NonNull EventMessage eventMessage,
            @NonNull NativeRequestParam nativeRequestParam,
            @NonNull List<IntentionInfo> intentionInfos,
            @NonNull SyncTrigger syncTrigger) {
        IntentionLogUtils.i(TAG, "notifyIntention traceId=" + eventMessage.getTraceId()
                + ", type=" + syncTrigger);
        // The filtered list, not the raw stored list, is what the message service receives, along
        // with the original event and the sync trigger.
        clientProxy.notifyMessageService(eventMessage, nativeRequestParam, intentionInfos, syncTrigger);
    }

    @WorkerThread
    @NonNull
    private IntentionBuildContext traverseEvent(@NonNull EventMessage eventMessage,
                                                @NonNull SoulmateServerProxy serverProxy,
                                                @NonNull LocalKvStore localKvStore,
                                                @NonNull NativeRequestParam nativeRequestParam,
                                                @NonNull Map<String, Object> envInfo,
                                                @NonNull NativeEngineConfig nativeEngineConfig) {
        IntentionLogUtils.i(TAG, "traverseEvent traceId=" + eventMessage.getTraceId());
        IntentionBuildContext buildContext = new IntentionBuildContext();
        // Snapshot of the stored intentions before any service runs, kept in oldIntentionList for
        // services to compare against.
        List<IntentionInfo> dbBeforeIntentionList = IntentionModelProvider.queryAllLocalIntentions(serverProxy.getClientProxy());
        buildContext.oldIntentionList.addAll(dbBeforeIntentionList);
        long startTime = System.currentTimeMillis();
        final IntentionServiceStatistic.IntentionServiceMetrics metrics =
                new IntentionServiceStatistic.IntentionServiceMetrics();
        IntentionLogUtils.i(TAG, "traverseEvent start build intention build traceId=" + eventMessage.getTraceId());
        for (AbsIntentionService intentionService : intentionServiceList) {
            final long taskStartTime = System.currentTimeMillis();
            // The returned message encodes the outcome: null or empty means the service changed
            // intentions, "NotHandled" means it did nothing, and any other text is an error
            // description.
            String msg = intentionService.build(eventMessage, buildContext, serverProxy,
                    localKvStore, nativeRequestParam, envInfo, nativeEngineConfig);
            long costTime = System.currentTimeMillis() - taskStartTime;
            IntentionLogUtils.i(TAG, "traverseEvent intentionService[" + intentionService.getTopicName()
                    + "] costTime=" + costTime);
            // Metrics maps are keyed by topic name, so if two services ever shared a topic name,
            // the later one's timing and error would overwrite the earlier one's.
            metrics.unitTimeMap.put(intentionService.getTopicName(), String.valueOf(costTime));
            // 空结果表示意图已变更，"NotHandled" 不计为错误
            if (!TextUtils.isEmpty(msg) && !TextUtils.equals(msg, "NotHandled")) {
                metrics.errMsgMap.put(intentionService.getTopicName(), msg);
            }
            // A single empty result is enough to set finalChanged, and later services cannot reset
            // it. For example, results "NotHandled", "", "timeout" give finalChanged true and one
            // error entry for the third topic.
            if (TextUtils.isEmpty(msg)) {
                buildContext.finalChanged = true;
            }
        }
        IntentionLogUtils.i(TAG, "traverseEvent end build intention build traceId=" + eventMessage.getTraceId());
        long totalCostTime = System.currentTimeMillis() - startTime;
        IntentionLogUtils.i(TAG, "traverseEvent intentionService execute totalCostTime=" + totalCostTime);
        metrics.totalTime = totalCostTime;
        // Reporting is queued to a background executor inside the statistic class, so this call
        // returns without waiting for the upload.
        IntentionServiceStatistic.getInstance()
                .makeIntentionServiceMonitor(eventMessage, serverProxy, metrics);
        return buildContext;
    }

    /**
     * Private so that the holder's INSTANCE is the only manager and the service list is built
     * exactly once.
     */
    private IntentionServiceManager() {
        initIntentionServiceList();
    }
}
