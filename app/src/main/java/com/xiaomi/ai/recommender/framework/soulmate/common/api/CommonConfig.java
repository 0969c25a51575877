/*
 * Holds a message with one repeated field, feature_details (field number 1), whose elements are
 * FeatureDetail messages, plus any fields read from the wire that this type does not recognise.
 * Every static parseFrom variant goes through PARSER into the private stream constructor, which
 * fills the list tag by tag and then freezes it. Messages are assembled in the nested Builder,
 * which keeps elements either in a plain list guarded by bit 0 of bitField0_ or in a
 * RepeatedFieldBuilderV3, and buildPartial hands its current list to the new message. writeTo and
 * getSerializedSize emit and measure the same layout, and size and hash results are cached after
 * first use.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.OneofDescriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Read accessors below return featureDetails_ itself rather than a copy, so callers see exactly
 * the list the parser or builder stored.
 */
public final class CommonConfig extends GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:CommonConfig)
        CommonConfigOrBuilder {
private static final long serialVersionUID = 0L;
  // Use CommonConfig.newBuilder() to construct.
  private CommonConfig(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Starts with the shared empty list so a message with no elements never allocates; the parse
   * constructor relies on this before it sees its first element.
   */
  private CommonConfig() {
    featureDetails_ = java.util.Collections.emptyList();
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new CommonConfig();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads tags until the end of input (tag 0) or until parseUnknownField reports an end-group tag,
   * so one constructor call consumes one whole message.
   */
  private CommonConfig(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // A null registry fails at once with NullPointerException, before any bytes are read.
    Objects.requireNonNull(extensionRegistry);
    // Bit 0 records whether featureDetails_ has been replaced by a private ArrayList yet, so the
    // empty shared list is swapped out only once, on the first element.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2 = 10, which is how
          // each embedded FeatureDetail arrives.
          case 10: {
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              featureDetails_ = new ArrayList<FeatureDetail>();
              mutable_bitField0_ |= 0x00000001;
            }
            // Elements are appended in wire order, so repeated occurrences of field 1 keep their
            // order and duplicates are kept rather than merged.
            featureDetails_.add(
                input.readMessage(FeatureDetail.parser(), extensionRegistry));
            break;
          }
          // Any other field number is kept in unknownFields so writeTo can emit it again
          // unchanged; a false result means an end-group tag closed this message.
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
      // Attaching the partly filled message lets a caller such as Builder.mergeFrom keep what was
      // read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Plain I/O failures are wrapped so callers only need to handle
      // InvalidProtocolBufferException, still carrying the partial message.
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure, so even a partial message ends up with a read-only list;
      // without the bit set the list is still the shared empty one and needs no wrapping.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        featureDetails_ = Collections.unmodifiableList(featureDetails_);
      }
      // Unknown fields are built here in the finally block so the partial message attached to an
      // exception has them too.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  public static final Descriptor
  getDescriptor() {
    return SoulmateCommonApiParams.internal_static_CommonConfig_descriptor;
  }

  @Override
  protected FieldAccessorTable
  internalGetFieldAccessorTable() {
    return SoulmateCommonApiParams.internal_static_CommonConfig_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            CommonConfig.class, Builder.class);
  }

  /**
   * The number written before each element by writeTo and mixed into hashCode; it must match the
   * value encoded in tag 10.
   */
  public static final int FEATURE_DETAILS_FIELD_NUMBER = 1;
  /**
   * Read-only once the message is returned, either the shared empty list or an unmodifiable list
   * from parsing or buildPartial.
   */
  private List<FeatureDetail> featureDetails_;
  /**
   * <code>repeated .FeatureDetail feature_details = 1;</code>
   */
  @Override
  public List<FeatureDetail> getFeatureDetailsList() {
    return featureDetails_;
  }
  /**
   * <code>repeated .FeatureDetail feature_details = 1;</code>
   */
  @Override
  public List<? extends FeatureDetailOrBuilder>
      getFeatureDetailsOrBuilderList() {
    return featureDetails_;
  }
  /**
   * <code>repeated .FeatureDetail feature_details = 1;</code>
   */
  @Override
  public int getFeatureDetailsCount() {
    return featureDetails_.size();
  }
  /**
   * <code>repeated .FeatureDetail feature_details = 1;</code>
   */
  @Override
  public FeatureDetail getFeatureDetails(int index) {
    return featureDetails_.get(index);
  }
  /**
   * <code>repeated .FeatureDetail feature_details = 1;</code>
   */
  @Override
  public FeatureDetailOrBuilder getFeatureDetailsOrBuilder(
      int index) {
    return featureDetails_.get(index);
  }

  /**
   * Cache for isInitialized: -1 means not yet computed, 1 means initialized.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    // The type declares no required fields, so the first call simply stores 1 and every later call
    // returns from the cache.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Each element is written as field 1 in list order, followed by the unknown fields, matching
    // what getSerializedSize counts.
    for (int i = 0; i < featureDetails_.size(); i++) {
      output.writeMessage(1, featureDetails_.get(i));
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until the first call; the message cannot change afterwards, so the cached
    // value stays correct.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < featureDetails_.size(); i++) {
      // computeMessageSize counts the tag, the length prefix and the element bytes; for example a
      // 5-byte element adds 1 + 1 + 5 = 7.
      size += CodedOutputStream
        .computeMessageSize(1, featureDetails_.get(i));
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // Identity short-cut; objects of another type fall back to the superclass comparison rather
    // than returning false outright.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof CommonConfig)) {
      return super.equals(obj);
    }
    CommonConfig other = (CommonConfig) obj;

    // List equality compares elements pairwise in order, so the same elements in a different order
    // are not equal.
    if (!getFeatureDetailsList()
        .equals(other.getFeatureDetailsList())) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Zero means not yet computed; a hash that really comes out as 0 is simply recomputed on each
    // call, which gives the same result.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Seeds with the descriptor's hash so messages of different types with equal contents are
    // unlikely to collide; the field number is mixed in only when the list is non-empty, matching
    // equals where an empty list contributes nothing.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (getFeatureDetailsCount() > 0) {
      hash = (37 * hash) + FEATURE_DETAILS_FIELD_NUMBER;
      hash = (53 * hash) + getFeatureDetailsList().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Each parseFrom overload delegates to PARSER, which runs the stream constructor and fails if
   * the message is not initialized.
   */
  public static CommonConfig parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CommonConfig parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CommonConfig parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CommonConfig parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CommonConfig parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CommonConfig parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The InputStream variants let plain IOException through instead of wrapping it in
   * InvalidProtocolBufferException.
   */
  public static CommonConfig parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static CommonConfig parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then exactly that many bytes, so several messages can
   * be read one after another from the same stream.
   */
  public static CommonConfig parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static CommonConfig parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static CommonConfig parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static CommonConfig parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starting from the empty default instance gives a builder with no elements.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CommonConfig prototype) {
    // Copies the prototype's elements into a fresh builder; later edits to the builder do not
    // affect the prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so merging is skipped for it.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code CommonConfig}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:CommonConfig)
      CommonConfigOrBuilder {
    public static final Descriptor
        getDescriptor() {
      return SoulmateCommonApiParams.internal_static_CommonConfig_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SoulmateCommonApiParams.internal_static_CommonConfig_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CommonConfig.class, Builder.class);
    }

    // Construct using CommonConfig.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * When alwaysUseFieldBuilders is set, the builder switches to RepeatedFieldBuilderV3 storage
     * from the start instead of waiting for a nested builder request.
     */
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getFeatureDetailsFieldBuilder();
      }
    }
    /**
     * Resets whichever storage is active: the plain list goes back to the shared empty list with
     * its mutable bit cleared, or the field builder empties itself.
     */
    @Override
    public Builder clear() {
      super.clear();
      if (featureDetailsBuilder_ == null) {
        featureDetails_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        featureDetailsBuilder_.clear();
      }
      return this;
    }

    @Override
    public Descriptor
        getDescriptorForType() {
      return SoulmateCommonApiParams.internal_static_CommonConfig_descriptor;
    }

    @Override
    public CommonConfig getDefaultInstanceForType() {
      return CommonConfig.getDefaultInstance();
    }

    @Override
    public CommonConfig build() {
      // isInitialized is always true for this type, so build only differs from buildPartial in
      // that check.
      CommonConfig result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public CommonConfig buildPartial() {
      CommonConfig result = new CommonConfig(this);
      // The bit is read before it is cleared below, so the wrap decision uses the state from
      // before this call.
      int from_bitField0_ = bitField0_;
      if (featureDetailsBuilder_ == null) {
        // The list now belongs to the new message, so it is wrapped read-only and the bit cleared;
        // any later edit to this builder then copies it first via ensureFeatureDetailsIsMutable,
        // leaving the built message untouched.
        if (((from_bitField0_ & 0x00000001) != 0)) {
          featureDetails_ = Collections.unmodifiableList(featureDetails_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.featureDetails_ = featureDetails_;
      } else {
        // In field-builder mode the field builder produces the read-only list itself.
        result.featureDetails_ = featureDetailsBuilder_.build();
      }
      // Notifies the builder base class that a message was built from it.
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }
    @Override
    public Builder setField(
        FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(Message other) {
      // Other message types are merged field by field through the superclass using descriptors.
      if (other instanceof CommonConfig) {
        return mergeFrom((CommonConfig)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(CommonConfig other) {
      // Merging the default instance changes nothing, so the builder is returned without firing
      // onChanged.
      if (other == CommonConfig.getDefaultInstance()) return this;
      if (featureDetailsBuilder_ == null) {
        if (!other.featureDetails_.isEmpty()) {
          // With an empty own list the other message's list is adopted by reference instead of
          // copied; the bit is cleared so the next edit copies it before changing anything.
          if (featureDetails_.isEmpty()) {
            featureDetails_ = other.featureDetails_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            // Copy-on-write before appending, so the other message's list is never changed; for
            // example merging 2 elements into 3 gives 5 in order, own elements first.
            ensureFeatureDetailsIsMutable();
            featureDetails_.addAll(other.featureDetails_);
          }
          onChanged();
        }
      } else {
        if (!other.featureDetails_.isEmpty()) {
          // An empty field builder is discarded and the other list adopted by reference, as in the
          // plain case; the field builder is rebuilt straight away only when
          // alwaysUseFieldBuilders demands it.
          if (featureDetailsBuilder_.isEmpty()) {
            featureDetailsBuilder_.dispose();
            featureDetailsBuilder_ = null;
            featureDetails_ = other.featureDetails_;
            bitField0_ = (bitField0_ & ~0x00000001);
            featureDetailsBuilder_ =
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getFeatureDetailsFieldBuilder() : null;
          } else {
            featureDetailsBuilder_.addAllMessages(other.featureDetails_);
          }
        }
      }
      // Unknown fields of both messages are combined, so fields this type does not recognise
      // survive the merge.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Parses a complete message from the stream and merges it into this builder; on failure, the
     * elements read before the error are merged in the finally block and the error is then
     * rethrown.
     */
    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      CommonConfig parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (CommonConfig) e.getUnfinishedMessage();
        // Rethrows the underlying IOException if there is one, otherwise the parse exception
        // itself.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Only bit 0 is used: it is set while featureDetails_ is a private ArrayList this builder may
     * change in place.
     */
    private int bitField0_;

    /**
     * Null once getFeatureDetailsFieldBuilder has moved the elements into featureDetailsBuilder_;
     * at any time only one of the two holds the elements.
     */
    private List<FeatureDetail> featureDetails_ =
      Collections.emptyList();
    /**
     * Replaces a shared or read-only list with a private ArrayList copy the first time an edit
     * needs it, then sets bit 0 so later edits skip the copy.
     */
    private void ensureFeatureDetailsIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        featureDetails_ = new ArrayList<FeatureDetail>(featureDetails_);
        bitField0_ |= 0x00000001;
       }
    }

    /**
     * Null until a nested builder is requested or alwaysUseFieldBuilders is set; once created,
     * every accessor below goes through it.
     */
    private RepeatedFieldBuilderV3<
        FeatureDetail, FeatureDetail.Builder, FeatureDetailOrBuilder> featureDetailsBuilder_;

    /**
     * <code>repeated .FeatureDetail feature_details = 1;</code>
     */
    @Override
    public List<FeatureDetail> getFeatureDetailsList() {
      if (featureDetailsBuilder_ == null) {
        // Wrapped so callers cannot change the builder's list without going through its methods.
        return Collections.unmodifiableList(featureDetails_);
      } else {
        return featureDetailsBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .FeatureDetail feature_details = 1;</code>
     */
    @Override
    public int getFeatureDetailsCount() {
      if (featureDetailsBuilder_ == null) {
        return featureDetails_.size();
      } else {
        return featureDetailsBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .FeatureDetail feature_details = 1;</code>
     */
    @Override
    public FeatureDetail getFeatureDetails(int index) {
      if (featureDetailsBuilder_ == null) {
        return featureDetails_.get(index);
      } else {
        return featureDetailsBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .FeatureDetail feature_details = 1;</code>
     */
    public Builder setFeatureDetails(
        int index, FeatureDetail value) {
      if (featureDetailsBuilder_ == null) {
        // Null elements are refused here in plain-list mode; set and add by index follow
        // java.util.List rules, so a bad index throws IndexOutOfBoundsException.
        Objects.requireNonNull(value);
        ensureFeatureDetailsIsMutable();
        featureDetails_.set(index, value);
        onChanged();
      } else {
        featureDetailsBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .FeatureDetail feature_details = 1;</code>
     */
    public Builder setFeatureDetails(
        int index, FeatureDetail.Builder builderForValue) {
      if (featureDetailsBuilder_ == null) {
        ensureFeatureDetailsIsMutable();
        // The element builder is built immediately, so later edits to that builder do not reach
        // this list.
        featureDetails_.set(index, builderForValue.build());
        onChanged();
      } else {
        featureDetailsBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .FeatureDetail feature_details = 1;</code>
     */
    public Builder addFeatureDetails(FeatureDetail value) {
      if (featureDetailsBuilder_ == null) {
        Objects.requireNonNull(value);
        ensureFeatureDetailsIsMutable();
        featureDetails_.add(value);
        onChanged();
      } else {
        featureDetailsBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .FeatureDetail feature_details = 1;</code>
     */
    public Builder addFeatureDetails(
        int index, FeatureDetail value) {
      if (featureDetailsBuilder_ == null) {
        Objects.requireNonNull(value);
        ensureFeatureDetailsIsMutable();
        featureDetails_.add(index, value);
        onChanged();
      } else {
        featureDetailsBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .FeatureDetail feature_details = 1;</code>
     */
    public Builder addFeatureDetails(
        FeatureDetail.Builder builderForValue) {
      if (featureDetailsBuilder_ == null) {
        ensureFeatureDetailsIsMutable();
        featureDetails_.add(builderForValue.build());
        onChanged();
      } else {
        featureDetailsBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .FeatureDetail feature_details = 1;</code>
     */
    public Builder addFeatureDetails(
        int index, FeatureDetail.Builder builderForValue) {
      if (featureDetailsBuilder_ == null) {
        ensureFeatureDetailsIsMutable();
        featureDetails_.add(index, builderForValue.build());
        onChanged();
      } else {
        featureDetailsBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .FeatureDetail feature_details = 1;</code>
     */
    public Builder addAllFeatureDetails(
        Iterable<? extends FeatureDetail> values) {
      if (featureDetailsBuilder_ == null) {
        ensureFeatureDetailsIsMutable();
        // Appends every value in iteration order to the now-private list.
        AbstractMessageLite.Builder
            .addAll(values, featureDetails_);
        onChanged();
      } else {
        featureDetailsBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .FeatureDetail feature_details = 1;</code>
     */
    public Builder clearFeatureDetails() {
      if (featureDetailsBuilder_ == null) {
        // Drops the list by pointing back at the shared empty list instead of clearing it, since
        // it may be shared with a built message.
        featureDetails_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        featureDetailsBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .FeatureDetail feature_details = 1;</code>
     */
    public Builder removeFeatureDetails(int index) {
      if (featureDetailsBuilder_ == null) {
        ensureFeatureDetailsIsMutable();
        featureDetails_.remove(index);
        onChanged();
      } else {
        featureDetailsBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .FeatureDetail feature_details = 1;</code>
     */
    public FeatureDetail.Builder getFeatureDetailsBuilder(
        int index) {
      // Calling any of the nested builder methods switches this builder into field-builder mode
      // for the rest of its life.
      return getFeatureDetailsFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .FeatureDetail feature_details = 1;</code>
     */
    @Override
    public FeatureDetailOrBuilder getFeatureDetailsOrBuilder(
        int index) {
      if (featureDetailsBuilder_ == null) {
        return featureDetails_.get(index);
      } else {
        return featureDetailsBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .FeatureDetail feature_details = 1;</code>
     */
    @Override
    public List<? extends FeatureDetailOrBuilder>
         getFeatureDetailsOrBuilderList() {
      if (featureDetailsBuilder_ != null) {
        return featureDetailsBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(featureDetails_);
      }
    }
    /**
     * <code>repeated .FeatureDetail feature_details = 1;</code>
     */
    public FeatureDetail.Builder addFeatureDetailsBuilder() {
      // Appends a default FeatureDetail and returns its builder, so changes made through the
      // returned builder appear in this list.
      return getFeatureDetailsFieldBuilder().addBuilder(
          FeatureDetail.getDefaultInstance());
    }
    /**
     * <code>repeated .FeatureDetail feature_details = 1;</code>
     */
    public FeatureDetail.Builder addFeatureDetailsBuilder(
        int index) {
      return getFeatureDetailsFieldBuilder().addBuilder(
          index, FeatureDetail.getDefaultInstance());
    }
    /**
     * <code>repeated .FeatureDetail feature_details = 1;</code>
     */
    public List<FeatureDetail.Builder>
         getFeatureDetailsBuilderList() {
      return getFeatureDetailsFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        FeatureDetail, FeatureDetail.Builder, FeatureDetailOrBuilder>
        getFeatureDetailsFieldBuilder() {
      // Hands the current list and its mutability bit to the new field builder, which then owns
      // them; featureDetails_ is nulled so nothing edits the list behind the field builder's back.
      if (featureDetailsBuilder_ == null) {
        featureDetailsBuilder_ = new RepeatedFieldBuilderV3<
            FeatureDetail, FeatureDetail.Builder, FeatureDetailOrBuilder>(
                featureDetails_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        featureDetails_ = null;
      }
      return featureDetailsBuilder_;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:CommonConfig)
  }

  // @@protoc_insertion_point(class_scope:CommonConfig)
  private static final CommonConfig DEFAULT_INSTANCE;
  static {
    // The empty default instance that newBuilder starts from and that mergeFrom compares against
    // by identity.
    DEFAULT_INSTANCE = new CommonConfig();
  }

  public static CommonConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<CommonConfig>
      PARSER = new AbstractParser<CommonConfig>() {
    @Override
    public CommonConfig parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Every parse path ends in the stream constructor, which builds a new message per call.
      return new CommonConfig(input, extensionRegistry);
    }
  };

  /**
   * Used by enclosing messages and by readMessage calls elsewhere to parse CommonConfig values.
   */
  public static Parser<CommonConfig> parser() {
    return PARSER;
  }

  @Override
  public Parser<CommonConfig> getParserForType() {
    return PARSER;
  }

  @Override
  public CommonConfig getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
