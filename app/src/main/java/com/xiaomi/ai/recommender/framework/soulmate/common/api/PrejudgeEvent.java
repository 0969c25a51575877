/*
 * Represents one event record as an immutable protocol buffer message with three fields: a 64-bit
 * timestamp, an optional location-change sub-message held in a one-of slot, and a string-to-string
 * debug map. Instances come from the nested Builder, from the static parse methods, or from the
 * shared default instance. All parse methods go through PARSER and the private stream constructor.
 * The pair eventCase_ and event_ encodes the one-of: case 2 means event_ holds a
 * LocationChangeEvent, and case 0 means nothing is set. writeTo and getSerializedSize must make
 * the same choices about which fields to emit, and cached values such as the size and hash rely on
 * the message not changing after construction.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Reads of the one-of slot cast event_ to LocationChangeEvent only after checking that eventCase_
 * is 2, so those two fields must be updated together.
 */
@SuppressWarnings("unchecked")
public final class PrejudgeEvent extends
        GeneratedMessageV3 implements
        PrejudgeEventOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty message returned by getDefaultInstance. Its fields stay at their zero values,
     * and toBuilder treats it specially to hand out a fresh builder.
     */
    private static final PrejudgeEvent DEFAULT_INSTANCE;
    /**
     * Single parser behind every static parse method. parsePartialFrom hands the stream to the
     * parsing constructor, which does not check initialization, so a partly read message can reach
     * callers attached to an exception.
     */
    private static final Parser<PrejudgeEvent>
            PARSER = new AbstractParser<PrejudgeEvent>() {
        @Override
        public PrejudgeEvent parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new PrejudgeEvent(input, extensionRegistry);
        }
    };
    /**
     * Wire field numbers. hashCode mixes them in so that equal values in different fields
     * contribute differently.
     */
    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    public static final int LOCATION_CHANGE_EVENT_FIELD_NUMBER = 2;
    public static final int DEBUG_FIELD_NUMBER = 11;
    static {
        DEFAULT_INSTANCE = new PrejudgeEvent();
    }

    /**
     * One-of discriminator: 0 when no event is set, 2 when event_ holds a LocationChangeEvent. No
     * other value is assigned anywhere in this class.
     */
    private int eventCase_ = 0;
    private Object event_;
    /**
     * Cached result of isInitialized: -1 not yet computed, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;
    private long timestamp_;
    /**
     * Null until a map entry is parsed or a builder hands over its map. Readers go through
     * internalGetDebug, which substitutes an empty map field for null.
     */
    private MapField<String, String>
            debug_;
