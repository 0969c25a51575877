/*
 * Reads and writes a single device-type integer through a Thrift protocol and supports copying,
 * comparing and hashing it. The presence bit is set by read and by setFieldValue with a non-null
 * value, and cleared by clear and by setFieldValue with null. equals, hashCode, compareTo, write
 * and toString all consult isSetDevice_type, so the bit and the int must be kept in step for these
 * methods to agree with each other.
 */
package com.xiaomi.data.aiservice.xiaoai;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

/**
 * Thrift struct with one optional int field; because a primitive cannot be null, presence is
 * tracked in a bit vector.
 */
public class BluetoothDeviceInfo implements TBase<BluetoothDeviceInfo, BluetoothDeviceInfo._Fields>, Serializable, Cloneable {
    public int device_type;
    /**
     * Bit 0 records whether device_type was set; the default value 0 alone cannot tell set from
     * unset.
     */
    private BitSet __isset_bit_vector;
    private static final TStruct STRUCT_DESC = new TStruct("BluetoothDeviceInfo");
    /**
     * Field id 1 with type byte 8, a 32-bit integer; read checks an incoming field's type against
     * this descriptor's type before accepting it.
     */
    private static final TField DEVICE_TYPE_FIELD_DESC = new TField("device_type", (byte)8, (short)1);
    public static final Map<_Fields, FieldMetaData> metaDataMap = Collections.unmodifiableMap(new EnumMap(_Fields.class) {
        {
            // Type byte 8 is a 32-bit integer; requirement byte 2 marks it optional.
            put(_Fields.DEVICE_TYPE, new FieldMetaData("device_type", (byte)2, new FieldValueMetaData((byte)8)));
        }
    });

    static {
        // Registers the metadata globally so generic Thrift tooling can look up this class's
        // fields.
        FieldMetaData.addStructMetaDataMap(BluetoothDeviceInfo.class, metaDataMap);
    }

    public BluetoothDeviceInfo() {
        // Starts with every bit clear, so device_type reads as unset even though the int holds 0.
        this.__isset_bit_vector = new BitSet(1);
    }

    public boolean isSetDevice_type() {
        // Only the bit decides presence; assigning the public field directly leaves this false.
        return this.__isset_bit_vector.get(0);
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else {
            return that instanceof BluetoothDeviceInfo ? this.equals((BluetoothDeviceInfo)that) : false;
        }
    }

    public boolean equals(BluetoothDeviceInfo that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_device_type = this.isSetDevice_type();
            boolean that_present_device_type = that.isSetDevice_type();
            // Fields that are unset on both sides compare equal no matter what values the fields
            // hold.
            if (this_present_device_type || that_present_device_type) {
                if (!this_present_device_type || !that_present_device_type) {
                    return false;
                }

                if (this.device_type != that.device_type) {
                    return false;
                }
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_device_type = this.isSetDevice_type();
        // Hashing presence keeps an unset 0 apart from a set 0, consistent with equals.
        builder.append(present_device_type);
        if (present_device_type) {
            builder.append(this.device_type);
        }

        return builder.toHashCode();
    }

    @Override
    public int compareTo(BluetoothDeviceInfo other) {
        // Objects of different classes are ordered by class name, which keeps the comparison
        // total.
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            // Unset sorts before set; the values are compared only when both are set.
            lastComparison = Boolean.valueOf(this.isSetDevice_type()).compareTo(other.isSetDevice_type());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetDevice_type()) {
                    // Gives a negative, zero or positive result by numeric order, for example 3
                    // against 7 is negative.
                    lastComparison = TBaseHelper.compareTo(this.device_type, other.device_type);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                return 0;
            }
        }
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        this.validate();
        oprot.writeStructBegin(STRUCT_DESC);
        // An unset field is skipped entirely, so a reader sees it as absent rather than 0.
        if (this.isSetDevice_type()) {
            oprot.writeFieldBegin(DEVICE_TYPE_FIELD_DESC);
            oprot.writeI32(this.device_type);
            oprot.writeFieldEnd();
        }

