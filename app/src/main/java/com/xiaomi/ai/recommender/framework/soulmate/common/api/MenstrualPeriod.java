package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.AbstractMessage;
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.Int64Value;
import com.google.protobuf.Int64ValueOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Protobuf message with three optional message fields, numbers 1 to 3, each of type Int64Value.
 * Instances come from Builder or PARSER and do not change afterwards. A field is present exactly
 * when its reference is non-null.
 */
public final class MenstrualPeriod extends GeneratedMessageV3 implements MenstrualPeriodOrBuilder {

    public static final int BEGIN_DATE_TIMESTAMP_FIELD_NUMBER = 1;

    public static final int END_DATE_TIMESTAMP_FIELD_NUMBER = 2;

    public static final int LAST_UPDATE_TIMESTAMP_FIELD_NUMBER = 3;

    private static final long serialVersionUID = 0L;

    private static final MenstrualPeriod DEFAULT_INSTANCE;

    private static final Parser<MenstrualPeriod> PARSER;

    private Int64Value beginDateTimestamp_;

    private Int64Value endDateTimestamp_;

    private Int64Value lastUpdateTimestamp_;

    private byte memoizedIsInitialized;

    private MenstrualPeriod(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        // -1 marks isInitialized as not yet computed.
        this.memoizedIsInitialized = -1;
    }

    private MenstrualPeriod() {
        this.memoizedIsInitialized = -1;
    }

