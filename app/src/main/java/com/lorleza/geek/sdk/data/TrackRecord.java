/*
 * One track with start and end times, an id, a type and its access point signals. The constructor
 * always sets elapsedTime to 0.
 */
package com.lorleza.geek.sdk.data;

import java.util.List;

public final class TrackRecord {
  public long startTime;
  public String id;
  public int type;
  public List<ApInfo> signals;
  public long elapsedTime;
  public long endTime;

  public TrackRecord(long startTime, String id, int type, List<ApInfo> signals, long endTime) {
    this.startTime = startTime;
    this.id = id;
    this.type = type;
    this.signals = signals;
    this.elapsedTime = 0L;
    this.endTime = endTime;
  }
}
