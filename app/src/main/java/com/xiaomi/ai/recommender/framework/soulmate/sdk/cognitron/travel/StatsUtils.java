/*
 * Computes summary statistics over lists of doubles and turns three-axis acceleration samples into
 * magnitudes. Standard deviation is the square root of variance, variance is built from mean, and
 * mean is built from sum. Each of these four returns 0.0 when ListUtils.isEmpty reports the list
 * empty.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.travel;

import app.zalneza.util.ListUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java.util.Collections;

public class StatsUtils {

  public static double deviation(List<Double> values) {

    if (ListUtils.isEmpty(values)) {
      return 0.0;
    }
    return Math.sqrt(variance(values));
  }

  public static List<Double> getPercentiles(List<Double> values, List<Integer> percents) {

    if (ListUtils.isEmpty(values) || ListUtils.isEmpty(percents)) {
      return Collections.emptyList();
    }

    // Sorting works on the caller's list in place, so the caller sees its order changed after this
    // call.
    Collections.sort(values);
    List<Double> percentiles = new ArrayList<>();
    for (int per : percents) {
      // The index is ceil(n * per / 100) - 1. For example, with 10 values and per = 25 that is
      // ceil(2.5) - 1 = 2, the third smallest value; per = 100 gives index 9, the largest.
      percentiles.add(values.get((int) Math.ceil(values.size() * (per / 100.0)) - 1));
    }
    return percentiles;
  }

  public static double mean(List<Double> values) {

    if (ListUtils.isEmpty(values)) {
      return 0.0;
    }

    return sum(values) / values.size();
  }

  /**
  * Compute square root.
  */
  public static List<Double> squareRoot(List<TravelUtils.Accel> accelArrayList) {

    List<Double> squareRoot = new ArrayList<>();
    for (TravelUtils.Accel accel : accelArrayList) {
      // Each entry is the Euclidean length of one sample; for example (3, 4, 0) gives 5.0. An
      // empty input gives an empty list.
      squareRoot.add(
          Math.sqrt(accel.getXAxis() * accel.getXAxis() +
              accel.getYAxis() * accel.getYAxis() +
              accel.getZAxis() * accel.getZAxis()));
    }
    return squareRoot;
  }

  public static double sum(List<Double> values) {

    if (ListUtils.isEmpty(values)) {
      return 0.0;
    }

    double sum = 0.0;
    for (int i = 0; i < values.size(); i++) {
      sum += values.get(i);
    }
    return sum;
  }

  public static double variance(List<Double> values) {

    if (ListUtils.isEmpty(values)) {
      return 0.0;
    }

    double variance = 0.0;
    for (int i = 0; i < values.size(); i++) {
      // Dividing by n below makes this the population variance; for example [1, 3] has mean 2,
      // squared deviations 1 + 1 = 2, and variance 2 / 2 = 1.
      variance += Math.pow((values.get(i) - mean(values)), 2.0);
    }
    return variance / values.size();
  }
}
