/*
 * Groups four optional nested structs (quanzhi, homepage, suggest and label data) into one Thrift
 * struct, where a field counts as present exactly when its reference is non-null. The _Fields enum
 * maps Thrift field ids and wire names to fields, and metaDataMap records each field's type for
 * Thrift's metadata registry. The generic accessors dispatch on _Fields to the typed getters and
 * setters. Equality, hashing and ordering walk the fields in id order and treat an absent field as
 * different from any present one.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TBase;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocol;

import org.apache.commons.lang.builder.HashCodeBuilder;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class SoulmateBusinessData implements TBase<SoulmateBusinessData, SoulmateBusinessData._Fields>, Serializable, Cloneable{
	private static final TStruct STRUCT_DESC = new TStruct("SoulmateBusinessData");

	/**
	 * Each descriptor pairs a field name with wire type 12 (TType.STRUCT) and its field id. These
	 * ids must match the _Fields constants and the cases in findByThriftId.
	 */
	private static final TField QUANZHI_DATA_FIELD_DESC = new TField("quanzhiData", (byte) 12, (short) 1);
	private static final TField HOMEPAGE_DATA_FIELD_DESC = new TField("homepageData", (byte) 12, (short) 2);
	private static final TField SUGGEST_DATA_FIELD_DESC = new TField("suggestData", (byte) 12, (short) 3);
	private static final TField LABELS_FIELD_DESC = new TField("labels", (byte) 12, (short) 4);

	public SoulmateQuanzhiData quanzhiData;
	public SoulmateHomepageData homepageData;
	public SoulmateSuggestData suggestData;
	public LabelData labels;

	/**
	 * Lists the struct's fields in id order. Lookups by id go through a switch, and lookups by
	 * name use the byName map filled in the static block.
	 */
	public enum _Fields implements TFieldIdEnum {
		QUANZHI_DATA((short) 1, "quanzhiData"),
		HOMEPAGE_DATA((short) 2, "homepageData"),
		SUGGEST_DATA((short) 3, "suggestData"),
		LABELS((short) 4, "labels");

		/**
		 * Filled once, at class initialisation, from every constant and keyed by wire name such as
		 * "labels".
		 */
		private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

		static {
			for (_Fields field : EnumSet.allOf(_Fields.class)) {
				byName.put(field.getFieldName(), field);
			}
		}

		/**
		 * An unknown id such as 5 returns null instead of throwing; findByThriftIdOrThrow is the
		 * strict variant.
		 */
		public static _Fields findByThriftId(int fieldId) {
			switch (fieldId) {
			case 1: // QUANZHI_DATA
				return QUANZHI_DATA;
			case 2: // HOMEPAGE_DATA
				return HOMEPAGE_DATA;
			case 3: // SUGGEST_DATA
				return SUGGEST_DATA;
			case 4: // LABELS
				return LABELS;
			default:
				return null;
			}
		}

		public static _Fields findByThriftIdOrThrow(int fieldId) {
			_Fields fields = findByThriftId(fieldId);
			if (fields == null)
				throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
			return fields;
		}

		/**
		 * Returns null for a name no constant uses, and matching is case-sensitive because it is a
		 * plain HashMap lookup.
		 */
		public static _Fields findByName(String name) {
			return byName.get(name);
		}

		private final short _thriftId;
		private final String _fieldName;

		_Fields(short thriftId, String fieldName) {
			_thriftId = thriftId;
			_fieldName = fieldName;
		}

		@Override
		public short getThriftFieldId() {
			return _thriftId;
		}

		@Override
		public String getFieldName() {
			return _fieldName;
		}

	}

	/**
	 * Field metadata keyed by _Fields. The EnumMap keeps iteration in declaration order, and the
	 * map is wrapped unmodifiable before it is published.
	 */
	public static final Map<_Fields, FieldMetaData> metaDataMap;

	static {
		Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
		// Requirement code 2 marks each field optional in Thrift's TFieldRequirementType, and
		// StructMetaData with type 12 names the nested struct class.
		tmpMap.put(_Fields.QUANZHI_DATA, new FieldMetaData("quanzhiData", (byte) 2,
				new StructMetaData((byte) 12, SoulmateQuanzhiData.class)));
		tmpMap.put(_Fields.HOMEPAGE_DATA, new FieldMetaData("homepageData", (byte) 2,
				new StructMetaData((byte) 12, SoulmateHomepageData.class)));
		tmpMap.put(_Fields.SUGGEST_DATA, new FieldMetaData("suggestData", (byte) 2,
				new StructMetaData((byte) 12, SoulmateSuggestData.class)));
		tmpMap.put(_Fields.LABELS, new FieldMetaData("labels", (byte) 2,
				new StructMetaData((byte) 12, LabelData.class)));
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		// Registers the map with Thrift's global metadata registry under this class, once, during
		// class initialisation.
		FieldMetaData.addStructMetaDataMap(SoulmateBusinessData.class, metaDataMap);
	}

	public SoulmateBusinessData() {
	}

	/**
	 * Builds a new nested object for each present field instead of sharing other's references, and
	 * absent fields stay null. other must not be null, since its isSet methods are called first.
	 */
	public SoulmateBusinessData(SoulmateBusinessData other) {
		if (other.isSetQuanzhiData()) {
			this.quanzhiData = new SoulmateQuanzhiData(other.quanzhiData);
		}
		if (other.isSetHomepageData()) {
			this.homepageData = new SoulmateHomepageData(other.homepageData);
		}
		if (other.isSetSuggestData()) {
			this.suggestData = new SoulmateSuggestData(other.suggestData);
		}
		if (other.isSetLabels()) {
			this.labels = new LabelData(other.labels);
		}
	}

	/**
	 * Delegates to the copy constructor, so how deep the copy goes depends on the nested types'
	 * own copy constructors.
	 */
	public SoulmateBusinessData deepCopy() {
		return new SoulmateBusinessData(this);
	}

	@Override
	public void clear() {
		this.quanzhiData = null;
		this.homepageData = null;
		this.suggestData = null;
		this.labels = null;
	}

	public SoulmateQuanzhiData getQuanzhiData() {
		return this.quanzhiData;
	}

	/**
	 * Returns this so setters can be chained. Passing null has the same effect as
	 * unsetQuanzhiData.
	 */
	public SoulmateBusinessData setQuanzhiData(SoulmateQuanzhiData quanzhiData) {
		this.quanzhiData = quanzhiData;
		return this;
	}

	public void unsetQuanzhiData() {
		this.quanzhiData = null;
	}

	/**
	 * Returns true if field quanzhiData is set (has been assigned a value) and
	 * false otherwise
	 */
	public boolean isSetQuanzhiData() {
		return this.quanzhiData != null;
	}

	/**
	 * Only false has an effect, clearing the field. True leaves the field unchanged because
	 * presence is defined solely by a non-null value; the other IsSet setters behave the same way.
	 */
	public void setQuanzhiDataIsSet(boolean value) {
		if (!value) {
			this.quanzhiData = null;
		}
	}

	public SoulmateHomepageData getHomepageData() {
		return this.homepageData;
	}

	public SoulmateBusinessData setHomepageData(SoulmateHomepageData homepageData) {
		this.homepageData = homepageData;
		return this;
	}

	public void unsetHomepageData() {
		this.homepageData = null;
	}

	/**
	 * Returns true if field homepageData is set (has been assigned a value)
	 * and false otherwise
	 */
	public boolean isSetHomepageData() {
		return this.homepageData != null;
	}

	public void setHomepageDataIsSet(boolean value) {
		if (!value) {
			this.homepageData = null;
		}
	}

	public SoulmateSuggestData getSuggestData() {
		return this.suggestData;
	}

	public SoulmateBusinessData setSuggestData(SoulmateSuggestData suggestData) {
		this.suggestData = suggestData;
		return this;
	}

	public void unsetSuggestData() {
		this.suggestData = null;
	}

	/**
	 * Returns true if field suggestData is set (has been assigned a value) and
	 * false otherwise
	 */
	public boolean isSetSuggestData() {
		return this.suggestData != null;
	}

	public void setSuggestDataIsSet(boolean value) {
		if (!value) {
			this.suggestData = null;
		}
	}

	public LabelData getLabels() {
		return this.labels;
	}

	public SoulmateBusinessData setLabels(LabelData labels) {
		this.labels = labels;
		return this;
	}

	public void unsetLabels() {
		this.labels = null;
	}

	/** Returns true if field labels is set (has been assigned a value) and false otherwise */
	public boolean isSetLabels() {
		return this.labels != null;
	}

	public void setLabelsIsSet(boolean value) {
		if (!value) {
			this.labels = null;
		}
	}

	@Override
	public void setFieldValue(_Fields field, Object value) {
		// A null value unsets the field and any other value is cast to the field's type, so a
		// mismatched object raises ClassCastException.
		switch (field) {
		case QUANZHI_DATA:
			if (value == null) {
				unsetQuanzhiData();
			} else {
				setQuanzhiData((SoulmateQuanzhiData) value);
			}
			break;

		case HOMEPAGE_DATA:
			if (value == null) {
				unsetHomepageData();
			} else {
				setHomepageData((SoulmateHomepageData) value);
			}
			break;

		case SUGGEST_DATA:
			if (value == null) {
				unsetSuggestData();
			} else {
				setSuggestData((SoulmateSuggestData) value);
			}
			break;

		case LABELS:
			if (value == null) {
				unsetLabels();
			} else {
				setLabels((LabelData) value);
			}
			break;

		}
	}

	/**
	 * Each case returns through the typed getter, so an unset field yields null rather than an
	 * error.
	 */
	@Override
	public Object getFieldValue(_Fields field) {
		switch (field) {
		case QUANZHI_DATA:
			return getQuanzhiData();

		case HOMEPAGE_DATA:
			return getHomepageData();

		case SUGGEST_DATA:
			return getSuggestData();

		case LABELS:
			return getLabels();

		}
		throw new IllegalStateException();
	}

	/**
	 * Returns true if field corresponding to fieldID is set (has been assigned
	 * a value) and false otherwise
	 */
	@Override
	public boolean isSet(_Fields field) {
		// A null field is rejected with IllegalArgumentException before the switch would fail on
		// it.
		if (field == null) {
			throw new IllegalArgumentException();
		}

		switch (field) {
		case QUANZHI_DATA:
			return isSetQuanzhiData();
		case HOMEPAGE_DATA:
			return isSetHomepageData();
		case SUGGEST_DATA:
			return isSetSuggestData();
		case LABELS:
			return isSetLabels();
		}
		throw new IllegalStateException();
	}

	@Override
	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof SoulmateBusinessData)
			return this.equals((SoulmateBusinessData) that);
		return false;
	}

	/**
	 * Compares field by field. Two absent fields match, one present and one absent fail at once,
	 * and two present fields are compared with the nested type's equals. For example, if only this
	 * has labels set, the labels check returns false even when every other field matches.
	 */
	public boolean equals(SoulmateBusinessData that) {
		if (that == null)
			return false;

		boolean this_present_quanzhiData = true && this.isSetQuanzhiData();
		boolean that_present_quanzhiData = true && that.isSetQuanzhiData();
		if (this_present_quanzhiData || that_present_quanzhiData) {
			if (!(this_present_quanzhiData && that_present_quanzhiData))
				return false;
			if (!this.quanzhiData.equals(that.quanzhiData))
				return false;
		}

		boolean this_present_homepageData = true && this.isSetHomepageData();
		boolean that_present_homepageData = true && that.isSetHomepageData();
		if (this_present_homepageData || that_present_homepageData) {
			if (!(this_present_homepageData && that_present_homepageData))
				return false;
			if (!this.homepageData.equals(that.homepageData))
				return false;
		}

		boolean this_present_suggestData = true && this.isSetSuggestData();
		boolean that_present_suggestData = true && that.isSetSuggestData();
		if (this_present_suggestData || that_present_suggestData) {
			if (!(this_present_suggestData && that_present_suggestData))
				return false;
			if (!this.suggestData.equals(that.suggestData))
				return false;
		}

		boolean this_present_labels = true && this.isSetLabels();
		boolean that_present_labels = true && that.isSetLabels();
		if (this_present_labels || that_present_labels) {
			if (!(this_present_labels && that_present_labels))
				return false;
			if (!this.labels.equals(that.labels))
				return false;
		}

		return true;
	}

	/**
	 * Appends a presence flag before each present value, in the same order equals checks them, so
	 * objects equal under equals produce the same hash. An absent field contributes only false.
	 */
	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();

		boolean present_quanzhiData = true && (isSetQuanzhiData());
		builder.append(present_quanzhiData);
		if (present_quanzhiData)
			builder.append(quanzhiData);

		boolean present_homepageData = true && (isSetHomepageData());
		builder.append(present_homepageData);
		if (present_homepageData)
			builder.append(homepageData);

		boolean present_suggestData = true && (isSetSuggestData());
		builder.append(present_suggestData);
		if (present_suggestData)
			builder.append(suggestData);

		boolean present_labels = true && (isSetLabels());
		builder.append(present_labels);
		if (present_labels)
			builder.append(labels);

		return builder.toHashCode();
	}

	@Override
	public int compareTo(SoulmateBusinessData other) {
		// Instances of different runtime classes are ordered by class name instead of by content.
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		int lastComparison = 0;

		// Presence is compared first, and unset sorts before set because Boolean false compares
		// below true. For example, if this lacks quanzhiData and other has it, the result is -1
		// and no later field is examined.
		lastComparison = Boolean.valueOf(isSetQuanzhiData()).compareTo(Boolean.valueOf(other.isSetQuanzhiData()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetQuanzhiData()) {
			// Reached only when both sides have the field, since the presence check above has
			// already returned otherwise. TBaseHelper.compareTo delegates to the nested objects'
			// own ordering.
			lastComparison = TBaseHelper.compareTo(this.quanzhiData, other.quanzhiData);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetHomepageData()).compareTo(Boolean.valueOf(other.isSetHomepageData()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetHomepageData()) {
			lastComparison = TBaseHelper.compareTo(this.homepageData, other.homepageData);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetSuggestData()).compareTo(Boolean.valueOf(other.isSetSuggestData()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetSuggestData()) {
			lastComparison = TBaseHelper.compareTo(this.suggestData, other.suggestData);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetLabels()).compareTo(Boolean.valueOf(other.isSetLabels()));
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
	 * Like findByThriftId, returns null for an id outside 1 to 4.
	 */
	@Override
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
		// Lists only set fields. An object with just homepageData and labels prints as
		// SoulmateBusinessData(homepageData:..., labels:...), with no entries for the unset ones.
		StringBuilder sb = new StringBuilder("SoulmateBusinessData(");
		// Tracks whether anything has been written yet, so the ", " separator goes only between
		// entries and never before the first.
		boolean first = true;

		if (isSetQuanzhiData()) {
			sb.append("quanzhiData:");
			if (this.quanzhiData == null) {
				sb.append("null");
			} else {
				sb.append(this.quanzhiData);
			}
			first = false;
		}
		if (isSetHomepageData()) {
			if (!first)
				sb.append(", ");
			sb.append("homepageData:");
			if (this.homepageData == null) {
				sb.append("null");
			} else {
				sb.append(this.homepageData);
			}
			first = false;
		}
		if (isSetSuggestData()) {
			if (!first)
				sb.append(", ");
			sb.append("suggestData:");
			if (this.suggestData == null) {
				sb.append("null");
			} else {
				sb.append(this.suggestData);
			}
			first = false;
		}
		if (isSetLabels()) {
			if (!first)
				sb.append(", ");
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

	public void validate() {
	}

}
