package com.xiaomi.ai.recommender.framework.soulmate.common.api;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.RepeatedFieldBuilderV3;
import java.util.Collections;
import java.util.List;

/**
 * Immutable request message. Instances are built only through Builder, and their lists are not
 * changed after building, which lets builders share them.
 */
public final class NativeRequestParam extends GeneratedMessageV3 implements NativeRequestParamOrBuilder {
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

    /**
     * Mutable builder for NativeRequestParam. It is not thread-safe, and each repeated field works
     * in one of two modes: a plain list, or a field builder once nested builders are requested.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements NativeRequestParamOrBuilder {
        private RepeatedFieldBuilderV3<SoulmateAlarm, SoulmateAlarm.Builder, SoulmateAlarmOrBuilder> alarmsBuilder_;
        private RepeatedFieldBuilderV3<AnniversaryItem, AnniversaryItem.Builder, AnniversaryItemOrBuilder> anniversaryDataBuilder_;
        /**
         * One bit per repeated list, set while that list is a private mutable copy owned by this
         * builder.
         */
        private int bitField0_;
        private RepeatedFieldBuilderV3<AppLastUseInfo, AppLastUseInfo.Builder, AppLastUseInfoOrBuilder> installedAppLastUseInfoBuilder_;
        private RepeatedFieldBuilderV3<InstalledApp, InstalledApp.Builder, InstalledAppOrBuilder> installedAppsBuilder_;
        private RepeatedFieldBuilderV3<CalendarItem, CalendarItem.Builder, CalendarItemOrBuilder> todayCalendarEventsBuilder_;
        private RepeatedFieldBuilderV3<CalendarItem, CalendarItem.Builder, CalendarItemOrBuilder> tomorrowCalendarEventsBuilder_;
        private Object musicPlayer_ = "";
        private Object activeMusicApp_ = "";
        private Object gameApps_ = "";
        /**
         * The list starts as the shared immutable empty list, so every write must first go through
         * ensureAlarmsIsMutable, which replaces it with a list this builder owns.
         */
        private List<SoulmateAlarm> alarms_ = Collections.emptyList();
        private List<InstalledApp> installedApps_ = Collections.emptyList();
        private List<CalendarItem> todayCalendarEvents_ = Collections.emptyList();
        private List<CalendarItem> tomorrowCalendarEvents_ = Collections.emptyList();
        private List<AppLastUseInfo> installedAppLastUseInfo_ = Collections.emptyList();
        private Object topicName_ = "";
        private int userInfoType_ = 0;
        private Object requestSource_ = "";
        private Object privacyVersion_ = "";
        private List<AnniversaryItem> anniversaryData_ = Collections.emptyList();
        private Object isAllMedicineOperated_ = "";
        private Object localLabelAddress_ = "";
        private Object mapApp_ = "";

