/*
 * Reads and writes home and company presence labels, kept as JSON strings in a LocalKvStore under
 * separate keys for visit-derived, accurate and nearby results. The load* methods first check
 * debug-only mock flags, which apply only when the installed app is debuggable, and otherwise fall
 * back to the actualLoad* readers. saveIfChanged decides whether a candidate label is stored and
 * whether a tracking event is sent, with repeats of the same status throttled to one per hour.
 * getLocalPredictAddress turns the first geofence of a type into a predicted-address label. Static
 * state shared across calls is the cached debuggable flag and the two timestamps that throttle
 * unconfirmed reports.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation;

import android.content.pm.ApplicationInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFence;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.GeoFenceManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelManager.AtHomeLabel;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelManager.InCompanyLabel;
import com.xiaomi.ai.recommender.framework.soulmate.utils.Debug;
import com.xiaomi.ai.recommender.framework.soulmate.utils.PrintUtils;

import com.xiaomi.aireco.utils.ContextUtil;
import app.util.KvUtils;
import app.util.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public final class FrequentLocationLabelProvider {

    private static final String TAG = "FrequentLocationLabelProvider";
    /**
     * Three-state cache: null until a lookup succeeds, then the debuggable flag. A failed lookup
     * leaves it null, so the next call tries again.
     */
    private static Boolean apkDebuggable = null;

    /**
     * Keys for the nearby labels, chosen in saveIfChanged by the isQualcommAtHome or
     * isQualcommInCompany flag and read back by the actualLoadQualcomm* methods. They are separate
     * from the visit and accurate keys, so writing one never overwrites another.
     */
    public static final String AT_HOME_NEARBY_INFO_KEY_QUALCOMM = "position_and_scene.location.geo_fencing.qualcomm_at_home_nearby";
    public static final String IN_COMPANY_NEARBY_INFO_KEY_QUALCOMM = "position_and_scene.location.geo_fencing.qualcomm_in_company_nearby";

    /**
     * The *_new keys hold visit-derived labels (isFromVisit or isVisit true), and the *_accurate
     * keys hold the rest.
     */
    public static final String AT_HOME_INFO_KEY = "position_and_scene.location.geo_fencing.at_home_new";
    public static final String ACCURATE_AT_HOME_INFO_KEY = "position_and_scene.location.geo_fencing.at_home_accurate";

    public static final String ACCURATE_IN_COMPANY_INFO_KEY = "position_and_scene.location.geo_fencing.in_company_accurate";
    public static final String IN_COMPANY_INFO_KEY = "position_and_scene.location.geo_fencing.in_company_new";

    /**
     * Update timestamps of the last unconfirmed label that was reported. Starting at 0 lets the
     * first unconfirmed report through, and each later one must be at least an hour newer. They
     * are public and static, so they last for the process and every caller shares them.
     */
    public static long notConfirmedAtHomeLogTime = 0;
    public static long notConfirmedInCompanyLogTime = 0;

    /**
     * Returns the visit-derived home label parsed by AtHomeLabel.fromJson, or null when the key is
     * missing or empty. It matches actualLoadAtHomeLabel(kvStore, true).
     */
    @Nullable
    @WorkerThread
    public static AtHomeLabel actualLoadAtHomeLabel(@NonNull LocalKvStore kvStore) {
        String atHome = kvStore.get(AT_HOME_INFO_KEY);
        return StringUtils.isNotEmpty(atHome) ? AtHomeLabel.fromJson(atHome) : null;
    }

    /**
     * Company counterpart that reads IN_COMPANY_INFO_KEY; it matches
     * actualLoadInCompanyLabel(kvStore, true).
     */
    @Nullable
    @WorkerThread
    public static InCompanyLabel actualLoadInCompanyLabel(@NonNull LocalKvStore kvStore) {
        String inCompany = kvStore.get(IN_COMPANY_INFO_KEY);
        return StringUtils.isNotEmpty(inCompany) ? InCompanyLabel.fromJson(inCompany) : null;
    }

    /**
     * Reads the nearby home label. Unlike loadAtHomeLabel, no mock flags apply here.
     */
    @Nullable
    @WorkerThread
    public static AtHomeLabel actualLoadQualcommAtHomeLabel(@NonNull LocalKvStore kvStore) {
        String atHome = kvStore.get(AT_HOME_NEARBY_INFO_KEY_QUALCOMM);
        return StringUtils.isNotEmpty(atHome) ? AtHomeLabel.fromJson(atHome) : null;
    }

    /**
     * Reads the nearby company label the same way and returns null on an empty or missing value.
     */
    @Nullable
    @WorkerThread
    public static InCompanyLabel actualLoadQualcommInCompanyLabel(@NonNull LocalKvStore kvStore) {
        String inCompany = kvStore.get(IN_COMPANY_NEARBY_INFO_KEY_QUALCOMM);
        return StringUtils.isNotEmpty(inCompany) ? InCompanyLabel.fromJson(inCompany) : null;
    }

    /**
     * 获得频繁点识别所需要的特定类型的位置
     *
     * @param type 类型:家/公司
     * @return 对应类型位置
     */
    public static FrequentLocationCognition.FrequentLocationLocalLabel getLocalPredictAddress(String logTag, GeoFence.Location type) {
        try {
            // Only the first fence is used. With no fences the label is still returned, carrying
            // only the name, with no coordinates or address type.
            List<GeoFence> fences = GeoFenceManager.getFences(type);
            String name = "";
            // name stays empty for any type other than HOME or COMPANY.
            if (type == GeoFence.Location.HOME) {
                name = "personalInfo.location.common_address.family_address_client_predicted";
            } else {
                if (type == GeoFence.Location.COMPANY) {
                    name = "personalInfo.location.common_address.company_address_client_predicted";
                }
            }
            FrequentLocationCognition.FrequentLocationLocalLabel frequentLocationLocalLabel = new FrequentLocationCognition.FrequentLocationLocalLabel();
            if (fences.size() > 0) {
                GeoFence geoFence = fences.get(0);
                frequentLocationLocalLabel.setLongitude(geoFence.getLongitude());
                frequentLocationLocalLabel.setLatitude(geoFence.getLatitude());
                // The address type is looked up by the enum constant name of type, so
                // GeoFence.Location and AddressType must share names. If the name is missing,
                // valueOf throws IllegalArgumentException and the catch below turns it into a null
                // return.
                frequentLocationLocalLabel.setAddressType(FrequentLocationMultiSourceAddress.AddressType.valueOf(type.name()));
                frequentLocationLocalLabel.putDebug("src", geoFence.getDebugInfo());
            } else {
                LogUtil.info("{} no valid predict address for type:{}", logTag, type);
            }

            frequentLocationLocalLabel.setName(name);
            LogUtil.infoEncryptStr(new int[]{2}, "{} getLocalPredictAddress, name:{} value:{}", logTag, frequentLocationLocalLabel.getName(), frequentLocationLocalLabel.toString());
            return frequentLocationLocalLabel;
        } catch (Exception e) {
            LogUtil.error("{} type:{} getLocalPredictAddress error,detail:", logTag, type, e);
            return null;
        }
    }

    /**
     * Reads FLAG_DEBUGGABLE from the application info once and caches it; each cached hit logs a
     * warning.
     */
    private static boolean isApkDebuggable() {
        if (apkDebuggable != null) {
            Logger.warn(TAG, "apkDebuggable = " + apkDebuggable);
            return apkDebuggable;
        }
        boolean debuggable = false;
        try {
            ApplicationInfo info = ContextUtil.getContext().getApplicationInfo();
            // Example: when flags has FLAG_DEBUGGABLE set, the bitwise AND is non-zero and
            // debuggable is true; otherwise it is false.
            debuggable = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            apkDebuggable = debuggable;
        } catch (Exception e) {
        }

        // If the context lookup throws, the method returns false without caching it. The mock
        // flags stay off, and the next call tries the lookup again.
        return debuggable;
    }

    /**
     * Returns the accurate home label unless a debug mock flag asks for a fixed one. When both the
     * at-home and not-at-home mock flags are true, the at-home mock wins because the ternary tests
     * it first.
     */
    @WorkerThread
    @Nullable
    public static FrequentLocationLabelManager.AtHomeLabel loadAtAccurateHomeLabel(@NonNull LocalKvStore kvStore) {
        try {
            boolean needMockHomeLabel = needMockAccurateHomeLabel();
            boolean needMockNotHomeLabel = needMockNotAccurateHomeLabel();
            Logger.warn(TAG, "loadAtAccurateHomeLabel needMockHomeLabel=" + needMockHomeLabel + ", needMockNotHomeLabel=" + needMockNotHomeLabel);
            if (needMockHomeLabel || needMockNotHomeLabel) {
                return needMockHomeLabel ? mockLoadAtHomeLabel() : mockLoadNotAtHomeLabel();
            }
        } catch (Exception e) {
            // An error while reading the mock flags is logged, and the method falls through to the
            // stored label instead of failing.
            Logger.errorWithThrowable(TAG, "loadAtAccurateHomeLabel error", e);
        }

        return actualLoadAtAccurateHomeLabel(kvStore);
    }

    /**
     * Same mock-then-store order for the visit-derived home label, driven by mock_home_flag and
     * mock_not_home_flag.
     */
    @WorkerThread
    @Nullable
    public static FrequentLocationLabelManager.AtHomeLabel loadAtHomeLabel(@NonNull LocalKvStore kvStore) {
        try {
            boolean needMockHomeLabel = needMockHomeLabel();
            boolean needMockNotHomeLabel = needMockNotHomeLabel();
            Logger.warn(TAG, "loadAtHomeLabel needMockHomeLabel=" + needMockHomeLabel + ", needMockNotHomeLabel=" + needMockNotHomeLabel);
            if (needMockHomeLabel || needMockNotHomeLabel) {
                return needMockHomeLabel ? mockLoadAtHomeLabel() : mockLoadNotAtHomeLabel();
            }
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "loadAtHomeLabel error", e);
        }
        return actualLoadAtHomeLabel(kvStore);
    }

    /**
     * Accurate company label with the accurate company mock flags; the in-company mock takes
     * precedence over the not-in-company mock.
     */
    @WorkerThread
    @Nullable
    public static FrequentLocationLabelManager.InCompanyLabel loadInAccurateCompanyLabel(@NonNull LocalKvStore kvStore) {
        try {
            boolean needMockCompanyLabel = needMockAccurateCompanyLabel();
            boolean needMockNotCompanyLabel = needMockNotAccurateCompanyLabel();
            Logger.warn(TAG, "loadInAccurateCompanyLabel needMockCompanyLabel=" + needMockCompanyLabel + ", needMockNotCompanyLabel=" + needMockNotCompanyLabel);
            if (needMockCompanyLabel || needMockNotCompanyLabel) {
                return needMockCompanyLabel ? mockLoadInCompanyLabel() : mockLoadNotInCompanyLabel();
            }
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "loadInAccurateCompanyLabel error", e);
        }

        return actualLoadInAccurateCompanyLabel(kvStore);
    }

    /**
     * Visit-derived company label, driven by mock_company_flag and mock_not_company_flag.
     */
    @WorkerThread
    @Nullable
    public static FrequentLocationLabelManager.InCompanyLabel loadInCompanyLabel(@NonNull LocalKvStore kvStore) {
        try {
            boolean needMockCompanyLabel = needMockCompanyLabel();
            boolean needMockNotCompanyLabel = needMockNotCompanyLabel();
            Logger.warn(TAG, "loadInCompanyLabel needMockCompanyLabel=" + needMockCompanyLabel + ", needMockNotCompanyLabel=" + needMockNotCompanyLabel);
            if (needMockCompanyLabel || needMockNotCompanyLabel) {
                return needMockCompanyLabel ? mockLoadInCompanyLabel() : mockLoadNotInCompanyLabel();
            }
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "loadInCompanyLabel error", e);
        }

        return actualLoadInCompanyLabel(kvStore);
    }

    /**
     * Fixed label that reports at home with status IN. Fields not set here keep the label class
     * defaults, and nothing is written to the store.
     */
    @NonNull
    @WorkerThread
    private static FrequentLocationLabelManager.AtHomeLabel mockLoadAtHomeLabel() {
        FrequentLocationLabelManager.AtHomeLabel mockHomeLabel = new FrequentLocationLabelManager.AtHomeLabel();
        mockHomeLabel.atHome = true;
        mockHomeLabel.status = FrequentLocationLabelManager.InOutStatus.IN;
        return mockHomeLabel;
    }

    @NonNull
    @WorkerThread
    private static FrequentLocationLabelManager.InCompanyLabel mockLoadInCompanyLabel() {
        FrequentLocationLabelManager.InCompanyLabel mockCompanyLabel = new FrequentLocationLabelManager.InCompanyLabel();
        mockCompanyLabel.inCompany = true;
        mockCompanyLabel.status = FrequentLocationLabelManager.InOutStatus.IN;
        return mockCompanyLabel;
    }

    /**
     * Opposite mock: atHome false and status OUT.
     */
    @NonNull
    @WorkerThread
    private static FrequentLocationLabelManager.AtHomeLabel mockLoadNotAtHomeLabel() {
        FrequentLocationLabelManager.AtHomeLabel mockNotHomeLabel = new FrequentLocationLabelManager.AtHomeLabel();
        mockNotHomeLabel.atHome = false;
        mockNotHomeLabel.status = FrequentLocationLabelManager.InOutStatus.OUT;
        return mockNotHomeLabel;
    }

    @NonNull
    @WorkerThread
    private static FrequentLocationLabelManager.InCompanyLabel mockLoadNotInCompanyLabel() {
        FrequentLocationLabelManager.InCompanyLabel mockNotCompanyLabel = new FrequentLocationLabelManager.InCompanyLabel();
        mockNotCompanyLabel.inCompany = false;
        mockNotCompanyLabel.status = FrequentLocationLabelManager.InOutStatus.OUT;
        return mockNotCompanyLabel;
    }

    /**
     * Each needMock* method returns false at once in a non-debuggable app, so the flag is read
     * through KvUtils.getBoolean3 only when debuggable. A missing flag defaults to false.
     */
    private static boolean needMockAccurateCompanyLabel() {
        if (!isDebug()) {
            return false;
        }
        return KvUtils.getBoolean3(
                ContextUtil.getContext(), "mock_accurate_company_flag", false);
    }

    private static boolean needMockAccurateHomeLabel() {
        if (!isDebug()) {
            return false;
        }
        return KvUtils.getBoolean3(
                ContextUtil.getContext(), "mock_accurate_home_flag", false);
    }

    private static boolean needMockCompanyLabel() {
        if (!isDebug()) {
            return false;
        }

        return KvUtils.getBoolean3(
                ContextUtil.getContext(), "mock_company_flag", false);
    }

    private static boolean needMockHomeLabel() {
        if (!isDebug()) {
            return false;
        }

        return KvUtils.getBoolean3(
                ContextUtil.getContext(), "mock_home_flag", false);
    }

    private static boolean needMockNotAccurateCompanyLabel() {
        if (!isDebug()) {
            return false;
        }
        return KvUtils.getBoolean3(
                ContextUtil.getContext(), "mock_not_accurate_company_flag", false);
    }

    private static boolean needMockNotAccurateHomeLabel() {
        if (!isDebug()) {
            return false;
        }
        return KvUtils.getBoolean3(
                ContextUtil.getContext(), "mock_not_accurate_home_flag", false);
    }

    private static boolean needMockNotCompanyLabel() {
        if (!isDebug()) {
            return false;
        }

        return KvUtils.getBoolean3(
                ContextUtil.getContext(), "mock_not_company_flag", false);
    }

    private static boolean needMockNotHomeLabel() {
        if (!isDebug()) {
            return false;
        }

        return KvUtils.getBoolean3(
                ContextUtil.getContext(), "mock_not_home_flag", false);
    }


    /**
     * Decides for a home label whether to store it and whether to send a tracking event. The steps
     * run in order: pick the key, drop a repeat of the same status within an hour, store a
     * confirmed label or throttle an unconfirmed one, then build and send the event. A null store
     * or candidate does nothing.
     */
    public static void saveIfChanged(LocalKvStore kvStore,
            ClientProxy clientProxy,
            String taskType,
            AtHomeLabel candidate,
            AtHomeLabel current,
            boolean isFromVisit,
            boolean confirmed,
            boolean isQualcommAtHome) {
        if (kvStore == null || candidate == null) {
            return;
        }

        String atHomeKey;
        // The nearby key takes priority over isFromVisit; isFromVisit only chooses between the
        // visit and accurate keys.
        if (isQualcommAtHome) {
            atHomeKey = AT_HOME_NEARBY_INFO_KEY_QUALCOMM;
        } else {
            if (isFromVisit) {
                atHomeKey = AT_HOME_INFO_KEY;
            } else {
                atHomeKey = ACCURATE_AT_HOME_INFO_KEY;
            }
        }


        // 无论按什么策略写入kv,都不能一小时内做多次onetrack(除非状态有变化)
        if (current != null
                && candidate.getStatus() == current.getStatus()
                && (candidate.getUpdateTimestamp() - current.getUpdateTimestamp() <= 60L * 60 * 1000)) {
            // Example: current is IN at time T and the candidate is IN at T + 30 min. The
            // difference of 1,800,000 ms is within 3,600,000, so the candidate is neither stored
            // nor reported and is only marked changed=false. At T + 61 min, or with status OUT at
            // any time, processing continues.
            candidate.putDebug("changed", "false");
            return;
        }

        // Only confirmed labels are written, using the label's own TTL. An unconfirmed label never
        // reaches the store and at most leads to an event.
        if (confirmed) {
            kvStore.set(atHomeKey, candidate.toString(),
                    candidate.getTtlSecond());
        } else {
            // Example: the last unconfirmed report was at T and a new unconfirmed candidate
            // arrives at T + 20 min. Its 1,200,000 ms gap is under the hour, so it is dropped. At
            // T + 60 min it passes and its timestamp becomes the new mark.
            if (candidate.getUpdateTimestamp() - notConfirmedAtHomeLogTime < 60L * 60 * 1000) {
                LogUtil.info("atHome status not confirmed, ignore onetrack");
                return;
            }
            notConfirmedAtHomeLogTime = candidate.getUpdateTimestamp();
        }

        // The event payload places the previous label, when there is one, beside the new one.
        Debug d = Debug.newLog();
        if (current != null) {
            d.add("preAtHome", current.atHome);
            d.add("preAtHomeStatus", current.status);
            d.add("preAtHomeUpdateSource", current.getSource());
            d.add("preAtHomeUpdateTime", PrintUtils.long2timeStr(current.getUpdateTimestamp()));
        }
        // changed is true when there is no previous label or the status differs. It can be false
        // here when the same status arrives more than an hour later. It is written into the
        // candidate's debug before getDebug is copied into the log.
        candidate.putDebug("changed", (current == null || candidate.getStatus() != current.getStatus()) + "");
        d.add("updateAtHome", candidate.atHome);
        d.add("updateAtHomeStatus", candidate.status);
        d.add("debug", candidate.getDebug());
        d.add("confirmed", confirmed);
        d.add("mtk", "1");
        // The event goes through clientProxy, with the simple class name of
        // FrequentLocationCognition as business type and the chosen key as label name. Without a
        // proxy, any store write above still stands but no event is sent.
        Map<String, Object> params = new HashMap<>();
        params.put("business_type", FrequentLocationCognition.class.getSimpleName());
        params.put("task_type", taskType);
        params.put("label_name", atHomeKey);
        params.put("label_value", d.toString());
        if (clientProxy != null)
            clientProxy.oneTrackRecord("execute", "939.3.0.1.23226", params);
        else {
            LogUtil.info("saveIfChanged clientProxy == NULL");
        }
    }

    /**
     * Reads the visit key when isVisit is true and the accurate key otherwise; an empty or missing
     * value gives null.
     */
    @Nullable
    @WorkerThread
    public static AtHomeLabel actualLoadAtHomeLabel(@NonNull LocalKvStore kvStore, boolean isVisit) {
        String atHomeKey = isVisit ? FrequentLocationLabelProvider.AT_HOME_INFO_KEY : FrequentLocationLabelProvider.ACCURATE_AT_HOME_INFO_KEY;
        String atHome = kvStore.get(atHomeKey);
        return StringUtils.isNotEmpty(atHome) ? AtHomeLabel.fromJson(atHome) : null;
    }

    @Nullable
    @WorkerThread
    public static InCompanyLabel actualLoadInCompanyLabel(@NonNull LocalKvStore kvStore, boolean isVisit) {
        String inCompanyKey = isVisit ? FrequentLocationLabelProvider.IN_COMPANY_INFO_KEY : FrequentLocationLabelProvider.ACCURATE_IN_COMPANY_INFO_KEY;
        String inCompany = kvStore.get(inCompanyKey);
        return StringUtils.isNotEmpty(inCompany) ? InCompanyLabel.fromJson(inCompany) : null;
    }

    /**
     * Company counterpart of the home saveIfChanged, with the same rules. Here the one-hour repeat
     * check runs before the key is chosen; the outcome is the same because the check does not use
     * the key.
     */
    public static void saveIfChanged(LocalKvStore kvStore,
            ClientProxy clientProxy,
            String taskType,
            InCompanyLabel candidate,
            InCompanyLabel current,
            boolean isFromVisit,
            boolean confirmed,
            boolean isQualcommInCompany) {
        if (kvStore == null || candidate == null) {
            return;
        }

        // 无论按什么策略写入kv,都不能一小时内做多次onetrack(除非状态有变化)
        if (current != null
                && candidate.getStatus() == current.getStatus()
                && (candidate.getUpdateTimestamp() - current.getUpdateTimestamp() <= 60L * 60 * 1000)) {
            candidate.putDebug("changed", "false");
            return;
        }

        // As for home, the nearby flag overrides isFromVisit.
        String inCompanyKey;
        if (isQualcommInCompany) {
            inCompanyKey = IN_COMPANY_NEARBY_INFO_KEY_QUALCOMM;
        } else {
            if (isFromVisit) {
                inCompanyKey = IN_COMPANY_INFO_KEY;
            } else {
                inCompanyKey = ACCURATE_IN_COMPANY_INFO_KEY;
            }
        }

        if (confirmed) {
            kvStore.set(inCompanyKey, candidate.toString(),
                    candidate.getTtlSecond());
        } else {
            // Throttled by notConfirmedInCompanyLogTime, which is separate from the home
            // timestamp, so a suppressed home report does not delay a company one.
            if (candidate.getUpdateTimestamp() - notConfirmedInCompanyLogTime < 60L * 60 * 1000) {
                LogUtil.info("inCompany status not confirmed, ignore onetrack");
                return;
            }
            notConfirmedInCompanyLogTime = candidate.getUpdateTimestamp();
        }

        Debug d = Debug.newLog();
        if (current != null) {
            d.add("preInCompany", current.inCompany);
            d.add("preInCompanyStatus", current.status);
            d.add("preInCompanyUpdateSource", current.getSource());
            d.add("preInCompanyUpdateTime", PrintUtils.long2timeStr(current.getUpdateTimestamp()));
        }
        candidate.putDebug("changed", (current == null || candidate.getStatus() != current.getStatus()) + "");
        d.add("updateInCompany", candidate.inCompany);
        d.add("updateInCompanyStatus", candidate.status);
        d.add("debug", candidate.getDebug());
        d.add("confirmed", confirmed);
        d.add("mtk", "1");
        Map<String, Object> params = new HashMap<>();
        params.put("business_type", FrequentLocationCognition.class.getSimpleName());
        params.put("task_type", taskType);
        params.put("label_name", inCompanyKey);
        params.put("label_value", d.toString());
        if (clientProxy != null)
            clientProxy.oneTrackRecord("execute", "939.3.0.1.23226", params);
        else {
            LogUtil.info("saveIfChanged clientProxy == NULL");
        }
    }

    /**
     * Shorthand for reading the accurate home key.
     */
    @Nullable
    @WorkerThread
    public static AtHomeLabel actualLoadAtAccurateHomeLabel(@NonNull LocalKvStore kvStore) {
        return actualLoadAtHomeLabel(kvStore, false);
    }

    /**
     * Shorthand for reading the accurate company key.
     */
    @Nullable
    @WorkerThread
    public static InCompanyLabel actualLoadInAccurateCompanyLabel(@NonNull LocalKvStore kvStore) {
        return actualLoadInCompanyLabel(kvStore, false);
    }

    /**
     * Writes straight to the visit home key with the label's TTL, skipping the repeat check and
     * event reporting of saveIfChanged.
     */
    public static void setAtHomeLabel(final LocalKvStore kvStore, final AtHomeLabel newLabel) {
        if (kvStore == null || newLabel == null) {
            return;
        }
        kvStore.set(AT_HOME_INFO_KEY, newLabel.toString(), newLabel.getTtlSecond());
    }


    /**
     * Same direct write for the visit company key.
     */
    public static void setInCompanyLabel(final LocalKvStore kvStore, final InCompanyLabel newLabel) {
        if (kvStore == null || newLabel == null) {
            return;
        }
        kvStore.set(IN_COMPANY_INFO_KEY, newLabel.toString(), newLabel.getTtlSecond());
    }

    /**
     * 应用是否以debug模式运行
     */
    private static boolean isDebug() {
        // Debug mode here means only the APK's debuggable flag.
        return isApkDebuggable();
    }
}
