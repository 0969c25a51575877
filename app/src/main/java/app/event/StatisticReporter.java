/*
 * Builds a tracking event from status, caller, error type, SDK version, timestamp and count, and
 * hands it to TrackEvents as a state event.
 */
package app.event;

import app.config2.TrackEvents;

public class StatisticReporter {


    public static void report(String status, String caller, String errType, String sdkVersion, long timeStamp, long callbackCount) {
        OneTrackEvent event = new OneTrackEvent();
        event.setStatus(status);
        event.setCallerScene(caller);
        event.setJikeSdkVersion(sdkVersion);
        event.setErrorType(errType);
        event.setEventTimestamp(timeStamp);
        event.setCallbackCount(callbackCount);
        TrackEvents.trackStateEvent(event);
    }

    /**
     * Shorthand for one occurrence: the callback count is fixed at 1.
     */
    public static void reportSingle(String status, String caller, String errType, String sdkVersion, long timeStamp) {
        report(status, caller, errType, sdkVersion, timeStamp, 1L);
    }
}
