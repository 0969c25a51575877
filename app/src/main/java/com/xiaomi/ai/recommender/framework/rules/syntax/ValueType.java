package com.xiaomi.ai.recommender.framework.rules.syntax;

import com.google.protobuf.Internal;

public enum ValueType
    implements Internal.EnumLite {
  /**
   * <pre>
   *整型
   * </pre>
   *
   * <code>INT = 0;</code>
   */
  INT(0),
  /**
   * <pre>
   *浮点型
   * </pre>
   *
   * <code>FLOAT = 1;</code>
   */
  FLOAT(1),
  /**
   * <pre>
   *字符串
   * </pre>
   *
   * <code>STRING = 2;</code>
   */
  STRING(2),
  /**
   * <pre>
   *布尔
   * </pre>
   *
   * <code>BOOLEAN = 3;</code>
   */
  BOOLEAN(3),
  /**
   * <pre>
   * 空变量
   * </pre>
   *
   * <code>NULL_TYPE = 4;</code>
   */
  NULL_TYPE(4),
  /**
   * <pre>
   *泛型
   * </pre>
   *
   * <code>NUMBER = 5;</code>
   */
  NUMBER(5),
  /**
   * <code>ANY_TYPE = 6;</code>
   */
  ANY_TYPE(6),
  /**
   * UNRECOGNIZED carries -1 and forNumber never returns it. It stands for a wire number outside
   * 0..6, and getNumber refuses it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   *整型
   * </pre>
   *
   * <code>INT = 0;</code>
   */
  public static final int INT_VALUE = 0;
  /**
   * <pre>
   *浮点型
   * </pre>
   *
   * <code>FLOAT = 1;</code>
   */
  public static final int FLOAT_VALUE = 1;
  /**
   * <pre>
   *字符串
   * </pre>
   *
   * <code>STRING = 2;</code>
   */
  public static final int STRING_VALUE = 2;
  /**
   * <pre>
   *布尔
   * </pre>
   *
   * <code>BOOLEAN = 3;</code>
   */
  public static final int BOOLEAN_VALUE = 3;
  /**
   * <pre>
   * 空变量
   * </pre>
   *
   * <code>NULL_TYPE = 4;</code>
   */
  public static final int NULL_TYPE_VALUE = 4;
  /**
   * <pre>
   *泛型
   * </pre>
   *
   * <code>NUMBER = 5;</code>
   */
  public static final int NUMBER_VALUE = 5;
  /**
   * <code>ANY_TYPE = 6;</code>
   */
  public static final int ANY_TYPE_VALUE = 6;


  public final int getNumber() {
    // UNRECOGNIZED has no wire number, so this throws rather than handing back its -1.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static ValueType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Any number outside 0..6 yields null, not UNRECOGNIZED, so callers must null-check. For
   * example, forNumber(7) and forNumber(-1) both return null.
   */
  public static ValueType forNumber(int value) {
    switch (value) {
      case 0: return INT;
      case 1: return FLOAT;
      case 2: return STRING;
      case 3: return BOOLEAN;
      case 4: return NULL_TYPE;
      case 5: return NUMBER;
      case 6: return ANY_TYPE;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<ValueType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      ValueType> internalValueMap =
        new Internal.EnumLiteMap<ValueType>() {
          public ValueType findValueByNumber(int number) {
            return ValueType.forNumber(number);
          }
        };

  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    // This looks up the descriptor values by ordinal, so the constants must stay declared in the
    // same order as the values in the descriptor.
    return getDescriptor().getValues().get(ordinal());
  }
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    // This is the first enum type in the SyntaxProto file. Reordering enums there changes what
    // this returns.
    return com.xiaomi.ai.recommender.framework.rules.syntax.SyntaxProto.getFileDescriptor().getEnumTypes().get(0);
  }

  /**
   * The array is cached once because values() returns a fresh copy on every call.
   */
  private static final ValueType[] VALUES = values();

  public static ValueType valueOf(
      com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
    if (desc.getType() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "EnumValueDescriptor is not for this type.");
    }
    // An index of -1 must be handled before the array lookup, which would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if (desc.getIndex() == -1) {
      return UNRECOGNIZED;
    }
    return VALUES[desc.getIndex()];
  }

  private final int value;

  private ValueType(int value) {
    this.value = value;
  }
}
