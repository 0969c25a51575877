/*
 * Holds one policy unit as a Thrift struct: a required main PolicyResponseContent plus an optional
 * list of PolicyResponseItem entries, nesting the item struct one level deeper. As with the item
 * struct, a field counts as set only when it is non-null, and the accessors, equality, hashing,
 * ordering and validate all follow that rule. Deep copying goes through PolicyResponseItem's own
 * copy constructor, so the nested lists are copied as well. The _Fields enum and the static
 * metaDataMap map Thrift ids 1 and 2 to the two fields and register them with Thrift when the
 * class loads.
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
public class PolicyUnit implements TBase<PolicyUnit, PolicyUnit._Fields>, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("PolicyUnit");
  /**
   * Type code 15 marks a list and 12 a struct. The ids 1 and 2 must match _Fields.findByThriftId
   * and the entries in metaDataMap.
   */
  private static final TField MAIN_ITEM_FIELD_DESC = new TField("main_item", (byte)12, (short)1);
  private static final TField LIST_ITEMS_FIELD_DESC = new TField("list_items", (byte)15, (short)2);

  /**
   * Required: validate fails when this is null.
   */
  public PolicyResponseContent main_item;
  /**
   * Optional list of nested items. Null means unset, and an empty list still counts as set.
   */
  public List<PolicyResponseItem> list_items;

  public PolicyUnit() {
  }

  /**
   * Fills only the required field; list_items stays null.
   */
  public PolicyUnit(
      PolicyResponseContent main_item)
  {
    this();
    this.main_item = main_item;
  }

  // Performs a deep copy on other
  public PolicyUnit(PolicyUnit other) {
    if (other.isSetMain_item()) {
      this.main_item = new PolicyResponseContent(other.main_item);
    }
    if (other.isSetList_items()) {
      // Each element goes through PolicyResponseItem's copy constructor, which in turn copies its
      // own main_item and list. A null element throws NullPointerException there, because that
      // constructor calls other.isSetMain_item().
      List<PolicyResponseItem> copiedList_items = new ArrayList<PolicyResponseItem>();
      for (PolicyResponseItem other_element : other.list_items) {
        copiedList_items.add(new PolicyResponseItem(other_element));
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

  public PolicyUnit setMain_item(PolicyResponseContent main_item) {
    this.main_item = main_item;
    return this;
  }

  public void unsetMain_item() {
    this.main_item = null;
  }

  public boolean isSetMain_item() {
    return this.main_item != null;
  }

  /**
   * Only false changes anything; true leaves main_item as it is, since a field is set exactly when
   * it is non-null.
   */
  public void setMain_itemIsSet(boolean __value) {
    if (!__value) {
      this.main_item = null;
    }
  }

  public int getList_itemsSize() {
    // An unset list and an empty list both report 0 here.
    return (this.list_items == null) ? 0 : this.list_items.size();
  }

  public Iterator<PolicyResponseItem> getList_itemsIterator() {
    // Gives null for an unset list, so an unguarded loop over the result fails.
    return (this.list_items == null) ? null : this.list_items.iterator();
  }

  public void addToList_items(PolicyResponseItem elem) {
    // Creates the list on demand, so the first add also flips isSetList_items to true.
    if (this.list_items == null) {
      this.list_items = new ArrayList<PolicyResponseItem>();
    }
    this.list_items.add(elem);
  }

  public List<PolicyResponseItem> getList_items() {
    return this.list_items;
  }

  public PolicyUnit setList_items(List<PolicyResponseItem> list_items) {
    // Keeps the caller's list by reference; later edits on either side show up in both.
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
      // Null unsets the field. A value of the wrong type throws ClassCastException for main_item.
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
        setList_items((List<PolicyResponseItem>)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    // A null field throws NullPointerException from the switch itself.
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
    if (that instanceof PolicyUnit)
      return this.equals((PolicyUnit)that);
    return false;
  }

  public boolean equals(PolicyUnit that) {
    if (that == null)
      return false;

    // Both fields unset on both sides counts as equal. An unset list against an empty list counts
    // as unequal.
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
      // Each element is compared with PolicyResponseItem.equals, which compares its own main_item
      // and list in the same way.
      if (!this.list_items.equals(that.list_items))
        return false;
    }

    return true;
  }

  public int hashCode() {
    HashCodeBuilder hcb = new HashCodeBuilder();

    // Presence is hashed before the value, which keeps the hash in line with equals when a field
    // is unset.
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

  public int compareTo(PolicyUnit other) {
    // Instances of different runtime classes are ordered by class name alone.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // false sorts before true, so an instance without main_item sorts ahead of one that has it,
    // with -1 returned at once.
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

  /**
   * Gives null for any id other than 1 or 2.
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

  public String toString() {
    StringBuilder sb = new StringBuilder("PolicyUnit(");
    sb.append("main_item:");
    if (this.main_item == null) {
      sb.append("null");
    } else {
      sb.append(this.main_item);
    }
    // An unset list is left out of the text entirely, while main_item prints as null when absent.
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
      // Only the required main_item is enforced here.
      if (main_item == null) {
        throw new TProtocolException("Required field 'main_item' was not present! Struct: " + toString());
      }
    } catch (Throwable thrown) {
      // rethrow lets the checked TProtocolException escape this method, which declares no throws
      // clause.
      throw rethrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public PolicyUnit deepCopy() {
    return new PolicyUnit(this);
  }

  /**
   * Ties ids 1 and 2 to the wire names main_item and list_items, the same names used by the field
   * descriptors.
   */
  public static enum _Fields
    implements TFieldIdEnum
  {
    MAIN_ITEM((short)1, "main_item"),
    LIST_ITEMS((short)2, "list_items");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static
    {
      // Builds the name lookup once, when the enum loads. The match is exact, so only "main_item"
      // and "list_items" resolve.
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
      // Unknown ids, such as 0 or 3, throw IllegalArgumentException here instead of returning
      // null.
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
   * Unmodifiable map keyed by _Fields, built once when the class loads and passed to
   * FieldMetaData.addStructMetaDataMap.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static
  {
    Map tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.MAIN_ITEM, new FieldMetaData("main_item", (byte)1, new StructMetaData((byte)12, PolicyResponseContent.class)));
    // Requirement 1 for main_item and 2 for list_items match validate. The element type registered
    // here is PolicyResponseItem and must change together with the list_items field type.
    tmpMap.put(_Fields.LIST_ITEMS, new FieldMetaData("list_items", (byte)2, new ListMetaData((byte)15, new StructMetaData((byte)12, PolicyResponseItem.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(PolicyUnit.class, metaDataMap);
  }
}
