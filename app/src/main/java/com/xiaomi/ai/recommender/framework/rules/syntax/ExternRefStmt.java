/*
 * Protocol buffer message holding a reference string (field 1) and an optional data type (field 2,
 * a nested message), together with its builder and parser. Parsing runs through PARSER into the
 * stream constructor, which fills the fields tag by tag and keeps any unrecognized fields. The
 * Builder collects values, and buildPartial copies them into a new message. The reference is
 * stored as either a String or a UTF-8 ByteString and is converted lazily in both directions,
 * caching the form last asked for. Serialized size and hash code are computed once and reused.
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
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ExternRefStmt
  extends GeneratedMessageV3
  implements ExternRefStmtOrBuilder
{
  private static final long serialVersionUID = 0L;
  public static final int REFERENCE_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString; getReference and getReferenceBytes each replace it with
   * the form they return, and volatile makes that cached replacement visible to other threads.
   */
  private volatile Object reference_;
  public static final int DATA_TYPE_FIELD_NUMBER = 2;
  /**
   * Null means the data type is unset; the getters then return DataType's default instance instead
   * of null.
   */
  private DataType dataType_;
  /**
   * Memo for isInitialized: -1 means not yet computed and 1 means initialized; the shown code
   * never stores 0.
   */
  private byte memoizedIsInitialized = -1;
  
  /**
   * Used by Builder.buildPartial, which assigns the fields right after this call.
   */
  private ExternRefStmt(GeneratedMessageV3.Builder<?> builder)
  {
    super(builder);
  }
  
  /**
   * Creates the empty message used as DEFAULT_INSTANCE and as the starting state of the parsing
   * constructor: an empty reference and a null data type.
   */
  private ExternRefStmt()
  {
    this.reference_ = "";
  }
  
  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }
  
  /**
   * Reads tags until the end of input (tag 0) or until unknown-field parsing reports an end-group
   * tag. A tag packs field number and wire type as number*8+type, so field 1 length-delimited is
   * 1*8+2=10 and field 2 is 2*8+2=18.
   */
  private ExternRefStmt(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
    boolean done = false;
    try
    {
      while (!done)
      {
        int tag = input.readTag();
        switch (tag)
        {
        case 0: 
          done = true;
          break;
        case 10: 
          // Invalid UTF-8 raises InvalidProtocolBufferException here, so a parsed reference_
          // always starts out as a String.
          String s = input.readStringRequireUtf8();
          
          this.reference_ = s;
          break;
        case 18: 
          // When field 2 occurs more than once in the input, each later occurrence is merged into
          // the earlier value rather than replacing it.
          DataType.Builder subBuilder = null;
          if (this.dataType_ != null) {
            subBuilder = this.dataType_.toBuilder();
          }
          this.dataType_ = input.readMessage(DataType.parser(), extensionRegistry);
          if (subBuilder != null)
          {
            subBuilder.mergeFrom(this.dataType_);
            this.dataType_ = subBuilder.buildPartial();
          }
          break;
        default: 
          // Unrecognized fields are kept in unknownFields so that writeTo emits them again.
          if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
            done = true;
          }
          break;
        }
      }
    }
    catch (InvalidProtocolBufferException e)
    {
      // Attaching the partly filled message lets callers such as Builder.mergeFrom recover what
      // was read before the error.
      throw e.setUnfinishedMessage(this);
    }
    catch (IOException e)
    {
      // Plain I/O failures are wrapped, so this constructor only ever throws
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
    }
    finally
    {
      // Runs on success and on failure alike, so even an unfinished message has its unknown fields
      // set.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  
  public static final Descriptors.Descriptor getDescriptor()
  {
    return MatchLangAST.internal_static_match_lang_syntax_ExternRefStmt_descriptor;
  }
  
  protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return MatchLangAST.internal_static_match_lang_syntax_ExternRefStmt_fieldAccessorTable.ensureFieldAccessorsInitialized(ExternRefStmt.class, Builder.class);
  }
  
  /**
   * Decodes a ByteString on first use and caches the resulting String, so repeated calls skip the
   * decoding.
   */
  public String getReference()
  {
    Object ref = this.reference_;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    ByteString bs = (ByteString)ref;
    String s = bs.toStringUtf8();
    this.reference_ = s;
    return s;
  }
  
  /**
   * Reverse of getReference: encodes the String to UTF-8 once and caches the bytes, which writeTo
   * and getSerializedSize then reuse.
   */
  public ByteString getReferenceBytes()
  {
    Object ref = this.reference_;
    if ((ref instanceof String))
    {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.reference_ = b;
      return b;
    }
    return (ByteString)ref;
  }
  
  public boolean hasDataType()
  {
    return this.dataType_ != null;
  }
  
  public DataType getDataType()
  {
    return this.dataType_ == null ? DataType.getDefaultInstance() : this.dataType_;
  }
  
  public DataTypeOrBuilder getDataTypeOrBuilder()
  {
    return getDataType();
  }
  
  /**
   * No field here is required, so the check always ends in true; the result is cached in
   * memoizedIsInitialized.
   */
  public final boolean isInitialized()
  {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    }
    if (isInitialized == 0) {
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }
  
  public void writeTo(CodedOutputStream output)
    throws IOException
  {
    // An empty reference is the proto3 default and writes nothing; a reference of "a" writes tag
    // 10, length 1 and one data byte.
    if (!getReferenceBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 1, this.reference_);
    }
    // Presence depends only on the null check, so a data type explicitly set to its default
    // instance is still written, as an empty field 2.
    if (this.dataType_ != null) {
      output.writeMessage(2, getDataType());
    }
    // Unknown fields kept from parsing are appended after the known fields.
    this.unknownFields.writeTo(output);
  }
  
  public int getSerializedSize()
  {
    // memoizedSize is -1 until the first call; after that the stored sum is returned.
    int size = this.memoizedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    // Uses the same emptiness and null rules as writeTo, so the size matches the bytes written;
    // for example, reference "a" adds one tag byte, one length byte and one data byte, three in
    // all.
    if (!getReferenceBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(1, this.reference_);
    }
    if (this.dataType_ != null) {
      size += CodedOutputStream.computeMessageSize(2, getDataType());
    }
    size += this.unknownFields.getSerializedSize();
    this.memoizedSize = size;
    return size;
  }
  
  public boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ExternRefStmt)) {
      // Other message types fall back to the base comparison instead of returning false directly.
      return super.equals(obj);
    }
    ExternRefStmt other = (ExternRefStmt)obj;
    
    boolean result = true;
    result = (result) && (getReference().equals(other.getReference()));
    // Presence is compared first, so an unset data type differs from one set to the default
    // instance.
    result = (result) && (hasDataType() == other.hasDataType());
    if (hasDataType()) {
      result = (result) && (getDataType().equals(other.getDataType()));
    }
    result = (result) && (this.unknownFields.equals(other.unknownFields));
    return result;
  }
  
  public int hashCode()
  {
    // Zero means not yet computed, so a hash that works out to exactly 0 is recomputed on every
    // call.
    if (this.memoizedHashCode != 0) {
      return this.memoizedHashCode;
    }
    int hash = 41;
    // Mixes in the descriptor and then each present field, its number times 37 and its value times
    // 53; an unset data type leaves no trace in the hash.
    hash = 19 * hash + getDescriptor().hashCode();
    hash = 37 * hash + 1;
    hash = 53 * hash + getReference().hashCode();
    if (hasDataType())
    {
      hash = 37 * hash + 2;
      hash = 53 * hash + getDataType().hashCode();
    }
    hash = 29 * hash + this.unknownFields.hashCode();
    this.memoizedHashCode = hash;
    return hash;
  }
  
  public static ExternRefStmt parseFrom(ByteBuffer data)
    throws InvalidProtocolBufferException
  {
    // Every parseFrom overload delegates to PARSER, which runs the stream constructor and then
    // applies the library's initialization check.
    return PARSER.parseFrom(data);
  }
  
  public static ExternRefStmt parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static ExternRefStmt parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data);
  }
  
  public static ExternRefStmt parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static ExternRefStmt parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data);
  }
  
  public static ExternRefStmt parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static ExternRefStmt parseFrom(InputStream input)
    throws IOException
  {
    // Stream variants report read failures as IOException instead of wrapping them in
    // InvalidProtocolBufferException.
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  
  public static ExternRefStmt parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }
  
  public static ExternRefStmt parseDelimitedFrom(InputStream input)
    throws IOException
  {
    // Reads a varint length prefix first, so several messages can be read one after another from
    // the same stream.
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }
  
  public static ExternRefStmt parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  
  public static ExternRefStmt parseFrom(CodedInputStream input)
    throws IOException
  {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  
  public static ExternRefStmt parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }
  
  public Builder newBuilderForType()
  {
    return newBuilder();
  }
  
  public static Builder newBuilder()
  {
    // Starts from the default instance, which toBuilder turns into a fresh Builder without merging
    // anything.
    return DEFAULT_INSTANCE.toBuilder();
  }
  
  public static Builder newBuilder(ExternRefStmt prototype)
  {
    // Merges the non-default fields of prototype into an empty builder, giving an editable copy.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  
  public Builder toBuilder()
  {
    // Skipping the merge for DEFAULT_INSTANCE avoids processing fields that are all at their
    // defaults anyway.
    return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
  }
  
  protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent)
  {
    // A builder created with a parent notifies that parent through onChanged when it is modified.
    Builder builder = new Builder(parent);
    return builder;
  }
  
  /**
   * Mutable counterpart of the message. The data type lives in dataType_ as a finished message
   * until a nested builder is requested; from then on it lives in dataTypeBuilder_, and at most
   * one of the two carries the value.
   */
  public static final class Builder
    extends GeneratedMessageV3.Builder<Builder>
    implements ExternRefStmtOrBuilder
  {
    /**
     * Like the message field, this holds either a String or a UTF-8 ByteString.
     */
    private Object reference_ = "";
    private DataType dataType_ = null;
    /**
     * Created only by getDataTypeFieldBuilder; whenever it is non-null, dataType_ is null and this
     * holds the data type.
     */
    private SingleFieldBuilderV3<DataType, DataType.Builder, DataTypeOrBuilder> dataTypeBuilder_;
    
    public static final Descriptors.Descriptor getDescriptor()
    {
      return MatchLangAST.internal_static_match_lang_syntax_ExternRefStmt_descriptor;
    }
    
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
    {
      return MatchLangAST.internal_static_match_lang_syntax_ExternRefStmt_fieldAccessorTable.ensureFieldAccessorsInitialized(ExternRefStmt.class, Builder.class);
    }
    
    private Builder()
    {
      maybeForceBuilderInitialization();
    }
    
    private Builder(GeneratedMessageV3.BuilderParent parent)
    {
      super(parent);
      maybeForceBuilderInitialization();
    }
    
    private void maybeForceBuilderInitialization()
    {
      // The data type field builder is created lazily, so nothing is forced here.
      if (ExternRefStmt.alwaysUseFieldBuilders) {
      }
    }
    
    public Builder clear()
    {
      // Both branches drop the data type; once the field builder is discarded, a DataType.Builder
      // obtained earlier from getDataTypeBuilder no longer affects this builder.
      super.clear();
      this.reference_ = "";
      if (this.dataTypeBuilder_ == null)
      {
        this.dataType_ = null;
      }
      else
      {
        this.dataType_ = null;
        this.dataTypeBuilder_ = null;
      }
      return this;
    }
    
    public Descriptors.Descriptor getDescriptorForType()
    {
      return MatchLangAST.internal_static_match_lang_syntax_ExternRefStmt_descriptor;
    }
    
    public ExternRefStmt getDefaultInstanceForType()
    {
      return ExternRefStmt.getDefaultInstance();
    }
    
    /**
     * buildPartial does the copying; build adds only the initialization check.
     */
    public ExternRefStmt build()
    {
      ExternRefStmt result = buildPartial();
      if (!result.isInitialized()) {
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
      }
      return result;
    }
    
    public ExternRefStmt buildPartial()
    {
      ExternRefStmt result = new ExternRefStmt(this);
      // The current String or ByteString is shared with the new message; both types are immutable.
      result.reference_ = this.reference_;
      if (this.dataTypeBuilder_ == null) {
        result.dataType_ = this.dataType_;
      } else {
        // When a nested field builder is in use, the value is built from its current state.
        result.dataType_ = this.dataTypeBuilder_.build();
      }
      onBuilt();
      return result;
    }
    
    public Builder clone()
    {
      return super.clone();
    }
    
    public Builder setField(Descriptors.FieldDescriptor field, Object value)
    {
      return super.setField(field, value);
    }
    
    public Builder clearField(Descriptors.FieldDescriptor field)
    {
      return super.clearField(field);
    }
    
    public Builder clearOneof(Descriptors.OneofDescriptor oneof)
    {
      return super.clearOneof(oneof);
    }
    
    public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value)
    {
      return super.setRepeatedField(field, index, value);
    }
    
    public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value)
    {
      return super.addRepeatedField(field, value);
    }
    
    public Builder mergeFrom(Message other)
    {
      // Messages of this exact type take the field-by-field path below; any other message goes
      // through the reflective base merge.
      if ((other instanceof ExternRefStmt)) {
        return mergeFrom((ExternRefStmt)other);
      }
      super.mergeFrom(other);
      return this;
    }
    
    public Builder mergeFrom(ExternRefStmt other)
    {
      // Merging the default instance would change nothing, so the method returns early.
      if (other == ExternRefStmt.getDefaultInstance()) {
        return this;
      }
      // Only a non-empty reference overwrites, because empty is the proto3 unset value; merging ""
      // into a builder holding "x" keeps "x".
      if (!other.getReference().isEmpty())
      {
        this.reference_ = other.reference_;
        onChanged();
      }
      if (other.hasDataType()) {
        // The data type is merged field by field into any existing value rather than replacing it.
        mergeDataType(other.getDataType());
      }
      mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }
    
    public final boolean isInitialized()
    {
      return true;
    }
    
    public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      ExternRefStmt parsedMessage = null;
      try
      {
        parsedMessage = ExternRefStmt.PARSER.parsePartialFrom(input, extensionRegistry);
      }
      catch (InvalidProtocolBufferException e)
      {
        // On a parse error the partial message is taken from the exception, so the finally block
        // still merges what was read before the error is rethrown, unwrapped to its IOException
        // when one caused it.
        parsedMessage = (ExternRefStmt)e.getUnfinishedMessage();
        throw e.unwrapIOException();
      }
      finally
      {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    
    /**
     * Same lazy String/ByteString caching as the message's getReference, applied to the builder's
     * own field.
     */
    public String getReference()
    {
      Object ref = this.reference_;
      if (!(ref instanceof String))
      {
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        this.reference_ = s;
        return s;
      }
      return (String)ref;
    }
    
    public ByteString getReferenceBytes()
    {
      Object ref = this.reference_;
      if ((ref instanceof String))
      {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.reference_ = b;
        return b;
      }
      return (ByteString)ref;
    }
    
    /**
     * A null reference is rejected; use clearReference to reset the field.
     */
    public Builder setReference(String value)
    {
      if (value == null) {
        throw new NullPointerException();
      }
      this.reference_ = value;
      onChanged();
      return this;
    }
    
    public Builder clearReference()
    {
      // Resets to the default instance's value, the empty string.
      this.reference_ = ExternRefStmt.getDefaultInstance().getReference();
      onChanged();
      return this;
    }
    
    public Builder setReferenceBytes(ByteString value)
    {
      if (value == null) {
        throw new NullPointerException();
      }
      // Invalid UTF-8 fails here, at set time, rather than later when the value is read as a
      // String.
      AbstractMessageLite.checkByteStringIsUtf8(value);
      
      this.reference_ = value;
      onChanged();
      return this;
    }
    
    public boolean hasDataType()
    {
      // Also true after getDataTypeBuilder, even if nothing was set on the nested builder, because
      // the field builder then exists.
      return (this.dataTypeBuilder_ != null) || (this.dataType_ != null);
    }
    
    public DataType getDataType()
    {
      if (this.dataTypeBuilder_ == null) {
        return this.dataType_ == null ? DataType.getDefaultInstance() : this.dataType_;
      }
      // In field-builder mode the value comes from the nested builder, so it reflects edits made
      // through getDataTypeBuilder.
      return this.dataTypeBuilder_.getMessage();
    }
    
    public Builder setDataType(DataType value)
    {
      if (this.dataTypeBuilder_ == null)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        this.dataType_ = value;
        onChanged();
      }
      else
      {
        this.dataTypeBuilder_.setMessage(value);
      }
      return this;
    }
    
    public Builder setDataType(DataType.Builder builderForValue)
    {
      // builderForValue is built right away, so later edits to that builder do not reach this one.
      if (this.dataTypeBuilder_ == null)
      {
        this.dataType_ = builderForValue.build();
        onChanged();
      }
      else
      {
        this.dataTypeBuilder_.setMessage(builderForValue.build());
      }
      return this;
    }
    
    public Builder mergeDataType(DataType value)
    {
      if (this.dataTypeBuilder_ == null)
      {
        if (this.dataType_ != null) {
          // An existing value has the new one merged over it; an unset field simply stores the
          // given value.
          this.dataType_ = DataType.newBuilder(this.dataType_).mergeFrom(value).buildPartial();
        } else {
          this.dataType_ = value;
        }
        onChanged();
      }
      else
      {
        this.dataTypeBuilder_.mergeFrom(value);
      }
      return this;
    }
    
    public Builder clearDataType()
    {
      if (this.dataTypeBuilder_ == null)
      {
        // In both branches hasDataType is false afterwards.
        this.dataType_ = null;
        onChanged();
      }
      else
      {
        this.dataType_ = null;
        this.dataTypeBuilder_ = null;
      }
      return this;
    }
    
    public DataType.Builder getDataTypeBuilder()
    {
      // Notifies the parent first, because the returned nested builder is meant for edits.
      onChanged();
      
      // Switches this builder into field-builder mode; from here on the data type lives in
      // dataTypeBuilder_.
      return getDataTypeFieldBuilder().getBuilder();
    }
    
    public DataTypeOrBuilder getDataTypeOrBuilder()
    {
      // In field-builder mode this returns the live nested view, so callers see edits that are not
      // yet built.
      if (this.dataTypeBuilder_ != null) {
        return this.dataTypeBuilder_.getMessageOrBuilder();
      }
      return this.dataType_ == null ? DataType.getDefaultInstance() : this.dataType_;
    }
    
    private SingleFieldBuilderV3<DataType, DataType.Builder, DataTypeOrBuilder> getDataTypeFieldBuilder()
    {
      if (this.dataTypeBuilder_ == null)
      {
        // Seeds the field builder with the current value, or the default instance when unset, then
        // clears dataType_ so the value has a single owner.
        this.dataTypeBuilder_ = new SingleFieldBuilderV3<>(getDataType(), getParentForChildren(), isClean());
        
        this.dataType_ = null;
      }
      return this.dataTypeBuilder_;
    }
    
    public final Builder setUnknownFields(UnknownFieldSet unknownFields)
    {
      return super.setUnknownFieldsProto3(unknownFields);
    }
    
    public final Builder mergeUnknownFields(UnknownFieldSet unknownFields)
    {
      return super.mergeUnknownFields(unknownFields);
    }
  }
  
  /**
   * Shared empty message; toBuilder and mergeFrom compare against it by identity to skip work.
   */
  private static final ExternRefStmt DEFAULT_INSTANCE = new ExternRefStmt();
  
  public static ExternRefStmt getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  /**
   * parsePartialFrom skips the initialization check; the inherited parseFrom methods apply it
   * afterwards.
   */
  private static final Parser<ExternRefStmt> PARSER = new AbstractParser<ExternRefStmt>()
  {
    public ExternRefStmt parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return new ExternRefStmt(input, extensionRegistry);
    }
  };
  
  /**
   * Exposes PARSER to other code, in the same way the stream constructor uses DataType.parser()
   * for field 2.
   */
  public static Parser<ExternRefStmt> parser()
  {
    return PARSER;
  }
  
  public Parser<ExternRefStmt> getParserForType()
  {
    return PARSER;
  }
  
  /**
   * Returns the same shared instance as getDefaultInstance.
   */
  public ExternRefStmt getDefaultInstanceForType()
  {
    return DEFAULT_INSTANCE;
  }
}
