/*
 * Holds a Thrift struct of eleven optional fields and supplies the TBase plumbing around them:
 * presence checks, generic access through _Fields, copying, equality, hashing, ordering and text
 * output. Presence is tracked in two ways. Object-typed fields count as set when they are
 * non-null, while the long timestamp and the boolean personalizationDisabled use bits 0 and 1 of a
 * private BitSet that their setters turn on. equals, hashCode, compareTo and toString all walk the
 * fields in field-id order and check presence first, so an unset field is treated the same
 * whatever value it holds. The static metadata map and the _Fields enum tie each field to its
 * Thrift id and name for generic callers.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;

import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.SetMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import com.xiaomi.data.aiservice.xiaoai.UserDeviceInfo;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;

import org.apache.commons.lang.builder.HashCodeBuilder;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * TBase is parameterised with the nested _Fields enum, and that enum is what getFieldValue,
 * setFieldValue and isSet switch on.
 */
public class SoulmateSenseLabelRequest implements
		TBase<SoulmateSenseLabelRequest, SoulmateSenseLabelRequest._Fields>,
		java.io.Serializable, Cloneable {
	/**
	 * Delegates to the copy constructor, so the result shares String and enum references but gets
	 * new nested struct, set and list objects.
	 */
	@Override
	public SoulmateSenseLabelRequest deepCopy() {
		return new SoulmateSenseLabelRequest(this);
	}

	/**
	 * Checks the type first, so null or a non-request argument is unequal without a
	 * ClassCastException; a matching object goes to the typed overload.
	 */
	@Override
	public boolean equals(Object that) {
		if (that == null) {
			return false;
		}
		if (that instanceof SoulmateSenseLabelRequest) {
			return this.equals((SoulmateSenseLabelRequest) that);
		}
		return false;
	}

	/**
	 * Compares field by field. A field absent on both sides is skipped, a field present on only
	 * one side makes the objects unequal, and a field present on both compares values with equals
	 * or ==. Because presence is checked first, two requests whose timestamps are both unset are
	 * equal even if the raw values differ, such as 0 and 42.
	 */
	public boolean equals(SoulmateSenseLabelRequest that) {
		if (that == null) {
			return false;
		}

		boolean this_present_requestId = true && this.isSetRequestId();
		boolean that_present_requestId = true && that.isSetRequestId();
		if (this_present_requestId || that_present_requestId) {
			if (!(this_present_requestId && that_present_requestId)) {
				return false;
			}
			if (!this.requestId.equals(that.requestId)) {
				return false;
			}
		}

		boolean this_present_userDeviceInfo = true && this.isSetUserDeviceInfo();
		boolean that_present_userDeviceInfo = true && that.isSetUserDeviceInfo();
		if (this_present_userDeviceInfo || that_present_userDeviceInfo) {
			if (!(this_present_userDeviceInfo && that_present_userDeviceInfo)) {
				return false;
			}
			if (!this.userDeviceInfo.equals(that.userDeviceInfo)) {
				return false;
			}
		}

		boolean this_present_timestamp = true && this.isSetTimestamp();
		boolean that_present_timestamp = true && that.isSetTimestamp();
		if (this_present_timestamp || that_present_timestamp) {
			if (!(this_present_timestamp && that_present_timestamp)) {
				return false;
			}
			// The primitive long is compared with !=, and this is reached only when both
			// timestamps are set.
			if (this.timestamp != that.timestamp) {
				return false;
			}
		}

		boolean this_present_requestIP = true && this.isSetRequestIP();
		boolean that_present_requestIP = true && that.isSetRequestIP();
		if (this_present_requestIP || that_present_requestIP) {
			if (!(this_present_requestIP && that_present_requestIP)) {
				return false;
			}
			if (!this.requestIP.equals(that.requestIP)) {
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

		boolean this_present_domain = true && this.isSetDomain();
		boolean that_present_domain = true && that.isSetDomain();
		if (this_present_domain || that_present_domain) {
			if (!(this_present_domain && that_present_domain)) {
				return false;
			}
			if (!this.domain.equals(that.domain)) {
				return false;
			}
		}

		boolean this_present_labelNameSet = true && this.isSetLabelNameSet();
		boolean that_present_labelNameSet = true && that.isSetLabelNameSet();
		if (this_present_labelNameSet || that_present_labelNameSet) {
			if (!(this_present_labelNameSet && that_present_labelNameSet)) {
				return false;
			}
			// Set equality ignores element order. The systemLabelValues comparison below uses
			// List.equals, which does not, so the same labels in another order make two requests
			// unequal.
			if (!this.labelNameSet.equals(that.labelNameSet)) {
				return false;
			}
		}

		boolean this_present_systemLabelValues = true && this.isSetSystemLabelValues();
		boolean that_present_systemLabelValues = true && that.isSetSystemLabelValues();
		if (this_present_systemLabelValues || that_present_systemLabelValues) {
			if (!(this_present_systemLabelValues && that_present_systemLabelValues)) {
				return false;
			}
			if (!this.systemLabelValues.equals(that.systemLabelValues)) {
				return false;
			}
		}

		boolean this_present_businessParam = true && this.isSetBusinessParam();
		boolean that_present_businessParam = true && that.isSetBusinessParam();
		if (this_present_businessParam || that_present_businessParam) {
			if (!(this_present_businessParam && that_present_businessParam)) {
				return false;
			}
			if (!this.businessParam.equals(that.businessParam)) {
				return false;
			}
		}

		boolean this_present_originRequestId = true && this.isSetOriginRequestId();
		boolean that_present_originRequestId = true && that.isSetOriginRequestId();
		if (this_present_originRequestId || that_present_originRequestId) {
			if (!(this_present_originRequestId && that_present_originRequestId)) {
				return false;
			}
			if (!this.originRequestId.equals(that.originRequestId)) {
				return false;
			}
		}

		boolean this_present_personalizationDisabled = true && this.isSetPersonalizationDisabled();
		boolean that_present_personalizationDisabled = true && that.isSetPersonalizationDisabled();
		if (this_present_personalizationDisabled || that_present_personalizationDisabled) {
			if (!(this_present_personalizationDisabled && that_present_personalizationDisabled)) {
				return false;
			}
			if (this.personalizationDisabled != that.personalizationDisabled) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Appends each field's presence flag before its value, in the same order equals uses, so
	 * requests that equals treats as equal hash alike. Values of unset fields never reach the
	 * builder.
	 */
	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();

		boolean present_requestId = true && (isSetRequestId());
		builder.append(present_requestId);
		if (present_requestId)
			builder.append(requestId);

		boolean present_userDeviceInfo = true && (isSetUserDeviceInfo());
		builder.append(present_userDeviceInfo);
		if (present_userDeviceInfo)
			builder.append(userDeviceInfo);

		boolean present_timestamp = true && (isSetTimestamp());
		builder.append(present_timestamp);
		if (present_timestamp)
			builder.append(timestamp);

		boolean present_requestIP = true && (isSetRequestIP());
		builder.append(present_requestIP);
		if (present_requestIP)
			builder.append(requestIP);

		boolean present_channel = true && (isSetChannel());
		builder.append(present_channel);
		// The channel is hashed through its getValue() number rather than the enum object, whose
		// default hashCode is identity-based.
		if (present_channel)
			builder.append(channel.getValue());

		boolean present_domain = true && (isSetDomain());
		builder.append(present_domain);
		if (present_domain)
			builder.append(domain);

		boolean present_labelNameSet = true && (isSetLabelNameSet());
		builder.append(present_labelNameSet);
		if (present_labelNameSet)
			builder.append(labelNameSet);

		boolean present_systemLabelValues = true && (isSetSystemLabelValues());
		builder.append(present_systemLabelValues);
		if (present_systemLabelValues)
			builder.append(systemLabelValues);

		boolean present_businessParam = true && (isSetBusinessParam());
		builder.append(present_businessParam);
		if (present_businessParam)
			builder.append(businessParam);

		boolean present_originRequestId = true && (isSetOriginRequestId());
		builder.append(present_originRequestId);
		if (present_originRequestId)
			builder.append(originRequestId);

		boolean present_personalizationDisabled = true && (isSetPersonalizationDisabled());
		builder.append(present_personalizationDisabled);
		if (present_personalizationDisabled)
			builder.append(personalizationDisabled);

		return builder.toHashCode();
	}

	/**
	 * Orders by class name when the classes differ, then field by field in id order. An unset
	 * field sorts before a set one, two set values are compared with TBaseHelper.compareTo, and
	 * the first nonzero result wins. For example, if only this has requestId set,
	 * Boolean.valueOf(true).compareTo(false) gives 1 and this sorts after other without looking
	 * further. A null other throws NullPointerException at getClass.
	 */
	@Override
	public int compareTo(SoulmateSenseLabelRequest other) {
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		int lastComparison = 0;

		lastComparison = Boolean.valueOf(isSetRequestId()).compareTo(other.isSetRequestId());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetRequestId()) {
			lastComparison = TBaseHelper.compareTo(this.requestId, other.requestId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetUserDeviceInfo()).compareTo(other.isSetUserDeviceInfo());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetUserDeviceInfo()) {
			lastComparison = TBaseHelper.compareTo(this.userDeviceInfo, other.userDeviceInfo);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetTimestamp()).compareTo(other.isSetTimestamp());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetTimestamp()) {
			lastComparison = TBaseHelper.compareTo(this.timestamp, other.timestamp);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetRequestIP()).compareTo(other.isSetRequestIP());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetRequestIP()) {
			lastComparison = TBaseHelper.compareTo(this.requestIP, other.requestIP);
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
		lastComparison = Boolean.valueOf(isSetDomain()).compareTo(other.isSetDomain());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetDomain()) {
			lastComparison = TBaseHelper.compareTo(this.domain, other.domain);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetLabelNameSet()).compareTo(other.isSetLabelNameSet());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetLabelNameSet()) {
			lastComparison = TBaseHelper.compareTo(this.labelNameSet, other.labelNameSet);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetSystemLabelValues()).compareTo(other.isSetSystemLabelValues());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetSystemLabelValues()) {
			lastComparison = TBaseHelper.compareTo(this.systemLabelValues, other.systemLabelValues);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetBusinessParam()).compareTo(other.isSetBusinessParam());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetBusinessParam()) {
			lastComparison = TBaseHelper.compareTo(this.businessParam, other.businessParam);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetOriginRequestId()).compareTo(other.isSetOriginRequestId());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetOriginRequestId()) {
			lastComparison = TBaseHelper.compareTo(this.originRequestId, other.originRequestId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetPersonalizationDisabled()).compareTo(other.isSetPersonalizationDisabled());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPersonalizationDisabled()) {
			lastComparison = TBaseHelper.compareTo(this.personalizationDisabled, other.personalizationDisabled);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	/**
	 * Assigned once in the static block further down, keyed by _Fields and read-only after that.
	 */
	public static final java.util.Map<_Fields, FieldMetaData> metaDataMap;
	private static final TStruct STRUCT_DESC = new TStruct(
			"SoulmateSenseLabelRequest");

	/**
	 * Each descriptor pairs a field name with its Thrift wire type code and field id. The type
	 * byte follows TType: 11 string, 12 struct, 10 i64, 8 i32, 14 set, 15 list, 2 bool. The ids
	 * run 1 to 5 and then 7 to 12, matching _Fields.
	 */
	private static final TField REQUEST_ID_FIELD_DESC = new TField(
			"requestId", (byte) 11, (short) 1);
	private static final TField USER_DEVICE_INFO_FIELD_DESC = new TField(
			"userDeviceInfo", (byte) 12, (short) 2);
	private static final TField TIMESTAMP_FIELD_DESC = new TField(
			"timestamp", (byte) 10, (short) 3);
	private static final TField REQUEST_IP_FIELD_DESC = new TField(
			"requestIP", (byte) 11, (short) 4);
	/**
	 * The channel enum travels as type 8, a 32-bit integer, while its metadata entry below records
	 * type 16 for enum.
	 */
	private static final TField CHANNEL_FIELD_DESC = new TField(
			"channel", (byte) 8, (short) 5);
	private static final TField DOMAIN_FIELD_DESC = new TField(
			"domain", (byte) 11, (short) 7);
	private static final TField LABEL_NAME_SET_FIELD_DESC = new TField(
			"labelNameSet", (byte) 14, (short) 8);
	private static final TField SYSTEM_LABEL_VALUES_FIELD_DESC = new TField(
			"systemLabelValues", (byte) 15, (short) 9);
	private static final TField BUSINESS_PARAM_FIELD_DESC = new TField(
			"businessParam", (byte) 12, (short) 10);
	private static final TField ORIGIN_REQUEST_ID_FIELD_DESC = new TField(
			"originRequestId", (byte) 11, (short) 11);
	private static final TField PERSONALIZATION_DISABLED_FIELD_DESC = new TField(
			"personalizationDisabled", (byte) 2, (short) 12);


	/**
	 * Creates a HashSet on first use, so adding to an unset field makes it set. Adding a name that
	 * is already present leaves the set unchanged. If the set came from setLabelNameSet, the
	 * caller's own set object is changed in place.
	 */
	public void addToLabelNameSet(String elem) {
		if (this.labelNameSet == null) {
			this.labelNameSet = new HashSet<String>();
		}
		this.labelNameSet.add(elem);
	}

	/**
	 * Returns null rather than an empty iterator when the field is unset, so callers must check
	 * before looping.
	 */
	public Iterator<String> getLabelNameSetIterator() {
		return (this.labelNameSet == null) ? null : this.labelNameSet.iterator();
	}

	/**
	 * Returns 0 both for an unset field and for an empty set; use isSetLabelNameSet to tell the
	 * two apart.
	 */
	public int getLabelNameSetSize() {
		return (this.labelNameSet == null) ? 0 : this.labelNameSet.size();
	}
	/**
	 * Creates an ArrayList on first use. Unlike the label-name set, duplicates are kept and
	 * insertion order is preserved.
	 */
	public void addToSystemLabelValues(Label elem) {
		if (this.systemLabelValues == null) {
			this.systemLabelValues = new ArrayList<Label>();
		}
		this.systemLabelValues.add(elem);
	}

	/**
	 * Like the label-name iterator, this yields null rather than an empty iterator when the list
	 * is unset.
	 */
	public Iterator<Label> getSystemLabelValuesIterator() {
		return (this.systemLabelValues == null) ? null : this.systemLabelValues.iterator();
	}

	public int getSystemLabelValuesSize() {
		return (this.systemLabelValues == null) ? 0 : this.systemLabelValues.size();
	}
	/**
	 * Returns every field to the unset state. Object fields become null, both presence bits are
	 * cleared, and the primitives are reset to 0 and false so a getter does not return stale
	 * values afterwards.
	 */
	@Override
	public void clear() {
		this.requestId = null;
		this.userDeviceInfo = null;
		setTimestampIsSet(false);
		this.timestamp = 0;
		this.requestIP = null;
		this.channel = null;
		this.domain = null;
		this.labelNameSet = null;
		this.systemLabelValues = null;
		this.businessParam = null;
		this.originRequestId = null;
		setPersonalizationDisabledIsSet(false);
		this.personalizationDisabled = false;
	}

	/**
	 * Returns null for an id that names no field, such as 6 or 13.
	 */
	public _Fields fieldForId(int fieldId) {
		return _Fields.findByThriftId(fieldId);
	}

	/**
	 * Returns the current value whether or not the field is set. The two primitive fields come
	 * back boxed, so an unset timestamp yields 0 and an unset flag yields false rather than null.
	 * A null field makes the switch throw NullPointerException before any case runs.
	 */
	public Object getFieldValue(_Fields field) {
		switch (field) {
		case REQUEST_ID:
			return getRequestId();

		case USER_DEVICE_INFO:
			return getUserDeviceInfo();

		case TIMESTAMP:
			return new Long(getTimestamp());

		case REQUEST_IP:
			return getRequestIP();

		case CHANNEL:
			return getChannel();

		case DOMAIN:
			return getDomain();

		case LABEL_NAME_SET:
			return getLabelNameSet();

		case SYSTEM_LABEL_VALUES:
			return getSystemLabelValues();

		case BUSINESS_PARAM:
			return getBusinessParam();

		case ORIGIN_REQUEST_ID:
			return getOriginRequestId();

		case PERSONALIZATION_DISABLED:
			return new Boolean(isPersonalizationDisabled());

		}
		// Reached only if a _Fields constant had no case; all eleven are handled above.
		throw new IllegalStateException();
	}

	/**
	 * Null is rejected with IllegalArgumentException, unlike getFieldValue and setFieldValue,
	 * where the switch on null throws NullPointerException.
	 */
	public boolean isSet(_Fields field) {
		if (field == null) {
			throw new IllegalArgumentException();
		}

		switch (field) {
		case REQUEST_ID:
			return isSetRequestId();
		case USER_DEVICE_INFO:
			return isSetUserDeviceInfo();
		case TIMESTAMP:
			return isSetTimestamp();
		case REQUEST_IP:
			return isSetRequestIP();
		case CHANNEL:
			return isSetChannel();
		case DOMAIN:
			return isSetDomain();
		case LABEL_NAME_SET:
			return isSetLabelNameSet();
		case SYSTEM_LABEL_VALUES:
			return isSetSystemLabelValues();
		case BUSINESS_PARAM:
			return isSetBusinessParam();
		case ORIGIN_REQUEST_ID:
			return isSetOriginRequestId();
		case PERSONALIZATION_DISABLED:
			return isSetPersonalizationDisabled();
		}
		throw new IllegalStateException();
	}

	@Override
	public void read(TProtocol iprot) {
		// Deserialization is not available in this build; always throws.
		throw null;
	}

	/**
	 * A null value unsets the field. Any other value is cast to the field's type, so a wrong type
	 * throws ClassCastException. For TIMESTAMP the argument must be a Long: an Integer 5 fails the
	 * cast instead of widening. The Set and List casts cannot check element types, so a wrong
	 * element type shows up only when elements are later read.
	 */
	public void setFieldValue(_Fields field, Object value) {
		switch (field) {
		case REQUEST_ID:
			if (value == null) {
				unsetRequestId();
			} else {
				setRequestId((String) value);
			}
			break;

		case USER_DEVICE_INFO:
			if (value == null) {
				unsetUserDeviceInfo();
			} else {
				setUserDeviceInfo((UserDeviceInfo) value);
			}
			break;

		case TIMESTAMP:
			if (value == null) {
				unsetTimestamp();
			} else {
				setTimestamp((Long) value);
			}
			break;

		case REQUEST_IP:
			if (value == null) {
				unsetRequestIP();
			} else {
				setRequestIP((String) value);
			}
			break;

		case CHANNEL:
			if (value == null) {
				unsetChannel();
			} else {
				setChannel((BusinessChannel) value);
			}
			break;

		case DOMAIN:
			if (value == null) {
				unsetDomain();
			} else {
				setDomain((String) value);
			}
			break;

		case LABEL_NAME_SET:
			if (value == null) {
				unsetLabelNameSet();
			} else {
				setLabelNameSet((Set<String>) value);
			}
			break;

		case SYSTEM_LABEL_VALUES:
			if (value == null) {
				unsetSystemLabelValues();
			} else {
				setSystemLabelValues((List<Label>) value);
			}
			break;

		case BUSINESS_PARAM:
			if (value == null) {
				unsetBusinessParam();
			} else {
				setBusinessParam((SoulmateBusinessParameter) value);
			}
			break;

		case ORIGIN_REQUEST_ID:
			if (value == null) {
				unsetOriginRequestId();
			} else {
				setOriginRequestId((String) value);
			}
			break;

		case PERSONALIZATION_DISABLED:
			if (value == null) {
				unsetPersonalizationDisabled();
			} else {
				setPersonalizationDisabled((Boolean) value);
			}
			break;

		}
	}

    /**
     * Copies the presence bits first by clearing this BitSet and OR-ing in the other's, which
     * leaves this with exactly the other's bits.
     */
    public SoulmateSenseLabelRequest(SoulmateSenseLabelRequest other) {
		__isset_bit_vector.clear();
		__isset_bit_vector.or(other.__isset_bit_vector);
		// Strings are immutable and enum constants are single instances, so these references are
		// shared rather than copied.
		if (other.isSetRequestId()) {
			this.requestId = other.requestId;
		}
		if (other.isSetUserDeviceInfo()) {
			// Nested structs go through their own copy constructors, so the copy does not hold the
			// same UserDeviceInfo object as the source.
			this.userDeviceInfo = new UserDeviceInfo(other.userDeviceInfo);
		}
		// The primitive is copied even when unset; whether it counts as set comes from the bits
		// copied above.
		this.timestamp = other.timestamp;
		if (other.isSetRequestIP()) {
			this.requestIP = other.requestIP;
		}
		if (other.isSetChannel()) {
			this.channel = other.channel;
		}
		if (other.isSetDomain()) {
			this.domain = other.domain;
		}
		if (other.isSetLabelNameSet()) {
			// A fresh HashSet is built so that adding to or removing from one request's set leaves
			// the other's untouched; the String elements themselves are shared.
			Set<String> __this__labelNameSet = new HashSet<String>();
			for (String other_element : other.labelNameSet) {
				__this__labelNameSet.add(other_element);
			}
			this.labelNameSet = __this__labelNameSet;
		}
		if (other.isSetSystemLabelValues()) {
			List<Label> __this__systemLabelValues = new ArrayList<Label>();
			for (Label other_element : other.systemLabelValues) {
				// Each Label goes through its copy constructor, and list order is kept.
				__this__systemLabelValues.add(new Label(other_element));
			}
			this.systemLabelValues = __this__systemLabelValues;
		}
		if (other.isSetBusinessParam()) {
			this.businessParam = new SoulmateBusinessParameter(other.businessParam);
		}
		if (other.isSetOriginRequestId()) {
			this.originRequestId = other.originRequestId;
		}
		this.personalizationDisabled = other.personalizationDisabled;
	}

	/**
	 * Stores the reference as given, so passing null has the same effect as unsetRequestId.
	 * Returns this so calls can be chained.
	 */
	public SoulmateSenseLabelRequest setRequestId(String requestId) {
		this.requestId = requestId;
		return this;
	}

	public void unsetRequestId() {
		this.requestId = null;
	}

	/** Returns true if field requestId is set (has been assigned a value) and false otherwise */
	public boolean isSetRequestId() {
		return this.requestId != null;
	}

	/**
	 * Passing true does nothing, because presence for this field is simply a non-null value and
	 * there is nothing to assign. The other object-typed IsSet methods below behave the same way.
	 */
	public void setRequestIdIsSet(boolean value) {
		if (!value) {
			this.requestId = null;
		}
	}

  	public UserDeviceInfo getUserDeviceInfo() {
		return this.userDeviceInfo;
	}

	public SoulmateSenseLabelRequest setUserDeviceInfo(UserDeviceInfo userDeviceInfo) {
		this.userDeviceInfo = userDeviceInfo;
		return this;
	}

	public void unsetUserDeviceInfo() {
		this.userDeviceInfo = null;
	}

	/** Returns true if field userDeviceInfo is set (has been assigned a value) and false otherwise */
	public boolean isSetUserDeviceInfo() {
		return this.userDeviceInfo != null;
	}

	public void setUserDeviceInfoIsSet(boolean value) {
		if (!value) {
			this.userDeviceInfo = null;
		}
	}

  	public long getTimestamp() {
		return this.timestamp;
	}

	/**
	 * Turns on the presence bit after storing the value, so isSetTimestamp becomes true even for
	 * 0.
	 */
	public SoulmateSenseLabelRequest setTimestamp(long timestamp) {
		this.timestamp = timestamp;
		setTimestampIsSet(true);
		return this;
	}

	/**
	 * Clears only the presence bit. getTimestamp keeps returning the old value, but equals,
	 * hashCode, compareTo and toString ignore it.
	 */
	public void unsetTimestamp() {
		__isset_bit_vector.clear(__TIMESTAMP_ISSET_ID);
	}

	/** Returns true if field timestamp is set (has been assigned a value) and false otherwise */
	public boolean isSetTimestamp() {
		return __isset_bit_vector.get(__TIMESTAMP_ISSET_ID);
	}

	public void setTimestampIsSet(boolean value) {
		__isset_bit_vector.set(__TIMESTAMP_ISSET_ID, value);
	}

  	public String getRequestIP() {
		return this.requestIP;
	}

	public SoulmateSenseLabelRequest setRequestIP(String requestIP) {
		this.requestIP = requestIP;
		return this;
	}

	public void unsetRequestIP() {
		this.requestIP = null;
	}

	/** Returns true if field requestIP is set (has been assigned a value) and false otherwise */
	public boolean isSetRequestIP() {
		return this.requestIP != null;
	}

	public void setRequestIPIsSet(boolean value) {
		if (!value) {
			this.requestIP = null;
		}
	}

  	public BusinessChannel getChannel() {
		return this.channel;
	}

	public SoulmateSenseLabelRequest setChannel(BusinessChannel channel) {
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

  	public String getDomain() {
		return this.domain;
	}

	public SoulmateSenseLabelRequest setDomain(String domain) {
		this.domain = domain;
		return this;
	}

	public void unsetDomain() {
		this.domain = null;
	}

	/** Returns true if field domain is set (has been assigned a value) and false otherwise */
	public boolean isSetDomain() {
		return this.domain != null;
	}

	public void setDomainIsSet(boolean value) {
		if (!value) {
			this.domain = null;
		}
	}

  	public Set<String> getLabelNameSet() {
		return this.labelNameSet;
	}

	/**
	 * Keeps the caller's set object itself, so later changes made through either reference are
	 * seen by both.
	 */
	public SoulmateSenseLabelRequest setLabelNameSet(Set<String> labelNameSet) {
		this.labelNameSet = labelNameSet;
		return this;
	}

	public void unsetLabelNameSet() {
		this.labelNameSet = null;
	}

	/** Returns true if field labelNameSet is set (has been assigned a value) and false otherwise */
	public boolean isSetLabelNameSet() {
		return this.labelNameSet != null;
	}

	public void setLabelNameSetIsSet(boolean value) {
		if (!value) {
			this.labelNameSet = null;
		}
	}

  	public List<Label> getSystemLabelValues() {
		return this.systemLabelValues;
	}

	/**
	 * As with the label-name set, the caller's list object is stored directly rather than copied.
	 */
	public SoulmateSenseLabelRequest setSystemLabelValues(List<Label> systemLabelValues) {
		this.systemLabelValues = systemLabelValues;
		return this;
	}

	public void unsetSystemLabelValues() {
		this.systemLabelValues = null;
	}

	/** Returns true if field systemLabelValues is set (has been assigned a value) and false otherwise */
	public boolean isSetSystemLabelValues() {
		return this.systemLabelValues != null;
	}

	public void setSystemLabelValuesIsSet(boolean value) {
		if (!value) {
			this.systemLabelValues = null;
		}
	}

  	public SoulmateBusinessParameter getBusinessParam() {
		return this.businessParam;
	}

	public SoulmateSenseLabelRequest setBusinessParam(SoulmateBusinessParameter businessParam) {
		this.businessParam = businessParam;
		return this;
	}

	public void unsetBusinessParam() {
		this.businessParam = null;
	}

	/** Returns true if field businessParam is set (has been assigned a value) and false otherwise */
	public boolean isSetBusinessParam() {
		return this.businessParam != null;
	}

	public void setBusinessParamIsSet(boolean value) {
		if (!value) {
			this.businessParam = null;
		}
	}

  	public String getOriginRequestId() {
		return this.originRequestId;
	}

	public SoulmateSenseLabelRequest setOriginRequestId(String originRequestId) {
		this.originRequestId = originRequestId;
		return this;
	}

	public void unsetOriginRequestId() {
		this.originRequestId = null;
	}

	/** Returns true if field originRequestId is set (has been assigned a value) and false otherwise */
	public boolean isSetOriginRequestId() {
		return this.originRequestId != null;
	}

	public void setOriginRequestIdIsSet(boolean value) {
		if (!value) {
			this.originRequestId = null;
		}
	}

  	public boolean isPersonalizationDisabled() {
		return this.personalizationDisabled;
	}

	/**
	 * Records presence separately from the value, so setting false still marks the field set and
	 * makes equals tell it apart from an unset flag.
	 */
	public SoulmateSenseLabelRequest setPersonalizationDisabled(boolean personalizationDisabled) {
		this.personalizationDisabled = personalizationDisabled;
		setPersonalizationDisabledIsSet(true);
		return this;
	}

	/**
	 * Clears only the bit; isPersonalizationDisabled still returns the last stored value.
	 */
	public void unsetPersonalizationDisabled() {
		__isset_bit_vector.clear(__PERSONALIZATIONDISABLED_ISSET_ID);
	}

	/** Returns true if field personalizationDisabled is set (has been assigned a value) and false otherwise */
	public boolean isSetPersonalizationDisabled() {
		return __isset_bit_vector.get(__PERSONALIZATIONDISABLED_ISSET_ID);
	}

	public void setPersonalizationDisabledIsSet(boolean value) {
		__isset_bit_vector.set(__PERSONALIZATIONDISABLED_ISSET_ID, value);
	}

	public void validate() {
		// no required fields to check
	}

	/**
	 * Maps each field to its Thrift id and name. The ids are not contiguous, since no constant
	 * uses 6.
	 */
	public static enum _Fields implements TFieldIdEnum {

		REQUEST_ID((short) 1, "requestId"),
		USER_DEVICE_INFO((short) 2, "userDeviceInfo"),
		TIMESTAMP((short) 3, "timestamp"),
		REQUEST_IP((short) 4, "requestIP"),
		CHANNEL((short) 5, "channel"),
		DOMAIN((short) 7, "domain"),
		LABEL_NAME_SET((short) 8, "labelNameSet"),
		SYSTEM_LABEL_VALUES((short) 9, "systemLabelValues"),
		BUSINESS_PARAM((short) 10, "businessParam"),
		ORIGIN_REQUEST_ID((short) 11, "originRequestId"),
		PERSONALIZATION_DISABLED((short) 12, "personalizationDisabled");

		/**
		 * Filled once, when the enum class initialises, from every constant's name. Lookups are
		 * exact and case-sensitive.
		 */
		private static final java.util.Map<String, _Fields> byName =
				new java.util.HashMap<String, _Fields>();
		static {
			for (_Fields field :
					java.util.EnumSet.allOf(_Fields.class)) {
				byName.put(field.getFieldName(), field);
			}
		}

		/**
		 * Switches on the numeric id; 6, 0, negative values and anything above 12 return null.
		 */
		public static _Fields findByThriftId(int fieldId) {
			switch (fieldId) {
			case 1:
				return REQUEST_ID;
			case 2:
				return USER_DEVICE_INFO;
			case 3:
				return TIMESTAMP;
			case 4:
				return REQUEST_IP;
			case 5:
				return CHANNEL;
			case 7:
				return DOMAIN;
			case 8:
				return LABEL_NAME_SET;
			case 9:
				return SYSTEM_LABEL_VALUES;
			case 10:
				return BUSINESS_PARAM;
			case 11:
				return ORIGIN_REQUEST_ID;
			case 12:
				return PERSONALIZATION_DISABLED;
			default:
				return null;
			}
		}

		/**
		 * For example, findByThriftIdOrThrow(6) throws IllegalArgumentException with the message
		 * "Field 6 doesn't exist!".
		 */
		public static _Fields findByThriftIdOrThrow(int fieldId) {
			_Fields fields = findByThriftId(fieldId);
			if (fields == null) {
				throw new IllegalArgumentException("Field " + fieldId +
						" doesn't exist!");
			}
			return fields;
		}

		/**
		 * Returns null for an unknown name, including a differently capitalised one such as
		 * "requestID".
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

	static {
		// Builds the per-field metadata in an EnumMap, wraps it read-only and registers it under
		// this class with FieldMetaData, so Thrift's generic code can find it by class. The
		// requirement byte 2 on every entry is TFieldRequirementType OPTIONAL, which matches
		// validate checking nothing.
		Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(
				_Fields.class);
		tmpMap.put(_Fields.REQUEST_ID, new FieldMetaData("requestId",
				(byte) 2,
				new FieldValueMetaData((byte) 11)));
		tmpMap.put(_Fields.USER_DEVICE_INFO, new FieldMetaData("userDeviceInfo",
				(byte) 2, new StructMetaData((byte) 12,
				UserDeviceInfo.class)));
		tmpMap.put(_Fields.TIMESTAMP, new FieldMetaData("timestamp",
				(byte) 2,
				new FieldValueMetaData((byte) 10)));
		tmpMap.put(_Fields.REQUEST_IP, new FieldMetaData("requestIP",
				(byte) 2,
				new FieldValueMetaData((byte) 11)));
		tmpMap.put(_Fields.CHANNEL, new FieldMetaData("channel",
				(byte) 2, new EnumMetaData(
				(byte) 16, BusinessChannel.class)));
		tmpMap.put(_Fields.DOMAIN, new FieldMetaData("domain",
				(byte) 2,
				new FieldValueMetaData((byte) 11)));
		// Collections record their element type as nested metadata: a set of strings here, and a
		// list of Label structs in the next entry.
		tmpMap.put(_Fields.LABEL_NAME_SET, new FieldMetaData("labelNameSet",
				(byte) 2,
				new SetMetaData(
						(byte) 14,
						new FieldValueMetaData((byte) 11))));
		tmpMap.put(_Fields.SYSTEM_LABEL_VALUES, new FieldMetaData(
				"systemLabelValues", (byte) 2, new ListMetaData(
						(byte) 15, new StructMetaData(
								(byte) 12,
								Label.class))));
		tmpMap.put(_Fields.BUSINESS_PARAM, new FieldMetaData("businessParam",
				(byte) 2, new StructMetaData((byte) 12,
				SoulmateBusinessParameter.class)));
		tmpMap.put(_Fields.ORIGIN_REQUEST_ID, new FieldMetaData(
				"originRequestId", (byte) 2,
				new FieldValueMetaData((byte) 11)));
		tmpMap.put(_Fields.PERSONALIZATION_DISABLED, new FieldMetaData(
				"personalizationDisabled", (byte) 2,
				new FieldValueMetaData((byte) 2)));
		// The unmodifiable wrapper means callers reading metaDataMap cannot add or replace
		// entries.
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		FieldMetaData
				.addStructMetaDataMap(SoulmateSenseLabelRequest.class, metaDataMap);
	}

	/**
	 * These public fields can be written directly. Doing so for timestamp or
	 * personalizationDisabled does not touch the presence bits, so the new value stays invisible
	 * to isSet, equals and toString until the setter or the matching IsSet method is called.
	 */
	public String requestId;
	public UserDeviceInfo userDeviceInfo;
	public long timestamp;
	public String requestIP;
	public BusinessChannel channel;
	public String domain;
	public Set<String> labelNameSet;
	public List<Label> systemLabelValues;
	public SoulmateBusinessParameter businessParam;
	public String originRequestId;
	public boolean personalizationDisabled;

	/**
	 * Bit indexes into __isset_bit_vector, one for each primitive field.
	 */
	private static final int __TIMESTAMP_ISSET_ID = 0;
	private static final int __PERSONALIZATIONDISABLED_ISSET_ID = 1;
	/**
	 * Sized for the two bits above. Object fields need no bit, because null already means unset.
	 */
	private BitSet __isset_bit_vector = new BitSet(2);

	/**
	 * Every field starts unset: object fields are null and both bits are clear.
	 */
	public SoulmateSenseLabelRequest() {}

	/**
	 * Lists only the fields that are set, in id order, separated by ", "; the first flag keeps a
	 * comma from leading. For example, with only timestamp 5 and personalizationDisabled false
	 * set, the result is SoulmateSenseLabelRequest(timestamp:5, personalizationDisabled:false).
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("SoulmateSenseLabelRequest(");
		boolean first = true;

		if (isSetRequestId()) {
			sb.append("requestId:");
			if (this.requestId == null) {
				sb.append("null");
			} else {
				sb.append(this.requestId);
			}
			first = false;
		}
		if (isSetUserDeviceInfo()) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("userDeviceInfo:");
			if (this.userDeviceInfo == null) {
				sb.append("null");
			} else {
				sb.append(this.userDeviceInfo);
			}
			first = false;
		}
		// timestamp needs no null check because it is a primitive; whether it is shown depends
		// only on its presence bit.
		if (isSetTimestamp()) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("timestamp:");
			sb.append(this.timestamp);
			first = false;
		}
		if (isSetRequestIP()) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("requestIP:");
			if (this.requestIP == null) {
				sb.append("null");
			} else {
				sb.append(this.requestIP);
			}
			first = false;
		}
		if (isSetChannel()) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("channel:");
			if (this.channel == null) {
				sb.append("null");
			} else {
				sb.append(this.channel);
			}
			first = false;
		}
		if (isSetDomain()) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("domain:");
			if (this.domain == null) {
				sb.append("null");
			} else {
				sb.append(this.domain);
			}
			first = false;
		}
		if (isSetLabelNameSet()) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("labelNameSet:");
			if (this.labelNameSet == null) {
				sb.append("null");
			} else {
				sb.append(this.labelNameSet);
			}
			first = false;
		}
		if (isSetSystemLabelValues()) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("systemLabelValues:");
			if (this.systemLabelValues == null) {
				sb.append("null");
			} else {
				sb.append(this.systemLabelValues);
			}
			first = false;
		}
		if (isSetBusinessParam()) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("businessParam:");
			if (this.businessParam == null) {
				sb.append("null");
			} else {
				sb.append(this.businessParam);
			}
			first = false;
		}
		if (isSetOriginRequestId()) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("originRequestId:");
			if (this.originRequestId == null) {
				sb.append("null");
			} else {
				sb.append(this.originRequestId);
			}
			first = false;
		}
		if (isSetPersonalizationDisabled()) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("personalizationDisabled:");
			// This is the last field, so first does not need updating.
			sb.append(this.personalizationDisabled);
		}
		sb.append(")");
		return sb.toString();
	}

  	public String getRequestId() {
		return this.requestId;
	}
	public void write(TProtocol output) {
		validate();
		// Serialization is not available in this build; always throws.
		throw null;
	}
}
