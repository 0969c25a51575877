/*
 * Pairs an Event with the dialog id it belongs to; both are fixed at construction, with getters
 * only.
 */
package app.protocol;

import com.xiaomi.ai.api.common.Event;

public class EventEnvelope {
    private Event<?> event;
    private String dialogId;

    /**
     * Leaves both fields null, and no setter exists to fill them later.
     */
    public EventEnvelope() {
    }

    public EventEnvelope(Event<?> event, String dialogId) {
        this.event = event;
        this.dialogId = dialogId;
    }

    public Event<?> getEvent() {
        return event;
    }

    public String getDialogId() {
        return dialogId;
    }
}
