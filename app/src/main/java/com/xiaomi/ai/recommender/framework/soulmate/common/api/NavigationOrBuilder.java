/*
 * Read-only protobuf view of a navigation message: intent, action and a recommended key-value
 * selection as strings with UTF-8 byte forms, a duration, and an optional alternative value.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface NavigationOrBuilder extends
    MessageOrBuilder {

  String getIntent();
  ByteString
      getIntentBytes();

  String getAction();
  ByteString
      getActionBytes();

  String getRecommendSelectKey();
  ByteString
      getRecommendSelectKeyBytes();

  String getRecommendSelectValue();
  ByteString
      getRecommendSelectValueBytes();

  long getDuration();

  boolean hasAlternativeValue();
  AlternativeValue getAlternativeValue();
  AlternativeValueOrBuilder getAlternativeValueOrBuilder();
}
