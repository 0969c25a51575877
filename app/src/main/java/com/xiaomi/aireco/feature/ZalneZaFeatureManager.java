/*
 * Keeps the per-feature on/off flags in the local feature-detail table and reads them back for the
 * rest of the app. The two handle methods rebuild the whole table from a server list while
 * carrying over each key's stored flag, and the enable methods change one key's flag, clearing
 * that feature's message records on disable and recording a tracking event. Every query goes
 * straight to the DAO taken from the AppDatabase singleton, so the class keeps no state of its own
 * beyond its single instance.
 */
package com.xiaomi.aireco.feature;

import androidx.lifecycle.LiveData;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail;
import com.xiaomi.zalneza.entity.LocalFeatureDetail;
import com.xiaomi.zalneza.storage.AppDatabase;
import com.xiaomi.zalneza.storage.FeatureDetailDao;
import com.xiaomi.zalneza.storage.MessageRecordRepository;
import app.util.Logger;
import app.config2.TrackEvents;
import com.xiaomi.zalneza.support.onetrack.OtConstants;
import com.xiaomi.zalneza.support.onetrack.entityClass.EntityClassScenarioEnableStateMessage;
import com.xiaomi.zalneza.support.onetrack.entityClass.EntityClassSettingStatus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

public class ZalneZaFeatureManager {
    private ZalneZaFeatureManager() {

    }

    /**
     * Holder class: the instance is created only when getInstance first touches this class,
     * following JVM class initialisation rules.
     */
    private static class SingletonHolder {
        private static ZalneZaFeatureManager INSTANCE = new ZalneZaFeatureManager();
    }

    public static ZalneZaFeatureManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void init() {
    }

    /**
     * Converts each incoming detail and keeps the flag already stored for the same key, while keys
     * not stored yet default to enabled. For example, stored {a=false} and incoming [a, b] give
     * a=false and b=true, and that list is handed to the replace call.
     */
    public void handleFeaturesData(List<FeatureDetail> datas) {
        List<LocalFeatureDetail> localFeatureDetails = featureDetailDao().queryAllFeatureDetails();
        Map<String, Boolean> featureEnables = new HashMap<>(localFeatureDetails.size());
        for (LocalFeatureDetail detail : localFeatureDetails) {
            featureEnables.put(detail.getKey(), detail.isEnable());
        }
        List<LocalFeatureDetail> finalList =
                datas.stream().map(s -> {
                    LocalFeatureDetail detail = LocalFeatureDetail.fromFeatureDetail(s);
                    detail.setEnable(featureEnables.getOrDefault(detail.getKey(), true));
                    return detail;
                }).collect(Collectors.toList());
        replaceFeatureDetails(finalList);
    }

    /**
     * Same merge as handleFeaturesData but built from bare keys, so each row carries only a key
     * and a flag, in the order the keys arrive; the stored list and the merged list are both
     * logged.
     */
    public void handleFeatureDatas(List<String> netOrderFeatureKeys) {
        Logger.info("ZalneZaEngine_ZalneZaFeatureManager", "handleFeatureDatas netOrderFeatureKeys=" + netOrderFeatureKeys);
        List<LocalFeatureDetail> localDetailList = featureDetailDao().queryAllFeatureDetails();
        Map<String, Boolean> featureEnables = new HashMap<>(localDetailList.size());
        for (LocalFeatureDetail detail : localDetailList) {
            featureEnables.put(detail.getKey(), detail.isEnable());
        }
        printFinalFeatureDetailLog(localDetailList, "localDetailList");
        List<LocalFeatureDetail> finalDetailList =
                netOrderFeatureKeys.stream().map(key -> {
                    LocalFeatureDetail detail = new LocalFeatureDetail();
                    detail.setKey(key);
                    detail.setEnable(featureEnables.getOrDefault(detail.getKey(), true));
                    return detail;
                }).collect(Collectors.toList());
        printFinalFeatureDetailLog(finalDetailList, "finalDetailList");
        replaceFeatureDetails(finalDetailList);
    }

    /**
     * Logs the list size first, then one "key-enable" line per entry.
     */
    private void printFinalFeatureDetailLog(List<LocalFeatureDetail> localDetailList, String tagMsg) {
        Logger.info("ZalneZaEngine_ZalneZaFeatureManager", "handleFeatureDatas " + tagMsg + " size=" + localDetailList.size());
        StringBuilder stringBuilder = new StringBuilder();
        for (LocalFeatureDetail detail : localDetailList) {
            stringBuilder.append(detail.getKey()).append("-").append(detail.isEnable()).append("\n");
        }
        Logger.info("ZalneZaEngine_ZalneZaFeatureManager", "handleFeatureDatas " + tagMsg + "=\n" + stringBuilder);
    }

    /**
     * Appends "default" to the DAO's enabled keys, so the result is never empty even when no
     * feature is enabled.
     */
    public List<String> queryEnableFeaturesKeys() {
        List<String> keys = featureDetailDao().queryEnableKeys();
        keys.add("default");
        return keys;
    }

    public void replaceFeatureDetails(List<LocalFeatureDetail> details) {
        featureDetailDao().replaceFeatureDetails(details);
    }

    public List<String> queryFeatureKeys() {
        return featureDetailDao().queryKeys();
    }

    /**
     * Looked up again on every call rather than cached.
     */
    private FeatureDetailDao featureDetailDao() {
        return AppDatabase.getInstance().getFeatureDetailDao();
    }

    /**
     * from names the source of the change and is only used in the tracking event.
     */
    public void enableFeature(String from, String key, boolean enabled) {
        featureDetailDao().updateEnable(key, enabled);
        // Turning a feature off also deletes its stored message records; turning it on removes
        // nothing.
        if (!enabled) {
            MessageRecordRepository.Companion.getInstance().deleteByFeature(key);
        }
        // The tracked state is the key, an underscore and the flag, e.g. key k switched off gives
        // "k_false".
        TrackEvents.trackStateEvent(
                new EntityClassSettingStatus(key + "_" + enabled, from));
    }

    public boolean isFeatureEnable(String key) {

        // A key with no stored row counts as disabled.
        Optional<Boolean> featureFlagOptional = featureDetailDao().queryEnableByKey(key);
        return featureFlagOptional.isPresent() ? featureFlagOptional.get() : false;
    }

    public LiveData<List<LocalFeatureDetail>> queryListDataByEnable(boolean enable) {
        return featureDetailDao().findByEnableData(enable);
    }

    public List<String> queryListDataByEnableList(boolean enable) {
        return featureDetailDao().queryEnableKeys(enable);
    }

    /**
     * Always tags the change as coming from the settings source, then records the click with page,
     * topic and new state.
     */
    public void setFeatureEnable(String key, boolean enable, String pageName) {
        enableFeature(OtConstants.SETTING_ITEM_STATE_FROM_SETTING, key, enable);
        EntityClassScenarioEnableStateMessage.newBuilder()
                .setPageName(pageName)
                .setClickContent(enable)
                .setTopicName(key)
                .trackClick();
    }

    /**
     * Builds a topic-to-true map from the enabled keys only, so disabled topics are absent rather
     * than mapped to false.
     */
    public Map<String, Object> queryEnables() {
        Map<String, Object> topics = new HashMap<>();
        List<String> enableFeatures = getInstance().queryListDataByEnableList(true);
        enableFeatures.forEach(topic -> topics.put(topic, true));
        Logger.info("ZalneZaEngine_ZalneZaFeatureManager", "pull message enableFeatures : " + enableFeatures.stream().collect(Collectors.joining(",")));
        return topics;
    }
}
