/*
 * Scans a string for balanced {...} groups, skipping braces inside double-quoted text, and returns
 * the span the groups cover. The scan position survives between calls, so each findObjectSpan call
 * resumes after the last group it returned.
 */
package com.lorleza.geek.sdk.data;

import java.util.ArrayList;
import java.util.List;

public final class BraceParser {
  public int start;

  public String text;
  public int end;
  private int position;
  private List<Integer> openBraces = new ArrayList();
  private List<Integer> closeBraces = new ArrayList();
  private char currentChar;
  private char previousChar;

  /**
   * A null text becomes empty, which makes end -1, so the scan loop does not run and
   * findObjectSpan returns null.
   */
  public BraceParser(String text) {
    this.text = text == null ? "" : text;
    start = 0;
    end = this.text.length() - 1;
    position = start;
  }

  /**
   * end is inclusive; a negative start, or an end at or past the text length, throws
   * RuntimeException.
   */
  public BraceParser(String text, int start, int end) {
    this.text = text == null ? "" : text;
    if (start >= 0 && end < this.text.length()) {
      this.start = start;
      this.end = end;
      position = start;
     } else {
      throw new RuntimeException("Index out of bounds");
    }
  }

  // returns the span of the first startCount balanced {...} objects, ignoring braces inside quoted strings
  public final int[] findObjectSpan(int startCount) {
    openBraces.clear();
    closeBraces.clear();
    Boolean bol = null;
    int closeCount = 0;

    for (int i = position; i <= end; i++) {
      position = i;

      currentChar = text.charAt(i);
      // A quote preceded by an unescaped backslash does not toggle the in-string state.
      if (currentChar == '"' && previousChar != '\\') {
        bol = bol == null || !bol;
      }
      if (bol == null || !bol) {
        if (currentChar == '{') {
          openBraces.add(i);
        } else if (currentChar == '}') {
          closeBraces.add(i);
          if (openBraces.size() == closeBraces.size()) {
            position++;
            closeCount++;
            // The scan also stops once position reaches end. Example: "{a}{b}" with startCount 2
            // closes the second group at index 5 and returns {0, 6}.
            if (closeCount == startCount || position >= end) {
              return new int[]{openBraces.get(0), closeBraces.get(closeBraces.size() - 1) + 1};
            }
          }
        }
      }

      // Two backslashes in a row clear previousChar, so a quote that follows an escaped backslash
      // still toggles the string state.
      previousChar = (currentChar == '\\' && previousChar == '\\') ? '\0' : currentChar;
    }

    return null;
  }
}
