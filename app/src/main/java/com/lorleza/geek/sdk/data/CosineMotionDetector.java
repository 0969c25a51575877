/*
 * Decides whether the device moved by comparing two Wi-Fi scan lists. Access points present in
 * both lists, matched on bssid and ssid, become two RSSI vectors. Their cosine similarity is
 * reduced when too many points appear in only one scan, and motion is reported when the result
 * falls below the threshold. configure must run before detectMotion, and the vector maps are
 * shared state cleared after every call. Null, empty or disjoint lists, a NaN result and any
 * thrown error all count as motion.
 */
package com.lorleza.geek.sdk.data;

import android.util.Log;

import com.lorleza.geek.sdk.R;
import com.lorleza.geek.sdk.util.LogBuffer;
import com.lorleza.geek.sdk.util.SdkLogger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CosineMotionDetector {
  /**
   * Keyed by ssid in insertion order. Both maps receive the common ssids in the same order, so
   * their values line up by index in dotProduct.
   */
  private Map<String, Integer> firstVector = new LinkedHashMap();
  private Map<String, Integer> secondVector = new LinkedHashMap();

  private List<ApInfo> firstSamples;
  private List<ApInfo> secondSamples;

  private double overlapThreshold;
  private double similarityThreshold;

  public CosineMotionDetector() {
  }

  public final void configure(double similarityThreshold,
                             double overlapThreshold, List<ApInfo> firstSamples, List<ApInfo> secondSamples) {

    this.firstSamples = firstSamples;
    this.secondSamples = secondSamples;
    this.similarityThreshold = similarityThreshold;
    this.overlapThreshold = overlapThreshold;
  }

  public final boolean detectMotion() {
    try {
      if (firstSamples == null || secondSamples == null) {
        LogBuffer.logMessage("firstSampleList == null || secondSampleList == null 视为运动");
        return true;
      }

      int firstSampleSize = firstSamples.size();
      int secondSampleSize = secondSamples.size();
      if (firstSampleSize == 0 || secondSampleSize == 0) {
        LogBuffer.logMessage("firstSampleSize == 0 || secondSampleSize == 0 视为运动");
        return true;
      }

      List<ApInfo> _firstSamples = firstSamples;
      // diffItem2Only becomes the union: second-list entries absent from the first, followed by
      // all first-list entries.
      List<ApInfo> diffItem2Only = removeCommonElements(_firstSamples, secondSamples);
      diffItem2Only.addAll(_firstSamples);



      List<ApInfo> commonSet = new ArrayList<>();
      for (ApInfo item1 : firstSamples) {
        if (containsSignal(secondSamples, item1)) {
          commonSet.add(item1);
        }
      }

      // item2Only is the union minus the common entries, that is, the points seen in only one
      // scan.
      List<ApInfo> item2Only = removeCommonElements(commonSet, diffItem2Only);
      int commonSize = commonSet.size();
      int diffItem2OnlySize = diffItem2Only.size();
      int _item2OnlySize = item2Only.size();

      double similarity;

      if (commonSize == 0) {
        LogBuffer.logMessage("如果交集为0则视为运动");

        return true;
      } else {
        fillVectors(commonSet);
        List<Integer> firstVectorValues = new ArrayList(this.firstVector.values());
        List<Integer> secondVectorValues = new ArrayList(this.secondVector.values());
        double firstVectorMagnitude = magnitude(firstVectorValues);
        double secondVectorMagnitude = magnitude(secondVectorValues);
        double dotProduct = dotProduct(firstVectorValues, secondVectorValues);
        // Example: vectors (-50, -60) and (-50, -60) give 1.0. An all-zero vector gives 0/0, which
        // is NaN and is handled below.
        similarity = dotProduct / (firstVectorMagnitude * secondVectorMagnitude);
        if (Double.isNaN(similarity)) {
          LogBuffer.logMessage("当计算结果异常时则视为运动");
          return true;
        } else {
          // lower the similarity when the share of non-common access points exceeds the threshold
          double minusOverlapThreshold = _item2OnlySize * 100.0D / diffItem2OnlySize - overlapThreshold;
          // Example: 4 unshared points out of a union of 10 is 40%. With overlapThreshold 30 the
          // excess is 10, so similarity is scaled by (100 - 5) / 100 = 0.95.
          if (minusOverlapThreshold > 0.0D) {
            double factor = (100.0D - minusOverlapThreshold * 0.5D) / 100.0D;
            similarity *= factor;
          }

          int placeholder = R.string.geek_sdk_log_205;
          SdkLogger.logFormattedResource(placeholder, new Object[]{similarity});
          LogBuffer.logResource(placeholder, new Object[]{similarity});
          boolean isMoving = similarity < similarityThreshold;
          SdkLogger.logFormattedResource(R.string.geek_sdk_log_809, new Object[]{isMoving});
          return isMoving;
        }
      }
    } catch (Throwable e) {
      SdkLogger.logFormattedResource(R.string.geek_sdk_log_810, new Object[]{Log.getStackTraceString(e)});

      return true;
    } finally {
      // Runs on every exit, including early returns and caught errors, so the next call starts
      // from empty vectors.
      clearVectors();
    }
  }

  /**
   * Returns the entries of list not found in _firstSamples, keeping list order and any duplicates.
   */
  private static List<ApInfo> removeCommonElements(
      List<ApInfo> _firstSamples, List<ApInfo> list) {
    List<ApInfo> diffItem2Only = new ArrayList<>();

    for (ApInfo item2 : list) {
      if (!containsSignal(_firstSamples, item2)) {
        diffItem2Only.add(item2);
      }
    }

    return diffItem2Only;
  }

  /**
   * Seeds both maps with each common ssid at 0, then fills in each scan's RSSI; an ssid seen
   * several times in one scan keeps the last value.
   */
  private void fillVectors(List<ApInfo> common) {
    for (ApInfo item : common) {
      String ssid = item.ssid;
      firstVector.put(ssid, 0);
      secondVector.put(ssid, 0);
    }

    fillCounts(firstSamples, firstVector);
    fillCounts(secondSamples, secondVector);
  }

  private static void fillCounts(List<ApInfo> common, Map<String, Integer> vector) {
    for (ApInfo signal : common) {
      String key = signal.ssid;
      if (vector.containsKey(key)) {
        vector.put(key, signal.rssi);
      }
    }
  }

  /**
   * Needs both bssid and ssid to be equal. A null bssid or ssid on item1 throws
   * NullPointerException, which detectMotion catches and treats as motion.
   */
  private static boolean containsSignal(List<ApInfo> _firstSamples, ApInfo item1) {
    for (ApInfo item2 : _firstSamples) {
      if (item1.bssid.equals(item2.bssid) && item1.ssid.equals(item2.ssid)) {
        return true;
      }
    }
    return false;
  }

  private void clearVectors() {
    firstVector.clear();
    secondVector.clear();
  }

  private static double magnitude(List<Integer> vector) {
    int sum = 0;
    for (Integer value : vector) {
      sum += value * value;
    }
    return Math.sqrt(sum);
  }

  /**
   * Pairs values by index up to the shorter list; fillVectors makes both lists the same length.
   */
  private static int dotProduct(List<Integer> vector1, List<Integer> vector2) {
    int minSize = Math.min(vector1.size(), vector2.size());
    int sum = 0;
    for (int index = 0; index < minSize; index++) {
      sum += vector1.get(index) * vector2.get(index);
    }
    return sum;
  }
}