// CHECKSTYLE:OFF GeneratedCode
    /**
     * <pre>
     * Protobuf type {@code PrejudgeEvent}
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:PrejudgeEvent)
            PrejudgeEventOrBuilder {
        /**
         * Builder copy of the one-of. Once locationChangeEventBuilder_ exists, the sub-message
         * lives there instead, and event_ is null even when eventCase_ is 2.
         */
        private int eventCase_ = 0;
        private Object event_;
        private int bitField0_;
        private long timestamp_;
        /**
         * Copy-on-write storage. buildPartial freezes it and shares it with the built message, and
         * internalGetMutableDebug copies it again before the next change.
         */
        private MapField<String, String> debug_;
        /**
         * Created on demand by getLocationChangeEventFieldBuilder. Once present, nothing here
         * resets it, and it replaces event_ as the storage for the location sub-message.
         */
        private SingleFieldBuilderV3<
                LocationChangeEvent, LocationChangeEvent.Builder,
                LocationChangeEventOrBuilder> locationChangeEventBuilder_;

        // Construct using PrejudgeEvent.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        /**
         * Used by newBuilderForType(parent) so that edits made through this builder are reported
         * to an enclosing builder.
         */
        private Builder(
                GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor
                getDescriptor() {
            return SoulmateCommonApiEventMessage.internal_static_PrejudgeEvent_descriptor;
        }

        @Override
        public Descriptors.Descriptor
                getDescriptorForType() {
            return SoulmateCommonApiEventMessage.internal_static_PrejudgeEvent_descriptor;
        }

        @SuppressWarnings({"rawtypes"})
        @Override
        protected MapField internalGetMapField(
                int number) {
            // Reflection hook mapping a field number to its map storage. Only field 11 is a map,
            // so any other number throws.
            switch (number) {
                case 11:
                    return internalGetDebug();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        @SuppressWarnings({"rawtypes"})
        @Override
        protected MapField internalGetMutableMapField(
                int number) {
            // Same lookup as internalGetMapField, but it returns storage the caller may modify,
            // going through the copy-on-write path.
            switch (number) {
                case 11:
                    return internalGetMutableDebug();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
                internalGetFieldAccessorTable() {
            // Binds descriptor-based reflection to this class and its Builder. The binding is set
            // up on first use and reused afterwards.
            return SoulmateCommonApiEventMessage.internal_static_PrejudgeEvent_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PrejudgeEvent.class, PrejudgeEvent.Builder.class);
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public PrejudgeEvent.Builder clear() {
            // Resets the timestamp, the debug map and the one-of. The map is cleared through the
            // mutable path, which copies it first if a built message still shares it.
            super.clear();
            timestamp_ = 0L;
            internalGetMutableDebug().clear();
            eventCase_ = 0;
            event_ = null;
            return this;
        }

        @Override
        public PrejudgeEvent getDefaultInstanceForType() {
            return PrejudgeEvent.getDefaultInstance();
        }

        @Override
        public PrejudgeEvent build() {
            // Unlike buildPartial, this rejects a result whose isInitialized is false. The
            // message's isInitialized stores and returns true on its first call, so the check
            // passes.
            PrejudgeEvent result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public PrejudgeEvent buildPartial() {
            PrejudgeEvent result = new PrejudgeEvent(this);
            result.timestamp_ = timestamp_;
            // The sub-message is copied only when the one-of is set. Otherwise result.event_ stays
            // null and the result reports EVENT_NOT_SET.
            if (eventCase_ == 2) {
                if (locationChangeEventBuilder_ == null) {
                    result.event_ = event_;
                } else {
                    // When a nested builder exists it owns the current value, so it is built here
                    // instead of reading event_, which is null in that mode.
                    result.event_ = locationChangeEventBuilder_.build();
                }
            }
            // Hands the builder's map object to the result and freezes it. The builder keeps the
            // same reference, so its next map write makes a copy and the built message is not
            // affected.
            result.debug_ = internalGetDebug();
            result.debug_.makeImmutable();
            result.eventCase_ = eventCase_;
            onBuilt();
            return result;
        }

        // @@protoc_insertion_point(builder_scope:PrejudgeEvent)
        @Override
        public PrejudgeEvent.Builder clone() {
            return super.clone();
        }

        @Override
        public PrejudgeEvent.Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public PrejudgeEvent.Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public PrejudgeEvent.Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public PrejudgeEvent.Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public PrejudgeEvent.Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index,
                Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public final PrejudgeEvent.Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final PrejudgeEvent.Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        @Override
        public PrejudgeEvent.Builder mergeFrom(Message other) {
            // Uses the typed merge when the other message is this type. Any other Message is
            // merged field by field through descriptor reflection in the superclass.
            if (other instanceof PrejudgeEvent) {
                return mergeFrom((PrejudgeEvent) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public PrejudgeEvent.Builder mergeFrom(PrejudgeEvent other) {
            // Merging the default instance would change nothing, so this returns early.
            if (other == PrejudgeEvent.getDefaultInstance()) {
                return this;
            }
            // A zero timestamp is treated as unset and does not overwrite. For example, merging
            // timestamp 0 into a builder holding 1500 leaves 1500, while merging 2000 replaces it.
            if (other.getTimestamp() != 0L) {
                setTimestamp(other.getTimestamp());
            }
            // Entries from other are added, and on a duplicate key the value from other wins.
            internalGetMutableDebug().mergeFrom(
                    other.internalGetDebug());
            // Only a set one-of is merged, and the nested message is merged field by field rather
            // than replaced.
            switch (other.getEventCase()) {
                case LOCATION_CHANGE_EVENT: {
                    mergeLocationChangeEvent(other.getLocationChangeEvent());
                    break;
                }
                case EVENT_NOT_SET: {
                    break;
                }
            }
            // Unknown fields carried by other are kept, so they survive into the next build.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field needs checking before build, so this builder reports itself complete.
            return true;
        }

        @Override
        public PrejudgeEvent.Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PrejudgeEvent parsedMessage = null;
            try {
                // Parses one whole message from the stream and merges it into this builder in the
                // finally block.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error, whatever was read before the failure is taken from the
                // exception, so the finally block can still merge it. The error is then rethrown
                // as its underlying IOException when it has one.
                parsedMessage = (PrejudgeEvent) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public EventCase getEventCase() {
            return EventCase.forNumber(eventCase_);
        }

        public PrejudgeEvent.Builder clearEvent() {
            // Unsets the one-of. Reads through getLocationChangeEvent then return the default
            // LocationChangeEvent.
            eventCase_ = 0;
            event_ = null;
            onChanged();
            return this;
        }

        @Override
        public long getTimestamp() {
            return timestamp_;
        }

        public PrejudgeEvent.Builder setTimestamp(long value) {
            // Setting 0 has the same wire effect as clearing, because writeTo skips a zero
            // timestamp.
            timestamp_ = value;
            onChanged();
            return this;
        }

        public PrejudgeEvent.Builder clearTimestamp() {
            timestamp_ = 0L;
            onChanged();
            return this;
        }

        @Override
        public boolean hasLocationChangeEvent() {
            return eventCase_ == 2;
        }

        @Override
        public LocationChangeEvent getLocationChangeEvent() {
            // Reads from whichever storage is active: event_ before a nested builder exists, or
            // the nested builder's current message afterwards. Both paths fall back to the default
            // instance when the one-of is not 2.
            if (locationChangeEventBuilder_ == null) {
                if (eventCase_ == 2) {
                    return (LocationChangeEvent) event_;
                }
                return LocationChangeEvent.getDefaultInstance();
            } else {
                if (eventCase_ == 2) {
                    return locationChangeEventBuilder_.getMessage();
                }
                return LocationChangeEvent.getDefaultInstance();
            }
        }

        public PrejudgeEvent.Builder setLocationChangeEvent(
                LocationChangeEvent value) {
            // Replaces rather than merges the sub-message. In direct mode a null value is rejected
            // before any state changes.
            if (locationChangeEventBuilder_ == null) {
                if (value == null) {
                    throw new
                            NullPointerException();
                }
                event_ = value;
                onChanged();
            } else {
                locationChangeEventBuilder_.setMessage(value);
            }
            eventCase_ = 2;
            return this;
        }

        public PrejudgeEvent.Builder setLocationChangeEvent(
                LocationChangeEvent.Builder builderForValue) {
            if (locationChangeEventBuilder_ == null) {
                // The given builder is built immediately, so later changes to builderForValue do
                // not reach this message.
                event_ = builderForValue.build();
                onChanged();
            } else {
                locationChangeEventBuilder_.setMessage(builderForValue.build());
            }
            eventCase_ = 2;
            return this;
        }

        public PrejudgeEvent.Builder mergeLocationChangeEvent(
                LocationChangeEvent value) {
            if (locationChangeEventBuilder_ == null) {
                // A stored value that is not the default instance is merged into a copy. Otherwise
                // the incoming value simply becomes the stored one, since merging into an empty
                // message would give the same fields.
                if (eventCase_ == 2
                        && event_ != LocationChangeEvent.getDefaultInstance()) {
                    event_ = LocationChangeEvent.newBuilder((LocationChangeEvent) event_)
                            .mergeFrom(value).buildPartial();
                } else {
                    event_ = value;
                }
                onChanged();
            } else {
                // In builder mode, this merges only when the one-of already holds this case.
                // Otherwise setMessage replaces the builder's contents with value.
                if (eventCase_ == 2) {
                    locationChangeEventBuilder_.mergeFrom(value);
                } else {
                    locationChangeEventBuilder_.setMessage(value);
                }
            }
            eventCase_ = 2;
            return this;
        }

        public PrejudgeEvent.Builder clearLocationChangeEvent() {
            // Acts on the one-of only when it currently holds the location event. In builder mode
            // the nested builder is cleared on every call, so a later
            // getLocationChangeEventBuilder starts empty.
            if (locationChangeEventBuilder_ == null) {
                if (eventCase_ == 2) {
                    eventCase_ = 0;
                    event_ = null;
                    onChanged();
                }
            } else {
                if (eventCase_ == 2) {
                    eventCase_ = 0;
                    event_ = null;
                }
                locationChangeEventBuilder_.clear();
            }
            return this;
        }

        public LocationChangeEvent.Builder getLocationChangeEventBuilder() {
            // Switches to builder mode and marks the one-of as set, even if the caller changes
            // nothing. The next build then carries a location event with default field values, and
            // hasLocationChangeEvent returns true.
            return getLocationChangeEventFieldBuilder().getBuilder();
        }

        @Override
        public LocationChangeEventOrBuilder getLocationChangeEventOrBuilder() {
            // Returns a live view from the nested builder when one exists, so it reflects later
            // edits. Otherwise it returns the stored message or the default.
            if ((eventCase_ == 2) && (locationChangeEventBuilder_ != null)) {
                return locationChangeEventBuilder_.getMessageOrBuilder();
            } else {
                if (eventCase_ == 2) {
                    return (LocationChangeEvent) event_;
                }
                return LocationChangeEvent.getDefaultInstance();
            }
        }

        private SingleFieldBuilderV3<
                LocationChangeEvent, LocationChangeEvent.Builder,
                LocationChangeEventOrBuilder>
                getLocationChangeEventFieldBuilder() {
            if (locationChangeEventBuilder_ == null) {
                // If another case or none is set, the nested builder is seeded from the default
                // message, so stale event_ contents are not carried over.
                if (!(eventCase_ == 2)) {
                    event_ = LocationChangeEvent.getDefaultInstance();
                }
                locationChangeEventBuilder_ = new SingleFieldBuilderV3<
                        LocationChangeEvent, LocationChangeEvent.Builder,
                        LocationChangeEventOrBuilder>(
                        (LocationChangeEvent) event_,
                        getParentForChildren(),
                        isClean());
                // The nested builder now owns the value, and event_ is cleared so only one place
                // holds it.
                event_ = null;
            }
            eventCase_ = 2;
            onChanged();
            ;
            return locationChangeEventBuilder_;
        }

        private MapField<String, String>
                internalGetDebug() {
            // The read path never allocates: an unset map is served as an empty map field.
            if (debug_ == null) {
                return MapField.emptyMapField(
                        DebugDefaultEntryHolder.defaultEntry);
            }
            return debug_;
        }

        private MapField<String, String>
                internalGetMutableDebug() {
            // Callers use this method to change the map, so the change is reported before the
            // lookup.
            onChanged();
            ;
            if (debug_ == null) {
                debug_ = MapField.newMapField(
                        DebugDefaultEntryHolder.defaultEntry);
            }
            // After buildPartial the map is frozen and shared with a built message. Copying here
            // keeps that message unchanged.
            if (!debug_.isMutable()) {
                debug_ = debug_.copy();
            }
            return debug_;
        }

        @Override
        public int getDebugCount() {
            return internalGetDebug().getMap().size();
        }

        /**
         * <code>map&lt;string, string&gt; debug = 11;</code>
         */
        @Override
        public boolean containsDebug(String key) {
            // Null keys are rejected with an exception naming the map key, and absent keys return
            // false.
            if (key == null) {
                throw new NullPointerException("map key");
            }
            return internalGetDebug().getMap().containsKey(key);
        }

        /**
         * Use {@link #getDebugMap()} instead.
         */
        @Deprecated
        @Override
        public Map<String, String> getDebug() {
            return getDebugMap();
        }

        /**
         * <code>map&lt;string, string&gt; debug = 11;</code>
         */
        @Override
        public Map<String, String> getDebugMap() {
            return internalGetDebug().getMap();
        }

        /**
         * <code>map&lt;string, string&gt; debug = 11;</code>
         */
        @Override
        public
        /* nullable */
        String getDebugOrDefault(
                String key,
                /* nullable */
                String defaultValue) {
            if (key == null) {
                throw new NullPointerException("map key");
            }
            Map<String, String> map =
                    internalGetDebug().getMap();
            // A present key returns its stored value, and an absent key returns defaultValue,
            // which may be null. For example, with {"a":"1"}, key "a" gives "1", and key "b" with
            // default "x" gives "x".
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        /**
         * <code>map&lt;string, string&gt; debug = 11;</code>
         */
        @Override
        public String getDebugOrThrow(String key) {
            if (key == null) {
                throw new NullPointerException("map key");
            }
            Map<String, String> map =
                    internalGetDebug().getMap();
            // A missing key throws IllegalArgumentException instead of returning null.
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public PrejudgeEvent.Builder clearDebug() {
            // Clears through the mutable path, so a map shared with a built message is copied
            // rather than emptied.
            internalGetMutableDebug().getMutableMap()
                    .clear();
            return this;
        }

        /**
         * <code>map&lt;string, string&gt; debug = 11;</code>
         */
        public PrejudgeEvent.Builder removeDebug(String key) {
            if (key == null) {
                throw new NullPointerException("map key");
            }
            // Removing a key that is not present leaves the map as it was.
            internalGetMutableDebug().getMutableMap()
                    .remove(key);
            return this;
        }

        /**
         * Use alternate mutation accessors instead.
         */
        @Deprecated
        public Map<String, String>
                getMutableDebug() {
            // Hands out the map object itself, so later edits made through it change this builder
            // directly.
            return internalGetMutableDebug().getMutableMap();
        }

        /**
         * <code>map&lt;string, string&gt; debug = 11;</code>
         */
        public PrejudgeEvent.Builder putDebug(String key, String value) {
            // Both key and value must be non-null, and an existing key has its value replaced.
            if (key == null) {
                throw new NullPointerException("map key");
            }
            if (value == null) {
                throw new NullPointerException("map value");
            }
            internalGetMutableDebug().getMutableMap()
                    .put(key, value);
            return this;
        }

        /**
         * <code>map&lt;string, string&gt; debug = 11;</code>
         */
        public PrejudgeEvent.Builder putAllDebug(
                Map<String, String> values) {
            // Copies every entry of values, and keys already present take the new values.
            internalGetMutableDebug().getMutableMap()
                    .putAll(values);
            return this;
        }
    }

    /**
     * Names the two states of the one-of and maps them to and from their numbers: 2 matches the
     * location event's field number, and 0 means unset.
     */
    public enum EventCase
            implements Internal.EnumLite {
        LOCATION_CHANGE_EVENT(2),
        EVENT_NOT_SET(0);
        private final int value;

        EventCase(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static EventCase valueOf(int value) {
            return forNumber(value);
        }

        public static EventCase forNumber(int value) {
            switch (value) {
                case 2:
                    return LOCATION_CHANGE_EVENT;
                case 0:
                    return EVENT_NOT_SET;
                default:
                    // Any other number gives null, so callers of forNumber must expect null.
                    return null;
            }
        }

        @Override
        public int getNumber() {
            return this.value;
        }
    }

    private static final class DebugDefaultEntryHolder {
        /**
         * Entry prototype that types both the key and the value of the debug map as strings. It is
         * used to create, parse, measure and serialize each entry.
         */
        static final MapEntry<String, String>
                defaultEntry = MapEntry.newDefaultInstance(
                SoulmateCommonApiEventMessage.internal_static_PrejudgeEvent_DebugEntry_descriptor,

                WireFormat.FieldType.STRING,
                "",

                WireFormat.FieldType.STRING,
                "");
    }

    private MapField<String, String>
            internalGetDebug() {
        // An empty map field stands in for a debug_ that was never set, so readers and serializers
        // need no null checks.
        if (debug_ == null) {
            return MapField.emptyMapField(
                    DebugDefaultEntryHolder.defaultEntry);
        }
        return debug_;
    }

    @SuppressWarnings({"rawtypes"})
    @Override
    protected MapField internalGetMapField(
            int number) {
        // Read-only reflection hook: only field 11 is a map, and any other number throws.
        switch (number) {
            case 11:
                return internalGetDebug();
            default:
                throw new RuntimeException(
                        "Invalid map field number: " + number);
        }
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
        return SoulmateCommonApiEventMessage.internal_static_PrejudgeEvent_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        PrejudgeEvent.class, PrejudgeEvent.Builder.class);
    }

    @Override
    public EventCase getEventCase() {
        return EventCase.forNumber(eventCase_);
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // Holds fields with tags this class does not recognise, kept from parsing so writeTo
        // writes them back out.
        return this.unknownFields;
    }

    /**
     * Used for the default instance, for newInstance, and as the first step of the parsing
     * constructor. Every field starts at its zero value.
     */
    private PrejudgeEvent() {
    }

    private PrejudgeEvent(GeneratedMessageV3.Builder<?> builder) {
        // The fields of the new message are then filled in by Builder.buildPartial.
        super(builder);
    }

    private PrejudgeEvent(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry is refused before any input is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0x1 records that debug_ was created during this parse, so the map is allocated once
        // however many entries arrive.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // Each tag is the field number shifted left by three bits, combined with the wire
                // type. A tag of 0 marks the end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unrecognised tags are stored in unknownFields. parseUnknownField returns
                        // false on an end-group tag, which also ends the loop.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // 8 = field 1 << 3 | wire type 0 (varint): the timestamp.
                    case 8: {
                        timestamp_ = input.readInt64();
                        break;
                    }
                    // 18 = field 2 << 3 | wire type 2 (length-delimited). If a location event
                    // appeared earlier in the stream, the new occurrence is merged into it, so
                    // fields from both combine and later values win.
                    case 18: {
                        LocationChangeEvent.Builder subBuilder = null;
                        if (eventCase_ == 2) {
                            subBuilder = ((LocationChangeEvent) event_).toBuilder();
                        }
                        event_ =
                                input.readMessage(LocationChangeEvent.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((LocationChangeEvent) event_);
                            event_ = subBuilder.buildPartial();
                        }
                        eventCase_ = 2;
                        break;
                    }
                    // 90 = field 11 << 3 | wire type 2. Each map entry arrives as its own small
                    // key/value message.
                    case 90: {
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            debug_ = MapField.newMapField(
                                    DebugDefaultEntryHolder.defaultEntry);
                            mutable_bitField0_ |= 0x00000001;
                        }
                        MapEntry<String, String> debug__ =
                                input.readMessage(
                                        DebugDefaultEntryHolder.defaultEntry.getParserForType(),
                                        extensionRegistry);
                        // A repeated key overwrites the earlier value, so the last entry on the
                        // wire wins.
                        debug_.getMutableMap().put(
                                debug__.getKey(), debug__.getValue());
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception so callers such as
            // Builder.mergeFrom can keep what was read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O errors are wrapped so callers see one exception type, with the partial
            // message attached.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs even on failure, so a partial message attached to an exception still has its
            // unknown fields set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static Parser<PrejudgeEvent> parser() {
        return PARSER;
    }

    @Override
    public Parser<PrejudgeEvent> getParserForType() {
        return PARSER;
    }

    @Override
    public PrejudgeEvent getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // Returns a fresh empty message on each call rather than the shared default instance.
        return new PrejudgeEvent();
    }

    public static PrejudgeEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor
            getDescriptor() {
        return SoulmateCommonApiEventMessage.internal_static_PrejudgeEvent_descriptor;
    }

    public static PrejudgeEvent parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Parses a complete message from a buffer. Like the other parseFrom overloads it delegates
        // to PARSER, which, unlike parsePartialFrom, also checks isInitialized on the result.
        return PARSER.parseFrom(data);
    }

    public static PrejudgeEvent parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PrejudgeEvent parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PrejudgeEvent parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PrejudgeEvent parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PrejudgeEvent parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PrejudgeEvent parseFrom(
            InputStream input)
            throws IOException {
        // The stream overloads go through parseWithIOException so a plain I/O failure reaches the
        // caller as IOException instead of being wrapped.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static PrejudgeEvent parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static PrejudgeEvent parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // follow each other on one stream. It returns null if the stream is already at its end.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static PrejudgeEvent parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static PrejudgeEvent parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static PrejudgeEvent parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public PrejudgeEvent.Builder newBuilderForType() {
        return newBuilder();
    }

    public static PrejudgeEvent.Builder newBuilder() {
        // Starts from an empty builder. toBuilder on the default instance skips the merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static PrejudgeEvent.Builder newBuilder(PrejudgeEvent prototype) {
        // Copies prototype into a new builder by merging, so later builder edits never reach
        // prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public PrejudgeEvent.Builder toBuilder() {
        // Other messages are copied into a new Builder through mergeFrom(this). The default
        // instance gets an empty builder directly, since merging it would change nothing.
        return this == DEFAULT_INSTANCE
                ? new PrejudgeEvent.Builder() : new PrejudgeEvent.Builder().mergeFrom(this);
    }

    @Override
    protected PrejudgeEvent.Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        // Builder linked to a parent builder, used when this message is edited as a nested field
        // of another message.
        PrejudgeEvent.Builder builder = new PrejudgeEvent.Builder(parent);
        return builder;
    }

    /**
     * <code>map&lt;string, string&gt; debug = 11;</code>
     */
    @Override
    public int getDebugCount() {
        // A message whose debug map was never set reports 0.
        return internalGetDebug().getMap().size();
    }

    /**
     * <code>map&lt;string, string&gt; debug = 11;</code>
     */
    @Override
    public boolean containsDebug(String key) {
        if (key == null) {
            throw new NullPointerException("map key");
        }
        return internalGetDebug().getMap().containsKey(key);
    }

    /**
     * Use {@link #getDebugMap()} instead.
     */
    @Deprecated
    @Override
    public Map<String, String> getDebug() {
        return getDebugMap();
    }

    /**
     * <code>map&lt;string, string&gt; debug = 11;</code>
     */
    @Override
    public Map<String, String> getDebugMap() {
        return internalGetDebug().getMap();
    }

    /**
     * <code>map&lt;string, string&gt; debug = 11;</code>
     */
    @Override
    public
    /* nullable */
    String getDebugOrDefault(
            String key,
            /* nullable */
            String defaultValue) {
        if (key == null) {
            throw new NullPointerException("map key");
        }
        Map<String, String> map =
                internalGetDebug().getMap();
        // An absent key yields defaultValue, and a null key throws before the lookup.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    /**
     * <code>map&lt;string, string&gt; debug = 11;</code>
     */
    @Override
    public String getDebugOrThrow(String key) {
        if (key == null) {
            throw new NullPointerException("map key");
        }
        Map<String, String> map =
                internalGetDebug().getMap();
        if (!map.containsKey(key)) {
            // A missing key throws IllegalArgumentException rather than returning null.
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    /**
     * <code>int64 timestamp = 1;</code>
     *
     * @return The timestamp.
     */
    @Override
    public long getTimestamp() {
        return timestamp_;
    }

    /**
     * <code>.LocationChangeEvent location_change_event = 2;</code>
     *
     * @return Whether the locationChangeEvent field is set.
     */
    @Override
    public boolean hasLocationChangeEvent() {
        // Presence is decided by the one-of flag alone, so a location event whose fields are all
        // defaults still counts as present.
        return eventCase_ == 2;
    }

    /**
     * <code>.LocationChangeEvent location_change_event = 2;</code>
     *
     * @return The locationChangeEvent.
     */
    @Override
    public LocationChangeEvent getLocationChangeEvent() {
        // Never returns null: an unset one-of yields the default LocationChangeEvent.
        if (eventCase_ == 2) {
            return (LocationChangeEvent) event_;
        }
        return LocationChangeEvent.getDefaultInstance();
    }

    /**
     * <code>.LocationChangeEvent location_change_event = 2;</code>
     */
    @Override
    public LocationChangeEventOrBuilder getLocationChangeEventOrBuilder() {
        if (eventCase_ == 2) {
            return (LocationChangeEvent) event_;
        }
        return LocationChangeEvent.getDefaultInstance();
    }

    @Override
    public final boolean isInitialized() {
        // The result is cached in memoizedIsInitialized. The first call stores 1, and every later
        // call returns true from the cache.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // A zero timestamp is not written, matching getSerializedSize, and a reader then sees 0
        // again.
        if (timestamp_ != 0L) {
            output.writeInt64(1, timestamp_);
        }
        // The location event is written whenever the one-of is set, even if the nested message is
        // empty.
        if (eventCase_ == 2) {
            output.writeMessage(2, (LocationChangeEvent) event_);
        }
        // Each map entry is written as a key/value message under field 11.
        GeneratedMessageV3
                .serializeStringMapTo(
                        output,
                        internalGetDebug(),
                        DebugDefaultEntryHolder.defaultEntry,
                        11);
        // Unknown fields go last, so data this class does not understand is passed through.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1 and the message does not change afterwards, so the first
        // computed size is reused.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (timestamp_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(1, timestamp_);
        }
        if (eventCase_ == 2) {
            size += CodedOutputStream
                    .computeMessageSize(2, (LocationChangeEvent) event_);
        }
        // Builds each entry as a MapEntry to measure it exactly as serializeStringMapTo writes it.
        // For example, a three-entry map adds three field-11 records.
        for (Map.Entry<String, String> entry
                : internalGetDebug().getMap().entrySet()) {
            MapEntry<String, String>
                    debug__ = DebugDefaultEntryHolder.defaultEntry.newBuilderForType()
                    .setKey(entry.getKey())
                    .setValue(entry.getValue())
                    .build();
            size += CodedOutputStream.computeMessageSize(11, debug__);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity is checked first as a shortcut, and objects of other types fall back to the
        // superclass comparison.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PrejudgeEvent)) {
            return super.equals(obj);
        }
        PrejudgeEvent other = (PrejudgeEvent) obj;

        if (getTimestamp()
                != other.getTimestamp()) {
            return false;
        }
        // Maps compare by their contents, not by the order in which entries were added.
        if (!internalGetDebug().equals(
                other.internalGetDebug())) {
            return false;
        }
        // The cases must match before the payloads are compared, so an unset event never equals a
        // set one.
        if (!getEventCase().equals(other.getEventCase())) {
            return false;
        }
        switch (eventCase_) {
            case 2:
                if (!getLocationChangeEvent()
                        .equals(other.getLocationChangeEvent())) {
                    return false;
                }
                break;
            case 0:
            default:
        }
        // Unknown fields take part too, so messages parsed from inputs carrying different unknown
        // fields are unequal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A stored 0 means the hash is not yet computed, so a hash that comes out as 0 is simply
        // recomputed on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts from the descriptor's hash, then adds each field as its number followed by its
        // value. The timestamp is always mixed in, even when 0, while the map and the event count
        // only when non-empty or set.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + TIMESTAMP_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getTimestamp());
        if (!internalGetDebug().getMap().isEmpty()) {
            hash = (37 * hash) + DEBUG_FIELD_NUMBER;
            hash = (53 * hash) + internalGetDebug().hashCode();
        }

        switch (eventCase_) {
            case 2:
                hash = (37 * hash) + LOCATION_CHANGE_EVENT_FIELD_NUMBER;
                hash = (53 * hash) + getLocationChangeEvent().hashCode();
                break;
            case 0:
            default:
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }
}
// CHECKSTYLE:ON
