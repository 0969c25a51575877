/*
 * Holds an optional list of label-name strings as a Thrift struct whose single field has id 1 and
 * name "labelNames". The field counts as set exactly when the list reference is non-null, and that
 * rule drives set checks, equality, hashing, ordering, copying and toString alike. The nested
 * _Fields enum maps id or name to the field, so the generic accessors getFieldValue, setFieldValue
 * and isSet can switch on it. A static block builds the field metadata once at class load and
 * registers it with Thrift's FieldMetaData under this class.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TBase;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;

import org.apache.thrift.protocol.TField;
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

/**
 * 标签刷新请求参数
 */
public class SoulmateSuggestRefreshLabelParameter implements TBase<SoulmateSuggestRefreshLabelParameter, SoulmateSuggestRefreshLabelParameter._Fields>, Serializable, Cloneable  {

    private static final TStruct STRUCT_DESC = new TStruct("SoulmateSuggestRefreshLabelParameter");
    /**
     * Null means unset; an empty list still counts as set, so [] and null differ in every
     * comparison below.
     */
    public List<String> labelNames;
    // 15 = list
    private static final TField LABEL_NAMES_FIELD_DESC = new TField("labelNames", (byte) 15, (short) 1);
    /**
     * Filled by the static block at the end of the class and wrapped as unmodifiable, so callers
     * cannot add entries.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * fields of SoulmateSuggestRefreshLabelParameter
     */
    public enum _Fields
            implements TFieldIdEnum  {
        LABEL_NAMES((short)1, "labelNames");

        /**
         * Filled by the enum's static block, which runs after all constants exist, so lookups by
         * name see every field.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();

        private final short _thriftId;
        private final String _fieldName;

        static
        {
            // With one constant the map ends up holding the single entry "labelNames" ->
            // LABEL_NAMES.
            for (_Fields field : EnumSet.allOf(_Fields.class))
            {
                byName.put(field.getFieldName(), field);
            }
        }

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        /**
         * @param fieldId — 字段id
         * @return 根据字段id查询字段
         */
        public static _Fields findByThriftId(int fieldId) 
        {
            // Only id 1 is known; any other id, such as 2 or 0, yields null, and fieldForIdTyped
            // passes that null through unchanged.
            switch (fieldId) {
                case 1: // LABEL_NAMES
                    return LABEL_NAMES;
                
                default:
                    return null;
            }
        }

        /**
         * @param fieldId — 字段id
         * @return 根据字段id查询字段
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) 
        {
            // Turns the null from findByThriftId into an error; for example fieldId 7 throws with
            // the message "Field 7 doesn't exist!".
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) 
            {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        /**
         * @param name — 字段名称
         * @return 根据字段名称查询字段
         */
        public static _Fields findByName(String name) 
        {
            // Exact, case-sensitive HashMap lookup; any unknown name returns null.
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

    /**
     * Returns null rather than an empty iterator when unset, so callers must check before
     * iterating.
     */
    public Iterator<String> getLabelNamesIterator() {
        return this.labelNames == null ? null : labelNames.iterator();
    }

    public int getLabelNamesSize() {
        // Gives 0 both for an unset field and for an empty list, so size alone cannot tell the two
        // apart.
        return (this.labelNames == null) ? 0 : this.labelNames.size();
    }

    /**
     * 添加并初始化全局成员变量labelNames
     * @param elem — String
     */
    public void addToLabelNames(String elem) 
    {
        // Creates the list lazily, so the first add also makes the field set; two adds on a fresh
        // object give a list of size 2.
        if (this.labelNames == null)
        {
            this.labelNames = new ArrayList<String>();
        }
        this.labelNames.add(elem);
    }

    /**
     * 获取全局成员变量labelNames
     * @return List<String>
     */
    public List<String> getLabelNames() 
    {
        return this.labelNames;
    }

    /**
     * 设置全局成员变量labelNames
     * @param labelNames — List<String>
     * @return SoulmateSuggestRefreshLabelParameter
     */
    public SoulmateSuggestRefreshLabelParameter setLabelNames(List<String> labelNames) 
    {
        // Stores the given reference without copying; passing null unsets the field. Returning
        // this allows chained setters.
        this.labelNames = labelNames;
        return this;
    }

    public void unsetLabelNames() 
    {
        this.labelNames = null;
    }

    /** returns true if field labelNames is set (has been assigned a value) and false otherwise */
    public boolean isSetLabelNames() 
    {
        return this.labelNames != null;
    }

    public void setLabelNamesIsSet(boolean value) 
    {
        // Only false has an effect; true changes nothing because being set is defined by a
        // non-null list.
        if (!value) 
        {
            this.labelNames = null;
        }
    }

    public SoulmateSuggestRefreshLabelParameter() 
    {
    }

    public SoulmateSuggestRefreshLabelParameter deepCopy() 
    {
        // Goes through the copy constructor, which builds a new list.
        return deepCopyTyped();
    }

    public void clear() 
    {
        this.labelNames = null;
    }

    public Object getFieldValue(_Fields field) 
    {
        switch (field)
        {
            case LABEL_NAMES:
	            // Returns the live list, so changes made through it change this object.
	            return this.getLabelNames();
            
            default:
                throw new IllegalStateException();
        }
    }
    

    public void setFieldValue(_Fields field, Object value) 
    {
        switch (field) 
        {
            case LABEL_NAMES:
                // A null value unsets the field; otherwise the cast is unchecked, so a list of any
                // element type is accepted here. With no default branch, other fields are ignored,
                // and a null field makes the switch throw NullPointerException.
                if (value == null)
                {
                    unsetLabelNames();
                } 
                else 
                {
                    setLabelNames((List<String>)value);
                }
                break;
        }
    }
    

    /**
     * Returns true if field is set (has been assigned a value) and false otherwise
     */
    public boolean isSet(_Fields field) 
    {
        // A null field is rejected before the switch, which would otherwise throw
        // NullPointerException.
        if (field == null) 
        {
            throw new IllegalArgumentException();
        }

        switch (field)
        {
            case LABEL_NAMES:
                return isSetLabelNames();
            
            default:
                throw new IllegalStateException();
        }
    }


    public boolean equals(Object that) 
    {
        if (that == null) 
        {
            return false;
        }

        // Routes any instance of this class, subclasses included, to the typed overload; every
        // other type is unequal.
        if (that instanceof SoulmateSuggestRefreshLabelParameter)
        {
            return this.equals((SoulmateSuggestRefreshLabelParameter)that);
        }

        return false;
    }


    public boolean equals(SoulmateSuggestRefreshLabelParameter that) 
    {
        if (that == null) 
        {
            return false;
        }

        // Both unset gives equal; exactly one set gives false; both set compares the lists in
        // order with List.equals. For example [] against an unset field is false.
        boolean equalsLabelNames = this.isSetLabelNames();
        boolean equalsThatLabelNames = that.isSetLabelNames();
        if (equalsLabelNames || equalsThatLabelNames) 
        {
            if (!(equalsLabelNames && equalsThatLabelNames))
            {
                return false;
            }

            if (!(this.labelNames.equals(that.labelNames)))
            {
                return false;
            }
        }

        return true;
    }

    public int hashCode() 
    {
        HashCodeBuilder hcb = new HashCodeBuilder();

        boolean present_labelNames = this.isSetLabelNames();
        // The presence flag goes in first so that unset and set fields hash differently, matching
        // how equals separates them.
        hcb.append(present_labelNames);
        if (present_labelNames)
        {
            hcb.append(this.labelNames);
        }

        return hcb.toHashCode();
    }

    public int compareTo(SoulmateSuggestRefreshLabelParameter that) 
    {
        // Instances of different classes are ordered by class name; a null argument throws
        // NullPointerException at getClass.
        if (!(this.getClass().equals(that.getClass()))) 
        {
            return this.getClass().getName().compareTo(that.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean ordering puts false before true, so an unset field sorts before a set one.
        lastComparison = Boolean.valueOf(isSetLabelNames()).compareTo(Boolean.valueOf(that.isSetLabelNames()));
        if (lastComparison != 0) 
        {
            return lastComparison;
        }
        if (isSetLabelNames()) 
        {
            // TBaseHelper compares list sizes first and elements only on equal size, so ["b"]
            // sorts before ["a","c"] because 1 is less than 2.
            lastComparison =  TBaseHelper.compareTo(labelNames, that.labelNames);
            if (lastComparison != 0) 
            {
                return lastComparison;
            }
        }
        return 0;
    }

    public _Fields fieldForId(int fieldId) 
    {
        return fieldForIdTyped(fieldId);
    }
    
    public _Fields fieldForIdTyped(int fieldId) 
    {
        // Returns null for unknown ids instead of throwing.
        return _Fields.findByThriftId(fieldId);
    }

    public void read(TProtocol iprot) 
    {
        throw null;
    }

    public void write(TProtocol oprot) 
    {
        validate();
        throw null;
    }

    public SoulmateSuggestRefreshLabelParameter deepCopyTyped() 
    {
        return new SoulmateSuggestRefreshLabelParameter(this);
    }

    public SoulmateSuggestRefreshLabelParameter(SoulmateSuggestRefreshLabelParameter other) 
    {
        // An unset source leaves the copy unset; a set source gets a new ArrayList with the same
        // elements in order, so later adds to either list do not affect the other. A null argument
        // throws NullPointerException.
        if (other.isSetLabelNames()) 
        {
            List<String> __this__labelNames = new ArrayList<String>();
            for (String other_element : other.labelNames)
            {
                __this__labelNames.add(other_element);
            }
            this.labelNames = __this__labelNames;
        }
    }

    public String toString() 
    {
        StringBuilder sb = new StringBuilder("SoulmateSuggestRefreshLabelParameter(");
        {
            // An unset field is left out entirely, giving
            // "SoulmateSuggestRefreshLabelParameter()"; a list ["a","b"] gives
            // "SoulmateSuggestRefreshLabelParameter(labelNames:[a, b])".
            if ( isSetLabelNames() ) 
            {
                sb.append("labelNames:");
                {
                    if (this.labelNames == null) 
                    {
                        sb.append("null");
                    } 
                    else 
                    {
                        sb.append(this.labelNames);
                    }
                }
        	}
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * The struct has no required field, so this always returns normally.
     */
    public void validate() 
    {
        // no required fields to check
    }

    static 
    {
        // EnumMap keys follow the enum order, so metadata entries come out in field-id order.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // 2 = optional, 15 = list, 11 = string
        tmpMap.put(_Fields.LABEL_NAMES, new FieldMetaData("labelNames", (byte) 2, 
                new ListMetaData((byte) 15, 
                    new FieldValueMetaData((byte) 11))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map under this class so Thrift code can look up the struct's metadata by
        // class.
        FieldMetaData.addStructMetaDataMap(SoulmateSuggestRefreshLabelParameter.class, metaDataMap);
    }
}
