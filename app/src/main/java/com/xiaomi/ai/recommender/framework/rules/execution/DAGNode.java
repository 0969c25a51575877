/*
 * Defines the DAGNode protocol buffer message: an int32 id, two repeated int32 lists named inputs
 * and outputs, and a oneof data that holds either a ValueNode (field 10) or a RuleNode (field 12).
 * Bytes enter through the static parseFrom methods, which go through PARSER to the parsing
 * constructor; the constructor reads tags in a loop and freezes the lists before the message is
 * returned. Messages are otherwise assembled in the nested Builder, whose buildPartial hands its
 * lists and oneof value over to a new immutable instance. getSerializedSize must run before
 * writeTo because it caches the packed payload lengths that writeTo prefixes. DEFAULT_INSTANCE
 * holds all defaults and is what the getters return for an unset oneof branch.
 */
package com.xiaomi.ai.recommender.framework.rules.execution;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code DAGNode}
 */
public final class DAGNode extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:DAGNode)
        DAGNodeOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use DAGNode.newBuilder() to construct.
    private DAGNode(GeneratedMessageV3.Builder<?> builder) {
        // Every field stays at its Java default here; Builder.buildPartial assigns id_, inputs_,
        // outputs_, data_ and dataCase_ directly after this constructor returns.
        super(builder);
    }

    private DAGNode() {
        // These defaults define DEFAULT_INSTANCE and are also the starting state of the parsing
        // constructor, so any field missing from the input keeps them.
        dataCase_ = 0;
        id_ = 0;
        inputs_ = Collections.emptyList();
        outputs_ = Collections.emptyList();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }

    private DAGNode(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Running the no-arg constructor first leaves both lists as the shared empty list, so a
        // field that never appears in the input costs no allocation.
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0x08 means inputs_ has been replaced by a fresh ArrayList during this parse and bit
        // 0x10 means the same for outputs_; the finally block uses them to decide which lists to
        // freeze.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of the input, which ends the loop through case 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // A tag is (field number << 3) | wire type, so 16 is field 2 (id) as a varint;
                    // a repeated id field keeps only the last value read.
                    case 16: {
                        this.id_ = input.readInt32();
                        break;
                    }
                    // Tag 24 is field 3 in its unpacked form, one varint per tag; the first
                    // element replaces the immutable empty list with a mutable ArrayList so that
                    // later elements can be appended.
                    case 24: {
                        if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                            this.inputs_ = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000008;
                        }
                        this.inputs_.add(input.readInt32());
                        break;
                    }
                    // Tag 26 is field 3 in packed form: a varint byte length followed by
                    // back-to-back varints. pushLimit stops reads at that length, so for a length
                    // of 3 holding 01 AC 02 the loop adds 1 and then 300, and getBytesUntilLimit
                    // reaches 0.
                    case 26: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        // The list is created only when the packed run has bytes, so a zero-length
                        // run leaves inputs_ as the empty list. Packed and unpacked occurrences
                        // append to the same list in the order they are read.
                        if (!((mutable_bitField0_ & 0x00000008) == 0x00000008) && input.getBytesUntilLimit() > 0) {
                            this.inputs_ = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000008;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            this.inputs_.add(input.readInt32());
                        }
                        // Restoring the outer limit lets the outer loop read the rest of the
                        // message past the packed run.
                        input.popLimit(limit);
                        break;
                    }
                    // Tag 32 is field 4 (outputs) unpacked and tag 34 below is its packed form;
                    // both follow the same rules as inputs, using bit 0x10.
                    case 32: {
                        if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                            this.outputs_ = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000010;
                        }
                        this.outputs_.add(input.readInt32());
                        break;
                    }
                    case 34: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        if (!((mutable_bitField0_ & 0x00000010) == 0x00000010) && input.getBytesUntilLimit() > 0) {
                            this.outputs_ = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000010;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            this.outputs_.add(input.readInt32());
                        }
                        input.popLimit(limit);
                        break;
                    }
                    // Tag 82 is field 10 with wire type 2, a length-delimited ValueNode. If the
                    // oneof already holds a value, the new bytes are merged into it; otherwise
                    // they replace whatever the oneof held, including a rule.
                    case 82: {
                        ValueNode.Builder subBuilder = null;
                        if (dataCase_ == 10) {
                            subBuilder = ((ValueNode) data_).toBuilder();
                        }
                        data_ =
                                input.readMessage(ValueNode.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((ValueNode) data_);
                            data_ = subBuilder.buildPartial();
                        }
                        // The case is set only after the nested message is read, so a failure
                        // inside readMessage leaves the previous case and data unchanged.
                        dataCase_ = 10;
                        break;
                    }
                    // Tag 98 is field 12 with wire type 2, a RuleNode, merged or replaced by the
                    // same rules as the value branch above.
                    case 98: {
                        RuleNode.Builder subBuilder = null;
                        if (dataCase_ == 12) {
                            subBuilder = ((RuleNode) data_).toBuilder();
                        }
                        data_ =
                                input.readMessage(RuleNode.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((RuleNode) data_);
                            data_ = subBuilder.buildPartial();
                        }
                        dataCase_ = 12;
                        break;
                    }
                    default: {
                        // Unrecognised fields are kept in unknownFields so they are written out
                        // again; the call returns false on an end-group tag, which stops the
                        // parse.
                        if (!parseUnknownFieldProto3(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception so a caller such as
            // Builder.mergeFrom can recover the fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // This runs on success and on failure, so even the unfinished message attached to an
            // exception has unmodifiable lists and a built unknown-field set.
            if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                this.inputs_ = Collections.unmodifiableList(this.inputs_);
            }
            if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                this.outputs_ = Collections.unmodifiableList(this.outputs_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor and the field accessor table below both come from static fields of
        // MatchLangSemantic and are used for reflective access to fields.
        return MatchLangSemantic.internal_static_DAGNode_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return MatchLangSemantic.internal_static_DAGNode_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        DAGNode.class, Builder.class);
    }

    /**
     * The numbers of the oneof cases match the field numbers 10 and 12; 0 means that neither
     * branch is set.
     */
    public enum DataCase
            implements Internal.EnumLite {
        VALUE(10),
        RULE(12),
        DATA_NOT_SET(0);
        private final int value;

        private DataCase(int value) {
            this.value = value;
        }

        /**
         * Any number other than 10, 12 or 0 maps to null.
         */
        public static DataCase forNumber(int value) {
            switch (value) {
                case 10:
                    return VALUE;
                case 12:
                    return RULE;
                case 0:
                    return DATA_NOT_SET;
                default:
                    return null;
            }
        }

        @Override
        public int getNumber() {
            return this.value;
        }
    }

    /**
     * dataCase_ tells which type data_ holds: 10 means a ValueNode, 12 a RuleNode and 0 means
     * data_ is unset; every cast of data_ checks it first.
     */
    private int dataCase_ = 0;
    private Object data_;
    private int bitField0_;

    @Override
    public DataCase
    getDataCase() {
        // In the code shown, dataCase_ is only ever 0, 10 or 12, so this never returns null.
        return DataCase.forNumber(
                dataCase_);
    }

    public static final int VALUE_FIELD_NUMBER = 10;

    /**
     * <code>.ValueNode value = 10;</code>
     */
    @Override
    public boolean hasValue() {
        return dataCase_ == 10;
    }

    /**
     * <code>.ValueNode value = 10;</code>
     */
    @Override
    public ValueNode getValue() {
        // An unset or rule-holding oneof yields the shared default ValueNode rather than null, so
        // callers can chain getters without checking hasValue.
        if (dataCase_ == 10) {
            return (ValueNode) data_;
        }
        return ValueNode.getDefaultInstance();
    }

    /**
     * <code>.ValueNode value = 10;</code>
     */
    @Override
    public ValueNodeOrBuilder getValueOrBuilder() {
        if (dataCase_ == 10) {
            return (ValueNode) data_;
        }
        return ValueNode.getDefaultInstance();
    }

    public static final int RULE_FIELD_NUMBER = 12;

    /**
     * <code>.RuleNode rule = 12;</code>
     */
    @Override
    public boolean hasRule() {
        return dataCase_ == 12;
    }

    /**
     * <code>.RuleNode rule = 12;</code>
     */
    @Override
    public RuleNode getRule() {
        // Like getValue, this falls back to the default RuleNode instead of returning null.
        if (dataCase_ == 12) {
            return (RuleNode) data_;
        }
        return RuleNode.getDefaultInstance();
    }

    /**
     * <code>.RuleNode rule = 12;</code>
     */
    @Override
    public RuleNodeOrBuilder getRuleOrBuilder() {
        if (dataCase_ == 12) {
            return (RuleNode) data_;
        }
        return RuleNode.getDefaultInstance();
    }

    /**
     * The field number constants match the tags the parser reads: for example, 2 << 3 | 0 gives
     * the tag 16 used for id.
     */
    public static final int ID_FIELD_NUMBER = 2;
    private int id_;

    /**
     * <code>int32 id = 2;</code>
     */
    @Override
    public int getId() {
        return id_;
    }

    public static final int INPUTS_FIELD_NUMBER = 3;
    /**
     * After parsing or building, this is either the shared empty list or an unmodifiable list,
     * which is why getInputsList can return it without copying.
     */
    private List<Integer> inputs_;

    /**
     * <code>repeated int32 inputs = 3;</code>
     */
    @Override
    public List<Integer>
    getInputsList() {
        return inputs_;
    }

    /**
     * <code>repeated int32 inputs = 3;</code>
     */
    @Override
    public int getInputsCount() {
        return inputs_.size();
    }

    /**
     * <code>repeated int32 inputs = 3;</code>
     */
    @Override
    public int getInputs(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getInputsCount() - 1.
        return inputs_.get(index);
    }

    /**
     * Caches the byte length of the packed inputs payload, excluding its tag and length prefix;
     * getSerializedSize fills it in and writeTo writes it as the length prefix.
     */
    private int inputsMemoizedSerializedSize = -1;

    public static final int OUTPUTS_FIELD_NUMBER = 4;
    private List<Integer> outputs_;

    /**
     * <code>repeated int32 outputs = 4;</code>
     */
    @Override
    public List<Integer>
    getOutputsList() {
        return outputs_;
    }

    /**
     * <code>repeated int32 outputs = 4;</code>
     */
    @Override
    public int getOutputsCount() {
        return outputs_.size();
    }

    /**
     * <code>repeated int32 outputs = 4;</code>
     */
    @Override
    public int getOutputs(int index) {
        return outputs_.get(index);
    }

    private int outputsMemoizedSerializedSize = -1;

    /**
     * -1 means not yet computed, and 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        // DAGNode has no required fields, so the check always ends with true, and the result is
        // cached for later calls.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // This call is needed before writing because it fills inputsMemoizedSerializedSize and
        // outputsMemoizedSerializedSize, which are used below as the packed length prefixes.
        getSerializedSize();
        // An id of 0 is the proto3 default and is not written, so it reads back as 0 anyway.
        if (id_ != 0) {
            output.writeInt32(2, id_);
        }
        // Lists are always written packed: the raw tag 26 (field 3, wire type 2), then the cached
        // byte length, then each element with no tag of its own.
        if (getInputsList().size() > 0) {
            output.writeUInt32NoTag(26);
            output.writeUInt32NoTag(inputsMemoizedSerializedSize);
        }
        // For an empty list this loop writes nothing, which matches the skipped header above.
        for (int i = 0; i < inputs_.size(); i++) {
            output.writeInt32NoTag(inputs_.get(i));
        }
        if (getOutputsList().size() > 0) {
            output.writeUInt32NoTag(34);
            output.writeUInt32NoTag(outputsMemoizedSerializedSize);
        }
        for (int i = 0; i < outputs_.size(); i++) {
            output.writeInt32NoTag(outputs_.get(i));
        }
        // Fields are written in ascending field-number order (2, 3, 4, 10, 12); at most one of the
        // two oneof branches matches.
        if (dataCase_ == 10) {
            output.writeMessage(10, (ValueNode) data_);
        }
        if (dataCase_ == 12) {
            output.writeMessage(12, (RuleNode) data_);
        }
        // Unknown fields kept from parsing are written after the known fields, so data this class
        // does not recognise survives a round trip.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first computation, and the message is immutable, so the
        // cached value stays correct afterwards.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (id_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(2, id_);
        }
        {
            // Worked example: inputs [1, 300] give 1 + 2 = 3 payload bytes, plus 1 tag byte and 1
            // length byte, for 5 in total; a negative element costs 10 bytes because int32 varints
            // sign-extend.
            int dataSize = 0;
            for (int i = 0; i < inputs_.size(); i++) {
                dataSize += CodedOutputStream
                        .computeInt32SizeNoTag(inputs_.get(i));
            }
            size += dataSize;
            if (!getInputsList().isEmpty()) {
                // The tag 26 fits in one varint byte, so the tag costs a constant 1.
                size += 1;
                size += CodedOutputStream
                        .computeInt32SizeNoTag(dataSize);
            }
            // This is stored even when the list is empty, in which case it is 0 and writeTo never
            // reads it.
            inputsMemoizedSerializedSize = dataSize;
        }
        {
            int dataSize = 0;
            for (int i = 0; i < outputs_.size(); i++) {
                dataSize += CodedOutputStream
                        .computeInt32SizeNoTag(outputs_.get(i));
            }
            size += dataSize;
            if (!getOutputsList().isEmpty()) {
                size += 1;
                size += CodedOutputStream
                        .computeInt32SizeNoTag(dataSize);
            }
            outputsMemoizedSerializedSize = dataSize;
        }
        if (dataCase_ == 10) {
            size += CodedOutputStream
                    .computeMessageSize(10, (ValueNode) data_);
        }
        if (dataCase_ == 12) {
            size += CodedOutputStream
                    .computeMessageSize(12, (RuleNode) data_);
        }
        // The unknown-field bytes are counted so that the total matches exactly what writeTo
        // emits.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DAGNode)) {
            // A non-DAGNode argument is handed to the superclass comparison instead of returning
            // false directly.
            return super.equals(obj);
        }
        DAGNode other = (DAGNode) obj;

        boolean result = true;
        result = result && (getId()
                == other.getId());
        result = result && getInputsList()
                .equals(other.getInputsList());
        result = result && getOutputsList()
                .equals(other.getOutputsList());
        // Comparing the cases first guarantees that the switch below compares two values of the
        // same type; once they differ, the method returns false without comparing data.
        result = result && getDataCase().equals(other.getDataCase());
        if (!result) return false;
        switch (dataCase_) {
            case 10:
                result = result && getValue()
                        .equals(other.getValue());
                break;
            case 12:
                result = result && getRule()
                        .equals(other.getRule());
                break;
            case 0:
            default:
        }
        // Two messages with equal known fields but different unknown fields are not equal.
        result = result && unknownFields.equals(other.unknownFields);
        return result;
    }

    @Override
    public int hashCode() {
        // 0 stands for not yet computed, so a message with an immutable state hashes only once.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // The id is mixed in even when it is 0, while each list is mixed in only when it is
        // non-empty, in line with equals treating empty lists as equal.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + ID_FIELD_NUMBER;
        hash = (53 * hash) + getId();
        if (getInputsCount() > 0) {
            hash = (37 * hash) + INPUTS_FIELD_NUMBER;
            hash = (53 * hash) + getInputsList().hashCode();
        }
        if (getOutputsCount() > 0) {
            hash = (37 * hash) + OUTPUTS_FIELD_NUMBER;
            hash = (53 * hash) + getOutputsList().hashCode();
        }
        switch (dataCase_) {
            case 10:
                hash = (37 * hash) + VALUE_FIELD_NUMBER;
                hash = (53 * hash) + getValue().hashCode();
                break;
            case 12:
                hash = (37 * hash) + RULE_FIELD_NUMBER;
                hash = (53 * hash) + getRule().hashCode();
                break;
            case 0:
            default:
        }
        // Unknown fields are hashed last, in keeping with equals including them.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static DAGNode parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Each parseFrom overload goes through PARSER and therefore the parsing constructor; the
        // byte-based forms report bad input as InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }

    public static DAGNode parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DAGNode parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DAGNode parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DAGNode parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DAGNode parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DAGNode parseFrom(InputStream input)
            throws java.io.IOException {
        // The stream-based forms use parseWithIOException, which rethrows an underlying
        // IOException from the stream as itself rather than as a parse error.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static DAGNode parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static DAGNode parseDelimitedFrom(InputStream input)
            throws java.io.IOException {
        // The delimited form first reads a varint byte length and then parses exactly that many
        // bytes, so several messages can be read one after another from one stream.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static DAGNode parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static DAGNode parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static DAGNode parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Starting from DEFAULT_INSTANCE yields a builder with every field at its default.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(DAGNode prototype) {
        // The prototype's fields are merged into an empty builder, so the non-default fields of
        // the prototype are copied.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to merge, so a plain new Builder is equivalent and
        // cheaper.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The parent is notified through onChanged when this builder changes, which lets a nested
        // builder mark its enclosing builder as dirty.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code DAGNode}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:DAGNode)
            DAGNodeOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return MatchLangSemantic.internal_static_DAGNode_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Builder and message share the same descriptor and accessor table, so reflective
            // setters such as setField act on the fields of this builder.
            return MatchLangSemantic.internal_static_DAGNode_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            DAGNode.class, DAGNode.Builder.class);
        }

        // Construct using DAGNode.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder clear() {
            // The bits are cleared together with the lists, so the next add call copies into a
            // fresh ArrayList instead of writing into a list that may now be shared.
            super.clear();
            id_ = 0;

            inputs_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000008);
            outputs_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000010);
            dataCase_ = 0;
            // Only data_ and dataCase_ are reset; an existing valueBuilder_ or ruleBuilder_ is
            // left in place.
            data_ = null;
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return MatchLangSemantic.internal_static_DAGNode_descriptor;
        }

        @Override
        public DAGNode getDefaultInstanceForType() {
            return DAGNode.getDefaultInstance();
        }

        @Override
        public DAGNode build() {
            // isInitialized always returns true for this message, so build never throws here and
            // behaves like buildPartial.
            DAGNode result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public DAGNode buildPartial() {
            DAGNode result = new DAGNode(this);
            // When a nested builder exists, its built message is used, because
            // getValueFieldBuilder sets data_ to null once it hands the value to the builder.
            if (dataCase_ == 10) {
                if (valueBuilder_ == null) {
                    result.data_ = data_;
                } else {
                    result.data_ = valueBuilder_.build();
                }
            }
            if (dataCase_ == 12) {
                if (ruleBuilder_ == null) {
                    result.data_ = data_;
                } else {
                    result.data_ = ruleBuilder_.build();
                }
            }
            result.id_ = id_;
            // The list is frozen and the bit is cleared so that the builder and the new message
            // can share one unmodifiable list; the next mutation through the builder copies it
            // first instead of changing the built message.
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                inputs_ = Collections.unmodifiableList(inputs_);
                bitField0_ = (bitField0_ & ~0x00000008);
            }
            result.inputs_ = inputs_;
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                outputs_ = Collections.unmodifiableList(outputs_);
                bitField0_ = (bitField0_ & ~0x00000010);
            }
            result.outputs_ = outputs_;
            // A built message never owns a mutable list, so its bits carry no state.
            result.bitField0_ = 0;
            result.dataCase_ = dataCase_;
            // onBuilt resets the clean-state tracking of the builder, so later changes notify the
            // parent again.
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

        @Override
        public Builder mergeFrom(Message other) {
            // A DAGNode goes to the typed merge below; any other Message is merged field by field
            // through reflection by the superclass.
            if (other instanceof DAGNode) {
                return mergeFrom((DAGNode) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(DAGNode other) {
            // Merging the default instance would change nothing, so it returns right away.
            if (other == DAGNode.getDefaultInstance()) return this;
            // Only a non-zero id is copied, because 0 is indistinguishable from unset; merging can
            // therefore never reset an id to 0.
            if (other.getId() != 0) {
                setId(other.getId());
            }
            if (!other.inputs_.isEmpty()) {
                // When this builder's list is empty, it adopts the other message's unmodifiable
                // list without copying; the cleared bit makes the next add call copy it first.
                if (inputs_.isEmpty()) {
                    inputs_ = other.inputs_;
                    bitField0_ = (bitField0_ & ~0x00000008);
                } else {
                    // Otherwise the list is made mutable and the other list is appended, so [1, 2]
                    // merged with [3] gives [1, 2, 3], with duplicates kept.
                    ensureInputsIsMutable();
                    inputs_.addAll(other.inputs_);
                }
                onChanged();
            }
            if (!other.outputs_.isEmpty()) {
                if (outputs_.isEmpty()) {
                    outputs_ = other.outputs_;
                    bitField0_ = (bitField0_ & ~0x00000010);
                } else {
                    ensureOutputsIsMutable();
                    outputs_.addAll(other.outputs_);
                }
                onChanged();
            }
            // A set value or rule in the other message is merged into this builder, replacing a
            // branch of the other type; DATA_NOT_SET leaves this builder's oneof as it is.
            switch (other.getDataCase()) {
                case VALUE: {
                    mergeValue(other.getValue());
                    break;
                }
                case RULE: {
                    mergeRule(other.getRule());
                    break;
                }
                case DATA_NOT_SET: {
                    break;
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

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            DAGNode parsedMessage = null;
            try {
                // The input is parsed into a full message first and then merged, so the builder's
                // existing fields combine with the parsed ones following the typed mergeFrom
                // rules.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On failure the partial message is still merged in the finally block before the
                // exception propagates, so the fields read before the error stay in the builder.
                parsedMessage = (DAGNode) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * While a nested builder exists for the active branch, data_ is null and that builder
         * holds the current value.
         */
        private int dataCase_ = 0;
        private Object data_;

        @Override
        public DataCase
        getDataCase() {
            return DataCase.forNumber(
                    dataCase_);
        }

        /**
         * After this call, hasValue and hasRule both return false and the getters return default
         * instances.
         */
        public Builder clearData() {
            dataCase_ = 0;
            data_ = null;
            onChanged();
            return this;
        }

        /**
         * Bit 0x08 means this builder owns a mutable inputs_ list and bit 0x10 means the same for
         * outputs_; when a bit is clear, the list may be shared and must be copied before it is
         * changed.
         */
        private int bitField0_;

        /**
         * This is created on demand by getValueFieldBuilder; until then the value lives in data_.
         */
        private SingleFieldBuilderV3<
                ValueNode, ValueNode.Builder, ValueNodeOrBuilder> valueBuilder_;

        /**
         * <code>.ValueNode value = 10;</code>
         */
        @Override
        public boolean hasValue() {
            return dataCase_ == 10;
        }

        /**
         * <code>.ValueNode value = 10;</code>
         */
        @Override
        public ValueNode getValue() {
            // The value is read from whichever holder currently owns it, the nested builder or
            // data_, and the default instance is returned when the case is not 10.
            if (valueBuilder_ == null) {
                if (dataCase_ == 10) {
                    return (ValueNode) data_;
                }
                return ValueNode.getDefaultInstance();
            } else {
                if (dataCase_ == 10) {
                    return valueBuilder_.getMessage();
                }
                return ValueNode.getDefaultInstance();
            }
        }

        /**
         * <code>.ValueNode value = 10;</code>
         */
        public Builder setValue(ValueNode value) {
            // Setting a value replaces any rule, since both branches share data_ and dataCase_.
            if (valueBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                data_ = value;
                onChanged();
            } else {
                valueBuilder_.setMessage(value);
            }
            dataCase_ = 10;
            return this;
        }

        /**
         * <code>.ValueNode value = 10;</code>
         */
        public Builder setValue(
                ValueNode.Builder builderForValue) {
            if (valueBuilder_ == null) {
                data_ = builderForValue.build();
                onChanged();
            } else {
                valueBuilder_.setMessage(builderForValue.build());
            }
            dataCase_ = 10;
            return this;
        }

        /**
         * <code>.ValueNode value = 10;</code>
         */
        public Builder mergeValue(ValueNode value) {
            // An existing non-default value is merged field by field with the argument; if the
            // oneof holds a rule, nothing or the default instance, the argument simply replaces
            // it.
            if (valueBuilder_ == null) {
                if (dataCase_ == 10 &&
                        data_ != ValueNode.getDefaultInstance()) {
                    data_ = ValueNode.newBuilder((ValueNode) data_)
                            .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                onChanged();
            } else {
                if (dataCase_ == 10) {
                    valueBuilder_.mergeFrom(value);
                } else {
                    valueBuilder_.setMessage(value);
                }
            }
            dataCase_ = 10;
            return this;
        }

        /**
         * <code>.ValueNode value = 10;</code>
         */
        public Builder clearValue() {
            // Without a nested builder, this does nothing unless the oneof holds a value, so it
            // never clears a rule.
            if (valueBuilder_ == null) {
                if (dataCase_ == 10) {
                    dataCase_ = 0;
                    data_ = null;
                    onChanged();
                }
            } else {
                if (dataCase_ == 10) {
                    dataCase_ = 0;
                    data_ = null;
                }
                valueBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>.ValueNode value = 10;</code>
         */
        public ValueNode.Builder getValueBuilder() {
            // Asking for the builder selects the value branch; if a rule was set, it is discarded
            // and the value starts from the default ValueNode.
            return getValueFieldBuilder().getBuilder();
        }

        /**
         * <code>.ValueNode value = 10;</code>
         */
        @Override
        public ValueNodeOrBuilder getValueOrBuilder() {
            // When a nested builder is active, its live view is returned, so later edits made
            // through getValueBuilder are visible through it.
            if ((dataCase_ == 10) && (valueBuilder_ != null)) {
                return valueBuilder_.getMessageOrBuilder();
            } else {
                if (dataCase_ == 10) {
                    return (ValueNode) data_;
                }
                return ValueNode.getDefaultInstance();
            }
        }

        /**
         * <code>.ValueNode value = 10;</code>
         */
        private SingleFieldBuilderV3<
                ValueNode, ValueNode.Builder, ValueNodeOrBuilder>
        getValueFieldBuilder() {
            // The nested builder starts from the current value or, if another branch was active,
            // from the default ValueNode; data_ is then set to null because the builder owns the
            // value from then on.
            if (valueBuilder_ == null) {
                if (!(dataCase_ == 10)) {
                    data_ = ValueNode.getDefaultInstance();
                }
                valueBuilder_ = new SingleFieldBuilderV3<
                        ValueNode, ValueNode.Builder, ValueNodeOrBuilder>(
                        (ValueNode) data_,
                        getParentForChildren(),
                        isClean());
                data_ = null;
            }
            dataCase_ = 10;
            // The branch is forced to value even when another branch was active, and the parent is
            // notified.
            onChanged();
            ;
            return valueBuilder_;
        }

        /**
         * This plays the same role for the rule branch as valueBuilder_ does for the value branch
         * and is created on demand by getRuleFieldBuilder.
         */
        private SingleFieldBuilderV3<
                RuleNode, RuleNode.Builder, RuleNodeOrBuilder> ruleBuilder_;

        /**
         * <code>.RuleNode rule = 12;</code>
         */
        @Override
        public boolean hasRule() {
            return dataCase_ == 12;
        }

        /**
         * <code>.RuleNode rule = 12;</code>
         */
        @Override
        public RuleNode getRule() {
            if (ruleBuilder_ == null) {
                if (dataCase_ == 12) {
                    return (RuleNode) data_;
                }
                return RuleNode.getDefaultInstance();
            } else {
                if (dataCase_ == 12) {
                    return ruleBuilder_.getMessage();
                }
                return RuleNode.getDefaultInstance();
            }
        }

        /**
         * <code>.RuleNode rule = 12;</code>
         */
        public Builder setRule(RuleNode value) {
            // Setting a rule replaces any value held in the oneof.
            if (ruleBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                data_ = value;
                onChanged();
            } else {
                ruleBuilder_.setMessage(value);
            }
            dataCase_ = 12;
            return this;
        }

        /**
         * <code>.RuleNode rule = 12;</code>
         */
        public Builder setRule(
                RuleNode.Builder builderForValue) {
            if (ruleBuilder_ == null) {
                data_ = builderForValue.build();
                onChanged();
            } else {
                ruleBuilder_.setMessage(builderForValue.build());
            }
            dataCase_ = 12;
            return this;
        }

        /**
         * <code>.RuleNode rule = 12;</code>
         */
        public Builder mergeRule(RuleNode value) {
            // An existing non-default rule is merged with the argument; a value, an unset oneof or
            // the default rule is simply replaced.
            if (ruleBuilder_ == null) {
                if (dataCase_ == 12 &&
                        data_ != RuleNode.getDefaultInstance()) {
                    data_ = RuleNode.newBuilder((RuleNode) data_)
                            .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                onChanged();
            } else {
                if (dataCase_ == 12) {
                    ruleBuilder_.mergeFrom(value);
                } else {
                    ruleBuilder_.setMessage(value);
                }
            }
            dataCase_ = 12;
            return this;
        }

        /**
         * <code>.RuleNode rule = 12;</code>
         */
        public Builder clearRule() {
            // Without a nested builder this only acts when the oneof holds a rule; with one, that
            // builder is cleared in every case.
            if (ruleBuilder_ == null) {
                if (dataCase_ == 12) {
                    dataCase_ = 0;
                    data_ = null;
                    onChanged();
                }
            } else {
                if (dataCase_ == 12) {
                    dataCase_ = 0;
                    data_ = null;
                }
                ruleBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>.RuleNode rule = 12;</code>
         */
        public RuleNode.Builder getRuleBuilder() {
            // This selects the rule branch, and a previously set value is dropped in favour of a
            // default RuleNode.
            return getRuleFieldBuilder().getBuilder();
        }

        /**
         * <code>.RuleNode rule = 12;</code>
         */
        @Override
        public RuleNodeOrBuilder getRuleOrBuilder() {
            if ((dataCase_ == 12) && (ruleBuilder_ != null)) {
                return ruleBuilder_.getMessageOrBuilder();
            } else {
                if (dataCase_ == 12) {
                    return (RuleNode) data_;
                }
                return RuleNode.getDefaultInstance();
            }
        }

        /**
         * <code>.RuleNode rule = 12;</code>
         */
        private SingleFieldBuilderV3<
                RuleNode, RuleNode.Builder, RuleNodeOrBuilder>
        getRuleFieldBuilder() {
            // The nested builder is seeded from the current rule or the default RuleNode, and
            // data_ is set to null once the builder owns the value.
            if (ruleBuilder_ == null) {
                if (!(dataCase_ == 12)) {
                    data_ = RuleNode.getDefaultInstance();
                }
                ruleBuilder_ = new SingleFieldBuilderV3<
                        RuleNode, RuleNode.Builder, RuleNodeOrBuilder>(
                        (RuleNode) data_,
                        getParentForChildren(),
                        isClean());
                data_ = null;
            }
            dataCase_ = 12;
            onChanged();
            ;
            return ruleBuilder_;
        }

        private int id_;

        /**
         * <code>int32 id = 2;</code>
         */
        @Override
        public int getId() {
            return id_;
        }

        /**
         * <code>int32 id = 2;</code>
         */
        public Builder setId(int value) {

            // Any int is accepted; 0 will not be serialized, and a negative id costs 10 bytes on
            // the wire.
            id_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int32 id = 2;</code>
         */
        public Builder clearId() {

            id_ = 0;
            onChanged();
            return this;
        }

        /**
         * This may hold a list shared with a built or merged message; bit 0x08 of bitField0_ tells
         * whether it is an ArrayList owned by this builder.
         */
        private List<Integer> inputs_ = Collections.emptyList();

        /**
         * Copy-on-write: the first change after build, merge-by-adoption or clear copies the
         * current elements into a private ArrayList.
         */
        private void ensureInputsIsMutable() {
            if (!((bitField0_ & 0x00000008) == 0x00000008)) {
                inputs_ = new ArrayList<Integer>(inputs_);
                bitField0_ |= 0x00000008;
            }
        }

        /**
         * <code>repeated int32 inputs = 3;</code>
         */
        @Override
        public List<Integer>
        getInputsList() {
            // This is a read-only view of the current list, and later changes made through this
            // builder show through it.
            return Collections.unmodifiableList(inputs_);
        }

        /**
         * <code>repeated int32 inputs = 3;</code>
         */
        @Override
        public int getInputsCount() {
            return inputs_.size();
        }

        /**
         * <code>repeated int32 inputs = 3;</code>
         */
        @Override
        public int getInputs(int index) {
            return inputs_.get(index);
        }

        /**
         * <code>repeated int32 inputs = 3;</code>
         */
        public Builder setInputs(
                int index, int value) {
            ensureInputsIsMutable();
            // An index outside the list throws IndexOutOfBoundsException, after the list has
            // already been made mutable.
            inputs_.set(index, value);
            onChanged();
            return this;
        }

        /**
         * <code>repeated int32 inputs = 3;</code>
         */
        public Builder addInputs(int value) {
            ensureInputsIsMutable();
            inputs_.add(value);
            onChanged();
            return this;
        }

        /**
         * <code>repeated int32 inputs = 3;</code>
         */
        public Builder addAllInputs(
                Iterable<? extends Integer> values) {
            ensureInputsIsMutable();
            // The elements are appended in iteration order after the existing ones.
            AbstractMessageLite.Builder.addAll(
                    values, inputs_);
            onChanged();
            return this;
        }

        /**
         * <code>repeated int32 inputs = 3;</code>
         */
        public Builder clearInputs() {
            // Going back to the shared empty list and clearing the bit means the next add call
            // allocates a fresh ArrayList.
            inputs_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000008);
            onChanged();
            return this;
        }

        /**
         * This follows the same sharing and copy-on-write rules as inputs_, tracked by bit 0x10.
         */
        private List<Integer> outputs_ = Collections.emptyList();

        private void ensureOutputsIsMutable() {
            if (!((bitField0_ & 0x00000010) == 0x00000010)) {
                outputs_ = new ArrayList<Integer>(outputs_);
                bitField0_ |= 0x00000010;
            }
        }

        /**
         * <code>repeated int32 outputs = 4;</code>
         */
        @Override
        public List<Integer>
        getOutputsList() {
            return Collections.unmodifiableList(outputs_);
        }

        /**
         * <code>repeated int32 outputs = 4;</code>
         */
        @Override
        public int getOutputsCount() {
            return outputs_.size();
        }

        /**
         * <code>repeated int32 outputs = 4;</code>
         */
        @Override
        public int getOutputs(int index) {
            return outputs_.get(index);
        }

        /**
         * <code>repeated int32 outputs = 4;</code>
         */
        public Builder setOutputs(
                int index, int value) {
            // An index outside the list throws IndexOutOfBoundsException.
            ensureOutputsIsMutable();
            outputs_.set(index, value);
            onChanged();
            return this;
        }

        /**
         * <code>repeated int32 outputs = 4;</code>
         */
        public Builder addOutputs(int value) {
            ensureOutputsIsMutable();
            outputs_.add(value);
            onChanged();
            return this;
        }

        /**
         * <code>repeated int32 outputs = 4;</code>
         */
        public Builder addAllOutputs(
                Iterable<? extends Integer> values) {
            ensureOutputsIsMutable();
            AbstractMessageLite.Builder.addAll(
                    values, outputs_);
            onChanged();
            return this;
        }

        /**
         * <code>repeated int32 outputs = 4;</code>
         */
        public Builder clearOutputs() {
            outputs_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000010);
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // setUnknownFieldsProto3 replaces the builder's unknown fields with the given set.
            return super.setUnknownFieldsProto3(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:DAGNode)
    }

    // @@protoc_insertion_point(class_scope:DAGNode)
    private static final DAGNode DEFAULT_INSTANCE;

    static {
        // This instance is built with the no-arg constructor, so it holds id 0, empty lists and no
        // oneof; all default getters and toBuilder rely on it.
        DEFAULT_INSTANCE = new DAGNode();
    }

    public static DAGNode getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<DAGNode>
            PARSER = new AbstractParser<DAGNode>() {
        @Override
        public DAGNode parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // parsePartialFrom goes straight to the parsing constructor; because isInitialized is
            // always true, a partial parse and a full parse give the same result.
            return new DAGNode(input, extensionRegistry);
        }
    };

    public static Parser<DAGNode> parser() {
        return PARSER;
    }

    @Override
    public Parser<DAGNode> getParserForType() {
        return PARSER;
    }

    @Override
    public DAGNode getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