        // The stop marker is written even when the field is unset, so an empty struct is still
        // well formed for readers.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("BluetoothDeviceInfo(");
        // An unset field is omitted, giving "BluetoothDeviceInfo()".
        if (this.isSetDevice_type()) {
            sb.append("device_type:");
            sb.append(this.device_type);
        }

        sb.append(")");
        return sb.toString();
    }

    public void read(TProtocol iprot) throws TException {
        TField __field;
        iprot.readStructBegin();
        while (true)
        {
            __field = iprot.readFieldBegin();
            // A STOP field type marks the end of the struct and ends the loop.
            if (__field.type == TType.STOP) {
                break;
            }
            switch (__field.id) {
                case 1: // DEVICE_TYPE
                    // A field with id 1 but another wire type is skipped, leaving the bit and the
                    // old value untouched.
                    if (__field.type == DEVICE_TYPE_FIELD_DESC.type) {
                        this.device_type = iprot.readI32();
                        // Neither the bit nor the value is reset before the loop, so reading a
                        // stream without field 1 into an already set object keeps the earlier
                        // value as set.
                        __isset_bit_vector.set(0, true);
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                // Unknown ids are skipped by type so the rest of the stream stays aligned.
                default:
                    TProtocolUtil.skip(iprot, __field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        validate();
    }

    public BluetoothDeviceInfo(BluetoothDeviceInfo other) {
        // Calling this() allocates the bit vector first; without it the clear and or calls below
        // would hit a null reference.
        this();
        __isset_bit_vector.clear();
        // Copies the presence bit; the int is copied next whether or not it is set.
        __isset_bit_vector.or(other.__isset_bit_vector);
        this.device_type = other.device_type;
    }

    public BluetoothDeviceInfo deepCopy() {
        // The struct holds only a primitive and a bit vector, and the copy constructor builds a
        // new bit vector, so the copy shares no state with this object.
        return new BluetoothDeviceInfo(this);
    }

    public void clear() {
        // Resets both the bit and the value, so a cleared object matches a freshly built one.
        __isset_bit_vector.set(0, false);
        this.device_type = 0;
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case DEVICE_TYPE:
            return isSetDevice_type();
        }
        throw new IllegalStateException();
    }

    public Object getFieldValue(_Fields field) {
        switch (field) {
        case DEVICE_TYPE:
            // Returns the boxed int even when the field is unset, for example 0 after
            // construction, so callers must check isSet to tell absent from zero.
            return this.device_type;
        }
        throw new IllegalStateException();
    }

    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case DEVICE_TYPE:
            // A null value unsets the field but leaves the old int in place; after setting 5 and
            // then null, device_type still holds 5, yet equals, hashCode and write ignore it.
            if (value == null) {
                __isset_bit_vector.set(0, false);
            } else {
                // Any non-null value that is not an Integer throws a ClassCastException here.
                this.device_type = (Integer) value;
                __isset_bit_vector.set(0, true);
            }
            break;
        }
    }

    public void validate() throws TException {
    }

    public static enum _Fields implements TFieldIdEnum {
        DEVICE_TYPE((short)1, "device_type");

        /**
         * Any id other than 1 yields null, which fieldForId passes straight back to its caller.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1: // DEVICE_TYPE
                    return DEVICE_TYPE;
                default:
                    return null;
            }
        }

        /**
         * Maps each field name, here only "device_type", to its constant.
         */
        private static final Map<String, BluetoothDeviceInfo._Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }

        @Override
        public String getFieldName() {
            return this._fieldName;
        }

        static {
            // Runs once at enum initialization, after all constants exist, so every constant is
            // entered.
            for (BluetoothDeviceInfo._Fields field : EnumSet.allOf(BluetoothDeviceInfo._Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }
    }
}
