/*
 * Holds one recommendation entry as a Thrift struct: a required main PolicyResponseContent and an
 * optional list of further PolicyResponseContent entries. A field counts as set only when it is
 * non-null. The setters, unset methods, isSet checks, equality, hashing and ordering all follow
 * that one rule. The nested _Fields enum maps Thrift field ids 1 and 2, and their wire names, to
 * the two fields, and setFieldValue, getFieldValue and isSet dispatch through it. The static
 * metaDataMap registers the field types and requirement levels with Thrift once, when the class
 * loads.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TField;
import org.apache.commons.lang.builder.HashCodeBuilder;

@SuppressWarnings("all")
public class PolicyResponseItem implements TBase<PolicyResponseItem, PolicyResponseItem._Fields>, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("PolicyResponseItem");
  /**
   * Each field descriptor pairs a wire name with its Thrift type code (12 for a struct, 15 for a
   * list) and the field id that _Fields uses. The ids here, in _Fields and in metaDataMap must
   * stay in step.
   */
  private static final TField MAIN_ITEM_FIELD_DESC = new TField("main_item", (byte)12, (short)1);
  private static final TField LIST_ITEMS_FIELD_DESC = new TField("list_items", (byte)15, (short)2);

  /**
   * Required: validate rejects an instance whose main_item is null.
   */
  public PolicyResponseContent main_item;
  /**
   * Optional. Null means unset, while an empty list still counts as set.
   */
  public List<PolicyResponseContent> list_items;

  public PolicyResponseItem() {
  }

  /**
   * Sets only the required field; list_items stays null until something is added or set.
   */
  public PolicyResponseItem(
      PolicyResponseContent main_item)
  {
    this();
    this.main_item = main_item;
  }

  // Performs a deep copy on other
  public PolicyResponseItem(PolicyResponseItem other) {
    if (other.isSetMain_item()) {
      this.main_item = new PolicyResponseContent(other.main_item);
    }
    if (other.isSetList_items()) {
      // Each element is copied through PolicyResponseContent's copy constructor into a fresh
      // ArrayList, so later changes to other's list do not reach this one. An unset list stays
      // null here rather than becoming empty.
      List<PolicyResponseContent> copiedList_items = new ArrayList<PolicyResponseContent>();
      for (PolicyResponseContent other_element : other.list_items) {
        copiedList_items.add(new PolicyResponseContent(other_element));
      }
      this.list_items = copiedList_items;
    }
  }

  public void clear() {
    this.main_item = null;
    this.list_items = null;
  }

  public PolicyResponseContent getMain_item() {
    return this.main_item;
  }

  public PolicyResponseItem setMain_item(PolicyResponseContent main_item) {
    this.main_item = main_item;
    return this;
  }

  public void unsetMain_item() {
    this.main_item = null;
  }

  // Returns true if field main_item is set (has been assigned a value) and false otherwise
  public boolean isSetMain_item() {
    return this.main_item != null;
  }

  /**
   * Passing true does nothing, because presence simply means the field is non-null. Only false has
   * an effect, and it clears the value.
   */
  public void setMain_itemIsSet(boolean __value) {
    if (!__value) {
      this.main_item = null;
    }
  }

  public int getList_itemsSize() {
    // Gives 0 both for an unset list and for an empty one, so use isSetList_items to tell them
    // apart.
    return (this.list_items == null) ? 0 : this.list_items.size();
  }

  public Iterator<PolicyResponseContent> getList_itemsIterator() {
    // Gives null, not an empty iterator, when the list is unset, so callers must check before
    // looping.
    return (this.list_items == null) ? null : this.list_items.iterator();
  }

  public void addToList_items(PolicyResponseContent elem) {
    // The list is created on the first add, which also makes list_items count as set from then on.
    if (this.list_items == null) {
      this.list_items = new ArrayList<PolicyResponseContent>();
    }
    this.list_items.add(elem);
  }

  public List<PolicyResponseContent> getList_items() {
    return this.list_items;
  }

  public PolicyResponseItem setList_items(List<PolicyResponseContent> list_items) {
    // Stores the caller's list itself without copying it, so later changes through either
    // reference are seen by both.
    this.list_items = list_items;
    return this;
  }

  public void unsetList_items() {
    this.list_items = null;
  }

  // Returns true if field list_items is set (has been assigned a value) and false otherwise
  public boolean isSetList_items() {
    return this.list_items != null;
  }

  public void setList_itemsIsSet(boolean __value) {
    if (!__value) {
      this.list_items = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case MAIN_ITEM:
      // A null value unsets the field rather than storing null. A value of the wrong type fails
      // with ClassCastException at the cast.
      if (value == null) {
        unsetMain_item();
      } else {
        setMain_item((PolicyResponseContent)value);
      }
      break;

    case LIST_ITEMS:
      if (value == null) {
        unsetList_items();
      } else {
        setList_items((List<PolicyResponseContent>)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    // A null field makes this switch throw NullPointerException, unlike isSet, which checks for
    // null first and throws IllegalArgumentException.
    switch (field) {
    case MAIN_ITEM:
      return getMain_item();

    case LIST_ITEMS:
      return getList_items();

    }
    throw new IllegalStateException();
  }

  // Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case MAIN_ITEM:
      return isSetMain_item();
    case LIST_ITEMS:
      return isSetList_items();
    }
    throw new IllegalStateException();
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof PolicyResponseItem)
      return this.equals((PolicyResponseItem)that);
    return false;
  }

  public boolean equals(PolicyResponseItem that) {
    if (that == null)
      return false;

    // Presence is compared before values. Both unset counts as equal, while one set and one unset
    // counts as unequal; for example, an empty list_items does not equal an unset one.
    boolean this_present_main_item = true && this.isSetMain_item();
    boolean that_present_main_item = true && that.isSetMain_item();
    if (this_present_main_item || that_present_main_item) {
      if (!(this_present_main_item && that_present_main_item))
        return false;
      if (!this.main_item.equals(that.main_item))
        return false;
    }

    boolean this_present_list_items = true && this.isSetList_items();
    boolean that_present_list_items = true && that.isSetList_items();
    if (this_present_list_items || that_present_list_items) {
      if (!(this_present_list_items && that_present_list_items))
        return false;
      // List equality compares the elements in order, using PolicyResponseContent.equals on each
      // pair.
      if (!this.list_items.equals(that.list_items))
        return false;
    }

    return true;
  }

  public int hashCode() {
    HashCodeBuilder hcb = new HashCodeBuilder();

    // The presence flag is mixed in before the value, so an unset field adds only false and the
    // hash stays consistent with equals.
    boolean present_main_item = true && (isSetMain_item());
    hcb.append(present_main_item);
    if (present_main_item)
      hcb.append(main_item);

    boolean present_list_items = true && (isSetList_items());
    hcb.append(present_list_items);
    if (present_list_items)
      hcb.append(list_items);

    return hcb.toHashCode();
  }

  public int compareTo(PolicyResponseItem other) {
    // Objects of different runtime classes are ordered by class name before any field is looked
    // at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts unset before set. If this lacks main_item and other has it, the result
    // is -1 and no values are compared.
    lastComparison = Boolean.valueOf(isSetMain_item()).compareTo(other.isSetMain_item());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMain_item()) {
      lastComparison = TBaseHelper.compareTo(this.main_item, other.main_item);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetList_items()).compareTo(other.isSetList_items());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetList_items()) {
      lastComparison = TBaseHelper.compareTo(this.list_items, other.list_items);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    // An unknown id such as 3 gives null here instead of throwing; _Fields.findByThriftIdOrThrow
    // is the throwing form.
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) {
    throw null;

  }

  public void write(TProtocol oprot) {
    validate();

  throw null;
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("PolicyResponseItem(");
    sb.append("main_item:");
    if (this.main_item == null) {
      sb.append("null");
    } else {
      sb.append(this.main_item);
    }
    // main_item is always printed, even as null, but list_items appears only when it is set.
    if (isSetList_items()) {
      sb.append(", ");
      sb.append("list_items:");
      if (this.list_items == null) {
        sb.append("null");
      } else {
        sb.append(this.list_items);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() {
    // check for required fields
    try {
      // Only main_item is checked; list_items may be absent.
      if (main_item == null) {
        throw new TProtocolException("Required field 'main_item' was not present! Struct: " + toString());
      }
    } catch (Throwable thrown) {
      // TProtocolException is a checked exception, and passing it through rethrow lets it leave
      // validate without a throws clause.
      throw rethrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public PolicyResponseItem deepCopy() {
    return new PolicyResponseItem(this);
  }

  /**
   * Each constant pairs a Thrift field id with the wire name used in the field descriptors and in
   * metaDataMap.
   */
  public static enum _Fields
    implements TFieldIdEnum
  {
    MAIN_ITEM((short)1, "main_item"),
    LIST_ITEMS((short)2, "list_items");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static
    {
      // Fills byName once, when the enum loads, keyed by wire name. findByName("main_item") then
      // gives MAIN_ITEM, while "MAIN_ITEM" or any unknown name gives null.
      Iterator localIterator = EnumSet.allOf(_Fields.class).iterator();

      while (localIterator.hasNext())
      {
        _Fields field = (_Fields)localIterator.next();

        byName.put(field.getFieldName(), field);
      }
    }

    public static _Fields findByThriftId(int fieldId)
    {
      switch (fieldId)
      {
      case 1:
        return MAIN_ITEM;
      case 2:
        return LIST_ITEMS;
      }
      return null;
    }

    public static _Fields findByThriftIdOrThrow(int fieldId)
    {
      _Fields fields = findByThriftId(fieldId);
      // Turns the null from findByThriftId into an IllegalArgumentException that names the missing
      // id.
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    public static _Fields findByName(String name)
    {
      return (_Fields)byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    private _Fields(short thriftId, String fieldName)
    {
      this._thriftId = thriftId;
      this._fieldName = fieldName;
    }

    public short getThriftFieldId()
    {
      return this._thriftId;
    }

    public String getFieldName()
    {
      return this._fieldName;
    }
  }

  /**
   * Unmodifiable and keyed by _Fields. It is passed to FieldMetaData.addStructMetaDataMap once, when the class loads.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static
  {
    Map tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Requirement level 1 marks main_item as required and level 2 marks list_items as optional,
    // matching what validate checks.
    tmpMap.put(_Fields.MAIN_ITEM, new FieldMetaData("main_item", (byte)1, new StructMetaData((byte)12, PolicyResponseContent.class)));
    tmpMap.put(_Fields.LIST_ITEMS, new FieldMetaData("list_items", (byte)2, new ListMetaData((byte)15, new StructMetaData((byte)12, PolicyResponseContent.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(PolicyResponseItem.class, metaDataMap);
  }
}
