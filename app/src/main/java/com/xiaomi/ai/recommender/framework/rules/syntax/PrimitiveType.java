/*
 * Primitive type tags for the syntax tree, with fixed numbers 0 to 6 plus UNRECOGNIZED at -1. The
 * enum converts between those numbers, the Java constants and protobuf EnumValueDescriptors. Its
 * descriptor is the first enum type in MatchLangAST's file descriptor. forNumber is the single
 * number-to-constant switch, used by valueOf(int) and by the internal value map, while
 * descriptor-based lookups go by position.
 */
package com.xiaomi.ai.recommender.framework.rules.syntax;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;

/**
 * 原子类型定义
 */
public enum PrimitiveType implements Internal.EnumLite {

  INT(0),
  FLOAT(1),
  STRING(2),
  BOOLEAN(3),
  NULL_TYPE(4),
  NUMBER(5),
  ANY_TYPE(6),
  /**
   * UNRECOGNIZED has no number of its own; getNumber throws for it, and forNumber never returns
   * it.
   */
  UNRECOGNIZED(-1);

  /**
   * Plain int copies of the constructor numbers, usable as case labels in a switch.
   */
  public static final int INT_VALUE = 0;
  public static final int FLOAT_VALUE = 1;
  public static final int STRING_VALUE = 2;
  public static final int BOOLEAN_VALUE = 3;
  public static final int NULL_TYPE_VALUE = 4;
  public static final int NUMBER_VALUE = 5;
  public static final int ANY_TYPE_VALUE = 6;
  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static PrimitiveType valueOf(int value) {
    return forNumber(value);
  }
  private static final Internal.EnumLiteMap<PrimitiveType>
          internalValueMap =
          new Internal.EnumLiteMap<PrimitiveType>() {
            public PrimitiveType findValueByNumber(int number) {
              return PrimitiveType.forNumber(number);
            }
          };
  /**
   * Cached once because values() returns a new array on every call; valueOf(EnumValueDescriptor)
   * indexes it by descriptor position.
   */
  private static final PrimitiveType[] VALUES = values();
  private final int value;

  private PrimitiveType(int value) {
    this.value = value;
  }

  /**
   * Any number outside 0 to 6 yields null rather than UNRECOGNIZED: forNumber(7) and forNumber(-1)
   * both return null, so callers must check for it.
   */
  public static PrimitiveType forNumber(int value) {
    switch (value) {
      case 0:
        return INT;
      case 1:
        return FLOAT;
      case 2:
        return STRING;
      case 3:
        return BOOLEAN;
      case 4:
        return NULL_TYPE;
      case 5:
        return NUMBER;
      case 6:
        return ANY_TYPE;
      default:
        return null;
    }
  }

  public static Internal.EnumLiteMap<PrimitiveType>
  internalGetValueMap() {
    return internalValueMap;
  }

  public static final Descriptors.EnumDescriptor
  getDescriptor() {
    return MatchLangAST.getDescriptor().getEnumTypes().get(0);
  }

  public static PrimitiveType valueOf(
          Descriptors.EnumValueDescriptor desc) {
    // Rejects descriptors taken from another enum type, since their positions would map to the
    // wrong constants here.
    if (desc.getType() != getDescriptor()) {
      throw new IllegalArgumentException(
              "EnumValueDescriptor is not for this type.");
    }
    // A descriptor index of -1 maps to UNRECOGNIZED; any other index picks from VALUES, so the
    // declaration order of the constants has to match the descriptor's value order.
    if (desc.getIndex() == -1) {
      return UNRECOGNIZED;
    }
    return VALUES[desc.getIndex()];
  }

  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  public final Descriptors.EnumValueDescriptor
  getValueDescriptor() {
    // Looks up the value descriptor by ordinal, which depends on the same declaration order as
    // VALUES.
    return getDescriptor().getValues().get(ordinal());
  }

  public final Descriptors.EnumDescriptor
  getDescriptorForType() {
    return getDescriptor();
  }

}
