/*
 * Represents one node of a rule syntax tree as an immutable protobuf message that holds at most
 * one of four alternatives: a statement (Stmt), an expression (Expr), an action (Action) or a data
 * type (DataType). The alternative is kept in the single slot node_, and nodeCase_ records which
 * type that slot holds. Parsing runs through PARSER into the private stream constructor, which
 * reads tagged fields into that slot. writeTo and getSerializedSize emit only the active
 * alternative plus any unknown fields. The nested Builder keeps its own nodeCase_/node_ pair and,
 * per alternative, an optional lazily created SingleFieldBuilderV3; buildPartial copies the active
 * value out of whichever of those holds it into a new Node.
 */
package com.xiaomi.ai.recommender.framework.rules.syntax;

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
 * 规则语法树节点
 * <p>
 * Protobuf type {@code match_lang.syntax.Node}
 */
public final class Node extends GeneratedMessageV3 implements NodeOrBuilder {
    /**
     * Empty node with nodeCase_ 0. It is returned by getDefaultInstance, it is the starting point
     * of newBuilder, and toBuilder and Builder.mergeFrom compare against it by identity.
     */
    private static final Node DEFAULT_INSTANCE = new Node();
    private static final long serialVersionUID = 0L;
    /**
     * These four field numbers equal the matching nodeCase_ values and NodeCase numbers. hashCode
     * mixes them in so that different alternatives with equal payloads hash apart.
     */
    public static final int STMT_FIELD_NUMBER = 1;
    public static final int EXPR_FIELD_NUMBER = 2;
    public static final int ACTION_FIELD_NUMBER = 3;
    public static final int DATA_TYPE_FIELD_NUMBER = 4;
    /**
     * Selects the alternative: 0 means nothing is set, and 1 to 4 mean node_ holds a Stmt, Expr,
     * Action or DataType. Every accessor casts node_ according to this value, so the two fields
     * must change together.
     */
    private int nodeCase_ = 0;
    private Object node_;
    /**
     * Tri-state cache used by isInitialized: -1 means not computed yet, 1 means initialized and 0
     * means not.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Used only by Builder.buildPartial, which assigns node_ and nodeCase_ after this constructor
     * returns. The superclass constructor takes the builder's unknown fields.
     */
    private Node(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    private Node() {
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parsing constructor called by PARSER. It reads tag after tag until end of input or an
     * end-group tag, filling node_ and nodeCase_ as it goes.
     */
    private Node(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any bytes are read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields =
            UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at end of input, which ends the loop through case 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited embedded
                    // Stmt.
                    case 10: {
                        Stmt.Builder subBuilder = null;
                        // If a Stmt was already read earlier in the same input, the new one is
                        // merged into it, so two occurrences combine field by field. If a
                        // different alternative was read before, it is simply overwritten, because
                        // nodeCase_ is reset below.
                        if (nodeCase_ == 1) {
                            subBuilder = ((Stmt) node_).toBuilder();
                        }
                        node_ =
                            input.readMessage(Stmt.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((Stmt) node_);
                            node_ = subBuilder.buildPartial();
                        }
                        nodeCase_ = 1;
                        break;
                    }
                    // Tag 18 is 2 << 3 | 2, the Expr field, handled the same way as the Stmt field
                    // above.
                    case 18: {
                        Expr.Builder subBuilder = null;
                        if (nodeCase_ == 2) {
                            subBuilder = ((Expr) node_).toBuilder();
                        }
                        node_ =
                            input.readMessage(Expr.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((Expr) node_);
                            node_ = subBuilder.buildPartial();
                        }
                        nodeCase_ = 2;
                        break;
                    }
                    // Tag 26 is 3 << 3 | 2, the Action field.
                    case 26: {
                        Action.Builder subBuilder = null;
                        if (nodeCase_ == 3) {
                            subBuilder = ((Action) node_).toBuilder();
                        }
                        node_ =
                            input.readMessage(Action.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((Action) node_);
                            node_ = subBuilder.buildPartial();
                        }
                        nodeCase_ = 3;
                        break;
                    }
                    // Tag 34 is 4 << 3 | 2, the DataType field.
                    case 34: {
                        DataType.Builder subBuilder = null;
                        if (nodeCase_ == 4) {
                            subBuilder = ((DataType) node_).toBuilder();
                        }
                        node_ =
                            input.readMessage(DataType.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((DataType) node_);
                            node_ = subBuilder.buildPartial();
                        }
                        nodeCase_ = 4;
                        break;
                    }
                    default: {
                        // Any other tag is stored in unknownFields so that it survives
                        // re-serialization. A false return, which the library gives for an
                        // end-group tag, stops parsing.
                        if (!parseUnknownFieldProto3(
                            input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The exception carries this partly filled node, so Builder.mergeFrom can still merge
            // what was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even a partial message has its unknown
            // fields fixed and its extensions made immutable.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return MatchLangAST.internal_static_match_lang_syntax_Node_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return MatchLangAST.internal_static_match_lang_syntax_Node_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Node.class, Builder.class);
    }

    @Override
    public NodeCase
    getNodeCase() {
        return NodeCase.forNumber(
            nodeCase_);
    }

    /**
     * 语句
     */
    @Override
    public boolean hasStmt() {
        return nodeCase_ == 1;
    }

    /**
     * 语句
     */
    @Override
    public Stmt getStmt() {
        // When a different alternative (or none) is set, the getter returns the Stmt default
        // instance instead of null, so callers must use hasStmt to tell "unset" from "empty".
        if (nodeCase_ == 1) {
            return (Stmt) node_;
        }
        return Stmt.getDefaultInstance();
    }

    /**
     * 语句
     */
    @Override
    public StmtOrBuilder getStmtOrBuilder() {
        if (nodeCase_ == 1) {
            return (Stmt) node_;
        }
        return Stmt.getDefaultInstance();
    }

    /**
     * <pre>
     * 表达式
     * </pre>
     *
     * @return Whether the expr field is set.
     */
    @Override
    public boolean hasExpr() {
        return nodeCase_ == 2;
    }

    /**
     * <pre>
     * 表达式
     * </pre>
     *
     * @return The expr.
     */
    @Override
    public Expr getExpr() {
        if (nodeCase_ == 2) {
            return (Expr) node_;
        }
        return Expr.getDefaultInstance();
    }

    /**
     * <pre>
     * 表达式
     * </pre>
     */
    @Override
    public ExprOrBuilder getExprOrBuilder() {
        if (nodeCase_ == 2) {
            return (Expr) node_;
        }
        return Expr.getDefaultInstance();
    }

    /**
     * @return Whether the action field is set.
     */
    @Override
    public boolean hasAction() {
        return nodeCase_ == 3;
    }

    /**
     * @return The action.
     */
    @Override
    public Action getAction() {
        if (nodeCase_ == 3) {
            return (Action) node_;
        }
        return Action.getDefaultInstance();
    }

    @Override
    public ActionOrBuilder getActionOrBuilder() {
        if (nodeCase_ == 3) {
            return (Action) node_;
        }
        return Action.getDefaultInstance();
    }

    /**
     * @return whether data_type field is set.
     */
    @Override
    public boolean hasDataType() {
        return nodeCase_ == 4;
    }

    /**
     * @return The dataType.
     */
    @Override
    public DataType getDataType() {
        if (nodeCase_ == 4) {
            return (DataType) node_;
        }
        return DataType.getDefaultInstance();
    }

    @Override
    public DataTypeOrBuilder getDataTypeOrBuilder() {
        if (nodeCase_ == 4) {
            return (DataType) node_;
        }
        return DataType.getDefaultInstance();
    }

    @Override
    public final boolean isInitialized() {
        // Returns the cached answer once it is known. No field is checked on the way, so the first
        // call stores 1 and every call returns true.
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
    public void writeTo(CodedOutputStream output)
        throws IOException {
        // At most one of these four branches runs, because nodeCase_ holds a single value. Unknown
        // fields are written after the known one.
        if (nodeCase_ == 1) {
            output.writeMessage(1, (Stmt) node_);
        }
        if (nodeCase_ == 2) {
            output.writeMessage(2, (Expr) node_);
        }
        if (nodeCase_ == 3) {
            output.writeMessage(3, (Action) node_);
        }
        if (nodeCase_ == 4) {
            output.writeMessage(4, (DataType) node_);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first computation. Because the message is immutable, the
        // cached size stays valid.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (nodeCase_ == 1) {
            size += CodedOutputStream
                .computeMessageSize(1, (Stmt) node_);
        }
        if (nodeCase_ == 2) {
            size += CodedOutputStream
                .computeMessageSize(2, (Expr) node_);
        }
        if (nodeCase_ == 3) {
            size += CodedOutputStream
                .computeMessageSize(3, (Action) node_);
        }
        if (nodeCase_ == 4) {
            size += CodedOutputStream
                .computeMessageSize(4, (DataType) node_);
        }
        // Unknown fields count toward the size, matching what writeTo emits.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // For a non-Node argument, comparison falls back to the superclass.
        if (!(obj instanceof Node)) {
            return super.equals(obj);
        }
        Node other = (Node) obj;

        boolean result = true;
        // Different alternatives make nodes unequal, even when both payloads are default
        // instances; for example, an empty Stmt is not equal to an empty Expr.
        result = result && getNodeCase().equals(
            other.getNodeCase());
        if (!result) {
            return false;
        }
        // Only the active payload is compared. With case 0, only the unknown fields decide the
        // result.
        switch (nodeCase_) {
            case 1:
                result = result && getStmt()
                    .equals(other.getStmt());
                break;
            case 2:
                result = result && getExpr()
                    .equals(other.getExpr());
                break;
            case 3:
                result = result && getAction()
                    .equals(other.getAction());
                break;
            case 4:
                result = result && getDataType()
                    .equals(other.getDataType());
                break;
            case 0:
            default:
        }
        result = result && unknownFields.equals(other.unknownFields);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        // Zero means "not computed", so a node whose hash really works out to 0 is recomputed on
        // each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // For a Stmt node with descriptor hash d, Stmt hash s and unknown-fields hash u, the
        // result is 29 * (53 * (37 * (19 * 41 + d) + 1) + s) + u, using int arithmetic that wraps
        // on overflow.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        switch (nodeCase_) {
            case 1:
                hash = (37 * hash) + STMT_FIELD_NUMBER;
                hash = (53 * hash) + getStmt().hashCode();
                break;
            case 2:
                hash = (37 * hash) + EXPR_FIELD_NUMBER;
                hash = (53 * hash) + getExpr().hashCode();
                break;
            case 3:
                hash = (37 * hash) + ACTION_FIELD_NUMBER;
                hash = (53 * hash) + getAction().hashCode();
                break;
            case 4:
                hash = (37 * hash) + DATA_TYPE_FIELD_NUMBER;
                hash = (53 * hash) + getDataType().hashCode();
                break;
            case 0:
            default:
        }
        hash = (29 * hash) + unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload goes through PARSER and so through the stream constructor. The
     * buffer, ByteString and byte-array forms throw InvalidProtocolBufferException, and the stream
     * forms surface plain IOException.
     */
    public static Node parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Node parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Node parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Node parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Node parseFrom(
        byte[] data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Node parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Node parseFrom(InputStream input)
        throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
    }

    public static Node parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then parses exactly that many bytes, so several nodes
     * can be read one after another from the same stream.
     */
    public static Node parseDelimitedFrom(InputStream input)
        throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input);
    }

    public static Node parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Node parseFrom(CodedInputStream input)
        throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
    }

    public static Node parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from an empty builder, because toBuilder on the default instance skips the merge.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the prototype's active alternative and unknown fields into a fresh builder.
     */
    public static Builder newBuilder(Node prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The identity check avoids a pointless merge of the empty default instance.
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
        // The parent is notified of changes so that an enclosing message builder can invalidate
        // its cached state.
        return new Builder(parent);
    }

    /**
     * <pre>
     * 规则语法树节点
     * </pre>
     * <p>
     * Protobuf type {@code match_lang.syntax.Node}
     */
    public static final class Builder
        extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        NodeOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return MatchLangAST.internal_static_match_lang_syntax_Node_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return MatchLangAST.internal_static_match_lang_syntax_Node_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    Node.class, Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
            BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * Has an empty body, so no field builder is created ahead of time; each one is made on
         * demand by its getXxxFieldBuilder method.
         */
        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder clear() {
            // The superclass clears unknown fields; the one-of is then reset to NODE_NOT_SET.
            super.clear();
            nodeCase_ = 0;
            node_ = null;
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return MatchLangAST.internal_static_match_lang_syntax_Node_descriptor;
        }

        @Override
        public Node getDefaultInstanceForType() {
            return Node.getDefaultInstance();
        }

        @Override
        public Node build() {
            // Same as buildPartial, followed by the initialization check, which for this type
            // always passes.
            Node result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Node buildPartial() {
            // Only the active alternative is copied. A case backed by a field builder is
            // snapshotted through build(), and otherwise the stored message is shared as is.
            Node result = new Node(this);
            if (nodeCase_ == 1) {
                if (stmtBuilder_ == null) {
                    result.node_ = node_;
                } else {
                    result.node_ = stmtBuilder_.build();
                }
            }
            if (nodeCase_ == 2) {
                if (exprBuilder_ == null) {
                    result.node_ = node_;
                } else {
                    result.node_ = exprBuilder_.build();
                }
            }
            if (nodeCase_ == 3) {
                if (actionBuilder_ == null) {
                    result.node_ = node_;
                } else {
                    result.node_ = actionBuilder_.build();
                }
            }
            if (nodeCase_ == 4) {
                if (dataTypeBuilder_ == null) {
                    result.node_ = node_;
                } else {
                    result.node_ = dataTypeBuilder_.build();
                }
            }
            // The case is copied after the payload; the new Node's default case of 0 stays unless
            // an alternative is active.
            result.nodeCase_ = nodeCase_;
            // Marks the builder as built, so that later edits notify the parent again.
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
            com.google.protobuf.Descriptors.OneofDescriptor oneof) {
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
            // A Node argument takes the typed path below; any other message is merged reflectively
            // by the superclass.
            if (other instanceof Node) {
                return mergeFrom((Node) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(Node other) {
            // Merging the shared empty instance changes nothing, so the method returns right away
            // without even calling onChanged.
            if (other == Node.getDefaultInstance()) {
                return this;
            }
            // The other node's active alternative is merged through the matching mergeXxx. If this
            // builder holds a different alternative, that helper replaces it.
            switch (other.getNodeCase()) {
                case STMT: {
                    mergeStmt(other.getStmt());
                    break;
                }
                case EXPR: {
                    mergeExpr(other.getExpr());
                    break;
                }
                case ACTION: {
                    mergeAction(other.getAction());
                    break;
                }
                case DATA_TYPE: {
                    mergeDataType(other.getDataType());
                    break;
                }
                case NODE_NOT_SET: {
                    break;
                }
            }
            // Unknown fields are merged even when the other node has no alternative set.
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
            throws IOException {
            Node parsedMessage = null;
            try {
                // On a parse error, the finally block still merges the partial message recovered
                // from the exception before the IOException is rethrown, so the builder keeps the
                // fields that were read.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (Node) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Builder-side copy of the one-of. While a field builder exists for the active case, node_
         * is null and the value lives in that field builder.
         */
        private int nodeCase_ = 0;
        private Object node_;

        @Override
        public NodeCase
        getNodeCase() {
            return NodeCase.forNumber(
                nodeCase_);
        }

        /**
         * Resets the selection only; any field builders stay allocated, and the getters ignore
         * them because they test nodeCase_ first.
         */
        public Builder clearNode() {
            nodeCase_ = 0;
            node_ = null;
            onChanged();
            return this;
        }

        /**
         * Null until getStmtFieldBuilder first runs. After that, set, merge, get and clear for the
         * Stmt alternative go through it.
         */
        private SingleFieldBuilderV3<
            Stmt, Stmt.Builder, StmtOrBuilder> stmtBuilder_;

        /**
         * @return Whether the stmt field is set.
         */
        @Override
        public boolean hasStmt() {
            return nodeCase_ == 1;
        }

        /**
         * @return The stmt.
         */
        @Override
        public Stmt getStmt() {
            // Reads from whichever representation is in use, and gives the default instance
            // whenever Stmt is not the active case.
            if (stmtBuilder_ == null) {
                if (nodeCase_ == 1) {
                    return (Stmt) node_;
                }
                return Stmt.getDefaultInstance();
            } else {
                if (nodeCase_ == 1) {
                    return stmtBuilder_.getMessage();
                }
                return Stmt.getDefaultInstance();
            }
        }

        /**
         * @return This builder for chaining.
         */
        public Builder setStmt(Stmt value) {
            if (stmtBuilder_ == null) {
                // A null value is rejected here in the plain branch. The field-builder branch
                // hands the value to setMessage instead.
                if (value == null) {
                    throw new NullPointerException();
                }
                node_ = value;
                onChanged();
            } else {
                stmtBuilder_.setMessage(value);
            }
            nodeCase_ = 1;
            return this;
        }

        /**
         * @param builderForValue The builderForValue.
         * @return This builder for chaining.
         */
        public Builder setStmt(
            Stmt.Builder builderForValue) {
            if (stmtBuilder_ == null) {
                // The value is built at call time, so later changes to builderForValue do not
                // appear in this node.
                node_ = builderForValue.build();
                onChanged();
            } else {
                stmtBuilder_.setMessage(builderForValue.build());
            }
            nodeCase_ = 1;
            return this;
        }

        public Builder mergeStmt(Stmt value) {
            if (stmtBuilder_ == null) {
                // A Stmt that is already set and not the empty default is merged field by field
                // with value. Otherwise value replaces the slot outright, which also discards any
                // other alternative.
                if (nodeCase_ == 1 &&
                    node_ != Stmt.getDefaultInstance()) {
                    node_ = Stmt.newBuilder((Stmt) node_)
                        .mergeFrom(value).buildPartial();
                } else {
                    node_ = value;
                }
                onChanged();
            } else {
                if (nodeCase_ == 1) {
                    stmtBuilder_.mergeFrom(value);
                } else {
                    stmtBuilder_.setMessage(value);
                }
            }
            nodeCase_ = 1;
            return this;
        }

        public Builder
        clearStmt() {
            if (stmtBuilder_ == null) {
                // Acts only when Stmt is the active case, so calling it while another alternative
                // is set leaves that alternative intact.
                if (nodeCase_ == 1) {
                    nodeCase_ = 0;
                    node_ = null;
                    onChanged();
                }
            } else {
                if (nodeCase_ == 1) {
                    nodeCase_ = 0;
                    node_ = null;
                }
                // The field builder is reset even when Stmt was not the active case.
                stmtBuilder_.clear();
            }
            return this;
        }

        public Stmt.Builder
        getStmtBuilder() {
            // Calling this makes Stmt the active case, even if nothing has been set yet, because
            // getStmtFieldBuilder assigns nodeCase_ 1.
            return getStmtFieldBuilder().getBuilder();
        }

        @Override
        public StmtOrBuilder
        getStmtOrBuilder() {
            // The live field builder is preferred, so the caller sees edits that have not been
            // built yet.
            if ((nodeCase_ == 1) && (stmtBuilder_ != null)) {
                return stmtBuilder_.getMessageOrBuilder();
            } else {
                if (nodeCase_ == 1) {
                    return (Stmt) node_;
                }
                return Stmt.getDefaultInstance();
            }
        }

        private SingleFieldBuilderV3<
            Stmt, Stmt.Builder, StmtOrBuilder>
        getStmtFieldBuilder() {
            if (stmtBuilder_ == null) {
                // When another alternative is active, the new field builder is seeded with an
                // empty Stmt instead of casting the foreign value held in node_.
                if (!(nodeCase_ == 1)) {
                    node_ = Stmt.getDefaultInstance();
                }
                stmtBuilder_ = new SingleFieldBuilderV3<
                    Stmt, Stmt.Builder, StmtOrBuilder>(
                    (Stmt) node_,
                    getParentForChildren(),
                    isClean());
                // From here on the field builder owns the value, and node_ is cleared to avoid
                // keeping two copies.
                node_ = null;
            }
            nodeCase_ = 1;
            onChanged();
            return stmtBuilder_;
        }

        /**
         * Lazily created editor for the Expr alternative (case 2). It follows the same ownership
         * rule as stmtBuilder_: once it exists, node_ is null whenever Expr is active.
         */
        private SingleFieldBuilderV3<
            Expr, Expr.Builder, ExprOrBuilder> exprBuilder_;

        /**
         * <pre>
         * 表达式
         * </pre>
         *
         * @return Whether the expr field is set.
         */
        @Override
        public boolean hasExpr() {
            return nodeCase_ == 2;
        }

        /**
         * <pre>
         * 表达式
         * </pre>
         *
         * @return The expr.
         */
        @Override
        public Expr getExpr() {
            if (exprBuilder_ == null) {
                if (nodeCase_ == 2) {
                    return (Expr) node_;
                }
                return Expr.getDefaultInstance();
            } else {
                if (nodeCase_ == 2) {
                    return exprBuilder_.getMessage();
                }
                return Expr.getDefaultInstance();
            }
        }

        /**
         * <pre>
         * 表达式
         * </pre>
         */
        public Builder setExpr(Expr value) {
            if (exprBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                node_ = value;
                onChanged();
            } else {
                exprBuilder_.setMessage(value);
            }
            nodeCase_ = 2;
            return this;
        }

        /**
         * <pre>
         * 表达式
         * </pre>
         */
        public Builder setExpr(
            Expr.Builder builderForValue) {
            if (exprBuilder_ == null) {
                node_ = builderForValue.build();
                onChanged();
            } else {
                exprBuilder_.setMessage(builderForValue.build());
            }
            nodeCase_ = 2;
            return this;
        }

        /**
         * <pre>
         * 表达式
         * </pre>
         */
        public Builder mergeExpr(Expr value) {
            if (exprBuilder_ == null) {
                // An existing non-default Expr is combined with value through a temporary builder;
                // otherwise value takes the slot and the case becomes 2.
                if (nodeCase_ == 2 &&
                    node_ != Expr.getDefaultInstance()) {
                    node_ = Expr.newBuilder((Expr) node_)
                        .mergeFrom(value).buildPartial();
                } else {
                    node_ = value;
                }
                onChanged();
            } else {
                if (nodeCase_ == 2) {
                    exprBuilder_.mergeFrom(value);
                } else {
                    exprBuilder_.setMessage(value);
                }
            }
            nodeCase_ = 2;
            return this;
        }

        /**
         * <pre>
         * 表达式
         * </pre>
         */
        public Builder
        clearExpr() {
            if (exprBuilder_ == null) {
                if (nodeCase_ == 2) {
                    nodeCase_ = 0;
                    node_ = null;
                    onChanged();
                }
            } else {
                // Clears only when Expr is active, but always resets exprBuilder_ if it exists.
                if (nodeCase_ == 2) {
                    nodeCase_ = 0;
                    node_ = null;
                }
                exprBuilder_.clear();
            }
            return this;
        }

        /**
         * <pre>
         * 表达式
         * </pre>
         */
        public Expr.Builder
        getExprBuilder() {
            return getExprFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         * 表达式
         * </pre>
         */
        @Override
        public ExprOrBuilder
        getExprOrBuilder() {
            if ((nodeCase_ == 2) && (exprBuilder_ != null)) {
                return exprBuilder_.getMessageOrBuilder();
            } else {
                if (nodeCase_ == 2) {
                    return (Expr) node_;
                }
                return Expr.getDefaultInstance();
            }
        }

        /**
         * <pre>
         * 表达式
         * </pre>
         */
        private SingleFieldBuilderV3<
            Expr, Expr.Builder, ExprOrBuilder>
        getExprFieldBuilder() {
            if (exprBuilder_ == null) {
                // A non-Expr slot is swapped for the Expr default before the field builder wraps
                // it, so the cast below does not fail.
                if (!(nodeCase_ == 2)) {
                    node_ = Expr.getDefaultInstance();
                }
                exprBuilder_ = new SingleFieldBuilderV3<
                    Expr, Expr.Builder, ExprOrBuilder>(
                    (Expr) node_,
                    getParentForChildren(),
                    isClean());
                node_ = null;
            }
            nodeCase_ = 2;
            onChanged();
            return exprBuilder_;
        }

        /**
         * Lazily created editor for the Action alternative (case 3), with the same rules as the
         * other field builders.
         */
        private SingleFieldBuilderV3<
            Action, Action.Builder, ActionOrBuilder> actionBuilder_;

        /**
         * @return Whether the action field is set.
         */
        @Override
        public boolean hasAction() {
            return nodeCase_ == 3;
        }

        /**
         * @return The action.
         */
        @Override
        public Action getAction() {
            if (actionBuilder_ == null) {
                if (nodeCase_ == 3) {
                    return (Action) node_;
                }
                return Action.getDefaultInstance();
            } else {
                if (nodeCase_ == 3) {
                    return actionBuilder_.getMessage();
                }
                return Action.getDefaultInstance();
            }
        }

        public Builder setAction(Action value) {
            if (actionBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                node_ = value;
                onChanged();
            } else {
                actionBuilder_.setMessage(value);
            }
            nodeCase_ = 3;
            return this;
        }

        public Builder setAction(
            Action.Builder builderForValue) {
            if (actionBuilder_ == null) {
                node_ = builderForValue.build();
                onChanged();
            } else {
                actionBuilder_.setMessage(builderForValue.build());
            }
            nodeCase_ = 3;
            return this;
        }

        public Builder mergeAction(Action value) {
            if (actionBuilder_ == null) {
                // Field-by-field merge happens only when a non-default Action is already active;
                // otherwise the slot is replaced and any other alternative is lost.
                if (nodeCase_ == 3 &&
                    node_ != Action.getDefaultInstance()) {
                    node_ = Action.newBuilder((Action) node_)
                        .mergeFrom(value).buildPartial();
                } else {
                    node_ = value;
                }
                onChanged();
            } else {
                if (nodeCase_ == 3) {
                    actionBuilder_.mergeFrom(value);
                } else {
                    actionBuilder_.setMessage(value);
                }
            }
            nodeCase_ = 3;
            return this;
        }

        public Builder
        clearAction() {
            if (actionBuilder_ == null) {
                // A no-op unless Action is the active case.
                if (nodeCase_ == 3) {
                    nodeCase_ = 0;
                    node_ = null;
                    onChanged();
                }
            } else {
                if (nodeCase_ == 3) {
                    nodeCase_ = 0;
                    node_ = null;
                }
                actionBuilder_.clear();
            }
            return this;
        }

        public Action.Builder
        getActionBuilder() {
            return getActionFieldBuilder().getBuilder();
        }

        @Override
        public ActionOrBuilder
        getActionOrBuilder() {
            if ((nodeCase_ == 3) && (actionBuilder_ != null)) {
                return actionBuilder_.getMessageOrBuilder();
            } else {
                if (nodeCase_ == 3) {
                    return (Action) node_;
                }
                return Action.getDefaultInstance();
            }
        }

        private SingleFieldBuilderV3<
            Action, Action.Builder, ActionOrBuilder>
        getActionFieldBuilder() {
            if (actionBuilder_ == null) {
                // Seeds the field builder with an empty Action when another alternative currently
                // occupies node_.
                if (!(nodeCase_ == 3)) {
                    node_ = Action.getDefaultInstance();
                }
                actionBuilder_ = new SingleFieldBuilderV3<
                    Action, Action.Builder, ActionOrBuilder>(
                    (Action) node_,
                    getParentForChildren(),
                    isClean());
                node_ = null;
            }
            // Getting the Action builder selects case 3 as a side effect, which drops any
            // previously active alternative from the built result.
            nodeCase_ = 3;
            onChanged();
            return actionBuilder_;
        }

        /**
         * Lazily created editor for the DataType alternative (case 4). Its value is built into the
         * result only while nodeCase_ is 4.
         */
        private SingleFieldBuilderV3<
            DataType, DataType.Builder, DataTypeOrBuilder> dataTypeBuilder_;

        /**
         * @return Whether the data_type field is set.
         */
        @Override
        public boolean hasDataType() {
            return nodeCase_ == 4;
        }

        /**
         * @return The dataType.
         */
        @Override
        public DataType getDataType() {
            if (dataTypeBuilder_ == null) {
                if (nodeCase_ == 4) {
                    return (DataType) node_;
                }
                return DataType.getDefaultInstance();
            } else {
                if (nodeCase_ == 4) {
                    return dataTypeBuilder_.getMessage();
                }
                return DataType.getDefaultInstance();
            }
        }

        public Builder setDataType(DataType value) {
            if (dataTypeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                node_ = value;
                onChanged();
            } else {
                dataTypeBuilder_.setMessage(value);
            }
            nodeCase_ = 4;
            return this;
        }

        public Builder setDataType(
            DataType.Builder builderForValue) {
            if (dataTypeBuilder_ == null) {
                node_ = builderForValue.build();
                onChanged();
            } else {
                dataTypeBuilder_.setMessage(builderForValue.build());
            }
            nodeCase_ = 4;
            return this;
        }

        public Builder mergeDataType(DataType value) {
            if (dataTypeBuilder_ == null) {
                // An existing non-default DataType is merged with value; when the slot holds the
                // empty default, another type or nothing, value simply replaces it.
                if (nodeCase_ == 4 &&
                    node_ != DataType.getDefaultInstance()) {
                    node_ = DataType.newBuilder((DataType) node_)
                        .mergeFrom(value).buildPartial();
                } else {
                    node_ = value;
                }
                onChanged();
            } else {
                if (nodeCase_ == 4) {
                    dataTypeBuilder_.mergeFrom(value);
                } else {
                    dataTypeBuilder_.setMessage(value);
                }
            }
            nodeCase_ = 4;
            return this;
        }

        public Builder
        clearDataType() {
            if (dataTypeBuilder_ == null) {
                // A no-op unless DataType is the active case.
                if (nodeCase_ == 4) {
                    nodeCase_ = 0;
                    node_ = null;
                    onChanged();
                }
            } else {
                if (nodeCase_ == 4) {
                    nodeCase_ = 0;
                    node_ = null;
                }
                dataTypeBuilder_.clear();
            }
            return this;
        }

        public DataType.Builder
        getDataTypeBuilder() {
            return getDataTypeFieldBuilder().getBuilder();
        }

        @Override
        public DataTypeOrBuilder
        getDataTypeOrBuilder() {
            if ((nodeCase_ == 4) && (dataTypeBuilder_ != null)) {
                return dataTypeBuilder_.getMessageOrBuilder();
            } else {
                if (nodeCase_ == 4) {
                    return (DataType) node_;
                }
                return DataType.getDefaultInstance();
            }
        }

        private SingleFieldBuilderV3<
            DataType, DataType.Builder, DataTypeOrBuilder>
        getDataTypeFieldBuilder() {
            if (dataTypeBuilder_ == null) {
                // Seeds the field builder with an empty DataType when another alternative or
                // nothing is currently stored.
                if (!(nodeCase_ == 4)) {
                    node_ = DataType.getDefaultInstance();
                }
                dataTypeBuilder_ = new SingleFieldBuilderV3<
                    DataType, DataType.Builder, DataTypeOrBuilder>(
                    (DataType) node_,
                    getParentForChildren(),
                    isClean());
                node_ = null;
            }
            nodeCase_ = 4;
            onChanged();
            return dataTypeBuilder_;
        }

        @Override
        public final Builder setUnknownFields(
            final UnknownFieldSet unknownFields) {
            // Uses the proto3 variant of the superclass setter for unknown fields.
            return super.setUnknownFieldsProto3(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
            final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * The numbers match nodeCase_ and the wire field numbers; NODE_NOT_SET is 0 for a node with no
     * alternative.
     */
    public enum NodeCase
        implements Internal.EnumLite {
        STMT(1),
        EXPR(2),
        ACTION(3),
        DATA_TYPE(4),
        NODE_NOT_SET(0);
        private final int value;

        private NodeCase(int value) {
            this.value = value;
        }

        public static NodeCase forNumber(int value) {
            // Any number other than 0 to 4 maps to null, so getNodeCase would return null if
            // nodeCase_ ever held such a value.
            switch (value) {
                case 1:
                    return STMT;
                case 2:
                    return EXPR;
                case 3:
                    return ACTION;
                case 4:
                    return DATA_TYPE;
                case 0:
                    return NODE_NOT_SET;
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
     * Shared parser behind every parseFrom overload and Builder.mergeFrom. It builds a new Node
     * straight from the stream and leaves initialization checks to its callers.
     */
    private static final Parser<Node>
        PARSER = new AbstractParser<Node>() {
        @Override
        public Node parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return new Node(input, extensionRegistry);
        }
    };

    public static Node getDefaultInstance() {
        // The same instance is returned on every call, so identity comparisons against it, such as
        // in toBuilder and Builder.mergeFrom, are reliable.
        return DEFAULT_INSTANCE;
    }

    public static Parser<Node> parser() {
        return PARSER;
    }

    @Override
    public Parser<Node> getParserForType() {
        return PARSER;
    }

    @Override
    public Node getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
