/*
 * Rescores one request's message records and records training samples for them. score builds a
 * RankContext and runs preProcess, which loads experiment parameters, then sample collection, then
 * predict, where a LightGBM model writes a default score and a capped high score into every
 * period, then postProcess, which can lower the level of topics shown but never clicked in recent
 * hours. Finally it saves the samples. Experiment parameters in the context drive every branch and
 * fall back to defaults when absent. Each step swaps in rebuilt records rather than editing them,
 * and predict and postProcess return early on missing models or errors, keeping the records the
 * previous step produced.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.rank;

import app.lunar.Pair2;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationApolloConfig;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.models.LgbmPredictor;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.models.ModelManager;
import com.xiaomi.ai.recommender.framework.soulmate.utils.Debug;
import com.xiaomi.ai.recommender.framework.soulmate.utils.ExpUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.FileUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.KvStoreUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.SampleUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.ScoreUtils;
import com.xiaomi.ai.soulmate.common.BatchSamples;

import com.xiaomi.ai.soulmate.msgrank.FeatureExtractUtils;

import app.zalneza.util.ListUtils;
import org.apache.commons.collections.MapUtils;

import com.xiaomi.ai.soulmate.collector.CollectorFactory;
import com.xiaomi.ai.soulmate.collector.LgbmFeatureCollector;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import com.google.common.collect.Lists;

import org.apache.commons.lang3.StringUtils;

import org.apache.commons.lang.exception.ExceptionUtils;

/**
 * message prob/score
 */
public class MessageScorer {
    /**
     * Used for sample collection, recent-action stats, model lookup and saving samples; kvStore
     * goes only to sample collection and the location-label setup.
     */
    private ClientProxy clientProxy;
    private LocalKvStore kvStore;

    /**
     * Besides storing its collaborators, initialises the file helper and the frequent-location
     * label manager, so building a scorer has side effects beyond field assignment.
     */
    public MessageScorer(ClientProxy clientProxy,
                         LocalKvStore kvStore) {
        this.clientProxy = clientProxy;
        this.kvStore = kvStore;
        FileUtils.init(clientProxy);
        FrequentLocationLabelManager.init("MessageScorer_rid", clientProxy,
                kvStore, new FrequentLocationApolloConfig.AddressSourcePriority(), null);
    }

    /**
     * Takes records already paired with a level and returns new records in which every period
     * carries the score for that level, after first lowering the level of topics that were exposed
     * but never clicked within the last histHour hours (default 2).
     */
    private List<MessageRecord> degradeMessageLevel(RankContext rankContext,
                                                    List<Pair2<MessageRecord, Integer>> messageLevels,
                                                    Map<Integer, Pair2<Integer, Integer>> levelToScore) {
        Map<String, String> expParams = rankContext.getExpParams();
        Integer histHour = ExpUtils.getInt(expParams, "histHour").orElse(2);
        Integer degradeStep = ExpUtils.getInt(expParams, "degradeStep").orElse(2);

        long endTs = System.currentTimeMillis();
        long startTs = endTs - histHour * 60 * 60 * 1000;
        Map<String, SampleUtils.TopicStats> topicStatsMap =
                SampleUtils.statsRecentActions(rankContext.getSortId(), this.clientProxy,
                        rankContext.getDebug(), startTs, endTs);

        LogUtil.info("{} get degrade stats costs: {}, histHour: {}, degradeStep: {}", rankContext.getSortId(),
                System.currentTimeMillis() - endTs, histHour, degradeStep);

        List<MessageRecord> messageRecords =  messageLevels.stream().map(item -> {
            String topicName = item.getFirst().getTopicName();
            MessageRecord messageRecord = item.getFirst();
            Integer level = item.getSecond();
            // Topics missing from the stats, or every topic when the stats are empty, keep their
            // level.
            if (MapUtils.isNotEmpty(topicStatsMap) &&
                    topicStatsMap.containsKey(topicName)) {
                SampleUtils.TopicStats topicStats = topicStatsMap.get(topicName);
                if (topicStats != null && topicStats.getClickCnt() <= 0) {
                    // Each degradeStep exposures, rounded half up, lower the level by one, and the
                    // min stops it going below zero: level 75 with 5 exposures and step 2 gives
                    // round(2.5)=3, so level 72.
                    int degradeLevel = (int) (level - Math.min(Math.round(topicStats.getExposeCnt() * 1.0 / degradeStep), level));
                    LogUtil.info("{} degrade {} from level_{} to level_{}", rankContext.getSortId(),
                            topicName, level, degradeLevel);
                    level = degradeLevel;
                }
            }
            // The score is the second element of the entry keyed by the final level, and a level
            // with no entry falls back to 25; if the keys were only 25, 50, 75 and 100, the 72
            // above would score 25.
            int score = levelToScore.getOrDefault(level, Pair2.of(1, 25)).getSecond();
            // Every period gets the same score, including those of records whose level was not
            // lowered.
            List<MessageRecordPeriod> messageRecordPeriods = messageRecord.getMessageRecordPeriodsList()
                    .stream().map(item2 -> item2.toBuilder().setDefaultScore(score).build())
                    .collect(Collectors.toList());
            return messageRecord.toBuilder().clearMessageRecordPeriods()
                    .addAllMessageRecordPeriods(messageRecordPeriods).build();
        }).collect(Collectors.toList());
        return messageRecords;
    }

