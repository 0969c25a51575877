/*
 * A name paired with a string value.
 */
package com.lorleza.geek.sdk.data;

public final class NameValue {
  public String value;
  public String name;
}
