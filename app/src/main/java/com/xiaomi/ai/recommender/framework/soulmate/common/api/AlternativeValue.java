/*
 * Defines a read-only protobuf message with eleven scalar fields (packageName, intent, start and
 * end longitude, latitude, PoiType and PoiName, and requestMode), together with its mutable
 * Builder. Bytes come in through PARSER, whose private constructor reads tagged fields one by one
 * and keeps unrecognised ones in unknownFields. writeTo and getSerializedSize go the other way and
 * skip every field that holds its default. The Builder collects values through setters or
 * mergeFrom, and buildPartial copies them into a new message. String fields hold either a String
 * or a UTF-8 ByteString, converted on first access and cached; hash code, serialized size and
 * initialization state are memoized per instance.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class AlternativeValue extends GeneratedMessageV3 implements
    AlternativeValueOrBuilder {
    /**
     * Returns the same shared default instance as getDefaultInstanceForType, but with the return
     * type widened to MessageLite.
     */
    public com.google.protobuf.MessageLite getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
    }


  /**
   * Field numbers used on the wire; each tag in the parsing constructor is this number shifted
   * left three bits plus the wire type, so ENDLAT (7) with fixed64 type 1 gives tag 57.
   */
  public static final int ENDLAT_FIELD_NUMBER = 7;
  public static final int ENDLON_FIELD_NUMBER = 6;
  public static final int ENDPOINAME_FIELD_NUMBER = 11;
  public static final int ENDPOITYPE_FIELD_NUMBER = 8;
  public static final int INTENT_FIELD_NUMBER = 2;
  public static final int PACKAGENAME_FIELD_NUMBER = 1;
  public static final int REQUESTMODE_FIELD_NUMBER = 9;
  public static final int STARTLAT_FIELD_NUMBER = 4;
  public static final int STARTLON_FIELD_NUMBER = 3;
  public static final int STARTPOINAME_FIELD_NUMBER = 10;
  public static final int STARTPOITYPE_FIELD_NUMBER = 5;
  private static final long serialVersionUID = 0L;
  /**
   * Shared stateless parser that every static parseFrom and parseDelimitedFrom overload and
   * Builder.mergeFrom(CodedInputStream) go through; it decodes by calling the streaming
   * constructor directly, so no Builder is involved.
   */
  private static final Parser<AlternativeValue> PARSER = new AbstractParser<AlternativeValue>() {
    @Override
    public AlternativeValue parsePartialFrom(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new AlternativeValue(input, extensionRegistry);
    }
  };
  /**
   * Single shared empty message, assigned in the static block after PARSER so getDefaultInstance
   * and newBuilder see it set once the class is loaded.
   */
  private static final AlternativeValue DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new AlternativeValue();
  }

  /**
   * Caches the isInitialized result: -1 means not yet computed, 1 means true, 0 means false.
   */
  private byte memoizedIsInitialized = -1;
  private double endLat_;
  private double endLon_;
  /**
   * Holds either a String or a ByteString; volatile so the converted form a getter swaps in is
   * visible to other threads reading the same message.
   */
  private volatile Object endPoiName_;
  private long endPoiType_;
  private volatile Object intent_;
  private volatile Object packageName_;
  private long requestMode_;
  private double startLat_;
  private double startLon_;
  private volatile Object startPoiName_;
  private long startPoiType_;

  // Use AlternativeValue.newBuilder() to construct.
  private AlternativeValue(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  /**
   * Strings start as "" and numbers at their Java zero defaults, which are exactly the values the
   * serializer skips.
   */
  private AlternativeValue() {
    packageName_ = "";
    intent_ = "";
    startPoiName_ = "";
    endPoiName_ = "";
  }

  /**
   * Decodes fields until the input ends; a field that appears twice keeps its last value because
   * each case simply overwrites.
   */
  private AlternativeValue(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    Objects.requireNonNull(extensionRegistry);
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at end of input, which the case 0 branch turns into loop exit.
        int tag = input.readTag();
        switch (tag) {
          default:
            // Tags this message does not declare are stored in unknownFields so that a later
            // writeTo emits them again; parseUnknownField returns false on an end-group tag, which
            // also stops the loop.
            if (!parseUnknownField(input, unknownFields,
                extensionRegistry, tag)) {
              done = true;
            }
            break;
          case 0:
            done = true;
            break;
          // 10 is field 1 with wire type 2 (length-delimited); the bytes must be valid UTF-8 or
          // parsing fails.
          case 10: {
            packageName_ = input.readStringRequireUtf8();
            break;
          }
          case 18: {
            intent_ = input.readStringRequireUtf8();
            break;
          }
          // 25 is field 3 with wire type 1, an eight-byte little-endian double.
          case 25: {

            startLon_ = input.readDouble();
            break;
          }
          case 33: {

            startLat_ = input.readDouble();
            break;
          }
          case 40: {

            // 40 is field 5 with wire type 0, a varint read as a signed 64-bit value.
            startPoiType_ = input.readInt64();
            break;
          }
          case 49: {

            endLon_ = input.readDouble();
            break;
          }
          case 57: {

            endLat_ = input.readDouble();
            break;
          }
          case 64: {

            endPoiType_ = input.readInt64();
            break;
          }
          case 72: {

            requestMode_ = input.readInt64();
            break;
          }
          case 82: {
            startPoiName_ = input.readStringRequireUtf8();
            break;
          }
          case 90: {
            endPoiName_ = input.readStringRequireUtf8();
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message so callers such as Builder.mergeFrom can still merge
      // what was read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Any other I/O failure is wrapped so callers see only InvalidProtocolBufferException, again
      // carrying the partial message.
      throw
          new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so the partial message attached to an exception also
      // has its unknown fields set.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  public static AlternativeValue getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Descriptor used by hashCode and by the reflective field accessors.
   */
  public static final Descriptors.Descriptor getDescriptor() {
    return SoulmateCommonApiWdigetMessage.internal_static_AlternativeValue_descriptor;
  }

  /**
   * Starts from the default instance, for which toBuilder returns a fresh empty Builder without
   * merging.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  /**
   * The resulting Builder holds only the non-default fields of prototype, since mergeFrom skips
   * empty strings and zero numbers.
   */
  public static Builder newBuilder(AlternativeValue prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can be read
   * one after another from one stream.
   */
  public static AlternativeValue parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }

  public static AlternativeValue parseDelimitedFrom(InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static AlternativeValue parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static AlternativeValue parseFrom(ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static AlternativeValue parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static AlternativeValue parseFrom(ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static AlternativeValue parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static AlternativeValue parseFrom(byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static AlternativeValue parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static AlternativeValue parseFrom(InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static AlternativeValue parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static AlternativeValue parseFrom(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static Parser<AlternativeValue> parser() {
    return PARSER;
  }

  /**
   * Doubles are compared by bit pattern, so two NaN values count as equal while 0.0 and -0.0 do
   * not; the string getters make String and ByteString forms compare by content, and unknown
   * fields must match too.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof AlternativeValue)) {
      // Objects of other types are left to the superclass comparison.
      return super.equals(obj);
    }
    AlternativeValue other = (AlternativeValue) obj;

    return this.getPackageName().equals(other.getPackageName())
        && this.getIntent().equals(other.getIntent())
        && java.lang.Double.doubleToLongBits(this.getStartLon()) == java.lang.Double.doubleToLongBits(other.getStartLon())
        && java.lang.Double.doubleToLongBits(this.getStartLat()) == java.lang.Double.doubleToLongBits(other.getStartLat())
        && this.getStartPoiType() == other.getStartPoiType()
        && java.lang.Double.doubleToLongBits(this.getEndLon()) == java.lang.Double.doubleToLongBits(other.getEndLon())
        && java.lang.Double.doubleToLongBits(this.getEndLat()) == java.lang.Double.doubleToLongBits(other.getEndLat())
        && this.getEndPoiType() == other.getEndPoiType()
        && this.getRequestMode() == other.getRequestMode()
        && this.getStartPoiName().equals(other.getStartPoiName())
        && this.getEndPoiName().equals(other.getEndPoiName())
        && unknownFields.equals(other.unknownFields);
  }

  @Override
  public AlternativeValue getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public double getEndLat() {
    return endLat_;
  }

  @Override
  public double getEndLon() {
    return endLon_;
  }

  /**
   * If the field still holds the ByteString from parsing, decodes it as UTF-8 once and stores the
   * String so later calls return it directly.
   */
  @Override
  public String getEndPoiName() {
    Object ref = endPoiName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      endPoiName_ = s;
      return s;
    }
  }

  /**
   * The reverse of getEndPoiName: encodes a String to UTF-8 on first request and caches the
   * ByteString, so the field holds whichever form was asked for last.
   */
  @Override
  public ByteString getEndPoiNameBytes() {
    Object ref = endPoiName_;
    if (ref instanceof String) {
      ByteString b = ByteString
          .copyFromUtf8((String) ref);
      endPoiName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  @Override
  public long getEndPoiType() {
    return endPoiType_;
  }

  @Override
  public String getIntent() {
    Object ref = intent_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      intent_ = s;
      return s;
    }
  }

  @Override
  public ByteString getIntentBytes() {
    Object ref = intent_;
    if (ref instanceof String) {
      ByteString b = ByteString
          .copyFromUtf8((String) ref);
      intent_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  @Override
  public String getPackageName() {
    Object ref = packageName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      packageName_ = s;
      return s;
    }
  }

  @Override
  public ByteString getPackageNameBytes() {
    Object ref = packageName_;
    if (ref instanceof String) {
      ByteString b = ByteString
          .copyFromUtf8((String) ref);
      packageName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  @Override
  public Parser<AlternativeValue> getParserForType() {
    return PARSER;
  }

  @Override
  public long getRequestMode() {
    return requestMode_;
  }

  /**
   * Adds up the encoded size of each field that differs from its default, plus the unknown fields,
   * and memoizes the sum in memoizedSize, where -1 means not yet computed. The checks and their
   * order must stay in step with writeTo.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (!GeneratedMessageV3.isStringEmpty(packageName_)) {
      size += GeneratedMessageV3.computeStringSize(1, packageName_);
    }
    if (!GeneratedMessageV3.isStringEmpty(intent_)) {
      size += GeneratedMessageV3.computeStringSize(2, intent_);
    }
    // Tests raw bits rather than the value, so -0.0 (sign bit set) counts as present while +0.0 is
    // skipped; startLon_ = 12.5 adds 9 bytes, one tag byte plus eight data bytes.
    if (java.lang.Double.doubleToRawLongBits(startLon_) != 0) {
      size += CodedOutputStream
          .computeDoubleSize(3, startLon_);
    }
    if (java.lang.Double.doubleToRawLongBits(startLat_) != 0) {
      size += CodedOutputStream
          .computeDoubleSize(4, startLat_);
    }
    // Int64 is written as a varint, so its size grows with magnitude; a negative value takes ten
    // bytes, eleven with its tag.
    if (startPoiType_ != 0L) {
      size += CodedOutputStream
          .computeInt64Size(5, startPoiType_);
    }
    if (java.lang.Double.doubleToRawLongBits(endLon_) != 0) {
      size += CodedOutputStream
          .computeDoubleSize(6, endLon_);
    }
    if (java.lang.Double.doubleToRawLongBits(endLat_) != 0) {
      size += CodedOutputStream
          .computeDoubleSize(7, endLat_);
    }
    if (endPoiType_ != 0L) {
      size += CodedOutputStream
          .computeInt64Size(8, endPoiType_);
    }
    if (requestMode_ != 0L) {
      size += CodedOutputStream
          .computeInt64Size(9, requestMode_);
    }
    if (!GeneratedMessageV3.isStringEmpty(startPoiName_)) {
      size += GeneratedMessageV3.computeStringSize(10, startPoiName_);
    }
    if (!GeneratedMessageV3.isStringEmpty(endPoiName_)) {
      size += GeneratedMessageV3.computeStringSize(11, endPoiName_);
    }
    // Unknown fields kept from parsing add their own encoded size.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public double getStartLat() {
    return startLat_;
  }

  @Override
  public double getStartLon() {
    return startLon_;
  }

  @Override
  public String getStartPoiName() {
    Object ref = startPoiName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      startPoiName_ = s;
      return s;
    }
  }

  @Override
  public ByteString getStartPoiNameBytes() {
    Object ref = startPoiName_;
    if (ref instanceof String) {
      ByteString b = ByteString
          .copyFromUtf8((String) ref);
      startPoiName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  @Override
  public long getStartPoiType() {
    return startPoiType_;
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return unknownFields;
  }

  /**
   * Mixes the descriptor, each field number and each field value using fixed primes, with the same
   * double bit patterns as equals, so equal messages hash equally; 0 marks not yet computed, so a
   * hash that comes out as 0 is recomputed on each call.
   */
  @Override
  public int hashCode() {
    int hash = memoizedHashCode;
    if (hash != 0) {
      return hash;
    }
    hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + PACKAGENAME_FIELD_NUMBER;
    hash = (53 * hash) + getPackageName().hashCode();
    hash = (37 * hash) + INTENT_FIELD_NUMBER;
    hash = (53 * hash) + getIntent().hashCode();
    hash = (37 * hash) + STARTLON_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        java.lang.Double.doubleToLongBits(getStartLon()));
    hash = (37 * hash) + STARTLAT_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        java.lang.Double.doubleToLongBits(getStartLat()));
    hash = (37 * hash) + STARTPOITYPE_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(getStartPoiType());
    hash = (37 * hash) + ENDLON_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        java.lang.Double.doubleToLongBits(getEndLon()));
    hash = (37 * hash) + ENDLAT_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        java.lang.Double.doubleToLongBits(getEndLat()));
    hash = (37 * hash) + ENDPOITYPE_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(getEndPoiType());
    hash = (37 * hash) + REQUESTMODE_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(getRequestMode());
    hash = (37 * hash) + STARTPOINAME_FIELD_NUMBER;
    hash = (53 * hash) + getStartPoiName().hashCode();
    hash = (37 * hash) + ENDPOINAME_FIELD_NUMBER;
    hash = (53 * hash) + getEndPoiName().hashCode();
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Binds the reflective accessors to this class and its Builder before returning the table the
   * superclass uses for descriptor-based get and set.
   */
  @Override
  protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return SoulmateCommonApiWdigetMessage.internal_static_AlternativeValue_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            AlternativeValue.class, Builder.class);
  }

  /**
   * The message declares no required fields, so the first call stores 1 and every call returns
   * true.
   */
  @Override
  public final boolean isInitialized() {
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
  public Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  protected Builder newBuilderForType(
      GeneratedMessageV3.BuilderParent parent) {
    return new Builder(parent);
  }

  @Override
  protected Object newInstance(
      GeneratedMessageV3.UnusedPrivateParameter unused) {
    return new AlternativeValue();
  }

  /**
   * The default instance skips the merge because it has nothing to copy.
   */
  @Override
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Writes fields in ascending field number order and omits each one that holds its default, so an
   * all-default message writes only its unknown fields.
   */
  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    if (!GeneratedMessageV3.isStringEmpty(packageName_)) {
      GeneratedMessageV3.writeString(output, 1, packageName_);
    }
    if (!GeneratedMessageV3.isStringEmpty(intent_)) {
      GeneratedMessageV3.writeString(output, 2, intent_);
    }
    if (java.lang.Double.doubleToRawLongBits(startLon_) != 0) {
      output.writeDouble(3, startLon_);
    }
    if (java.lang.Double.doubleToRawLongBits(startLat_) != 0) {
      output.writeDouble(4, startLat_);
    }
    if (startPoiType_ != 0L) {
      output.writeInt64(5, startPoiType_);
    }
    if (java.lang.Double.doubleToRawLongBits(endLon_) != 0) {
      output.writeDouble(6, endLon_);
    }
    if (java.lang.Double.doubleToRawLongBits(endLat_) != 0) {
      output.writeDouble(7, endLat_);
    }
    if (endPoiType_ != 0L) {
      output.writeInt64(8, endPoiType_);
    }
    if (requestMode_ != 0L) {
      output.writeInt64(9, requestMode_);
    }
    // Fields 10 and 11 come after the numeric fields because output follows field number order,
    // not declaration order.
    if (!GeneratedMessageV3.isStringEmpty(startPoiName_)) {
      GeneratedMessageV3.writeString(output, 10, startPoiName_);
    }
    if (!GeneratedMessageV3.isStringEmpty(endPoiName_)) {
      GeneratedMessageV3.writeString(output, 11, endPoiName_);
    }
    // Unknown fields are appended last, unchanged.
    unknownFields.writeTo(output);
  }

  /**
   * Mutable accumulator with its own copies of the eleven fields; setters and mergeFrom change
   * them and call onChanged, and build or buildPartial copy them into a new AlternativeValue, so
   * later Builder changes do not reach a message already built.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder>
      implements
      AlternativeValueOrBuilder {
      public com.google.protobuf.MessageLite getDefaultInstanceForType_2() {
          return getDefaultInstanceForType();
      }


    private double endLat_;
    private double endLon_;
    /**
     * Like the message, string fields start as "" and may later hold either a String or a
     * ByteString.
     */
    private Object endPoiName_ = "";
    private long endPoiType_;
    private Object intent_ = "";
    private Object packageName_ = "";
    private long requestMode_;
    private double startLat_;
    private double startLon_;
    private Object startPoiName_ = "";
    private long startPoiType_;

    private Builder() {
      maybeForceBuilderInitialization();
    }

    /**
     * Used when this Builder is nested inside a parent builder, which is told about changes
     * through onChanged.
     */
    private Builder(
        GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return SoulmateCommonApiWdigetMessage.internal_static_AlternativeValue_descriptor;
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

    /**
     * Because isInitialized is always true for this type, the exception branch is not taken and
     * build returns the same result as buildPartial.
     */
    @Override
    public AlternativeValue build() {
      AlternativeValue result = buildPartial();
      if (!result.isInitialized()) {
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public AlternativeValue buildPartial() {
      // Copies every field without checks; string fields share the same String or ByteString
      // object with the new message.
      AlternativeValue result =
          new AlternativeValue(this);
      result.packageName_ = packageName_;
      result.intent_ = intent_;
      result.startLon_ = startLon_;
      result.startLat_ = startLat_;
      result.startPoiType_ = startPoiType_;
      result.endLon_ = endLon_;
      result.endLat_ = endLat_;
      result.endPoiType_ = endPoiType_;
      result.requestMode_ = requestMode_;
      result.startPoiName_ = startPoiName_;
      result.endPoiName_ = endPoiName_;
      // Tells the base builder that a message was produced from it.
      onBuilt();
      return result;
    }

    @Override
    public Builder clear() {
      // Resets the base builder state, including unknown fields, before resetting each field to
      // the defaults the message constructor uses.
      super.clear();
      packageName_ = "";
      intent_ = "";
      startLon_ = 0.0;
      startLat_ = 0.0;
      startPoiType_ = 0L;
      endLon_ = 0.0;
      endLat_ = 0.0;
      endPoiType_ = 0L;
      requestMode_ = 0L;
      startPoiName_ = "";
      endPoiName_ = "";
      return this;
    }

    public Builder clearEndLat() {
      endLat_ = 0.0;
      onChanged();
      return this;
    }

    public Builder clearEndLon() {
      endLon_ = 0.0;
      onChanged();
      return this;
    }

    public Builder clearEndPoiName() {
      // Takes the value from the default instance rather than a literal; the result is the same
      // empty string.
      endPoiName_ = getDefaultInstance().getEndPoiName();
      onChanged();
      return this;
    }

    public Builder clearEndPoiType() {
      endPoiType_ = 0L;
      onChanged();
      return this;
    }

    @Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }

    public Builder clearIntent() {
      intent_ = getDefaultInstance().getIntent();
      onChanged();
      return this;
    }

    @Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }

    public Builder clearPackageName() {
      packageName_ = getDefaultInstance().getPackageName();
      onChanged();
      return this;
    }

    public Builder clearRequestMode() {
      requestMode_ = 0L;
      onChanged();
      return this;
    }

    public Builder clearStartLat() {
      startLat_ = 0.0;
      onChanged();
      return this;
    }

    public Builder clearStartLon() {
      startLon_ = 0.0;
      onChanged();
      return this;
    }

    public Builder clearStartPoiName() {
      startPoiName_ = getDefaultInstance().getStartPoiName();
      onChanged();
      return this;
    }

    public Builder clearStartPoiType() {
      startPoiType_ = 0L;
      onChanged();
      return this;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }

    @Override
    public AlternativeValue getDefaultInstanceForType() {
      return AlternativeValue.getDefaultInstance();
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
      return SoulmateCommonApiWdigetMessage.internal_static_AlternativeValue_descriptor;
    }

    @Override
    public double getEndLat() {
      return endLat_;
    }

    @Override
    public double getEndLon() {
      return endLon_;
    }

    @Override
    public String getEndPoiName() {
      Object ref = endPoiName_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        endPoiName_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    @Override
    public ByteString getEndPoiNameBytes() {
      Object ref = endPoiName_;
      if (ref instanceof String) {
        ByteString b = ByteString
            .copyFromUtf8((String) ref);
        endPoiName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    @Override
    public long getEndPoiType() {
      return endPoiType_;
    }

    @Override
    public String getIntent() {
      Object ref = intent_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        intent_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    @Override
    public ByteString getIntentBytes() {
      Object ref = intent_;
      if (ref instanceof String) {
        ByteString b = ByteString
            .copyFromUtf8((String) ref);
        intent_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    @Override
    public String getPackageName() {
      Object ref = packageName_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        packageName_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    @Override
    public ByteString getPackageNameBytes() {
      Object ref = packageName_;
      if (ref instanceof String) {
        ByteString b = ByteString
            .copyFromUtf8((String) ref);
        packageName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    @Override
    public long getRequestMode() {
      return requestMode_;
    }

    @Override
    public double getStartLat() {
      return startLat_;
    }

    @Override
    public double getStartLon() {
      return startLon_;
    }

    @Override
    public String getStartPoiName() {
      Object ref = startPoiName_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        startPoiName_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    @Override
    public ByteString getStartPoiNameBytes() {
      Object ref = startPoiName_;
      if (ref instanceof String) {
        ByteString b = ByteString
            .copyFromUtf8((String) ref);
        startPoiName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    @Override
    public long getStartPoiType() {
      return startPoiType_;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SoulmateCommonApiWdigetMessage.internal_static_AlternativeValue_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              AlternativeValue.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Copies only the fields of other that are non-empty or non-zero, so merging never resets a
     * field to its default. For example, with this Builder holding requestMode 3, an other holding
     * 0 leaves it at 3, while an other holding 5 sets it to 5.
     */
    public Builder mergeFrom(AlternativeValue other) {
      // The default instance has only default values and no unknown fields, so there is nothing to
      // merge.
      if (other == AlternativeValue.getDefaultInstance()) {
        return this;
      }
      if (!other.getPackageName().isEmpty()) {
        // Copies the stored object as it is, which may still be a ByteString from parsing; it is
        // decoded only when read.
        packageName_ = other.packageName_;
        onChanged();
      }
      if (!other.getIntent().isEmpty()) {
        intent_ = other.intent_;
        onChanged();
      }
      if (other.getStartLon() != 0.0) {
        setStartLon(other.getStartLon());
      }
      if (other.getStartLat() != 0.0) {
        setStartLat(other.getStartLat());
      }
      if (other.getStartPoiType() != 0L) {
        setStartPoiType(other.getStartPoiType());
      }
      if (other.getEndLon() != 0.0) {
        setEndLon(other.getEndLon());
      }
      if (other.getEndLat() != 0.0) {
        setEndLat(other.getEndLat());
      }
      if (other.getEndPoiType() != 0L) {
        setEndPoiType(other.getEndPoiType());
      }
      if (other.getRequestMode() != 0L) {
        setRequestMode(other.getRequestMode());
      }
      if (!other.getStartPoiName().isEmpty()) {
        startPoiName_ = other.startPoiName_;
        onChanged();
      }
      if (!other.getEndPoiName().isEmpty()) {
        endPoiName_ = other.endPoiName_;
        onChanged();
      }
      // Unknown fields are merged with the ones already held, not replaced.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof AlternativeValue) {
        return mergeFrom((AlternativeValue) other);
      } else {
        // Messages of other types go through the reflective merge of the superclass.
        super.mergeFrom(other);
        return this;
      }
    }

    @Override
    public Builder mergeFrom(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // Parses a whole message and merges it; if parsing fails, the finally block still merges
      // whatever was decoded before the error, so the Builder keeps those fields and the
      // underlying IOException is rethrown.
      AlternativeValue parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (AlternativeValue) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

    /**
     * Any double is accepted, including NaN; -0.0 is kept and later written, since its bits are
     * not zero.
     */
    public Builder setEndLat(double value) {

      endLat_ = value;
      onChanged();
      return this;
    }

    public Builder setEndLon(double value) {

      endLon_ = value;
      onChanged();
      return this;
    }

    public Builder setEndPoiName(
        String value) {
      // Null is rejected; clearEndPoiName is the way to reset the field.
      Objects.requireNonNull(value);

      endPoiName_ = value;
      onChanged();
      return this;
    }

    public Builder setEndPoiNameBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      // Bytes that are not valid UTF-8 are rejected here, so getEndPoiName can decode them later.
      AbstractMessageLite.checkByteStringIsUtf8(value);

      endPoiName_ = value;
      onChanged();
      return this;
    }

    public Builder setEndPoiType(long value) {

      endPoiType_ = value;
      onChanged();
      return this;
    }

    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field, Object value) {
      return super.setField(field, value);
    }

    public Builder setIntent(
        String value) {
      Objects.requireNonNull(value);

      intent_ = value;
      onChanged();
      return this;
    }

    public Builder setIntentBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);

      intent_ = value;
      onChanged();
      return this;
    }

    public Builder setPackageName(
        String value) {
      Objects.requireNonNull(value);

      packageName_ = value;
      onChanged();
      return this;
    }

    public Builder setPackageNameBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);

      packageName_ = value;
      onChanged();
      return this;
    }

    @Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field, int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }

    /**
     * Any long is accepted; 0 is the default and writeTo omits it, so setting 0 gives the same
     * bytes as clearing.
     */
    public Builder setRequestMode(long value) {

      requestMode_ = value;
      onChanged();
      return this;
    }

    public Builder setStartLat(double value) {

      startLat_ = value;
      onChanged();
      return this;
    }

    public Builder setStartLon(double value) {

      startLon_ = value;
      onChanged();
      return this;
    }

    public Builder setStartPoiName(
        String value) {
      Objects.requireNonNull(value);

      startPoiName_ = value;
      onChanged();
      return this;
    }

    public Builder setStartPoiNameBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);

      startPoiName_ = value;
      onChanged();
      return this;
    }

    public Builder setStartPoiType(long value) {

      startPoiType_ = value;
      onChanged();
      return this;
    }

    /**
     * Replaces, rather than merges, the unknown fields that writeTo appends after the known ones.
     */
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }
  }

}
