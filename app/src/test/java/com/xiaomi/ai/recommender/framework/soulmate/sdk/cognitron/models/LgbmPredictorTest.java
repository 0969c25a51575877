package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Message scoring: a LightGBM model text and feature map written here are loaded the way
 * MessageScorer loads them (ModelManager.getLgbmPredictor), rows are built with the predictor's
 * feature collector and scored with getScores.
 */
public class LgbmPredictorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static final String MODEL = String.join("\n",
            "tree",
            "version=v3",
            "num_class=1",
            "num_tree_per_iteration=1",
            "label_index=0",
            "max_feature_idx=1",
            "objective=binary sigmoid:1",
            "feature_names=hour clicks",
            "",
            "Tree=0",
            "num_leaves=3",
            "num_cat=0",
            "split_feature=1 0",
            "threshold=2.5 12.5",
            "decision_type=2 2",
            "left_child=-1 -2",
            "right_child=1 -3",
            "leaf_value=-1 0.5 2",
            "shrinkage=1",
            "",
            "Tree=1",
            "num_leaves=1",
            "leaf_value=0.25",
            "shrinkage=1",
            "",
            "end of trees",
            "");

    private File writeModel() throws Exception {
        File dir = tmp.newFolder("rank_model");
        Files.write(new File(dir, "LightGBM_model.txt").toPath(), MODEL.getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "feature_map.txt").toPath(),
                "0\thour\n1\tclicks\n".getBytes(StandardCharsets.UTF_8));
        return dir;
    }

    private static double sigmoid(double x) {
        return 1.0 / (1.0 + Math.exp(-x));
    }

    @Test
    public void scoresRowsBuiltFromFeatureNames() throws Exception {
        LgbmPredictor predictor = ModelManager.getLgbmPredictor("t1", "t1", "rank", writeModel());

        LgbmFeatureCollector few = predictor.newLgbmFeatureCollector();
        few.setNumerical("clicks", 1);
        LgbmFeatureCollector morning = predictor.newLgbmFeatureCollector();
        morning.setNumerical("clicks", 5);
        morning.setNumerical("hour", 9);
        LgbmFeatureCollector evening = predictor.newLgbmFeatureCollector();
        evening.setNumerical("clicks", 5);
        evening.setNumerical("hour", 20);
        evening.setNumerical("unknown", 3);

        List<List<Double>> scores = predictor.getScores(
                Arrays.asList(few.getFeatures(), morning.getFeatures(), evening.getFeatures()));

        assertEquals(3, scores.size());
        assertEquals(sigmoid(-1 + 0.25), scores.get(0).get(0), 1e-9);
        assertEquals(sigmoid(0.5 + 0.25), scores.get(1).get(0), 1e-9);
        assertEquals(sigmoid(2 + 0.25), scores.get(2).get(0), 1e-9);
    }

    @Test
    public void directoryWithoutFeatureMapGivesNoPredictor() throws Exception {
        File dir = tmp.newFolder("no_map");
        Files.write(new File(dir, "LightGBM_model.txt").toPath(), MODEL.getBytes(StandardCharsets.UTF_8));
        assertNull(ModelManager.getLgbmPredictor("t2", "t2", "rank", dir));
    }
}
