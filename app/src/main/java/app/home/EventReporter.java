/*
 * Sends tracking events for the home and suggestion-setting screens through one lazily created
 * instance. notifyHomeEntry records a click and then asks the system to pin a widget; sendEvent
 * and sendEventByMode record exposure events tagged with a page label.
 */
package app.home;

import com.xiaomi.aireco.utils.ContextUtil;
import app.zalneza.util.WidgetUtils;
import app.config2.TrackEvents;
import app.config2.TrackKeys;
import app.onetrack2.GenericEvent;
import app.onetrack2.TripleParamEvent;
import app.resources.ResourceIdsH;

public class EventReporter {

    private EventReporter() {
    }

    /**
     * The instance is built when this holder class is first loaded, which happens on the first
     * getInstance call; the JVM's class initialisation makes that creation thread-safe.
     */
    private static class InstanceHolder {
        private static EventReporter instance = new EventReporter();
    }

    public static EventReporter getInstance() {
        return InstanceHolder.instance;
    }

    public void notifyHomeEntry() {
        GenericEvent event = new GenericEvent();
        event.setFirstValue(TrackKeys.suggestionSettingLabel);
        event.setSecondValue(ContextUtil.getContext().getString(ResourceIdsH.home_entry_name));
        event.setThirdValue(TrackKeys.buttonLabel);
        TrackEvents.trackClick(event);
        WidgetUtils.requestPinWidget(ContextUtil.getContext(), ContextUtil.getContext().getString(ResourceIdsH.home_entry_tip));
    }

    public void sendEvent(String page, String first) {
        TripleParamEvent event = new TripleParamEvent(TrackKeys.suggestionSettingLabel, first, page);
        TrackEvents.trackExposeEvent(event);
    }

    public void sendEventByMode(boolean isPrivacy, String firstValue) {
        // Privacy mode reports under privacyManageLabel and any other mode under editLabel;
        // firstValue is passed on unchanged as the event's second argument.
        sendEvent(isPrivacy ? TrackKeys.privacyManageLabel : TrackKeys.editLabel, firstValue);
    }
}
