package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Immutable request message; instances are produced by Builder, and its list fields are read-only
 * once built.
 */
public final class NativeRequestParam extends GeneratedMessageV3 implements NativeRequestParamOrBuilder {
    /**
     * String fields are kept as Object so each can hold either a String or the raw ByteString it
     * was set or parsed from. The field is volatile so a value converted on first read is visible
     * to other threads without locking.
     */
    private volatile Object musicPlayer_;
    private volatile Object activeMusicApp_;
    private volatile Object gameApps_;
    private List<SoulmateAlarm> alarms_;
    private List<InstalledApp> installedApps_;
    private List<CalendarItem> todayCalendarEvents_;
    private List<CalendarItem> tomorrowCalendarEvents_;
    private List<AppLastUseInfo> installedAppLastUseInfo_;
    private volatile Object topicName_;
    private int userInfoType_;
    private volatile Object requestSource_;
    private volatile Object privacyVersion_;
    private List<AnniversaryItem> anniversaryData_;
    private volatile Object isAllMedicineOperated_;
    private volatile Object localLabelAddress_;
    private volatile Object mapApp_;
    private int intentType_;
    private boolean isSupportFence_;
    private boolean isMedicineNew_;
    private BoolValue isDebugMode_;
    private boolean isEventType_;
    private long currentTimestamp_;
    private boolean isFirstScreenWidget_;
    private int todoCount_;
    private AppUsageHistory appUsageHistory_;
    private MiHealthMenstrualData menstrualData_;
    private boolean personalizationDisabled_;
    private double latitude_;
    private double longitude_;

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements NativeRequestParamOrBuilder {

        /**
         * String fields default to "", list fields to the empty list, and message fields stay null
         * until set or merged.
         */
        private Object musicPlayer_ = "";

        private Object activeMusicApp_ = "";

        private Object gameApps_ = "";

        /**
         * Starts as the shared immutable empty list. Every mutator calls the matching
         * ensure...IsMutable first, so the list is copied before it is written to. The same holds
         * for the other repeated fields below.
         */
        private List<SoulmateAlarm> alarms_ = Collections.emptyList();

        /**
         * Once this field builder exists, it owns the alarm entries and alarms_ is no longer read.
         * That is why every alarm method branches on whether it is null. The other ...Builder_
         * fields follow the same rule for their own fields.
         */
        private RepeatedFieldBuilderV3<SoulmateAlarm, SoulmateAlarm.Builder, SoulmateAlarmOrBuilder> alarmsBuilder_;

        private List<InstalledApp> installedApps_ = Collections.emptyList();

        private RepeatedFieldBuilderV3<InstalledApp, InstalledApp.Builder, InstalledAppOrBuilder> installedAppsBuilder_;

        private List<CalendarItem> todayCalendarEvents_ = Collections.emptyList();

        private RepeatedFieldBuilderV3<CalendarItem, CalendarItem.Builder, CalendarItemOrBuilder> todayCalendarEventsBuilder_;

        private List<CalendarItem> tomorrowCalendarEvents_ = Collections.emptyList();

        private RepeatedFieldBuilderV3<CalendarItem, CalendarItem.Builder, CalendarItemOrBuilder> tomorrowCalendarEventsBuilder_;

        private List<AppLastUseInfo> installedAppLastUseInfo_ = Collections.emptyList();

        private RepeatedFieldBuilderV3<AppLastUseInfo, AppLastUseInfo.Builder, AppLastUseInfoOrBuilder> installedAppLastUseInfoBuilder_;

        private Object topicName_ = "";

        private int userInfoType_ = 0;

        private Object requestSource_ = "";

        private Object privacyVersion_ = "";

        private List<AnniversaryItem> anniversaryData_ = Collections.emptyList();

        private RepeatedFieldBuilderV3<AnniversaryItem, AnniversaryItem.Builder, AnniversaryItemOrBuilder> anniversaryDataBuilder_;

        private Object isAllMedicineOperated_ = "";

        private Object localLabelAddress_ = "";

        private Object mapApp_ = "";

        private int intentType_;

        private boolean isSupportFence_;

        private boolean isMedicineNew_;

        private BoolValue isDebugMode_;

        private SingleFieldBuilderV3<BoolValue, BoolValue.Builder, BoolValueOrBuilder> isDebugModeBuilder_;

        private boolean isEventType_;

        private long currentTimestamp_;

        private boolean isFirstScreenWidget_;

        private int todoCount_;

        private AppUsageHistory appUsageHistory_;

        private SingleFieldBuilderV3<AppUsageHistory, AppUsageHistory.Builder, AppUsageHistoryOrBuilder> appUsageHistoryBuilder_;

        private MiHealthMenstrualData menstrualData_;

        private SingleFieldBuilderV3<MiHealthMenstrualData, MiHealthMenstrualData.Builder, MiHealthMenstrualDataOrBuilder> menstrualDataBuilder_;

        private boolean personalizationDisabled_;

        private double latitude_;

        private double longitude_;


        /**
         * Merges value into the existing debug-mode message field by field instead of replacing
         * it. When nothing is set yet, value is taken as it is.
         */
        public Builder mergeIsDebugMode(BoolValue value) {
            SingleFieldBuilderV3<BoolValue, BoolValue.Builder, BoolValueOrBuilder> builder = this.isDebugModeBuilder_;
            if (builder == null) {
                BoolValue current = this.isDebugMode_;
                if (current != null) {
                    // buildPartial skips the required-field check, so a partly filled merge result
                    // is still stored.
                    this.isDebugMode_ = BoolValue.newBuilder(current).mergeFrom(value).buildPartial();
                } else {
                    this.isDebugMode_ = value;
                }
                // Only the direct path calls onChanged here; when a field builder is present, it
                // reports the change to this builder itself.
                onChanged();
            } else {
                builder.mergeFrom(value);
            }
            return this;
        }

        /**
         * Follows the same merge rule as mergeIsDebugMode. An unset field adopts value, and a set
         * one is merged through a new builder, so the earlier message object is not modified.
         */
        public Builder mergeMenstrualData(MiHealthMenstrualData value) {
            SingleFieldBuilderV3<MiHealthMenstrualData, MiHealthMenstrualData.Builder, MiHealthMenstrualDataOrBuilder> builder = this.menstrualDataBuilder_;
            if (builder == null) {
                MiHealthMenstrualData current = this.menstrualData_;
                if (current != null) {
                    this.menstrualData_ = MiHealthMenstrualData.newBuilder(current).mergeFrom(value)
                            .buildPartial();
                } else {
                    this.menstrualData_ = value;
                }
                onChanged();
            } else {
                builder.mergeFrom(value);
            }
            return this;
        }

        /**
         * Every entry of values is added, and keys already present take the new value.
         */
        public Builder putAllExtra(Map<String, String> values) {
            internalGetMutableExtra().getMutableMap().putAll(values);
            return this;
        }

        /**
         * Both key and value must be non-null. A missing one fails with NullPointerException
         * naming which it was, before the map is touched.
         */
        public Builder putExtra(String key, String value) {
            Objects.requireNonNull(key, "map key");
            Objects.requireNonNull(value, "map value");
            internalGetMutableExtra().getMutableMap().put(key, value);
            return this;
        }

        /**
         * index must lie in 0..count-1, otherwise the list or the field builder throws
         * IndexOutOfBoundsException. The same rule applies to every remove and indexed set method
         * here.
         */
        public Builder removeAlarms(int index) {
            RepeatedFieldBuilderV3<SoulmateAlarm, SoulmateAlarm.Builder, SoulmateAlarmOrBuilder> builder = this.alarmsBuilder_;
            if (builder == null) {
                // The copy has to happen before removal, because alarms_ may still be the
                // immutable empty list.
                ensureAlarmsIsMutable();
                this.alarms_.remove(index);
                onChanged();
            } else {
                builder.remove(index);
            }
            return this;
        }

        public Builder removeAnniversaryData(int index) {
            RepeatedFieldBuilderV3<AnniversaryItem, AnniversaryItem.Builder, AnniversaryItemOrBuilder> builder = this.anniversaryDataBuilder_;
            if (builder == null) {
                ensureAnniversaryDataIsMutable();
                this.anniversaryData_.remove(index);
                onChanged();
            } else {
                builder.remove(index);
            }
            return this;
        }

        /**
         * A key that is not present leaves the map unchanged; only a null key fails.
         */
        public Builder removeExtra(String key) {
            Objects.requireNonNull(key, "map key");
            internalGetMutableExtra().getMutableMap().remove(key);
            return this;
        }

        public Builder removeInstalledAppLastUseInfo(int index) {
            RepeatedFieldBuilderV3<AppLastUseInfo, AppLastUseInfo.Builder, AppLastUseInfoOrBuilder> builder = this.installedAppLastUseInfoBuilder_;
            if (builder == null) {
                ensureInstalledAppLastUseInfoIsMutable();
                this.installedAppLastUseInfo_.remove(index);
                onChanged();
            } else {
                builder.remove(index);
            }
            return this;
        }

        public Builder removeInstalledApps(int index) {
            RepeatedFieldBuilderV3<InstalledApp, InstalledApp.Builder, InstalledAppOrBuilder> builder = this.installedAppsBuilder_;
            if (builder == null) {
                ensureInstalledAppsIsMutable();
                this.installedApps_.remove(index);
                onChanged();
            } else {
                builder.remove(index);
            }
            return this;
        }

        public Builder removeTodayCalendarEvents(int index) {
            RepeatedFieldBuilderV3<CalendarItem, CalendarItem.Builder, CalendarItemOrBuilder> builder = this.todayCalendarEventsBuilder_;
            if (builder == null) {
                ensureTodayCalendarEventsIsMutable();
                this.todayCalendarEvents_.remove(index);
                onChanged();
            } else {
                builder.remove(index);
            }
            return this;
        }

        public Builder removeTomorrowCalendarEvents(int index) {
            RepeatedFieldBuilderV3<CalendarItem, CalendarItem.Builder, CalendarItemOrBuilder> builder = this.tomorrowCalendarEventsBuilder_;
            if (builder == null) {
                ensureTomorrowCalendarEventsIsMutable();
                this.tomorrowCalendarEvents_.remove(index);
                onChanged();
            } else {
                builder.remove(index);
            }
            return this;
        }

        public Builder setActiveMusicApp(String value) {
            Objects.requireNonNull(value);
            this.activeMusicApp_ = value;
            onChanged();
            return this;
        }

        /**
         * This variant stores the ByteString as it is, so String decoding waits until the value is
         * read.
         */
        public Builder setActiveMusicAppBytes(ByteString value) {
            Objects.requireNonNull(value);
            // Bytes that are not valid UTF-8 are rejected here, so the field never holds a value
            // that cannot later be read back as a String. Every ...Bytes setter makes the same
            // check.
            NativeRequestParam.checkByteStringIsUtf8(value);
            this.activeMusicApp_ = value;
            onChanged();
            return this;
        }

        public Builder setAlarms(int index, SoulmateAlarm value) {
            RepeatedFieldBuilderV3<SoulmateAlarm, SoulmateAlarm.Builder, SoulmateAlarmOrBuilder> builder = this.alarmsBuilder_;
            if (builder == null) {
                // The null check sits only on the direct path; with a field builder present, null
                // handling is left to its setMessage.
                Objects.requireNonNull(value);
                ensureAlarmsIsMutable();
                this.alarms_.set(index, value);
                onChanged();
            } else {
                builder.setMessage(index, value);
            }
            return this;
        }

        public Builder setAnniversaryData(int index, AnniversaryItem value) {
            RepeatedFieldBuilderV3<AnniversaryItem, AnniversaryItem.Builder, AnniversaryItemOrBuilder> builder = this.anniversaryDataBuilder_;
            if (builder == null) {
                Objects.requireNonNull(value);
                ensureAnniversaryDataIsMutable();
                this.anniversaryData_.set(index, value);
                onChanged();
            } else {
                builder.setMessage(index, value);
            }
            return this;
        }

        /**
         * Replaces any earlier AppUsageHistory outright. This differs from mergeIsDebugMode and
         * mergeMenstrualData, which combine the old and new messages.
         */
        public Builder setAppUsageHistory(AppUsageHistory value) {
            SingleFieldBuilderV3<AppUsageHistory, AppUsageHistory.Builder, AppUsageHistoryOrBuilder> builder = this.appUsageHistoryBuilder_;
            if (builder == null) {
                Objects.requireNonNull(value);
                this.appUsageHistory_ = value;
                onChanged();
            } else {
                builder.setMessage(value);
            }
            return this;
        }

        /**
         * Stored without validation, so any long, including zero or a negative value, is accepted.
         */
        public Builder setCurrentTimestamp(long value) {
            this.currentTimestamp_ = value;
            onChanged();
            return this;
        }

        public Builder setGameApps(String value) {
            Objects.requireNonNull(value);
            this.gameApps_ = value;
            onChanged();
            return this;
        }

        public Builder setGameAppsBytes(ByteString value) {
            Objects.requireNonNull(value);
            NativeRequestParam.checkByteStringIsUtf8(value);
            this.gameApps_ = value;
            onChanged();
            return this;
        }

        public Builder setInstalledAppLastUseInfo(int index, AppLastUseInfo value) {
            RepeatedFieldBuilderV3<AppLastUseInfo, AppLastUseInfo.Builder, AppLastUseInfoOrBuilder> builder = this.installedAppLastUseInfoBuilder_;
            if (builder == null) {
                Objects.requireNonNull(value);
                ensureInstalledAppLastUseInfoIsMutable();
                this.installedAppLastUseInfo_.set(index, value);
                onChanged();
            } else {
                builder.setMessage(index, value);
            }
            return this;
        }

        public Builder setInstalledApps(int index, InstalledApp value) {
            RepeatedFieldBuilderV3<InstalledApp, InstalledApp.Builder, InstalledAppOrBuilder> builder = this.installedAppsBuilder_;
            if (builder == null) {
                Objects.requireNonNull(value);
                ensureInstalledAppsIsMutable();
                this.installedApps_.set(index, value);
                onChanged();
            } else {
                builder.setMessage(index, value);
            }
            return this;
        }

        public Builder setIntentType(int value) {
            this.intentType_ = value;
            onChanged();
            return this;
        }

        public Builder setIsAllMedicineOperated(String value) {
            Objects.requireNonNull(value);
            this.isAllMedicineOperated_ = value;
            onChanged();
            return this;
        }

        public Builder setIsAllMedicineOperatedBytes(ByteString value) {
            Objects.requireNonNull(value);
            NativeRequestParam.checkByteStringIsUtf8(value);
            this.isAllMedicineOperated_ = value;
            onChanged();
            return this;
        }

        public Builder setIsDebugMode(BoolValue value) {
            SingleFieldBuilderV3<BoolValue, BoolValue.Builder, BoolValueOrBuilder> builder = this.isDebugModeBuilder_;
            if (builder == null) {
                Objects.requireNonNull(value);
                this.isDebugMode_ = value;
                onChanged();
            } else {
                builder.setMessage(value);
            }
            return this;
        }

        public Builder setIsEventType(boolean value) {
            this.isEventType_ = value;
            onChanged();
            return this;
        }

        public Builder setIsFirstScreenWidget(boolean value) {
            this.isFirstScreenWidget_ = value;
            onChanged();
            return this;
        }

        public Builder setIsMedicineNew(boolean value) {
            this.isMedicineNew_ = value;
            onChanged();
            return this;
        }

        public Builder setIsSupportFence(boolean value) {
            this.isSupportFence_ = value;
            onChanged();
            return this;
        }

        /**
         * There is no range check: values outside -90..90, NaN and infinities are all stored as
         * given. setLongitude behaves the same for its -180..180 range.
         */
        public Builder setLatitude(double value) {
            this.latitude_ = value;
            onChanged();
            return this;
        }

        public Builder setLocalLabelAddress(String value) {
            Objects.requireNonNull(value);
            this.localLabelAddress_ = value;
            onChanged();
            return this;
        }

        public Builder setLocalLabelAddressBytes(ByteString value) {
            Objects.requireNonNull(value);
            NativeRequestParam.checkByteStringIsUtf8(value);
            this.localLabelAddress_ = value;
            onChanged();
            return this;
        }

        public Builder setLongitude(double value) {
            this.longitude_ = value;
            onChanged();
            return this;
        }

        public Builder setMapApp(String value) {
            Objects.requireNonNull(value);
            this.mapApp_ = value;
            onChanged();
            return this;
        }

        public Builder setMapAppBytes(ByteString value) {
            Objects.requireNonNull(value);
            NativeRequestParam.checkByteStringIsUtf8(value);
            this.mapApp_ = value;
            onChanged();
            return this;
        }

        public Builder setMenstrualData(MiHealthMenstrualData value) {
            SingleFieldBuilderV3<MiHealthMenstrualData, MiHealthMenstrualData.Builder, MiHealthMenstrualDataOrBuilder> builder = this.menstrualDataBuilder_;
            if (builder == null) {
                Objects.requireNonNull(value);
                this.menstrualData_ = value;
                onChanged();
            } else {
                builder.setMessage(value);
            }
            return this;
        }

        public Builder setMusicPlayer(String value) {
            Objects.requireNonNull(value);
            this.musicPlayer_ = value;
            onChanged();
            return this;
        }

        public Builder setMusicPlayerBytes(ByteString value) {
            Objects.requireNonNull(value);
            NativeRequestParam.checkByteStringIsUtf8(value);
            this.musicPlayer_ = value;
            onChanged();
            return this;
        }

        public Builder setPersonalizationDisabled(boolean value) {
            this.personalizationDisabled_ = value;
            onChanged();
            return this;
        }

        public Builder setPrivacyVersion(String value) {
            Objects.requireNonNull(value);
            this.privacyVersion_ = value;
            onChanged();
            return this;
        }

        public Builder setPrivacyVersionBytes(ByteString value) {
            Objects.requireNonNull(value);
            NativeRequestParam.checkByteStringIsUtf8(value);
            this.privacyVersion_ = value;
            onChanged();
            return this;
        }

        public Builder setRequestSource(String value) {
            Objects.requireNonNull(value);
            this.requestSource_ = value;
            onChanged();
            return this;
        }

        public Builder setRequestSourceBytes(ByteString value) {
            Objects.requireNonNull(value);
            NativeRequestParam.checkByteStringIsUtf8(value);
            this.requestSource_ = value;
            onChanged();
            return this;
        }

        public Builder setTodayCalendarEvents(int index, CalendarItem value) {
            RepeatedFieldBuilderV3<CalendarItem, CalendarItem.Builder, CalendarItemOrBuilder> builder = this.todayCalendarEventsBuilder_;
            if (builder == null) {
                Objects.requireNonNull(value);
                ensureTodayCalendarEventsIsMutable();
                this.todayCalendarEvents_.set(index, value);
                onChanged();
            } else {
                builder.setMessage(index, value);
            }
            return this;
        }

        /**
         * Nothing here bounds the count; negative values are stored as given.
         */
        public Builder setTodoCount(int value) {
            this.todoCount_ = value;
            onChanged();
            return this;
        }

        public Builder setTomorrowCalendarEvents(int index, CalendarItem value) {
            RepeatedFieldBuilderV3<CalendarItem, CalendarItem.Builder, CalendarItemOrBuilder> builder = this.tomorrowCalendarEventsBuilder_;
            if (builder == null) {
                Objects.requireNonNull(value);
                ensureTomorrowCalendarEventsIsMutable();
                this.tomorrowCalendarEvents_.set(index, value);
                onChanged();
            } else {
                builder.setMessage(index, value);
            }
            return this;
        }

        public Builder setTopicName(String value) {
            Objects.requireNonNull(value);
            this.topicName_ = value;
            onChanged();
            return this;
        }

        public Builder setTopicNameBytes(ByteString value) {
            Objects.requireNonNull(value);
            NativeRequestParam.checkByteStringIsUtf8(value);
            this.topicName_ = value;
            onChanged();
            return this;
        }

        /**
         * Stores only the enum's number, so both setters leave the field as a plain int.
         */
        public Builder setUserInfoType(UserInfoType value) {
            Objects.requireNonNull(value);
            this.userInfoType_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * Accepts any int, including numbers with no UserInfoType constant, so enum values this
         * code does not know survive a round trip unchanged.
         */
        public Builder setUserInfoTypeValue(int value) {
            this.userInfoType_ = value;
            onChanged();
            return this;
        }

        /**
         * Private, so a Builder cannot be created from outside this class.
         */
        private Builder() {
            maybeForceBuilderInitialization();
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Unlike buildPartial, this fails when required fields are missing.
         */
        @Override
        public NativeRequestParam build() {
            NativeRequestParam result = buildPartial();
            if (!result.isInitialized()) {
                // The partially built result is discarded, and the exception describes which
                // fields are uninitialized.
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

    }

}
