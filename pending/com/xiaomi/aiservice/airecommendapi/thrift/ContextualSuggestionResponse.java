/*
 * Holds one response record with a request id, an integer status and cost, an optional message and
 * server address, and a list of QuerySuggestion entries, and moves it to and from any Thrift
 * protocol. read walks field headers until the stop marker, routes each field by id and wire type,
 * skips anything that does not match, and then calls validate. write calls validate first and then
 * emits fields in id order. Strings and the list count as set when non-null, while status and cost
 * track presence in a two-bit BitSet used by the setters, read, the copy constructor, isSet and
 * compareTo. The _Fields enum and metaDataMap let generic Thrift code reach each field by id or
 * name.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

import org.apache.commons.lang.builder.HashCodeBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ContextualSuggestionResponse implements TBase<ContextualSuggestionResponse, ContextualSuggestionResponse._Fields>, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("ContextualSuggestionResponse");
    /**
     * Wire type codes follow Thrift's TType: 11 is a string, 8 a 32-bit integer and 15 a list; the
     * short is the field id that read switches on.
     */
    private static final TField REQUEST_ID_FIELD_DESC = new TField("request_id", (byte) 11, (short) 1);
    private static final TField STATUS_FIELD_DESC = new TField("status", (byte) 8, (short) 2);
    private static final TField MESSAGE_FIELD_DESC = new TField("message", (byte) 11, (short) 3);
    private static final TField COST_FIELD_DESC = new TField("cost", (byte) 8, (short) 4);
    private static final TField SERVER_IP_FIELD_DESC = new TField("server_ip", (byte) 11, (short) 5);
    private static final TField SUGGESTIONS_FIELD_DESC = new TField("suggestions", (byte) 15, (short) 6);
    /**
     * Bit positions in __isset_bit_vector; they match the literal indexes 0 and 1 used by the
     * status and cost accessors.
     */
    private static final int __STATUS_ISSET_ID = 0;
    private static final int __COST_ISSET_ID = 1;
    /**
     * cost and status are primitives, so a value of 0 cannot mean absent; their presence lives in
     * the bit vector instead.
     */
    public int cost;
    public String message;
    public String request_id;
    public String server_ip;
    public int status;
    /**
     * A null list means absent. An empty list counts as set and is written as a zero-length list.
     */
    public List<QuerySuggestion> suggestions;
    /**
     * Read-only per-field metadata, filled once in the static block below.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Bit 0 tracks status and bit 1 tracks cost.
     */
    private BitSet __isset_bit_vector = new BitSet(2);

    /**
     * Maps each field to its Thrift id and wire name so generic code such as getFieldValue,
     * setFieldValue and isSet can address fields without reflection.
     */
    public enum _Fields implements TFieldIdEnum {
        REQUEST_ID((short) 1, "request_id"),
        STATUS((short) 2, "status"),
        MESSAGE((short) 3, "message"),
        COST((short) 4, "cost"),
        SERVER_IP((short) 5, "server_ip"),
        SUGGESTIONS((short) 6, "suggestions");
        
        private static final Map<String, _Fields> byName;
        private final String _fieldName;
        private final short _thriftId;

        static {
            // Built once at class load from each constant's wire name; findByName returns null for
            // any name not in this map.
            byName = new HashMap();
            Iterator it = EnumSet.allOf(_Fields.class).iterator();
            while (it.hasNext()) {
                _Fields _fields = (_Fields) it.next();
                byName.put(_fields.getFieldName(), _fields);
            }
        }

        /**
         * Returns null for any id outside 1 to 6, which fieldForId passes straight through to its
         * callers.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return REQUEST_ID;
                case 2:
                    return STATUS;
                case 3:
                    return MESSAGE;
                case 4:
                    return COST;
                case 5:
                    return SERVER_IP;
                case 6:
                    return SUGGESTIONS;
                default:
                    return null;
            }
        }

        /**
         * Same lookup as findByThriftId, but an unknown id, such as 7, ends in
         * IllegalArgumentException instead of null.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        public static _Fields findByName(String name) {
            return (_Fields) byName.get(name);
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override // org.apache.thrift.TFieldIdEnum
        public short getThriftFieldId() {
            return this._thriftId;
        }

        @Override // org.apache.thrift.TFieldIdEnum
        public String getFieldName() {
            return this._fieldName;
        }
    }

    static {
        // The requirement byte follows Thrift's TFieldRequirementType: 1 marks request_id, status
        // and cost as required, and 2 marks the rest as optional. The EnumMap keeps entries in id
        // order.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        tmpMap.put(_Fields.REQUEST_ID, new FieldMetaData("request_id", (byte) 1, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.STATUS, new FieldMetaData("status", (byte) 1, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.MESSAGE, new FieldMetaData("message", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.COST, new FieldMetaData("cost", (byte) 1, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.SERVER_IP, new FieldMetaData("server_ip", (byte) 2, new FieldValueMetaData((byte) 11)));
        // The list entry records element type 12, a struct, bound to QuerySuggestion so that
        // generic metadata walkers can descend into it.
        tmpMap.put(_Fields.SUGGESTIONS, new FieldMetaData("suggestions", (byte) 2, new ListMetaData((byte) 15, new StructMetaData((byte) 12, QuerySuggestion.class))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map with Thrift's global metadata registry under this class.
        FieldMetaData.addStructMetaDataMap(ContextualSuggestionResponse.class, metaDataMap);
    }

    public String getRequest_id() {
        return this.request_id;
    }

    /**
     * Returns this so calls can be chained. Passing null has the same effect as unsetRequest_id,
     * because presence is just non-null.
     */
    public ContextualSuggestionResponse setRequest_id(String request_id) {
        this.request_id = request_id;
        return this;
    }

    public void unsetRequest_id() {
        this.request_id = null;
    }

    public boolean isSetRequest_id() {
        return this.request_id != null;
    }

    /**
     * For reference fields, true does nothing, since presence is the field being non-null; only
     * false changes state, by nulling the value.
     */
    public void setRequest_idIsSet(boolean value) {
        if (!value) {
            this.request_id = null;
        }
    }

    public int getStatus() {
        return this.status;
    }

    /**
     * Marks bit 0 as well, so isSetStatus and compareTo see the value as present.
     */
    public ContextualSuggestionResponse setStatus(int status) {
        this.status = status;
        setStatusIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit and keeps the stored number; write still emits status whatever
     * this bit says.
     */
    public void unsetStatus() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetStatus() {
        return this.__isset_bit_vector.get(0);
    }

    /**
     * Low-level toggle for bit 0, also used by read and the constructors.
     */
    public void setStatusIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public String getMessage() {
        return this.message;
    }

    public ContextualSuggestionResponse setMessage(String message) {
        this.message = message;
        return this;
    }

    public void unsetMessage() {
        this.message = null;
    }

    public boolean isSetMessage() {
        return this.message != null;
    }

    public void setMessageIsSet(boolean value) {
        if (!value) {
            this.message = null;
        }
    }

    public int getCost() {
        return this.cost;
    }

    /**
     * Marks bit 1 as well as storing the value, like setStatus does for bit 0.
     */
    public ContextualSuggestionResponse setCost(int cost) {
        this.cost = cost;
        setCostIsSet(true);
        return this;
    }

    /**
     * Clears bit 1 only; cost keeps its number and is still written.
     */
    public void unsetCost() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetCost() {
        return this.__isset_bit_vector.get(1);
    }

    public void setCostIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    public String getServer_ip() {
        return this.server_ip;
    }

    public ContextualSuggestionResponse setServer_ip(String server_ip) {
        this.server_ip = server_ip;
        return this;
    }

    public void unsetServer_ip() {
        this.server_ip = null;
    }

    public boolean isSetServer_ip() {
        return this.server_ip != null;
    }

    public void setServer_ipIsSet(boolean value) {
        if (!value) {
            this.server_ip = null;
        }
    }

    /**
     * Returns 0 both when the list is absent and when it is empty, so this alone cannot tell those
     * two cases apart.
     */
    public int getSuggestionsSize() {
        List<QuerySuggestion> list = this.suggestions;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Returns null rather than an empty iterator when no list is set, so callers must check for
     * null first.
     */
    public Iterator<QuerySuggestion> getSuggestionsIterator() {
        List<QuerySuggestion> list = this.suggestions;
        if (list == null) {
            return null;
        }
        return list.iterator();
    }

    /**
     * Creates the list on first use, so adding to an absent field makes it set.
     */
    public void addToSuggestions(QuerySuggestion elem) {
        if (this.suggestions == null) {
            this.suggestions = new ArrayList();
        }
        this.suggestions.add(elem);
    }

    public List<QuerySuggestion> getSuggestions() {
        return this.suggestions;
    }

    /**
     * Stores the caller's list object directly, so later changes to that list show up in this
     * record.
     */
    public ContextualSuggestionResponse setSuggestions(List<QuerySuggestion> suggestions) {
        this.suggestions = suggestions;
        return this;
    }

    public void unsetSuggestions() {
        this.suggestions = null;
    }

    public boolean isSetSuggestions() {
        return this.suggestions != null;
    }

    public void setSuggestionsIsSet(boolean value) {
        if (!value) {
            this.suggestions = null;
        }
    }

    @Override // org.apache.thrift.TBase
    public void read(TProtocol iprot) throws TException {
        // Reads field headers in a loop until one has type 0, the stop marker. Fields may arrive
        // in any order, and a repeated id overwrites the earlier value.
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            byte b = field.type;
            if (b != 0) {
                // Each known id is read only when its wire type matches the schema. A mismatch is
                // skipped whole, and the field keeps whatever value it had before.
                switch (field.id) {
                    case 1:
                        if (b == 11) {
                            this.request_id = iprot.readString();
                            // continue goes back to readFieldBegin for the next header. Only the
                            // stop marker leaves the loop.
                            continue;
                        } else {
                            TProtocolUtil.skip(iprot, b);
                            continue;
                        }
                    case 2:
                        if (b == 8) {
                            this.status = iprot.readI32();
                            // Sets the presence bit because a value of 0 read from the wire must
                            // still count as present.
                            setStatusIsSet(true);
                            continue;
                        } else {
                            TProtocolUtil.skip(iprot, b);
                            continue;
                        }
                    case 3:
                        if (b == 11) {
                            this.message = iprot.readString();
                            continue;
                        } else {
                            TProtocolUtil.skip(iprot, b);
                            continue;
                        }
                    case 4:
                        if (b == 8) {
                            this.cost = iprot.readI32();
                            setCostIsSet(true);
                            continue;
                        } else {
                            TProtocolUtil.skip(iprot, b);
                            continue;
                        }
                    case 5:
                        if (b == 11) {
                            this.server_ip = iprot.readString();
                            continue;
                        } else {
                            TProtocolUtil.skip(iprot, b);
                            continue;
                        }
                    case 6:
                        if (b == 15) {
                            // The list header gives the element count. The new list is presized to
                            // it and replaces any list this record held before.
                            TList list = iprot.readListBegin();
                            this.suggestions = new ArrayList(list.size);
                            int index = 0;
                            // The condition is true exactly while index < list.size, so for a size
                            // of 3 the loop reads three QuerySuggestion structs, with indexes 0, 1
                            // and 2.
                            while ((index < list.size ? true : null) != null) {
                                QuerySuggestion element = new QuerySuggestion();
                                // Each element reads its own struct from the same protocol, which
                                // moves the stream past its bytes before the next element is read.
                                element.read(iprot);
                                this.suggestions.add(element);
                                index++;
                            }
                            iprot.readListEnd();
                            continue;
                        } else {
                            TProtocolUtil.skip(iprot, b);
                            continue;
                        }
                    default:
                        // Ids this schema lacks are consumed and dropped. break leaves only the
                        // switch, and the while loop then reads the next header.
                        TProtocolUtil.skip(iprot, b);
                        break;
                }
            } else {
                iprot.readStructEnd();
                // The check runs only after the whole struct has been consumed, so a missing
                // request_id throws TProtocolException with the stream positioned after the
                // struct.
                validate();
                return;
            }
        }
    }

    @Override // org.apache.thrift.TBase
    public void write(TProtocol oprot) throws TException {
        // Runs before anything is written, so a record with a null request_id throws without
        // leaving a partial struct on the output.
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        if (this.request_id != null) {
            oprot.writeFieldBegin(REQUEST_ID_FIELD_DESC);
            oprot.writeString(this.request_id);
        }
        // status and cost are written every time, whatever their presence bits say, so an unset
        // one goes out as its stored number, usually 0.
        oprot.writeFieldBegin(STATUS_FIELD_DESC);
        oprot.writeI32(this.status);
        // The null check and isSetMessage test the same thing. A null message is left out of the
        // output entirely rather than being written empty.
        if (this.message != null && isSetMessage()) {
            oprot.writeFieldBegin(MESSAGE_FIELD_DESC);
            oprot.writeString(this.message);
        }
        oprot.writeFieldBegin(COST_FIELD_DESC);
        oprot.writeI32(this.cost);
        if (this.server_ip != null && isSetServer_ip()) {
            oprot.writeFieldBegin(SERVER_IP_FIELD_DESC);
            oprot.writeString(this.server_ip);
        }
        if (this.suggestions != null && isSetSuggestions()) {
            oprot.writeFieldBegin(SUGGESTIONS_FIELD_DESC);
            // The list header declares element type 12, a struct, and the exact count, which the
            // reader uses to know how many elements follow.
            oprot.writeListBegin(new TList((byte) 12, this.suggestions.size()));
            for (QuerySuggestion suggestion : this.suggestions) {
                suggestion.write(oprot);
            }
            oprot.writeListEnd();
        }
        // The stop marker is what ends the reader's field loop; without it the peer would keep
        // reading fields past this struct.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * message starts as "OK", so a freshly built record counts as having a message and writes it
     * unless unset. status starts at 0 with bit 0 clear.
     */
    public ContextualSuggestionResponse() {
        this.status = 0;
        this.message = "OK";
    }

    /**
     * Fills the three required fields and marks both integers present. message still gets "OK"
     * through this().
     */
    public ContextualSuggestionResponse(String request_id, int status, int cost) {
        this();
        this.request_id = request_id;
        this.status = status;
        setStatusIsSet(true);
        this.cost = cost;
        setCostIsSet(true);
    }

    /**
     * Does not call this(), so message stays null unless other has one. The presence bits are
     * copied whole, strings are shared, and each suggestion is copied through QuerySuggestion's
     * copy constructor, so the two records never share list elements.
     */
    public ContextualSuggestionResponse(ContextualSuggestionResponse other) {
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetRequest_id()) {
            this.request_id = other.request_id;
        }
        this.status = other.status;
        if (other.isSetMessage()) {
            this.message = other.message;
        }
        this.cost = other.cost;
        if (other.isSetServer_ip()) {
            this.server_ip = other.server_ip;
        }
        if (other.isSetSuggestions()) {
            List<QuerySuggestion> __this__suggestions = new ArrayList<>();
            for (QuerySuggestion other_element : other.suggestions) {
                __this__suggestions.add(new QuerySuggestion(other_element));
            }
            this.suggestions = __this__suggestions;
        }
    }

    @Override // org.apache.thrift.TBase
    public ContextualSuggestionResponse deepCopy() {
        return new ContextualSuggestionResponse(this);
    }

    @Override // org.apache.thrift.TBase
    public void clear() {
        this.request_id = null;
        this.status = 0;
        this.message = "OK";
        setCostIsSet(false);
        this.cost = 0;
        this.server_ip = null;
        this.suggestions = null;
    }

    @Override // org.apache.thrift.TBase
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case REQUEST_ID:
                return getRequest_id();
            case STATUS:
                return new Integer(getStatus());
            case MESSAGE:
                return getMessage();
            case COST:
                return new Integer(getCost());
            case SERVER_IP:
                return getServer_ip();
            case SUGGESTIONS:
                return getSuggestions();
            default:
                throw new IllegalStateException();
        }
    }

    @Override // org.apache.thrift.TBase
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case REQUEST_ID:
                if (value == null) {
                    unsetRequest_id();
                } else {
                    setRequest_id((String) value);
                }
                break;
            case STATUS:
                if (value == null) {
                    unsetStatus();
                } else {
                    setStatus(((Integer) value).intValue());
                }
                break;
            case MESSAGE:
                if (value == null) {
                    unsetMessage();
                } else {
                    setMessage((String) value);
                }
                break;
            case COST:
                if (value == null) {
                    unsetCost();
                } else {
                    setCost(((Integer) value).intValue());
                }
                break;
            case SERVER_IP:
                if (value == null) {
                    unsetServer_ip();
                } else {
                    setServer_ip((String) value);
                }
                break;
            case SUGGESTIONS:
                if (value == null) {
                    unsetSuggestions();
                } else {
                    // The list is stored as given, with no check that its elements are
                    // QuerySuggestion.
                    setSuggestions((List) value);
                }
                break;
            default:
                break;
        }
    }

    @Override // org.apache.thrift.TBase
    public boolean isSet(_Fields field) {
        if (field != null) {
            switch (field) {
                case REQUEST_ID:
                    return isSetRequest_id();
                case STATUS:
                    return isSetStatus();
                case MESSAGE:
                    return isSetMessage();
                case COST:
                    return isSetCost();
                case SERVER_IP:
                    return isSetServer_ip();
                case SUGGESTIONS:
                    return isSetSuggestions();
                default:
                    throw new IllegalStateException();
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object that) {
        // Delegates to the typed overload for this class and its subclasses; any other type is
        // unequal.
        if (that == null) {
            return false;
        }
        if (that instanceof ContextualSuggestionResponse) {
            return equals((ContextualSuggestionResponse) that);
        }
        return false;
    }

    /**
     * For reference fields, two absent values are equal and one absent value makes the records
     * unequal; otherwise values are compared with equals. status and cost are compared by value
     * alone, ignoring presence bits, so a record with unset status 0 equals one with status set to
     * 0.
     */
    public boolean equals(ContextualSuggestionResponse that) {
        if (that == null) {
            return false;
        }
        boolean this_present_request_id = isSetRequest_id();
        boolean that_present_request_id = that.isSetRequest_id();
        if ((this_present_request_id || that_present_request_id) && (!this_present_request_id || !that_present_request_id || !this.request_id.equals(that.request_id))) {
            return false;
        }
        if (this.status != that.status) {
            return false;
        }
        boolean this_present_message = isSetMessage();
        boolean that_present_message = that.isSetMessage();
        if ((this_present_message || that_present_message) && (!this_present_message || !that_present_message || !this.message.equals(that.message))) {
            return false;
        }
        if (this.cost != that.cost) {
            return false;
        }
        boolean this_present_server_ip = isSetServer_ip();
        boolean that_present_server_ip = that.isSetServer_ip();
        if ((this_present_server_ip || that_present_server_ip) && (!this_present_server_ip || !that_present_server_ip || !this.server_ip.equals(that.server_ip))) {
            return false;
        }
        boolean this_present_suggestions = isSetSuggestions();
        boolean that_present_suggestions = that.isSetSuggestions();
        // List equality compares elements in order through QuerySuggestion.equals.
        if ((this_present_suggestions || that_present_suggestions) && (!this_present_suggestions || !that_present_suggestions || !this.suggestions.equals(that.suggestions))) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Each reference field adds a presence flag and then its value only when present. status
        // and cost always add true and their value, which matches equals ignoring their bits.
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_request_id = isSetRequest_id();
        builder.append(present_request_id);
        if (present_request_id) {
            builder.append(this.request_id);
        }
        builder.append(true);
        builder.append(this.status);
        boolean present_message = isSetMessage();
        builder.append(present_message);
        if (present_message) {
            builder.append(this.message);
        }
        builder.append(true);
        builder.append(this.cost);
        boolean present_server_ip = isSetServer_ip();
        builder.append(present_server_ip);
        if (present_server_ip) {
            builder.append(this.server_ip);
        }
        boolean present_suggestions = isSetSuggestions();
        builder.append(present_suggestions);
        if (present_suggestions) {
            builder.append(this.suggestions);
        }
        return builder.toHashCode();
    }

    @Override // java.lang.Comparable
    public int compareTo(ContextualSuggestionResponse other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = Boolean.valueOf(isSetRequest_id()).compareTo(Boolean.valueOf(other.isSetRequest_id()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Values are compared only when both sides are present, since the presence comparison just
        // above returned 0.
        if (isSetRequest_id() && (lastComparison = TBaseHelper.compareTo(this.request_id, other.request_id)) != 0) {
            return lastComparison;
        }
        int lastComparison2 = Boolean.valueOf(isSetStatus()).compareTo(Boolean.valueOf(other.isSetStatus()));
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        // Here presence comes from the bit vector, so status and cost take part in ordering
        // through their bits as well as their numbers.
        if (isSetStatus() && (lastComparison2 = TBaseHelper.compareTo(this.status, other.status)) != 0) {
            return lastComparison2;
        }
        int lastComparison3 = Boolean.valueOf(isSetMessage()).compareTo(Boolean.valueOf(other.isSetMessage()));
        if (lastComparison3 != 0) {
            return lastComparison3;
        }
        if (isSetMessage() && (lastComparison3 = TBaseHelper.compareTo(this.message, other.message)) != 0) {
            return lastComparison3;
        }
        int lastComparison4 = Boolean.valueOf(isSetCost()).compareTo(Boolean.valueOf(other.isSetCost()));
        if (lastComparison4 != 0) {
            return lastComparison4;
        }
        if (isSetCost() && (lastComparison4 = TBaseHelper.compareTo(this.cost, other.cost)) != 0) {
            return lastComparison4;
        }
        int lastComparison5 = Boolean.valueOf(isSetServer_ip()).compareTo(Boolean.valueOf(other.isSetServer_ip()));
        if (lastComparison5 != 0) {
            return lastComparison5;
        }
        if (isSetServer_ip() && (lastComparison5 = TBaseHelper.compareTo(this.server_ip, other.server_ip)) != 0) {
            return lastComparison5;
        }
        int lastComparison6 = Boolean.valueOf(isSetSuggestions()).compareTo(Boolean.valueOf(other.isSetSuggestions()));
        if (lastComparison6 != 0) {
            return lastComparison6;
        }
        // Lists are compared through TBaseHelper. Returns 0 when neither side has a list or when
        // every field has matched.
        if (!isSetSuggestions() || (lastComparison6 = TBaseHelper.compareTo(this.suggestions, other.suggestions)) == 0) {
            return 0;
        }
        return lastComparison6;
    }

    @Override // org.apache.thrift.TBase
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder("ContextualSuggestionResponse(");
        sb.append("request_id:");
        String str = this.request_id;
        if (str == null) {
            sb.append("null");
        } else {
            sb.append(str);
        }
        sb.append(", ");
        sb.append("status:");
        sb.append(this.status);
        if (isSetMessage()) {
            sb.append(", ");
            sb.append("message:");
            String str2 = this.message;
            if (str2 == null) {
                sb.append("null");
            } else {
                sb.append(str2);
            }
        }
        sb.append(", ");
        sb.append("cost:");
        sb.append(this.cost);
        if (isSetServer_ip()) {
            sb.append(", ");
            sb.append("server_ip:");
            String str3 = this.server_ip;
            if (str3 == null) {
                sb.append("null");
            } else {
                sb.append(str3);
            }
        }
        if (isSetSuggestions()) {
            sb.append(", ");
            sb.append("suggestions:");
            List<QuerySuggestion> list = this.suggestions;
            if (list == null) {
                sb.append("null");
            } else {
                // The list's own toString prints the elements, which in turn use
                // QuerySuggestion.toString.
                sb.append(list);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks only request_id, the one required reference field. The catch passes the checked
     * TProtocolException through rethrow so it leaves this method even though validate declares no
     * checked exceptions.
     */
    public void validate() {
        try {
            if (this.request_id == null) {
                throw new TProtocolException("Required field 'request_id' was not present! Struct: " + toString());
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
