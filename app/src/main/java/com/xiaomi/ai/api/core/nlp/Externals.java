/*
 * Holds an enum of rejection outcomes with integer ids; Jackson maps unrecognized names to
 * UNKNOWN.
 */
package com.xiaomi.ai.api.core.nlp;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public class Externals {

  public enum PPRejectionType {
    @JsonEnumDefaultValue UNKNOWN(0), Accept(1), Reject(2), Unclear(3);

    private int id;

    PPRejectionType(int id) {
      this.id=id;
    }

    public int getId(){
      return id;
    }
  }

}
