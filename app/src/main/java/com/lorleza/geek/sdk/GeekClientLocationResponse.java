package com.lorleza.geek.sdk;

/**
 * 定位成功,调用onLocationSucceed 将经纬度坐标传入。定位失败，调用onLocationFailed
 */
public interface GeekClientLocationResponse {
    /**
     * Longitude comes before latitude, the same order BaseMelroTra uses.
     */
    void onLocationSucceed(double lng, double lat);

    void onLocationFailed();
}
