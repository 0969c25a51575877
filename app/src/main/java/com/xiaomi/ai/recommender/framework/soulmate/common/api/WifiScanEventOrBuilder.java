/*
 * Read-only view of a protobuf WifiScanEvent message, shared by the message and its builder,
 * exposing one repeated field of WifiConnectionEvent entries. Callers can take the whole list, its
 * size or one element by index, either as finished messages or through the OrBuilder variants.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.MessageOrBuilder;

/**
 * Index arguments run from zero to getWifiListCount() minus one.
 */
public interface WifiScanEventOrBuilder extends
        // @@protoc_insertion_point(interface_extends:WifiScanEvent)
        MessageOrBuilder {

    /**
     * <pre>
     * 收到的wifi事件信息
     * </pre>
     */
    java.util.List<com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiConnectionEvent>
            getWifiListList();

    /**
     * <pre>
     * 收到的wifi事件信息
     * </pre>
     */
    com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiConnectionEvent getWifiList(int index);

    /**
     * <pre>
     * 收到的wifi事件信息
     * </pre>
     */
    int getWifiListCount();

    /**
     * <pre>
     * 收到的wifi事件信息
     * </pre>
     */
    java.util.List<? extends com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiConnectionEventOrBuilder>
            getWifiListOrBuilderList();

    /**
     * <pre>
     * 收到的wifi事件信息
     * </pre>
     */
    com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiConnectionEventOrBuilder getWifiListOrBuilder(
            int index);
}
