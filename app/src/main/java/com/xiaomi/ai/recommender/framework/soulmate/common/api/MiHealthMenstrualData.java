/*
 * Holds two optional MenstrualPeriod sub-messages, a user-filled one in field 1 and a predicted
 * one in field 2, as an immutable protobuf message paired with a mutable Builder. Bytes enter
 * through the static parseFrom overloads, which all delegate to PARSER, whose parsePartialFrom
 * runs the stream constructor; that constructor reads tags until end of input and merges repeated
 * occurrences of a field. Builder keeps each field either as a plain message reference or, once a
 * nested builder is requested, inside a SingleFieldBuilderV3, and buildPartial copies whichever
 * form is active into a new instance. writeTo, getSerializedSize, equals and hashCode all treat a
 * null field as absent, and the size and hash are cached after their first computation.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.ByteString;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * <pre>
 * 经期数据
 * </pre>
 *
 * Protobuf type {@code MiHealthMenstrualData}
 */
public  final class MiHealthMenstrualData extends
        GeneratedMessageV3 implements
        MiHealthMenstrualDataOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use MiHealthMenstrualData.newBuilder() to construct.
    private MiHealthMenstrualData(GeneratedMessageV3.Builder<?> builder) {
        // Reached only from Builder.buildPartial; the superclass takes the builder's unknown
        // fields, and buildPartial assigns the two sub-message fields after this returns.
        super(builder);
    }

    /**
     * Leaves both fields null, so both has-methods report false; used for DEFAULT_INSTANCE and as
     * the first step of the parsing constructor.
     */
    private MiHealthMenstrualData() {
    }

    /**
     * Called by the protobuf runtime when it needs a fresh empty instance of this type.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new MiHealthMenstrualData();
    }

    /**
     * Holds fields with unrecognised tags kept during parsing, which writeTo writes back out after
     * the known fields.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parses one message from input and is reached only through PARSER.parsePartialFrom; any
     * failure still leaves a partly filled instance attached to the thrown exception.
     */
    private MiHealthMenstrualData(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            {
        this();
        try {
            // A null registry fails here with NullPointerException, which the outer catch rethrows
            // unchanged through sneakyThrow.
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                  // readTag returns 0 at the end of input, or at the end of a length-limited
                  // region when this message is nested, which ends the loop.
                  int tag = input.readTag();
                  switch (tag) {
                    case 0:
                      done = true;
                      break;
                    // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
                    case 10: {
                      MenstrualPeriod.Builder subBuilder = null;
                      // If user_fills already appeared earlier in the same input, the new
                      // occurrence is merged into the old one instead of replacing it, so two
                      // partial records for field 1 combine into one value.
                      if (userFills_ != null) {
                        subBuilder = userFills_.toBuilder();
                      }
                      userFills_ = input.readMessage(
                              MenstrualPeriod.parser(), extensionRegistry);
                      if (subBuilder != null) {
                        subBuilder.mergeFrom(userFills_);
                        userFills_ = subBuilder.buildPartial();
                      }

                      break;
                    }
                    // Tag 18 is field 2, length-delimited: (2 << 3) | 2 = 18; handled exactly like
                    // field 1, including the merge of repeated occurrences.
                    case 18: {
                      MenstrualPeriod.Builder subBuilder = null;
                      if (predict_ != null) {
                        subBuilder = predict_.toBuilder();
                      }
                      predict_ = input.readMessage(
                              MenstrualPeriod.parser(), extensionRegistry);
                      if (subBuilder != null) {
                        subBuilder.mergeFrom(predict_);
                        predict_ = subBuilder.buildPartial();
                      }

                      break;
                    }
                    default: {
                      // Any other tag, including fields 1 or 2 arriving with an unexpected wire
                      // type, is kept in unknownFields; parseUnknownField returns false on an
                      // end-group tag, which also stops the loop.
                      if (!parseUnknownField(
                              input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                      }
                      break;
                    }
                  }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Attaching this partly parsed instance lets callers recover whatever was read
                // before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain I/O errors are wrapped so that only InvalidProtocolBufferException leaves
                // the parser, again carrying the partial message.
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even a partial message gets its
                // collected unknown fields frozen.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        } catch (Throwable undeclared) {
            // Lets the checked exceptions above escape a constructor that declares none; the
            // original exception object is rethrown as is.
            throw sneakyThrow(undeclared);
        }
    }
    /**
     * The descriptor is held in SoulmateCommonApiParams and is the same object the Builder
     * returns, which keeps reflection-based access consistent between the two.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
        return SoulmateCommonApiParams.internal_static_MiHealthMenstrualData_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized fills the shared accessor table on first use, binding it
        // to this class and its Builder for reflective get and set.
        return SoulmateCommonApiParams.internal_static_MiHealthMenstrualData_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        MiHealthMenstrualData.class, Builder.class);
    }

    /**
     * Field numbers are also mixed into hashCode, so changing them changes every hash as well as
     * the wire format.
     */
    public static final int USER_FILLS_FIELD_NUMBER = 1;
    /**
     * Null means absent; getters substitute the default instance, so callers never receive null.
     */
    private MenstrualPeriod userFills_;
    /**
     * <pre>
     * 用户填入的
     * </pre>
     *
     * <code>.MenstrualPeriod user_fills = 1;</code>
     */
    @Override
    public boolean hasUserFills() {
        // Presence is tracked by nullness alone, so a set but empty MenstrualPeriod still counts
        // as present and is serialized.
        return userFills_ != null;
    }
    /**
     * <pre>
     * 用户填入的
     * </pre>
     *
     * <code>.MenstrualPeriod user_fills = 1;</code>
     */
    @Override
    public MenstrualPeriod getUserFills() {
        return userFills_ == null ? MenstrualPeriod.getDefaultInstance() : userFills_;
    }
    /**
     * <pre>
     * 用户填入的
     * </pre>
     *
     * <code>.MenstrualPeriod user_fills = 1;</code>
     */
    @Override
    public MenstrualPeriodOrBuilder getUserFillsOrBuilder() {
        // The immutable message itself serves as the read-only view.
        return getUserFills();
    }

    public static final int PREDICT_FIELD_NUMBER = 2;
    /**
     * Same null-means-absent rule as userFills_.
     */
    private MenstrualPeriod predict_;
    /**
     * <pre>
     * 预测的
     * </pre>
     *
     * <code>.MenstrualPeriod predict = 2;</code>
     */
    @Override
    public boolean hasPredict() {
        return predict_ != null;
    }
    /**
     * <pre>
     * 预测的
     * </pre>
     *
     * <code>.MenstrualPeriod predict = 2;</code>
     */
    @Override
    public MenstrualPeriod getPredict() {
        return predict_ == null ? MenstrualPeriod.getDefaultInstance() : predict_;
    }
    /**
     * <pre>
     * 预测的
     * </pre>
     *
     * <code>.MenstrualPeriod predict = 2;</code>
     */
    @Override
    public MenstrualPeriodOrBuilder getPredictOrBuilder() {
        return getPredict();
    }

    /**
     * Cache of the check: -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // Nothing in this type is checked, so the first call always records 1 and returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields go out in field-number order; a present sub-message with no fields set is still
        // written, as a tag followed by a zero length.
        if (userFills_ != null) {
            output.writeMessage(1, getUserFills());
        }
        if (predict_ != null) {
            output.writeMessage(2, getPredict());
        }
        // Unknown fields are appended after the known ones, so a message parsed and re-serialized
        // keeps them.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1; the cached value stays valid because the instance does not
        // change after construction.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (userFills_ != null) {
            // computeMessageSize covers tag, length prefix and body; for example an empty
            // MenstrualPeriod in field 1 costs 2 bytes, one for tag 10 and one for length 0.
            size += CodedOutputStream
                    .computeMessageSize(1, getUserFills());
        }
        if (predict_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(2, getPredict());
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
        if (!(obj instanceof MiHealthMenstrualData)) {
            // Other types fall back to the superclass's generic comparison.
            return super.equals(obj);
        }
        MiHealthMenstrualData other = (MiHealthMenstrualData) obj;

        // Presence must match before values are compared, so an absent field and a present empty
        // one make the messages unequal even though both getters return empty values.
        if (hasUserFills() != other.hasUserFills()) {
            return false;
        }
        if (hasUserFills()) {
            if (!getUserFills()
                    .equals(other.getUserFills())) {
                return false;
            }
        }
        if (hasPredict() != other.hasPredict()) {
            return false;
        }
        if (hasPredict()) {
            if (!getPredict()
                    .equals(other.getPredict())) {
                return false;
            }
        }
        // Unknown fields take part, so two messages differing only in unrecognised tags are not
        // equal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks "not computed"; a hash that happens to be 0 is simply recomputed on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes the descriptor, then each present field's number and value, then unknown fields,
        // with different multipliers; including the field number makes the same sub-message in
        // field 1 or field 2 hash differently.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasUserFills()) {
            hash = (37 * hash) + USER_FILLS_FIELD_NUMBER;
            hash = (53 * hash) + getUserFills()
                    .hashCode();
        }
        if (hasPredict()) {
            hash = (37 * hash) + PREDICT_FIELD_NUMBER;
            hash = (53 * hash) + getPredict()
                    .hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static MiHealthMenstrualData parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        // All parseFrom variants end in PARSER; the ByteBuffer, ByteString and byte[] forms throw
        // InvalidProtocolBufferException on bad input.
        return PARSER.parseFrom(data);
    }
    public static MiHealthMenstrualData parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MiHealthMenstrualData parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static MiHealthMenstrualData parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MiHealthMenstrualData parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static MiHealthMenstrualData parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MiHealthMenstrualData parseFrom(InputStream input)
            throws IOException {
        // The stream forms go through parseWithIOException so that a plain IOException from the
        // stream reaches the caller as IOException rather than wrapped.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static MiHealthMenstrualData parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static MiHealthMenstrualData parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // be read one after another from a single stream; returns null if the stream is already at
        // its end.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static MiHealthMenstrualData parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static MiHealthMenstrualData parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static MiHealthMenstrualData parseFrom(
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
    public static Builder newBuilder() {
        // Starts from the shared empty instance; its toBuilder skips the merge step.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(MiHealthMenstrualData prototype) {
        // Copies every present field of prototype into the new builder by merging, not by sharing
        // the prototype.
        return DEFAULT_INSTANCE.toBuilder()
                .mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // Merging from DEFAULT_INSTANCE would copy nothing, so that case just returns a fresh
        // Builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder()
                .mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The parent is the enclosing builder when this message is edited as a nested field, and
        // it receives this builder's change notifications.
        Builder builder = new Builder(parent);
        return builder;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as is; the RuntimeException
        // return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }

    /**
     * <pre>
     * 经期数据
     * </pre>
     *
     * Protobuf type {@code MiHealthMenstrualData}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            MiHealthMenstrualDataOrBuilder {
        public static final Descriptors.Descriptor
            getDescriptor() {
            return SoulmateCommonApiParams.internal_static_MiHealthMenstrualData_descriptor;
        }

        @Override
        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
            return SoulmateCommonApiParams.internal_static_MiHealthMenstrualData_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            MiHealthMenstrualData.class, MiHealthMenstrualData.Builder.class);
        }

        // Construct using MiHealthMenstrualData.newBuilder()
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
            super.clear();
            // Drops nested field builders as well as plain values, so a builder returned earlier
            // by getUserFillsBuilder or getPredictBuilder is detached and no longer feeds this
            // one.
            if (userFillsBuilder_ == null) {
                userFills_ = null;
            } else {
                userFills_ = null;
                userFillsBuilder_ = null;
            }
            if (predictBuilder_ == null) {
                predict_ = null;
            } else {
                predict_ = null;
                predictBuilder_ = null;
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
            getDescriptorForType() {
            return SoulmateCommonApiParams.internal_static_MiHealthMenstrualData_descriptor;
        }

        @Override
        public MiHealthMenstrualData getDefaultInstanceForType() {
            return MiHealthMenstrualData.getDefaultInstance();
        }

        @Override
        public MiHealthMenstrualData build() {
            // isInitialized on the result always returns true, so build never throws here and
            // returns the same content as buildPartial.
            MiHealthMenstrualData result = buildPartial();
            if (!result.isInitialized()) {
                throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public MiHealthMenstrualData buildPartial() {
            // Takes each field from whichever storage form is active; a nested builder is built at
            // this point, so later edits through it do not reach the returned message.
            MiHealthMenstrualData result = new MiHealthMenstrualData(this);
            if (userFillsBuilder_ == null) {
                result.userFills_ = userFills_;
            } else {
                result.userFills_ = userFillsBuilder_.build();
            }
            if (predictBuilder_ == null) {
                result.predict_ = predict_;
            } else {
                result.predict_ = predictBuilder_.build();
            }
            // onBuilt marks this builder clean, so its next change notifies the parent again.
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
            // Same-type messages take the typed path below; any other Message goes through the
            // descriptor-based merge in the superclass.
            if (other instanceof MiHealthMenstrualData) {
                return mergeFrom((MiHealthMenstrualData)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(MiHealthMenstrualData other) {
            // Merging the shared empty instance changes nothing, so it returns early without even
            // calling onChanged.
            if (other == MiHealthMenstrualData.getDefaultInstance()) {
                return this;
            }
            // Present sub-messages are merged into the existing values rather than replacing them;
            // fields set in other's sub-message overwrite, the rest stay as they were.
            if (other.hasUserFills()) {
                mergeUserFills(other.getUserFills());
            }
            if (other.hasPredict()) {
                mergePredict(other.getPredict());
            }
            // Unknown fields from other are added to those already held.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // Returns true without looking at the fields, which is why build and buildPartial give
            // the same result.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)

                {
            try {
                MiHealthMenstrualData parsedMessage = null;
                // On a parse error the partial message is taken from the exception and still
                // merged in the finally block before the error propagates, so this builder keeps
                // everything read up to the failure.
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (MiHealthMenstrualData) e.getUnfinishedMessage();
                    // unwrapIOException gives back the original IOException when the parse error
                    // only wrapped one, otherwise the parse error itself.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * Each field has two storage forms: this plain reference, or the nested field builder next
         * to it once getUserFillsBuilder has been called; getUserFillsFieldBuilder nulls the plain
         * reference when it switches, so only one form carries the value.
         */
        private MenstrualPeriod userFills_;
        private SingleFieldBuilderV3<
                MenstrualPeriod, MenstrualPeriod.Builder, MenstrualPeriodOrBuilder> userFillsBuilder_;
        /**
         * <pre>
         * 用户填入的
         * </pre>
         *
         * <code>.MenstrualPeriod user_fills = 1;</code>
         */
        @Override
        public boolean hasUserFills() {
            // Either form counts as present, so once the nested builder exists the field stays
            // present until clearUserFills or clear, even if nothing was set on it.
            return userFillsBuilder_ != null || userFills_ != null;
        }
        /**
         * <pre>
         * 用户填入的
         * </pre>
         *
         * <code>.MenstrualPeriod user_fills = 1;</code>
         */
        @Override
        public MenstrualPeriod getUserFills() {
            // With a nested builder the value comes from its current message, which reflects edits
            // made through getUserFillsBuilder.
            if (userFillsBuilder_ == null) {
                return userFills_ == null ? MenstrualPeriod
                        .getDefaultInstance() : userFills_;
            } else {
                return userFillsBuilder_.getMessage();
            }
        }
        /**
         * <pre>
         * 用户填入的
         * </pre>
         *
         * <code>.MenstrualPeriod user_fills = 1;</code>
         */
        public Builder setUserFills(MenstrualPeriod value) {
            // Without a nested builder the value is null-checked and stored directly; otherwise it
            // is passed to the nested builder, which then reports the change to this builder.
            if (userFillsBuilder_ == null) {
                Objects.requireNonNull(value);
                userFills_ = value;
                onChanged();
            } else {
                userFillsBuilder_.setMessage(value);
            }

            return this;
        }
        /**
         * <pre>
         * 用户填入的
         * </pre>
         *
         * <code>.MenstrualPeriod user_fills = 1;</code>
         */
        public Builder setUserFills(
                MenstrualPeriod.Builder builderForValue) {
            if (userFillsBuilder_ == null) {
                // builderForValue is built immediately, so later edits to it are not reflected in
                // this field.
                userFills_ = builderForValue.build();
                onChanged();
            } else {
                userFillsBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * <pre>
         * 用户填入的
         * </pre>
         *
         * <code>.MenstrualPeriod user_fills = 1;</code>
         */
        public Builder mergeUserFills(
                MenstrualPeriod value) {
            // If a value is already held, the two are combined into a new message with
            // buildPartial, the fields set in value winning; if not, value is stored as given.
            if (userFillsBuilder_ == null) {
                if (userFills_ != null) {
                    userFills_ =
                        MenstrualPeriod.newBuilder(userFills_).mergeFrom(value).buildPartial();
                } else {
                    userFills_ = value;
                }
                onChanged();
            } else {
                userFillsBuilder_.mergeFrom(value);
            }

            return this;
        }
        /**
         * <pre>
         * 用户填入的
         * </pre>
         *
         * <code>.MenstrualPeriod user_fills = 1;</code>
         */
        public Builder clearUserFills() {
            if (userFillsBuilder_ == null) {
                // Nulling both forms makes hasUserFills false, and a later getUserFillsBuilder
                // starts again from the default instance.
                userFills_ = null;
                onChanged();
            } else {
                userFills_ = null;
                userFillsBuilder_ = null;
            }

            return this;
        }
        /**
         * <pre>
         * 用户填入的
         * </pre>
         *
         * <code>.MenstrualPeriod user_fills = 1;</code>
         */
        public MenstrualPeriod.Builder getUserFillsBuilder() {
            // Switches the field into nested-builder form until the next clear and marks it
            // present; edits to the returned builder appear in this builder's next getUserFills or
            // build.
            onChanged();
            return getUserFillsFieldBuilder().getBuilder();
        }
        /**
         * <pre>
         * 用户填入的
         * </pre>
         *
         * <code>.MenstrualPeriod user_fills = 1;</code>
         */
        @Override
        public MenstrualPeriodOrBuilder getUserFillsOrBuilder() {
            // Gives a read view without forcing a build: the nested builder's current builder or
            // message if it exists, otherwise the plain value or default.
            if (userFillsBuilder_ != null) {
                return userFillsBuilder_.getMessageOrBuilder();
            } else {
                return userFills_ == null ?
                    MenstrualPeriod.getDefaultInstance() : userFills_;
            }
        }
        /**
         * <pre>
         * 用户填入的
         * </pre>
         *
         * <code>.MenstrualPeriod user_fills = 1;</code>
         */
        private SingleFieldBuilderV3<
                MenstrualPeriod, MenstrualPeriod.Builder, MenstrualPeriodOrBuilder>
                getUserFillsFieldBuilder() {
            // Seeds the nested builder with the current value, or the default instance if absent,
            // and registers this builder as its parent so its edits mark this builder changed.
            if (userFillsBuilder_ == null) {
                userFillsBuilder_ = new SingleFieldBuilderV3<>(
                        getUserFills(),
                        getParentForChildren(),
                        isClean());
                // From here on the nested builder is the only holder of the value; leaving
                // userFills_ set would let buildPartial and getUserFills disagree about which form
                // is current.
                userFills_ = null;
            }
            return userFillsBuilder_;
        }

        /**
         * Stored and switched between its two forms exactly like user_fills, with predictBuilder_
         * as the nested form.
         */
        private MenstrualPeriod predict_;
        private SingleFieldBuilderV3<
                MenstrualPeriod, MenstrualPeriod.Builder, MenstrualPeriodOrBuilder> predictBuilder_;
        /**
         * <pre>
         * 预测的
         * </pre>
         *
         * <code>.MenstrualPeriod predict = 2;</code>
         */
        @Override
        public boolean hasPredict() {
            // As with user_fills, merely calling getPredictBuilder makes this report true.
            return predictBuilder_ != null || predict_ != null;
        }
        /**
         * <pre>
         * 预测的
         * </pre>
         *
         * <code>.MenstrualPeriod predict = 2;</code>
         */
        @Override
        public MenstrualPeriod getPredict() {
            if (predictBuilder_ == null) {
                return predict_ == null ? MenstrualPeriod
                        .getDefaultInstance() : predict_;
            } else {
                return predictBuilder_.getMessage();
            }
        }
        /**
         * <pre>
         * 预测的
         * </pre>
         *
         * <code>.MenstrualPeriod predict = 2;</code>
         */
        public Builder setPredict(MenstrualPeriod value) {
            if (predictBuilder_ == null) {
                // A null value fails here only when no nested builder exists; otherwise the nested
                // builder receives it.
                Objects.requireNonNull(value);
                predict_ = value;
                onChanged();
            } else {
                predictBuilder_.setMessage(value);
            }

            return this;
        }
        /**
         * <pre>
         * 预测的
         * </pre>
         *
         * <code>.MenstrualPeriod predict = 2;</code>
         */
        public Builder setPredict(
                MenstrualPeriod.Builder builderForValue) {
            if (predictBuilder_ == null) {
                predict_ = builderForValue.build();
                onChanged();
            } else {
                predictBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * <pre>
         * 预测的
         * </pre>
         *
         * <code>.MenstrualPeriod predict = 2;</code>
         */
        public Builder mergePredict(MenstrualPeriod value) {
            if (predictBuilder_ == null) {
                // Same merge rule as mergeUserFills: combine with an existing value, or store
                // value as given when none is held.
                if (predict_ != null) {
                    predict_ =
                        MenstrualPeriod.newBuilder(predict_).mergeFrom(value).buildPartial();
                } else {
                    predict_ = value;
                }
                onChanged();
            } else {
                predictBuilder_.mergeFrom(value);
            }

            return this;
        }
        /**
         * <pre>
         * 预测的
         * </pre>
         *
         * <code>.MenstrualPeriod predict = 2;</code>
         */
        public Builder clearPredict() {
            if (predictBuilder_ == null) {
                predict_ = null;
                onChanged();
            } else {
                predict_ = null;
                predictBuilder_ = null;
            }

            return this;
        }
        /**
         * <pre>
         * 预测的
         * </pre>
         *
         * <code>.MenstrualPeriod predict = 2;</code>
         */
        public MenstrualPeriod.Builder getPredictBuilder() {
            // Marks the field present and changed even if the caller never edits the returned
            // builder.
            onChanged();
            return getPredictFieldBuilder().getBuilder();
        }
        /**
         * <pre>
         * 预测的
         * </pre>
         *
         * <code>.MenstrualPeriod predict = 2;</code>
         */
        @Override
        public MenstrualPeriodOrBuilder getPredictOrBuilder() {
            if (predictBuilder_ != null) {
                return predictBuilder_.getMessageOrBuilder();
            } else {
                return predict_ == null ?
                    MenstrualPeriod.getDefaultInstance() : predict_;
            }
        }
        /**
         * <pre>
         * 预测的
         * </pre>
         *
         * <code>.MenstrualPeriod predict = 2;</code>
         */
        private SingleFieldBuilderV3<
                MenstrualPeriod, MenstrualPeriod.Builder, MenstrualPeriodOrBuilder>
                getPredictFieldBuilder() {
            // Same switch as getUserFillsFieldBuilder: the current predict value seeds the nested
            // builder and predict_ is nulled.
            if (predictBuilder_ == null) {
                predictBuilder_ = new SingleFieldBuilderV3<>(
                        getPredict(),
                        getParentForChildren(),
                        isClean());
                predict_ = null;
            }
            return predictBuilder_;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Overridden only so the return type is this Builder, which keeps call chains typed.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Same narrowing of the return type as setUnknownFields.
            return super.mergeUnknownFields(unknownFields);
        }

        // Rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Lets the stream mergeFrom rethrow checked parse errors without declaring them,
            // exactly as the outer class's helper does.
            throw (T) thrown;
        }
    }

    /**
     * Shared empty message with both fields absent; newBuilder, toBuilder and Builder.mergeFrom
     * compare against it by identity.
     */
    private static final MiHealthMenstrualData DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new MiHealthMenstrualData();
    }

    public static MiHealthMenstrualData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Every parseFrom overload ends here; parsePartialFrom returns the message without an
     * initialization check, and the checking variants add one on top, which always passes for this
     * type.
     */
    private static final Parser<MiHealthMenstrualData>
            PARSER = new AbstractParser<MiHealthMenstrualData>() {
        @Override
        public MiHealthMenstrualData parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                {
            return new MiHealthMenstrualData(input, extensionRegistry);
        }
    };

    public static Parser<MiHealthMenstrualData> parser() {
        // Gives other code the same PARSER instance, as this class itself uses
        // MenstrualPeriod.parser() when reading its two fields.
        return PARSER;
    }

    @Override
    public Parser<MiHealthMenstrualData> getParserForType() {
        return PARSER;
    }

    @Override
    public MiHealthMenstrualData getDefaultInstanceForType() {
        // Returns the shared empty instance, so identity checks against DEFAULT_INSTANCE also hold
        // for values obtained here.
        return DEFAULT_INSTANCE;
    }

}
