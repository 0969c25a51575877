/*
 * Loads a LightGBM model and its feature-name table from a model directory and scores feature rows
 * with it. The constructor runs init, which finds LightGBM_model.txt and feature_map.txt, parses
 * the model into a Predictor and fills featureIdMap. Any failure there is logged and rethrown, so
 * no half-built predictor is returned. getScores scores many rows in parallel and predict scores
 * one. newLgbmFeatureCollector hands out collectors that map names to ids with the same table.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.models;

import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.models.lightgbm.LgbParser;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.models.lightgbm.MapedVector;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.models.lightgbm.Predictor;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.models.lightgbm.SparseVector;
import com.xiaomi.ai.recommender.framework.soulmate.utils.Debug;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import com.google.common.collect.Lists;

import com.xiaomi.zalneza.utils.FileUtils;

import org.apache.commons.lang3.StringUtils;

import org.apache.commons.lang.exception.ExceptionUtils;

public class LgbmPredictor {
    private Predictor model;
    /**
     * Maps feature names to model feature ids; init replaces it wholesale.
     */
    private Map<String, Integer> featureIdMap = new HashMap<>();
    private static final String MODEL_FILE_NAME = "LightGBM_model.txt";
    private static final String FEATURE_MAP_FILE_NAME = "feature_map.txt";
    private static final String LINE_SPLITOR = "\n";

    public LgbmPredictor(String logId, String modelName, File model_dir) {
        try {
            this.init(model_dir);
            LogUtil.info("{} lgbm model:{} ok, feature count:{}", logId, modelName, featureIdMap.size());
        } catch (Exception e) {
            LogUtil.info("{} lgbm model:{} failed, message:{}", logId, modelName, e.getMessage());
            throw e;
        }
    }

    /**
     * 在这个方法中展开模型路径，并解析出模型实例和特征映射
     */
    private void init(File model_dir) {
        try {
            File modelFile = null;
            File featureMapFile = null;
            // Each directory entry is matched by exact file name. Both files must be present, or
            // init throws IllegalArgumentException.
            for (File f : Arrays.asList(model_dir.listFiles())) {
                if (StringUtils.equals(f.getName(), MODEL_FILE_NAME)) {
                    modelFile = f;
                }
                if (StringUtils.equals(f.getName(), FEATURE_MAP_FILE_NAME)) {
                    featureMapFile = f;
                }
            }

            if (modelFile != null) {
                String modelFileContent = FileUtils.readFile(modelFile);
                this.model = new LgbParser().parseFromString(modelFileContent);
            } else {
                throw new IllegalArgumentException("model file content is null");
            }

            if (featureMapFile != null) {
                String featureMapContent = FileUtils.readFile(featureMapFile);
                if (featureMapContent == null) {
                    throw new RuntimeException("read feature map file returns null.");
                }

                List<String> lines =
                        Arrays.stream(featureMapContent.split(LINE_SPLITOR)).map(str -> str.replace("\r", "")).collect(Collectors.toList());
                this.featureIdMap = new HashMap<>(10000);
                for (String s : lines) {
                    // Each line must hold an id, a tab, then a name; for example, 42 followed by a
                    // tab and city_bj maps city_bj to 42. A line without a tab or with a
                    // non-numeric id throws, which fails the whole load. A later line with the
                    // same name overrides an earlier one.
                    String[] keyAndValue = s.trim().split("\t");
                    this.featureIdMap.put(keyAndValue[1], Integer.parseInt(keyAndValue[0]));
                }
            } else {
                throw new IllegalArgumentException("model feature map file is empty");
            }

        } catch (Exception e) {
            // the file reader can throw IOException without declaring it
            if (e instanceof IOException) {
                // IOException is rewrapped as an unchecked IllegalArgumentException, so neither
                // init nor the constructor needs a throws clause.
                throw new IllegalArgumentException(e.getMessage());
            }
            throw e;
        }
    }

    /**
     * Returns one score list per row, in row order. If any row fails, the error is logged and an
     * empty list is returned, because results is filled only after every row has been scored.
     */
    public List<List<Double>> getScores(List<Map<Integer, Double>> rows) {
        List<List<Double>> results = new ArrayList<>(rows.size());
        try {
            List<List<Double>> predResults;
            // collect on a parallel stream keeps encounter order, so predResults.get(i) belongs to
            // rows.get(i).
            predResults = rows.parallelStream().map(row -> {
                // TreeMap keys iterate in ascending order, so the sparse vector receives sorted
                // indices; any other map is wrapped as a MapedVector. Values pass through float,
                // so they keep only float precision.
                if (row instanceof TreeMap) {
                    int[] indices = new int[row.size()];
                    double[] values = new double[row.size()];
                    int i = 0;
                    for (int index : row.keySet()) {
                        indices[i] = index;
                        values[i] = row.get(index).floatValue();
                        i++;
                    }
                    return this.model.predict(new SparseVector(values, indices));
                } else {
                    return this.model.predict(new MapedVector(row));
                }

            }).collect(Collectors.toList());


            for (int index = 0; index < rows.size(); ++index) {
                results.add(predResults.get(index));
            }

        } catch (Exception e) {
            LogUtil.error("lgbPredict  Error:{}", ExceptionUtils.getStackTrace(e));
        }
        return results;
    }

    public Map<String, Integer> getFeatureIdMap() {
        return this.featureIdMap;
    }

    public LgbmFeatureCollector newLgbmFeatureCollector() {
        return new LgbmFeatureCollector(featureIdMap);
    }

    public List<Double> predict(String logId, Map<Integer, Double> featureMap, Debug debug) {
        // Scores a single row by wrapping it in a one-element list and taking the first result.
        return this.getScores(Lists.<Map<Integer, Double>>newArrayList(featureMap)).get(0);
    }
}
