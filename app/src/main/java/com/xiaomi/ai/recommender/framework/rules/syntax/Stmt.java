/*
 * Represents one statement of the match_lang syntax tree as an immutable protobuf message. Its
 * single oneof, body, holds one bind, def, fire or extern-ref sub-statement, or nothing at all.
 * Bytes come in through PARSER, which runs the tag-reading constructor, and go out through writeTo
 * and getSerializedSize; both sides key on the private bodyCase_ number, which names the runtime
 * type stored in body_. The nested Builder keeps its own case and body pair, and can move the
 * active sub-message into a lazily created single-field builder so callers can edit it in place.
 * buildPartial then copies whichever form is current into a fresh Stmt.
 */
package com.xiaomi.ai.recommender.framework.rules.syntax;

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

/**
 * Protobuf type {@code match_lang.syntax.Stmt}
 */
public final class Stmt extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:match_lang.syntax.Stmt)
    StmtOrBuilder {
  private static final long serialVersionUID = 0L;

  /**
   * Used by Builder.buildPartial, which fills body_ and bodyCase_ directly after this returns; the
   * superclass constructor takes the builder's unknown fields.
   */
  private Stmt(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Builds the empty message that serves as DEFAULT_INSTANCE and as the starting point of parsing;
   * case 0 means no body is set and body_ stays null.
   */
  private Stmt() {
    bodyCase_ = 0;
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Parses one Stmt from a coded stream, reading tag after tag until the input ends (tag 0) or a
   * tag that closes the message stops it. Each tag packs field number and wire type as (field <<
   * 3) | 2 for these length-delimited sub-messages, so 10, 18, 26 and 34 select fields 1 to 4.
   * Fields not in this schema are kept in unknownFields rather than dropped.
   */
  private Stmt(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // The registry must be non-null even though this message declares no extensions; a null
    // argument fails before any bytes are read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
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
          case 10: {
            BindStmt.Builder subBuilder = null;
            // If bind was already read earlier in the same input, the new occurrence is merged
            // into the earlier one instead of replacing it, following protobuf's rule for a
            // singular message field seen twice. If a different body field came first, subBuilder
            // stays null and the new bind replaces it, so the last alternative seen wins.
            if (bodyCase_ == 1) {
              subBuilder = ((BindStmt) body_).toBuilder();
            }
            body_ =
                input.readMessage(BindStmt.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom((BindStmt) body_);
              body_ = subBuilder.buildPartial();
            }
            // Set after body_ is assigned, so case and body name the same alternative when this
            // branch ends.
            bodyCase_ = 1;
            break;
          }
          case 18: {
            DefStmt.Builder subBuilder = null;
            // Same merge-or-replace rule as for bind, keyed on case 2 for DefStmt.
            if (bodyCase_ == 2) {
              subBuilder = ((DefStmt) body_).toBuilder();
            }
            body_ =
                input.readMessage(DefStmt.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom((DefStmt) body_);
              body_ = subBuilder.buildPartial();
            }
            bodyCase_ = 2;
            break;
          }
          case 26: {
            FireStmt.Builder subBuilder = null;
            // Same merge-or-replace rule, keyed on case 3 for FireStmt.
            if (bodyCase_ == 3) {
              subBuilder = ((FireStmt) body_).toBuilder();
            }
            body_ =
                input.readMessage(FireStmt.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom((FireStmt) body_);
              body_ = subBuilder.buildPartial();
            }
            bodyCase_ = 3;
            break;
          }
          case 34: {
            ExternRefStmt.Builder subBuilder = null;
            // Same merge-or-replace rule, keyed on case 4 for ExternRefStmt.
            if (bodyCase_ == 4) {
              subBuilder = ((ExternRefStmt) body_).toBuilder();
            }
            body_ =
                input.readMessage(ExternRefStmt.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom((ExternRefStmt) body_);
              body_ = subBuilder.buildPartial();
            }
            bodyCase_ = 4;
            break;
          }
          default: {
            // Stores the unrecognized field in unknownFields; a false result means the tag ends
            // this message, which stops the loop.
            if (!parseUnknownFieldProto3(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // An error partway through attaches this partly filled message, so callers such as
      // Builder.mergeFrom can still use what was read.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Plain I/O failures are rewrapped, so every failure from this constructor surfaces as
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and failure alike, so even a partial message carries the unknown fields
      // seen before the error.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  public static final Descriptors.Descriptor
  getDescriptor() {
    // Schema descriptor from MatchLangAST; used by reflection and folded into hashCode.
    return MatchLangAST.internal_static_match_lang_syntax_Stmt_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Reflection table linking schema fields to the accessors of Stmt and its Builder;
    // ensureFieldAccessorsInitialized sets it up on first use.
    return MatchLangAST.internal_static_match_lang_syntax_Stmt_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            Stmt.class, Builder.class);
  }

  /**
   * Which body alternative is set: 0 none, 1 bind, 2 def, 3 fire, 4 ref. Every accessor casts
   * body_ according to this number, so the two must always change together.
   */
  private int bodyCase_ = 0;
  /**
   * The active sub-message, of the type bodyCase_ names; null when no body is set.
   */
  private Object body_;
  public enum BodyCase
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * Constants carry the same numbers as the oneof's field numbers, with 0 reserved for the unset
     * state.
     */
    BIND(1),
    DEF(2),
    FIRE(3),
    REF(4),
    BODY_NOT_SET(0);
    private final int value;
    private BodyCase(int value) {
      this.value = value;
    }

    /**
     * Maps a case number back to its constant; any number outside 0 to 4 yields null rather than
     * throwing.
     */
    public static BodyCase forNumber(int value) {
      switch (value) {
        case 1: return BIND;
        case 2: return DEF;
        case 3: return FIRE;
        case 4: return REF;
        case 0: return BODY_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  public BodyCase
  getBodyCase() {
    // Never null here, since this class only assigns bodyCase_ values 0 through 4.
    return BodyCase.forNumber(
        bodyCase_);
  }

  public static final int BIND_FIELD_NUMBER = 1;
  /**
   * <code>.match_lang.syntax.BindStmt bind = 1;</code>
   *
   * @return Whether the bind field is set.
   */
  public boolean hasBind() {
    return bodyCase_ == 1;
  }
  /**
   * <code>.match_lang.syntax.BindStmt bind = 1;</code>
   *
   * @return The bind.
   */
  public BindStmt getBind() {
    // Returns the default BindStmt rather than null when another alternative or none is set, so
    // callers must use hasBind to tell an unset field from an empty one.
    if (bodyCase_ == 1) {
       return (BindStmt) body_;
    }
    return BindStmt.getDefaultInstance();
  }
  /**
   * <code>.match_lang.syntax.BindStmt bind = 1;</code>
   */
  public BindStmtOrBuilder
      getBindOrBuilder() {
    // A built message is already immutable, so the stored object also serves as the read-only
    // view.
    if (bodyCase_ == 1) {
       return (BindStmt) body_;
    }
    return BindStmt.getDefaultInstance();
  }

  public static final int DEF_FIELD_NUMBER = 2;
  /**
   * <code>.match_lang.syntax.DefStmt def = 2;</code>
   *
   * @return Whether the def field is set.
   */
  public boolean hasDef() {
    return bodyCase_ == 2;
  }
  /**
   * <code>.match_lang.syntax.DefStmt def = 2;</code>
   *
   * @return The def.
   */
  public DefStmt getDef() {
    // Same rules as getBind: the default DefStmt stands in unless case 2 is active.
    if (bodyCase_ == 2) {
       return (DefStmt) body_;
    }
    return DefStmt.getDefaultInstance();
  }
  /**
   * <code>.match_lang.syntax.DefStmt def = 2;</code>
   */
  public DefStmtOrBuilder
      getDefOrBuilder() {
    if (bodyCase_ == 2) {
       return (DefStmt) body_;
    }
    return DefStmt.getDefaultInstance();
  }

  public static final int FIRE_FIELD_NUMBER = 3;
  /**
   * <code>.match_lang.syntax.FireStmt fire = 3;</code>
   *
   * @return Whether the fire field is set.
   */
  public boolean hasFire() {
    return bodyCase_ == 3;
  }
  /**
   * <code>.match_lang.syntax.FireStmt fire = 3;</code>
   *
   * @return The fire.
   */
  public FireStmt getFire() {
    // Same rules as getBind, keyed on case 3.
    if (bodyCase_ == 3) {
       return (FireStmt) body_;
    }
    return FireStmt.getDefaultInstance();
  }
  /**
   * <code>.match_lang.syntax.FireStmt fire = 3;</code>
   */
  public FireStmtOrBuilder
      getFireOrBuilder() {
    if (bodyCase_ == 3) {
       return (FireStmt) body_;
    }
    return FireStmt.getDefaultInstance();
  }

  public static final int REF_FIELD_NUMBER = 4;
  /**
   * <code>.match_lang.syntax.ExternRefStmt ref = 4;</code>
   *
   * @return Whether the ref field is set.
   */
  public boolean hasRef() {
    return bodyCase_ == 4;
  }
  /**
   * <code>.match_lang.syntax.ExternRefStmt ref = 4;</code>
   *
   * @return The ref.
   */
  public ExternRefStmt getRef() {
    // Same rules as getBind, keyed on case 4.
    if (bodyCase_ == 4) {
       return (ExternRefStmt) body_;
    }
    return ExternRefStmt.getDefaultInstance();
  }
  /**
   * <code>.match_lang.syntax.ExternRefStmt ref = 4;</code>
   */
  public ExternRefStmtOrBuilder
      getRefOrBuilder() {
    if (bodyCase_ == 4) {
       return (ExternRefStmt) body_;
    }
    return ExternRefStmt.getDefaultInstance();
  }

  /**
   * Tri-state cache: -1 not yet checked, 0 known incomplete, 1 known complete.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    // Stmt declares no required fields, so the first call stores 1 and every call returns true.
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
    // At most one of these branches writes, since bodyCase_ holds a single number; with no body
    // set only unknown fields are written.
    if (bodyCase_ == 1) {
      output.writeMessage(1, (BindStmt) body_);
    }
    if (bodyCase_ == 2) {
      output.writeMessage(2, (DefStmt) body_);
    }
    if (bodyCase_ == 3) {
      output.writeMessage(3, (FireStmt) body_);
    }
    if (bodyCase_ == 4) {
      output.writeMessage(4, (ExternRefStmt) body_);
    }
    // Replays preserved unknown fields so a parse-and-write round trip keeps fields this schema
    // does not know.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize of -1 means not yet computed; the cached value stays valid because a built Stmt
    // never changes.
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (bodyCase_ == 1) {
      // computeMessageSize counts the tag, the length varint and the sub-message's own bytes.
      size += CodedOutputStream.computeMessageSize(1, (BindStmt) body_);
    }
    if (bodyCase_ == 2) {
      size += CodedOutputStream.computeMessageSize(2, (DefStmt) body_);
    }
    if (bodyCase_ == 3) {
      size += CodedOutputStream.computeMessageSize(3, (FireStmt) body_);
    }
    if (bodyCase_ == 4) {
      size += CodedOutputStream.computeMessageSize(4, (ExternRefStmt) body_);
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
    // Objects that are not Stmt fall back to the superclass comparison.
    if (!(obj instanceof Stmt)) {
      return super.equals(obj);
    }
    Stmt other = (Stmt) obj;

    // Comparing cases first means the switch below only needs this object's case; a bind and a def
    // never compare equal, whatever their contents.
    if (!getBodyCase().equals(other.getBodyCase())) {
      return false;
    }
    switch (bodyCase_) {
      case 1:
        if (!getBind()
            .equals(other.getBind())) {
          return false;
        }
        break;
      case 2:
        if (!getDef()
            .equals(other.getDef())) {
          return false;
        }
        break;
      case 3:
        if (!getFire()
            .equals(other.getFire())) {
          return false;
        }
        break;
      case 4:
        if (!getRef()
            .equals(other.getRef())) {
          return false;
        }
        break;
      case 0:
      default:
    }
    // Unknown fields take part in equality, so two messages with the same body but different
    // unrecognized data differ.
    if (!unknownFields.equals(other.unknownFields)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // A stored 0 means not yet computed, so a hash that truly works out to 0 is recomputed on
    // every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Worked example for a bind body: the seed 41 becomes 19 * 41 = 779 plus the descriptor hash,
    // then that value times 37 plus field number 1, then that times 53 plus the BindStmt hash, all
    // wrapping on int overflow. Mixing in the field number keeps an empty bind apart from an empty
    // def.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    switch (bodyCase_) {
      case 1:
        hash = (37 * hash) + BIND_FIELD_NUMBER;
        hash = (53 * hash) + getBind().hashCode();
        break;
      case 2:
        hash = (37 * hash) + DEF_FIELD_NUMBER;
        hash = (53 * hash) + getDef().hashCode();
        break;
      case 3:
        hash = (37 * hash) + FIRE_FIELD_NUMBER;
        hash = (53 * hash) + getFire().hashCode();
        break;
      case 4:
        hash = (37 * hash) + REF_FIELD_NUMBER;
        hash = (53 * hash) + getRef().hashCode();
        break;
      case 0:
      default:
    }
    // Unknown fields enter last, matching equals, which also compares them.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static Stmt parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Every byte-based overload hands the data to PARSER, which builds through the tag-reading
    // constructor and reports bad input as InvalidProtocolBufferException.
    return PARSER.parseFrom(data);
  }
  public static Stmt parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Stmt parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Stmt parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Stmt parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Stmt parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Stmt parseFrom(InputStream input)
      throws IOException {
    // Stream overloads go through parseWithIOException, so a real I/O failure reaches the caller
    // as its own IOException rather than wrapped.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static Stmt parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static Stmt parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix and then exactly that many bytes, so several Stmts can follow
    // one another in one stream.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static Stmt parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static Stmt parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static Stmt parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // toBuilder on the default instance skips the merge and returns a fresh empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Stmt prototype) {
    // Copies prototype's body and unknown fields into a fresh builder through mergeFrom.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so the merge is skipped for it.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // The parent is told of changes, which is how a Stmt being edited as a nested field reports
    // upward to the enclosing message's builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code match_lang.syntax.Stmt}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:match_lang.syntax.Stmt)
      StmtOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Same descriptor as Stmt.getDescriptor, exposed on the builder for reflection.
      return MatchLangAST.internal_static_match_lang_syntax_Stmt_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return MatchLangAST.internal_static_match_lang_syntax_Stmt_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Stmt.class, Builder.class);
    }

    /**
     * A Builder starts empty. The body it holds is either a plain message in body_ or, after a
     * get...Builder call, lives in that alternative's SingleFieldBuilderV3 with body_ set to null;
     * each accessor checks which form is current.
     */
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      // Parented form: onChanged notifications flow up to the enclosing builder.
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
      // Resets superclass state such as unknown fields, then marks the body unset.
      super.clear();
      bodyCase_ = 0;
      body_ = null;
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return MatchLangAST.internal_static_match_lang_syntax_Stmt_descriptor;
    }

    @Override
    public Stmt getDefaultInstanceForType() {
      return Stmt.getDefaultInstance();
    }

    @Override
    public Stmt
        build() {
      // Same as buildPartial plus the completeness check, which cannot fail for Stmt because
      // isInitialized always returns true.
      Stmt result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public Stmt buildPartial() {
      // Copies the builder's current alternative into a new Stmt: from body_ when that case has no
      // field builder, otherwise by building the field builder's message. Only one branch applies,
      // because bodyCase_ holds one number.
      Stmt result = new Stmt(this);
      if (bodyCase_ == 1) {
        if (bindBuilder_ == null) {
          // Sharing the reference is sound because a built BindStmt is immutable.
          result.body_ = body_;
        } else {
          result.body_ = bindBuilder_.build();
        }
      }
      if (bodyCase_ == 2) {
        if (defBuilder_ == null) {
          result.body_ = body_;
        } else {
          result.body_ = defBuilder_.build();
        }
      }
      if (bodyCase_ == 3) {
        if (fireBuilder_ == null) {
          result.body_ = body_;
        } else {
          result.body_ = fireBuilder_.build();
        }
      }
      if (bodyCase_ == 4) {
        if (refBuilder_ == null) {
          result.body_ = body_;
        } else {
          result.body_ = refBuilder_.build();
        }
      }
      result.bodyCase_ = bodyCase_;
      // onBuilt marks this builder clean, so its next change notifies the parent again.
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      // These overrides only narrow the return type to Builder for chaining; the reflective work
      // stays in the superclass.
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
      // A Stmt goes to the typed merge below; any other Message gets the superclass's generic
      // field-by-field merge.
      if (other instanceof Stmt) {
        return mergeFrom((Stmt) other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(Stmt other) {
      // Merging the default instance would change nothing, so it returns at once.
      if (other == Stmt.getDefaultInstance()) return this;
      // If other has no body, this builder's body is left alone; if other holds a different
      // alternative, that alternative replaces the current one through its mergeX method.
      switch (other.getBodyCase()) {
        case BIND: {
          mergeBind(other.getBind());
          break;
        }
        case DEF: {
          mergeDef(other.getDef());
          break;
        }
        case FIRE: {
          mergeFire(other.getFire());
          break;
        }
        case REF: {
          mergeRef(other.getRef());
          break;
        }
        case BODY_NOT_SET: {
          break;
        }
      }
      // Unknown fields from both sides are combined rather than replaced.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // No required fields, so a builder can always be built.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      Stmt parsedMessage = null;
      try {
        // If parsing fails partway, the finally block still merges whatever was read, and the
        // exception is rethrown as its underlying IOException when it wraps one.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (Stmt) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Builder's own case number and body, with the same meanings as on Stmt, except that body_ is
     * null while a field builder owns the active value.
     */
    private int bodyCase_ = 0;
    private Object body_;
    public BodyCase
        getBodyCase() {
      return BodyCase.forNumber(
          bodyCase_);
    }

    public Builder clearBody() {
      // Clears whichever alternative is set in one step, unlike clearBind and its siblings, which
      // touch the body only when their own case is active.
      bodyCase_ = 0;
      body_ = null;
      onChanged();
      return this;
    }


    /**
     * Created only by getBindFieldBuilder; once present, the bind value lives here instead of in
     * body_.
     */
    private SingleFieldBuilderV3<
        BindStmt, BindStmt.Builder, BindStmtOrBuilder> bindBuilder_;
    /**
     * <code>.match_lang.syntax.BindStmt bind = 1;</code>
     *
     * @return Whether the bind field is set.
     */
    @Override
    public boolean hasBind() {
      return bodyCase_ == 1;
    }
    /**
     * <code>.match_lang.syntax.BindStmt bind = 1;</code>
     *
     * @return The bind.
     */
    @Override
    public BindStmt getBind() {
      // Reads from the field builder when one exists, else from body_; in both cases a default
      // BindStmt stands in when bind is not the active case.
      if (bindBuilder_ == null) {
        if (bodyCase_ == 1) {
          return (BindStmt) body_;
        }
        return BindStmt.getDefaultInstance();
      } else {
        if (bodyCase_ == 1) {
          return bindBuilder_.getMessage();
        }
        return BindStmt.getDefaultInstance();
      }
    }
    /**
     * <code>.match_lang.syntax.BindStmt bind = 1;</code>
     */
    public Builder setBind(BindStmt value) {
      // Replaces any current alternative with value and switches the case to bind. Without a field
      // builder, null is rejected here before anything changes.
      if (bindBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        body_ = value;
        onChanged();
      } else {
        bindBuilder_.setMessage(value);
      }
      bodyCase_ = 1;
      return this;
    }
    /**
     * <code>.match_lang.syntax.BindStmt bind = 1;</code>
     */
    public Builder setBind(
        BindStmt.Builder builderForValue) {
      if (bindBuilder_ == null) {
        // The sub-builder is built now, so later edits to builderForValue do not reach this Stmt.
        body_ = builderForValue.build();
        onChanged();
      } else {
        bindBuilder_.setMessage(builderForValue.build());
      }
      bodyCase_ = 1;
      return this;
    }
    /**
     * <code>.match_lang.syntax.BindStmt bind = 1;</code>
     */
    public Builder mergeBind(BindStmt value) {
      if (bindBuilder_ == null) {
        // An existing bind is copied and merged with value. The identity check skips merging into
        // the shared default instance, and from any other case value simply becomes the body,
        // discarding the previous alternative.
        if (bodyCase_ == 1 &&
                body_ != BindStmt.getDefaultInstance()) {
          body_ = BindStmt.newBuilder((BindStmt) body_)
                  .mergeFrom(value).buildPartial();
        } else {
          body_ = value;
        }
        onChanged();
      } else {
        // With a field builder, value is merged only while bind is active; coming from another
        // case, the field builder is reset to value.
        if (bodyCase_ == 1) {
          bindBuilder_.mergeFrom(value);
        } else {
          bindBuilder_.setMessage(value);
        }
      }
      bodyCase_ = 1;
      return this;
    }
    /**
     * <code>.match_lang.syntax.BindStmt bind = 1;</code>
     */
    public Builder clearBind() {
      if (bindBuilder_ == null) {
        // Does nothing to the body when another alternative is active, so clearing bind never
        // erases a def, fire or ref.
        if (bodyCase_ == 1) {
          bodyCase_ = 0;
          body_ = null;
          onChanged();
        }
      } else {
        if (bodyCase_ == 1) {
          bodyCase_ = 0;
          body_ = null;
        }
        // The field builder is emptied whatever the active case is.
        bindBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>.match_lang.syntax.BindStmt bind = 1;</code>
     */
    public BindStmt.Builder getBindBuilder() {
      // Switches the oneof to bind, starting from a default BindStmt if needed, and returns a
      // builder whose edits appear in this builder's later builds.
      return getBindFieldBuilder().getBuilder();
    }
    /**
     * <code>.match_lang.syntax.BindStmt bind = 1;</code>
     */
    @Override
    public BindStmtOrBuilder
        getBindOrBuilder() {
      // While a field builder owns bind, the returned view may be a live builder rather than a
      // built message.
      if ((bodyCase_ == 1) && (bindBuilder_ != null)) {
        return bindBuilder_.getMessageOrBuilder();
      } else {
        if (bodyCase_ == 1) {
          return (BindStmt) body_;
        }
        return BindStmt.getDefaultInstance();
      }
    }
    /**
     * <code>.match_lang.syntax.BindStmt bind = 1;</code>
     */
    private SingleFieldBuilderV3<
        BindStmt, BindStmt.Builder, BindStmtOrBuilder>
        getBindFieldBuilder() {
      // On first use, the field builder is seeded with the current bind or, if another case was
      // active, with a default BindStmt, which discards that other value. getParentForChildren
      // makes nested edits call back into this builder, and body_ is nulled because the field
      // builder now owns the value.
      if (bindBuilder_ == null) {
        if (!(bodyCase_ == 1)) {
          body_ = BindStmt.getDefaultInstance();
        }
        bindBuilder_ = new SingleFieldBuilderV3<
            BindStmt, BindStmt.Builder, BindStmtOrBuilder>(
                (BindStmt) body_,
                getParentForChildren(),
                isClean());
        body_ = null;
      }
      // Set on every call, so even a read through getBindBuilder makes bind the active case.
      bodyCase_ = 1;
      onChanged();
      return bindBuilder_;
    }

    private SingleFieldBuilderV3<
        DefStmt, DefStmt.Builder, DefStmtOrBuilder> defBuilder_;
    /**
     * <code>.match_lang.syntax.DefStmt def = 2;</code>
     *
     * @return Whether the def field is set.
     */
    @Override
    public boolean hasDef() {
      return bodyCase_ == 2;
    }
    /**
     * <code>.match_lang.syntax.DefStmt def = 2;</code>
     *
     * @return The def.
     */
    @Override
    public DefStmt getDef() {
      // Same two-source lookup as getBind, keyed on case 2 and defBuilder_.
      if (defBuilder_ == null) {
        if (bodyCase_ == 2) {
          return (DefStmt) body_;
        }
        return DefStmt.getDefaultInstance();
      } else {
        if (bodyCase_ == 2) {
          return defBuilder_.getMessage();
        }
        return DefStmt.getDefaultInstance();
      }
    }
    /**
     * <code>.match_lang.syntax.DefStmt def = 2;</code>
     */
    public Builder setDef(DefStmt value) {
      // Replaces any current alternative with value and selects def; null is rejected here only
      // when no field builder exists.
      if (defBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        body_ = value;
        onChanged();
      } else {
        defBuilder_.setMessage(value);
      }
      bodyCase_ = 2;
      return this;
    }
    /**
     * <code>.match_lang.syntax.DefStmt def = 2;</code>
     */
    public Builder setDef(
        DefStmt.Builder builderForValue) {
      if (defBuilder_ == null) {
        body_ = builderForValue.build();
        onChanged();
      } else {
        defBuilder_.setMessage(builderForValue.build());
      }
      bodyCase_ = 2;
      return this;
    }
    /**
     * <code>.match_lang.syntax.DefStmt def = 2;</code>
     */
    public Builder mergeDef(DefStmt value) {
      if (defBuilder_ == null) {
        // Merges into an existing non-default def, or else installs value and drops any other
        // alternative, as mergeBind does.
        if (bodyCase_ == 2 &&
                body_ != DefStmt.getDefaultInstance()) {
          body_ = DefStmt.newBuilder((DefStmt) body_)
                  .mergeFrom(value).buildPartial();
        } else {
          body_ = value;
        }
        onChanged();
      } else {
        if (bodyCase_ == 2) {
          defBuilder_.mergeFrom(value);
        } else {
          defBuilder_.setMessage(value);
        }
      }
      bodyCase_ = 2;
      return this;
    }
    /**
     * <code>.match_lang.syntax.DefStmt def = 2;</code>
     */
    public Builder clearDef() {
      if (defBuilder_ == null) {
        // Leaves other alternatives untouched; only an active def is cleared.
        if (bodyCase_ == 2) {
          bodyCase_ = 0;
          body_ = null;
          onChanged();
        }
      } else {
        if (bodyCase_ == 2) {
          bodyCase_ = 0;
          body_ = null;
        }
        defBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>.match_lang.syntax.DefStmt def = 2;</code>
     */
    public DefStmt.Builder getDefBuilder() {
      return getDefFieldBuilder().getBuilder();
    }
    /**
     * <code>.match_lang.syntax.DefStmt def = 2;</code>
     */
    @Override
    public DefStmtOrBuilder
        getDefOrBuilder() {
      if ((bodyCase_ == 2) && (defBuilder_ != null)) {
        return defBuilder_.getMessageOrBuilder();
      } else {
        if (bodyCase_ == 2) {
          return (DefStmt) body_;
        }
        return DefStmt.getDefaultInstance();
      }
    }
    /**
     * <code>.match_lang.syntax.DefStmt def = 2;</code>
     */
    private SingleFieldBuilderV3<
        DefStmt, DefStmt.Builder, DefStmtOrBuilder>
        getDefFieldBuilder() {
      if (defBuilder_ == null) {
        // Seeding from a default DefStmt when another case is active discards that other value
        // before def becomes the case.
        if (!(bodyCase_ == 2)) {
          body_ = DefStmt.getDefaultInstance();
        }
        defBuilder_ = new SingleFieldBuilderV3<
            DefStmt, DefStmt.Builder, DefStmtOrBuilder>(
                (DefStmt) body_,
                getParentForChildren(),
                isClean());
        body_ = null;
      }
      bodyCase_ = 2;
      onChanged();
      return defBuilder_;
    }

    private SingleFieldBuilderV3<
        FireStmt, FireStmt.Builder, FireStmtOrBuilder> fireBuilder_;
    /**
     * <code>.match_lang.syntax.FireStmt fire = 3;</code>
     *
     * @return Whether the fire field is set.
     */
    @Override
    public boolean hasFire() {
      return bodyCase_ == 3;
    }
    /**
     * <code>.match_lang.syntax.FireStmt fire = 3;</code>
     *
     * @return The fire.
     */
    @Override
    public FireStmt getFire() {
      // Same two-source lookup as getBind, keyed on case 3 and fireBuilder_.
      if (fireBuilder_ == null) {
        if (bodyCase_ == 3) {
          return (FireStmt) body_;
        }
        return FireStmt.getDefaultInstance();
      } else {
        if (bodyCase_ == 3) {
          return fireBuilder_.getMessage();
        }
        return FireStmt.getDefaultInstance();
      }
    }
    /**
     * <code>.match_lang.syntax.FireStmt fire = 3;</code>
     */
    public Builder setFire(FireStmt value) {
      // Replaces any current alternative with value and selects fire; null is rejected here only
      // when no field builder exists.
      if (fireBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        body_ = value;
        onChanged();
      } else {
        fireBuilder_.setMessage(value);
      }
      bodyCase_ = 3;
      return this;
    }
    /**
     * <code>.match_lang.syntax.FireStmt fire = 3;</code>
     */
    public Builder setFire(
        FireStmt.Builder builderForValue) {
      if (fireBuilder_ == null) {
        body_ = builderForValue.build();
        onChanged();
      } else {
        fireBuilder_.setMessage(builderForValue.build());
      }
      bodyCase_ = 3;
      return this;
    }
    /**
     * <code>.match_lang.syntax.FireStmt fire = 3;</code>
     */
    public Builder mergeFire(FireStmt value) {
      if (fireBuilder_ == null) {
        // Merges into an existing non-default fire, or else installs value and drops any other
        // alternative.
        if (bodyCase_ == 3 &&
                body_ != FireStmt.getDefaultInstance()) {
          body_ = FireStmt.newBuilder((FireStmt) body_)
                  .mergeFrom(value).buildPartial();
        } else {
          body_ = value;
        }
        onChanged();
      } else {
        if (bodyCase_ == 3) {
          fireBuilder_.mergeFrom(value);
        } else {
          fireBuilder_.setMessage(value);
        }
      }
      bodyCase_ = 3;
      return this;
    }
    /**
     * <code>.match_lang.syntax.FireStmt fire = 3;</code>
     */
    public Builder clearFire() {
      if (fireBuilder_ == null) {
        // Leaves other alternatives untouched; only an active fire is cleared.
        if (bodyCase_ == 3) {
          bodyCase_ = 0;
          body_ = null;
          onChanged();
        }
      } else {
        if (bodyCase_ == 3) {
          bodyCase_ = 0;
          body_ = null;
        }
        fireBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>.match_lang.syntax.FireStmt fire = 3;</code>
     */
    public FireStmt.Builder getFireBuilder() {
      return getFireFieldBuilder().getBuilder();
    }
    /**
     * <code>.match_lang.syntax.FireStmt fire = 3;</code>
     */
    @Override
    public FireStmtOrBuilder
        getFireOrBuilder() {
      if ((bodyCase_ == 3) && (fireBuilder_ != null)) {
        return fireBuilder_.getMessageOrBuilder();
      } else {
        if (bodyCase_ == 3) {
          return (FireStmt) body_;
        }
        return FireStmt.getDefaultInstance();
      }
    }
    /**
     * <code>.match_lang.syntax.FireStmt fire = 3;</code>
     */
    private SingleFieldBuilderV3<
        FireStmt, FireStmt.Builder, FireStmtOrBuilder>
        getFireFieldBuilder() {
      if (fireBuilder_ == null) {
        // Seeding from a default FireStmt when another case is active discards that other value
        // before fire becomes the case.
        if (!(bodyCase_ == 3)) {
          body_ = FireStmt.getDefaultInstance();
        }
        fireBuilder_ = new SingleFieldBuilderV3<
            FireStmt, FireStmt.Builder, FireStmtOrBuilder>(
                (FireStmt) body_,
                getParentForChildren(),
                isClean());
        body_ = null;
      }
      bodyCase_ = 3;
      onChanged();
      return fireBuilder_;
    }

    private SingleFieldBuilderV3<
        ExternRefStmt, ExternRefStmt.Builder, ExternRefStmtOrBuilder> refBuilder_;
    /**
     * <code>.match_lang.syntax.ExternRefStmt ref = 4;</code>
     *
     * @return Whether the ref field is set.
     */
    @Override
    public boolean hasRef() {
      return bodyCase_ == 4;
    }
    /**
     * <code>.match_lang.syntax.ExternRefStmt ref = 4;</code>
     *
     * @return The ref.
     */
    @Override
    public ExternRefStmt getRef() {
      // Same two-source lookup as getBind, keyed on case 4 and refBuilder_.
      if (refBuilder_ == null) {
        if (bodyCase_ == 4) {
          return (ExternRefStmt) body_;
        }
        return ExternRefStmt.getDefaultInstance();
      } else {
        if (bodyCase_ == 4) {
          return refBuilder_.getMessage();
        }
        return ExternRefStmt.getDefaultInstance();
      }
    }
    /**
     * <code>.match_lang.syntax.ExternRefStmt ref = 4;</code>
     */
    public Builder setRef(ExternRefStmt value) {
      // Replaces any current alternative with value and selects ref; null is rejected here only
      // when no field builder exists.
      if (refBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        body_ = value;
        onChanged();
      } else {
        refBuilder_.setMessage(value);
      }
      bodyCase_ = 4;
      return this;
    }
    /**
     * <code>.match_lang.syntax.ExternRefStmt ref = 4;</code>
     */
    public Builder setRef(
        ExternRefStmt.Builder builderForValue) {
      if (refBuilder_ == null) {
        body_ = builderForValue.build();
        onChanged();
      } else {
        refBuilder_.setMessage(builderForValue.build());
      }
      bodyCase_ = 4;
      return this;
    }
    /**
     * <code>.match_lang.syntax.ExternRefStmt ref = 4;</code>
     */
    public Builder mergeRef(ExternRefStmt value) {
      if (refBuilder_ == null) {
        // Merges into an existing non-default ref, or else installs value and drops any other
        // alternative.
        if (bodyCase_ == 4 &&
                body_ != ExternRefStmt.getDefaultInstance()) {
          body_ = ExternRefStmt.newBuilder((ExternRefStmt) body_)
                  .mergeFrom(value).buildPartial();
        } else {
          body_ = value;
        }
        onChanged();
      } else {
        if (bodyCase_ == 4) {
          refBuilder_.mergeFrom(value);
        } else {
          refBuilder_.setMessage(value);
        }
      }
      bodyCase_ = 4;
      return this;
    }
    /**
     * <code>.match_lang.syntax.ExternRefStmt ref = 4;</code>
     */
    public Builder clearRef() {
      if (refBuilder_ == null) {
        // Leaves other alternatives untouched; only an active ref is cleared.
        if (bodyCase_ == 4) {
          bodyCase_ = 0;
          body_ = null;
          onChanged();
        }
      } else {
        if (bodyCase_ == 4) {
          bodyCase_ = 0;
          body_ = null;
        }
        refBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>.match_lang.syntax.ExternRefStmt ref = 4;</code>
     */
    public ExternRefStmt.Builder getRefBuilder() {
      return getRefFieldBuilder().getBuilder();
    }
    /**
     * <code>.match_lang.syntax.ExternRefStmt ref = 4;</code>
     */
    @Override
    public ExternRefStmtOrBuilder
        getRefOrBuilder() {
      if ((bodyCase_ == 4) && (refBuilder_ != null)) {
        return refBuilder_.getMessageOrBuilder();
      } else {
        if (bodyCase_ == 4) {
          return (ExternRefStmt) body_;
        }
        return ExternRefStmt.getDefaultInstance();
      }
    }
    /**
     * <code>.match_lang.syntax.ExternRefStmt ref = 4;</code>
     */
    private SingleFieldBuilderV3<
        ExternRefStmt, ExternRefStmt.Builder, ExternRefStmtOrBuilder>
        getRefFieldBuilder() {
      if (refBuilder_ == null) {
        // Seeding from a default ExternRefStmt when another case is active discards that other
        // value before ref becomes the case.
        if (!(bodyCase_ == 4)) {
          body_ = ExternRefStmt.getDefaultInstance();
        }
        refBuilder_ = new SingleFieldBuilderV3<
            ExternRefStmt, ExternRefStmt.Builder, ExternRefStmtOrBuilder>(
                (ExternRefStmt) body_,
                getParentForChildren(),
                isClean());
        body_ = null;
      }
      bodyCase_ = 4;
      onChanged();
      return refBuilder_;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Replaces unknown fields through the superclass's proto3 setter.
      return super.setUnknownFieldsProto3(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Combines the given unknown fields with those already held rather than replacing them.
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:match_lang.syntax.Stmt)
  }

  // @@protoc_insertion_point(class_scope:match_lang.syntax.Stmt)
  private static final Stmt DEFAULT_INSTANCE;
  static {
    // Created once when the class loads; toBuilder and mergeFrom compare against it by identity.
    DEFAULT_INSTANCE = new Stmt();
  }

  public static Stmt getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<Stmt>
      PARSER = new AbstractParser<Stmt>() {
    @Override
    public Stmt parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each parse runs the tag-reading constructor; the AbstractParser parseFrom helpers add the
      // completeness check on top of this partial parse.
      return new Stmt(input, extensionRegistry);
    }
  };

  public static Parser<Stmt> parser() {
    // One shared parser instance serves every caller.
    return PARSER;
  }

  @Override
  public Parser<Stmt> getParserForType() {
    return PARSER;
  }

  @Override
  public Stmt getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
