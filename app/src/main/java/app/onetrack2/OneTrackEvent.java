/*
 * Tracking event contract: each event supplies a tip and a parameter map, and send or sendNow
 * dispatches it through TrackEvents.
 */
package app.onetrack2;

import app.config2.TrackEvents;

import java.util.Map;

public interface OneTrackEvent {

    String getOneTrackTip();

    Map<String, Object> getOneTrackParams();

    default void send() {
        TrackEvents.trackStateEvent(OneTrackEvent.this);
    }

    default void sendNow() {
        TrackEvents.trackClick(OneTrackEvent.this);
    }

}
