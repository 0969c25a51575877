/*
 * Holds one evaluation-result upload as a Thrift struct of twelve fields, each keyed by a numeric
 * field id, with request_id and device_info the only fields validate() insists on. Whether a field
 * is present is tracked two ways: reference fields count as set when non-null, and the five
 * primitive fields each own a bit in __isset_bit_vector that their setters and unsetters flip.
 * equals, hashCode, compareTo and toString all look at presence first and only read a value when
 * it is set, so an unset primitive's leftover value never affects them. The copy constructor and
 * deepCopy give a copy whose lists and map are fresh containers, while setFieldValue and
 * getFieldValue route generic access through the _Fields enum.
 */
package com.xiaomi.aiservice.aiff.thrift;

import org.apache.commons.lang.builder.HashCodeBuilder;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TStruct;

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

public class UploadEvalResultRequest implements TBase<UploadEvalResultRequest, UploadEvalResultRequest._Fields>, Serializable, Cloneable {
  /**
   * Bit positions inside __isset_bit_vector for the five primitive fields: sync 0, base_step 1,
   * base_timestamp 2, example_count 3, eval_loss 4, so five bits cover them all and no two fields
   * may share an index.
   */
  private static final int __BASE_STEP_ISSET_ID = 1;
  private static final int __BASE_TIMESTAMP_ISSET_ID = 2;
  private static final int __EVAL_LOSS_ISSET_ID = 4;
  private static final int __EXAMPLE_COUNT_ISSET_ID = 3;
  private static final int __SYNC_ISSET_ID = 0;
  /**
   * Wire descriptors: each TField pairs the field's wire name with a Thrift type byte and the same
   * field id that _Fields assigns, so a change to an id must be made here and in _Fields together.
   */
  private static final TStruct STRUCT_DESC = new TStruct("UploadEvalResultRequest");
  private static final TField BASE_STEP_FIELD_DESC = new TField("base_step", (byte) 8, (short) 6);
  private static final TField BASE_TIMESTAMP_FIELD_DESC = new TField("base_timestamp", (byte) 10, (short) 7);
  private static final TField CHANNEL_FIELD_DESC = new TField("channel", (byte) 11, (short) 3);
  private static final TField DEVICE_INFO_FIELD_DESC = new TField("device_info", (byte) 12, (short) 2);
  private static final TField EVAL_LOSS_FIELD_DESC = new TField("eval_loss", (byte) 4, (short) 9);
  private static final TField EXAMPLE_COUNT_FIELD_DESC = new TField("example_count", (byte) 8, (short) 8);
  private static final TField EXTRA_FIELD_DESC = new TField("extra", (byte) 13, (short) 13);
  private static final TField MODEL_ID_FIELD_DESC = new TField("model_id", (byte) 11, (short) 5);
  private static final TField REQUEST_ID_FIELD_DESC = new TField("request_id", (byte) 11, (short) 1);
  private static final TField SCORES_FIELD_DESC = new TField("scores", (byte) 15, (short) 11);
  private static final TField SYNC_FIELD_DESC = new TField("sync", (byte) 2, (short) 4);
  private static final TField TARGETS_FIELD_DESC = new TField("targets", (byte) 15, (short) 12);
  /**
   * Per-field metadata keyed by _Fields, built once in the static block below and read-only
   * afterwards.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  static {
    // An EnumMap keeps entries in _Fields declaration order, which here is ascending field id.
    java.util.Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
    // The second argument is the requirement flag: 1 appears only on request_id and device_info,
    // the two fields validate() rejects when null, and 2 on every other field.
    tmpMap.put(_Fields.REQUEST_ID, new FieldMetaData("request_id", (byte) 1, 
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.DEVICE_INFO, new FieldMetaData("device_info", (byte) 1, 
        new StructMetaData((byte) 12, com.xiaomi.aiservice.aiff.thrift.DeviceInfo.class)));
    tmpMap.put(_Fields.CHANNEL, new FieldMetaData("channel", (byte) 2, 
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.SYNC, new FieldMetaData("sync", (byte) 2, 
        new FieldValueMetaData((byte) 2)));
    tmpMap.put(_Fields.MODEL_ID, new FieldMetaData("model_id", (byte) 2, 
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.BASE_STEP, new FieldMetaData("base_step", (byte) 2, 
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.BASE_TIMESTAMP, new FieldMetaData("base_timestamp", (byte) 2, 
        new FieldValueMetaData((byte) 10)));
    tmpMap.put(_Fields.EXAMPLE_COUNT, new FieldMetaData("example_count", (byte) 2, 
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.EVAL_LOSS, new FieldMetaData("eval_loss", (byte) 2, 
        new FieldValueMetaData((byte) 4)));
    // Both list fields declare double elements, matching the List<Double> types of scores and
    // targets.
    tmpMap.put(_Fields.SCORES, new FieldMetaData("scores", (byte) 2, 
        new ListMetaData((byte)15, 
            new FieldValueMetaData((byte) 4))));
    tmpMap.put(_Fields.TARGETS, new FieldMetaData("targets", (byte) 2, 
        new ListMetaData((byte)15, 
            new FieldValueMetaData((byte) 4))));
    tmpMap.put(_Fields.EXTRA, new FieldMetaData("extra", (byte) 2, 
        new MapMetaData((byte) 13, 
            new FieldValueMetaData((byte) 11), 
            new FieldValueMetaData((byte) 11))));
    // Wrapped unmodifiable before publishing and then registered with FieldMetaData under this
    // class, so metadata lookups by class return the same map.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(UploadEvalResultRequest.class, metaDataMap);
  }

  /**
   * These fields are public, so assigning a primitive directly (for example request.base_step = 5)
   * stores the value without setting its bit, and isSetBase_step(), equals, hashCode and toString
   * still treat it as absent; use the setters to mark presence.
   */
  public int base_step;
  public long base_timestamp;
  public String channel;
  public com.xiaomi.aiservice.aiff.thrift.DeviceInfo device_info;
  public double eval_loss;
  public int example_count;
  public Map<String, String> extra;
  public String model_id;
  public String request_id;
  public List<Double> scores;
  /**
   * Plain false is indistinguishable from unset by value alone; only bit 0 of __isset_bit_vector
   * tells whether sync was explicitly given.
   */
  public boolean sync;
  public List<Double> targets;

