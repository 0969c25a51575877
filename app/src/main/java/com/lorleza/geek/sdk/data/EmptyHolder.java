/*
 * Class with no state or behavior beyond an explicit no-argument constructor.
 */
package com.lorleza.geek.sdk.data;

public class EmptyHolder {
  public EmptyHolder() {
  }
}