    private MenstrualPeriod(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        this();
        try {
            // A null registry fails here with NullPointerException before any input is read.
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    // A zero tag ends the message.
                    if (tag == 0) {
                        done = true;
                        continue;
                    }
                    // Tag 10 is field 1 with wire type 2, (1 << 3) | 2. Likewise 18 is field 2 and
                    // 26 is field 3. These must change together with the *_FIELD_NUMBER constants
                    // and the numbers used in writeTo and getSerializedSize.
                    if (tag == 10) {
                        Int64Value.Builder subBuilder = null;
                        // A field that appears more than once in the input is merged into the
                        // value read earlier rather than replacing it. Two partial occurrences
                        // therefore combine into one value.
                        if (this.beginDateTimestamp_ != null) {
                            subBuilder = this.beginDateTimestamp_.toBuilder();
                        }
                        this.beginDateTimestamp_ = input.readMessage(Int64Value.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.beginDateTimestamp_);
                            this.beginDateTimestamp_ = subBuilder.buildPartial();
                        }
                        continue;
                    }
                    if (tag == 18) {
                        Int64Value.Builder subBuilder = null;
                        if (this.endDateTimestamp_ != null) {
                            subBuilder = this.endDateTimestamp_.toBuilder();
                        }
                        this.endDateTimestamp_ = input.readMessage(Int64Value.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.endDateTimestamp_);
                            this.endDateTimestamp_ = subBuilder.buildPartial();
                        }
                        continue;
                    }
                    if (tag == 26) {
                        Int64Value.Builder subBuilder = null;
                        if (this.lastUpdateTimestamp_ != null) {
                            subBuilder = this.lastUpdateTimestamp_.toBuilder();
                        }
                        this.lastUpdateTimestamp_ = input.readMessage(Int64Value.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.lastUpdateTimestamp_);
                            this.lastUpdateTimestamp_ = subBuilder.buildPartial();
                        }
                        continue;
                    }
                    // Tags this class does not know are kept in the unknown field set and written
                    // back out unchanged. Parsing stops when parseUnknownField reports false.
                    if (!parseUnknownField(input, builder, extensionRegistry, tag))
                        done = true;
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching this partly filled message lets callers such as Builder.mergeFrom
                // recover the fields read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                // This runs on failure too, so the unfinished message attached to the exception
                // still carries the unknown fields read so far.
                this.unknownFields = builder.build();
                makeExtensionsImmutable();
            }
        } catch (Throwable e) {
            // The constructor declares no checked exception. This passes the parse exception on
            // unchanged, with its unfinished message still attached.
            throw rethrow(e);
        }
    }

    public static MenstrualPeriod parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MenstrualPeriod parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MenstrualPeriod parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MenstrualPeriod parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MenstrualPeriod parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MenstrualPeriod parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MenstrualPeriod parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static MenstrualPeriod parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static MenstrualPeriod parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static MenstrualPeriod parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static MenstrualPeriod parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static MenstrualPeriod parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static MenstrualPeriod getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return SoulmateCommonApiParams.internal_static_MenstrualPeriod_descriptor;
    }

    public static Parser<MenstrualPeriod> parser() {
        return PARSER;
    }

    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        // Other message types fall back to the generic comparison in the superclass.
        if (!(obj instanceof MenstrualPeriod))
            return super.equals(obj);
        MenstrualPeriod other = (MenstrualPeriod)obj;
        // Presence is compared before values because the getters return the default instance for
        // an unset field. An unset field and one set to the default value are therefore not equal.
        if (hasBeginDateTimestamp() != other.hasBeginDateTimestamp())
            return false;
        if (hasBeginDateTimestamp() &&
                !getBeginDateTimestamp().equals(other.getBeginDateTimestamp()))
            return false;
        if (hasEndDateTimestamp() != other.hasEndDateTimestamp())
            return false;
        if (hasEndDateTimestamp() &&
                !getEndDateTimestamp().equals(other.getEndDateTimestamp()))
            return false;
        if (hasLastUpdateTimestamp() != other.hasLastUpdateTimestamp())
            return false;
        if (hasLastUpdateTimestamp() &&
                !getLastUpdateTimestamp().equals(other.getLastUpdateTimestamp()))
            return false;
        // Unknown fields take part in equality, so two messages with the same known fields can
        // still differ.
        if (!this.unknownFields.equals(other.unknownFields))
            return false;
        return true;
    }

    public MenstrualPeriod getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public Int64Value getBeginDateTimestamp() {
        // This never returns null; an unset field reads as the default instance. Use
        // hasBeginDateTimestamp to tell unset from default.
        return (this.beginDateTimestamp_ == null) ? Int64Value.getDefaultInstance() : this.beginDateTimestamp_;
    }

    public Int64ValueOrBuilder getBeginDateTimestampOrBuilder() {
        return getBeginDateTimestamp();
    }

    public Int64Value getEndDateTimestamp() {
        // Same null-to-default rule as getBeginDateTimestamp.
        return (this.endDateTimestamp_ == null) ? Int64Value.getDefaultInstance() : this.endDateTimestamp_;
    }

    public Int64ValueOrBuilder getEndDateTimestampOrBuilder() {
        return getEndDateTimestamp();
    }

    public Int64Value getLastUpdateTimestamp() {
        // Same null-to-default rule as getBeginDateTimestamp.
        return (this.lastUpdateTimestamp_ == null) ? Int64Value.getDefaultInstance() : this.lastUpdateTimestamp_;
    }

    public Int64ValueOrBuilder getLastUpdateTimestampOrBuilder() {
        return getLastUpdateTimestamp();
    }

    public Parser<MenstrualPeriod> getParserForType() {
        return PARSER;
    }

    public int getSerializedSize() {
        // -1 marks the size as not yet computed. The cached value stays valid because the message
        // never changes after construction.
        int size = this.memoizedSize;
        if (size != -1)
            return size;
        size = 0;
        // Presence is tested on the raw field, not the getter. An unset field therefore adds no
        // bytes, even though its getter returns the default instance.
        if (this.beginDateTimestamp_ != null)
            size += CodedOutputStream.computeMessageSize(1, getBeginDateTimestamp());
        if (this.endDateTimestamp_ != null)
            size += CodedOutputStream.computeMessageSize(2, getEndDateTimestamp());
        if (this.lastUpdateTimestamp_ != null)
            size += CodedOutputStream.computeMessageSize(3, getLastUpdateTimestamp());
        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public boolean hasBeginDateTimestamp() {
        return (this.beginDateTimestamp_ != null);
    }

    public boolean hasEndDateTimestamp() {
        return (this.endDateTimestamp_ != null);
    }

    public boolean hasLastUpdateTimestamp() {
        return (this.lastUpdateTimestamp_ != null);
    }

    public int hashCode() {
        // Zero doubles as "not yet computed". A message whose hash really is 0 recomputes it on
        // every call, getting the same result each time.
        if (this.memoizedHashCode != 0)
            return this.memoizedHashCode;
        int hash = 41;
        // Worked start: 19 * 41 = 779, plus the descriptor hash. Mixing in each field number (37 *
        // hash + n) keeps equal values in different fields from hashing alike.
        hash = 19 * hash + getDescriptor().hashCode();
        if (hasBeginDateTimestamp()) {
            hash = 37 * hash + 1;
            hash = 53 * hash + getBeginDateTimestamp().hashCode();
        }
        if (hasEndDateTimestamp()) {
            hash = 37 * hash + 2;
            hash = 53 * hash + getEndDateTimestamp().hashCode();
        }
        if (hasLastUpdateTimestamp()) {
            hash = 37 * hash + 3;
            hash = 53 * hash + getLastUpdateTimestamp().hashCode();
        }
        // equals compares unknown fields as well, so they must be part of the hash to keep the two
        // consistent.
        hash = 29 * hash + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // The accessor table finds the accessors of this class and Builder by reflection on their
        // names. Renaming getters, setters or has-methods breaks reflective access such as
        // getField and setField.
        return SoulmateCommonApiParams.internal_static_MenstrualPeriod_fieldAccessorTable.ensureFieldAccessorsInitialized(MenstrualPeriod.class, Builder.class);
    }

    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1)
            return true;
        if (isInitialized == 0)
            return false;
        // Only 1 is ever stored here. With nothing to check, every instance counts as initialized,
        // so build() never throws for missing fields.
        this.memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // This must write exactly what getSerializedSize counted, under the same presence checks:
        // fields in ascending number, then unknown fields.
        if (this.beginDateTimestamp_ != null)
            output.writeMessage(1, getBeginDateTimestamp());
        if (this.endDateTimestamp_ != null)
            output.writeMessage(2, getEndDateTimestamp());
        if (this.lastUpdateTimestamp_ != null)
            output.writeMessage(3, getLastUpdateTimestamp());
        this.unknownFields.writeTo(output);
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Mutable builder for MenstrualPeriod. Each field lives either in its plain field or, once
     * requested, in a field builder, never in both at once.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MenstrualPeriodOrBuilder {

        private Int64Value beginDateTimestamp_;

        private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> beginDateTimestampBuilder_;

        private Int64Value endDateTimestamp_;

        private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> endDateTimestampBuilder_;

        private Int64Value lastUpdateTimestamp_;

        private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> lastUpdateTimestampBuilder_;

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> getBeginDateTimestampFieldBuilder() {
            // The field builder is created on first use. From then on it holds the value and the
            // plain field is set to null, so every accessor checks the field builder first.
            if (this.beginDateTimestampBuilder_ == null) {
                this.beginDateTimestampBuilder_ = new SingleFieldBuilderV3<>(getBeginDateTimestamp(), getParentForChildren(), isClean());
                this.beginDateTimestamp_ = null;
            }
            return this.beginDateTimestampBuilder_;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SoulmateCommonApiParams.internal_static_MenstrualPeriod_descriptor;
        }

        private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> getEndDateTimestampFieldBuilder() {
            if (this.endDateTimestampBuilder_ == null) {
                this.endDateTimestampBuilder_ = new SingleFieldBuilderV3<>(getEndDateTimestamp(), getParentForChildren(), isClean());
                this.endDateTimestamp_ = null;
            }
            return this.endDateTimestampBuilder_;
        }

        private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> getLastUpdateTimestampFieldBuilder() {
            if (this.lastUpdateTimestampBuilder_ == null) {
                this.lastUpdateTimestampBuilder_ = new SingleFieldBuilderV3<>(getLastUpdateTimestamp(), getParentForChildren(), isClean());
                this.lastUpdateTimestamp_ = null;
            }
            return this.lastUpdateTimestampBuilder_;
        }

        private void maybeForceBuilderInitialization() {
            boolean isMaybeForceBuilderInitialization = GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        public MenstrualPeriod build() {
            MenstrualPeriod result = buildPartial();
            if (!result.isInitialized())
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            return result;
        }

        public MenstrualPeriod buildPartial() {
            MenstrualPeriod result = new MenstrualPeriod(this);
            // The value comes from the field builder when one exists, otherwise from the plain
            // field. A null plain field stays null and reads as unset in the result.
            if (this.beginDateTimestampBuilder_ == null) {
                result.beginDateTimestamp_ = this.beginDateTimestamp_;
            } else {
                result.beginDateTimestamp_ = this.beginDateTimestampBuilder_.build();
            }
            if (this.endDateTimestampBuilder_ == null) {
                result.endDateTimestamp_ = this.endDateTimestamp_;
            } else {
                result.endDateTimestamp_ = this.endDateTimestampBuilder_.build();
            }
            if (this.lastUpdateTimestampBuilder_ == null) {
                result.lastUpdateTimestamp_ = this.lastUpdateTimestamp_;
            } else {
                result.lastUpdateTimestamp_ = this.lastUpdateTimestampBuilder_.build();
            }
            onBuilt();
            return result;
        }

        public Builder clear() {
            super.clear();
            // Both branches null the plain field. A field builder, if any, is dropped rather than
            // reset, so a later get...Builder call starts again from the default instance.
            if (this.beginDateTimestampBuilder_ == null) {
                this.beginDateTimestamp_ = null;
            } else {
                this.beginDateTimestamp_ = null;
                this.beginDateTimestampBuilder_ = null;
            }
            if (this.endDateTimestampBuilder_ == null) {
                this.endDateTimestamp_ = null;
            } else {
                this.endDateTimestamp_ = null;
                this.endDateTimestampBuilder_ = null;
            }
            if (this.lastUpdateTimestampBuilder_ == null) {
                this.lastUpdateTimestamp_ = null;
            } else {
                this.lastUpdateTimestamp_ = null;
                this.lastUpdateTimestampBuilder_ = null;
            }
            return this;
        }

        public Builder clearBeginDateTimestamp() {
            // After this, hasBeginDateTimestamp returns false, since both the plain field and the
            // field builder are gone.
            if (this.beginDateTimestampBuilder_ == null) {
                this.beginDateTimestamp_ = null;
                onChanged();
            } else {
                this.beginDateTimestamp_ = null;
                this.beginDateTimestampBuilder_ = null;
            }
            return this;
        }

        public Builder clearEndDateTimestamp() {
            if (this.endDateTimestampBuilder_ == null) {
                this.endDateTimestamp_ = null;
                onChanged();
            } else {
                this.endDateTimestamp_ = null;
                this.endDateTimestampBuilder_ = null;
            }
            return this;
        }

        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public Builder clearLastUpdateTimestamp() {
            if (this.lastUpdateTimestampBuilder_ == null) {
                this.lastUpdateTimestamp_ = null;
                onChanged();
            } else {
                this.lastUpdateTimestamp_ = null;
                this.lastUpdateTimestampBuilder_ = null;
            }
            return this;
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public Builder clone() {
            return super.clone();
        }

        public MenstrualPeriod getDefaultInstanceForType() {
            return MenstrualPeriod.getDefaultInstance();
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return SoulmateCommonApiParams.internal_static_MenstrualPeriod_descriptor;
        }

        public Int64Value getBeginDateTimestamp() {
            if (this.beginDateTimestampBuilder_ == null)
                return (this.beginDateTimestamp_ == null) ? Int64Value.getDefaultInstance() : this.beginDateTimestamp_;
            return this.beginDateTimestampBuilder_.getMessage();
        }

        public Int64Value.Builder getBeginDateTimestampBuilder() {
            onChanged();
            return getBeginDateTimestampFieldBuilder().getBuilder();
        }

        public Int64ValueOrBuilder getBeginDateTimestampOrBuilder() {
            if (this.beginDateTimestampBuilder_ != null)
                return this.beginDateTimestampBuilder_.getMessageOrBuilder();
            return (this.beginDateTimestamp_ == null) ? Int64Value.getDefaultInstance() : this.beginDateTimestamp_;
        }

        public Int64Value getEndDateTimestamp() {
            if (this.endDateTimestampBuilder_ == null)
                return (this.endDateTimestamp_ == null) ? Int64Value.getDefaultInstance() : this.endDateTimestamp_;
            return this.endDateTimestampBuilder_.getMessage();
        }

        public Int64Value.Builder getEndDateTimestampBuilder() {
            onChanged();
            return getEndDateTimestampFieldBuilder().getBuilder();
        }

        public Int64ValueOrBuilder getEndDateTimestampOrBuilder() {
            if (this.endDateTimestampBuilder_ != null)
                return this.endDateTimestampBuilder_.getMessageOrBuilder();
            return (this.endDateTimestamp_ == null) ? Int64Value.getDefaultInstance() : this.endDateTimestamp_;
        }

        public Int64Value getLastUpdateTimestamp() {
            if (this.lastUpdateTimestampBuilder_ == null)
                return (this.lastUpdateTimestamp_ == null) ? Int64Value.getDefaultInstance() : this.lastUpdateTimestamp_;
            return this.lastUpdateTimestampBuilder_.getMessage();
        }

        public Int64Value.Builder getLastUpdateTimestampBuilder() {
            onChanged();
            return getLastUpdateTimestampFieldBuilder().getBuilder();
        }

        public Int64ValueOrBuilder getLastUpdateTimestampOrBuilder() {
            if (this.lastUpdateTimestampBuilder_ != null)
                return this.lastUpdateTimestampBuilder_.getMessageOrBuilder();
            return (this.lastUpdateTimestamp_ == null) ? Int64Value.getDefaultInstance() : this.lastUpdateTimestamp_;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SoulmateCommonApiParams.internal_static_MenstrualPeriod_fieldAccessorTable.ensureFieldAccessorsInitialized(MenstrualPeriod.class, Builder.class);
        }

        public boolean hasBeginDateTimestamp() {
            // This reports true as soon as a field builder exists. getBeginDateTimestampBuilder
            // creates one even if nothing is set through it afterwards.
            return (this.beginDateTimestampBuilder_ != null || this.beginDateTimestamp_ != null);
        }

        public boolean hasEndDateTimestamp() {
            return (this.endDateTimestampBuilder_ != null || this.endDateTimestamp_ != null);
        }

        public boolean hasLastUpdateTimestamp() {
            return (this.lastUpdateTimestampBuilder_ != null || this.lastUpdateTimestamp_ != null);
        }

        public final boolean isInitialized() {
            return true;
        }

        public Builder mergeBeginDateTimestamp(Int64Value value) {
            if (this.beginDateTimestampBuilder_ == null) {
                // With an existing value, the fields of value are merged over it. With none, value
                // itself is stored as given.
                if (this.beginDateTimestamp_ != null) {
                    this.beginDateTimestamp_ = Int64Value.newBuilder(this.beginDateTimestamp_).mergeFrom(value).buildPartial();
                } else {
                    this.beginDateTimestamp_ = value;
                }
                onChanged();
            } else {
                this.beginDateTimestampBuilder_.mergeFrom(value);
            }
            return this;
        }

        public Builder mergeFrom(Message other) {
            if (other instanceof MenstrualPeriod)
                return mergeFrom((MenstrualPeriod)other);
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(MenstrualPeriod other) {
            // The default instance has no fields set, so merging it would change nothing; the
            // identity check skips the work.
            if (other == MenstrualPeriod.getDefaultInstance())
                return this;
            // Only fields present in other are merged, so an unset field in other never clears one
            // already set here.
            if (other.hasBeginDateTimestamp())
                mergeBeginDateTimestamp(other.getBeginDateTimestamp());
            if (other.hasEndDateTimestamp())
                mergeEndDateTimestamp(other.getEndDateTimestamp());
            if (other.hasLastUpdateTimestamp())
                mergeLastUpdateTimestamp(other.getLastUpdateTimestamp());
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            try {
                MenstrualPeriod parsedMessage = null;
                try {
                    // On a parse error, the fields read before it are still merged in by the
                    // finally block, and then the exception propagates. unwrapIOException surfaces
                    // an underlying IOException when one caused the failure.
                    parsedMessage = MenstrualPeriod.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (MenstrualPeriod)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null)
                        mergeFrom(parsedMessage);
                }
                return this;
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        public Builder mergeEndDateTimestamp(Int64Value value) {
            if (this.endDateTimestampBuilder_ == null) {
                if (this.endDateTimestamp_ != null) {
                    this.endDateTimestamp_ = Int64Value.newBuilder(this.endDateTimestamp_).mergeFrom(value).buildPartial();
                } else {
                    this.endDateTimestamp_ = value;
                }
                onChanged();
            } else {
                this.endDateTimestampBuilder_.mergeFrom(value);
            }
            return this;
        }

        public Builder mergeLastUpdateTimestamp(Int64Value value) {
            if (this.lastUpdateTimestampBuilder_ == null) {
                if (this.lastUpdateTimestamp_ != null) {
                    this.lastUpdateTimestamp_ = Int64Value.newBuilder(this.lastUpdateTimestamp_).mergeFrom(value).buildPartial();
                } else {
                    this.lastUpdateTimestamp_ = value;
                }
                onChanged();
            } else {
                this.lastUpdateTimestampBuilder_.mergeFrom(value);
            }
            return this;
        }

        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        public Builder setBeginDateTimestamp(Int64Value value) {
            if (this.beginDateTimestampBuilder_ == null) {
                // A null value fails here with NullPointerException before the field changes.
                Objects.requireNonNull(value);
                this.beginDateTimestamp_ = value;
                onChanged();
            } else {
                this.beginDateTimestampBuilder_.setMessage(value);
            }
            return this;
        }

        public Builder setBeginDateTimestamp(Int64Value.Builder builderForValue) {
            if (this.beginDateTimestampBuilder_ == null) {
                this.beginDateTimestamp_ = builderForValue.build();
                onChanged();
            } else {
                this.beginDateTimestampBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }

        public Builder setEndDateTimestamp(Int64Value value) {
            if (this.endDateTimestampBuilder_ == null) {
                // A null value fails here with NullPointerException before the field changes.
                Objects.requireNonNull(value);
                this.endDateTimestamp_ = value;
                onChanged();
            } else {
                this.endDateTimestampBuilder_.setMessage(value);
            }
            return this;
        }

        public Builder setEndDateTimestamp(Int64Value.Builder builderForValue) {
            if (this.endDateTimestampBuilder_ == null) {
                this.endDateTimestamp_ = builderForValue.build();
                onChanged();
            } else {
                this.endDateTimestampBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }

        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        public Builder setLastUpdateTimestamp(Int64Value value) {
            if (this.lastUpdateTimestampBuilder_ == null) {
                // A null value fails here with NullPointerException before the field changes.
                Objects.requireNonNull(value);
                this.lastUpdateTimestamp_ = value;
                onChanged();
            } else {
                this.lastUpdateTimestampBuilder_.setMessage(value);
            }
            return this;
        }

        public Builder setLastUpdateTimestamp(Int64Value.Builder builderForValue) {
            if (this.lastUpdateTimestampBuilder_ == null) {
                this.lastUpdateTimestamp_ = builderForValue.build();
                onChanged();
            } else {
                this.lastUpdateTimestampBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }
    }

    static {
        // DEFAULT_INSTANCE must be assigned before anything calls newBuilder or toBuilder, since
        // both start from it.
        DEFAULT_INSTANCE = new MenstrualPeriod();
        PARSER = new AbstractParser<MenstrualPeriod>() {
            public MenstrualPeriod parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                // Every parseFrom and parseDelimitedFrom entry point above ends up in this
                // constructor.
                return new MenstrualPeriod(input, extensionRegistry);
            }
        };
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(MenstrualPeriod prototype) {
        // This starts from an empty builder and merges prototype in. Only fields set in prototype,
        // plus its unknown fields, are carried over.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new MenstrualPeriod();
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public Builder toBuilder() {
        // The default instance has nothing to copy, so it gets a fresh empty builder without a
        // merge.
        return (this == DEFAULT_INSTANCE) ? new Builder() : (new Builder()).mergeFrom(this);
    }
}
