package com.lorleza.geek.sdk;

/**
 * queryScene 时的判断,由接入方提供接口
 */
public interface GeekSceneFunctionInterface {

    /***
     *
     * @return 当前app 动态数据上报的状态.
     */
    int sceneFunctionStatus();

    /**
     * @return 当前app wifi热点是否开启.
     */
    boolean isHotspotOpen();
}