  /**
   * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
   */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Field ids run 1 to 9 and then 11 to 13; id 10 has no constant, so findByThriftId(10) yields
     * null.
     */
    REQUEST_ID((short) 1, "request_id"),
    DEVICE_INFO((short) 2, "device_info"),
    CHANNEL((short) 3, "channel"),
    SYNC((short) 4, "sync"),
    MODEL_ID((short) 5, "model_id"),
    BASE_STEP((short) 6, "base_step"),
    BASE_TIMESTAMP((short) 7, "base_timestamp"),
    EXAMPLE_COUNT((short) 8, "example_count"),
    EVAL_LOSS((short) 9, "eval_loss"),
    SCORES((short) 11, "scores"),
    TARGETS((short) 12, "targets"),
    EXTRA((short) 13, "extra");

    /**
     * Name-to-constant index filled once in the static block from each constant's field name, so
     * findByName needs no scan.
     */
    private static final Map<String, _Fields> byName = new HashMap<>();

    static {
      for (_Fields each : EnumSet.allOf(_Fields.class)) {
        byName.put(each.getFieldName(), each);
      }
    }

    private final String _fieldName;
        private final short _thriftId;

    /**
     * Returns null for any name not declared above, including null itself, since a HashMap lookup
     * of an absent key yields null.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    /**
     * Maps a field id to its constant by a fixed switch; any unlisted id, such as 0, 10 or 14,
     * returns null rather than throwing.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        case 1: 
          return REQUEST_ID;
        case 2: 
          return DEVICE_INFO;
        case 3: 
          return CHANNEL;
        case 4: 
          return SYNC;
        case 5: 
          return MODEL_ID;
        case 6: 
          return BASE_STEP;
        case 7: 
          return BASE_TIMESTAMP;
        case 8: 
          return EXAMPLE_COUNT;
        case 9: 
          return EVAL_LOSS;
        case 11: 
          return SCORES;
        case 12: 
          return TARGETS;
        case 13: 
          return EXTRA;
        default: 
          return null;
      }
    }

    /**
     * Throwing variant of findByThriftId: for id 10 the message reads "Field 10 doesn't exist!".
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public String getFieldName() {
      return this._fieldName;
    }

    public short getThriftFieldId() {
      return this._thriftId;
    }
  }
  // tracks which primitive fields have been assigned a value
  private BitSet __isset_bit_vector = new BitSet(5);

  /**
   * Performs a deep copy on <i>other</i>.
   * 
   * @param other
   */
  public UploadEvalResultRequest(UploadEvalResultRequest other) {
    // Clearing and then OR-ing the other object's bits copies presence of all five primitives
    // exactly, so a primitive unset in other stays unset here even though its raw value is copied
    // below.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    if (other.isSetRequest_id()) {
      this.request_id = other.request_id;
    }
    // device_info is rebuilt through DeviceInfo's copy constructor instead of sharing the
    // reference.
    if (other.isSetDevice_info()) {
      this.device_info = new com.xiaomi.aiservice.aiff.thrift.DeviceInfo(other.device_info);
    }
    if (other.isSetChannel()) {
      this.channel = other.channel;
    }
    // Primitive values are copied whether or not they are set; the bit vector copied above alone
    // decides presence.
    this.sync = other.sync;
    if (other.isSetModel_id()) {
      this.model_id = other.model_id;
    }
    this.base_step = other.base_step;
    this.base_timestamp = other.base_timestamp;
    this.example_count = other.example_count;
    this.eval_loss = other.eval_loss;
    if (other.isSetScores()) {
      // A new ArrayList receives the same Double elements in the same order, so later adds or
      // removes on either list do not affect the other; a null element is carried over as null.
      List<Double> __this__scores = new ArrayList<>();
      for (Double other_element : other.scores) {
        __this__scores.add(other_element);
      }
      this.scores = __this__scores;
    }
    if (other.isSetTargets()) {
      List<Double> __this__targets = new ArrayList<>();
      for (Double other_element : other.targets) {
        __this__targets.add(other_element);
      }
      this.targets = __this__targets;
    }
    if (other.isSetExtra()) {
      // The copy is always a HashMap regardless of the map type other holds, so any iteration
      // order other's map kept is not carried over; keys and values are the same String objects.
      Map<String, String> __this__extra = new HashMap<>();
      for (Map.Entry<String, String> other_element : other.extra.entrySet()) {

        String other_element_key = other_element.getKey();
        String other_element_value = other_element.getValue();

    String __this__extra_copy_key = other_element_key;

    String __this__extra_copy_value = other_element_value;

        __this__extra.put(__this__extra_copy_key, __this__extra_copy_value);
      }
      this.extra = __this__extra;
    }
  }

  /**
   * sync starts false but its bit stays clear, so isSetSync() is false until setSync is called.
   */
  public UploadEvalResultRequest() {
    this.sync = false;
  }

  /**
   * Fills only the two fields validate() requires; no null check is done, so passing null leaves
   * that field unset.
   */
  public UploadEvalResultRequest(
      String request_id,
      com.xiaomi.aiservice.aiff.thrift.DeviceInfo device_info)
  {
    this();
    this.request_id = request_id;
    this.device_info = device_info;
  }

  /**
   * Creates the list on first use, which also makes isSetScores() true; if setScores stored a
   * caller's list, the element is added to that same list object.
   */
  public void addToScores(double elem) {
    if (this.scores == null) {
      this.scores = new ArrayList<>();
    }
    this.scores.add(elem);
  }

  /**
   * Same lazy creation as addToScores, applied to targets.
   */
  public void addToTargets(double elem) {
    if (this.targets == null) {
      this.targets = new ArrayList<>();
    }
    this.targets.add(elem);
  }


  /**
   * Resets every field: references go to null, and each primitive loses its bit and is zeroed, so
   * the object matches a freshly default-constructed one.
   */
  public void clear() {
    this.request_id = null;
    this.device_info = null;
    this.channel = null;
    setSyncIsSet(false);
    this.sync = false;
    this.model_id = null;
    setBase_stepIsSet(false);
    this.base_step = 0;
    setBase_timestampIsSet(false);
    this.base_timestamp = 0;
    setExample_countIsSet(false);
    this.example_count = 0;
    setEval_lossIsSet(false);
    this.eval_loss = 0.0;
    this.scores = null;
    this.targets = null;
    this.extra = null;
  }

  @Override
  public int compareTo(UploadEvalResultRequest other) {
    // Objects of different runtime classes are ordered by class name before any field is examined.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are compared in id order; for each, presence is compared first with false before
    // true, so if only this has request_id the Boolean compare gives 1 and this sorts after other,
    // without looking at any later field.
    lastComparison = Boolean.valueOf(isSetRequest_id()).compareTo(other.isSetRequest_id());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Values are compared only when both sides have the field, since presence was already equal at
    // this point.
    if (isSetRequest_id()) {
      lastComparison = TBaseHelper.compareTo(this.request_id, other.request_id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDevice_info()).compareTo(other.isSetDevice_info());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDevice_info()) {
      lastComparison = TBaseHelper.compareTo(this.device_info, other.device_info);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetChannel()).compareTo(other.isSetChannel());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetChannel()) {
      lastComparison = TBaseHelper.compareTo(this.channel, other.channel);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSync()).compareTo(other.isSetSync());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // The first field that differs decides the result; later fields are only reached when every
    // earlier one is equal in both presence and value.
    if (isSetSync()) {
      lastComparison = TBaseHelper.compareTo(this.sync, other.sync);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetModel_id()).compareTo(other.isSetModel_id());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetModel_id()) {
      lastComparison = TBaseHelper.compareTo(this.model_id, other.model_id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBase_step()).compareTo(other.isSetBase_step());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBase_step()) {
      lastComparison = TBaseHelper.compareTo(this.base_step, other.base_step);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBase_timestamp()).compareTo(other.isSetBase_timestamp());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBase_timestamp()) {
      lastComparison = TBaseHelper.compareTo(this.base_timestamp, other.base_timestamp);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetExample_count()).compareTo(other.isSetExample_count());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetExample_count()) {
      lastComparison = TBaseHelper.compareTo(this.example_count, other.example_count);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEval_loss()).compareTo(other.isSetEval_loss());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEval_loss()) {
      lastComparison = TBaseHelper.compareTo(this.eval_loss, other.eval_loss);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetScores()).compareTo(other.isSetScores());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetScores()) {
      // Lists and the extra map are compared through TBaseHelper, as element values rather than by
      // reference.
      lastComparison = TBaseHelper.compareTo(this.scores, other.scores);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTargets()).compareTo(other.isSetTargets());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTargets()) {
      lastComparison = TBaseHelper.compareTo(this.targets, other.targets);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetExtra()).compareTo(other.isSetExtra());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetExtra()) {
      lastComparison = TBaseHelper.compareTo(this.extra, other.extra);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero means every field matched in presence and, where present, in value.
    return 0;
  }

  /**
   * Delegates to the enum lookup, returning null for an unknown id.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Returns the raw field value even when the field is unset, so an unset base_step yields 0
   * rather than null; switching on a null field throws NullPointerException.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case REQUEST_ID:
      return getRequest_id();

    case DEVICE_INFO:
      return getDevice_info();

    case CHANNEL:
      return getChannel();

    case SYNC:
      // Primitive fields come back boxed (Boolean, Integer, Long, Double), matching the casts
      // setFieldValue expects.
      return new Boolean(isSync());

    case MODEL_ID:
      return getModel_id();

    case BASE_STEP:
      return new Integer(getBase_step());

    case BASE_TIMESTAMP:
      return new Long(getBase_timestamp());

    case EXAMPLE_COUNT:
      return new Integer(getExample_count());

    case EVAL_LOSS:
      return new Double(getEval_loss());

    case SCORES:
      return getScores();

    case TARGETS:
      return getTargets();

    case EXTRA:
      return getExtra();

    }
    throw new IllegalStateException();
  }


  /**
   * Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise
   */
  public boolean isSet(_Fields field) {
    // A null field is rejected explicitly here, unlike getFieldValue and setFieldValue, which fail
    // on their switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case REQUEST_ID:
      return isSetRequest_id();
    case DEVICE_INFO:
      return isSetDevice_info();
    case CHANNEL:
      return isSetChannel();
    case SYNC:
      return isSetSync();
    case MODEL_ID:
      return isSetModel_id();
    case BASE_STEP:
      return isSetBase_step();
    case BASE_TIMESTAMP:
      return isSetBase_timestamp();
    case EXAMPLE_COUNT:
      return isSetExample_count();
    case EVAL_LOSS:
      return isSetEval_loss();
    case SCORES:
      return isSetScores();
    case TARGETS:
      return isSetTargets();
    case EXTRA:
      return isSetExtra();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof UploadEvalResultRequest) {
      return this.equals((UploadEvalResultRequest) that);
    }
    return false;
  }

  /**
   * Two requests are equal only if every field has the same presence on both sides and, where
   * present, equal values; values of unset primitives are never compared.
   */
  public boolean equals(UploadEvalResultRequest that) {
    if (that == null) {
      return false;
    }

    boolean this_present_request_id = true && this.isSetRequest_id();
    boolean that_present_request_id = true && that.isSetRequest_id();
    // If one side has request_id and the other does not, the inner check fails and the result is
    // false right away.
    if (this_present_request_id || that_present_request_id) {
      if (!(this_present_request_id && that_present_request_id)) {
        return false;
      }
      if (!this.request_id.equals(that.request_id)) {
        return false;
      }
    }

    boolean this_present_device_info = true && this.isSetDevice_info();
    boolean that_present_device_info = true && that.isSetDevice_info();
    if (this_present_device_info || that_present_device_info) {
      if (!(this_present_device_info && that_present_device_info)) {
        return false;
      }
      if (!this.device_info.equals(that.device_info)) {
        return false;
      }
    }

    boolean this_present_channel = true && this.isSetChannel();
    boolean that_present_channel = true && that.isSetChannel();
    if (this_present_channel || that_present_channel) {
      if (!(this_present_channel && that_present_channel)) {
        return false;
      }
      if (!this.channel.equals(that.channel)) {
        return false;
      }
    }

    // For primitives, presence comes from the bit vector, so two requests holding sync false are
    // still unequal when only one called setSync.
    boolean this_present_sync = true && this.isSetSync();
    boolean that_present_sync = true && that.isSetSync();
    if (this_present_sync || that_present_sync) {
      if (!(this_present_sync && that_present_sync)) {
        return false;
      }
      if (this.sync != that.sync) {
        return false;
      }
    }

    boolean this_present_model_id = true && this.isSetModel_id();
    boolean that_present_model_id = true && that.isSetModel_id();
    if (this_present_model_id || that_present_model_id) {
      if (!(this_present_model_id && that_present_model_id)) {
        return false;
      }
      if (!this.model_id.equals(that.model_id)) {
        return false;
      }
    }

    boolean this_present_base_step = true && this.isSetBase_step();
    boolean that_present_base_step = true && that.isSetBase_step();
    if (this_present_base_step || that_present_base_step) {
      if (!(this_present_base_step && that_present_base_step)) {
        return false;
      }
      if (this.base_step != that.base_step) {
        return false;
      }
    }

    boolean this_present_base_timestamp = true && this.isSetBase_timestamp();
    boolean that_present_base_timestamp = true && that.isSetBase_timestamp();
    if (this_present_base_timestamp || that_present_base_timestamp) {
      if (!(this_present_base_timestamp && that_present_base_timestamp)) {
        return false;
      }
      if (this.base_timestamp != that.base_timestamp) {
        return false;
      }
    }

    boolean this_present_example_count = true && this.isSetExample_count();
    boolean that_present_example_count = true && that.isSetExample_count();
    if (this_present_example_count || that_present_example_count) {
      if (!(this_present_example_count && that_present_example_count)) {
        return false;
      }
      if (this.example_count != that.example_count) {
        return false;
      }
    }

    boolean this_present_eval_loss = true && this.isSetEval_loss();
    boolean that_present_eval_loss = true && that.isSetEval_loss();
    if (this_present_eval_loss || that_present_eval_loss) {
      if (!(this_present_eval_loss && that_present_eval_loss)) {
        return false;
      }
      // The double is compared with !=, so 0.0 and -0.0 compare equal and a NaN eval_loss makes a
      // struct unequal even to itself.
      if (this.eval_loss != that.eval_loss) {
        return false;
      }
    }

    boolean this_present_scores = true && this.isSetScores();
    boolean that_present_scores = true && that.isSetScores();
    if (this_present_scores || that_present_scores) {
      if (!(this_present_scores && that_present_scores)) {
        return false;
      }
      // List equality is element-wise and order-sensitive: [0.1, 0.9] and [0.9, 0.1] differ.
      if (!this.scores.equals(that.scores)) {
        return false;
      }
    }

    boolean this_present_targets = true && this.isSetTargets();
    boolean that_present_targets = true && that.isSetTargets();
    if (this_present_targets || that_present_targets) {
      if (!(this_present_targets && that_present_targets)) {
        return false;
      }
      if (!this.targets.equals(that.targets)) {
        return false;
      }
    }

    boolean this_present_extra = true && this.isSetExtra();
    boolean that_present_extra = true && that.isSetExtra();
    if (this_present_extra || that_present_extra) {
      if (!(this_present_extra && that_present_extra)) {
        return false;
      }
      // Map equality ignores entry order and compares keys and values.
      if (!this.extra.equals(that.extra)) {
        return false;
      }
    }

    return true;
  }

  public int getBase_step() {
    return this.base_step;
  }

  public long getBase_timestamp() {
    return this.base_timestamp;
  }

  public String getChannel() {
    return this.channel;
  }

  public com.xiaomi.aiservice.aiff.thrift.DeviceInfo getDevice_info() {
    return this.device_info;
  }

  public double getEval_loss() {
    return this.eval_loss;
  }

  public int getExample_count() {
    return this.example_count;
  }

  public Map<String, String> getExtra() {
    return this.extra;
  }

  /**
   * Reports 0 both for an unset map and for an empty one; use isSetExtra() to tell them apart.
   */
  public int getExtraSize() {
    return (this.extra == null) ? 0 : this.extra.size();
  }

  public String getModel_id() {
    return this.model_id;
  }

  public String getRequest_id() {
    return this.request_id;
  }

  public List<Double> getScores() {
    return this.scores;
  }

  /**
   * Returns null, not an empty iterator, when scores is unset, so callers must check before
   * iterating.
   */
  public Iterator<Double> getScoresIterator() {
    return (this.scores == null) ? null : this.scores.iterator();
  }

  public int getScoresSize() {
    return (this.scores == null) ? 0 : this.scores.size();
  }

  public List<Double> getTargets() {
    return this.targets;
  }

  public Iterator<Double> getTargetsIterator() {
    return (this.targets == null) ? null : this.targets.iterator();
  }

  public int getTargetsSize() {
    return (this.targets == null) ? 0 : this.targets.size();
  }

  /**
   * Presence of a primitive is read from its bit, independent of the stored value.
   */
  public boolean isSetBase_step() {
    return this.__isset_bit_vector.get(__BASE_STEP_ISSET_ID);
  }

  public boolean isSetBase_timestamp() {
    return this.__isset_bit_vector.get(__BASE_TIMESTAMP_ISSET_ID);
  }

  /**
   * Presence of a reference field is simply non-null, so setChannel(null) and unsetChannel() have
   * the same effect.
   */
  public boolean isSetChannel() {
    return this.channel != null;
  }

  public boolean isSetDevice_info() {
    return this.device_info != null;
  }

  public boolean isSetEval_loss() {
    return this.__isset_bit_vector.get(__EVAL_LOSS_ISSET_ID);
  }

  public boolean isSetExample_count() {
    return this.__isset_bit_vector.get(__EXAMPLE_COUNT_ISSET_ID);
  }

  public boolean isSetExtra() {
    return this.extra != null;
  }

  public boolean isSetModel_id() {
    return this.model_id != null;
  }

  public boolean isSetRequest_id() {
    return this.request_id != null;
  }

  public boolean isSetScores() {
    return this.scores != null;
  }

  public boolean isSetSync() {
    return this.__isset_bit_vector.get(__SYNC_ISSET_ID);
  }

  public boolean isSetTargets() {
    return this.targets != null;
  }

  public boolean isSync() {
    return this.sync;
  }

  /**
   * Creates a HashMap on first use; putting an existing key replaces its value.
   */
  public void putToExtra(String key, String val) {
    if (this.extra == null) {
      this.extra = new HashMap<>();
    }
    this.extra.put(key, val);
  }

  public void read(TProtocol iprot) {
    throw null;
  }

  /**
   * Stores the value and marks its bit; returns this so calls can be chained.
   */
  public UploadEvalResultRequest setBase_step(int base_step) {
    this.base_step = base_step;
    setBase_stepIsSet(true);
    return this;
  }

  /**
   * Only flips the bit; the stored base_step value is left as it was.
   */
  public void setBase_stepIsSet(boolean value) {
    this.__isset_bit_vector.set(__BASE_STEP_ISSET_ID, value);
  }

  public UploadEvalResultRequest setBase_timestamp(long base_timestamp) {
    this.base_timestamp = base_timestamp;
    setBase_timestampIsSet(true);
    return this;
  }

  public void setBase_timestampIsSet(boolean value) {
    this.__isset_bit_vector.set(__BASE_TIMESTAMP_ISSET_ID, value);
  }

  /**
   * Stores the reference as given; passing null leaves the field unset.
   */
  public UploadEvalResultRequest setChannel(String channel) {
    this.channel = channel;
    return this;
  }

  /**
   * For reference fields only false has an effect, clearing the value; true does nothing, because
   * presence is just the reference being non-null.
   */
  public void setChannelIsSet(boolean value) {
    if (!value) {
      this.channel = null;
    }
  }

  public UploadEvalResultRequest setDevice_info(com.xiaomi.aiservice.aiff.thrift.DeviceInfo device_info) {
    this.device_info = device_info;
    return this;
  }

  public void setDevice_infoIsSet(boolean value) {
    if (!value) {
      this.device_info = null;
    }
  }

  public UploadEvalResultRequest setEval_loss(double eval_loss) {
    this.eval_loss = eval_loss;
    setEval_lossIsSet(true);
    return this;
  }

  public void setEval_lossIsSet(boolean value) {
    this.__isset_bit_vector.set(__EVAL_LOSS_ISSET_ID, value);
  }

  public UploadEvalResultRequest setExample_count(int example_count) {
    this.example_count = example_count;
    setExample_countIsSet(true);
    return this;
  }

  public void setExample_countIsSet(boolean value) {
    this.__isset_bit_vector.set(__EXAMPLE_COUNT_ISSET_ID, value);
  }

  /**
   * Keeps the caller's map itself, so later changes the caller makes to it show up here and in
   * putToExtra results.
   */
  public UploadEvalResultRequest setExtra(Map<String, String> extra) {
    this.extra = extra;
    return this;
  }

  public void setExtraIsSet(boolean value) {
    if (!value) {
      this.extra = null;
    }
  }

  /**
   * Set the value of a field. If the value to be set is null, then the field is unset.
   */
  public void setFieldValue(_Fields field, Object value) {
    // A null value unsets the field; otherwise the value is cast to the field's type, so a value
    // of the wrong type throws ClassCastException and a null field throws NullPointerException at
    // the switch.
    switch (field) {
    case REQUEST_ID:
      if (value == null) {
        unsetRequest_id();
      } else {
        setRequest_id((String)value);
      }
      break;

    case DEVICE_INFO:
      if (value == null) {
        unsetDevice_info();
      } else {
        setDevice_info((com.xiaomi.aiservice.aiff.thrift.DeviceInfo)value);
      }
      break;

    case CHANNEL:
      if (value == null) {
        unsetChannel();
      } else {
        setChannel((String)value);
      }
      break;

    case SYNC:
      if (value == null) {
        unsetSync();
      } else {
        // The Boolean is unboxed into setSync, which also marks the sync bit.
        setSync((Boolean)value);
      }
      break;

    case MODEL_ID:
      if (value == null) {
        unsetModel_id();
      } else {
        setModel_id((String)value);
      }
      break;

    case BASE_STEP:
      if (value == null) {
        unsetBase_step();
      } else {
        setBase_step((Integer)value);
      }
      break;

    case BASE_TIMESTAMP:
      if (value == null) {
        unsetBase_timestamp();
      } else {
        setBase_timestamp((Long)value);
      }
      break;

    case EXAMPLE_COUNT:
      if (value == null) {
        unsetExample_count();
      } else {
        setExample_count((Integer)value);
      }
      break;

    case EVAL_LOSS:
      if (value == null) {
        unsetEval_loss();
      } else {
        setEval_loss((Double)value);
      }
      break;

    case SCORES:
      if (value == null) {
        unsetScores();
      } else {
        // Unchecked cast: the list is stored as given, and a list holding non-Double elements is
        // not detected here.
        setScores((List<Double>)value);
      }
      break;

    case TARGETS:
      if (value == null) {
        unsetTargets();
      } else {
        setTargets((List<Double>)value);
      }
      break;

    case EXTRA:
      if (value == null) {
        unsetExtra();
      } else {
        setExtra((Map<String, String>)value);
      }
      break;

    }
  }

  public UploadEvalResultRequest setModel_id(String model_id) {
    this.model_id = model_id;
    return this;
  }

  public void setModel_idIsSet(boolean value) {
    if (!value) {
      this.model_id = null;
    }
  }

  public UploadEvalResultRequest setRequest_id(String request_id) {
    this.request_id = request_id;
    return this;
  }

  public void setRequest_idIsSet(boolean value) {
    if (!value) {
      this.request_id = null;
    }
  }

  /**
   * Stores the caller's list without copying, so this struct and the caller share one list.
   */
  public UploadEvalResultRequest setScores(List<Double> scores) {
    this.scores = scores;
    return this;
  }

  public void setScoresIsSet(boolean value) {
    if (!value) {
      this.scores = null;
    }
  }

  /**
   * Marks bit 0 so a false value is still recorded as present.
   */
  public UploadEvalResultRequest setSync(boolean sync) {
    this.sync = sync;
    setSyncIsSet(true);
    return this;
  }

  public void setSyncIsSet(boolean value) {
    this.__isset_bit_vector.set(__SYNC_ISSET_ID, value);
  }

  public UploadEvalResultRequest setTargets(List<Double> targets) {
    this.targets = targets;
    return this;
  }

  public void setTargetsIsSet(boolean value) {
    if (!value) {
      this.targets = null;
    }
  }

  /**
   * Mirrors equals: each field contributes its presence flag and, only when present, its value, so
   * objects equal under equals produce the same presence sequence and values.
   */
  @Override
  public int hashCode() {
    HashCodeBuilder hcb = new HashCodeBuilder();

    boolean present_request_id =  isSetRequest_id();
    // Appending presence before the value separates an unset field from one holding a
    // default-looking value, such as an unset base_step versus base_step set to 0.
    hcb.append(present_request_id);
    if (present_request_id) {
      hcb.append(request_id);
    }

    boolean present_device_info =  isSetDevice_info();
    hcb.append(present_device_info);
    if (present_device_info) {
      hcb.append(device_info);
    }

    boolean present_channel =  isSetChannel();
    hcb.append(present_channel);
    if (present_channel) {
      hcb.append(channel);
    }

    boolean present_sync =  isSetSync();
    hcb.append(present_sync);
    if (present_sync) {
      hcb.append(sync);
    }

    boolean present_model_id =  isSetModel_id();
    hcb.append(present_model_id);
    if (present_model_id) {
      hcb.append(model_id);
    }

    boolean present_base_step =  isSetBase_step();
    hcb.append(present_base_step);
    if (present_base_step) {
      hcb.append(base_step);
    }

    boolean present_base_timestamp =  isSetBase_timestamp();
    hcb.append(present_base_timestamp);
    if (present_base_timestamp) {
      hcb.append(base_timestamp);
    }

    boolean present_example_count =  isSetExample_count();
    hcb.append(present_example_count);
    if (present_example_count) {
      hcb.append(example_count);
    }

    boolean present_eval_loss =  isSetEval_loss();
    hcb.append(present_eval_loss);
    if (present_eval_loss) {
      hcb.append(eval_loss);
    }

    boolean present_scores =  isSetScores();
    hcb.append(present_scores);
    if (present_scores) {
      hcb.append(scores);
    }

    boolean present_targets =  isSetTargets();
    hcb.append(present_targets);
    if (present_targets) {
      hcb.append(targets);
    }

    boolean present_extra =  isSetExtra();
    hcb.append(present_extra);
    if (present_extra) {
      hcb.append(extra);
    }

    return hcb.toHashCode();
  }

  /**
   * Only request_id and device_info are checked; every other field may be absent.
   */
  public void validate() throws TProtocolException {
    if (this.request_id == null) {
      // The message embeds toString(), so the failure shows every field that was present.
      throw new TProtocolException("Required field 'request_id' was not present! Struct: " + toString());
    }
    if (this.device_info == null) {
      throw new TProtocolException("Required field 'device_info' was not present! Struct: " + toString());
    }
  }


  public void write(TProtocol oprot) throws TProtocolException {
    // Required fields are checked first, so a struct missing request_id or device_info fails with
    // TProtocolException.
    validate();
    throw null;
  }

  /**
   * Returns a deep copy of this object.
   */
  public UploadEvalResultRequest deepCopy() {
    // Same result as calling the copy constructor with this object.
    return new UploadEvalResultRequest(this);
  }

  /**
   * Builds the form UploadEvalResultRequest(request_id:…, device_info:…, …), listing field:value
   * pairs in id order.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("UploadEvalResultRequest(");
    // request_id and device_info are always printed, shown as null when absent, since they are
    // required.
    sb.append("request_id:");
    if (this.request_id == null) {
      sb.append("null");
    } else {
      sb.append(this.request_id);
    }
    sb.append(", ");
    sb.append("device_info:");
    if (this.device_info == null) {
      sb.append("null");
    } else {
      sb.append(this.device_info);
    }
    // Optional fields appear only when set, so a request with just the two required fields prints
    // nothing more.
    if (isSetChannel()) {
      sb.append(", ");
      sb.append("channel:");
      if (this.channel == null) {
        sb.append("null");
      } else {
        sb.append(this.channel);
      }
    }
    if (isSetSync()) {
      sb.append(", ");
      sb.append("sync:");
      sb.append(this.sync);
    }
    if (isSetModel_id()) {
      sb.append(", ");
      sb.append("model_id:");
      if (this.model_id == null) {
        sb.append("null");
      } else {
        sb.append(this.model_id);
      }
    }
    if (isSetBase_step()) {
      sb.append(", ");
      sb.append("base_step:");
      sb.append(this.base_step);
    }
    if (isSetBase_timestamp()) {
      sb.append(", ");
      sb.append("base_timestamp:");
      sb.append(this.base_timestamp);
    }
    if (isSetExample_count()) {
      sb.append(", ");
      sb.append("example_count:");
      sb.append(this.example_count);
    }
    if (isSetEval_loss()) {
      sb.append(", ");
      sb.append("eval_loss:");
      sb.append(this.eval_loss);
    }
    if (isSetScores()) {
      sb.append(", ");
      sb.append("scores:");
      if (this.scores == null) {
        sb.append("null");
      } else {
        sb.append(this.scores);
      }
    }
    if (isSetTargets()) {
      sb.append(", ");
      sb.append("targets:");
      if (this.targets == null) {
        sb.append("null");
      } else {
        sb.append(this.targets);
      }
    }
    if (isSetExtra()) {
      sb.append(", ");
      sb.append("extra:");
      if (this.extra == null) {
        sb.append("null");
      } else {
        sb.append(this.extra);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Clears only the bit; the old value stays in base_step and is still returned by getBase_step()
   * and getFieldValue.
   */
  public void unsetBase_step() {
    this.__isset_bit_vector.clear(__BASE_STEP_ISSET_ID);
  }

  public void unsetBase_timestamp() {
    this.__isset_bit_vector.clear(__BASE_TIMESTAMP_ISSET_ID);
  }

  /**
   * Unsetting a reference field drops the value itself, since presence is tracked by the null
   * check.
   */
  public void unsetChannel() {
    this.channel = null;
  }

  public void unsetDevice_info() {
    this.device_info = null;
  }

  public void unsetEval_loss() {
    this.__isset_bit_vector.clear(__EVAL_LOSS_ISSET_ID);
  }

  public void unsetExample_count() {
    this.__isset_bit_vector.clear(__EXAMPLE_COUNT_ISSET_ID);
  }

  public void unsetExtra() {
    this.extra = null;
  }

  public void unsetModel_id() {
    this.model_id = null;
  }

  public void unsetRequest_id() {
    this.request_id = null;
  }

  public void unsetScores() {
    this.scores = null;
  }

  /**
   * Clears bit 0 without changing the stored sync value.
   */
  public void unsetSync() {
    this.__isset_bit_vector.clear(__SYNC_ISSET_ID);
  }

  /**
   * Drops the reference; the list object itself is not modified, so a caller still holding it
   * keeps its contents.
   */
  public void unsetTargets() {
    this.targets = null;
  }

}
