/*
 * Read access shared by ExternRefStmt and its builder: a reference string, as text or bytes, plus
 * an optional DataType.
 */
package com.xiaomi.ai.recommender.framework.rules.syntax;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface ExternRefStmtOrBuilder extends
    MessageOrBuilder {

  String getReference();

  ByteString
      getReferenceBytes();

  boolean hasDataType();
  DataType getDataType();
  DataTypeOrBuilder getDataTypeOrBuilder();
}
