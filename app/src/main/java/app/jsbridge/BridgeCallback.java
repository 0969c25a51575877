package app.jsbridge;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * jsbridge接口的回调统一接口
 *
 */
public interface BridgeCallback {

    /**
     * 警告信息的统一接口
     *
     * @param msg 提示信息
     */
    void warn(String msg);

    /**
     * 专用于执行调用嵌入页面js的回调统一方法
     *
     * @param objects 回调的参数，实际上是回调的最终结果
     */
    void info(Object... objects);

    /**
     * 专用于执行异常抛出的统一方法（请注意，当预期有具体异常抛出时，请直接处理当前异常）
     *
     * @param exception 异常实例
     */
    void logThrowable(Throwable exception);

    /**
     * 执行专用于执行异常抛出的统一方法（请注意，当预期有具体异常抛出时，请直接处理当前异常）
     *
     * @param code 业务错误码
     */
    void errorWithCode(int code, String msg);

    /**
     * @return 获取调用接口时候的上下文
     */
    @Nullable
    Context getContext();

    /**
     * @return 获取原始字符串数据
     */
    @NonNull
    ChannelData getData();
}
