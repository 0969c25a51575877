/*
 * Defines a Thrift struct for an AI recommendation policy response: a request id, status code,
 * message and cost, which the schema marks required, plus optional server details, plain and
 * structured result lists, extra data, recall candidates and experiment info. Reference fields
 * count as set when they are non-null, while the two int fields record presence in a two-bit
 * BitSet that their setters turn on. The nested _Fields enum maps wire ids and names to fields,
 * and the generic setFieldValue, getFieldValue and isSet dispatch on it to the typed accessors.
 * Copying, equality, hashing, ordering and toString each walk the fields in ascending id order,
 * and validate checks that requestid and message are non-null.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TBase;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import com.xiaomi.data.aiservice.xiaoai.CandidateItem;
import com.xiaomi.data.aiservice.xiaoai.ExpInfo;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocol;

import org.apache.commons.lang.builder.HashCodeBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Public fields can be read and written directly, but doing so bypasses the isset bits for status
 * and cost, so code that needs isSetStatus or isSetCost to be accurate should go through the
 * setters.
 */
public class AiRecommendPolicyResponse implements TBase<AiRecommendPolicyResponse, AiRecommendPolicyResponse._Fields>, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("AiRecommendPolicyResponse");
  /**
   * The type byte in each descriptor is the Thrift TType code: 11 is a string, 8 a 32-bit int, 15
   * a list and 12 a nested struct. The short is the field id used on the wire.
   */
  private static final TField REQUESTID_FIELD_DESC = new TField("requestid", (byte)11, (short)1);
  private static final TField STATUS_FIELD_DESC = new TField("status", (byte)8, (short)2);
  private static final TField MESSAGE_FIELD_DESC = new TField("message", (byte)11, (short)3);
  private static final TField COST_FIELD_DESC = new TField("cost", (byte)8, (short)4);
  private static final TField SERVER_IP_FIELD_DESC = new TField("server_ip", (byte)11, (short)5);
  private static final TField ITEMS_FIELD_DESC = new TField("items", (byte)15, (short)6);
  private static final TField STRUCTURAL_ITEMS_FIELD_DESC = new TField("structural_items", (byte)15, (short)7);
  /**
   * Field ids jump from 7 to 9, so no field carries id 8. Lookups for that id fall through to the
   * null default in findByThriftId.
   */
  private static final TField SERVER_ENV_FIELD_DESC = new TField("server_env", (byte)11, (short)9);
  private static final TField ORIGIN_REQUEST_ID_FIELD_DESC = new TField("origin_request_id", (byte)11, (short)10);
  private static final TField EXTRA_FIELD_DESC = new TField("extra", (byte)12, (short)11);
  private static final TField RECALL_ITEMS_FIELD_DESC = new TField("recallItems", (byte)15, (short)12);
  private static final TField EXP_INFO_FIELD_DESC = new TField("exp_info", (byte)12, (short)13);

  // isset id assignments
  private static final int __STATUS_ISSET_ID = 0;
  /**
   * Bit indexes into __isset_bit_vector. Only the two primitive fields need one, because an int
   * cannot hold null to mark itself absent.
   */
  private static final int __COST_ISSET_ID = 1;
  /**
   * Sized for the two bits above. Bit 0 tracks status and bit 1 tracks cost. The copy constructor
   * overwrites this vector by OR-ing in the source's bits, so the indexes must stay the same
   * across instances.
   */
  private BitSet __isset_bit_vector = new BitSet(2);

  /**
   * For the reference-typed fields, null is the only unset marker. The "required" tags are
   * enforced only by validate, which checks requestid and message but not the two int fields.
   */
  public String requestid; // required
  public int status; // required
  public String message; // required
  public int cost; // required
  /**
   * Every field from here down is optional. None has a default value, so each starts out as null
   * and reads as unset until assigned.
   */
  public String server_ip; // optional
  public List<String> items; // optional
  public List<PolicyResponseItem> structural_items; // optional
  public String server_env; // optional
  public String origin_request_id; // optional
  public PolicyResponseExtraData extra; // optional
  public List<CandidateItem> recallItems; // optional
  public ExpInfo exp_info; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields
    implements TFieldIdEnum
  {
    /**
     * Each constant pairs the wire id with the field name as it appears in the schema. findByName
     * matches these exact strings, for example "recallItems" rather than "recall_items".
     */
    REQUESTID((short)1, "requestid"),
    STATUS((short)2, "status"),
    MESSAGE((short)3, "message"),
    COST((short)4, "cost"),
    SERVER_IP((short)5, "server_ip"),
    ITEMS((short)6, "items"),
    STRUCTURAL_ITEMS((short)7, "structural_items"),
    SERVER_ENV((short)9, "server_env"),
    ORIGIN_REQUEST_ID((short)10, "origin_request_id"),
    EXTRA((short)11, "extra"),
    RECALL_ITEMS((short)12, "recallItems"),
    EXP_INFO((short)13, "exp_info");

    /**
     * Filled once by the static block below and only read afterwards. Names are unique per
     * constant, so no entry is overwritten.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Class initialisation runs this after all constants exist, so every constant is indexed
      // before findByName can be called.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Unknown ids return null, including 8 and any value above 13, so callers must handle null.
      switch(fieldId) {
        case 1: // REQUESTID
          return REQUESTID;
        case 2: // STATUS
          return STATUS;
        case 3: // MESSAGE
          return MESSAGE;
        case 4: // COST
          return COST;
        case 5: // SERVER_IP
          return SERVER_IP;
        case 6: // ITEMS
          return ITEMS;
        case 7: // STRUCTURAL_ITEMS
          return STRUCTURAL_ITEMS;
        case 9: // SERVER_ENV
          return SERVER_ENV;
        case 10: // ORIGIN_REQUEST_ID
          return ORIGIN_REQUEST_ID;
        case 11: // EXTRA
          return EXTRA;
        case 12: // RECALL_ITEMS
          return RECALL_ITEMS;
        case 13: // EXP_INFO
          return EXP_INFO;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Wraps findByThriftId for callers that treat an unknown id as a programming error. For
      // example, id 8 produces "Field 8 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Case-sensitive exact match against the schema names. Unknown or null names return null,
      // since HashMap.get accepts a null key.
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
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
   * Per-field requirement and type description, keyed by the enum. It is read-only once the static
   * block finishes.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // An EnumMap keeps entries in declaration order, which here matches field id order.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // The second argument is the Thrift requirement code: 1 marks a required field and 2 an
    // optional one.
    tmpMap.put(_Fields.REQUESTID, new FieldMetaData("requestid", (byte)1, 
        new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.STATUS, new FieldMetaData("status", (byte)1, 
        new FieldValueMetaData((byte)8)));
    tmpMap.put(_Fields.MESSAGE, new FieldMetaData("message", (byte)1, 
        new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.COST, new FieldMetaData("cost", (byte)1, 
        new FieldValueMetaData((byte)8)));
    tmpMap.put(_Fields.SERVER_IP, new FieldMetaData("server_ip", (byte)2, 
        new FieldValueMetaData((byte)11)));
    // List fields are described by a ListMetaData (type 15) wrapping the element's metadata. Here
    // the element is a plain string (11).
    tmpMap.put(_Fields.ITEMS, new FieldMetaData("items", (byte)2, 
        new ListMetaData((byte)15, 
            new FieldValueMetaData((byte)11))));
    // Struct elements carry their class, so metadata consumers can reach PolicyResponseItem's own
    // metadata.
    tmpMap.put(_Fields.STRUCTURAL_ITEMS, new FieldMetaData("structural_items", (byte)2, 
        new ListMetaData((byte)15, 
            new StructMetaData((byte)12, PolicyResponseItem.class))));
    tmpMap.put(_Fields.SERVER_ENV, new FieldMetaData("server_env", (byte)2, 
        new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.ORIGIN_REQUEST_ID, new FieldMetaData("origin_request_id", (byte)2, 
        new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.EXTRA, new FieldMetaData("extra", (byte)2, 
        new StructMetaData((byte)12, PolicyResponseExtraData.class)));
    tmpMap.put(_Fields.RECALL_ITEMS, new FieldMetaData("recallItems", (byte)2, 
        new ListMetaData((byte)15, 
            new StructMetaData((byte)12, com.xiaomi.data.aiservice.xiaoai.CandidateItem.class))));
    tmpMap.put(_Fields.EXP_INFO, new FieldMetaData("exp_info", (byte)2, 
        new StructMetaData((byte)12, com.xiaomi.data.aiservice.xiaoai.ExpInfo.class)));
    // Wrapped as unmodifiable, so later put calls on metaDataMap throw
    // UnsupportedOperationException.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers this class's metadata in Thrift's global registry, keyed by class, at class-load
    // time.
    FieldMetaData.addStructMetaDataMap(AiRecommendPolicyResponse.class, metaDataMap);
  }

  /**
   * The new instance has status 0 and message "OK", but the status isset bit stays off and
   * requestid is null. A freshly built instance therefore fails validate until requestid is
   * assigned.
   */
  public AiRecommendPolicyResponse() {
    this.status = 0;

    this.message = "OK";

  }

  /**
   * Sets all four required fields and marks both int fields as set. Passing null for requestid or
   * message is accepted here, and the failure only shows up when validate runs.
   */
  public AiRecommendPolicyResponse(
    String requestid,
    int status,
    String message,
    int cost)
  {
    // Runs the default constructor first, so the "OK" default applies before being overwritten by
    // the message argument, even when that argument is null.
    this();
    this.requestid = requestid;
    this.status = status;
    setStatusIsSet(true);
    this.message = message;
    this.cost = cost;
    setCostIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public AiRecommendPolicyResponse(AiRecommendPolicyResponse other) {
    // Clearing and then OR-ing copies the other instance's status and cost presence bits exactly.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    // Strings are immutable, so sharing the reference is enough for a deep copy.
    if (other.isSetRequestid()) {
      this.requestid = other.requestid;
    }
    // The int values are copied whether or not their bits are set; presence already came across
    // with the bit vector.
    this.status = other.status;
    if (other.isSetMessage()) {
      this.message = other.message;
    }
    this.cost = other.cost;
    if (other.isSetServer_ip()) {
      this.server_ip = other.server_ip;
    }
    if (other.isSetItems()) {
      // A fresh ArrayList with the same String references, so adding to or removing from one
      // instance's list does not affect the other.
      List<String> __this__items = new ArrayList<String>();
      for (String other_element : other.items) {
        __this__items.add(other_element);
      }
      this.items = __this__items;
    }
    if (other.isSetStructural_items()) {
      List<PolicyResponseItem> __this__structural_items = new ArrayList<PolicyResponseItem>();
      for (PolicyResponseItem other_element : other.structural_items) {
        // Each element goes through the PolicyResponseItem copy constructor rather than being
        // shared. Null elements in the source list would be passed to that constructor as well.
        __this__structural_items.add(new PolicyResponseItem(other_element));
      }
      this.structural_items = __this__structural_items;
    }
    if (other.isSetServer_env()) {
      this.server_env = other.server_env;
    }
    if (other.isSetOrigin_request_id()) {
      this.origin_request_id = other.origin_request_id;
    }
    if (other.isSetExtra()) {
      // The nested struct is copied through its own copy constructor instead of sharing the
      // reference.
      this.extra = new PolicyResponseExtraData(other.extra);
    }
    if (other.isSetRecallItems()) {
      List<CandidateItem> __this__recallItems = new ArrayList<CandidateItem>();
      for (CandidateItem other_element : other.recallItems) {
        // Each candidate goes through CandidateItem's copy constructor, so the two lists hold
        // distinct element objects.
        __this__recallItems.add(new CandidateItem(other_element));
      }
      this.recallItems = __this__recallItems;
    }
    if (other.isSetExp_info()) {
      this.exp_info = new ExpInfo(other.exp_info);
    }
  }

  /**
   * Delegates to the copy constructor. The result shares no list or nested struct objects with
   * this instance, but it does share String references.
   */
  public AiRecommendPolicyResponse deepCopy() {
    return new AiRecommendPolicyResponse(this);
  }

  /**
   * Brings fields back to their constructor defaults: message returns to "OK" rather than null,
   * and every optional field becomes null.
   */
  public void clear() {
    this.requestid = null;
    this.status = 0;

    this.message = "OK";

    // Turns the cost bit off, so isSetCost reports false afterwards and compareTo sorts this
    // instance before one whose cost is set.
    setCostIsSet(false);
    this.cost = 0;

    this.server_ip = null;
    this.items = null;
    this.structural_items = null;
    this.server_env = null;
    this.origin_request_id = null;
    this.extra = null;
    this.recallItems = null;
    this.exp_info = null;
  }

  public String getRequestid() {
    return this.requestid;
  }

  /**
   * Returns this so setters can be chained, for example new
   * AiRecommendPolicyResponse().setRequestid(id).setStatus(0). Passing null here acts as unset.
   */
  public AiRecommendPolicyResponse setRequestid(String requestid) {
    this.requestid = requestid;
    return this;
  }

  public void unsetRequestid() {
    this.requestid = null;
  }

  /** Returns true if field requestid is set (has been assigned a value) and false otherwise */
  public boolean isSetRequestid() {
    // Presence is derived from the reference alone. An empty string still counts as set.
    return this.requestid != null;
  }

  /**
   * Only false has an effect, clearing the field. Passing true changes nothing, because a String
   * field can only be marked set by assigning a value.
   */
  public void setRequestidIsSet(boolean value) {
    if (!value) {
      this.requestid = null;
    }
  }

  public int getStatus() {
    return this.status;
  }

  /**
   * Unlike direct assignment to the public field, this also sets bit 0, which isSetStatus and
   * compareTo read.
   */
  public AiRecommendPolicyResponse setStatus(int status) {
    this.status = status;
    setStatusIsSet(true);
    return this;
  }

  /**
   * Clears only the bit. The stored int keeps its last value, and equals, hashCode and toString
   * still use that value.
   */
  public void unsetStatus() {
    __isset_bit_vector.clear(__STATUS_ISSET_ID);
  }

  /** Returns true if field status is set (has been assigned a value) and false otherwise */
  public boolean isSetStatus() {
    // Reports the bit, not the value, so a status of 0 assigned directly to the public field still
    // reads as unset.
    return __isset_bit_vector.get(__STATUS_ISSET_ID);
  }

  public void setStatusIsSet(boolean value) {
    __isset_bit_vector.set(__STATUS_ISSET_ID, value);
  }

  public String getMessage() {
    return this.message;
  }

  public AiRecommendPolicyResponse setMessage(String message) {
    this.message = message;
    return this;
  }

  /**
   * After this call validate throws until a new message is assigned, because message is one of the
   * two checked fields.
   */
  public void unsetMessage() {
    this.message = null;
  }

  /** Returns true if field message is set (has been assigned a value) and false otherwise */
  public boolean isSetMessage() {
    return this.message != null;
  }

  public void setMessageIsSet(boolean value) {
    if (!value) {
      this.message = null;
    }
  }

  public int getCost() {
    return this.cost;
  }

  /**
   * Marks bit 1 alongside the value, so a cost of 0 set here is distinguishable from never having
   * been set.
   */
  public AiRecommendPolicyResponse setCost(int cost) {
    this.cost = cost;
    setCostIsSet(true);
    return this;
  }

  /**
   * Leaves the int value in place. Only presence tracking changes.
   */
  public void unsetCost() {
    __isset_bit_vector.clear(__COST_ISSET_ID);
  }

  /** Returns true if field cost is set (has been assigned a value) and false otherwise */
  public boolean isSetCost() {
    return __isset_bit_vector.get(__COST_ISSET_ID);
  }

  public void setCostIsSet(boolean value) {
    __isset_bit_vector.set(__COST_ISSET_ID, value);
  }

  public String getServer_ip() {
    return this.server_ip;
  }

  public AiRecommendPolicyResponse setServer_ip(String server_ip) {
    this.server_ip = server_ip;
    return this;
  }

  public void unsetServer_ip() {
    this.server_ip = null;
  }

  /** Returns true if field server_ip is set (has been assigned a value) and false otherwise */
  public boolean isSetServer_ip() {
    return this.server_ip != null;
  }

  public void setServer_ipIsSet(boolean value) {
    if (!value) {
      this.server_ip = null;
    }
  }

  public int getItemsSize() {
    // Treats an absent list as size 0, so callers cannot tell an unset list from an empty one by
    // size alone.
    return (this.items == null) ? 0 : this.items.size();
  }

  public java.util.Iterator<String> getItemsIterator() {
    // Returns null rather than an empty iterator when the list is unset, so callers must check
    // before iterating.
    return (this.items == null) ? null : this.items.iterator();
  }

  public void addToItems(String elem) {
    // The list is created on first add, which makes the field set. For example, one
    // addToItems("a") on a fresh instance gives size 1 and isSetItems true.
    if (this.items == null) {
      this.items = new ArrayList<String>();
    }
    this.items.add(elem);
  }

  public List<String> getItems() {
    return this.items;
  }

  /**
   * Stores the caller's list itself, not a copy, so later changes to that list show through this
   * struct.
   */
  public AiRecommendPolicyResponse setItems(List<String> items) {
    this.items = items;
    return this;
  }

  public void unsetItems() {
    this.items = null;
  }

  /** Returns true if field items is set (has been assigned a value) and false otherwise */
  public boolean isSetItems() {
    return this.items != null;
  }

  public void setItemsIsSet(boolean value) {
    if (!value) {
      this.items = null;
    }
  }

  public int getStructural_itemsSize() {
    return (this.structural_items == null) ? 0 : this.structural_items.size();
  }

  public java.util.Iterator<PolicyResponseItem> getStructural_itemsIterator() {
    return (this.structural_items == null) ? null : this.structural_items.iterator();
  }

  /**
   * Same lazy creation as addToItems. Null elements are appended as given.
   */
  public void addToStructural_items(PolicyResponseItem elem) {
    if (this.structural_items == null) {
      this.structural_items = new ArrayList<PolicyResponseItem>();
    }
    this.structural_items.add(elem);
  }

  public List<PolicyResponseItem> getStructural_items() {
    return this.structural_items;
  }

  public AiRecommendPolicyResponse setStructural_items(List<PolicyResponseItem> structural_items) {
    this.structural_items = structural_items;
    return this;
  }

  public void unsetStructural_items() {
    this.structural_items = null;
  }

  /** Returns true if field structural_items is set (has been assigned a value) and false otherwise */
  public boolean isSetStructural_items() {
    return this.structural_items != null;
  }

  public void setStructural_itemsIsSet(boolean value) {
    if (!value) {
      this.structural_items = null;
    }
  }

  public String getServer_env() {
    return this.server_env;
  }

  public AiRecommendPolicyResponse setServer_env(String server_env) {
    this.server_env = server_env;
    return this;
  }

  public void unsetServer_env() {
    this.server_env = null;
  }

  /** Returns true if field server_env is set (has been assigned a value) and false otherwise */
  public boolean isSetServer_env() {
    return this.server_env != null;
  }

  public void setServer_envIsSet(boolean value) {
    if (!value) {
      this.server_env = null;
    }
  }

  public String getOrigin_request_id() {
    return this.origin_request_id;
  }

  public AiRecommendPolicyResponse setOrigin_request_id(String origin_request_id) {
    this.origin_request_id = origin_request_id;
    return this;
  }

  public void unsetOrigin_request_id() {
    this.origin_request_id = null;
  }

  /** Returns true if field origin_request_id is set (has been assigned a value) and false otherwise */
  public boolean isSetOrigin_request_id() {
    return this.origin_request_id != null;
  }

  public void setOrigin_request_idIsSet(boolean value) {
    if (!value) {
      this.origin_request_id = null;
    }
  }

  public PolicyResponseExtraData getExtra() {
    return this.extra;
  }

  public AiRecommendPolicyResponse setExtra(PolicyResponseExtraData extra) {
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

  public int getRecallItemsSize() {
    return (this.recallItems == null) ? 0 : this.recallItems.size();
  }

  public java.util.Iterator<CandidateItem> getRecallItemsIterator() {
    return (this.recallItems == null) ? null : this.recallItems.iterator();
  }

  /**
   * Creates the recall list on first use, so adding one candidate is enough to make recallItems
   * count as set.
   */
  public void addToRecallItems(CandidateItem elem) {
    if (this.recallItems == null) {
      this.recallItems = new ArrayList<CandidateItem>();
    }
    this.recallItems.add(elem);
  }

  public List<CandidateItem> getRecallItems() {
    return this.recallItems;
  }

  public AiRecommendPolicyResponse setRecallItems(List<CandidateItem> recallItems) {
    this.recallItems = recallItems;
    return this;
  }

  public void unsetRecallItems() {
    this.recallItems = null;
  }

  /** Returns true if field recallItems is set (has been assigned a value) and false otherwise */
  public boolean isSetRecallItems() {
    return this.recallItems != null;
  }

  public void setRecallItemsIsSet(boolean value) {
    if (!value) {
      this.recallItems = null;
    }
  }

  public ExpInfo getExp_info() {
    return this.exp_info;
  }

  public AiRecommendPolicyResponse setExp_info(ExpInfo exp_info) {
    this.exp_info = exp_info;
    return this;
  }

  public void unsetExp_info() {
    this.exp_info = null;
  }

  /** Returns true if field exp_info is set (has been assigned a value) and false otherwise */
  public boolean isSetExp_info() {
    return this.exp_info != null;
  }

  public void setExp_infoIsSet(boolean value) {
    if (!value) {
      this.exp_info = null;
    }
  }

  /**
   * A null value unsets the field. Any other value is cast to the field's Java type, so a
   * mismatched type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case REQUESTID:
      if (value == null) {
        unsetRequestid();
      } else {
        setRequestid((String)value);
      }
      break;

    case STATUS:
      if (value == null) {
        unsetStatus();
      } else {
        // The Integer is unboxed and setStatus then marks the bit. A Long or other Number type
        // fails the cast instead of being converted.
        setStatus((Integer)value);
      }
      break;

    case MESSAGE:
      if (value == null) {
        unsetMessage();
      } else {
        setMessage((String)value);
      }
      break;

    case COST:
      if (value == null) {
        unsetCost();
      } else {
        setCost((Integer)value);
      }
      break;

    case SERVER_IP:
      if (value == null) {
        unsetServer_ip();
      } else {
        setServer_ip((String)value);
      }
      break;

    case ITEMS:
      if (value == null) {
        unsetItems();
      } else {
        // This generic cast is unchecked. A list of the wrong element type is stored as given and
        // only fails later, when an element is read as a String.
        setItems((List<String>)value);
      }
      break;

    case STRUCTURAL_ITEMS:
      if (value == null) {
        unsetStructural_items();
      } else {
        setStructural_items((List<PolicyResponseItem>)value);
      }
      break;

    case SERVER_ENV:
      if (value == null) {
        unsetServer_env();
      } else {
        setServer_env((String)value);
      }
      break;

    case ORIGIN_REQUEST_ID:
      if (value == null) {
        unsetOrigin_request_id();
      } else {
        setOrigin_request_id((String)value);
      }
      break;

    case EXTRA:
      if (value == null) {
        unsetExtra();
      } else {
        setExtra((PolicyResponseExtraData)value);
      }
      break;

    case RECALL_ITEMS:
      if (value == null) {
        unsetRecallItems();
      } else {
        setRecallItems((List<CandidateItem>)value);
      }
      break;

    case EXP_INFO:
      if (value == null) {
        unsetExp_info();
      } else {
        setExp_info((ExpInfo)value);
      }
      break;

    }
  }

  /**
   * Narrows the interface-typed id to this struct's enum. Ids from another struct's enum fail with
   * ClassCastException.
   */
  public void setFieldValue(TFieldIdEnum fieldID, Object value) {
    setFieldValue((_Fields)fieldID, value);
  }

  /**
   * The int fields are boxed and returned even when their bit is off, while unset reference fields
   * come back as null.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case REQUESTID:
      return getRequestid();

    case STATUS:
      return new Integer(getStatus());

    case MESSAGE:
      return getMessage();

    case COST:
      return new Integer(getCost());

    case SERVER_IP:
      return getServer_ip();

    case ITEMS:
      return getItems();

    case STRUCTURAL_ITEMS:
      return getStructural_items();

    case SERVER_ENV:
      return getServer_env();

    case ORIGIN_REQUEST_ID:
      return getOrigin_request_id();

    case EXTRA:
      return getExtra();

    case RECALL_ITEMS:
      return getRecallItems();

    case EXP_INFO:
      return getExp_info();

    }
    // Reached only if a constant has no case. A null field argument fails earlier, because
    // switching on a null enum throws NullPointerException.
    throw new IllegalStateException();
  }

  public Object getFieldValue(TFieldIdEnum fieldID) {
    return getFieldValue((_Fields)fieldID);
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Null is rejected explicitly here, so the caller gets IllegalArgumentException instead of the
    // NullPointerException the switch would raise.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case REQUESTID:
      return isSetRequestid();
    case STATUS:
      return isSetStatus();
    case MESSAGE:
      return isSetMessage();
    case COST:
      return isSetCost();
    case SERVER_IP:
      return isSetServer_ip();
    case ITEMS:
      return isSetItems();
    case STRUCTURAL_ITEMS:
      return isSetStructural_items();
    case SERVER_ENV:
      return isSetServer_env();
    case ORIGIN_REQUEST_ID:
      return isSetOrigin_request_id();
    case EXTRA:
      return isSetExtra();
    case RECALL_ITEMS:
      return isSetRecallItems();
    case EXP_INFO:
      return isSetExp_info();
    }
    throw new IllegalStateException();
  }

  /**
   * Casts to this struct's enum, then runs the null check and dispatch above.
   */
  public boolean isSet(TFieldIdEnum fieldID) {
    return isSet((_Fields)fieldID);
  }

  /**
   * Rejects null and any other type, then defers to the typed overload for the field-by-field
   * comparison.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof AiRecommendPolicyResponse)
      return this.equals((AiRecommendPolicyResponse)that);
    return false;
  }

  public boolean equals(AiRecommendPolicyResponse that) {
    if (that == null)
      return false;

    // Two fields match when both are unset, or both are set with equal values. If just one side is
    // set, the instances differ.
    boolean this_present_requestid = true && this.isSetRequestid();
    boolean that_present_requestid = true && that.isSetRequestid();
    if (this_present_requestid || that_present_requestid) {
      if (!(this_present_requestid && that_present_requestid))
        return false;
      if (!this.requestid.equals(that.requestid))
        return false;
    }

    // Both flags are constant true, so status is compared by value alone and its isset bit plays
    // no part in equality.
    boolean this_present_status = true;
    boolean that_present_status = true;
    if (this_present_status || that_present_status) {
      if (!(this_present_status && that_present_status))
        return false;
      if (this.status != that.status)
        return false;
    }

    boolean this_present_message = true && this.isSetMessage();
    boolean that_present_message = true && that.isSetMessage();
    if (this_present_message || that_present_message) {
      if (!(this_present_message && that_present_message))
        return false;
      if (!this.message.equals(that.message))
        return false;
    }

    // Like status, cost is compared only by its int value. Two instances with the same cost but
    // different isset bits are equal here.
    boolean this_present_cost = true;
    boolean that_present_cost = true;
    if (this_present_cost || that_present_cost) {
      if (!(this_present_cost && that_present_cost))
        return false;
      if (this.cost != that.cost)
        return false;
    }

    boolean this_present_server_ip = true && this.isSetServer_ip();
    boolean that_present_server_ip = true && that.isSetServer_ip();
    if (this_present_server_ip || that_present_server_ip) {
      if (!(this_present_server_ip && that_present_server_ip))
        return false;
      if (!this.server_ip.equals(that.server_ip))
        return false;
    }

    boolean this_present_items = true && this.isSetItems();
    boolean that_present_items = true && that.isSetItems();
    if (this_present_items || that_present_items) {
      if (!(this_present_items && that_present_items))
        return false;
      // List.equals is order-sensitive, so the same items in a different order make the instances
      // unequal.
      if (!this.items.equals(that.items))
        return false;
    }

    boolean this_present_structural_items = true && this.isSetStructural_items();
    boolean that_present_structural_items = true && that.isSetStructural_items();
    if (this_present_structural_items || that_present_structural_items) {
      if (!(this_present_structural_items && that_present_structural_items))
        return false;
      if (!this.structural_items.equals(that.structural_items))
        return false;
    }

    boolean this_present_server_env = true && this.isSetServer_env();
    boolean that_present_server_env = true && that.isSetServer_env();
    if (this_present_server_env || that_present_server_env) {
      if (!(this_present_server_env && that_present_server_env))
        return false;
      if (!this.server_env.equals(that.server_env))
        return false;
    }

    boolean this_present_origin_request_id = true && this.isSetOrigin_request_id();
    boolean that_present_origin_request_id = true && that.isSetOrigin_request_id();
    if (this_present_origin_request_id || that_present_origin_request_id) {
      if (!(this_present_origin_request_id && that_present_origin_request_id))
        return false;
      if (!this.origin_request_id.equals(that.origin_request_id))
        return false;
    }

    boolean this_present_extra = true && this.isSetExtra();
    boolean that_present_extra = true && that.isSetExtra();
    if (this_present_extra || that_present_extra) {
      if (!(this_present_extra && that_present_extra))
        return false;
      // Delegates to the nested struct's own equals method.
      if (!this.extra.equals(that.extra))
        return false;
    }

    boolean this_present_recallItems = true && this.isSetRecallItems();
    boolean that_present_recallItems = true && that.isSetRecallItems();
    if (this_present_recallItems || that_present_recallItems) {
      if (!(this_present_recallItems && that_present_recallItems))
        return false;
      if (!this.recallItems.equals(that.recallItems))
        return false;
    }

    boolean this_present_exp_info = true && this.isSetExp_info();
    boolean that_present_exp_info = true && that.isSetExp_info();
    if (this_present_exp_info || that_present_exp_info) {
      if (!(this_present_exp_info && that_present_exp_info))
        return false;
      if (!this.exp_info.equals(that.exp_info))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Commons Lang builder. Fields are appended in the same order and under the same presence
    // rules as equals, so equal instances produce equal hashes.
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_requestid = true && (isSetRequestid());
    // Appending the presence flag before the value keeps an unset field distinct from a set one in
    // the hash input.
    builder.append(present_requestid);
    if (present_requestid)
      builder.append(requestid);

    boolean present_status = true;
    // The presence flag is constant true here, matching equals, which also ignores the status bit.
    builder.append(present_status);
    if (present_status)
      builder.append(status);

    boolean present_message = true && (isSetMessage());
    builder.append(present_message);
    if (present_message)
      builder.append(message);

    boolean present_cost = true;
    builder.append(present_cost);
    if (present_cost)
      builder.append(cost);

    boolean present_server_ip = true && (isSetServer_ip());
    builder.append(present_server_ip);
    if (present_server_ip)
      builder.append(server_ip);

    boolean present_items = true && (isSetItems());
    builder.append(present_items);
    if (present_items)
      builder.append(items);

    boolean present_structural_items = true && (isSetStructural_items());
    builder.append(present_structural_items);
    if (present_structural_items)
      builder.append(structural_items);

    boolean present_server_env = true && (isSetServer_env());
    builder.append(present_server_env);
    if (present_server_env)
      builder.append(server_env);

    boolean present_origin_request_id = true && (isSetOrigin_request_id());
    builder.append(present_origin_request_id);
    if (present_origin_request_id)
      builder.append(origin_request_id);

    boolean present_extra = true && (isSetExtra());
    builder.append(present_extra);
    if (present_extra)
      builder.append(extra);

    boolean present_recallItems = true && (isSetRecallItems());
    builder.append(present_recallItems);
    if (present_recallItems)
      builder.append(recallItems);

    boolean present_exp_info = true && (isSetExp_info());
    builder.append(present_exp_info);
    if (present_exp_info)
      builder.append(exp_info);

    return builder.toHashCode();
  }

  @Override
  public int compareTo(AiRecommendPolicyResponse other) {
    // Instances of different classes are ordered by class name, so the remaining comparisons only
    // ever see matching classes.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an instance missing a field sorts ahead of one
    // that has it. Values are compared only when both sides are set.
    lastComparison = Boolean.valueOf(isSetRequestid()).compareTo(other.isSetRequestid());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRequestid()) {
      // Strings are compared by TBaseHelper.compareTo only after both sides are known to be
      // set, so neither is null here.
      lastComparison = TBaseHelper.compareTo(this.requestid, other.requestid);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStatus()).compareTo(other.isSetStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStatus()) {
      // Status is compared here only when both sides have the isset bit on. Two instances holding
      // different status values but no bits compare equal on this field.
      lastComparison = TBaseHelper.compareTo(this.status, other.status);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMessage()).compareTo(other.isSetMessage());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMessage()) {
      lastComparison = TBaseHelper.compareTo(this.message, other.message);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCost()).compareTo(other.isSetCost());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCost()) {
      // Numeric comparison of the int values, reached only when both cost bits are on.
      lastComparison = TBaseHelper.compareTo(this.cost, other.cost);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetServer_ip()).compareTo(other.isSetServer_ip());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetServer_ip()) {
      lastComparison = TBaseHelper.compareTo(this.server_ip, other.server_ip);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetItems()).compareTo(other.isSetItems());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetItems()) {
      // Lists are compared by TBaseHelper.compareTo, so element order matters as well as
      // content.
      lastComparison = TBaseHelper.compareTo(this.items, other.items);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStructural_items()).compareTo(other.isSetStructural_items());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStructural_items()) {
      lastComparison = TBaseHelper.compareTo(this.structural_items, other.structural_items);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetServer_env()).compareTo(other.isSetServer_env());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetServer_env()) {
      lastComparison = TBaseHelper.compareTo(this.server_env, other.server_env);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOrigin_request_id()).compareTo(other.isSetOrigin_request_id());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrigin_request_id()) {
      lastComparison = TBaseHelper.compareTo(this.origin_request_id, other.origin_request_id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetExtra()).compareTo(other.isSetExtra());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetExtra()) {
      // Nested structs are compared through their own compareTo.
      lastComparison = TBaseHelper.compareTo(this.extra, other.extra);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRecallItems()).compareTo(other.isSetRecallItems());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRecallItems()) {
      // Element-wise list comparison over the CandidateItem values.
      lastComparison = TBaseHelper.compareTo(this.recallItems, other.recallItems);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetExp_info()).compareTo(other.isSetExp_info());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetExp_info()) {
      lastComparison = TBaseHelper.compareTo(this.exp_info, other.exp_info);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Shares the enum's lookup, so an unknown id, such as 8, returns null.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) {
    // always fails with a NullPointerException
    throw null;
  }

  public void write(TProtocol oprot) {
    // validate() runs first, so a missing requestid or message surfaces as TProtocolException
    // before anything else in this method.
    validate();
    // always fails with a NullPointerException
    throw null;
  }

  @Override
  public String toString() {
    // The four required fields are always printed, even when null or unset. Optional fields appear
    // only when set.
    StringBuilder sb = new StringBuilder("AiRecommendPolicyResponse(");
    boolean first = true;

    // Null is printed as the text "null", so a missing requestid is visible in validate's
    // exception message.
    sb.append("requestid:");
    if (this.requestid == null) {
      sb.append("null");
    } else {
      sb.append(this.requestid);
    }
    // After the first entry, first is false, so every later entry is preceded by a comma and
    // space.
    first = false;
    if (!first) sb.append(", ");
    sb.append("status:");
    sb.append(this.status);
    first = false;
    if (!first) sb.append(", ");
    sb.append("message:");
    if (this.message == null) {
      sb.append("null");
    } else {
      sb.append(this.message);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("cost:");
    sb.append(this.cost);
    first = false;
    // Since isSetServer_ip already means non-null, the "null" branch inside this block cannot be
    // taken. The same holds for each optional reference field below.
    if (isSetServer_ip()) {
      if (!first) sb.append(", ");
      sb.append("server_ip:");
      if (this.server_ip == null) {
        sb.append("null");
      } else {
        sb.append(this.server_ip);
      }
      first = false;
    }
    if (isSetItems()) {
      if (!first) sb.append(", ");
      sb.append("items:");
      if (this.items == null) {
        sb.append("null");
      } else {
        // Appending the list uses List.toString, which prints elements in brackets, for example
        // [a, b].
        sb.append(this.items);
      }
      first = false;
    }
    if (isSetStructural_items()) {
      if (!first) sb.append(", ");
      sb.append("structural_items:");
      if (this.structural_items == null) {
        sb.append("null");
      } else {
        sb.append(this.structural_items);
      }
      first = false;
    }
    if (isSetServer_env()) {
      if (!first) sb.append(", ");
      sb.append("server_env:");
      if (this.server_env == null) {
        sb.append("null");
      } else {
        sb.append(this.server_env);
      }
      first = false;
    }
    if (isSetOrigin_request_id()) {
      if (!first) sb.append(", ");
      sb.append("origin_request_id:");
      if (this.origin_request_id == null) {
        sb.append("null");
      } else {
        sb.append(this.origin_request_id);
      }
      first = false;
    }
    if (isSetExtra()) {
      if (!first) sb.append(", ");
      sb.append("extra:");
      if (this.extra == null) {
        sb.append("null");
      } else {
        // The nested struct's text comes from its own toString.
        sb.append(this.extra);
      }
      first = false;
    }
    if (isSetRecallItems()) {
      if (!first) sb.append(", ");
      sb.append("recallItems:");
      if (this.recallItems == null) {
        sb.append("null");
      } else {
        sb.append(this.recallItems);
      }
      first = false;
    }
    if (isSetExp_info()) {
      if (!first) sb.append(", ");
      sb.append("exp_info:");
      if (this.exp_info == null) {
        sb.append("null");
      } else {
        sb.append(this.exp_info);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() {
    // The checked TProtocolException is routed through rethrowUnchecked. That way validate() needs
    // no throws clause, and callers get the original exception object, with the full struct in its
    // message.
    try {
      // check for required fields
      if (requestid == null) {
        // Checks run in order, so when both requestid and message are null, only the requestid
        // failure is reported.
        throw new TProtocolException("Required field 'requestid' was not present! Struct: " + toString());
      }
      // Only reached once requestid is present. The default message "OK" passes unless message was
      // unset or set to null.
      if (message == null) {
        throw new TProtocolException("Required field 'message' was not present! Struct: " + toString());
      }
    } catch (Throwable ex) {
      throw rethrowUnchecked(ex);
    }
  }

  /**
   * Because of erasure, the cast to T is not checked at runtime, so the original Throwable
   * propagates unchanged even though the method declares no checked exception. It never returns
   * normally. The RuntimeException return type only lets callers write a throw statement.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable ex) throws T {
    throw (T) ex;
  }
}
