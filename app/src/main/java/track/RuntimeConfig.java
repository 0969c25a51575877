package track;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import app.util.Logger;

/**
 * Tracking record of one channel run: the channel puts its steps and errors under dotted keys
 * ("sdk.connect.error.msg", ...) and reports the record once the connect attempt has ended.
 */
public class RuntimeConfig {
    private static final String TAG = "RuntimeConfig";

    private final ObjectNode track = JsonNodeFactory.instance.objectNode();

    public RuntimeConfig(int type) {
        track.put("type", type);
    }

    public ObjectNode getTrack() {
        return track;
    }

    public void put(String key, String value) {
        track.put(key, value);
    }

    public void report() {
        Logger.info(TAG, "report: " + track);
    }
}
