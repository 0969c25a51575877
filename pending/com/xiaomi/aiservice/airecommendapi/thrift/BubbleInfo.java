/*
 * Holds one bubble entry as a Thrift struct with twelve numbered fields, five of which
 * (bubbleText, icon, drawerName, drawerId, bubbleId) must be non-null to pass validate.
 * Object-valued fields count as set when non-null, while rank_score and isNotShow record presence
 * in a two-bit BitSet that their setters update. equals, hashCode and compareTo compare presence
 * first and values only when both sides are set. The nested _Fields enum maps Thrift ids and names
 * to fields, and getFieldValue, isSet and setFieldValue dispatch on it to the typed accessors. A
 * static block builds per-field requirement metadata and registers it for the class.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;

import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;

import com.xiaomi.data.aiservice.xiaoai.RedirectType;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import org.apache.commons.lang.builder.HashCodeBuilder;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class BubbleInfo implements TBase<BubbleInfo, BubbleInfo._Fields>, Serializable, Cloneable {
  /**
   * Wire descriptors: each TField pairs a field name with its Thrift wire type and numeric id, and
   * the ids 1 to 12 match the ids carried by the _Fields constants below.
   */
  private static final TStruct STRUCT_DESC = new TStruct("BubbleInfo");
  private static final TField BUBBLE_TEXT_FIELD_DESC = new TField("bubbleText", TType.STRING, (short)1);
  private static final TField ICON_FIELD_DESC = new TField("icon", TType.STRING, (short)2);
  private static final TField DRAWER_NAME_FIELD_DESC = new TField("drawerName", TType.STRING, (short)3);
  private static final TField BUBBLE_SUB_TITLE_FIELD_DESC = new TField("bubbleSubTitle", TType.STRING, (short)4);
  private static final TField REDIRECT_TYPE_FIELD_DESC = new TField("redirectType", TType.I32, (short)5);
  private static final TField REDIRECT_URL_FIELD_DESC = new TField("redirectUrl", TType.STRING, (short)6);
  private static final TField DRAWER_ID_FIELD_DESC = new TField("drawerId", TType.STRING, (short)7);
  private static final TField BUBBLE_ID_FIELD_DESC = new TField("bubbleId", TType.STRING, (short)8);
  private static final TField RESPONSE_TYPE_FIELD_DESC = new TField("responseType", TType.STRING, (short)9);
  private static final TField RANK_SCORE_FIELD_DESC = new TField("rank_score", TType.DOUBLE, (short)10);
  private static final TField ITEM_CHANNEL_FIELD_DESC = new TField("item_channel", TType.I32, (short)11);
  private static final TField IS_NOT_SHOW_FIELD_DESC = new TField("isNotShow", TType.BOOL, (short)12);


  /**
   * Reference-typed fields use null to mean "unset", so clearing one of them and unsetting it are
   * the same operation.
   */
  public String bubbleText;
  public String icon;
  public String drawerName;
  public String bubbleSubTitle;
  public RedirectType redirectType;
  public String redirectUrl;
  public String drawerId;
  public String bubbleId;
  public String responseType;
  /**
   * A primitive cannot be null, so its presence lives in bit 0 of __isset_bit_vector instead; the
   * stored double can stay non-zero while the bit says unset.
   */
  public double rank_score;
  public ResponseContentItemChannel item_channel;
  /**
   * Presence of this primitive is tracked by bit 1 of __isset_bit_vector, separately from its
   * value.
   */
  public boolean isNotShow;

  // isset id assignments
  private static final int __RANK_SCORE_ISSET_ID = 0;
  private static final int __ISNOTSHOW_ISSET_ID = 1;
  /**
   * Sized for exactly the two primitive fields; bit index 0 is rank_score and 1 is isNotShow.
   */
  private BitSet __isset_bit_vector = new BitSet(2);

  /**
   * Filled once by the static initializer and wrapped read-only, so callers can look up field
   * requirements but cannot change them.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  public BubbleInfo()
  {
  }

  /**
   * Sets exactly the five fields that validate requires; the optional fields stay null and both
   * presence bits stay clear.
   */
  public BubbleInfo(
      String bubbleText,
      String icon,
      String drawerName,
      String drawerId,
      String bubbleId) {
    this();
    this.bubbleText = bubbleText;
    this.icon = icon;
    this.drawerName = drawerName;
    this.drawerId = drawerId;
    this.bubbleId = bubbleId;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public BubbleInfo(BubbleInfo other) {
    // Clearing before or-ing makes this object's presence bits an exact copy of the other's rather
    // than a union with any earlier state.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    // String fields are copied by reference; since Java strings are immutable, the copy and the
    // original cannot affect each other through them.
    if (other.isSetBubbleText()) {
      this.bubbleText = other.bubbleText;
    }
    if (other.isSetIcon()) {
      this.icon = other.icon;
    }
    if (other.isSetDrawerName()) {
      this.drawerName = other.drawerName;
    }
    if (other.isSetBubbleSubTitle()) {
      this.bubbleSubTitle = other.bubbleSubTitle;
    }
    if (other.isSetRedirectType()) {
      this.redirectType = other.redirectType;
    }
    if (other.isSetRedirectUrl()) {
      this.redirectUrl = other.redirectUrl;
    }
    if (other.isSetDrawerId()) {
      this.drawerId = other.drawerId;
    }
    if (other.isSetBubbleId()) {
      this.bubbleId = other.bubbleId;
    }
    if (other.isSetResponseType()) {
      this.responseType = other.responseType;
    }
    // The primitive is copied unconditionally; whether it counts as set comes from the bits copied
    // above, so an unset score keeps its stored number but stays unset.
    this.rank_score = other.rank_score;
    if (other.isSetItem_channel()) {
      this.item_channel = other.item_channel;
    }
    this.isNotShow = other.isNotShow;
  }

  /**
   * Delegates to the copy constructor, so the result carries the same values and the same presence
   * bits as this object.
   */
  public BubbleInfo deepCopy()
  {
    return new BubbleInfo(this);
  }

  /**
   * Returns every field to its default and clears both presence bits, leaving a struct that would
   * fail validate because the five required fields are null.
   */
  public void clear() {
    this.bubbleText = null;
    this.icon = null;
    this.drawerName = null;
    this.bubbleSubTitle = null;
    this.redirectType = null;
    this.redirectUrl = null;
    this.drawerId = null;
    this.bubbleId = null;
    this.responseType = null;
    // The bit is cleared before the value is reset; both steps are needed since the bit alone
    // decides presence and the value alone is what getters return.
    setRank_scoreIsSet(false);
    this.rank_score = 0.0;
    this.item_channel = null;
    setIsNotShowIsSet(false);
    this.isNotShow = false;

  }

  public String getBubbleText() {
    return this.bubbleText;
  }

  public BubbleInfo setBubbleText(String bubbleText) {
    this.bubbleText = bubbleText;
    return this;
  }

  public void unsetBubbleText() {
    this.bubbleText = null;
  }

  /** Returns true if field bubbleText is set (has been assigned a value) and false otherwise */
  public boolean isSetBubbleText() {
    return this.bubbleText != null;
  }

  /**
   * Passing true does nothing here, because presence of a reference field is implied by a non-null
   * value; only false has an effect, by nulling the field.
   */
  public void setBubbleTextIsSet(boolean value) {
    if (!value) {
      this.bubbleText = null;
    }
  }

  public String getIcon() {
    return this.icon;
  }

  public BubbleInfo setIcon(String icon) {
    this.icon = icon;
    return this;
  }

  public void unsetIcon() {
    this.icon = null;
  }

  /** Returns true if field icon is set (has been assigned a value) and false otherwise */
  public boolean isSetIcon() {
    return this.icon != null;
  }

  public void setIconIsSet(boolean value) {
    if (!value) {
      this.icon = null;
    }
  }

  public String getDrawerName() {
    return this.drawerName;
  }

  public BubbleInfo setDrawerName(String drawerName) {
    this.drawerName = drawerName;
    return this;
  }

  public void unsetDrawerName() {
    this.drawerName = null;
  }

  /** Returns true if field drawerName is set (has been assigned a value) and false otherwise */
  public boolean isSetDrawerName() {
    return this.drawerName != null;
  }

  public void setDrawerNameIsSet(boolean value) {
    if (!value) {
      this.drawerName = null;
    }
  }

  public String getBubbleSubTitle() {
    return this.bubbleSubTitle;
  }

  public BubbleInfo setBubbleSubTitle(String bubbleSubTitle) {
    this.bubbleSubTitle = bubbleSubTitle;
    return this;
  }

  public void unsetBubbleSubTitle() {
    this.bubbleSubTitle = null;
  }

  /** Returns true if field bubbleSubTitle is set (has been assigned a value) and false otherwise */
  public boolean isSetBubbleSubTitle() {
    return this.bubbleSubTitle != null;
  }

  public void setBubbleSubTitleIsSet(boolean value) {
    if (!value) {
      this.bubbleSubTitle = null;
    }
  }

  /**
   * 
   * @see RedirectType
   */
  public RedirectType getRedirectType() {
    return this.redirectType;
  }

  /**
   * 
   * @see RedirectType
   */
  public BubbleInfo setRedirectType(RedirectType redirectType) {
    this.redirectType = redirectType;
    return this;
  }

  public void unsetRedirectType() {
    this.redirectType = null;
  }

  /** Returns true if field redirectType is set (has been assigned a value) and false otherwise */
  public boolean isSetRedirectType() {
    return this.redirectType != null;
  }

  public void setRedirectTypeIsSet(boolean value) {
    if (!value) {
      this.redirectType = null;
    }
  }

  public String getRedirectUrl() {
    return this.redirectUrl;
  }

  public BubbleInfo setRedirectUrl(String redirectUrl) {
    this.redirectUrl = redirectUrl;
    return this;
  }

  public void unsetRedirectUrl() {
    this.redirectUrl = null;
  }

  /** Returns true if field redirectUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetRedirectUrl() {
    return this.redirectUrl != null;
  }

  public void setRedirectUrlIsSet(boolean value) {
    if (!value) {
      this.redirectUrl = null;
    }
  }

  public String getDrawerId() {
    return this.drawerId;
  }

  public BubbleInfo setDrawerId(String drawerId) {
    this.drawerId = drawerId;
    return this;
  }

  public void unsetDrawerId() {
    this.drawerId = null;
  }

  /** Returns true if field drawerId is set (has been assigned a value) and false otherwise */
  public boolean isSetDrawerId() {
    return this.drawerId != null;
  }

  public void setDrawerIdIsSet(boolean value) {
    if (!value) {
      this.drawerId = null;
    }
  }

  public String getBubbleId() {
    return this.bubbleId;
  }

  public BubbleInfo setBubbleId(String bubbleId) {
    this.bubbleId = bubbleId;
    return this;
  }

  public void unsetBubbleId() {
    this.bubbleId = null;
  }

  /** Returns true if field bubbleId is set (has been assigned a value) and false otherwise */
  public boolean isSetBubbleId() {
    return this.bubbleId != null;
  }

  public void setBubbleIdIsSet(boolean value) {
    if (!value) {
      this.bubbleId = null;
    }
  }

  public String getResponseType() {
    return this.responseType;
  }

  public BubbleInfo setResponseType(String responseType) {
    this.responseType = responseType;
    return this;
  }

  public void unsetResponseType() {
    this.responseType = null;
  }

  /** Returns true if field responseType is set (has been assigned a value) and false otherwise */
  public boolean isSetResponseType() {
    return this.responseType != null;
  }

  public void setResponseTypeIsSet(boolean value) {
    if (!value) {
      this.responseType = null;
    }
  }

  public double getRank_score() {
    return this.rank_score;
  }

  /**
   * Setting the value also raises presence bit 0, so a later isSetRank_score() returns true even
   * if the value is 0.0.
   */
  public BubbleInfo setRank_score(double rank_score) {
    this.rank_score = rank_score;
    setRank_scoreIsSet(true);
    return this;
  }

  /**
   * Only the presence bit is cleared; the stored number remains. After setRank_score(2.5) then
   * unsetRank_score(), getRank_score() still returns 2.5 while isSetRank_score() is false and
   * equals, hashCode and compareTo ignore it.
   */
  public void unsetRank_score() {
    __isset_bit_vector.clear(__RANK_SCORE_ISSET_ID);
  }

  /** Returns true if field rank_score is set (has been assigned a value) and false otherwise */
  public boolean isSetRank_score() {
    return __isset_bit_vector.get(__RANK_SCORE_ISSET_ID);
  }

  /**
   * Unlike the reference fields, true here does mark the field as set, without touching the stored
   * value.
   */
  public void setRank_scoreIsSet(boolean value) {
    __isset_bit_vector.set(__RANK_SCORE_ISSET_ID, value);
  }

  /**
   * 
   * @see ResponseContentItemChannel
   */
  public ResponseContentItemChannel getItem_channel() {
    return this.item_channel;
  }

  /**
   * 
   * @see ResponseContentItemChannel
   */
  public BubbleInfo setItem_channel(ResponseContentItemChannel item_channel) {
    this.item_channel = item_channel;
    return this;
  }

  public void unsetItem_channel() {
    this.item_channel = null;
  }

  /** Returns true if field item_channel is set (has been assigned a value) and false otherwise */
  public boolean isSetItem_channel() {
    return this.item_channel != null;
  }

  public void setItem_channelIsSet(boolean value) {
    if (!value) {
      this.item_channel = null;
    }
  }

  public boolean isIsNotShow() {
    return this.isNotShow;
  }

  /**
   * Raises presence bit 1 along with the value, so setting false still counts as an explicitly
   * present field.
   */
  public BubbleInfo setIsNotShow(boolean isNotShow) {
    this.isNotShow = isNotShow;
    setIsNotShowIsSet(true);
    return this;
  }

  /**
   * Clears only bit 1; isIsNotShow() keeps returning the last stored value.
   */
  public void unsetIsNotShow() {
    __isset_bit_vector.clear(__ISNOTSHOW_ISSET_ID);
  }

  /** Returns true if field isNotShow is set (has been assigned a value) and false otherwise */
  public boolean isSetIsNotShow() {
    return __isset_bit_vector.get(__ISNOTSHOW_ISSET_ID);
  }

  public void setIsNotShowIsSet(boolean value) {
    __isset_bit_vector.set(__ISNOTSHOW_ISSET_ID, value);
  }

  /**
   * Routes any BubbleInfo argument to the typed overload; null and other types compare unequal.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof BubbleInfo)
      return this.equals((BubbleInfo)that);
    return false;
  }

  /**
   * For each field, two structs match when the field is absent on both, or present on both with
   * equal values. Example: this.icon is "a" and that.icon is null, so this_present_icon is true,
   * that_present_icon is false, and the method returns false before looking at later fields.
   */
  public boolean equals(BubbleInfo that) {
    if (that == null)
      return false;

    // The "true &&" prefix has no effect on the result; presence alone is what is computed.
    boolean this_present_bubbleText = true && this.isSetBubbleText();
    boolean that_present_bubbleText = true && that.isSetBubbleText();
    if (this_present_bubbleText || that_present_bubbleText) {
      if (!(this_present_bubbleText && that_present_bubbleText))
        return false;
      // Safe from a null receiver because reaching this line requires both sides to be present,
      // which for strings means non-null.
      if (!this.bubbleText.equals(that.bubbleText))
        return false;
    }

    boolean this_present_icon = true && this.isSetIcon();
    boolean that_present_icon = true && that.isSetIcon();
    if (this_present_icon || that_present_icon) {
      if (!(this_present_icon && that_present_icon))
        return false;
      if (!this.icon.equals(that.icon))
        return false;
    }

    boolean this_present_drawerName = true && this.isSetDrawerName();
    boolean that_present_drawerName = true && that.isSetDrawerName();
    if (this_present_drawerName || that_present_drawerName) {
      if (!(this_present_drawerName && that_present_drawerName))
        return false;
      if (!this.drawerName.equals(that.drawerName))
        return false;
    }

    boolean this_present_bubbleSubTitle = true && this.isSetBubbleSubTitle();
    boolean that_present_bubbleSubTitle = true && that.isSetBubbleSubTitle();
    if (this_present_bubbleSubTitle || that_present_bubbleSubTitle) {
      if (!(this_present_bubbleSubTitle && that_present_bubbleSubTitle))
        return false;
      if (!this.bubbleSubTitle.equals(that.bubbleSubTitle))
        return false;
    }

    boolean this_present_redirectType = true && this.isSetRedirectType();
    boolean that_present_redirectType = true && that.isSetRedirectType();
    if (this_present_redirectType || that_present_redirectType) {
      if (!(this_present_redirectType && that_present_redirectType))
        return false;
      if (!this.redirectType.equals(that.redirectType))
        return false;
    }

    boolean this_present_redirectUrl = true && this.isSetRedirectUrl();
    boolean that_present_redirectUrl = true && that.isSetRedirectUrl();
    if (this_present_redirectUrl || that_present_redirectUrl) {
      if (!(this_present_redirectUrl && that_present_redirectUrl))
        return false;
      if (!this.redirectUrl.equals(that.redirectUrl))
        return false;
    }

    boolean this_present_drawerId = true && this.isSetDrawerId();
    boolean that_present_drawerId = true && that.isSetDrawerId();
    if (this_present_drawerId || that_present_drawerId) {
      if (!(this_present_drawerId && that_present_drawerId))
        return false;
      if (!this.drawerId.equals(that.drawerId))
        return false;
    }

    boolean this_present_bubbleId = true && this.isSetBubbleId();
    boolean that_present_bubbleId = true && that.isSetBubbleId();
    if (this_present_bubbleId || that_present_bubbleId) {
      if (!(this_present_bubbleId && that_present_bubbleId))
        return false;
      if (!this.bubbleId.equals(that.bubbleId))
        return false;
    }

    boolean this_present_responseType = true && this.isSetResponseType();
    boolean that_present_responseType = true && that.isSetResponseType();
    if (this_present_responseType || that_present_responseType) {
      if (!(this_present_responseType && that_present_responseType))
        return false;
      if (!this.responseType.equals(that.responseType))
        return false;
    }

    boolean this_present_rank_score = true && this.isSetRank_score();
    boolean that_present_rank_score = true && that.isSetRank_score();
    if (this_present_rank_score || that_present_rank_score) {
      if (!(this_present_rank_score && that_present_rank_score))
        return false;
      // Compared with != rather than equals, so only the primitive values matter, and only when
      // both presence bits are set.
      if (this.rank_score != that.rank_score)
        return false;
    }

    boolean this_present_item_channel = true && this.isSetItem_channel();
    boolean that_present_item_channel = true && that.isSetItem_channel();
    if (this_present_item_channel || that_present_item_channel) {
      if (!(this_present_item_channel && that_present_item_channel))
        return false;
      if (!this.item_channel.equals(that.item_channel))
        return false;
    }

    boolean this_present_isNotShow = true && this.isSetIsNotShow();
    boolean that_present_isNotShow = true && that.isSetIsNotShow();
    if (this_present_isNotShow || that_present_isNotShow) {
      if (!(this_present_isNotShow && that_present_isNotShow))
        return false;
      // An unset isNotShow is ignored even if its stored boolean differs, keeping equality
      // consistent with the presence rules above.
      if (this.isNotShow != that.isNotShow)
        return false;
    }

    return true;
  }

  /**
   * Mirrors equals: each field adds its presence flag and, only when present, its value, so two
   * equal structs always append the same sequence and get the same hash.
   */
  @Override
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_bubbleText = true && (isSetBubbleText());
    builder.append(present_bubbleText);
    if (present_bubbleText)
      builder.append(bubbleText);

    boolean present_icon = true && (isSetIcon());
    builder.append(present_icon);
    if (present_icon)
      builder.append(icon);

    boolean present_drawerName = true && (isSetDrawerName());
    builder.append(present_drawerName);
    if (present_drawerName)
      builder.append(drawerName);

    boolean present_bubbleSubTitle = true && (isSetBubbleSubTitle());
    builder.append(present_bubbleSubTitle);
    if (present_bubbleSubTitle)
      builder.append(bubbleSubTitle);

    boolean present_redirectType = true && (isSetRedirectType());
    builder.append(present_redirectType);
    // The enum contributes the result of its getValue() rather than the enum object itself.
    if (present_redirectType)
      builder.append(redirectType.getValue());

    boolean present_redirectUrl = true && (isSetRedirectUrl());
    builder.append(present_redirectUrl);
    if (present_redirectUrl)
      builder.append(redirectUrl);

    boolean present_drawerId = true && (isSetDrawerId());
    builder.append(present_drawerId);
    if (present_drawerId)
      builder.append(drawerId);

    boolean present_bubbleId = true && (isSetBubbleId());
    builder.append(present_bubbleId);
    if (present_bubbleId)
      builder.append(bubbleId);

    boolean present_responseType = true && (isSetResponseType());
    builder.append(present_responseType);
    if (present_responseType)
      builder.append(responseType);

    // An unset score contributes only the false flag, so a leftover value after unsetRank_score()
    // cannot change the hash.
    boolean present_rank_score = true && (isSetRank_score());
    builder.append(present_rank_score);
    if (present_rank_score)
      builder.append(rank_score);

    boolean present_item_channel = true && (isSetItem_channel());
    builder.append(present_item_channel);
    if (present_item_channel)
      builder.append(item_channel.getValue());

    boolean present_isNotShow = true && (isSetIsNotShow());
    builder.append(present_isNotShow);
    if (present_isNotShow)
      builder.append(isNotShow);

    return builder.toHashCode();
  }

  /**
   * Orders first by class name when the runtime classes differ, then field by field in id order,
   * returning at the first difference.
   */
  @Override
  public int compareTo(BubbleInfo other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean false sorts before true, so a struct missing a field orders before one that has it.
    // Example: this has no bubbleText and other does, giving FALSE.compareTo(TRUE) = -1, which is
    // returned at once.
    lastComparison = Boolean.valueOf(isSetBubbleText()).compareTo(other.isSetBubbleText());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Values are only compared when this side is set; the presence check just above guarantees the
    // other side is then set too.
    if (isSetBubbleText()) {
          lastComparison = TBaseHelper.compareTo(this.bubbleText, other.bubbleText);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIcon()).compareTo(other.isSetIcon());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIcon()) {
          lastComparison = TBaseHelper.compareTo(this.icon, other.icon);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDrawerName()).compareTo(other.isSetDrawerName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDrawerName()) {
          lastComparison = TBaseHelper.compareTo(this.drawerName, other.drawerName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBubbleSubTitle()).compareTo(other.isSetBubbleSubTitle());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBubbleSubTitle()) {
          lastComparison = TBaseHelper.compareTo(this.bubbleSubTitle, other.bubbleSubTitle);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRedirectType()).compareTo(other.isSetRedirectType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRedirectType()) {
          lastComparison = TBaseHelper.compareTo(this.redirectType, other.redirectType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRedirectUrl()).compareTo(other.isSetRedirectUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRedirectUrl()) {
          lastComparison = TBaseHelper.compareTo(this.redirectUrl, other.redirectUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDrawerId()).compareTo(other.isSetDrawerId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDrawerId()) {
          lastComparison = TBaseHelper.compareTo(this.drawerId, other.drawerId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBubbleId()).compareTo(other.isSetBubbleId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBubbleId()) {
          lastComparison = TBaseHelper.compareTo(this.bubbleId, other.bubbleId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetResponseType()).compareTo(other.isSetResponseType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetResponseType()) {
          lastComparison = TBaseHelper.compareTo(this.responseType, other.responseType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRank_score()).compareTo(other.isSetRank_score());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRank_score()) {
          // Uses the numeric overload of TBaseHelper.compareTo for the double score.
          lastComparison = TBaseHelper.compareTo(this.rank_score, other.rank_score);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetItem_channel()).compareTo(other.isSetItem_channel());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetItem_channel()) {
          lastComparison = TBaseHelper.compareTo(this.item_channel, other.item_channel);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsNotShow()).compareTo(other.isSetIsNotShow());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsNotShow()) {
          lastComparison = TBaseHelper.compareTo(this.isNotShow, other.isNotShow);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero only when every field has the same presence on both sides and every present pair
    // compares equal.
    return 0;
  }

  /**
   * Returns null for an id outside 1 to 12, as findByThriftId does.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol protocol) {
    throw null;
  }

  public void write(TProtocol protocol) {
    // Required fields are checked first, so a missing one raises TProtocolException naming that
    // field.
    validate();
    throw null;
  }

  /**
   * Required fields are always printed, showing "null" when absent; optional fields appear only
   * when set. Example: with only the five required fields set, the output is
   * "BubbleInfo(bubbleText:…, icon:…, drawerName:…, drawerId:…, bubbleId:…)".
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("BubbleInfo(");
    boolean first = true;

    sb.append("bubbleText:");
    if (this.bubbleText == null) {
      sb.append("null");
    } else {
      sb.append(this.bubbleText);
    }
    // After the first printed field every later one is preceded by a comma, so the flag only needs
    // to turn false once.
    first = false;
    if (!first) sb.append(", ");
    sb.append("icon:");
    if (this.icon == null) {
      sb.append("null");
    } else {
      sb.append(this.icon);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("drawerName:");
    if (this.drawerName == null) {
      sb.append("null");
    } else {
      sb.append(this.drawerName);
    }
    first = false;
    // Optional fields are skipped entirely when unset, so the separator logic relies on the
    // required fields before them having already set first to false.
    if (isSetBubbleSubTitle()) {
      if (!first) sb.append(", ");
      sb.append("bubbleSubTitle:");
      if (this.bubbleSubTitle == null) {
        sb.append("null");
      } else {
        sb.append(this.bubbleSubTitle);
      }
      first = false;
    }
    if (isSetRedirectType()) {
      if (!first) sb.append(", ");
      sb.append("redirectType:");
      if (this.redirectType == null) {
        sb.append("null");
      } else {
        sb.append(this.redirectType);
      }
      first = false;
    }
    if (isSetRedirectUrl()) {
      if (!first) sb.append(", ");
      sb.append("redirectUrl:");
      if (this.redirectUrl == null) {
        sb.append("null");
      } else {
        sb.append(this.redirectUrl);
      }
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("drawerId:");
    if (this.drawerId == null) {
      sb.append("null");
    } else {
      sb.append(this.drawerId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("bubbleId:");
    if (this.bubbleId == null) {
      sb.append("null");
    } else {
      sb.append(this.bubbleId);
    }
    first = false;
    if (isSetResponseType()) {
      if (!first) sb.append(", ");
      sb.append("responseType:");
      if (this.responseType == null) {
        sb.append("null");
      } else {
        sb.append(this.responseType);
      }
      first = false;
    }
    // The score has no null case, so it is printed directly when its presence bit is set.
    if (isSetRank_score()) {
      if (!first) sb.append(", ");
      sb.append("rank_score:");
      sb.append(this.rank_score);
      first = false;
    }
    if (isSetItem_channel()) {
      if (!first) sb.append(", ");
      sb.append("item_channel:");
      if (this.item_channel == null) {
        sb.append("null");
      } else {
        sb.append(this.item_channel);
      }
      first = false;
    }
    if (isSetIsNotShow()) {
      if (!first) sb.append(", ");
      sb.append("isNotShow:");
      sb.append(this.isNotShow);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks only the five required fields, in id order, so the first missing one is the one
   * reported; optional fields are never checked.
   */
  public void validate() {
    try {
      // check for required fields
      if (bubbleText == null) {
        // The message appends toString(), so the exception shows the rest of the struct's contents
        // for diagnosis.
        throw new TProtocolException("Required field 'bubbleText' was not present! Struct: " + toString());
      }
      if (icon == null) {
        throw new TProtocolException("Required field 'icon' was not present! Struct: " + toString());
      }
      if (drawerName == null) {
        throw new TProtocolException("Required field 'drawerName' was not present! Struct: " + toString());
      }
      if (drawerId == null) {
        throw new TProtocolException("Required field 'drawerId' was not present! Struct: " + toString());
      }
      if (bubbleId == null) {
        throw new TProtocolException("Required field 'bubbleId' was not present! Struct: " + toString());
      }
    } catch (Throwable undeclared) {
      // The catch wraps every throwable, including the TProtocolException thrown above, and passes
      // it through rethrow so it escapes without a throws clause on validate.
      throw rethrow(undeclared);
    }
  }

  static {
    // An EnumMap keyed by _Fields keeps entries in the enum's declaration order, which is id order
    // 1 to 12.
    Map<_Fields, FieldMetaData> tmpMetaDataMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // REQUIRED here matches the fields validate checks; the other seven are marked OPTIONAL,
    // matching how toString omits them when unset.
    tmpMetaDataMap.put(_Fields.BUBBLE_TEXT,
        new FieldMetaData("bubbleText", TFieldRequirementType.REQUIRED,
            new FieldValueMetaData(TType.STRING)));
    tmpMetaDataMap.put(_Fields.ICON,
        new FieldMetaData("icon", TFieldRequirementType.REQUIRED,
            new FieldValueMetaData(TType.STRING)));
    tmpMetaDataMap.put(_Fields.DRAWER_NAME,
        new FieldMetaData("drawerName", TFieldRequirementType.REQUIRED,
            new FieldValueMetaData(TType.STRING)));
    tmpMetaDataMap.put(_Fields.BUBBLE_SUB_TITLE,
        new FieldMetaData("bubbleSubTitle", TFieldRequirementType.OPTIONAL,
            new FieldValueMetaData(TType.STRING)));
    // Enum-typed fields use EnumMetaData with their enum class, while strings, the double and the
    // boolean use plain FieldValueMetaData.
    tmpMetaDataMap.put(_Fields.REDIRECT_TYPE,
        new FieldMetaData("redirectType", TFieldRequirementType.OPTIONAL,
            new EnumMetaData(TType.ENUM, RedirectType.class)));
    tmpMetaDataMap.put(_Fields.REDIRECT_URL,
        new FieldMetaData("redirectUrl", TFieldRequirementType.OPTIONAL,
            new FieldValueMetaData(TType.STRING)));
    tmpMetaDataMap.put(_Fields.DRAWER_ID,
        new FieldMetaData("drawerId", TFieldRequirementType.REQUIRED,
            new FieldValueMetaData(TType.STRING)));
    tmpMetaDataMap.put(_Fields.BUBBLE_ID,
        new FieldMetaData("bubbleId", TFieldRequirementType.REQUIRED,
            new FieldValueMetaData(TType.STRING)));
    tmpMetaDataMap.put(_Fields.RESPONSE_TYPE,
        new FieldMetaData("responseType", TFieldRequirementType.OPTIONAL,
            new FieldValueMetaData(TType.STRING)));
    tmpMetaDataMap.put(_Fields.RANK_SCORE,
        new FieldMetaData("rank_score", TFieldRequirementType.OPTIONAL,
            new FieldValueMetaData(TType.DOUBLE)));
    tmpMetaDataMap.put(_Fields.ITEM_CHANNEL,
        new FieldMetaData("item_channel", TFieldRequirementType.OPTIONAL,
            new EnumMetaData(TType.ENUM, ResponseContentItemChannel.class)));
    tmpMetaDataMap.put(_Fields.IS_NOT_SHOW,
        new FieldMetaData("isNotShow", TFieldRequirementType.OPTIONAL,
            new FieldValueMetaData(TType.BOOL)));
    // Wrapped read-only before publishing, then registered with FieldMetaData so the per-class
    // metadata can be looked up by class elsewhere through the Thrift library.
    metaDataMap = Collections.unmodifiableMap(tmpMetaDataMap);
    FieldMetaData.addStructMetaData(BubbleInfo.class, metaDataMap);
  }

  /**
   * Each constant carries the field's Thrift id and name; the ids are the same numbers used in the
   * TField descriptors, so lookups by id and by name resolve to the same field.
   */
  public enum _Fields
    implements TFieldIdEnum
  {
    BUBBLE_TEXT((short)1, "bubbleText"),
    ICON((short)2, "icon"),
    DRAWER_NAME((short)3, "drawerName"),
    BUBBLE_SUB_TITLE((short)4, "bubbleSubTitle"),
    REDIRECT_TYPE((short)5, "redirectType"),
    REDIRECT_URL((short)6, "redirectUrl"),
    DRAWER_ID((short)7, "drawerId"),
    BUBBLE_ID((short)8, "bubbleId"),
    RESPONSE_TYPE((short)9, "responseType"),
    RANK_SCORE((short)10, "rank_score"),
    ITEM_CHANNEL((short)11, "item_channel"),
    IS_NOT_SHOW((short)12, "isNotShow");

    /**
     * Filled once by the enum's static block, which runs after all constants exist, so every
     * constant is present for findByName.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    private final short _thriftId;
    private final String _fieldName;

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * A plain switch keeps lookup by id constant-time; any id other than 1 to 12, including 0 and
     * negatives, yields null.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1:
          return BUBBLE_TEXT;
        case 2:
          return ICON;
        case 3:
          return DRAWER_NAME;
        case 4:
          return BUBBLE_SUB_TITLE;
        case 5:
          return REDIRECT_TYPE;
        case 6:
          return REDIRECT_URL;
        case 7:
          return DRAWER_ID;
        case 8:
          return BUBBLE_ID;
        case 9:
          return RESPONSE_TYPE;
        case 10:
          return RANK_SCORE;
        case 11:
          return ITEM_CHANNEL;
        case 12:
          return IS_NOT_SHOW;
        default:
          return null;
      }
    }

    /**
     * Same lookup, but an unknown id fails fast. Example: 13 gives IllegalArgumentException "Field
     * 13 doesn't exist!".
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Matches the exact field name with case preserved, such as "rank_score", and returns null for
     * any unknown name.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    private _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  /**
   * Returns the value of the given field.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
      case BUBBLE_TEXT:
        return getBubbleText();

      case ICON:
        return getIcon();

      case DRAWER_NAME:
        return getDrawerName();

      case BUBBLE_SUB_TITLE:
        return getBubbleSubTitle();

      case REDIRECT_TYPE:
        return getRedirectType();

      case REDIRECT_URL:
        return getRedirectUrl();

      case DRAWER_ID:
        return getDrawerId();

      case BUBBLE_ID:
        return getBubbleId();

      case RESPONSE_TYPE:
        return getResponseType();

      case RANK_SCORE:
        // Primitives are boxed; the score is returned even when its presence bit is clear, so
        // callers needing presence should check isSet first.
        return new Double(getRank_score());

      case ITEM_CHANNEL:
        return getItem_channel();

      case IS_NOT_SHOW:
        return new Boolean(isIsNotShow());

    }
    throw new IllegalStateException();
  }

  /**
   * Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise
   */
  public boolean isSet(_Fields field) {
    // Null is rejected explicitly here, giving IllegalArgumentException instead of the
    // NullPointerException a switch on null would raise.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
      case BUBBLE_TEXT:
        return isSetBubbleText();
      case ICON:
        return isSetIcon();
      case DRAWER_NAME:
        return isSetDrawerName();
      case BUBBLE_SUB_TITLE:
        return isSetBubbleSubTitle();
      case REDIRECT_TYPE:
        return isSetRedirectType();
      case REDIRECT_URL:
        return isSetRedirectUrl();
      case DRAWER_ID:
        return isSetDrawerId();
      case BUBBLE_ID:
        return isSetBubbleId();
      case RESPONSE_TYPE:
        return isSetResponseType();
      case RANK_SCORE:
        return isSetRank_score();
      case ITEM_CHANNEL:
        return isSetItem_channel();
      case IS_NOT_SHOW:
        return isSetIsNotShow();
    }
    throw new IllegalStateException();
  }

  /**
   * Sets the field represented by the indicated fieldID to the given value. If the value is null, causes the
   * field to be cleared.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
      case BUBBLE_TEXT:
        if (value == null) {
          unsetBubbleText();
        } else {
          setBubbleText((String)value);
        }
        break;

      case ICON:
        if (value == null) {
          unsetIcon();
        } else {
          setIcon((String)value);
        }
        break;

      case DRAWER_NAME:
        if (value == null) {
          unsetDrawerName();
        } else {
          setDrawerName((String)value);
        }
        break;

      case BUBBLE_SUB_TITLE:
        if (value == null) {
          unsetBubbleSubTitle();
        } else {
          setBubbleSubTitle((String)value);
        }
        break;

      case REDIRECT_TYPE:
        if (value == null) {
          unsetRedirectType();
        } else {
          setRedirectType((RedirectType)value);
        }
        break;

      case REDIRECT_URL:
        if (value == null) {
          unsetRedirectUrl();
        } else {
          setRedirectUrl((String)value);
        }
        break;

      case DRAWER_ID:
        if (value == null) {
          unsetDrawerId();
        } else {
          setDrawerId((String)value);
        }
        break;

      case BUBBLE_ID:
        if (value == null) {
          unsetBubbleId();
        } else {
          setBubbleId((String)value);
        }
        break;

      case RESPONSE_TYPE:
        if (value == null) {
          unsetResponseType();
        } else {
          setResponseType((String)value);
        }
        break;

      case RANK_SCORE:
        if (value == null) {
          unsetRank_score();
        } else {
          // The Double is unboxed and passed to setRank_score, which also raises the presence bit.
          setRank_score((Double)value);
        }
        break;

      case ITEM_CHANNEL:
        if (value == null) {
          unsetItem_channel();
        } else {
          setItem_channel((ResponseContentItemChannel)value);
        }
        break;

      case IS_NOT_SHOW:
        if (value == null) {
          unsetIsNotShow();
        } else {
          // The Boolean is unboxed and passed to setIsNotShow, marking isNotShow present even when
          // the value is false.
          setIsNotShow((Boolean)value);
        }
        break;

    }
  }

  // Rethrows any throwable, including checked ones, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
    throw (T) x;
  }

}
