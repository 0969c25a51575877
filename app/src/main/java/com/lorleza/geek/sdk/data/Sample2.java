/*
 * Pairs a weight with an array of integer values.
 */
package com.lorleza.geek.sdk.data;

public final class Sample2 {
  public double weight;
  public int[] values;
}
