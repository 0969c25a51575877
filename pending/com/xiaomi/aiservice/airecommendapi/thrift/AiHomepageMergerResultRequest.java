/*
 * Holds one Thrift request made of a required homepage request, an optional list of policy units
 * and an optional bubble info, where a null field counts as unset. The copy constructor, equals,
 * hashCode, compareTo and toString all walk the three fields in field-id order. Equality, hashing
 * and ordering each check whether a field is set before looking at its value. The nested _Fields
 * enum maps numeric ids and names to fields for the generic accessors. Static metadata is
 * registered with FieldMetaData when the class loads. validate() enforces the single required
 * field.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TBase;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocol;

import org.apache.commons.lang.builder.HashCodeBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all") public class AiHomepageMergerResultRequest implements TBase<AiHomepageMergerResultRequest, AiHomepageMergerResultRequest._Fields>, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("AiHomepageMergerResultRequest");

  /**
   * Type bytes follow Thrift's TType codes: 12 is a struct and 15 is a list; the short is the
   * field id used on the wire.
   */
  private static final TField REQUEST_FIELD_DESC = new TField("request", (byte)12, (short)1);
  private static final TField DRAWER_UNITS_FIELD_DESC = new TField("drawer_units", (byte)15, (short)2);
  private static final TField BUBBLE_INFO_FIELD_DESC = new TField("bubble_info", (byte)12, (short)3);

  /**
   * Required: validate() rejects the struct while this is null.
   */
  public AiHomepageRequest request;
  /**
   * An empty list still counts as set; only null means unset.
   */
  public List<PolicyUnit> drawer_units;
  public BubbleInfo bubble_info;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    REQUEST((short)1, "request"),
    DRAWER_UNITS((short)2, "drawer_units"),
    BUBBLE_INFO((short)3, "bubble_info");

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

    /**
     * Filled by the static block below, which runs after every constant exists, so findByName sees
     * all three names.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    /**
     * Find the _Fields constant that matches thriftId, or null if its not found.
     */
    public static _Fields findByThriftId(int thriftId) {
      // Only ids 1 to 3 are known; any other id, such as 4, yields null rather than an exception.
      switch(thriftId) {
        case 1:
          return REQUEST;
        case 2:
          return DRAWER_UNITS;
        case 3:
          return BUBBLE_INFO;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches thriftId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int thriftId) {
      _Fields fields = findByThriftId(thriftId);
      if (fields == null) throw new IllegalArgumentException("Field " + thriftId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }
  }

  /**
   * Performs a deep copy on other.
   */
  public AiHomepageMergerResultRequest(AiHomepageMergerResultRequest other) {
    // Each set field gets a fresh copy through its own copy constructor, and unset fields stay
    // null in the copy.
    if (other.isSetRequest()) {
      this.request = new AiHomepageRequest(other.request);
    }
    if (other.isSetDrawer_units()) {
      // Elements are copied one by one, so the new list shares no PolicyUnit objects with the
      // source.
      List<PolicyUnit> __this__drawer_units = new ArrayList<PolicyUnit>();
      for (PolicyUnit other_element : other.drawer_units) {
        __this__drawer_units.add(new PolicyUnit(other_element));
      }
      this.drawer_units = __this__drawer_units;
    }
    if (other.isSetBubble_info()) {
      this.bubble_info = new BubbleInfo(other.bubble_info);
    }
  }

  public TBase deepCopy() {
    return deepCopyTyped();
  }

  public AiHomepageMergerResultRequest deepCopyTyped() {
    return new AiHomepageMergerResultRequest(this);
  }

  /**
   * Returns all three fields to the unset state, the same state the no-argument constructor
   * produces.
   */
  public void clear() {
    this.request = null;
    this.drawer_units = null;
    this.bubble_info = null;
  }

  public AiHomepageRequest getRequest() {
    return this.request;
  }

  public AiHomepageMergerResultRequest setRequest(AiHomepageRequest request) {
    this.request = request;
    return this;
  }

  public void unsetRequest() {
    this.request = null;
  }

  /** Returns true if field request is set (has been assigned a value) and false otherwise */
  public boolean isSetRequest() {
    return this.request != null;
  }

  /**
   * Passing true has no effect, because a field counts as set only once it holds a non-null value.
   */
  public void setRequestIsSet(boolean value) {
    if (!value) {
      this.request = null;
    }
  }

  public int getDrawer_unitsSize() {
    // Gives 0 both for an unset list and for an empty one, so callers can't tell the two apart
    // from this.
    return (this.drawer_units == null) ? 0 : this.drawer_units.size();
  }

  public Iterator<PolicyUnit> getDrawer_unitsIterator() {
    // Unlike the size getter, this returns null when the list is unset, so callers must check
    // before iterating.
    return (this.drawer_units == null) ? null : this.drawer_units.iterator();
  }

  public void addToDrawer_units(PolicyUnit elem) {
    // Creates the list on first add, so adding to an unset field also marks it as set.
    if (this.drawer_units == null) {
      this.drawer_units = new ArrayList<PolicyUnit>();
    }
    this.drawer_units.add(elem);
  }

  public List<PolicyUnit> getDrawer_units() {
    return this.drawer_units;
  }

  public AiHomepageMergerResultRequest setDrawer_units(List<PolicyUnit> drawer_units) {
    // Keeps the caller's list itself, so later changes to that list show up in this struct.
    this.drawer_units = drawer_units;
    return this;
  }

  public void unsetDrawer_units() {
    this.drawer_units = null;
  }

  /** Returns true if field drawer_units is set (has been assigned a value) and false otherwise */
  public boolean isSetDrawer_units() {
    return this.drawer_units != null;
  }

  public void setDrawer_unitsIsSet(boolean value) {
    if (!value) {
      this.drawer_units = null;
    }
  }

  public BubbleInfo getBubble_info() {
    return this.bubble_info;
  }

  public AiHomepageMergerResultRequest setBubble_info(BubbleInfo bubble_info) {
    this.bubble_info = bubble_info;
    return this;
  }

  public void unsetBubble_info() {
    this.bubble_info = null;
  }

  /** Returns true if field bubble_info is set (has been assigned a value) and false otherwise */
  public boolean isSetBubble_info() {
    return this.bubble_info != null;
  }

  public void setBubble_infoIsSet(boolean value) {
    if (!value) {
      this.bubble_info = null;
    }
  }

  public _Fields fieldForIdTyped(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public TFieldIdEnum fieldForId(int fieldId) {
    return fieldForIdTyped(fieldId);
  }

  public void setFieldValue(_Fields field, Object value) {
    // A null value is routed to the matching unset method; any other value is cast, and a wrong
    // type fails with ClassCastException.
    switch (field) {
    case REQUEST:
      if (value == null) {
        unsetRequest();
      } else {
        setRequest((AiHomepageRequest)value);
      }
      break;

    case DRAWER_UNITS:
      if (value == null) {
        unsetDrawer_units();
      } else {
        // The generic cast is unchecked, so a list holding other element types is accepted here
        // and fails only when an element is used.
        setDrawer_units((List<PolicyUnit>)value);
      }
      break;

    case BUBBLE_INFO:
      if (value == null) {
        unsetBubble_info();
      } else {
        setBubble_info((BubbleInfo)value);
      }
      break;

    }
  }

  public void setFieldValue(TFieldIdEnum field, Object value) {
    // Throws ClassCastException if the field constant comes from another struct's enum.
    setFieldValue((_Fields)field, value);
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case REQUEST:
      return getRequest();

    case DRAWER_UNITS:
      return getDrawer_units();

    case BUBBLE_INFO:
      return getBubble_info();

    }
    // Reached only by a constant that has no case above.
    throw new IllegalStateException();
  }

  public Object getFieldValue(TFieldIdEnum field) {
    return getFieldValue((_Fields)field);
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Checked first because a switch on a null enum would otherwise throw NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case REQUEST:
      return isSetRequest();
    case DRAWER_UNITS:
      return isSetDrawer_units();
    case BUBBLE_INFO:
      return isSetBubble_info();
    }
    throw new IllegalStateException();
  }

  public boolean isSet(TFieldIdEnum field) {
    return isSet((_Fields)field);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof AiHomepageMergerResultRequest)
      return this.equals((AiHomepageMergerResultRequest)that);
    return false;
  }

  public boolean equals(AiHomepageMergerResultRequest that) {
    if (that == null)
      return false;

    // The leading true has no effect; the result is just whether the field is set.
    boolean this_present_request = true && this.isSetRequest();
    boolean that_present_request = true && that.isSetRequest();
    // Two unset fields match; if only one side is set the structs differ; if both are set their
    // values must be equal.
    if (this_present_request || that_present_request) {
      if (!(this_present_request && that_present_request))
        return false;
      if (!this.request.equals(that.request))
        return false;
    }

    boolean this_present_drawer_units = true && this.isSetDrawer_units();
    boolean that_present_drawer_units = true && that.isSetDrawer_units();
    if (this_present_drawer_units || that_present_drawer_units) {
      if (!(this_present_drawer_units && that_present_drawer_units))
        return false;
      // List equality compares elements in order, so the same units in another order are not
      // equal.
      if (!this.drawer_units.equals(that.drawer_units))
        return false;
    }

    boolean this_present_bubble_info = true && this.isSetBubble_info();
    boolean that_present_bubble_info = true && that.isSetBubble_info();
    if (this_present_bubble_info || that_present_bubble_info) {
      if (!(this_present_bubble_info && that_present_bubble_info))
        return false;
      if (!this.bubble_info.equals(that.bubble_info))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_request = true && (isSetRequest());
    // The presence flag goes in before the value, which keeps the hash in step with equals: equal
    // structs have the same fields set.
    builder.append(present_request);
    if (present_request)
      builder.append(request);

    boolean present_drawer_units = true && (isSetDrawer_units());
    builder.append(present_drawer_units);
    if (present_drawer_units)
      builder.append(drawer_units);

    boolean present_bubble_info = true && (isSetBubble_info());
    builder.append(present_bubble_info);
    if (present_bubble_info)
      builder.append(bubble_info);

    return builder.toHashCode();
  }

  @Override
  public int compareTo(AiHomepageMergerResultRequest other) {
    // Objects of different classes are ordered by class name before any field is looked at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An unset field sorts before a set one because Boolean false compares below true. For
    // example, this without request against other with request gives a negative result.
    lastComparison = Boolean.valueOf(isSetRequest()).compareTo(other.isSetRequest());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Values are compared only when both sides are set, since the presence comparison above
    // already returned when they differ.
    if (isSetRequest()) {      lastComparison = TBaseHelper.compareTo(this.request, other.request);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDrawer_units()).compareTo(other.isSetDrawer_units());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // List ordering is delegated to TBaseHelper; the first field that differs decides the result.
    if (isSetDrawer_units()) {      lastComparison = TBaseHelper.compareTo(this.drawer_units, other.drawer_units);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBubble_info()).compareTo(other.isSetBubble_info());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBubble_info()) {      lastComparison = TBaseHelper.compareTo(this.bubble_info, other.bubble_info);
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
    // Checked before any output, so a struct without request is reported as TProtocolException.
    validate();
    throw null;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("AiHomepageMergerResultRequest(");
    // request is always printed, as "request:null" when unset, while the optional fields below
    // appear only when set.
    sb.append("request:");
    if (this.request == null) {
      sb.append("null");
    } else {
      sb.append(this.request);
    }
    // With only request set, the output is "AiHomepageMergerResultRequest(request:...)" with no
    // trailing entries.
    if (isSetDrawer_units()) {
      sb.append(", ");
      sb.append("drawer_units:");
      if (this.drawer_units == null) {
        sb.append("null");
      } else {
        sb.append(this.drawer_units);
      }
    }
    if (isSetBubble_info()) {
      sb.append(", ");
      sb.append("bubble_info:");
      if (this.bubble_info == null) {
        sb.append("null");
      } else {
        sb.append(this.bubble_info);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Only request is checked; the optional list and bubble info may be absent. The message embeds
   * toString() so the failing struct can be seen.
   */
  public void validate() {
    try {
      if (request == null) {
        throw new TProtocolException("Required field 'request' was not present! Struct: " + toString());
      }
    } catch (Throwable undeclared) {
      // Rethrown unchanged so TProtocolException leaves validate without being declared.
      throw rethrow(undeclared);
    }
  }

  /** Throws any exception, checked or not, without declaring it. */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Read-only metadata for each field
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in enum order, which matches the field-id order.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // The byte after the name is Thrift's requirement type: 1 marks request as required and 2
    // marks the other two fields as optional.
    tmpMap.put(_Fields.REQUEST, new FieldMetaData("request", (byte) 1, 
        new StructMetaData((byte)12, AiHomepageRequest.class)));
    tmpMap.put(_Fields.DRAWER_UNITS, new FieldMetaData("drawer_units", (byte) 2, 
        new ListMetaData((byte)15, 
            new StructMetaData((byte)12, PolicyUnit.class))));
    tmpMap.put(_Fields.BUBBLE_INFO, new FieldMetaData("bubble_info", (byte) 2, 
        new StructMetaData((byte)12, BubbleInfo.class)));
    // The map is wrapped as unmodifiable before publishing and is then registered under this class
    // so generic Thrift code can look it up.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(AiHomepageMergerResultRequest.class, metaDataMap);
  }

  /**
   * Leaves every field unset, so validate() fails until request is assigned.
   */
  public AiHomepageMergerResultRequest() {
  }

  /**
   * Sets only the required field and stores the given object without copying it.
   */
  public AiHomepageMergerResultRequest(
      AiHomepageRequest request) {
    this();
    this.request = request;
  }

}
