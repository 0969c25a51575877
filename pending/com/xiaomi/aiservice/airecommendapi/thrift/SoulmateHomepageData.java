/*
 * Holds one homepage payload as an Apache Thrift struct with five optional fields: two lists
 * (drawer infos and policy units), two nested bubble structs and a channel enum. A field counts as
 * set exactly when its reference is non-null, and the isSet, unset and setXIsSet methods all work
 * from that rule. The _Fields enum maps wire ids and names to fields, and the generic
 * getFieldValue, setFieldValue and isSet dispatch through it. The static metadata is registered
 * with FieldMetaData when the class initialises. equals, hashCode, compareTo and toString all
 * visit the fields in id order 1 to 5 and check presence before comparing or printing values.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TBaseHelper;

import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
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
 * Implements the Thrift TBase contract over the public fields below; callers may read and write
 * those fields directly or use the chained setters, and both paths share the same null-means-unset
 * state.
 */
public class SoulmateHomepageData implements TBase<SoulmateHomepageData, SoulmateHomepageData._Fields>, Serializable, Cloneable {
    /**
     * Each constant pairs a Thrift field id with the field's wire name, and the generic accessors
     * switch on these constants to reach the matching field.
     */
    public enum _Fields implements TFieldIdEnum {
        DRAWER_INFOS((short) 1, "drawerInfos"),
        BUBBLE_INFO((short) 2, "bubbleInfo"),
        POLICY_UNITS((short) 3, "policyUnits"),
        CHANNEL((short) 4, "channel"),
        BUBBLE_INFO_V2((short) 5, "bubbleInfoV2");
        
        /**
         * Keyed by wire name, for example "bubbleInfoV2", and filled once by the static block
         * below; lookups are exact and case-sensitive.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final String _fieldName;
        private final short _thriftId;
        
        static {
            // A static block in an enum runs after all of its constants exist, so every one of the
            // five is in the map before findByName can be called.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }
        
        private _Fields(short thriftId, String str) {
            this._thriftId = thriftId;
            this._fieldName = str;
        }
        
        /**
         * Maps ids 1 to 5 onto their constants; any other id, such as 0 or 6, gives null rather
         * than an exception.
         */
        public static _Fields findByThriftId(int fieldId) {
            if (fieldId == 1) {
                return DRAWER_INFOS;
            }
            if (fieldId == 2) {
                return BUBBLE_INFO;
            }
            if (fieldId == 3) {
                return POLICY_UNITS;
            }
            if (fieldId == 4) {
                return CHANNEL;
            }
            if (fieldId != 5) {
                return null;
            }
            return BUBBLE_INFO_V2;
        }
        
        /**
         * Same lookup as findByThriftId, but an unknown id such as 9 throws
         * IllegalArgumentException with the message "Field 9 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields field = findByThriftId(fieldId);
            if (field != null) {
                return field;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }
        
        public static _Fields findByName(String str) {
            return byName.get(str);
        }
        
        @Override
        // bj.FieldIdEnum
        public String getFieldName() {
            return this._fieldName;
        }
        
        @Override
        // bj.FieldIdEnum
        public short getThriftFieldId() {
            return this._thriftId;
        }
    }
    
    /**
     * Descriptors a protocol uses for each field's header: wire name, Thrift type code and field
     * id.
     */
    private static final TField BUBBLE_INFO_FIELD_DESC;
    private static final TField BUBBLE_INFO_V2_FIELD_DESC;
    private static final TField CHANNEL_FIELD_DESC;
    private static final TField DRAWER_INFOS_FIELD_DESC;
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    private static final TStruct STRUCT_DESC = new TStruct("SoulmateHomepageData");
    private static final TField POLICY_UNITS_FIELD_DESC = new TField("policyUnits", (byte) 15, (short) 3);
    
    /**
     * Presence of each public field below is its nullness; setting a field to null here is the
     * same as calling its unset method.
     */
    public BubbleInfo bubbleInfo;
    
    public BubbleInfoV2 bubbleInfoV2;
    
    public BusinessChannel channel;
    
    /**
     * The setter stores the caller's list reference as it is, so later changes to that list show
     * through this struct, and the reverse holds too.
     */
    public List<DrawerInfo> drawerInfos;
    