    /**
     * Runs only when needDegrade is set; otherwise the candidates are untouched. Any exception is
     * stored under postProcessErr and swallowed, so ranking continues with the candidates as they
     * stand, possibly already re-sorted.
     */
    public void postProcess(RankContext rankContext) {
        LogUtil.info("{} start message score postProcess!", rankContext.getSortId());
        long startTs = System.currentTimeMillis();
        Map<String, String> expParams = rankContext.getExpParams();
        Boolean needDegrade = ExpUtils.getBool(expParams, "needDegrade").orElse(false);
        if (needDegrade) {
            try {
                LogUtil.info("{} need to degrade message score!", rankContext.getSortId());
                List<MessageRecord> messageRecords = rankContext.getCandidateMessages();
                // Sorts the context's list in place, ascending by the first period's default
                // score. When predict returned early this is the caller's own list, which is then
                // reordered too. Records without periods compare equal to any record.
                Collections.sort(messageRecords, new Comparator<MessageRecord>() {
                    @Override
                    public int compare(MessageRecord o1, MessageRecord o2) {
                        if (ListUtils.isEmpty(o1.getMessageRecordPeriodsList()) ||
                            ListUtils.isEmpty(o2.getMessageRecordPeriodsList())) {
                            return 0;
                        }
                        return o1.getMessageRecordPeriods(0).getDefaultScore() -
                                o2.getMessageRecordPeriods(0).getDefaultScore();
                    }
                });
                Map<Integer, Pair2<Integer, Integer>> levelToScore = ExpUtils.getMap(expParams, "levelToScore",
                        ",", "25:20,50:40,75:60,100:80");
                Optional<Set<String>> defaultBlackTopics = ExpUtils.getSet(expParams, "defaultBlackTopics",
                        ",");

                // groupingBy creates only the keys that occur, so the false group is absent when
                // every record is blacklisted and the true group is absent when none is; the
                // containsKey check below depends on this.
                Map<Boolean, List<MessageRecord>> messageMap = messageRecords.stream()
                        .collect(Collectors.groupingBy(item ->
                                defaultBlackTopics.isPresent() && defaultBlackTopics.get().contains(item.getTopicName())));
                List<MessageRecord> normalMessageRecords = messageMap.get(false);
                // Returning here leaves the list sorted but with its scores unchanged, and records
                // no postProcessCosts.
                if (ListUtils.isEmpty(normalMessageRecords)) {
                    LogUtil.info("{} no valid messages, skip degrade!", rankContext.getSortId());
                    return;
                }

                // Levels are the first elements of the map's values, sorted ascending before
                // ScoreUtils pairs each non-blacklisted record with one.
                List<Integer> levels = levelToScore.values().stream()
                        .map(Pair2::getFirst).collect(Collectors.toList());
                Collections.sort(levels);
                List<Pair2<MessageRecord, Integer>> newCandidates = ScoreUtils.getMessageLevel(normalMessageRecords, levels);
                List<MessageRecord> result = degradeMessageLevel(rankContext, newCandidates, levelToScore);
                // Blacklisted records are appended after the rescored ones and keep the scores
                // predict gave them.
                if (messageMap.containsKey(true)) {
                    result.addAll(messageMap.get(true));
                }
                rankContext.setCandidateMessages(result);
                rankContext.getDebug().add("postProcessCosts", System.currentTimeMillis() - startTs);
                LogUtil.info("{} succeed to degrade message score!", rankContext.getSortId());
            } catch (Exception e) {
                rankContext.getDebug().add("postProcessErr", e.getMessage());
            }
        }
    }

