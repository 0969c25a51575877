/*
 * Defines a message with a one-of slot whose only member is an AssignAction sub-message (field 1),
 * along with its mutable Builder and a parser. Bytes come in through the static parseFrom
 * overloads, which hand off to PARSER, whose parsePartialFrom runs the stream-reading constructor.
 * Messages go out again through writeTo. getSerializedSize and hashCode cache their results in
 * inherited fields. The state shared by message and Builder is the pair actionCase_/action_: case
 * 1 means action_ holds an AssignAction, and case 0 means nothing is set. A Builder comes from
 * newBuilder or toBuilder, is edited, and becomes a message through build or buildPartial, which
 * copy the case and payload across.
 */
package com.xiaomi.ai.recommender.framework.rules.syntax;

import com.google.protobuf.AbstractMessage;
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
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class Action extends GeneratedMessageV3 implements ActionOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Tells which one-of member action_ holds, 1 for AssignAction and 0 for none; every accessor
     * checks it before casting action_.
     */
    private int actionCase_ = 0;
    /**
     * Holds the payload of the active one-of member, typed Object so it can take the case's
     * message; it stays null while actionCase_ is 0.
     */
    private Object action_;

    /**
     * Forwards to getDefaultInstanceForType and returns the result under the MessageLite type; the
     * two methods below forward the same way.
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

    /**
     * Called only from Builder.buildPartial, which sets actionCase_ and action_ on the result
     * after this returns; the superclass constructor takes the builder's unknown fields.
     */
    private Action(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }
    /**
     * Produces the empty message used as DEFAULT_INSTANCE and as the starting state for the
     * parsing constructor.
     */
    private Action() {
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Reads tags until readTag returns 0 at end of input, filling the one-of and gathering every
     * unrecognized field into unknownFields.
     */
    private Action(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        Objects.requireNonNull(extensionRegistry);
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while(!done) {
                int tag = input.readTag();
                if (tag == 0) {
                    done = true;
                } else {
                    AssignAction.Builder subBuilder;
                    // tag 10: field 1 (assign_action), length-delimited
                    if (tag == 10) {
                        subBuilder = null;
                        // When field 1 appears more than once, the later record is merged into the
                        // earlier value instead of replacing it, as protobuf requires for embedded
                        // messages; for example, two records that each set a different subfield
                        // produce one AssignAction carrying both.
                        if (this.actionCase_ == 1) {
                            subBuilder = ((AssignAction)this.action_).toBuilder();
                        }

                        this.action_ = input.readMessage(AssignAction.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((AssignAction)this.action_);
                            this.action_ = subBuilder.buildPartial();
                        }

                        this.actionCase_ = 1;
                    } else if (!this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partly read message lets Builder.mergeFrom keep the fields that were
            // decoded before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so even an unfinished message thrown above has its
            // unknown fields set.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }

    }

    public static final Descriptors.Descriptor getDescriptor() {
        return MatchLangAST.internal_static_match_lang_syntax_Action_descriptor;
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return MatchLangAST.internal_static_match_lang_syntax_Action_fieldAccessorTable.ensureFieldAccessorsInitialized(Action.class, Builder.class);
    }

    /**
     * forNumber maps 0 to ACTION_NOT_SET and 1 to ASSIGN_ACTION.
     */
    public Action.ActionCase getActionCase() {
        return Action.ActionCase.forNumber(this.actionCase_);
    }

    public static final int ASSIGN_ACTION_FIELD_NUMBER = 1;

    public boolean hasAssignAction() {
        return this.actionCase_ == 1;
    }

    /**
     * Returns the shared default AssignAction rather than null when the slot is empty, so callers
     * can read fields without a null check; hasAssignAction tells the two cases apart.
     */
    public AssignAction getAssignAction() {
        if (this.actionCase_ == 1) {
            return (AssignAction)this.action_;
        }

        return AssignAction.getDefaultInstance();
    }

    public AssignActionOrBuilder getAssignActionOrBuilder() {
        if (this.actionCase_ == 1) {
            return (AssignAction)this.action_;
        }

        return AssignAction.getDefaultInstance();
    }

    /**
     * Cache for isInitialized: -1 means not yet computed and 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }

        if (isInitialized == 0) {
            return false;
        }

        // No field is checked here, so the first call records 1 and every call returns true.
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Field 1 is written only while the case is set, followed by the preserved unknown fields, so
     * a parse-then-write round trip keeps data this type does not recognize.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.actionCase_ == 1) {
            output.writeMessage(1, (AssignAction)this.action_);
        }

        this.unknownFields.writeTo(output);
    }

    /**
     * memoizedSize starts at -1 and is filled on first call. Example: an AssignAction that
     * serializes to 5 bytes adds 1 tag byte, 1 length byte and 5 bytes, giving 7, plus the size of
     * any unknown fields.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (this.actionCase_ == 1) {
                size += CodedOutputStream.computeMessageSize(1, (AssignAction)this.action_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * Two Actions are equal when their cases match, their AssignAction payloads match if case 1 is
     * set, and their unknown fields match; any other object type is handed to the superclass.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof Action)) {
            return super.equals(obj);
        } else {
            Action other = (Action)obj;
            boolean result = true;
            result = result && this.getActionCase().equals(other.getActionCase());
            if (!result) {
                return false;
            } else {
                switch(this.actionCase_) {
                    case 1:
                        result = result && this.getAssignAction().equals(other.getAssignAction());
                    default:
                        break;
                }

                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }
    }

    /**
     * The value is cached in memoizedHashCode, where 0 means not yet computed. The hash starts at
     * 779 plus the descriptor hash. For case 1 it mixes in the field number with 37 and the
     * payload hash with 53, and it ends by mixing in the unknown fields with 29.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 779;
            hash = hash + getDescriptor().hashCode();
            switch(this.actionCase_) {
                case 1:
                    hash = hash * 37 + 1;
                    hash = hash * 53 + this.getAssignAction().hashCode();
                default:
                    hash = hash * 29 + this.unknownFields.hashCode();
                    this.memoizedHashCode = hash;
                    return hash;
            }
        }
    }

    /**
     * The ByteBuffer, ByteString and byte[] overloads report bad input as
     * InvalidProtocolBufferException.
     */
    public static Action parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Action parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Action parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Action parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Action parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Action parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream overloads go through parseWithIOException, so read failures surface as IOException.
     */
    public static Action parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Action parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, which allows several messages
     * to share one stream.
     */
    public static Action parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static Action parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Action parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Action parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Action.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the default instance, whose toBuilder gives a fresh empty Builder.
     */
    public static Action.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the prototype's case, payload and unknown fields into a new Builder by merging.
     */
    public static Action.Builder newBuilder(Action prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Skips the merge for DEFAULT_INSTANCE, since there would be nothing to copy.
     */
    public Action.Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Action.Builder() : (new Action.Builder()).mergeFrom(this);
    }

    /**
     * The parent passed in is stored by the base Builder for nested editing, so edits made here
     * can be reported back to the enclosing builder.
     */
    protected Action.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        Action.Builder builder = new Action.Builder(parent);
        return builder;
    }

    public static Action getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Action> parser() {
        return PARSER;
    }

    public Parser<Action> getParserForType() {
        return PARSER;
    }

    public Action getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of Action. Until getAssignActionBuilder is called, the payload sits
     * directly in action_. After that call it lives inside assignActionBuilder_, and action_ stays
     * null.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Action.Builder> implements ActionOrBuilder {
        private int actionCase_ = 0;
        private Object action_;
        /**
         * Created lazily by getAssignActionFieldBuilder; once it exists, every getter and setter
         * for field 1 goes through it instead of action_.
         */
        private SingleFieldBuilderV3<AssignAction, AssignAction.Builder, AssignActionOrBuilder> assignActionBuilder_;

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
         * Both clone variants call clone_3, which relies on the superclass copy.
         */
        public Builder clone() {
            return clone_3();
        }

        public MessageLite.Builder clone_2() {
            return clone_3();
        }

        public MessageLite getDefaultInstanceForType_2() {
            return getDefaultInstanceForType();
        }

        public Message.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return mergeFrom(input, extensionRegistry);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return MatchLangAST.internal_static_match_lang_syntax_Action_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return MatchLangAST.internal_static_match_lang_syntax_Action_fieldAccessorTable.ensureFieldAccessorsInitialized(Action.class, Action.Builder.class);
        }

        private Builder() {
            this.maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
        }

        /**
         * Nothing is created eagerly: the field builder appears only on demand.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }

        }

        /**
         * super.clear resets the inherited state, including unknown fields; the one-of goes back
         * to ACTION_NOT_SET.
         */
        public Action.Builder clear() {
            super.clear();
            this.actionCase_ = 0;
            this.action_ = null;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return MatchLangAST.internal_static_match_lang_syntax_Action_descriptor;
        }

        public Action getDefaultInstanceForType() {
            return com.xiaomi.ai.recommender.framework.rules.syntax.Action.getDefaultInstance();
        }

        /**
         * Action.isInitialized returns true in every case shown, so build adds only this check on
         * top of buildPartial.
         */
        public Action build() {
            Action result = this.buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * Takes the payload from the field builder when one exists, or else from action_. The case
         * is copied whether or not it is set, so an empty builder yields a message with case 0.
         */
        public Action buildPartial() {
            Action result = new Action(this);
            if (this.actionCase_ == 1) {
                if (this.assignActionBuilder_ == null) {
                    result.action_ = this.action_;
                } else {
                    result.action_ = this.assignActionBuilder_.build();
                }
            }

            result.actionCase_ = this.actionCase_;
            this.onBuilt();
            return result;
        }

        public Action.Builder clone_3() {
            return super.clone();
        }

        public Action.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        public Action.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public Action.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public Action.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public Action.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * An Action takes the typed merge below; any other Message goes through the superclass's
         * field-by-field merge.
         */
        public Action.Builder mergeFrom(Message other) {
            if (other instanceof Action) {
                return this.mergeFrom((Action)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Merging the default instance is a no-op. A set ASSIGN_ACTION is merged, then falls
         * through to the unknown-field merge. An unset case leaves this builder's current action
         * unchanged.
         */
        public Action.Builder mergeFrom(Action other) {
            if (other == com.xiaomi.ai.recommender.framework.rules.syntax.Action.getDefaultInstance()) {
                return this;
            } else {
                switch(other.getActionCase()) {
                    case ASSIGN_ACTION:
                        this.mergeAssignAction(other.getAssignAction());
                    default:
                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * On a parse error, the partly read message is stored in the catch block and merged in the
         * finally block before the exception leaves. The fields decoded before the failure
         * therefore stay in this builder.
         */
        public Action.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            com.xiaomi.ai.recommender.framework.rules.syntax.Action parsedMessage = null;

            com.xiaomi.ai.recommender.framework.rules.syntax.Action parsedMessage2;
            try {
                parsedMessage2 = Action.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (com.xiaomi.ai.recommender.framework.rules.syntax.Action)e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

            if (parsedMessage2 != null) {
                this.mergeFrom(parsedMessage2);
            }

            return this;
        }

        public Action.ActionCase getActionCase() {
            return ActionCase.forNumber(this.actionCase_);
        }

        /**
         * Only the case and action_ are reset here; assignActionBuilder_ is left as it is.
         */
        public Action.Builder clearAction() {
            this.actionCase_ = 0;
            this.action_ = null;
            this.onChanged();
            return this;
        }

        public boolean hasAssignAction() {
            return this.actionCase_ == 1;
        }

        /**
         * With a field builder present, the message comes from it, but only while case 1 is set;
         * otherwise the default AssignAction is returned.
         */
        public AssignAction getAssignAction() {
            if (this.assignActionBuilder_ == null) {
                if (this.actionCase_ == 1) {
                    return (AssignAction)this.action_;
                } else {
                    return AssignAction.getDefaultInstance();
                }
            } else {
                return this.actionCase_ == 1 ? this.assignActionBuilder_.getMessage() : AssignAction.getDefaultInstance();
            }
        }

        /**
         * A null value is rejected only on the direct path; on the field-builder path, setMessage
         * receives the value as given. Either way the case becomes 1 and any earlier payload is
         * replaced, not merged.
         */
        public Action.Builder setAssignAction(AssignAction value) {
            if (this.assignActionBuilder_ == null) {
                Objects.requireNonNull(value);
                this.action_ = value;
                this.onChanged();
            } else {
                this.assignActionBuilder_.setMessage(value);
            }

            this.actionCase_ = 1;
            return this;
        }

        /**
         * The given builder is built at once, so later edits to builderForValue do not reach this
         * Action.Builder.
         */
        public Action.Builder setAssignAction(AssignAction.Builder builderForValue) {
            if (this.assignActionBuilder_ == null) {
                this.action_ = builderForValue.build();
                this.onChanged();
            } else {
                this.assignActionBuilder_.setMessage(builderForValue.build());
            }

            this.actionCase_ = 1;
            return this;
        }

        /**
         * When a non-default AssignAction is already set, value is merged into it; otherwise value
         * simply becomes the payload. For example, if the current payload sets one subfield and
         * value sets another, the result carries both.
         */
        public Action.Builder mergeAssignAction(AssignAction value) {
            if (this.assignActionBuilder_ == null) {
                if (this.actionCase_ == 1 && this.action_ != AssignAction.getDefaultInstance()) {
                    this.action_ = AssignAction.newBuilder((AssignAction)this.action_).mergeFrom(value).buildPartial();
                } else {
                    this.action_ = value;
                }

                this.onChanged();
            } else {
                if (this.actionCase_ == 1) {
                    this.assignActionBuilder_.mergeFrom(value);
                } else {
                    this.assignActionBuilder_.setMessage(value);
                }
            }

            this.actionCase_ = 1;
            return this;
        }

        /**
         * Nothing changes unless case 1 is active, except that an existing field builder is always
         * cleared.
         */
        public Action.Builder clearAssignAction() {
            if (this.assignActionBuilder_ == null) {
                if (this.actionCase_ == 1) {
                    this.actionCase_ = 0;
                    this.action_ = null;
                    this.onChanged();
                }
            } else {
                if (this.actionCase_ == 1) {
                    this.actionCase_ = 0;
                    this.action_ = null;
                }

                this.assignActionBuilder_.clear();
            }

            return this;
        }

        /**
         * Asking for the nested builder makes AssignAction the selected member and sets the case
         * to 1, even if nothing is then edited.
         */
        public AssignAction.Builder getAssignActionBuilder() {
            return this.getAssignActionFieldBuilder().getBuilder();
        }

        /**
         * Returns the live field-builder view when one exists, so callers see edits that have not
         * been built yet.
         */
        public AssignActionOrBuilder getAssignActionOrBuilder() {
            if (this.actionCase_ == 1 && this.assignActionBuilder_ != null) {
                return this.assignActionBuilder_.getMessageOrBuilder();
            } else if (this.actionCase_ == 1) {
                return (AssignAction)this.action_;
            } else {
                return AssignAction.getDefaultInstance();
            }
        }

        /**
         * Seeds the new field builder with the current payload, or with the default AssignAction
         * when case 1 is not set. It passes isClean so the field builder knows whether a change
         * must be reported to this builder.
         */
        private SingleFieldBuilderV3<AssignAction, AssignAction.Builder, AssignActionOrBuilder> getAssignActionFieldBuilder() {
            if (this.assignActionBuilder_ == null) {
                if (this.actionCase_ != 1) {
                    this.action_ = AssignAction.getDefaultInstance();
                }

                this.assignActionBuilder_ = new SingleFieldBuilderV3<>((AssignAction)this.action_, this.getParentForChildren(), this.isClean());
                // The field builder now owns the value; leaving a copy in action_ would let the
                // two diverge.
                this.action_ = null;
            }

            this.actionCase_ = 1;
            this.onChanged();
            return this.assignActionBuilder_;
        }

        /**
         * Replaces this builder's unknown fields outright, whereas mergeUnknownFields below
         * combines them with what is already held.
         */
        public final Action.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFieldsProto3(unknownFields);
        }

        public final Action.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * Shared empty instance, compared by identity in mergeFrom and toBuilder to skip needless
     * work.
     */
    private static final Action DEFAULT_INSTANCE = new Action();
    /**
     * Every parseFrom overload ends up here, and each call builds a fresh message through the
     * stream constructor.
     */
    private static final Parser<Action> PARSER = new AbstractParser<Action>() {
        public Action parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new Action(input, extensionRegistry);
        }
    };

    public static enum ActionCase implements Internal.EnumLite {
        ASSIGN_ACTION(1),
        ACTION_NOT_SET(0);

        private final int value;
        ActionCase(int value) {
            this.value = value;
        }

        /**
         * Any number other than 0 or 1 maps to null, so getActionCase can return null only if
         * actionCase_ holds some other value.
         */
        public static Action.ActionCase forNumber(int value) {
            switch(value) {
                case 0:
                    return ACTION_NOT_SET;
                case 1:
                    return ASSIGN_ACTION;
                default:
                    return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    }
}
