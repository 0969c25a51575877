/*
 * Sends two kinds of analytics events through a singleton. A click event is built from four string
 * values, and an exposure event is built from a view id and two view names.
 */
package app.feature2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config2.TrackEvents;
import app.config2.TrackKeys;
import app.onetrack2.GenericEvent;
import app.onetrack2.TripleParamEvent;

public class EventTracker {
    private EventTracker() {
    }

    private static class SingletonHolder {
        private static EventTracker INSTANCE = new EventTracker();
    }

    @NonNull
    public static EventTracker getInstance() {
        return EventTracker.SingletonHolder.INSTANCE;
    }

    public void reportEvent(@Nullable String option, @Nullable String featureName, @Nullable String title) {
        // Null or empty inputs become empty strings, so every click event carries all four values;
        // a null title, for example, is sent as "".
        if (TextUtils.isEmpty(option)) option = "";
        if (TextUtils.isEmpty(featureName)) featureName = "";
        if (TextUtils.isEmpty(title)) title = "";
        GenericEvent genericEvent = new GenericEvent();
        genericEvent.setFirstValue(option);
        // The third value is always this fixed label, so callers supply only the other three.
        genericEvent.setThirdValue(TrackKeys.settingTypeLabel);
        genericEvent.setSecondValue(featureName);
        genericEvent.setFourthValue(title);
        TrackEvents.trackClick(genericEvent);
    }

    public void reportPayload(@NonNull String viewId, String viewNameCn, @NonNull String viewNameEng) {
        TripleParamEvent event = new TripleParamEvent(viewId, viewNameCn, viewNameEng);
        TrackEvents.trackExposeEvent(event);
    }

}
