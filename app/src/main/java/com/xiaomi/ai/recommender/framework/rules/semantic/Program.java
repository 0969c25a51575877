/*
 * Holds a protobuf message with two repeated message fields, external references (field 1,
 * Reference) and fire statements (field 2, Fire), plus any unknown fields, and converts it to and
 * from the wire format. Incoming bytes go through PARSER into the stream constructor, which
 * collects each field's elements into fresh lists and then freezes them. writeTo and
 * getSerializedSize emit the same two fields in number order, followed by the unknown fields. The
 * nested Builder assembles instances by hand and holds each list either as a plain list, with an
 * ownership bit in bitField0_, or as a lazily created RepeatedFieldBuilderV3; buildPartial hands
 * whichever form is active to a new Program. Serialized size and hash are cached after first use.
 */
package com.xiaomi.ai.recommender.framework.rules.semantic;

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

/**
 * Protobuf type {@code match_lang_semantic.Program}
 */
public final class Program extends
        GeneratedMessageV3 implements
        ProgramOrBuilder {
    /**
     * Field numbers on the wire. writeTo, getSerializedSize and hashCode use 1 for external
     * references and 2 for fire statements, matching the tags 10 and 18 that the stream
     * constructor reads.
     */
    public static final int EXTERNAL_REFERENCES_FIELD_NUMBER = 1;
    public static final int FIRE_STATEMENTS_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0L;
    /**
     * Shared stateless parser. Every static parseFrom and parseDelimitedFrom overload, the
     * Builder's stream merge, parser() and getParserForType route through it, and each call builds
     * a new Program through the stream constructor.
     */
    @SuppressWarnings("serial")
    private static final Parser<Program> PARSER =
            new AbstractParser<Program>() {
                // AbstractParser's parseFrom methods call this and then test isInitialized, which
                // for this type ends true, so parse results are never rejected for missing fields.
                @Override
                public Program parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new Program(input, extensionRegistry);
                }
            };
    /**
     * The empty message, with both lists empty and no unknown fields. toBuilder and
     * Builder.mergeFrom compare against it by identity to skip copying, and newBuilder starts from
     * it.
     */
    private static final Program DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Program();
    }

    /**
     * In a finished instance this is either the shared empty list, an unmodifiable wrapper set by
     * parsing or buildPartial, or a list taken from another Program by the builder. The getters
     * return it directly without copying.
     */
    private List<Reference> externalReferences_;
    private List<Fire> fireStatements_;
    /**
     * Cache for isInitialized: -1 until the first call, then 1.
     */
    private byte memoizedIsInitialized = -1;

    // Use Program.newBuilder() to construct.
    private Program(GeneratedMessageV3.Builder<?> builder) {
        // Called only from Builder.buildPartial, which assigns both list fields right after this
        // constructor returns.
        super(builder);
    }

    /**
     * Starts both lists empty. The parsing constructor chains here, so a stream with no elements
     * for a field still leaves a non-null empty list.
     */
    private Program() {
        externalReferences_ =
                Collections.emptyList();
        fireStatements_ =
                Collections.emptyList();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private Program(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Reads tag and value pairs until the end of input (tag 0) or until
        // parseUnknownFieldProto3 returns false. Each element of a repeated field arrives as its
        // own length-delimited entry, so the lists grow one message at a time.
        this();
        // The registry is required even when no extensions apply, because it is passed to every
        // nested readMessage call.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Local ownership bits: 0x1 is set once externalReferences_ has been replaced by a private
        // ArrayList, and 0x2 likewise for fireStatements_. The finally block uses them to decide
        // which lists to wrap.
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
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), a length-delimited
                    // Reference. On the first such tag the shared empty list is swapped for a new
                    // ArrayList, because Collections.emptyList cannot be added to; later tags
                    // reuse that list. Entries are appended in stream order, and duplicates are
                    // kept.
                    case 10: {
                        if ((mutable_bitField0_ & 0x00000001) != 0x00000001) {
                            externalReferences_ =
                                    new ArrayList<Reference>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        externalReferences_.add(
                                input.readMessage(
                                        Reference.parser(),
                                        extensionRegistry));
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2 (2 << 3 | 2 = 18). It is handled the same
                    // way for Fire statements, using bit 0x2.
                    case 18: {
                        if ((mutable_bitField0_ & 0x00000002) != 0x00000002) {
                            fireStatements_ =
                                    new ArrayList<Fire>();
                            mutable_bitField0_ |= 0x00000002;
                        }
                        fireStatements_.add(
                                input.readMessage(
                                        Fire.parser(),
                                        extensionRegistry));
                        break;
                    }
                    // Any other tag is kept in unknownFields, so writeTo writes it back out
                    // unchanged. This includes field 1 or 2 sent with a different wire type, such
                    // as tag 8.
                    default: {
                        if (!parseUnknownFieldProto3(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this partly filled instance lets callers such as Builder.mergeFrom recover
            // whatever was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped, so this constructor only throws
            // InvalidProtocolBufferException, again carrying the partial message.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on success and on error alike, so even a partial message handed out through
            // setUnfinishedMessage holds unmodifiable lists and built unknown fields. A list that
            // was never replaced keeps the empty list from the no-argument constructor.
            if ((mutable_bitField0_ & 0x00000001) == 0x00000001) {
                externalReferences_ = Collections.unmodifiableList(externalReferences_);
            }
            if ((mutable_bitField0_ & 0x00000002) == 0x00000002) {
                fireStatements_ = Collections.unmodifiableList(fireStatements_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Schema descriptor held by MatchLangSemantic. Reflection uses it, and hashCode mixes its hash
     * into every result.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return MatchLangSemantic.internal_static_match_lang_semantic_Program_descriptor;
    }

    /**
     * Reflection accessor table, bound to Program and its Builder the first time it is requested.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return MatchLangSemantic.internal_static_match_lang_semantic_Program_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Program.class, Program.Builder.class);
    }

    /**
     * Returns the stored list itself. It is the same list that writeTo, equals and hashCode read.
     */
    @Override
    public List<Reference> getExternalReferencesList() {
        return externalReferences_;
    }

    /**
     * Every Reference is also a ReferenceOrBuilder, so the same list serves as the OrBuilder view.
     */
    @Override
    public List<? extends ReferenceOrBuilder>
    getExternalReferencesOrBuilderList() {
        return externalReferences_;
    }

    @Override
    public int getExternalReferencesCount() {
        return externalReferences_.size();
    }

    @Override
    public Reference getExternalReferences(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to count minus 1, as List.get
        // does.
        return externalReferences_.get(index);
    }

    @Override
    public ReferenceOrBuilder getExternalReferencesOrBuilder(
            int index) {
        return externalReferences_.get(index);
    }

    @Override
    public List<Fire> getFireStatementsList() {
        // Returns the stored list itself, as the external references getter does; the same list
        // also serves as the FireOrBuilder view.
        return fireStatements_;
    }

    @Override
    public List<? extends FireOrBuilder>
    getFireStatementsOrBuilderList() {
        return fireStatements_;
    }

    @Override
    public int getFireStatementsCount() {
        return fireStatements_.size();
    }

    @Override
    public Fire getFireStatements(int index) {
        return fireStatements_.get(index);
    }

    @Override
    public FireOrBuilder getFireStatementsOrBuilder(
            int index) {
        return fireStatements_.get(index);
    }

    @Override
    public final boolean isInitialized() {
        // Memoized check. This method has no per-field test, so the first call stores 1 and every
        // call returns true; Builder.build therefore never throws an uninitialized-message
        // exception for this type.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Writes every external reference as field 1, then every fire statement as field 2, then
        // the preserved unknown fields. List order is wire order, and an empty list writes
        // nothing.
        for (int i = 0; i < externalReferences_.size(); i++) {
            output.writeMessage(1, externalReferences_.get(i));
        }
        for (int i = 0; i < fireStatements_.size(); i++) {
            output.writeMessage(2, fireStatements_.get(i));
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 here means not yet computed. Field values do not change after
        // construction, so the cached size does not go stale.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < externalReferences_.size(); i++) {
            // computeMessageSize counts the tag, the length prefix and the nested bytes for each
            // element. For example, one reference whose body is 5 bytes adds 1 + 1 + 5 = 7.
            size += CodedOutputStream
                    .computeMessageSize(1, externalReferences_.get(i));
        }
        for (int i = 0; i < fireStatements_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(2, fireStatements_.get(i));
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // A non-Program argument falls back to the superclass comparison instead of returning
        // false directly.
        if (!(obj instanceof Program)) {
            return super.equals(obj);
        }
        Program other = (Program) obj;

        // List equality is ordered and element by element, so the same messages in a different
        // order are unequal. Unknown fields must match too.
        if (!getExternalReferencesList()
                .equals(other.getExternalReferencesList())) return false;
        if (!getFireStatementsList()
                .equals(other.getFireStatementsList())) return false;
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a hash that really comes out as 0 is recomputed on each
        // call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // A field contributes its number and list hash only when it is non-empty. Empty fields
        // therefore leave the hash unchanged, which stays consistent with equals.
        if (getExternalReferencesCount() > 0) {
            hash = (37 * hash) + EXTERNAL_REFERENCES_FIELD_NUMBER;
            hash = (53 * hash) + getExternalReferencesList().hashCode();
        }
        if (getFireStatementsCount() > 0) {
            hash = (37 * hash) + FIRE_STATEMENTS_FIELD_NUMBER;
            hash = (53 * hash) + getFireStatementsList().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Byte-level entry points all delegate to PARSER. The variants without a registry parse with
     * an empty one.
     */
    public static Program parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Program parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Program parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Program parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Program parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Program parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Program parseFrom(InputStream input)
            throws IOException {
        // The InputStream and CodedInputStream variants report stream failures as IOException
        // instead of wrapping them in InvalidProtocolBufferException.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static Program parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Program parseDelimitedFrom(InputStream input)
            throws IOException {
        // The delimited variants first read a varint length prefix, so several messages can share
        // one stream. They return null when the stream is already at its end.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static Program parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Program parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static Program parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Every builder made from a Program instance starts from the empty default instance.
        return newBuilder();
    }

    public static Builder newBuilder() {
        // newBuilder(prototype) below then merges the prototype's fields on top of this empty
        // builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Program prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Skips the merge for the default instance because there is nothing to copy. Otherwise the
        // new builder shares this message's immutable lists until it has to change them.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // Used when this message is nested inside another builder. The parent is notified of
        // changes made through the child.
        Builder builder = new Builder(parent);
        return builder;
    }

    public static Program getDefaultInstance() {
        // Both list fields of the returned instance are empty.
        return DEFAULT_INSTANCE;
    }

    public static Parser<Program> parser() {
        return PARSER;
    }

    @Override
    public Parser<Program> getParserForType() {
        return PARSER;
    }

    @Override
    public Program getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Protobuf type {@code match_lang_semantic.Program}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            ProgramOrBuilder {
        /**
         * Ownership bits. 0x1 set means externalReferences_ is a private ArrayList that this
         * builder may mutate, and 0x2 means the same for fireStatements_. A clear bit means the
         * list may be shared with a built message or another Program and must be copied before any
         * change.
         */
        private int bitField0_;
        /**
         * Each list lives in one of two forms: this plain list while the matching field builder is
         * null, or the RepeatedFieldBuilderV3 once it exists, at which point the plain list is set
         * to null. Every accessor checks which form is active.
         */
        private List<Reference> externalReferences_ =
                Collections.emptyList();
        private RepeatedFieldBuilderV3<
                Reference, Reference.Builder, ReferenceOrBuilder> externalReferencesBuilder_;
        private List<Fire> fireStatements_ =
                Collections.emptyList();
        private RepeatedFieldBuilderV3<
                Fire, Fire.Builder, FireOrBuilder> fireStatementsBuilder_;

        private Builder() {
            // The field builders are created up front only when
            // GeneratedMessageV3.alwaysUseFieldBuilders is set. Otherwise they are made on the
            // first nested-builder request.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return MatchLangSemantic.internal_static_match_lang_semantic_Program_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return MatchLangSemantic.internal_static_match_lang_semantic_Program_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Program.class, Builder.class);
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
                getExternalReferencesFieldBuilder();
                getFireStatementsFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // Resets each field in whichever form is active. For plain lists the ownership bit is
            // cleared, because the replacement empty list is shared and immutable.
            super.clear();
            if (externalReferencesBuilder_ == null) {
                externalReferences_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                externalReferencesBuilder_.clear();
            }
            if (fireStatementsBuilder_ == null) {
                fireStatements_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
            } else {
                fireStatementsBuilder_.clear();
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return MatchLangSemantic.internal_static_match_lang_semantic_Program_descriptor;
        }

        @Override
        public Program getDefaultInstanceForType() {
            return Program.getDefaultInstance();
        }

        @Override
        public Program build() {
            Program result = buildPartial();
            // Program.isInitialized always ends true, so this check does not throw, and build
            // returns the same result as buildPartial.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Program buildPartial() {
            // Hands the current lists to a new message. An owned list is wrapped as unmodifiable
            // and its bit is cleared, so the next edit on this builder copies it instead of
            // changing the built message. For example, after add a, build, add b, the first
            // message keeps [a] and the second gets [a, b].
            Program result = new Program(this);
            if (externalReferencesBuilder_ == null) {
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    externalReferences_ = Collections.unmodifiableList(externalReferences_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.externalReferences_ = externalReferences_;
            } else {
                // When a field builder is active, its build produces the message list and builds
                // any nested builders it holds.
                result.externalReferences_ = externalReferencesBuilder_.build();
            }
            if (fireStatementsBuilder_ == null) {
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    fireStatements_ = Collections.unmodifiableList(fireStatements_);
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                result.fireStatements_ = fireStatements_;
            } else {
                result.fireStatements_ = fireStatementsBuilder_.build();
            }
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        /**
         * These reflection overrides only narrow the return type to Builder; the behavior is the
         * superclass's.
         */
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
                int index,
                Object value) {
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
            // Another Program takes the typed merge below. Any other message goes through the
            // superclass's descriptor-based merge.
            if (other instanceof Program) {
                return mergeFrom((Program) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(Program other) {
            // Appends the other message's elements after this builder's elements. Merging the
            // default instance returns at once and changes nothing.
            if (other == Program.getDefaultInstance()) return this;
            if (externalReferencesBuilder_ == null) {
                // If this list is empty, the other message's immutable list is shared directly
                // with the bit cleared, which avoids a copy until the next edit. Otherwise the
                // list is made owned and the other elements are appended; for example, [a] merged
                // with [b, c] gives [a, b, c].
                if (!other.externalReferences_.isEmpty()) {
                    if (externalReferences_.isEmpty()) {
                        externalReferences_ = other.externalReferences_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureExternalReferencesIsMutable();
                        externalReferences_.addAll(other.externalReferences_);
                    }
                    onChanged();
                }
            } else {
                if (!other.externalReferences_.isEmpty()) {
                    // An empty active field builder is discarded and the other list is adopted as
                    // a plain list. A field builder is recreated only if alwaysUseFieldBuilders
                    // requires one. A non-empty field builder simply appends the messages.
                    if (externalReferencesBuilder_.isEmpty()) {
                        externalReferencesBuilder_.dispose();
                        externalReferencesBuilder_ = null;
                        externalReferences_ = other.externalReferences_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        externalReferencesBuilder_ =
                                GeneratedMessageV3.alwaysUseFieldBuilders ?
                                        getExternalReferencesFieldBuilder() : null;
                    } else {
                        externalReferencesBuilder_.addAllMessages(other.externalReferences_);
                    }
                }
            }
            // Fire statements follow the same rules as external references, using bit 0x2 and
            // fireStatementsBuilder_.
            if (fireStatementsBuilder_ == null) {
                if (!other.fireStatements_.isEmpty()) {
                    if (fireStatements_.isEmpty()) {
                        fireStatements_ = other.fireStatements_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        ensureFireStatementsIsMutable();
                        fireStatements_.addAll(other.fireStatements_);
                    }
                    onChanged();
                }
            } else {
                if (!other.fireStatements_.isEmpty()) {
                    if (fireStatementsBuilder_.isEmpty()) {
                        fireStatementsBuilder_.dispose();
                        fireStatementsBuilder_ = null;
                        fireStatements_ = other.fireStatements_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                        fireStatementsBuilder_ =
                                GeneratedMessageV3.alwaysUseFieldBuilders ?
                                        getFireStatementsFieldBuilder() : null;
                    } else {
                        fireStatementsBuilder_.addAllMessages(other.fireStatements_);
                    }
                }
            }
            // Unknown fields are merged, and onChanged runs even when both of the other message's
            // lists were empty.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // Returns true without looking at the nested messages.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Parses a whole Program from the stream and then merges it. On a parse error, the
            // finally block still merges the partly read message before the exception propagates,
            // so the builder keeps every field read before the failure.
            Program parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (Program) e.getUnfinishedMessage();
                // unwrapIOException rethrows the underlying IOException when the parse error was
                // caused by one.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        private void ensureExternalReferencesIsMutable() {
            // Copy-on-write step. The first edit replaces a shared or immutable list with a new
            // ArrayList copy, and bit 0x1 then records ownership so later edits skip the copy.
            if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                externalReferences_ = new ArrayList<Reference>(externalReferences_);
                bitField0_ |= 0x00000001;
            }
        }

        @Override
        public List<Reference> getExternalReferencesList() {
            if (externalReferencesBuilder_ == null) {
                // The plain-list form is returned wrapped, so callers cannot change the builder's
                // list without going through its methods.
                return Collections.unmodifiableList(externalReferences_);
            } else {
                return externalReferencesBuilder_.getMessageList();
            }
        }

        @Override
        public int getExternalReferencesCount() {
            if (externalReferencesBuilder_ == null) {
                return externalReferences_.size();
            } else {
                return externalReferencesBuilder_.getCount();
            }
        }

        @Override
        public Reference getExternalReferences(int index) {
            if (externalReferencesBuilder_ == null) {
                return externalReferences_.get(index);
            } else {
                return externalReferencesBuilder_.getMessage(index);
            }
        }

        public Builder setExternalReferences(
                int index, Reference value) {
            // Null is rejected here only on the plain-list path. On the field-builder path the
            // value is passed to RepeatedFieldBuilderV3 without a check in this method.
            if (externalReferencesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureExternalReferencesIsMutable();
                externalReferences_.set(index, value);
                onChanged();
            } else {
                externalReferencesBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder setExternalReferences(
                int index, Reference.Builder builderForValue) {
            // The builder argument is built right away, so later edits to builderForValue do not
            // reach the stored element.
            if (externalReferencesBuilder_ == null) {
                ensureExternalReferencesIsMutable();
                externalReferences_.set(index, builderForValue.build());
                onChanged();
            } else {
                externalReferencesBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addExternalReferences(Reference value) {
            // Appends after making the list owned. Like every mutator here, it calls onChanged so
            // a parent builder sees the change.
            if (externalReferencesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureExternalReferencesIsMutable();
                externalReferences_.add(value);
                onChanged();
            } else {
                externalReferencesBuilder_.addMessage(value);
            }
            return this;
        }

        public Builder addExternalReferences(
                int index, Reference value) {
            if (externalReferencesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureExternalReferencesIsMutable();
                externalReferences_.add(index, value);
                onChanged();
            } else {
                externalReferencesBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addExternalReferences(
                Reference.Builder builderForValue) {
            if (externalReferencesBuilder_ == null) {
                ensureExternalReferencesIsMutable();
                externalReferences_.add(builderForValue.build());
                onChanged();
            } else {
                externalReferencesBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addExternalReferences(
                int index, Reference.Builder builderForValue) {
            if (externalReferencesBuilder_ == null) {
                ensureExternalReferencesIsMutable();
                externalReferences_.add(index, builderForValue.build());
                onChanged();
            } else {
                externalReferencesBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addAllExternalReferences(
                Iterable<? extends Reference> values) {
            // AbstractMessageLite.Builder.addAll appends the values to the owned list in iteration
            // order.
            if (externalReferencesBuilder_ == null) {
                ensureExternalReferencesIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, externalReferences_);
                onChanged();
            } else {
                externalReferencesBuilder_.addAllMessages(values);
            }
            return this;
        }

        public Builder clearExternalReferences() {
            // Replaces the list with the shared empty list and drops ownership instead of clearing
            // in place, because the old list may be shared with a built message.
            if (externalReferencesBuilder_ == null) {
                externalReferences_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                externalReferencesBuilder_.clear();
            }
            return this;
        }

        public Builder removeExternalReferences(int index) {
            if (externalReferencesBuilder_ == null) {
                // Ownership is forced before removal, so a shared list is never altered. An
                // out-of-range index throws from List.remove.
                ensureExternalReferencesIsMutable();
                externalReferences_.remove(index);
                onChanged();
            } else {
                externalReferencesBuilder_.remove(index);
            }
            return this;
        }

        public Reference.Builder getExternalReferencesBuilder(
                int index) {
            // Requesting a nested builder switches the field to field-builder form. From then on,
            // edits go through RepeatedFieldBuilderV3, and changes made through the returned
            // builder appear in the next build.
            return getExternalReferencesFieldBuilder().getBuilder(index);
        }

        @Override
        public ReferenceOrBuilder getExternalReferencesOrBuilder(
                int index) {
            if (externalReferencesBuilder_ == null) {
                return externalReferences_.get(index);
            } else {
                return externalReferencesBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public List<? extends ReferenceOrBuilder>
        getExternalReferencesOrBuilderList() {
            if (externalReferencesBuilder_ != null) {
                return externalReferencesBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(externalReferences_);
            }
        }

        public Reference.Builder addExternalReferencesBuilder() {
            // Appends a new element started from Reference's default instance and returns its
            // builder for in-place editing.
            return getExternalReferencesFieldBuilder().addBuilder(
                    Reference.getDefaultInstance());
        }

        public Reference.Builder addExternalReferencesBuilder(
                int index) {
            return getExternalReferencesFieldBuilder().addBuilder(
                    index, Reference.getDefaultInstance());
        }

        public List<Reference.Builder>
        getExternalReferencesBuilderList() {
            return getExternalReferencesFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<
                Reference, Reference.Builder, ReferenceOrBuilder>
        getExternalReferencesFieldBuilder() {
            if (externalReferencesBuilder_ == null) {
                // Creates the field builder from the current plain list, passing the ownership bit
                // so it knows whether it may modify that list or must copy it first. It also
                // receives the parent link and isClean().
                externalReferencesBuilder_ = new RepeatedFieldBuilderV3<>(
                        externalReferences_,
                        ((bitField0_ & 0x00000001) == 0x00000001),
                        getParentForChildren(),
                        isClean());
                // From here on only the field builder holds the elements. Every accessor checks
                // externalReferencesBuilder_ first, so this null field is never read while the
                // field builder exists.
                externalReferences_ = null;
            }
            return externalReferencesBuilder_;
        }

        private void ensureFireStatementsIsMutable() {
            // Same copy-on-write step as for external references, using bit 0x2.
            if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                fireStatements_ = new ArrayList<Fire>(fireStatements_);
                bitField0_ |= 0x00000002;
            }
        }

        @Override
        public List<Fire> getFireStatementsList() {
            if (fireStatementsBuilder_ == null) {
                // Wrapped for the same reason as the external references list.
                return Collections.unmodifiableList(fireStatements_);
            } else {
                return fireStatementsBuilder_.getMessageList();
            }
        }

        @Override
        public int getFireStatementsCount() {
            if (fireStatementsBuilder_ == null) {
                return fireStatements_.size();
            } else {
                return fireStatementsBuilder_.getCount();
            }
        }

        @Override
        public Fire getFireStatements(int index) {
            if (fireStatementsBuilder_ == null) {
                return fireStatements_.get(index);
            } else {
                return fireStatementsBuilder_.getMessage(index);
            }
        }

        public Builder setFireStatements(
                int index, Fire value) {
            // Null is rejected only on the plain-list path, as in setExternalReferences.
            if (fireStatementsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureFireStatementsIsMutable();
                fireStatements_.set(index, value);
                onChanged();
            } else {
                fireStatementsBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder setFireStatements(
                int index, Fire.Builder builderForValue) {
            // builderForValue is built at once, so its later edits do not affect the stored Fire.
            if (fireStatementsBuilder_ == null) {
                ensureFireStatementsIsMutable();
                fireStatements_.set(index, builderForValue.build());
                onChanged();
            } else {
                fireStatementsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addFireStatements(Fire value) {
            if (fireStatementsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureFireStatementsIsMutable();
                fireStatements_.add(value);
                onChanged();
            } else {
                fireStatementsBuilder_.addMessage(value);
            }
            return this;
        }

        public Builder addFireStatements(
                int index, Fire value) {
            if (fireStatementsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureFireStatementsIsMutable();
                fireStatements_.add(index, value);
                onChanged();
            } else {
                fireStatementsBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addFireStatements(
                Fire.Builder builderForValue) {
            if (fireStatementsBuilder_ == null) {
                ensureFireStatementsIsMutable();
                fireStatements_.add(builderForValue.build());
                onChanged();
            } else {
                fireStatementsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addFireStatements(
                int index, Fire.Builder builderForValue) {
            if (fireStatementsBuilder_ == null) {
                ensureFireStatementsIsMutable();
                fireStatements_.add(index, builderForValue.build());
                onChanged();
            } else {
                fireStatementsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addAllFireStatements(
                Iterable<? extends Fire> values) {
            // Makes the list owned, then appends the values in iteration order.
            if (fireStatementsBuilder_ == null) {
                ensureFireStatementsIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, fireStatements_);
                onChanged();
            } else {
                fireStatementsBuilder_.addAllMessages(values);
            }
            return this;
        }

        public Builder clearFireStatements() {
            // Swaps in the shared empty list and clears bit 0x2 instead of clearing in place,
            // because the old list may belong to a built message.
            if (fireStatementsBuilder_ == null) {
                fireStatements_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
            } else {
                fireStatementsBuilder_.clear();
            }
            return this;
        }

        public Builder removeFireStatements(int index) {
            if (fireStatementsBuilder_ == null) {
                // Ownership comes first, so a list shared with a built message stays intact.
                ensureFireStatementsIsMutable();
                fireStatements_.remove(index);
                onChanged();
            } else {
                fireStatementsBuilder_.remove(index);
            }
            return this;
        }

        public Fire.Builder getFireStatementsBuilder(
                int index) {
            // Switches fire statements to field-builder form, as getExternalReferencesBuilder does
            // for references.
            return getFireStatementsFieldBuilder().getBuilder(index);
        }

        @Override
        public FireOrBuilder getFireStatementsOrBuilder(
                int index) {
            if (fireStatementsBuilder_ == null) {
                return fireStatements_.get(index);
            } else {
                return fireStatementsBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public List<? extends FireOrBuilder>
        getFireStatementsOrBuilderList() {
            if (fireStatementsBuilder_ != null) {
                return fireStatementsBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(fireStatements_);
            }
        }

        public Fire.Builder addFireStatementsBuilder() {
            // Appends a Fire started from its default instance and returns the builder for editing
            // in place.
            return getFireStatementsFieldBuilder().addBuilder(
                    Fire.getDefaultInstance());
        }

        public Fire.Builder addFireStatementsBuilder(
                int index) {
            return getFireStatementsFieldBuilder().addBuilder(
                    index, Fire.getDefaultInstance());
        }

        public List<Fire.Builder>
        getFireStatementsBuilderList() {
            return getFireStatementsFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<
                Fire, Fire.Builder, FireOrBuilder>
        getFireStatementsFieldBuilder() {
            if (fireStatementsBuilder_ == null) {
                // Hands the plain list and its ownership bit to a new RepeatedFieldBuilderV3 on
                // first use.
                fireStatementsBuilder_ = new RepeatedFieldBuilderV3<>(
                        fireStatements_,
                        ((bitField0_ & 0x00000002) == 0x00000002),
                        getParentForChildren(),
                        isClean());
                // Only fireStatementsBuilder_ holds the elements after this point. The accessors
                // above check it before touching the nulled list.
                fireStatements_ = null;
            }
            return fireStatementsBuilder_;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Both unknown-field methods delegate to the superclass; setUnknownFields goes through
            // its proto3 variant.
            return super.setUnknownFieldsProto3(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

}
