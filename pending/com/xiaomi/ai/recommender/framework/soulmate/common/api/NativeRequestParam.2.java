package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;
import com.google.protobuf.BoolValue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Immutable protobuf message; DEFAULT_INSTANCE holds every field at its default and is what
 * toBuilder and newBuilder(prototype) start from.
 */
public final class NativeRequestParam extends GeneratedMessageV3 implements NativeRequestParamOrBuilder {
    private static final NativeRequestParam DEFAULT_INSTANCE = new NativeRequestParam();
    private static final Parser<NativeRequestParam> PARSER = new AbstractParser<NativeRequestParam>() {
        @Override
        public NativeRequestParam parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            return new NativeRequestParam(input, extensionRegistry);
        }
    };
    private byte memoizedIsInitialized;
    private double longitude_;
    private double latitude_;
    /**
     * String fields are typed Object because they may hold either a String or a ByteString;
     * volatile lets a thread that swaps one form for the other publish the new reference safely.
     */
    private volatile Object musicPlayer_;
    private volatile Object activeMusicApp_;
    private volatile Object gameApps_;
    private List<SoulmateAlarm> alarms_;
    private boolean personalizationDisabled_;
    private MiHealthMenstrualData menstrualData_;
    private AppUsageHistory appUsageHistory_;
    private List<InstalledApp> installedApps_;
    private int todoCount_;
    private List<CalendarItem> todayCalendarEvents_;
    private List<CalendarItem> tomorrowCalendarEvents_;
    private List<AppLastUseInfo> installedAppLastUseInfo_;
    private volatile Object topicName_;
    private boolean isFirstScreenWidget_;
    private long currentTimestamp_;
    private int userInfoType_;
    private volatile Object requestSource_;
    private boolean isEventType_;
    private BoolValue isDebugMode_;
    private volatile Object privacyVersion_;
    private List<AnniversaryItem> anniversaryData_;
    private volatile Object isAllMedicineOperated_;
    private boolean isMedicineNew_;
    private volatile Object localLabelAddress_;
    private boolean isSupportFence_;
    private int intentType_;
    private volatile Object mapApp_;
    private MapField<String, String> extra_;

    // Default entry of the string-to-string "extra" map field.
    private static final class ExtraDefaultEntryHolder {

        static final MapEntry<String, String> defaultEntry = MapEntry.newDefaultInstance(SoulmateCommonApiParams.internal_static_NativeRequestParam_ExtraEntry_descriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    private NativeRequestParam(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Sets the defaults: empty strings, shared empty lists, and enum number 0. Message fields and
     * extra_ stay null, and null is what has-checks and writeTo treat as absent.
     */
    private NativeRequestParam() {
        this.memoizedIsInitialized = -1;
        this.musicPlayer_ = "";
        this.activeMusicApp_ = "";
        this.gameApps_ = "";
        this.alarms_ = Collections.emptyList();
        this.installedApps_ = Collections.emptyList();
        this.todayCalendarEvents_ = Collections.emptyList();
        this.tomorrowCalendarEvents_ = Collections.emptyList();
        this.installedAppLastUseInfo_ = Collections.emptyList();
        this.topicName_ = "";
        this.userInfoType_ = 0;
        this.requestSource_ = "";
        this.privacyVersion_ = "";
        this.anniversaryData_ = Collections.emptyList();
        this.isAllMedicineOperated_ = "";
        this.localLabelAddress_ = "";
        this.mapApp_ = "";
    }

    /**
     * Parsing constructor. Each tag is field number * 8 + wire type. For example, 9 = 1*8+1
     * (64-bit double), 26 = 3*8+2 (length-delimited string), 56 = 7*8+0 (varint bool), 130 =
     * 16*8+2, 242 = 30*8+2. A repeated scalar or string field keeps only its last value.
     */
    private NativeRequestParam(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        this();
        try {
            // A null registry throws here, before any input is read.
            Objects.requireNonNull(extensionRegistry);
            // One bit per repeated or map field: 1 alarms, 2 installedApps, 4 today, 8 tomorrow,
            // 16 extra, 32 lastUseInfo, 64 anniversary. A bit is set once that field has its own
            // mutable collection, so the shared Collections.emptyList() from this() is never
            // appended to.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            // Tag 0 marks the end of the input.
                            done = true;
                            continue;
                        case 9:
                            this.longitude_ = input.readDouble();
                            continue;
                        case 17:
                            this.latitude_ = input.readDouble();
                            continue;
                        case 26:
                            this.musicPlayer_ = input.readStringRequireUtf8();
                            continue;
                        case 34:
                            this.activeMusicApp_ = input.readStringRequireUtf8();
                            continue;
                        case 42:
                            this.gameApps_ = input.readStringRequireUtf8();
                            continue;
                        case 50:
                            if ((mutable_bitField0_ & 1) == 0) {
                                this.alarms_ = new ArrayList<>();
                                mutable_bitField0_ |= 1;
                            }

                            this.alarms_.add(input.readMessage(SoulmateAlarm.parser(), extensionRegistry));
                            continue;
                        case 56:
                            this.personalizationDisabled_ = input.readBool();
                            continue;
                        case 66:
                            // A message field that appears more than once is merged into the
                            // earlier value instead of replacing it, as the protobuf wire rules
                            // require. The old value is captured as a builder before the new one
                            // is read.
                            MiHealthMenstrualData.Builder subBuilder = null;
                            if (this.menstrualData_ != null) {
                                subBuilder = this.menstrualData_.toBuilder();
                            }

                            this.menstrualData_ = input.readMessage(MiHealthMenstrualData.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.menstrualData_);
                                this.menstrualData_ = subBuilder.buildPartial();
                            }
                            continue;
                        case 74:
                            AppUsageHistory.Builder subBuilder1 = null;
                            if (this.appUsageHistory_ != null) {
                                subBuilder1 = this.appUsageHistory_.toBuilder();
                            }

                            this.appUsageHistory_ = input.readMessage(AppUsageHistory.parser(), extensionRegistry);
                            if (subBuilder1 != null) {
                                subBuilder1.mergeFrom(this.appUsageHistory_);
                                this.appUsageHistory_ = subBuilder1.buildPartial();
                            }
                            continue;
                        case 82:
                            if ((mutable_bitField0_ & 2) == 0) {
                                this.installedApps_ = new ArrayList<>();
                                mutable_bitField0_ |= 2;
                            }

                            this.installedApps_.add(input.readMessage(InstalledApp.parser(), extensionRegistry));
                            continue;
                        case 88:
                            this.todoCount_ = input.readInt32();
                            continue;
                        case 98:
                            if ((mutable_bitField0_ & 4) == 0) {
                                this.todayCalendarEvents_ = new ArrayList<>();
                                mutable_bitField0_ |= 4;
                            }

                            this.todayCalendarEvents_.add(input.readMessage(CalendarItem.parser(), extensionRegistry));
                            continue;
                        case 106:
                            if ((mutable_bitField0_ & 8) == 0) {
                                this.tomorrowCalendarEvents_ = new ArrayList<>();
                                mutable_bitField0_ |= 8;
                            }

                            this.tomorrowCalendarEvents_.add(input.readMessage(CalendarItem.parser(), extensionRegistry));
                            continue;
                        case 114:
                            if ((mutable_bitField0_ & 16) == 0) {
                                // The map is created only when field 14 first appears. When it
                                // never appears, this constructor leaves extra_ null. Unlike the
                                // lists, it is not wrapped in the finally block.
                                this.extra_ = MapField.newMapField(ExtraDefaultEntryHolder.defaultEntry);
                                mutable_bitField0_ |= 16;
                            }

                            // Each map item arrives as its own key/value entry message. A repeated
                            // key overwrites the earlier value.
                            MapEntry<String, String> extra__ = input.readMessage(ExtraDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                            this.extra_.getMutableMap().put(extra__.getKey(), extra__.getValue());
                            continue;
                        case 122:
                            if ((mutable_bitField0_ & 32) == 0) {
                                this.installedAppLastUseInfo_ = new ArrayList<>();
                                mutable_bitField0_ |= 32;
                            }

                            this.installedAppLastUseInfo_.add(input.readMessage(AppLastUseInfo.parser(), extensionRegistry));
                            continue;
                        case 130:
                            this.topicName_ = input.readStringRequireUtf8();
                            continue;
                        case 136:
                            this.isFirstScreenWidget_ = input.readBool();
                            continue;
                        case 144:
                            this.currentTimestamp_ = input.readInt64();
                            continue;
                        case 152:
                            this.userInfoType_ = input.readEnum();
                            continue;
                        case 160:
                            this.isEventType_ = input.readBool();
                            continue;
                        case 170:
                            this.requestSource_ = input.readStringRequireUtf8();
                            continue;
                        case 178:
                            BoolValue.Builder subBuilder2 = null;
                            if (this.isDebugMode_ != null) {
                                subBuilder2 = this.isDebugMode_.toBuilder();
                            }

                            this.isDebugMode_ = input.readMessage(BoolValue.parser(), extensionRegistry);
                            if (subBuilder2 != null) {
                                subBuilder2.mergeFrom(this.isDebugMode_);
                                this.isDebugMode_ = subBuilder2.buildPartial();
                            }
                            continue;
                        case 186:
                            this.privacyVersion_ = input.readStringRequireUtf8();
                            continue;
                        case 194:
                            if ((mutable_bitField0_ & 64) == 0) {
                                this.anniversaryData_ = new ArrayList<>();
                                mutable_bitField0_ |= 64;
                            }

                            this.anniversaryData_.add(input.readMessage(AnniversaryItem.parser(), extensionRegistry));
                            continue;
                        case 202:
                            this.isAllMedicineOperated_ = input.readStringRequireUtf8();
                            continue;
                        case 208:
                            this.isMedicineNew_ = input.readBool();
                            continue;
                        case 218:
                            this.localLabelAddress_ = input.readStringRequireUtf8();
                            continue;
                        case 224:
                            this.isSupportFence_ = input.readBool();
                            continue;
                        case 232:
                            this.intentType_ = input.readInt32();
                            continue;
                        case 242:
                            this.mapApp_ = input.readStringRequireUtf8();
                            continue;
                    }

                    // Unrecognized tags are kept in unknownFields so re-serializing does not lose
                    // them. A false return, such as at an end-group tag, stops the loop.
                    if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message is attached to the exception so a caller can inspect
                // what was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 1) != 0) {
                    this.alarms_ = Collections.unmodifiableList(this.alarms_);
                }
                if ((mutable_bitField0_ & 2) != 0) {
                    this.installedApps_ = Collections.unmodifiableList(this.installedApps_);
                }
                if ((mutable_bitField0_ & 4) != 0) {
                    this.todayCalendarEvents_ = Collections.unmodifiableList(this.todayCalendarEvents_);
                }
                if ((mutable_bitField0_ & 8) != 0) {
                    this.tomorrowCalendarEvents_ = Collections.unmodifiableList(this.tomorrowCalendarEvents_);
                }
                if ((mutable_bitField0_ & 32) != 0) {
                    this.installedAppLastUseInfo_ = Collections.unmodifiableList(this.installedAppLastUseInfo_);
                }
                if ((mutable_bitField0_ & 64) != 0) {
                    this.anniversaryData_ = Collections.unmodifiableList(this.anniversaryData_);
                }
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        } catch (Throwable throwable) {
            // Any Throwable, including the null-registry exception, is rethrown through
            // rethrowUnchecked, so this constructor declares no checked exceptions.
            throw rethrowUnchecked(throwable);
        }
    }

    public static NativeRequestParam parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static NativeRequestParam parseFrom(ByteString data) {
        return PARSER.parseFrom(data);
    }

    public static NativeRequestParam parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static NativeRequestParam parseFrom(byte[] data) {
        return PARSER.parseFrom(data);
    }

    public static NativeRequestParam parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static NativeRequestParam parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static NativeRequestParam parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static NativeRequestParam parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static NativeRequestParam parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static NativeRequestParam parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Starts from the default builder and merges the prototype in. Scalars are copied, repeated
     * fields are appended, and message fields are merged.
     */
    public static NativeRequestParam.Builder newBuilder(NativeRequestParam prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public NativeRequestParam getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public NativeRequestParam.Builder toBuilder() {
        // The default instance has nothing to merge, so it gets a fresh builder directly.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public NativeRequestParam.Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected NativeRequestParam.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return SoulmateCommonApiParams.internal_static_NativeRequestParam_fieldAccessorTable.ensureFieldAccessorsInitialized(NativeRequestParam.class, Builder.class);
    }

    /**
     * Field 14 (extra) is the only map field. Any other number is a caller error and throws.
     */
    @Override
    protected MapField internalGetMapField(int number) {
        switch(number) {
            case 14:
                return this.internalGetExtra();
            default:
                throw new RuntimeException("Invalid map field number: " + number);
        }
    }

    /**
     * The result is memoized, with 0 meaning "not yet computed". A message whose hash really is 0
     * is recomputed on every call. Each field mixes in its number (*37) and then its value (*53).
     */
    @Override
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = 41;
        hash = 19 * hash + getDescriptor().hashCode();
        hash = 37 * hash + 1;
        // doubleToLongBits folds every NaN into one bit pattern, so messages holding different NaN
        // encodings hash the same. It still keeps +0.0 and -0.0 apart.
        hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(getLongitude()));
        hash = 37 * hash + 2;
        hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(getLatitude()));
        hash = 37 * hash + 3;
        hash = 53 * hash + getMusicPlayer().hashCode();
        hash = 37 * hash + 4;
        hash = 53 * hash + getActiveMusicApp().hashCode();
        hash = 37 * hash + 5;
        hash = 53 * hash + getGameApps().hashCode();
        // Repeated fields, the map and message fields are mixed in only when non-empty or present.
        // An empty list therefore hashes the same as one that was never set.
        if (getAlarmsCount() > 0) {
            hash = 37 * hash + 6;
            hash = 53 * hash + getAlarmsList().hashCode();
        }
        hash = 37 * hash + 7;
        hash = 53 * hash + Internal.hashBoolean(getPersonalizationDisabled());
        if (hasMenstrualData()) {
            hash = 37 * hash + 8;
            hash = 53 * hash + getMenstrualData().hashCode();
        }
        if (hasAppUsageHistory()) {
            hash = 37 * hash + 9;
            hash = 53 * hash + getAppUsageHistory().hashCode();
        }
        if (getInstalledAppsCount() > 0) {
            hash = 37 * hash + 10;
            hash = 53 * hash + getInstalledAppsList().hashCode();
        }
        hash = 37 * hash + 11;
        hash = 53 * hash + getTodoCount();
        if (getTodayCalendarEventsCount() > 0) {
            hash = 37 * hash + 12;
            hash = 53 * hash + getTodayCalendarEventsList().hashCode();
        }
        if (getTomorrowCalendarEventsCount() > 0) {
            hash = 37 * hash + 13;
            hash = 53 * hash + getTomorrowCalendarEventsList().hashCode();
        }
        if (!internalGetExtra().getMap().isEmpty()) {
            hash = 37 * hash + 14;
            hash = 53 * hash + internalGetExtra().hashCode();
        }
        if (getInstalledAppLastUseInfoCount() > 0) {
            hash = 37 * hash + 15;
            hash = 53 * hash + getInstalledAppLastUseInfoList().hashCode();
        }
        hash = 37 * hash + 16;
        hash = 53 * hash + getTopicName().hashCode();
        hash = 37 * hash + 17;
        hash = 53 * hash + Internal.hashBoolean(getIsFirstScreenWidget());
        hash = 37 * hash + 18;
        hash = 53 * hash + Internal.hashLong(getCurrentTimestamp());
        hash = 37 * hash + 19;
        // The raw enum number is hashed, so a number this code has no constant for still
        // contributes consistently.
        hash = 53 * hash + this.userInfoType_;
        hash = 37 * hash + 20;
        hash = 53 * hash + Internal.hashBoolean(getIsEventType());
        hash = 37 * hash + 21;
        hash = 53 * hash + getRequestSource().hashCode();
        if (hasIsDebugMode()) {
            hash = 37 * hash + 22;
            hash = 53 * hash + getIsDebugMode().hashCode();
        }
        hash = 37 * hash + 23;
        hash = 53 * hash + getPrivacyVersion().hashCode();
        if (getAnniversaryDataCount() > 0) {
            hash = 37 * hash + 24;
            hash = 53 * hash + getAnniversaryDataList().hashCode();
        }
        hash = 37 * hash + 25;
        hash = 53 * hash + getIsAllMedicineOperated().hashCode();
        hash = 37 * hash + 26;
        hash = 53 * hash + Internal.hashBoolean(getIsMedicineNew());
        hash = 37 * hash + 27;
        hash = 53 * hash + getLocalLabelAddress().hashCode();
        hash = 37 * hash + 28;
        hash = 53 * hash + Internal.hashBoolean(getIsSupportFence());
        hash = 37 * hash + 29;
        hash = 53 * hash + getIntentType();
        hash = 37 * hash + 30;
        hash = 53 * hash + getMapApp().hashCode();
        hash = 29 * hash + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * No field is checked. The first call caches 1 and returns true. A cached 0 would make it
     * return false.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * Writes fields in ascending field-number order, skipping scalars and strings that hold their
     * default value. The output is therefore the same as for a message that never set them.
     * Unknown fields go last.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Uses raw bits, so only +0.0 is skipped. A value of -0.0 (sign bit set) or NaN is still
        // written and survives a round trip.
        if (Double.doubleToRawLongBits(this.longitude_) != 0L) {
            output.writeDouble(1, this.longitude_);
        }

        if (Double.doubleToRawLongBits(this.latitude_) != 0L) {
            output.writeDouble(2, this.latitude_);
        }

        if (!GeneratedMessageV3.isStringEmpty(this.musicPlayer_)) {
            GeneratedMessageV3.writeString(output, 3, this.musicPlayer_);
        }

        if (!GeneratedMessageV3.isStringEmpty(this.activeMusicApp_)) {
            GeneratedMessageV3.writeString(output, 4, this.activeMusicApp_);
        }

        if (!GeneratedMessageV3.isStringEmpty(this.gameApps_)) {
            GeneratedMessageV3.writeString(output, 5, this.gameApps_);
        }

        int i;
        // Repeated message fields write one entry per element with the same field number. Empty
        // lists write nothing.
        for (i = 0; i < this.alarms_.size(); ++i) {
            output.writeMessage(6, this.alarms_.get(i));
        }

        if (this.personalizationDisabled_) {
            output.writeBool(7, this.personalizationDisabled_);
        }

        // Presence is decided by the stored reference being non-null, not by comparing with a
        // default message. A present but empty sub-message is still written.
        if (this.menstrualData_ != null) {
            output.writeMessage(8, this.getMenstrualData());
        }

        if (this.appUsageHistory_ != null) {
            output.writeMessage(9, this.getAppUsageHistory());
        }

        for (i = 0; i < this.installedApps_.size(); ++i) {
            output.writeMessage(10, this.installedApps_.get(i));
        }

        if (this.todoCount_ != 0) {
            output.writeInt32(11, this.todoCount_);
        }

        for (i = 0; i < this.todayCalendarEvents_.size(); ++i) {
            output.writeMessage(12, this.todayCalendarEvents_.get(i));
        }

        for (i = 0; i < this.tomorrowCalendarEvents_.size(); ++i) {
            output.writeMessage(13, this.tomorrowCalendarEvents_.get(i));
        }

        // Writes the extra map as field 14, placed between fields 13 and 15 to keep ascending
        // order. Each key/value pair becomes one entry message.
        GeneratedMessageV3.serializeStringMapTo(output, this.internalGetExtra(), ExtraDefaultEntryHolder.defaultEntry, 14);

        for (i = 0; i < this.installedAppLastUseInfo_.size(); ++i) {
            output.writeMessage(15, this.installedAppLastUseInfo_.get(i));
        }

        if (!GeneratedMessageV3.isStringEmpty(this.topicName_)) {
            GeneratedMessageV3.writeString(output, 16, this.topicName_);
        }

        if (this.isFirstScreenWidget_) {
            output.writeBool(17, this.isFirstScreenWidget_);
        }

        if (this.currentTimestamp_ != 0L) {
            output.writeInt64(18, this.currentTimestamp_);
        }

        // userInfoType_ is stored as an int. Any number other than UNKNOWN's is written back
        // as-is, including numbers with no matching constant.
        if (this.userInfoType_ != UserInfoType.UNKNOWN.getNumber()) {
            output.writeEnum(19, this.userInfoType_);
        }

        if (this.isEventType_) {
            output.writeBool(20, this.isEventType_);
        }

        if (!GeneratedMessageV3.isStringEmpty(this.requestSource_)) {
            GeneratedMessageV3.writeString(output, 21, this.requestSource_);
        }

        if (this.isDebugMode_ != null) {
            output.writeMessage(22, this.getIsDebugMode());
        }

        if (!GeneratedMessageV3.isStringEmpty(this.privacyVersion_)) {
            GeneratedMessageV3.writeString(output, 23, this.privacyVersion_);
        }

        for (i = 0; i < this.anniversaryData_.size(); ++i) {
            output.writeMessage(24, this.anniversaryData_.get(i));
        }

        if (!GeneratedMessageV3.isStringEmpty(this.isAllMedicineOperated_)) {
            GeneratedMessageV3.writeString(output, 25, this.isAllMedicineOperated_);
        }

        if (this.isMedicineNew_) {
            output.writeBool(26, this.isMedicineNew_);
        }

        if (!GeneratedMessageV3.isStringEmpty(this.localLabelAddress_)) {
            GeneratedMessageV3.writeString(output, 27, this.localLabelAddress_);
        }

        if (this.isSupportFence_) {
            output.writeBool(28, this.isSupportFence_);
        }

        if (this.intentType_ != 0) {
            output.writeInt32(29, this.intentType_);
        }

        if (!GeneratedMessageV3.isStringEmpty(this.mapApp_)) {
            GeneratedMessageV3.writeString(output, 30, this.mapApp_);
        }

        this.unknownFields.writeTo(output);
    }
}
