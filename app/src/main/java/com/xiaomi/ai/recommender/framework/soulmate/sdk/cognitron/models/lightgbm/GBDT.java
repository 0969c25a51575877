package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.models.lightgbm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A LightGBM boosted-tree model as read by LgbParser: the raw score of a class is the sum of the
 * leaf values of its trees (tree i belongs to class i % numTreePerIteration), then the objective's
 * output transform is applied (sigmoid for binary, softmax for multiclass, exp for poisson, gamma
 * and tweedie; other objectives give the raw score).
 */
public class GBDT implements Predictor, Serializable {
    private static final long serialVersionUID = 1L;

    int numTreePerIteration = 1;
    String objective = "";
    double sigmoid = 1.0;
    final List<Tree> trees = new ArrayList<>();

    @Override
    public List<Double> predict(FeatureVector features) {
        double[] scores = new double[numTreePerIteration];
        for (int i = 0; i < trees.size(); i++) {
            scores[i % numTreePerIteration] += trees.get(i).predict(features);
        }
        switch (objective) {
            case "binary":
            case "multiclassova":
                for (int i = 0; i < scores.length; i++) {
                    scores[i] = 1.0 / (1.0 + Math.exp(-sigmoid * scores[i]));
                }
                break;
            case "cross_entropy":
                for (int i = 0; i < scores.length; i++) {
                    scores[i] = 1.0 / (1.0 + Math.exp(-scores[i]));
                }
                break;
            case "multiclass":
                double max = Double.NEGATIVE_INFINITY;
                for (double score : scores) {
                    max = Math.max(max, score);
                }
                double sum = 0;
                for (int i = 0; i < scores.length; i++) {
                    scores[i] = Math.exp(scores[i] - max);
                    sum += scores[i];
                }
                for (int i = 0; i < scores.length; i++) {
                    scores[i] /= sum;
                }
                break;
            case "poisson":
            case "gamma":
            case "tweedie":
                for (int i = 0; i < scores.length; i++) {
                    scores[i] = Math.exp(scores[i]);
                }
                break;
            default:
                break;
        }
        List<Double> result = new ArrayList<>(scores.length);
        for (double score : scores) {
            result.add(score);
        }
        return result;
    }

    /**
     * One tree of the model text. Node i splits on feature splitFeature[i]; a child index >= 0 is
     * another node, a negative one is the leaf ~child. decisionType bit 0 marks a categorical split,
     * bit 1 sends missing values left, bits 2-3 give the missing type (0 none, 1 zero, 2 NaN).
     */
    static final class Tree implements Serializable {
        private static final long serialVersionUID = 1L;
        private static final double ZERO_THRESHOLD = 1e-35f;

        int[] splitFeature = new int[0];
        double[] threshold = new double[0];
        int[] decisionType = new int[0];
        int[] leftChild = new int[0];
        int[] rightChild = new int[0];
        double[] leafValue = new double[0];
        int[] catBoundaries = new int[0];
        long[] catThreshold = new long[0];

        double predict(FeatureVector features) {
            if (splitFeature.length == 0) {
                return leafValue[0];
            }
            int node = 0;
            while (node >= 0) {
                double value = features.get(splitFeature[node], 0.0);
                node = (decisionType[node] & 1) != 0 ? categorical(node, value) : numerical(node, value);
            }
            return leafValue[~node];
        }

        private int numerical(int node, double value) {
            int missingType = (decisionType[node] >> 2) & 3;
            if (Double.isNaN(value) && missingType != 2) {
                value = 0.0;
            }
            if ((missingType == 1 && Math.abs(value) <= ZERO_THRESHOLD)
                    || (missingType == 2 && Double.isNaN(value))) {
                return (decisionType[node] & 2) != 0 ? leftChild[node] : rightChild[node];
            }
            return value <= threshold[node] ? leftChild[node] : rightChild[node];
        }

        private int categorical(int node, double value) {
            int category;
            if (Double.isNaN(value)) {
                if (((decisionType[node] >> 2) & 3) == 2) {
                    return rightChild[node];
                }
                category = 0;
            } else {
                category = (int) value;
                if (category < 0) {
                    return rightChild[node];
                }
            }
            int catIndex = (int) threshold[node];
            int word = catBoundaries[catIndex] + category / 32;
            if (word < catBoundaries[catIndex + 1] && ((catThreshold[word] >> (category % 32)) & 1) != 0) {
                return leftChild[node];
            }
            return rightChild[node];
        }
    }
}
