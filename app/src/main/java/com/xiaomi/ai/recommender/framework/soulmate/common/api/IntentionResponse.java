/*
 * Holds a response with a 64-bit code, a text msg and a repeated list of Intention messages, and
 * converts it to and from the protobuf binary wire format. Every static parseFrom overload routes
 * through PARSER, which runs the private stream constructor that reads tags until end of input and
 * keeps unrecognized fields. Messages are not changed after construction; edits go through the
 * nested Builder, which keeps its own copies of the three fields and creates a new message in
 * buildPartial. The Builder keeps intentions either as a plain list guarded by bit 0 of bitField0_
 * or inside a RepeatedFieldBuilderV3, and every list method checks which mode is active.
 * Serialized size and hash code are computed once and cached.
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class IntentionResponse extends
    GeneratedMessageV3 implements
    IntentionResponseOrBuilder {
    /**
     * Returns the same shared default instance as getDefaultInstanceForType, typed as MessageLite.
     */
    public com.google.protobuf.MessageLite getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
    }

  private static final long serialVersionUID = 0L;
  // Use IntentionResponse.newBuilder() to construct.
  private IntentionResponse(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Sets the defaults: an empty msg and the shared immutable empty list. A message with nothing
   * set therefore writes no bytes for these fields. Used for DEFAULT_INSTANCE, for newInstance and
   * as the first step of the parsing constructor.
   */
  private IntentionResponse() {
    msg_ = "";
    intentions_ = java.util.Collections.emptyList();
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new IntentionResponse();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads tags until tag 0, which marks end of input, or until parseUnknownField returns false.
   * Each tag is the field number shifted left by three plus the wire type. So 8 is field 1 as a
   * varint, 18 is field 2 length-delimited, and 26 is field 3 length-delimited.
   */
  private IntentionResponse(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    Objects.requireNonNull(extensionRegistry);
    // Bit 0 records whether intentions_ has been replaced by a mutable ArrayList during this
    // parse, because the default empty list cannot be added to.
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
          case 8: {

            // A repeated occurrence of field 1 overwrites the earlier value, so the last one on
            // the wire wins.
            code_ = input.readInt64();
            break;
          }
          case 18: {
            // Bytes that are not valid UTF-8 raise an exception here instead of being stored as a
            // damaged string.
            String s = input.readStringRequireUtf8();

            msg_ = s;
            break;
          }
          case 26: {
            // The list is created only on the first intentions element, so a message without field
            // 3 keeps the shared empty list.
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              intentions_ = new ArrayList<Intention>();
              mutable_bitField0_ |= 0x00000001;
            }
            intentions_.add(
                input.readMessage(Intention.parser(), extensionRegistry));
            break;
          }
          default: {
            // Unrecognized fields are collected into unknownFields, so writeTo emits them again. A
            // false return ends the loop.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message so that callers such as Builder.mergeFrom can still
      // merge what was read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(this);
    } finally {
      // Runs even when parsing fails, so the list is wrapped unmodifiable and unknown fields are
      // built before the partial message is handed out.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        intentions_ = java.util.Collections.unmodifiableList(intentions_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
  getDescriptor() {
    return SoulmateCommonApiWdigetMessage.internal_static_IntentionResponse_descriptor;
  }

  @Override
  protected FieldAccessorTable
  internalGetFieldAccessorTable() {
    return SoulmateCommonApiWdigetMessage.internal_static_IntentionResponse_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            IntentionResponse.class, Builder.class);
  }

  /**
   * Field numbers are also mixed into hashCode, and they match the tag values decoded in the
   * parsing constructor.
   */
  public static final int CODE_FIELD_NUMBER = 1;
  private long code_ = 0L;
  /**
   * <code>int64 code = 1;</code>
   * @return The code.
   */
  @Override
  public long getCode() {
    return code_;
  }

  public static final int MSG_FIELD_NUMBER = 2;
  /**
   * Holds either a String or a ByteString; the two getters convert between them on demand and
   * cache the converted form. Being volatile makes that cached swap visible to other threads.
   */
  private volatile Object msg_;
  /**
   * <code>string msg = 2;</code>
   * @return The msg.
   */
  @Override
  public String getMsg() {
    // If the field holds bytes, it decodes them as UTF-8 once and stores the string in their
    // place, so later calls skip the decoding.
    Object ref = msg_;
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
  /**
   * <code>string msg = 2;</code>
   * @return The bytes for msg.
   */
  @Override
  public ByteString
      getMsgBytes() {
    // Mirror of getMsg: it encodes a stored string to UTF-8 once and caches the ByteString, so
    // repeated calls return the same bytes object.
    Object ref = msg_;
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

  public static final int INTENTIONS_FIELD_NUMBER = 3;
  private List<Intention> intentions_;
  /**
   * <code>repeated .Intention intentions = 3;</code>
   */
  @Override
  public List<Intention> getIntentionsList() {
    // Returns the stored list object itself without copying.
    return intentions_;
  }
  /**
   * <code>repeated .Intention intentions = 3;</code>
   */
  @Override
  public List<? extends IntentionOrBuilder>
      getIntentionsOrBuilderList() {
    return intentions_;
  }
  /**
   * <code>repeated .Intention intentions = 3;</code>
   */
  @Override
  public int getIntentionsCount() {
    return intentions_.size();
  }
  /**
   * <code>repeated .Intention intentions = 3;</code>
   */
  @Override
  public Intention getIntentions(int index) {
    // An index outside 0 to count minus one fails as List.get does.
    return intentions_.get(index);
  }
  /**
   * <code>repeated .Intention intentions = 3;</code>
   */
  @Override
  public IntentionOrBuilder getIntentionsOrBuilder(
      int index) {
    return intentions_.get(index);
  }

  /**
   * -1 means not yet checked and 1 means initialized.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    }
    if (isInitialized == 0) {
      return false;
    }

    // No field needs checking, so the first call stores 1 and every later call returns true from
    // the cache.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields at their default (zero code, empty msg, no intentions) are skipped, so a default
    // message writes only its unknown fields.
    if (code_ != 0L) {
      output.writeInt64(1, code_);
    }
    if (!isStringEmpty(msg_)) {
      GeneratedMessageV3.writeString(output, 2, msg_);
    }
    // Each Intention is written as its own length-delimited entry under field 3, in list order.
    for (int i = 0; i < intentions_.size(); i++) {
      output.writeMessage(3, intentions_.get(i));
    }
    // Unknown fields are written after all known fields.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize starts at -1, and once computed the value is reused. This relies on the message
    // not changing after construction.
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    // Uses the same skip rules as writeTo so the two agree. Example: code 5 costs 2 bytes, one tag
    // byte and one varint byte; msg "ok" costs 4 bytes, one tag byte, one length byte and two
    // characters.
    if (code_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(1, code_);
    }
    if (!isStringEmpty(msg_)) {
      size += GeneratedMessageV3.computeStringSize(2, msg_);
    }
    for (int i = 0; i < intentions_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(3, intentions_.get(i));
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public int hashCode() {
    // 0 marks "not computed", so a hash that itself comes out as 0 is recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Mixes in the descriptor, then each field number with its value, using fixed multipliers.
    // Code and msg are always included, while intentions count only when non-empty. Equal
    // messages, which share all these parts, therefore get equal hashes.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + CODE_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getCode());
    hash = (37 * hash) + MSG_FIELD_NUMBER;
    hash = (53 * hash) + getMsg().hashCode();
    if (getIntentionsCount() > 0) {
      hash = (37 * hash) + INTENTIONS_FIELD_NUMBER;
      hash = (53 * hash) + getIntentionsList().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // Objects of other types are handed to the superclass comparison.
    if (!(obj instanceof IntentionResponse)) {
      return super.equals(obj);
    }
    IntentionResponse other =
        (IntentionResponse) obj;

    // Compares code, then msg, then the intentions lists element by element, then unknown fields,
    // and stops at the first difference.
    if (getCode()
        != other.getCode()) {
      return false;
    }
    if (!getMsg()
        .equals(other.getMsg())) {
      return false;
    }
    if (!getIntentionsList()
        .equals(other.getIntentionsList())) {
      return false;
    }
    if (!unknownFields.equals(other.unknownFields)) {
      return false;
    }
    return true;
  }

  /**
   * The byte-array, ByteString and ByteBuffer forms delegate to PARSER and report malformed input
   * as InvalidProtocolBufferException.
   */
  public static IntentionResponse parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static IntentionResponse parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static IntentionResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static IntentionResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static IntentionResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static IntentionResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The stream forms go through parseWithIOException, so read failures reach the caller as
   * IOException.
   */
  public static IntentionResponse parseFrom(
      InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static IntentionResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and parses only that many bytes, which lets several
   * messages share one stream.
   */
  public static IntentionResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static IntentionResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static IntentionResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static IntentionResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Starts from DEFAULT_INSTANCE, whose toBuilder returns a fresh empty Builder without a merge
   * pass.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * The prototype's fields are copied by mergeFrom, which skips fields at their default.
   */
  public static Builder newBuilder(IntentionResponse prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The identity check against the shared default skips merging, since that instance has nothing
    // to copy.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Used when this message is nested inside another builder. The parent link lets onChanged report
   * edits upward.
   */
  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code IntentionResponse}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      IntentionResponseOrBuilder {
      public com.google.protobuf.MessageLite getDefaultInstanceForType_2() {
          return getDefaultInstanceForType();
      }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return SoulmateCommonApiWdigetMessage.internal_static_IntentionResponse_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SoulmateCommonApiWdigetMessage.internal_static_IntentionResponse_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              IntentionResponse.class, Builder.class);
    }

    // Construct using IntentionResponse.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * When the library flag alwaysUseFieldBuilders is set, the intentions list moves into a
     * RepeatedFieldBuilderV3 at once instead of on first use of a nested builder.
     */
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getIntentionsFieldBuilder();
      }
    }
    /**
     * Resets every field to its default. An existing field builder is cleared in place rather than
     * dropped, so the list stays in field-builder mode.
     */
    @Override
    public Builder clear() {
      super.clear();
      code_ = 0L;

      msg_ = "";

      if (intentionsBuilder_ == null) {
        intentions_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        intentionsBuilder_.clear();
      }
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return SoulmateCommonApiWdigetMessage.internal_static_IntentionResponse_descriptor;
    }

    @Override
    public IntentionResponse getDefaultInstanceForType() {
      return IntentionResponse.getDefaultInstance();
    }

    /**
     * The check always passes because isInitialized on the result always returns true, so build
     * and buildPartial return the same message.
     */
    @Override
    public IntentionResponse build() {
      IntentionResponse result = buildPartial();
      if (!result.isInitialized()) {
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public IntentionResponse buildPartial() {
      IntentionResponse result =
          new IntentionResponse(this);
      result.code_ = code_;
      result.msg_ = msg_;
      // In plain-list mode the list is wrapped unmodifiable and bit 0 is cleared, so message and
      // builder share one list. The next edit in the builder then copies it through
      // ensureIntentionsIsMutable instead of altering the built message.
      if (intentionsBuilder_ == null) {
        if (((bitField0_ & 0x00000001) != 0)) {
          intentions_ = java.util.Collections.unmodifiableList(intentions_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.intentions_ = intentions_;
      } else {
        result.intentions_ = intentionsBuilder_.build();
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
    /**
     * Uses the typed merge when the argument is an IntentionResponse, otherwise the reflective
     * field-by-field merge of the base class.
     */
    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof IntentionResponse) {
        return mergeFrom((IntentionResponse)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Code and msg are copied only when not at their default, so a zero or empty value in other
     * never overwrites what the builder holds. Intentions are appended. Example: builder code 7
     * merged with other code 0 keeps 7, while other code 3 gives 3.
     */
    public Builder mergeFrom(IntentionResponse other) {
      if (other == IntentionResponse.getDefaultInstance()) {
        return this;
      }
      if (other.getCode() != 0L) {
        setCode(other.getCode());
      }
      if (!other.getMsg().isEmpty()) {
        msg_ = other.msg_;
        onChanged();
      }
      if (intentionsBuilder_ == null) {
        if (!other.intentions_.isEmpty()) {
          // When the builder's list is empty it points at other's list and clears bit 0, delaying
          // any copy until the next edit.
          if (intentions_.isEmpty()) {
            intentions_ = other.intentions_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureIntentionsIsMutable();
            intentions_.addAll(other.intentions_);
          }
          onChanged();
        }
      } else {
        if (!other.intentions_.isEmpty()) {
          // An empty field builder is disposed and replaced by other's list, the same sharing
          // shortcut. It is recreated at once only if alwaysUseFieldBuilders is set.
          if (intentionsBuilder_.isEmpty()) {
            intentionsBuilder_.dispose();
            intentionsBuilder_ = null;
            intentions_ = other.intentions_;
            bitField0_ = (bitField0_ & ~0x00000001);
            intentionsBuilder_ =
              GeneratedMessageV3.alwaysUseFieldBuilders
                 ? getIntentionsFieldBuilder() : null;
          } else {
            intentionsBuilder_.addAllMessages(other.intentions_);
          }
        }
      }
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Parses a whole message first and then merges it. On a parse error, the finally block still
     * merges whatever was read before the failure, and then the exception is rethrown unwrapped.
     */
    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      IntentionResponse parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (IntentionResponse) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Bit 0 set means intentions_ is a mutable ArrayList owned by this builder. Clear means it may
     * be shared with a message or be the immutable empty list.
     */
    private int bitField0_;

    private long code_ ;
    /**
     * <code>int64 code = 1;</code>
     * @return The code.
     */
    @Override
    public long getCode() {
      return code_;
    }
    /**
     * <code>int64 code = 1;</code>
     * @param value The code to set.
     * @return This builder for chaining.
     */
    public Builder setCode(long value) {

      // Any value is accepted, but 0 is the default and is therefore not written by writeTo.
      code_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int64 code = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearCode() {

      code_ = 0L;
      onChanged();
      return this;
    }

    private Object msg_ = "";
    /**
     * <code>string msg = 2;</code>
     * @return The msg.
     */
    public String getMsg() {
      Object ref = msg_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        msg_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string msg = 2;</code>
     * @return The bytes for msg.
     */
    public ByteString
        getMsgBytes() {
      Object ref = msg_;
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
    /**
     * <code>string msg = 2;</code>
     * @param value The msg to set.
     * @return This builder for chaining.
     */
    public Builder setMsg(
        String value) {
      // A null value fails with NullPointerException before anything changes.
      Objects.requireNonNull(value);

      msg_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string msg = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearMsg() {

      // Resets to the default instance's value, the empty string.
      msg_ = getDefaultInstance().getMsg();
      onChanged();
      return this;
    }
    /**
     * <code>string msg = 2;</code>
     * @param value The bytes for msg to set.
     * @return This builder for chaining.
     */
    public Builder setMsgBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      // Invalid UTF-8 bytes are rejected here, so the later decoding in getMsg only ever sees
      // valid text.
      AbstractMessageLite.checkByteStringIsUtf8(value);
      
      msg_ = value;
      onChanged();
      return this;
    }

    private List<Intention> intentions_ =
      java.util.Collections.emptyList();
    /**
     * Copy-on-write step: the first edit after sharing copies the list into a new ArrayList and
     * sets bit 0. Further edits then skip the copy.
     */
    private void ensureIntentionsIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        intentions_ = new ArrayList<Intention>(intentions_);
        bitField0_ |= 0x00000001;
       }
    }

    /**
     * Once created, this object holds the elements and intentions_ becomes null. Each list method
     * below branches on whether it exists.
     */
    private RepeatedFieldBuilderV3<
        Intention, Intention.Builder, IntentionOrBuilder> intentionsBuilder_;

    /**
     * <code>repeated .Intention intentions = 3;</code>
     */
    public List<Intention> getIntentionsList() {
      // Plain mode returns a read-only view, so callers cannot edit the list around
      // ensureIntentionsIsMutable.
      if (intentionsBuilder_ == null) {
        return java.util.Collections.unmodifiableList(intentions_);
      } else {
        return intentionsBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .Intention intentions = 3;</code>
     */
    public int getIntentionsCount() {
      if (intentionsBuilder_ == null) {
        return intentions_.size();
      } else {
        return intentionsBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .Intention intentions = 3;</code>
     */
    public Intention getIntentions(int index) {
      if (intentionsBuilder_ == null) {
        return intentions_.get(index);
      } else {
        return intentionsBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .Intention intentions = 3;</code>
     */
    public Builder setIntentions(
        int index, Intention value) {
      if (intentionsBuilder_ == null) {
        // The null check comes before the copy-on-write step, so a rejected value leaves the list
        // untouched.
        Objects.requireNonNull(value);
        ensureIntentionsIsMutable();
        intentions_.set(index, value);
        onChanged();
      } else {
        intentionsBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .Intention intentions = 3;</code>
     */
    public Builder setIntentions(
        int index, Intention.Builder builderForValue) {
      if (intentionsBuilder_ == null) {
        ensureIntentionsIsMutable();
        // Stores a built snapshot, so later changes to builderForValue do not reach the list.
        intentions_.set(index, builderForValue.build());
        onChanged();
      } else {
        intentionsBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .Intention intentions = 3;</code>
     */
    public Builder addIntentions(Intention value) {
      if (intentionsBuilder_ == null) {
        Objects.requireNonNull(value);
        ensureIntentionsIsMutable();
        intentions_.add(value);
        onChanged();
      } else {
        intentionsBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .Intention intentions = 3;</code>
     */
    public Builder addIntentions(
        int index, Intention value) {
      if (intentionsBuilder_ == null) {
        Objects.requireNonNull(value);
        ensureIntentionsIsMutable();
        intentions_.add(index, value);
        onChanged();
      } else {
        intentionsBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .Intention intentions = 3;</code>
     */
    public Builder addIntentions(
        Intention.Builder builderForValue) {
      if (intentionsBuilder_ == null) {
        ensureIntentionsIsMutable();
        intentions_.add(builderForValue.build());
        onChanged();
      } else {
        intentionsBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .Intention intentions = 3;</code>
     */
    public Builder addIntentions(
        int index, Intention.Builder builderForValue) {
      if (intentionsBuilder_ == null) {
        ensureIntentionsIsMutable();
        intentions_.add(index, builderForValue.build());
        onChanged();
      } else {
        intentionsBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .Intention intentions = 3;</code>
     */
    public Builder addAllIntentions(
        Iterable<? extends Intention> values) {
      if (intentionsBuilder_ == null) {
        ensureIntentionsIsMutable();
        // After the copy-on-write step, the elements of values are added in iteration order.
        AbstractMessageLite.Builder
            .addAll(values, intentions_);
        onChanged();
      } else {
        intentionsBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .Intention intentions = 3;</code>
     */
    public Builder clearIntentions() {
      // Replacing the list with the shared empty one and clearing bit 0 avoids clearing a list
      // that a built message may share.
      if (intentionsBuilder_ == null) {
        intentions_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        intentionsBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .Intention intentions = 3;</code>
     */
    public Builder removeIntentions(int index) {
      if (intentionsBuilder_ == null) {
        ensureIntentionsIsMutable();
        intentions_.remove(index);
        onChanged();
      } else {
        intentionsBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .Intention intentions = 3;</code>
     */
    public Intention.Builder getIntentionsBuilder(
        int index) {
      // Calling any nested-builder accessor switches the list into field-builder mode for the rest
      // of this builder's life.
      return getIntentionsFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .Intention intentions = 3;</code>
     */
    public IntentionOrBuilder getIntentionsOrBuilder(
        int index) {
      if (intentionsBuilder_ == null) {
        return intentions_.get(index);
      } else {
        return intentionsBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .Intention intentions = 3;</code>
     */
    public List<? extends IntentionOrBuilder>
         getIntentionsOrBuilderList() {
      if (intentionsBuilder_ != null) {
        return intentionsBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(intentions_);
      }
    }
    /**
     * <code>repeated .Intention intentions = 3;</code>
     */
    public Intention.Builder addIntentionsBuilder() {
      // Appends a default Intention and returns its builder; edits to it show up in this list.
      return getIntentionsFieldBuilder().addBuilder(
          Intention.getDefaultInstance());
    }
    /**
     * <code>repeated .Intention intentions = 3;</code>
     */
    public Intention.Builder addIntentionsBuilder(
        int index) {
      return getIntentionsFieldBuilder().addBuilder(
          index, Intention.getDefaultInstance());
    }
    /**
     * <code>repeated .Intention intentions = 3;</code>
     */
    public List<Intention.Builder>
         getIntentionsBuilderList() {
      return getIntentionsFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        Intention, Intention.Builder, IntentionOrBuilder>
        getIntentionsFieldBuilder() {
      if (intentionsBuilder_ == null) {
        // The field builder takes over the current list. The flag tells it whether that list is
        // already this builder's own mutable copy, and it also receives the parent link and the
        // isClean state.
        intentionsBuilder_ = new RepeatedFieldBuilderV3<
            Intention, Intention.Builder, IntentionOrBuilder>(
                intentions_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        // Nulling intentions_ leaves the field builder as the only holder of the elements.
        intentions_ = null;
      }
      return intentionsBuilder_;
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

  /**
   * Shared instance with every field at its default, created once when the class loads. toBuilder
   * and mergeFrom compare against it by identity.
   */
  private static final IntentionResponse DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new IntentionResponse();
  }

  public static IntentionResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Each parse entry point ends in this parser, which hands the stream to the private parsing
   * constructor.
   */
  private static final Parser<IntentionResponse>
      PARSER = new AbstractParser<IntentionResponse>() {
    @Override
    public IntentionResponse parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new IntentionResponse(input, extensionRegistry);
    }
  };

  public static Parser<IntentionResponse> parser() {
    return PARSER;
  }

  @Override
  public Parser<IntentionResponse> getParserForType() {
    return PARSER;
  }

  @Override
  public IntentionResponse getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
