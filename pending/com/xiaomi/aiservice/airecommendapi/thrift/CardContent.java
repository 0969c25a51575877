/*
 * Holds six optional values, four strings, an ExtendInfo struct and a list of strings, as a Thrift
 * struct. A field counts as present exactly when its reference is non-null, so setters, unsetters,
 * the IsSet toggles, equality, hashing, ordering, copying and toString all decide presence through
 * the isSetX null checks. The nested _Fields enum maps Thrift field ids and wire names to fields,
 * and the generic TBase entry points cast to it and dispatch through switches to the typed
 * accessors. Field metadata is built once in a static initializer and registered with Thrift's
 * FieldMetaData when the class loads.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TBaseHelper;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;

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
 * Instances are mutable and have no synchronization; the public fields can be written directly,
 * which has the same effect as the fluent setters because presence is only a null check.
 */
public class CardContent implements TBase<CardContent, CardContent._Fields>,
    Serializable, Cloneable {

    private static final TStruct STRUCT_DESC =
        new TStruct("CardContent");

    /**
     * Each descriptor pairs a wire name with a type byte and the id that _Fields uses; the type
     * bytes follow the Java field types, 11 for the four strings, 12 for the ExtendInfo struct and
     * 15 for the list.
     */
    private final static TField TITLE_FIELD_DESC =
        new TField("title", (byte) 11, (short) 1);

    private final static TField SUB_TITLE_FIELD_DESC =
        new TField("subTitle", (byte) 11, (short) 2);

    private final static TField THIRD_TITLE_FIELD_DESC =
        new TField("thirdTitle", (byte) 11, (short) 3);

    private final static TField FOURTH_TITLE_FIELD_DESC =
        new TField("fourthTitle", (byte) 11, (short) 4);

    private final static TField EXTEND_INFO_FIELD_DESC =
        new TField("extendInfo", (byte) 12, (short) 5);

    private final static TField LABELS_FIELD_DESC =
        new TField("labels", (byte) 15, (short) 6);

    /**
     * No separate isset bitmap exists, so a null field means absent, while an empty string or
     * empty list still counts as present.
     */
    public String title;
    public String subTitle;
    public String thirdTitle;
    public String fourthTitle;
    public ExtendInfo extendInfo;
    /**
     * Held by reference: setLabels and direct assignment store the caller's list, and addToLabels
     * appends into whatever list is stored.
     */
    public List<String> labels;

    /**
     * Each constant pairs a Thrift field id with its wire name; ids 1 to 6 follow declaration
     * order, which is also the order used by equals, hashCode, compareTo and toString.
     */
    public enum _Fields implements TFieldIdEnum {

        TITLE((short) 1, "title"),
        SUB_TITLE((short) 2, "subTitle"),
        THIRD_TITLE((short) 3, "thirdTitle"),
        FOURTH_TITLE((short) 4, "fourthTitle"),
        EXTEND_INFO((short) 5, "extendInfo"),
        LABELS((short) 6, "labels");

        /**
         * Filled by the static block below, which runs after all constants are built, so name
         * lookups work from the first use of the enum.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
        private final short _thriftId;
        private final String _fieldName;

        static {

            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        /**
         * Maps by explicit switch rather than by ordinal; an unknown id such as 0 or 7 yields
         * null.
         */
        public static CardContent._Fields findByThriftId(int fieldId) {

            switch (fieldId) {
                case 1: return CardContent._Fields.TITLE;
                case 2: return CardContent._Fields.SUB_TITLE;
                case 3: return CardContent._Fields.THIRD_TITLE;
                case 4: return CardContent._Fields.FOURTH_TITLE;
                case 5: return CardContent._Fields.EXTEND_INFO;
                case 6: return CardContent._Fields.LABELS;
                default: return null;
            }
        }

        /**
         * Same lookup, but a missing field is an error: id 7 throws IllegalArgumentException with
         * the message Field 7 doesn't exist!
         */
        public static CardContent._Fields findByThriftIdOrThrow(int fieldId) {

            CardContent._Fields fields = findByThriftId(fieldId);

            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }

            return fields;
        }

        /**
         * Matches the wire name exactly and case-sensitively, so subTitle finds SUB_TITLE, but the
         * string SUB_TITLE returns null.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        public String getFieldName() {
            return this._fieldName;
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }
    }

    /**
     * Read-only view over an EnumMap, so iteration follows field id order; the same map is
     * registered for CardContent at the end of the static block.
     */
    public static final Map<CardContent._Fields, FieldMetaData> metaDataMap;

    static {

        // All fields are optional (requirement type 2)
        Map<_Fields, FieldMetaData> map = new EnumMap<_Fields, FieldMetaData>(_Fields.class);

        map.put(_Fields.TITLE, new FieldMetaData("title", (byte) 2, new FieldValueMetaData((byte) 11)));

        map.put(_Fields.SUB_TITLE, new FieldMetaData("subTitle", (byte) 2, new FieldValueMetaData((byte) 11)));

        map.put(_Fields.THIRD_TITLE, new FieldMetaData("thirdTitle", (byte) 2, new FieldValueMetaData((byte) 11)));

        map.put(_Fields.FOURTH_TITLE, new FieldMetaData("fourthTitle", (byte) 2, new FieldValueMetaData((byte) 11)));

        // The struct entry records ExtendInfo.class as the field's type, and the labels entry
        // nests string element metadata inside the list metadata.
        map.put(_Fields.EXTEND_INFO, new FieldMetaData("extendInfo", (byte) 2, new StructMetaData((byte) 12, ExtendInfo.class)));

        map.put(_Fields.LABELS, new FieldMetaData("labels", (byte) 2, new ListMetaData((byte) 15, new FieldValueMetaData((byte) 11))));

        metaDataMap = Collections.unmodifiableMap(map);

        // Runs inside the static initializer, so registration takes effect the first time
        // CardContent is loaded.
        FieldMetaData.addStructMetaDataMap(CardContent.class, metaDataMap);
    }

    /**
     * Every field starts null, so all isSet checks return false.
     */
    public CardContent() {
    }

    /**
     * Creates an ArrayList on first use, so callers need not call setLabels first; if a caller's
     * list was stored earlier, the element goes into that list, and the call fails if that list
     * rejects additions.
     */
    public void addToLabels(String elem) {

        if (this.labels == null) {
            this.labels = new ArrayList<String>();
        }

        this.labels.add(elem);
    }

    /**
     * Nulling every reference is all that unsetting takes, because presence is derived from null
     * checks.
     */
    public void clear() {

        this.title = null;
        this.subTitle = null;
        this.thirdTitle = null;
        this.fourthTitle = null;
        this.extendInfo = null;
        this.labels = null;
    }

    /**
     * Untyped TBase entry point; the copy is built by the copy constructor through deepCopyTyped.
     */
    public TBase deepCopy() {

        return deepCopyTyped();
    }

    /**
     * Accepts any CardContent instance, subclasses included, and leaves the comparison to the
     * typed overload; null and other types are unequal.
     */
    @Override
    public boolean equals(Object that) {

        if (that == null) {
            return false;
        }

        if (that instanceof CardContent) {
            return equals((CardContent)that);
        }

        return false;
    }

    public TFieldIdEnum fieldForId(int fieldId) {

        // Returns null for an unknown id instead of throwing, as findByThriftId does.
        return fieldForIdTyped(fieldId);
    }

    public Object getFieldValue(TFieldIdEnum fieldsEnum) {

        // The cast throws ClassCastException if given another struct's field enum.
        return getFieldValue((CardContent._Fields)fieldsEnum);
    }

    /**
     * Appends a presence flag before each set value, in the same field order and with the same
     * presence rule as equals; for example, an unset title contributes only false, while an
     * empty-string title contributes true and then the empty string.
     */
    @Override
    public int hashCode() {

        HashCodeBuilder hcb = new HashCodeBuilder();

        boolean presentTitle = this.isSetTitle();

        hcb.append(presentTitle);

        if (presentTitle) {
            hcb.append(this.title);
        }

        boolean presentSubTitle = this.isSetSubTitle();

        hcb.append(presentSubTitle);

        if (presentSubTitle) {
            hcb.append(this.subTitle);
        }

        boolean presentThirdTitle = this.isSetThirdTitle();

        hcb.append(presentThirdTitle);

        if (presentThirdTitle) {
            hcb.append(this.thirdTitle);
        }

        boolean presentFourthTitle = this.isSetFourthTitle();

        hcb.append(presentFourthTitle);

        if (presentFourthTitle) {
            hcb.append(this.fourthTitle);
        }

        boolean presentExtendInfo = this.isSetExtendInfo();

        hcb.append(presentExtendInfo);

        if (presentExtendInfo) {
            hcb.append(this.extendInfo);
        }

        boolean presentLabels = this.isSetLabels();

        hcb.append(presentLabels);

        if (presentLabels) {
            hcb.append(this.labels);
        }

        return hcb.toHashCode();
    }

    public boolean isSet(TFieldIdEnum fieldsEnum) {

        // Same cast rule as getFieldValue; the typed isSet does the dispatch.
        return isSet((CardContent._Fields)fieldsEnum);
    }

    public void setFieldValue(TFieldIdEnum fieldsEnum, Object value) {

        // Same cast rule; the typed overload decides between setting and unsetting.
        setFieldValue((CardContent._Fields)fieldsEnum, value);
    }

    /**
     * Lists only set fields, with first tracking whether a comma separator is needed; title A plus
     * an ArrayList of labels x and y prints CardContent(title:A, labels:[x, y]), and an empty
     * instance prints CardContent().
     */
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder("CardContent(");
        boolean first = true;

        if (isSetTitle()) {

            sb.append("title:");

            if (this.title == null) {
                sb.append("null");
            } else {
                sb.append(this.title);
            }

            first = false;
        }

        if (isSetSubTitle()) {

            if (!first) {
                sb.append(", ");
            }

            sb.append("subTitle:");

            if (this.subTitle == null) {
                sb.append("null");
            } else {
                sb.append(this.subTitle);
            }

            first = false;
        }

        if (isSetThirdTitle()) {

            if (!first) {
                sb.append(", ");
            }

            sb.append("thirdTitle:");

            if (this.thirdTitle == null) {
                sb.append("null");
            } else {
                sb.append(this.thirdTitle);
            }

            first = false;
        }

        if (isSetFourthTitle()) {

            if (!first) {
                sb.append(", ");
            }

            sb.append("fourthTitle:");

            if (this.fourthTitle == null) {
                sb.append("null");
            } else {
                sb.append(this.fourthTitle);
            }

            first = false;
        }

        if (isSetExtendInfo()) {

            if (!first) {
                sb.append(", ");
            }

            sb.append("extendInfo:");

            if (this.extendInfo == null) {
                sb.append("null");
            } else {
                sb.append(this.extendInfo);
            }

            first = false;
        }

        if (isSetLabels()) {

            if (!first) {
                sb.append(", ");
            }

            sb.append("labels:");

            if (this.labels == null) {
                sb.append("null");
            } else {
                sb.append(this.labels);
            }

            first = false;
        }

        sb.append(")");

        return sb.toString();
    }

    /**
     * Checks nothing; no field is declared required in the metadata.
     */
    public void validate() {}

    // Protocol writing is not implemented; always throws after validation.
    public void write(TProtocol oprot) {

        validate();
        throw null;
    }

    // Protocol reading is not implemented; always throws.
    public void read(TProtocol iprot) {

        throw null;
    }

    /**
     * Copies only the fields present in other: strings are shared because they are immutable,
     * ExtendInfo goes through its own copy constructor, and labels get a fresh list. A null other
     * throws NullPointerException at the first isSet call.
     */
    public CardContent(CardContent other) {

        if (other.isSetTitle()) {
            this.title = other.title;
        }

        if (other.isSetSubTitle()) {
            this.subTitle = other.subTitle;
        }

        if (other.isSetThirdTitle()) {
            this.thirdTitle = other.thirdTitle;
        }

        if (other.isSetFourthTitle()) {
            this.fourthTitle = other.fourthTitle;
        }

        if (other.isSetExtendInfo()) {
            this.extendInfo = new ExtendInfo(other.extendInfo);
        }

        if (other.isSetLabels()) {

            // Element-by-element copy into a new ArrayList, so adding to or removing from the
            // copy's list leaves other's list unchanged; the string elements themselves are
            // shared.
            List<String> labelsCopy = new ArrayList<String>();

            for (String elem : other.labels) {
                labelsCopy.add(elem);
            }

            this.labels = labelsCopy;
        }
    }

    /**
     * Orders by class name when the classes differ, then field by field in id order: presence
     * first, where unset sorts before set because false compares below true, then the value
     * through TBaseHelper. Example: if this has no title and other has title x, the result is
     * negative without looking at later fields; if both titles are x, subTitle decides next. A
     * null other throws at getClass.
     */
    @Override
    public int compareTo(CardContent other) {

        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetTitle()).compareTo(other.isSetTitle());

            if (lastComparison != 0) {
                return lastComparison;
            }

        if (isSetTitle()) {

            lastComparison = TBaseHelper.compareTo(this.title, other.title);

                if (lastComparison != 0) {
                    return lastComparison;
                }
        }

        lastComparison = Boolean.valueOf(isSetSubTitle()).compareTo(other.isSetSubTitle());

            if (lastComparison != 0) {
                return lastComparison;
            }

        if (isSetSubTitle()) {

            lastComparison = TBaseHelper.compareTo(this.subTitle, other.subTitle);

                if (lastComparison != 0) {
                    return lastComparison;
                }
        }

        lastComparison = Boolean.valueOf(isSetThirdTitle()).compareTo(other.isSetThirdTitle());

            if (lastComparison != 0) {
                return lastComparison;
            }

        if (isSetThirdTitle()) {

            lastComparison = TBaseHelper.compareTo(this.thirdTitle, other.thirdTitle);

                if (lastComparison != 0) {
                    return lastComparison;
                }
        }

        lastComparison = Boolean.valueOf(isSetFourthTitle()).compareTo(other.isSetFourthTitle());

            if (lastComparison != 0) {
                return lastComparison;
            }

        if (isSetFourthTitle()) {

            lastComparison = TBaseHelper.compareTo(this.fourthTitle, other.fourthTitle);

                if (lastComparison != 0) {
                    return lastComparison;
                }
        }

        lastComparison = Boolean.valueOf(isSetExtendInfo()).compareTo(other.isSetExtendInfo());

            if (lastComparison != 0) {
                return lastComparison;
            }

        if (isSetExtendInfo()) {

            lastComparison = TBaseHelper.compareTo(this.extendInfo, other.extendInfo);

                if (lastComparison != 0) {
                    return lastComparison;
                }
        }

        lastComparison = Boolean.valueOf(isSetLabels()).compareTo(other.isSetLabels());

            if (lastComparison != 0) {
                return lastComparison;
            }

        if (isSetLabels()) {

            lastComparison = TBaseHelper.compareTo(this.labels, other.labels);

                if (lastComparison != 0) {
                    return lastComparison;
                }
        }

        return 0;
    }

    /**
     * Returns a CardContent rather than a raw TBase, built by the copy constructor.
     */
    public CardContent deepCopyTyped() {

        return new CardContent(this);
    }

    /**
     * Fluent setter returning this for chaining; passing null has the same effect as
     * unsetExtendInfo.
     */
    public CardContent setExtendInfo(ExtendInfo extendInfo) {

        this.extendInfo = extendInfo;

        return this;
    }

    public CardContent setFourthTitle(String fourthTitle) {

        this.fourthTitle = fourthTitle;

        return this;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to it through either reference
     * are seen by both.
     */
    public CardContent setLabels(List<String> labels) {

        this.labels = labels;

        return this;
    }

    public CardContent setSubTitle(String subTitle) {

        this.subTitle = subTitle;

        return this;
    }

    public CardContent setThirdTitle(String thirdTitle) {

        this.thirdTitle = thirdTitle;

        return this;
    }

    /**
     * Passing null leaves the title absent, as unsetTitle does.
     */
    public CardContent setTitle(String title) {

        this.title = title;

        return this;
    }

    public CardContent._Fields fieldForIdTyped(int fieldId) {

        return CardContent._Fields.findByThriftId(fieldId);
    }

    /**
     * Returns the raw field, null when unset. A null field makes the switch throw
     * NullPointerException; all six constants have a case, so the default branch does not run for
     * any current field.
     */
    public Object getFieldValue(CardContent._Fields field) {

        switch (field) {
            case TITLE:
                return this.getTitle();

            case SUB_TITLE:
                return this.getSubTitle();

            case THIRD_TITLE:
                return this.getThirdTitle();

            case FOURTH_TITLE:
                return this.getFourthTitle();

            case EXTEND_INFO:
                return this.getExtendInfo();

            case LABELS:
                return this.getLabels();

            default:
                throw new IllegalStateException();
        }
    }

    public ExtendInfo getExtendInfo() {

        return this.extendInfo;
    }

    public String getFourthTitle() {

        return this.fourthTitle;
    }

    /**
     * Reports 0 both when labels is unset and when it is an empty list; use isSetLabels to tell
     * these apart.
     */
    public int getLabelsSize() {

        List<String> labels = this.labels;

        return labels == null ? 0 : labels.size();
    }

    /**
     * Returns null, not an empty iterator, when labels is unset, so callers must check before
     * iterating.
     */
    public Iterator<String> getLabelsIterator() {

        List<String> labels = this.labels;

        return labels == null ? null : labels.iterator();
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<String> getLabels() {

        return this.labels;
    }

    public String getSubTitle() {

        return this.subTitle;
    }

    public String getThirdTitle() {

        return this.thirdTitle;
    }

    public String getTitle() {

        return this.title;
    }

    /**
     * Only false has an effect, nulling the field; true cannot mark a field present, because
     * presence requires a non-null value.
     */
    public void setExtendInfoIsSet(boolean value) {

        if (!value) {
            this.extendInfo = null;
        }
    }

    public void setFourthTitleIsSet(boolean value) {

        if (!value) {
            this.fourthTitle = null;
        }
    }

    public void setLabelsIsSet(boolean value) {

        if (!value) {
            this.labels = null;
        }
    }

    public void setSubTitleIsSet(boolean value) {

        if (!value) {
            this.subTitle = null;
        }
    }

    public void setThirdTitleIsSet(boolean value) {

        if (!value) {
            this.thirdTitle = null;
        }
    }

    /**
     * Same rule as the other IsSet toggles: true is a no-op.
     */
    public void setTitleIsSet(boolean value) {

        if (!value) {
            this.title = null;
        }
    }

    /**
     * Unlike getFieldValue, a null field is rejected explicitly with IllegalArgumentException.
     */
    public boolean isSet(CardContent._Fields field) {

        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case TITLE:
                return this.isSetTitle();

            case SUB_TITLE:
                return this.isSetSubTitle();

            case THIRD_TITLE:
                return this.isSetThirdTitle();

            case FOURTH_TITLE:
                return this.isSetFourthTitle();

            case EXTEND_INFO:
                return this.isSetExtendInfo();

            case LABELS:
                return this.isSetLabels();

            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A null value unsets the field; a non-null value is cast to the field's Java type, so a wrong
     * type throws ClassCastException. The LABELS cast is unchecked, so a list holding non-strings
     * is stored without error. A null field makes the switch throw NullPointerException.
     */
    public void setFieldValue(CardContent._Fields field, Object value) {

        switch (field) {
            case TITLE:
                if (value == null) {
                    unsetTitle();
                } else {
                    setTitle((String)value);
                }

                break;

            case SUB_TITLE:
                if (value == null) {
                    unsetSubTitle();
                } else {
                    setSubTitle((String)value);
                }

                break;

            case THIRD_TITLE:
                if (value == null) {
                    unsetThirdTitle();
                } else {
                    setThirdTitle((String)value);
                }

                break;

            case FOURTH_TITLE:
                if (value == null) {
                    unsetFourthTitle();
                } else {
                    setFourthTitle((String)value);
                }

                break;

            case EXTEND_INFO:
                if (value == null) {
                    unsetExtendInfo();
                } else {
                    setExtendInfo((ExtendInfo)value);
                }

                break;

            case LABELS:
                if (value == null) {
                    unsetLabels();
                } else {
                    setLabels((List<String>)value);
                }

                break;

            default:
                break;
        }
    }

    public void unsetExtendInfo() {

        this.extendInfo = null;
    }

    public void unsetFourthTitle() {

        this.fourthTitle = null;
    }

    public void unsetLabels() {

        this.labels = null;
    }

    public void unsetSubTitle() {

        this.subTitle = null;
    }

    public void unsetThirdTitle() {

        this.thirdTitle = null;
    }

    public void unsetTitle() {

        this.title = null;
    }

    /**
     * The presence test used throughout this class; an empty string still counts as set.
     */
    public boolean isSetTitle() {

        return this.title != null;
    }

    public boolean isSetSubTitle() {

        return this.subTitle != null;
    }

    public boolean isSetThirdTitle() {

        return this.thirdTitle != null;
    }

    public boolean isSetFourthTitle() {

        return this.fourthTitle != null;
    }

    public boolean isSetExtendInfo() {

        return this.extendInfo != null;
    }

    public boolean isSetLabels() {

        return this.labels != null;
    }

    /**
     * Two absent fields match, a field present on only one side makes the instances unequal, and
     * when both are present the values are compared with equals. Example: title x on both sides
     * moves on to subTitle, while title x against an unset title returns false at once.
     */
    public boolean equals(CardContent that) {

        if (that == null) {
            return false;
        }

        boolean this_present_title = isSetTitle();
        boolean that_present_title = that.isSetTitle();

        if (this_present_title || that_present_title) {
            if (!(this_present_title && that_present_title)) {
                return false;
            }

            if (!this.title.equals(that.title)) {
                return false;
            }
        }

        boolean this_present_subTitle = isSetSubTitle();
        boolean that_present_subTitle = that.isSetSubTitle();

        if (this_present_subTitle || that_present_subTitle) {
            if (!(this_present_subTitle && that_present_subTitle)) {
                return false;
            }

            if (!this.subTitle.equals(that.subTitle)) {
                return false;
            }
        }

        boolean this_present_thirdTitle = isSetThirdTitle();
        boolean that_present_thirdTitle = that.isSetThirdTitle();

        if (this_present_thirdTitle || that_present_thirdTitle) {
            if (!(this_present_thirdTitle && that_present_thirdTitle)) {
                return false;
            }

            if (!this.thirdTitle.equals(that.thirdTitle)) {
                return false;
            }
        }

        boolean this_present_fourthTitle = isSetFourthTitle();
        boolean that_present_fourthTitle = that.isSetFourthTitle();

        if (this_present_fourthTitle || that_present_fourthTitle) {
            if (!(this_present_fourthTitle && that_present_fourthTitle)) {
                return false;
            }

            if (!this.fourthTitle.equals(that.fourthTitle)) {
                return false;
            }
        }

        boolean this_present_extendInfo = isSetExtendInfo();
        boolean that_present_extendInfo = that.isSetExtendInfo();

        if (this_present_extendInfo || that_present_extendInfo) {
            if (!(this_present_extendInfo && that_present_extendInfo)) {
                return false;
            }

            // Struct equality is left to ExtendInfo's own equals.
            if (!this.extendInfo.equals(that.extendInfo)) {
                return false;
            }
        }

        boolean this_present_labels = isSetLabels();
        boolean that_present_labels = that.isSetLabels();

        if (this_present_labels || that_present_labels) {
            if (!(this_present_labels && that_present_labels)) {
                return false;
            }

            // List equality follows the List contract, so it is order-sensitive: labels [a, b] and
            // [b, a] are unequal.
            if (!this.labels.equals(that.labels)) {
                return false;
            }
        }

        return true;
    }
}
