/*
 * Defines an immutable message for one expression node. Its body is one of three alternatives (a
 * literal, a composition or a reference), alongside an optional data type, an optional evaluated
 * literal and two boolean flags. Incoming bytes reach the private stream constructor through the
 * static PARSER, which reads tagged fields until the input ends. The nested Builder holds editable
 * copies of the same fields and buildPartial writes them straight into a new instance. The three
 * body alternatives share one Object slot guarded by an integer case marker, so storing one
 * discards whichever was there before; serialized size and hash code are cached after their first
 * computation.
 */
package com.xiaomi.ai.recommender.framework.rules.semantic;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.xiaomi.ai.recommender.framework.rules.syntax.DataType;
import com.xiaomi.ai.recommender.framework.rules.syntax.DataTypeOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code match_lang_semantic.Expr}
 */
public  final class Expr extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:match_lang_semantic.Expr)
    ExprOrBuilder {
private static final long serialVersionUID = 0L;
  // Use Expr.newBuilder() to construct.
  private Expr(GeneratedMessageV3.Builder<?> builder) {
    // Used only by the Builder; every field stays at its Java default until Builder.buildPartial
    // assigns the fields directly on the new object.
    super(builder);
  }
  private Expr() {
    // Both flags start false, matching the value an absent bool field has; DEFAULT_INSTANCE and
    // the stream constructor (through this()) both start from this state.
    resolved_ = false;
    evaluated_ = false;
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    // Holds fields whose tags this class does not recognise; writeTo and getSerializedSize include
    // them, so they survive a read-then-write round trip.
    return this.unknownFields;
  }
  /**
   * Reads one message from the stream field by field; each case below fills one member, and
   * anything unrecognised is collected into the unknown-field set.
   */
  private Expr(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // The registry must be non-null even though no extensions are read here, and the check runs
    // before any input is consumed.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag packs the field number and wire type as (number << 3) | type. For example, 10 =
        // 1<<3|2 (field 1, length-delimited), 82 = 10<<3|2, 88 = 11<<3|0 (varint), 162 = 20<<3|2
        // and 168 = 21<<3|0.
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at end of input, which ends the loop normally.
          case 0:
            done = true;
            break;
          default: {
            // Unrecognised tags are stored in unknownFields; a false return means the tag closes
            // the enclosing group, so reading stops there.
            if (!parseUnknownFieldProto3(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 10: {
            Literal.Builder subBuilder = null;
            // When the same body member appears twice in the input, the earlier value is merged
            // with the new one. If a different member was active, bodyCase_ differs and the
            // earlier value is simply overwritten.
            if (bodyCase_ == 1) {
              subBuilder = ((Literal) body_).toBuilder();
            }
            body_ =
                input.readMessage(Literal.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom((Literal) body_);
              body_ = subBuilder.buildPartial();
            }
            // The case marker is set only after the read succeeds, so a later tag for another
            // member switches the body over to that member.
            bodyCase_ = 1;
            break;
          }
          case 18: {
            ExprBody.Builder subBuilder = null;
            if (bodyCase_ == 2) {
              subBuilder = ((ExprBody) body_).toBuilder();
            }
            body_ =
                input.readMessage(ExprBody.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom((ExprBody) body_);
              body_ = subBuilder.buildPartial();
            }
            bodyCase_ = 2;
            break;
          }
          case 26: {
            Reference.Builder subBuilder = null;
            if (bodyCase_ == 3) {
              subBuilder = ((Reference) body_).toBuilder();
            }
            body_ =
                input.readMessage(Reference.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom((Reference) body_);
              body_ = subBuilder.buildPartial();
            }
            bodyCase_ = 3;
            break;
          }
          case 82: {
            DataType.Builder subBuilder = null;
            // A repeated occurrence of field 10 is merged into the data type already read rather
            // than replacing it; the same applies to field 20 below.
            if (dataType_ != null) {
              subBuilder = dataType_.toBuilder();
            }
            dataType_ = input.readMessage(DataType.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(dataType_);
              dataType_ = subBuilder.buildPartial();
            }

            break;
          }
          case 88: {

            // Scalar fields keep the last value seen when the tag repeats.
            resolved_ = input.readBool();
            break;
          }
          case 162: {
            Literal.Builder subBuilder = null;
            if (evaluatedValue_ != null) {
              subBuilder = evaluatedValue_.toBuilder();
            }
            evaluatedValue_ = input.readMessage(Literal.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(evaluatedValue_);
              evaluatedValue_ = subBuilder.buildPartial();
            }

            break;
          }
          case 168: {

            evaluated_ = input.readBool();
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partially filled message is attached to the exception so that Builder.mergeFrom can
      // still merge whatever was read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Plain I/O failures are rewrapped as protocol exceptions that carry the same unfinished
      // message.
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(this);
    } finally {
      // Runs on both success and failure, so even an unfinished message has a usable unknown-field
      // set and frozen extensions.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    // The descriptor lives in MatchLangSemantic; hashCode mixes it in, and reflection-based access
    // uses it.
    return MatchLangSemantic.internal_static_match_lang_semantic_Expr_descriptor;
  }

  @Override
  protected GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The accessor table is initialised lazily on first use and drives reflective get/set through
    // the inherited field methods.
    return MatchLangSemantic.internal_static_match_lang_semantic_Expr_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            Expr.class, Builder.class);
  }
  /**
   * bodyCase_ is 0 when no body is set and otherwise equals the field number of the active member
   * (1, 2 or 3). body_ then holds a Literal, ExprBody or Reference respectively, so every cast of
   * body_ below is guarded by a check of bodyCase_.
   */
  private int bodyCase_ = 0;
  private Object body_;
  /**
   * Enum view of bodyCase_; each constant's number equals the field number of the member it names,
   * and 0 means unset.
   */
  public enum BodyCase
      implements Internal.EnumLite {
    LITERAL(1),
    COMPOSITION(2),
    REFERENCE(3),
    BODY_NOT_SET(0);
    private final int value;
    private BodyCase(int value) {
      this.value = value;
    }

    public static BodyCase forNumber(int value) {
      switch (value) {
        case 1: return LITERAL;
        case 2: return COMPOSITION;
        case 3: return REFERENCE;
        case 0: return BODY_NOT_SET;
        // Any number outside 0–3 maps to null rather than throwing.
        default: return null;
      }
    }
    @Override
    public int getNumber() {
      return this.value;
    }
  };

  @Override
  public BodyCase
  getBodyCase() {
    // Converts the stored integer to the enum, so callers can switch over the active member.
    return BodyCase.forNumber(
        bodyCase_);
  }

  public static final int LITERAL_FIELD_NUMBER = 1;
  /**
   * <pre>
   * 字面量
   * </pre>
   *
   * <code>.match_lang_semantic.Literal literal = 1;</code>
   * @return Whether the literal field is set.
   */
  @Override
  public boolean hasLiteral() {
    // Presence is decided only by the case marker; a literal that equals the default instance
    // still counts as set.
    return bodyCase_ == 1;
  }
  /**
   * <pre>
   * 字面量
   * </pre>
   *
   * <code>.match_lang_semantic.Literal literal = 1;</code>
   * @return The literal.
   */
  @Override
  public Literal getLiteral() {
    if (bodyCase_ == 1) {
      return (Literal) body_;
    }
    // When another member (or none) is active, the default Literal is returned rather than null;
    // only hasLiteral tells these cases apart.
    return Literal.getDefaultInstance();
  }
  /**
   * <pre>
   * 字面量
   * </pre>
   *
   * <code>.match_lang_semantic.Literal literal = 1;</code>
   */
  @Override
  public LiteralOrBuilder getLiteralOrBuilder() {
    if (bodyCase_ == 1) {
       // An immutable message serves as its own read-only view, so the same object is returned as
       // in getLiteral.
       return (Literal) body_;
    }
    return Literal.getDefaultInstance();
  }

  public static final int COMPOSITION_FIELD_NUMBER = 2;
  /**
   * <pre>
   * 表达式组合
   * </pre>
   *
   * <code>.match_lang_semantic.ExprBody composition = 2;</code>
   * @return Whether the composition field is set.
   */
  @Override
  public boolean hasComposition() {
    // Same rule as hasLiteral, for case 2.
    return bodyCase_ == 2;
  }
  /**
   * <pre>
   * 表达式组合
   * </pre>
   *
   * <code>.match_lang_semantic.ExprBody composition = 2;</code>
   * @return The composition.
   */
  @Override
  public ExprBody getComposition() {
    if (bodyCase_ == 2) {
      return (ExprBody) body_;
    }
    // Returns the default ExprBody when the body is a literal, a reference or unset.
    return ExprBody.getDefaultInstance();
  }
  /**
   * <pre>
   * 表达式组合
   * </pre>
   *
   * <code>.match_lang_semantic.ExprBody composition = 2;</code>
   */
  @Override
  public ExprBodyOrBuilder getCompositionOrBuilder() {
    if (bodyCase_ == 2) {
       return (ExprBody) body_;
    }
    return ExprBody.getDefaultInstance();
  }

  public static final int REFERENCE_FIELD_NUMBER = 3;
  /**
   * <pre>
   * 引用
   * </pre>
   *
   * <code>.match_lang_semantic.Reference reference = 3;</code>
   * @return Whether the reference field is set.
   */
  @Override
  public boolean hasReference() {
    // Same rule as hasLiteral, for case 3.
    return bodyCase_ == 3;
  }
  /**
   * <pre>
   * 引用
   * </pre>
   *
   * <code>.match_lang_semantic.Reference reference = 3;</code>
   * @return The reference.
   */
  @Override
  public Reference getReference() {
    if (bodyCase_ == 3) {
      return (Reference) body_;
    }
    return Reference.getDefaultInstance();
  }
  /**
   * <pre>
   * 引用
   * </pre>
   *
   * <code>.match_lang_semantic.Reference reference = 3;</code>
   */
  @Override
  public ReferenceOrBuilder getReferenceOrBuilder() {
    if (bodyCase_ == 3) {
       return (Reference) body_;
    }
    return Reference.getDefaultInstance();
  }

  public static final int DATA_TYPE_FIELD_NUMBER = 10;
  /**
   * A null value means field 10 is absent; a non-null value, even one equal to the default, counts
   * as present and is serialized.
   */
  private DataType dataType_;
  /**
   * <pre>
   * 数据类型
   * </pre>
   *
   * @return Whether the dataType field is set.
   */
  @Override
  public boolean hasDataType() {
    return dataType_ != null;
  }
  /**
   * <pre>
   * 数据类型
   * </pre>
   *
   * @return The dataType.
   */
  @Override
  public DataType getDataType() {
    // Never returns null: an absent data type reads as the default instance, so use hasDataType to
    // detect absence.
    return dataType_ == null ? DataType.getDefaultInstance() : dataType_;
  }
  /**
   * <pre>
   * 数据类型
   * </pre>
   */
  @Override
  public DataTypeOrBuilder getDataTypeOrBuilder() {
    return getDataType();
  }

  public static final int RESOLVED_FIELD_NUMBER = 11;
  /**
   * A plain bool without presence tracking: false and "never set" look the same, and false is
   * never written out.
   */
  private boolean resolved_;
  /**
   * <pre>
   * 类型是否被解析过
   * </pre>
   *
   * <code>bool resolved = 11;</code>
   * @return The resolved.
   */
  @Override
  public boolean getResolved() {
    return resolved_;
  }

  public static final int EVALUATED_VALUE_FIELD_NUMBER = 20;
  /**
   * Null means absent, as with dataType_; a present value is written as field 20.
   */
  private Literal evaluatedValue_;
  /**
   * <code>.match_lang_semantic.Literal evaluated_value = 20;</code>
   * @return Whether the evaluatedValue field is set.
   */
  @Override
  public boolean hasEvaluatedValue() {
    return evaluatedValue_ != null;
  }
  /**
   * <code>.match_lang_semantic.Literal evaluated_value = 20;</code>
   * @return The evaluatedValue.
   */
  @Override
  public Literal getEvaluatedValue() {
    // Like getDataType, an absent value reads as the default Literal.
    return evaluatedValue_ == null ? Literal.getDefaultInstance() : evaluatedValue_;
  }
  /**
   * <code>.match_lang_semantic.Literal evaluated_value = 20;</code>
   */
  @Override
  public LiteralOrBuilder getEvaluatedValueOrBuilder() {
    return getEvaluatedValue();
  }

  public static final int EVALUATED_FIELD_NUMBER = 21;
  private boolean evaluated_;
  /**
   * <pre>
   * evaluated_value是否被尝试求值过
   * </pre>
   *
   * <code>bool evaluated = 21;</code>
   * @return The evaluated.
   */
  @Override
  public boolean getEvaluated() {
    return evaluated_;
  }

  /**
   * -1 means not yet computed, 1 means initialized and 0 means not initialized.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No field here is required, so the first call always records 1 and returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields are written in ascending field-number order. At most one of the three body branches
    // can run, because bodyCase_ holds a single value.
    if (bodyCase_ == 1) {
      output.writeMessage(1, (Literal) body_);
    }
    if (bodyCase_ == 2) {
      output.writeMessage(2, (ExprBody) body_);
    }
    if (bodyCase_ == 3) {
      output.writeMessage(3, (Reference) body_);
    }
    if (dataType_ != null) {
      output.writeMessage(10, getDataType());
    }
    // A false flag is omitted entirely, matching the absence rule for plain bools; a reader sees
    // the same false either way.
    if (resolved_ != false) {
      output.writeBool(11, resolved_);
    }
    if (evaluatedValue_ != null) {
      output.writeMessage(20, getEvaluatedValue());
    }
    if (evaluated_ != false) {
      output.writeBool(21, evaluated_);
    }
    // Unknown fields are appended after the known ones, which keeps them on re-serialization.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means not yet computed; the cached value remains valid because no field changes after
    // construction.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (bodyCase_ == 1) {
      // Each message field costs its tag, a varint length and the body bytes. As a worked case, a
      // true resolved flag costs 2 bytes (tag 88 fits in one byte, plus one value byte), while a
      // true evaluated flag costs 3 bytes, because tag 168 exceeds 127 and needs a two-byte
      // varint.
      size += CodedOutputStream
        .computeMessageSize(1, (Literal) body_);
    }
    if (bodyCase_ == 2) {
      size += CodedOutputStream
        .computeMessageSize(2, (ExprBody) body_);
    }
    if (bodyCase_ == 3) {
      size += CodedOutputStream
        .computeMessageSize(3, (Reference) body_);
    }
    if (dataType_ != null) {
      size += CodedOutputStream.computeMessageSize(10, getDataType());
    }
    if (resolved_ != false) {
      size += CodedOutputStream
        .computeBoolSize(11, resolved_);
    }
    if (evaluatedValue_ != null) {
      size += CodedOutputStream.computeMessageSize(20, getEvaluatedValue());
    }
    if (evaluated_ != false) {
      size += CodedOutputStream
        .computeBoolSize(21, evaluated_);
    }
    // Unknown fields count toward the size because writeTo emits them.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // Compares presence before values for message fields and compares the flags directly, so an
    // absent data type never equals a present default one.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof Expr)) {
      // A non-Expr argument is handed to the inherited comparison instead of returning false
      // outright.
      return super.equals(obj);
    }
    Expr other = (Expr) obj;

    if (hasDataType() != other.hasDataType()) return false;
    if (hasDataType()) {
      if (!getDataType()
          .equals(other.getDataType())) return false;
    }
    if (getResolved()
        != other.getResolved()) return false;
    if (hasEvaluatedValue() != other.hasEvaluatedValue()) return false;
    if (hasEvaluatedValue()) {
      if (!getEvaluatedValue().equals(other.getEvaluatedValue())) return false;
    }
    if (getEvaluated()
            != other.getEvaluated()) return false;
    // The active member must match before the switch compares contents, so the switch only ever
    // compares two bodies of the same kind.
    if (!getBodyCase().equals(other.getBodyCase())) return false;
    switch (bodyCase_) {
      case 1:
        if (!getLiteral()
            .equals(other.getLiteral())) return false;
        break;
      case 2:
        if (!getComposition()
            .equals(other.getComposition())) return false;
        break;
      case 3:
        if (!getReference()
            .equals(other.getReference())) return false;
        break;
      case 0:
      default:
    }
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A cached 0 is treated as "not computed", so a hash that actually evaluates to 0 is
    // recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // The hash starts from the descriptor, then each present message field adds 37*hash + field
    // number and 53*hash + value hash. The two flags are mixed in even when false, and unknown
    // fields are added last with factor 29.
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasDataType()) {
      hash = (37 * hash) + DATA_TYPE_FIELD_NUMBER;
      hash = (53 * hash) + getDataType().hashCode();
    }
    hash = (37 * hash) + RESOLVED_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getResolved());
    if (hasEvaluatedValue()) {
      hash = (37 * hash) + EVALUATED_VALUE_FIELD_NUMBER;
      hash = (53 * hash) + getEvaluatedValue().hashCode();
    }
    hash = (37 * hash) + EVALUATED_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
            getEvaluated());
    switch (bodyCase_) {
      case 1:
        hash = (37 * hash) + LITERAL_FIELD_NUMBER;
        hash = (53 * hash) + getLiteral().hashCode();
        break;
      case 2:
        hash = (37 * hash) + COMPOSITION_FIELD_NUMBER;
        hash = (53 * hash) + getComposition().hashCode();
        break;
      case 3:
        hash = (37 * hash) + REFERENCE_FIELD_NUMBER;
        hash = (53 * hash) + getReference().hashCode();
        break;
      case 0:
      default:
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static Expr parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Every parseFrom overload delegates to PARSER. The byte-based forms report bad input as
    // InvalidProtocolBufferException, and the stream forms may also throw plain IOException.
    return PARSER.parseFrom(data);
  }
  public static Expr parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Expr parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Expr parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Expr parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Expr parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Expr parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static Expr parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static Expr parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix before the message, so several messages can be read one after
    // another from the same stream.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static Expr parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static Expr parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static Expr parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starting from DEFAULT_INSTANCE gives a fresh, empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Expr prototype) {
    // Copies the set fields of the prototype into a fresh Builder through the typed mergeFrom.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // For the default instance there is nothing to copy, so the merge is skipped.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      GeneratedMessageV3.BuilderParent parent) {
    // A builder with a parent reports its changes upward through onChanged, which lets it be
    // edited in place as part of an enclosing builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code match_lang_semantic.Expr}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:match_lang_semantic.Expr)
      ExprOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return MatchLangSemantic.internal_static_match_lang_semantic_Expr_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return MatchLangSemantic.internal_static_match_lang_semantic_Expr_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Expr.class, Builder.class);
    }

    // Construct using com.xiaomi.ai.recommender.framework.rules.semantic.Expr.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    @Override
    public Builder clear() {
      // Resets every field to its default and drops the data-type and evaluated-value field
      // builders, so later getters read the plain fields again.
      super.clear();
      if (dataTypeBuilder_ == null) {
        dataType_ = null;
      } else {
        dataType_ = null;
        dataTypeBuilder_ = null;
      }
      resolved_ = false;

      if (evaluatedValueBuilder_ == null) {
        evaluatedValue_ = null;
      } else {
        evaluatedValue_ = null;
        evaluatedValueBuilder_ = null;
      }
      evaluated_ = false;
      // Resets the shared body slot and its case marker together, so no member reads as set
      // afterwards.
      bodyCase_ = 0;
      body_ = null;
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return MatchLangSemantic.internal_static_match_lang_semantic_Expr_descriptor;
    }

    @Override
    public Expr getDefaultInstanceForType() {
      return Expr.getDefaultInstance();
    }

    @Override
    public Expr build() {
      // isInitialized always returns true, so build never throws here and behaves like
      // buildPartial.
      Expr result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public Expr buildPartial() {
      // Copies each field into a new Expr. For a field that has an active field builder, that
      // builder's build() supplies the value; otherwise the plain field is copied.
      Expr result = new Expr(this);
      if (bodyCase_ == 1) {
        if (literalBuilder_ == null) {
          result.body_ = body_;
        } else {
          result.body_ = literalBuilder_.build();
        }
      }
      if (bodyCase_ == 2) {
        if (compositionBuilder_ == null) {
          result.body_ = body_;
        } else {
          result.body_ = compositionBuilder_.build();
        }
      }
      if (bodyCase_ == 3) {
        if (referenceBuilder_ == null) {
          result.body_ = body_;
        } else {
          result.body_ = referenceBuilder_.build();
        }
      }
      if (dataTypeBuilder_ == null) {
        result.dataType_ = dataType_;
      } else {
        result.dataType_ = dataTypeBuilder_.build();
      }
      result.resolved_ = resolved_;
      if (evaluatedValueBuilder_ == null) {
        result.evaluatedValue_ = evaluatedValue_;
      } else {
        result.evaluatedValue_ = evaluatedValueBuilder_.build();
      }
      result.evaluated_ = evaluated_;
      // The case marker is copied last so that it matches the body_ value assigned above.
      result.bodyCase_ = bodyCase_;
      // Marks the builder clean, which governs whether later edits notify a parent builder.
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }
    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(Message other) {
      // Another Expr takes the typed merge path; any other message type goes through the inherited
      // merge, which works by descriptor.
      if (other instanceof Expr) {
        return mergeFrom((Expr)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(Expr other) {
      // Merging the shared default instance changes nothing, so it returns early without calling
      // onChanged.
      if (other == Expr.getDefaultInstance()) {
        return this;
      }
      if (other.hasDataType()) {
        mergeDataType(other.getDataType());
      }
      // A false flag in the source is skipped, so merging can set a flag to true but never reset
      // one: if this builder has resolved true and the source has false, the result stays true.
      if (other.getResolved() != false) {
        setResolved(other.getResolved());
      }
      if (other.hasEvaluatedValue()) {
        mergeEvaluatedValue(other.getEvaluatedValue());
      }
      if (other.getEvaluated() != false) {
        setEvaluated(other.getEvaluated());
      }
      // The source's active member is merged through the matching merge method. If this builder
      // holds a different member, that method replaces it rather than combining them.
      switch (other.getBodyCase()) {
        case LITERAL: {
          mergeLiteral(other.getLiteral());
          break;
        }
        case COMPOSITION: {
          mergeComposition(other.getComposition());
          break;
        }
        case REFERENCE: {
          mergeReference(other.getReference());
          break;
        }
        case BODY_NOT_SET: {
          break;
        }
      }
      // Unknown fields from the source are added to those already held.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // Parses into a temporary message and merges it. On a parse error, whatever was read before
      // the failure is still merged in the finally block, and then the underlying exception is
      // rethrown.
      Expr parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (Expr) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * The builder's own copy of the case marker and body slot. While a member's field builder is
     * in use, that field builder holds the value and body_ stays null.
     */
    private int bodyCase_ = 0;
    private Object body_;
    @Override
    public BodyCase
        getBodyCase() {
      return BodyCase.forNumber(
          bodyCase_);
    }

    /**
     * Clears whichever member is active; the marker and the slot are reset together.
     */
    public Builder clearBody() {
      bodyCase_ = 0;
      body_ = null;
      onChanged();
      return this;
    }


    /**
     * Created on demand by getLiteralFieldBuilder; once it exists, it rather than body_ holds the
     * literal while case 1 is active.
     */
    private SingleFieldBuilderV3<
        Literal, Literal.Builder, LiteralOrBuilder> literalBuilder_;
    /**
     * <pre>
     * 字面量
     * </pre>
     *
     * <code>.match_lang_semantic.Literal literal = 1;</code>
     * @return Whether the literal field is set.
     */
    @Override
    public boolean hasLiteral() {
      return bodyCase_ == 1;
    }
    /**
     * <pre>
     * 字面量
     * </pre>
     *
     * <code>.match_lang_semantic.Literal literal = 1;</code>
     * @return The literal.
     */
    @Override
    public Literal getLiteral() {
      // Reads from the field builder if one exists, otherwise from body_, and returns the default
      // instance when case 1 is not active.
      if (literalBuilder_ == null) {
        if (bodyCase_ == 1) {
          return (Literal) body_;
        }
        return Literal.getDefaultInstance();
      } else {
        if (bodyCase_ == 1) {
          return literalBuilder_.getMessage();
        }
        return Literal.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * 字面量
     * </pre>
     *
     * <code>.match_lang_semantic.Literal literal = 1;</code>
     */
    public Builder setLiteral(Literal value) {
      if (literalBuilder_ == null) {
        // Null is rejected only on the plain-field path; with a field builder, the value goes to
        // setMessage instead.
        if (value == null) {
          throw new NullPointerException();
        }
        body_ = value;
        onChanged();
      } else {
        literalBuilder_.setMessage(value);
      }
      bodyCase_ = 1;
      return this;
    }
    /**
     * <pre>
     * 字面量
     * </pre>
     *
     * <code>.match_lang_semantic.Literal literal = 1;</code>
     */
    public Builder setLiteral(
        Literal.Builder builderForValue) {
      if (literalBuilder_ == null) {
        // Stores a built snapshot, so later edits to builderForValue do not reach this field.
        body_ = builderForValue.build();
        onChanged();
      } else {
        literalBuilder_.setMessage(builderForValue.build());
      }
      bodyCase_ = 1;
      return this;
    }
    /**
     * <pre>
     * 字面量
     * </pre>
     *
     * <code>.match_lang_semantic.Literal literal = 1;</code>
     */
    public Builder mergeLiteral(Literal value) {
      if (literalBuilder_ == null) {
        // Merges only when a literal is already active and is not the shared default instance;
        // otherwise the value is stored as is. For example, if the body currently holds a
        // Reference, mergeLiteral(x) stores x and switches to case 1.
        if (bodyCase_ == 1 &&
            body_ != Literal.getDefaultInstance()) {
          body_ = Literal.newBuilder((Literal) body_)
              .mergeFrom(value).buildPartial();
        } else {
          body_ = value;
        }
        onChanged();
      } else {
        // With a field builder, merging applies only when a literal is active; otherwise the given
        // value replaces the builder's contents.
        if (bodyCase_ == 1) {
          literalBuilder_.mergeFrom(value);
        } else {
          literalBuilder_.setMessage(value);
        }
      }
      bodyCase_ = 1;
      return this;
    }
    /**
     * <pre>
     * 字面量
     * </pre>
     *
     * <code>.match_lang_semantic.Literal literal = 1;</code>
     */
    public Builder clearLiteral() {
      if (literalBuilder_ == null) {
        // Resets the case only if a literal is the active member, so calling this while a
        // composition or reference is active leaves that member in place.
        if (bodyCase_ == 1) {
          bodyCase_ = 0;
          body_ = null;
          onChanged();
        }
      } else {
        if (bodyCase_ == 1) {
          bodyCase_ = 0;
          body_ = null;
        }
        // The field builder's contents are cleared even when another member is active.
        literalBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * 字面量
     * </pre>
     *
     * <code>.match_lang_semantic.Literal literal = 1;</code>
     */
    public Literal.Builder getLiteralBuilder() {
      // Switches the body to a literal. If another member was active, it is discarded and the
      // returned builder starts from the default Literal.
      return getLiteralFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * 字面量
     * </pre>
     *
     * <code>.match_lang_semantic.Literal literal = 1;</code>
     */
    @Override
    public LiteralOrBuilder getLiteralOrBuilder() {
      // Prefers the live field builder's view while case 1 is active, otherwise the stored
      // literal, otherwise the default.
      if ((bodyCase_ == 1) && (literalBuilder_ != null)) {
        return literalBuilder_.getMessageOrBuilder();
      } else {
        if (bodyCase_ == 1) {
          return (Literal) body_;
        }
        return Literal.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * 字面量
     * </pre>
     *
     * <code>.match_lang_semantic.Literal literal = 1;</code>
     */
    private SingleFieldBuilderV3<
        Literal, Literal.Builder, LiteralOrBuilder>
        getLiteralFieldBuilder() {
      // On first use, moves the current literal (or the default when another member is active)
      // into a new field builder and nulls body_, so the value lives in exactly one place.
      if (literalBuilder_ == null) {
        if (!(bodyCase_ == 1)) {
          body_ = Literal.getDefaultInstance();
        }
        literalBuilder_ = new SingleFieldBuilderV3<
            Literal, Literal.Builder, LiteralOrBuilder>(
            (Literal) body_,
            getParentForChildren(),
            isClean());
        body_ = null;
      }
      // Also sets the case on every call, which is why fetching this field builder makes the
      // literal the active member.
      bodyCase_ = 1;
      onChanged();;
      return literalBuilder_;
    }

    /**
     * Follows the same pattern as literalBuilder_, for case 2.
     */
    private SingleFieldBuilderV3<
        ExprBody, ExprBody.Builder, ExprBodyOrBuilder> compositionBuilder_;
    /**
     * <pre>
     * 表达式组合
     * </pre>
     *
     * <code>.match_lang_semantic.ExprBody composition = 2;</code>
     * @return Whether the composition field is set.
     */
    @Override
    public boolean hasComposition() {
      return bodyCase_ == 2;
    }
    /**
     * <pre>
     * 表达式组合
     * </pre>
     *
     * <code>.match_lang_semantic.ExprBody composition = 2;</code>
     * @return The composition.
     */
    @Override
    public ExprBody getComposition() {
      if (compositionBuilder_ == null) {
        if (bodyCase_ == 2) {
          return (ExprBody) body_;
        }
        return ExprBody.getDefaultInstance();
      } else {
        if (bodyCase_ == 2) {
          return compositionBuilder_.getMessage();
        }
        return ExprBody.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * 表达式组合
     * </pre>
     *
     * <code>.match_lang_semantic.ExprBody composition = 2;</code>
     */
    public Builder setComposition(ExprBody value) {
      if (compositionBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        body_ = value;
        onChanged();
      } else {
        compositionBuilder_.setMessage(value);
      }
      bodyCase_ = 2;
      return this;
    }
    /**
     * <pre>
     * 表达式组合
     * </pre>
     *
     * <code>.match_lang_semantic.ExprBody composition = 2;</code>
     */
    public Builder setComposition(
        ExprBody.Builder builderForValue) {
      if (compositionBuilder_ == null) {
        body_ = builderForValue.build();
        onChanged();
      } else {
        compositionBuilder_.setMessage(builderForValue.build());
      }
      bodyCase_ = 2;
      return this;
    }
    /**
     * <pre>
     * 表达式组合
     * </pre>
     *
     * <code>.match_lang_semantic.ExprBody composition = 2;</code>
     */
    public Builder mergeComposition(ExprBody value) {
      if (compositionBuilder_ == null) {
        // Same rule as mergeLiteral: merge only into an active, non-default composition, otherwise
        // replace.
        if (bodyCase_ == 2 &&
            body_ != ExprBody.getDefaultInstance()) {
          body_ = ExprBody.newBuilder((ExprBody) body_)
              .mergeFrom(value).buildPartial();
        } else {
          body_ = value;
        }
        onChanged();
      } else {
        if (bodyCase_ == 2) {
          compositionBuilder_.mergeFrom(value);
        } else {
          compositionBuilder_.setMessage(value);
        }
      }
      bodyCase_ = 2;
      return this;
    }
    /**
     * <pre>
     * 表达式组合
     * </pre>
     *
     * <code>.match_lang_semantic.ExprBody composition = 2;</code>
     */
    public Builder clearComposition() {
      if (compositionBuilder_ == null) {
        if (bodyCase_ == 2) {
          bodyCase_ = 0;
          body_ = null;
          onChanged();
        }
      } else {
        if (bodyCase_ == 2) {
          bodyCase_ = 0;
          body_ = null;
        }
        compositionBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * 表达式组合
     * </pre>
     *
     * <code>.match_lang_semantic.ExprBody composition = 2;</code>
     */
    public ExprBody.Builder getCompositionBuilder() {
      // Makes the composition the active member and discards any literal or reference, as
      // getLiteralBuilder does.
      return getCompositionFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * 表达式组合
     * </pre>
     *
     * <code>.match_lang_semantic.ExprBody composition = 2;</code>
     */
    @Override
    public ExprBodyOrBuilder getCompositionOrBuilder() {
      if ((bodyCase_ == 2) && (compositionBuilder_ != null)) {
        return compositionBuilder_.getMessageOrBuilder();
      } else {
        if (bodyCase_ == 2) {
          return (ExprBody) body_;
        }
        return ExprBody.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * 表达式组合
     * </pre>
     *
     * <code>.match_lang_semantic.ExprBody composition = 2;</code>
     */
    private SingleFieldBuilderV3<
        ExprBody, ExprBody.Builder, ExprBodyOrBuilder>
        getCompositionFieldBuilder() {
      // Moves the current composition (or the default) into a new field builder and empties body_.
      if (compositionBuilder_ == null) {
        if (!(bodyCase_ == 2)) {
          body_ = ExprBody.getDefaultInstance();
        }
        compositionBuilder_ = new SingleFieldBuilderV3<
            ExprBody, ExprBody.Builder, ExprBodyOrBuilder>(
            (ExprBody) body_,
            getParentForChildren(),
            isClean());
        body_ = null;
      }
      bodyCase_ = 2;
      onChanged();;
      return compositionBuilder_;
    }

    /**
     * Follows the same pattern as literalBuilder_, for case 3.
     */
    private SingleFieldBuilderV3<
        Reference, Reference.Builder, ReferenceOrBuilder> referenceBuilder_;
    /**
     * <pre>
     * 引用
     * </pre>
     *
     * <code>.match_lang_semantic.Reference reference = 3;</code>
     * @return Whether the reference field is set.
     */
    @Override
    public boolean hasReference() {
      return bodyCase_ == 3;
    }
    /**
     * <pre>
     * 引用
     * </pre>
     *
     * <code>.match_lang_semantic.Reference reference = 3;</code>
     * @return The reference.
     */
    @Override
    public Reference getReference() {
      if (referenceBuilder_ == null) {
        if (bodyCase_ == 3) {
          return (Reference) body_;
        }
        return Reference.getDefaultInstance();
      } else {
        if (bodyCase_ == 3) {
          return referenceBuilder_.getMessage();
        }
        return Reference.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * 引用
     * </pre>
     *
     * <code>.match_lang_semantic.Reference reference = 3;</code>
     */
    public Builder setReference(Reference value) {
      if (referenceBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        body_ = value;
        onChanged();
      } else {
        referenceBuilder_.setMessage(value);
      }
      bodyCase_ = 3;
      return this;
    }
    /**
     * <pre>
     * 引用
     * </pre>
     *
     * <code>.match_lang_semantic.Reference reference = 3;</code>
     */
    public Builder setReference(
        Reference.Builder builderForValue) {
      if (referenceBuilder_ == null) {
        body_ = builderForValue.build();
        onChanged();
      } else {
        referenceBuilder_.setMessage(builderForValue.build());
      }
      bodyCase_ = 3;
      return this;
    }
    /**
     * <pre>
     * 引用
     * </pre>
     *
     * <code>.match_lang_semantic.Reference reference = 3;</code>
     */
    public Builder mergeReference(Reference value) {
      if (referenceBuilder_ == null) {
        // Same rule as mergeLiteral: merge only into an active, non-default reference, otherwise
        // replace.
        if (bodyCase_ == 3 &&
            body_ != Reference.getDefaultInstance()) {
          body_ = Reference.newBuilder((Reference) body_)
              .mergeFrom(value).buildPartial();
        } else {
          body_ = value;
        }
        onChanged();
      } else {
        if (bodyCase_ == 3) {
          referenceBuilder_.mergeFrom(value);
        } else {
          referenceBuilder_.setMessage(value);
        }
      }
      bodyCase_ = 3;
      return this;
    }
    /**
     * <pre>
     * 引用
     * </pre>
     *
     * <code>.match_lang_semantic.Reference reference = 3;</code>
     */
    public Builder clearReference() {
      if (referenceBuilder_ == null) {
        if (bodyCase_ == 3) {
          bodyCase_ = 0;
          body_ = null;
          onChanged();
        }
      } else {
        if (bodyCase_ == 3) {
          bodyCase_ = 0;
          body_ = null;
        }
        referenceBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * 引用
     * </pre>
     *
     * <code>.match_lang_semantic.Reference reference = 3;</code>
     */
    public Reference.Builder getReferenceBuilder() {
      // Makes the reference the active member and discards any literal or composition.
      return getReferenceFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * 引用
     * </pre>
     *
     * <code>.match_lang_semantic.Reference reference = 3;</code>
     */
    @Override
    public ReferenceOrBuilder getReferenceOrBuilder() {
      if ((bodyCase_ == 3) && (referenceBuilder_ != null)) {
        return referenceBuilder_.getMessageOrBuilder();
      } else {
        if (bodyCase_ == 3) {
          return (Reference) body_;
        }
        return Reference.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * 引用
     * </pre>
     *
     * <code>.match_lang_semantic.Reference reference = 3;</code>
     */
    private SingleFieldBuilderV3<
        Reference, Reference.Builder, ReferenceOrBuilder>
        getReferenceFieldBuilder() {
      // Moves the current reference (or the default) into a new field builder and empties body_.
      if (referenceBuilder_ == null) {
        if (!(bodyCase_ == 3)) {
          body_ = Reference.getDefaultInstance();
        }
        referenceBuilder_ = new SingleFieldBuilderV3<
            Reference, Reference.Builder, ReferenceOrBuilder>(
            (Reference) body_,
            getParentForChildren(),
            isClean());
        body_ = null;
      }
      bodyCase_ = 3;
      onChanged();;
      return referenceBuilder_;
    }

    /**
     * At most one of dataType_ and dataTypeBuilder_ holds the value at a time;
     * getDataTypeFieldBuilder moves the value into the builder and nulls this field.
     */
    private DataType dataType_ = null;
    private SingleFieldBuilderV3<
        DataType, DataType.Builder, DataTypeOrBuilder> dataTypeBuilder_;
    /**
     * <pre>
     * 数据类型
     * </pre>
     *
     * @return Whether the dataType field is set.
     */
    @Override
    public boolean hasDataType() {
      // The mere existence of a field builder counts as present. For example, calling
      // getDataTypeBuilder() without setting anything makes hasDataType true and causes field 10
      // to be serialized.
      return dataTypeBuilder_ != null || dataType_ != null;
    }
    /**
     * <pre>
     * 数据类型
     * </pre>
     *
     * @return The dataType.
     */
    @Override
    public DataType getDataType() {
      if (dataTypeBuilder_ == null) {
        return dataType_ == null ? DataType.getDefaultInstance() : dataType_;
      } else {
        return dataTypeBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * 数据类型
     * </pre>
     */
    public Builder setDataType(DataType value) {
      if (dataTypeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        dataType_ = value;
        onChanged();
      } else {
        dataTypeBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <pre>
     * 数据类型
     * </pre>
     */
    public Builder setDataType(
        DataType.Builder builderForValue) {
      if (dataTypeBuilder_ == null) {
        dataType_ = builderForValue.build();
        onChanged();
      } else {
        dataTypeBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <pre>
     * 数据类型
     * </pre>
     */
    public Builder mergeDataType(DataType value) {
      if (dataTypeBuilder_ == null) {
        // Merges into an existing value; when none exists, it adopts the argument as is.
        if (dataType_ != null) {
          dataType_ =
            DataType.newBuilder(dataType_).mergeFrom(value).buildPartial();
        } else {
          dataType_ = value;
        }
        onChanged();
      } else {
        // With a field builder, the value is always merged into the builder's current contents.
        dataTypeBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <pre>
     * 数据类型
     * </pre>
     */
    public Builder clearDataType() {
      if (dataTypeBuilder_ == null) {
        // Dropping the field builder means a later getDataTypeBuilder starts from the default
        // rather than from the old contents.
        dataType_ = null;
        onChanged();
      } else {
        dataType_ = null;
        dataTypeBuilder_ = null;
      }

      return this;
    }
    /**
     * <pre>
     * 数据类型
     * </pre>
     */
    public DataType.Builder getDataTypeBuilder() {

      // Fetching the builder marks the data type as present even if it is never edited.
      onChanged();
      return getDataTypeFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * 数据类型
     * </pre>
     */
    @Override
    public DataTypeOrBuilder getDataTypeOrBuilder() {
      if (dataTypeBuilder_ != null) {
        return dataTypeBuilder_.getMessageOrBuilder();
      } else {
        return dataType_ == null ?
            DataType.getDefaultInstance() : dataType_;
      }
    }
    /**
     * <pre>
     * 数据类型
     * </pre>
     */
    private SingleFieldBuilderV3<
        DataType, DataType.Builder, DataTypeOrBuilder>
        getDataTypeFieldBuilder() {
      if (dataTypeBuilder_ == null) {
        dataTypeBuilder_ = new SingleFieldBuilderV3<
            DataType, DataType.Builder, DataTypeOrBuilder>(
                getDataType(),
                getParentForChildren(),
                isClean());
        dataType_ = null;
      }
      return dataTypeBuilder_;
    }

    private boolean resolved_ ;
    /**
     * <pre>
     * 类型是否被解析过
     * </pre>
     *
     * <code>bool resolved = 11;</code>
     * @return The resolved.
     */
    @Override
    public boolean getResolved() {
      return resolved_;
    }
    /**
     * <pre>
     * 类型是否被解析过
     * </pre>
     *
     * <code>bool resolved = 11;</code>
     * @param value The resolved to set.
     * @return This builder for chaining.
     */
    public Builder setResolved(boolean value) {

      // Setting false here is indistinguishable from clearing, because false is never serialized.
      resolved_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 类型是否被解析过
     * </pre>
     *
     * <code>bool resolved = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearResolved() {

      resolved_ = false;
      onChanged();
      return this;
    }

    /**
     * Uses the same single-holder rule as dataType_ and dataTypeBuilder_.
     */
    private Literal evaluatedValue_ = null;
    private SingleFieldBuilderV3<
        Literal, Literal.Builder, LiteralOrBuilder> evaluatedValueBuilder_;
    /**
     * <code>.match_lang_semantic.Literal evaluated_value = 20;</code>
     * @return Whether the evaluatedValue field is set.
     */
    @Override
    public boolean hasEvaluatedValue() {
      // As with hasDataType, an existing field builder alone counts as present.
      return evaluatedValueBuilder_ != null || evaluatedValue_ != null;
    }
    /**
     * <code>.match_lang_semantic.Literal evaluated_value = 20;</code>
     * @return The evaluatedValue.
     */
    @Override
    public Literal getEvaluatedValue() {
      if (evaluatedValueBuilder_ == null) {
        return evaluatedValue_ == null ? Literal.getDefaultInstance() : evaluatedValue_;
      } else {
        return evaluatedValueBuilder_.getMessage();
      }
    }
    /**
     * <code>.match_lang_semantic.Literal evaluated_value = 20;</code>
     */
    public Builder setEvaluatedValue(Literal value) {
      if (evaluatedValueBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        evaluatedValue_ = value;
        onChanged();
      } else {
        evaluatedValueBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <code>.match_lang_semantic.Literal evaluated_value = 20;</code>
     */
    public Builder setEvaluatedValue(
        Literal.Builder builderForValue) {
      if (evaluatedValueBuilder_ == null) {
        evaluatedValue_ = builderForValue.build();
        onChanged();
      } else {
        evaluatedValueBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.match_lang_semantic.Literal evaluated_value = 20;</code>
     */
    public Builder mergeEvaluatedValue(Literal value) {
      if (evaluatedValueBuilder_ == null) {
        // Merges into an existing evaluated value, or adopts the argument when none exists.
        if (evaluatedValue_ != null) {
          evaluatedValue_ =
            Literal.newBuilder(evaluatedValue_).mergeFrom(value).buildPartial();
        } else {
          evaluatedValue_ = value;
        }
        onChanged();
      } else {
        evaluatedValueBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <code>.match_lang_semantic.Literal evaluated_value = 20;</code>
     */
    public Builder clearEvaluatedValue() {
      if (evaluatedValueBuilder_ == null) {
        // Dropping the field builder means later edits start from a default Literal.
        evaluatedValue_ = null;
        onChanged();
      } else {
        evaluatedValue_ = null;
        evaluatedValueBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.match_lang_semantic.Literal evaluated_value = 20;</code>
     */
    public Literal.Builder getEvaluatedValueBuilder() {

      // Fetching the builder marks the evaluated value as present.
      onChanged();
      return getEvaluatedValueFieldBuilder().getBuilder();
    }
    /**
     * <code>.match_lang_semantic.Literal evaluated_value = 20;</code>
     */
    @Override
    public LiteralOrBuilder getEvaluatedValueOrBuilder() {
      if (evaluatedValueBuilder_ != null) {
        return evaluatedValueBuilder_.getMessageOrBuilder();
      } else {
        return evaluatedValue_ == null ?
            Literal.getDefaultInstance() : evaluatedValue_;
      }
    }
    /**
     * <code>.match_lang_semantic.Literal evaluated_value = 20;</code>
     */
    private SingleFieldBuilderV3<
        Literal, Literal.Builder, LiteralOrBuilder>
        getEvaluatedValueFieldBuilder() {
      if (evaluatedValueBuilder_ == null) {
        // Seeds the field builder from the current value (or the default) and clears the plain
        // field.
        evaluatedValueBuilder_ = new SingleFieldBuilderV3<
            Literal, Literal.Builder, LiteralOrBuilder>(
                getEvaluatedValue(),
                getParentForChildren(),
                isClean());
        evaluatedValue_ = null;
      }
      return evaluatedValueBuilder_;
    }

    private boolean evaluated_ ;
    /**
     * <pre>
     * evaluated_value是否被尝试求值过
     * </pre>
     *
     * <code>bool evaluated = 21;</code>
     * @return The evaluated.
     */
    @Override
    public boolean getEvaluated() {
      return evaluated_;
    }
    /**
     * <pre>
     * evaluated_value是否被尝试求值过
     * </pre>
     *
     * <code>bool evaluated = 21;</code>
     * @param value The evaluated to set.
     * @return This builder for chaining.
     */
    public Builder setEvaluated(boolean value) {

      // As with setResolved, false here has the same effect as clearing.
      evaluated_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * evaluated_value是否被尝试求值过
     * </pre>
     *
     * <code>bool evaluated = 21;</code>
     * @return This builder for chaining.
     */
    public Builder clearEvaluated() {

      evaluated_ = false;
      onChanged();
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Replaces the unknown-field set using the inherited proto3 handling.
      return super.setUnknownFieldsProto3(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:match_lang_semantic.Expr)
  }

  // @@protoc_insertion_point(class_scope:match_lang_semantic.Expr)
  private static final Expr DEFAULT_INSTANCE;
  static {
    // The shared empty instance, built through the no-arg constructor with every field unset;
    // toBuilder and mergeFrom compare against it by identity.
    DEFAULT_INSTANCE = new Expr();
  }

  public static Expr getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<Expr>
      PARSER = new AbstractParser<Expr>() {
    @Override
    public Expr parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Every parse path ends here, in the stream constructor. The inherited AbstractParser
      // handles byte arrays, buffers and streams and checks isInitialized, which always passes.
      return new Expr(input, extensionRegistry);
    }
  };

  public static Parser<Expr> parser() {
    // Exposes the same single PARSER instance that every parseFrom overload uses.
    return PARSER;
  }

  @Override
  public Parser<Expr> getParserForType() {
    return PARSER;
  }

  @Override
  public Expr getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
