/*
 * Represents a schema type as a protocol buffer message whose single "type" choice is either a
 * primitive ValueType number (field 1) or a nested ElementTypeMessage describing a list element
 * (field 2). The message class reads the wire format in its private stream constructor and writes
 * it back through writeTo and getSerializedSize. SyntaxTypeBuilder assembles instances and hands
 * them out through buildPartial. Both the message and the builder keep the choice in the same pair
 * of fields: typeCase_ selects the alternative, and type_ holds an Integer or an
 * ElementTypeMessage. Setting one alternative always replaces the other. Unrecognized wire fields
 * are kept and written back out unchanged.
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
import java.util.Objects;

/**
 * Instances are filled in only by the parsing constructor or by SyntaxTypeBuilder.buildPartial
 * before they are returned, so memoized size and hash values are cached on the assumption that
 * fields no longer change.
 */
public final class SyntaxType extends GeneratedMessageV3 implements SyntaxTypeOrBuilder {
  private static final long serialVersionUID = 0L;

  private SyntaxType(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  private SyntaxType() {
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return SyntaxProto.typeDescriptor;
  }

  @Override
  protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return SyntaxProto.typeFieldAccessorTable
        .ensureFieldAccessorsInitialized(SyntaxType.class, SyntaxTypeBuilder.class);
  }

