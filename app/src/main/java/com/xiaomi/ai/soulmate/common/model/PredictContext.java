/*
 * Carries per-request state for handling one event builder: a start time, a debug log, maps for
 * experiment info, feature data and content, and a status code with its message.
 */
package com.xiaomi.ai.soulmate.common.model;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.utils.Debug;
import lombok.Data;

import java.util.HashMap;
import java.util.Map;

@Data
public class PredictContext {
    private long startTime;
    private EventMessage.Builder event;
    private Debug debug;
    private Map expInfo;
    private Map featureData;
    private int status;
    private Map content;
    private String errorContent = "ok";

    public PredictContext(EventMessage.Builder event) {
        this.event = event;
        this.debug = Debug.newLog();
        this.expInfo = new HashMap();
        this.content = new HashMap();
        this.featureData = new HashMap();
        // The start time is taken at construction, so any elapsed time measured from it includes
        // all work done after the context was built.
        this.startTime = System.currentTimeMillis();
    }

    /**
     * Sets code and message together and returns this so calls can be chained; the message
     * replaces the default "ok".
     */
    public PredictContext updateStatus(int status, String status_content) {
        this.status = status;
        this.errorContent = status_content;
        return this;
    }
}
