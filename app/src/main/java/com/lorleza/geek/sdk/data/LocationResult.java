/*
 * Response holder with a code, source and message, plus a nested Detail that carries a name,
 * description, level and track records.
 */
package com.lorleza.geek.sdk.data;

import java.util.List;

public final class LocationResult {

  public Detail detail;
  public String code;
  public String source;
  public String message;

  public static final class Detail {
    public List<TrackRecord> tracks;
    public String name;
    public String description;
    public int level;
  }

}
