/*
 * Holds a repeated list of InstalledApp messages as protocol buffer field 1, and converts it to
 * and from the wire format. Parsing goes through the static PARSER, whose private constructor
 * reads tag by tag. It collects apps, keeps unrecognised fields, and then freezes the list.
 * Messages expose no setters; changes go through the nested Builder. The Builder keeps the apps
 * either in a plain list that is copied on first write, or, once a nested builder is requested, in
 * a RepeatedFieldBuilderV3. buildPartial hands the current list to a new message, and the message
 * caches its serialized size and hash code after the first call.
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

public final class InstalledAppList extends GeneratedMessageV3 implements
    InstalledAppListOrBuilder {
    /**
     * Returns the same default instance as getDefaultInstanceForType, typed as MessageLite.
     */
    public com.google.protobuf.MessageLite getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
    }


    private static final long serialVersionUID = 0L;

    /**
     * Shared empty message. getDefaultInstance returns it and newBuilder starts from it. toBuilder
     * and Builder.mergeFrom compare against it by identity to skip work.
     */
    private static final InstalledAppList DEFAULT_INSTANCE = new InstalledAppList();

    /**
     * Every static parseFrom and parseDelimitedFrom overload goes through this parser.
     * parsePartialFrom builds the message with the stream-reading constructor, and the library
     * wrappers then check isInitialized, which never fails for this type.
     */
    private static final Parser<InstalledAppList>  PARSER = new AbstractParser<InstalledAppList>() {
        @Override
        public InstalledAppList parsePartialFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            return new InstalledAppList(input, extensionRegistry);
        }
    };

    /**
     * Field number used when writing with writeMessage(1, ...). It also makes up the parse tag 10,
     * which is (1 << 3) | 2, the length-delimited wire type.
     */
    public static final int INSTALLEDAPPS_FIELD_NUMBER = 1;
    /**
     * Starts as the shared empty list. Parsing and buildPartial store it in read-only form, so the
     * getters hand it out without copying.
     */
    private List<InstalledApp> installedApps_;

    /**
     * -1 means not yet computed and 1 means initialized; isInitialized fills it on first use.
     */
    private byte memoizedIsInitialized = -1;

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read one after another from one stream. Returns null when the stream is already at its end.
     */
    public static InstalledAppList parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static InstalledAppList parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    /**
     * Two lists are equal when their apps match element by element in order and their unknown
     * fields match. Any other object type falls back to the inherited descriptor-based comparison.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof InstalledAppList)) {
            return super.equals(obj);
        } else {
            InstalledAppList other = (InstalledAppList) obj;
            if (!this.getInstalledAppsList().equals(other.getInstalledAppsList())) {
                return false;
            }
            return this.unknownFields.equals(other.unknownFields);
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize of -1 means not computed yet. Each app costs one tag byte, a varint length
        // and its own bytes: two apps of 5 bytes each give 7 + 7 = 14, plus whatever the unknown
        // fields add.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;

            for (int i = 0; i < this.installedApps_.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(1, this.installedApps_.get(i));
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    @Override
    public int hashCode() {
        // Zero marks the cache as empty. The hash starts from the descriptor and mixes in field
        // number 1 and the list only when there is at least one app. It ends with the unknown
        // fields.
        int hash = this.memoizedHashCode;
        if (hash != 0) {
            return hash;
        } else {
            hash = 779 + this.getDescriptor().hashCode();
            if (this.getInstalledAppsCount() > 0) {
                hash = (hash * 37 + 1) * 53 + this.getInstalledAppsList().hashCode();
            }

            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    /**
     * Binds the reflection accessors for this class and its Builder on first use. The library
     * calls this for descriptor-based reads and writes.
     */
    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return SoulmateCommonApiParams.internal_static_InstalledAppList_fieldAccessorTable.ensureFieldAccessorsInitialized(InstalledAppList.class, InstalledAppList.Builder.class);
    }

    /**
     * No field is required, so the first call stores 1 and every later call returns true from the
     * cache.
     */
    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        } else if (initialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * Writes the apps in list order, each as a length-delimited field 1, then the unknown fields
     * kept from parsing. A parse-and-write round trip therefore keeps fields this type does not
     * know.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {

        for (int i = 0; i < this.installedApps_.size(); ++i) {
            output.writeMessage(1, this.installedApps_.get(i));
        }

        this.unknownFields.writeTo(output);
    }

    /**
     * Starts from an empty builder and merges the prototype in. The builder shares the prototype's
     * read-only list until its first edit.
     */
    public static Builder newBuilder(InstalledAppList prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static InstalledAppList parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Used by buildPartial, which then sets installedApps_ itself; the unknown fields come from
     * the builder through the superclass.
     */
    private InstalledAppList(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public static InstalledAppList parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static InstalledAppList parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    @Override
    public InstalledAppList getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to merge, so it gets a bare Builder. Any other message
        // is merged into a fresh one.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    public static InstalledAppList parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    private InstalledAppList() {
        // Starts with the shared empty list, so an empty message allocates no list of its own.
        this.installedApps_ = Collections.emptyList();
    }

    public static InstalledAppList parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    /**
     * Creates a builder that reports its changes to the given parent, for when this message is
     * edited inside another builder.
     */
    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    public static InstalledAppList parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Reads the stream to its end as one message; parseDelimitedFrom is the variant for several
     * messages on one stream.
     */
    public static InstalledAppList parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    /**
     * Reads tags until end of input (tag 0) or until parseUnknownField reports a stop. Each tag 10
     * appends one parsed InstalledApp. The list is allocated on the first such tag, tracked by bit
     * 0 of mutableBits, so a message with no apps keeps the shared empty list. Every other tag
     * goes to the unknown-field set.
     */
    private InstalledAppList(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        this();
        try {
            // A null registry throws NullPointerException before any bytes are read.
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            int mutableBits = 0;

            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            if ((mutableBits & 1) == 0) {
                                this.installedApps_ = new ArrayList<>();
                                mutableBits |= 1;
                            }
                            // Repeated entries are appended in wire order; three field-1 records
                            // yield a list of three apps in that order.
                            this.installedApps_.add(input.readMessage(InstalledApp.parser(), extensionRegistry));
                            break;
                        default:
                            if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message, so Builder.mergeFrom can still recover the
                // apps read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O errors are wrapped the same way, so callers see a single exception
                // type carrying the unfinished message.
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                // Runs even on failure: the list is frozen and the unknown fields are built. The
                // unfinished message attached to the exception is therefore readable.
                if ((mutableBits & 1) != 0) {
                    this.installedApps_ = Collections.unmodifiableList(this.installedApps_);
                }

                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }
        } catch (Throwable thrown) {
            // Lets InvalidProtocolBufferException leave this constructor unchanged, with its
            // unfinished message intact, for the catch in Builder.mergeFrom.
            throw rethrowUnchecked(thrown);
        }
    }

    public static InstalledAppList parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static InstalledAppList parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static InstalledAppList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static InstalledAppList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Schema for this message, held by the shared descriptor class; hashCode also mixes it in.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return SoulmateCommonApiParams.internal_static_InstalledAppList_descriptor;
    }

    public static Parser<InstalledAppList> parser() {
        return PARSER;
    }

    @Override
    public InstalledApp getInstalledApps(int index) {
        // An index outside 0 to count minus 1 throws IndexOutOfBoundsException.
        return this.installedApps_.get(index);
    }

    @Override
    public int getInstalledAppsCount() {
        return this.installedApps_.size();
    }

    @Override
    public List<InstalledApp> getInstalledAppsList() {
        return this.installedApps_;
    }

    @Override
    public InstalledAppOrBuilder getInstalledAppsOrBuilder(int index) {
        return this.installedApps_.get(index);
    }

    @Override
    public List<? extends InstalledAppOrBuilder> getInstalledAppsOrBuilderList() {
        return this.installedApps_;
    }

    @Override
    public Parser<InstalledAppList> getParserForType() {
        return PARSER;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        // Gives the library a new empty message that is distinct from DEFAULT_INSTANCE.
        return new InstalledAppList();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Mutable counterpart whose build and buildPartial produce an InstalledAppList. The apps live
     * in installedApps_ while installedAppsBuilder_ is null. Once installedAppsBuilder_ is created
     * they live there instead, installedApps_ becomes null, and every accessor checks the field
     * builder first.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements InstalledAppListOrBuilder {
        public com.google.protobuf.MessageLite getDefaultInstanceForType_2() {
            return getDefaultInstanceForType();
        }


        /**
         * Bit 0 set means installedApps_ is a private ArrayList this builder may change. Clear
         * means it may be the shared empty list or a list borrowed from a message, which must be
         * copied before any write.
         */
        private int bitField0_;

        private List<InstalledApp> installedApps_ = Collections.emptyList();

        /**
         * Null until a nested builder is requested or alwaysUseFieldBuilders is on. Once created
         * it stays, except when mergeFrom replaces an empty one.
         */
        private RepeatedFieldBuilderV3<InstalledApp, InstalledApp.Builder, InstalledAppOrBuilder> installedAppsBuilder_;


        /**
         * Copy-on-write step before the first change after sharing. For example, a borrowed list
         * of 3 apps becomes a private list of 3 that can then take a fourth.
         */
        private void ensureInstalledAppsIsMutable() {
            if ((bitField0_ & 1) == 0) {
                installedApps_ = new ArrayList<>(installedApps_);
                bitField0_ |= 1;
            }
        }

        /**
         * Switches to field-builder mode for good, handing over the current list and whether this
         * builder owns it. installedApps_ is set to null so no code keeps writing to the old list.
         */
        private RepeatedFieldBuilderV3<InstalledApp, InstalledApp.Builder, InstalledAppOrBuilder> getInstalledAppsFieldBuilder() {
            if (this.installedAppsBuilder_ == null) {
                this.installedAppsBuilder_ = new RepeatedFieldBuilderV3<>(this.installedApps_, (bitField0_ & 1) != 0, getParentForChildren(), isClean());
                this.installedApps_ = null;
            }

            return this.installedAppsBuilder_;
        }

        /**
         * When the library's static alwaysUseFieldBuilders flag is set, enters field-builder mode
         * at construction instead of on first demand.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                getInstalledAppsFieldBuilder();
            }
        }

        /**
         * Appends every element of the iterable in order, through whichever storage mode is
         * active.
         */
        public Builder addAllInstalledApps(Iterable<? extends InstalledApp> iterable) {
            RepeatedFieldBuilderV3<InstalledApp, InstalledApp.Builder, InstalledAppOrBuilder> fieldBuilder = this.installedAppsBuilder_;
            if (fieldBuilder == null) {
                this.ensureInstalledAppsIsMutable();
                AbstractMessageLite.Builder.addAll(iterable, this.installedApps_);
                this.onChanged();
            } else {
                fieldBuilder.addAllMessages(iterable);
            }

            return this;
        }

        /**
         * In list mode a null value throws NullPointerException before anything changes.
         */
        public Builder addInstalledApps(InstalledApp value) {
            RepeatedFieldBuilderV3<InstalledApp, InstalledApp.Builder, InstalledAppOrBuilder> fieldBuilder = this.installedAppsBuilder_;
            if (fieldBuilder == null) {
                Objects.requireNonNull(value);
                this.ensureInstalledAppsIsMutable();
                this.installedApps_.add(value);
                this.onChanged();
            } else {
                fieldBuilder.addMessage(value);
            }

            return this;
        }

        /**
         * Appends a builder for a default-valued app and returns it; later edits to it appear in
         * the next build. This forces field-builder mode.
         */
        public InstalledApp.Builder addInstalledAppsBuilder() {
            return this.getInstalledAppsFieldBuilder().addBuilder(InstalledApp.getDefaultInstance());
        }

        public Builder clearInstalledApps() {
            RepeatedFieldBuilderV3<InstalledApp, InstalledApp.Builder, InstalledAppOrBuilder> fieldBuilder = this.installedAppsBuilder_;
            if (fieldBuilder == null) {
                // Resets to the shared empty list and clears bit 0, so the next add copies again
                // instead of writing into the shared list.
                this.installedApps_ = Collections.emptyList();
                this.bitField0_ &= -2;
                this.onChanged();
            } else {
                fieldBuilder.clear();
            }

            return this;
        }

        @Override
        public InstalledApp getInstalledApps(int index) {
            RepeatedFieldBuilderV3<InstalledApp, InstalledApp.Builder, InstalledAppOrBuilder> fieldBuilder = this.installedAppsBuilder_;
            return fieldBuilder == null ? this.installedApps_.get(index) : fieldBuilder.getMessage(index);
        }

        @Override
        public int getInstalledAppsCount() {
            RepeatedFieldBuilderV3<InstalledApp, InstalledApp.Builder, InstalledAppOrBuilder> fieldBuilder = this.installedAppsBuilder_;
            return fieldBuilder == null ? this.installedApps_.size() : fieldBuilder.getCount();
        }

        @Override
        public List<InstalledApp> getInstalledAppsList() {
            RepeatedFieldBuilderV3<InstalledApp, InstalledApp.Builder, InstalledAppOrBuilder> fieldBuilder = this.installedAppsBuilder_;
            // Returns a read-only view in list mode, so callers cannot write past the
            // copy-on-write step or skip onChanged.
            return fieldBuilder == null ? Collections.unmodifiableList(this.installedApps_) : fieldBuilder.getMessageList();
        }

        @Override
        public InstalledAppOrBuilder getInstalledAppsOrBuilder(int index) {
            RepeatedFieldBuilderV3<InstalledApp, InstalledApp.Builder, InstalledAppOrBuilder> fieldBuilder = this.installedAppsBuilder_;
            return fieldBuilder == null ? this.installedApps_.get(index) : fieldBuilder.getMessageOrBuilder(index);
        }

        @Override
        public List<? extends InstalledAppOrBuilder> getInstalledAppsOrBuilderList() {
            RepeatedFieldBuilderV3<InstalledApp, InstalledApp.Builder, InstalledAppOrBuilder> fieldBuilder = this.installedAppsBuilder_;
            return fieldBuilder != null ? fieldBuilder.getMessageOrBuilderList() : Collections.unmodifiableList(this.installedApps_);
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SoulmateCommonApiParams.internal_static_InstalledAppList_fieldAccessorTable.ensureFieldAccessorsInitialized(InstalledAppList.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so build never fails for missing values.
            return true;
        }

        public Builder removeInstalledApps(int index) {
            RepeatedFieldBuilderV3<InstalledApp, InstalledApp.Builder, InstalledAppOrBuilder> fieldBuilder = this.installedAppsBuilder_;
            // Removal in list mode copies a borrowed list first, so the message it came from keeps
            // all its apps.
            if (fieldBuilder == null) {
                this.ensureInstalledAppsIsMutable();
                this.installedApps_.remove(index);
                this.onChanged();
            } else {
                fieldBuilder.remove(index);
            }

            return this;
        }

        /**
         * Replaces the app at index. An index outside the current size throws
         * IndexOutOfBoundsException, and in list mode a null value throws NullPointerException.
         */
        public Builder setInstalledApps(int index, InstalledApp value) {
            RepeatedFieldBuilderV3<InstalledApp, InstalledApp.Builder, InstalledAppOrBuilder> fieldBuilder = this.installedAppsBuilder_;
            if (fieldBuilder == null) {
                Objects.requireNonNull(value);
                this.ensureInstalledAppsIsMutable();
                this.installedApps_.set(index, value);
                this.onChanged();
            } else {
                fieldBuilder.setMessage(index, value);
            }

            return this;
        }

        private Builder() {
            this.maybeForceBuilderInitialization();
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public InstalledAppList build() {
            // isInitialized is always true here, so this returns the same result as buildPartial.
            InstalledAppList result = this.buildPartial();
            if (result.isInitialized()) {
                return result;
            } else {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
        }

        @Override
        public InstalledAppList buildPartial() {
            // In list mode the builder's list is wrapped read-only and bit 0 is cleared. The
            // message and the builder then share one list, and the builder's next edit copies it
            // first rather than changing the built message. In field-builder mode the field
            // builder produces the list.
            InstalledAppList result = new InstalledAppList(this);
            int fromBitField0 = this.bitField0_;
            RepeatedFieldBuilderV3<InstalledApp, InstalledApp.Builder, InstalledAppOrBuilder> fieldBuilder = this.installedAppsBuilder_;
            if (fieldBuilder == null) {
                if ((fromBitField0 & 1) != 0) {
                    this.installedApps_ = Collections.unmodifiableList(this.installedApps_);
                    this.bitField0_ &= -2;
                }

                result.installedApps_ = this.installedApps_;
            } else {
                result.installedApps_ = fieldBuilder.build();
            }

            // Marks the builder clean, so its next edit notifies any parent builder again.
            this.onBuilt();
            return result;
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public InstalledAppList getDefaultInstanceForType() {
            return InstalledAppList.getDefaultInstance();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        public InstalledApp.Builder addInstalledAppsBuilder(int index) {
            // Inserts a default-valued nested builder at index, shifting later apps right; this
            // forces field-builder mode.
            return this.getInstalledAppsFieldBuilder().addBuilder(index, InstalledApp.getDefaultInstance());
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        @Override
        public Builder clear() {
            // super.clear resets the unknown fields. The apps are then emptied in whichever mode
            // is active, and an existing field builder is kept rather than dropped.
            super.clear();
            RepeatedFieldBuilderV3<InstalledApp, InstalledApp.Builder, InstalledAppOrBuilder> fieldBuilder = this.installedAppsBuilder_;
            if (fieldBuilder == null) {
                this.installedApps_ = Collections.emptyList();
                this.bitField0_ &= -2;
            } else {
                fieldBuilder.clear();
            }

            return this;
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
        }

        /**
         * Inserts at index, shifting later apps right; index may equal the current count to
         * append.
         */
        public Builder addInstalledApps(int index, InstalledApp value) {
            RepeatedFieldBuilderV3<InstalledApp, InstalledApp.Builder, InstalledAppOrBuilder> fieldBuilder = this.installedAppsBuilder_;
            if (fieldBuilder == null) {
                Objects.requireNonNull(value);
                this.ensureInstalledAppsIsMutable();
                this.installedApps_.add(index, value);
                this.onChanged();
            } else {
                fieldBuilder.addMessage(index, value);
            }

            return this;
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Another InstalledAppList takes the typed merge below. Any other message type goes
            // through the library's descriptor-based merge.
            if (other instanceof InstalledAppList) {
                return this.mergeFrom((InstalledAppList) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Stores a snapshot built from builderForValue, so later changes to that builder are not
         * seen here.
         */
        public Builder setInstalledApps(int index, InstalledApp.Builder builderForValue) {
            RepeatedFieldBuilderV3<InstalledApp, InstalledApp.Builder, InstalledAppOrBuilder> fieldBuilder = this.installedAppsBuilder_;
            if (fieldBuilder == null) {
                this.ensureInstalledAppsIsMutable();
                this.installedApps_.set(index, builderForValue.build());
                this.onChanged();
            } else {
                fieldBuilder.setMessage(index, builderForValue.build());
            }

            return this;
        }

        /**
         * Appends other's apps after this builder's and merges the unknown fields; merging the
         * default instance returns at once.
         */
        public Builder mergeFrom(InstalledAppList other) {
            if (other == InstalledAppList.getDefaultInstance()) {
                return this;
            } else {
                RepeatedFieldBuilderV3<InstalledApp, InstalledApp.Builder, InstalledAppOrBuilder> fieldBuilder = this.installedAppsBuilder_;
                if (fieldBuilder == null) {
                    if (!other.installedApps_.isEmpty()) {
                        // With no apps of its own, the builder borrows other's read-only list
                        // without copying and clears bit 0. For example, with an empty builder and
                        // another list of 3 apps, the list is shared. Adding one more then copies
                        // the 3 into a new ArrayList and appends the fourth.
                        if (this.installedApps_.isEmpty()) {
                            this.installedApps_ = other.installedApps_;
                            this.bitField0_ &= -2;
                        } else {
                            this.ensureInstalledAppsIsMutable();
                            this.installedApps_.addAll(other.installedApps_);
                        }

                        this.onChanged();
                    }
                } else if (!other.installedApps_.isEmpty()) {
                    // An empty field builder is disposed and replaced by borrowing other's list,
                    // as in list mode. It is only recreated at once when alwaysUseFieldBuilders is
                    // set.
                    if (this.installedAppsBuilder_.isEmpty()) {
                        this.installedAppsBuilder_.dispose();
                        this.installedAppsBuilder_ = null;
                        this.installedApps_ = other.installedApps_;
                        this.bitField0_ &= -2;
                        RepeatedFieldBuilderV3<InstalledApp, InstalledApp.Builder, InstalledAppOrBuilder> newFieldBuilder;
                        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                            newFieldBuilder = this.getInstalledAppsFieldBuilder();
                        } else {
                            newFieldBuilder = null;
                        }

                        this.installedAppsBuilder_ = newFieldBuilder;
                    } else {
                        // Otherwise other's apps are appended after the existing nested entries.
                        this.installedAppsBuilder_.addAllMessages(other.installedApps_);
                    }
                }

                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
        }

        /**
         * Builds builderForValue right away and appends that message.
         */
        public Builder addInstalledApps(InstalledApp.Builder builderForValue) {
            RepeatedFieldBuilderV3<InstalledApp, InstalledApp.Builder, InstalledAppOrBuilder> fieldBuilder = this.installedAppsBuilder_;
            if (fieldBuilder == null) {
                this.ensureInstalledAppsIsMutable();
                this.installedApps_.add(builderForValue.build());
                this.onChanged();
            } else {
                fieldBuilder.addMessage(builderForValue.build());
            }

            return this;
        }

        public Builder addInstalledApps(int index, InstalledApp.Builder builderForValue) {
            RepeatedFieldBuilderV3<InstalledApp, InstalledApp.Builder, InstalledAppOrBuilder> fieldBuilder = this.installedAppsBuilder_;
            if (fieldBuilder == null) {
                this.ensureInstalledAppsIsMutable();
                this.installedApps_.add(index, builderForValue.build());
                this.onChanged();
            } else {
                fieldBuilder.addMessage(index, builderForValue.build());
            }

            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            try {
                InstalledAppList parsedMessage = null;

                try {
                    parsedMessage = InstalledAppList.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (InstalledAppList) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            } catch (Throwable thrown) {
                throw rethrowUnchecked(thrown);
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SoulmateCommonApiParams.internal_static_InstalledAppList_descriptor;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return SoulmateCommonApiParams.internal_static_InstalledAppList_descriptor;
        }

        public InstalledApp.Builder getInstalledAppsBuilder(int index) {
            // Returns the live nested builder at index, whose edits show in the next build; this
            // forces field-builder mode.
            return this.getInstalledAppsFieldBuilder().getBuilder(index);
        }

        public List<InstalledApp.Builder> getInstalledAppsBuilderList() {
            // Live list of nested builders, each editable in place; this forces field-builder
            // mode.
            return this.getInstalledAppsFieldBuilder().getBuilderList();
        }

        // Rethrows any throwable, checked or not, without declaring it.
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