  /**
   * Reads tags until end of input and fills the oneof. A later occurrence of either field replaces
   * an earlier one of the other kind, so the last field on the wire decides the case.
   */
  private SyntaxType(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();

    Objects.requireNonNull(extensionRegistry);
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at end of input, which is what ends the loop in case 0.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Tag 8 is field 1 with varint wire type (1 << 3 | 0). The raw number is stored without
          // checking it against ValueType, so unknown enum numbers survive a round trip.
          case 8: {
            int rawValue = input.readEnum();
            typeCase_ = 1;
            type_ = rawValue;
            break;
          }
          // Tag 18 is field 2 with length-delimited wire type (2 << 3 | 2). If a list type was
          // already read, the new one is merged onto it rather than replacing it, following
          // protobuf's rule for repeated occurrences of a message field.
          case 18: {
            ElementTypeMessage.Builder subBuilder = null;
            if (typeCase_ == 2) {
              subBuilder = ((ElementTypeMessage) type_).toBuilder();
            }
            type_ = input.readMessage(ElementTypeMessage.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom((ElementTypeMessage) type_);
              type_ = subBuilder.buildPartial();
            }
            typeCase_ = 2;
            break;
          }
          default: {
            // Fields with other numbers go into unknownFields. A false result means an end-group
            // tag was read, so parsing of this message stops there.
            if (!parseUnknownFieldProto3(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly filled message is attached so callers such as
      // SyntaxTypeBuilder.mergeFrom(CodedInputStream) can still merge what was read before the
      // error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure, so even the unfinished message attached to an exception
      // carries the unknown fields collected so far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  /**
   * 0 means no alternative is set and type_ is null. For 1, type_ is a boxed Integer; for 2, it is
   * an ElementTypeMessage. Every accessor casts type_ according to this value.
   */
  private int typeCase_ = 0;
  private Object type_;
  
  /**
   * Numbers match the wire field numbers, with 0 for the unset case, so typeCase_ converts
   * directly through forNumber.
   */
  public enum TypeCase
      implements Internal.EnumLite {
    PRIMITIVE(1),
    LIST_TYPE(2),
    TYPE_NOT_SET(0);
    private final int value;
    private TypeCase(int value) {
      this.value = value;
    }
    
    /**
     * Returns null for any number other than 0, 1 or 2.
     */
    public static TypeCase forNumber(int value) {
      switch (value) {
        case 1: return PRIMITIVE;
        case 2: return LIST_TYPE;
        case 0: return TYPE_NOT_SET;
        default: return null;
      }
    }
    @Override
    public int getNumber() {
      return this.value;
    }
  };

  @Override
  public TypeCase
  getTypeCase() {
    return TypeCase.forNumber(
        typeCase_);
  }

  public static final int PRIMITIVE_FIELD_NUMBER = 1;
  
  /**
   * Gives the raw stored number, which may not name any ValueType constant. Returns 0 when the
   * list alternative or nothing is set.
   */
  @Override
  public int getPrimitiveValue() {
    if (typeCase_ == 1) {
      return (Integer) type_;
    }
    return 0;
  }

  @Override
  public ValueType getPrimitive() {
    if (typeCase_ == 1) {
      ValueType result = ValueType.valueOf((Integer) type_);
      return result == null ? ValueType.UNRECOGNIZED : result;
    }
    return ValueType.INT;
  }

  public static final int LIST_TYPE_FIELD_NUMBER = 2;
  
  @Override
  public boolean hasListType() {
    return typeCase_ == 2;
  }
  
  /**
   * Never returns null. When field 2 is not set, callers get the shared empty ElementTypeMessage,
   * so use hasListType to tell the cases apart.
   */
  @Override
  public ElementTypeMessage getListType() {
    if (typeCase_ == 2) {
       return (ElementTypeMessage) type_;
    }
    return ElementTypeMessage.getDefaultInstance();
  }

  @Override
  public ElementTypeMessageOrBuilder getListTypeOrBuilder() {
    if (typeCase_ == 2) {
       return (ElementTypeMessage) type_;
    }
    return ElementTypeMessage.getDefaultInstance();
  }

  /**
   * -1 means not yet computed, 1 true, 0 false. No branch ever stores 0 because this message has
   * no required fields.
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

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (typeCase_ == 1) {
      output.writeEnum(
          1, (int)((java.lang.Integer) type_));
    }
    if (typeCase_ == 2) {
      output.writeMessage(2, (ElementTypeMessage) type_);
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (typeCase_ == 1) {
      size += CodedOutputStream
        .computeEnumSize(
            1, (int)((java.lang.Integer) type_));
    }
    if (typeCase_ == 2) {
      size += CodedOutputStream
        .computeMessageSize(2, (ElementTypeMessage) type_);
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
    if (!(obj instanceof SyntaxType)) {
      return super.equals(obj);
    }
    SyntaxType other = (SyntaxType) obj;

    boolean result = true;
    result = result && getTypeCase().equals(
        other.getTypeCase());
    if (!result) {
      return false;
    }
    switch (typeCase_) {
      case 1:
        result = result && (getPrimitiveValue()
            == other.getPrimitiveValue());
        break;
      case 2:
        result = result && getListType()
            .equals(other.getListType());
        break;
      case 0:
      default:
    }
    result = result && unknownFields.equals(other.unknownFields);
    return result;
  }

  @Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    switch (typeCase_) {
      case 1:
        hash = (37 * hash) + PRIMITIVE_FIELD_NUMBER;
        hash = (53 * hash) + getPrimitiveValue();
        break;
      case 2:
        hash = (37 * hash) + LIST_TYPE_FIELD_NUMBER;
        hash = (53 * hash) + getListType().hashCode();
        break;
      case 0:
      default:
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * All parseFrom overloads delegate to PARSER. The InputStream and CodedInputStream variants let
   * the IOException through instead of wrapping it.
   */
  public static SyntaxType parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static SyntaxType parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static SyntaxType parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static SyntaxType parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static SyntaxType parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static SyntaxType parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static SyntaxType parseFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static SyntaxType parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix before the message, so several messages can be read one after
   * another from one stream.
   */
  public static SyntaxType parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static SyntaxType parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static SyntaxType parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static SyntaxType parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public SyntaxTypeBuilder newBuilderForType() {
    return newBuilder();
  }
  /**
   * Starts from the empty default instance, which toBuilder turns into a fresh builder without any
   * merge.
   */
  public static SyntaxTypeBuilder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static SyntaxTypeBuilder newBuilder(SyntaxType prototype) {
    // Copies prototype's oneof and unknown fields into a fresh builder.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public SyntaxTypeBuilder toBuilder() {
    // Skips the merge for the default instance because it holds nothing to copy.
    return this == DEFAULT_INSTANCE
        ? new SyntaxTypeBuilder() : new SyntaxTypeBuilder().mergeFrom(this);
  }

  @Override
  protected SyntaxTypeBuilder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
    // The parent is told of changes so an enclosing builder can mark its own cached message as
    // stale.
    SyntaxTypeBuilder builder = new SyntaxTypeBuilder(parent);
    return builder;
  }
  /**
   * Mutable counterpart of SyntaxType. It keeps its own typeCase_ and type_, and it can hand field
   * 2 over to a nested field builder, listTypeBuilder_, once getListTypeBuilder has been called.
   */
  public static final class SyntaxTypeBuilder extends
      com.google.protobuf.GeneratedMessageV3.Builder<SyntaxTypeBuilder> implements
      SyntaxTypeOrBuilder {
    public static final Descriptors.Descriptor getDescriptor() {
      return SyntaxProto.typeDescriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SyntaxProto.typeFieldAccessorTable
          .ensureFieldAccessorsInitialized(SyntaxType.class, SyntaxTypeBuilder.class);
    }

    private SyntaxTypeBuilder() {
      maybeForceBuilderInitialization();
    }

    private SyntaxTypeBuilder(
        com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
      // There are no nested builders to create eagerly.
      if (GeneratedMessageV3.alwaysUseFieldBuilders) {
      }
    }

    @Override
    public SyntaxTypeBuilder clear() {
      super.clear();
      typeCase_ = 0;
      type_ = null;
      return this;
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
      return SyntaxProto.typeDescriptor;
    }

    @Override
    public SyntaxType getDefaultInstanceForType() {
      return SyntaxType.getDefaultInstance();
    }

    @Override
    public SyntaxType build() {
      // Never throws in practice, because isInitialized always returns true here.
      SyntaxType result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public SyntaxType buildPartial() {
      SyntaxType result = new SyntaxType(this);
      if (typeCase_ == 1) {
        result.type_ = type_;
      }
      if (typeCase_ == 2) {
        if (listTypeBuilder_ == null) {
          result.type_ = type_;
        } else {
          result.type_ = listTypeBuilder_.build();
        }
      }
      result.typeCase_ = typeCase_;
      onBuilt();
      return result;
    }

    @Override
    public SyntaxTypeBuilder clone() {
      return super.clone();
    }
    @Override
    public SyntaxTypeBuilder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public SyntaxTypeBuilder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public SyntaxTypeBuilder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public SyntaxTypeBuilder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public SyntaxTypeBuilder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @Override
    public SyntaxTypeBuilder mergeFrom(Message other) {
      if (other instanceof SyntaxType) {
        return mergeFrom((SyntaxType)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public SyntaxTypeBuilder mergeFrom(SyntaxType other) {
      // Returns at once for the default instance. A primitive in other overwrites whatever this
      // builder holds. A list type is merged field by field through mergeListType, and an unset
      // case leaves this builder's oneof untouched.
      if (other == SyntaxType.getDefaultInstance()) return this;
      switch (other.getTypeCase()) {
        case PRIMITIVE: {
          setPrimitiveValue(other.getPrimitiveValue());
          break;
        }
        case LIST_TYPE: {
          mergeListType(other.getListType());
          break;
        }
        case TYPE_NOT_SET: {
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
    public SyntaxTypeBuilder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      SyntaxType parsedMessage = null;
      // Merges the partial result even when parsing fails, then rethrows. The builder therefore
      // keeps every field read before the error.
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (SyntaxType) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Mirrors the message fields. While listTypeBuilder_ is non-null and the case is 2, type_ is
     * null and the list value lives in listTypeBuilder_.
     */
    private int typeCase_ = 0;
    private Object type_;
    
    @Override
    public TypeCase
        getTypeCase() {
      return TypeCase.forNumber(
          typeCase_);
    }

    /**
     * Clears whichever alternative is set. It does not reset listTypeBuilder_, which the list
     * accessors check again before use.
     */
    public SyntaxTypeBuilder clearType() {
      typeCase_ = 0;
      type_ = null;
      onChanged();
      return this;
    }


    @Override
    public int getPrimitiveValue() {
      if (typeCase_ == 1) {
        return ((Integer) type_).intValue();
      }
      return 0;
    }
    
    /**
     * Accepts any int, including numbers with no ValueType constant, and drops any list type held
     * before.
     */
    public SyntaxTypeBuilder setPrimitiveValue(int value) {
      typeCase_ = 1;
      type_ = value;
      onChanged();
      return this;
    }
    
    @Override
    public ValueType getPrimitive() {
      if (typeCase_ == 1) {
        ValueType result = ValueType.valueOf((Integer) type_);
        return result == null ? ValueType.UNRECOGNIZED : result;
      }
      return ValueType.INT;
    }
    
    public SyntaxTypeBuilder setPrimitive(ValueType value) {
      // Stores the enum's number rather than the enum itself, so getPrimitiveValue and writeTo
      // read the same Integer.
      if (value == null) {
        throw new NullPointerException();
      }
      typeCase_ = 1;
      type_ = value.getNumber();
      onChanged();
      return this;
    }
    
    public SyntaxTypeBuilder clearPrimitive() {
      // Only acts when the primitive is the active case, so calling it while a list type is set
      // keeps the list type.
      if (typeCase_ == 1) {
        typeCase_ = 0;
        type_ = null;
        onChanged();
      }
      return this;
    }

    @Override
    public boolean hasListType() {
      return typeCase_ == 2;
    }
    
    @Override
    public ElementTypeMessage getListType() {
      // Reads from the nested field builder when one exists, otherwise from type_. Either way the
      // default instance is returned when the case is not 2.
      if (listTypeBuilder_ == null) {
        if (typeCase_ == 2) {
          return (ElementTypeMessage) type_;
        }
        return ElementTypeMessage.getDefaultInstance();
      } else {
        if (typeCase_ == 2) {
          return listTypeBuilder_.getMessage();
        }
        return ElementTypeMessage.getDefaultInstance();
      }
    }
    
    public SyntaxTypeBuilder setListType(ElementTypeMessage value) {
      // Replaces a primitive if one was set. The null check runs only on the direct path; with a
      // field builder present, the null check is left to setMessage.
      if (listTypeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        type_ = value;
        onChanged();
      } else {
        listTypeBuilder_.setMessage(value);
      }
      typeCase_ = 2;
      return this;
    }
    
    public SyntaxTypeBuilder setListType(
        ElementTypeMessage.Builder builderForValue) {
      if (listTypeBuilder_ == null) {
        type_ = builderForValue.build();
        onChanged();
      } else {
        listTypeBuilder_.setMessage(builderForValue.build());
      }
      typeCase_ = 2;
      return this;
    }
    
    public SyntaxTypeBuilder mergeListType(ElementTypeMessage value) {
      // If field 2 already holds a non-default value, the fields of value are merged into a copy
      // of it. Otherwise value is stored as is, so a primitive is replaced, not combined.
      if (listTypeBuilder_ == null) {
        if (typeCase_ == 2 &&
            type_ != ElementTypeMessage.getDefaultInstance()) {
          type_ = ElementTypeMessage.newBuilder((ElementTypeMessage) type_)
              .mergeFrom(value).buildPartial();
        } else {
          type_ = value;
        }
        onChanged();
      } else {
        if (typeCase_ == 2) {
          listTypeBuilder_.mergeFrom(value);
        } else {
          listTypeBuilder_.setMessage(value);
        }
      }
      typeCase_ = 2;
      return this;
    }
    
    public SyntaxTypeBuilder clearListType() {
      // Only clears when the list type is the active case. With a field builder present, that
      // builder is cleared in both cases, so it is kept but emptied.
      if (listTypeBuilder_ == null) {
        if (typeCase_ == 2) {
          typeCase_ = 0;
          type_ = null;
          onChanged();
        }
      } else {
        if (typeCase_ == 2) {
          typeCase_ = 0;
          type_ = null;
        }
        listTypeBuilder_.clear();
      }
      return this;
    }
    
    public ElementTypeMessage.Builder getListTypeBuilder() {
      // Calling this switches the case to 2 even if a primitive was set, because
      // getListTypeFieldBuilder forces the case.
      return getListTypeFieldBuilder().getBuilder();
    }
    
    @Override
    public ElementTypeMessageOrBuilder getListTypeOrBuilder() {
      if ((typeCase_ == 2) && (listTypeBuilder_ != null)) {
        return listTypeBuilder_.getMessageOrBuilder();
      } else {
        if (typeCase_ == 2) {
          return (ElementTypeMessage) type_;
        }
        return ElementTypeMessage.getDefaultInstance();
      }
    }
    private SingleFieldBuilderV3<ElementTypeMessage, ElementTypeMessage.Builder, ElementTypeMessageOrBuilder> listTypeBuilder_;
    /**
     * Creates the nested field builder on first use, seeding it with the current list value or, if
     * another case was active, the empty default. type_ is then nulled, and the value lives only
     * in listTypeBuilder_ from then on.
     */
    private SingleFieldBuilderV3<ElementTypeMessage, ElementTypeMessage.Builder, ElementTypeMessageOrBuilder>
        getListTypeFieldBuilder() {
      if (listTypeBuilder_ == null) {
        if (!(typeCase_ == 2)) {
          type_ = ElementTypeMessage.getDefaultInstance();
        }
        listTypeBuilder_ = new SingleFieldBuilderV3<ElementTypeMessage, ElementTypeMessage.Builder, ElementTypeMessageOrBuilder>(
            (ElementTypeMessage) type_,
            getParentForChildren(),
            isClean());
        type_ = null;
      }
      typeCase_ = 2;
      onChanged();;
      return listTypeBuilder_;
    }
    @Override
    public final SyntaxTypeBuilder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Uses the proto3 variant of the superclass setter for replacing the unknown field set.
      return super.setUnknownFieldsProto3(unknownFields);
    }

    @Override
    public final SyntaxTypeBuilder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }
  }

  /**
   * The shared empty message with no alternative set, used as the template for new builders and as
   * the starting point for mergeFrom.
   */
  private static final SyntaxType DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new SyntaxType();
  }

  public static SyntaxType getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<SyntaxType>
          PARSER = new AbstractParser<SyntaxType>() {

    @Override
    public SyntaxType parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return new SyntaxType(input, extensionRegistry);
    }
  };

  public static Parser<SyntaxType> parser() {
    return PARSER;
  }

  @Override
  public Parser<SyntaxType> getParserForType() {
    return PARSER;
  }

  @Override
  public SyntaxType getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
