/*
 * Wraps one CosineMotionDetector and adds an optional cell-list check. checkMotion is synchronized
 * because each call reconfigures the shared detector before running it.
 */
package com.lorleza.geek.sdk.data;

import com.lorleza.geek.sdk.R;
import com.lorleza.geek.sdk.util.CellListComparator;
import com.lorleza.geek.sdk.util.LogBuffer;

import java.util.List;

public final class MotionChecker {
  public double threshold;
  private CosineMotionDetector detector;
  private double overlapRatio;

  public MotionChecker(double overlapRatio) {
    // Default similarity threshold; it is public, so callers can change it between checks.
    this.threshold = 0.8D;
    this.overlapRatio = overlapRatio;
    this.detector = new CosineMotionDetector();
  }

  public final synchronized boolean checkMotion(List<ApInfo> samples, List<CellInfo2> cells,
                                                List<ApInfo> reference, List<CellInfo2> refCells, boolean checkCellChange) {
    CosineMotionDetector configuredDetector = this.detector;
    double similarityThreshold = this.threshold;
    // reference becomes the detector's first list and samples its second.
    configuredDetector.configure(similarityThreshold, this.overlapRatio, reference, samples);
    boolean isMoving = detector.detectMotion();
    if (!checkCellChange) {
      return isMoving;
    } else if (!isMoving && CellListComparator.isSameCellList(cells, refCells)) {
      LogBuffer.logResource(R.string.geek_sdk_log_975, new Object[0]);
      return false;
    } else {
      return true;
    }
  }
}
