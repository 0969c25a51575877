/*
 * Coordinates background syncing for the recommendation engine through a lazily created singleton.
 * pull, pullIntentionsAndMessages and query first call initEngine, which schedules the annotation
 * collect worker on the first call and again whenever the engine is still null. They then run a
 * fixed sequence of blocking steps. pull checks consent, widget and elderly-mode gates, snapshots
 * charging, network and screen state, and asks SoulmateConstraintUtils which steps may run;
 * SyncTrigger.Force overrides every gate except consent. Each step sits in its own try/catch, so a
 * failed step is logged and later steps still run, and callers wait until the whole sequence ends.
 */
package app.controller;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.BaseResult;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFence;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.SoulmateNativeEngine;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.label.LabelInfoConstants;
import com.xiaomi.ai.soulmate.common.model.LabelResponse;
import com.xiaomi.zalneza.access.CoreProxyInMainLocal;
import com.xiaomi.zalneza.access.jobschedule.ManualAnnotationCollectWorker;
import com.xiaomi.zalneza.entity.DataResult;
import com.xiaomi.zalneza.entity.LocalGeofence;
import com.xiaomi.zalneza.storage.AppDatabase;
import com.xiaomi.zalneza.utils.HabitRecorder;
import com.xiaomi.zalneza.utils.CommonUtils;

import app.util.SyncTrigger;
import app.util.CollectionUtils;
import app.util.KvUtils;
import app.util.NetworkUtils2;
import com.xiaomi.zalneza.util.ThreadUtil;

import com.xiaomi.aireco.utils.ContextUtil;
import app.zalneza.util.DeviceUtils;
import com.xiaomi.zalneza.utils.WidgetUtils;
import app.zalneza.util.CtaUtil;
import app.zalneza.util.SoulmateConstraintUtils;

import com.xiaomi.zalneza.entity.LocalSoulmateEvent;

import app.recommend2.SoulmateEngine;
import app.recommend2.SoulmateLocalDataProvider;

import app.messagerecord.db.FileChecker;
import app.messagerecord.db.FileSizeHelper;

import app.message.MessageServiceManager;

import app.di.provider.ZalneZaComponent;

import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

import app.util.Logger;

import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

public class ZalneZaController {
	private static final String TAG = "ZalneZaEngine_ZalneZaController";

	/**
	 * Instances come only from SingletonHolder, whose static field is created on the first
	 * getInstance call; class initialization makes that creation happen once even with concurrent
	 * callers.
	 */
	private ZalneZaController() {}

	private static class SingletonHolder {
		static ZalneZaController instance = new ZalneZaController();
	}

	public static ZalneZaController getInstance() {
		return ZalneZaController.SingletonHolder.instance;
	}