        public Builder setAnniversaryData(
                int index, AnniversaryItem.Builder builderForValue) {
            if (anniversaryDataBuilder_ == null) {
                ensureAnniversaryDataIsMutable();
                // The element is built at call time, so later edits to builderForValue do not
                // reach this list. index must be between 0 and size() - 1, or an
                // IndexOutOfBoundsException is thrown.
                anniversaryData_.set(index, builderForValue.build());
                onChanged();
            } else {
                anniversaryDataBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder setInstalledAppLastUseInfo(
                int index, AppLastUseInfo.Builder builderForValue) {
            if (installedAppLastUseInfoBuilder_ == null) {
                ensureInstalledAppLastUseInfoIsMutable();
                installedAppLastUseInfo_.set(index, builderForValue.build());
                onChanged();
            } else {
                installedAppLastUseInfoBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder setInstalledApps(
                int index, InstalledApp.Builder builderForValue) {
            if (installedAppsBuilder_ == null) {
                ensureInstalledAppsIsMutable();
                installedApps_.set(index, builderForValue.build());
                onChanged();
            } else {
                installedAppsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder setTodayCalendarEvents(
                int index, CalendarItem.Builder builderForValue) {
            if (todayCalendarEventsBuilder_ == null) {
                ensureTodayCalendarEventsIsMutable();
                todayCalendarEvents_.set(index, builderForValue.build());
                onChanged();
            } else {
                todayCalendarEventsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder setTomorrowCalendarEvents(
                int index, CalendarItem.Builder builderForValue) {
            if (tomorrowCalendarEventsBuilder_ == null) {
                ensureTomorrowCalendarEventsIsMutable();
                tomorrowCalendarEvents_.set(index, builderForValue.build());
                onChanged();
            } else {
                tomorrowCalendarEventsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        // Copies every non-default field of the given message into this builder; repeated fields are appended.
        public Builder mergeFrom(NativeRequestParam other) {
            // Merging the default instance changes nothing, so the whole walk and the final
            // onChanged are skipped.
            if (other == NativeRequestParam.getDefaultInstance()) {
                return this;
            }
            // Only non-default scalars are copied, so a merge can never reset a field to zero,
            // false or empty. -0.0 compares equal to 0D and is skipped, while NaN is not equal and
            // is copied.
            if (other.getLongitude() != 0D) {
                setLongitude(other.getLongitude());
            }
            if (other.getLatitude() != 0D) {
                setLatitude(other.getLatitude());
            }
            // The stored value is copied as is rather than re-read through the getter, so the two
            // messages share the same object. An empty string in other leaves this field
            // untouched.
            if (!other.getMusicPlayer().isEmpty()) {
                musicPlayer_ = other.musicPlayer_;
                onChanged();
            }
            if (!other.getActiveMusicApp().isEmpty()) {
                activeMusicApp_ = other.activeMusicApp_;
                onChanged();
            }
            if (!other.getGameApps().isEmpty()) {
                gameApps_ = other.gameApps_;
                onChanged();
            }

            // At any time the items live in either alarms_ or alarmsBuilder_, never both, so every
            // repeated field checks which one is active before touching it. The same rule holds
            // for the other five lists.
            if (alarmsBuilder_ == null) {
                if (!other.alarms_.isEmpty()) {
                    if (alarms_.isEmpty()) {
                        alarms_ = other.alarms_;
                        // Adopting the other message's list avoids a copy while this list is still
                        // empty. Clearing bit 0x1 marks the list as not owned by this builder, so
                        // the next ensureAlarmsIsMutable copies it before any write and the other
                        // message is never changed.
                        bitField0_ = ( bitField0_ & ~0x00000001 );
                    } else {
                        ensureAlarmsIsMutable();
                        alarms_.addAll(other.alarms_);
                    }
                    onChanged();
                }
            } else {
                if (!other.alarms_.isEmpty()) {
                    if (alarmsBuilder_.isEmpty()) {
                        // An empty field builder holds nothing worth keeping, so it is disposed
                        // and dropped, and the other list is adopted directly. Appending into it
                        // would copy every element.
                        alarmsBuilder_.dispose();
                        alarmsBuilder_ = null;
                        alarms_ = other.alarms_;
                        bitField0_ = ( bitField0_ & ~0x00000001 );
                        // The field builder is recreated only when alwaysUseFieldBuilders is set;
                        // otherwise the list stays the single owner of the items until a field
                        // builder is asked for.
                        alarmsBuilder_ =
                                NativeRequestParam.alwaysUseFieldBuilders ?
                                        getAlarmsFieldBuilder() : null;
                    } else {
                        // No onChanged here because the field builder notifies the parent itself
                        // when messages are added.
                        alarmsBuilder_.addAllMessages(other.alarms_);
                    }
                }
            }
            // A false value in other is indistinguishable from unset, so it never clears a true
            // value already in this builder.
            if (other.getPersonalizationDisabled() != false) {
                setPersonalizationDisabled(other.getPersonalizationDisabled());
            }
            // Message fields are merged field by field into the existing value rather than
            // replaced, and only when the other message has them set.
            if (other.hasMenstrualData()) {
                mergeMenstrualData(other.getMenstrualData());
            }
            if (other.hasAppUsageHistory()) {
                mergeAppUsageHistory(other.getAppUsageHistory());
            }
            if (installedAppsBuilder_ == null) {
                if (!other.installedApps_.isEmpty()) {
                    if (installedApps_.isEmpty()) {
                        installedApps_ = other.installedApps_;
                        // Same sharing rule as alarms; bit 0x2 tracks whether installedApps_ is
                        // owned.
                        bitField0_ = ( bitField0_ & ~0x00000002 );
                    } else {
                        ensureInstalledAppsIsMutable();
                        installedApps_.addAll(other.installedApps_);
                    }
                    onChanged();
                }
            } else {
                if (!other.installedApps_.isEmpty()) {
                    if (installedAppsBuilder_.isEmpty()) {
                        installedAppsBuilder_.dispose();
                        installedAppsBuilder_ = null;
                        installedApps_ = other.installedApps_;
                        bitField0_ = ( bitField0_ & ~0x00000002 );
                        installedAppsBuilder_ =
                                NativeRequestParam.alwaysUseFieldBuilders ?
                                        getInstalledAppsFieldBuilder() : null;
                    } else {
                        installedAppsBuilder_.addAllMessages(other.installedApps_);
                    }
                }
            }
            if (other.getTodoCount() != 0) {
                setTodoCount(other.getTodoCount());
            }
            if (todayCalendarEventsBuilder_ == null) {
                if (!other.todayCalendarEvents_.isEmpty()) {
                    if (todayCalendarEvents_.isEmpty()) {
                        todayCalendarEvents_ = other.todayCalendarEvents_;
                        // Same sharing rule as alarms; bit 0x4 tracks whether todayCalendarEvents_
                        // is owned.
                        bitField0_ = ( bitField0_ & ~0x00000004 );
                    } else {
                        ensureTodayCalendarEventsIsMutable();
                        todayCalendarEvents_.addAll(other.todayCalendarEvents_);
                    }
                    onChanged();
                }
            } else {
                if (!other.todayCalendarEvents_.isEmpty()) {
                    if (todayCalendarEventsBuilder_.isEmpty()) {
                        todayCalendarEventsBuilder_.dispose();
                        todayCalendarEventsBuilder_ = null;
                        todayCalendarEvents_ = other.todayCalendarEvents_;
                        bitField0_ = ( bitField0_ & ~0x00000004 );
                        todayCalendarEventsBuilder_ =
                                NativeRequestParam.alwaysUseFieldBuilders ?
                                        getTodayCalendarEventsFieldBuilder() : null;
                    } else {
                        todayCalendarEventsBuilder_.addAllMessages(other.todayCalendarEvents_);
                    }
                }
            }
            if (tomorrowCalendarEventsBuilder_ == null) {
                if (!other.tomorrowCalendarEvents_.isEmpty()) {
                    if (tomorrowCalendarEvents_.isEmpty()) {
                        tomorrowCalendarEvents_ = other.tomorrowCalendarEvents_;
                        // Same sharing rule as alarms; bit 0x8 tracks whether
                        // tomorrowCalendarEvents_ is owned.
                        bitField0_ = ( bitField0_ & ~0x00000008 );
                    } else {
                        ensureTomorrowCalendarEventsIsMutable();
                        tomorrowCalendarEvents_.addAll(other.tomorrowCalendarEvents_);
                    }
                    onChanged();
                }
            } else {
                if (!other.tomorrowCalendarEvents_.isEmpty()) {
                    if (tomorrowCalendarEventsBuilder_.isEmpty()) {
                        tomorrowCalendarEventsBuilder_.dispose();
                        tomorrowCalendarEventsBuilder_ = null;
                        tomorrowCalendarEvents_ = other.tomorrowCalendarEvents_;
                        bitField0_ = ( bitField0_ & ~0x00000008 );
                        tomorrowCalendarEventsBuilder_ =
                                NativeRequestParam.alwaysUseFieldBuilders ?
                                        getTomorrowCalendarEventsFieldBuilder() : null;
                    } else {
                        tomorrowCalendarEventsBuilder_.addAllMessages(other.tomorrowCalendarEvents_);
                    }
                }
            }
            // Map entries are merged on every call; an entry whose key is already present takes
            // the other message's value.
            internalGetMutableExtra().mergeFrom(other.internalGetExtra());
            if (installedAppLastUseInfoBuilder_ == null) {
                if (!other.installedAppLastUseInfo_.isEmpty()) {
                    if (installedAppLastUseInfo_.isEmpty()) {
                        installedAppLastUseInfo_ = other.installedAppLastUseInfo_;
                        // Same sharing rule as alarms; bit 0x20 tracks whether
                        // installedAppLastUseInfo_ is owned.
                        bitField0_ = ( bitField0_ & ~0x00000020 );
                    } else {
                        ensureInstalledAppLastUseInfoIsMutable();
                        installedAppLastUseInfo_.addAll(other.installedAppLastUseInfo_);
                    }
                    onChanged();
                }
            } else {
                if (!other.installedAppLastUseInfo_.isEmpty()) {
                    if (installedAppLastUseInfoBuilder_.isEmpty()) {
                        installedAppLastUseInfoBuilder_.dispose();
                        installedAppLastUseInfoBuilder_ = null;
                        installedAppLastUseInfo_ = other.installedAppLastUseInfo_;
                        bitField0_ = ( bitField0_ & ~0x00000020 );
                        installedAppLastUseInfoBuilder_ =
                                NativeRequestParam.alwaysUseFieldBuilders ?
                                        getInstalledAppLastUseInfoFieldBuilder() : null;
                    } else {
                        installedAppLastUseInfoBuilder_.addAllMessages(other.installedAppLastUseInfo_);
                    }
                }
            }
            if (!other.getTopicName().isEmpty()) {
                topicName_ = other.topicName_;
                onChanged();
            }
            if (other.getIsFirstScreenWidget() != false) {
                setIsFirstScreenWidget(other.getIsFirstScreenWidget());
            }
            if (other.getCurrentTimestamp() != 0L) {
                setCurrentTimestamp(other.getCurrentTimestamp());
            }
            // The raw int is compared and copied, so an enum number this code does not recognise
            // still carries over instead of being dropped.
            if (other.userInfoType_ != 0) {
                setUserInfoTypeValue(other.getUserInfoTypeValue());
            }
            if (other.getIsEventType() != false) {
                setIsEventType(other.getIsEventType());
            }
            if (!other.getRequestSource().isEmpty()) {
                requestSource_ = other.requestSource_;
                onChanged();
            }
            if (other.hasIsDebugMode()) {
                mergeIsDebugMode(other.getIsDebugMode());
            }
            if (!other.getPrivacyVersion().isEmpty()) {
                privacyVersion_ = other.privacyVersion_;
                onChanged();
            }
            if (anniversaryDataBuilder_ == null) {
                if (!other.anniversaryData_.isEmpty()) {
                    if (anniversaryData_.isEmpty()) {
                        anniversaryData_ = other.anniversaryData_;
                        // Same sharing rule as alarms; bit 0x40 tracks whether anniversaryData_ is
                        // owned.
                        bitField0_ = ( bitField0_ & ~0x00000040 );
                    } else {
                        ensureAnniversaryDataIsMutable();
                        anniversaryData_.addAll(other.anniversaryData_);
                    }
                    onChanged();
                }
            } else {
                if (!other.anniversaryData_.isEmpty()) {
                    if (anniversaryDataBuilder_.isEmpty()) {
                        anniversaryDataBuilder_.dispose();
                        anniversaryDataBuilder_ = null;
                        anniversaryData_ = other.anniversaryData_;
                        bitField0_ = ( bitField0_ & ~0x00000040 );
                        anniversaryDataBuilder_ =
                                NativeRequestParam.alwaysUseFieldBuilders ?
                                        getAnniversaryDataFieldBuilder() : null;
                    } else {
                        anniversaryDataBuilder_.addAllMessages(other.anniversaryData_);
                    }
                }
            }
            if (!other.getIsAllMedicineOperated().isEmpty()) {
                isAllMedicineOperated_ = other.isAllMedicineOperated_;
                onChanged();
            }
            if (other.getIsMedicineNew() != false) {
                setIsMedicineNew(other.getIsMedicineNew());
            }
            if (!other.getLocalLabelAddress().isEmpty()) {
                localLabelAddress_ = other.localLabelAddress_;
                onChanged();
            }
            if (other.getIsSupportFence() != false) {
                setIsSupportFence(other.getIsSupportFence());
            }
            if (other.getIntentType() != 0) {
                setIntentType(other.getIntentType());
            }
            if (!other.getMapApp().isEmpty()) {
                mapApp_ = other.mapApp_;
                onChanged();
            }
            // Unknown fields are appended last. onChanged runs even when no field differed,
            // because the unknown fields may have changed.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        public Builder addAlarms(SoulmateAlarm.Builder builderForValue) {
            if (alarmsBuilder_ == null) {
                ensureAlarmsIsMutable();
                alarms_.add(builderForValue.build());
                onChanged();
            } else {
                alarmsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addAnniversaryData(AnniversaryItem.Builder builderForValue) {
            if (anniversaryDataBuilder_ == null) {
                ensureAnniversaryDataIsMutable();
                anniversaryData_.add(builderForValue.build());
                onChanged();
            } else {
                anniversaryDataBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addInstalledAppLastUseInfo(AppLastUseInfo.Builder builderForValue) {
            if (installedAppLastUseInfoBuilder_ == null) {
                ensureInstalledAppLastUseInfoIsMutable();
                installedAppLastUseInfo_.add(builderForValue.build());
                onChanged();
            } else {
                installedAppLastUseInfoBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addInstalledApps(InstalledApp.Builder builderForValue) {
            if (installedAppsBuilder_ == null) {
                ensureInstalledAppsIsMutable();
                installedApps_.add(builderForValue.build());
                onChanged();
            } else {
                installedAppsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addTodayCalendarEvents(CalendarItem.Builder builderForValue) {
            if (todayCalendarEventsBuilder_ == null) {
                ensureTodayCalendarEventsIsMutable();
                todayCalendarEvents_.add(builderForValue.build());
                onChanged();
            } else {
                todayCalendarEventsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addTomorrowCalendarEvents(CalendarItem.Builder builderForValue) {
            if (tomorrowCalendarEventsBuilder_ == null) {
                ensureTomorrowCalendarEventsIsMutable();
                tomorrowCalendarEvents_.add(builderForValue.build());
                onChanged();
            } else {
                tomorrowCalendarEventsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addAlarms(
                int index, SoulmateAlarm.Builder builderForValue) {
            if (alarmsBuilder_ == null) {
                ensureAlarmsIsMutable();
                // index may equal size(), which appends; elements from index onwards shift right
                // by one. For example, adding at 1 into [a, b] gives [a, new, b].
                alarms_.add(index, builderForValue.build());
                onChanged();
            } else {
                alarmsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addAnniversaryData(
                int index, AnniversaryItem.Builder builderForValue) {
            if (anniversaryDataBuilder_ == null) {
                ensureAnniversaryDataIsMutable();
                anniversaryData_.add(index, builderForValue.build());
                onChanged();
            } else {
                anniversaryDataBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addInstalledAppLastUseInfo(
                int index, AppLastUseInfo.Builder builderForValue) {
            if (installedAppLastUseInfoBuilder_ == null) {
                ensureInstalledAppLastUseInfoIsMutable();
                installedAppLastUseInfo_.add(index, builderForValue.build());
                onChanged();
            } else {
                installedAppLastUseInfoBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addInstalledApps(
                int index, InstalledApp.Builder builderForValue) {
            if (installedAppsBuilder_ == null) {
                ensureInstalledAppsIsMutable();
                installedApps_.add(index, builderForValue.build());
                onChanged();
            } else {
                installedAppsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addTodayCalendarEvents(
                int index, CalendarItem.Builder builderForValue) {
            if (todayCalendarEventsBuilder_ == null) {
                ensureTodayCalendarEventsIsMutable();
                todayCalendarEvents_.add(index, builderForValue.build());
                onChanged();
            } else {
                todayCalendarEventsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addTomorrowCalendarEvents(
                int index, CalendarItem.Builder builderForValue) {
            if (tomorrowCalendarEventsBuilder_ == null) {
                ensureTomorrowCalendarEventsIsMutable();
                tomorrowCalendarEvents_.add(index, builderForValue.build());
                onChanged();
            } else {
                tomorrowCalendarEventsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        private Builder(
                GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            // Creates the field builders at once when alwaysUseFieldBuilders is set, so that every
            // list runs in field builder mode from the start.
            maybeForceBuilderInitialization();
        }
    }
}
