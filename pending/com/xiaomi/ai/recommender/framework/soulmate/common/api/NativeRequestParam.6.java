package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import java.util.Collections;
import java.util.List;

/**
 * Immutable request message with proto3 semantics: unset scalars read as zero, false or empty, and
 * message fields may be null when unset. String-like fields are stored as Object.
 */
public final class NativeRequestParam extends GeneratedMessageV3 implements NativeRequestParamOrBuilder {
    private double longitude_;
    private double latitude_;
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
    private MapField<String, String> extra_;
    private List<AppLastUseInfo> installedAppLastUseInfo_;
    private volatile Object topicName_;
    private boolean isFirstScreenWidget_;
    private long currentTimestamp_;
    private int userInfoType_;
    private boolean isEventType_;
    private volatile Object requestSource_;
    private BoolValue isDebugMode_;
    private volatile Object privacyVersion_;
    private List<AnniversaryItem> anniversaryData_;
    private volatile Object isAllMedicineOperated_;
    private boolean isMedicineNew_;
    private volatile Object localLabelAddress_;
    private boolean isSupportFence_;
    private int intentType_;
    private volatile Object mapApp_;

    /**
     * Mutable builder for NativeRequestParam. String fields start as empty and list fields start
     * as the shared empty list until first modified.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder>
            implements NativeRequestParamOrBuilder {
        private Object musicPlayer_ = "";
        private Object activeMusicApp_ = "";
        private Object gameApps_ = "";
        private List<SoulmateAlarm> alarms_ = Collections.emptyList();
        private RepeatedFieldBuilderV3<SoulmateAlarm, SoulmateAlarm.Builder, SoulmateAlarmOrBuilder> alarmsBuilder_;
        private MiHealthMenstrualData menstrualData_;
        private SingleFieldBuilderV3<MiHealthMenstrualData, MiHealthMenstrualData.Builder, MiHealthMenstrualDataOrBuilder> menstrualDataBuilder_;
        private AppUsageHistory appUsageHistory_;
        private SingleFieldBuilderV3<AppUsageHistory, AppUsageHistory.Builder, AppUsageHistoryOrBuilder> appUsageHistoryBuilder_;
        private List<InstalledApp> installedApps_ = Collections.emptyList();
        private RepeatedFieldBuilderV3<InstalledApp, InstalledApp.Builder, InstalledAppOrBuilder> installedAppsBuilder_;
        private List<CalendarItem> todayCalendarEvents_ = Collections.emptyList();
        private RepeatedFieldBuilderV3<CalendarItem, CalendarItem.Builder, CalendarItemOrBuilder> todayCalendarEventsBuilder_;
        private List<CalendarItem> tomorrowCalendarEvents_ = Collections.emptyList();
        private RepeatedFieldBuilderV3<CalendarItem, CalendarItem.Builder, CalendarItemOrBuilder> tomorrowCalendarEventsBuilder_;
        private MapField<String, String> extra_;
        private List<AppLastUseInfo> installedAppLastUseInfo_ = Collections.emptyList();
        private RepeatedFieldBuilderV3<AppLastUseInfo, AppLastUseInfo.Builder, AppLastUseInfoOrBuilder> installedAppLastUseInfoBuilder_;
        private Object topicName_ = "";
        private boolean isFirstScreenWidget_;
        private long currentTimestamp_;
        private int userInfoType_;
        private boolean isEventType_;
        private Object requestSource_ = "";
        private BoolValue isDebugMode_;
        private SingleFieldBuilderV3<BoolValue, BoolValue.Builder, BoolValueOrBuilder> isDebugModeBuilder_;
        private Object privacyVersion_ = "";
        private List<AnniversaryItem> anniversaryData_ = Collections.emptyList();
        private RepeatedFieldBuilderV3<AnniversaryItem, AnniversaryItem.Builder, AnniversaryItemOrBuilder> anniversaryDataBuilder_;
        private Object isAllMedicineOperated_ = "";
        private boolean isMedicineNew_;
        private Object localLabelAddress_ = "";
        private boolean isSupportFence_;
        private int intentType_;
        private Object mapApp_ = "";
        private double longitude_;
        private double latitude_;
        // Each bit marks a repeated list that is currently a private mutable copy.
        private int bitField0_;
        private boolean personalizationDisabled_;
        private int todoCount_;

        @Override
        public NativeRequestParam buildPartial() {
            NativeRequestParam result = new NativeRequestParam(this);
            result.longitude_ = longitude_;
            result.latitude_ = latitude_;
            result.musicPlayer_ = musicPlayer_;
            result.activeMusicApp_ = activeMusicApp_;
            result.gameApps_ = gameApps_;
            if (alarmsBuilder_ == null) {
                // When no field builder is active, a set bit means the builder holds its own
                // mutable list. Wrapping it and clearing the bit hands the same list to the
                // result, so the next edit in this builder must make a fresh copy rather than
                // change the built message.
                if (((bitField0_ & 1) != 0)) {
                    alarms_ = Collections.unmodifiableList(alarms_);
                    bitField0_ = (bitField0_ & ~1);
                }
                result.alarms_ = alarms_;
            } else {
                result.alarms_ = alarmsBuilder_.build();
            }
            result.personalizationDisabled_ = personalizationDisabled_;
            // A nested field builder, once created, holds the current value, so it takes priority
            // over the plain field. A null plain field means the message field is unset.
            if (menstrualDataBuilder_ == null) {
                result.menstrualData_ = menstrualData_;
            } else {
                result.menstrualData_ = menstrualDataBuilder_.build();
            }
            if (appUsageHistoryBuilder_ == null) {
                result.appUsageHistory_ = appUsageHistory_;
            } else {
                result.appUsageHistory_ = appUsageHistoryBuilder_.build();
            }
            if (installedAppsBuilder_ == null) {
                if (((bitField0_ & 2) != 0)) {
                    installedApps_ = Collections.unmodifiableList(installedApps_);
                    bitField0_ = (bitField0_ & ~2);
                }
                result.installedApps_ = installedApps_;
            } else {
                result.installedApps_ = installedAppsBuilder_.build();
            }
            result.todoCount_ = todoCount_;
            if (todayCalendarEventsBuilder_ == null) {
                if (((bitField0_ & 4) != 0)) {
                    todayCalendarEvents_ = Collections.unmodifiableList(todayCalendarEvents_);
                    bitField0_ = (bitField0_ & ~4);
                }
                result.todayCalendarEvents_ = todayCalendarEvents_;
            } else {
                result.todayCalendarEvents_ = todayCalendarEventsBuilder_.build();
            }
            if (tomorrowCalendarEventsBuilder_ == null) {
                if (((bitField0_ & 8) != 0)) {
                    tomorrowCalendarEvents_ = Collections.unmodifiableList(tomorrowCalendarEvents_);
                    bitField0_ = (bitField0_ & ~8);
                }
                result.tomorrowCalendarEvents_ = tomorrowCalendarEvents_;
            } else {
                result.tomorrowCalendarEvents_ = tomorrowCalendarEventsBuilder_.build();
            }
            // The result takes the builder's map field object itself, not a copy of its entries.
            result.extra_ = internalGetExtra();
            result.extra_.makeImmutable();
            if (installedAppLastUseInfoBuilder_ == null) {
                if (((bitField0_ & 32) != 0)) {
                    installedAppLastUseInfo_ = Collections.unmodifiableList(installedAppLastUseInfo_);
                    bitField0_ = (bitField0_ & ~32);
                }
                result.installedAppLastUseInfo_ = installedAppLastUseInfo_;
            } else {
                result.installedAppLastUseInfo_ = installedAppLastUseInfoBuilder_.build();
            }
            result.topicName_ = topicName_;
            result.isFirstScreenWidget_ = isFirstScreenWidget_;
            result.currentTimestamp_ = currentTimestamp_;
            result.userInfoType_ = userInfoType_;
            result.isEventType_ = isEventType_;
            result.requestSource_ = requestSource_;
            if (isDebugModeBuilder_ == null) {
                result.isDebugMode_ = isDebugMode_;
            } else {
                result.isDebugMode_ = isDebugModeBuilder_.build();
            }
            result.privacyVersion_ = privacyVersion_;
            if (anniversaryDataBuilder_ == null) {
                if (((bitField0_ & 64) != 0)) {
                    anniversaryData_ = Collections.unmodifiableList(anniversaryData_);
                    bitField0_ = (bitField0_ & ~64);
                }
                result.anniversaryData_ = anniversaryData_;
            } else {
                result.anniversaryData_ = anniversaryDataBuilder_.build();
            }
            result.isAllMedicineOperated_ = isAllMedicineOperated_;
            result.isMedicineNew_ = isMedicineNew_;
            result.localLabelAddress_ = localLabelAddress_;
            result.isSupportFence_ = isSupportFence_;
            result.intentType_ = intentType_;
            result.mapApp_ = mapApp_;
            // Notifies the base builder that a message was built from it. This comes after all
            // fields are copied.
            onBuilt();
            return result;
        }

        /**
         * Overridden only to narrow the return type so calls can be chained on Builder.
         */
        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return (Builder) super.clearField(field);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (Builder) super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.setField(field, value);
        }

        @Override
        public NativeRequestParam getDefaultInstanceForType() {
            return NativeRequestParam.getDefaultInstance();
        }

        @Override
        public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            return (Builder) super.setUnknownFields(unknownFields);
        }

        /**
         * Inserts a default-valued entry at index and returns its builder for editing in place.
         * Index follows the same 0..size rule as addAlarms.
         */
        public SoulmateAlarm.Builder addAlarmsBuilder(int index) {
            return getAlarmsFieldBuilder().addBuilder(index, SoulmateAlarm.getDefaultInstance());
        }

        public AnniversaryItem.Builder addAnniversaryDataBuilder(int index) {
            return getAnniversaryDataFieldBuilder().addBuilder(index, AnniversaryItem.getDefaultInstance());
        }

        public AppLastUseInfo.Builder addInstalledAppLastUseInfoBuilder(int index) {
            return getInstalledAppLastUseInfoFieldBuilder().addBuilder(index, AppLastUseInfo.getDefaultInstance());
        }

        public InstalledApp.Builder addInstalledAppsBuilder(int index) {
            return getInstalledAppsFieldBuilder().addBuilder(index, InstalledApp.getDefaultInstance());
        }

        public CalendarItem.Builder addTodayCalendarEventsBuilder(int index) {
            return getTodayCalendarEventsFieldBuilder().addBuilder(index, CalendarItem.getDefaultInstance());
        }

        public CalendarItem.Builder addTomorrowCalendarEventsBuilder(int index) {
            return getTomorrowCalendarEventsFieldBuilder().addBuilder(index, CalendarItem.getDefaultInstance());
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (Builder) super.clearOneof(oneof);
        }

        /**
         * The returned builder is a separate instance, and changes to it do not affect this one.
         */
        @Override
        public Builder clone() {
            return (Builder) super.clone();
        }

        @Override
        public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return (Builder) super.mergeUnknownFields(unknownFields);
        }

        /**
         * Resets every field to its proto3 default: zero, false, empty string, empty list, or null
         * for message fields. Nested message builders are dropped, while repeated field builders
         * are kept and emptied in place.
         */
        @Override
        public Builder clear() {
            super.clear();
            longitude_ = 0D;
            latitude_ = 0D;
            musicPlayer_ = "";
            activeMusicApp_ = "";
            gameApps_ = "";
            if (alarmsBuilder_ == null) {
                // The shared empty list cannot be modified, so the bit must be cleared with it.
                // Otherwise a later add would try to write into it.
                alarms_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~1);
            } else {
                alarmsBuilder_.clear();
            }
            personalizationDisabled_ = false;
            if (menstrualDataBuilder_ == null) {
                menstrualData_ = null;
            } else {
                menstrualData_ = null;
                menstrualDataBuilder_ = null;
            }
            if (appUsageHistoryBuilder_ == null) {
                appUsageHistory_ = null;
            } else {
                appUsageHistory_ = null;
                appUsageHistoryBuilder_ = null;
            }
            if (installedAppsBuilder_ == null) {
                installedApps_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~2);
            } else {
                installedAppsBuilder_.clear();
            }
            todoCount_ = 0;
            if (todayCalendarEventsBuilder_ == null) {
                todayCalendarEvents_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~4);
            } else {
                todayCalendarEventsBuilder_.clear();
            }
            if (tomorrowCalendarEventsBuilder_ == null) {
                tomorrowCalendarEvents_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~8);
            } else {
                tomorrowCalendarEventsBuilder_.clear();
            }
            internalGetMutableExtra().clear();
            if (installedAppLastUseInfoBuilder_ == null) {
                installedAppLastUseInfo_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~32);
            } else {
                installedAppLastUseInfoBuilder_.clear();
            }
            topicName_ = "";
            isFirstScreenWidget_ = false;
            currentTimestamp_ = 0L;
            userInfoType_ = 0;
            isEventType_ = false;
            requestSource_ = "";
            if (isDebugModeBuilder_ == null) {
                isDebugMode_ = null;
            } else {
                isDebugMode_ = null;
                isDebugModeBuilder_ = null;
            }
            privacyVersion_ = "";
            if (anniversaryDataBuilder_ == null) {
                anniversaryData_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~64);
            } else {
                anniversaryDataBuilder_.clear();
            }
            isAllMedicineOperated_ = "";
            isMedicineNew_ = false;
            localLabelAddress_ = "";
            isSupportFence_ = false;
            intentType_ = 0;
            mapApp_ = "";
            return this;
        }

        /**
         * The value is built immediately, so later edits to builderForValue are not seen.
         * onChanged is called only on the plain-field path.
         */
        public Builder setMenstrualData(MiHealthMenstrualData.Builder builderForValue) {
            if (menstrualDataBuilder_ == null) {
                menstrualData_ = builderForValue.build();
                onChanged();
            } else {
                menstrualDataBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * Like setMenstrualData, the value is snapshotted at call time.
         */
        public Builder setAppUsageHistory(AppUsageHistory.Builder builderForValue) {
            if (appUsageHistoryBuilder_ == null) {
                appUsageHistory_ = builderForValue.build();
                onChanged();
            } else {
                appUsageHistoryBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * Like setMenstrualData, the value is snapshotted at call time.
         */
        public Builder setIsDebugMode(BoolValue.Builder builderForValue) {
            if (isDebugModeBuilder_ == null) {
                isDebugMode_ = builderForValue.build();
                onChanged();
            } else {
                isDebugModeBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * Null is rejected here only when no field builder is active. Index must be in 0..size.
         * For example, with 2 alarms, index 2 appends and index 3 throws
         * IndexOutOfBoundsException.
         */
        public Builder addAlarms(int index, SoulmateAlarm value) {
            if (alarmsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAlarmsIsMutable();
                alarms_.add(index, value);
                onChanged();
            } else {
                alarmsBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * Same rules as addAlarms: null is rejected on the plain-list path and index runs from 0
         * to size inclusive.
         */
        public Builder addAnniversaryData(int index, AnniversaryItem value) {
            if (anniversaryDataBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAnniversaryDataIsMutable();
                anniversaryData_.add(index, value);
                onChanged();
            } else {
                anniversaryDataBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * Same rules as addAlarms: null is rejected on the plain-list path and index runs from 0
         * to size inclusive.
         */
        public Builder addInstalledAppLastUseInfo(int index, AppLastUseInfo value) {
            if (installedAppLastUseInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureInstalledAppLastUseInfoIsMutable();
                installedAppLastUseInfo_.add(index, value);
                onChanged();
            } else {
                installedAppLastUseInfoBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * Same rules as addAlarms: null is rejected on the plain-list path and index runs from 0
         * to size inclusive.
         */
        public Builder addInstalledApps(int index, InstalledApp value) {
            if (installedAppsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureInstalledAppsIsMutable();
                installedApps_.add(index, value);
                onChanged();
            } else {
                installedAppsBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * Same rules as addAlarms: null is rejected on the plain-list path and index runs from 0
         * to size inclusive.
         */
        public Builder addTodayCalendarEvents(int index, CalendarItem value) {
            if (todayCalendarEventsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTodayCalendarEventsIsMutable();
                todayCalendarEvents_.add(index, value);
                onChanged();
            } else {
                todayCalendarEventsBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * Same rules as addAlarms: null is rejected on the plain-list path and index runs from 0
         * to size inclusive.
         */
        public Builder addTomorrowCalendarEvents(int index, CalendarItem value) {
            if (tomorrowCalendarEventsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTomorrowCalendarEventsIsMutable();
                tomorrowCalendarEvents_.add(index, value);
                onChanged();
            } else {
                tomorrowCalendarEventsBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * A message of this exact type takes the typed merge path. Any other message falls back to
         * the reflective merge in the superclass.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof NativeRequestParam) {
                return mergeFrom((NativeRequestParam) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Replaces an existing entry, so index must be below the current size. With 2 alarms,
         * index 1 works and index 2 throws. A null builderForValue throws NullPointerException at
         * build().
         */
        public Builder setAlarms(int index, SoulmateAlarm.Builder builderForValue) {
            if (alarmsBuilder_ == null) {
                ensureAlarmsIsMutable();
                // The value is built once at this point, so later edits to builderForValue do not
                // reach this message.
                alarms_.set(index, builderForValue.build());
                onChanged();
            } else {
                alarmsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
    }
}
