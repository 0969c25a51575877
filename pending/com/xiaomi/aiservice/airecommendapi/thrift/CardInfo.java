/*
 * Holds one card record: a required numeric id plus optional content struct, channel enum, two
 * double scores, two level-type enums and four strings, described to Apache Thrift through field
 * descriptors and a static metadata map. The three primitive fields track presence in a private
 * BitSet, while each reference field counts as present exactly when it is non-null. Setters,
 * unsetters and the generic getFieldValue/setFieldValue/isSet dispatchers all funnel through the
 * same per-field accessors, so presence stays consistent whichever path a caller uses. equals,
 * hashCode, compareTo and toString each walk the fields in ascending Thrift id order, looking at
 * presence before value.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;

import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import com.xiaomi.ai.homepage.dialogue.common.constant.CardFirstLevelType;
import com.xiaomi.ai.homepage.dialogue.common.constant.CardSecondLevelType;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;

import org.apache.commons.lang.builder.HashCodeBuilder;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("all")
public class CardInfo
    implements TBase<CardInfo, CardInfo._Fields>, java.io.Serializable, Cloneable
{

  /**
   * Struct descriptor whose name a Thrift protocol can emit around the struct's fields.
   */
  private static final TStruct STRUCT_DESC = new TStruct("CardInfo");
  /**
   * Each TField takes the wire name, the Thrift TType code and the field id; code 10 is TType.I64,
   * matching the long field.
   */
  private static final TField CARD_ID_FIELD_DESC = new TField("cardId", (byte) 10,
      (short) 1);
  /**
   * Code 12 is TType.STRUCT, matching the nested CardContent value.
   */
  private static final TField CARD_CONTENT_FIELD_DESC = new TField("cardContent",
      (byte) 12, (short) 2);
  /**
   * Code 8 is TType.I32; the enum-typed fields (this one and the two level types below) are
   * declared with the i32 code.
   */
  private static final TField ITEM_CHANNEL_FIELD_DESC = new TField("itemChannel",
      (byte) 8, (short) 3);
  /**
   * Code 4 is TType.DOUBLE, used by both score fields.
   */
  private static final TField RANK_SCORE_FIELD_DESC = new TField("rankScore",
      (byte) 4, (short) 4);
  private static final TField MODEL_SCORE_FIELD_DESC = new TField("modelScore",
      (byte) 4, (short) 5);
  private static final TField CARD_FIRST_LEVEL_TYPE_FIELD_DESC = new TField(
      "cardFirstLevelType", (byte) 8, (short) 6);
  private static final TField CARD_SECOND_LEVEL_TYPE_FIELD_DESC = new TField(
      "cardSecondLevelType", (byte) 8, (short) 7);
  /**
   * Code 11 is TType.STRING, used by the four String fields.
   */
  private static final TField NAME_FIELD_DESC = new TField("name", (byte) 11,
      (short) 8);
  private static final TField CARD_SIZE_TYPE_FIELD_DESC = new TField(
      "cardSizeType", (byte) 11, (short) 9);
  private static final TField JUMP_TYPE_FIELD_DESC = new TField("jumpType",
      (byte) 11, (short) 10);
  private static final TField JUMP_INFO_FIELD_DESC = new TField("jumpInfo",
      (byte) 11, (short) 11);

  /**
   * Being a primitive, cardId cannot be null, so its presence lives in bit __CARDID_ISSET_ID
   * rather than in the value; 0 is a legitimate set value.
   */
  public long cardId; // required
  /**
   * Reference fields use null to mean absent; there is no separate flag for them.
   */
  public CardContent cardContent; // optional
  public ResponseContentItemChannel itemChannel; // optional
  /**
   * An unset rankScore still reads as 0.0, so callers must check isSetRankScore to tell "absent"
   * from "zero"; the same holds for modelScore.
   */
  public double rankScore; // optional
  public double modelScore; // optional

  public CardFirstLevelType cardFirstLevelType; // optional

  public CardSecondLevelType cardSecondLevelType; // optional

  public String name; // optional

  public String cardSizeType; // optional

  public String jumpType; // optional

  public String jumpInfo; // optional

  /**
   * Field metadata keyed by _Fields, filled once in the static block below and read-only
   * afterwards.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  /**
   * Bit positions inside __isset_bit_vector, one per primitive field; a new primitive field would
   * need its own distinct index.
   */
  private static final int __CARDID_ISSET_ID = 0;
  private static final int __RANKSCORE_ISSET_ID = 1;
  private static final int __MODELSCORE_ISSET_ID = 2;
  /**
   * The 3 is only an initial size hint; BitSet grows if a higher index is set.
   */
  private BitSet __isset_bit_vector = new BitSet(3);

  static
  {
    // EnumMap keeps entries in _Fields declaration order; the second FieldMetaData argument is the
    // requirement type, where 1 means required and 2 means optional in Thrift's
    // TFieldRequirementType.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
    tmpMap.put(_Fields.CARD_ID, new FieldMetaData("cardId", (byte) 1,
        new FieldValueMetaData((byte) 10)));
    tmpMap.put(_Fields.CARD_CONTENT, new FieldMetaData("cardContent", (byte) 2,
        new StructMetaData((byte) 12, CardContent.class)));
    // EnumMetaData uses code 16 (TType.ENUM) to record that the value is an enum class, although
    // the descriptor above declares the field with the i32 code.
    tmpMap.put(_Fields.ITEM_CHANNEL, new FieldMetaData("itemChannel", (byte) 2,
        new EnumMetaData((byte) 16, ResponseContentItemChannel.class)));
    tmpMap.put(_Fields.RANK_SCORE, new FieldMetaData("rankScore", (byte) 2,
        new FieldValueMetaData((byte) 4)));
    tmpMap.put(_Fields.MODEL_SCORE, new FieldMetaData("modelScore", (byte) 2,
        new FieldValueMetaData((byte) 4)));
    tmpMap.put(_Fields.CARD_FIRST_LEVEL_TYPE, new FieldMetaData("cardFirstLevelType", (byte) 2,
        new EnumMetaData((byte) 16, CardFirstLevelType.class)));
    tmpMap.put(_Fields.CARD_SECOND_LEVEL_TYPE, new FieldMetaData("cardSecondLevelType", (byte) 2,
        new EnumMetaData((byte) 16, CardSecondLevelType.class)));
    tmpMap.put(_Fields.NAME, new FieldMetaData("name", (byte) 2,
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.CARD_SIZE_TYPE, new FieldMetaData("cardSizeType", (byte) 2,
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.JUMP_TYPE, new FieldMetaData("jumpType", (byte) 2,
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.JUMP_INFO, new FieldMetaData("jumpInfo", (byte) 2,
        new FieldValueMetaData((byte) 11)));
    // Wrapping makes later put calls throw UnsupportedOperationException; registering under
    // CardInfo.class lets FieldMetaData.getStructMetaDataMap look this map up by class.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(CardInfo.class, metaDataMap);
  }

  /**
   * Leaves every field absent: all isset bits clear, cardId and scores at 0, references null.
   */
  public CardInfo()
  {
  }

  /**
   * Sets the required id and flips its isset bit so isSetCardId reports true.
   */
  public CardInfo(
      long cardId)
  {
    this();
    this.cardId = cardId;
    setCardIdIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public CardInfo(CardInfo other)
  {
    // Copies the three presence bits exactly; clearing first means the result equals other's bits
    // rather than a union with anything already set.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    // Primitives are copied whether or not they are flagged set; the copied bit vector keeps an
    // unset value unset.
    this.cardId = other.cardId;
    if (other.isSetCardContent())
    {
      // A new CardContent instance is built from the source's, so the copy does not hold the same
      // CardContent reference as other.
      this.cardContent = new CardContent(other.cardContent);
    }
    if (other.isSetItemChannel())
    {
      // Enum and String values are shared by reference; Strings are immutable in Java.
      this.itemChannel = other.itemChannel;
    }
    this.rankScore = other.rankScore;
    this.modelScore = other.modelScore;
    if (other.isSetCardFirstLevelType())
    {
      this.cardFirstLevelType = other.cardFirstLevelType;
    }
    if (other.isSetCardSecondLevelType())
    {
      this.cardSecondLevelType = other.cardSecondLevelType;
    }
    if (other.isSetName())
    {
      this.name = other.name;
    }
    if (other.isSetCardSizeType())
    {
      this.cardSizeType = other.cardSizeType;
    }
    if (other.isSetJumpType())
    {
      this.jumpType = other.jumpType;
    }
    if (other.isSetJumpInfo())
    {
      this.jumpInfo = other.jumpInfo;
    }
  }

  /**
   * Same result as the copy constructor; returns a fresh CardInfo.
   */
  public CardInfo deepCopy()
  {
    return new CardInfo(this);
  }

  @Override
  public void clear()
  {
    // Both the bit and the value are reset so that after clear() the object matches a no-arg
    // instance field for field.
    setCardIdIsSet(false);
    this.cardId = 0;
    this.cardContent = null;
    this.itemChannel = null;
    setRankScoreIsSet(false);
    this.rankScore = 0;
    setModelScoreIsSet(false);
    this.modelScore = 0;
    this.cardFirstLevelType = null;
    this.cardSecondLevelType = null;
    this.name = null;
    this.cardSizeType = null;
    this.jumpType = null;
    this.jumpInfo = null;
  }

  /**
   * Returns 0 when cardId was never set; check isSetCardId to tell the difference.
   */
  public long getCardId()
  {
    return this.cardId;
  }

  /**
   * Returns this so setters can be chained, e.g. new CardInfo().setCardId(7).setName("a").
   */
  public CardInfo setCardId(long cardId)
  {
    this.cardId = cardId;
    setCardIdIsSet(true);
    return this;
  }

  /**
   * Only clears the bit; the stored number stays and getCardId still returns it.
   */
  public void unsetCardId()
  {
    __isset_bit_vector.clear(__CARDID_ISSET_ID);
  }

  /**
   * Returns true if field cardId is set (has been assigned a value) and false otherwise
   */
  public boolean isSetCardId()
  {
    return __isset_bit_vector.get(__CARDID_ISSET_ID);
  }

  /**
   * Lets callers flip presence without touching the value, used by the id setters and by clear().
   */
  public void setCardIdIsSet(boolean value)
  {
    __isset_bit_vector.set(__CARDID_ISSET_ID, value);
  }

  public CardContent getCardContent()
  {
    return this.cardContent;
  }

  /**
   * Passing null has the same effect as unsetCardContent, since presence is judged by nullness.
   */
  public CardInfo setCardContent(CardContent cardContent)
  {
    this.cardContent = cardContent;
    return this;
  }

  public void unsetCardContent()
  {
    this.cardContent = null;
  }

  /**
   * Returns true if field cardContent is set (has been assigned a value) and false otherwise
   */
  public boolean isSetCardContent()
  {
    return this.cardContent != null;
  }

  /**
   * Passing true does nothing: a reference field can only become present by assigning a non-null
   * value.
   */
  public void setCardContentIsSet(boolean value)
  {
    if (!value)
    {
      this.cardContent = null;
    }
  }

  public ResponseContentItemChannel getItemChannel()
  {
    return this.itemChannel;
  }

  public CardInfo setItemChannel(ResponseContentItemChannel itemChannel)
  {
    this.itemChannel = itemChannel;
    return this;
  }

  public void unsetItemChannel()
  {
    this.itemChannel = null;
  }

  /**
   * Returns true if field itemChannel is set (has been assigned a value) and false otherwise
   */
  public boolean isSetItemChannel()
  {
    return this.itemChannel != null;
  }

  public void setItemChannelIsSet(boolean value)
  {
    if (!value)
    {
      this.itemChannel = null;
    }
  }

  public double getRankScore()
  {
    return this.rankScore;
  }

  /**
   * Stores the score and marks it present, so setRankScore(0.0) counts as set even though the
   * value equals the default.
   */
  public CardInfo setRankScore(double rankScore)
  {
    this.rankScore = rankScore;
    setRankScoreIsSet(true);
    return this;
  }

  /**
   * Leaves rankScore's number in place; only isSetRankScore, equals, hashCode, compareTo and
   * toString start treating it as absent.
   */
  public void unsetRankScore()
  {
    __isset_bit_vector.clear(__RANKSCORE_ISSET_ID);
  }

  /**
   * Returns true if field rankScore is set (has been assigned a value) and false otherwise
   */
  public boolean isSetRankScore()
  {
    return __isset_bit_vector.get(__RANKSCORE_ISSET_ID);
  }

  public void setRankScoreIsSet(boolean value)
  {
    __isset_bit_vector.set(__RANKSCORE_ISSET_ID, value);
  }

  public double getModelScore()
  {
    return this.modelScore;
  }

  /**
   * Same pattern as setRankScore, using bit __MODELSCORE_ISSET_ID.
   */
  public CardInfo setModelScore(double modelScore)
  {
    this.modelScore = modelScore;
    setModelScoreIsSet(true);
    return this;
  }

  public void unsetModelScore()
  {
    __isset_bit_vector.clear(__MODELSCORE_ISSET_ID);
  }

  /**
   * Returns true if field modelScore is set (has been assigned a value) and false otherwise
   */
  public boolean isSetModelScore()
  {
    return __isset_bit_vector.get(__MODELSCORE_ISSET_ID);
  }

  public void setModelScoreIsSet(boolean value)
  {
    __isset_bit_vector.set(__MODELSCORE_ISSET_ID, value);
  }

  public CardFirstLevelType getCardFirstLevelType()
  {
    return this.cardFirstLevelType;
  }

  /**
   * Storing null here unsets the field, because isSetCardFirstLevelType is a null check.
   */
  public CardInfo setCardFirstLevelType(CardFirstLevelType cardFirstLevelType)
  {
    this.cardFirstLevelType = cardFirstLevelType;
    return this;
  }

  public void unsetCardFirstLevelType()
  {
    this.cardFirstLevelType = null;
  }

  /**
   * Returns true if field cardFirstLevelType is set (has been assigned a value) and false otherwise
   */
  public boolean isSetCardFirstLevelType()
  {
    return this.cardFirstLevelType != null;
  }

  public void setCardFirstLevelTypeIsSet(boolean value)
  {
    if (!value)
    {
      this.cardFirstLevelType = null;
    }
  }

  public CardSecondLevelType getCardSecondLevelType()
  {
    return this.cardSecondLevelType;
  }

  public CardInfo setCardSecondLevelType(CardSecondLevelType cardSecondLevelType)
  {
    this.cardSecondLevelType = cardSecondLevelType;
    return this;
  }

  public void unsetCardSecondLevelType()
  {
    this.cardSecondLevelType = null;
  }

  /**
   * Returns true if field cardSecondLevelType is set (has been assigned a value) and false otherwise
   */
  public boolean isSetCardSecondLevelType()
  {
    return this.cardSecondLevelType != null;
  }

  public void setCardSecondLevelTypeIsSet(boolean value)
  {
    if (!value)
    {
      this.cardSecondLevelType = null;
    }
  }

  public String getName()
  {
    return this.name;
  }

  /**
   * Any non-null string, including an empty one, makes the field count as set.
   */
  public CardInfo setName(String name)
  {
    this.name = name;
    return this;
  }

  public void unsetName()
  {
    this.name = null;
  }

  /**
   * Returns true if field name is set (has been assigned a value) and false otherwise
   */
  public boolean isSetName()
  {
    return this.name != null;
  }

  public void setNameIsSet(boolean value)
  {
    if (!value)
    {
      this.name = null;
    }
  }

  public String getCardSizeType()
  {
    return this.cardSizeType;
  }

  public CardInfo setCardSizeType(String cardSizeType)
  {
    this.cardSizeType = cardSizeType;
    return this;
  }

  public void unsetCardSizeType()
  {
    this.cardSizeType = null;
  }

  /**
   * Returns true if field cardSizeType is set (has been assigned a value) and false otherwise
   */
  public boolean isSetCardSizeType()
  {
    return this.cardSizeType != null;
  }

  public void setCardSizeTypeIsSet(boolean value)
  {
    if (!value)
    {
      this.cardSizeType = null;
    }
  }

  public String getJumpType()
  {
    return this.jumpType;
  }

  public CardInfo setJumpType(String jumpType)
  {
    this.jumpType = jumpType;
    return this;
  }

  public void unsetJumpType()
  {
    this.jumpType = null;
  }

  /**
   * Returns true if field jumpType is set (has been assigned a value) and false otherwise
   */
  public boolean isSetJumpType()
  {
    return this.jumpType != null;
  }

  public void setJumpTypeIsSet(boolean value)
  {
    if (!value)
    {
      this.jumpType = null;
    }
  }

  public String getJumpInfo()
  {
    return this.jumpInfo;
  }

  public CardInfo setJumpInfo(String jumpInfo)
  {
    this.jumpInfo = jumpInfo;
    return this;
  }

  public void unsetJumpInfo()
  {
    this.jumpInfo = null;
  }

  /**
   * Returns true if field jumpInfo is set (has been assigned a value) and false otherwise
   */
  public boolean isSetJumpInfo()
  {
    return this.jumpInfo != null;
  }

  public void setJumpInfoIsSet(boolean value)
  {
    if (!value)
    {
      this.jumpInfo = null;
    }
  }

  /**
   * Returns null for an id outside 1..11 instead of throwing.
   */
  public _Fields fieldForId(int fieldId)
  {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Primitive fields are boxed; the stored value is returned whether or not the field is set, so
   * an unset cardId comes back as 0L. A null field throws NullPointerException from the switch
   * itself.
   */
  public Object getFieldValue(_Fields field)
  {
    switch (field)
    {
      case CARD_ID:
        return new Long(getCardId());

      case CARD_CONTENT:
        return getCardContent();

      case ITEM_CHANNEL:
        return getItemChannel();

      case RANK_SCORE:
        return new Double(getRankScore());

      case MODEL_SCORE:
        return new Double(getModelScore());

      case CARD_FIRST_LEVEL_TYPE:
        return getCardFirstLevelType();

      case CARD_SECOND_LEVEL_TYPE:
        return getCardSecondLevelType();

      case NAME:
        return getName();

      case CARD_SIZE_TYPE:
        return getCardSizeType();

      case JUMP_TYPE:
        return getJumpType();

      case JUMP_INFO:
        return getJumpInfo();

      default:
        // Reached only by a _Fields constant without a case here.
        throw new IllegalStateException();
    }
  }

  /**
   * A null value unsets the field; otherwise the value is cast to the field's type, so a wrong
   * type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value)
  {
    switch (field)
    {
      case CARD_ID: {
        if (value == null)
        {
          unsetCardId();
        }
        else
        {
          // The cast is to Long and then unboxed, so passing an Integer fails with
          // ClassCastException rather than widening.
          setCardId((Long) value);
        }
      }
      break;

      case CARD_CONTENT: {
        if (value == null)
        {
          unsetCardContent();
        }
        else
        {
          setCardContent((CardContent) value);
        }
      }
      break;

      case ITEM_CHANNEL: {
        if (value == null)
        {
          unsetItemChannel();
        }
        else
        {
          setItemChannel((ResponseContentItemChannel) value);
        }
      }
      break;

      case RANK_SCORE: {
        if (value == null)
        {
          unsetRankScore();
        }
        else
        {
          // Like cardId, the score must arrive as a Double; a Float or Integer fails the cast.
          setRankScore((Double) value);
        }
      }
      break;

      case MODEL_SCORE: {
        if (value == null)
        {
          unsetModelScore();
        }
        else
        {
          setModelScore((Double) value);
        }
      }
      break;

      case CARD_FIRST_LEVEL_TYPE: {
        if (value == null)
        {
          unsetCardFirstLevelType();
        }
        else
        {
          setCardFirstLevelType((CardFirstLevelType) value);
        }
      }
      break;

      case CARD_SECOND_LEVEL_TYPE: {
        if (value == null)
        {
          unsetCardSecondLevelType();
        }
        else
        {
          setCardSecondLevelType((CardSecondLevelType) value);
        }
      }
      break;

      case NAME: {
        if (value == null)
        {
          unsetName();
        }
        else
        {
          setName((String) value);
        }
      }
      break;

      case CARD_SIZE_TYPE: {
        if (value == null)
        {
          unsetCardSizeType();
        }
        else
        {
          setCardSizeType((String) value);
        }
      }
      break;

      case JUMP_TYPE: {
        if (value == null)
        {
          unsetJumpType();
        }
        else
        {
          setJumpType((String) value);
        }
      }
      break;

      case JUMP_INFO: {
        if (value == null)
        {
          unsetJumpInfo();
        }
        else
        {
          setJumpInfo((String) value);
        }
      }
      break;

    }
  }

  /**
   * Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise
   */
  public boolean isSet(_Fields field)
  {
    // Explicit check so a null field gets IllegalArgumentException rather than the
    // NullPointerException a switch on null would raise.
    if (field == null)
    {
      throw new IllegalArgumentException();
    }

    switch (field)
    {
      case CARD_ID:
        return isSetCardId();

      case CARD_CONTENT:
        return isSetCardContent();

      case ITEM_CHANNEL:
        return isSetItemChannel();

      case RANK_SCORE:
        return isSetRankScore();

      case MODEL_SCORE:
        return isSetModelScore();

      case CARD_FIRST_LEVEL_TYPE:
        return isSetCardFirstLevelType();

      case CARD_SECOND_LEVEL_TYPE:
        return isSetCardSecondLevelType();

      case NAME:
        return isSetName();

      case CARD_SIZE_TYPE:
        return isSetCardSizeType();

      case JUMP_TYPE:
        return isSetJumpType();

      case JUMP_INFO:
        return isSetJumpInfo();

    }
    // Reached only if the switch has no case for the given constant.
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that)
  {
    // Any non-CardInfo argument, including a subclass-unrelated type, yields false; CardInfo
    // instances go to the typed overload.
    if (that == null)
    {
      return false;
    }
    if (that instanceof CardInfo)
    {
      return this.equals((CardInfo) that);
    }
    return false;
  }

  /**
   * Walks fields in id order and returns false at the first mismatch: a field present on one side
   * and absent on the other differs, and present fields must hold equal values.
   */
  public boolean equals(CardInfo that)
  {
    if (that == null)
    {
      return false;
    }

    // cardId is treated as always present, so its isset bit plays no part here; two objects with
    // cardId 5, one flagged set and one not, compare equal on this field.
    boolean this_present_cardId = true;
    boolean that_present_cardId = true;
    if (this_present_cardId || that_present_cardId)
    {
      if (!(this_present_cardId && that_present_cardId))
      {
        return false;
      }
      if (this.cardId != that.cardId)
      {
        return false;
      }
    }

    boolean this_present_cardContent = true && this.isSetCardContent();
    boolean that_present_cardContent = true && that.isSetCardContent();
    if (this_present_cardContent || that_present_cardContent)
    {
      if (!(this_present_cardContent && that_present_cardContent))
      {
        return false;
      }
      if (!this.cardContent.equals(that.cardContent))
      {
        return false;
      }
    }

    boolean this_present_itemChannel = true && this.isSetItemChannel();
    boolean that_present_itemChannel = true && that.isSetItemChannel();
    if (this_present_itemChannel || that_present_itemChannel)
    {
      if (!(this_present_itemChannel && that_present_itemChannel))
      {
        return false;
      }
      if (!this.itemChannel.equals(that.itemChannel))
      {
        return false;
      }
    }

    boolean this_present_rankScore = true && this.isSetRankScore();
    boolean that_present_rankScore = true && that.isSetRankScore();
    if (this_present_rankScore || that_present_rankScore)
    {
      if (!(this_present_rankScore && that_present_rankScore))
      {
        return false;
      }
      // Doubles are compared with !=, so a NaN score is never equal to itself while 0.0 and -0.0
      // are equal.
      if (this.rankScore != that.rankScore)
      {
        return false;
      }
    }

    boolean this_present_modelScore = true && this.isSetModelScore();
    boolean that_present_modelScore = true && that.isSetModelScore();
    if (this_present_modelScore || that_present_modelScore)
    {
      if (!(this_present_modelScore && that_present_modelScore))
      {
        return false;
      }
      if (this.modelScore != that.modelScore)
      {
        return false;
      }
    }

    boolean this_present_cardFirstLevelType = true && this.isSetCardFirstLevelType();
    boolean that_present_cardFirstLevelType = true && that.isSetCardFirstLevelType();
    if (this_present_cardFirstLevelType || that_present_cardFirstLevelType)
    {
      if (!(this_present_cardFirstLevelType && that_present_cardFirstLevelType))
      {
        return false;
      }
      if (!this.cardFirstLevelType.equals(that.cardFirstLevelType))
      {
        return false;
      }
    }

    boolean this_present_cardSecondLevelType = true && this.isSetCardSecondLevelType();
    boolean that_present_cardSecondLevelType = true && that.isSetCardSecondLevelType();
    if (this_present_cardSecondLevelType || that_present_cardSecondLevelType)
    {
      if (!(this_present_cardSecondLevelType && that_present_cardSecondLevelType))
      {
        return false;
      }
      if (!this.cardSecondLevelType.equals(that.cardSecondLevelType))
      {
        return false;
      }
    }

    boolean this_present_name = true && this.isSetName();
    boolean that_present_name = true && that.isSetName();
    if (this_present_name || that_present_name)
    {
      if (!(this_present_name && that_present_name))
      {
        return false;
      }
      // Strings compare by content through String.equals, so equal text in separate instances
      // matches.
      if (!this.name.equals(that.name))
      {
        return false;
      }
    }

    boolean this_present_cardSizeType = true && this.isSetCardSizeType();
    boolean that_present_cardSizeType = true && that.isSetCardSizeType();
    if (this_present_cardSizeType || that_present_cardSizeType)
    {
      if (!(this_present_cardSizeType && that_present_cardSizeType))
      {
        return false;
      }
      if (!this.cardSizeType.equals(that.cardSizeType))
      {
        return false;
      }
    }

    boolean this_present_jumpType = true && this.isSetJumpType();
    boolean that_present_jumpType = true && that.isSetJumpType();
    if (this_present_jumpType || that_present_jumpType)
    {
      if (!(this_present_jumpType && that_present_jumpType))
      {
        return false;
      }
      if (!this.jumpType.equals(that.jumpType))
      {
        return false;
      }
    }

    boolean this_present_jumpInfo = true && this.isSetJumpInfo();
    boolean that_present_jumpInfo = true && that.isSetJumpInfo();
    if (this_present_jumpInfo || that_present_jumpInfo)
    {
      if (!(this_present_jumpInfo && that_present_jumpInfo))
      {
        return false;
      }
      if (!this.jumpInfo.equals(that.jumpInfo))
      {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode()
  {
    // Mirrors equals: for each field a presence flag is appended before the value, so an absent
    // field and a present one contribute differently even when the stored value is the same.
    HashCodeBuilder builder = new HashCodeBuilder();

    // Like equals, always counts cardId as present and hashes it regardless of its isset bit.
    boolean present_cardId = true;
    builder.append(present_cardId);
    if (present_cardId)
    {
      builder.append(cardId);
    }

    boolean present_cardContent = true && (isSetCardContent());
    builder.append(present_cardContent);
    if (present_cardContent)
    {
      builder.append(cardContent);
    }

    boolean present_itemChannel = true && (isSetItemChannel());
    builder.append(present_itemChannel);
    if (present_itemChannel)
    {
      // Hashes the enum's getValue() result rather than the enum object itself.
      builder.append(itemChannel.getValue());
    }

    boolean present_rankScore = true && (isSetRankScore());
    builder.append(present_rankScore);
    if (present_rankScore)
    {
      builder.append(rankScore);
    }

    boolean present_modelScore = true && (isSetModelScore());
    builder.append(present_modelScore);
    if (present_modelScore)
    {
      builder.append(modelScore);
    }

    boolean present_cardFirstLevelType = true && (isSetCardFirstLevelType());
    builder.append(present_cardFirstLevelType);
    if (present_cardFirstLevelType)
    {
      builder.append(cardFirstLevelType.getValue());
    }

    boolean present_cardSecondLevelType = true && (isSetCardSecondLevelType());
    builder.append(present_cardSecondLevelType);
    if (present_cardSecondLevelType)
    {
      builder.append(cardSecondLevelType.getValue());
    }

    boolean present_name = true && (isSetName());
    builder.append(present_name);
    if (present_name)
    {
      builder.append(name);
    }

    boolean present_cardSizeType = true && (isSetCardSizeType());
    builder.append(present_cardSizeType);
    if (present_cardSizeType)
    {
      builder.append(cardSizeType);
    }

    boolean present_jumpType = true && (isSetJumpType());
    builder.append(present_jumpType);
    if (present_jumpType)
    {
      builder.append(jumpType);
    }

    boolean present_jumpInfo = true && (isSetJumpInfo());
    builder.append(present_jumpInfo);
    if (present_jumpInfo)
    {
      builder.append(jumpInfo);
    }

    return builder.toHashCode();
  }

  @Override
  public int compareTo(CardInfo otherisRun)
  {
    // Guards against comparing instances of different runtime classes by ordering on class name; a
    // null argument throws NullPointerException here.
    if (!getClass().equals(otherisRun.getClass()))
    {
      return getClass().getName().compareTo(otherisRun.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an object lacking a field sorts before one that
    // has it; e.g. this unset and other set gives -1. Unlike equals, cardId's isset bit does count
    // here.
    lastComparison = Boolean.valueOf(isSetCardId()).compareTo(otherisRun.isSetCardId());
    if (lastComparison != 0)
    {
      return lastComparison;
    }
    if (isSetCardId())
    {
      // Values are compared only when both sides are set, since the presence check above already
      // returned on any mismatch.
      lastComparison = TBaseHelper.compareTo(this.cardId, otherisRun.cardId);
      if (lastComparison != 0)
      {
        return lastComparison;
      }
    }

    lastComparison = Boolean.valueOf(isSetCardContent()).compareTo(otherisRun.isSetCardContent());
    if (lastComparison != 0)
    {
      return lastComparison;
    }
    if (isSetCardContent())
    {
      lastComparison = TBaseHelper.compareTo(this.cardContent, otherisRun.cardContent);
      if (lastComparison != 0)
      {
        return lastComparison;
      }
    }

    lastComparison = Boolean.valueOf(isSetItemChannel()).compareTo(otherisRun.isSetItemChannel());
    if (lastComparison != 0)
    {
      return lastComparison;
    }
    if (isSetItemChannel())
    {
      lastComparison = TBaseHelper.compareTo(this.itemChannel, otherisRun.itemChannel);
      if (lastComparison != 0)
      {
        return lastComparison;
      }
    }

    lastComparison = Boolean.valueOf(isSetRankScore()).compareTo(otherisRun.isSetRankScore());
    if (lastComparison != 0)
    {
      return lastComparison;
    }
    if (isSetRankScore())
    {
      // For doubles, TBaseHelper.compareTo yields the numeric order, e.g. 0.2 against 0.5 returns
      // a negative number.
      lastComparison = TBaseHelper.compareTo(this.rankScore, otherisRun.rankScore);
      if (lastComparison != 0)
      {
        return lastComparison;
      }
    }

    lastComparison = Boolean.valueOf(isSetModelScore()).compareTo(otherisRun.isSetModelScore());
    if (lastComparison != 0)
    {
      return lastComparison;
    }
    if (isSetModelScore())
    {
      lastComparison = TBaseHelper.compareTo(this.modelScore, otherisRun.modelScore);
      if (lastComparison != 0)
      {
        return lastComparison;
      }
    }

    lastComparison = Boolean.valueOf(isSetCardFirstLevelType()).compareTo(
        otherisRun.isSetCardFirstLevelType());
    if (lastComparison != 0)
    {
      return lastComparison;
    }
    if (isSetCardFirstLevelType())
    {
      // Enum values are compared through their natural Comparable order, which for Java enums is
      // declaration order.
      lastComparison = TBaseHelper.compareTo(this.cardFirstLevelType, otherisRun.cardFirstLevelType);
      if (lastComparison != 0)
      {
        return lastComparison;
      }
    }

    lastComparison = Boolean.valueOf(isSetCardSecondLevelType()).compareTo(
        otherisRun.isSetCardSecondLevelType());
    if (lastComparison != 0)
    {
      return lastComparison;
    }
    if (isSetCardSecondLevelType())
    {
      lastComparison = TBaseHelper.compareTo(this.cardSecondLevelType, otherisRun.cardSecondLevelType);
      if (lastComparison != 0)
      {
        return lastComparison;
      }
    }

    lastComparison = Boolean.valueOf(isSetName()).compareTo(otherisRun.isSetName());
    if (lastComparison != 0)
    {
      return lastComparison;
    }
    if (isSetName())
    {
      lastComparison = TBaseHelper.compareTo(this.name, otherisRun.name);
      if (lastComparison != 0)
      {
        return lastComparison;
      }
    }

    lastComparison = Boolean.valueOf(isSetCardSizeType()).compareTo(otherisRun.isSetCardSizeType());
    if (lastComparison != 0)
    {
      return lastComparison;
    }
    if (isSetCardSizeType())
    {
      lastComparison = TBaseHelper.compareTo(this.cardSizeType, otherisRun.cardSizeType);
      if (lastComparison != 0)
      {
        return lastComparison;
      }
    }

    lastComparison = Boolean.valueOf(isSetJumpType()).compareTo(otherisRun.isSetJumpType());
    if (lastComparison != 0)
    {
      return lastComparison;
    }
    if (isSetJumpType())
    {
      lastComparison = TBaseHelper.compareTo(this.jumpType, otherisRun.jumpType);
      if (lastComparison != 0)
      {
        return lastComparison;
      }
    }

    lastComparison = Boolean.valueOf(isSetJumpInfo()).compareTo(otherisRun.isSetJumpInfo());
    if (lastComparison != 0)
    {
      return lastComparison;
    }
    if (isSetJumpInfo())
    {
      lastComparison = TBaseHelper.compareTo(this.jumpInfo, otherisRun.jumpInfo);
      if (lastComparison != 0)
      {
        return lastComparison;
      }
    }

    // Zero only when every field matches in both presence and value.
    return 0;
  }

  public void read(TProtocol iProt)
  {
    // Always fails with a NullPointerException.
    throw null;
  }

  public void write(TProtocol oprot)
  {
    validate();
    // Always fails with a NullPointerException.
    throw null;
  }

  @Override
  public String toString()
  {
    // Produces text such as CardInfo(cardId:7, rankScore:0.5, name:a), listing only the fields
    // that are set.
    StringBuilder sb = new StringBuilder("CardInfo(");
    boolean first = true;

    // cardId is printed unconditionally, even when unset; setting first to false makes every later
    // field start with a comma separator.
    sb.append("cardId:");
    sb.append(this.cardId);
    first = false;
    if (isSetCardContent())
    {
      if (!first)
      {
        sb.append(", ");
      }
      sb.append("cardContent:");
      if (this.cardContent == null)
      {
        sb.append("null");
      }
      else
      {
        sb.append(this.cardContent);
      }
      first = false;
    }
    if (isSetItemChannel())
    {
      if (!first)
      {
        sb.append(", ");
      }
      sb.append("itemChannel:");
      if (this.itemChannel == null)
      {
        sb.append("null");
      }
      else
      {
        sb.append(this.itemChannel);
      }
      first = false;
    }
    // Scores appear only when their isset bit is set, so an explicitly set 0.0 is printed while a
    // default 0.0 is not.
    if (isSetRankScore())
    {
      if (!first)
      {
        sb.append(", ");
      }
      sb.append("rankScore:");
      sb.append(this.rankScore);
      first = false;
    }
    if (isSetModelScore())
    {
      if (!first)
      {
        sb.append(", ");
      }
      sb.append("modelScore:");
      sb.append(this.modelScore);
      first = false;
    }
    if (isSetCardFirstLevelType())
    {
      if (!first)
      {
        sb.append(", ");
      }
      sb.append("cardFirstLevelType:");
      if (this.cardFirstLevelType == null)
      {
        sb.append("null");
      }
      else
      {
        sb.append(this.cardFirstLevelType);
      }
      first = false;
    }
    if (isSetCardSecondLevelType())
    {
      if (!first)
      {
        sb.append(", ");
      }
      sb.append("cardSecondLevelType:");
      if (this.cardSecondLevelType == null)
      {
        sb.append("null");
      }
      else
      {
        sb.append(this.cardSecondLevelType);
      }
      first = false;
    }
    if (isSetName())
    {
      if (!first)
      {
        sb.append(", ");
      }
      sb.append("name:");
      if (this.name == null)
      {
        sb.append("null");
      }
      else
      {
        sb.append(this.name);
      }
      first = false;
    }
    if (isSetCardSizeType())
    {
      if (!first)
      {
        sb.append(", ");
      }
      sb.append("cardSizeType:");
      if (this.cardSizeType == null)
      {
        sb.append("null");
      }
      else
      {
        sb.append(this.cardSizeType);
      }
      first = false;
    }
    if (isSetJumpType())
    {
      if (!first)
      {
        sb.append(", ");
      }
      sb.append("jumpType:");
      if (this.jumpType == null)
      {
        sb.append("null");
      }
      else
      {
        sb.append(this.jumpType);
      }
      first = false;
    }
    if (isSetJumpInfo())
    {
      if (!first)
      {
        sb.append(", ");
      }
      sb.append("jumpInfo:");
      if (this.jumpInfo == null)
      {
        sb.append("null");
      }
      else
      {
        sb.append(this.jumpInfo);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate()
  {
  }

  /**
   * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
   */
  public static enum _Fields implements TFieldIdEnum {
    /**
     * Each constant pairs the Thrift id with the wire name used by the matching TField descriptor
     * above; the ids must stay in step with those descriptors and with findByThriftId.
     */
    CARD_ID((short) 1, "cardId"), CARD_CONTENT((short) 2, "cardContent"), ITEM_CHANNEL((short) 3,
        "itemChannel"), RANK_SCORE((short) 4, "rankScore"), MODEL_SCORE((short) 5,
            "modelScore"), CARD_FIRST_LEVEL_TYPE((short) 6, "cardFirstLevelType"), CARD_SECOND_LEVEL_TYPE(
                (short) 7, "cardSecondLevelType"), NAME((short) 8, "name"), CARD_SIZE_TYPE(
                    (short) 9, "cardSizeType"), JUMP_TYPE((short) 10, "jumpType"), JUMP_INFO(
                        (short) 11, "jumpInfo");

    /**
     * Name-to-constant index built once when the enum class initializes.
     */
    private static final Map<String, _Fields> byName = new HashMap<>();

    static
    {
      // Fills the map from every constant, keyed by its exact field name.
      for (_Fields field : EnumSet.allOf(_Fields.class))
      {
        byName.put(field.getFieldName(), field);
      }
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName)
    {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId)
    {
      // A switch on the numeric id gives a direct lookup; any id not listed, such as 0 or 12,
      // falls through to null.
      switch (fieldId)
      {
        case 1: // CARD_ID
          return CARD_ID;
        case 2: // CARD_CONTENT
          return CARD_CONTENT;
        case 3: // ITEM_CHANNEL
          return ITEM_CHANNEL;
        case 4: // RANK_SCORE
          return RANK_SCORE;
        case 5: // MODEL_SCORE
          return MODEL_SCORE;
        case 6: // CARD_FIRST_LEVEL_TYPE
          return CARD_FIRST_LEVEL_TYPE;
        case 7: // CARD_SECOND_LEVEL_TYPE
          return CARD_SECOND_LEVEL_TYPE;
        case 8: // NAME
          return NAME;
        case 9: // CARD_SIZE_TYPE
          return CARD_SIZE_TYPE;
        case 10: // JUMP_TYPE
          return JUMP_TYPE;
        case 11: // JUMP_INFO
          return JUMP_INFO;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId)
    {
      // Same lookup as findByThriftId, but an unknown id throws IllegalArgumentException naming
      // that id.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null)
      {
        throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      }
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name)
    {
      // Matching is exact and case-sensitive, e.g. "cardId" finds CARD_ID while "CardId" returns
      // null; a null name also returns null since no null key is stored.
      return byName.get(name);
    }

    public short getThriftFieldId()
    {
      return _thriftId;
    }

    public String getFieldName()
    {
      return _fieldName;
    }
  }
}
