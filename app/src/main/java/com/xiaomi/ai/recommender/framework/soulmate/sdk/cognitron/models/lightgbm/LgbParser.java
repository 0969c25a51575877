package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.models.lightgbm;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the text dump of a LightGBM model (the file that save_model writes): the header lines
 * (num_tree_per_iteration, objective) and each "Tree=N" block (split_feature, threshold,
 * decision_type, left_child, right_child, leaf_value, cat_boundaries, cat_threshold). Leaf values in
 * the dump already include the shrinkage. A model whose parameters say "[boosting: dart]" is read as
 * DART.
 */
public class LgbParser {

    public Predictor parseFromString(String content) {
        String[] lines = content.replace("\r", "").split("\n");
        GBDT model = content.contains("[boosting: dart]") ? new DART() : new GBDT();
        Map<String, String> block = new HashMap<>();
        boolean inTree = false;
        for (String line : lines) {
            line = line.trim();
            if (line.startsWith("Tree=") || line.equals("end of trees")) {
                if (inTree) {
                    model.trees.add(parseTree(block));
                } else {
                    parseHeader(model, block);
                }
                block.clear();
                inTree = line.startsWith("Tree=");
                if (!inTree) {
                    break;
                }
                continue;
            }
            int eq = line.indexOf('=');
            if (eq > 0) {
                block.put(line.substring(0, eq), line.substring(eq + 1));
            }
        }
        if (inTree) {
            model.trees.add(parseTree(block));
        }
        if (model.trees.isEmpty()) {
            throw new IllegalArgumentException("no trees in lightgbm model");
        }
        return model;
    }

    private void parseHeader(GBDT model, Map<String, String> header) {
        String perIteration = header.get("num_tree_per_iteration");
        if (perIteration == null) {
            perIteration = header.getOrDefault("num_class", "1");
        }
        model.numTreePerIteration = Integer.parseInt(perIteration.trim());
        String[] objective = header.getOrDefault("objective", "").trim().split("\\s+");
        model.objective = objective[0];
        for (String param : objective) {
            if (param.startsWith("sigmoid:")) {
                model.sigmoid = Double.parseDouble(param.substring("sigmoid:".length()));
            }
        }
    }

    private GBDT.Tree parseTree(Map<String, String> block) {
        GBDT.Tree tree = new GBDT.Tree();
        tree.leafValue = doubles(block.get("leaf_value"));
        if (Integer.parseInt(block.getOrDefault("num_leaves", "1").trim()) > 1) {
            tree.splitFeature = ints(block.get("split_feature"));
            tree.threshold = doubles(block.get("threshold"));
            tree.decisionType = ints(block.get("decision_type"));
            tree.leftChild = ints(block.get("left_child"));
            tree.rightChild = ints(block.get("right_child"));
            if (block.containsKey("cat_boundaries")) {
                tree.catBoundaries = ints(block.get("cat_boundaries"));
                tree.catThreshold = Arrays.stream(block.get("cat_threshold").trim().split("\\s+"))
                        .mapToLong(Long::parseLong).toArray();
            }
        }
        return tree;
    }

    private static int[] ints(String values) {
        return Arrays.stream(values.trim().split("\\s+")).mapToInt(Integer::parseInt).toArray();
    }

    private static double[] doubles(String values) {
        return Arrays.stream(values.trim().split("\\s+")).mapToDouble(Double::parseDouble).toArray();
    }
}
