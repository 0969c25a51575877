/*
 * Holds one homepage recommendation entry as a Thrift struct: a required item id string plus an
 * optional UI type, content type and nested query detail content. A field counts as set exactly
 * when it is non-null, so the typed accessors and the generic setFieldValue, getFieldValue and
 * isSet all read and write the same four public fields, with _Fields mapping ids and wire names to
 * them. equals, hashCode and compareTo walk the fields in id order, weighing presence before
 * value, so all three treat an unset field alike. Field metadata is built and registered in a
 * static block, and validate rejects any instance whose item_id is null.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;

import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import com.xiaomi.data.aiservice.xiaoai.ContentType;
import com.xiaomi.data.aiservice.xiaoai.QueryDetailContent;
import com.xiaomi.data.aiservice.xiaoai.UIType;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TStruct;

import org.apache.commons.lang.builder.HashCodeBuilder;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class AiRecommendHomepageDetailContent implements TBase<AiRecommendHomepageDetailContent, AiRecommendHomepageDetailContent._Fields>, Serializable, Cloneable {
    /**
     * Struct descriptor naming this type for protocol encoders; the name must stay as the schema
     * declares it.
     */
    private static final TStruct STRUCT_DESC = new TStruct("AiRecommendHomepageDetailContent");

    /**
     * Each descriptor pairs the wire name, the Thrift type code (11 string, 8 the i32 used for
     * enums, 12 struct) and the field id, and the ids must agree with the _Fields constants and
     * findByThriftId.
     */
    private static final TField ITEM_ID_FIELD_DESC = new TField("item_id", (byte)11, (short)1);
    private static final TField UI_TYPE_FIELD_DESC = new TField("ui_type", (byte)8, (short)2);
    private static final TField CONTENT_TYPE_FIELD_DESC = new TField("content_type", (byte)8, (short)3);
    private static final TField QUERY_CONTENT_FIELD_DESC = new TField("query_content", (byte)12, (short)4);

    /**
     * Null means unset; since this is the only required field, validate throws while it is null.
     */
    public String item_id; // required
    /**
     * 
     * @see UIType
     */
    public UIType ui_type; // optional
    /**
     * 
     * @see ContentType
     */
    public ContentType content_type; // optional
    /**
     * Nested struct; unlike the other fields, the copy constructor copies it through
     * QueryDetailContent's own copy constructor rather than sharing the reference.
     */
    public QueryDetailContent query_content; // optional

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
        /**
         * Ids and names here must match the TField descriptors above, because findByThriftId and
         * findByName resolve incoming ids and names against these constants.
         */
        ITEM_ID((short)1, "item_id"),
        UI_TYPE((short)2, "ui_type"),
        CONTENT_TYPE((short)3, "content_type"),
        QUERY_CONTENT((short)4, "query_content");

        /**
         * Keyed by wire name and filled once in the static block below, so lookups never see a
         * partly built map after class initialisation.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            // Names are distinct, so no entry overwrites another; adding a constant with a reused
            // name would silently shadow the earlier one.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Unknown ids such as 0 or 5 fall to default and yield null instead of throwing;
            // findByThriftIdOrThrow is the strict variant.
            switch(fieldId) {
                case 1:      
                    return ITEM_ID;
                case 2:      
                    return UI_TYPE;
                case 3:      
                    return CONTENT_TYPE;
                case 4:      
                    return QUERY_CONTENT;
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
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // Exact, case-sensitive match on the wire name: "ui_type" gives UI_TYPE, while
            // "uiType" or "UI_TYPE" gives null.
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
     * Read-only per-field metadata, published only after the static block has filled it.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // EnumMap keeps entries in _Fields declaration order, which is also field-id order.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // The second argument is the requirement level (1 required, 2 optional) and the value
        // metadata carries the type code (11 string, 16 enum, 12 struct) plus the enum or struct
        // class where one applies.
        tmpMap.put(_Fields.ITEM_ID, new FieldMetaData("item_id", (byte)1, new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.UI_TYPE, new FieldMetaData("ui_type", (byte)2, new EnumMetaData((byte)16, UIType.class)));
        tmpMap.put(_Fields.CONTENT_TYPE, new FieldMetaData("content_type", (byte)2, new EnumMetaData((byte)16, ContentType.class)));
        tmpMap.put(_Fields.QUERY_CONTENT, new FieldMetaData("query_content", (byte)2, new StructMetaData((byte)12, QueryDetailContent.class)));
        // Wrapped as unmodifiable before being stored and registered, so callers of metaDataMap or
        // the FieldMetaData registry cannot alter it.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(AiRecommendHomepageDetailContent.class, metaDataMap);
    }

    /**
     * Leaves every field null, so the instance fails validate until item_id is assigned.
     */
    public AiRecommendHomepageDetailContent() {
    }

    /**
     * Sets only the required field; the optional fields stay unset.
     */
    public AiRecommendHomepageDetailContent(
      String item_id)
    {
        this();
        this.item_id = item_id;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public AiRecommendHomepageDetailContent(AiRecommendHomepageDetailContent other) {
        // Only set fields are copied, so unset fields stay null; the string and enum values are
        // shared by reference, which is harmless because strings are immutable and enum constants
        // are singletons.
        if (other.isSetItem_id()) {
            this.item_id = other.item_id;
        }
        if (other.isSetUi_type()) {
            this.ui_type = other.ui_type;
        }
        if (other.isSetContent_type()) {
            this.content_type = other.content_type;
        }
        if (other.isSetQuery_content()) {
            this.query_content = new QueryDetailContent(other.query_content);
        }
    }

    /**
     * Returns a new instance through the copy constructor, so the same rule applies: the nested
     * query content is copied and the other fields are shared.
     */
    public AiRecommendHomepageDetailContent deepCopy() {
        return new AiRecommendHomepageDetailContent(this);
    }

    @Override
    public void clear() {
        // Clears the required item_id too, so a cleared struct fails validate until item_id is set
        // again.
        this.item_id = null;
        this.ui_type = null;
        this.content_type = null;
        this.query_content = null;
    }

    public String getItem_id() {
        return this.item_id;
    }

    public AiRecommendHomepageDetailContent setItem_id(String item_id) {
        this.item_id = item_id;
        return this;
    }

    public void unsetItem_id() {
        this.item_id = null;
    }

    /** Returns true if field item_id is set (has been assigned a value) and false otherwise */
    public boolean isSetItem_id() {
        // Presence is the value itself; there is no separate bit field, so an explicitly assigned
        // null reads as unset.
        return this.item_id != null;
    }

    /**
     * Passing true does nothing because presence cannot be forced without a value; only false
     * clears, so setItem_idIsSet(true) on an unset field leaves it unset. The other IsSet setters
     * follow the same rule.
     */
    public void setItem_idIsSet(boolean value) {
        if (!value) {
            this.item_id = null;
        }
    }

    /**
     * 
     * @see UIType
     */
    public UIType getUi_type() {
        return this.ui_type;
    }

    /**
     * 
     * @see UIType
     */
    public AiRecommendHomepageDetailContent setUi_type(UIType ui_type) {
        this.ui_type = ui_type;
        return this;
    }

    public void unsetUi_type() {
        this.ui_type = null;
    }

    /** Returns true if field ui_type is set (has been assigned a value) and false otherwise */
    public boolean isSetUi_type() {
        return this.ui_type != null;
    }

    public void setUi_typeIsSet(boolean value) {
        if (!value) {
            this.ui_type = null;
        }
    }

    /**
     * 
     * @see ContentType
     */
    public ContentType getContent_type() {
        return this.content_type;
    }

    /**
     * 
     * @see ContentType
     */
    public AiRecommendHomepageDetailContent setContent_type(ContentType content_type) {
        this.content_type = content_type;
        return this;
    }

    public void unsetContent_type() {
        this.content_type = null;
    }

    /** Returns true if field content_type is set (has been assigned a value) and false otherwise */
    public boolean isSetContent_type() {
        return this.content_type != null;
    }

    public void setContent_typeIsSet(boolean value) {
        if (!value) {
            this.content_type = null;
        }
    }

    public QueryDetailContent getQuery_content() {
        return this.query_content;
    }

    public AiRecommendHomepageDetailContent setQuery_content(QueryDetailContent query_content) {
        this.query_content = query_content;
        return this;
    }

    public void unsetQuery_content() {
        this.query_content = null;
    }

    /** Returns true if field query_content is set (has been assigned a value) and false otherwise */
    public boolean isSetQuery_content() {
        return this.query_content != null;
    }

    public void setQuery_contentIsSet(boolean value) {
        if (!value) {
            this.query_content = null;
        }
    }

    public void setFieldValue(_Fields field, Object value) {
        // A null value routes to the matching unset method; a non-null value is cast to the
        // field's type, so passing the wrong type throws ClassCastException, and a null field
        // throws NullPointerException at the switch.
        switch (field) {
        case ITEM_ID:
            if (value == null) {
                unsetItem_id();
            } else {
                setItem_id((String)value);
            }
            break;

        case UI_TYPE:
            if (value == null) {
                unsetUi_type();
            } else {
                setUi_type((UIType)value);
            }
            break;

        case CONTENT_TYPE:
            if (value == null) {
                unsetContent_type();
            } else {
                setContent_type((ContentType)value);
            }
            break;

        case QUERY_CONTENT:
            if (value == null) {
                unsetQuery_content();
            } else {
                setQuery_content((QueryDetailContent)value);
            }
            break;

        }
    }

    /**
     * Returns null for an unset field rather than throwing, so a null result cannot tell an unset
     * field from one cleared to null.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
        case ITEM_ID:
            return getItem_id();

        case UI_TYPE:
            return getUi_type();

        case CONTENT_TYPE:
            return getContent_type();

        case QUERY_CONTENT:
            return getQuery_content();

        }
        // Every current constant returns inside the switch; this throw only satisfies the
        // compiler's need for an exit after it.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // Rejects a null field explicitly with IllegalArgumentException, whereas getFieldValue and
        // setFieldValue would fail with NullPointerException at the switch.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case ITEM_ID:
            return isSetItem_id();
        case UI_TYPE:
            return isSetUi_type();
        case CONTENT_TYPE:
            return isSetContent_type();
        case QUERY_CONTENT:
            return isSetQuery_content();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        // Any other type, including a subclass-unrelated object, is unequal; matching instances go
        // to the typed overload.
        if (that == null)
            return false;
        if (that instanceof AiRecommendHomepageDetailContent)
            return this.equals((AiRecommendHomepageDetailContent)that);
        return false;
    }

    public boolean equals(AiRecommendHomepageDetailContent that) {
        if (that == null)
            return false;

        // The "true &&" does not change the result. For each field, if either side has it both
        // must, and then the values must be equal; both unset counts as equal. Example: this
        // ui_type unset and that ui_type set returns false at the second check.
        boolean this_present_item_id = true && this.isSetItem_id();
        boolean that_present_item_id = true && that.isSetItem_id();
        if (this_present_item_id || that_present_item_id) {
            if (!(this_present_item_id && that_present_item_id))
                return false;
            if (!this.item_id.equals(that.item_id))
                return false;
        }

        boolean this_present_ui_type = true && this.isSetUi_type();
        boolean that_present_ui_type = true && that.isSetUi_type();
        if (this_present_ui_type || that_present_ui_type) {
            if (!(this_present_ui_type && that_present_ui_type))
                return false;
            if (!this.ui_type.equals(that.ui_type))
                return false;
        }

        boolean this_present_content_type = true && this.isSetContent_type();
        boolean that_present_content_type = true && that.isSetContent_type();
        if (this_present_content_type || that_present_content_type) {
            if (!(this_present_content_type && that_present_content_type))
                return false;
            if (!this.content_type.equals(that.content_type))
                return false;
        }

        boolean this_present_query_content = true && this.isSetQuery_content();
        boolean that_present_query_content = true && that.isSetQuery_content();
        if (this_present_query_content || that_present_query_content) {
            if (!(this_present_query_content && that_present_query_content))
                return false;
            // Equality of the nested struct is delegated to QueryDetailContent.equals.
            if (!this.query_content.equals(that.query_content))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each field contributes its presence flag before its value, so an unset field and a set
        // one hash differently, and fields equal under equals give equal contributions, keeping
        // hashCode consistent with equals.
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_item_id = true && (isSetItem_id());
        builder.append(present_item_id);
        if (present_item_id)
            builder.append(item_id);

        boolean present_ui_type = true && (isSetUi_type());
        builder.append(present_ui_type);
        if (present_ui_type)
            builder.append(ui_type.getValue());

        boolean present_content_type = true && (isSetContent_type());
        builder.append(present_content_type);
        if (present_content_type)
            builder.append(content_type.getValue());

        boolean present_query_content = true && (isSetQuery_content());
        builder.append(present_query_content);
        if (present_query_content)
            builder.append(query_content);

        return builder.toHashCode();
    }

    @Override
    public int compareTo(AiRecommendHomepageDetailContent other) {
        // Objects of different runtime classes are ordered by class name, so the field-by-field
        // comparison only runs between same-class instances.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        AiRecommendHomepageDetailContent typedOther = (AiRecommendHomepageDetailContent)other;

        // Boolean.compareTo puts false before true, so a struct lacking a field sorts first: this
        // item_id unset and other set gives false vs true, returning -1.
        lastComparison = Boolean.valueOf(isSetItem_id()).compareTo(typedOther.isSetItem_id());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Reached only when the presence flags are equal, so checking this side alone means both
        // values are non-null here.
        if (isSetItem_id()) {
            lastComparison = TBaseHelper.compareTo(this.item_id, typedOther.item_id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetUi_type()).compareTo(typedOther.isSetUi_type());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUi_type()) {
            // Enum values are compared through their Comparable order, which for Java enums is
            // declaration order.
            lastComparison = TBaseHelper.compareTo(this.ui_type, typedOther.ui_type);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetContent_type()).compareTo(typedOther.isSetContent_type());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetContent_type()) {
            lastComparison = TBaseHelper.compareTo(this.content_type, typedOther.content_type);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetQuery_content()).compareTo(typedOther.isSetQuery_content());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetQuery_content()) {
            // The nested struct is compared through TBaseHelper, so its own ordering decides ties
            // that reach the last field.
            lastComparison = TBaseHelper.compareTo(this.query_content, typedOther.query_content);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Lenient lookup: unknown ids give null rather than an exception.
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
        // item_id is always printed, even when null, because it is required; optional fields
        // appear only when set. An empty struct prints
        // "AiRecommendHomepageDetailContent(item_id:null)".
        StringBuilder sb = new StringBuilder("AiRecommendHomepageDetailContent(");
        boolean first = true;

        sb.append("item_id:");
        if (this.item_id == null) {
            sb.append("null");
        } else {
            sb.append(this.item_id);
        }
        // Set unconditionally because item_id is always printed, so every optional field that
        // follows is prefixed with ", ".
        first = false;
        if (isSetUi_type()) {
            if (!first) sb.append(", ");
            sb.append("ui_type:");
            if (this.ui_type == null) {
                sb.append("null");
            } else {
                sb.append(this.ui_type);
            }
            first = false;
        }
        if (isSetContent_type()) {
            if (!first) sb.append(", ");
            sb.append("content_type:");
            if (this.content_type == null) {
                sb.append("null");
            } else {
                sb.append(this.content_type);
            }
            first = false;
        }
        if (isSetQuery_content()) {
            if (!first) sb.append(", ");
            sb.append("query_content:");
            if (this.query_content == null) {
                sb.append("null");
            } else {
                sb.append(this.query_content);
            }
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Only item_id is checked; the optional fields may be null. The exception message embeds
     * toString(), so it shows every field that is set.
     */
    public void validate() {
        // check for required fields
        if (this.item_id == null) {
            throw sneakyThrow(new TProtocolException("Required field 'item_id' was not present! Struct: " + toString()));
        }
    }

    /** Throws a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked exception passes through without a
        // throws clause; the RuntimeException return type lets callers write "throw
        // sneakyThrow(...)" so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