    public List<PolicyUnit> policyUnits;
    
    static {
        // Type codes follow Thrift's TType: 15 is a list, 12 a struct and 8 a 32-bit int, which is
        // how the channel enum travels on the wire.
        DRAWER_INFOS_FIELD_DESC = new TField("drawerInfos", (byte) 15, (short) 1);
        BUBBLE_INFO_FIELD_DESC = new TField("bubbleInfo", (byte) 12, (short) 2);
        CHANNEL_FIELD_DESC = new TField("channel", (byte) 8, (short) 4);
        BUBBLE_INFO_V2_FIELD_DESC = new TField("bubbleInfoV2", (byte) 12, (short) 5);
        // Each entry uses requirement type 2, which is optional in Thrift. The channel is
        // described with enum metadata (type 16) over BusinessChannel, and the list entries carry
        // their element struct class.
        EnumMap enumMap = new EnumMap(_Fields.class);
        enumMap.put(_Fields.DRAWER_INFOS, new FieldMetaData("drawerInfos", (byte) 2, new ListMetaData((byte) 15, new StructMetaData((byte) 12, DrawerInfo.class))));
        enumMap.put(_Fields.BUBBLE_INFO, new FieldMetaData("bubbleInfo", (byte) 2, new StructMetaData((byte) 12, BubbleInfo.class)));
        enumMap.put(_Fields.POLICY_UNITS, new FieldMetaData("policyUnits", (byte) 2, new ListMetaData((byte) 15, new StructMetaData((byte) 12, PolicyUnit.class))));
        enumMap.put(_Fields.CHANNEL, new FieldMetaData("channel", (byte) 2, new EnumMetaData((byte) 16, BusinessChannel.class)));
        enumMap.put(_Fields.BUBBLE_INFO_V2, new FieldMetaData("bubbleInfoV2", (byte) 2, new StructMetaData((byte) 12, BubbleInfoV2.class)));
        // Wrapped as unmodifiable before it is published through the public metaDataMap and
        // registered under this class, so callers cannot change the shared metadata.
        Map<_Fields, FieldMetaData> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        metaDataMap = unmodifiableMap;
        FieldMetaData.addStructMetaDataMap(SoulmateHomepageData.class, unmodifiableMap);
    }
    
    public SoulmateHomepageData() {
    }
    
    /**
     * Creates the list on the first add, so adding to an unset field makes it set; the element is
     * appended without any check.
     */
    public void addToDrawerInfos(DrawerInfo drawerInfo) {
        if (this.drawerInfos == null) {
            this.drawerInfos = new ArrayList();
        }
        this.drawerInfos.add(drawerInfo);
    }
    
    /**
     * Same lazy creation as addToDrawerInfos, applied to the policy unit list.
     */
    public void addToPolicyUnits(PolicyUnit policyUnit) {
        if (this.policyUnits == null) {
            this.policyUnits = new ArrayList();
        }
        this.policyUnits.add(policyUnit);
    }
    
    /**
     * Resets all five fields to null, leaving the struct with nothing set; there are no default
     * values to restore.
     */
    public void clear() {
        this.drawerInfos = null;
        this.bubbleInfo = null;
        this.policyUnits = null;
        this.channel = null;
        this.bubbleInfoV2 = null;
    }
    
