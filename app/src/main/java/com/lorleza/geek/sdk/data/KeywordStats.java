/*
 * Pairs a numeric score with a list of keywords.
 */
package com.lorleza.geek.sdk.data;

import java.util.List;

public final class KeywordStats {
  public double score;
  public List<String> keywords;
}