    /**
     * Replaces the context's parameters only when the message_score layer returns some. An empty
     * result keeps the empty default map, so every lookup falls back to its default, and modelId
     * then defaults to base, which means no model scoring.
     */
    public void preProcess(RankContext rankContext) {
        Map<String, String> expParams = KvStoreUtils.getLayerParams("message_score");
        LogUtil.info("{} get exp params: {}", rankContext.getSortId(), expParams);
        if (MapUtils.isNotEmpty(expParams)) {
            rankContext.setExpParams(expParams);
        }
    }

    /**
     * Scores each candidate with the configured LightGBM model and writes the result into the
     * samples and into the candidates' periods. Returns without changing the candidates when
     * modelId is base (the default), when the model file or predictor cannot be loaded, or when
     * feature extraction throws.
     */
    public void predict(RankContext rankContext, BatchSamples batchSamples) {
        long startTs = System.currentTimeMillis();
        long cur = System.currentTimeMillis();
        Map<String, String> expParams = rankContext.getExpParams();
        String modelId = ExpUtils.getString(expParams, "modelId").orElse("base");
        if (StringUtils.equals(modelId, "base")) {
            LogUtil.info("{} hit base exp group, just save samples, did not score! exp params: {}", rankContext.getSortId(),
                    expParams);
            return;
        }

        long loadModelCost = System.currentTimeMillis();
        File modelFile = ModelManager.getModelLocalPath(rankContext.getSortId(), clientProxy, modelId);
        if (modelFile == null) {
            LogUtil.warn("{} failed to get model file!", rankContext.getSortId());
            return;
        }
        // The file name serves as the model version and is stored with the model id in the
        // samples' ext map, so saved samples show which model scored them. This happens before the
        // predictor is loaded, so a failed load still leaves these tags.
        String modelVer = modelFile.getName();
        batchSamples.getExt().put("modelId", modelId);
        batchSamples.getExt().put("modelVer", modelVer);
        LgbmPredictor lgbmPredictor = ModelManager.getLgbmPredictor(rankContext.getSortId(),
                "MSG_SCORE", modelId, modelFile);
        if (lgbmPredictor == null) {
            LogUtil.warn("{} failed to get lightGBM predictor!", rankContext.getSortId());
            return;
        }
        LogUtil.info("{} succeed to get {} predictor!", rankContext.getSortId(), modelId);
        // Feature extraction calls this factory for collectors built on the predictor's feature id
        // map.
        CollectorFactory<Map<Integer, Double>> builderFactory = new CollectorFactory<Map<Integer, Double>>() {
            @Override
            public LgbmFeatureCollector create() {
                if (lgbmPredictor == null) {
                    return null;
                }
                return new LgbmFeatureCollector(new HashMap<>(), lgbmPredictor.getFeatureIdMap());
            }
        };
        rankContext.getDebug().add("loadModelCosts", System.currentTimeMillis() - loadModelCost);

        long extractFeaturesStartTs = System.currentTimeMillis();
        List<Map<Integer, Double>> features;
        try {
            features = FeatureExtractUtils.extractMsgScoreFeatures(builderFactory, batchSamples);
            LogUtil.info("{} finish extract features, features size: {}, costs: {}.", rankContext.getSortId(),
                    features.size(), System.currentTimeMillis() - extractFeaturesStartTs);
            rankContext.getDebug().add("extractFeaturesCosts", System.currentTimeMillis() - extractFeaturesStartTs);
        } catch (Exception e) {
            LogUtil.error("{} hit exception when extract features, use origin score. error msg: {}, stack trace: {}",
                    rankContext.getSortId(), e.getMessage(), ExceptionUtils.getStackTrace(e));
            return;
        }

        long scoreStartTs = System.currentTimeMillis();
        // Returns one inner list per feature map; only its first element is used below.
        List<List<Double>> scores = lgbmPredictor.getScores(features);
        LogUtil.info("{} finish score messages, score size: {}, message size: {}, score costs: {}, score details: {}",
                rankContext.getSortId(), scores.size(), rankContext.getCandidateMessages().size(),
                System.currentTimeMillis() - scoreStartTs, scores);

        rankContext.getDebug().add("scoreCosts", System.currentTimeMillis() - scoreStartTs);
        List<MessageRecord> messages = rankContext.getCandidateMessages();
        Boolean rankDefault = ExpUtils.getBool(expParams, "rankDefault").orElse(false);
        Boolean rankHi = ExpUtils.getBool(expParams, "rankHi").orElse(false);
        Optional<Set<String>> defaultBlackTopics = ExpUtils.getSet(expParams, "defaultBlackTopics",
                ",");
        Optional<Set<String>> hiBlackTopics = ExpUtils.getSet(expParams, "hiBlackTopics",
                ",");
        LogUtil.info("{} rankDefault: {}, rankHi: {}", rankContext.getSortId(), rankDefault, rankHi);
        List<MessageRecord> msgScores = new ArrayList<>();
        // Assumes the scores, the batch sample items and the candidates share order and length; a
        // shorter scores or items list throws here, and nothing in this method catches it.
        for (int i = 0; i < messages.size(); ++i) {
            Double score = scores.get(i).get(0);
            // The raw prediction goes into each sample before score saves them.
            batchSamples.getItems().get(i).put("PRED_SCORE", score);
            // A prediction of 0.4567 gives default score 457 and high score 46; a prediction of
            // 0.9 gives 900 and a high score capped at 74.
            int defaultScore = (int) Math.round(score * 1000);
            double rawScore = score * 100;
            if (rawScore > 74) {
                rawScore = 74;
            }
            int highScore = (int) Math.round(rawScore);
            MessageRecord msgRecord = messages.get(i);
            String topicName = msgRecord.getTopicName();
            List<MessageRecordPeriod> msgPeriods = msgRecord.getMessageRecordPeriodsList().stream()
                    .map(item -> {
                        MessageRecordPeriod.Builder builder = item.toBuilder();
                        boolean isDefaultBlackTopic = defaultBlackTopics.isPresent() && defaultBlackTopics.get().contains(topicName);
                        // rankDefault and rankHi are both false by default, so periods are then
                        // rebuilt unchanged; each flag has its own topic blacklist.
                        if (rankDefault && !isDefaultBlackTopic) {
                            builder.setDefaultScore(defaultScore);
                        }
                        boolean isHiBlackTopic = hiBlackTopics.isPresent() && hiBlackTopics.get().contains(topicName);
                        if (rankHi && !isHiBlackTopic) {
                            builder.setHighScore(highScore);
                        }
                        return builder.build();
                    }).collect(Collectors.toList());

            msgScores.add(msgRecord.toBuilder().clearMessageRecordPeriods()
                    .addAllMessageRecordPeriods(msgPeriods).build());
        }
        rankContext.setCandidateMessages(msgScores);
        LogUtil.info("{} succeed to update message score!", rankContext.getSortId());
        rankContext.getDebug().add("predictTotalCosts", System.currentTimeMillis() - startTs);
    }

