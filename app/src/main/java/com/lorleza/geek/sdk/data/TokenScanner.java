/*
 * Holds scan state over a text: its length, open and close index lists, the current char and a
 * position. A null text becomes empty, and position starts at 1.
 */
package com.lorleza.geek.sdk.data;

import java.util.ArrayList;
import java.util.List;

public final class TokenScanner {
  public String text;
  public int length;
  public List<Integer> openIndices;
  public List<Integer> closeIndices;
  public int position;
  public char current;

  public TokenScanner(String text) {
    this.position = 1;
    this.openIndices = new ArrayList();
    this.closeIndices = new ArrayList();
    this.text = text == null ? "" : text;
    this.length = this.text.length();
  }
}
