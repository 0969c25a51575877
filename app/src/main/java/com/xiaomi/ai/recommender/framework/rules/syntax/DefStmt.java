/*
 * Holds one protocol buffer message with three fields: a repeated UTF-8 string list (field 1), an
 * optional nested Expr (field 2) and a string (field 3). Bytes enter through the static parseFrom
 * methods and PARSER, which run the stream constructor. That constructor reads tags until the
 * input ends, then freezes the list and the unknown fields. The nested Builder collects values,
 * and buildPartial hands its list to the new message as an unmodifiable view. Because of that, the
 * builder must copy the list before any later edit. Serialized size and hash code are cached after
 * their first computation, so a message must not change once built.
 */
package com.xiaomi.ai.recommender.framework.rules.syntax;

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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class DefStmt extends GeneratedMessageV3 implements DefStmtOrBuilder {
    /**
     * Shared empty message: newBuilder starts from it, and mergeFrom uses an identity check
     * against it to skip work.
     */
    private static final DefStmt DEFAULT_INSTANCE = new DefStmt();
    /**
     * Every static parse method goes through this parser; parsePartialFrom only runs the stream
     * constructor, so any field check happens in the library's parseFrom wrappers.
     */
    private static final Parser<DefStmt> PARSER = new AbstractParser<DefStmt>() {
        @Override
        public DefStmt parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return new DefStmt(input, extensionRegistry);
        }
    };
    /**
     * Wire field numbers; hashCode mixes them in so that equal values in different fields hash
     * differently.
     */
    public static final int ARG_LIST_FIELD_NUMBER = 1;
    public static final int EXPR_FIELD_NUMBER = 2;
    public static final int FUNC_NAME_FIELD_NUMBER = 3;
    private static final long serialVersionUID = 0L;
    /**
     * Set only by buildPartial, which always stores 0.
     */
    private int bitField0_;
    /**
     * Holds strings or raw ByteStrings; once a message is constructed this is EMPTY or an
     * unmodifiable view.
     */
    private LazyStringList argList_;
    private Expr expr_;
    /**
     * Holds either a String or a ByteString; the getters swap in whichever form was last asked
     * for, and volatile makes that cached swap visible across threads.
     */
    private volatile Object funcName_;
    /**
     * -1 means not yet computed; isInitialized stores 1 on its first call.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * These _2 methods only delegate to the standard methods of the same base name and return the
     * wider MessageLite types.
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

    private DefStmt(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Starts every field at the proto3 default: an empty list, no Expr (null) and an empty string.
     */
    private DefStmt() {
        argList_ = LazyStringArrayList.EMPTY;
        funcName_ = "";
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads one message from the stream, field by field, until tag 0 or an end-group tag; unknown
     * tags are kept in unknownFields rather than dropped.
     */
    private DefStmt(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        this();
        Objects.requireNonNull(extensionRegistry);
        // Bit 1 records that argList_ has been replaced by a private mutable list, so the shared
        // EMPTY list is never written to.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of input, which ends a top-level message.
                    case 0:
                        done = true;
                        break;
                    default:
                        // parseUnknownFieldProto3 stores the field and returns true; it returns
                        // false on an end-group tag, which stops the loop.
                        if (parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                            break;
                        }
                        done = true;
                        break;
                    // A tag is (field number << 3) | wire type, so field 1 as a length-delimited
                    // value gives 1*8+2 = 10; likewise 18 is field 2 and 26 is field 3.
                    case 10:
                        String s = input.readStringRequireUtf8();
                        // The first string seen replaces the shared EMPTY list with a new list;
                        // later strings append to it, so repeats keep their input order.
                        if ((mutable_bitField0_ & 0x00000001) != 0x00000001) {
                            argList_ = new LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        argList_.add(s);
                        break;
                    // If field 2 occurs more than once, each later copy is merged into the earlier
                    // one instead of replacing it, as the protobuf rules for embedded messages
                    // require.
                    case 18:
                        Expr.Builder subBuilder = null;
                        if (expr_ != null) {
                            subBuilder = expr_.toBuilder();
                        }
                        expr_ = input.readMessage(Expr.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(expr_);
                            expr_ = subBuilder.buildPartial();
                        }
                        break;
                    // A repeated field 3 simply overwrites, so the last value read wins.
                    case 26:
                        funcName_ = input.readStringRequireUtf8();
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message travels with the exception, so Builder.mergeFrom can still
            // merge what was read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // This runs on success and on failure, so even an unfinished message has an
            // unmodifiable list and a built unknown field set.
            if ((mutable_bitField0_ & 0x00000001) == 0x00000001) {
                argList_ = argList_.getUnmodifiableView();
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return MatchLangAST.internal_static_match_lang_syntax_DefStmt_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return MatchLangAST.internal_static_match_lang_syntax_DefStmt_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                DefStmt.class, DefStmt.Builder.class);
    }

    /**
     * Returns the stored list itself; it is already unmodifiable, so callers cannot change the
     * message through it.
     */
    @Override
    public ProtocolStringList getArgListList() {
        return argList_;
    }

    @Override
    public int getArgListCount() {
        return argList_.size();
    }

    @Override
    public String getArgList(int index) {
        return argList_.get(index);
    }

    @Override
    public ByteString getArgListBytes(int index) {
        return argList_.getByteString(index);
    }

    /**
     * Presence is tracked by null, so an Expr set to its default value still counts as present.
     */
    @Override
    public boolean hasExpr() {
        return expr_ != null;
    }

    /**
     * Never returns null: an absent Expr reads as Expr's default instance.
     */
    @Override
    public Expr getExpr() {
        return expr_ == null ? Expr.getDefaultInstance() : expr_;
    }

    @Override
    public ExprOrBuilder getExprOrBuilder() {
        return getExpr();
    }

    /**
     * Decodes a ByteString once and caches the String, so repeated calls skip the UTF-8 decoding.
     */
    @Override
    public String getFuncName() {
        Object ref = funcName_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            funcName_ = s;
            return s;
        }
    }

    /**
     * Encodes once and caches the ByteString; writeTo and getSerializedSize call this first, so
     * funcName_ is usually a ByteString when it is written.
     */
    @Override
    public ByteString getFuncNameBytes() {
        Object ref = funcName_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            funcName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * No field is checked, so a DefStmt is always reported as initialized; the memo only saves the
     * branch.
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

    /**
     * Writes fields in ascending field-number order, then unknown fields; the byte count must
     * match getSerializedSize.
     */
    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
        for (int i = 0; i < argList_.size(); i++) {
            GeneratedMessageV3.writeString(output, 1, argList_.getRaw(i));
        }
        if (expr_ != null) {
            output.writeMessage(2, getExpr());
        }
        // An empty name is the proto3 default and is left out, so it takes no bytes on the wire.
        if (!getFuncNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, funcName_);
        }
        unknownFields.writeTo(output);
    }

    /**
     * memoizedSize of -1 means not yet computed; the cached value stays valid only because a built
     * message does not change.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        {
            int dataSize = 0;
            for (int i = 0; i < argList_.size(); i++) {
                dataSize += GeneratedMessageV3.computeStringSizeNoTag(argList_.getRaw(i));
            }
            size += dataSize;
            // Each element's tag is one byte because tag 10 is below 128. For elements "a" and
            // "bc": dataSize = (1+1) + (1+2) = 5 length and content bytes, plus 2 tag bytes, gives
            // 7.
            size += 1 * getArgListList().size();
        }
        if (expr_ != null) {
            size += CodedOutputStream.computeMessageSize(2, getExpr());
        }
        if (!getFuncNameBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, funcName_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Compares field by field, including unknown fields; an empty name equals an unset one because
     * both read as "".
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DefStmt)) {
            // For other types the base class comparison decides.
            return super.equals(obj);
        }
        DefStmt other = (DefStmt) obj;

        boolean result = true;
        result = result && getArgListList()
            .equals(other.getArgListList());
        // Compares presence first, so an absent Expr and a present default Expr are not equal.
        result = result && (hasExpr() == other.hasExpr());
        if (hasExpr()) {
            result = result && getExpr()
                .equals(other.getExpr());
        }
        result = result && getFuncName()
            .equals(other.getFuncName());
        result = result && unknownFields.equals(other.unknownFields);
        return result;
    }

    /**
     * 0 means not yet computed; if the mixed hash happens to be 0, it is recomputed on every call,
     * with the same result.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // The list is mixed in only when it is non-empty, while the name below is always mixed in,
        // even when empty.
        if (getArgListCount() > 0) {
            hash = (37 * hash) + ARG_LIST_FIELD_NUMBER;
            hash = (53 * hash) + getArgListList().hashCode();
        }
        if (hasExpr()) {
            hash = (37 * hash) + EXPR_FIELD_NUMBER;
            hash = (53 * hash) + getExpr().hashCode();
        }
        hash = (37 * hash) + FUNC_NAME_FIELD_NUMBER;
        hash = (53 * hash) + getFuncName()
            .hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each parseFrom overload sends its input type to PARSER; the InputStream and CodedInputStream
     * forms report stream failures as IOException.
     */
    public static DefStmt parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DefStmt parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DefStmt parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DefStmt parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DefStmt parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DefStmt parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DefStmt parseFrom(InputStream input)
        throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static DefStmt parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * share one stream.
     */
    public static DefStmt parseDelimitedFrom(InputStream input)
        throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static DefStmt parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static DefStmt parseFrom(CodedInputStream input)
        throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static DefStmt parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(DefStmt prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance has nothing to copy, so it gets a fresh builder and the merge is
     * skipped.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * The parent builder is notified when this nested builder changes.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    public static DefStmt getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DefStmt> parser() {
        return PARSER;
    }

    @Override
    public Parser<DefStmt> getParserForType() {
        return PARSER;
    }

    @Override
    public DefStmt getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of DefStmt; for the Expr field either expr_ or exprBuilder_ is in use,
     * never both, and getExprFieldBuilder switches from the first to the second.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DefStmtOrBuilder {
        /**
         * Bit 1 set means argList_ is a list this builder owns and may modify; when clear, the
         * list may be shared with EMPTY or with a message and must be copied before editing.
         */
        private int bitField0_;
        private LazyStringList argList_ = LazyStringArrayList.EMPTY;
        private Expr expr_ = null;
        /**
         * Created lazily by getExprFieldBuilder; once it exists, all Expr reads and writes go
         * through it and expr_ stays null.
         */
        private SingleFieldBuilderV3<Expr, Expr.Builder, ExprOrBuilder> exprBuilder_;
        /**
         * Holds a String or a ByteString, as in the message.
         */
        private Object funcName_ = "";

        public MessageLite build_2() {
            return build();
        }

        public MessageLite buildPartial_2() {
            return buildPartial();
        }

        public MessageLite.Builder clear_2() {
            return clear();
        }

        /**
         * Both clone variants call clone_3, which uses the base class copy.
         */
        @Override
        public Builder clone() {
            return clone_3();
        }

        public MessageLite.Builder clone_2() {
            return clone_3();
        }

        public MessageLite getDefaultInstanceForType_2() {
            return getDefaultInstanceForType();
        }

        public Message.Builder mergeFrom_2(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return mergeFrom(input, extensionRegistry);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return MatchLangAST.internal_static_match_lang_syntax_DefStmt_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return MatchLangAST.internal_static_match_lang_syntax_DefStmt_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    DefStmt.class, DefStmt.Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        /**
         * Goes back to the shared EMPTY list, with the ownership bit cleared, and drops any nested
         * Expr builder.
         */
        @Override
        public Builder clear() {
            super.clear();
            argList_ = LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000001);
            if (exprBuilder_ == null) {
                expr_ = null;
            } else {
                expr_ = null;
                exprBuilder_ = null;
            }
            funcName_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return MatchLangAST.internal_static_match_lang_syntax_DefStmt_descriptor;
        }

        @Override
        public DefStmt getDefaultInstanceForType() {
            return DefStmt.getDefaultInstance();
        }

        /**
         * Since isInitialized is always true here, the exception path is never taken and this
         * returns the same result as buildPartial.
         */
        @Override
        public DefStmt build() {
            DefStmt result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Moves the builder's current values into a new message; the list is handed over, not
         * copied.
         */
        @Override
        public DefStmt buildPartial() {
            DefStmt result = new DefStmt(this);
            int to_bitField0_ = 0;
            // If the builder owns the list, it is frozen and the ownership bit cleared, so a later
            // builder edit copies the list first and the built message never changes.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                argList_ = argList_.getUnmodifiableView();
                bitField0_ = (bitField0_ & ~0x00000001);
            }
            result.argList_ = argList_;
            if (exprBuilder_ == null) {
                result.expr_ = expr_;
            } else {
                result.expr_ = exprBuilder_.build();
            }
            result.funcName_ = funcName_;
            result.bitField0_ = to_bitField0_;
            onBuilt();
            return result;
        }

        public Builder clone_3() {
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

        /**
         * A DefStmt uses the typed merge below; any other message falls back to the
         * descriptor-based base merge.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof DefStmt) {
                return mergeFrom((DefStmt) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Follows protobuf merge rules: lists are appended, Expr is merged recursively, and a
         * non-empty name replaces the current one.
         */
        public Builder mergeFrom(DefStmt other) {
            if (other == DefStmt.getDefaultInstance()) {
                return this;
            }
            // If this list is empty, the other message's list is shared instead of copied, with
            // the bit cleared; a later add will copy it through ensureArgListIsMutable.
            if (!other.argList_.isEmpty()) {
                if (argList_.isEmpty()) {
                    argList_ = other.argList_;
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    ensureArgListIsMutable();
                    argList_.addAll(other.argList_);
                }
                onChanged();
            }
            if (other.hasExpr()) {
                mergeExpr(other.getExpr());
            }
            // An empty name in other counts as unset, so it never clears a name already held here.
            if (!other.getFuncName()
                .isEmpty()) {
                funcName_ = other.funcName_;
                onChanged();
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
         * Parses a whole message and then merges it; on failure the partial message is still
         * merged before the IOException is rethrown.
         */
        @Override
        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            DefStmt parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The unfinished message attached by the stream constructor is merged by the
                // finally block below.
                parsedMessage = (DefStmt) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Copy-on-write: the list is copied at most once, until the next buildPartial or clear
         * gives it away again.
         */
        private void ensureArgListIsMutable() {
            if ((bitField0_ & 0x00000001) != 0x00000001) {
                argList_ = new LazyStringArrayList(argList_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Returns a read-only view, so callers must use the setters, which keep the ownership bit
         * correct.
         */
        @Override
        public ProtocolStringList getArgListList() {
            return argList_.getUnmodifiableView();
        }

        @Override
        public int getArgListCount() {
            return argList_.size();
        }

        @Override
        public String getArgList(int index) {
            return argList_.get(index);
        }

        @Override
        public ByteString getArgListBytes(int index) {
            return argList_.getByteString(index);
        }

        /**
         * Throws on a null value; an index outside the list is rejected by the list itself.
         */
        public Builder setArgList(
            int index,
            String value) {
            Objects.requireNonNull(value);
            ensureArgListIsMutable();
            argList_.set(index, value);
            onChanged();
            return this;
        }

        public Builder addArgList(
            String value) {
            Objects.requireNonNull(value);
            ensureArgListIsMutable();
            argList_.add(value);
            onChanged();
            return this;
        }

        /**
         * Copies the list first so the shared or handed-over list is never changed.
         */
        public Builder addAllArgList(
            Iterable<String> values) {
            ensureArgListIsMutable();
            AbstractMessageLite.Builder.addAll(
                values, argList_);
            onChanged();
            return this;
        }

        /**
         * Shares EMPTY again instead of clearing in place, because the current list may belong to
         * a built message.
         */
        public Builder clearArgList() {
            argList_ = LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }

        /**
         * Rejects bytes that are not valid UTF-8, which matches the UTF-8 check the parser applies
         * to field 1.
         */
        public Builder addArgListBytes(
            ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            ensureArgListIsMutable();
            argList_.add(value);
            onChanged();
            return this;
        }

        /**
         * Counts a live nested builder as set, even if nothing has been written into it.
         */
        @Override
        public boolean hasExpr() {
            return ((this.exprBuilder_ != null) || (this.expr_ != null));
        }

        @Override
        public Expr getExpr() {
            if (exprBuilder_ == null) {
                return expr_ == null ? Expr.getDefaultInstance() : expr_;
            } else {
                return exprBuilder_.getMessage();
            }
        }

        /**
         * Throws on null without a nested builder; with one, the value is handed to setMessage.
         */
        public Builder setExpr(Expr value) {
            if (exprBuilder_ == null) {
                Objects.requireNonNull(value);
                expr_ = value;
                onChanged();
            } else {
                exprBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * Builds the given builder right away, so later changes to that builder do not reach this
         * field.
         */
        public Builder setExpr(
            Expr.Builder builderForValue) {
            if (exprBuilder_ == null) {
                expr_ = builderForValue.build();
                onChanged();
            } else {
                exprBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * With no Expr stored, the value is taken as is; otherwise the two are merged field by
         * field.
         */
        public Builder mergeExpr(Expr value) {
            if (exprBuilder_ == null) {
                if (expr_ != null) {
                    expr_ =
                        Expr.newBuilder(expr_).mergeFrom(value)
                            .buildPartial();
                } else {
                    expr_ = value;
                }
                onChanged();
            } else {
                exprBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * Clearing also discards the nested builder, so a later getExprBuilder starts a new one.
         */
        public Builder clearExpr() {
            if (exprBuilder_ == null) {
                expr_ = null;
                onChanged();
            } else {
                expr_ = null;
                exprBuilder_ = null;
            }

            return this;
        }

        /**
         * Switches this field to builder mode for good; changes to the returned builder show up in
         * this builder's later reads.
         */
        public Expr.Builder getExprBuilder() {

            onChanged();
            return getExprFieldBuilder().getBuilder();
        }

        @Override
        public ExprOrBuilder getExprOrBuilder() {
            if (exprBuilder_ != null) {
                return exprBuilder_.getMessageOrBuilder();
            } else {
                return expr_ == null ?
                    Expr.getDefaultInstance() : expr_;
            }
        }

        /**
         * Seeds the nested builder with the current Expr, or the default one, then clears expr_ so
         * the value lives in only one place.
         */
        private SingleFieldBuilderV3<Expr, Expr.Builder, ExprOrBuilder>
        getExprFieldBuilder() {
            if (exprBuilder_ == null) {
                exprBuilder_ = new SingleFieldBuilderV3<>(
                    getExpr(),
                    getParentForChildren(),
                    isClean());
                expr_ = null;
            }
            return exprBuilder_;
        }

        @Override
        public String getFuncName() {
            Object ref = funcName_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                funcName_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getFuncNameBytes() {
            Object ref = funcName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                funcName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Throws on null; the value is stored as a String and encoded only when bytes are asked
         * for.
         */
        public Builder setFuncName(
            String value) {
            Objects.requireNonNull(value);

            funcName_ = value;
            onChanged();
            return this;
        }

        /**
         * Resets to the default instance's value, the empty string, which writeTo leaves out.
         */
        public Builder clearFuncName() {

            funcName_ = getDefaultInstance().getFuncName();
            onChanged();
            return this;
        }

        /**
         * Rejects bytes that are not valid UTF-8 before storing them as they are.
         */
        public Builder setFuncNameBytes(
            ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            funcName_ = value;
            onChanged();
            return this;
        }

        /**
         * Uses the proto3 form of the base method to replace the unknown fields.
         */
        @Override
        public final Builder setUnknownFields(
            final UnknownFieldSet unknownFields) {
            return super.setUnknownFieldsProto3(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
            final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

    }
}
