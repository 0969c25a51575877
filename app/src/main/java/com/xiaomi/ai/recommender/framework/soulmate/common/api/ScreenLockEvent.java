/*
 * Defines an immutable protocol buffer message for a screen lock event: a lock state enum, stored
 * as its raw wire number, plus three optional wrapper values. Two of the wrappers are BoolValue
 * flags and one is an Int32Value step count. Incoming bytes pass through the static parseFrom
 * overloads into the shared PARSER, which runs the private stream constructor; that constructor
 * reads tags until end of input and keeps any unrecognized field in unknownFields. Outgoing data
 * goes through writeTo and getSerializedSize, which must include and skip exactly the same fields.
 * Messages are made either by parsing or by the nested Builder, whose buildPartial copies its
 * state into a new message, and the shared DEFAULT_INSTANCE has every field unset.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.Int32Value;
import com.google.protobuf.Int32ValueOrBuilder;
import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;
import com.google.protobuf.AbstractMessage;

/**
 * Message fields are written only by the constructors and by Builder.buildPartial; after that,
 * only the cached size, hash and initialization results change.
 */
public final class ScreenLockEvent extends GeneratedMessageV3 implements
    ScreenLockEventOrBuilder {
  private static final long serialVersionUID = 0L;
  /**
   * Passes the builder to the superclass only; buildPartial assigns every field directly after
   * this returns.
   */
  private ScreenLockEvent(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Leaves the enum at 0 (UNKNOWN) and all three wrappers null, so every has method returns false;
   * DEFAULT_INSTANCE, newInstance and the parsing constructor all start from this state.
   */
  private ScreenLockEvent() {
    lockType_ = 0;
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    // Returns a blank instance in the same all-unset state as the no-arg constructor.
    return new ScreenLockEvent();
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return unknownFields;
  }
  /**
   * Each tag is the field number shifted left three bits plus the wire type: 16 is field 2 as a
   * varint, and 82, 90 and 98 are fields 10, 11 and 12 as length-delimited nested messages.
   */
  private ScreenLockEvent(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // The registry must be non-null because it is passed on to every nested readMessage call and
    // to parseUnknownField.
    Objects.requireNonNull(extensionRegistry);
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 once the input is exhausted, which ends the loop through case 0.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Stored without checking it against LockType, so a number such as 7 survives:
          // getLockType later reports UNRECOGNIZED and writeTo writes 7 back unchanged.
          case 16: {
            int rawValue = input.readEnum();
            lockType_ = rawValue;
            break;
          }
          // A repeated field 10 is merged into the earlier value rather than replacing it; merging
          // a BoolValue copies only a true value, so an earlier true followed by a later false
          // stays true.
          case 82: {
            BoolValue.Builder subBuilder = null;
            if (isPlayingMusic_ != null) {
              subBuilder = isPlayingMusic_.toBuilder();
            }
            isPlayingMusic_ = input.readMessage(BoolValue.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(isPlayingMusic_);
              isPlayingMusic_ = subBuilder.buildPartial();
            }

            break;
          }
          // Same merge rule as field 10, applied to field 11.
          case 90: {
            BoolValue.Builder subBuilder = null;
            if (isDownloadTask_ != null) {
              subBuilder = isDownloadTask_.toBuilder();
            }
            isDownloadTask_ = input.readMessage(BoolValue.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(isDownloadTask_);
              isDownloadTask_ = subBuilder.buildPartial();
            }

            break;
          }
          // Same merge rule for field 12; merging copies only a nonzero count, so 1200 followed by
          // 300 gives 300, while 1200 followed by 0 stays 1200.
          case 98: {
            Int32Value.Builder subBuilder = null;
            if (recentSteps_ != null) {
              subBuilder = recentSteps_.toBuilder();
            }
            recentSteps_ = input.readMessage(Int32Value.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(recentSteps_);
              recentSteps_ = subBuilder.buildPartial();
            }

            break;
          }
          // Any other tag is kept in unknownFields so that writeTo can reproduce it;
          // parseUnknownField returns false on an end-group tag, which also ends this message.
          default: {
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message to the exception so that callers such as
      // Builder.mergeFrom can still recover the fields read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Plain I/O errors are wrapped so that every failure surfaces as
      // InvalidProtocolBufferException, again carrying the partial message.
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so even the partial message attached to an exception
      // has its unknown fields set.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    // The descriptor is held by SoulmateCommonApiEventMessage; reflection, LockType.getDescriptor
    // and hashCode all reach it through this method.
    return SoulmateCommonApiEventMessage.internal_static_ScreenLockEvent_descriptor;
  }

  @Override
  protected GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // On first use, ensureFieldAccessorsInitialized binds the reflective accessors to this class
    // and to Builder, and later calls get the same table back.
    return SoulmateCommonApiEventMessage.internal_static_ScreenLockEvent_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            ScreenLockEvent.class, Builder.class);
  }

  /**
   * Protobuf enum {@code ScreenLockEvent.LockType}
   */
  public enum LockType
      implements Internal.EnumLite {
    /**
     * <code>UNKNOWN = 0;</code>
     */
    UNKNOWN(0),
    /**
     * <code>LOCK = 1;</code>
     */
    LOCK(1),
    /**
     * <code>UNLOCK = 2;</code>
     */
    UNLOCK(2),
    /**
     * Stands for any wire number other than 0, 1 or 2; it has no number of its own, so getNumber
     * and getValueDescriptor throw when called on it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNKNOWN = 0;</code>
     */
    public static final int UNKNOWN_VALUE = 0;
    /**
     * <code>LOCK = 1;</code>
     */
    public static final int LOCK_VALUE = 1;
    /**
     * <code>UNLOCK = 2;</code>
     */
    public static final int UNLOCK_VALUE = 2;


    /**
     * setLockType relies on this method, so passing UNRECOGNIZED to setLockType throws
     * IllegalArgumentException.
     */
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static LockType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static LockType forNumber(int value) {
      // Returns null, not UNRECOGNIZED, for unmapped numbers; the getters in this file turn null
      // into UNRECOGNIZED themselves. For example, 2 yields UNLOCK and 3 yields null.
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return LOCK;
        case 2: return UNLOCK;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<LockType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Lookup used by the protobuf runtime to turn wire numbers into constants; because it
     * delegates to forNumber, it also yields null for unknown numbers.
     */
    private static final Internal.EnumLiteMap<
        LockType> internalValueMap =
          new Internal.EnumLiteMap<LockType>() {
            public LockType findValueByNumber(int number) {
              return LockType.forNumber(number);
            }
          };

    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      if (this == UNRECOGNIZED) {
        throw new IllegalStateException(
            "Can't get the descriptor of an unrecognized enum value.");
      }
      // Indexes the descriptor's value list by ordinal, which works only while the declaration
      // order UNKNOWN, LOCK, UNLOCK matches the order in the descriptor.
      return getDescriptor().getValues().get(ordinal());
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      // The enum descriptor is the first nested enum type (index 0) of ScreenLockEvent's
      // descriptor.
      return ScreenLockEvent.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * Cached because values() allocates a new array on each call.
     */
    private static final LockType[] VALUES = values();

    public static LockType valueOf(
        Descriptors.EnumValueDescriptor desc) {
      // Rejects a value descriptor that belongs to a different enum type.
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // An index of -1 maps to UNRECOGNIZED; any other index selects from VALUES, which again
      // assumes the declaration order matches the descriptor.
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    /**
     * Holds the wire number, which is -1 for UNRECOGNIZED.
     */
    private final int value;

    private LockType(int value) {
      this.value = value;
    }

  }

  /**
   * These field numbers must agree with the tags handled in the parsing constructor and the
   * numbers passed in writeTo and getSerializedSize.
   */
  public static final int LOCK_TYPE_FIELD_NUMBER = 2;
  /**
   * Kept as the raw wire number rather than as the enum, so unknown numbers are preserved through
   * a parse and write round trip.
   */
  private int lockType_;
  /**
   * @return The enum numeric value on the wire for lockType.
   */
  @Override
  public int getLockTypeValue() {
    return lockType_;
  }
  /**
   * @return The lockType.
   */
  @Override
  public LockType getLockType() {
    @SuppressWarnings("deprecation")
    LockType result = LockType.valueOf(lockType_);
    // Because forNumber gives null for unknown numbers and that null becomes UNRECOGNIZED here,
    // this method never returns null.
    return result == null ? LockType.UNRECOGNIZED : result;
  }

  public static final int IS_PLAYING_MUSIC_FIELD_NUMBER = 10;
  /**
   * Null means absent, which lets the message tell an unset flag apart from one set to false.
   */
  private BoolValue isPlayingMusic_;
  /**
   * @return Whether the isPlayingMusic field is set.
   */
  @Override
  public boolean hasIsPlayingMusic() {
    // Returns true even when the wrapper holds false: a false flag that was sent gives
    // hasIsPlayingMusic true and getIsPlayingMusic().getValue() false.
    return isPlayingMusic_ != null;
  }
  /**
   * @return The isPlayingMusic.
   */
  @Override
  public BoolValue getIsPlayingMusic() {
    // Never null; when the field is unset, this returns the shared default BoolValue, whose value
    // is false, so only hasIsPlayingMusic can tell unset apart from false.
    return isPlayingMusic_ == null ? BoolValue.getDefaultInstance() : isPlayingMusic_;
  }
  @Override
  public BoolValueOrBuilder getIsPlayingMusicOrBuilder() {
    // On the immutable message there is no nested builder, so the message itself serves as the
    // read view.
    return getIsPlayingMusic();
  }

  public static final int IS_DOWNLOAD_TASK_FIELD_NUMBER = 11;
  private BoolValue isDownloadTask_;
  /**
   * @return Whether the isDownloadTask field is set.
   */
  @Override
  public boolean hasIsDownloadTask() {
    return isDownloadTask_ != null;
  }
  /**
   * @return The isDownloadTask.
   */
  @Override
  public BoolValue getIsDownloadTask() {
    // Same presence rules as isPlayingMusic: unset reads as the default BoolValue with value
    // false.
    return isDownloadTask_ == null ? BoolValue.getDefaultInstance() : isDownloadTask_;
  }
  @Override
  public BoolValueOrBuilder getIsDownloadTaskOrBuilder() {
    return getIsDownloadTask();
  }

  public static final int RECENT_STEPS_FIELD_NUMBER = 12;
  private Int32Value recentSteps_;
  /**
   * @return Whether the recentSteps field is set.
   */
  @Override
  public boolean hasRecentSteps() {
    return recentSteps_ != null;
  }
  /**
   * @return The recentSteps.
   */
  @Override
  public Int32Value getRecentSteps() {
    // When unset, this returns the default Int32Value, whose value is 0, so a recorded count of 0
    // and a missing count differ only in hasRecentSteps.
    return recentSteps_ == null ? Int32Value.getDefaultInstance() : recentSteps_;
  }
  @Override
  public Int32ValueOrBuilder getRecentStepsOrBuilder() {
    return getRecentSteps();
  }

  /**
   * -1 means not yet computed, 1 means true and 0 means false; this type has no required fields,
   * so only 1 is ever stored.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // An enum of 0 is the proto3 default and is not written. LOCK is written as tag 16 followed by
    // the value 1, and an unrecognized nonzero number is written unchanged.
    if (lockType_ != LockType.UNKNOWN.getNumber()) {
      output.writeEnum(2, lockType_);
    }
    // A wrapper is written whenever it is present, even if its inner value is the default; this is
    // how presence of a false flag or a zero count reaches the wire.
    if (isPlayingMusic_ != null) {
      output.writeMessage(10, getIsPlayingMusic());
    }
    if (isDownloadTask_ != null) {
      output.writeMessage(11, getIsDownloadTask());
    }
    if (recentSteps_ != null) {
      output.writeMessage(12, getRecentSteps());
    }
    // Fields this schema does not know are appended last, so they survive a parse and write round
    // trip.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    // memoizedSize starts at -1; caching is correct only because the fields never change after
    // construction.
    if (size != -1) return size;

    size = 0;
    // Each condition mirrors writeTo. Example: LOCK takes 2 bytes (tag and value), and
    // isPlayingMusic true takes 4 bytes (tag, length byte and a 2-byte body), for a total of 6. A
    // mismatch with writeTo would corrupt length prefixes when this message is nested inside
    // another.
    if (lockType_ != LockType.UNKNOWN.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(2, lockType_);
    }
    if (isPlayingMusic_ != null) {
      size += CodedOutputStream.computeMessageSize(10, getIsPlayingMusic());
    }
    if (isDownloadTask_ != null) {
      size += CodedOutputStream.computeMessageSize(11, getIsDownloadTask());
    }
    if (recentSteps_ != null) {
      size += CodedOutputStream.computeMessageSize(12, getRecentSteps());
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof ScreenLockEvent)) {
      // Objects of another type go to the superclass's generic comparison instead of the
      // field-by-field checks below.
      return super.equals(obj);
    }
    ScreenLockEvent other = (ScreenLockEvent) obj;

    // Compares raw numbers, so two messages holding different unrecognized numbers are unequal
    // even though both report UNRECOGNIZED.
    if (lockType_ != other.lockType_) return false;
    // Presence is compared first: an unset flag and a flag set to false are unequal, even though
    // their getters return equal values.
    if (hasIsPlayingMusic() != other.hasIsPlayingMusic()) return false;
    if (hasIsPlayingMusic()) {
      if (!getIsPlayingMusic()
          .equals(other.getIsPlayingMusic())) return false;
    }
    if (hasIsDownloadTask() != other.hasIsDownloadTask()) return false;
    if (hasIsDownloadTask()) {
      if (!getIsDownloadTask()
          .equals(other.getIsDownloadTask())) return false;
    }
    if (hasRecentSteps() != other.hasRecentSteps()) return false;
    if (hasRecentSteps()) {
      if (!getRecentSteps()
          .equals(other.getRecentSteps())) return false;
    }
    // Unknown fields take part, so two messages that differ only in fields this schema does not
    // know are unequal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 marks a hash not yet computed; a hash that happens to work out to 0 is recomputed on each
    // call but is still correct.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Mixes in the descriptor, then each field number and value. The enum is always mixed in and
    // the wrappers only when present, matching equals, so equal messages always hash alike.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + LOCK_TYPE_FIELD_NUMBER;
    hash = (53 * hash) + lockType_;
    if (hasIsPlayingMusic()) {
      hash = (37 * hash) + IS_PLAYING_MUSIC_FIELD_NUMBER;
      hash = (53 * hash) + getIsPlayingMusic().hashCode();
    }
    if (hasIsDownloadTask()) {
      hash = (37 * hash) + IS_DOWNLOAD_TASK_FIELD_NUMBER;
      hash = (53 * hash) + getIsDownloadTask().hashCode();
    }
    if (hasRecentSteps()) {
      hash = (37 * hash) + RECENT_STEPS_FIELD_NUMBER;
      hash = (53 * hash) + getRecentSteps().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * The ByteBuffer, ByteString and byte array overloads report malformed input as
   * InvalidProtocolBufferException and use the shared PARSER.
   */
  public static ScreenLockEvent parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ScreenLockEvent parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ScreenLockEvent parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ScreenLockEvent parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ScreenLockEvent parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ScreenLockEvent parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ScreenLockEvent parseFrom(InputStream input)
      throws IOException {
    // parseWithIOException lets underlying stream failures surface as IOException rather than
    // wrapping them.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static ScreenLockEvent parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static ScreenLockEvent parseDelimitedFrom(InputStream input)
      throws IOException {
    // The delimited form reads a varint length first and parses only that many bytes, so several
    // messages can be read one after another from a single stream.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static ScreenLockEvent parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static ScreenLockEvent parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static ScreenLockEvent parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // A new builder starts from DEFAULT_INSTANCE, which means a blank Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ScreenLockEvent prototype) {
    // Copies the prototype through mergeFrom into a blank builder; with nothing to merge into,
    // every set field of the prototype ends up in the builder.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance goes straight to a blank builder, skipping a merge that would change
    // nothing.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A builder with a parent reports its changes to that parent, which is used when this message
    // is edited as a nested field of another builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code ScreenLockEvent}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      ScreenLockEventOrBuilder {
    /**
     * Each wrapper field below is kept either as a plain value or, once its nested builder has
     * been requested, inside a SingleFieldBuilderV3; in builder mode the plain field is null and
     * all reads go through the field builder.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return SoulmateCommonApiEventMessage.internal_static_ScreenLockEvent_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SoulmateCommonApiEventMessage.internal_static_ScreenLockEvent_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ScreenLockEvent.class, Builder.class);
    }

    // Construct using ScreenLockEvent.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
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
      // Resets to the default state and drops any field builders entirely, so a later
      // get...Builder call creates a fresh one.
      super.clear();
      lockType_ = 0;

      if (isPlayingMusicBuilder_ == null) {
        isPlayingMusic_ = null;
      } else {
        isPlayingMusic_ = null;
        isPlayingMusicBuilder_ = null;
      }
      if (isDownloadTaskBuilder_ == null) {
        isDownloadTask_ = null;
      } else {
        isDownloadTask_ = null;
        isDownloadTaskBuilder_ = null;
      }
      if (recentStepsBuilder_ == null) {
        recentSteps_ = null;
      } else {
        recentSteps_ = null;
        recentStepsBuilder_ = null;
      }
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return SoulmateCommonApiEventMessage.internal_static_ScreenLockEvent_descriptor;
    }

    @Override
    public ScreenLockEvent getDefaultInstanceForType() {
      return ScreenLockEvent.getDefaultInstance();
    }

    @Override
    public ScreenLockEvent build() {
      ScreenLockEvent result = buildPartial();
      // isInitialized on the message always yields true for this type, so this check never throws
      // here.
      if (!result.isInitialized()) {
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public ScreenLockEvent buildPartial() {
      // Plain wrapper values are shared by reference with the new message; wrappers in builder
      // mode are built from their field builder's current state.
      ScreenLockEvent result = new ScreenLockEvent(this);
      result.lockType_ = lockType_;
      if (isPlayingMusicBuilder_ == null) {
        result.isPlayingMusic_ = isPlayingMusic_;
      } else {
        result.isPlayingMusic_ = isPlayingMusicBuilder_.build();
      }
      if (isDownloadTaskBuilder_ == null) {
        result.isDownloadTask_ = isDownloadTask_;
      } else {
        result.isDownloadTask_ = isDownloadTaskBuilder_.build();
      }
      if (recentStepsBuilder_ == null) {
        result.recentSteps_ = recentSteps_;
      } else {
        result.recentSteps_ = recentStepsBuilder_.build();
      }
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
      // A ScreenLockEvent takes the typed merge below; any other message falls back to the
      // superclass's reflective merge by descriptor.
      if (other instanceof ScreenLockEvent) {
        return mergeFrom((ScreenLockEvent)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(ScreenLockEvent other) {
      // Merging the default instance changes nothing, so the method returns early without calling
      // onChanged.
      if (other == ScreenLockEvent.getDefaultInstance()) return this;
      // Only a nonzero enum overwrites: a builder holding LOCK stays LOCK when merged with UNKNOWN
      // and becomes UNLOCK when merged with UNLOCK.
      if (other.lockType_ != 0) {
        setLockTypeValue(other.getLockTypeValue());
      }
      // Present wrappers are merged into any existing value through the merge methods below rather
      // than replacing it.
      if (other.hasIsPlayingMusic()) {
        mergeIsPlayingMusic(other.getIsPlayingMusic());
      }
      if (other.hasIsDownloadTask()) {
        mergeIsDownloadTask(other.getIsDownloadTask());
      }
      if (other.hasRecentSteps()) {
        mergeRecentSteps(other.getRecentSteps());
      }
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // No field of this type is required, so a builder is always complete.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      try {
        ScreenLockEvent parsedMessage = null;
        try {
          // On success, the finally block merges the whole parsed message into this builder.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // The partial message read before the error is recovered here, so the finally block
          // still merges those fields before the error propagates; unwrapIOException hands back
          // the underlying IOException when there is one.
          parsedMessage = (ScreenLockEvent) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
      } catch (Throwable thrown) {
        // Throws any caught throwable unchanged, checked or not.
        throw rethrow(thrown);
      }
      return this;
    }

    // Rethrows the given throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is erased at run time, so a checked exception passes through without being
      // wrapped; the RuntimeException return type only lets the caller write throw.
      throw (T) thrown;
    }

    private int lockType_ = 0;
    /**
     * @return The enum numeric value on the wire for lockType.
     */
    @Override
    public int getLockTypeValue() {
      return lockType_;
    }
    /**
     * @param value The enum numeric value on the wire for lockType to set.
     * @return This builder for chaining.
     */
    public Builder setLockTypeValue(int value) {
      // Accepts any int without checking; numbers other than 0, 1 and 2 are later reported by
      // getLockType as UNRECOGNIZED.
      lockType_ = value;
      onChanged();
      return this;
    }
    /**
     * @return The lockType.
     */
    @Override
    public LockType getLockType() {
      @SuppressWarnings("deprecation")
      LockType result = LockType.valueOf(lockType_);
      return result == null ? LockType.UNRECOGNIZED : result;
    }
    /**
     * @param value The lockType to set.
     * @return This builder for chaining.
     */
    public Builder setLockType(LockType value) {
      // Rejects null; UNRECOGNIZED also fails, on the next line, because its getNumber throws.
      Objects.requireNonNull(value);
      
      lockType_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearLockType() {
      
      lockType_ = 0;
      onChanged();
      return this;
    }

    private BoolValue isPlayingMusic_;
    /**
     * Once this field builder is non-null, it replaces isPlayingMusic_ as the holder of the
     * field's value until clear or clearIsPlayingMusic resets it.
     */
    private SingleFieldBuilderV3<BoolValue, BoolValue.Builder, BoolValueOrBuilder> isPlayingMusicBuilder_;
    /**
     * @return Whether the isPlayingMusic field is set.
     */
    public boolean hasIsPlayingMusic() {
      // Becomes true as soon as a field builder exists, even if nothing was set, for example after
      // calling only getIsPlayingMusicBuilder.
      return isPlayingMusicBuilder_ != null || isPlayingMusic_ != null;
    }
    /**
     * @return The isPlayingMusic.
     */
    @Override
    public BoolValue getIsPlayingMusic() {
      if (isPlayingMusicBuilder_ == null) {
        return isPlayingMusic_ == null ? BoolValue.getDefaultInstance() : isPlayingMusic_;
      } else {
        // Builds a message from the nested builder's current contents.
        return isPlayingMusicBuilder_.getMessage();
      }
    }
    public Builder setIsPlayingMusic(BoolValue value) {
      if (isPlayingMusicBuilder_ == null) {
        // The null check applies in plain mode; in builder mode the value goes to setMessage,
        // which also notifies the parent.
        Objects.requireNonNull(value);
        isPlayingMusic_ = value;
        onChanged();
      } else {
        isPlayingMusicBuilder_.setMessage(value);
      }

      return this;
    }
    public Builder setIsPlayingMusic(
        BoolValue.Builder builderForValue) {
      if (isPlayingMusicBuilder_ == null) {
        // The argument is built right away, so later edits to that builder are not seen by this
        // one.
        isPlayingMusic_ = builderForValue.build();
        onChanged();
      } else {
        isPlayingMusicBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    public Builder mergeIsPlayingMusic(BoolValue value) {
      if (isPlayingMusicBuilder_ == null) {
        if (isPlayingMusic_ != null) {
          // An existing value is combined through a temporary builder, which copies only a true
          // value, so merging false into true keeps true. With no existing value, the argument is
          // stored as it is.
          isPlayingMusic_ =
            BoolValue.newBuilder(isPlayingMusic_).mergeFrom(value).buildPartial();
        } else {
          isPlayingMusic_ = value;
        }
        onChanged();
      } else {
        isPlayingMusicBuilder_.mergeFrom(value);
      }

      return this;
    }
    public Builder clearIsPlayingMusic() {
      if (isPlayingMusicBuilder_ == null) {
        isPlayingMusic_ = null;
        onChanged();
      } else {
        isPlayingMusic_ = null;
        // Dropping the field builder returns this field to plain mode, with the field unset.
        isPlayingMusicBuilder_ = null;
      }

      return this;
    }
    public BoolValue.Builder getIsPlayingMusicBuilder() {
      
      // After this call the field reads as present, and edits through the returned builder show up
      // in later getIsPlayingMusic and buildPartial calls.
      onChanged();
      return getIsPlayingMusicFieldBuilder().getBuilder();
    }
    @Override
    public BoolValueOrBuilder getIsPlayingMusicOrBuilder() {
      if (isPlayingMusicBuilder_ != null) {
        // In builder mode, returns the live nested builder, so the returned view follows later
        // edits.
        return isPlayingMusicBuilder_.getMessageOrBuilder();
      } else {
        return isPlayingMusic_ == null ?
            BoolValue.getDefaultInstance() : isPlayingMusic_;
      }
    }
    private SingleFieldBuilderV3<
        BoolValue, BoolValue.Builder, BoolValueOrBuilder>
        getIsPlayingMusicFieldBuilder() {
      if (isPlayingMusicBuilder_ == null) {
        // Seeds the field builder with the current value (the default if unset), registers this
        // builder as the parent for change notifications, and passes on whether this builder is
        // clean.
        isPlayingMusicBuilder_ = new SingleFieldBuilderV3<>(
            getIsPlayingMusic(),
            getParentForChildren(),
            isClean());
        // Clears the plain field so that the field builder is the only holder of the value.
        isPlayingMusic_ = null;
      }
      return isPlayingMusicBuilder_;
    }

    private BoolValue isDownloadTask_;
    private SingleFieldBuilderV3<BoolValue, BoolValue.Builder, BoolValueOrBuilder> isDownloadTaskBuilder_;
    /**
     * @return Whether the isDownloadTask field is set.
     */
    public boolean hasIsDownloadTask() {
      // Becomes true as soon as a field builder exists, even if no value was set, for example
      // after calling only getIsDownloadTaskBuilder.
      return isDownloadTaskBuilder_ != null || isDownloadTask_ != null;
    }
    /**
     * @return The isDownloadTask.
     */
    @Override
    public BoolValue getIsDownloadTask() {
      if (isDownloadTaskBuilder_ == null) {
        return isDownloadTask_ == null ? BoolValue.getDefaultInstance() : isDownloadTask_;
      } else {
        return isDownloadTaskBuilder_.getMessage();
      }
    }
    public Builder setIsDownloadTask(BoolValue value) {
      if (isDownloadTaskBuilder_ == null) {
        // The null check applies only in plain mode, as in setIsPlayingMusic.
        Objects.requireNonNull(value);
        isDownloadTask_ = value;
        onChanged();
      } else {
        isDownloadTaskBuilder_.setMessage(value);
      }

      return this;
    }
    public Builder setIsDownloadTask(
        BoolValue.Builder builderForValue) {
      if (isDownloadTaskBuilder_ == null) {
        isDownloadTask_ = builderForValue.build();
        onChanged();
      } else {
        isDownloadTaskBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    public Builder mergeIsDownloadTask(BoolValue value) {
      if (isDownloadTaskBuilder_ == null) {
        if (isDownloadTask_ != null) {
          // Uses the same merge rule as isPlayingMusic: only a true value from the argument
          // changes an existing false.
          isDownloadTask_ =
            BoolValue.newBuilder(isDownloadTask_).mergeFrom(value).buildPartial();
        } else {
          isDownloadTask_ = value;
        }
        onChanged();
      } else {
        isDownloadTaskBuilder_.mergeFrom(value);
      }

      return this;
    }
    public Builder clearIsDownloadTask() {
      if (isDownloadTaskBuilder_ == null) {
        isDownloadTask_ = null;
        onChanged();
      } else {
        isDownloadTask_ = null;
        isDownloadTaskBuilder_ = null;
      }

      return this;
    }
    public BoolValue.Builder getIsDownloadTaskBuilder() {
      
      // Switches this field to builder mode until clear or clearIsDownloadTask, which also makes
      // it read as present.
      onChanged();
      return getIsDownloadTaskFieldBuilder().getBuilder();
    }
    @Override
    public BoolValueOrBuilder getIsDownloadTaskOrBuilder() {
      if (isDownloadTaskBuilder_ != null) {
        return isDownloadTaskBuilder_.getMessageOrBuilder();
      } else {
        return isDownloadTask_ == null ?
            BoolValue.getDefaultInstance() : isDownloadTask_;
      }
    }
    private SingleFieldBuilderV3<
        BoolValue, BoolValue.Builder, BoolValueOrBuilder>
        getIsDownloadTaskFieldBuilder() {
      if (isDownloadTaskBuilder_ == null) {
        isDownloadTaskBuilder_ = new SingleFieldBuilderV3<>(
            getIsDownloadTask(),
            getParentForChildren(),
            isClean());
        // Clears the plain field once the field builder holds the value.
        isDownloadTask_ = null;
      }
      return isDownloadTaskBuilder_;
    }

    private Int32Value recentSteps_;
    private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> recentStepsBuilder_;
    /**
     * @return Whether the recentSteps field is set.
     */
    public boolean hasRecentSteps() {
      // Once getRecentStepsBuilder has been called, this reports the field as present, even though
      // its count is 0.
      return recentStepsBuilder_ != null || recentSteps_ != null;
    }
    /**
     * @return The recentSteps.
     */
    @Override
    public Int32Value getRecentSteps() {
      if (recentStepsBuilder_ == null) {
        return recentSteps_ == null ? Int32Value.getDefaultInstance() : recentSteps_;
      } else {
        return recentStepsBuilder_.getMessage();
      }
    }
    public Builder setRecentSteps(Int32Value value) {
      if (recentStepsBuilder_ == null) {
        Objects.requireNonNull(value);
        recentSteps_ = value;
        onChanged();
      } else {
        recentStepsBuilder_.setMessage(value);
      }

      return this;
    }
    public Builder setRecentSteps(
        Int32Value.Builder builderForValue) {
      if (recentStepsBuilder_ == null) {
        // Builds the argument immediately; later changes to the passed builder are not reflected.
        recentSteps_ = builderForValue.build();
        onChanged();
      } else {
        recentStepsBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    public Builder mergeRecentSteps(Int32Value value) {
      if (recentStepsBuilder_ == null) {
        if (recentSteps_ != null) {
          // Merging copies only a nonzero count: an existing 1200 merged with 300 becomes 300, but
          // merged with 0 it stays 1200.
          recentSteps_ =
            Int32Value.newBuilder(recentSteps_).mergeFrom(value).buildPartial();
        } else {
          recentSteps_ = value;
        }
        onChanged();
      } else {
        recentStepsBuilder_.mergeFrom(value);
      }

      return this;
    }
    public Builder clearRecentSteps() {
      if (recentStepsBuilder_ == null) {
        recentSteps_ = null;
        onChanged();
      } else {
        recentSteps_ = null;
        recentStepsBuilder_ = null;
      }

      return this;
    }
    public Int32Value.Builder getRecentStepsBuilder() {
      
      // After this call the step count reads as present, and edits to the returned builder appear
      // in later builds.
      onChanged();
      return getRecentStepsFieldBuilder().getBuilder();
    }
    @Override
    public Int32ValueOrBuilder getRecentStepsOrBuilder() {
      if (recentStepsBuilder_ != null) {
        return recentStepsBuilder_.getMessageOrBuilder();
      } else {
        return recentSteps_ == null ?
            Int32Value.getDefaultInstance() : recentSteps_;
      }
    }
    private SingleFieldBuilderV3<
        Int32Value, Int32Value.Builder, Int32ValueOrBuilder>
        getRecentStepsFieldBuilder() {
      if (recentStepsBuilder_ == null) {
        // Starts from the current count (or the default 0 when unset) and then takes over from
        // recentSteps_, which is cleared just below.
        recentStepsBuilder_ = new SingleFieldBuilderV3<>(
            getRecentSteps(),
            getParentForChildren(),
            isClean());
        recentSteps_ = null;
      }
      return recentStepsBuilder_;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Overridden so that the return type stays this Builder, which keeps call chains typed.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

  }

  private static final ScreenLockEvent DEFAULT_INSTANCE;
  static {
    // Built with the no-arg constructor: UNKNOWN and every wrapper unset. It serves as the base
    // for newBuilder and as the identity check in Builder.mergeFrom.
    DEFAULT_INSTANCE = new ScreenLockEvent();
  }

  public static ScreenLockEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<ScreenLockEvent>
      PARSER = new AbstractParser<ScreenLockEvent>() {
    @Override
    public ScreenLockEvent parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Every parse path ends in this constructor, which also throws with the partial message
      // attached when the input is malformed.
      return new ScreenLockEvent(input, extensionRegistry);
    }
  };

  public static Parser<ScreenLockEvent> parser() {
    // Returns the same shared parser instance each time, also used by getParserForType.
    return PARSER;
  }

  @Override
  public Parser<ScreenLockEvent> getParserForType() {
    return PARSER;
  }

  @Override
  public ScreenLockEvent getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
