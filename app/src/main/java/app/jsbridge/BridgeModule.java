package app.jsbridge;

import androidx.annotation.NonNull;

/**
 * jsbridge模块的约束接口
 */
public interface BridgeModule {
    /**
     * @return 一定要提供一个非空的jsbridge名字
     */
    @NonNull String getName();

    /**
     * 用于销毁相关数据
     */
    default void destroy() {
    }

    /**
     * 用于暂停资源占用的动作，例如播放声音停止，定时器停止等。
     */
    default void suspend() {
    }
}
