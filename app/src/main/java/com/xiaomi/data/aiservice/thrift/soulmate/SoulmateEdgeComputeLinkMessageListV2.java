/*
 * Holds one Thrift struct whose only field, id 1, is an optional list of
 * SoulmateEdgeComputeLinkMessageV2 structs, and moves it to and from a TProtocol. read rebuilds
 * msgs element by element, delegating each element to its own read, while write emits the list
 * only when it is non-null. A null msgs means "unset", and equals, hashCode, compareTo and
 * toString all branch on that state first. The _Fields enum and metaDataMap let generic Thrift
 * code address the field by id or name.
 */
package com.xiaomi.data.aiservice.thrift.soulmate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class SoulmateEdgeComputeLinkMessageListV2 implements TBase<SoulmateEdgeComputeLinkMessageListV2, SoulmateEdgeComputeLinkMessageListV2._Fields>, Serializable, Cloneable {
    /**
     * Null means unset; an empty list counts as set and is still written as a zero-length list.
     */
    public List<SoulmateEdgeComputeLinkMessageV2> msgs;
    private static final TStruct STRUCT_DESC = new TStruct("SoulmateEdgeComputeLinkMessageListV2");
    /**
     * Type 15 is the Thrift list type and 1 is the field id, so it must match the id read and
     * findByThriftId accept.
     */
    private static final TField MSGS_FIELD_DESC = new TField("msgs", (byte)15, (short)1);
    public static final Map<_Fields, FieldMetaData> metaDataMap = Collections.unmodifiableMap(new EnumMap(_Fields.class) {
        {
            // Requirement 2 marks the field optional, and the list metadata declares struct
            // elements (type 12) of SoulmateEdgeComputeLinkMessageV2.
            put(_Fields.MSGS, new FieldMetaData("msgs", (byte)2, new ListMetaData((byte)15, new StructMetaData((byte)12, SoulmateEdgeComputeLinkMessageV2.class))));
        }
    });

    static {
        FieldMetaData.addStructMetaDataMap(SoulmateEdgeComputeLinkMessageListV2.class, metaDataMap);
    }

    public SoulmateEdgeComputeLinkMessageListV2() {
    }

    /**
     * Builds a new list and copies each element through its own copy constructor, so later changes
     * to either object's messages do not reach the other; an unset source leaves msgs null.
     */
    public SoulmateEdgeComputeLinkMessageListV2(SoulmateEdgeComputeLinkMessageListV2 other) {
        if (other.isSetMsgs()) {
            List<SoulmateEdgeComputeLinkMessageV2> __this__msgs = new ArrayList<>();
            for (SoulmateEdgeComputeLinkMessageV2 other_element : other.msgs) {
                __this__msgs.add(new SoulmateEdgeComputeLinkMessageV2(other_element));
            }
            this.msgs = __this__msgs;
        }
    }

    @Override
    public SoulmateEdgeComputeLinkMessageListV2 deepCopy() {
        return new SoulmateEdgeComputeLinkMessageListV2(this);
    }

    @Override
    public void clear() {
        this.msgs = null;
    }

    /**
     * Creates the list on first use, so adding to an unset struct makes it set with one element.
     */
    public void addToMsgs(SoulmateEdgeComputeLinkMessageV2 elem) {
        if (this.msgs == null) {
            this.msgs = new ArrayList();
        }
        this.msgs.add(elem);
    }

    public boolean isSetMsgs() {
        return this.msgs != null;
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        if (field == _Fields.MSGS) {
            // Unchecked cast: a value of any other type is accepted here and fails only later when
            // elements are used.
            this.msgs = (List<SoulmateEdgeComputeLinkMessageV2>) value;
        }
    }

    @Override
    public Object getFieldValue(_Fields field) {
        if (field == _Fields.MSGS) {
            return this.msgs;
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean isSet(_Fields field) {
        // With MSGS as the only constant, any non-null field means msgs, so presence is the whole
        // answer.
        if (field == null) {
            throw new IllegalArgumentException();
        }
        return isSetMsgs();
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else {
            return that instanceof SoulmateEdgeComputeLinkMessageListV2 ? this.equals((SoulmateEdgeComputeLinkMessageListV2)that) : false;
        }
    }

    public boolean equals(SoulmateEdgeComputeLinkMessageListV2 that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_msgs = this.isSetMsgs();
            boolean that_present_msgs = that.isSetMsgs();
            // Two unset lists are equal; exactly one unset makes them unequal; otherwise the lists
            // compare element by element with the elements' equals.
            if (this_present_msgs || that_present_msgs) {
                if (!this_present_msgs || !that_present_msgs) {
                    return false;
                }

                if (!this.msgs.equals(that.msgs)) {
                    return false;
                }
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_msgs = this.isSetMsgs();
        // Presence is hashed before the list so unset and set values hash differently, keeping
        // hashCode consistent with equals.
        builder.append(present_msgs);
        if (present_msgs) {
            builder.append(this.msgs);
        }

        return builder.toHashCode();
    }

    @Override
    public int compareTo(SoulmateEdgeComputeLinkMessageListV2 other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            // Boolean ordering puts an unset msgs (false) before a set one (true); only when both
            // are set does list content decide.
            lastComparison = Boolean.valueOf(this.isSetMsgs()).compareTo(other.isSetMsgs());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetMsgs()) {
                    // List ordering is delegated to Thrift's helper, which uses the elements' own
                    // compareTo.
                    lastComparison = TBaseHelper.compareTo(this.msgs, other.msgs);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                return 0;
            }
        }
    }

    /**
     * Reads fields until the STOP marker; unknown ids and fields of the wrong type are skipped.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            // Type 0 is the STOP marker that ends the struct's field sequence.
            if (field.type == 0) {
                break;
            }
            if (field.id == 1 && field.type == 15) {
                TList list = iprot.readListBegin();
                // Any earlier list is replaced, not appended to; a declared size of 3 preallocates
                // room for and reads exactly three elements, in stream order.
                this.msgs = new ArrayList<>(list.size);
                for (int i = 0; i < list.size; i++) {
                    SoulmateEdgeComputeLinkMessageV2 elem = new SoulmateEdgeComputeLinkMessageV2();
                    elem.read(iprot);
                    this.msgs.add(elem);
                }
                // A zero-length list still leaves msgs as a non-null empty list, so the field
                // reads back as set.
                iprot.readListEnd();
            } else {
                TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        this.validate();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // Validation runs before any bytes are written, so a failing check leaves the protocol
        // untouched.
        this.validate();
        oprot.writeStructBegin(STRUCT_DESC);
        if (this.msgs != null && this.isSetMsgs()) {
            oprot.writeFieldBegin(MSGS_FIELD_DESC);
            // The header declares element type 12 (struct) and the current size; each element then
            // writes itself in list order.
            oprot.writeListBegin(new TList((byte)12, this.msgs.size()));
            for (SoulmateEdgeComputeLinkMessageV2 msg : this.msgs) {
                msg.write(oprot);
            }

            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }

        // The stop marker is always written, even with no fields, so a reader's loop terminates.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SoulmateEdgeComputeLinkMessageListV2(");
        // An unset list prints as just the class name and empty parentheses; a set one appends the
        // list's own string form.
        if (this.isSetMsgs()) {
            sb.append("msgs:");
            if (this.msgs == null) {
                sb.append("null");
            } else {
                sb.append(this.msgs);
            }
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * No fields are required, so there is nothing to check and this never throws.
     */
    public void validate() throws TException {
    }

    public static enum _Fields implements TFieldIdEnum {
        MSGS((short)1, "msgs");

        private static final Map<String, SoulmateEdgeComputeLinkMessageListV2._Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public static SoulmateEdgeComputeLinkMessageListV2._Fields findByThriftId(int fieldId) {
            // Only id 1 maps to a field; any other id returns null, which callers treat as
            // unknown.
            return fieldId == 1 ? MSGS : null;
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
            // Runs once at class load, keying each constant by its field name, here just "msgs".
            for (SoulmateEdgeComputeLinkMessageListV2._Fields field : EnumSet.allOf(SoulmateEdgeComputeLinkMessageListV2._Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }
    }
}
