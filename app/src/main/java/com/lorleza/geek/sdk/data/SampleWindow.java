/*
 * Mutable holder for a window of access point samples, with history, timestamps, cell readings,
 * sizes and state flags; all fields are public.
 */
package com.lorleza.geek.sdk.data;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class SampleWindow {
  public LinkedList<ApInfo> window;
  public List<List<ApInfo>> history;
  public List<Long> timestamps;
  public ApInfo latest;
  public List<CellInfo2> cellInfos;
  public int maxSize;
  public int minCount;
  public int maxCount;
  public int index;
  public int size;
  public long lastUpdate;
  public long startTime;
  public long endTime;
  public int count;
  public boolean ready;
  public boolean full;
  public boolean locked;

  {
    this.window = new LinkedList<>();
    this.history = new ArrayList<>();
    this.timestamps = new ArrayList<>();
  }

  public SampleWindow() {
  }
}
