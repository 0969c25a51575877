/*
 * Holds one immutable protobuf message with four fields: a repeated FeatureDetail list (field 1),
 * an int status (field 2), a UTF-8 msg string (field 3) and a repeated string list featureSwitch
 * (field 4). Bytes come in through the static parseFrom overloads, which pass them to PARSER and
 * then to the private stream constructor, which reads tags until the input ends. writeTo and
 * getSerializedSize turn the fields back into bytes and skip a zero status and an empty msg. A
 * message is only changed by copying it into the nested Builder, editing the copy and calling
 * build. Builder and message share lists copy-on-write, and bit flags record which lists a builder
 * owns.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.Descriptors;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.AbstractParser;

public final class PullTopicResult extends GeneratedMessageV3 implements PullTopicResultOrBuilder {
  private static final long serialVersionUID = 0L;

  /**
   * Used by Builder.buildPartial. The base class takes the builder's unknown fields here, and
   * buildPartial assigns the field values afterwards.
   */
  private PullTopicResult(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  /**
   * Puts every field at its proto3 default, so DEFAULT_INSTANCE and the start of parsing both see
   * empty lists and an empty msg, with status left at Java's 0.
   */
  private PullTopicResult() {
    features_ = java.util.Collections.emptyList();
    msg_ = "";
    featureSwitch_ = LazyStringArrayList.EMPTY;
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(UnusedPrivateParameter unused) {
    return new PullTopicResult();
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  /**
   * Reads tags until tag 0 (end of input) or until parseUnknownField reports an end-group tag.
   * Each tag is (field number << 3) | wire type, so 10 is field 1 length-delimited, 16 is field 2
   * varint, and 26 and 34 are fields 3 and 4, both length-delimited.
   */
  private PullTopicResult(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // The registry is required even though no extensions are read. A null registry fails here with
    // NullPointerException before any byte is consumed.
    java.util.Objects.requireNonNull(extensionRegistry);
    // Bit 0x1 records that features_ has been swapped for a fresh ArrayList, and bit 0x2 that
    // featureSwitch_ has been swapped for a fresh LazyStringArrayList. The empty lists set by
    // this() are shared, immutable values and must never be added to.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Entries of a repeated field may appear any number of times and may be interleaved with
          // other fields. Each occurrence appends one FeatureDetail in wire order.
          case 10: {
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              features_ = new java.util.ArrayList<com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail>();
              mutable_bitField0_ |= 0x00000001;
            }
            features_.add(
                input.readMessage(com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail.parser(), extensionRegistry));
            break;
          }
          // A scalar that appears twice is overwritten, so the last status on the wire wins.
          case 16: {
            status_ = input.readInt32();
            break;
          }
          case 26: {
            // Invalid UTF-8 makes readStringRequireUtf8 throw, and the catch below attaches the
            // partial message to that exception.
            String s = input.readStringRequireUtf8();
            msg_ = s;
            break;
          }
          case 34: {
            String s = input.readStringRequireUtf8();
            if (!((mutable_bitField0_ & 0x00000002) != 0)) {
              featureSwitch_ = new LazyStringArrayList();
              mutable_bitField0_ |= 0x00000002;
            }
            featureSwitch_.add(s);
            break;
          }
          // Fields unknown to this schema are kept in unknownFields so that writeTo can emit them
          // again. A false return means an end-group tag, which ends this message.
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
      // Attaching this partly filled object lets Builder.mergeFrom recover whatever was read
      // before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so even an unfinished message carries read-only
      // lists and a built unknown-field set.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        features_ = java.util.Collections.unmodifiableList(features_);
      }
      if (((mutable_bitField0_ & 0x00000002) != 0)) {
        featureSwitch_ = featureSwitch_.getUnmodifiableView();
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return com.xiaomi.ai.recommender.framework.soulmate.common.api.SoulmateCommonApiParams.internal_static_PullTopicResult_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return com.xiaomi.ai.recommender.framework.soulmate.common.api.SoulmateCommonApiParams.internal_static_PullTopicResult_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult.class, com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult.Builder.class);
  }

  /**
   * Field number of features on the wire. hashCode also mixes it in.
   */
  public static final int FEATURES_FIELD_NUMBER = 1;
  /**
   * Holds either the shared empty list or an unmodifiable list. The getters hand it out directly,
   * without a copy.
   */
  private java.util.List<com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail> features_;
  @Override
  public java.util.List<com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail> getFeaturesList() {
    return features_;
  }
  @Override
  public java.util.List<? extends com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetailOrBuilder>
      getFeaturesOrBuilderList() {
    return features_;
  }
  @Override
  public int getFeaturesCount() {
    return features_.size();
  }
  @Override
  public com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail getFeatures(int index) {
    // Throws IndexOutOfBoundsException for an index outside 0 to getFeaturesCount()-1.
    return features_.get(index);
  }
  @Override
  public com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetailOrBuilder getFeaturesOrBuilder(
      int index) {
    return features_.get(index);
  }

  public static final int STATUS_FIELD_NUMBER = 2;
  private int status_;


  @Override
  public int getStatus() {
    return status_;
  }

  public static final int MSG_FIELD_NUMBER = 3;
  /**
   * Holds either a String or a ByteString. Each getter converts on first use and stores the
   * converted form back, and volatile publishes that swap to other threads.
   */
  private volatile Object msg_;

  @Override
  public String getMsg() {
    Object ref = msg_;
    // A ByteString here comes from getMsgBytes or from a builder's setMsgBytes. Decoding it once
    // and storing the String lets later calls return it directly.
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      msg_ = s;
      return s;
    }
  }

  @Override
  public ByteString
      getMsgBytes() {
    Object ref = msg_;
    // The reverse case: a String is encoded to UTF-8 once, and the bytes replace it in msg_.
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      msg_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int FEATURESWITCH_FIELD_NUMBER = 4;
  /**
   * After parsing, this is an unmodifiable view or the shared empty list, so getFeatureSwitchList
   * exposes no mutator.
   */
  private LazyStringList featureSwitch_;

  /**
   * <code>repeated string featureSwitch = 4;</code>
   *
   * @return A list containing the featureSwitch.
   */
  @Override
  public ProtocolStringList
  getFeatureSwitchList() {
    return featureSwitch_;
  }

  @Override
  public int getFeatureSwitchCount() {
    return featureSwitch_.size();
  }

  @Override
  public String getFeatureSwitch(int index) {
    return featureSwitch_.get(index);
  }

  @Override
  public ByteString getFeatureSwitchBytes(int index) {
    // LazyStringList can hold each entry as a String or as bytes. getByteString returns the
    // entry's UTF-8 bytes either way.
    return featureSwitch_.getByteString(index);
  }

  /**
   * -1 means not yet checked, 1 means true and 0 means false.
   */
  private byte memoizedIsInitialized = -1;

  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // This message has no required fields, so the check cannot fail and the first call just caches
    // 1.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Fields are written in field-number order. Each entry of a repeated field gets its own tag,
    // in list order.
    for (int i = 0; i < features_.size(); i++) {
      output.writeMessage(1, features_.get(i));
    }
    // proto3 omits default values: a status of 0 and an empty msg produce no bytes, and a reader
    // then sees the same defaults.
    if (status_ != 0) {
      output.writeInt32(2, status_);
    }
    if (!GeneratedMessageV3.isStringEmpty(msg_)) {
      GeneratedMessageV3.writeString(output, 3, msg_);
    }
    for (int i = 0; i < featureSwitch_.size(); i++) {
      // getRaw passes the stored String or ByteString as it is, so no conversion to the other form
      // is forced.
      GeneratedMessageV3.writeString(output, 4, featureSwitch_.getRaw(i));
    }
    // Unknown fields kept from parsing are written last, so a parse-and-write round trip preserves
    // them.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize starts at -1 in the base class. The result can be cached because the message
    // never changes.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < features_.size(); i++) {
      // computeMessageSize counts the tag, the length varint and the nested message's bytes.
      size += CodedOutputStream
        .computeMessageSize(1, features_.get(i));
    }
    // A negative status is encoded as a ten-byte varint, so with its tag it costs 11 bytes.
    if (status_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(2, status_);
    }
    if (!GeneratedMessageV3.isStringEmpty(msg_)) {
      size += GeneratedMessageV3.computeStringSize(3, msg_);
    }
    {
      int dataSize = 0;
      for (int i = 0; i < featureSwitch_.size(); i++) {
        dataSize += GeneratedMessageV3.computeStringSizeNoTag(featureSwitch_.getRaw(i));
      }
      size += dataSize;
      // Every featureSwitch entry has a one-byte tag, because tag 34 is below 128. For example,
      // entries "ab" and "c" give dataSize (1+2)+(1+1)=5, plus 2 tag bytes, 7 bytes in all.
      size += 1 * getFeatureSwitchList().size();
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // Identity is the short cut. Objects of other message types fall back to the base-class
    // comparison.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult)) {
      return super.equals(obj);
    }
    com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult other = (com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult) obj;

    // Compares field by field, including unknown fields. Two messages that differ only in
    // unrecognized fields are therefore not equal.
    if (!getFeaturesList()
        .equals(other.getFeaturesList())) return false;
    if (getStatus()
        != other.getStatus()) return false;
    // getMsg decodes a cached ByteString when needed, so a String and a ByteString holding the
    // same text compare equal.
    if (!getMsg()
        .equals(other.getMsg())) return false;
    if (!getFeatureSwitchList()
        .equals(other.getFeatureSwitchList())) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 marks an empty cache. A hash that really comes out as 0 is simply recomputed on every
    // call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Each field mixes in its field number and then its value, using different primes per step.
    // The repeated fields are mixed only when non-empty, while status and msg are always mixed,
    // even at their defaults.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (getFeaturesCount() > 0) {
      hash = (37 * hash) + FEATURES_FIELD_NUMBER;
      hash = (53 * hash) + getFeaturesList().hashCode();
    }
    hash = (37 * hash) + STATUS_FIELD_NUMBER;
    hash = (53 * hash) + getStatus();
    hash = (37 * hash) + MSG_FIELD_NUMBER;
    hash = (53 * hash) + getMsg().hashCode();
    if (getFeatureSwitchCount() > 0) {
      hash = (37 * hash) + FEATURESWITCH_FIELD_NUMBER;
      hash = (53 * hash) + getFeatureSwitchList().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parseFrom overload delegates to PARSER. The buffer, ByteString and array forms throw
   * InvalidProtocolBufferException on malformed input, and the stream forms can also throw a plain
   * IOException.
   */
  public static com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix, then exactly that many bytes as one message, so several messages
   * can be read from one stream one after another.
   */
  public static com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // A fresh builder always starts from default values, because toBuilder on DEFAULT_INSTANCE
    // skips the merge.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult prototype) {
    // Copies the prototype's fields into a new builder and leaves the prototype unchanged.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Merging the default instance would change nothing, so that merge is skipped.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // Creates a builder tied to a parent builder, used when this message is edited as a nested
    // field.
    return new Builder(parent);
  }


  /**
   * Protobuf type {@code PullTopicResult}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResultOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.xiaomi.ai.recommender.framework.soulmate.common.api.SoulmateCommonApiParams.internal_static_PullTopicResult_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.xiaomi.ai.recommender.framework.soulmate.common.api.SoulmateCommonApiParams.internal_static_PullTopicResult_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult.class, com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult.Builder.class);
    }

    // Construct using PullTopicResult.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * The field builder is created here only when the runtime's alwaysUseFieldBuilders flag is
     * set. Otherwise features stays a plain list until a nested builder is requested.
     */
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        getFeaturesFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      // Resets every field to its default. A live featuresBuilder_ is cleared in place rather than
      // dropped.
      super.clear();
      if (featuresBuilder_ == null) {
        features_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        featuresBuilder_.clear();
      }
      status_ = 0;

      msg_ = "";

      featureSwitch_ = LazyStringArrayList.EMPTY;
      // Clearing the bit marks the shared empty list as not owned, so the next add copies it
      // first.
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return com.xiaomi.ai.recommender.framework.soulmate.common.api.SoulmateCommonApiParams.internal_static_PullTopicResult_descriptor;
    }

    @Override
    public com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult getDefaultInstanceForType() {
      return com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult.getDefaultInstance();
    }

    @Override
    public com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult build() {
      // build fails only when isInitialized is false, which cannot happen for this message.
      // buildPartial does the actual work.
      com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult result = buildPartial();
      if (!result.isInitialized()) {
        throw AbstractMessage.Builder
            .newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult buildPartial() {
      // Moves the builder's values into a new message. Lists are frozen and their owned bits
      // cleared, so message and builder may share one list. Any later builder edit copies first
      // through ensure...IsMutable and leaves the built message unchanged.
      com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult result = new com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult(this);
      if (featuresBuilder_ == null) {
        if (((bitField0_ & 0x00000001) != 0)) {
          features_ = java.util.Collections.unmodifiableList(features_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.features_ = features_;
      } else {
        // featuresBuilder_.build returns an immutable list of built FeatureDetail messages.
        result.features_ = featuresBuilder_.build();
      }
      result.status_ = status_;
      // msg_ may be a String or a ByteString, and the message accepts either form.
      result.msg_ = msg_;
      if (((bitField0_ & 0x00000002) != 0)) {
        featureSwitch_ = featureSwitch_.getUnmodifiableView();
        bitField0_ = (bitField0_ & ~0x00000002);
      }
      result.featureSwitch_ = featureSwitch_;
      // Lets the base class mark this builder clean, so the next edit notifies a parent builder
      // again.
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
        final Object value) {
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
      // Another PullTopicResult takes the typed merge below. Any other message type goes through
      // the descriptor-based merge in the base class.
      if (other instanceof com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult) {
        return mergeFrom((com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * proto3 merge rules: repeated fields append, status and msg overwrite only when the other
     * side is not at its default, and unknown fields merge. For example, merging status 0 over 5
     * keeps 5, while merging 7 gives 7.
     */
    public Builder mergeFrom(com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult other) {
      if (other == com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult.getDefaultInstance()) return this;
      if (featuresBuilder_ == null) {
        if (!other.features_.isEmpty()) {
          // When this list is empty, the other message's immutable list is shared instead of
          // copied. The owned bit is cleared so that a later edit copies it before changing
          // anything.
          if (features_.isEmpty()) {
            features_ = other.features_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureFeaturesIsMutable();
            features_.addAll(other.features_);
          }
          onChanged();
        }
      } else {
        if (!other.features_.isEmpty()) {
          if (featuresBuilder_.isEmpty()) {
            // An empty field builder is dropped and rebuilt around the other message's list. This
            // avoids creating one nested builder per merged element.
            featuresBuilder_.dispose();
            featuresBuilder_ = null;
            features_ = other.features_;
            bitField0_ = (bitField0_ & ~0x00000001);
            featuresBuilder_ =
              GeneratedMessageV3.alwaysUseFieldBuilders
                 ? getFeaturesFieldBuilder() : null;
          } else {
            // Otherwise the other message's entries are appended to the existing nested builders.
            featuresBuilder_.addAllMessages(other.features_);
          }
        }
      }
      if (other.getStatus() != 0) {
        setStatus(other.getStatus());
      }
      if (!other.getMsg().isEmpty()) {
        // msg_ is copied in its stored form, String or ByteString, without conversion.
        msg_ = other.msg_;
        onChanged();
      }
      if (!other.featureSwitch_.isEmpty()) {
        if (featureSwitch_.isEmpty()) {
          featureSwitch_ = other.featureSwitch_;
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          ensureFeatureSwitchIsMutable();
          featureSwitch_.addAll(other.featureSwitch_);
        }
        onChanged();
      }
      this.mergeUnknownFields(other.unknownFields);
      // Runs even when nothing above changed, marking the builder dirty for any parent.
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // There are no required fields, so a builder is always complete.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // Parses a whole message first and merges it afterwards. If parsing fails, the finally block
      // still merges the partial message carried by the exception before the IOException leaves,
      // so the builder keeps whatever was read.
      com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Bit 0x1 means features_ is a private mutable ArrayList owned by this builder, and bit 0x2
     * means the same for featureSwitch_. A clear bit means the list may be shared with a message
     * or be the immutable empty list.
     */
    private int bitField0_;

    private java.util.List<com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail> features_ =
      java.util.Collections.emptyList();
    /**
     * Copy-on-write, called before every in-place edit. It copies the current list once and sets
     * the owned bit, and later edits go straight to the copy.
     */
    private void ensureFeaturesIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        features_ = new java.util.ArrayList<com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail>(features_);
       bitField0_ |= 0x00000001;
      }
    }

    /**
     * Created lazily by getFeaturesFieldBuilder. Once it exists it holds the features and
     * features_ is null, so every features method branches on whether it is null.
     */
    private RepeatedFieldBuilderV3<
        com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail, com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail.Builder, com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetailOrBuilder> featuresBuilder_;

    /**
     * <code>repeated .FeatureDetail features = 1;</code>
     */
    @Override
    public java.util.List<com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail> getFeaturesList() {
      if (featuresBuilder_ == null) {
        // Wrapped so callers cannot edit the builder's list behind onChanged.
        return java.util.Collections.unmodifiableList(features_);
      } else {
        return featuresBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .FeatureDetail features = 1;</code>
     */
    @Override
    public int getFeaturesCount() {
      if (featuresBuilder_ == null) {
        return features_.size();
      } else {
        return featuresBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .FeatureDetail features = 1;</code>
     */
    @Override
    public com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail getFeatures(int index) {
      if (featuresBuilder_ == null) {
        return features_.get(index);
      } else {
        return featuresBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .FeatureDetail features = 1;</code>
     */
    public Builder setFeatures(
        int index, com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail value) {
      if (featuresBuilder_ == null) {
        // A null is rejected before the list is copied, so a failed call leaves the builder
        // unchanged.
        java.util.Objects.requireNonNull(value);
        ensureFeaturesIsMutable();
        features_.set(index, value);
        onChanged();
      } else {
        // The field builder does its own null check and change notification.
        featuresBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .FeatureDetail features = 1;</code>
     */
    public Builder setFeatures(
        int index, com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail.Builder builderForValue) {
      if (featuresBuilder_ == null) {
        ensureFeaturesIsMutable();
        // The given builder is built at call time, so later edits to it do not reach this list.
        features_.set(index, builderForValue.build());
        onChanged();
      } else {
        featuresBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .FeatureDetail features = 1;</code>
     */
    public Builder addFeatures(com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail value) {
      if (featuresBuilder_ == null) {
        java.util.Objects.requireNonNull(value);
        ensureFeaturesIsMutable();
        features_.add(value);
        onChanged();
      } else {
        featuresBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .FeatureDetail features = 1;</code>
     */
    public Builder addFeatures(
        int index, com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail value) {
      if (featuresBuilder_ == null) {
        java.util.Objects.requireNonNull(value);
        ensureFeaturesIsMutable();
        features_.add(index, value);
        onChanged();
      } else {
        featuresBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .FeatureDetail features = 1;</code>
     */
    public Builder addFeatures(
        com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail.Builder builderForValue) {
      if (featuresBuilder_ == null) {
        ensureFeaturesIsMutable();
        features_.add(builderForValue.build());
        onChanged();
      } else {
        featuresBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .FeatureDetail features = 1;</code>
     */
    public Builder addFeatures(
        int index, com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail.Builder builderForValue) {
      if (featuresBuilder_ == null) {
        ensureFeaturesIsMutable();
        features_.add(index, builderForValue.build());
        onChanged();
      } else {
        featuresBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .FeatureDetail features = 1;</code>
     */
    public Builder addAllFeatures(
        Iterable<? extends com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail> values) {
      if (featuresBuilder_ == null) {
        ensureFeaturesIsMutable();
        // addAll rejects null elements. The list is already owned at this point, so the addition
        // cannot touch a shared list.
        AbstractMessageLite.Builder.addAll(
            values, features_);
        onChanged();
      } else {
        featuresBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .FeatureDetail features = 1;</code>
     */
    public Builder clearFeatures() {
      if (featuresBuilder_ == null) {
        // Swapping in the shared empty list and clearing the owned bit avoids a copy. The next add
        // then makes a fresh list.
        features_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        featuresBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .FeatureDetail features = 1;</code>
     */
    public Builder removeFeatures(int index) {
      if (featuresBuilder_ == null) {
        ensureFeaturesIsMutable();
        features_.remove(index);
        onChanged();
      } else {
        featuresBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .FeatureDetail features = 1;</code>
     */
    public com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail.Builder getFeaturesBuilder(
        int index) {
      // Asking for a nested builder switches the features field into builder mode for the rest of
      // this builder's life.
      return getFeaturesFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .FeatureDetail features = 1;</code>
     */
    @Override
    public com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetailOrBuilder getFeaturesOrBuilder(
        int index) {
      if (featuresBuilder_ == null) {
        return features_.get(index);  } else {
        return featuresBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .FeatureDetail features = 1;</code>
     */
    @Override
    public java.util.List<? extends com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetailOrBuilder>
         getFeaturesOrBuilderList() {
      if (featuresBuilder_ != null) {
        return featuresBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(features_);
      }
    }
    /**
     * <code>repeated .FeatureDetail features = 1;</code>
     */
    public com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail.Builder addFeaturesBuilder() {
      // Appends a default FeatureDetail and returns its builder. Edits made through that builder
      // show up in this builder's features.
      return getFeaturesFieldBuilder().addBuilder(
          com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail.getDefaultInstance());
    }
    /**
     * <code>repeated .FeatureDetail features = 1;</code>
     */
    public com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail.Builder addFeaturesBuilder(
        int index) {
      return getFeaturesFieldBuilder().addBuilder(
          index, com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail.getDefaultInstance());
    }
    /**
     * <code>repeated .FeatureDetail features = 1;</code>
     */
    public java.util.List<com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail.Builder>
         getFeaturesBuilderList() {
      return getFeaturesFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail, com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail.Builder, com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetailOrBuilder>
        getFeaturesFieldBuilder() {
      // Hands the current list to the field builder, together with whether it is owned, which
      // tells the field builder whether it may change the list or must copy it. features_ is then
      // nulled, because the field builder is now the only holder.
      if (featuresBuilder_ == null) {
        featuresBuilder_ = new RepeatedFieldBuilderV3<
            com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail, com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail.Builder, com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetailOrBuilder>(
                features_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        features_ = null;
      }
      return featuresBuilder_;
    }

    private int status_;

    @Override
    public int getStatus() {
      return status_;
    }

    /**
     * Any int is accepted. 0 is the default and is not written on the wire.
     */
    public Builder setStatus(int value) {
      status_ = value;
      onChanged();
      return this;
    }

    public Builder clearStatus() {
      status_ = 0;
      onChanged();
      return this;
    }

    /**
     * Holds a String or a ByteString, as in the message class, and the getters convert lazily.
     */
    private Object msg_ = "";

    @Override
    public String getMsg() {
      Object ref = msg_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        msg_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    @Override
    public ByteString getMsgBytes() {
      Object ref = msg_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        msg_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Null is rejected. An empty string leaves the field off the wire, since empty is the default.
     */
    public Builder setMsg(String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      msg_ = value;
      onChanged();
      return this;
    }

    public Builder clearMsg() {

      // The default instance's msg is the empty string.
      msg_ = getDefaultInstance().getMsg();
      onChanged();
      return this;
    }

    public Builder setMsgBytes(ByteString value) {
      java.util.Objects.requireNonNull(value);
      // Bytes that are not valid UTF-8 are rejected, so the field always stays readable as a
      // string.
      checkByteStringIsUtf8(value);
      msg_ = value;
      onChanged();
      return this;
    }

    /**
     * Starts as the shared immutable empty list, which ensureFeatureSwitchIsMutable copies before
     * the first edit.
     */
    private LazyStringList featureSwitch_ = LazyStringArrayList.EMPTY;

    private void ensureFeatureSwitchIsMutable() {
      if (!((bitField0_ & 0x00000002) != 0)) {
        featureSwitch_ = new LazyStringArrayList(featureSwitch_);
        bitField0_ |= 0x00000002;
      }
    }

    /**
     * <code>repeated string featureSwitch = 4;</code>
     *
     * @return A list containing the featureSwitch.
     */
    @Override
    public ProtocolStringList
    getFeatureSwitchList() {
      // Returned as a read-only view so callers cannot edit the list around onChanged.
      return featureSwitch_.getUnmodifiableView();
    }

    @Override
    public int getFeatureSwitchCount() {
      return featureSwitch_.size();
    }

    @Override
    public String getFeatureSwitch(int index) {
      return featureSwitch_.get(index);
    }

    @Override
    public ByteString getFeatureSwitchBytes(int index) {
      return featureSwitch_.getByteString(index);
    }

    public Builder setFeatureSwitch(
        int index, String value) {
      java.util.Objects.requireNonNull(value);
      ensureFeatureSwitchIsMutable();
      // set replaces the entry at index and throws for an index outside the list.
      featureSwitch_.set(index, value);
      onChanged();
      return this;
    }

    public Builder addFeatureSwitch(
        String value) {
      java.util.Objects.requireNonNull(value);
      ensureFeatureSwitchIsMutable();
      featureSwitch_.add(value);
      onChanged();
      return this;
    }

    public Builder addAllFeatureSwitch(
        Iterable<String> values) {
      ensureFeatureSwitchIsMutable();
      // addAll rejects null elements in values.
      AbstractMessageLite.Builder.addAll(
          values, featureSwitch_);
      onChanged();
      return this;
    }

    public Builder clearFeatureSwitch() {
      featureSwitch_ = LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
      return this;
    }

    public Builder addFeatureSwitchBytes(
        ByteString value) {
      java.util.Objects.requireNonNull(value);
      // The bytes are stored as given after the UTF-8 check, and getFeatureSwitch decodes them on
      // request.
      checkByteStringIsUtf8(value);
      ensureFeatureSwitchIsMutable();
      featureSwitch_.add(value);
      onChanged();
      return this;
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

  }

  private static final com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult DEFAULT_INSTANCE;
  static {
    // Every field is at its default. getDefaultInstance, newBuilder and the merge short cut use
    // this instance.
    DEFAULT_INSTANCE = new com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult();
  }

  public static com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Used by every parseFrom overload. parsePartialFrom builds through the stream constructor, and
   * the parser's parseFrom then checks isInitialized, which always passes for this message.
   */
  private static final Parser<PullTopicResult>
      PARSER = new AbstractParser<PullTopicResult>() {
    @Override
    public PullTopicResult parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new PullTopicResult(input, extensionRegistry);
    }
  };

  public static Parser<PullTopicResult> parser() {
    return PARSER;
  }

  @Override
  public Parser<PullTopicResult> getParserForType() {
    return PARSER;
  }

  @Override
  public PullTopicResult getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
