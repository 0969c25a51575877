/*
 * Holds one drawer slot's data: an id, an item channel, rank and model scores, a drawer type,
 * lists of bubble and card entries, a map of missed cards keyed by integer, and string labels, in
 * the TBase shape that Thrift code works with. Presence is tracked two ways: the three primitive
 * fields use bits in a shared BitSet, and every object field counts as set exactly when it is
 * non-null. The static field descriptors and metaDataMap describe each field by id, name and type,
 * and _Fields maps between ids, names and constants. equals, hashCode, compareTo and toString walk
 * the fields in id order and check presence before values, except that equals, hashCode and
 * toString always treat drawerId as present.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TBaseHelper;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import com.xiaomi.ai.homepage.dialogue.common.constant.CardSizeType;
import com.xiaomi.ai.homepage.dialogue.common.constant.DrawerType;

import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;

import org.apache.commons.lang.builder.HashCodeBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 卡槽信息
 */
public class DrawerInfo implements TBase<DrawerInfo, DrawerInfo._Fields>, Serializable, Cloneable {
  /**
   * Bits 0 to 2 record whether drawerId, rankScore and modelScore were assigned, because a
   * primitive cannot be null to show absence; object fields have no bit here and use null instead.
   */
  private BitSet __isset_bit_vector = new BitSet(3);

  private static final TStruct STRUCT_DESC = new TStruct("DrawerInfo");

  /**
   * Each descriptor pairs a field name with a Thrift TType code and its field id (10 is i64, 8 is
   * i32, 4 is double, 15 is list, 13 is map); the ids must stay in step with _Fields and
   * findByThriftId, and both enum fields use code 8 because Thrift carries enums as i32.
   */
  private static final TField DRAWER_ID_FIELD_DESC = new TField("drawerId", (byte)10, (short)1);
  private static final TField ITEM_CHANNEL_FIELD_DESC = new TField("itemChannel", (byte)8, (short)2);
  private static final TField RANK_SCORE_FIELD_DESC = new TField("rankScore", (byte)4, (short)3);
  private static final TField MODEL_SCORE_FIELD_DESC = new TField("modelScore", (byte)4, (short)4);
  private static final TField DRAWER_TYPE_FIELD_DESC = new TField("drawerType", (byte)8, (short)5);
  private static final TField BUBBLE_INFOS_FIELD_DESC = new TField("bubbleInfos", (byte)15, (short)6);
  private static final TField CARD_INFOS_FIELD_DESC = new TField("cardInfos", (byte)15, (short)7);
  private static final TField MISSED_CARD_INFOS_FIELD_DESC = new TField("missedCardInfos", (byte)13, (short)8);
  private static final TField LABELS_FIELD_DESC = new TField("labels", (byte)15, (short)9);

  /**
   * 卡槽的id
   */
  public long drawerId; // required
  /**
   * Unset exactly when null, so assigning null through any path is the same as calling
   * unsetItemChannel.
   */
  public ResponseContentItemChannel itemChannel; // optional
  /**
   * 卡槽排序分数
   */
  public double rankScore; // optional
  /**
   * Presence lives in bit 2 of __isset_bit_vector, so a value of 0.0 here can be either unset or
   * an explicit zero; only isSetModelScore tells them apart.
   */
  public double modelScore; // optional
  /**
   * 卡槽类型
   */
  public DrawerType drawerType; // optional
  /**
   * 卡槽里的气泡文案
   */
  public List<DrawerBubbleInfo> bubbleInfos; // optional
  /**
   * 卡槽里的卡片信息
   */
  public List<CardInfo> cardInfos; // optional
  /**
   * Keys are boxed ints; putToMissedCardInfos creates the HashMap on first use, and a repeated key
   * overwrites the earlier CardSizeType.
   */
  public Map<Integer,CardSizeType> missedCardInfos; // optional
  /**
   * Unset when null; an empty list still counts as set.
   */
  public List<String> labels; // optional

  /**
   * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
   */
  public enum _Fields implements TFieldIdEnum {
    /**
     * 卡槽的id
     */
    DRAWER_ID((short)1, "drawerId"),
    ITEM_CHANNEL((short)2, "itemChannel"),
    /**
     * 卡槽排序分数
     */
    RANK_SCORE((short)3, "rankScore"),
    MODEL_SCORE((short)4, "modelScore"),
    /**
     * 卡槽类型
     */
    DRAWER_TYPE((short)5, "drawerType"),
    /**
     * 卡槽里的气泡文案
     */
    BUBBLE_INFOS((short)6, "bubbleInfos"),
    /**
     * 卡槽里的卡片信息
     */
    CARD_INFOS((short)7, "cardInfos"),
    MISSED_CARD_INFOS((short)8, "missedCardInfos"),
    LABELS((short)9, "labels");

