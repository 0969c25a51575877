/*
 * Carries one cell reading: its code and type, a poi id and location, timing, and radio signal
 * measures. Equality and hashing use code alone, so readings of the same cell with different
 * signal values compare equal. toString prints every field for logging.
 */
package com.lorleza.geek.sdk.data;

public final class CellInfo2 {
  public String code;
  public String type;
  public String poiId;
  public String location;

  public long recordTime;
  public long startTime;
  public long endTime;

  public int rsrp;
  public int rsrq;
  public int rssi;
  public int rssnr;
  public int cqi;
  public int earfcn;
  public int bandwidth;
  public int nrarfcn;

  public int ssRsrp;
  public int csiRsrp;
  public int csiRsrq;
  public int ssRsrq;
  public int csiSinr;
  public int ssSinr;
  public int pci;

  public int dbm;
  public boolean inCache;

  public CellInfo2() {
  }

  /**
   * Sets only type and code; every numeric field stays zero and every other string null until
   * assigned.
   */
  public CellInfo2(String type, String code) {
    this.code = code;
    this.type = type;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (CellInfo2.class != o.getClass()) {
      return false;
    }
    // A null code equals only another null code.
    CellInfo2 cellInfo2 = (CellInfo2) o;
    if (code != null) {
      if (!code.equals(cellInfo2.code)) {
        return false;
      }
    } else if (cellInfo2.code != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // A null code hashes to 0, which agrees with equals treating two null codes as equal.
    return code != null ? code.hashCode() : 0;
  }

  @Override
  public final String toString() {
    // The text starts with Cell{ and lists the fields in a fixed order that differs from their
    // declaration order.
    return "Cell{"
        + "code=\'"
        + code
        + '\''
        + ", type=\'"
        + type
        + '\''
        + ", poiId=\'"
        + poiId
        + '\''
        + ", dbm="
        + dbm
        + ", location=\'"
        + location
        + '\''
        + ", recordTime="
        + recordTime
        + ", startTime="
        + startTime
        + ", endTime="
        + endTime
        + ", inCache="
        + inCache
        + ", nrarfcn="
        + nrarfcn
        + ", csiRsrp="
        + csiRsrp
        + ", csiRsrq="
        + csiRsrq
        + ", csiSinr="
        + csiSinr
        + ", ssRsrp="
        + ssRsrp
        + ", ssRsrq="
        + ssRsrq
        + ", ssSinr="
        + ssSinr
        + ", pci="
        + pci
        + ", bandwidth="
        + bandwidth
        + ", earfcn="
        + earfcn
        + ", rssnr="
        + rssnr
        + ", rsrq="
        + rsrq
        + ", rsrp="
        + rsrp
        + ", cqi="
        + cqi
        + ", rssi="
        + rssi
        + '}';
  }
}
