/*
 * Protocol-buffers lite message with two fields, a packet type enum and a byte payload, created
 * through the nested Builder and decoded with parseFrom. Builder setters first copy the shared
 * instance on write, then call the private setters, which store the value and set a presence bit
 * in bitField0_. The protobuf runtime drives building and parsing through dynamicMethod, which
 * supplies the default instance, a lazily created parser and the field layout.
 */
package app.protocol;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PacketMessage extends GeneratedMessageLite<PacketMessage, PacketMessage.Builder> implements MessageLiteOrBuilder {
    private static final PacketMessage DEFAULT_INSTANCE = new PacketMessage();
    private static volatile Parser<PacketMessage> PARSER;
    /**
     * Presence bits: 1 marks packetType_ as set, 2 marks payload_.
     */
    private int bitField0_;
    /**
     * Holds the enum's wire number, not the enum constant.
     */
    private int packetType_ = 1;
    private ByteString payload_ = ByteString.EMPTY;

    private PacketMessage() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PacketMessage, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(PacketMessage.DEFAULT_INSTANCE);
        }

        public Builder setPacketType(PacketType value) {
            // Gives this builder its own instance before mutation, so the shared DEFAULT_INSTANCE
            // passed to the constructor stays unchanged.
            copyOnWrite();
            ((PacketMessage) this.instance).setPacketType(value);
            return this;
        }

        public Builder setPayload(ByteString value) {
            copyOnWrite();
            ((PacketMessage) this.instance).setPayload(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PacketMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Field names are resolved reflectively by the protobuf runtime
                Object[] objects = {"bitField0_", "packetType_", PacketType.internalGetVerifier(), "payload_"};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the volatile read skips the lock once PARSER exists, and
                // the second read under the lock stops two threads from each creating a parser.
                Parser<PacketMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (PacketMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // The constant 1 marks the message as initialized; the matching set request below
                // is ignored.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Registers the default instance so the runtime can look it up by class.
        GeneratedMessageLite.registerDefaultInstance(PacketMessage.class, DEFAULT_INSTANCE);
    }

    public PacketType getPacketType() {
        // forNumber yields null for a number with no matching constant, such as an unknown value
        // read off the wire, and that case falls back to AUDIO_DATA.
        PacketType result = PacketType.forNumber(this.packetType_);
        return result == null ? PacketType.AUDIO_DATA : result;
    }

    private void setPacketType(PacketType value) {
        this.packetType_ = value.getNumber();
        // Sets the bit even when the value equals the initial number 1.
        this.bitField0_ |= 1;
    }

    public ByteString getPayload() {
        return this.payload_;
    }

    private void setPayload(ByteString value) {
        // Throws NullPointerException on a null value before any field or bit changes.
        value.getClass();
        this.bitField0_ |= 2;
        this.payload_ = value;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PacketMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException when the bytes do not form a valid message.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
}
