/*
 * Holds one active-dialog request as a Thrift struct of twelve numbered fields, with chained
 * setters, presence checks, a copy constructor, access by field enum, value equality, hashing,
 * ordering and a readable string. Each object field counts as present exactly when it is non-null,
 * while the primitive timestamp keeps its presence in one bit of a BitSet. For that reason clear,
 * the copy constructor, equals, hashCode, compareTo and toString all go through the isSetX checks
 * rather than the raw values. The _Fields enum maps wire ids and names to fields and drives
 * setFieldValue, getFieldValue and isSet. The static metaDataMap records each field's requirement
 * and type, and validate, which write calls first, insists on the four fields the map marks as
 * required.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;

import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import com.xiaomi.data.aiservice.xiaoai.UserDeviceInfo;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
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

public class AiActiveDialogRequest implements TBase<AiActiveDialogRequest, AiActiveDialogRequest._Fields>, Serializable, Cloneable {

    /**
     * Wire descriptors pairing each field name with a Thrift type byte and its field id. The same
     * type bytes reappear in metaDataMap, where 12 goes with StructMetaData for UserDeviceInfo and
     * 15 with ListMetaData for intentions.
     */
    private static final TStruct STRUCT_DESC = new TStruct("AiActiveDialogRequest");
    private static final TField REQUEST_ID_FIELD_DESC = new TField("requestId", (byte)11, (short)1);
    private static final TField USER_DEVICE_INFO_FIELD_DESC = new TField("userDeviceInfo", (byte)12, (short)2);
    private static final TField DOMAIN_FIELD_DESC = new TField("domain", (byte)11, (short)3);
    private static final TField INTENTIONS_FIELD_DESC = new TField("intentions", (byte)15, (short)4);
    private static final TField EXP_IDS_FIELD_DESC = new TField("expIds", (byte)11, (short)5);
    private static final TField CLIENT_IP_FIELD_DESC = new TField("clientIp", (byte)11, (short)6);
    /**
     * The id on each descriptor must match the id in the matching _Fields constant and its
     * findByThriftId case; here timestamp is id 7 in all three places.
     */
    private static final TField TIMESTAMP_FIELD_DESC = new TField("timestamp", (byte)10, (short)7);
    private static final TField QUERY_FIELD_DESC = new TField("query", (byte)11, (short)8);
    private static final TField SESSION_FIELD_DESC = new TField("session", (byte)11, (short)9);
    private static final TField CENTRA_BERT_FIELD_DESC = new TField("centraBert", (byte)11, (short)10);
    private static final TField REQUEST_SOURCE_FIELD_DESC = new TField("requestSource", (byte)8, (short)11);
    private static final TField OLD_INTENTION_FIELD_DESC = new TField("oldIntention", (byte)11, (short)12);

    public String requestId;
    public UserDeviceInfo userDeviceInfo;
    public String domain;
    /**
     * Stored by reference: setIntentions and setFieldValue keep the caller's list, so later
     * changes the caller makes to that list show up in this struct.
     */
    public List<String> intentions;
    public String expIds;
    public String clientIp;
    /**
     * A primitive cannot be null, so a value of 0 alone cannot tell "unset" from "set to zero";
     * presence lives in __isset_bit_vector instead.
     */
    public long timestamp;
    public String query;
    public String session;
    public String centraBert;
    /**
     * 
     * @see RequestSource
     */
    public RequestSource requestSource;
    public String oldIntention;

    /**
     * Leaves every field null and the timestamp bit clear, so validate would fail until the four
     * required fields are filled in.
     */
    public AiActiveDialogRequest() {
    }

    /**
     * Sets only the fields validate requires; timestamp stays unset and every optional field stays
     * null.
     */
    public AiActiveDialogRequest(
        String requestId,
        UserDeviceInfo userDeviceInfo,
        String domain,
        List<String> intentions)
    {
        // Calling this() keeps one construction path; the BitSet field initializer has already run
        // before either constructor body starts.
        this();
        this.requestId = requestId;
        this.userDeviceInfo = userDeviceInfo;
        this.domain = domain;
        this.intentions = intentions;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public AiActiveDialogRequest(AiActiveDialogRequest other) {
        // The timestamp presence bit is copied first and wholesale, so the copy reports
        // isSetTimestamp exactly as the source does.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetRequestId()) {
            this.requestId = other.requestId;
        }
        if (other.isSetUserDeviceInfo()) {
            // Goes through UserDeviceInfo's own copy constructor rather than sharing the
            // reference, so the two structs do not share that nested object through this field.
            this.userDeviceInfo = new UserDeviceInfo(other.userDeviceInfo);
        }
        if (other.isSetDomain()) {
            this.domain = other.domain;
        }
        if (other.isSetIntentions()) {
            // Builds a fresh ArrayList with the same String elements, so adding to or removing
            // from either list leaves the other alone; duplicates and order are kept as they are.
            List<String> __this__intentions = new ArrayList<String>();
            for (String other_element : other.intentions) {
                __this__intentions.add(other_element);
            }
            this.intentions = __this__intentions;
        }
        if (other.isSetExpIds()) {
            this.expIds = other.expIds;
        }
        if (other.isSetClientIp()) {
            this.clientIp = other.clientIp;
        }
        // Copied without a presence check because a primitive always has a value; the bit copied
        // above already says whether it counts as set.
        this.timestamp = other.timestamp;
        if (other.isSetQuery()) {
            this.query = other.query;
        }
        if (other.isSetSession()) {
            this.session = other.session;
        }
        if (other.isSetCentraBert()) {
            this.centraBert = other.centraBert;
        }
        if (other.isSetRequestSource()) {
            this.requestSource = other.requestSource;
        }
        if (other.isSetOldIntention()) {
            this.oldIntention = other.oldIntention;
        }
    }

    /**
     * Takes its result from the copy constructor; for example, after c = r.deepCopy(),
     * c.addToIntentions("x") changes c's intentions list but not r's.
     */
    public AiActiveDialogRequest deepCopy() {
        return new AiActiveDialogRequest(this);
    }

    /**
     * Resets to the same state as the no-argument constructor, which leaves the struct failing
     * validate until the required fields are set again.
     */
    public void clear() {
        this.requestId = null;
        this.userDeviceInfo = null;
        this.domain = null;
        this.intentions = null;
        this.expIds = null;
        this.clientIp = null;
        // Clearing the bit is what makes the timestamp count as absent; zeroing the value only
        // keeps a stale number from showing through getTimestamp.
        setTimestampIsSet(false);
        this.timestamp = 0;
        this.query = null;
        this.session = null;
        this.centraBert = null;
        this.requestSource = null;
        this.oldIntention = null;
    }

    public String getRequestId() {
        return this.requestId;
    }

    /**
     * Returns this so setters can be chained, for example new
     * AiActiveDialogRequest().setRequestId("a").setDomain("d"); passing null is the same as
     * unsetRequestId.
     */
    public AiActiveDialogRequest setRequestId(String requestId) {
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
     * Passing false nulls the field. Passing true does nothing, because an object field becomes
     * present only when a value is assigned.
     */
    public void setRequestIdIsSet(boolean __value) {
        if (!__value) {
            this.requestId = null;
        }
    }

    public UserDeviceInfo getUserDeviceInfo() {
        return this.userDeviceInfo;
    }

    public AiActiveDialogRequest setUserDeviceInfo(UserDeviceInfo userDeviceInfo) {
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

    public void setUserDeviceInfoIsSet(boolean __value) {
        if (!__value) {
            this.userDeviceInfo = null;
        }
    }

    public String getDomain() {
        return this.domain;
    }

    public AiActiveDialogRequest setDomain(String domain) {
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

    public void setDomainIsSet(boolean __value) {
        if (!__value) {
            this.domain = null;
        }
    }

    /**
     * Reports 0 both for a null list and for an empty one, so it cannot tell "unset" from "set but
     * empty"; use isSetIntentions for that.
     */
    public int getIntentionsSize() {
        return (this.intentions == null) ? 0 : this.intentions.size();
    }

    /**
     * Returns null rather than an empty iterator when the list is unset, so callers must check
     * before iterating.
     */
    public Iterator<String> getIntentionsIterator() {
        return (this.intentions == null) ? null : this.intentions.iterator();
    }

    /**
     * Creates the list on first use, so adding one element to an unset field leaves size 1 and
     * isSetIntentions true; duplicates are appended, not merged.
     */
    public void addToIntentions(String elem) {
        if (this.intentions == null) {
            this.intentions = new ArrayList<String>();
        }
        this.intentions.add(elem);
    }

    public List<String> getIntentions() {
        return this.intentions;
    }

    public AiActiveDialogRequest setIntentions(List<String> intentions) {
        this.intentions = intentions;
        return this;
    }

    public void unsetIntentions() {
        this.intentions = null;
    }

    /** Returns true if field intentions is set (has been assigned a value) and false otherwise */
    public boolean isSetIntentions() {
        return this.intentions != null;
    }

    public void setIntentionsIsSet(boolean __value) {
        if (!__value) {
            this.intentions = null;
        }
    }

    public String getExpIds() {
        return this.expIds;
    }

    public AiActiveDialogRequest setExpIds(String expIds) {
        this.expIds = expIds;
        return this;
    }

    public void unsetExpIds() {
        this.expIds = null;
    }

    /** Returns true if field expIds is set (has been assigned a value) and false otherwise */
    public boolean isSetExpIds() {
        return this.expIds != null;
    }

    public void setExpIdsIsSet(boolean __value) {
        if (!__value) {
            this.expIds = null;
        }
    }

    public String getClientIp() {
        return this.clientIp;
    }

    public AiActiveDialogRequest setClientIp(String clientIp) {
        this.clientIp = clientIp;
        return this;
    }

    public void unsetClientIp() {
        this.clientIp = null;
    }

    /** Returns true if field clientIp is set (has been assigned a value) and false otherwise */
    public boolean isSetClientIp() {
        return this.clientIp != null;
    }

    public void setClientIpIsSet(boolean __value) {
        if (!__value) {
            this.clientIp = null;
        }
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    /**
     * The only setter that touches the BitSet: setTimestamp(0) marks the field present even though
     * the stored value equals the unset default.
     */
    public AiActiveDialogRequest setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        setTimestampIsSet(true);
        return this;
    }

    /**
     * Only the bit is cleared and the old number stays in the field, so getTimestamp still returns
     * it even though isSetTimestamp reports false.
     */
    public void unsetTimestamp() {
        this.__isset_bit_vector.clear(__TIMESTAMP_ISSET_ID);
    }

    /** Returns true if field timestamp is set (has been assigned a value) and false otherwise */
    public boolean isSetTimestamp() {
        return this.__isset_bit_vector.get(__TIMESTAMP_ISSET_ID);
    }

    /**
     * Unlike the object fields, true here does mark the field present, keeping whatever value
     * timestamp already holds.
     */
    public void setTimestampIsSet(boolean __value) {
        this.__isset_bit_vector.set(__TIMESTAMP_ISSET_ID, __value);
    }

    public String getQuery() {
        return this.query;
    }

    public AiActiveDialogRequest setQuery(String query) {
        this.query = query;
        return this;
    }

    public void unsetQuery() {
        this.query = null;
    }

    /** Returns true if field query is set (has been assigned a value) and false otherwise */
    public boolean isSetQuery() {
        return this.query != null;
    }

    public void setQueryIsSet(boolean __value) {
        if (!__value) {
            this.query = null;
        }
    }

    public String getSession() {
        return this.session;
    }

    public AiActiveDialogRequest setSession(String session) {
        this.session = session;
        return this;
    }

    public void unsetSession() {
        this.session = null;
    }

    /** Returns true if field session is set (has been assigned a value) and false otherwise */
    public boolean isSetSession() {
        return this.session != null;
    }

    public void setSessionIsSet(boolean __value) {
        if (!__value) {
            this.session = null;
        }
    }

    public String getCentraBert() {
        return this.centraBert;
    }

    public AiActiveDialogRequest setCentraBert(String centraBert) {
        this.centraBert = centraBert;
        return this;
    }

    public void unsetCentraBert() {
        this.centraBert = null;
    }

    /** Returns true if field centraBert is set (has been assigned a value) and false otherwise */
    public boolean isSetCentraBert() {
        return this.centraBert != null;
    }

    public void setCentraBertIsSet(boolean __value) {
        if (!__value) {
            this.centraBert = null;
        }
    }

    public RequestSource getRequestSource() {
        return this.requestSource;
    }

    /**
     * 
     * @see RequestSource
     */
    public AiActiveDialogRequest setRequestSource(RequestSource requestSource) {
        this.requestSource = requestSource;
        return this;
    }

    public void unsetRequestSource() {
        this.requestSource = null;
    }

    /** Returns true if field requestSource is set (has been assigned a value) and false otherwise */
    public boolean isSetRequestSource() {
        return this.requestSource != null;
    }

    public void setRequestSourceIsSet(boolean __value) {
        if (!__value) {
            this.requestSource = null;
        }
    }

    public String getOldIntention() {
        return this.oldIntention;
    }

    public AiActiveDialogRequest setOldIntention(String oldIntention) {
        this.oldIntention = oldIntention;
        return this;
    }

    public void unsetOldIntention() {
        this.oldIntention = null;
    }

    /** Returns true if field oldIntention is set (has been assigned a value) and false otherwise */
    public boolean isSetOldIntention() {
        return this.oldIntention != null;
    }

    public void setOldIntentionIsSet(boolean __value) {
        if (!__value) {
            this.oldIntention = null;
        }
    }

    /**
     * A null value unsets the field in every case; any other value is cast to that field's type,
     * so a value of the wrong type fails with ClassCastException.
     */
    public void setFieldValue(_Fields field, Object __value) {
        switch (field) {
        case REQUEST_ID:
            if (__value == null) {
                unsetRequestId();
            } else {
                setRequestId((String)__value);
            }
            break;

        case USER_DEVICE_INFO:
            if (__value == null) {
                unsetUserDeviceInfo();
            } else {
                setUserDeviceInfo((UserDeviceInfo)__value);
            }
            break;

        case DOMAIN:
            if (__value == null) {
                unsetDomain();
            } else {
                setDomain((String)__value);
            }
            break;

        case INTENTIONS:
            if (__value == null) {
                unsetIntentions();
            } else {
                // Unchecked cast: only the outer type is verified at runtime, so a list holding
                // non-String elements is stored and fails only when an element is later read as a
                // String.
                setIntentions((List<String>)__value);
            }
            break;

        case EXP_IDS:
            if (__value == null) {
                unsetExpIds();
            } else {
                setExpIds((String)__value);
            }
            break;

        case CLIENT_IP:
            if (__value == null) {
                unsetClientIp();
            } else {
                setClientIp((String)__value);
            }
            break;

        case TIMESTAMP:
            if (__value == null) {
                unsetTimestamp();
            } else {
                // The value must be a Long, which is then unboxed; an Integer here throws
                // ClassCastException, and any accepted value also sets the presence bit.
                setTimestamp((Long)__value);
            }
            break;

        case QUERY:
            if (__value == null) {
                unsetQuery();
            } else {
                setQuery((String)__value);
            }
            break;

        case SESSION:
            if (__value == null) {
                unsetSession();
            } else {
                setSession((String)__value);
            }
            break;

        case CENTRA_BERT:
            if (__value == null) {
                unsetCentraBert();
            } else {
                setCentraBert((String)__value);
            }
            break;

        case REQUEST_SOURCE:
            if (__value == null) {
                unsetRequestSource();
            } else {
                setRequestSource((RequestSource)__value);
            }
            break;

        case OLD_INTENTION:
            if (__value == null) {
                unsetOldIntention();
            } else {
                setOldIntention((String)__value);
            }
            break;

        }
    }

    /**
     * Returns the raw field even when it is unset, so an unset object field comes back as null and
     * an unset timestamp as its stored number, 0 for a fresh or cleared struct.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
        case REQUEST_ID:
            return getRequestId();

        case USER_DEVICE_INFO:
            return getUserDeviceInfo();

        case DOMAIN:
            return getDomain();

        case INTENTIONS:
            return getIntentions();

        case EXP_IDS:
            return getExpIds();

        case CLIENT_IP:
            return getClientIp();

        case TIMESTAMP:
            // Boxes the primitive so it fits the Object return type.
            return new Long(getTimestamp());

        case QUERY:
            return getQuery();

        case SESSION:
            return getSession();

        case CENTRA_BERT:
            return getCentraBert();

        case REQUEST_SOURCE:
            return getRequestSource();

        case OLD_INTENTION:
            return getOldIntention();

        }
        throw new IllegalStateException();
    }

    /** Returns true if the given field is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // Rejects null up front with IllegalArgumentException; otherwise the switch would throw
        // NullPointerException on a null enum.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case REQUEST_ID:
            return isSetRequestId();
        case USER_DEVICE_INFO:
            return isSetUserDeviceInfo();
        case DOMAIN:
            return isSetDomain();
        case INTENTIONS:
            return isSetIntentions();
        case EXP_IDS:
            return isSetExpIds();
        case CLIENT_IP:
            return isSetClientIp();
        case TIMESTAMP:
            return isSetTimestamp();
        case QUERY:
            return isSetQuery();
        case SESSION:
            return isSetSession();
        case CENTRA_BERT:
            return isSetCentraBert();
        case REQUEST_SOURCE:
            return isSetRequestSource();
        case OLD_INTENTION:
            return isSetOldIntention();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof AiActiveDialogRequest)
            return this.equals((AiActiveDialogRequest)that);
        return false;
    }

    /**
     * Two structs are equal when each field is either absent in both or present in both with equal
     * values; one present and one absent returns false at once.
     */
    public boolean equals(AiActiveDialogRequest that) {
        if (that == null)
            return false;

        // The "true &&" is a no-op; presence alone decides whether the value comparison below
        // runs, so it never dereferences a null field.
        boolean this_present_requestId = true && this.isSetRequestId();
        boolean that_present_requestId = true && that.isSetRequestId();
        if (this_present_requestId || that_present_requestId) {
            if (!(this_present_requestId && that_present_requestId))
                return false;
            if (!this.requestId.equals(that.requestId))
                return false;
        }

        boolean this_present_userDeviceInfo = true && this.isSetUserDeviceInfo();
        boolean that_present_userDeviceInfo = true && that.isSetUserDeviceInfo();
        if (this_present_userDeviceInfo || that_present_userDeviceInfo) {
            if (!(this_present_userDeviceInfo && that_present_userDeviceInfo))
                return false;
            if (!this.userDeviceInfo.equals(that.userDeviceInfo))
                return false;
        }

        boolean this_present_domain = true && this.isSetDomain();
        boolean that_present_domain = true && that.isSetDomain();
        if (this_present_domain || that_present_domain) {
            if (!(this_present_domain && that_present_domain))
                return false;
            if (!this.domain.equals(that.domain))
                return false;
        }

        boolean this_present_intentions = true && this.isSetIntentions();
        boolean that_present_intentions = true && that.isSetIntentions();
        if (this_present_intentions || that_present_intentions) {
            if (!(this_present_intentions && that_present_intentions))
                return false;
            if (!this.intentions.equals(that.intentions))
                return false;
        }

        boolean this_present_expIds = true && this.isSetExpIds();
        boolean that_present_expIds = true && that.isSetExpIds();
        if (this_present_expIds || that_present_expIds) {
            if (!(this_present_expIds && that_present_expIds))
                return false;
            if (!this.expIds.equals(that.expIds))
                return false;
        }

        boolean this_present_clientIp = true && this.isSetClientIp();
        boolean that_present_clientIp = true && that.isSetClientIp();
        if (this_present_clientIp || that_present_clientIp) {
            if (!(this_present_clientIp && that_present_clientIp))
                return false;
            if (!this.clientIp.equals(that.clientIp))
                return false;
        }

        // Presence comes from the bit, not the number: a struct with timestamp unset but storing 5
        // equals one with timestamp unset storing 0.
        boolean this_present_timestamp = true && this.isSetTimestamp();
        boolean that_present_timestamp = true && that.isSetTimestamp();
        if (this_present_timestamp || that_present_timestamp) {
            if (!(this_present_timestamp && that_present_timestamp))
                return false;
            // Primitive compare, since a long has no equals method.
            if (this.timestamp != that.timestamp)
                return false;
        }

        boolean this_present_query = true && this.isSetQuery();
        boolean that_present_query = true && that.isSetQuery();
        if (this_present_query || that_present_query) {
            if (!(this_present_query && that_present_query))
                return false;
            if (!this.query.equals(that.query))
                return false;
        }

        boolean this_present_session = true && this.isSetSession();
        boolean that_present_session = true && that.isSetSession();
        if (this_present_session || that_present_session) {
            if (!(this_present_session && that_present_session))
                return false;
            if (!this.session.equals(that.session))
                return false;
        }

        boolean this_present_centraBert = true && this.isSetCentraBert();
        boolean that_present_centraBert = true && that.isSetCentraBert();
        if (this_present_centraBert || that_present_centraBert) {
            if (!(this_present_centraBert && that_present_centraBert))
                return false;
            if (!this.centraBert.equals(that.centraBert))
                return false;
        }

        boolean this_present_requestSource = true && this.isSetRequestSource();
        boolean that_present_requestSource = true && that.isSetRequestSource();
        if (this_present_requestSource || that_present_requestSource) {
            if (!(this_present_requestSource && that_present_requestSource))
                return false;
            if (!this.requestSource.equals(that.requestSource))
                return false;
        }

        boolean this_present_oldIntention = true && this.isSetOldIntention();
        boolean that_present_oldIntention = true && that.isSetOldIntention();
        if (this_present_oldIntention || that_present_oldIntention) {
            if (!(this_present_oldIntention && that_present_oldIntention))
                return false;
            if (!this.oldIntention.equals(that.oldIntention))
                return false;
        }

        return true;
    }

    /**
     * Appends a presence flag before each value, keeping hashCode consistent with equals: absent
     * fields add only false, so a stale timestamp behind a clear bit does not change the hash.
     */
    @Override
    public int hashCode() {
        HashCodeBuilder hcb = new HashCodeBuilder();

        boolean present_requestId = true && (isSetRequestId());
        hcb.append(present_requestId);
        if (present_requestId)
            hcb.append(requestId);

        boolean present_userDeviceInfo = true && (isSetUserDeviceInfo());
        hcb.append(present_userDeviceInfo);
        if (present_userDeviceInfo)
            hcb.append(userDeviceInfo);

        boolean present_domain = true && (isSetDomain());
        hcb.append(present_domain);
        if (present_domain)
            hcb.append(domain);

        boolean present_intentions = true && (isSetIntentions());
        hcb.append(present_intentions);
        if (present_intentions)
            hcb.append(intentions);

        boolean present_expIds = true && (isSetExpIds());
        hcb.append(present_expIds);
        if (present_expIds)
            hcb.append(expIds);

        boolean present_clientIp = true && (isSetClientIp());
        hcb.append(present_clientIp);
        if (present_clientIp)
            hcb.append(clientIp);

        boolean present_timestamp = true && (isSetTimestamp());
        hcb.append(present_timestamp);
        if (present_timestamp)
            hcb.append(timestamp);

        boolean present_query = true && (isSetQuery());
        hcb.append(present_query);
        if (present_query)
            hcb.append(query);

        boolean present_session = true && (isSetSession());
        hcb.append(present_session);
        if (present_session)
            hcb.append(session);

        boolean present_centraBert = true && (isSetCentraBert());
        hcb.append(present_centraBert);
        if (present_centraBert)
            hcb.append(centraBert);

        boolean present_requestSource = true && (isSetRequestSource());
        hcb.append(present_requestSource);
        // Hashes the number from getValue() rather than the enum object, so the hash does not
        // depend on the enum's identity hash, which can differ from one JVM run to the next.
        if (present_requestSource)
            hcb.append(requestSource.getValue());

        boolean present_oldIntention = true && (isSetOldIntention());
        hcb.append(present_oldIntention);
        if (present_oldIntention)
            hcb.append(oldIntention);

        return hcb.toHashCode();
    }

    /**
     * Delegates to the enum lookup, so an unknown id yields null here as well.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public void read(TProtocol iprot) {
        // Not implemented; always throws NullPointerException.
        throw null;
    }

    public void write(TProtocol oprot) {
        validate();
        // Not implemented; always throws NullPointerException.
        throw null;
    }

    /**
     * The four required fields are always printed, with "null" when absent; the optional ones
     * appear only when set, so for example a fresh struct prints requestId:null,
     * userDeviceInfo:null, domain:null, intentions:null inside the parentheses.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AiActiveDialogRequest(");
        boolean first = true;

        sb.append("requestId:");
        if (this.requestId == null) {
            sb.append("null");
        } else {
            sb.append(this.requestId);
        }
        // From here on first is always false, so every later printed field gets a leading comma
        // separator.
        first = false;
        if (!first) sb.append(", ");
        sb.append("userDeviceInfo:");
        if (this.userDeviceInfo == null) {
            sb.append("null");
        } else {
            sb.append(this.userDeviceInfo);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("domain:");
        if (this.domain == null) {
            sb.append("null");
        } else {
            sb.append(this.domain);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("intentions:");
        if (this.intentions == null) {
            sb.append("null");
        } else {
            sb.append(this.intentions);
        }
        first = false;
        // Each optional field is guarded by its isSet check, so unset optional fields leave no
        // trace in the output.
        if (isSetExpIds()) {
            if (!first) sb.append(", ");
            sb.append("expIds:");
            if (this.expIds == null) {
                sb.append("null");
            } else {
                sb.append(this.expIds);
            }
            first = false;
        }
        if (isSetClientIp()) {
            if (!first) sb.append(", ");
            sb.append("clientIp:");
            if (this.clientIp == null) {
                sb.append("null");
            } else {
                sb.append(this.clientIp);
            }
            first = false;
        }
        if (isSetTimestamp()) {
            if (!first) sb.append(", ");
            sb.append("timestamp:");
            sb.append(this.timestamp);
            first = false;
        }
        if (isSetQuery()) {
            if (!first) sb.append(", ");
            sb.append("query:");
            if (this.query == null) {
                sb.append("null");
            } else {
                sb.append(this.query);
            }
            first = false;
        }
        if (isSetSession()) {
            if (!first) sb.append(", ");
            sb.append("session:");
            if (this.session == null) {
                sb.append("null");
            } else {
                sb.append(this.session);
            }
            first = false;
        }
        if (isSetCentraBert()) {
            if (!first) sb.append(", ");
            sb.append("centraBert:");
            if (this.centraBert == null) {
                sb.append("null");
            } else {
                sb.append(this.centraBert);
            }
            first = false;
        }
        if (isSetRequestSource()) {
            if (!first) sb.append(", ");
            sb.append("requestSource:");
            if (this.requestSource == null) {
                sb.append("null");
            } else {
                sb.append(this.requestSource);
            }
            first = false;
        }
        if (isSetOldIntention()) {
            if (!first) sb.append(", ");
            sb.append("oldIntention:");
            if (this.oldIntention == null) {
                sb.append("null");
            } else {
                sb.append(this.oldIntention);
            }
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Only null is checked: an empty intentions list or an empty requestId string passes, and
     * optional fields are not checked at all.
     */
    public void validate() {
        try {
            // check for required fields
            if (requestId == null) {
                // Checks run in declaration order and the first missing field throws, so with both
                // requestId and domain null only requestId is reported; the message includes
                // toString for context.
                throw new TProtocolException("Required field 'requestId' was not present! Struct: " + toString());
            }
            if (userDeviceInfo == null) {
                throw new TProtocolException("Required field 'userDeviceInfo' was not present! Struct: " + toString());
            }
            if (domain == null) {
                throw new TProtocolException("Required field 'domain' was not present! Struct: " + toString());
            }
            if (intentions == null) {
                throw new TProtocolException("Required field 'intentions' was not present! Struct: " + toString());
            }
        } catch (Throwable thrown) {
            // TProtocolException is checked and validate declares no exceptions, so the error is
            // rethrown unchecked through sneakyThrow; callers see the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Orders field by field in id order; within each field an absent value sorts before a present
     * one, and values are compared only when both are present.
     */
    @Override
    public int compareTo(AiActiveDialogRequest other) {
        // Only reached for instances of a subclass; ordering then falls back to comparing class
        // names.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean order puts false before true. For example, this without requestId against other
        // with one gives false.compareTo(true), which is negative, so this sorts first.
        lastComparison = Boolean.valueOf(isSetRequestId()).compareTo(other.isSetRequestId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRequestId()) {
            // Reached only when both sides are present, since a presence mismatch has already
            // returned, so neither value here is null.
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
        lastComparison = Boolean.valueOf(isSetIntentions()).compareTo(other.isSetIntentions());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIntentions()) {
            lastComparison = TBaseHelper.compareTo(this.intentions, other.intentions);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetExpIds()).compareTo(other.isSetExpIds());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExpIds()) {
            lastComparison = TBaseHelper.compareTo(this.expIds, other.expIds);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetClientIp()).compareTo(other.isSetClientIp());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetClientIp()) {
            lastComparison = TBaseHelper.compareTo(this.clientIp, other.clientIp);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTimestamp()).compareTo(other.isSetTimestamp());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTimestamp()) {
            // Compared only when both bits are set, so stale numbers behind cleared bits never
            // affect the order.
            lastComparison = TBaseHelper.compareTo(this.timestamp, other.timestamp);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetQuery()).compareTo(other.isSetQuery());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetQuery()) {
            lastComparison = TBaseHelper.compareTo(this.query, other.query);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSession()).compareTo(other.isSetSession());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSession()) {
            lastComparison = TBaseHelper.compareTo(this.session, other.session);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCentraBert()).compareTo(other.isSetCentraBert());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCentraBert()) {
            lastComparison = TBaseHelper.compareTo(this.centraBert, other.centraBert);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRequestSource()).compareTo(other.isSetRequestSource());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRequestSource()) {
            lastComparison = TBaseHelper.compareTo(this.requestSource, other.requestSource);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOldIntention()).compareTo(other.isSetOldIntention());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOldIntention()) {
            lastComparison = TBaseHelper.compareTo(this.oldIntention, other.oldIntention);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }

    /**
     * Index of the timestamp's presence bit, the only bit this class uses.
     */
    private static final int __TIMESTAMP_ISSET_ID = 0;
    /**
     * Shared by the copy constructor, clear, equals, hashCode, compareTo and toString through
     * isSetTimestamp; the capacity of 1 matches the single primitive field.
     */
    private BitSet __isset_bit_vector = new BitSet(1);
    /**
     * Read-only map from each field to its name, requirement byte and type metadata, in _Fields
     * order.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // EnumMap keeps entries in the enum's declaration order, so walking the map visits fields
        // in id order.
        Map<_Fields, FieldMetaData> tmpMetaDataMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // Requirement byte 1 appears on exactly the four fields validate requires; the other eight
        // carry 2.
        tmpMetaDataMap.put(_Fields.REQUEST_ID, new FieldMetaData("requestId", (byte)1, 
            new FieldValueMetaData((byte)11)));
        tmpMetaDataMap.put(_Fields.USER_DEVICE_INFO, new FieldMetaData("userDeviceInfo", (byte)1, 
            new StructMetaData((byte)12, UserDeviceInfo.class)));
        tmpMetaDataMap.put(_Fields.DOMAIN, new FieldMetaData("domain", (byte)1, 
            new FieldValueMetaData((byte)11)));
        tmpMetaDataMap.put(_Fields.INTENTIONS, new FieldMetaData("intentions", (byte)1, 
            new ListMetaData((byte)15, 
                new FieldValueMetaData((byte)11))));
        tmpMetaDataMap.put(_Fields.EXP_IDS, new FieldMetaData("expIds", (byte)2, 
            new FieldValueMetaData((byte)11)));
        tmpMetaDataMap.put(_Fields.CLIENT_IP, new FieldMetaData("clientIp", (byte)2, 
            new FieldValueMetaData((byte)11)));
        tmpMetaDataMap.put(_Fields.TIMESTAMP, new FieldMetaData("timestamp", (byte)2, 
            new FieldValueMetaData((byte)10)));
        tmpMetaDataMap.put(_Fields.QUERY, new FieldMetaData("query", (byte)2, 
            new FieldValueMetaData((byte)11)));
        tmpMetaDataMap.put(_Fields.SESSION, new FieldMetaData("session", (byte)2, 
            new FieldValueMetaData((byte)11)));
        tmpMetaDataMap.put(_Fields.CENTRA_BERT, new FieldMetaData("centraBert", (byte)2, 
            new FieldValueMetaData((byte)11)));
        tmpMetaDataMap.put(_Fields.REQUEST_SOURCE, new FieldMetaData("requestSource", (byte)2, 
            new EnumMetaData((byte)16, RequestSource.class)));
        tmpMetaDataMap.put(_Fields.OLD_INTENTION, new FieldMetaData("oldIntention", (byte)2, 
            new FieldValueMetaData((byte)11)));
        // Wrapped before publishing so no caller can add, remove or replace entries.
        metaDataMap = Collections.unmodifiableMap(tmpMetaDataMap);
        // Registers the map with Thrift's FieldMetaData under this class, where code holding only
        // the class can look up its field metadata.
        FieldMetaData.addStructMetaDataMap(AiActiveDialogRequest.class, metaDataMap);
    }

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements TFieldIdEnum  {
        /**
         * Each constant pairs a wire id with a field name. Ids and names must stay in step with
         * the descriptors above, the findByThriftId switch and the byName map.
         */
        REQUEST_ID((short)1, "requestId"),
        USER_DEVICE_INFO((short)2, "userDeviceInfo"),
        DOMAIN((short)3, "domain"),
        INTENTIONS((short)4, "intentions"),
        EXP_IDS((short)5, "expIds"),
        CLIENT_IP((short)6, "clientIp"),
        TIMESTAMP((short)7, "timestamp"),
        QUERY((short)8, "query"),
        SESSION((short)9, "session"),
        CENTRA_BERT((short)10, "centraBert"),
        /**
         * 
         * @see RequestSource
         */
        REQUEST_SOURCE((short)11, "requestSource"),
        OLD_INTENTION((short)12, "oldIntention");

        /**
         * Filled once when the enum class is initialised and only read afterwards.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
        private final short _thriftId;
        private final String _fieldName;

        static {
            // Keys are the exact field names, so lookups are case-sensitive:
            // findByName("requestId") finds REQUEST_ID, but "requestid" returns null.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // A direct switch on the numeric id. Ids 1 to 12 map to constants; anything else,
            // including 0 or a negative id, falls to the default.
            switch (fieldId) {
                case 1: // REQUEST_ID
                    return REQUEST_ID;
                case 2: // USER_DEVICE_INFO
                    return USER_DEVICE_INFO;
                case 3: // DOMAIN
                    return DOMAIN;
                case 4: // INTENTIONS
                    return INTENTIONS;
                case 5: // EXP_IDS
                    return EXP_IDS;
                case 6: // CLIENT_IP
                    return CLIENT_IP;
                case 7: // TIMESTAMP
                    return TIMESTAMP;
                case 8: // QUERY
                    return QUERY;
                case 9: // SESSION
                    return SESSION;
                case 10: // CENTRA_BERT
                    return CENTRA_BERT;
                case 11: // REQUEST_SOURCE
                    return REQUEST_SOURCE;
                case 12: // OLD_INTENTION
                    return OLD_INTENTION;
                // Returning null for an unknown id leaves the decision to callers; fieldForId
                // passes it straight on.
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Turns the null from an unknown id into an IllegalArgumentException that names the
            // id, for example "Field 13 doesn't exist!".
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // Returns null for a null or unknown name rather than throwing.
            return byName.get(name);
        }

        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }

}
