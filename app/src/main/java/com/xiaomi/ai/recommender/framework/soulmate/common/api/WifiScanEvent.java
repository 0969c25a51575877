/*
 * Holds an immutable protocol buffer message with one repeated field, number 1, listing
 * WifiConnectionEvent entries, plus any unrecognized fields read from the wire. Bytes come in
 * through the static parseFrom methods, which hand off to PARSER and then to the private stream
 * constructor. Messages go back out through writeTo, while getSerializedSize caches the byte
 * count. The nested Builder assembles new instances, keeping the list either as a plain list
 * guarded by a copy-on-write bit or, once nested element builders are asked for, inside a
 * RepeatedFieldBuilderV3. DEFAULT_INSTANCE and PARSER are created once in the static block and
 * shared by every caller.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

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
import com.google.protobuf.MessageLite;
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

public final class WifiScanEvent extends GeneratedMessageV3 implements WifiScanEventOrBuilder {
    private static final long serialVersionUID = 0L;
    public static final int WIFI_LIST_FIELD_NUMBER = 1;
    /**
     * Empty message with an empty list, returned by getDefaultInstance and used as the starting
     * point for newBuilder.
     */
    private static final WifiScanEvent DEFAULT_INSTANCE;
    private static final Parser<WifiScanEvent> PARSER;
    /**
     * Holds either the shared empty list or an unmodifiable list, so no caller can change a
     * message's contents after construction.
     */
    private List<WifiConnectionEvent> wifiList_;
    /**
     * Treated as -1 for not yet computed, 1 for initialized and 0 for not initialized.
     */
    private byte memoizedIsInitialized;

    /**
     * Leaves wifiList_ unset, because buildPartial assigns it right after this call.
     */
    private WifiScanEvent(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    private WifiScanEvent() {
        this.memoizedIsInitialized = -1;
        this.wifiList_ = Collections.emptyList();
    }

    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new WifiScanEvent();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads fields until the stream ends, so PARSER can build a message straight from encoded
     * bytes.
     */
    private WifiScanEvent(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        this();
        try {
            Objects.requireNonNull(extensionRegistry);
            // Bit 0 records whether wifiList_ has been swapped for a fresh ArrayList, so the
            // shared empty list is never written to.
            int mutableBits = 0;
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

            try {
                boolean done = false;

                while(!done) {
                    try {
                        // A tag packs (fieldNumber << 3) | wireType, so 10 is field 1 with
                        // length-delimited wire type 2, and 0 means input has run out.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // The first element replaces the shared empty list with a private
                            // ArrayList, and later elements append to it in wire order.
                            if ((mutableBits & 1) == 0) {
                                this.wifiList_ = new ArrayList<>();
                                mutableBits |= 1;
                            }

                            this.wifiList_.add(input.readMessage(WifiConnectionEvent.parser(), extensionRegistry));
                        } else if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            // Other tags are kept in unknownFieldsBuilder so they survive
                            // re-serialization, and a false return (such as an end-group tag)
                            // stops the loop.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly filled message so Builder.mergeFrom can still merge
                        // the fields read before the error.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        // Plain I/O failures are wrapped so every parse error reaches the caller
                        // as InvalidProtocolBufferException carrying the partial message.
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                }
            } finally {
                // Runs on failure too, so even a partial message ends up with an unmodifiable list
                // and a built unknown-field set.
                if ((mutableBits & 1) != 0) {
                    this.wifiList_ = Collections.unmodifiableList(this.wifiList_);
                }

                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }
        } catch (Throwable e) {
            // Lets IOException escape even though the constructor declares no checked exceptions.
            throw rethrow(e);
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return SoulmateCommonApiEventMessage.internal_static_WifiScanEvent_descriptor;
    }

    /**
     * Supplies the reflection table that the base class uses for the descriptor-based setField and
     * getField calls.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return SoulmateCommonApiEventMessage.internal_static_WifiScanEvent_fieldAccessorTable.ensureFieldAccessorsInitialized(WifiScanEvent.class, Builder.class);
    }

    /**
     * Returns the stored list itself, which is already unmodifiable, so no copy is made per call.
     */
    public List<WifiConnectionEvent> getWifiListList() {
        return this.wifiList_;
    }

    public List<? extends WifiConnectionEventOrBuilder> getWifiListOrBuilderList() {
        return this.wifiList_;
    }

    public int getWifiListCount() {
        return this.wifiList_.size();
    }

    public WifiConnectionEvent getWifiList(int index) {
        return this.wifiList_.get(index);
    }

    public WifiConnectionEventOrBuilder getWifiListOrBuilder(int index) {
        return this.wifiList_.get(index);
    }

    /**
     * Nothing here ever stores 0, so the first call caches 1 and every call returns true.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * Writes each element as field 1 in list order, then the retained unknown fields, which is the
     * same order getSerializedSize counts.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        for(int i = 0; i < this.wifiList_.size(); ++i) {
            output.writeMessage(1, this.wifiList_.get(i));
        }

        this.unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
        // The size is cached because the message cannot change, and -1 is treated as not yet
        // computed.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;

            for(int i = 0; i < this.wifiList_.size(); ++i) {
                // Each element costs its tag, its length prefix and its body; an element of 5
                // bytes adds 1 + 1 + 5 = 7.
                size += CodedOutputStream.computeMessageSize(1, this.wifiList_.get(i));
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof WifiScanEvent)) {
            // Any other Message type goes to the base class comparison instead of returning false
            // here.
            return super.equals(obj);
        } else {
            WifiScanEvent other = (WifiScanEvent)obj;
            if (!this.getWifiListList().equals(other.getWifiListList())) {
                return false;
            } else {
                return this.unknownFields.equals(other.unknownFields);
            }
        }
    }

    public int hashCode() {
        // A stored 0 means not yet computed, so a hash that really comes out as 0 is recomputed on
        // every call.
        int memo = this.memoizedHashCode;
        if (memo != 0) {
            return memo;
        } else {
            int hash = 779 + getDescriptor().hashCode();
            // Field number 1 and the list hash are mixed in only when the list is non-empty; with
            // no elements the result is 29 * (779 + descriptorHash) + unknownFieldsHash.
            if (this.getWifiListCount() > 0) {
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getWifiListList().hashCode();
            }

            hash = 29 * hash + this.unknownFields.hashCode();
            memo = hash;
            this.memoizedHashCode = hash;
            return memo;
        }
    }

    /**
     * Every parseFrom overload below hands its input to PARSER and throws if the bytes are not a
     * valid encoding.
     */
    public static WifiScanEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static WifiScanEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static WifiScanEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static WifiScanEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static WifiScanEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static WifiScanEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream variants go through the base class helper, which reports read failures as IOException
     * rather than wrapping them.
     */
    public static WifiScanEvent parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static WifiScanEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then parses exactly that many bytes, so several
     * messages can share one stream.
     */
    public static WifiScanEvent parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static WifiScanEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static WifiScanEvent parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static WifiScanEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public WifiScanEvent.Builder newBuilderForType() {
        return newBuilder();
    }

    public static WifiScanEvent.Builder newBuilder() {
        // Starts from an empty builder, because toBuilder on DEFAULT_INSTANCE skips the merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static WifiScanEvent.Builder newBuilder(WifiScanEvent prototype) {
        // Copies the prototype's list and unknown fields into a new builder, and the prototype
        // itself is left unchanged.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public WifiScanEvent.Builder toBuilder() {
        // Merging from the default instance would add nothing, so it gets a bare builder.
        return this == DEFAULT_INSTANCE ? new WifiScanEvent.Builder() : (new WifiScanEvent.Builder()).mergeFrom(this);
    }

    protected WifiScanEvent.Builder newBuilderForType(BuilderParent parent) {
        // The parent builder is notified through onChanged when this nested builder is modified.
        WifiScanEvent.Builder builder = new WifiScanEvent.Builder(parent);
        return builder;
    }

    public static WifiScanEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<WifiScanEvent> parser() {
        return PARSER;
    }

    public Parser<WifiScanEvent> getParserForType() {
        return PARSER;
    }

    public WifiScanEvent getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * These _2 methods simply forward to the typed methods above.
     */
    public MessageLite getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
    }

    public MessageLite.Builder newBuilderForType_2() {
        return newBuilderForType();
    }

    public MessageLite.Builder toBuilder_2() {
        return toBuilder();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // DEFAULT_INSTANCE must exist before newBuilder or getDefaultInstance is called, which
        // this static block ensures.
        DEFAULT_INSTANCE = new WifiScanEvent();
        PARSER = new AbstractParser<WifiScanEvent>() {
            // Returns whatever the stream constructor produced, which throws
            // InvalidProtocolBufferException with the partial message on bad input.
            public WifiScanEvent parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return new WifiScanEvent(input, extensionRegistry);
            }
        };
    }

    /**
     * Mutable counterpart that assembles WifiScanEvent instances, with build and buildPartial
     * producing the immutable result.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements WifiScanEventOrBuilder {
        /**
         * Bit 0 set means wifiList_ is a private ArrayList this builder may mutate in place, while
         * a clear bit means it may be shared and must be copied before any write.
         */
        private int bitField0_;
        private List<WifiConnectionEvent> wifiList_;
        /**
         * Once created, this takes over list storage and wifiList_ is set to null, so every
         * accessor checks this field first.
         */
        private RepeatedFieldBuilderV3<WifiConnectionEvent, WifiConnectionEvent.Builder, WifiConnectionEventOrBuilder> wifiListBuilder_;

        public static final Descriptors.Descriptor getDescriptor() {
            return SoulmateCommonApiEventMessage.internal_static_WifiScanEvent_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return SoulmateCommonApiEventMessage.internal_static_WifiScanEvent_fieldAccessorTable.ensureFieldAccessorsInitialized(WifiScanEvent.class, WifiScanEvent.Builder.class);
        }

        private Builder() {
            // Begins with the shared empty list and bit 0 clear, so the first add triggers a copy.
            this.wifiList_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent parent) {
            super(parent);
            this.wifiList_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When the base-class flag is set, the builder switches to nested-builder storage
            // right away.
            if (WifiScanEvent.alwaysUseFieldBuilders) {
                this.getWifiListFieldBuilder();
            }

        }

        public WifiScanEvent.Builder clear() {
            super.clear();
            // Clears whichever storage is active and keeps that same mode afterwards.
            if (this.wifiListBuilder_ == null) {
                this.wifiList_ = Collections.emptyList();
                // -2 is every bit except bit 0, so this marks the list as no longer privately
                // owned.
                this.bitField0_ &= -2;
            } else {
                this.wifiListBuilder_.clear();
            }

            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return SoulmateCommonApiEventMessage.internal_static_WifiScanEvent_descriptor;
        }

        public WifiScanEvent getDefaultInstanceForType() {
            return WifiScanEvent.getDefaultInstance();
        }

        public WifiScanEvent build() {
            WifiScanEvent result = this.buildPartial();
            // Always passes, since isInitialized on the result never returns false.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * Hands the list to the new message without copying, then gives up ownership so any later
         * builder write copies first and cannot alter the built message.
         */
        public WifiScanEvent buildPartial() {
            WifiScanEvent result = new WifiScanEvent(this);
            int fromBits = this.bitField0_;
            if (this.wifiListBuilder_ == null) {
                if ((fromBits & 1) != 0) {
                    // Freezes the private ArrayList before it is shared with the result.
                    this.wifiList_ = Collections.unmodifiableList(this.wifiList_);
                    this.bitField0_ &= -2;
                }

                result.wifiList_ = this.wifiList_;
            } else {
                // In nested-builder mode the field builder produces the finished immutable element
                // list.
                result.wifiList_ = this.wifiListBuilder_.build();
            }

            // Tells the base class a message was built, which it uses to handle later change
            // notices to a parent.
            this.onBuilt();
            return result;
        }

        /**
         * Copies this builder through the base class clone.
         */
        public WifiScanEvent.Builder clone_3() {
            return super.clone();
        }

        /**
         * These descriptor-based overrides forward to the base class and only narrow the return
         * type.
         */
        public WifiScanEvent.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        public WifiScanEvent.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public WifiScanEvent.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public WifiScanEvent.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public WifiScanEvent.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        public final WifiScanEvent.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        public final WifiScanEvent.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        public WifiScanEvent.Builder mergeFrom(Message other) {
            // A WifiScanEvent takes the typed merge below; any other Message is merged field by
            // field through reflection.
            if (other instanceof WifiScanEvent) {
                return this.mergeFrom((WifiScanEvent)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public WifiScanEvent.Builder mergeFrom(WifiScanEvent other) {
            // Merging the default instance would change nothing, so it returns without calling
            // onChanged.
            if (other == WifiScanEvent.getDefaultInstance()) {
                return this;
            } else {
                if (this.wifiListBuilder_ == null) {
                    if (!other.wifiList_.isEmpty()) {
                        if (this.wifiList_.isEmpty()) {
                            // With an empty list, the other message's immutable list is shared by
                            // reference, and the cleared bit forces a copy before any later write.
                            this.wifiList_ = other.wifiList_;
                            this.bitField0_ &= -2;
                        } else {
                            this.ensureWifiListIsMutable();
                            // Otherwise the other elements are appended after this builder's
                            // existing ones, in their original order.
                            this.wifiList_.addAll(other.wifiList_);
                        }

                        this.onChanged();
                    }
                } else if (!other.wifiList_.isEmpty()) {
                    if (this.wifiListBuilder_.isEmpty()) {
                        // An empty field builder is dropped and the other list is shared directly,
                        // avoiding one nested builder per element; a new field builder is made
                        // only if the flag demands it.
                        this.wifiListBuilder_.dispose();
                        this.wifiListBuilder_ = null;
                        this.wifiList_ = other.wifiList_;
                        this.bitField0_ &= -2;
                        this.wifiListBuilder_ = WifiScanEvent.alwaysUseFieldBuilders ? this.getWifiListFieldBuilder() : null;
                    } else {
                        // Non-empty nested storage appends the other elements after the existing
                        // ones.
                        this.wifiListBuilder_.addAllMessages(other.wifiList_);
                    }
                }

                // Unknown fields from both messages are combined, so none are lost across merges.
                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
        }

        /**
         * Returns true without checking the elements.
         */
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses the stream and merges the result, or on failure merges whatever was read before
         * the error and then rethrows.
         */
        public WifiScanEvent.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            try {
                WifiScanEvent unfinished = null;

                WifiScanEvent parsed;
                try {
                    try {
                        parsed = WifiScanEvent.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        unfinished = (WifiScanEvent)e.getUnfinishedMessage();
                        // Exposes any underlying IOException so callers see the original I/O error
                        // rather than a wrapper.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    if (unfinished != null) {
                        // Fields read before the failure are still merged, so the builder holds a
                        // partial result when the exception leaves.
                        this.mergeFrom(unfinished);
                    }

                    throw e;
                }

                if (parsed != null) {
                    this.mergeFrom(parsed);
                }

                return this;
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        /**
         * Copy-on-write step: the first mutation after sharing or building copies the list into a
         * new ArrayList and sets bit 0.
         */
        private void ensureWifiListIsMutable() {
            if ((this.bitField0_ & 1) == 0) {
                this.wifiList_ = new ArrayList<>(this.wifiList_);
                this.bitField0_ |= 1;
            }

        }

        public List<WifiConnectionEvent> getWifiListList() {
            // The plain list is wrapped unmodifiable so callers cannot skip
            // ensureWifiListIsMutable and the ownership bit.
            return this.wifiListBuilder_ == null ? Collections.unmodifiableList(this.wifiList_) : this.wifiListBuilder_.getMessageList();
        }

        public int getWifiListCount() {
            return this.wifiListBuilder_ == null ? this.wifiList_.size() : this.wifiListBuilder_.getCount();
        }

        public WifiConnectionEvent getWifiList(int index) {
            return this.wifiListBuilder_ == null ? this.wifiList_.get(index) : this.wifiListBuilder_.getMessage(index);
        }

        /**
         * Replaces the element at index, which must be within the current list or the list throws.
         */
        public WifiScanEvent.Builder setWifiList(int index, WifiConnectionEvent value) {
            if (this.wifiListBuilder_ == null) {
                Objects.requireNonNull(value);
                this.ensureWifiListIsMutable();
                this.wifiList_.set(index, value);
                this.onChanged();
            } else {
                this.wifiListBuilder_.setMessage(index, value);
            }

            return this;
        }

        /**
         * The given builder is built at call time, so later edits to it are not reflected in this
         * list.
         */
        public WifiScanEvent.Builder setWifiList(int index, com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiConnectionEvent.Builder builderForValue) {
            if (this.wifiListBuilder_ == null) {
                this.ensureWifiListIsMutable();
                this.wifiList_.set(index, builderForValue.build());
                this.onChanged();
            } else {
                this.wifiListBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
        }

        /**
         * Appends to the end; a null value is rejected before the list is touched.
         */
        public WifiScanEvent.Builder addWifiList(WifiConnectionEvent value) {
            if (this.wifiListBuilder_ == null) {
                Objects.requireNonNull(value);
                this.ensureWifiListIsMutable();
                this.wifiList_.add(value);
                this.onChanged();
            } else {
                this.wifiListBuilder_.addMessage(value);
            }

            return this;
        }

        /**
         * Inserts at index and shifts later elements one place to the right.
         */
        public WifiScanEvent.Builder addWifiList(int index, WifiConnectionEvent value) {
            if (this.wifiListBuilder_ == null) {
                Objects.requireNonNull(value);
                this.ensureWifiListIsMutable();
                this.wifiList_.add(index, value);
                this.onChanged();
            } else {
                this.wifiListBuilder_.addMessage(index, value);
            }

            return this;
        }

        public WifiScanEvent.Builder addWifiList(com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiConnectionEvent.Builder builderForValue) {
            if (this.wifiListBuilder_ == null) {
                this.ensureWifiListIsMutable();
                this.wifiList_.add(builderForValue.build());
                this.onChanged();
            } else {
                this.wifiListBuilder_.addMessage(builderForValue.build());
            }

            return this;
        }

        public WifiScanEvent.Builder addWifiList(int index, com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiConnectionEvent.Builder builderForValue) {
            if (this.wifiListBuilder_ == null) {
                this.ensureWifiListIsMutable();
                this.wifiList_.add(index, builderForValue.build());
                this.onChanged();
            } else {
                this.wifiListBuilder_.addMessage(index, builderForValue.build());
            }

            return this;
        }

        /**
         * Adds every element of values in iteration order onto the privately owned list.
         */
        public WifiScanEvent.Builder addAllWifiList(Iterable<? extends WifiConnectionEvent> values) {
            if (this.wifiListBuilder_ == null) {
                this.ensureWifiListIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.wifiList_);
                this.onChanged();
            } else {
                this.wifiListBuilder_.addAllMessages(values);
            }

            return this;
        }

        public WifiScanEvent.Builder clearWifiList() {
            if (this.wifiListBuilder_ == null) {
                // Drops the list for the shared empty one, so no copy is made until the next add.
                this.wifiList_ = Collections.emptyList();
                this.bitField0_ &= -2;
                this.onChanged();
            } else {
                this.wifiListBuilder_.clear();
            }

            return this;
        }

        /**
         * Removes the element at index and shifts later elements left; an index outside the list
         * throws.
         */
        public WifiScanEvent.Builder removeWifiList(int index) {
            if (this.wifiListBuilder_ == null) {
                this.ensureWifiListIsMutable();
                this.wifiList_.remove(index);
                this.onChanged();
            } else {
                this.wifiListBuilder_.remove(index);
            }

            return this;
        }

        /**
         * Switches the builder into nested-builder storage for good, and edits to the returned
         * builder show up in this list.
         */
        public com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiConnectionEvent.Builder getWifiListBuilder(int index) {
            return this.getWifiListFieldBuilder().getBuilder(index);
        }

        public WifiConnectionEventOrBuilder getWifiListOrBuilder(int index) {
            // In plain-list mode the stored immutable element itself serves as the read-only view.
            return this.wifiListBuilder_ == null ? (WifiConnectionEventOrBuilder)this.wifiList_.get(index) : this.wifiListBuilder_.getMessageOrBuilder(index);
        }

        public List<? extends WifiConnectionEventOrBuilder> getWifiListOrBuilderList() {
            return this.wifiListBuilder_ != null ? this.wifiListBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.wifiList_);
        }

        public com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiConnectionEvent.Builder addWifiListBuilder() {
            // Appends a new empty element and returns its builder for in-place editing.
            return this.getWifiListFieldBuilder().addBuilder(WifiConnectionEvent.getDefaultInstance());
        }

        public com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiConnectionEvent.Builder addWifiListBuilder(int index) {
            return this.getWifiListFieldBuilder().addBuilder(index, WifiConnectionEvent.getDefaultInstance());
        }

        public List<com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiConnectionEvent.Builder> getWifiListBuilderList() {
            return this.getWifiListFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<WifiConnectionEvent, com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiConnectionEvent.Builder, WifiConnectionEventOrBuilder> getWifiListFieldBuilder() {
            if (this.wifiListBuilder_ == null) {
                // Passes on whether the list is privately owned, so the field builder knows if it
                // must copy the list before changing it.
                this.wifiListBuilder_ = new RepeatedFieldBuilderV3<>(this.wifiList_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
                // Nulling the plain list ensures only the field builder holds the elements from
                // now on.
                this.wifiList_ = null;
            }

            return this.wifiListBuilder_;
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * These forwarding methods return the results of build, buildPartial, clone_3 and the
         * other typed methods.
         */
        public MessageLite build_2() {
            return this.build();
        }

        public MessageLite buildPartial_2() {
            return this.buildPartial();
        }

        public MessageLite.Builder clone_2() {
            return this.clone_3();
        }

        public MessageLite getDefaultInstanceForType_2() {
            return this.getDefaultInstanceForType();
        }

        public Builder clone() {
            // Forwards to clone_3, so both clone methods give the same copy.
            return this.clone_3();
        }

        public Message.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            return this.mergeFrom(input, extensionRegistry);
        }

        public MessageLite.Builder clear_2() {
            return this.clear();
        }
    }
}
