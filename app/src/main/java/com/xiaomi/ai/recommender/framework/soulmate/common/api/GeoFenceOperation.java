/*
 * Defines a protobuf message that pairs an operation type (a three-valued enum held as a raw int)
 * with an optional nested GeoFence and an optional BoolValue success flag, plus its enum and
 * mutable Builder. Incoming bytes go through the shared PARSER into the streaming constructor,
 * which fills the fields tag by tag and keeps anything it does not recognise as unknown fields.
 * Instances are read through getters that substitute default instances for absent messages, and
 * are encoded by writeTo, whose byte count getSerializedSize computes and caches. The Builder
 * collects values, optionally through lazily created nested field builders, and buildPartial
 * copies them into a fresh instance.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.Message;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code GeoFenceOperation}
 */
public final class GeoFenceOperation extends GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:GeoFenceOperation)
    GeoFenceOperationOrBuilder {
  private static final long serialVersionUID = 0L;
  // @@protoc_insertion_point(class_scope:GeoFenceOperation)
  private static final GeoFenceOperation DEFAULT_INSTANCE;
  /**
   * Every static parseFrom and parseDelimitedFrom overload routes through this parser, whose
   * parsePartialFrom runs the streaming constructor without checking initialization.
   */
  private static final Parser<GeoFenceOperation> PARSER;
  /**
   * Field numbers combine with wire types into the tags the constructor switches on: field 1 as a
   * varint gives (1<<3)|0 = 8, field 2 as length-delimited gives (2<<3)|2 = 18, field 3 gives
   * (3<<3)|2 = 26.
   */
  public static final int GEOFENCE_FIELD_NUMBER = 2;
  public static final int OPERATION_TYPE_FIELD_NUMBER = 1;
  public static final int SUCCESS_FIELD_NUMBER = 3;

  static {
    // The shared empty instance has operationType_ 0 and both message fields null; toBuilder and
    // Builder.mergeFrom detect it by identity to skip copying.
    DEFAULT_INSTANCE = new GeoFenceOperation();
    PARSER = new AbstractParser<GeoFenceOperation>() {
      @Override
      public GeoFenceOperation parsePartialFrom(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new GeoFenceOperation(input, extensionRegistry);
      }
    };
  }

  /**
   * Three-state cache for isInitialized: -1 means not yet computed, 1 means true, 0 means false.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * Kept as the raw wire number rather than the enum, so a value with no OperationType constant
   * survives a parse and re-serialize unchanged.
   */
  private int operationType_;
  /**
   * Null means the field is absent; the getters hand out GeoFence.getDefaultInstance() instead,
   * and hasGeofence tests this null.
   */
  private GeoFence geofence_;
  private BoolValue success_;

  // Use GeoFenceOperation.newBuilder() to construct.
  private GeoFenceOperation(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  private GeoFenceOperation() {
    operationType_ = 0;
  }

  private GeoFenceOperation(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Runs the no-argument constructor first so any field missing from the input keeps its default
    // value.
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      // The loop ends on tag 0, which readTag returns at end of input, or when parseUnknownField
      // reports an end-group tag.
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 8: {
            // readEnum keeps any number, even one outside 0..2; for example a wire value of 7 is
            // stored as 7 and getOperationType later reports UNRECOGNIZED.
            this.operationType_ = input.readEnum();
            break;
          }
          case 18: {
            // If field 2 appears more than once in the input, the later occurrence is merged into
            // the earlier one through a builder instead of replacing it, so fields set only in the
            // first copy are kept.
            GeoFence.Builder subBuilder = null;
            if (this.geofence_ != null) {
              subBuilder = this.geofence_.toBuilder();
            }
            this.geofence_ = input.readMessage(GeoFence.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(this.geofence_);
              this.geofence_ = subBuilder.buildPartial();
            }

            break;
          }
          case 26: {
            // Same merge-on-repeat handling as the geofence case, applied to the BoolValue in
            // field 3.
            BoolValue.Builder subBuilder = null;
            if (this.success_ != null) {
              subBuilder = this.success_.toBuilder();
            }
            this.success_ = input.readMessage(BoolValue.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(this.success_);
              this.success_ = subBuilder.buildPartial();
            }

            break;
          }
          default: {
            // Tags not matched above are stored in unknownFields so writeTo can emit them again; a
            // false return means a group ended and parsing stops.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches this partly filled message to the exception so a caller can recover what was
      // read; Builder.mergeFrom relies on this.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Plain I/O failures are wrapped so callers only see InvalidProtocolBufferException, still
      // carrying the unfinished message.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Done in finally so unknownFields is set even when parsing fails, leaving the unfinished
      // message attached above usable.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  public static GeoFenceOperation getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return SoulmateCommonApiEventMessage.internal_static_GeoFenceOperation_descriptor;
  }

  public static Parser<GeoFenceOperation> parser() {
    return PARSER;
  }

  public static Builder newBuilder() {
    // Goes through toBuilder on the default instance, which yields a new empty Builder without a
    // merge.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(GeoFenceOperation prototype) {
    // Starts from an empty builder and merges the prototype in, so later builder edits do not
    // touch the prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static GeoFenceOperation parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static GeoFenceOperation parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static GeoFenceOperation parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static GeoFenceOperation parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static GeoFenceOperation parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static GeoFenceOperation parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static GeoFenceOperation parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static GeoFenceOperation parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static GeoFenceOperation parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }

  public static GeoFenceOperation parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static GeoFenceOperation parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }

  public static GeoFenceOperation parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public boolean equals(final Object obj) {
    // Identical references are equal at once; objects of other types fall back to the superclass
    // comparison.
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof GeoFenceOperation)) {
      return super.equals(obj);
    }
    GeoFenceOperation other = (GeoFenceOperation) obj;

    // Compares raw enum numbers, so two unrecognized values are equal only when their numbers
    // match.
    if (operationType_ != other.operationType_) {
      return false;
    }
    // Presence is compared before contents, so an absent geofence and one explicitly set to the
    // default GeoFence are unequal.
    if (hasGeofence() != other.hasGeofence()) {
      return false;
    }
    if (hasGeofence()
        && !getGeofence().equals(other.getGeofence())) {
      return false;
    }
    if (hasSuccess() != other.hasSuccess()) {
      return false;
    }
    if (hasSuccess()
        && !getSuccess().equals(other.getSuccess())) {
      return false;
    }
    // Unknown fields take part in equality, so messages differing only in unrecognized wire data
    // compare unequal.
    if (!unknownFields.equals(other.unknownFields)) {
      return false;
    }
    return true;
  }

  @Override
  public GeoFenceOperation getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public GeoFence getGeofence() {
    // Never returns null; an absent field reads as the default GeoFence, so use hasGeofence to
    // tell absence apart.
    return geofence_ == null ? GeoFence.getDefaultInstance() : geofence_;
  }

  @Override
  public GeoFenceOrBuilder getGeofenceOrBuilder() {
    return getGeofence();
  }

  @Override
  public OperationType getOperationType() {
    OperationType result = OperationType.valueOf(operationType_);
    // valueOf returns null for numbers other than 0, 1 and 2, and that case is reported as
    // UNRECOGNIZED instead of null.
    return result == null ? OperationType.UNRECOGNIZED : result;
  }

  @Override
  public int getOperationTypeValue() {
    return operationType_;
  }

  @Override
  public Parser<GeoFenceOperation> getParserForType() {
    return PARSER;
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize of -1 means not yet computed; the cache holds because instances are not changed
    // after construction.
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    // A zero operation type is the default and is omitted from the encoding. For example,
    // operationType_ = 1 alone gives computeEnumSize(1, 1) = one tag byte plus one value byte = 2,
    // and total size 2.
    if (operationType_ != OperationType.UNKNOWN_ACTION.getNumber()) {
      size += CodedOutputStream.computeEnumSize(1, operationType_);
    }
    if (geofence_ != null) {
      size += CodedOutputStream.computeMessageSize(2, getGeofence());
    }
    if (success_ != null) {
      size += CodedOutputStream.computeMessageSize(3, getSuccess());
    }
    // Unknown fields are counted because writeTo emits them too; this sum must match exactly what
    // writeTo writes.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public BoolValue getSuccess() {
    return success_ == null ? BoolValue.getDefaultInstance() : success_;
  }

  @Override
  public BoolValueOrBuilder getSuccessOrBuilder() {
    return getSuccess();
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  @Override
  public boolean hasGeofence() {
    return geofence_ != null;
  }

  @Override
  public boolean hasSuccess() {
    return success_ != null;
  }

  @Override
  public int hashCode() {
    // Zero marks an uncomputed hash; a hash that really comes out as 0 is simply recomputed on
    // each call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Mixes in the descriptor, then each present field's number and value; the operation type is
    // always mixed in, while absent message fields add nothing.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + OPERATION_TYPE_FIELD_NUMBER;
    hash = (53 * hash) + operationType_;
    if (hasGeofence()) {
      hash = (37 * hash) + GEOFENCE_FIELD_NUMBER;
      hash = (53 * hash) + getGeofence().hashCode();
    }
    if (hasSuccess()) {
      hash = (37 * hash) + SUCCESS_FIELD_NUMBER;
      hash = (53 * hash) + getSuccess().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  @Override
  protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return SoulmateCommonApiEventMessage.internal_static_GeoFenceOperation_fieldAccessorTable
        .ensureFieldAccessorsInitialized(GeoFenceOperation.class, Builder.class);
  }

  @Override
  public final boolean isInitialized() {
    // No field here is required, so once computed the cached value is always 1 and the method
    // always returns true.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    }
    if (isInitialized == 0) {
      return false;
    }

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  protected Builder newBuilderForType(
      GeneratedMessageV3.BuilderParent parent) {
    return new Builder(parent);
  }

  @Override
  protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
    return new GeoFenceOperation();
  }

  @Override
  public Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Builder toBuilder() {
    // The default instance gets a plain new Builder, since merging an all-default message would
    // change nothing.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Fields are written in ascending number order and defaults are skipped, mirroring the checks
    // in getSerializedSize so the size cache stays accurate.
    if (operationType_ != OperationType.UNKNOWN_ACTION.getNumber()) {
      output.writeEnum(1, operationType_);
    }
    if (geofence_ != null) {
      output.writeMessage(2, getGeofence());
    }
    if (success_ != null) {
      output.writeMessage(3, getSuccess());
    }
    // Unknown fields captured during parsing are appended last, so data this class does not
    // recognise is passed on unchanged.
    unknownFields.writeTo(output);
  }

  /**
   * Protobuf enum {@code GeoFenceOperation.OperationType}
   */
  public enum OperationType
      implements Internal.EnumLite {
    /**
     * <code>UNKNOWN_ACTION = 0;</code>
     */
    UNKNOWN_ACTION(0),
    /**
     * <code>REGISTER = 1;</code>
     */
    REGISTER(1),
    /**
     * <code>REMOVE = 2;</code>
     */
    REMOVE(2),
    /**
     * Stands for any wire number without a constant; getNumber and getValueDescriptor throw for
     * it, so it cannot be written back as a number.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNKNOWN_ACTION = 0;</code>
     */
    public static final int UNKNOWN_ACTION_VALUE = 0;
    /**
     * <code>REGISTER = 1;</code>
     */
    public static final int REGISTER_VALUE = 1;
    /**
     * <code>REMOVE = 2;</code>
     */
    public static final int REMOVE_VALUE = 2;
    /**
     * Lookup table handed to the protobuf runtime; it delegates to forNumber and so yields null
     * for numbers outside 0..2.
     */
    private static final Internal.EnumLiteMap<OperationType>
        internalValueMap =
        new Internal.EnumLiteMap<OperationType>() {
          public OperationType findValueByNumber(int number) {
            return OperationType.forNumber(number);
          }
        };
    /**
     * Cached copy of values(), indexed by descriptor index in valueOf(EnumValueDescriptor);
     * constant order must match the descriptor's value order.
     */
    private static final OperationType[] VALUES = values();
    private final int value;

    OperationType(int value) {
      this.value = value;
    }

    /**
     * Maps 0, 1 and 2 to their constants and every other number to null; callers such as
     * getOperationType turn that null into UNRECOGNIZED.
     */
    public static OperationType forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_ACTION;
        case 1: return REGISTER;
        case 2: return REMOVE;
        default: return null;
      }
    }

    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      return GeoFenceOperation.getDescriptor().getEnumTypes().get(0);
    }

    public static Internal.EnumLiteMap<OperationType>
        internalGetValueMap() {
      return internalValueMap;
    }

    @Deprecated
    public static OperationType valueOf(int value) {
      return forNumber(value);
    }

    public static OperationType valueOf(
        Descriptors.EnumValueDescriptor desc) {
      // Rejects descriptors belonging to another enum type, then maps index -1 to UNRECOGNIZED and
      // any other index through VALUES.
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
      }
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }

    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // UNRECOGNIZED has no descriptor entry; for the others, ordinal() is used directly as the
      // index into the descriptor's values.
      if (this == UNRECOGNIZED) {
        throw new IllegalStateException(
            "Can't get the descriptor of an unrecognized enum value.");
      }
      return getDescriptor().getValues().get(ordinal());
    }
  }

  /**
   * Protobuf type {@code GeoFenceOperation}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:GeoFenceOperation)
      GeoFenceOperationOrBuilder {
    /**
     * Starts at 0, the UNKNOWN_ACTION number, matching an unset field in a parsed message.
     */
    private int operationType_ = 0;
    private GeoFence geofence_;
    /**
     * Each message field lives either in the plain reference or in this nested builder; once the
     * nested builder exists the plain reference is nulled and the builder holds the value.
     */
    private SingleFieldBuilderV3<GeoFence, GeoFence.Builder, GeoFenceOrBuilder>
        geofenceBuilder_;
    private BoolValue success_;
    private SingleFieldBuilderV3<BoolValue, BoolValue.Builder, BoolValueOrBuilder>
        successBuilder_;

    // Construct using GeoFenceOperation.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }

    private SingleFieldBuilderV3<GeoFence, GeoFence.Builder, GeoFenceOrBuilder>
        getGeofenceFieldBuilder() {
      // Created lazily and seeded with the current value, after which geofence_ is cleared so only
      // one copy is authoritative.
      if (geofenceBuilder_ == null) {
        geofenceBuilder_ = new SingleFieldBuilderV3<GeoFence, GeoFence.Builder, GeoFenceOrBuilder>(
            getGeofence(),
            getParentForChildren(),
            isClean());
        geofence_ = null;
      }
      return geofenceBuilder_;
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return SoulmateCommonApiEventMessage.internal_static_GeoFenceOperation_descriptor;
    }

    private SingleFieldBuilderV3<BoolValue, BoolValue.Builder, BoolValueOrBuilder>
        getSuccessFieldBuilder() {
      // Same lazy switch as getGeofenceFieldBuilder, moving the success value into a nested
      // builder and clearing success_.
      if (successBuilder_ == null) {
        successBuilder_ = new SingleFieldBuilderV3<BoolValue, BoolValue.Builder, BoolValueOrBuilder>(
            getSuccess(),
            getParentForChildren(),
            isClean());
        success_ = null;
      }
      return successBuilder_;
    }

    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3.alwaysUseFieldBuilders) {
      }
    }

    @Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field, Object value) {
      return super.addRepeatedField(field, value);
    }

    @Override
    public GeoFenceOperation build() {
      // The initialization check cannot fail here, because isInitialized always returns true for
      // this message.
      GeoFenceOperation result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public GeoFenceOperation buildPartial() {
      // Copies each field into a new instance, building any nested builder first; the builder
      // stays usable afterwards.
      GeoFenceOperation result = new GeoFenceOperation(this);
      result.operationType_ = operationType_;
      if (geofenceBuilder_ == null) {
        result.geofence_ = geofence_;
      } else {
        result.geofence_ = geofenceBuilder_.build();
      }
      if (successBuilder_ == null) {
        result.success_ = success_;
      } else {
        result.success_ = successBuilder_.build();
      }
      onBuilt();
      return result;
    }

    @Override
    public Builder clear() {
      // Resets every field to its default and drops the nested builders, so the next accessor call
      // starts again from a plain null field.
      super.clear();
      operationType_ = 0;

      if (geofenceBuilder_ == null) {
        geofence_ = null;
      } else {
        geofence_ = null;
        geofenceBuilder_ = null;
      }
      if (successBuilder_ == null) {
        success_ = null;
      } else {
        success_ = null;
        successBuilder_ = null;
      }
      return this;
    }

    @Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }

    public Builder clearGeofence() {
      // onChanged is called only in the plain branch; when a nested builder exists, it is simply
      // discarded.
      if (geofenceBuilder_ == null) {
        geofence_ = null;
        onChanged();
      } else {
        geofence_ = null;
        geofenceBuilder_ = null;
      }

      return this;
    }

    @Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }

    public Builder clearOperationType() {
      // Sets the raw value back to 0, the UNKNOWN_ACTION number, which writeTo then omits.
      operationType_ = 0;
      onChanged();
      return this;
    }

    public Builder clearSuccess() {
      // Same two-branch clearing as clearGeofence, applied to the success field.
      if (successBuilder_ == null) {
        success_ = null;
        onChanged();
      } else {
        success_ = null;
        successBuilder_ = null;
      }

      return this;
    }

    public Builder clone_3() {
      return super.clone();
    }

    @Override
    public GeoFenceOperation getDefaultInstanceForType() {
      return GeoFenceOperation.getDefaultInstance();
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return SoulmateCommonApiEventMessage.internal_static_GeoFenceOperation_descriptor;
    }

    @Override
    public GeoFence getGeofence() {
      // Reads from the nested builder when one exists, otherwise from the plain field with the
      // default instance for null.
      if (geofenceBuilder_ == null) {
        return geofence_ == null ? GeoFence.getDefaultInstance() : geofence_;
      } else {
        return geofenceBuilder_.getMessage();
      }
    }

    public GeoFence.Builder getGeofenceBuilder() {
      // Switches this field into nested-builder mode; edits made through the returned builder show
      // up in later build calls.
      onChanged();
      return getGeofenceFieldBuilder().getBuilder();
    }

    @Override
    public GeoFenceOrBuilder getGeofenceOrBuilder() {
      if (geofenceBuilder_ != null) {
        return geofenceBuilder_.getMessageOrBuilder();
      } else {
        return geofence_ == null ?
            GeoFence.getDefaultInstance() : geofence_;
      }
    }

    @Override
    public OperationType getOperationType() {
      OperationType result = OperationType.valueOf(operationType_);
      return result == null ? OperationType.UNRECOGNIZED : result;
    }

    @Override
    public int getOperationTypeValue() {
      return operationType_;
    }

    @Override
    public BoolValue getSuccess() {
      if (successBuilder_ == null) {
        return success_ == null ? BoolValue.getDefaultInstance() : success_;
      } else {
        return successBuilder_.getMessage();
      }
    }

    public BoolValue.Builder getSuccessBuilder() {
      // Switches the success field into nested-builder mode, like getGeofenceBuilder.
      onChanged();
      return getSuccessFieldBuilder().getBuilder();
    }

    @Override
    public BoolValueOrBuilder getSuccessOrBuilder() {
      if (successBuilder_ != null) {
        return successBuilder_.getMessageOrBuilder();
      } else {
        return success_ == null ?
            BoolValue.getDefaultInstance() : success_;
      }
    }

    @Override
    public boolean hasGeofence() {
      // A field counts as present once a nested builder exists, even if nothing was set through
      // it.
      return geofenceBuilder_ != null || geofence_ != null;
    }

    @Override
    public boolean hasSuccess() {
      return successBuilder_ != null || success_ != null;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SoulmateCommonApiEventMessage.internal_static_GeoFenceOperation_fieldAccessorTable
          .ensureFieldAccessorsInitialized(GeoFenceOperation.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(Message other) {
      // Messages of this exact type take the typed merge below; any other message goes through the
      // superclass's reflective merge.
      if (other instanceof GeoFenceOperation) {
        return mergeFrom((GeoFenceOperation) other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(GeoFenceOperation other) {
      if (other == GeoFenceOperation.getDefaultInstance()) {
        return this;
      }
      // Only a nonzero operation type overrides; for example, merging an other with 0 into a
      // builder holding REGISTER leaves REGISTER in place.
      if (other.operationType_ != 0) {
        setOperationTypeValue(other.getOperationTypeValue());
      }
      // Present message fields are merged into the existing value, not substituted, so subfields
      // already set here survive unless other sets them.
      if (other.hasGeofence()) {
        mergeGeofence(other.getGeofence());
      }
      if (other.hasSuccess()) {
        mergeSuccess(other.getSuccess());
      }
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      GeoFenceOperation parsedMessage = null;
      try {
        // Parses a whole message first and merges it afterwards, rather than writing into this
        // builder while reading.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (GeoFenceOperation) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing throws, so whatever was read before the error is still merged
        // before the unwrapped IOException propagates.
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    public Builder mergeGeofence(GeoFence value) {
      if (geofenceBuilder_ == null) {
        // With an existing value, the two are combined through a fresh GeoFence builder; with
        // none, the argument is stored as given.
        if (geofence_ != null) {
          geofence_ =
              GeoFence.newBuilder(geofence_).mergeFrom(value).buildPartial();
        } else {
          geofence_ = value;
        }
        onChanged();
      } else {
        geofenceBuilder_.mergeFrom(value);
      }

      return this;
    }

    public Builder mergeSuccess(BoolValue value) {
      if (successBuilder_ == null) {
        // Same merge-or-take logic as mergeGeofence, applied to the BoolValue.
        if (success_ != null) {
          success_ =
              BoolValue.newBuilder(success_).mergeFrom(value).buildPartial();
        } else {
          success_ = value;
        }
        onChanged();
      } else {
        successBuilder_.mergeFrom(value);
      }

      return this;
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

    public Builder setGeofence(GeoFence value) {
      if (geofenceBuilder_ == null) {
        // Null is rejected in the plain branch; in nested-builder mode the check is left to
        // setMessage.
        if (value == null) {
          throw new NullPointerException();
        }
        geofence_ = value;
        onChanged();
      } else {
        geofenceBuilder_.setMessage(value);
      }

      return this;
    }

    public Builder setGeofence(GeoFence.Builder builderForValue) {
      if (geofenceBuilder_ == null) {
        // The given builder is built right away, so later changes to builderForValue do not reach
        // this message.
        geofence_ = builderForValue.build();
        onChanged();
      } else {
        geofenceBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }

    public Builder setOperationType(OperationType value) {
      // Setting UNRECOGNIZED fails, because its getNumber throws IllegalArgumentException.
      if (value == null) {
        throw new NullPointerException();
      }

      operationType_ = value.getNumber();
      onChanged();
      return this;
    }

    public Builder setOperationTypeValue(int value) {
      // Accepts any int, including numbers with no OperationType constant, which getOperationType
      // then reports as UNRECOGNIZED.
      operationType_ = value;
      onChanged();
      return this;
    }

    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }

    @Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }

    public Builder setSuccess(BoolValue value) {
      if (successBuilder_ == null) {
        // Null is rejected only when no nested builder exists, matching setGeofence.
        if (value == null) {
          throw new NullPointerException();
        }
        success_ = value;
        onChanged();
      } else {
        successBuilder_.setMessage(value);
      }

      return this;
    }

    public Builder setSuccess(BoolValue.Builder builderForValue) {
      if (successBuilder_ == null) {
        // Like setGeofence with a builder, this captures a built snapshot, so later changes to
        // builderForValue are not seen.
        success_ = builderForValue.build();
        onChanged();
      } else {
        successBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }

    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }
  }

}
