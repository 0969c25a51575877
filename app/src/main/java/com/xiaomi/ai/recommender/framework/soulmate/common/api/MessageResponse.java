/*
 * Defines an immutable protobuf message holding a list of MessageInfo entries (field 1), an int32
 * code (field 2) and a UTF-8 string msg (field 3), plus a Builder for making and changing it.
 * Bytes come in through the static parse methods, which all hand off to PARSER and the private
 * stream constructor; instances go out through writeTo, whose byte count getSerializedSize works
 * out first. The Builder keeps the list either as a plain copy-on-write list or as a
 * RepeatedFieldBuilderV3 once nested builders are asked for. buildPartial freezes the builder's
 * state into a new message, and mergeFrom copies a message's state into a builder. Serialized size
 * and hash code are computed once per instance and cached.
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
 * Protobuf type {@code MessageResponse}
 */
public final class MessageResponse extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:MessageResponse)
        MessageResponseOrBuilder {
    /**
     * Shared empty message: empty list, code 0 and msg "". It is created in the static block and
     * returned by getDefaultInstance, and toBuilder and mergeFrom treat it as a special case.
     */
    private static final MessageResponse DEFAULT_INSTANCE;
    /**
     * Parser that every static parseFrom and parseDelimitedFrom overload routes through; it builds
     * each message with the stream constructor below.
     */
    private static final Parser<MessageResponse> PARSER;
    /**
     * Wire field numbers; a tag is (number << 3) | wire type, so field 2 as a varint gives tag 16.
     */
    public static final int CODE_FIELD_NUMBER = 2;
    public static final int MESSAGEINFOS_FIELD_NUMBER = 1;
    public static final int MSG_FIELD_NUMBER = 3;
    private static final long serialVersionUID = 0L;
    /**
     * Zero means unset: writeTo and getSerializedSize skip it, and Builder.mergeFrom does not copy
     * it.
     */
    private int code_;
    /**
     * Empty, unmodifiable or builder-supplied list; the message itself never mutates it after
     * construction.
     */
    private List<MessageInfo> messageInfos_;
    /**
     * Cached result of isInitialized: -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized;
    /**
     * Holds either a String or a UTF-8 ByteString. getMsg and getMsgBytes convert between the two
     * on demand and cache the result, and volatile makes that cached swap visible to other
     * threads.
     */
    private volatile Object msg_;
    /**
     * Used only by Builder.buildPartial, which fills in the fields right after this call.
     */
    private MessageResponse(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Sets the proto3 defaults; the stream constructor starts from here and the default instance
     * is made this way.
     */
    private MessageResponse() {
        memoizedIsInitialized = -1;
        messageInfos_ = Collections.emptyList();
        msg_ = "";
    }

    /**
     * Reads tags until end of input or an end-group tag, appending each MessageInfo and keeping
     * the last value seen for code and msg. So two field-2 entries of 3 then 9 leave code_ as 9.
     */
    private MessageResponse(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        this();
        // The registry must be non-null even though this message declares no extensions of its
        // own.
        Objects.requireNonNull(extensionRegistryLite);
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        // Bit 0 records whether messageInfos_ has been swapped from the shared empty list to a
        // private ArrayList.
        int i = 0;
        try {
            while (!done) {
                int tag = codedInputStream.readTag();
                // tag = (field number << 3) | wire type
                switch (tag) {
                    default:
                        // Tags not listed here are kept in the unknown-field set so they are
                        // written back out unchanged; a false return, seen for an end-group tag,
                        // stops the loop.
                        if (!parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, tag))
                            done = true;
                        break;
                    // readTag returns 0 at the end of the input, which ends the message.
                    case 0:
                        done = true;
                        break;
                    // Field 1 as length-delimited (1 << 3 | 2 = 10). The first entry allocates a
                    // fresh list so the shared empty list is never modified.
                    case 10:
                        if ((i & 0x1) == 0) {
                            messageInfos_ = new ArrayList<>();
                            i |= 0x1;
                        }
                        messageInfos_.add(codedInputStream.readMessage(MessageInfo.parser(), extensionRegistryLite));
                        break;
                    // Field 2 as a varint (2 << 3 | 0 = 16).
                    case 16:
                        code_ = codedInputStream.readInt32();
                        break;
                    // Field 3 as length-delimited (3 << 3 | 2 = 26); bytes that are not valid
                    // UTF-8 make the parse fail.
                    case 26:
                        msg_ = codedInputStream.readStringRequireUtf8();
                        break;
                }
            }
        } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
            // Attaches the partly filled message so callers such as Builder.mergeFrom can recover
            // what was read before the error.
            throw invalidProtocolBufferException.setUnfinishedMessage(this);
        } catch (IOException iOException) {
            // Plain I/O failures are wrapped so the constructor throws only
            // InvalidProtocolBufferException.
            throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so even the unfinished message attached to an
            // exception has a frozen list and its unknown fields set.
            if ((i & 0x1) != 0)
                messageInfos_ = Collections.unmodifiableList(messageInfos_);
            unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Starts from the default instance, so the builder begins with an empty list, code 0 and msg
     * "".
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Reads a varint length prefix, then exactly that many bytes as one message.
     */
    public static MessageResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.<MessageResponse>parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static MessageResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return SoulmateCommonApiWdigetMessage.internal_static_MessageResponse_descriptor;
    }

    public int getCode() {
        return this.code_;
    }

    /**
     * Two MessageResponse values are equal when list, code, msg and unknown fields all match. Any
     * other object type falls back to the base class comparison.
     */
    public boolean equals(Object object) {
        if (object == this)
            return true;
        if (!(object instanceof MessageResponse))
            return super.equals(object);
        MessageResponse other = (MessageResponse) object;
        if (getMessageInfosList().equals(other.getMessageInfosList()) && getCode() == other.getCode()
                && getMsg().equals(other.getMsg()) && unknownFields.equals(other.unknownFields))
            return true;
        return false;
    }

    public MessageInfo getMessageInfos(int index) {
        return messageInfos_.get(index);
    }

    public int getMessageInfosCount() {
        return messageInfos_.size();
    }

    public List<MessageInfo> getMessageInfosList() {
        return messageInfos_;
    }

    public MessageInfoOrBuilder getMessageInfosOrBuilder(int index) {
        return (MessageInfoOrBuilder) messageInfos_.get(index);
    }

    public List<? extends MessageInfoOrBuilder> getMessageInfosOrBuilderList() {
        return messageInfos_;
    }

    /**
     * If msg_ still holds the raw bytes, they are decoded once and the String replaces them, so
     * later calls return the cached String.
     */
    public String getMsg() {
        Object object = msg_;
        if (object instanceof String)
            return (String) object;
        object = ((ByteString) object).toStringUtf8();
        msg_ = object;
        return (String) object;
    }

    /**
     * Reverse of getMsg: a String is encoded once and the ByteString is cached in its place.
     */
    public ByteString getMsgBytes() {
        Object object = msg_;
        if (object instanceof String) {
            object = ByteString.copyFromUtf8((String) object);
            msg_ = object;
            return (ByteString) object;
        }
        return (ByteString) object;
    }

    /**
     * memoizedSize is -1 until the first call; the total is then cached, which is sound because
     * the message is immutable.
     */
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1)
            return size;
        size = 0;
        // Adds each list entry's tagged, length-prefixed size, then falls through to the scalar
        // fields once j passes the end of the list; j is then reused as a running total.
        for (int j = 0; ; j++) {
            if (j >= messageInfos_.size()) {
                // A default 0 takes no bytes. For code 5 this adds 2 bytes: one tag byte and one
                // varint byte.
                if (code_ != 0)
                    size += CodedOutputStream.computeInt32Size(2, code_);
                j = size;
                // An empty msg takes no bytes. For msg "hi" this adds 4: tag, length 2, and two
                // data bytes.
                if (!GeneratedMessageV3.isStringEmpty(msg_))
                    j = size + GeneratedMessageV3.computeStringSize(3, msg_);
                size = j + unknownFields.getSerializedSize();
                memoizedSize = size;
                return size;
            }
            size += CodedOutputStream.computeMessageSize(1, messageInfos_.get(j));
        }
    }

    /**
     * memoizedHashCode of 0 means not yet computed. Each set field adds (h * 37 + field number) *
     * 53 + its value's hash, and the unknown fields are folded in last with * 29.
     */
    public int hashCode() {
        int j = memoizedHashCode;
        if (j != 0)
            return j;
        int i = 779 + getDescriptor().hashCode();
        j = i;
        // The list takes part only when non-empty, while code and msg always do, even at their
        // defaults.
        if (getMessageInfosCount() > 0)
            j = (i * 37 + 1) * 53 + getMessageInfosList().hashCode();
        j = (((j * 37 + 2) * 53 + getCode()) * 37 + 3) * 53 + getMsg().hashCode();
        i = j * 29 + unknownFields.hashCode();
        memoizedHashCode = i;
        return i;
    }

    /**
     * Binds reflection-based field access to this class and Builder on first use.
     */
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return SoulmateCommonApiWdigetMessage.internal_static_MessageResponse_fieldAccessorTable
                .ensureFieldAccessorsInitialized(MessageResponse.class, Builder.class);
    }

    /**
     * No field is required, so the first call caches 1 and the result is always true.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1)
            return true;
        if (isInitialized == 0)
            return false;
        memoizedIsInitialized = (byte) 1;
        return true;
    }

    /**
     * Writes fields in number order: every list entry as field 1, then code and msg only when not
     * at their defaults, then the unknown fields. This must agree with getSerializedSize, which
     * the stream relies on for length prefixes.
     */
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        for (int i = 0; ; i++) {
            if (i >= messageInfos_.size()) {
                i = code_;
                if (i != 0)
                    codedOutputStream.writeInt32(2, i);
                if (!GeneratedMessageV3.isStringEmpty(msg_))
                    GeneratedMessageV3.writeString(codedOutputStream, 3, msg_);
                unknownFields.writeTo(codedOutputStream);
                return;
            }
            codedOutputStream.writeMessage(1, messageInfos_.get(i));
        }
    }

    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    /**
     * Mutable builder for MessageResponse; all setters return this for chaining, and build or
     * buildPartial produce the immutable message.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageResponseOrBuilder {
        /**
         * Bit 0 set means messageInfos_ is a private ArrayList this builder may change; clear
         * means it may be shared and must be copied before any change.
         */
        private int bitField0_;

        private int code_;

        /**
         * Created lazily on the first request for nested builders. From then on it owns the list,
         * messageInfos_ is null, and every list method checks this field first.
         */
        private RepeatedFieldBuilderV3<MessageInfo, MessageInfo.Builder, MessageInfoOrBuilder> messageInfosBuilder_;

        private List<MessageInfo> messageInfos_;

        /**
         * String or ByteString, with the same lazy conversion as the message field.
         */
        private Object msg_;

        public static final Descriptors.Descriptor getDescriptor() {
            return SoulmateCommonApiWdigetMessage.internal_static_MessageResponse_descriptor;
        }
        /**
         * Without a parent this builder reports no changes upward; the parent constructor below is
         * used when it is nested in another builder.
         */
        private Builder() {
            this.messageInfos_ = Collections.emptyList();
            this.msg_ = "";
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent builderParent) {
            super(builderParent);
            this.messageInfos_ = Collections.emptyList();
            this.msg_ = "";
            maybeForceBuilderInitialization();
        }

        /**
         * Copy-on-write: the first change copies the current, possibly shared or unmodifiable,
         * list into a new ArrayList and sets bit 0 so later changes skip the copy.
         */
        private void ensureMessageInfosIsMutable() {
            if ((this.bitField0_ & 0x1) == 0) {
                this.messageInfos_ = new ArrayList<>(this.messageInfos_);
                this.bitField0_ |= 0x1;
            }
        }

        /**
         * Moves the list into a RepeatedFieldBuilderV3, telling it whether the list is already a
         * private mutable copy, and nulls messageInfos_ so the two never disagree.
         */
        private RepeatedFieldBuilderV3<MessageInfo, MessageInfo.Builder, MessageInfoOrBuilder> getMessageInfosFieldBuilder() {
            if (this.messageInfosBuilder_ == null) {
                this.messageInfosBuilder_ = new RepeatedFieldBuilderV3<>(this.messageInfos_,
                        ((this.bitField0_ & 0x1) != 0), getParentForChildren(),
                        isClean());
                this.messageInfos_ = null;
            }
            return this.messageInfosBuilder_;
        }

        /**
         * When the library's alwaysUseFieldBuilders flag is on, field-builder mode is entered
         * straight away instead of on demand.
         */
        private void maybeForceBuilderInitialization() {
            if (MessageResponse.alwaysUseFieldBuilders)
                getMessageInfosFieldBuilder();
        }

        /**
         * Appends every element in iteration order and fires one change notice for the whole
         * batch.
         */
        public Builder addAllMessageInfos(Iterable<? extends MessageInfo> iterable) {
            if (this.messageInfosBuilder_ == null) {
                ensureMessageInfosIsMutable();
                AbstractMessageLite.Builder.addAll(iterable, this.messageInfos_);
                onChanged();
            } else {
                this.messageInfosBuilder_.addAllMessages(iterable);
            }
            return this;
        }

        /**
         * A null element is rejected before the list is touched.
         */
        public Builder addMessageInfos(MessageInfo messageInfo) {
            if (this.messageInfosBuilder_ == null) {
                Objects.requireNonNull(messageInfo);
                ensureMessageInfosIsMutable();
                this.messageInfos_.add(messageInfo);
                onChanged();
            } else {
                this.messageInfosBuilder_.addMessage(messageInfo);
            }
            return this;
        }

        /**
         * Switches to field-builder mode and appends an empty MessageInfo whose builder the caller
         * can then fill in.
         */
        public MessageInfo.Builder addMessageInfosBuilder() {
            return getMessageInfosFieldBuilder().addBuilder(
                    MessageInfo.getDefaultInstance());
        }

        public Builder clearCode() {
            this.code_ = 0;
            onChanged();
            return this;
        }

        /**
         * Returning to the shared empty list clears bit 0, so the next add copies it into a new
         * list.
         */
        public Builder clearMessageInfos() {
            if (this.messageInfosBuilder_ == null) {
                this.messageInfos_ = Collections.emptyList();
                this.bitField0_ &= 0xFFFFFFFE;
                onChanged();
            } else {
                this.messageInfosBuilder_.clear();
            }
            return this;
        }

        public Builder clearMsg() {
            // Resets to the default instance's msg, which is the empty string.
            this.msg_ = MessageResponse.getDefaultInstance().getMsg();
            onChanged();
            return this;
        }

        public int getCode() {
            return this.code_;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return SoulmateCommonApiWdigetMessage.internal_static_MessageResponse_descriptor;
        }

        public MessageInfo getMessageInfos(int index) {
            if (this.messageInfosBuilder_ == null)
                return this.messageInfos_.get(index);
            return this.messageInfosBuilder_.getMessage(index);
        }

        public int getMessageInfosCount() {
            if (this.messageInfosBuilder_ == null)
                return this.messageInfos_.size();
            return this.messageInfosBuilder_.getCount();
        }

        /**
         * The plain-list branch returns a read-only view, so callers cannot bypass onChanged or
         * the copy-on-write bit.
         */
        public List<MessageInfo> getMessageInfosList() {
            if (this.messageInfosBuilder_ == null)
                return Collections.unmodifiableList(this.messageInfos_);
            return this.messageInfosBuilder_.getMessageList();
        }

        public MessageInfoOrBuilder getMessageInfosOrBuilder(int index) {
            if (this.messageInfosBuilder_ == null)
                return this.messageInfos_.get(index);
            return this.messageInfosBuilder_.getMessageOrBuilder(index);
        }

        public List<? extends MessageInfoOrBuilder> getMessageInfosOrBuilderList() {
            if (this.messageInfosBuilder_ != null)
                return this.messageInfosBuilder_.getMessageOrBuilderList();
            return Collections.unmodifiableList(this.messageInfos_);
        }

        public String getMsg() {
            Object object = this.msg_;
            if (!(object instanceof String)) {
                object = ((ByteString) object).toStringUtf8();
                this.msg_ = object;
                return (String) object;
            }
            return (String) object;
        }

        public ByteString getMsgBytes() {
            Object object = this.msg_;
            if (object instanceof String) {
                object = ByteString.copyFromUtf8((String) object);
                this.msg_ = object;
                return (ByteString) object;
            }
            return (ByteString) object;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SoulmateCommonApiWdigetMessage.internal_static_MessageResponse_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(MessageResponse.class, Builder.class);
        }

        /**
         * With no required fields, build never fails this check.
         */
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Index rules are those of List.remove: an out-of-range index throws
         * IndexOutOfBoundsException.
         */
        public Builder removeMessageInfos(int index) {
            if (this.messageInfosBuilder_ == null) {
                ensureMessageInfosIsMutable();
                this.messageInfos_.remove(index);
                onChanged();
            } else {
                this.messageInfosBuilder_.remove(index);
            }
            return this;
        }

        public Builder setCode(int code) {
            this.code_ = code;
            onChanged();
            return this;
        }

        public Builder setMessageInfos(int index, MessageInfo messageInfo) {
            if (this.messageInfosBuilder_ == null) {
                Objects.requireNonNull(messageInfo);
                ensureMessageInfosIsMutable();
                this.messageInfos_.set(index, messageInfo);
                onChanged();
            } else {
                this.messageInfosBuilder_.setMessage(index, messageInfo);
            }
            return this;
        }

        public Builder setMsg(String msg) {
            Objects.requireNonNull(msg);
            this.msg_ = msg;
            onChanged();
            return this;
        }

        /**
         * Bytes that are not valid UTF-8 are rejected before they are stored.
         */
        public Builder setMsgBytes(ByteString msgBytes) {
            Objects.requireNonNull(msgBytes);
            checkByteStringIsUtf8(msgBytes);
            this.msg_ = msgBytes;
            onChanged();
            return this;
        }

        public Builder addMessageInfos(int index, MessageInfo messageInfo) {
            if (this.messageInfosBuilder_ == null) {
                Objects.requireNonNull(messageInfo);
                ensureMessageInfosIsMutable();
                this.messageInfos_.add(index, messageInfo);
                onChanged();
            } else {
                this.messageInfosBuilder_.addMessage(index, messageInfo);
            }
            return this;
        }

        public Builder clone() {
            return super.clone();
        }

        /**
         * A MessageResponse takes the typed fast path; any other message goes through
         * descriptor-based merging in the base class.
         */
        public Builder mergeFrom(Message message) {
            if (message instanceof MessageResponse)
                return mergeFrom((MessageResponse) message);
            super.mergeFrom(message);
            return this;
        }

        /**
         * The given builder is built now, so later edits to it do not reach this list.
         */
        public Builder setMessageInfos(int index, MessageInfo.Builder builder) {
            if (this.messageInfosBuilder_ == null) {
                ensureMessageInfosIsMutable();
                this.messageInfos_.set(index, builder.build());
                onChanged();
            } else {
                this.messageInfosBuilder_.setMessage(index, builder.build());
            }
            return this;
        }

        /**
         * Appends the other message's list and copies code and msg only when they are non-default.
         * For example, a builder with code 7 merged with a message whose code is 0 keeps 7, while
         * msg "a" merged with msg "b" becomes "b".
         */
        public Builder mergeFrom(MessageResponse other) {
            // Merging the default instance would change nothing, so it returns early.
            if (other == MessageResponse.getDefaultInstance())
                return this;
            if (this.messageInfosBuilder_ == null) {
                // Into an empty list the other message's immutable list is adopted as is, with bit
                // 0 cleared so a later change copies it; a non-empty list gets the entries
                // appended.
                if (!other.messageInfos_.isEmpty()) {
                    if (this.messageInfos_.isEmpty()) {
                        this.messageInfos_ = other.messageInfos_;
                        this.bitField0_ &= 0xFFFFFFFE;
                    } else {
                        ensureMessageInfosIsMutable();
                        this.messageInfos_.addAll(other.messageInfos_);
                    }
                    onChanged();
                }
            } else if (!other.messageInfos_.isEmpty()) {
                // An empty field builder is dropped so the other list can be adopted without
                // copying; it is rebuilt only if alwaysUseFieldBuilders demands it.
                if (this.messageInfosBuilder_.isEmpty()) {
                    this.messageInfosBuilder_.dispose();
                    this.messageInfosBuilder_ = null;
                    this.messageInfos_ = other.messageInfos_;
                    this.bitField0_ &= 0xFFFFFFFE;
                    this.messageInfosBuilder_ = MessageResponse.alwaysUseFieldBuilders ?
                            getMessageInfosFieldBuilder() : null;
                } else {
                    this.messageInfosBuilder_.addAllMessages(other.messageInfos_);
                }
            }
            if (other.getCode() != 0)
                setCode(other.getCode());
            if (!other.getMsg().isEmpty()) {
                this.msg_ = other.msg_;
                onChanged();
            }
            // Unknown fields from both sides are combined rather than replaced.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        public Builder addMessageInfos(MessageInfo.Builder builder) {
            if (this.messageInfosBuilder_ == null) {
                ensureMessageInfosIsMutable();
                this.messageInfos_.add(builder.build());
                onChanged();
            } else {
                this.messageInfosBuilder_.addMessage(builder.build());
            }
            return this;
        }

        public Builder addMessageInfos(int index, MessageInfo.Builder builder) {
            if (this.messageInfosBuilder_ == null) {
                ensureMessageInfosIsMutable();
                this.messageInfos_.add(index, builder.build());
                onChanged();
            } else {
                this.messageInfosBuilder_.addMessage(index, builder.build());
            }
            return this;
        }

        /**
         * Parses a whole message from the stream and merges it into this builder.
         */
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            MessageResponse messageResponse = null;
            try {
                messageResponse = MessageResponse.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                // keep whatever was read before the failure
                messageResponse = (MessageResponse) invalidProtocolBufferException.getUnfinishedMessage();
                // The fields read before the failure are still merged by the finally block before
                // the error reaches the caller; unwrapIOException rethrows the underlying
                // IOException when there is one.
                throw invalidProtocolBufferException.unwrapIOException();
            } finally {
                if (messageResponse != null)
                    mergeFrom(messageResponse);
            }
            return this;
        }

        public MessageInfo.Builder addMessageInfosBuilder(int index) {
            return getMessageInfosFieldBuilder().addBuilder(index,
                    MessageInfo.getDefaultInstance());
        }

        /**
         * Switches to field-builder mode, so the returned builders stay linked to this builder and
         * edits made through them show up in the built message.
         */
        public List<MessageInfo.Builder> getMessageInfosBuilderList() {
            return getMessageInfosFieldBuilder().getBuilderList();
        }

        public MessageInfo.Builder getMessageInfosBuilder(int index) {
            return getMessageInfosFieldBuilder().getBuilder(index);
        }

        /**
         * buildPartial never yields an uninitialized message here, so the exception path is not
         * reached for this type.
         */
        public MessageResponse build() {
            MessageResponse messageResponse = buildPartial();
            if (messageResponse.isInitialized())
                return messageResponse;
            throw AbstractMessage.Builder.newUninitializedMessageException(messageResponse);
        }

        /**
         * Hands the current state to a new message. The builder stays usable, and later changes do
         * not reach the message already built.
         */
        public MessageResponse buildPartial() {
            MessageResponse messageResponse = new MessageResponse(this);
            if (this.messageInfosBuilder_ == null) {
                // Freezes the list and clears bit 0, so the message and builder can share it
                // safely and the builder copies it before its next change.
                if ((this.bitField0_ & 0x1) != 0) {
                    this.messageInfos_ = Collections.unmodifiableList(this.messageInfos_);
                    this.bitField0_ &= 0xFFFFFFFE;
                }
                messageResponse.messageInfos_ = this.messageInfos_;
            } else {
                // Field-builder mode builds every nested entry into an immutable list.
                messageResponse.messageInfos_ = this.messageInfosBuilder_.build();
            }
            messageResponse.code_ = this.code_;
            // The String or ByteString form is passed on as is; the message converts it lazily
            // when asked.
            messageResponse.msg_ = this.msg_;
            onBuilt();
            return messageResponse;
        }

        /**
         * Resets every field to its proto3 default and returns to the shared empty list unless
         * field-builder mode is active.
         */
        public Builder clear() {
            super.clear();
            if (this.messageInfosBuilder_ == null) {
                this.messageInfos_ = Collections.emptyList();
                this.bitField0_ &= 0xFFFFFFFE;
            } else {
                this.messageInfosBuilder_.clear();
            }
            this.code_ = 0;
            this.msg_ = "";
            return this;
        }

        public MessageResponse getDefaultInstanceForType() {
            return MessageResponse.getDefaultInstance();
        }

        /**
         * These overrides only narrow the return type to Builder and keep the base class
         * behaviour.
         */
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.setUnknownFields(unknownFieldSet);
        }

        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.mergeUnknownFields(unknownFieldSet);
        }
    }

    public MessageResponse getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public Parser<MessageResponse> getParserForType() {
        return PARSER;
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Makes a builder that reports its changes to the given parent builder.
     */
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        return new Builder(builderParent);
    }

    /**
     * Lets the base class create fresh empty instances; the argument only restricts who can call
     * it.
     */
    protected Object newInstance(UnusedPrivateParameter unusedPrivateParameter) {
        return new MessageResponse();
    }
    static {
        // Each parse creates a new message through the stream constructor; the base parser adds
        // the size and completeness checks.
        PARSER = new AbstractParser<MessageResponse>() {
            public MessageResponse parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                    throws InvalidProtocolBufferException {
                return new MessageResponse(codedInputStream, extensionRegistryLite);
            }
        };
        // Built last in the static block, after PARSER is set.
        DEFAULT_INSTANCE = new MessageResponse();
    }

    public static MessageResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static MessageResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes);
    }

    public static MessageResponse parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.<MessageResponse>parseWithIOException(PARSER, inputStream);
    }

    public static MessageResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3.<MessageResponse>parseWithIOException(PARSER, codedInputStream);
    }

    public static Parser<MessageResponse> parser() {
        return PARSER;
    }

    /**
     * Returns a fresh builder already holding a copy of the prototype's fields.
     */
    public static Builder newBuilder(MessageResponse prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance holds nothing to copy, so it gets an empty builder; any other instance
     * is merged in.
     */
    public Builder toBuilder() {
        return (this == DEFAULT_INSTANCE) ? new Builder() : (new Builder()).mergeFrom(this);
    }

    /**
     * Same as the overloads above, with the given registry passed to the parser so nested messages
     * can resolve extensions.
     */
    public static MessageResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.<MessageResponse>parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static MessageResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static MessageResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.<MessageResponse>parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static MessageResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.<MessageResponse>parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    public static MessageResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static MessageResponse parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes, extensionRegistryLite);
    }
}
