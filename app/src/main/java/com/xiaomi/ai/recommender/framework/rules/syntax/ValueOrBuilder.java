/*
 * Read access shared by Value and its builder: one value that is a reference, integer, float,
 * string, boolean or null flag, with getValueCase telling which is set.
 */
package com.xiaomi.ai.recommender.framework.rules.syntax;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface ValueOrBuilder extends
    MessageOrBuilder {

  String getReference();
  ByteString
      getReferenceBytes();

  long getIntValue();

  double getFloatValue();

  String getStringValue();
  ByteString
      getStringValueBytes();

  boolean getBooleanValue();

  boolean getNullValue();

  public Value.ValueCase getValueCase();
}
