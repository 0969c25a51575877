/*
 * Holds an ordered list of POIInfo messages as field 1 and an optional BoolValue flag as field 2,
 * as an immutable protocol buffer message with a mutable Builder for making one. Every static
 * parseFrom path goes to PARSER, whose parsePartialFrom runs the private stream constructor; data
 * leaves again through writeTo, and getSerializedSize gives the matching byte count. The Builder
 * keeps the list either as a plain List or, once nested builders are requested, inside a
 * RepeatedFieldBuilderV3. It copies the list before changing it whenever the list may be shared
 * with a built message. Unrecognized fields are kept through parse, merge and write, so they
 * survive a round trip.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class POIInfoSeq extends GeneratedMessageV3 implements POIInfoSeqOrBuilder
{
    public static final int POIINFO_FIELD_NUMBER = 1;
    /**
     * In a parsed or built message this is either the shared empty list or an unmodifiable list,
     * so the getters below can return it directly without copying.
     */
    private List<POIInfo> poiInfo_;
    public static final int ISDEBUG_FIELD_NUMBER = 2;
    /**
     * Null means field 2 is absent, which is different from being present with a false value.
     */
    private BoolValue isDebug_;
    /**
     * Cache for isInitialized: -1 means not yet checked, 1 means known initialized and 0 means
     * known uninitialized.
     */
    private byte memoizedIsInitialized;
    private static final long serialVersionUID = 0L;
    /**
     * Empty message created in the static block; toBuilder and the Builder's mergeFrom compare
     * against it by identity.
     */
    private static final POIInfoSeq DEFAULT_INSTANCE;
    private static final Parser<POIInfoSeq> PARSER;
    
    /**
     * Field values are not set here; buildPartial assigns them on the new object after this
     * returns.
     */
    private POIInfoSeq(final GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }
    
    /**
     * Starts the list as the shared immutable empty list so getters never see null; isDebug_ stays
     * null, meaning the flag is absent.
     */
    private POIInfoSeq() {
        this.memoizedIsInitialized = -1;
        this.poiInfo_ = Collections.emptyList();
    }
    
    @Override
    protected Object newInstance(final UnusedPrivateParameter unusedPrivateParameter) {
        return new POIInfoSeq();
    }
    
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    
    /**
     * A tag is (field number << 3) | wire type, so 10 is field 1 with wire type 2
     * (length-delimited) and 18 is field 2 with wire type 2.
     */
    private POIInfoSeq(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) {
        this();
        try {
            Objects.requireNonNull(extensionRegistry);
            final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            // Bit 0 records that poiInfo_ was replaced by a fresh ArrayList, so the empty list is
            // swapped out only on the first element and the finally block knows it must freeze the
            // list.
            int mutableBitField0 = 0;
            boolean done = false;
            try {
                while (!done) {
                    final int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of the input, which ends the loop normally.
                        case 0: {
                            done = true;
                            continue;
                        }
                        case 10: {
                            if ((mutableBitField0 & 0x1) == 0x0) {
                                this.poiInfo_ = new ArrayList<POIInfo>();
                                mutableBitField0 |= 0x1;
                            }
                            this.poiInfo_.add(input.readMessage(POIInfo.parser(), extensionRegistry));
                            continue;
                        }
                        case 18: {
                            BoolValue.Builder subBuilder = null;
                            // When field 2 appears more than once, the later value is merged onto
                            // the earlier one instead of replacing it, following protobuf rules
                            // for singular message fields.
                            if (this.isDebug_ != null) {
                                subBuilder = this.isDebug_.toBuilder();
                            }
                            this.isDebug_ = input.readMessage(BoolValue.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.isDebug_);
                                this.isDebug_ = subBuilder.buildPartial();
                                continue;
                            }
                            continue;
                        }
                        default: {
                            // parseUnknownField keeps the field in unknownFields for
                            // re-serialization; a false result, as for an end-group tag, stops
                            // reading.
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                                continue;
                            }
                            continue;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                // Attaching this partially filled object lets callers such as
                // Builder.mergeFrom(CodedInputStream) recover the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            }
            catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            }
            finally {
                // Runs on success and on failure alike, so even an unfinished message carries an
                // unmodifiable list and a built unknown-field set.
                if ((mutableBitField0 & 0x1) != 0x0) {
                    this.poiInfo_ = Collections.unmodifiableList(this.poiInfo_);
                }
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }
        catch (Throwable e) {
            // rethrow lets the checked InvalidProtocolBufferException leave a constructor that
            // declares no exceptions.
            throw rethrow(e);
        }
    }
    
    public static final Descriptors.Descriptor getDescriptor() {
        return SoulmateGeofenceStrategy.internal_static_POIInfoSeq_descriptor;
    }
    
    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflection accessors to this class and its Builder on first use; later calls
        // reuse that binding.
        return SoulmateGeofenceStrategy.internal_static_POIInfoSeq_fieldAccessorTable.ensureFieldAccessorsInitialized(POIInfoSeq.class, Builder.class);
    }
    
    @Override
    public List<POIInfo> getPoiInfoList() {
        return this.poiInfo_;
    }
    
    @Override
    public List<? extends POIInfoOrBuilder> getPoiInfoOrBuilderList() {
        return this.poiInfo_;
    }
    
    @Override
    public int getPoiInfoCount() {
        return this.poiInfo_.size();
    }
    
    @Override
    public POIInfo getPoiInfo(final int index) {
        return this.poiInfo_.get(index);
    }
    
    @Override
    public POIInfoOrBuilder getPoiInfoOrBuilder(final int index) {
        return this.poiInfo_.get(index);
    }
    
    @Override
    public boolean hasIsDebug() {
        return this.isDebug_ != null;
    }
    
    @Override
    public BoolValue getIsDebug() {
        return (this.isDebug_ == null) ? BoolValue.getDefaultInstance() : this.isDebug_;
    }
    
    @Override
    public BoolValueOrBuilder getIsDebugOrBuilder() {
        return this.getIsDebug();
    }
    
    @Override
    public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != 1) {
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
        }
        return true;
    }
    
    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        for (int i = 0; i < this.poiInfo_.size(); ++i) {
            output.writeMessage(1, this.poiInfo_.get(i));
        }
        if (this.isDebug_ != null) {
            output.writeMessage(2, this.getIsDebug());
        }
        this.unknownFields.writeTo(output);
    }
    
    @Override
    public int getSerializedSize() {
        // memoizedSize holds -1 until first computed; the message is immutable, so the cached
        // value stays correct.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < this.poiInfo_.size(); ++i) {
            // computeMessageSize counts the tag, the length prefix and the element's body for each
            // entry.
            size += CodedOutputStream.computeMessageSize(1, this.poiInfo_.get(i));
        }
        if (this.isDebug_ != null) {
            size += CodedOutputStream.computeMessageSize(2, this.getIsDebug());
        }
        size += this.unknownFields.getSerializedSize();
        return this.memoizedSize = size;
    }
    
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof POIInfoSeq)) {
            return super.equals(obj);
        }
        final POIInfoSeq other = (POIInfoSeq)obj;
        if (!this.getPoiInfoList().equals(other.getPoiInfoList())) {
            return false;
        }
        // Presence is compared first, so an absent flag and a present false flag make the messages
        // unequal even though getIsDebug returns equal values for both.
        if (this.hasIsDebug() != other.hasIsDebug()) {
            return false;
        }
        if (this.hasIsDebug() && !this.getIsDebug().equals(other.getIsDebug())) {
            return false;
        }
        return this.unknownFields.equals(other.unknownFields);
    }
    
    @Override
    public int hashCode() {
        // Zero means not yet computed, so a hash that really works out to 0 is recomputed on each
        // call.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        // Empty fields add nothing: for an empty list, absent flag and no unknown fields the
        // result is 29 * (19 * 41 + descriptor hash) + unknown-fields hash; each present field
        // first mixes in its number (37 * hash + 1 or + 2) and then its value times 53.
        int hash = 41;
        hash = 19 * hash + getDescriptor().hashCode();
        if (this.getPoiInfoCount() > 0) {
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getPoiInfoList().hashCode();
        }
        if (this.hasIsDebug()) {
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getIsDebug().hashCode();
        }
        hash = 29 * hash + this.unknownFields.hashCode();
        return this.memoizedHashCode = hash;
    }
    
    public static POIInfoSeq parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
        return POIInfoSeq.PARSER.parseFrom(data);
    }
    
    public static POIInfoSeq parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return POIInfoSeq.PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static POIInfoSeq parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return POIInfoSeq.PARSER.parseFrom(data);
    }
    
    public static POIInfoSeq parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return POIInfoSeq.PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static POIInfoSeq parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return POIInfoSeq.PARSER.parseFrom(data);
    }
    
    public static POIInfoSeq parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return POIInfoSeq.PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static POIInfoSeq parseFrom(final InputStream input) throws IOException {
        // The InputStream and CodedInputStream variants let plain IOExceptions through instead of
        // wrapping them as InvalidProtocolBufferException.
        return GeneratedMessageV3.parseWithIOException(POIInfoSeq.PARSER, input);
    }
    
    public static POIInfoSeq parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(POIInfoSeq.PARSER, input, extensionRegistry);
    }
    
    public static POIInfoSeq parseDelimitedFrom(final InputStream input) throws IOException {
        // Reads a varint length prefix first and then exactly that many bytes as one message, so
        // several messages can follow each other on one stream.
        return GeneratedMessageV3.parseDelimitedWithIOException(POIInfoSeq.PARSER, input);
    }
    
    public static POIInfoSeq parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(POIInfoSeq.PARSER, input, extensionRegistry);
    }
    
    public static POIInfoSeq parseFrom(final CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(POIInfoSeq.PARSER, input);
    }
    
    public static POIInfoSeq parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(POIInfoSeq.PARSER, input, extensionRegistry);
    }
    
    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }
    
    public static Builder newBuilder() {
        // toBuilder on the default instance takes the shortcut in toBuilder and yields an empty
        // Builder.
        return POIInfoSeq.DEFAULT_INSTANCE.toBuilder();
    }
    
    public static Builder newBuilder(final POIInfoSeq prototype) {
        // The prototype's fields are merged onto an empty builder; its list is shared rather than
        // copied until the builder first changes it.
        return POIInfoSeq.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    
    @Override
    public Builder toBuilder() {
        // The default instance has nothing to merge, so mergeFrom is skipped for it.
        return (this == POIInfoSeq.DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
    }
    
    @Override
    protected Builder newBuilderForType(final BuilderParent parent) {
        // The parent builder is told of changes made through this nested builder.
        final Builder builder = new Builder(parent);
        return builder;
    }
    
    public static POIInfoSeq getDefaultInstance() {
        return POIInfoSeq.DEFAULT_INSTANCE;
    }
    
    public static Parser<POIInfoSeq> parser() {
        return POIInfoSeq.PARSER;
    }
    
    @Override
    public Parser<POIInfoSeq> getParserForType() {
        return POIInfoSeq.PARSER;
    }
    
    @Override
    public POIInfoSeq getDefaultInstanceForType() {
        return POIInfoSeq.DEFAULT_INSTANCE;
    }
    
    /** Rethrows any throwable, checked or not, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so a checked throwable passes
        // without a throws clause; the method never returns, and its RuntimeException return type
        // only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
    
    static {
        DEFAULT_INSTANCE = new POIInfoSeq();
        // Each parse entry point ends in parsePartialFrom, which runs the stream constructor
        // above.
        PARSER = new AbstractParser<POIInfoSeq>() {
            @Override
            public POIInfoSeq parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) {
                return new POIInfoSeq(input, extensionRegistry);
            }
        };
    }
    
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements POIInfoSeqOrBuilder
    {
        /**
         * Bit 0 set means poiInfo_ is an ArrayList owned by this builder alone and can be edited
         * in place; bit 0 clear means it may be shared with a built or merged message, or be the
         * immutable empty list, and must be copied before any edit.
         */
        private int bitField0_;
        private List<POIInfo> poiInfo_;
        /**
         * When non-null this holds the list and poiInfo_ is null, so every list method checks it
         * first.
         */
        private RepeatedFieldBuilderV3<POIInfo, POIInfo.Builder, POIInfoOrBuilder> poiInfoBuilder_;
        private BoolValue isDebug_;
        /**
         * When non-null this holds the flag and isDebug_ is null.
         */
        private SingleFieldBuilderV3<BoolValue, BoolValue.Builder, BoolValueOrBuilder> isDebugBuilder_;
        
        public static final Descriptors.Descriptor getDescriptor() {
            return SoulmateGeofenceStrategy.internal_static_POIInfoSeq_descriptor;
        }
        
        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return SoulmateGeofenceStrategy.internal_static_POIInfoSeq_fieldAccessorTable.ensureFieldAccessorsInitialized(POIInfoSeq.class, Builder.class);
        }
        
        private Builder() {
            this.poiInfo_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
        }
        
        private Builder(final BuilderParent parent) {
            super(parent);
            this.poiInfo_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
        }
        
        private void maybeForceBuilderInitialization() {
            // When GeneratedMessageV3.alwaysUseFieldBuilders is set, the list goes through a field
            // builder from the start.
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                this.getPoiInfoFieldBuilder();
            }
        }
        
        @Override
        public Builder clear() {
            super.clear();
            if (this.poiInfoBuilder_ == null) {
                this.poiInfo_ = Collections.emptyList();
                // ANDing with 0xFFFFFFFE clears only bit 0, marking the new empty list as not
                // owned.
                this.bitField0_ &= 0xFFFFFFFE;
            }
            else {
                this.poiInfoBuilder_.clear();
            }
            if (this.isDebugBuilder_ == null) {
                this.isDebug_ = null;
            }
            else {
                // Dropping the field builder instead of clearing it returns the flag to
                // plain-field mode.
                this.isDebug_ = null;
                this.isDebugBuilder_ = null;
            }
            return this;
        }
        
        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return SoulmateGeofenceStrategy.internal_static_POIInfoSeq_descriptor;
        }
        
        @Override
        public POIInfoSeq getDefaultInstanceForType() {
            return POIInfoSeq.getDefaultInstance();
        }
        
        @Override
        public POIInfoSeq build() {
            final POIInfoSeq result = this.buildPartial();
            // buildPartial does the work; build adds the isInitialized check and throws if it
            // fails.
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }
        
        @Override
        public POIInfoSeq buildPartial() {
            final POIInfoSeq result = new POIInfoSeq(this);
            if (this.poiInfoBuilder_ == null) {
                // Freezing the list and clearing bit 0 means message and builder now share one
                // unmodifiable list; the builder's next edit copies it through
                // ensurePoiInfoIsMutable, so the built message never changes afterwards.
                if ((this.bitField0_ & 0x1) != 0x0) {
                    this.poiInfo_ = Collections.unmodifiableList(this.poiInfo_);
                    this.bitField0_ &= 0xFFFFFFFE;
                }
                result.poiInfo_ = this.poiInfo_;
            }
            else {
                result.poiInfo_ = this.poiInfoBuilder_.build();
            }
            if (this.isDebugBuilder_ == null) {
                result.isDebug_ = this.isDebug_;
            }
            else {
                result.isDebug_ = this.isDebugBuilder_.build();
            }
            // onBuilt records that this state has been handed out, so later edits report changes
            // again.
            this.onBuilt();
            return result;
        }
        
        @Override
        public Builder clone() {
            return super.clone();
        }
        
        @Override
        public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
            return super.setField(field, value);
        }
        
        @Override
        public Builder clearField(final Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }
        
        @Override
        public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }
        
        @Override
        public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
            return super.setRepeatedField(field, index, value);
        }
        
        @Override
        public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
            return super.addRepeatedField(field, value);
        }
        
        @Override
        public Builder mergeFrom(final Message other) {
            // Messages of other types are merged field by field through the superclass's
            // reflection-based merge.
            if (other instanceof POIInfoSeq) {
                return this.mergeFrom((POIInfoSeq)other);
            }
            super.mergeFrom(other);
            return this;
        }
        
        public Builder mergeFrom(final POIInfoSeq other) {
            // Merging the default instance changes nothing, so the method returns at once.
            if (other == POIInfoSeq.getDefaultInstance()) {
                return this;
            }
            if (this.poiInfoBuilder_ == null) {
                if (!other.poiInfo_.isEmpty()) {
                    // Example: builder list empty and other holds [A, B]; the builder takes
                    // other's list itself with bit 0 clear, and a later addPoiInfo(C) copies it
                    // into a new ArrayList [A, B, C], leaving other's list untouched. If the
                    // builder already held [X], the result is [X, A, B].
                    if (this.poiInfo_.isEmpty()) {
                        this.poiInfo_ = other.poiInfo_;
                        this.bitField0_ &= 0xFFFFFFFE;
                    }
                    else {
                        this.ensurePoiInfoIsMutable();
                        this.poiInfo_.addAll(other.poiInfo_);
                    }
                    this.onChanged();
                }
            }
            else if (!other.poiInfo_.isEmpty()) {
                if (this.poiInfoBuilder_.isEmpty()) {
                    // An empty field builder is thrown away so the other list can be shared
                    // without copying; a new one is made only when alwaysUseFieldBuilders is set.
                    this.poiInfoBuilder_.dispose();
                    this.poiInfoBuilder_ = null;
                    this.poiInfo_ = other.poiInfo_;
                    this.bitField0_ &= 0xFFFFFFFE;
                    this.poiInfoBuilder_ = (GeneratedMessageV3.alwaysUseFieldBuilders ? this.getPoiInfoFieldBuilder() : null);
                }
                else {
                    this.poiInfoBuilder_.addAllMessages(other.poiInfo_);
                }
            }
            if (other.hasIsDebug()) {
                // The flag is merged field by field rather than replaced; see mergeIsDebug.
                this.mergeIsDebug(other.getIsDebug());
            }
            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
        }
        
        @Override
        public final boolean isInitialized() {
            return true;
        }
        
        @Override
        public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) {
            try {
                POIInfoSeq parsedMessage = null;
                try {
                    parsedMessage = POIInfoSeq.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    // Fields read before the failure are still merged in the finally block before
                    // the exception leaves; unwrapIOException gives back the underlying
                    // IOException when the failure came from I/O.
                    parsedMessage = (POIInfoSeq)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
                finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            catch (Throwable e) {
                throw rethrow(e);
            }
        }
        
        private void ensurePoiInfoIsMutable() {
            // Copy-on-write: the first edit after sharing copies the list and sets bit 0, and
            // later edits find the bit set and change the copy in place.
            if ((this.bitField0_ & 0x1) == 0x0) {
                this.poiInfo_ = new ArrayList<POIInfo>(this.poiInfo_);
                this.bitField0_ |= 0x1;
            }
        }
        
        @Override
        public List<POIInfo> getPoiInfoList() {
            if (this.poiInfoBuilder_ == null) {
                // Wrapped so callers cannot bypass ensurePoiInfoIsMutable by editing the builder's
                // list directly.
                return Collections.unmodifiableList(this.poiInfo_);
            }
            return this.poiInfoBuilder_.getMessageList();
        }
        
        @Override
        public int getPoiInfoCount() {
            if (this.poiInfoBuilder_ == null) {
                return this.poiInfo_.size();
            }
            return this.poiInfoBuilder_.getCount();
        }
        
        @Override
        public POIInfo getPoiInfo(final int index) {
            if (this.poiInfoBuilder_ == null) {
                return this.poiInfo_.get(index);
            }
            return this.poiInfoBuilder_.getMessage(index);
        }
        
        public Builder setPoiInfo(final int index, final POIInfo value) {
            if (this.poiInfoBuilder_ == null) {
                // A null value is rejected with NullPointerException before the list is touched.
                Objects.requireNonNull(value);
                this.ensurePoiInfoIsMutable();
                this.poiInfo_.set(index, value);
                this.onChanged();
            }
            else {
                this.poiInfoBuilder_.setMessage(index, value);
            }
            return this;
        }
        
        public Builder setPoiInfo(final int index, final POIInfo.Builder builderForValue) {
            if (this.poiInfoBuilder_ == null) {
                this.ensurePoiInfoIsMutable();
                this.poiInfo_.set(index, builderForValue.build());
                this.onChanged();
            }
            else {
                this.poiInfoBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        
        public Builder addPoiInfo(final POIInfo value) {
            if (this.poiInfoBuilder_ == null) {
                Objects.requireNonNull(value);
                this.ensurePoiInfoIsMutable();
                this.poiInfo_.add(value);
                this.onChanged();
            }
            else {
                this.poiInfoBuilder_.addMessage(value);
            }
            return this;
        }
        
        public Builder addPoiInfo(final int index, final POIInfo value) {
            if (this.poiInfoBuilder_ == null) {
                Objects.requireNonNull(value);
                this.ensurePoiInfoIsMutable();
                this.poiInfo_.add(index, value);
                this.onChanged();
            }
            else {
                this.poiInfoBuilder_.addMessage(index, value);
            }
            return this;
        }
        
        public Builder addPoiInfo(final POIInfo.Builder builderForValue) {
            if (this.poiInfoBuilder_ == null) {
                this.ensurePoiInfoIsMutable();
                this.poiInfo_.add(builderForValue.build());
                this.onChanged();
            }
            else {
                this.poiInfoBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }
        
        public Builder addPoiInfo(final int index, final POIInfo.Builder builderForValue) {
            if (this.poiInfoBuilder_ == null) {
                this.ensurePoiInfoIsMutable();
                this.poiInfo_.add(index, builderForValue.build());
                this.onChanged();
            }
            else {
                this.poiInfoBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }
        
        public Builder addAllPoiInfo(final Iterable<? extends POIInfo> values) {
            if (this.poiInfoBuilder_ == null) {
                this.ensurePoiInfoIsMutable();
                // Appends the values in iteration order after the existing elements.
                AbstractMessageLite.Builder.addAll(values, this.poiInfo_);
                this.onChanged();
            }
            else {
                this.poiInfoBuilder_.addAllMessages(values);
            }
            return this;
        }
        
        public Builder clearPoiInfo() {
            if (this.poiInfoBuilder_ == null) {
                this.poiInfo_ = Collections.emptyList();
                this.bitField0_ &= 0xFFFFFFFE;
                this.onChanged();
            }
            else {
                this.poiInfoBuilder_.clear();
            }
            return this;
        }
        
        public Builder removePoiInfo(final int index) {
            if (this.poiInfoBuilder_ == null) {
                this.ensurePoiInfoIsMutable();
                // Later elements shift down by one, so index 0 on [A, B, C] leaves [B, C].
                this.poiInfo_.remove(index);
                this.onChanged();
            }
            else {
                this.poiInfoBuilder_.remove(index);
            }
            return this;
        }
        
        public POIInfo.Builder getPoiInfoBuilder(final int index) {
            // Asking for a nested builder switches the list into field-builder mode for the rest
            // of this builder's life.
            return this.getPoiInfoFieldBuilder().getBuilder(index);
        }
        
        @Override
        public POIInfoOrBuilder getPoiInfoOrBuilder(final int index) {
            if (this.poiInfoBuilder_ == null) {
                return this.poiInfo_.get(index);
            }
            return this.poiInfoBuilder_.getMessageOrBuilder(index);
        }
        
        @Override
        public List<? extends POIInfoOrBuilder> getPoiInfoOrBuilderList() {
            if (this.poiInfoBuilder_ != null) {
                return this.poiInfoBuilder_.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.poiInfo_);
        }
        
        public POIInfo.Builder addPoiInfoBuilder() {
            // Appends a default POIInfo and returns its builder; edits made through it appear in
            // this builder's list.
            return this.getPoiInfoFieldBuilder().addBuilder(POIInfo.getDefaultInstance());
        }
        
        public POIInfo.Builder addPoiInfoBuilder(final int index) {
            return this.getPoiInfoFieldBuilder().addBuilder(index, POIInfo.getDefaultInstance());
        }
        
        public List<POIInfo.Builder> getPoiInfoBuilderList() {
            return this.getPoiInfoFieldBuilder().getBuilderList();
        }
        
        private RepeatedFieldBuilderV3<POIInfo, POIInfo.Builder, POIInfoOrBuilder> getPoiInfoFieldBuilder() {
            if (this.poiInfoBuilder_ == null) {
                // Passes the list along with whether it is owned (bit 0), so the field builder
                // knows whether to copy before editing; nulling poiInfo_ leaves one copy of the
                // data.
                this.poiInfoBuilder_ = new RepeatedFieldBuilderV3<POIInfo, POIInfo.Builder, POIInfoOrBuilder>(this.poiInfo_, (this.bitField0_ & 0x1) != 0x0, this.getParentForChildren(), this.isClean());
                this.poiInfo_ = null;
            }
            return this.poiInfoBuilder_;
        }
        
        @Override
        public boolean hasIsDebug() {
            // Counts as present while a field builder exists, even if its message still holds only
            // default values.
            return this.isDebugBuilder_ != null || this.isDebug_ != null;
        }
        
        @Override
        public BoolValue getIsDebug() {
            if (this.isDebugBuilder_ == null) {
                // Absent reads as the default instance, matching the message class's getter.
                return (this.isDebug_ == null) ? BoolValue.getDefaultInstance() : this.isDebug_;
            }
            return this.isDebugBuilder_.getMessage();
        }
        
        public Builder setIsDebug(final BoolValue value) {
            if (this.isDebugBuilder_ == null) {
                Objects.requireNonNull(value);
                this.isDebug_ = value;
                this.onChanged();
            }
            else {
                this.isDebugBuilder_.setMessage(value);
            }
            return this;
        }
        
        public Builder setIsDebug(final BoolValue.Builder builderForValue) {
            if (this.isDebugBuilder_ == null) {
                this.isDebug_ = builderForValue.build();
                this.onChanged();
            }
            else {
                this.isDebugBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }
        
        public Builder mergeIsDebug(final BoolValue value) {
            if (this.isDebugBuilder_ == null) {
                if (this.isDebug_ != null) {
                    // Proto3 merge copies only non-default values: an existing true merged with
                    // false stays true, while false merged with true becomes true.
                    this.isDebug_ = BoolValue.newBuilder(this.isDebug_).mergeFrom(value).buildPartial();
                }
                else {
                    // With no existing value the given message is taken as is.
                    this.isDebug_ = value;
                }
                this.onChanged();
            }
            else {
                this.isDebugBuilder_.mergeFrom(value);
            }
            return this;
        }
        
        public Builder clearIsDebug() {
            if (this.isDebugBuilder_ == null) {
                this.isDebug_ = null;
                this.onChanged();
            }
            else {
                this.isDebug_ = null;
                // Dropping the field builder also detaches any BoolValue.Builder handed out
                // earlier; edits to it no longer reach this builder.
                this.isDebugBuilder_ = null;
            }
            return this;
        }
        
        public BoolValue.Builder getIsDebugBuilder() {
            // Reports the change up front, since edits made through the returned builder do not go
            // through this builder's setters.
            this.onChanged();
            return this.getIsDebugFieldBuilder().getBuilder();
        }
        
        @Override
        public BoolValueOrBuilder getIsDebugOrBuilder() {
            if (this.isDebugBuilder_ != null) {
                return this.isDebugBuilder_.getMessageOrBuilder();
            }
            return (this.isDebug_ == null) ? BoolValue.getDefaultInstance() : this.isDebug_;
        }
        
        private SingleFieldBuilderV3<BoolValue, BoolValue.Builder, BoolValueOrBuilder> getIsDebugFieldBuilder() {
            if (this.isDebugBuilder_ == null) {
                // Seeds the field builder with the current value, or the default instance when
                // absent, so after this call hasIsDebug returns true.
                this.isDebugBuilder_ = new SingleFieldBuilderV3<BoolValue, BoolValue.Builder, BoolValueOrBuilder>(this.getIsDebug(), this.getParentForChildren(), this.isClean());
                this.isDebug_ = null;
            }
            return this.isDebugBuilder_;
        }
        
        @Override
        public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            // Replaces, rather than merges, the unknown fields kept for re-serialization.
            return super.setUnknownFields(unknownFields);
        }
        
        @Override
        public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
        
        /** Rethrows any throwable, checked or not, without declaring it. */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
