/*
 * Holds one upload request as a Thrift struct of fifteen numbered fields, with model parameters,
 * training statistics and device details. validate requires request_id, device_info and channel;
 * the rest are optional. Object-typed fields count as present when non-null, while the six
 * primitive fields keep presence in a shared bit vector that their setters, unsetters and clear
 * update. The generic accessors dispatch through the _Fields enum to the typed ones. equals,
 * hashCode, compareTo and toString all consult the same presence checks, so an unset field is
 * skipped or sorted first rather than compared by value.
 */
package com.xiaomi.aiservice.aiff.thrift;

import org.apache.thrift.TBase;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.StructMetaData;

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
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TField;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class UploadModelParamsRequest implements TBase<UploadModelParamsRequest, UploadModelParamsRequest._Fields>, Serializable, Cloneable {
  /**
   * Struct name paired with the field descriptors below. Each TField holds a wire name, a type
   * code and a field id, and that id must match the _Fields constant and the findByThriftId case
   * of the same name, so all three change together.
   */
  private static final TStruct STRUCT_DESC = new TStruct("UploadModelParamsRequest");

  /**
   * The type bytes follow the Java field types: 11 for the String fields, 12 for the two struct
   * fields, 2 for the booleans, 8 for the ints, 10 for the long, 4 for the double, 15 for the
   * three lists and 13 for the map; the metadata map below repeats them.
   */
  private static final TField REQUEST_ID_FIELD_DESC = new TField("request_id", (byte)11, (short)1);
  private static final TField DEVICE_INFO_FIELD_DESC = new TField("device_info", (byte)12, (short)2);
  private static final TField CHANNEL_FIELD_DESC = new TField("channel", (byte)11, (short)3);
  private static final TField SYNC_FIELD_DESC = new TField("sync", (byte)2, (short)4);
  private static final TField MODEL_ID_FIELD_DESC = new TField("model_id", (byte)11, (short)5);
  private static final TField BASE_STEP_FIELD_DESC = new TField("base_step", (byte)8, (short)6);
  private static final TField BASE_TIMESTAMP_FIELD_DESC = new TField("base_timestamp", (byte)10, (short)7);
  private static final TField PARAMS_FIELD_DESC = new TField("params", (byte)15, (short)8);
  private static final TField SPARSE_PARAMS_FIELD_DESC = new TField("sparse_params", (byte)12, (short)9);
  private static final TField IS_GRAD_FIELD_DESC = new TField("is_grad", (byte)2, (short)10);
  private static final TField EXAMPLE_COUNT_FIELD_DESC = new TField("example_count", (byte)8, (short)11);
  private static final TField TRAIN_LOSS_FIELD_DESC = new TField("train_loss", (byte)4, (short)12);
  private static final TField TRAIN_SCORES_FIELD_DESC = new TField("train_scores", (byte)15, (short)13);
  private static final TField TRAIN_TARGETS_FIELD_DESC = new TField("train_targets", (byte)15, (short)14);
  private static final TField EXTRA_FIELD_DESC = new TField("extra", (byte)13, (short)15);

  /**
   * Bit positions in __isset_bit_vector, one per primitive field. A primitive cannot be null, so
   * its bit is the only way to tell "never set" apart from a stored 0 or false.
   */
  private static final int __SYNC_ISSET_ID = 0;
  private static final int __BASE_STEP_ISSET_ID = 1;
  private static final int __BASE_TIMESTAMP_ISSET_ID = 2;
  private static final int __IS_GRAD_ISSET_ID = 3;
  private static final int __EXAMPLE_COUNT_ISSET_ID = 4;
  private static final int __TRAIN_LOSS_ISSET_ID = 5;
  /**
   * Sized for the six ids 0 to 5 above; each id must stay distinct, or two fields would share one
   * presence flag. The copy constructor copies this whole vector at once.
   */
  private BitSet __isset_bit_vector = new BitSet(6);

  /**
   * All fields are public, but assigning a primitive directly (for example base_step = 5) leaves
   * its bit clear. isSetBase_step then stays false, and equals, hashCode, compareTo and toString
   * ignore the value, so use the setters.
   */
  public String request_id;
  public DeviceInfo device_info;
  public String channel;
  public boolean sync;
  public String model_id;
  public int base_step;
  public long base_timestamp;
  public List<Double> params;
  public SparseVector sparse_params;
  public boolean is_grad;
  public int example_count;
  public double train_loss;
  public List<Double> train_scores;
  public List<Double> train_targets;
  public Map<String,String> extra;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant's id and name must equal the TField descriptor of the same field;
     * findByThriftId maps ids 1 to 15 back to these constants.
     */
    REQUEST_ID((short)1, "request_id"),
    DEVICE_INFO((short)2, "device_info"),
    CHANNEL((short)3, "channel"),
    SYNC((short)4, "sync"),
    MODEL_ID((short)5, "model_id"),
    BASE_STEP((short)6, "base_step"),
    BASE_TIMESTAMP((short)7, "base_timestamp"),
    PARAMS((short)8, "params"),
    SPARSE_PARAMS((short)9, "sparse_params"),
    IS_GRAD((short)10, "is_grad"),
    EXAMPLE_COUNT((short)11, "example_count"),
    TRAIN_LOSS((short)12, "train_loss"),
    TRAIN_SCORES((short)13, "train_scores"),
    TRAIN_TARGETS((short)14, "train_targets"),
    EXTRA((short)15, "extra");

    /**
     * Filled once by the static block below from every constant's wire name, so findByName is a
     * hash lookup rather than a scan.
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
      // Any id outside 1 to 15, such as 0 or 16, falls to default and yields null; fieldForId
      // passes that null on to its caller.
      switch(fieldId) {
        case 1: // REQUEST_ID
          return REQUEST_ID;
        case 2: // DEVICE_INFO
          return DEVICE_INFO;
        case 3: // CHANNEL
          return CHANNEL;
        case 4: // SYNC
          return SYNC;
        case 5: // MODEL_ID
          return MODEL_ID;
        case 6: // BASE_STEP
          return BASE_STEP;
        case 7: // BASE_TIMESTAMP
          return BASE_TIMESTAMP;
        case 8: // PARAMS
          return PARAMS;
        case 9: // SPARSE_PARAMS
          return SPARSE_PARAMS;
        case 10: // IS_GRAD
          return IS_GRAD;
        case 11: // EXAMPLE_COUNT
          return EXAMPLE_COUNT;
        case 12: // TRAIN_LOSS
          return TRAIN_LOSS;
        case 13: // TRAIN_SCORES
          return TRAIN_SCORES;
        case 14: // TRAIN_TARGETS
          return TRAIN_TARGETS;
        case 15: // EXTRA
          return EXTRA;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      // Same lookup as findByThriftId, but an unknown id becomes an IllegalArgumentException, e.g.
      // "Field 16 doesn't exist!".
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Matches the wire name exactly, e.g. "model_id" and not "MODEL_ID"; any other string gives
      // null.
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public String getFieldName() {
      return _fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }
  }

  /**
   * Leaves every field unset: object fields null, primitives at their Java defaults, all isset
   * bits clear.
   */
  public UploadModelParamsRequest() {
  }

  /**
   * Fills only the three fields validate requires, leaving every optional field unset. Passing
   * null for any of the three still builds the object, but validate will then reject it.
   */
  public UploadModelParamsRequest(
    String request_id,
    DeviceInfo device_info,
    String channel)
  {
    this();
    this.request_id = request_id;
    this.device_info = device_info;
    this.channel = channel;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public UploadModelParamsRequest(UploadModelParamsRequest other) {
    // Presence bits are copied before any value. Each primitive therefore reports set exactly when
    // it did in other, even though the primitive values below are copied regardless of their bits.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    if (other.isSetRequest_id()) {
      // Strings are immutable, so sharing the reference gives an independent value.
      this.request_id = other.request_id;
    }
    if (other.isSetDevice_info()) {
      // DeviceInfo goes through its own copy constructor, so later edits to this copy's
      // device_info do not reach other.
      this.device_info = new DeviceInfo(other.device_info);
    }
    if (other.isSetChannel()) {
      this.channel = other.channel;
    }
    // Primitives are copied unconditionally. An unset one carries over whatever value other held,
    // which stays hidden because its bit was copied as clear.
    this.sync = other.sync;
    if (other.isSetModel_id()) {
      this.model_id = other.model_id;
    }
    this.base_step = other.base_step;
    this.base_timestamp = other.base_timestamp;
    if (other.isSetParams()) {
      // A fresh ArrayList receives the same Double references. Double is immutable, so adding to
      // or removing from either list afterwards leaves the other alone.
      List<Double> __this__params = new ArrayList<Double>();
      for (Double other_element : other.params) {
        __this__params.add(other_element);
      }
      this.params = __this__params;
    }
    if (other.isSetSparse_params()) {
      // SparseVector is copied through its own copy constructor, like device_info above.
      this.sparse_params = new SparseVector(other.sparse_params);
    }
    this.is_grad = other.is_grad;
    this.example_count = other.example_count;
    this.train_loss = other.train_loss;
    if (other.isSetTrain_scores()) {
      List<Double> __this__train_scores = new ArrayList<Double>();
      for (Double other_element : other.train_scores) {
        __this__train_scores.add(other_element);
      }
      this.train_scores = __this__train_scores;
    }
    if (other.isSetTrain_targets()) {
      List<Double> __this__train_targets = new ArrayList<Double>();
      for (Double other_element : other.train_targets) {
        __this__train_targets.add(other_element);
      }
      this.train_targets = __this__train_targets;
    }
    if (other.isSetExtra()) {
      // The copy is always a HashMap, whatever Map type other held. Keys and values are Strings,
      // so their references are reused.
      Map<String,String> __this__extra = new HashMap<String,String>();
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

  public UploadModelParamsRequest deepCopy() {
    // Delegates to the copy constructor, so the result shares no list, map or nested struct with
    // this object.
    return new UploadModelParamsRequest(this);
  }

  /**
   * Returns the object to the no-argument-constructor state. Object fields become null, and each
   * primitive is both unmarked and reset to its default, so no stale value can show through isSet
   * or toString.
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
    this.base_timestamp = 0L;
    this.params = null;
    this.sparse_params = null;
    setIs_gradIsSet(false);
    this.is_grad = false;
    setExample_countIsSet(false);
    this.example_count = 0;
    setTrain_lossIsSet(false);
    this.train_loss = 0.0;
    this.train_scores = null;
    this.train_targets = null;
    this.extra = null;
  }

  public String getRequest_id() {
    return this.request_id;
  }

  /**
   * Passing null here has the same effect as unsetRequest_id, since presence of an object field is
   * only a null check.
   */
  public UploadModelParamsRequest setRequest_id(String request_id) {
    this.request_id = request_id;
    return this;
  }

  public void unsetRequest_id() {
    this.request_id = null;
  }

  /** Returns true if field request_id is set (has been assigned a value) and false otherwise */
  public boolean isSetRequest_id() {
    return this.request_id != null;
  }

  /**
   * Only false has an effect; true cannot mark a null field present, so assign a value through the
   * setter instead.
   */
  public void setRequest_idIsSet(boolean value) {
    if (!value) {
      this.request_id = null;
    }
  }

  public DeviceInfo getDevice_info() {
    return this.device_info;
  }

  /**
   * Stores the caller's DeviceInfo itself, not a copy; later changes to that object show through
   * this request.
   */
  public UploadModelParamsRequest setDevice_info(DeviceInfo device_info) {
    this.device_info = device_info;
    return this;
  }

  public void unsetDevice_info() {
    this.device_info = null;
  }

  /** Returns true if field device_info is set (has been assigned a value) and false otherwise */
  public boolean isSetDevice_info() {
    return this.device_info != null;
  }

  public void setDevice_infoIsSet(boolean value) {
    if (!value) {
      this.device_info = null;
    }
  }

  public String getChannel() {
    return this.channel;
  }

  public UploadModelParamsRequest setChannel(String channel) {
    this.channel = channel;
    return this;
  }

  public void unsetChannel() {
    this.channel = null;
  }

  /** Returns true if field channel is set (has been assigned a value) and false otherwise */
  public boolean isSetChannel() {
    return this.channel != null;
  }

  public void setChannelIsSet(boolean value) {
    if (!value) {
      this.channel = null;
    }
  }

  public boolean isSync() {
    return this.sync;
  }

  /**
   * Stores the value and raises the bit together. setSync(false) therefore still counts as set, so
   * isSetSync returns true afterwards.
   */
  public UploadModelParamsRequest setSync(boolean sync) {
    this.sync = sync;
    setSyncIsSet(true);
    return this;
  }

  public void unsetSync() {
    // Clears only the bit; the stored value stays in sync, ignored by equals, hashCode and
    // toString until a setter marks it again.
    __isset_bit_vector.clear(__SYNC_ISSET_ID);
  }

  /** Returns true if field sync is set (has been assigned a value) and false otherwise */
  public boolean isSetSync() {
    return __isset_bit_vector.get(__SYNC_ISSET_ID);
  }

  public void setSyncIsSet(boolean value) {
    __isset_bit_vector.set(__SYNC_ISSET_ID, value);
  }

  public String getModel_id() {
    return this.model_id;
  }

  public UploadModelParamsRequest setModel_id(String model_id) {
    this.model_id = model_id;
    return this;
  }

  public void unsetModel_id() {
    this.model_id = null;
  }

  /** Returns true if field model_id is set (has been assigned a value) and false otherwise */
  public boolean isSetModel_id() {
    return this.model_id != null;
  }

  public void setModel_idIsSet(boolean value) {
    if (!value) {
      this.model_id = null;
    }
  }

  public int getBase_step() {
    return this.base_step;
  }

  /**
   * Like setSync, any value including 0 marks base_step as set.
   */
  public UploadModelParamsRequest setBase_step(int base_step) {
    this.base_step = base_step;
    setBase_stepIsSet(true);
    return this;
  }

  public void unsetBase_step() {
    __isset_bit_vector.clear(__BASE_STEP_ISSET_ID);
  }

  /** Returns true if field base_step is set (has been assigned a value) and false otherwise */
  public boolean isSetBase_step() {
    return __isset_bit_vector.get(__BASE_STEP_ISSET_ID);
  }

  public void setBase_stepIsSet(boolean value) {
    __isset_bit_vector.set(__BASE_STEP_ISSET_ID, value);
  }

  public long getBase_timestamp() {
    return this.base_timestamp;
  }

  public UploadModelParamsRequest setBase_timestamp(long base_timestamp) {
    this.base_timestamp = base_timestamp;
    setBase_timestampIsSet(true);
    return this;
  }

  /**
   * The long value stays in the field; only its presence flag drops.
   */
  public void unsetBase_timestamp() {
    __isset_bit_vector.clear(__BASE_TIMESTAMP_ISSET_ID);
  }

  /** Returns true if field base_timestamp is set (has been assigned a value) and false otherwise */
  public boolean isSetBase_timestamp() {
    return __isset_bit_vector.get(__BASE_TIMESTAMP_ISSET_ID);
  }

  public void setBase_timestampIsSet(boolean value) {
    __isset_bit_vector.set(__BASE_TIMESTAMP_ISSET_ID, value);
  }

  /**
   * Treats an unset list as empty, returning 0 rather than throwing.
   */
  public int getParamsSize() {
    return (this.params == null) ? 0 : this.params.size();
  }

  /**
   * Unlike the size method, this returns null for an unset list, so callers must check before
   * iterating.
   */
  public Iterator<Double> getParamsIterator() {
    return (this.params == null) ? null : this.params.iterator();
  }

  /**
   * Creates the list on first use, which also makes params count as set; elem is autoboxed to
   * Double.
   */
  public void addToParams(double elem) {
    if (this.params == null) {
      this.params = new ArrayList<Double>();
    }
    this.params.add(elem);
  }

  public List<Double> getParams() {
    return this.params;
  }

  /**
   * Keeps the caller's list itself, not a copy; later changes to that list show through this
   * field, and null unsets it.
   */
  public UploadModelParamsRequest setParams(List<Double> params) {
    this.params = params;
    return this;
  }

  public void unsetParams() {
    this.params = null;
  }

  /** Returns true if field params is set (has been assigned a value) and false otherwise */
  public boolean isSetParams() {
    return this.params != null;
  }

  public void setParamsIsSet(boolean value) {
    if (!value) {
      this.params = null;
    }
  }

  public SparseVector getSparse_params() {
    return this.sparse_params;
  }

  public UploadModelParamsRequest setSparse_params(SparseVector sparse_params) {
    this.sparse_params = sparse_params;
    return this;
  }

  public void unsetSparse_params() {
    this.sparse_params = null;
  }

  /** Returns true if field sparse_params is set (has been assigned a value) and false otherwise */
  public boolean isSetSparse_params() {
    return this.sparse_params != null;
  }

  public void setSparse_paramsIsSet(boolean value) {
    if (!value) {
      this.sparse_params = null;
    }
  }

  public boolean isIs_grad() {
    return this.is_grad;
  }

  /**
   * Like the other primitive setters, this raises the bit even for false.
   */
  public UploadModelParamsRequest setIs_grad(boolean is_grad) {
    this.is_grad = is_grad;
    setIs_gradIsSet(true);
    return this;
  }

  public void unsetIs_grad() {
    __isset_bit_vector.clear(__IS_GRAD_ISSET_ID);
  }

  /** Returns true if field is_grad is set (has been assigned a value) and false otherwise */
  public boolean isSetIs_grad() {
    return __isset_bit_vector.get(__IS_GRAD_ISSET_ID);
  }

  public void setIs_gradIsSet(boolean value) {
    __isset_bit_vector.set(__IS_GRAD_ISSET_ID, value);
  }

  public int getExample_count() {
    return this.example_count;
  }

  /**
   * No range check: negative counts are stored and marked set as given.
   */
  public UploadModelParamsRequest setExample_count(int example_count) {
    this.example_count = example_count;
    setExample_countIsSet(true);
    return this;
  }

  public void unsetExample_count() {
    __isset_bit_vector.clear(__EXAMPLE_COUNT_ISSET_ID);
  }

  /** Returns true if field example_count is set (has been assigned a value) and false otherwise */
  public boolean isSetExample_count() {
    return __isset_bit_vector.get(__EXAMPLE_COUNT_ISSET_ID);
  }

  public void setExample_countIsSet(boolean value) {
    __isset_bit_vector.set(__EXAMPLE_COUNT_ISSET_ID, value);
  }

  public double getTrain_loss() {
    return this.train_loss;
  }

  /**
   * Any double, including 0.0, marks train_loss as set.
   */
  public UploadModelParamsRequest setTrain_loss(double train_loss) {
    this.train_loss = train_loss;
    setTrain_lossIsSet(true);
    return this;
  }

  public void unsetTrain_loss() {
    __isset_bit_vector.clear(__TRAIN_LOSS_ISSET_ID);
  }

  /** Returns true if field train_loss is set (has been assigned a value) and false otherwise */
  public boolean isSetTrain_loss() {
    return __isset_bit_vector.get(__TRAIN_LOSS_ISSET_ID);
  }

  public void setTrain_lossIsSet(boolean value) {
    __isset_bit_vector.set(__TRAIN_LOSS_ISSET_ID, value);
  }

  public int getTrain_scoresSize() {
    return (this.train_scores == null) ? 0 : this.train_scores.size();
  }

  public Iterator<Double> getTrain_scoresIterator() {
    return (this.train_scores == null) ? null : this.train_scores.iterator();
  }

  /**
   * Creates the list lazily like addToParams, so the first add also makes train_scores set.
   */
  public void addToTrain_scores(double elem) {
    if (this.train_scores == null) {
      this.train_scores = new ArrayList<Double>();
    }
    this.train_scores.add(elem);
  }

  public List<Double> getTrain_scores() {
    return this.train_scores;
  }

  /**
   * Stores the reference as given; null unsets the field.
   */
  public UploadModelParamsRequest setTrain_scores(List<Double> train_scores) {
    this.train_scores = train_scores;
    return this;
  }

  public void unsetTrain_scores() {
    this.train_scores = null;
  }

  /** Returns true if field train_scores is set (has been assigned a value) and false otherwise */
  public boolean isSetTrain_scores() {
    return this.train_scores != null;
  }

  public void setTrain_scoresIsSet(boolean value) {
    if (!value) {
      this.train_scores = null;
    }
  }

  public int getTrain_targetsSize() {
    return (this.train_targets == null) ? 0 : this.train_targets.size();
  }

  public Iterator<Double> getTrain_targetsIterator() {
    return (this.train_targets == null) ? null : this.train_targets.iterator();
  }

  /**
   * Creates the list lazily; elements keep insertion order, which equals relies on when comparing
   * lists.
   */
  public void addToTrain_targets(double elem) {
    if (this.train_targets == null) {
      this.train_targets = new ArrayList<Double>();
    }
    this.train_targets.add(elem);
  }

  public List<Double> getTrain_targets() {
    return this.train_targets;
  }

  public UploadModelParamsRequest setTrain_targets(List<Double> train_targets) {
    this.train_targets = train_targets;
    return this;
  }

  public void unsetTrain_targets() {
    this.train_targets = null;
  }

  /** Returns true if field train_targets is set (has been assigned a value) and false otherwise */
  public boolean isSetTrain_targets() {
    return this.train_targets != null;
  }

  public void setTrain_targetsIsSet(boolean value) {
    if (!value) {
      this.train_targets = null;
    }
  }

  public int getExtraSize() {
    return (this.extra == null) ? 0 : this.extra.size();
  }

  /**
   * Creates a HashMap on first use. A repeated key replaces the earlier value, and one entry is
   * enough to make extra count as set.
   */
  public void putToExtra(String key, String val) {
    if (this.extra == null) {
      this.extra = new HashMap<String,String>();
    }
    this.extra.put(key, val);
  }

  public Map<String,String> getExtra() {
    return this.extra;
  }

  /**
   * Keeps the caller's map reference rather than copying it.
   */
  public UploadModelParamsRequest setExtra(Map<String,String> extra) {
    this.extra = extra;
    return this;
  }

  public void unsetExtra() {
    this.extra = null;
  }

  /** Returns true if field extra is set (has been assigned a value) and false otherwise */
  public boolean isSetExtra() {
    return this.extra != null;
  }

  public void setExtraIsSet(boolean value) {
    if (!value) {
      this.extra = null;
    }
  }

  /**
   * A null value unsets the chosen field. Any other value is cast to the field's Java type and
   * passed to the typed setter, so the wrong type throws ClassCastException. Primitive fields are
   * unboxed on the way: an Integer 3 for BASE_STEP becomes setBase_step(3) and raises that bit.
   */
  public void setFieldValue(_Fields field, Object value) {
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
        setDevice_info((DeviceInfo)value);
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

    case PARAMS:
      if (value == null) {
        unsetParams();
      } else {
        // This list cast is unchecked. A List holding non-Double elements is accepted here and
        // fails only when an element is later read as a Double.
        setParams((List<Double>)value);
      }
      break;

    case SPARSE_PARAMS:
      if (value == null) {
        unsetSparse_params();
      } else {
        setSparse_params((SparseVector)value);
      }
      break;

    case IS_GRAD:
      if (value == null) {
        unsetIs_grad();
      } else {
        setIs_grad((Boolean)value);
      }
      break;

    case EXAMPLE_COUNT:
      if (value == null) {
        unsetExample_count();
      } else {
        setExample_count((Integer)value);
      }
      break;

    case TRAIN_LOSS:
      if (value == null) {
        unsetTrain_loss();
      } else {
        setTrain_loss((Double)value);
      }
      break;

    case TRAIN_SCORES:
      if (value == null) {
        unsetTrain_scores();
      } else {
        setTrain_scores((List<Double>)value);
      }
      break;

    case TRAIN_TARGETS:
      if (value == null) {
        unsetTrain_targets();
      } else {
        setTrain_targets((List<Double>)value);
      }
      break;

    case EXTRA:
      if (value == null) {
        unsetExtra();
      } else {
        setExtra((Map<String,String>)value);
      }
      break;

    }
  }

  /**
   * Primitive fields are boxed whether or not their bit is set, so an unset base_step returns 0
   * rather than null; call isSet first to tell the two apart.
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
      return new Boolean(isSync());

    case MODEL_ID:
      return getModel_id();

    case BASE_STEP:
      return new Integer(getBase_step());

    case BASE_TIMESTAMP:
      return new Long(getBase_timestamp());

    case PARAMS:
      return getParams();

    case SPARSE_PARAMS:
      return getSparse_params();

    case IS_GRAD:
      return new Boolean(isIs_grad());

    case EXAMPLE_COUNT:
      return new Integer(getExample_count());

    case TRAIN_LOSS:
      return new Double(getTrain_loss());

    case TRAIN_SCORES:
      return getTrain_scores();

    case TRAIN_TARGETS:
      return getTrain_targets();

    case EXTRA:
      return getExtra();

    }
    // Reached only if a constant lacked a case above. A null field never gets this far, because
    // switching on a null enum throws NullPointerException.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Null is rejected explicitly here, before the switch would fail on it.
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
    case PARAMS:
      return isSetParams();
    case SPARSE_PARAMS:
      return isSetSparse_params();
    case IS_GRAD:
      return isSetIs_grad();
    case EXAMPLE_COUNT:
      return isSetExample_count();
    case TRAIN_LOSS:
      return isSetTrain_loss();
    case TRAIN_SCORES:
      return isSetTrain_scores();
    case TRAIN_TARGETS:
      return isSetTrain_targets();
    case EXTRA:
      return isSetExtra();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Instances of this class go to the typed equals below; null and any other type compare
    // unequal.
    if (that == null)
      return false;
    if (that instanceof UploadModelParamsRequest)
      return this.equals((UploadModelParamsRequest)that);
    return false;
  }

  public boolean equals(UploadModelParamsRequest that) {
    if (that == null)
      return false;

    // Each field is compared only when present on at least one side. Present on one side alone
    // gives false, while absent on both counts as a match; the leading true && does not change the
    // value.
    boolean this_present_request_id = true && this.isSetRequest_id();
    boolean that_present_request_id = true && that.isSetRequest_id();
    if (this_present_request_id || that_present_request_id) {
      if (!(this_present_request_id && that_present_request_id))
        return false;
      if (!this.request_id.equals(that.request_id))
        return false;
    }

    boolean this_present_device_info = true && this.isSetDevice_info();
    boolean that_present_device_info = true && that.isSetDevice_info();
    if (this_present_device_info || that_present_device_info) {
      if (!(this_present_device_info && that_present_device_info))
        return false;
      if (!this.device_info.equals(that.device_info))
        return false;
    }

    boolean this_present_channel = true && this.isSetChannel();
    boolean that_present_channel = true && that.isSetChannel();
    if (this_present_channel || that_present_channel) {
      if (!(this_present_channel && that_present_channel))
        return false;
      if (!this.channel.equals(that.channel))
        return false;
    }

    // Primitive values are compared only when both bits are set. Two requests whose sync bits are
    // both clear therefore match even if the stored booleans differ.
    boolean this_present_sync = true && this.isSetSync();
    boolean that_present_sync = true && that.isSetSync();
    if (this_present_sync || that_present_sync) {
      if (!(this_present_sync && that_present_sync))
        return false;
      if (this.sync != that.sync)
        return false;
    }

    boolean this_present_model_id = true && this.isSetModel_id();
    boolean that_present_model_id = true && that.isSetModel_id();
    if (this_present_model_id || that_present_model_id) {
      if (!(this_present_model_id && that_present_model_id))
        return false;
      if (!this.model_id.equals(that.model_id))
        return false;
    }

    boolean this_present_base_step = true && this.isSetBase_step();
    boolean that_present_base_step = true && that.isSetBase_step();
    if (this_present_base_step || that_present_base_step) {
      if (!(this_present_base_step && that_present_base_step))
        return false;
      if (this.base_step != that.base_step)
        return false;
    }

    boolean this_present_base_timestamp = true && this.isSetBase_timestamp();
    boolean that_present_base_timestamp = true && that.isSetBase_timestamp();
    if (this_present_base_timestamp || that_present_base_timestamp) {
      if (!(this_present_base_timestamp && that_present_base_timestamp))
        return false;
      if (this.base_timestamp != that.base_timestamp)
        return false;
    }

    boolean this_present_params = true && this.isSetParams();
    boolean that_present_params = true && that.isSetParams();
    if (this_present_params || that_present_params) {
      if (!(this_present_params && that_present_params))
        return false;
      // List.equals compares element by element in order, so [1.0, 2.0] and [2.0, 1.0] are
      // unequal.
      if (!this.params.equals(that.params))
        return false;
    }

    boolean this_present_sparse_params = true && this.isSetSparse_params();
    boolean that_present_sparse_params = true && that.isSetSparse_params();
    if (this_present_sparse_params || that_present_sparse_params) {
      if (!(this_present_sparse_params && that_present_sparse_params))
        return false;
      if (!this.sparse_params.equals(that.sparse_params))
        return false;
    }

    boolean this_present_is_grad = true && this.isSetIs_grad();
    boolean that_present_is_grad = true && that.isSetIs_grad();
    if (this_present_is_grad || that_present_is_grad) {
      if (!(this_present_is_grad && that_present_is_grad))
        return false;
      if (this.is_grad != that.is_grad)
        return false;
    }

    boolean this_present_example_count = true && this.isSetExample_count();
    boolean that_present_example_count = true && that.isSetExample_count();
    if (this_present_example_count || that_present_example_count) {
      if (!(this_present_example_count && that_present_example_count))
        return false;
      if (this.example_count != that.example_count)
        return false;
    }

    boolean this_present_train_loss = true && this.isSetTrain_loss();
    boolean that_present_train_loss = true && that.isSetTrain_loss();
    if (this_present_train_loss || that_present_train_loss) {
      if (!(this_present_train_loss && that_present_train_loss))
        return false;
      // The losses must be exactly equal as doubles; no tolerance is applied.
      if (this.train_loss != that.train_loss)
        return false;
    }

    boolean this_present_train_scores = true && this.isSetTrain_scores();
    boolean that_present_train_scores = true && that.isSetTrain_scores();
    if (this_present_train_scores || that_present_train_scores) {
      if (!(this_present_train_scores && that_present_train_scores))
        return false;
      if (!this.train_scores.equals(that.train_scores))
        return false;
    }

    boolean this_present_train_targets = true && this.isSetTrain_targets();
    boolean that_present_train_targets = true && that.isSetTrain_targets();
    if (this_present_train_targets || that_present_train_targets) {
      if (!(this_present_train_targets && that_present_train_targets))
        return false;
      if (!this.train_targets.equals(that.train_targets))
        return false;
    }

    boolean this_present_extra = true && this.isSetExtra();
    boolean that_present_extra = true && that.isSetExtra();
    if (this_present_extra || that_present_extra) {
      if (!(this_present_extra && that_present_extra))
        return false;
      // Map equality ignores entry order and compares only the key and value pairs.
      if (!this.extra.equals(that.extra))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each field contributes a presence flag and, only when present, its value.
    // Objects that equals accepts as equal therefore feed the builder the same sequence.
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_request_id = true && (isSetRequest_id());
    // The flag is appended for absent fields too, which keeps every later field at the same
    // position in the sequence.
    builder.append(present_request_id);
    if (present_request_id)
      builder.append(request_id);

    boolean present_device_info = true && (isSetDevice_info());
    builder.append(present_device_info);
    if (present_device_info)
      builder.append(device_info);

    boolean present_channel = true && (isSetChannel());
    builder.append(present_channel);
    if (present_channel)
      builder.append(channel);

    boolean present_sync = true && (isSetSync());
    builder.append(present_sync);
    if (present_sync)
      builder.append(sync);

    boolean present_model_id = true && (isSetModel_id());
    builder.append(present_model_id);
    if (present_model_id)
      builder.append(model_id);

    boolean present_base_step = true && (isSetBase_step());
    builder.append(present_base_step);
    if (present_base_step)
      builder.append(base_step);

    boolean present_base_timestamp = true && (isSetBase_timestamp());
    builder.append(present_base_timestamp);
    if (present_base_timestamp)
      builder.append(base_timestamp);

    boolean present_params = true && (isSetParams());
    builder.append(present_params);
    if (present_params)
      builder.append(params);

    boolean present_sparse_params = true && (isSetSparse_params());
    builder.append(present_sparse_params);
    if (present_sparse_params)
      builder.append(sparse_params);

    boolean present_is_grad = true && (isSetIs_grad());
    builder.append(present_is_grad);
    if (present_is_grad)
      builder.append(is_grad);

    boolean present_example_count = true && (isSetExample_count());
    builder.append(present_example_count);
    if (present_example_count)
      builder.append(example_count);

    boolean present_train_loss = true && (isSetTrain_loss());
    builder.append(present_train_loss);
    if (present_train_loss)
      builder.append(train_loss);

    boolean present_train_scores = true && (isSetTrain_scores());
    builder.append(present_train_scores);
    if (present_train_scores)
      builder.append(train_scores);

    boolean present_train_targets = true && (isSetTrain_targets());
    builder.append(present_train_targets);
    if (present_train_targets)
      builder.append(train_targets);

    boolean present_extra = true && (isSetExtra());
    builder.append(present_extra);
    if (present_extra)
      builder.append(extra);

    return builder.toHashCode();
  }

  @Override
  public int compareTo(UploadModelParamsRequest other) {
    // Objects of different runtime classes are ordered by class name alone. Calling getClass on
    // other means a null argument throws NullPointerException.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    // Fields are compared in id order, and the first difference decides. For each field presence
    // is compared first, with unset sorting before set because Boolean false orders below true;
    // values are compared only when both are set.
    int lastComparison = 0;

    // Example: if this has no request_id and other has one, false compared with true gives a
    // negative result, and no later field is examined.
    lastComparison = Boolean.valueOf(isSetRequest_id()).compareTo(other.isSetRequest_id());
    if (lastComparison != 0) {
      return lastComparison;
    }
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
    lastComparison = Boolean.valueOf(isSetParams()).compareTo(other.isSetParams());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetParams()) {
      lastComparison = TBaseHelper.compareTo(this.params, other.params);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSparse_params()).compareTo(other.isSetSparse_params());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSparse_params()) {
      lastComparison = TBaseHelper.compareTo(this.sparse_params, other.sparse_params);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIs_grad()).compareTo(other.isSetIs_grad());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIs_grad()) {
      lastComparison = TBaseHelper.compareTo(this.is_grad, other.is_grad);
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
    lastComparison = Boolean.valueOf(isSetTrain_loss()).compareTo(other.isSetTrain_loss());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTrain_loss()) {
      lastComparison = TBaseHelper.compareTo(this.train_loss, other.train_loss);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTrain_scores()).compareTo(other.isSetTrain_scores());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTrain_scores()) {
      lastComparison = TBaseHelper.compareTo(this.train_scores, other.train_scores);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTrain_targets()).compareTo(other.isSetTrain_targets());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTrain_targets()) {
      lastComparison = TBaseHelper.compareTo(this.train_targets, other.train_targets);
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
    return 0;
  }

  /**
   * Returns null for an id outside 1 to 15 rather than throwing.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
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
    // The three required fields are always printed, as "null" when absent, while each optional
    // field appears only when set. Example: request_id "r1", channel "c", no device_info and
    // base_step set to 3 produce UploadModelParamsRequest(request_id:r1, device_info:null,
    // channel:c, base_step:3).
    StringBuilder sb = new StringBuilder("UploadModelParamsRequest(");
    boolean first = true;

    sb.append("request_id:");
    if (this.request_id == null) {
      sb.append("null");
    } else {
      sb.append(this.request_id);
    }
    // first is already false after the required fields, so every optional field that follows is
    // preceded by ", ".
    first = false;
    if (!first) sb.append(", ");
    sb.append("device_info:");
    if (this.device_info == null) {
      sb.append("null");
    } else {
      sb.append(this.device_info);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("channel:");
    if (this.channel == null) {
      sb.append("null");
    } else {
      sb.append(this.channel);
    }
    first = false;
    // Optional primitives are printed by their bit, so a value assigned directly to the public
    // field without its setter is left out.
    if (isSetSync()) {
      if (!first) sb.append(", ");
      sb.append("sync:");
      sb.append(this.sync);
      first = false;
    }
    if (isSetModel_id()) {
      if (!first) sb.append(", ");
      sb.append("model_id:");
      if (this.model_id == null) {
        sb.append("null");
      } else {
        sb.append(this.model_id);
      }
      first = false;
    }
    if (isSetBase_step()) {
      if (!first) sb.append(", ");
      sb.append("base_step:");
      sb.append(this.base_step);
      first = false;
    }
    if (isSetBase_timestamp()) {
      if (!first) sb.append(", ");
      sb.append("base_timestamp:");
      sb.append(this.base_timestamp);
      first = false;
    }
    if (isSetParams()) {
      if (!first) sb.append(", ");
      sb.append("params:");
      if (this.params == null) {
        sb.append("null");
      } else {
        sb.append(this.params);
      }
      first = false;
    }
    if (isSetSparse_params()) {
      if (!first) sb.append(", ");
      sb.append("sparse_params:");
      if (this.sparse_params == null) {
        sb.append("null");
      } else {
        sb.append(this.sparse_params);
      }
      first = false;
    }
    if (isSetIs_grad()) {
      if (!first) sb.append(", ");
      sb.append("is_grad:");
      sb.append(this.is_grad);
      first = false;
    }
    if (isSetExample_count()) {
      if (!first) sb.append(", ");
      sb.append("example_count:");
      sb.append(this.example_count);
      first = false;
    }
    if (isSetTrain_loss()) {
      if (!first) sb.append(", ");
      sb.append("train_loss:");
      sb.append(this.train_loss);
      first = false;
    }
    if (isSetTrain_scores()) {
      if (!first) sb.append(", ");
      sb.append("train_scores:");
      if (this.train_scores == null) {
        sb.append("null");
      } else {
        sb.append(this.train_scores);
      }
      first = false;
    }
    if (isSetTrain_targets()) {
      if (!first) sb.append(", ");
      sb.append("train_targets:");
      if (this.train_targets == null) {
        sb.append("null");
      } else {
        sb.append(this.train_targets);
      }
      first = false;
    }
    if (isSetExtra()) {
      if (!first) sb.append(", ");
      sb.append("extra:");
      if (this.extra == null) {
        sb.append("null");
      } else {
        sb.append(this.extra);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks only the three fields whose metadata requirement byte is 1; optional fields are never
   * examined. Each message embeds toString, so it shows the struct's contents at the moment of
   * failure.
   */
  public void validate() {
    try {
      // check for required fields
      if (request_id == null) {
        // TProtocolException is a checked exception, yet validate declares none. The surrounding
        // catch passes it to sneakyThrow, so callers receive it unwrapped.
        throw new TProtocolException("Required field 'request_id' was not present! Struct: " + toString());
      }
      if (device_info == null) {
        throw new TProtocolException("Required field 'device_info' was not present! Struct: " + toString());
      }
      if (channel == null) {
        throw new TProtocolException("Required field 'channel' was not present! Struct: " + toString());
      }
    } catch (Throwable thrown) {
      // Writing throw in front of the call tells the compiler the method ends here; sneakyThrow
      // itself always throws.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime and performs no check, so the original Throwable
    // propagates unchanged, checked or not. T is inferred as an unchecked type at the call site,
    // so that caller needs no throws clause.
    throw (T) thrown;
  }

  /**
   * Read-only metadata keyed by _Fields. Each entry gives the field's name, its requirement byte
   * (1 for the three fields validate checks, 2 for the rest) and its value type, including list
   * element types and the map's key and value types.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // An EnumMap iterates in the declaration order of _Fields, which is also field-id order.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.REQUEST_ID, new FieldMetaData("request_id", (byte) 1,
      new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.DEVICE_INFO, new FieldMetaData("device_info", (byte) 1,
      new StructMetaData((byte)12, DeviceInfo.class)));
    tmpMap.put(_Fields.CHANNEL, new FieldMetaData("channel", (byte) 1,
      new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.SYNC, new FieldMetaData("sync", (byte) 2,
      new FieldValueMetaData((byte)2)));
    tmpMap.put(_Fields.MODEL_ID, new FieldMetaData("model_id", (byte) 2,
      new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.BASE_STEP, new FieldMetaData("base_step", (byte) 2,
      new FieldValueMetaData((byte)8)));
    tmpMap.put(_Fields.BASE_TIMESTAMP, new FieldMetaData("base_timestamp", (byte) 2,
      new FieldValueMetaData((byte)10)));
    tmpMap.put(_Fields.PARAMS, new FieldMetaData("params", (byte) 2,
      new ListMetaData((byte) 15, 
      new FieldValueMetaData((byte)4))));
    // Struct-valued fields name their class, so users of the metadata can reach that class's own
    // metadata in turn.
    tmpMap.put(_Fields.SPARSE_PARAMS, new FieldMetaData("sparse_params", (byte) 2,
      new StructMetaData((byte)12, SparseVector.class)));
    tmpMap.put(_Fields.IS_GRAD, new FieldMetaData("is_grad", (byte) 2,
      new FieldValueMetaData((byte)2)));
    tmpMap.put(_Fields.EXAMPLE_COUNT, new FieldMetaData("example_count", (byte) 2,
      new FieldValueMetaData((byte)8)));
    tmpMap.put(_Fields.TRAIN_LOSS, new FieldMetaData("train_loss", (byte) 2,
      new FieldValueMetaData((byte)4)));
    tmpMap.put(_Fields.TRAIN_SCORES, new FieldMetaData("train_scores", (byte) 2,
      new ListMetaData((byte) 15, 
      new FieldValueMetaData((byte)4))));
    tmpMap.put(_Fields.TRAIN_TARGETS, new FieldMetaData("train_targets", (byte) 2,
      new ListMetaData((byte) 15, 
      new FieldValueMetaData((byte)4))));
    tmpMap.put(_Fields.EXTRA, new FieldMetaData("extra", (byte) 2,
      new MapMetaData((byte) 13, 
      new FieldValueMetaData((byte)11), 
      new FieldValueMetaData((byte)11))));
    // Wrapping makes the published map read-only. The next call records it in Thrift's class-keyed
    // registry once, when this class is initialized.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(UploadModelParamsRequest.class, metaDataMap);
  }

}
