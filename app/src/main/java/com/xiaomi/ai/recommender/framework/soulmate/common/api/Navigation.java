/*
 * Defines an immutable protobuf message with a 64-bit duration, four UTF-8 string fields and an
 * optional nested AlternativeValue, together with its mutable Builder. Data comes in through the
 * stream constructor, which PARSER and every static parse overload reach, or through Builder
 * setters followed by build or buildPartial, which hand the builder's field references to a new
 * instance. writeTo and getSerializedSize emit only non-default fields in field-number order, then
 * any unknown fields kept from parsing. String fields hold either a String or a ByteString, and
 * the getters convert lazily, caching the result in the same field. The serialized size and the
 * hash code are computed once and memoized.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code Navigation}
 */
public final class Navigation extends
        GeneratedMessageV3 implements
        NavigationOrBuilder {
    /**
     * Field numbers used on the wire and mixed into hashCode. They must agree with the tags
     * decoded in the stream constructor: duration is field 1 with varint wire type, so its tag is
     * (1 << 3) | 0 = 8.
     */
    public static final int ACTION_FIELD_NUMBER = 2;
    public static final int ALTERNATIVEVALUE_FIELD_NUMBER = 6;
    public static final int DURATION_FIELD_NUMBER = 1;
    public static final int INTENT_FIELD_NUMBER = 5;
    public static final int RECOMMENDSELECTKEY_FIELD_NUMBER = 3;
    public static final int RECOMMENDSELECTVALUE_FIELD_NUMBER = 4;
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty instance. toBuilder checks for it by identity and returns a fresh Builder
     * without merging.
     */
    private static final Navigation DEFAULT_INSTANCE = new Navigation();
    /**
     * Shared by every static parse method and by Builder.mergeFrom. parsePartialFrom delegates to
     * the stream constructor and does not check isInitialized.
     */
    private static final Parser<Navigation> PARSER = new AbstractParser<Navigation>() {
        @Override
        public Navigation parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new Navigation(input, extensionRegistry);
        }
    };
    /**
     * Tri-state cache for isInitialized: -1 means not yet computed, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Holds either a String or a ByteString. It is volatile so that a getter's swap to the other
     * representation is visible to other threads. The no-arg constructor starts it as "".
     */
    private volatile Object action_;
    /**
     * Null means the submessage is absent. hasAlternativeValue and serialization depend on that
     * null, while getAlternativeValue substitutes the default instance.
     */
    private AlternativeValue alternativeValue_;
    private long duration_;
    private volatile Object intent_;
    private volatile Object recommendSelectKey_;
    private volatile Object recommendSelectValue_;

    // Use Navigation.newBuilder() to construct.
    private Navigation(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Empty strings keep the string getters from ever returning null. duration_ stays 0 and
     * alternativeValue_ stays null, which match the wire defaults.
     */
    private Navigation() {
        action_ = "";
        recommendSelectKey_ = "";
        recommendSelectValue_ = "";
        intent_ = "";
    }

    /**
     * Reads tags until tag 0 (end of input) or until parseUnknownField returns false. A repeated
     * scalar or string field overwrites the earlier value, so the last occurrence wins.
     */
    private Navigation(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Sets the defaults first, so fields missing from the input read as zero or empty.
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Gathers fields whose tags are not recognized, so writeTo can emit them again and a round
        // trip keeps them.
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
                    // Unrecognized tags go into unknownFields. A false return signals an end-group
                    // tag, which ends this message.
                    default: {
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 8 is field 1 with wire type 0, a varint.
                    case 8: {
                        duration_ = input.readInt64();
                        break;
                    }
                    // Tag 18 is (2 << 3) | 2, field 2 as a length-delimited string.
                    // readStringRequireUtf8 throws InvalidProtocolBufferException on invalid
                    // UTF-8.
                    case 18: {
                        String s = input.readStringRequireUtf8();

                        action_ = s;
                        break;
                    }
                    // Tag 26 is (3 << 3) | 2, field 3 as a length-delimited UTF-8 string.
                    case 26: {
                        String s = input.readStringRequireUtf8();

                        recommendSelectKey_ = s;
                        break;
                    }
                    // Tag 34 is (4 << 3) | 2, field 4 as a length-delimited UTF-8 string.
                    case 34: {
                        String s = input.readStringRequireUtf8();

                        recommendSelectValue_ = s;
                        break;
                    }
                    // Tag 42 is (5 << 3) | 2, field 5 as a length-delimited UTF-8 string.
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        intent_ = s;
                        break;
                    }
                    // Tag 50 is (6 << 3) | 2. When field 6 occurs more than once, the later
                    // occurrence is merged into the earlier one rather than replacing it,
                    // following protobuf rules for embedded messages.
                    case 50: {
                        AlternativeValue.Builder subBuilder = null;
                        if (alternativeValue_ != null) {
                            subBuilder = alternativeValue_.toBuilder();
                        }
                        alternativeValue_ =
                                input.readMessage(AlternativeValue.parser(), extensionRegistry);
                        // Merges the newly read value over the earlier one. buildPartial is used
                        // so that an incomplete submessage does not throw here.
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(alternativeValue_);
                            alternativeValue_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Wraps plain I/O failures the same way, so callers deal with one exception type that
            // also carries the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even a partially parsed message carries the
            // unknown fields gathered so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static Navigation getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Descriptor held by SoulmateCommonApiWdigetMessage. Reflection uses it, and hashCode mixes it
     * in.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return SoulmateCommonApiWdigetMessage.internal_static_Navigation_descriptor;
    }

    /**
     * Starts from the default instance, which toBuilder maps to a fresh empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies only the non-default fields of prototype. See Builder.mergeFrom(Navigation) for which
     * values are skipped.
     */
    public static Builder newBuilder(Navigation prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Reads a varint length prefix, then exactly that many bytes, so several messages can be read
     * one after another from one stream.
     */
    public static Navigation parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static Navigation parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Navigation parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Navigation parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Navigation parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Navigation parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Navigation parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static Navigation parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Navigation parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Navigation parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Navigation parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static Navigation parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Parser<Navigation> parser() {
        return PARSER;
    }

    /**
     * Compares field by field through the getters. A String and a ByteString holding the same
     * UTF-8 text therefore compare equal. An object of another type falls back to the superclass
     * comparison. Unknown fields must match too.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Navigation)) {
            return super.equals(obj);
        }
        Navigation other = (Navigation) obj;

        boolean result = true;
        result = result && (getDuration()
                == other.getDuration());
        result = result && getAction()
                .equals(other.getAction());
        result = result && getRecommendSelectKey()
                .equals(other.getRecommendSelectKey());
        result = result && getRecommendSelectValue()
                .equals(other.getRecommendSelectValue());
        result = result && getIntent()
                .equals(other.getIntent());
        // Presence must agree on both sides. An absent submessage differs from one explicitly set
        // to the default instance, even though getAlternativeValue returns equal values for the
        // two.
        result = result && (hasAlternativeValue() == other.hasAlternativeValue());
        if (hasAlternativeValue()) {
            result = result && getAlternativeValue()
                    .equals(other.getAlternativeValue());
        }
        result = result && unknownFields.equals(other.unknownFields);
        return result;
    }

    /**
     * The field holds a ByteString after getActionBytes or a Builder bytes setter has run. In that
     * case the bytes are decoded once and the String is stored back, so later calls skip the
     * conversion.
     */
    @Override
    public String getAction() {
        Object ref = action_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;

            String s = bs.toStringUtf8();
            action_ = s;
            return s;
        }
    }

    /**
     * Inverse of getAction: encodes the String once and caches the ByteString. Calls that
     * alternate between the two getters convert each time.
     */
    @Override
    public ByteString getActionBytes() {
        Object ref = action_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            action_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Never returns null. When the field is absent it returns the default instance, so use
     * hasAlternativeValue to tell absent from empty.
     */
    @Override
    public AlternativeValue getAlternativeValue() {
        return alternativeValue_ == null ? AlternativeValue.getDefaultInstance() : alternativeValue_;
    }

    /**
     * The message is immutable, so it serves as its own read-only view.
     */
    @Override
    public AlternativeValueOrBuilder getAlternativeValueOrBuilder() {
        return getAlternativeValue();
    }

    @Override
    public long getDuration() {
        return duration_;
    }

    @Override
    public Navigation getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Same lazy String caching as getAction, applied to intent_.
     */
    @Override
    public String getIntent() {
        Object ref = intent_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;

            String s = bs.toStringUtf8();
            intent_ = s;
            return s;
        }
    }

    /**
     * Same lazy ByteString caching as getActionBytes, applied to intent_.
     */
    @Override
    public ByteString getIntentBytes() {
        Object ref = intent_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            intent_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Same lazy String caching as getAction, applied to recommendSelectKey_.
     */
    @Override
    public String getRecommendSelectKey() {
        Object ref = recommendSelectKey_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;

            String s = bs.toStringUtf8();
            recommendSelectKey_ = s;
            return s;
        }
    }

    @Override
    public ByteString getRecommendSelectKeyBytes() {
        Object ref = recommendSelectKey_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            recommendSelectKey_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Same lazy String caching as getAction, applied to recommendSelectValue_.
     */
    @Override
    public String getRecommendSelectValue() {
        Object ref = recommendSelectValue_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;

            String s = bs.toStringUtf8();
            recommendSelectValue_ = s;
            return s;
        }
    }

    @Override
    public ByteString getRecommendSelectValueBytes() {
        Object ref = recommendSelectValue_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            recommendSelectValue_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public Parser<Navigation> getParserForType() {
        return PARSER;
    }

    /**
     * Computed on the first call and cached in memoizedSize, which holds -1 until then. Later
     * calls return the cached value.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // These conditions must match writeTo exactly, or the reported size would disagree with
        // the bytes written. Example: a message with only duration 5 takes 2 bytes, one tag byte
        // plus one varint byte.
        if (duration_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(1, duration_);
        }
        // isStringEmpty handles both the String and the ByteString representation without
        // converting.
        if (!isStringEmpty(action_)) {
            size += GeneratedMessageV3.computeStringSize(2, action_);
        }
        if (!isStringEmpty(recommendSelectKey_)) {
            size += GeneratedMessageV3.computeStringSize(3, recommendSelectKey_);
        }
        if (!isStringEmpty(recommendSelectValue_)) {
            size += GeneratedMessageV3.computeStringSize(4, recommendSelectValue_);
        }
        if (!isStringEmpty(intent_)) {
            size += GeneratedMessageV3.computeStringSize(5, intent_);
        }
        // Presence alone decides here. A submessage set to its default instance still adds a tag
        // and a zero-length prefix.
        if (alternativeValue_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(6, getAlternativeValue());
        }
        // Unknown fields kept from parsing count toward the size because writeTo writes them back.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    @Override
    public boolean hasAlternativeValue() {
        return alternativeValue_ != null;
    }

    /**
     * Memoized in memoizedHashCode, where 0 means not yet computed, so a hash that happens to be 0
     * is recomputed on every call. Each field number and value is folded in with the multipliers
     * 37 and 53, covering the same fields equals compares, so equal messages hash equally.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + DURATION_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(getDuration());
        hash = (37 * hash) + ACTION_FIELD_NUMBER;
        hash = (53 * hash) + getAction().hashCode();
        hash = (37 * hash) + RECOMMENDSELECTKEY_FIELD_NUMBER;
        hash = (53 * hash) + getRecommendSelectKey().hashCode();
        hash = (37 * hash) + RECOMMENDSELECTVALUE_FIELD_NUMBER;
        hash = (53 * hash) + getRecommendSelectValue().hashCode();
        hash = (37 * hash) + INTENT_FIELD_NUMBER;
        hash = (53 * hash) + getIntent().hashCode();
        // Mixed in only when present, matching equals, which treats presence as significant.
        if (hasAlternativeValue()) {
            hash = (37 * hash) + ALTERNATIVEVALUE_FIELD_NUMBER;
            hash = (53 * hash) + getAlternativeValue().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Binds the reflective accessors for Navigation and Builder on first use, then reuses them.
     */
    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return SoulmateCommonApiWdigetMessage.internal_static_Navigation_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Navigation.class, Builder.class);
    }

    /**
     * Reflective creation hook for the runtime. It returns an empty message with the defaults from
     * the no-arg constructor.
     */
    @Override
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new Navigation();
    }

    /**
     * No required fields are checked, so the first call stores 1 and every call returns true.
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

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Creates a Builder attached to a parent builder, so changes made through it notify that
     * parent through onChanged.
     */
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * The default instance has nothing to copy, so it skips the merge. Any other instance copies
     * its non-default fields into the new Builder.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder()
                .mergeFrom(this);
    }

    /**
     * Writes fields in ascending field-number order and leaves out defaults. A message with every
     * field at its default and no unknown fields therefore writes zero bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (duration_ != 0L) {
            output.writeInt64(1, duration_);
        }
        if (!isStringEmpty(action_)) {
            GeneratedMessageV3.writeString(output, 2, action_);
        }
        if (!isStringEmpty(recommendSelectKey_)) {
            GeneratedMessageV3.writeString(output, 3, recommendSelectKey_);
        }
        if (!isStringEmpty(recommendSelectValue_)) {
            GeneratedMessageV3.writeString(output, 4, recommendSelectValue_);
        }
        if (!isStringEmpty(intent_)) {
            GeneratedMessageV3.writeString(output, 5, intent_);
        }
        // Writes tag 50 followed by the length-prefixed submessage whenever one is present, even
        // if that submessage is empty.
        if (alternativeValue_ != null) {
            output.writeMessage(6, getAlternativeValue());
        }
        // Unknown fields go last, after all known fields.
        unknownFields.writeTo(output);
    }

    /**
     * Protobuf type {@code Navigation}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            NavigationOrBuilder {
        /**
         * Uses the same String-or-ByteString convention as the message. buildPartial hands these
         * references to the message as they are.
         */
        private Object action_ = "";
        /**
         * Once created, this nested builder owns the submessage state, and alternativeValue_ is
         * kept null. Every path that sets one of the two leaves the other null.
         */
        private SingleFieldBuilderV3<AlternativeValue, AlternativeValue.Builder, AlternativeValueOrBuilder> alternativeValueBuilder_;
        private AlternativeValue alternativeValue_;
        private long duration_;
        private Object intent_ = "";
        private Object recommendSelectKey_ = "";
        private Object recommendSelectValue_ = "";

        // Construct using Navigation.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * Creates the nested builder on first call, seeded with the current value or the default
         * instance. It then nulls alternativeValue_ so the nested builder is the only holder. The
         * builder stays until clear or clearAlternativeValue drops it.
         */
        private SingleFieldBuilderV3<AlternativeValue, AlternativeValue.Builder, AlternativeValueOrBuilder> getAlternativeValueFieldBuilder() {
            if (alternativeValueBuilder_ == null) {
                alternativeValueBuilder_ = new SingleFieldBuilderV3<>(getAlternativeValue(), getParentForChildren(), isClean());
                alternativeValue_ = null;
            }
            return alternativeValueBuilder_;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SoulmateCommonApiWdigetMessage.internal_static_Navigation_descriptor;
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        /**
         * Restores "" from the default instance. An empty string is not serialized.
         */
        public Builder clearAction() {
            action_ = getDefaultInstance().getAction();
            onChanged();
            return this;
        }

        /**
         * Removes presence, so hasAlternativeValue becomes false. Dropping the nested builder
         * detaches any child builder returned earlier by getAlternativeValueBuilder, so later
         * edits through that child no longer reach this builder.
         */
        public Builder clearAlternativeValue() {
            if (alternativeValueBuilder_ == null) {
                alternativeValue_ = null;
                onChanged();
            } else {
                alternativeValue_ = null;
                alternativeValueBuilder_ = null;
            }

            return this;
        }

        /**
         * Zero is the wire default and is not serialized, so this also removes the field from the
         * output.
         */
        public Builder clearDuration() {
            duration_ = 0L;
            onChanged();
            return this;
        }

        public Builder clearIntent() {
            intent_ = getDefaultInstance().getIntent();
            onChanged();
            return this;
        }

        public Builder clearRecommendSelectKey() {
            recommendSelectKey_ = getDefaultInstance().getRecommendSelectKey();
            onChanged();
            return this;
        }

        public Builder clearRecommendSelectValue() {
            recommendSelectValue_ = getDefaultInstance().getRecommendSelectValue();
            onChanged();
            return this;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        /**
         * Decodes a ByteString to a String once and caches it in action_, as the message getter
         * does.
         */
        @Override
        public String getAction() {
            Object ref = action_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                action_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getActionBytes() {
            Object ref = action_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                action_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Reads from whichever holder is active. With a nested builder, getMessage builds a
         * message from its current state.
         */
        @Override
        public AlternativeValue getAlternativeValue() {
            if (alternativeValueBuilder_ == null) {
                return alternativeValue_ == null ? AlternativeValue.getDefaultInstance() : alternativeValue_;
            } else {
                return alternativeValueBuilder_.getMessage();
            }
        }

        /**
         * Creates the nested builder if needed and returns its mutable child. Edits to the child
         * appear in the next build. This marks the field present even if the child is never
         * changed.
         */
        public AlternativeValue.Builder getAlternativeValueBuilder() {

            onChanged();
            return getAlternativeValueFieldBuilder().getBuilder();
        }

        /**
         * Avoids a build: returns the live nested builder's view when one exists, and the stored
         * message or the default instance otherwise.
         */
        @Override
        public AlternativeValueOrBuilder getAlternativeValueOrBuilder() {
            if (alternativeValueBuilder_ != null) {
                return alternativeValueBuilder_.getMessageOrBuilder();
            } else {
                return alternativeValue_ == null ? AlternativeValue.getDefaultInstance() : alternativeValue_;
            }
        }

        @Override
        public long getDuration() {
            return duration_;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return SoulmateCommonApiWdigetMessage.internal_static_Navigation_descriptor;
        }

        /**
         * Same lazy caching as getAction, applied to intent_.
         */
        @Override
        public String getIntent() {
            Object ref = intent_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                intent_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getIntentBytes() {
            Object ref = intent_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                intent_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Same lazy caching as getAction, applied to recommendSelectKey_.
         */
        @Override
        public String getRecommendSelectKey() {
            Object ref = recommendSelectKey_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                recommendSelectKey_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getRecommendSelectKeyBytes() {
            Object ref = recommendSelectKey_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                recommendSelectKey_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Same lazy caching as getAction, applied to recommendSelectValue_.
         */
        @Override
        public String getRecommendSelectValue() {
            Object ref = recommendSelectValue_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                recommendSelectValue_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getRecommendSelectValueBytes() {
            Object ref = recommendSelectValue_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                recommendSelectValue_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public boolean hasAlternativeValue() {
            // The field counts as present if either holder is active. For example, a call to
            // getAlternativeValueBuilder alone makes this true.
            return alternativeValueBuilder_ != null || alternativeValue_ != null;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SoulmateCommonApiWdigetMessage.internal_static_Navigation_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Navigation.class, Builder.class);
        }

        /**
         * Navigation has no required fields, so build does not throw for missing values.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * If a value is already present, the fields of value are merged into it through a new
         * builder. Otherwise value is stored as given. With an active nested builder, the merge
         * goes through it so attached children stay in sync.
         */
        public Builder mergeAlternativeValue(AlternativeValue value) {
            if (alternativeValueBuilder_ == null) {
                if (alternativeValue_ != null) {
                    alternativeValue_ =
                            AlternativeValue.newBuilder(alternativeValue_).mergeFrom(value).buildPartial();
                } else {
                    alternativeValue_ = value;
                }
                onChanged();
            } else {
                alternativeValueBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * Takes the typed fast path for Navigation. Any other message type goes through
         * descriptor-based merging in the superclass.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof Navigation) {
                return mergeFrom((Navigation) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Parses a whole message from input and merges it into this builder. On a parse error, the
         * partial message recovered from the exception is still merged in the finally block before
         * the error propagates, so the builder keeps whatever was read.
         */
        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            try {
                Navigation parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Navigation) e.getUnfinishedMessage();
                    // Throws the underlying IOException if the parse error wrapped one, and the
                    // parse error itself otherwise.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            } catch (Throwable unexpected) {
                throw rethrow(unexpected);
            }
        }

        /**
         * Only non-default values in other overwrite this builder. An empty string or zero
         * duration in other never clears a value already set here. Example: this builder has
         * duration 10; if other has 0 it stays 10, and if other has 7 it becomes 7. The submessage
         * is merged, not replaced.
         */
        public Builder mergeFrom(Navigation other) {
            // Identity check, not equality: the shared default instance has nothing to contribute.
            if (other == Navigation.getDefaultInstance()) {
                return this;
            }
            if (other.getDuration() != 0L) {
                setDuration(other.getDuration());
            }
            if (!other.getAction().isEmpty()) {
                // Copies the raw field, String or ByteString, so no conversion happens during the
                // merge.
                action_ = other.action_;
                onChanged();
            }
            if (!other.getRecommendSelectKey().isEmpty()) {
                recommendSelectKey_ = other.recommendSelectKey_;
                onChanged();
            }
            if (!other.getRecommendSelectValue().isEmpty()) {
                recommendSelectValue_ = other.recommendSelectValue_;
                onChanged();
            }
            if (!other.getIntent().isEmpty()) {
                intent_ = other.intent_;
                onChanged();
            }
            if (other.hasAlternativeValue()) {
                mergeAlternativeValue(other.getAlternativeValue());
            }
            // Appends the unknown fields of other to those already held by this builder.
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
         * Null throws NullPointerException. An empty string is accepted and is then left out of
         * serialization like an unset field.
         */
        public Builder setAction(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            action_ = value;
            onChanged();
            return this;
        }

        public Builder setActionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8. The string getters and serialization then
            // only ever see valid text.
            checkByteStringIsUtf8(value);

            action_ = value;
            onChanged();
            return this;
        }

        /**
         * Replaces the submessage rather than merging it. With an active nested builder, the new
         * value goes through it so any attached child builder keeps working.
         */
        public Builder setAlternativeValue(AlternativeValue value) {
            if (alternativeValueBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                alternativeValue_ = value;
                onChanged();
            } else {
                alternativeValueBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * Builds value right away, so later edits to the passed builder do not affect this one.
         */
        public Builder setAlternativeValue(AlternativeValue.Builder value) {
            if (alternativeValueBuilder_ == null) {
                alternativeValue_ = value.build();
                onChanged();
            } else {
                alternativeValueBuilder_.setMessage(value.build());
            }

            return this;
        }

        public Builder setDuration(long value) {
            duration_ = value;
            onChanged();
            return this;
        }

        /**
         * Null throws NullPointerException. An empty string is accepted and is not serialized.
         */
        public Builder setIntent(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            intent_ = value;
            onChanged();
            return this;
        }

        public Builder setIntentBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as setActionBytes.
            checkByteStringIsUtf8(value);

            intent_ = value;
            onChanged();
            return this;
        }

        /**
         * Null throws NullPointerException. An empty string is accepted and is not serialized.
         */
        public Builder setRecommendSelectKey(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            recommendSelectKey_ = value;
            onChanged();
            return this;
        }

        public Builder setRecommendSelectKeyBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as setActionBytes.
            checkByteStringIsUtf8(value);

            recommendSelectKey_ = value;
            onChanged();
            return this;
        }

        /**
         * Null throws NullPointerException. An empty string is accepted and is not serialized.
         */
        public Builder setRecommendSelectValue(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            recommendSelectValue_ = value;
            onChanged();
            return this;
        }

        public Builder setRecommendSelectValueBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as setActionBytes.
            checkByteStringIsUtf8(value);

            recommendSelectValue_ = value;
            onChanged();
            return this;
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Resets every field to its default and drops any nested builder, as a new Builder would
         * have. The superclass clear comes first.
         */
        @Override
        public Builder clear() {
            super.clear();
            duration_ = 0L;
            action_ = "";
            recommendSelectKey_ = "";
            recommendSelectValue_ = "";
            intent_ = "";
            if (alternativeValueBuilder_ == null) {
                alternativeValue_ = null;
            } else {
                alternativeValue_ = null;
                alternativeValueBuilder_ = null;
            }
            return this;
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        /**
         * Adds the initialization check on top of buildPartial. With no required fields, that
         * check passes for Navigation.
         */
        @Override
        public Navigation build() {
            Navigation result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Hands this builder's field references to a new message. Strings and a directly set
         * submessage are shared, not copied. With a nested builder, its build supplies the
         * submessage.
         */
        @Override
        public Navigation buildPartial() {
            Navigation result = new Navigation(this);
            result.duration_ = duration_;
            result.action_ = action_;
            result.recommendSelectKey_ = recommendSelectKey_;
            result.recommendSelectValue_ = recommendSelectValue_;
            result.intent_ = intent_;
            if (alternativeValueBuilder_ == null) {
                result.alternativeValue_ = alternativeValue_;
            } else {
                result.alternativeValue_ = alternativeValueBuilder_.build();
            }
            onBuilt();
            return result;
        }

        @Override
        public Navigation getDefaultInstanceForType() {
            return Navigation.getDefaultInstance();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index,
                Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The unchecked cast is erased at runtime, so the original Throwable, checked or not,
            // propagates as it was.
            throw (T) thrown;
        }
    }
}