    /**
     * Returns a new list of rescored records, each stamped with sortId. An empty input is returned
     * as is, without scoring or saving samples.
     */
    public List<MessageRecord> score(String sortId, List<MessageRecord> messageRecords) {
        if (ListUtils.isEmpty(messageRecords)) {
            LogUtil.info("{} message list is empty!", sortId);
            return messageRecords;
        }
        LogUtil.info("{} start to score message!", sortId);
        // This debug log is shared by the context and sample collection. The steps run as
        // preProcess, sample collection, predict, postProcess, save, and samples are saved last so
        // they carry the PRED_SCORE and model tags that predict adds, even in the base group where
        // nothing is scored.
        Debug debug = Debug.newLog();
        long startTs = System.currentTimeMillis();
        RankContext rankContext = new RankContext();
        // Candidates start as the input list itself, so a step that sorts in place reorders the
        // caller's list.
        rankContext.setCandidateMessages(messageRecords);
        rankContext.setSortId(sortId);
        rankContext.setDebug(debug);
        rankContext.setTimestamp(startTs);
        //  preProcess
        preProcess(rankContext);
        //  get samples
        BatchSamples batchSamples = SampleUtils.collectMsgScoreSamples(sortId, this.clientProxy,
                this.kvStore, messageRecords, debug);
        //  predict
        predict(rankContext, batchSamples);
        //  postProcess
        postProcess(rankContext);
        //  save msg sample
        MessageSampleManager.saveSamples(sortId, Lists.newArrayList(batchSamples), clientProxy);
        long costTs = System.currentTimeMillis() - startTs;
        debug.add("scoreCosts", costTs);
        LogUtil.info("{} finish dump samples, size: {}, total costs: {}, debugStr: {}", sortId,
                batchSamples.getItems().size(), costTs, debug.toString());
        // Stamping happens after postProcess on copies of each record, so the blacklisted records
        // appended there are stamped too.
        return rankContext.getCandidateMessages().stream()
                .map(item -> item.toBuilder().setSortId(sortId).build())
                .collect(Collectors.toList());
    }
}
