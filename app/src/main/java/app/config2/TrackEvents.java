/*
 * Funnels analytics events into OneTrackManager under four event names: click, expose, state and
 * execute. Every wrapper goes through trackWithTip, which stores the tip in the params, and then
 * through track. track supplies a map when none is given and adds a generated trace id when that
 * key is absent or null. eventFromIntent rebuilds a click event from intent extras for
 * trackFromIntent.
 */
package app.config2;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import app.zalneza.util.IdGenerator;

import app.onetrack2.FullDetailEvent;
import app.onetrack2.OneTrackEvent;

import app.recommend3.SessionManager;

public class TrackEvents {

    public static void trackWithTip(String event, String tip, Map<String, Object> params) {
        if (params == null) {
            params = new HashMap<>(); // init to avoid null params
        }
        // Writes into the caller's own map and replaces any tip already there, so a reused map
        // carries the latest tip.
        params.put("tip", tip);
        TrackEvents.track(event, params);
    }

    public static void track(String event, Map<String, Object> params) {
        if (params == null) {
            params = new HashMap<>(); // init to avoid null params
        }
        // A caller-supplied trace id is kept, so events sharing a map or an id stay linked; only
        // an absent or null value gets a fresh one.
        if (params.get(TrackKeys.traceId) == null) {
            String traceId = IdGenerator.generateId();
            params.put(TrackKeys.traceId, traceId);
        }
        OneTrackManager.getInstance().track(event, params);
    }


    public static void trackClick(OneTrackEvent oneTrackEvent) {
        trackWithTip("click", oneTrackEvent.getOneTrackTip(), oneTrackEvent.getOneTrackParams());
    }

    /**
     * The String-tip overloads and the OneTrackEvent overloads differ only in where the tip and
     * the params come from.
     */
    public static void trackExpose(String tip, Map<String, Object> params) {
        trackWithTip("expose", tip, params);
    }

    public static void trackExposeEvent(OneTrackEvent oneTrackEvent) {
        trackWithTip("expose", oneTrackEvent.getOneTrackTip(), oneTrackEvent.getOneTrackParams());
    }
    public static void trackState(String tip, Map<String, Object> params) {
        trackWithTip("state", tip, params);
    }

    public static void trackStateEvent(OneTrackEvent oneTrackEvent) {
        trackWithTip("state", oneTrackEvent.getOneTrackTip(), oneTrackEvent.getOneTrackParams());
    }

    public static void trackExecute(String tip, Map<String, Object> params) {
        trackWithTip("execute", tip, params);
    }

    public static void trackExecuteEvent(OneTrackEvent oneTrackEvent) {
        trackWithTip("execute", oneTrackEvent.getOneTrackTip(),oneTrackEvent.getOneTrackParams());
    }

    public static void trackFromIntent(Intent intent){
        trackClick(eventFromIntent(intent));
    }

    /**
     * The click event trackFromIntent reports, for a click whose result is known only later (an IoT action).
     */
    public static FullDetailEvent eventFromIntent(Intent intent){
        FullDetailEvent fullDetailEvent = new FullDetailEvent();
        // Each extra lands in a differently named field: status becomes the tag, message_id the
        // title, and so on. A missing extra leaves that field null.
        fullDetailEvent.setTag(intent.getStringExtra(TrackKeys.status));
        fullDetailEvent.setTitle(intent.getStringExtra(TrackKeys.messageId));
        fullDetailEvent.setImageUrl(intent.getStringExtra(TrackKeys.topicName));
        fullDetailEvent.setDescription(intent.getStringExtra(TrackKeys.tags));
        fullDetailEvent.setSubtitle(intent.getStringExtra(TrackKeys.traceId));
        fullDetailEvent.setLinkUrl(intent.getStringExtra(TrackKeys.widgetType));
        fullDetailEvent.setType(intent.getStringExtra(TrackKeys.clickType));
        fullDetailEvent.setAction(intent.getStringExtra(TrackKeys.clickContent));
        fullDetailEvent.setButtonText(intent.getStringExtra(TrackKeys.operateType));
        fullDetailEvent.setIconUrl(intent.getStringExtra(TrackKeys.operateValue));
        fullDetailEvent.setSource(intent.getStringExtra(TrackKeys.exposeId));
        fullDetailEvent.setPage(intent.getStringExtra(TrackKeys.offset));
        fullDetailEvent.setScene(intent.getStringExtra(TrackKeys.messageIdList));

        // Position comes from the current session at the moment the event is built, not from the
        // intent.
        fullDetailEvent.setPosition(SessionManager.INSTANCE.getSession());

        return fullDetailEvent;

    }

}
