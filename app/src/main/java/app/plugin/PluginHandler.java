package app.plugin;

import android.content.Context;

/**
 * Takes any number of string arguments, so input may be empty.
 */
public interface PluginHandler {

    /**
     * 执行插件
     *
     * @param context 上下文信息
     * @param input   入参描述
     * @return 执行结果
     * @throws PluginException 执行异常
     */
    String execute(Context context, String... input) throws PluginException;
}
