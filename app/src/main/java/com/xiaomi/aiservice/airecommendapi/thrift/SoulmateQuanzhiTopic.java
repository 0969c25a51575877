/*
 * Holds one topic record of eight optional fields (five strings, two booleans and a nested
 * NextRoundIntent) in Thrift's TBase shape, so generic Thrift code can read, write and test each
 * field through the _Fields enum. Presence is decided in two ways: the object fields count as
 * present when they are non-null, while the two booleans keep a presence bit in __isset_bit_vector
 * that their setters, unset and IsSet methods, clear and the copy constructor change. equals,
 * hashCode, compareTo and toString check each field's presence first and look at its value only
 * when it is present. A static block builds the field metadata map and registers it with
 * FieldMetaData when the class loads.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TBase;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocol;

import org.apache.commons.lang.builder.HashCodeBuilder;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TBaseHelper;

public class SoulmateQuanzhiTopic implements TBase<SoulmateQuanzhiTopic, SoulmateQuanzhiTopic._Fields>, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("SoulmateQuanzhiTopic");

  /**
   * Each descriptor pairs a field name with a type code and a field id. The ids run 1, 2, then 4
   * through 9, so no field uses id 3, and they must match the ids in _Fields and the keys of the
   * metadata map.
   */
  private static final TField TOPIC_NAME_FIELD_DESC = new TField("topicName", (byte)11, (short)1);

  private static final TField TOPIC_NAME_CN_FIELD_DESC = new TField("topicNameCn", (byte)11, (short)2);

  private static final TField TOPIC_DOMAIN_FIELD_DESC = new TField("topicDomain", (byte)11, (short)4);

  private static final TField TO_SPEAK_FIELD_DESC = new TField("toSpeak", (byte)11, (short)5);

  private static final TField OPEN_MIC_FIELD_DESC = new TField("openMic", (byte)2, (short)6);

  private static final TField NEXT_ROUND_INTENT_FOR_INQUIRE_FIELD_DESC = new TField("nextRoundIntentForInquire", (byte)12, (short)7);

  private static final TField SKIP_RANK_SCORE_FILTER_FIELD_DESC = new TField("skipRankScoreFilter", (byte)2, (short)8);

  private static final TField TOPIC_ID_FIELD_DESC = new TField("topicId", (byte)11, (short)9);

  public String topicName;

  public String topicNameCn;

  public String topicDomain;

  public String toSpeak;

  /**
   * A primitive can't be null, so whether openMic has been given is read from bit
   * __OPENMIC_ISSET_ID and not from its value.
   */
  public boolean openMic;

  /**
   * Present when non-null, like the string fields; it has no bit in the vector.
   */
  public NextRoundIntent nextRoundIntentForInquire;

  public boolean skipRankScoreFilter;

  public String topicId;

  public static final Map<_Fields, FieldMetaData> metaDataMap;

  /**
   * Bit positions in __isset_bit_vector, one for each primitive field; they must stay distinct and
   * below the vector's size of two.
   */
  private static final int __OPENMIC_ISSET_ID = 0;

  private static final int __SKIPRANKSCOREFILTER_ISSET_ID = 1;

  /**
   * Each instance has its own vector; a fresh one has both bits clear, so a new object reports
   * openMic and skipRankScoreFilter as unset even though both hold false.
   */
  private BitSet __isset_bit_vector = new BitSet(2);

  /**
   * Leaves every string and the nested struct null and both booleans false and unset, so no field
   * counts as present.
   */
  public SoulmateQuanzhiTopic() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public SoulmateQuanzhiTopic(SoulmateQuanzhiTopic other) {
    // Clearing and then OR-ing copies other's presence bits exactly, so a boolean that was
    // explicitly set to false stays present in the copy.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    // Strings are assigned by reference, which is enough because Java strings are immutable;
    // fields that are null in other stay null here.
    if (other.isSetTopicName()) {
      this.topicName = other.topicName;
    }
    if (other.isSetTopicNameCn()) {
      this.topicNameCn = other.topicNameCn;
    }
    if (other.isSetTopicDomain()) {
      this.topicDomain = other.topicDomain;
    }
    if (other.isSetToSpeak()) {
      this.toSpeak = other.toSpeak;
    }
    // The booleans are copied without a check, because their presence already came across with the
    // bit vector.
    this.openMic = other.openMic;
    if (other.isSetNextRoundIntentForInquire()) {
      // The copy is built through NextRoundIntent's copy constructor, so this object does not hold
      // the same NextRoundIntent reference as other.
      this.nextRoundIntentForInquire = new NextRoundIntent(other.nextRoundIntentForInquire);
    }
    this.skipRankScoreFilter = other.skipRankScoreFilter;
    if (other.isSetTopicId()) {
      this.topicId = other.topicId;
    }
  }

  /**
   * Returns the raw TBase type. deepCopySelf gives the same copy already typed as
   * SoulmateQuanzhiTopic.
   */
  public SoulmateQuanzhiTopic deepCopy() {
    return deepCopySelf();
  }

  /**
   * Same result as deepCopy; both go through the copy constructor.
   */
  public SoulmateQuanzhiTopic deepCopySelf() {
    return new SoulmateQuanzhiTopic(this);
  }

  @Override
  public void clear() {
    this.topicName = null;
    this.topicNameCn = null;
    this.topicDomain = null;
    this.toSpeak = null;
    setOpenMicIsSet(false);
    this.openMic = false;
    this.nextRoundIntentForInquire = null;
    setSkipRankScoreFilterIsSet(false);
    this.skipRankScoreFilter = false;
    this.topicId = null;
  }

  public String getTopicName() {
    return this.topicName;
  }

  /**
   * Passing null here has the same effect as unsetTopicName, because a string counts as present
   * only while it is non-null.
   */
  public SoulmateQuanzhiTopic setTopicName(String topicName) {
    this.topicName = topicName;
    return this;
  }

  public void unsetTopicName() {
    this.topicName = null;
  }

  public boolean isSetTopicName() {
    return this.topicName != null;
  }

  /**
   * Only false has an effect: true cannot make a string present without a value, so the call does
   * nothing in that case.
   */
  public void setTopicNameIsSet(boolean value) {
    if (!value) {
      this.topicName = null;
    }
  }

  public String getTopicNameCn() {
    return this.topicNameCn;
  }

  public SoulmateQuanzhiTopic setTopicNameCn(String topicNameCn) {
    this.topicNameCn = topicNameCn;
    return this;
  }

  public void unsetTopicNameCn() {
    this.topicNameCn = null;
  }

  public boolean isSetTopicNameCn() {
    return this.topicNameCn != null;
  }

  public void setTopicNameCnIsSet(boolean value) {
    if (!value) {
      this.topicNameCn = null;
    }
  }

  public String getTopicDomain() {
    return this.topicDomain;
  }

  public SoulmateQuanzhiTopic setTopicDomain(String topicDomain) {
    this.topicDomain = topicDomain;
    return this;
  }

  public void unsetTopicDomain() {
    this.topicDomain = null;
  }

  public boolean isSetTopicDomain() {
    return this.topicDomain != null;
  }

  public void setTopicDomainIsSet(boolean value) {
    if (!value) {
      this.topicDomain = null;
    }
  }

  public String getToSpeak() {
    return this.toSpeak;
  }

  public SoulmateQuanzhiTopic setToSpeak(String toSpeak) {
    this.toSpeak = toSpeak;
    return this;
  }

  public void unsetToSpeak() {
    this.toSpeak = null;
  }

  public boolean isSetToSpeak() {
    return this.toSpeak != null;
  }

  public void setToSpeakIsSet(boolean value) {
    if (!value) {
      this.toSpeak = null;
    }
  }

  public boolean isOpenMic() {
    return this.openMic;
  }

  /**
   * The bit is set even when the value is false, so setOpenMic(false) makes the field present.
   * Such an object no longer equals a freshly constructed one.
   */
  public SoulmateQuanzhiTopic setOpenMic(boolean openMic) {
    this.openMic = openMic;
    setOpenMicIsSet(true);
    return this;
  }

  /**
   * Clears only the bit. openMic keeps its old value, which isOpenMic still returns, but equals,
   * hashCode, compareTo and toString then ignore it.
   */
  public void unsetOpenMic() {
    this.__isset_bit_vector.clear(__OPENMIC_ISSET_ID);
  }

  public boolean isSetOpenMic() {
    return this.__isset_bit_vector.get(__OPENMIC_ISSET_ID);
  }

  public void setOpenMicIsSet(boolean value) {
    this.__isset_bit_vector.set(__OPENMIC_ISSET_ID, value);
  }

  public NextRoundIntent getNextRoundIntentForInquire() {
    return this.nextRoundIntentForInquire;
  }

  /**
   * Stores the reference as given, so later changes to that NextRoundIntent are visible through
   * this object.
   */
  public SoulmateQuanzhiTopic setNextRoundIntentForInquire(NextRoundIntent nextRoundIntentForInquire) {
    this.nextRoundIntentForInquire = nextRoundIntentForInquire;
    return this;
  }

  public void unsetNextRoundIntentForInquire() {
    this.nextRoundIntentForInquire = null;
  }

  public boolean isSetNextRoundIntentForInquire() {
    return this.nextRoundIntentForInquire != null;
  }

  /**
   * As with the strings, only false has an effect; presence follows from a non-null reference.
   */
  public void setNextRoundIntentForInquireIsSet(boolean value) {
    if (!value) {
      this.nextRoundIntentForInquire = null;
    }
  }

  public boolean isSkipRankScoreFilter() {
    return this.skipRankScoreFilter;
  }

  /**
   * Like setOpenMic, this marks the field present whatever the value.
   */
  public SoulmateQuanzhiTopic setSkipRankScoreFilter(boolean skipRankScoreFilter) {
    this.skipRankScoreFilter = skipRankScoreFilter;
    setSkipRankScoreFilterIsSet(true);
    return this;
  }

  public void unsetSkipRankScoreFilter() {
    this.__isset_bit_vector.clear(__SKIPRANKSCOREFILTER_ISSET_ID);
  }

  public boolean isSetSkipRankScoreFilter() {
    return this.__isset_bit_vector.get(__SKIPRANKSCOREFILTER_ISSET_ID);
  }

  public void setSkipRankScoreFilterIsSet(boolean value) {
    this.__isset_bit_vector.set(__SKIPRANKSCOREFILTER_ISSET_ID, value);
  }

  public String getTopicId() {
    return this.topicId;
  }

  public SoulmateQuanzhiTopic setTopicId(String topicId) {
    this.topicId = topicId;
    return this;
  }

  public void unsetTopicId() {
    this.topicId = null;
  }

  public boolean isSetTopicId() {
    return this.topicId != null;
  }

  public void setTopicIdIsSet(boolean value) {
    if (!value) {
      this.topicId = null;
    }
  }

  /**
   * A null value unsets the field. Any other value is cast to the field's Java type, so a value of
   * the wrong type raises ClassCastException, and Boolean values are unboxed for the two flags. A
   * null field makes the switch itself throw NullPointerException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case TOPIC_NAME:
      if (value == null) {
        unsetTopicName();
      } else {
        setTopicName((String)value);
      }
      break;

    case TOPIC_NAME_CN:
      if (value == null) {
        unsetTopicNameCn();
      } else {
        setTopicNameCn((String)value);
      }
      break;

    case TOPIC_DOMAIN:
      if (value == null) {
        unsetTopicDomain();
      } else {
        setTopicDomain((String)value);
      }
      break;

    case TO_SPEAK:
      if (value == null) {
        unsetToSpeak();
      } else {
        setToSpeak((String)value);
      }
      break;

    case OPEN_MIC:
      if (value == null) {
        unsetOpenMic();
      } else {
        setOpenMic((Boolean)value);
      }
      break;

    case NEXT_ROUND_INTENT_FOR_INQUIRE:
      if (value == null) {
        unsetNextRoundIntentForInquire();
      } else {
        setNextRoundIntentForInquire((NextRoundIntent)value);
      }
      break;

    case SKIP_RANK_SCORE_FILTER:
      if (value == null) {
        unsetSkipRankScoreFilter();
      } else {
        setSkipRankScoreFilter((Boolean)value);
      }
      break;

    case TOPIC_ID:
      if (value == null) {
        unsetTopicId();
      } else {
        setTopicId((String)value);
      }
      break;

    }
  }

  /**
   * Returns the stored value even when the field is unset. An unset boolean comes back as Boolean
   * false, not null, so callers that need to tell the two apart must call isSet.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case TOPIC_NAME:
      return getTopicName();

    case TOPIC_NAME_CN:
      return getTopicNameCn();

    case TOPIC_DOMAIN:
      return getTopicDomain();

    case TO_SPEAK:
      return getToSpeak();

    case OPEN_MIC:
      return new Boolean(isOpenMic());

    case NEXT_ROUND_INTENT_FOR_INQUIRE:
      return getNextRoundIntentForInquire();

    case SKIP_RANK_SCORE_FILTER:
      return new Boolean(isSkipRankScoreFilter());

    case TOPIC_ID:
      return getTopicId();

    }
    // Reached only for a _Fields constant that none of the cases above handles.
    throw new IllegalStateException();
  }

  /**
   * Unlike setFieldValue and getFieldValue, this rejects a null field up front with
   * IllegalArgumentException.
   */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case TOPIC_NAME:
      return isSetTopicName();
    case TOPIC_NAME_CN:
      return isSetTopicNameCn();
    case TOPIC_DOMAIN:
      return isSetTopicDomain();
    case TO_SPEAK:
      return isSetToSpeak();
    case OPEN_MIC:
      return isSetOpenMic();
    case NEXT_ROUND_INTENT_FOR_INQUIRE:
      return isSetNextRoundIntentForInquire();
    case SKIP_RANK_SCORE_FILTER:
      return isSetSkipRankScoreFilter();
    case TOPIC_ID:
      return isSetTopicId();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;

    if (that instanceof SoulmateQuanzhiTopic)
      return this.equals((SoulmateQuanzhiTopic)that);
    return false;
  }

  /**
   * Walks the fields in declaration order. For each field, presence on both sides must match, and
   * the values are compared only when both are present. Example: if this has topicName "a" and
   * that has no topicName, the check returns false before any value is read.
   */
  public boolean equals(SoulmateQuanzhiTopic that) {
    if (that == null)
      return false;

    boolean this_present_topicName = true && this.isSetTopicName();
    boolean that_present_topicName = true && that.isSetTopicName();
    if (this_present_topicName || that_present_topicName) {
      if (!(this_present_topicName && that_present_topicName))
        return false;
      if (!this.topicName.equals(that.topicName))
        return false;
    }

    boolean this_present_topicNameCn = true && this.isSetTopicNameCn();
    boolean that_present_topicNameCn = true && that.isSetTopicNameCn();
    if (this_present_topicNameCn || that_present_topicNameCn) {
      if (!(this_present_topicNameCn && that_present_topicNameCn))
        return false;
      if (!this.topicNameCn.equals(that.topicNameCn))
        return false;
    }

    boolean this_present_topicDomain = true && this.isSetTopicDomain();
    boolean that_present_topicDomain = true && that.isSetTopicDomain();
    if (this_present_topicDomain || that_present_topicDomain) {
      if (!(this_present_topicDomain && that_present_topicDomain))
        return false;
      if (!this.topicDomain.equals(that.topicDomain))
        return false;
    }

    boolean this_present_toSpeak = true && this.isSetToSpeak();
    boolean that_present_toSpeak = true && that.isSetToSpeak();
    if (this_present_toSpeak || that_present_toSpeak) {
      if (!(this_present_toSpeak && that_present_toSpeak))
        return false;
      if (!this.toSpeak.equals(that.toSpeak))
        return false;
    }

    // For the booleans, presence comes from the bits. Two objects that both hold openMic true are
    // unequal if only one of them went through setOpenMic, because the other was assigned through
    // the public field and its bit is clear.
    boolean this_present_openMic = true && this.isSetOpenMic();
    boolean that_present_openMic = true && that.isSetOpenMic();
    if (this_present_openMic || that_present_openMic) {
      if (!(this_present_openMic && that_present_openMic))
        return false;
      if (this.openMic != that.openMic)
        return false;
    }

    boolean this_present_nextRoundIntentForInquire = true && this.isSetNextRoundIntentForInquire();
    boolean that_present_nextRoundIntentForInquire = true && that.isSetNextRoundIntentForInquire();
    if (this_present_nextRoundIntentForInquire || that_present_nextRoundIntentForInquire) {
      if (!(this_present_nextRoundIntentForInquire && that_present_nextRoundIntentForInquire))
        return false;
      if (!this.nextRoundIntentForInquire.equals(that.nextRoundIntentForInquire))
        return false;
    }

    boolean this_present_skipRankScoreFilter = true && this.isSetSkipRankScoreFilter();
    boolean that_present_skipRankScoreFilter = true && that.isSetSkipRankScoreFilter();
    if (this_present_skipRankScoreFilter || that_present_skipRankScoreFilter) {
      if (!(this_present_skipRankScoreFilter && that_present_skipRankScoreFilter))
        return false;
      if (this.skipRankScoreFilter != that.skipRankScoreFilter)
        return false;
    }

    boolean this_present_topicId = true && this.isSetTopicId();
    boolean that_present_topicId = true && that.isSetTopicId();
    if (this_present_topicId || that_present_topicId) {
      if (!(this_present_topicId && that_present_topicId))
        return false;
      if (!this.topicId.equals(that.topicId))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_topicName = true && (isSetTopicName());
    builder.append(present_topicName);
    if (present_topicName)
      builder.append(topicName);

    boolean present_topicNameCn = true && (isSetTopicNameCn());
    builder.append(present_topicNameCn);
    if (present_topicNameCn)
      builder.append(topicNameCn);

    boolean present_topicDomain = true && (isSetTopicDomain());
    builder.append(present_topicDomain);
    if (present_topicDomain)
      builder.append(topicDomain);

    boolean present_toSpeak = true && (isSetToSpeak());
    builder.append(present_toSpeak);
    if (present_toSpeak)
      builder.append(toSpeak);

    boolean present_openMic = true && (isSetOpenMic());
    builder.append(present_openMic);
    if (present_openMic)
      builder.append(openMic);

    boolean present_nextRoundIntentForInquire = true && (isSetNextRoundIntentForInquire());
    builder.append(present_nextRoundIntentForInquire);
    if (present_nextRoundIntentForInquire)
      builder.append(nextRoundIntentForInquire);

    boolean present_skipRankScoreFilter = true && (isSetSkipRankScoreFilter());
    builder.append(present_skipRankScoreFilter);
    if (present_skipRankScoreFilter)
      builder.append(skipRankScoreFilter);

    boolean present_topicId = true && (isSetTopicId());
    builder.append(present_topicId);
    if (present_topicId)
      builder.append(topicId);

    return builder.toHashCode();
  }

  /**
   * Orders field by field in declaration order, and the first difference decides the result. A
   * null other throws NullPointerException at getClass.
   */
  public int compareTo(SoulmateQuanzhiTopic other) {
    // The parameter is already typed, so the classes can differ only for a subclass; mixed classes
    // are then ordered by class name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    SoulmateQuanzhiTopic typedOther = other;

    // Boolean false sorts before true, so an object missing a field sorts before one that has it.
    // Example: this without topicName against other with it gives a negative result, and later
    // fields are not examined.
    lastComparison = Boolean.valueOf(isSetTopicName()).compareTo(typedOther.isSetTopicName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Values are compared only when both sides are present, because the presence comparison above
    // has already returned if they differ.
    if (isSetTopicName()) {
      lastComparison = TBaseHelper.compareTo(this.topicName, typedOther.topicName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTopicNameCn()).compareTo(typedOther.isSetTopicNameCn());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTopicNameCn()) {
      lastComparison = TBaseHelper.compareTo(this.topicNameCn, typedOther.topicNameCn);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTopicDomain()).compareTo(typedOther.isSetTopicDomain());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTopicDomain()) {
      lastComparison = TBaseHelper.compareTo(this.topicDomain, typedOther.topicDomain);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetToSpeak()).compareTo(typedOther.isSetToSpeak());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetToSpeak()) {
      lastComparison = TBaseHelper.compareTo(this.toSpeak, typedOther.toSpeak);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOpenMic()).compareTo(typedOther.isSetOpenMic());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOpenMic()) {
      // The booleans are compared through TBaseHelper as well, so an unset flag never reaches this
      // comparison.
      lastComparison = TBaseHelper.compareTo(this.openMic, typedOther.openMic);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetNextRoundIntentForInquire()).compareTo(typedOther.isSetNextRoundIntentForInquire());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNextRoundIntentForInquire()) {
      lastComparison = TBaseHelper.compareTo(this.nextRoundIntentForInquire, typedOther.nextRoundIntentForInquire);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSkipRankScoreFilter()).compareTo(typedOther.isSetSkipRankScoreFilter());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSkipRankScoreFilter()) {
      lastComparison = TBaseHelper.compareTo(this.skipRankScoreFilter, typedOther.skipRankScoreFilter);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTopicId()).compareTo(typedOther.isSetTopicId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTopicId()) {
      lastComparison = TBaseHelper.compareTo(this.topicId, typedOther.topicId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public void read(TProtocol iprot) {
    throw null;
  }

  public void write(TProtocol oprot) {
    validate();

    throw null;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("SoulmateQuanzhiTopic(");
    boolean first = true;

    if (isSetTopicName()) {
      sb.append("topicName:");
      if (this.topicName == null) {
        sb.append("null");
      } else {
        sb.append(this.topicName);
      }
      first = false;
    }
    if (isSetTopicNameCn()) {
      // first stays true until a field has been printed, so the separator goes only between fields
      // and never after the opening parenthesis.
      if (!first) sb.append(", ");
      sb.append("topicNameCn:");
      if (this.topicNameCn == null) {
        sb.append("null");
      } else {
        sb.append(this.topicNameCn);
      }
      first = false;
    }
    if (isSetTopicDomain()) {
      if (!first) sb.append(", ");
      sb.append("topicDomain:");
      if (this.topicDomain == null) {
        sb.append("null");
      } else {
        sb.append(this.topicDomain);
      }
      first = false;
    }
    if (isSetToSpeak()) {
      if (!first) sb.append(", ");
      sb.append("toSpeak:");
      if (this.toSpeak == null) {
        sb.append("null");
      } else {
        sb.append(this.toSpeak);
      }
      first = false;
    }
    // Unset booleans are left out even though they hold a value; the value is printed only when
    // its bit is set.
    if (isSetOpenMic()) {
      if (!first) sb.append(", ");
      sb.append("openMic:");
      sb.append(this.openMic);
      first = false;
    }
    if (isSetNextRoundIntentForInquire()) {
      if (!first) sb.append(", ");
      sb.append("nextRoundIntentForInquire:");
      if (this.nextRoundIntentForInquire == null) {
        sb.append("null");
      } else {
        sb.append(this.nextRoundIntentForInquire);
      }
      first = false;
    }
    if (isSetSkipRankScoreFilter()) {
      if (!first) sb.append(", ");
      sb.append("skipRankScoreFilter:");
      sb.append(this.skipRankScoreFilter);
      first = false;
    }
    if (isSetTopicId()) {
      if (!first) sb.append(", ");
      sb.append("topicId:");
      if (this.topicId == null) {
        sb.append("null");
      } else {
        sb.append(this.topicId);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Makes no checks, so any mix of set and unset fields passes.
   */
  public void validate() {
  }

  /**
   * Returns null for ids no field uses, such as 3.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Links each field's numeric id to its name; the ids here must agree with the TField descriptors
   * and with the metadata map keys.
   */
  public static enum _Fields implements TFieldIdEnum {
    TOPIC_NAME((short)1, "topicName"),
    TOPIC_NAME_CN((short)2, "topicNameCn"),
    TOPIC_DOMAIN((short)4, "topicDomain"),
    TO_SPEAK((short)5, "toSpeak"),
    OPEN_MIC((short)6, "openMic"),
    NEXT_ROUND_INTENT_FOR_INQUIRE((short)7, "nextRoundIntentForInquire"),
    SKIP_RANK_SCORE_FILTER((short)8, "skipRankScoreFilter"),
    TOPIC_ID((short)9, "topicId");

    /**
     * Filled once in the static block below; it is never changed afterwards.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
    private final short _thriftId;

    private final String _fieldName;

    static {
      // Runs after every constant exists, keying each constant by its field name, such as
      // "topicNameCn".
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    private _Fields(short thriftId, String fieldName) {
      this._thriftId = thriftId;
      this._fieldName = fieldName;
    }

    /**
     * Ids not listed, including 0 and 3, return null and do not throw.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        case 1:
          return TOPIC_NAME;
        case 2:
          return TOPIC_NAME_CN;
        case 4:
          return TOPIC_DOMAIN;
        case 5:
          return TO_SPEAK;
        case 6:
          return OPEN_MIC;
        case 7:
          return NEXT_ROUND_INTENT_FOR_INQUIRE;
        case 8:
          return SKIP_RANK_SCORE_FILTER;
        case 9:
          return TOPIC_ID;
        default:
          return null;
      }
    }

    /**
     * Turns the null from findByThriftId into an exception; for id 3 the message reads "Field 3
     * doesn't exist!".
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * An exact, case-sensitive lookup on the field name; an unknown name returns null.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    public short getThriftFieldId() {
      return this._thriftId;
    }

    public String getFieldName() {
      return this._fieldName;
    }
  }

  static {
    // The EnumMap keeps the entries in enum order; wrapping it as unmodifiable keeps callers from
    // changing the public metaDataMap.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
    // All eight entries pass the same second argument, and their value type codes repeat those in
    // the TField descriptors. The nested struct entry also carries NextRoundIntent's class.
    tmpMap.put(_Fields.TOPIC_NAME, new FieldMetaData("topicName", (byte)2, new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.TOPIC_NAME_CN, new FieldMetaData("topicNameCn", (byte)2, new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.TOPIC_DOMAIN, new FieldMetaData("topicDomain", (byte)2, new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.TO_SPEAK, new FieldMetaData("toSpeak", (byte)2, new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.OPEN_MIC, new FieldMetaData("openMic", (byte)2, new FieldValueMetaData((byte)2)));
    tmpMap.put(_Fields.NEXT_ROUND_INTENT_FOR_INQUIRE, new FieldMetaData("nextRoundIntentForInquire", (byte)2, new StructMetaData((byte)12, NextRoundIntent.class)));
    tmpMap.put(_Fields.SKIP_RANK_SCORE_FILTER, new FieldMetaData("skipRankScoreFilter", (byte)2, new FieldValueMetaData((byte)2)));
    tmpMap.put(_Fields.TOPIC_ID, new FieldMetaData("topicId", (byte)2, new FieldValueMetaData((byte)11)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the finished map under this class, so generic Thrift code can look up the field
    // metadata from the class alone.
    FieldMetaData.addStructMetaDataMap(SoulmateQuanzhiTopic.class, metaDataMap);
  }
}
