/*
 * Declares the read accessors of an event message in the protobuf MessageOrBuilder style, so code
 * can read its fields from whichever object implements this interface. Scalar fields cover the
 * event id, timestamp, source, trace id and device flags. Beside them sit a debug string map, a
 * step-count map, a list of prejudge events and many optional sub-event messages. getEventCase
 * names which event choice is set, so readers can branch on one value instead of testing each
 * field.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;
import java.util.Map;

public abstract interface EventMessageOrBuilder extends MessageOrBuilder{


    String getEventId();

    ByteString getEventIdBytes();

    long getTimestamp();

    /**
     * getEventSourceValue gives the stored number itself, while getEventSource gives the same
     * field as an EventSource constant; use the number when it must be kept or compared exactly.
     */
    int getEventSourceValue();

    EventMessage.EventSource getEventSource();

    int getDebugCount();

    boolean containsDebug(String key);

    @Deprecated
    Map<String, String> getDebug();

    Map<String,String> getDebugMap();

    String getDebugOrDefault(String key, String defaultValue);

    String getDebugOrThrow(String key);

    String getDebugInfo();

    ByteString getDebugInfoBytes();

    boolean getWifiEnabled();

    boolean getScreenActive();

    /**
     * Each sub-event comes as a triple: hasX tells whether the field is set, getX returns the
     * message, and getXOrBuilder returns a read view of it; call hasX first when an unset field
     * must be told apart from a set one.
     */
    boolean hasAppEvent();

    AppEvent getAppEvent();

    AppEventOrBuilder getAppEventOrBuilder();

    boolean hasCalendarEvent();

    CalendarEvent getCalendarEvent();

    CalendarEventOrBuilder getCalendarEventOrBuilder();

    boolean hasSuggestionEvent();

    SuggestionEvent getSuggestionEvent();

    SuggestionEventOrBuilder getSuggestionEventOrBuilder();

    boolean hasCommonEvent();

    CommonEvent getCommonEvent();

    CommonEventOrBuilder getCommonEventOrBuilder();

    boolean hasLocatingEvent();

    LocatingEvent getLocatingEvent();
    LocatingEventOrBuilder getLocatingEventOrBuilder();

    boolean hasScheduleEvent();
    ScheduleEvent getScheduleEvent();
    ScheduleEventOrBuilder getScheduleEventOrBuilder();

    boolean hasTravelEvent();
    TravelEvent getTravelEvent();
    TravelEventOrBuilder getTravelEventOrBuilder();

    boolean hasBatchEvent();
    BatchEvent getBatchEvent();
    BatchEventOrBuilder getBatchEventOrBuilder();

    boolean hasLocationChangeEvent();
    LocationChangeEvent getLocationChangeEvent();
    LocationChangeEventOrBuilder getLocationChangeEventOrBuilder();

    boolean hasFenceEvent();
    FenceEvent getFenceEvent();
    FenceEventOrBuilder getFenceEventOrBuilder();

    boolean hasPullIntentionEvent();
    PullIntentionEvent getPullIntentionEvent();
    PullIntentionEventOrBuilder getPullIntentionEventOrBuilder();

    boolean hasBaseStationConnectionEvent();
    BaseStationConnectionEvent getBaseStationConnectionEvent();
    BaseStationConnectionEventOrBuilder getBaseStationConnectionEventOrBuilder();

    boolean hasGeofenceOperationCompleteEvent();
    GeoFenceOperationCompleteEvent getGeofenceOperationCompleteEvent();
    GeoFenceOperationCompleteEventOrBuilder getGeofenceOperationCompleteEventOrBuilder();

    boolean hasBluetoothConnectionEvent();
    BluetoothConnectionEvent getBluetoothConnectionEvent();
    BluetoothConnectionEventOrBuilder getBluetoothConnectionEventOrBuilder();

    boolean hasWifiConnectionEvent();
    WifiConnectionEvent getWifiConnectionEvent();
    WifiConnectionEventOrBuilder getWifiConnectionEventOrBuilder();

    boolean hasWifiScanEvent();
    WifiScanEvent getWifiScanEvent();
    WifiScanEventOrBuilder getWifiScanEventOrBuilder();

    boolean hasCellInfo();
    BaseStationInfo getCellInfo();
    BaseStationInfoOrBuilder getCellInfoOrBuilder();

    boolean hasGeekEvent();
    GeekEvent getGeekEvent();
    GeekEventOrBuilder getGeekEventOrBuilder();

    /**
     * Prejudge events form a repeated field: the index getters take positions from 0 to
     * getPrejudgeEventCount() minus one, and the two list getters expose the same entries.
     */
    int getPrejudgeEventCount();
    List<PrejudgeEvent> getPrejudgeEventList();
    PrejudgeEvent getPrejudgeEvent(int index);
    PrejudgeEventOrBuilder getPrejudgeEventOrBuilder(int index);
    List<? extends PrejudgeEventOrBuilder>
    getPrejudgeEventOrBuilderList();

    boolean hasScreenLockEvent();
    ScreenLockEvent getScreenLockEvent();
    ScreenLockEventOrBuilder getScreenLockEventOrBuilder();

    boolean hasPullMessageEvent();
    PullMessageEvent getPullMessageEvent();
    PullMessageEventOrBuilder getPullMessageEventOrBuilder();

    boolean hasPullSingleMessageEvent();
    PullSingleMessageEvent getPullSingleMessageEvent();
    PullSingleMessageEventOrBuilder getPullSingleMessageEventOrBuilder();

    boolean hasUserGuideEvent();
    UserGuideEvent getUserGuideEvent();
    UserGuideEventOrBuilder getUserGuideEventOrBuilder();

    /**
     * Step counts are a string-keyed map of int values, so a missing key is handled through
     * containsRecentMinutesSteps or the OrDefault and OrThrow forms, which return a plain int.
     */
    int getRecentMinutesStepsCount();
    boolean containsRecentMinutesSteps(String key);
    /** Use {@link #getRecentMinutesStepsMap()} instead. */
    @Deprecated
    Map<String, Integer> getRecentMinutesSteps();
    Map<String, Integer> getRecentMinutesStepsMap();
    int getRecentMinutesStepsOrDefault(String key,int defaultValue);
    int getRecentMinutesStepsOrThrow(String key);

    /**
     * getEventCase names which member of the event oneof is currently set, letting a switch
     * dispatch on the event kind instead of probing has methods in turn.
     */
    EventMessage.EventCase getEventCase();

    /**
     * The trace id is a string with a byte form alongside it, like the other string fields here.
     */
    String getTraceId();

    ByteString getTraceIdBytes();
}
