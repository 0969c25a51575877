package com.xiaomi.ai.api.core.nlp;

import annotation.DefaultEnumValue;

public class Externals {

  public enum PPRejectionType {
    /**
     * Ids run 0 to 3 in declaration order, and UNKNOWN carries the default marker.
     */
    @DefaultEnumValue UNKNOWN(0), Accept(1), Reject(2), Unclear(3);

    private int id;

    PPRejectionType(int id) {
      this.id=id;
    }

    public int getId(){
      return id;
    }
  }

}