    /**
     * Filled once by the static block below from every constant, keyed by the exact field-name
     * string.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Maps a field id to its constant; any id outside 1 to 9 returns null rather than throwing,
      // so callers must check the result.
      switch(fieldId) {
        case 1: // DRAWER_ID
          return DRAWER_ID;
        case 2: // ITEM_CHANNEL
          return ITEM_CHANNEL;
        case 3: // RANK_SCORE
          return RANK_SCORE;
        case 4: // MODEL_SCORE
          return MODEL_SCORE;
        case 5: // DRAWER_TYPE
          return DRAWER_TYPE;
        case 6: // BUBBLE_INFOS
          return BUBBLE_INFOS;
        case 7: // CARD_INFOS
          return CARD_INFOS;
        case 8: // MISSED_CARD_INFOS
          return MISSED_CARD_INFOS;
        case 9: // LABELS
          return LABELS;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Wraps findByThriftId for callers that treat an unknown id as an error, e.g. 10 raises
      // IllegalArgumentException "Field 10 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Exact, case-sensitive HashMap match, so "DrawerId" or "drawer_id" returns null; only the
      // names passed to the constructors are found.
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return _thriftId;
    }

    @Override
    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __DRAWERID_ISSET_ID = 0;
  /**
   * Bit positions in __isset_bit_vector; the three ids must stay distinct, since sharing a bit
   * would make setting one field mark another as set.
   */
  private static final int __RANKSCORE_ISSET_ID = 1;
  private static final int __MODELSCORE_ISSET_ID = 2;

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in _Fields declaration order; the requirement byte is 1 for drawerId
    // and 2 for the rest, which Thrift's TFieldRequirementType reads as required and optional.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.DRAWER_ID, new FieldMetaData("drawerId", (byte)1,
        new FieldValueMetaData((byte)10)));
    // Enum fields are described with type 16 (ENUM) plus their enum class, while the wire
    // descriptor above uses i32.
    tmpMap.put(_Fields.ITEM_CHANNEL, new FieldMetaData("itemChannel", (byte)2,
        new EnumMetaData((byte)16, ResponseContentItemChannel.class)));
    tmpMap.put(_Fields.RANK_SCORE, new FieldMetaData("rankScore", (byte)2,
        new FieldValueMetaData((byte)4)));
    tmpMap.put(_Fields.MODEL_SCORE, new FieldMetaData("modelScore", (byte)2,
        new FieldValueMetaData((byte)4)));
    tmpMap.put(_Fields.DRAWER_TYPE, new FieldMetaData("drawerType", (byte)2,
        new EnumMetaData((byte)16, DrawerType.class)));
    tmpMap.put(_Fields.BUBBLE_INFOS, new FieldMetaData("bubbleInfos", (byte)2,
        new ListMetaData((byte)15,
            new StructMetaData((byte)12, DrawerBubbleInfo.class))));
    tmpMap.put(_Fields.CARD_INFOS, new FieldMetaData("cardInfos", (byte)2,
        new ListMetaData((byte)15,
            new StructMetaData((byte)12, CardInfo.class))));
    // Describes a map from i32 keys to CardSizeType enum values.
    tmpMap.put(_Fields.MISSED_CARD_INFOS, new FieldMetaData("missedCardInfos", (byte)2,
        new MapMetaData((byte)13,
            new FieldValueMetaData((byte)8), 
            new EnumMetaData((byte)16, CardSizeType.class))));
    tmpMap.put(_Fields.LABELS, new FieldMetaData("labels", (byte)2,
        new ListMetaData((byte)15,
            new FieldValueMetaData((byte)11))));
    // Callers get a read-only view, and the map is registered with FieldMetaData so it can be
    // looked up by the DrawerInfo class.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(DrawerInfo.class, metaDataMap);
  }

  /**
   * Leaves every field unset: drawerId reads 0 but isSetDrawerId is false, and all object fields
   * are null.
   */
  public DrawerInfo() {
  }

  /**
   * Sets the required id and its presence bit together, so the result reports drawerId as set.
   */
  public DrawerInfo(
    long drawerId)
  {
    this();
    this.drawerId = drawerId;
    setDrawerIdIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public DrawerInfo(DrawerInfo other) {
    // Clearing first and then OR-ing copies the other object's three presence bits exactly,
    // including unset ones.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    this.drawerId = other.drawerId;
    if (other.isSetItemChannel()) {
      this.itemChannel = other.itemChannel;
    }
    // Both scores are copied whether or not set; the bits copied above decide whether they count.
    this.rankScore = other.rankScore;
    this.modelScore = other.modelScore;
    if (other.isSetDrawerType()) {
      this.drawerType = other.drawerType;
    }
    if (other.isSetBubbleInfos()) {
      // Each DrawerBubbleInfo goes through its own copy constructor into a new ArrayList, so
      // changing an element of the copy leaves other untouched.
      List<DrawerBubbleInfo> __this__bubbleInfos = new ArrayList<DrawerBubbleInfo>();
      for (DrawerBubbleInfo other_element : other.bubbleInfos) {
        __this__bubbleInfos.add(new DrawerBubbleInfo(other_element));
      }
      this.bubbleInfos = __this__bubbleInfos;
    }
    if (other.isSetCardInfos()) {
      List<CardInfo> __this__cardInfos = new ArrayList<CardInfo>();
      for (CardInfo other_element : other.cardInfos) {
        __this__cardInfos.add(new CardInfo(other_element));
      }
      this.cardInfos = __this__cardInfos;
    }
    if (other.isSetMissedCardInfos()) {
      // Keys and values are reused as they are: Integer objects are immutable and enum constants
      // are singletons, so a new HashMap is enough to make the copy independent.
      Map<Integer,CardSizeType> __this__missedCardInfos = new HashMap<Integer,CardSizeType>();
      for (Map.Entry<Integer, CardSizeType> other_element : other.missedCardInfos.entrySet()) {

        Integer other_element_key = other_element.getKey();
        CardSizeType other_element_value = other_element.getValue();

        Integer __this__missedCardInfos_copy_key = other_element_key;

        CardSizeType __this__missedCardInfos_copy_value = other_element_value;

        __this__missedCardInfos.put(__this__missedCardInfos_copy_key, __this__missedCardInfos_copy_value);
      }
      this.missedCardInfos = __this__missedCardInfos;
    }
    if (other.isSetLabels()) {
      // Strings are immutable, so only the list needs to be new.
      List<String> __this__labels = new ArrayList<String>();
      for (String other_element : other.labels) {
        __this__labels.add(other_element);
      }
      this.labels = __this__labels;
    }
  }

  /**
   * Same result as the copy constructor: a fully independent instance.
   */
  public DrawerInfo deepCopy() {
    return new DrawerInfo(this);
  }

  @Override
  public void clear() {
    // Clears the presence bits and zeroes the primitives, and nulls every object field, which also
    // marks it unset; afterwards the object matches one built with the no-arg constructor.
    setDrawerIdIsSet(false);
    this.drawerId = 0;
    this.itemChannel = null;
    setRankScoreIsSet(false);
    this.rankScore = 0.0;
    setModelScoreIsSet(false);
    this.modelScore = 0.0;
    this.drawerType = null;
    this.bubbleInfos = null;
    this.cardInfos = null;
    this.missedCardInfos = null;
    this.labels = null;
  }

  /**
   * 卡槽的id
   */
  public long getDrawerId() {
    return this.drawerId;
  }

  /**
   * 卡槽的id
   */
  public DrawerInfo setDrawerId(long drawerId) {
    // Assigns and marks the field set; returning this lets calls chain, e.g. new
    // DrawerInfo().setDrawerId(7).setRankScore(0.5).
    this.drawerId = drawerId;
    setDrawerIdIsSet(true);
    return this;
  }

  /**
   * Clears only the bit; the old value stays in drawerId, where equals, hashCode and toString
   * still read it.
   */
  public void unsetDrawerId() {
    __isset_bit_vector.clear(__DRAWERID_ISSET_ID);
  }

  /** Returns true if field drawerId is set (has been assigned a value) and false otherwise */
  public boolean isSetDrawerId() {
    return __isset_bit_vector.get(__DRAWERID_ISSET_ID);
  }

  public void setDrawerIdIsSet(boolean value) {
    __isset_bit_vector.set(__DRAWERID_ISSET_ID, value);
  }

  public ResponseContentItemChannel getItemChannel() {
    return this.itemChannel;
  }

  /**
   * Stores the reference as given; passing null leaves the field unset.
   */
  public DrawerInfo setItemChannel(ResponseContentItemChannel itemChannel) {
    this.itemChannel = itemChannel;
    return this;
  }

  public void unsetItemChannel() {
    this.itemChannel = null;
  }

  /** Returns true if field itemChannel is set (has been assigned a value) and false otherwise */
  public boolean isSetItemChannel() {
    return this.itemChannel != null;
  }

  /**
   * Passing true does nothing here; an object field only becomes set by assigning a non-null
   * value.
   */
  public void setItemChannelIsSet(boolean value) {
    if (!value) {
      this.itemChannel = null;
    }
  }

  /**
   * 卡槽排序分数
   */
  public double getRankScore() {
    return this.rankScore;
  }

  /**
   * 卡槽排序分数
   */
  public DrawerInfo setRankScore(double rankScore) {
    // Same pattern as setDrawerId, using bit 1.
    this.rankScore = rankScore;
    setRankScoreIsSet(true);
    return this;
  }

  public void unsetRankScore() {
    // The stored value stays, but equals, hashCode, compareTo and toString skip it while the bit
    // is clear.
    __isset_bit_vector.clear(__RANKSCORE_ISSET_ID);
  }

  /** Returns true if field rankScore is set (has been assigned a value) and false otherwise */
  public boolean isSetRankScore() {
    return __isset_bit_vector.get(__RANKSCORE_ISSET_ID);
  }

  public void setRankScoreIsSet(boolean value) {
    __isset_bit_vector.set(__RANKSCORE_ISSET_ID, value);
  }

  public double getModelScore() {
    return this.modelScore;
  }

  public DrawerInfo setModelScore(double modelScore) {
    // Same pattern as setDrawerId, using bit 2.
    this.modelScore = modelScore;
    setModelScoreIsSet(true);
    return this;
  }

  public void unsetModelScore() {
    __isset_bit_vector.clear(__MODELSCORE_ISSET_ID);
  }

  /** Returns true if field modelScore is set (has been assigned a value) and false otherwise */
  public boolean isSetModelScore() {
    return __isset_bit_vector.get(__MODELSCORE_ISSET_ID);
  }

  public void setModelScoreIsSet(boolean value) {
    __isset_bit_vector.set(__MODELSCORE_ISSET_ID, value);
  }

  /**
   * 卡槽类型
   */
  public DrawerType getDrawerType() {
    return this.drawerType;
  }

  /**
   * 卡槽类型
   */
  public DrawerInfo setDrawerType(DrawerType drawerType) {
    this.drawerType = drawerType;
    return this;
  }

  public void unsetDrawerType() {
    this.drawerType = null;
  }

  /** Returns true if field drawerType is set (has been assigned a value) and false otherwise */
  public boolean isSetDrawerType() {
    return this.drawerType != null;
  }

  public void setDrawerTypeIsSet(boolean value) {
    if (!value) {
      this.drawerType = null;
    }
  }

  public int getBubbleInfosSize() {
    // Returns 0 both for an unset list and an empty one, so use isSetBubbleInfos to tell them
    // apart.
    return (this.bubbleInfos == null) ? 0 : this.bubbleInfos.size();
  }

  public java.util.Iterator<DrawerBubbleInfo> getBubbleInfosIterator() {
    // Unlike the size method, this returns null when the list is unset, so callers must check
    // before iterating.
    return (this.bubbleInfos == null) ? null : this.bubbleInfos.iterator();
  }

  public void addToBubbleInfos(DrawerBubbleInfo elem) {
    // Creates the list on the first add, which also turns the field into set.
    if (this.bubbleInfos == null) {
      this.bubbleInfos = new ArrayList<DrawerBubbleInfo>();
    }
    this.bubbleInfos.add(elem);
  }

  /**
   * 卡槽里的气泡文案
   */
  public List<DrawerBubbleInfo> getBubbleInfos() {
    // Returns the live list, so changes made through it change this object.
    return this.bubbleInfos;
  }

  /**
   * 卡槽里的气泡文案
   */
  public DrawerInfo setBubbleInfos(List<DrawerBubbleInfo> bubbleInfos) {
    // Keeps the caller's list without copying, so later changes by the caller show up here;
    // deepCopy gives an independent copy.
    this.bubbleInfos = bubbleInfos;
    return this;
  }

  public void unsetBubbleInfos() {
    this.bubbleInfos = null;
  }

  /** Returns true if field bubbleInfos is set (has been assigned a value) and false otherwise */
  public boolean isSetBubbleInfos() {
    return this.bubbleInfos != null;
  }

  public void setBubbleInfosIsSet(boolean value) {
    if (!value) {
      this.bubbleInfos = null;
    }
  }

  public int getCardInfosSize() {
    return (this.cardInfos == null) ? 0 : this.cardInfos.size();
  }

  public java.util.Iterator<CardInfo> getCardInfosIterator() {
    // Returns null when unset, while getCardInfosSize returns 0 in that case.
    return (this.cardInfos == null) ? null : this.cardInfos.iterator();
  }

  public void addToCardInfos(CardInfo elem) {
    // Creates the list on first add, marking cardInfos set.
    if (this.cardInfos == null) {
      this.cardInfos = new ArrayList<CardInfo>();
    }
    this.cardInfos.add(elem);
  }

  /**
   * 卡槽里的卡片信息
   */
  public List<CardInfo> getCardInfos() {
    return this.cardInfos;
  }

  /**
   * 卡槽里的卡片信息
   */
  public DrawerInfo setCardInfos(List<CardInfo> cardInfos) {
    // Keeps the caller's list as is, with no copy.
    this.cardInfos = cardInfos;
    return this;
  }

  public void unsetCardInfos() {
    this.cardInfos = null;
  }

  /** Returns true if field cardInfos is set (has been assigned a value) and false otherwise */
  public boolean isSetCardInfos() {
    return this.cardInfos != null;
  }

  public void setCardInfosIsSet(boolean value) {
    if (!value) {
      this.cardInfos = null;
    }
  }

  public int getMissedCardInfosSize() {
    return (this.missedCardInfos == null) ? 0 : this.missedCardInfos.size();
  }

  /**
   * The int key is boxed for the map; adding an existing key replaces its value.
   */
  public void putToMissedCardInfos(int key, CardSizeType val) {
    if (this.missedCardInfos == null) {
      this.missedCardInfos = new HashMap<Integer,CardSizeType>();
    }
    this.missedCardInfos.put(key, val);
  }

  public Map<Integer,CardSizeType> getMissedCardInfos() {
    return this.missedCardInfos;
  }

  /**
   * Keeps the caller's map as is, with no copy.
   */
  public DrawerInfo setMissedCardInfos(Map<Integer,CardSizeType> missedCardInfos) {
    this.missedCardInfos = missedCardInfos;
    return this;
  }

  public void unsetMissedCardInfos() {
    this.missedCardInfos = null;
  }

  /** Returns true if field missedCardInfos is set (has been assigned a value) and false otherwise */
  public boolean isSetMissedCardInfos() {
    return this.missedCardInfos != null;
  }

  public void setMissedCardInfosIsSet(boolean value) {
    if (!value) {
      this.missedCardInfos = null;
    }
  }

  public int getLabelsSize() {
    return (this.labels == null) ? 0 : this.labels.size();
  }

  public java.util.Iterator<String> getLabelsIterator() {
    return (this.labels == null) ? null : this.labels.iterator();
  }

  public void addToLabels(String elem) {
    // Creates the list on first add, marking labels set.
    if (this.labels == null) {
      this.labels = new ArrayList<String>();
    }
    this.labels.add(elem);
  }

  public List<String> getLabels() {
    return this.labels;
  }

  public DrawerInfo setLabels(List<String> labels) {
    // Keeps the caller's list as is, with no copy.
    this.labels = labels;
    return this;
  }

  public void unsetLabels() {
    this.labels = null;
  }

  /** Returns true if field labels is set (has been assigned a value) and false otherwise */
  public boolean isSetLabels() {
    return this.labels != null;
  }

  public void setLabelsIsSet(boolean value) {
    if (!value) {
      this.labels = null;
    }
  }

  @Override
  public void setFieldValue(_Fields field, Object value) {
    // Null unsets the field; any other value is cast to the field's type, so a wrong type throws
    // ClassCastException, e.g. an Integer for DRAWER_ID fails the Long cast. The list and map
    // casts are unchecked, so element types are not verified here.
    switch (field) {
    case DRAWER_ID:
      if (value == null) {
        unsetDrawerId();
      } else {
        setDrawerId((Long)value);
      }
      break;

    case ITEM_CHANNEL:
      if (value == null) {
        unsetItemChannel();
      } else {
        setItemChannel((ResponseContentItemChannel)value);
      }
      break;

    case RANK_SCORE:
      if (value == null) {
        unsetRankScore();
      } else {
        setRankScore((Double)value);
      }
      break;

    case MODEL_SCORE:
      if (value == null) {
        unsetModelScore();
      } else {
        setModelScore((Double)value);
      }
      break;

    case DRAWER_TYPE:
      if (value == null) {
        unsetDrawerType();
      } else {
        setDrawerType((DrawerType)value);
      }
      break;

    case BUBBLE_INFOS:
      if (value == null) {
        unsetBubbleInfos();
      } else {
        setBubbleInfos((List<DrawerBubbleInfo>)value);
      }
      break;

    case CARD_INFOS:
      if (value == null) {
        unsetCardInfos();
      } else {
        setCardInfos((List<CardInfo>)value);
      }
      break;

    case MISSED_CARD_INFOS:
      if (value == null) {
        unsetMissedCardInfos();
      } else {
        setMissedCardInfos((Map<Integer,CardSizeType>)value);
      }
      break;

    case LABELS:
      if (value == null) {
        unsetLabels();
      } else {
        setLabels((List<String>)value);
      }
      break;

    }
  }

  @Override
  public Object getFieldValue(_Fields field) {
    // Primitive fields are boxed even when unset, so an unset rankScore comes back as 0.0; check
    // isSet first to tell them apart.
    switch (field) {
    case DRAWER_ID:
      return new Long(getDrawerId());

    case ITEM_CHANNEL:
      return getItemChannel();

    case RANK_SCORE:
      return new Double(getRankScore());

    case MODEL_SCORE:
      return new Double(getModelScore());

    case DRAWER_TYPE:
      return getDrawerType();

    case BUBBLE_INFOS:
      return getBubbleInfos();

    case CARD_INFOS:
      return getCardInfos();

    case MISSED_CARD_INFOS:
      return getMissedCardInfos();

    case LABELS:
      return getLabels();

    }
    // Reached only by a constant the switch does not list; a null field fails earlier, because
    // switching on a null enum throws NullPointerException.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  @Override
  public boolean isSet(_Fields field) {
    // A null field is rejected explicitly with IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case DRAWER_ID:
      return isSetDrawerId();
    case ITEM_CHANNEL:
      return isSetItemChannel();
    case RANK_SCORE:
      return isSetRankScore();
    case MODEL_SCORE:
      return isSetModelScore();
    case DRAWER_TYPE:
      return isSetDrawerType();
    case BUBBLE_INFOS:
      return isSetBubbleInfos();
    case CARD_INFOS:
      return isSetCardInfos();
    case MISSED_CARD_INFOS:
      return isSetMissedCardInfos();
    case LABELS:
      return isSetLabels();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Any DrawerInfo, subclasses included, goes to the typed overload; everything else is unequal.
    if (that == null)
      return false;
    if (that instanceof DrawerInfo)
      return this.equals((DrawerInfo)that);
    return false;
  }

  public boolean equals(DrawerInfo that) {
    if (that == null)
      return false;

    // drawerId is always treated as present, so its values are compared even when the bit is
    // clear; two fresh instances, both 0, are equal here.
    boolean this_present_drawerId = true;
    boolean that_present_drawerId = true;
    if (this_present_drawerId || that_present_drawerId) {
      if (!(this_present_drawerId && that_present_drawerId))
        return false;
      if (this.drawerId != that.drawerId)
        return false;
    }

    // Each remaining field follows one rule: both absent is equal, only one present is unequal,
    // and both present compares the values.
    boolean this_present_itemChannel = true && this.isSetItemChannel();
    boolean that_present_itemChannel = true && that.isSetItemChannel();
    if (this_present_itemChannel || that_present_itemChannel) {
      if (!(this_present_itemChannel && that_present_itemChannel))
        return false;
      if (!this.itemChannel.equals(that.itemChannel))
        return false;
    }

    boolean this_present_rankScore = true && this.isSetRankScore();
    boolean that_present_rankScore = true && that.isSetRankScore();
    if (this_present_rankScore || that_present_rankScore) {
      if (!(this_present_rankScore && that_present_rankScore))
        return false;
      // Doubles are compared with !=, so a NaN score on both sides makes the objects unequal.
      if (this.rankScore != that.rankScore)
        return false;
    }

    boolean this_present_modelScore = true && this.isSetModelScore();
    boolean that_present_modelScore = true && that.isSetModelScore();
    if (this_present_modelScore || that_present_modelScore) {
      if (!(this_present_modelScore && that_present_modelScore))
        return false;
      if (this.modelScore != that.modelScore)
        return false;
    }

    boolean this_present_drawerType = true && this.isSetDrawerType();
    boolean that_present_drawerType = true && that.isSetDrawerType();
    if (this_present_drawerType || that_present_drawerType) {
      if (!(this_present_drawerType && that_present_drawerType))
        return false;
      if (!this.drawerType.equals(that.drawerType))
        return false;
    }

    boolean this_present_bubbleInfos = true && this.isSetBubbleInfos();
    boolean that_present_bubbleInfos = true && that.isSetBubbleInfos();
    if (this_present_bubbleInfos || that_present_bubbleInfos) {
      if (!(this_present_bubbleInfos && that_present_bubbleInfos))
        return false;
      // List equality needs the same length and element-by-element equal values in the same order.
      if (!this.bubbleInfos.equals(that.bubbleInfos))
        return false;
    }

    boolean this_present_cardInfos = true && this.isSetCardInfos();
    boolean that_present_cardInfos = true && that.isSetCardInfos();
    if (this_present_cardInfos || that_present_cardInfos) {
      if (!(this_present_cardInfos && that_present_cardInfos))
        return false;
      if (!this.cardInfos.equals(that.cardInfos))
        return false;
    }

    boolean this_present_missedCardInfos = true && this.isSetMissedCardInfos();
    boolean that_present_missedCardInfos = true && that.isSetMissedCardInfos();
    if (this_present_missedCardInfos || that_present_missedCardInfos) {
      if (!(this_present_missedCardInfos && that_present_missedCardInfos))
        return false;
      // Map equality ignores iteration order and needs the same key set and equal values.
      if (!this.missedCardInfos.equals(that.missedCardInfos))
        return false;
    }

    boolean this_present_labels = true && this.isSetLabels();
    boolean that_present_labels = true && that.isSetLabels();
    if (this_present_labels || that_present_labels) {
      if (!(this_present_labels && that_present_labels))
        return false;
      if (!this.labels.equals(that.labels))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    // Appending a presence flag before each value keeps absent and present fields apart in the
    // hash; drawerId is always present here, matching equals.
    boolean present_drawerId = true;
    builder.append(present_drawerId);
    if (present_drawerId)
      builder.append(drawerId);

    boolean present_itemChannel = true && (isSetItemChannel());
    builder.append(present_itemChannel);
    // Enum fields are hashed through getValue() rather than through the enum object itself.
    if (present_itemChannel)
      builder.append(itemChannel.getValue());

    boolean present_rankScore = true && (isSetRankScore());
    builder.append(present_rankScore);
    if (present_rankScore)
      builder.append(rankScore);

    boolean present_modelScore = true && (isSetModelScore());
    builder.append(present_modelScore);
    if (present_modelScore)
      builder.append(modelScore);

    boolean present_drawerType = true && (isSetDrawerType());
    builder.append(present_drawerType);
    if (present_drawerType)
      builder.append(drawerType.getValue());

    boolean present_bubbleInfos = true && (isSetBubbleInfos());
    builder.append(present_bubbleInfos);
    if (present_bubbleInfos)
      builder.append(bubbleInfos);

    boolean present_cardInfos = true && (isSetCardInfos());
    builder.append(present_cardInfos);
    if (present_cardInfos)
      builder.append(cardInfos);

    boolean present_missedCardInfos = true && (isSetMissedCardInfos());
    builder.append(present_missedCardInfos);
    if (present_missedCardInfos)
      builder.append(missedCardInfos);

    boolean present_labels = true && (isSetLabels());
    builder.append(present_labels);
    if (present_labels)
      builder.append(labels);

    return builder.toHashCode();
  }

  @Override
  public int compareTo(DrawerInfo other) {
    // Objects of different classes are ordered by class name; a null other throws
    // NullPointerException here.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an object without a field sorts before one that
    // has it.
    lastComparison = Boolean.valueOf(isSetDrawerId()).compareTo(other.isSetDrawerId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDrawerId()) {
      // The first nonzero comparison decides, checked in field-id order; later fields only matter
      // when all earlier ones tie.
      lastComparison = TBaseHelper.compareTo(this.drawerId, other.drawerId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetItemChannel()).compareTo(other.isSetItemChannel());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetItemChannel()) {
      lastComparison = TBaseHelper.compareTo(this.itemChannel, other.itemChannel);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRankScore()).compareTo(other.isSetRankScore());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRankScore()) {
      lastComparison = TBaseHelper.compareTo(this.rankScore, other.rankScore);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetModelScore()).compareTo(other.isSetModelScore());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetModelScore()) {
      lastComparison = TBaseHelper.compareTo(this.modelScore, other.modelScore);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDrawerType()).compareTo(other.isSetDrawerType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDrawerType()) {
      lastComparison = TBaseHelper.compareTo(this.drawerType, other.drawerType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBubbleInfos()).compareTo(other.isSetBubbleInfos());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBubbleInfos()) {
      // Lists and maps are compared through TBaseHelper, not through their own equals.
      lastComparison = TBaseHelper.compareTo(this.bubbleInfos, other.bubbleInfos);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCardInfos()).compareTo(other.isSetCardInfos());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCardInfos()) {
      lastComparison = TBaseHelper.compareTo(this.cardInfos, other.cardInfos);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMissedCardInfos()).compareTo(other.isSetMissedCardInfos());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMissedCardInfos()) {
      lastComparison = TBaseHelper.compareTo(this.missedCardInfos, other.missedCardInfos);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLabels()).compareTo(other.isSetLabels());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLabels()) {
      lastComparison = TBaseHelper.compareTo(this.labels, other.labels);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public _Fields fieldForId(int fieldId) {
    // Delegates to findByThriftId, so an unknown id yields null.
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public void read(TProtocol iprot) {
    throw null;
  }

  @Override
  public void write(TProtocol oprot) {
    validate();
    throw null;
  }

  @Override
  public String toString() {
    // Builds text such as DrawerInfo(drawerId:5, rankScore:0.8, labels:[a]), listing only fields
    // that are set.
    StringBuilder sb = new StringBuilder("DrawerInfo(");
    boolean first = true;

    // drawerId is printed even when its bit is clear.
    sb.append("drawerId:");
    sb.append(this.drawerId);
    // Since drawerId is always printed first, each later field that is printed is preceded by ",
    // ".
    first = false;
    if (isSetItemChannel()) {
      if (!first) sb.append(", ");
      sb.append("itemChannel:");
      if (this.itemChannel == null) {
        sb.append("null");
      } else {
        sb.append(this.itemChannel);
      }
      first = false;
    }
    if (isSetRankScore()) {
      if (!first) sb.append(", ");
      sb.append("rankScore:");
      sb.append(this.rankScore);
      first = false;
    }
    if (isSetModelScore()) {
      if (!first) sb.append(", ");
      sb.append("modelScore:");
      sb.append(this.modelScore);
      first = false;
    }
    if (isSetDrawerType()) {
      if (!first) sb.append(", ");
      sb.append("drawerType:");
      if (this.drawerType == null) {
        sb.append("null");
      } else {
        sb.append(this.drawerType);
      }
      first = false;
    }
    if (isSetBubbleInfos()) {
      if (!first) sb.append(", ");
      sb.append("bubbleInfos:");
      if (this.bubbleInfos == null) {
        sb.append("null");
      } else {
        sb.append(this.bubbleInfos);
      }
      first = false;
    }
    if (isSetCardInfos()) {
      if (!first) sb.append(", ");
      sb.append("cardInfos:");
      if (this.cardInfos == null) {
        sb.append("null");
      } else {
        sb.append(this.cardInfos);
      }
      first = false;
    }
    if (isSetMissedCardInfos()) {
      if (!first) sb.append(", ");
      sb.append("missedCardInfos:");
      if (this.missedCardInfos == null) {
        sb.append("null");
      } else {
        sb.append(this.missedCardInfos);
      }
      first = false;
    }
    if (isSetLabels()) {
      if (!first) sb.append(", ");
      sb.append("labels:");
      if (this.labels == null) {
        sb.append("null");
      } else {
        sb.append(this.labels);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() {
  }

}
