package com.xiaomi.ai.recommender.framework.soulmate.sdk.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * Per-operation count limits for Wi-Fi, cell and Bluetooth scans, step-counter and accelerometer
 * sensor registration and unregistration, and scene recognition. Each of the eight fields starts
 * at its GeekConfigConstants value, and all eight are 10000.
 */
@Keep
public class MelroTraEventConfigData {
    public int scan_wifi_max_count = GeekConfigConstants.GEEK_SCAN_WIFI_MAX_COUNT;
    public int get_cell_list_max_count = GeekConfigConstants.GEEK_GET_CELL_LIST_MAX_COUNT;
    public int scan_bluetooth_max_count = GeekConfigConstants.GEEK_SCAN_BLUETOOTH_MAX_COUNT;
    public int register_step_counter_sensor_max_count = GeekConfigConstants.GEEK_REGISTER_STEP_COUNTER_SENSOR_MAX_COUNT;
    public int unregister_step_counter_sensor_max_count = GeekConfigConstants.GEEK_UNREGISTER_STEP_COUNTER_SENSOR_MAX_COUNT;
    public int register_accelerometer_sensor_max_count = GeekConfigConstants.GEEK_REGISTER_ACCELEROMETER_SENSOR_MAX_COUNT;
    public int unregister_accelerometer_sensor_max_count = GeekConfigConstants.GEEK_UNREGISTER_ACCELEROMETER_SENSOR_MAX_COUNT;
    public int start_scene_recognition_max_count = GeekConfigConstants.GEEK_START_SCENE_RECOGNITION_MAX_COUNT;

    @NonNull
    @Override
    public String toString() {
        // The result spans nine lines: the header, then one line per field. The last field is
        // followed directly by the closing brace, with no newline.
        return "MelroTraEventConfigData{\n" +
                "scan_wifi_max_count=" + scan_wifi_max_count + ",\n" +
                "get_cell_list_max_count=" + get_cell_list_max_count + ",\n" +
                "scan_bluetooth_max_count=" + scan_bluetooth_max_count + ",\n" +
                "register_step_counter_sensor_max_count=" + register_step_counter_sensor_max_count + ",\n" +
                "unregister_step_counter_sensor_max_count=" + unregister_step_counter_sensor_max_count + ",\n" +
                "register_accelerometer_sensor_max_count=" + register_accelerometer_sensor_max_count + ",\n" +
                "unregister_accelerometer_sensor_max_count=" + unregister_accelerometer_sensor_max_count + ",\n" +
                "start_scene_recognition_max_count=" + start_scene_recognition_max_count + "}";
    }
}