    @Override // bj.ThriftStruct
    public SoulmateHomepageData deepCopy() {
        return new SoulmateHomepageData(this);
    }
    
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof SoulmateHomepageData) {
            return equals((SoulmateHomepageData) obj);
        }
        return false;
    }
    
    @Override // bj.ThriftStruct
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }
    
    /**
     * Returns the raw field value, which is null when the field is unset. A null argument fails in
     * the switch itself with a NullPointerException.
     */
    @Override // bj.ThriftStruct
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case DRAWER_INFOS:
                return getDrawerInfos();
            case BUBBLE_INFO:
                return getBubbleInfo();
            case POLICY_UNITS:
                return getPolicyUnits();
            case CHANNEL:
                return getChannel();
            case BUBBLE_INFO_V2:
                return getBubbleInfoV2();
            default:
                throw new IllegalStateException();
        }
    }
    
    /**
     * For each field, appends the presence flag and then the value only when it is set. This keeps
     * the hash consistent with equals, where two unset fields count as equal.
     */
    public int hashCode() {
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        boolean isSetDrawerInfos = isSetDrawerInfos();
        hashCodeBuilder.append(isSetDrawerInfos);
        if (isSetDrawerInfos) {
            hashCodeBuilder.append(this.drawerInfos);
        }
        boolean isSetBubbleInfo = isSetBubbleInfo();
        hashCodeBuilder.append(isSetBubbleInfo);
        if (isSetBubbleInfo) {
            hashCodeBuilder.append(this.bubbleInfo);
        }
        boolean isSetPolicyUnits = isSetPolicyUnits();
        hashCodeBuilder.append(isSetPolicyUnits);
        if (isSetPolicyUnits) {
            hashCodeBuilder.append(this.policyUnits);
        }
        boolean isSetChannel = isSetChannel();
        hashCodeBuilder.append(isSetChannel);
        if (isSetChannel) {
            // Hashes the enum's integer value rather than the enum object, whose default hashCode
            // is identity-based, so equal channels produce the same contribution across runs.
            hashCodeBuilder.append(this.channel.getValue());
        }
        boolean isSetBubbleInfoV2 = isSetBubbleInfoV2();
        hashCodeBuilder.append(isSetBubbleInfoV2);
        if (isSetBubbleInfoV2) {
            hashCodeBuilder.append(this.bubbleInfoV2);
        }
        return hashCodeBuilder.toHashCode();
    }
    
    // bj.ThriftStruct
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case DRAWER_INFOS:
                return isSetDrawerInfos();
            case BUBBLE_INFO:
                return isSetBubbleInfo();
            case POLICY_UNITS:
                return isSetPolicyUnits();
            case CHANNEL:
                return isSetChannel();
            case BUBBLE_INFO_V2:
                return isSetBubbleInfoV2();
            default:
                throw new IllegalStateException();
        }
    }
    
    @Override // bj.ThriftStruct
    public void read(TProtocol tProtocol) {
        throw null;
    }
    
    /**
     * Returns this so that setters can be chained; passing null here leaves the field unset.
     */
    public SoulmateHomepageData setBubbleInfo(BubbleInfo bubbleInfo) {
        this.bubbleInfo = bubbleInfo;
        return this;
    }
    
    /**
     * Passing true does nothing, because presence is only the reference itself; only false has an
     * effect, and it clears the field.
     */
    public void setBubbleInfoIsSet(boolean value) {
        if (!value) {
            this.bubbleInfo = null;
        }
    }
    
    public SoulmateHomepageData setBubbleInfoV2(BubbleInfoV2 bubbleInfoV2) {
        this.bubbleInfoV2 = bubbleInfoV2;
        return this;
    }
    
    public void setBubbleInfoV2IsSet(boolean value) {
        if (!value) {
            this.bubbleInfoV2 = null;
        }
    }
    
    public SoulmateHomepageData setChannel(BusinessChannel businessChannel) {
        this.channel = businessChannel;
        return this;
    }
    
    public void setChannelIsSet(boolean value) {
        if (!value) {
            this.channel = null;
        }
    }
    
    public SoulmateHomepageData setDrawerInfos(List<DrawerInfo> list) {
        this.drawerInfos = list;
        return this;
    }
    
    public void setDrawerInfosIsSet(boolean value) {
        if (!value) {
            this.drawerInfos = null;
        }
    }
    
    @Override // bj.ThriftStruct
    public void setFieldValue(_Fields field, Object obj) {
        switch (field) {
            case DRAWER_INFOS:
                if (obj == null) {
                    unsetDrawerInfos();
                } else {
                    setDrawerInfos((List) obj);
                }
                break;
            case BUBBLE_INFO:
                if (obj == null) {
                    unsetBubbleInfo();
                } else {
                    setBubbleInfo((BubbleInfo) obj);
                }
                break;
            case POLICY_UNITS:
                if (obj == null) {
                    unsetPolicyUnits();
                } else {
                    setPolicyUnits((List) obj);
                }
                break;
            case CHANNEL:
                if (obj == null) {
                    unsetChannel();
                } else {
                    setChannel((BusinessChannel) obj);
                }
                break;
            case BUBBLE_INFO_V2:
                if (obj == null) {
                    unsetBubbleInfoV2();
                } else {
                    setBubbleInfoV2((BubbleInfoV2) obj);
                }
                break;
            default:
                break;
        }
    }
    
    public SoulmateHomepageData setPolicyUnits(List<PolicyUnit> list) {
        this.policyUnits = list;
        return this;
    }
    
    public void setPolicyUnitsIsSet(boolean value) {
        if (!value) {
            this.policyUnits = null;
        }
    }
    
    /**
     * Prints only the fields that are set, in id order, separated by ", ". For example, a struct
     * with only an empty policy unit list prints "SoulmateHomepageData(policyUnits:[])", and a
     * struct with nothing set prints "SoulmateHomepageData()".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("SoulmateHomepageData(");
        // Stays true until some field has been printed, so the separator goes before every field
        // except the first one shown.
        boolean first = true;
        if (isSetDrawerInfos()) {
            sb.append("drawerInfos:");
            List<DrawerInfo> list = this.drawerInfos;
            if (list == null) {
                sb.append("null");
            } else {
                sb.append(list);
            }
            first = false;
        }
        if (isSetBubbleInfo()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("bubbleInfo:");
            BubbleInfo bubbleInfo = this.bubbleInfo;
            if (bubbleInfo == null) {
                sb.append("null");
            } else {
                sb.append(bubbleInfo);
            }
            first = false;
        }
        if (isSetPolicyUnits()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("policyUnits:");
            List<PolicyUnit> policyUnitList = this.policyUnits;
            if (policyUnitList == null) {
                sb.append("null");
            } else {
                sb.append(policyUnitList);
            }
            first = false;
        }
        if (isSetChannel()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("channel:");
            BusinessChannel businessChannel = this.channel;
            if (businessChannel == null) {
                sb.append("null");
            } else {
                // Appends the enum's string form, which is its name unless BusinessChannel
                // overrides toString.
                sb.append(businessChannel);
            }
            first = false;
        }
        if (isSetBubbleInfoV2()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("bubbleInfoV2:");
            BubbleInfoV2 bubbleInfoV2 = this.bubbleInfoV2;
            if (bubbleInfoV2 == null) {
                sb.append("null");
            } else {
                sb.append(bubbleInfoV2);
            }
        }
        sb.append(")");
        return sb.toString();
    }
    
    /**
     * Each unset method has the same effect as passing null to its setter or false to its
     * setXIsSet method.
     */
    public void unsetBubbleInfo() {
        this.bubbleInfo = null;
    }
    
    public void unsetBubbleInfoV2() {
        this.bubbleInfoV2 = null;
    }
    
    public void unsetChannel() {
        this.channel = null;
    }
    
    public void unsetDrawerInfos() {
        this.drawerInfos = null;
    }
    
    public void unsetPolicyUnits() {
        this.policyUnits = null;
    }
    
    public void validate() {
    }
    
    @Override // bj.ThriftStruct
    public void write(TProtocol tProtocol) {
        validate();
        throw null;
    }

    /**
     * Copies field by field. Each list is rebuilt by passing every element through its type's copy
     * constructor, and each bubble struct is copied the same way. The channel enum constant is
     * shared. Fields that are unset in the source stay null, and a null source throws
     * NullPointerException on the first isSet call.
     */
    public SoulmateHomepageData(SoulmateHomepageData soulmateHomepageData) {
        if (soulmateHomepageData.isSetDrawerInfos()) {
            // A new ArrayList is built whatever list type the source held, so the copy's list can
            // be modified independently of the source.
            ArrayList drawerInfoList = new ArrayList();
            Iterator<DrawerInfo> drawerInfoIterator = soulmateHomepageData.drawerInfos.iterator();
            while (drawerInfoIterator.hasNext()) {
                drawerInfoList.add(new DrawerInfo(drawerInfoIterator.next()));
            }
            this.drawerInfos = drawerInfoList;
        }
        if (soulmateHomepageData.isSetBubbleInfo()) {
            this.bubbleInfo = new BubbleInfo(soulmateHomepageData.bubbleInfo);
        }
        if (soulmateHomepageData.isSetPolicyUnits()) {
            ArrayList policyUnitList = new ArrayList();
            Iterator<PolicyUnit> policyUnitIterator = soulmateHomepageData.policyUnits.iterator();
            while (policyUnitIterator.hasNext()) {
                policyUnitList.add(new PolicyUnit(policyUnitIterator.next()));
            }
            this.policyUnits = policyUnitList;
        }
        if (soulmateHomepageData.isSetChannel()) {
            this.channel = soulmateHomepageData.channel;
        }
        if (soulmateHomepageData.isSetBubbleInfoV2()) {
            this.bubbleInfoV2 = new BubbleInfoV2(soulmateHomepageData.bubbleInfoV2);
        }
    }

    public BubbleInfo getBubbleInfo() {
        return this.bubbleInfo;
    }

    public BubbleInfoV2 getBubbleInfoV2() {
        return this.bubbleInfoV2;
    }

    public BusinessChannel getChannel() {
        return this.channel;
    }

    public List<DrawerInfo> getDrawerInfos() {
        return this.drawerInfos;
    }

    /**
     * Returns null, not an empty iterator, when the list is unset, so callers must check before
     * iterating.
     */
    public Iterator<DrawerInfo> getDrawerInfosIterator() {
        List<DrawerInfo> list = this.drawerInfos;
        if (list == null) {
            return null;
        }
        return list.iterator();
    }

    /**
     * Returns 0 both when the list is unset and when it is empty; use isSetDrawerInfos to tell the
     * two apart.
     */
    public int getDrawerInfosSize() {
        List<DrawerInfo> list = this.drawerInfos;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public List<PolicyUnit> getPolicyUnits() {
        return this.policyUnits;
    }

    /**
     * As with the drawer infos, this gives null rather than an empty iterator when the field is
     * unset.
     */
    public Iterator<PolicyUnit> getPolicyUnitsIterator() {
        List<PolicyUnit> list = this.policyUnits;
        if (list == null) {
            return null;
        }
        return list.iterator();
    }

    /**
     * Returns 0 for both an unset list and an empty one.
     */
    public int getPolicyUnitsSize() {
        List<PolicyUnit> list = this.policyUnits;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * No separate presence bits are kept; each isSet check is just a non-null test on the field.
     */
    public boolean isSetBubbleInfo() {
        return this.bubbleInfo != null;
    }

    public boolean isSetBubbleInfoV2() {
        return this.bubbleInfoV2 != null;
    }

    public boolean isSetChannel() {
        return this.channel != null;
    }

    public boolean isSetDrawerInfos() {
        return this.drawerInfos != null;
    }

    public boolean isSetPolicyUnits() {
        return this.policyUnits != null;
    }

    @Override // java.lang.Comparable
    public int compareTo(SoulmateHomepageData soulmateHomepageData) {
        if (!getClass().equals(soulmateHomepageData.getClass())) {
            return getClass().getName().compareTo(soulmateHomepageData.getClass().getName());
        }
        int drawerInfosComparison = Boolean.valueOf(isSetDrawerInfos()).compareTo(Boolean.valueOf(soulmateHomepageData.isSetDrawerInfos()));
        if (drawerInfosComparison != 0) {
            return drawerInfosComparison;
        }
        // Compares the values only when both sides are set; the presence check above has already
        // returned on any mismatch.
        if (isSetDrawerInfos() && (drawerInfosComparison = TBaseHelper.compareTo(this.drawerInfos, soulmateHomepageData.drawerInfos)) != 0) {
            return drawerInfosComparison;
        }
        int bubbleInfoComparison = Boolean.valueOf(isSetBubbleInfo()).compareTo(Boolean.valueOf(soulmateHomepageData.isSetBubbleInfo()));
        if (bubbleInfoComparison != 0) {
            return bubbleInfoComparison;
        }
        if (isSetBubbleInfo() && (bubbleInfoComparison = TBaseHelper.compareTo(this.bubbleInfo, soulmateHomepageData.bubbleInfo)) != 0) {
            return bubbleInfoComparison;
        }
        int policyUnitsComparison = Boolean.valueOf(isSetPolicyUnits()).compareTo(Boolean.valueOf(soulmateHomepageData.isSetPolicyUnits()));
        if (policyUnitsComparison != 0) {
            return policyUnitsComparison;
        }
        if (isSetPolicyUnits() && (policyUnitsComparison = TBaseHelper.compareTo(this.policyUnits, soulmateHomepageData.policyUnits)) != 0) {
            return policyUnitsComparison;
        }
        int channelComparison = Boolean.valueOf(isSetChannel()).compareTo(Boolean.valueOf(soulmateHomepageData.isSetChannel()));
        if (channelComparison != 0) {
            return channelComparison;
        }
        // Enum values are compared through TBaseHelper, which for enums follows their declaration
        // order.
        if (isSetChannel() && (channelComparison = TBaseHelper.compareTo(this.channel, soulmateHomepageData.channel)) != 0) {
            return channelComparison;
        }
        int bubbleInfoV2Comparison = Boolean.valueOf(isSetBubbleInfoV2()).compareTo(Boolean.valueOf(soulmateHomepageData.isSetBubbleInfoV2()));
        if (bubbleInfoV2Comparison != 0) {
            return bubbleInfoV2Comparison;
        }
        // For the last field, both sides unset or equal values give 0, meaning the two structs
        // order as equal.
        if (!isSetBubbleInfoV2() || (bubbleInfoV2Comparison = TBaseHelper.compareTo(this.bubbleInfoV2, soulmateHomepageData.bubbleInfoV2)) == 0) {
            return 0;
        }
        return bubbleInfoV2Comparison;
    }

    /**
     * A field makes the structs unequal when exactly one side has it set, or when both have it set
     * with unequal values. Two unset fields count as equal, but an empty list is not equal to an
     * unset one.
     */
    public boolean equals(SoulmateHomepageData soulmateHomepageData) {
        if (soulmateHomepageData == null) {
            return false;
        }
        boolean isSetDrawerInfos = isSetDrawerInfos();
        boolean otherIsSetDrawerInfos = soulmateHomepageData.isSetDrawerInfos();
        if ((isSetDrawerInfos || otherIsSetDrawerInfos) && (!isSetDrawerInfos || !otherIsSetDrawerInfos || !this.drawerInfos.equals(soulmateHomepageData.drawerInfos))) {
            return false;
        }
        boolean isSetBubbleInfo = isSetBubbleInfo();
        boolean otherIsSetBubbleInfo = soulmateHomepageData.isSetBubbleInfo();
        if ((isSetBubbleInfo || otherIsSetBubbleInfo) && (!isSetBubbleInfo || !otherIsSetBubbleInfo || !this.bubbleInfo.equals(soulmateHomepageData.bubbleInfo))) {
            return false;
        }
        boolean isSetPolicyUnits = isSetPolicyUnits();
        boolean otherIsSetPolicyUnits = soulmateHomepageData.isSetPolicyUnits();
        if ((isSetPolicyUnits || otherIsSetPolicyUnits) && (!isSetPolicyUnits || !otherIsSetPolicyUnits || !this.policyUnits.equals(soulmateHomepageData.policyUnits))) {
            return false;
        }
        boolean isSetChannel = isSetChannel();
        boolean otherIsSetChannel = soulmateHomepageData.isSetChannel();
        // Channel constants are compared with equals, which for enums is the same as comparing
        // identity.
        if ((isSetChannel || otherIsSetChannel) && (!isSetChannel || !otherIsSetChannel || !this.channel.equals(soulmateHomepageData.channel))) {
            return false;
        }
        boolean isSetBubbleInfoV2 = isSetBubbleInfoV2();
        boolean otherIsSetBubbleInfoV2 = soulmateHomepageData.isSetBubbleInfoV2();
        // The last field's outcome is returned directly, because every earlier field has already
        // matched.
        if (isSetBubbleInfoV2 || otherIsSetBubbleInfoV2) {
            return isSetBubbleInfoV2 && otherIsSetBubbleInfoV2 && this.bubbleInfoV2.equals(soulmateHomepageData.bubbleInfoV2);
        }
        return true;
    }
}
