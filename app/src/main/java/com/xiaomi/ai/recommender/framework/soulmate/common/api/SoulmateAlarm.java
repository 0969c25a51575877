/*
 * Defines a protobuf message with two fields, a string id (field 1) and a 64-bit time (field 2),
 * together with its mutable Builder. Bytes come in through the static parseFrom overloads, which
 * use PARSER, and PARSER builds the message with the stream constructor. That constructor reads
 * tags until the input ends and keeps any field it does not recognise in unknownFields. Output
 * goes through writeTo and getSerializedSize, and both skip fields that hold their default (empty
 * id, zero time). A Builder keeps its own copies of the two fields, buildPartial copies them into
 * a new message, and mergeFrom copies in only the non-default values of another message.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class SoulmateAlarm extends GeneratedMessageV3 implements SoulmateAlarmOrBuilder {
   private static final long serialVersionUID = 0L;
   public static final int ID_FIELD_NUMBER = 1;
   public static final int TIME_FIELD_NUMBER = 2;
   /**
    * Shared empty message: newBuilder starts from it, toBuilder called on it returns a fresh
    * Builder without merging, and Builder.mergeFrom returns at once when handed it.
    */
   private static final SoulmateAlarm DEFAULT_INSTANCE = new SoulmateAlarm();
   /**
    * Every parse entry point ends here and builds the message with the stream constructor, so a
    * parse error carries the partly read message as its unfinished message.
    */
   private static final Parser<SoulmateAlarm> PARSER = new AbstractParser<SoulmateAlarm>() {
      @Override
      public SoulmateAlarm parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
         return new SoulmateAlarm(input, extensionRegistry);
      }
   };
   /**
    * Cache for isInitialized: -1 means not yet computed, 1 true, 0 false; with no required fields
    * it is only ever set to 1.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * Holds either a String or a UTF-8 ByteString; getId and getIdBytes each replace it with the
    * form they return, so a repeated call of either skips the conversion.
    */
   private volatile Object id_;
   /**
    * Wire field 2; zero stands for absent and is never written.
    */
   private long time_;

   /**
    * Used by Builder.buildPartial, which sets id_ and time_ on the result after this returns.
    */
   private SoulmateAlarm(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   /**
    * Default state of empty id and zero time, shared by DEFAULT_INSTANCE, newInstance and the
    * parsing constructor.
    */
   private SoulmateAlarm() {
      this.id_ = "";
   }

   @Override
   protected Object newInstance(
       UnusedPrivateParameter unused) {
      return new SoulmateAlarm();
   }

   @Override
   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Starts from the default state and overwrites each field as its tag is read, so a field that
    * appears twice keeps its last value.
    */
   private SoulmateAlarm(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      this();
      try {
         // A null registry is rejected before any byte is read.
         if (extensionRegistry == null) {
            throw new NullPointerException();
         } else {
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try {
               boolean done = false;

               while(!done) {
                  int tag = input.readTag();
                  switch(tag) {
                  // A tag of 0 means the input is used up.
                  case 0:
                     done = true;
                     break;
                  // 10 = (1 << 3) | 2, field 1 as length-delimited data; readStringRequireUtf8
                  // fails on bytes that are not valid UTF-8.
                  case 10:
                     this.id_ = input.readStringRequireUtf8();
                     break;
                  // 16 = (2 << 3) | 0, field 2 as a varint.
                  case 16:
                     this.time_ = input.readInt64();
                     break;
                  default:
                     // Any other field is kept in unknownFields, so writeTo writes it back out; a
                     // false return, such as on an end-group tag, also ends the loop.
                     if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                     }
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               // Attaches the fields read so far, so that Builder.mergeFrom can still merge them.
               throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
               throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
               // Runs on both success and failure, so an unfinished message also carries the
               // unknown fields read before the error.
               this.unknownFields = unknownFields.build();
               this.makeExtensionsImmutable();
            }

         }
      } catch (Throwable e) {
         // Rethrows checked parse errors without declaring them
         throw sneakyThrow(e);
      }
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return SoulmateCommonApiParams.internal_static_SoulmateAlarm_descriptor;
   }

   @Override
   protected FieldAccessorTable internalGetFieldAccessorTable() {
      return SoulmateCommonApiParams.internal_static_SoulmateAlarm_fieldAccessorTable.ensureFieldAccessorsInitialized(
          SoulmateAlarm.class, SoulmateAlarm.Builder.class);
   }

   /**
    * Decodes a ByteString id once and stores the String in its place.
    */
   @Override
   public String getId() {
      Object ref = this.id_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.id_ = s;
         return s;
      }
   }

   /**
    * Encodes a String id to UTF-8 once and stores the bytes in its place.
    */
   @Override
   public ByteString getIdBytes() {
      Object ref = this.id_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.id_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   @Override
   public long getTime() {
      return this.time_;
   }

   @Override
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      if (!isStringEmpty(this.id_)) {
         writeString(output, 1, this.id_);
      }

      if (this.time_ != 0L) {
         output.writeInt64(2, this.time_);
      }

      this.unknownFields.writeTo(output);
   }

   @Override
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (!isStringEmpty(this.id_)) {
            size += computeStringSize(1, this.id_);
         }

         if (this.time_ != 0L) {
            size += CodedOutputStream.computeInt64Size(2, this.time_);
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof SoulmateAlarm)) {
         return super.equals(obj);
      } else {
         SoulmateAlarm other = (SoulmateAlarm)obj;
         if (!this.getId().equals(other.getId())) {
            return false;
         } else if (this.getTime() != other.getTime()) {
            return false;
         } else if (!this.unknownFields.equals(other.unknownFields)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 779;
         hash = hash * 37 + getDescriptor().hashCode();
         hash = hash * 37 + 1;
         hash = hash * 53 + this.getId().hashCode();
         hash = hash * 37 + 2;
         hash = hash * 53 + Internal.hashLong(this.getTime());
         hash = hash * 29 + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * The byte, buffer and ByteString overloads report bad data as InvalidProtocolBufferException;
    * the stream overloads below can also throw IOException from the stream.
    */
   public static SoulmateAlarm parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static SoulmateAlarm parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static SoulmateAlarm parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static SoulmateAlarm parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static SoulmateAlarm parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static SoulmateAlarm parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static SoulmateAlarm parseFrom(InputStream input) throws IOException {
      return parseWithIOException(PARSER, input);
   }

   public static SoulmateAlarm parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first and then exactly that many bytes, so several messages can
    * follow one another on one stream.
    */
   public static SoulmateAlarm parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedWithIOException(PARSER, input);
   }

   public static SoulmateAlarm parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static SoulmateAlarm parseFrom(CodedInputStream input) throws IOException {
      return parseWithIOException(PARSER, input);
   }

   public static SoulmateAlarm parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseWithIOException(PARSER, input, extensionRegistry);
   }

   @Override
   public SoulmateAlarm.Builder newBuilderForType() {
      return newBuilder();
   }

   public static SoulmateAlarm.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static SoulmateAlarm.Builder newBuilder(SoulmateAlarm prototype) {
      // Starts empty and copies in only the prototype's non-default fields and its unknown fields.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   @Override
   public SoulmateAlarm.Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new SoulmateAlarm.Builder() : (new SoulmateAlarm.Builder()).mergeFrom(this);
   }

   @Override
   protected SoulmateAlarm.Builder newBuilderForType(BuilderParent parent) {
      return new SoulmateAlarm.Builder(parent);
   }

   /**
    * These _2 methods return the same objects as their unsuffixed forms, typed as MessageLite or
    * MessageLite.Builder.
    */
   public MessageLite getDefaultInstanceForType_2() {
      return getDefaultInstanceForType();
   }

   public MessageLite.Builder toBuilder_2() {
      return toBuilder();
   }

   public MessageLite.Builder newBuilderForType_2() {
      return newBuilderForType();
   }

   public static SoulmateAlarm getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<SoulmateAlarm> parser() {
      return PARSER;
   }

   @Override
   public Parser<SoulmateAlarm> getParserForType() {
      return PARSER;
   }

   @Override
   public SoulmateAlarm getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * The cast to type parameter T is unchecked and has no effect at run time, so the original
    * Throwable propagates unchanged; the method never returns, and its return type only lets
    * callers write throw in front of the call.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Each setter calls onChanged, and buildPartial takes a snapshot of id_ and time_ that later
    * changes to the builder do not affect.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<SoulmateAlarm.Builder> implements SoulmateAlarmOrBuilder {
      private Object id_;
      private long time_;
      public static final Descriptors.Descriptor getDescriptor() {
         return SoulmateCommonApiParams.internal_static_SoulmateAlarm_descriptor;
      }

      @Override
      protected FieldAccessorTable internalGetFieldAccessorTable() {
         return SoulmateCommonApiParams.internal_static_SoulmateAlarm_fieldAccessorTable.ensureFieldAccessorsInitialized(
             SoulmateAlarm.class, SoulmateAlarm.Builder.class);
      }

      private Builder() {
         this.id_ = "";
         this.maybeForceBuilderInitialization();
      }

      private Builder(BuilderParent parent) {
         super(parent);
         this.id_ = "";
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         // The body is empty because the message has no sub-message fields to create.
         if (GeneratedMessageV3.alwaysUseFieldBuilders) {
         }

      }

      @Override
      public SoulmateAlarm.Builder clear() {
         // The base clear resets the inherited state, and the two fields are then returned to
         // their defaults.
         super.clear();
         this.id_ = "";
         this.time_ = 0L;
         return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
         return SoulmateCommonApiParams.internal_static_SoulmateAlarm_descriptor;
      }

      @Override
      public SoulmateAlarm getDefaultInstanceForType() {
         return SoulmateAlarm.getDefaultInstance();
      }

      public MessageLite getDefaultInstanceForType_2() {
         return getDefaultInstanceForType();
      }

      @Override
      public SoulmateAlarm build() {
         // isInitialized is always true for this type, so build returns the same result as
         // buildPartial.
         SoulmateAlarm result = this.buildPartial();
         if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      @Override
      public SoulmateAlarm buildPartial() {
         SoulmateAlarm result = new SoulmateAlarm(this);
         // Passes id_ over in whatever form the builder holds, String or ByteString, without
         // converting it.
         result.id_ = this.id_;
         result.time_ = this.time_;
         this.onBuilt();
         return result;
      }

      public MessageLite build_2() {
         return build();
      }

      public MessageLite buildPartial_2() {
         return buildPartial();
      }

      public MessageLite.Builder clear_2() {
         return clear();
      }

      @Override
      public Builder clone() {
         // clone and clone_2 both lead to clone_3, which calls the base clone.
         return clone_3();
      }

      public MessageLite.Builder clone_2() {
         return clone_3();
      }

      public SoulmateAlarm.Builder clone_3() {
         return super.clone();
      }

      @Override
      public SoulmateAlarm.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return super.setField(field, value);
      }

      @Override
      public SoulmateAlarm.Builder clearField(Descriptors.FieldDescriptor field) {
         return super.clearField(field);
      }

      @Override
      public SoulmateAlarm.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return super.clearOneof(oneof);
      }

      @Override
      public SoulmateAlarm.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return super.setRepeatedField(field, index, value);
      }

      @Override
      public SoulmateAlarm.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      @Override
      public final SoulmateAlarm.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return super.setUnknownFields(unknownFields);
      }

      @Override
      public final SoulmateAlarm.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }

      @Override
      public SoulmateAlarm.Builder mergeFrom(Message other) {
         // A message of this same type goes to the typed merge below; any other message goes
         // through the superclass merge.
         if (other instanceof SoulmateAlarm) {
            return this.mergeFrom((SoulmateAlarm)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Only non-default values overwrite. Example: a builder with id "a" and time 7, merged with
       * id "" and time 9, ends with id "a" and time 9. Unknown fields are merged in rather than
       * replaced.
       */
      public SoulmateAlarm.Builder mergeFrom(SoulmateAlarm other) {
         if (other == SoulmateAlarm.getDefaultInstance()) {
            return this;
         } else {
            if (!other.getId().isEmpty()) {
               // Copies the raw id_ object, so no UTF-8 conversion happens here.
               this.id_ = other.id_;
               this.onChanged();
            }

            if (other.getTime() != 0L) {
               this.setTime(other.getTime());
            }

            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      @Override
      public final boolean isInitialized() {
         return true;
      }

      public Message.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
         return mergeFrom(input, extensionRegistry);
      }

      @Override
      public SoulmateAlarm.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
         try {
            SoulmateAlarm parsedMessage = null;

            try {
               parsedMessage = SoulmateAlarm.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (SoulmateAlarm)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         } catch (Throwable e) {
            // Rethrows checked parse errors without declaring them
            throw sneakyThrow(e);
         }
      }

      @Override
      public String getId() {
         Object ref = this.id_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.id_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      @Override
      public ByteString getIdBytes() {
         Object ref = this.id_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.id_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public SoulmateAlarm.Builder setId(String value) {
         // A null value throws NullPointerException and leaves id_ unchanged.
         Objects.requireNonNull(value);
         this.id_ = value;
         this.onChanged();
         return this;
      }

      public SoulmateAlarm.Builder setIdBytes(ByteString value) {
         Objects.requireNonNull(value);
         // Rejects bytes that are not valid UTF-8 before storing them, which matches the check the
         // parser applies to field 1.
         checkByteStringIsUtf8(value);
         this.id_ = value;
         this.onChanged();
         return this;
      }

      @Override
      public long getTime() {
         return this.time_;
      }

      public SoulmateAlarm.Builder setTime(long value) {
         this.time_ = value;
         this.onChanged();
         return this;
      }

      public SoulmateAlarm.Builder clearId() {
         // The default instance's id is the empty string.
         this.id_ = SoulmateAlarm.getDefaultInstance().getId();
         this.onChanged();
         return this;
      }

      public SoulmateAlarm.Builder clearTime() {
         this.time_ = 0L;
         this.onChanged();
         return this;
      }

      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }
}
