/*
 * Carries one Wi-Fi connection event (an action code, network and hardware address strings, radio
 * and link figures, and a 64-bit timestamp) as an immutable Protocol Buffers message with a
 * mutable Builder. Bytes enter through the parseFrom overloads, which all reach PARSER and then
 * the stream constructor, which reads one tag at a time into the fields. New values are set on a
 * Builder, and buildPartial copies them into a fresh instance. writeTo and getSerializedSize emit
 * only fields that differ from zero or empty, followed by any unknown fields kept from parsing.
 * String fields are held as either String or ByteString and converted lazily on access, while the
 * serialized size and hash are memoized per instance.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class WifiConnectionEvent extends GeneratedMessageV3 implements WifiConnectionEventOrBuilder {
    /**
     * Each constant matches the field number that writeTo passes to the output stream and that the
     * parser switch encodes in its tags, so a number here must change together with those places.
     */
    public static final int ACTION_TYPE_FIELD_NUMBER = 1;
    public static final int BSSID_FIELD_NUMBER = 3;
    public static final int CHANNEL_FIELD_NUMBER = 12;
    /**
     * Built by the no-argument constructor, so every number is zero and every string is empty. It
     * backs getDefaultInstance, seeds newBuilder, and is compared by identity in toBuilder and
     * Builder.mergeFrom to skip copying.
     */
    private static final WifiConnectionEvent DEFAULT_INSTANCE = new WifiConnectionEvent();
    public static final int FREQUENCY_FIELD_NUMBER = 10;
    public static final int FREQUENCY_TYPE_FIELD_NUMBER = 11;
    public static final int HAS_SEEN_FIELD_NUMBER = 21;
    public static final int IP_ADDRESS_FIELD_NUMBER = 13;
    public static final int LINK_SPEED_FIELD_NUMBER = 17;
    public static final int MAC_ADDRESS_FIELD_NUMBER = 16;
    public static final int MAX_SUPPORTED_RX_LINK_SPEED_MBPS_FIELD_NUMBER = 18;
    public static final int MAX_SUPPORTED_TX_LINK_SPEED_MBPS_FIELD_NUMBER = 19;
    public static final int NETWORK_ID_FIELD_NUMBER = 5;
    /**
     * Every parseFrom and parseDelimitedFrom overload ends up here. parsePartialFrom only runs the
     * stream constructor; the library's parseFrom then adds the isInitialized check, which always
     * passes for this message.
     */
    private static final Parser<WifiConnectionEvent> PARSER = new AbstractParser<WifiConnectionEvent>() {
        @Override
        public WifiConnectionEvent parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new WifiConnectionEvent(codedInputStream, extensionRegistryLite);
        }
    };
    public static final int SECURITY_TYPE_FIELD_NUMBER = 15;
    public static final int SIGNAL_LEVEL_FIELD_NUMBER = 9;
    public static final int SIGNAL_STRENGTH_FIELD_NUMBER = 7;
    public static final int SSID_FIELD_NUMBER = 2;
    public static final int TIMESTAMP_FIELD_NUMBER = 20;
    public static final int WIFI_STANDARD_FIELD_NUMBER = 6;
    private static final long serialVersionUID = 0;
    /**
     * Kept as the raw wire number rather than an ActionType, so a number this enum doesn't know
     * (for example 7) survives a parse and re-serialize unchanged; getActionType reports such
     * numbers as UNRECOGNIZED.
     */
    private int actionType_;
    /**
     * Holds either a String or a ByteString holding the same UTF-8 text; the accessors swap it to
     * whichever form was last asked for. volatile makes a converted value stored by one thread
     * visible to others, and a race only repeats a conversion because both forms carry the same
     * text.
     */
    private volatile Object bssid_;
    private int channel_;
    private int frequencyType_;
    private int frequency_;
    private int hasSeen_;
    private int ipAddress_;
    private int linkSpeed_;
    private volatile Object macAddress_;
    /**
     * Cache of isInitialized: -1 means not yet checked, 1 means true and 0 means false; only the
     * value 1 is ever stored here.
     */
    private byte memoizedIsInitialized = -1;
    private int maxSupportedRxLinkSpeedMbps_;
    private int maxSupportedTxLinkSpeedMbps_;
    private int networkId_;
    private int securityType_;
    private int signalLevel_;
    private int signalStrength_;
    private volatile Object ssid_;
    private long timestamp_;
    private int wifiStandard_;

    /**
     * UNRECOGNIZED, with value -1, stands for any number outside 0 to 2 read from the wire;
     * forNumber never returns it, and getNumber and getValueDescriptor throw for it.
     */
    public enum ActionType implements Internal.EnumLite {
        UNKNOWN_ACTION(0),
        CONNECT(1),
        DISCONNECT(2),
        UNRECOGNIZED(-1);

        public static final int CONNECT_VALUE = 1;
        public static final int DISCONNECT_VALUE = 2;
        public static final int UNKNOWN_ACTION_VALUE = 0;
        /**
         * Lets the protobuf runtime turn a wire number into a constant through forNumber without
         * knowing this enum's type.
         */
        private static final Internal.EnumLiteMap<ActionType> internalValueMap = new Internal.EnumLiteMap<ActionType>() {
            @Override
            public ActionType findValueByNumber(int number) {
                return ActionType.forNumber(number);
            }
        };
        /**
         * Cached once because values() allocates a new array on each call; valueOf(descriptor)
         * indexes it by descriptor index, so declaration order must match the descriptor's value
         * order.
         */
        private static final ActionType[] VALUES = values();
        private final int value;

        ActionType(int value) {
            this.value = value;
        }

        /**
         * Maps 0, 1 and 2 to their constants and every other number to null; for example
         * forNumber(5) and forNumber(-1) both return null, so callers must handle null themselves.
         */
        public static ActionType forNumber(int number) {
            if (number != 0) {
                if (number != 1) {
                    if (number != 2) {
                        return null;
                    }
                    return DISCONNECT;
                }
                return CONNECT;
            }
            return UNKNOWN_ACTION;
        }

        @Override
        public final int getNumber() {
            // -1 is not a number that can be written to the wire, so asking for it is treated as a
            // caller error; getActionTypeValue gives the raw stored number instead.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
            }
            // The ordinal is used as an index into the descriptor's value list, which holds only
            // UNKNOWN_ACTION, CONNECT and DISCONNECT in that order; UNRECOGNIZED is excluded above
            // because its ordinal would run past that list.
            return getDescriptor().getValues().get(ordinal());
        }

        @Deprecated
        public static ActionType valueOf(int number) {
            return forNumber(number);
        }

        public static ActionType valueOf(Descriptors.EnumValueDescriptor valueDescriptor) {
            if (valueDescriptor.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }
            // An index of -1 marks a descriptor for a value this enum was not built with, so it
            // maps to UNRECOGNIZED rather than failing on the array lookup.
            if (valueDescriptor.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[valueDescriptor.getIndex()];
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            // ActionType is enum type 0 of the message descriptor; FrequencyType below reads index
            // 1, so reordering the enums in the schema would swap these descriptors.
            return WifiConnectionEvent.getDescriptor().getEnumTypes().get(0);
        }

        public static Internal.EnumLiteMap<ActionType> internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }
    }

    /**
     * Same mapping scheme as ActionType: numbers 0 to 2 map to constants, and UNRECOGNIZED (-1)
     * stands in for anything else and cannot be converted back to a number or descriptor.
     */
    public enum FrequencyType implements Internal.EnumLite {
        UNKNOWN(0),
        FREQUENCY_2_4G(1),
        FREQUENCY_5G(2),
        UNRECOGNIZED(-1);

        public static final int FREQUENCY_2_4G_VALUE = 1;
        public static final int FREQUENCY_5G_VALUE = 2;
        public static final int UNKNOWN_VALUE = 0;
        private static final Internal.EnumLiteMap<FrequencyType> internalValueMap = new Internal.EnumLiteMap<FrequencyType>() {
            @Override
            public FrequencyType findValueByNumber(int number) {
                return FrequencyType.forNumber(number);
            }
        };
        private static final FrequencyType[] VALUES = values();
        private final int value;

        FrequencyType(int value) {
            this.value = value;
        }

        /**
         * Example: forNumber(2) gives FREQUENCY_5G, while forNumber(3) gives null and not
         * UNRECOGNIZED.
         */
        public static FrequencyType forNumber(int number) {
            if (number != 0) {
                if (number != 1) {
                    if (number != 2) {
                        return null;
                    }
                    return FREQUENCY_5G;
                }
                return FREQUENCY_2_4G;
            }
            return UNKNOWN;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
            }
            return getDescriptor().getValues().get(ordinal());
        }

        @Deprecated
        public static FrequencyType valueOf(int number) {
            return forNumber(number);
        }

        public static FrequencyType valueOf(Descriptors.EnumValueDescriptor valueDescriptor) {
            if (valueDescriptor.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }
            if (valueDescriptor.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[valueDescriptor.getIndex()];
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            // Index 1 because this is the second enum declared in the message descriptor.
            return WifiConnectionEvent.getDescriptor().getEnumTypes().get(1);
        }

        public static Internal.EnumLiteMap<FrequencyType> internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }
    }

    /**
     * The base constructor takes the builder's unknown fields; buildPartial assigns every regular
     * field right after this call.
     */
    private WifiConnectionEvent(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * The string fields must start as "" because Object fields default to null and getSsid,
     * isStringEmpty and the equals and hashCode calls would fail on null; int and long fields are
     * already zero by Java default.
     */
    private WifiConnectionEvent() {
        this.actionType_ = 0;
        this.ssid_ = "";
        this.bssid_ = "";
        this.macAddress_ = "";
    }

    @Override
    protected Object newInstance(UnusedPrivateParameter unusedPrivateParameter) {
        return new WifiConnectionEvent();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads the stream until tag 0 or an unkept unknown tag. Each tag is the field number shifted
     * left three bits OR the wire type: 8 = 1<<3|0 is the varint action, and 18 = 2<<3|2 is the
     * length-delimited ssid. A field seen twice is simply overwritten, so the last value wins.
     */
    private WifiConnectionEvent(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this();
        // A null extension registry is rejected before any bytes are read, even though no case
        // below uses it except the unknown-field path.
        Objects.requireNonNull(extensionRegistryLite);
        // Collects fields whose numbers none of the cases match, so they can be written back out
        // unchanged by writeTo.
        UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    // readTag returns 0 when the input is exhausted, which is what ends a
                    // well-formed message.
                    int readTag = codedInputStream.readTag();
                    switch (readTag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            // readEnum accepts any int, including numbers ActionType does not
                            // define; they are stored as-is.
                            this.actionType_ = codedInputStream.readEnum();
                            continue;
                        case 18:
                            // readStringRequireUtf8 throws InvalidProtocolBufferException on
                            // malformed UTF-8, so after parsing the string fields always hold
                            // decoded String objects.
                            this.ssid_ = codedInputStream.readStringRequireUtf8();
                            continue;
                        case 26:
                            this.bssid_ = codedInputStream.readStringRequireUtf8();
                            continue;
                        // 40 = 5<<3|0, a varint; numbers 4, 8 and 14 have no case and fall into
                        // the default branch if they appear.
                        case 40:
                            this.networkId_ = codedInputStream.readInt32();
                            continue;
                        case 48:
                            this.wifiStandard_ = codedInputStream.readInt32();
                            continue;
                        case 56:
                            this.signalStrength_ = codedInputStream.readInt32();
                            continue;
                        case 72:
                            this.signalLevel_ = codedInputStream.readInt32();
                            continue;
                        case 80:
                            this.frequency_ = codedInputStream.readInt32();
                            continue;
                        case 88:
                            this.frequencyType_ = codedInputStream.readInt32();
                            continue;
                        case 96:
                            this.channel_ = codedInputStream.readInt32();
                            continue;
                        case 104:
                            this.ipAddress_ = codedInputStream.readInt32();
                            continue;
                        case 120:
                            this.securityType_ = codedInputStream.readInt32();
                            continue;
                        case 130:
                            // 130 = 16<<3|2; field numbers above 15 need a two-byte tag, so this
                            // and every later case is larger than 127.
                            this.macAddress_ = codedInputStream.readStringRequireUtf8();
                            continue;
                        case 136:
                            this.linkSpeed_ = codedInputStream.readInt32();
                            continue;
                        case 144:
                            this.maxSupportedRxLinkSpeedMbps_ = codedInputStream.readInt32();
                            continue;
                        case 152:
                            this.maxSupportedTxLinkSpeedMbps_ = codedInputStream.readInt32();
                            continue;
                        case 160:
                            // The only 64-bit field; 160 = 20<<3|0, read as a signed varint into a
                            // long.
                            this.timestamp_ = codedInputStream.readInt64();
                            continue;
                        case 168:
                            this.hasSeen_ = codedInputStream.readInt32();
                            continue;
                        default:
                            // An unknown tag that cannot be kept ends the message.
                            if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                break;
                            }
                            continue;
                    }
                    // Reached only after the tag 0 break or the default branch's break; any other
                    // case continues the loop before getting here.
                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the fields read so far, so Builder.mergeFrom can merge them before
                    // rethrowing.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    // Other I/O failures are wrapped so callers see one exception type that still
                    // carries the partial message.
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                }
            } catch (Throwable throwable) {
                this.unknownFields = newBuilder.build();
                makeExtensionsImmutable();
                throw throwable;
            }
        }
        this.unknownFields = newBuilder.build();
        makeExtensionsImmutable();
    }

    /**
     * The descriptor comes from the enclosing schema class and is shared by reflection, the
     * builder and both enums' getDescriptor methods.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return SoulmateCommonApiEventMessage.internal_static_WifiConnectionEvent_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflective getters and setters for this class
        // and its Builder on first use; later calls reuse them.
        return SoulmateCommonApiEventMessage.internal_static_WifiConnectionEvent_fieldAccessorTable.ensureFieldAccessorsInitialized(WifiConnectionEvent.class, Builder.class);
    }

    @Override
    public int getActionTypeValue() {
        return this.actionType_;
    }

    @Override
    public ActionType getActionType() {
        // The deprecated valueOf(int) just calls forNumber; its null for an unknown number becomes
        // UNRECOGNIZED, so a stored 7 reads as UNRECOGNIZED here while getActionTypeValue still
        // returns 7.
        ActionType forNumber = ActionType.valueOf(this.actionType_);
        return forNumber == null ? ActionType.UNRECOGNIZED : forNumber;
    }

    @Override
    public String getSsid() {
        // If the field still holds a ByteString, it is decoded as UTF-8 once and the String
        // replaces it, so later calls return the cached String directly.
        Object obj = this.ssid_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.ssid_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public ByteString getSsidBytes() {
        // The reverse of getSsid: a String is encoded to UTF-8 once and the ByteString is cached
        // in its place, so the stored form follows whichever accessor ran last.
        Object obj = this.ssid_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.ssid_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    @Override
    public String getBssid() {
        // Same lazy String caching as getSsid, applied to bssid_.
        Object obj = this.bssid_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.bssid_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public ByteString getBssidBytes() {
        // Same lazy ByteString caching as getSsidBytes; writeTo and isStringEmpty accept either
        // form.
        Object obj = this.bssid_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.bssid_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    @Override
    public int getNetworkId() {
        return this.networkId_;
    }

    @Override
    public int getWifiStandard() {
        return this.wifiStandard_;
    }

    @Override
    public int getSignalStrength() {
        return this.signalStrength_;
    }

    @Override
    public int getSignalLevel() {
        return this.signalLevel_;
    }

    @Override
    public int getFrequency() {
        return this.frequency_;
    }

    @Override
    public int getFrequencyType() {
        return this.frequencyType_;
    }

    @Override
    public int getChannel() {
        return this.channel_;
    }

    @Override
    public int getIpAddress() {
        return this.ipAddress_;
    }

    @Override
    public int getSecurityType() {
        return this.securityType_;
    }

    @Override
    public String getMacAddress() {
        // Same lazy String caching as getSsid, applied to macAddress_.
        Object obj = this.macAddress_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.macAddress_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public ByteString getMacAddressBytes() {
        // Same lazy ByteString caching as getSsidBytes, applied to macAddress_.
        Object obj = this.macAddress_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.macAddress_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    @Override
    public int getLinkSpeed() {
        return this.linkSpeed_;
    }

    @Override
    public int getMaxSupportedRxLinkSpeedMbps() {
        return this.maxSupportedRxLinkSpeedMbps_;
    }

    @Override
    public int getMaxSupportedTxLinkSpeedMbps() {
        return this.maxSupportedTxLinkSpeedMbps_;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp_;
    }

    @Override
    public int getHasSeen() {
        return this.hasSeen_;
    }

    @Override
    public final boolean isInitialized() {
        // The message has no required fields, so nothing can fail: the first call stores 1 and
        // returns true, and later calls return the cached 1.
        byte memoized = this.memoizedIsInitialized;
        if (memoized == 1) {
            return true;
        }
        if (memoized == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Each field is written only when it differs from zero or empty, so defaults take no
        // bytes; a message holding only defaults and no unknown fields serializes to zero bytes.
        // Fields go out in ascending field-number order.
        if (this.actionType_ != ActionType.UNKNOWN_ACTION.getNumber()) {
            codedOutputStream.writeEnum(1, this.actionType_);
        }
        // isStringEmpty works on both the String and ByteString forms, so the field need not be
        // converted first.
        if (!isStringEmpty(this.ssid_)) {
            GeneratedMessageV3.writeString(codedOutputStream, 2, this.ssid_);
        }
        if (!isStringEmpty(this.bssid_)) {
            GeneratedMessageV3.writeString(codedOutputStream, 3, this.bssid_);
        }
        int networkId = this.networkId_;
        if (networkId != 0) {
            codedOutputStream.writeInt32(5, networkId);
        }
        int wifiStandard = this.wifiStandard_;
        if (wifiStandard != 0) {
            codedOutputStream.writeInt32(6, wifiStandard);
        }
        int signalStrength = this.signalStrength_;
        if (signalStrength != 0) {
            codedOutputStream.writeInt32(7, signalStrength);
        }
        int signalLevel = this.signalLevel_;
        if (signalLevel != 0) {
            codedOutputStream.writeInt32(9, signalLevel);
        }
        int frequency = this.frequency_;
        if (frequency != 0) {
            codedOutputStream.writeInt32(10, frequency);
        }
        int frequencyType = this.frequencyType_;
        if (frequencyType != 0) {
            codedOutputStream.writeInt32(11, frequencyType);
        }
        int channel = this.channel_;
        if (channel != 0) {
            codedOutputStream.writeInt32(12, channel);
        }
        int ipAddress = this.ipAddress_;
        if (ipAddress != 0) {
            codedOutputStream.writeInt32(13, ipAddress);
        }
        int securityType = this.securityType_;
        if (securityType != 0) {
            codedOutputStream.writeInt32(15, securityType);
        }
        if (!isStringEmpty(this.macAddress_)) {
            GeneratedMessageV3.writeString(codedOutputStream, 16, this.macAddress_);
        }
        int linkSpeed = this.linkSpeed_;
        if (linkSpeed != 0) {
            codedOutputStream.writeInt32(17, linkSpeed);
        }
        int maxSupportedRxLinkSpeedMbps = this.maxSupportedRxLinkSpeedMbps_;
        if (maxSupportedRxLinkSpeedMbps != 0) {
            codedOutputStream.writeInt32(18, maxSupportedRxLinkSpeedMbps);
        }
        int maxSupportedTxLinkSpeedMbps = this.maxSupportedTxLinkSpeedMbps_;
        if (maxSupportedTxLinkSpeedMbps != 0) {
            codedOutputStream.writeInt32(19, maxSupportedTxLinkSpeedMbps);
        }
        long timestamp = this.timestamp_;
        // A timestamp of 0 is never written, so after a round trip it cannot be told apart from
        // one that was never set.
        if (timestamp != 0) {
            codedOutputStream.writeInt64(20, timestamp);
        }
        int hasSeen = this.hasSeen_;
        if (hasSeen != 0) {
            codedOutputStream.writeInt32(21, hasSeen);
        }
        // Unknown fields kept from parsing are appended last, so data carrying field numbers this
        // class does not know is passed through unchanged.
        this.unknownFields.writeTo(codedOutputStream);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; the result is cached because no field changes after
        // construction, and switching a string's String or ByteString form does not change its
        // byte length.
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        }
        // The running total starts at 0 or at the action field's size. Each condition below must
        // mirror writeTo exactly, or a length prefix written from this size would disagree with
        // the bytes actually written.
        int computeEnumSize = this.actionType_ != ActionType.UNKNOWN_ACTION.getNumber() ? 0 + CodedOutputStream.computeEnumSize(1, this.actionType_) : 0;
        if (!isStringEmpty(this.ssid_)) {
            computeEnumSize += GeneratedMessageV3.computeStringSize(2, this.ssid_);
        }
        if (!isStringEmpty(this.bssid_)) {
            computeEnumSize += GeneratedMessageV3.computeStringSize(3, this.bssid_);
        }
        int networkId = this.networkId_;
        if (networkId != 0) {
            // Example: networkId 5 costs 2 bytes (1 tag byte plus 1 value byte), but a negative
            // int32 such as -60 is sign-extended to a 10-byte varint and costs 11.
            computeEnumSize += CodedOutputStream.computeInt32Size(5, networkId);
        }
        int wifiStandard = this.wifiStandard_;
        if (wifiStandard != 0) {
            computeEnumSize += CodedOutputStream.computeInt32Size(6, wifiStandard);
        }
        int signalStrength = this.signalStrength_;
        if (signalStrength != 0) {
            computeEnumSize += CodedOutputStream.computeInt32Size(7, signalStrength);
        }
        int signalLevel = this.signalLevel_;
        if (signalLevel != 0) {
            computeEnumSize += CodedOutputStream.computeInt32Size(9, signalLevel);
        }
        int frequency = this.frequency_;
        if (frequency != 0) {
            computeEnumSize += CodedOutputStream.computeInt32Size(10, frequency);
        }
        int frequencyType = this.frequencyType_;
        if (frequencyType != 0) {
            computeEnumSize += CodedOutputStream.computeInt32Size(11, frequencyType);
        }
        int channel = this.channel_;
        if (channel != 0) {
            computeEnumSize += CodedOutputStream.computeInt32Size(12, channel);
        }
        int ipAddress = this.ipAddress_;
        if (ipAddress != 0) {
            computeEnumSize += CodedOutputStream.computeInt32Size(13, ipAddress);
        }
        int securityType = this.securityType_;
        if (securityType != 0) {
            computeEnumSize += CodedOutputStream.computeInt32Size(15, securityType);
        }
        if (!isStringEmpty(this.macAddress_)) {
            computeEnumSize += GeneratedMessageV3.computeStringSize(16, this.macAddress_);
        }
        int linkSpeed = this.linkSpeed_;
        if (linkSpeed != 0) {
            computeEnumSize += CodedOutputStream.computeInt32Size(17, linkSpeed);
        }
        int maxSupportedRxLinkSpeedMbps = this.maxSupportedRxLinkSpeedMbps_;
        if (maxSupportedRxLinkSpeedMbps != 0) {
            computeEnumSize += CodedOutputStream.computeInt32Size(18, maxSupportedRxLinkSpeedMbps);
        }
        int maxSupportedTxLinkSpeedMbps = this.maxSupportedTxLinkSpeedMbps_;
        if (maxSupportedTxLinkSpeedMbps != 0) {
            computeEnumSize += CodedOutputStream.computeInt32Size(19, maxSupportedTxLinkSpeedMbps);
        }
        long timestamp = this.timestamp_;
        if (timestamp != 0) {
            computeEnumSize += CodedOutputStream.computeInt64Size(20, timestamp);
        }
        int hasSeen = this.hasSeen_;
        if (hasSeen != 0) {
            computeEnumSize += CodedOutputStream.computeInt32Size(21, hasSeen);
        }
        // Unknown fields count too, because writeTo emits them after the known fields.
        int serializedSize = computeEnumSize + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal;
        // Identity is checked first as a shortcut; a different message class falls back to the
        // base comparison in the superclass.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof WifiConnectionEvent)) {
            return super.equals(obj);
        }
        WifiConnectionEvent wifiConnectionEvent = (WifiConnectionEvent) obj;
        // Compares the raw action numbers, so two unknown numbers differ even though both read as
        // UNRECOGNIZED. Strings are compared through getters, which may convert and cache either
        // side's stored form, and unknown fields must match as well.
        if (this.actionType_ != wifiConnectionEvent.actionType_ || !getSsid().equals(wifiConnectionEvent.getSsid()) || !getBssid().equals(wifiConnectionEvent.getBssid()) || getNetworkId() != wifiConnectionEvent.getNetworkId() || getWifiStandard() != wifiConnectionEvent.getWifiStandard() || getSignalStrength() != wifiConnectionEvent.getSignalStrength() || getSignalLevel() != wifiConnectionEvent.getSignalLevel() || getFrequency() != wifiConnectionEvent.getFrequency() || getFrequencyType() != wifiConnectionEvent.getFrequencyType() || getChannel() != wifiConnectionEvent.getChannel() || getIpAddress() != wifiConnectionEvent.getIpAddress() || getSecurityType() != wifiConnectionEvent.getSecurityType() || !getMacAddress().equals(wifiConnectionEvent.getMacAddress()) || getLinkSpeed() != wifiConnectionEvent.getLinkSpeed() || getMaxSupportedRxLinkSpeedMbps() != wifiConnectionEvent.getMaxSupportedRxLinkSpeedMbps() || getMaxSupportedTxLinkSpeedMbps() != wifiConnectionEvent.getMaxSupportedTxLinkSpeedMbps() || getTimestamp() != wifiConnectionEvent.getTimestamp() || getHasSeen() != wifiConnectionEvent.getHasSeen() || !this.unknownFields.equals(wifiConnectionEvent.unknownFields)) {
            equal = false;
        } else {
            equal = true;
        }
        if (equal) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed; if the mixed result happens to be 0 it is recomputed on every
        // call.
        int memoized = this.memoizedHashCode;
        if (memoized != 0) {
            return memoized;
        }
        // Starts from 779 plus the descriptor's hash, then for each field multiplies by 37 and
        // adds the field number, multiplies by 53 and adds the value. The long timestamp is folded
        // to an int by Internal.hashLong, and unknown fields are mixed in last with 29. It covers
        // the same fields as equals, so equal messages hash alike.
        int hashCode = (((((((((((((((((((((((((((((((((((((779 + getDescriptor().hashCode()) * 37 + 1)
                * 53 + this.actionType_) * 37 + 2) * 53 + getSsid().hashCode()) * 37 + 3) * 53 + getBssid().hashCode()) * 37
                + 5) * 53 + getNetworkId()) * 37 + 6) * 53 + getWifiStandard()) * 37 + 7) * 53 + getSignalStrength())
                * 37 + 9) * 53 + getSignalLevel()) * 37 + 10) * 53 + getFrequency()) * 37 + 11) * 53
                + getFrequencyType()) * 37 + 12) * 53 + getChannel()) * 37 + 13) * 53 + getIpAddress()) * 37 + 15) * 53
                + getSecurityType()) * 37 + 16) * 53 + getMacAddress().hashCode()) * 37 + 17) * 53 + getLinkSpeed())
                * 37 + 18) * 53 + getMaxSupportedRxLinkSpeedMbps()) * 37 + 19) * 53 + getMaxSupportedTxLinkSpeedMbps())
                * 37 + 20) * 53 + Internal.hashLong(getTimestamp())) * 37 + 21) * 53 + getHasSeen()) * 29
                + this.unknownFields.hashCode();
        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    public static WifiConnectionEvent parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        // The ByteBuffer, ByteString and byte[] overloads call PARSER directly and report failures
        // as InvalidProtocolBufferException.
        return PARSER.parseFrom(byteBuffer);
    }

    public static WifiConnectionEvent parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static WifiConnectionEvent parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static WifiConnectionEvent parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static WifiConnectionEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static WifiConnectionEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistryLite);
    }

    public static WifiConnectionEvent parseFrom(InputStream inputStream) throws IOException {
        // The stream overloads use parseWithIOException so an I/O failure surfaces as the
        // underlying IOException rather than a wrapped protocol error.
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static WifiConnectionEvent parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static WifiConnectionEvent parseDelimitedFrom(InputStream inputStream) throws IOException {
        // Reads a varint length prefix first and then exactly that many bytes, so several messages
        // can share one stream; at a clean end of stream it returns null instead of a message.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static WifiConnectionEvent parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static WifiConnectionEvent parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static WifiConnectionEvent parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance returns an empty Builder without any merge step.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(WifiConnectionEvent wifiConnectionEvent) {
        // Starts from an empty Builder and copies only the given message's non-default fields plus
        // its unknown fields.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(wifiConnectionEvent);
    }

    @Override
    public Builder toBuilder() {
        Builder builder;
        // The default instance holds nothing to copy, so the merge is skipped for it.
        if (this == DEFAULT_INSTANCE) {
            builder = new Builder();
        } else {
            builder = new Builder().mergeFrom(this);
        }
        return builder;
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        // The parent is notified through onChanged when this builder is modified.
        return new Builder(builderParent);
    }

    /**
     * Mutable mirror of the message fields, with the same lazy String and ByteString handling for
     * the string fields. Each setter and clear method calls onChanged and returns this so calls
     * can be chained.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements WifiConnectionEventOrBuilder {
        private int actionType_ = 0;
        private int channel_;
        private Object bssid_ = "";
        private Object macAddress_ = "";
        private int frequencyType_;
        private int frequency_;
        private int hasSeen_;
        private int ipAddress_;
        private int linkSpeed_;
        private int maxSupportedRxLinkSpeedMbps_;
        private int maxSupportedTxLinkSpeedMbps_;
        private int networkId_;
        private int securityType_;
        private int signalLevel_;
        private int signalStrength_;
        private Object ssid_ = "";
        private long timestamp_;
        private int wifiStandard_;

        public static final Descriptors.Descriptor getDescriptor() {
            return SoulmateCommonApiEventMessage.internal_static_WifiConnectionEvent_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return SoulmateCommonApiEventMessage.internal_static_WifiConnectionEvent_fieldAccessorTable.ensureFieldAccessorsInitialized(WifiConnectionEvent.class, Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent builderParent) {
            super(builderParent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            boolean unused = GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        @Override
        public Builder clear() {
            // super.clear drops the unknown fields; each field below goes back to the same default
            // that the no-argument message constructor uses.
            super.clear();
            this.actionType_ = 0;
            this.ssid_ = "";
            this.bssid_ = "";
            this.networkId_ = 0;
            this.wifiStandard_ = 0;
            this.signalStrength_ = 0;
            this.signalLevel_ = 0;
            this.frequency_ = 0;
            this.frequencyType_ = 0;
            this.channel_ = 0;
            this.ipAddress_ = 0;
            this.securityType_ = 0;
            this.macAddress_ = "";
            this.linkSpeed_ = 0;
            this.maxSupportedRxLinkSpeedMbps_ = 0;
            this.maxSupportedTxLinkSpeedMbps_ = 0;
            this.timestamp_ = 0;
            this.hasSeen_ = 0;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return SoulmateCommonApiEventMessage.internal_static_WifiConnectionEvent_descriptor;
        }

        @Override
        public WifiConnectionEvent getDefaultInstanceForType() {
            return WifiConnectionEvent.getDefaultInstance();
        }

        @Override
        public WifiConnectionEvent build() {
            WifiConnectionEvent buildPartial = buildPartial();
            // The message declares no required fields, so this check always passes and build
            // behaves like buildPartial.
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
        }

        @Override
        public WifiConnectionEvent buildPartial() {
            // Field values and immutable string objects are copied into the new message, so later
            // changes to this builder do not reach messages already built from it.
            WifiConnectionEvent wifiConnectionEvent = new WifiConnectionEvent(this);
            wifiConnectionEvent.actionType_ = this.actionType_;
            wifiConnectionEvent.ssid_ = this.ssid_;
            wifiConnectionEvent.bssid_ = this.bssid_;
            wifiConnectionEvent.networkId_ = this.networkId_;
            wifiConnectionEvent.wifiStandard_ = this.wifiStandard_;
            wifiConnectionEvent.signalStrength_ = this.signalStrength_;
            wifiConnectionEvent.signalLevel_ = this.signalLevel_;
            wifiConnectionEvent.frequency_ = this.frequency_;
            wifiConnectionEvent.frequencyType_ = this.frequencyType_;
            wifiConnectionEvent.channel_ = this.channel_;
            wifiConnectionEvent.ipAddress_ = this.ipAddress_;
            wifiConnectionEvent.securityType_ = this.securityType_;
            wifiConnectionEvent.macAddress_ = this.macAddress_;
            wifiConnectionEvent.linkSpeed_ = this.linkSpeed_;
            wifiConnectionEvent.maxSupportedRxLinkSpeedMbps_ = this.maxSupportedRxLinkSpeedMbps_;
            wifiConnectionEvent.maxSupportedTxLinkSpeedMbps_ = this.maxSupportedTxLinkSpeedMbps_;
            wifiConnectionEvent.timestamp_ = this.timestamp_;
            wifiConnectionEvent.hasSeen_ = this.hasSeen_;
            // onBuilt resets the builder's change tracking, so a later setter calls onChanged on
            // the parent again.
            onBuilt();
            return wifiConnectionEvent;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return super.setField(fieldDescriptor, obj);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
            return super.clearField(fieldDescriptor);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
            return super.clearOneof(oneofDescriptor);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object obj) {
            return super.setRepeatedField(fieldDescriptor, index, obj);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return super.addRepeatedField(fieldDescriptor, obj);
        }

        @Override
        public Builder mergeFrom(Message message) {
            // A message of this type takes the typed merge below; any other Message is merged
            // reflectively by the superclass, field by field through descriptors.
            if (message instanceof WifiConnectionEvent) {
                return mergeFrom((WifiConnectionEvent) message);
            }
            super.mergeFrom(message);
            return this;
        }

        public Builder mergeFrom(WifiConnectionEvent wifiConnectionEvent) {
            // Merging the default instance would change nothing, so it returns at once.
            if (wifiConnectionEvent == WifiConnectionEvent.getDefaultInstance()) {
                return this;
            }
            // Only non-default values overwrite: a builder holding networkId 7 keeps 7 when merged
            // with a source holding 0, but becomes 3 when the source holds 3. A zero in the source
            // can never clear a value already set here.
            if (wifiConnectionEvent.actionType_ != 0) {
                setActionTypeValue(wifiConnectionEvent.getActionTypeValue());
            }
            // Emptiness is tested through getSsid, which may cache a String on the source, and
            // then the source's raw stored object is taken as-is to avoid another conversion.
            if (!wifiConnectionEvent.getSsid().isEmpty()) {
                this.ssid_ = wifiConnectionEvent.ssid_;
                onChanged();
            }
            if (!wifiConnectionEvent.getBssid().isEmpty()) {
                this.bssid_ = wifiConnectionEvent.bssid_;
                onChanged();
            }
            if (wifiConnectionEvent.getNetworkId() != 0) {
                setNetworkId(wifiConnectionEvent.getNetworkId());
            }
            if (wifiConnectionEvent.getWifiStandard() != 0) {
                setWifiStandard(wifiConnectionEvent.getWifiStandard());
            }
            if (wifiConnectionEvent.getSignalStrength() != 0) {
                setSignalStrength(wifiConnectionEvent.getSignalStrength());
            }
            if (wifiConnectionEvent.getSignalLevel() != 0) {
                setSignalLevel(wifiConnectionEvent.getSignalLevel());
            }
            if (wifiConnectionEvent.getFrequency() != 0) {
                setFrequency(wifiConnectionEvent.getFrequency());
            }
            if (wifiConnectionEvent.getFrequencyType() != 0) {
                setFrequencyType(wifiConnectionEvent.getFrequencyType());
            }
            if (wifiConnectionEvent.getChannel() != 0) {
                setChannel(wifiConnectionEvent.getChannel());
            }
            if (wifiConnectionEvent.getIpAddress() != 0) {
                setIpAddress(wifiConnectionEvent.getIpAddress());
            }
            if (wifiConnectionEvent.getSecurityType() != 0) {
                setSecurityType(wifiConnectionEvent.getSecurityType());
            }
            if (!wifiConnectionEvent.getMacAddress().isEmpty()) {
                this.macAddress_ = wifiConnectionEvent.macAddress_;
                onChanged();
            }
            if (wifiConnectionEvent.getLinkSpeed() != 0) {
                setLinkSpeed(wifiConnectionEvent.getLinkSpeed());
            }
            if (wifiConnectionEvent.getMaxSupportedRxLinkSpeedMbps() != 0) {
                setMaxSupportedRxLinkSpeedMbps(wifiConnectionEvent.getMaxSupportedRxLinkSpeedMbps());
            }
            if (wifiConnectionEvent.getMaxSupportedTxLinkSpeedMbps() != 0) {
                setMaxSupportedTxLinkSpeedMbps(wifiConnectionEvent.getMaxSupportedTxLinkSpeedMbps());
            }
            if (wifiConnectionEvent.getTimestamp() != 0) {
                setTimestamp(wifiConnectionEvent.getTimestamp());
            }
            if (wifiConnectionEvent.getHasSeen() != 0) {
                setHasSeen(wifiConnectionEvent.getHasSeen());
            }
            // Unknown fields from the source are combined with any already held by this builder.
            mergeUnknownFields(wifiConnectionEvent.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            WifiConnectionEvent unfinishedMessage = null;
            WifiConnectionEvent wifiConnectionEvent;
            try {
                try {
                    // Parses a complete message first, so a successful read is merged in one step
                    // after parsing finishes.
                    wifiConnectionEvent = WifiConnectionEvent.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    unfinishedMessage = (WifiConnectionEvent) e.getUnfinishedMessage();
                    // unwrapIOException hands back the original IOException when the failure came
                    // from the stream itself and not from malformed data.
                    throw e.unwrapIOException();
                }
            } catch (Throwable throwable) {
                // Keep whatever was read before the failure.
                if (unfinishedMessage != null) {
                    mergeFrom(unfinishedMessage);
                }
                throw throwable;
            }
            // Merges the parsed message's non-default fields over this builder's current values.
            if (wifiConnectionEvent != null) {
                mergeFrom(wifiConnectionEvent);
            }
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.setUnknownFields(unknownFieldSet);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.mergeUnknownFields(unknownFieldSet);
        }

        @Override
        public int getActionTypeValue() {
            return this.actionType_;
        }

        public Builder setActionTypeValue(int value) {
            // Any int is accepted, including numbers ActionType does not define; getActionType
            // then reports UNRECOGNIZED while the raw number is still written out.
            this.actionType_ = value;
            onChanged();
            return this;
        }

        @Override
        public ActionType getActionType() {
            ActionType forNumber = ActionType.valueOf(this.actionType_);
            return forNumber == null ? ActionType.UNRECOGNIZED : forNumber;
        }

        public Builder setActionType(ActionType actionType) {
            Objects.requireNonNull(actionType);
            // Passing UNRECOGNIZED throws IllegalArgumentException from getNumber, so only the
            // three defined constants can be set through this method.
            this.actionType_ = actionType.getNumber();
            onChanged();
            return this;
        }

        public Builder clearActionType() {
            this.actionType_ = 0;
            onChanged();
            return this;
        }

        @Override
        public String getSsid() {
            Object obj = this.ssid_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.ssid_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getSsidBytes() {
            Object obj = this.ssid_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.ssid_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        public Builder setSsid(String ssid) {
            Objects.requireNonNull(ssid);
            // A String is already valid text, so no UTF-8 check is needed here, unlike
            // setSsidBytes.
            this.ssid_ = ssid;
            onChanged();
            return this;
        }

        public Builder setSsidBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            // Bytes that are not valid UTF-8 are rejected with IllegalArgumentException before
            // being stored, so getSsid can always decode the field.
            checkByteStringIsUtf8(byteString);
            this.ssid_ = byteString;
            onChanged();
            return this;
        }

        public Builder clearSsid() {
            // The default instance's ssid is "", so this resets to empty without hard-coding the
            // literal.
            this.ssid_ = WifiConnectionEvent.getDefaultInstance().getSsid();
            onChanged();
            return this;
        }

        @Override
        public String getBssid() {
            Object obj = this.bssid_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.bssid_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getBssidBytes() {
            Object obj = this.bssid_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.bssid_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        public Builder setBssid(String bssid) {
            Objects.requireNonNull(bssid);
            this.bssid_ = bssid;
            onChanged();
            return this;
        }

        public Builder setBssidBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            checkByteStringIsUtf8(byteString);
            this.bssid_ = byteString;
            onChanged();
            return this;
        }

        public Builder clearBssid() {
            // Resets to the default instance's value, which is the empty string.
            this.bssid_ = WifiConnectionEvent.getDefaultInstance().getBssid();
            onChanged();
            return this;
        }

        @Override
        public int getNetworkId() {
            return this.networkId_;
        }

        public Builder setNetworkId(int value) {
            // Zero is a legal value but is treated as unset, since writeTo skips it and mergeFrom
            // does not copy it.
            this.networkId_ = value;
            onChanged();
            return this;
        }

        public Builder clearNetworkId() {
            this.networkId_ = 0;
            onChanged();
            return this;
        }

        @Override
        public int getWifiStandard() {
            return this.wifiStandard_;
        }

        public Builder setWifiStandard(int value) {
            this.wifiStandard_ = value;
            onChanged();
            return this;
        }

        public Builder clearWifiStandard() {
            this.wifiStandard_ = 0;
            onChanged();
            return this;
        }

        @Override
        public int getSignalStrength() {
            return this.signalStrength_;
        }

        public Builder setSignalStrength(int value) {
            this.signalStrength_ = value;
            onChanged();
            return this;
        }

        public Builder clearSignalStrength() {
            this.signalStrength_ = 0;
            onChanged();
            return this;
        }

        @Override
        public int getSignalLevel() {
            return this.signalLevel_;
        }

        public Builder setSignalLevel(int value) {
            this.signalLevel_ = value;
            onChanged();
            return this;
        }

        public Builder clearSignalLevel() {
            this.signalLevel_ = 0;
            onChanged();
            return this;
        }

        @Override
        public int getFrequency() {
            return this.frequency_;
        }

        public Builder setFrequency(int value) {
            this.frequency_ = value;
            onChanged();
            return this;
        }

        public Builder clearFrequency() {
            this.frequency_ = 0;
            onChanged();
            return this;
        }

        @Override
        public int getFrequencyType() {
            return this.frequencyType_;
        }

        /**
         * Stored as a plain int, so any number is accepted and written as-is.
         */
        public Builder setFrequencyType(int value) {
            this.frequencyType_ = value;
            onChanged();
            return this;
        }

        public Builder clearFrequencyType() {
            this.frequencyType_ = 0;
            onChanged();
            return this;
        }

        @Override
        public int getChannel() {
            return this.channel_;
        }

        public Builder setChannel(int value) {
            this.channel_ = value;
            onChanged();
            return this;
        }

        public Builder clearChannel() {
            this.channel_ = 0;
            onChanged();
            return this;
        }

        @Override
        public int getIpAddress() {
            return this.ipAddress_;
        }

        public Builder setIpAddress(int value) {
            this.ipAddress_ = value;
            onChanged();
            return this;
        }

        public Builder clearIpAddress() {
            this.ipAddress_ = 0;
            onChanged();
            return this;
        }

        @Override
        public int getSecurityType() {
            return this.securityType_;
        }

        public Builder setSecurityType(int value) {
            this.securityType_ = value;
            onChanged();
            return this;
        }

        public Builder clearSecurityType() {
            this.securityType_ = 0;
            onChanged();
            return this;
        }

        @Override
        public String getMacAddress() {
            Object obj = this.macAddress_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.macAddress_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getMacAddressBytes() {
            Object obj = this.macAddress_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.macAddress_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        public Builder setMacAddress(String macAddress) {
            Objects.requireNonNull(macAddress);
            this.macAddress_ = macAddress;
            onChanged();
            return this;
        }

        public Builder setMacAddressBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            // Same UTF-8 check as setSsidBytes, so getMacAddress can always decode the field.
            checkByteStringIsUtf8(byteString);
            this.macAddress_ = byteString;
            onChanged();
            return this;
        }

        public Builder clearMacAddress() {
            // Resets to the default instance's value, which is the empty string.
            this.macAddress_ = WifiConnectionEvent.getDefaultInstance().getMacAddress();
            onChanged();
            return this;
        }

        @Override
        public int getLinkSpeed() {
            return this.linkSpeed_;
        }

        public Builder setLinkSpeed(int value) {
            this.linkSpeed_ = value;
            onChanged();
            return this;
        }

        public Builder clearLinkSpeed() {
            this.linkSpeed_ = 0;
            onChanged();
            return this;
        }

        @Override
        public int getMaxSupportedRxLinkSpeedMbps() {
            return this.maxSupportedRxLinkSpeedMbps_;
        }

        public Builder setMaxSupportedRxLinkSpeedMbps(int value) {
            this.maxSupportedRxLinkSpeedMbps_ = value;
            onChanged();
            return this;
        }

        public Builder clearMaxSupportedRxLinkSpeedMbps() {
            this.maxSupportedRxLinkSpeedMbps_ = 0;
            onChanged();
            return this;
        }

        @Override
        public int getMaxSupportedTxLinkSpeedMbps() {
            return this.maxSupportedTxLinkSpeedMbps_;
        }

        public Builder setMaxSupportedTxLinkSpeedMbps(int value) {
            this.maxSupportedTxLinkSpeedMbps_ = value;
            onChanged();
            return this;
        }

        public Builder clearMaxSupportedTxLinkSpeedMbps() {
            this.maxSupportedTxLinkSpeedMbps_ = 0;
            onChanged();
            return this;
        }

        @Override
        public long getTimestamp() {
            return this.timestamp_;
        }

        public Builder setTimestamp(long value) {
            // Any long is accepted; 0 is not serialized and is lost as a distinct value after a
            // round trip.
            this.timestamp_ = value;
            onChanged();
            return this;
        }

        public Builder clearTimestamp() {
            this.timestamp_ = 0;
            onChanged();
            return this;
        }

        @Override
        public int getHasSeen() {
            return this.hasSeen_;
        }

        public Builder setHasSeen(int value) {
            this.hasSeen_ = value;
            onChanged();
            return this;
        }

        public Builder clearHasSeen() {
            this.hasSeen_ = 0;
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }
    }

    public static WifiConnectionEvent getDefaultInstance() {
        // Returns the shared all-default instance; getDefaultInstanceForType on both the message
        // and its Builder return this same object.
        return DEFAULT_INSTANCE;
    }

    public static Parser<WifiConnectionEvent> parser() {
        // Returns the single shared PARSER, the same object getParserForType returns for
        // reflective callers.
        return PARSER;
    }

    @Override
    public Parser<WifiConnectionEvent> getParserForType() {
        return PARSER;
    }

    @Override
    public WifiConnectionEvent getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