	/**
	 * Emits a single true on the work executor and runs initEngine as it passes; any error is
	 * replaced by true, so a subscriber never sees an init failure.
	 */
	public Observable<Boolean> initObservable() {
		return Observable
				.just(true)
				.subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadUtil.getWorkExecutor()))
				.doOnNext(s -> ensureInitialized(s))
				.onErrorReturnItem(true);
	}

	/**
	 * 工作线程拉取单个服务意图消息
	 *
	 * @param queryIntention 意图
	 * @return DataResult
	 */
	public DataResult<List<String>> query(String queryIntention) {
		// blockingFirst waits for initEngine to run on the work executor before the message
		// refresh starts; any exception from either step becomes a DataResult with code -1 and the
		// exception's message.
		try {
			initObservable().blockingFirst();
			return MessageServiceManager.INSTANCE.refreshSingleMessageService(queryIntention);
		} catch (Exception e) {
			return new DataResult<>(-1, e.getMessage(), null);
		}
	}

	/**
	 * Passes an empty intention name and false for intentIsTop, so the same three forced pulls
	 * run.
	 */
	public void pullAll() {
		pullIntentionsAndMessages("", false);
	}

	/**
	 * 拉取服务标签、消息、意图
	 *
	 * @param intentionName 意图名称
	 * @param intentIsTop   true表示置顶意图，false表示非置顶意图（卡片场景下）
	 */
	public void pullIntentionsAndMessages(String intentionName, boolean intentIsTop) {
		// Unlike pull, this path skips the consent, widget and screen checks and always uses
		// SyncTrigger.Force. It only logs the label result instead of handing it to HabitRecorder.
		// The three pulls run in order, each in its own try block.
		initEngine();
		try {
			Logger.info(TAG, "pullIntentionsAndMessages begin pull server labels");
			long beginMs = SystemClock.elapsedRealtime();
			LabelResponse labelRsp = SoulmateEngine.getInstance().pullServiceLabel(LabelInfoConstants.labelKeys);
			if (LabelResponse.isSuccess(labelRsp)) {
				Logger.info(TAG, "pullIntentionsAndMessages pull server labels success result = " + joinLabelNames(labelRsp.labelInfos));
			} else {
				Logger.info(TAG, "pullIntentionsAndMessages pull server labels failed");
			}
			Logger.info(TAG, "pullIntentionsAndMessages end pull server labels, cost= " + (SystemClock.elapsedRealtime() - beginMs));
		} catch (Exception e) {
			Logger.warnWithThrowable(TAG, "pullIntentionsAndMessages pull server labels error ", e);
		}

		try {
			Logger.info(TAG, "pullIntentionsAndMessages begin pull message");
			long t = SystemClock.elapsedRealtime();
			// blockingLast waits for the scene pull stream to complete and rethrows its error,
			// which the catch below logs.
			SoulmateEngine.getInstance().pullMessageWithScenes(intentionName, intentIsTop, SyncTrigger.Force).blockingLast();
			Logger.info(TAG, "pullIntentionsAndMessages end pull message,cost=" + (SystemClock.elapsedRealtime() - t));
		} catch (Exception e) {
			Logger.warnWithThrowable(TAG, "pullIntentionsAndMessages pull message error ", e);
		}

		try {
			Logger.info(TAG, "pullIntentionsAndMessages begin pull intention net");
			long t = SystemClock.elapsedRealtime();
			SoulmateEngine.getInstance().pullIntentionNet(SyncTrigger.Force);
			Logger.info(TAG, "pullIntentionsAndMessages end pull intention net,cost=" + (SystemClock.elapsedRealtime() - t));
		} catch (Exception e) {
			Logger.warnWithThrowable(TAG, "pullIntentionsAndMessages pull intention error ", e);
		}
	}

	/**
	 * The three early returns are checked in order: consent is required for every trigger, while
	 * the widget and elderly-mode checks are skipped when syncTrigger is Force.
	 */
	public void pull(@NonNull SyncTrigger syncTrigger) {
		initEngine();

		if (CtaUtil.isCtaNeeded()) {
			Logger.warn(TAG, "pull need cta");
			return;
		}

		if (!WidgetUtils.INSTANCE.isCheckAddWidgets(ContextUtil.getContext())
			&& syncTrigger != SyncTrigger.Force) {
			Logger.warn(TAG, "pull need widget");
			return;
		}

		if (DeviceUtils.isElderlyMode() && syncTrigger != SyncTrigger.Force) {
			Logger.warn(TAG, "pull on elderly man mode");
			return;
		}

		//当前环境
		boolean isCharge = DeviceUtils.isCharging();
		// All allow flags below come from this one snapshot, so a state change during the run does
		// not alter which steps were chosen.
		boolean isNetConnect = NetworkUtils2.isInternetAvailable(ContextUtil.getContext());
		boolean isMeteredNetWork = DeviceUtils.isMeteredNetwork();
		boolean isScreenOn = app.util.DeviceUtils.isScreenOn(ContextUtil.getContext());
		//是否允许对应的拉取数据
		SoulmateConstraintUtils soulmateConstraintUtils = SoulmateConstraintUtils.INSTANCE;
		boolean allowPullTopic = soulmateConstraintUtils.isForcePullTopic(isCharge, isNetConnect, isMeteredNetWork);
		boolean allowPullMessage = soulmateConstraintUtils.isForcePullMessage(isCharge, isNetConnect, isMeteredNetWork);
		boolean allowSlowLearn = soulmateConstraintUtils.isForceSlowLearn(isCharge, isNetConnect, isMeteredNetWork);
		boolean allowFastLearn = soulmateConstraintUtils.isForceFastLearn();
		boolean allowPullIntentionNet = soulmateConstraintUtils.isForcePullIntentionNetWork(isCharge, isNetConnect, isMeteredNetWork);
		boolean allowPullIntentionLocal = soulmateConstraintUtils.isForcePullIntentionLocal(isCharge, isMeteredNetWork);
		boolean allowLoadCloudConfig = soulmateConstraintUtils.isForceLoadCloudConfig(isNetConnect);

		// Force bypasses each allow flag; otherwise a step runs only when its constraint allowed
		// it.
		if (syncTrigger == SyncTrigger.Force || allowPullTopic) {
			try {
				Logger.info(TAG, "begin pull topic");
				long t = SystemClock.elapsedRealtime();
				SoulmateEngine.getInstance().pullTopic().blockingLast();
				Logger.info(TAG, "end pull topic,cost=" + (SystemClock.elapsedRealtime() - t));
			} catch (Exception e) {
				Logger.warnWithThrowable(TAG, "pull topic error ", e);
			}
		}

		if (syncTrigger == SyncTrigger.Force || allowSlowLearn) {
			try {
				Logger.info(TAG, "begin slow learn");
				long t = SystemClock.elapsedRealtime();
				// runSlowLearn lets exceptions from most of its steps escape, so such a failure
				// skips its remaining steps and lands in this catch.
				runSlowLearn();
				Logger.info(TAG, "end slow learn,cost=" + (SystemClock.elapsedRealtime() - t));
			} catch (Exception e) {
				Logger.warnWithThrowable(TAG, "pull topic error ", e);
			}
		}

		if (syncTrigger == SyncTrigger.Force || allowFastLearn) {
			try {
				Logger.info(TAG, "begin fast learn");
				long t = SystemClock.elapsedRealtime();
				// fastLearn returns Single.just(true) without engine work when it ran within the
				// last hour, so this block can finish immediately.
				fastLearn().blockingGet();
				Logger.info(TAG, "end fast learn,cost=" + (SystemClock.elapsedRealtime() - t));
			} catch (Exception e) {
				Logger.warnWithThrowable(TAG, "fast learn error ", e);
			}
		}

		// && binds tighter than ||, so without Force both flags need the screen on; e.g. screen on
		// with allowPullMessage false gives pullMessage false but pullIntention true.
		boolean pullMessage = syncTrigger == SyncTrigger.Force || isScreenOn && allowPullMessage;
		boolean pullIntention = syncTrigger == SyncTrigger.Force || isScreenOn;
		// Labels are fetched when messages will be pulled or when the intention step will take the
		// network path; with the screen on, allowPullMessage false and allowPullIntentionNet
		// false, no label pull happens and the intention step may use the local path.
		if (pullMessage || pullIntention && (syncTrigger == SyncTrigger.Force || allowPullIntentionNet)) {
			try {
				Logger.info(TAG, "begin pull server labels");
				long t = SystemClock.elapsedRealtime();
				LabelResponse labelRsp = SoulmateEngine.getInstance().pullServiceLabel(LabelInfoConstants.labelKeys);
				if (LabelResponse.isSuccess(labelRsp)) {
					Logger.info(TAG, "pull server labels success result = " + joinLabelNames(labelRsp.labelInfos));
					// Only a successful response's label infos reach HabitRecorder.
					HabitRecorder.INSTANCE.processHabitIfContains(labelRsp.labelInfos);
				} else {
					Logger.info(TAG, "pull server labels failed");
				}
				Logger.info(TAG, "end pull server labels, cost= " + (SystemClock.elapsedRealtime() - t));
			} catch (Exception e) {
				Logger.warnWithThrowable(TAG, "pull server labels error ", e);
			}
		}

		//拉取的是服务的消息
		if (pullMessage) {
			try {
				Logger.info(TAG, "begin pull message");
				long t = SystemClock.elapsedRealtime();
				SoulmateEngine.getInstance().pullHiddenScenesOrDefault(syncTrigger).blockingLast();
				Logger.info(TAG, "end pull message,cost=" + (SystemClock.elapsedRealtime() - t));
			} catch (Exception e) {
				Logger.warnWithThrowable(TAG, "pull message error ", e);
			}
		}

		//拉取的是卡片的内容
		if (pullIntention) {
			try {
				// The network path wins when allowed; the local path runs only when the network
				// one is not allowed and allowPullIntentionLocal is true, and with neither,
				// nothing is pulled.
				if ((syncTrigger == SyncTrigger.Force) || allowPullIntentionNet) {
					Logger.info(TAG, "begin pull intention net");
					long t = SystemClock.elapsedRealtime();
					SoulmateEngine.getInstance().pullIntentionNet(syncTrigger);
					Logger.info(TAG, "end pull intention net,cost=" + (SystemClock.elapsedRealtime() - t));
				} else if (allowPullIntentionLocal) {
					Logger.info(TAG, "begin pull intention local");
					long t = SystemClock.elapsedRealtime();
					SoulmateEngine.getInstance().pullIntentionLocal(syncTrigger);
					Logger.info(TAG, "end pull intention local,cost=" + (SystemClock.elapsedRealtime() - t));
				}
			} catch (Exception e) {
				Logger.warnWithThrowable(TAG, "pull intention error ", e);
			}
		}
	}

	/**
	 * Returns an empty string for a null or empty list and skips null entries and empty names; a
	 * comma follows each kept name unless it sits at the last index.
	 */
	@NonNull
	private String joinLabelNames(@Nullable List<LabelResponse.LabelInfo> labelInfos) {
		StringBuilder ans = new StringBuilder();
		if (labelInfos == null || CollectionUtils.isEmpty(labelInfos)) {
			return ans.toString();
		}

		int len = labelInfos.size();
		for (int i = 0; i < len; i++) {
			LabelResponse.LabelInfo labelInfo = labelInfos.get(i);
			if (labelInfo == null) {
				continue;
			}
			String labelName = labelInfo.labelName;
			if (TextUtils.isEmpty(labelName)) {
				continue;
			}
			if (i != len - 1) {
				ans.append(labelName).append(",");
			} else {
				ans.append(labelName);
			}
		}
		return ans.toString();
	}

	/*
	 * 对本地数据库中的事件信息进行批量预处理
	 */
	private void handleBatchEvents() {
		// One traceId is shared by every batch in this run and stamped on each event message.
		String traceId = CommonUtils.getUuid();
		try {
			List<LocalSoulmateEvent> list;
			// Each pass reads up to 100 stored events, converts them, drops the ones that fail to
			// parse and hands the rest to the engine in one call. A null result or non-zero status
			// returns at once, skipping deleteBatch for that batch. The loop repeats while a full
			// batch of 100 came back, e.g. batch sizes of 100, 100 and 50 stop after the third
			// pass.
			do {
				list = AppDatabase.getInstance().getSoulmateEventDao().queryBatch(100);
				if (list.size() > 0) { // 批量处理事件
					List<EventMessage> events = list.stream().
							map(eventEntity -> buildEventMessage(traceId, eventEntity))
							.filter(eventMessage -> isValid(eventMessage))
							.collect(Collectors.toList());
					BaseResult result = SoulmateEngine.getInstance().batchPreprocess(traceId, events);
					if (result == null || result.getStatus() != 0) {
						Logger.info(TAG, "handleBatchEvent result = null");
						return;
					} else {
						Logger.info(TAG, "handleBatchEvent size = " + events.size() + ",result = " + result);
					}

					// The id of the batch's last event is passed to deleteBatch only after the
					// engine accepted the batch.
					long lastId = list.get(list.size() - 1).getId(); // 批量处理完事件，删除数据库中处理过的事件数据
					AppDatabase.getInstance().getSoulmateEventDao().deleteBatch(lastId);
				}
			} while (list.size() >= 100);
		} catch (Exception e) {
			Logger.warnWithThrowable(TAG, "handleBatchEvent", e);
		}
	}

	private static boolean isValid(EventMessage eventMessage) {
		return eventMessage != null;
	}

	/**
	 * The stored event is JSON text merged into a protobuf builder by the parser from ProtoUtils;
	 * any parse error is logged and yields null, which isValid then removes.
	 */
	private static EventMessage buildEventMessage(String traceId, LocalSoulmateEvent eventEntity) {
		try {
			EventMessage.Builder builder = EventMessage.newBuilder();
			ProtoUtils.getJsonFormatParser().merge(eventEntity.getEvent(), builder);
			return builder.setTraceId(traceId).build();
		} catch (Exception e) {
			Logger.warnWithThrowable(TAG, "handleBatchEvent", e);
			return null;
		}
	}


	/**
	 * Synchronized so concurrent callers do not both schedule the worker. The worker is scheduled
	 * when the flag is unset or the engine is still null, so while the engine stays null each call
	 * schedules it again; an exception leaves the flag unchanged and is only logged.
	 */
	private synchronized void initEngine() {
		try {
			SoulmateNativeEngine engine = SoulmateEngine.getInstance().getEngine();
			if (!initialized || engine == null) {
				ManualAnnotationCollectWorker.Companion.scheduleWork(ContextUtil.getContext());
				initialized = true;
			}
		} catch (Exception e) {
			Logger.errorWithThrowable(TAG, "ZalneZaController init error", e);
		}
	}

	/**
	 * Static and volatile so every caller sees the same value; it is written only inside the
	 * synchronized initEngine.
	 */
	private static volatile boolean initialized = false;

	/**
	 * No-op action passed to doFinally in fastLearn.
	 */
	private static void doNothing() {
	}

	/**
	 * The Boolean emitted by initObservable is ignored; only the initEngine call matters.
	 */
	private void ensureInitialized(Boolean aBoolean) {
		// init engine
		initEngine();
	}

	/**
	 * Steps run in this order. handleBatchEvents and updateGeofence catch their own errors, but an
	 * exception from any other step ends the method and skips the steps after it.
	 */
	private void runSlowLearn() {
		updatePullRandomNumber();
		//清除一段时间的中间数据
		SoulmateLocalDataProvider.deleteAllOldLocalData(2000);
		//批量预处理事件信息
		handleBatchEvents();
		//核心引擎慢学习
		SoulmateEngine.getInstance().startSlowLearn().blockingGet();
		//获取地理围栏
		updateGeofence();
		SoulmateEngine.getInstance().uploadCollectedData(CommonUtils.getUuid());
		//缓存模型
		ZalneZaComponent.get().getModelManager().updateModels(true, true);
		//检查所有导入的文件是否丢失
		FileChecker.checkDatabaseFiles();
		FileChecker.checkLargeFiles();
		FileSizeHelper.INSTANCE.reportLocalStoreSize();
	}

	private static LocalGeofence toLocalGeofence(GeoFence x) {
		return LocalGeofence.Companion.fromGeoFence(x);
	}

	private void updateGeofence() {
		try {
			// Each engine GeoFence is converted with LocalGeofence.fromGeoFence and the stored
			// table is replaced with the result; CoreProxyInMainLocal refreshes its list only
			// after that replacement.
			List<LocalGeofence> fences = SoulmateEngine.getInstance().getGeoFences().stream().map(x -> toLocalGeofence(x)).collect(Collectors.toList());
			Logger.info(TAG, "target fence size = " + fences.size());
			AppDatabase.getInstance().getGeofenceDao().replaceAll(fences);
			CoreProxyInMainLocal.INSTANCE.refreshGeofenceList();
		} catch (Exception e) {
			Logger.warnWithThrowable(TAG, "ZalneZaController_updateGeofence_error ", e);
		}
	}

	public Single<Boolean> fastLearn() {
		Logger.info(TAG, "fastLearn");
		// The last fast-learn time defaults to 0, so with no stored value the gap is the whole
		// current time and learning starts. Otherwise it starts only when more than 3,600,000 ms
		// (one hour) have passed, e.g. a gap of 1,800,000 ms returns Single.just(true).
		long lastFastLearnTime = KvUtils.getLong3(ContextUtil.getContext(), "last_fast_learn", 0L);
		long now = System.currentTimeMillis();
		long diff = now - lastFastLearnTime;
		if (diff > 60 * 60 * 1000) {
			Logger.info(TAG, "start fastLearn");
			// subscribeOn(Schedulers.io()) starts the engine's async work on the IO scheduler when
			// subscribed; pull waits for it via blockingGet.
			return SoulmateEngine.getInstance().fastLearnAsync().subscribeOn(Schedulers.io()).doFinally(ZalneZaController::doNothing);
		} else {
			return Single.just(true);
		}
	}

	// 每周更新一次拉取随机数
	private void updatePullRandomNumber() {
		// A value of -1 for the number key, the default, means none was saved, so a new value in
		// 0..1799 and the current time are written; otherwise the number is replaced only after
		// more than 7 days since the stored time.
		long lastRandomTimeInSeconds = KvUtils.getLong3(ContextUtil.getContext(), "key_last_pull_random_number", -1L);
		if (lastRandomTimeInSeconds == -1L) {
			KvUtils.putInt(ContextUtil.getContext(), "key_last_pull_random_number", new Random().nextInt(1800));
			KvUtils.putLong(ContextUtil.getContext(), "key_last_pull_random_time", System.currentTimeMillis());
		} else {
			long lastPullRandomTime = KvUtils.getLong3(ContextUtil.getContext(), "key_last_pull_random_time", 0L);
			// 7 * 24 * 3600 * 1000L is 604,800,000 ms; the L suffix keeps the product in long
			// arithmetic.
			if (System.currentTimeMillis() - lastPullRandomTime > 7 * 24 * 3600 * 1000L) {
				KvUtils.putInt(ContextUtil.getContext(), "key_last_pull_random_number", new Random().nextInt(1800));
				KvUtils.putLong(ContextUtil.getContext(), "key_last_pull_random_time", System.currentTimeMillis());
			}
		}
	}
}
