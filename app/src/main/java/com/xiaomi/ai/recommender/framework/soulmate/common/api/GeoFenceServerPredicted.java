/*
 * Holds a protobuf message with two repeated lists of GeoFence entries (fields 1 and 4), an int32
 * time-to-live (field 2) and a UTF-8 string (field 3), and converts it to and from the protobuf
 * wire format. Every static parseFrom variant goes through PARSER into the streaming constructor.
 * That constructor fills the fields, keeps unrecognized tags in unknownFields and makes the lists
 * read-only. Because an instance cannot change once built, getSerializedSize and hashCode cache
 * their results. All edits go through the nested Builder, which copies a list on its first write,
 * can move a list into a RepeatedFieldBuilderV3 for nested editing, and creates a new message in
 * buildPartial.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable message: every getter reads fields that were fixed either by the parsing constructor
 * or by Builder.buildPartial, and the type has no setters.
 */
public final class GeoFenceServerPredicted extends GeneratedMessageV3 implements
    GeoFenceServerPredictedOrBuilder {


  /**
   * These are the field numbers on the wire. writeTo and getSerializedSize write the literals 1 to
   * 4, which must stay equal to these constants, and hashCode mixes the constants in.
   */
  public static final int GEOFENCE_FIELD_NUMBER = 1;
  public static final int TTLSECOND_FIELD_NUMBER = 2;
  public static final int UPDATETIME_FIELD_NUMBER = 3;
  public static final int PASSEDPROBEFENCE_FIELD_NUMBER = 4;
  private static final long serialVersionUID = 0L;
  /**
   * Shared empty instance created in the static block. toBuilder and mergeFrom compare against it
   * by identity to skip work.
   */
  private static final GeoFenceServerPredicted DEFAULT_INSTANCE;
  private static final Parser<GeoFenceServerPredicted> PARSER;

  static {
    DEFAULT_INSTANCE = new GeoFenceServerPredicted();
    // Every parse path ends here. parsePartialFrom builds through the streaming constructor, and
    // AbstractParser's parseFrom variants add the initialization check on top.
    PARSER = new AbstractParser<GeoFenceServerPredicted>() {
      @Override
      public GeoFenceServerPredicted parsePartialFrom(CodedInputStream input,
                                                      ExtensionRegistryLite extensionRegistry) {
        return new GeoFenceServerPredicted(input, extensionRegistry);
      }
    };
  }

  /**
   * Cache for isInitialized: -1 means not yet computed and 1 means true. The shown code never
   * stores 0.
   */
  private byte memoizedIsInitialized = -1;


  /**
   * Repeated field 1. By default it is the shared empty list, and after parsing or building it is
   * an unmodifiable list, so callers can read it but not change it.
   */
  private List<GeoFence> geoFence_;
  private int ttlSecond_;
  /**
   * Holds either a String or a ByteString of UTF-8 bytes. The two getters convert on demand and
   * store the converted form back, and volatile makes that swap visible to other threads.
   */
  private volatile Object updateTime_;
  private List<GeoFence> passedProbeFence_;

  /**
   * Used by Builder.buildPartial, which then assigns every field directly.
   */
  private GeoFenceServerPredicted(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  /**
   * Sets the proto3 defaults: empty lists, an empty string and ttlSecond_ left at 0. Used for
   * DEFAULT_INSTANCE, by newInstance, and as the first step of parsing.
   */
  private GeoFenceServerPredicted() {
    geoFence_ = Collections.emptyList();
    updateTime_ = "";
    passedProbeFence_ = Collections.emptyList();
  }

  /**
   * Reads tags until tag 0 (end of input) or an end-group tag, filling fields as it goes. If a
   * field appears twice, lists get both entries appended and scalars keep the last value read.
   */
  private GeoFenceServerPredicted(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      // Bits 0x1 and 0x2 record whether geoFence_ and passedProbeFence_ have been replaced by a
      // fresh ArrayList. The first element of each list therefore allocates only once, and the
      // finally block wraps only the lists that were actually created.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag is the field number shifted left by three, ORed with the wire type. Field 1 as
          // length-delimited gives 1*8+2 = 10, field 2 as varint gives 16, field 3 gives 26 and
          // field 4 gives 34.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              if ((mutable_bitField0_ & 0x1) == 0) {
                geoFence_ = new ArrayList<GeoFence>();
                mutable_bitField0_ |= 0x1;
              }
              geoFence_.add(
                  input.readMessage(GeoFence.parser(), extensionRegistry));
              break;
            }
            case 16: {

              // Each later occurrence overwrites the earlier one, so the last ttl in the input
              // wins.
              ttlSecond_ = input.readInt32();
              break;
            }
            case 26: {
              // readStringRequireUtf8 rejects invalid UTF-8 with an
              // InvalidProtocolBufferException, so after parsing updateTime_ holds a String.
              String s = input.readStringRequireUtf8();

              updateTime_ = s;
              break;
            }
            case 34: {
              if ((mutable_bitField0_ & 0x2) == 0) {
                passedProbeFence_ = new ArrayList<GeoFence>();
                mutable_bitField0_ |= 0x2;
              }
              passedProbeFence_.add(
                  input.readMessage(GeoFence.parser(), extensionRegistry));
              break;
            }
            default: {
              // Tags for other field numbers are kept in unknownFields, so a later writeTo emits
              // them again. A false return means an end-group tag was read, and parsing of this
              // message stops.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaching this partly filled message lets Builder.mergeFrom recover the fields that were
        // read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs even when parsing fails, so the unfinished message attached to the exception also
        // has read-only lists and its unknown fields set.
        if ((mutable_bitField0_ & 0x1) != 0) {
          geoFence_ = Collections.unmodifiableList(geoFence_);
        }
        if ((mutable_bitField0_ & 0x2) != 0) {
          passedProbeFence_ = Collections.unmodifiableList(passedProbeFence_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    } catch (Throwable thrown) {
      // The constructor declares no checked exceptions, so InvalidProtocolBufferException is
      // rethrown unchecked through sneakyThrow. It keeps its own type for callers that catch it.
      throw sneakyThrow(thrown);
    }
  }

  public static GeoFenceServerPredicted getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * The descriptor lives in SoulmateCommonApiEventMessage. hashCode mixes it in, and reflective
   * access relies on it.
   */
  public static final Descriptors.Descriptor getDescriptor() {
    return SoulmateCommonApiEventMessage.internal_static_GeoFenceServerPredicted_descriptor;
  }

  public static Parser<GeoFenceServerPredicted> parser() {
    return PARSER;
  }

  /**
   * Because it starts from DEFAULT_INSTANCE, toBuilder returns a fresh empty Builder without doing
   * a merge.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  /**
   * Copies prototype into a new Builder through mergeFrom, so scalars left at their defaults in
   * prototype stay at their defaults.
   */
  public static Builder newBuilder(GeoFenceServerPredicted prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static GeoFenceServerPredicted parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static GeoFenceServerPredicted parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static GeoFenceServerPredicted parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static GeoFenceServerPredicted parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static GeoFenceServerPredicted parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static GeoFenceServerPredicted parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  /**
   * The stream variants go through parseWithIOException, which rethrows an IOException raised by
   * the stream as a plain IOException instead of wrapping it.
   */
  public static GeoFenceServerPredicted parseFrom(InputStream input) throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }

  public static GeoFenceServerPredicted parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can be
   * written one after another on a single stream.
   */
  public static GeoFenceServerPredicted parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static GeoFenceServerPredicted parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static GeoFenceServerPredicted parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }

  public static GeoFenceServerPredicted parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public GeoFence getGeoFence(int index) {
    return geoFence_.get(index);
  }

  @Override
  public int getGeoFenceCount() {
    return geoFence_.size();
  }

  /**
   * Returns the stored list itself. It is unmodifiable after parsing or building, so no copy is
   * made on each call.
   */
  @Override
  public List<GeoFence> getGeoFenceList() {
    return geoFence_;
  }

  @Override
  public GeoFenceOrBuilder getGeoFenceOrBuilder(int idx) {
    return geoFence_.get(idx);
  }

  @Override
  public List<? extends GeoFenceOrBuilder> getGeoFenceOrBuilderList() {
    return geoFence_;
  }

  @Override
  public int getTtlSecond() {
    return ttlSecond_;
  }

  /**
   * If the field holds bytes, for example from Builder.setUpdateTimeBytes, this decodes them as
   * UTF-8 once and caches the String for later calls.
   */
  @Override
  public String getUpdateTime() {
    Object ref = updateTime_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      updateTime_ = s;
      return s;
    }
  }

  /**
   * The reverse of getUpdateTime: it encodes the String once and caches the ByteString, so
   * repeated serialization does not encode again.
   */
  @Override
  public ByteString getUpdateTimeBytes() {
    Object ref = updateTime_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      updateTime_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  @Override
  public Parser<GeoFenceServerPredicted> getParserForType() {
    return PARSER;
  }

  /**
   * memoizedSize starts at -1 and is set once; the cache stays valid because the message cannot
   * change after construction. Example: one GeoFence of 5 bytes plus ttlSecond 300 gives (1 tag +
   * 1 length + 5) + (1 tag + 2 varint bytes) = 10, before unknown fields are added.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    for (int i = 0; i < geoFence_.size(); i++) {
      size += CodedOutputStream
          .computeMessageSize(1, geoFence_.get(i));
    }
    // Zero and the empty string are the proto3 defaults and are skipped, as in writeTo. A reader
    // therefore cannot tell an unset ttl from 0.
    if (ttlSecond_ != 0) {
      size += CodedOutputStream
          .computeInt32Size(2, ttlSecond_);
    }
    // isStringEmpty handles both the String and the ByteString form of updateTime_.
    if (!isStringEmpty(updateTime_)) {
      size += GeneratedMessageV3.computeStringSize(3, updateTime_);
    }
    for (int i = 0; i < passedProbeFence_.size(); i++) {
      size += CodedOutputStream
          .computeMessageSize(4, passedProbeFence_.get(i));
    }
    // Unknown fields count toward the size too, since writeTo emits them after field 4.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public Builder newBuilderForType() {
    return newBuilder();
  }

  public MessageLite.Builder newBuilderForType_2() {
    return newBuilderForType();
  }

  @Override
  public GeoFenceServerPredicted getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  public MessageLite getDefaultInstanceForType_2() {
    return getDefaultInstanceForType();
  }

  @Override
  public GeoFence getPassedProbeFence(int index) {
    return passedProbeFence_.get(index);
  }

  @Override
  public int getPassedProbeFenceCount() {
    return passedProbeFence_.size();
  }

  @Override
  public List<GeoFence> getPassedProbeFenceList() {
    return passedProbeFence_;
  }

  @Override
  public GeoFenceOrBuilder getPassedProbeFenceOrBuilder(int idx) {
    return passedProbeFence_.get(idx);
  }

  @Override
  public List<? extends GeoFenceOrBuilder> getPassedProbeFenceOrBuilderList() {
    return passedProbeFence_;
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return unknownFields;
  }

  /**
   * Binds reflective field access to this class and its Builder. ensureFieldAccessorsInitialized
   * does the binding once and returns the same table afterwards.
   */
  @Override
  protected FieldAccessorTable internalGetFieldAccessorTable() {
    return SoulmateCommonApiEventMessage.internal_static_GeoFenceServerPredicted_fieldAccessorTable
        .ensureFieldAccessorsInitialized(GeoFenceServerPredicted.class, Builder.class);
  }

  /**
   * Merging into a new Builder shares this message's read-only lists instead of copying them. The
   * Builder copies a list only on its first write.
   */
  @Override
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  public MessageLite.Builder toBuilder_2() {
    return toBuilder();
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }

  /**
   * Lets the library create a blank instance reflectively, with the same defaults as
   * DEFAULT_INSTANCE.
   */
  @Override
  protected Object newInstance(UnusedPrivateParameter unused) {
    return new GeoFenceServerPredicted();
  }

  /**
   * There are no required fields, so once the cache is set to 1 this returns true on every later
   * call.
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

  /**
   * Writes the fields in field-number order with the same skip rules as getSerializedSize. Callers
   * that size a buffer in advance depend on the two staying in step.
   */
  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    for (int i = 0; i < geoFence_.size(); i++) {
      output.writeMessage(1, geoFence_.get(i));
    }
    if (ttlSecond_ != 0) {
      output.writeInt32(2, ttlSecond_);
    }
    if (!isStringEmpty(updateTime_)) {
      GeneratedMessageV3.writeString(output, 3, updateTime_);
    }
    for (int i = 0; i < passedProbeFence_.size(); i++) {
      output.writeMessage(4, passedProbeFence_.get(i));
    }
    unknownFields.writeTo(output);
  }

  /**
   * An object of another type falls back to the superclass's reflective comparison. updateTime is
   * compared as a String, so a String and a ByteString holding the same UTF-8 text are equal.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof GeoFenceServerPredicted)) {
      return super.equals(obj);
    }
    GeoFenceServerPredicted other = (GeoFenceServerPredicted) obj;

    if (!getGeoFenceList()
        .equals(other.getGeoFenceList())) {
      return false;
    }
    if (getTtlSecond()
        != other.getTtlSecond()) {
      return false;
    }
    if (!getUpdateTime()
        .equals(other.getUpdateTime())) {
      return false;
    }
    if (!getPassedProbeFenceList()
        .equals(other.getPassedProbeFenceList())) {
      return false;
    }
    if (!unknownFields.equals(other.unknownFields)) {
      return false;
    }
    return true;
  }

  /**
   * memoizedHashCode uses 0 to mean not computed, so a hash that happens to be 0 is recomputed on
   * every call. ttl and updateTime are mixed in even at their defaults, while each list is mixed
   * in only when it is non-empty.
   */
  @Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (getGeoFenceCount() > 0) {
      hash = (37 * hash) + GEOFENCE_FIELD_NUMBER;
      hash = (53 * hash) + getGeoFenceList().hashCode();
    }
    hash = (37 * hash) + TTLSECOND_FIELD_NUMBER;
    hash = (53 * hash) + getTtlSecond();
    hash = (37 * hash) + UPDATETIME_FIELD_NUMBER;
    hash = (53 * hash) + getUpdateTime().hashCode();
    if (getPassedProbeFenceCount() > 0) {
      hash = (37 * hash) + PASSEDPROBEFENCE_FIELD_NUMBER;
      hash = (53 * hash) + getPassedProbeFenceList().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast is erased at runtime, so the throwable passes the compiler as T and
    // reaches the caller with its real type.
    throw (T) thrown;
  }


  /**
   * Mutable counterpart of the message. Each repeated field lives either in a plain list or, once
   * a nested builder is requested, in a RepeatedFieldBuilderV3. Creating the field builder sets
   * the list to null, so every method below first checks which form is active.
   */
  public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
      GeoFenceServerPredictedOrBuilder {

    /**
     * Bit 0x1 set means geoFence_ is an ArrayList owned by this builder. When the bit is clear,
     * the list may be shared with a message or be Collections.emptyList, and it must be copied
     * before any write. Bit 0x2 plays the same role for passedProbeFence_.
     */
    private int bitField0_;
    private List<GeoFence> geoFence_ = Collections.emptyList();
    private RepeatedFieldBuilderV3<GeoFence, GeoFence.Builder, GeoFenceOrBuilder> geoFenceBuilder_;
    private int ttlSecond_;
    private Object updateTime_ = "";
    private List<GeoFence> passedProbeFence_ = Collections.emptyList();
    private RepeatedFieldBuilderV3<GeoFence, GeoFence.Builder, GeoFenceOrBuilder> passedProbeFenceBuilder_;

    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return SoulmateCommonApiEventMessage.internal_static_GeoFenceServerPredicted_descriptor;
    }

    /**
     * Copy-on-write step: the first change after construction, a merge or a build copies the
     * shared list, so a built message never sees later builder changes.
     */
    private void ensureGeoFenceIsMutable() {
      if ((bitField0_ & 0x00000001) == 0) {
        geoFence_ = new ArrayList<GeoFence>(geoFence_);
        bitField0_ |= 0x00000001;
      }
    }

    private void ensurePassedProbeFenceIsMutable() {
      if ((bitField0_ & 0x00000002) == 0) {
        passedProbeFence_ = new ArrayList<GeoFence>(passedProbeFence_);
        bitField0_ |= 0x00000002;
      }
    }

    /**
     * Moves the list into a field builder the first time it is needed. The second argument tells
     * the field builder whether the list is already private to this builder. The list field is
     * then set to null, so no code path can read a stale copy.
     */
    private RepeatedFieldBuilderV3<GeoFence, GeoFence.Builder, GeoFenceOrBuilder> getGeoFenceFieldBuilder() {
      if (geoFenceBuilder_ == null) {
        geoFenceBuilder_ = new RepeatedFieldBuilderV3<GeoFence, GeoFence.Builder, GeoFenceOrBuilder>(
            geoFence_,
            (bitField0_ & 0x00000001) != 0,
            getParentForChildren(),
            isClean());
        geoFence_ = null;
      }
      return geoFenceBuilder_;
    }

    private RepeatedFieldBuilderV3<GeoFence, GeoFence.Builder, GeoFenceOrBuilder> getPassedProbeFenceFieldBuilder() {
      if (passedProbeFenceBuilder_ == null) {
        passedProbeFenceBuilder_ = new RepeatedFieldBuilderV3<GeoFence, GeoFence.Builder, GeoFenceOrBuilder>(
            passedProbeFence_,
            (bitField0_ & 0x00000002) != 0,
            getParentForChildren(),
            isClean());
        passedProbeFence_ = null;
      }
      return passedProbeFenceBuilder_;
    }

    /**
     * When the library flag alwaysUseFieldBuilders is set, both field builders are created at
     * construction, so the plain-list branches below are not taken.
     */
    private void maybeForceBuilderInitialization() {
      if (GeoFenceServerPredicted.alwaysUseFieldBuilders) {
        getGeoFenceFieldBuilder();
        getPassedProbeFenceFieldBuilder();
      }
    }

    /**
     * Adds elements in iteration order. The library helper checks each element for null.
     */
    public Builder addAllGeoFence(
        Iterable<? extends GeoFence> values) {
      if (geoFenceBuilder_ == null) {
        ensureGeoFenceIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder
            .addAll(values, geoFence_);
        onChanged();
      } else {
        geoFenceBuilder_.addAllMessages(values);
      }
      return this;
    }

    public Builder addAllPassedProbeFence(
        Iterable<? extends GeoFence> values) {
      if (passedProbeFenceBuilder_ == null) {
        ensurePassedProbeFenceIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder
            .addAll(values, passedProbeFence_);
        onChanged();
      } else {
        passedProbeFenceBuilder_.addAllMessages(values);
      }
      return this;
    }

    /**
     * A null value throws NullPointerException before the list is touched, so a failed call leaves
     * the contents unchanged.
     */
    public Builder addGeoFence(GeoFence value) {
      if (geoFenceBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureGeoFenceIsMutable();
        geoFence_.add(value);
        onChanged();
      } else {
        geoFenceBuilder_.addMessage(value);
      }
      return this;
    }

    /**
     * index follows List.add rules: it must be from 0 to the current count inclusive, otherwise
     * IndexOutOfBoundsException is thrown.
     */
    public Builder addGeoFence(
        int index, GeoFence value) {
      if (geoFenceBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureGeoFenceIsMutable();
        geoFence_.add(index, value);
        onChanged();
      } else {
        geoFenceBuilder_.addMessage(index, value);
      }
      return this;
    }

    /**
     * builderForValue is built right away, so later edits to that builder do not reach this list.
     */
    public Builder addGeoFence(
        GeoFence.Builder builderForValue) {
      if (geoFenceBuilder_ == null) {
        ensureGeoFenceIsMutable();
        geoFence_.add(builderForValue.build());
        onChanged();
      } else {
        geoFenceBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }

    public Builder addGeoFence(
        int index, GeoFence.Builder builderForValue) {
      if (geoFenceBuilder_ == null) {
        ensureGeoFenceIsMutable();
        geoFence_.add(index, builderForValue.build());
        onChanged();
      } else {
        geoFenceBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }

    /**
     * Appends a default GeoFence and returns its live builder. This switches geoFence into the
     * field-builder form, so edits made through the returned builder appear in the next build.
     */
    public GeoFence.Builder addGeoFenceBuilder() {
      return getGeoFenceFieldBuilder().addBuilder(
          GeoFence.getDefaultInstance());
    }

    public GeoFence.Builder addGeoFenceBuilder(
        int index) {
      return getGeoFenceFieldBuilder().addBuilder(
          index, GeoFence.getDefaultInstance());
    }

    /**
     * Same null and copy-on-write rules as addGeoFence, applied to field 4.
     */
    public Builder addPassedProbeFence(GeoFence value) {
      if (passedProbeFenceBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePassedProbeFenceIsMutable();
        passedProbeFence_.add(value);
        onChanged();
      } else {
        passedProbeFenceBuilder_.addMessage(value);
      }
      return this;
    }

    public Builder addPassedProbeFence(
        int index, GeoFence value) {
      if (passedProbeFenceBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePassedProbeFenceIsMutable();
        passedProbeFence_.add(index, value);
        onChanged();
      } else {
        passedProbeFenceBuilder_.addMessage(index, value);
      }
      return this;
    }

    public Builder addPassedProbeFence(
        GeoFence.Builder builderForValue) {
      if (passedProbeFenceBuilder_ == null) {
        ensurePassedProbeFenceIsMutable();
        passedProbeFence_.add(builderForValue.build());
        onChanged();
      } else {
        passedProbeFenceBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }

    public Builder addPassedProbeFence(
        int index, GeoFence.Builder builderForValue) {
      if (passedProbeFenceBuilder_ == null) {
        ensurePassedProbeFenceIsMutable();
        passedProbeFence_.add(index, builderForValue.build());
        onChanged();
      } else {
        passedProbeFenceBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }

    /**
     * Like addGeoFenceBuilder, this moves field 4 into its field builder.
     */
    public GeoFence.Builder addPassedProbeFenceBuilder() {
      return getPassedProbeFenceFieldBuilder().addBuilder(
          GeoFence.getDefaultInstance());
    }

    public GeoFence.Builder addPassedProbeFenceBuilder(
        int index) {
      return getPassedProbeFenceFieldBuilder().addBuilder(
          index, GeoFence.getDefaultInstance());
    }

    @Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field, Object value) {
      return super.addRepeatedField(field, value);
    }

    /**
     * isInitialized on the built message can only return true, so this check never throws for this
     * type.
     */
    @Override
    public GeoFenceServerPredicted build() {
      GeoFenceServerPredicted result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    public MessageLite build_2() {
      return build();
    }

    @Override
    public GeoFenceServerPredicted buildPartial() {
      // Each list is made read-only and its ownership bit cleared, so the message and this builder
      // share one unmodifiable list until the builder writes again and copies it. updateTime_ is
      // handed over in whichever form, String or ByteString, it currently has.
      GeoFenceServerPredicted result = new GeoFenceServerPredicted(this);
      if (geoFenceBuilder_ == null) {
        if ((bitField0_ & 0x00000001) != 0) {
          geoFence_ = Collections.unmodifiableList(geoFence_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.geoFence_ = geoFence_;
      } else {
        result.geoFence_ = geoFenceBuilder_.build();
      }
      result.ttlSecond_ = ttlSecond_;
      result.updateTime_ = updateTime_;
      if (passedProbeFenceBuilder_ == null) {
        if ((bitField0_ & 0x00000002) != 0) {
          passedProbeFence_ = Collections.unmodifiableList(passedProbeFence_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.passedProbeFence_ = passedProbeFence_;
      } else {
        result.passedProbeFence_ = passedProbeFenceBuilder_.build();
      }
      onBuilt();
      return result;
    }

    public MessageLite buildPartial_2() {
      return buildPartial();
    }

    /**
     * Resets every field to its default. An active field builder is emptied in place rather than
     * replaced by a list.
     */
    @Override
    public Builder clear() {
      super.clear();
      if (geoFenceBuilder_ == null) {
        geoFence_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        geoFenceBuilder_.clear();
      }
      ttlSecond_ = 0;

      updateTime_ = "";

      if (passedProbeFenceBuilder_ == null) {
        passedProbeFence_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
      } else {
        passedProbeFenceBuilder_.clear();
      }
      return this;
    }

    public MessageLite.Builder clear_2() {
      return clear();
    }

    @Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }

    /**
     * Replacing the list with the shared empty list and clearing bit 0x1 means the next add copies
     * it into a fresh ArrayList.
     */
    public Builder clearGeoFence() {
      if (geoFenceBuilder_ == null) {
        geoFence_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        geoFenceBuilder_.clear();
      }
      return this;
    }

    @Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }

    public Builder clearPassedProbeFence() {
      if (passedProbeFenceBuilder_ == null) {
        passedProbeFence_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
      } else {
        passedProbeFenceBuilder_.clear();
      }
      return this;
    }

    public Builder clearTtlSecond() {

      ttlSecond_ = 0;
      onChanged();
      return this;
    }

    /**
     * Resets to the default instance's value, the empty string, which writeTo then skips.
     */
    public Builder clearUpdateTime() {

      updateTime_ = getDefaultInstance().getUpdateTime();
      onChanged();
      return this;
    }

    @Override
    public Builder clone() {
      return clone_3();
    }

    public MessageLite.Builder clone_2() {
      return clone_3();
    }

    public Builder clone_3() {
      return super.clone();
    }

    @Override
    public GeoFenceServerPredicted getDefaultInstanceForType() {
      return GeoFenceServerPredicted.getDefaultInstance();
    }

    public MessageLite getDefaultInstanceForType_2() {
      return getDefaultInstanceForType();
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
      return SoulmateCommonApiEventMessage.internal_static_GeoFenceServerPredicted_descriptor;
    }

    @Override
    public GeoFence getGeoFence(int index) {
      if (geoFenceBuilder_ == null) {
        return geoFence_.get(index);
      } else {
        return geoFenceBuilder_.getMessage(index);
      }
    }

    public GeoFence.Builder getGeoFenceBuilder(
        int index) {
      return getGeoFenceFieldBuilder().getBuilder(index);
    }

    public List<GeoFence.Builder> getGeoFenceBuilderList() {
      return getGeoFenceFieldBuilder().getBuilderList();
    }

    @Override
    public int getGeoFenceCount() {
      if (geoFenceBuilder_ == null) {
        return geoFence_.size();
      } else {
        return geoFenceBuilder_.getCount();
      }
    }

    /**
     * Wraps the list read-only so callers cannot bypass ensureGeoFenceIsMutable and change a list
     * shared with a built message.
     */
    @Override
    public List<GeoFence> getGeoFenceList() {
      if (geoFenceBuilder_ == null) {
        return Collections.unmodifiableList(geoFence_);
      } else {
        return geoFenceBuilder_.getMessageList();
      }
    }

    @Override
    public GeoFenceOrBuilder getGeoFenceOrBuilder(
        int index) {
      if (geoFenceBuilder_ == null) {
        return geoFence_.get(index);
      } else {
        return geoFenceBuilder_.getMessageOrBuilder(index);
      }
    }

    @Override
    public List<? extends GeoFenceOrBuilder> getGeoFenceOrBuilderList() {
      if (geoFenceBuilder_ != null) {
        return geoFenceBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(geoFence_);
      }
    }

    @Override
    public int getTtlSecond() {
      return ttlSecond_;
    }

    /**
     * Same lazy UTF-8 decoding and caching as GeoFenceServerPredicted.getUpdateTime.
     */
    @Override
    public String getUpdateTime() {
      Object ref = updateTime_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        updateTime_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    @Override
    public ByteString getUpdateTimeBytes() {
      Object ref = updateTime_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        updateTime_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    @Override
    public GeoFence getPassedProbeFence(int index) {
      if (passedProbeFenceBuilder_ == null) {
        return passedProbeFence_.get(index);
      } else {
        return passedProbeFenceBuilder_.getMessage(index);
      }
    }

    public GeoFence.Builder getPassedProbeFenceBuilder(
        int index) {
      return getPassedProbeFenceFieldBuilder().getBuilder(index);
    }

    public List<GeoFence.Builder> getPassedProbeFenceBuilderList() {
      return getPassedProbeFenceFieldBuilder().getBuilderList();
    }

    @Override
    public int getPassedProbeFenceCount() {
      if (passedProbeFenceBuilder_ == null) {
        return passedProbeFence_.size();
      } else {
        return passedProbeFenceBuilder_.getCount();
      }
    }

    @Override
    public List<GeoFence> getPassedProbeFenceList() {
      if (passedProbeFenceBuilder_ == null) {
        return Collections.unmodifiableList(passedProbeFence_);
      } else {
        return passedProbeFenceBuilder_.getMessageList();
      }
    }

    @Override
    public GeoFenceOrBuilder getPassedProbeFenceOrBuilder(
        int index) {
      if (passedProbeFenceBuilder_ == null) {
        return passedProbeFence_.get(index);
      } else {
        return passedProbeFenceBuilder_.getMessageOrBuilder(index);
      }
    }

    @Override
    public List<? extends GeoFenceOrBuilder> getPassedProbeFenceOrBuilderList() {
      if (passedProbeFenceBuilder_ != null) {
        return passedProbeFenceBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(passedProbeFence_);
      }
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
      return SoulmateCommonApiEventMessage.internal_static_GeoFenceServerPredicted_fieldAccessorTable
          .ensureFieldAccessorsInitialized(GeoFenceServerPredicted.class, GeoFenceServerPredicted.Builder.class);
    }

    /**
     * No field of this type is required, so any builder state can be built.
     */
    @Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Parses a whole message from input and merges it in. On a parse error, the finally block
     * still merges the fields read before the failure and the exception then propagates, so the
     * builder can hold partial data afterwards.
     */
    @Override
    public Builder mergeFrom(CodedInputStream input,
                             ExtensionRegistryLite extensionRegistry) {
      try {
        GeoFenceServerPredicted parsedMessage = null;
        try {
          // Lets the catch clause below compile.
          if (false) {
            throw (InvalidProtocolBufferException) null;
          }
          parsedMessage = GeoFenceServerPredicted.PARSER
              .parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (GeoFenceServerPredicted) e.getUnfinishedMessage();
          // unwrapIOException rethrows the underlying IOException when the parse error came from
          // the stream itself.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    public Message.Builder mergeFrom_2(CodedInputStream input,
                                       ExtensionRegistryLite extensionRegistry) {
      return mergeFrom(input, extensionRegistry);
    }

    /**
     * A different message type goes through the superclass's reflective merge, field by field via
     * the descriptor.
     */
    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof GeoFenceServerPredicted) {
        return mergeFrom((GeoFenceServerPredicted) other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Repeated fields are appended after the existing entries. Scalars are copied only when other
     * holds a non-default value, so a merge cannot reset them. Example: this ttl 60 with other ttl
     * 0 stays 60, while other ttl 120 gives 120.
     */
    public Builder mergeFrom(GeoFenceServerPredicted other) {
      if (other == GeoFenceServerPredicted.getDefaultInstance()) {
        return this;
      }
      if (geoFenceBuilder_ == null) {
        if (!other.geoFence_.isEmpty()) {
          // When this list is empty, other's unmodifiable list is adopted as is, with the
          // ownership bit cleared so any later write copies it first.
          if (geoFence_.isEmpty()) {
            geoFence_ = other.geoFence_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureGeoFenceIsMutable();
            geoFence_.addAll(other.geoFence_);
          }
          onChanged();
        }
      } else {
        if (!other.geoFence_.isEmpty()) {
          // An empty field builder is discarded so other's list can be adopted without copying. It
          // is created again only when alwaysUseFieldBuilders requires it.
          if (geoFenceBuilder_.isEmpty()) {
            geoFenceBuilder_.dispose();
            geoFenceBuilder_ = null;
            geoFence_ = other.geoFence_;
            bitField0_ = (bitField0_ & ~0x00000001);
            geoFenceBuilder_ =
                GeoFenceServerPredicted.alwaysUseFieldBuilders
                    ? getGeoFenceFieldBuilder() : null;
          } else {
            geoFenceBuilder_.addAllMessages(other.geoFence_);
          }
        }
      }
      if (other.getTtlSecond() != 0) {
        setTtlSecond(other.getTtlSecond());
      }
      if (!other.getUpdateTime().isEmpty()) {
        // Takes other's stored form directly, String or ByteString, without decoding it.
        updateTime_ = other.updateTime_;
        onChanged();
      }
      if (passedProbeFenceBuilder_ == null) {
        if (!other.passedProbeFence_.isEmpty()) {
          if (passedProbeFence_.isEmpty()) {
            passedProbeFence_ = other.passedProbeFence_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensurePassedProbeFenceIsMutable();
            passedProbeFence_.addAll(other.passedProbeFence_);
          }
          onChanged();
        }
      } else {
        if (!other.passedProbeFence_.isEmpty()) {
          // Same adoption rule as for field 1 above.
          if (passedProbeFenceBuilder_.isEmpty()) {
            passedProbeFenceBuilder_.dispose();
            passedProbeFenceBuilder_ = null;
            passedProbeFence_ = other.passedProbeFence_;
            bitField0_ = (bitField0_ & ~0x00000002);
            passedProbeFenceBuilder_ =
                GeoFenceServerPredicted.alwaysUseFieldBuilders
                    ? getPassedProbeFenceFieldBuilder() : null;
          } else {
            passedProbeFenceBuilder_.addAllMessages(other.passedProbeFence_);
          }
        }
      }
      // Unknown fields from other are merged after the known ones, so tags this type does not
      // define are kept.
      mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

    /**
     * Removing by index shifts the later elements down. An index outside 0 to count-1 throws
     * IndexOutOfBoundsException.
     */
    public Builder removeGeoFence(int index) {
      if (geoFenceBuilder_ == null) {
        ensureGeoFenceIsMutable();
        geoFence_.remove(index);
        onChanged();
      } else {
        geoFenceBuilder_.remove(index);
      }
      return this;
    }

    public Builder removePassedProbeFence(int index) {
      if (passedProbeFenceBuilder_ == null) {
        ensurePassedProbeFenceIsMutable();
        passedProbeFence_.remove(index);
        onChanged();
      } else {
        passedProbeFenceBuilder_.remove(index);
      }
      return this;
    }

    /**
     * Replaces the element at index, which must already exist.
     */
    public Builder setGeoFence(
        int index, GeoFence value) {
      if (geoFenceBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureGeoFenceIsMutable();
        geoFence_.set(index, value);
        onChanged();
      } else {
        geoFenceBuilder_.setMessage(index, value);
      }
      return this;
    }

    public Builder setGeoFence(
        int index, GeoFence.Builder builderForValue) {
      if (geoFenceBuilder_ == null) {
        ensureGeoFenceIsMutable();
        geoFence_.set(index, builderForValue.build());
        onChanged();
      } else {
        geoFenceBuilder_.setMessage(index,
            builderForValue.build());
      }
      return this;
    }

    public Builder setPassedProbeFence(
        int index, GeoFence value) {
      if (passedProbeFenceBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePassedProbeFenceIsMutable();
        passedProbeFence_.set(index, value);
        onChanged();
      } else {
        passedProbeFenceBuilder_.setMessage(index, value);
      }
      return this;
    }

    public Builder setPassedProbeFence(
        int index, GeoFence.Builder builderForValue) {
      if (passedProbeFenceBuilder_ == null) {
        ensurePassedProbeFenceIsMutable();
        passedProbeFence_.set(index, builderForValue.build());
        onChanged();
      } else {
        passedProbeFenceBuilder_.setMessage(index,
            builderForValue.build());
      }
      return this;
    }

    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field, Object value) {
      return super.setField(field, value);
    }

    @Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field, int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }

    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    /**
     * Any int is accepted. 0 is the default and is not written by writeTo.
     */
    public Builder setTtlSecond(int value) {

      ttlSecond_ = value;
      onChanged();
      return this;
    }

    /**
     * The String is stored as is. Encoding to UTF-8 waits until getUpdateTimeBytes or
     * serialization needs it.
     */
    public Builder setUpdateTime(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      updateTime_ = value;
      onChanged();
      return this;
    }

    public Builder setUpdateTimeBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Bytes that are not valid UTF-8 are rejected here with IllegalArgumentException, so
      // getUpdateTime can decode them without loss.
      checkByteStringIsUtf8(value);

      updateTime_ = value;
      onChanged();
      return this;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
