/*
 * Lists sensor and scan operations, each with its own numeric id and name, and turns one into a
 * JSON object with eventId and eventName fields.
 */
package com.lorleza.geek.sdk.event;

import org.json.JSONException;
import org.json.JSONObject;

public enum EventType {
    GET_SCAN_RESULTS(1, "getScanResults"),
    SCAN_WIFI(2, "scanWifi"),
    NETWORK_LOCATION(3, "networkLocation"),
    GET_CELL_LIST(4, "getCellList"),
    REGISTER_SENSOR(5, "registerSensor"),
    UNREGISTER_CENSOR(6, "unregisterSensor"),
    NETWORK_REQUEST(7, "networkRequest"),
    GET_BLUETOOTH(8, "getBluetooth"),
    SCAN_BLUETOOTH(9, "scanBluetooth"),
    REGISTER_STEP_COUNTER_SENSOR(10, "registerStepCounterSensor"),
    UNREGISTER_STEP_COUNTER_SENSOR(11, "unregisterStepCounterSensor"),
    REGISTER_ACCELEROMETER_SENSOR(12, "registerAccelerometerSensor"),
    UNREGISTER_ACCELEROMETER_SENSOR(13, "unregisterAccelerometerSensor"),
    START_SCENE_RECOGNITION(14, "startSceneRecognition"),
    SCAN_CELL(15, "requestCellInfoUpdate"),
    REGISTER_LIGHT_SENSOR(16, "registerLightSensor"),
    UNREGISTER_LIGHT_SENSOR(17, "unregisterLightSensor");
    
    /**
     * id is separate from ordinal(): SCAN_WIFI has ordinal 1 but id 2.
     */
    int id;
    String name;
    
    private EventType(int id, String name) {
        this.name = name;
        this.id = id;
    }
    
    /**
     * A JSONException from put is caught and printed, so callers always get an object back,
     * possibly with missing fields.
     */
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("eventId", id);
            json.put("eventName", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
