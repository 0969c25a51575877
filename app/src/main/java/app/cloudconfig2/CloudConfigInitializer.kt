/*
 * Forwards a context and token callback to CloudConfigManager.init, always passing the application
 * context rather than the given one, and a new LogcatLogger unless the caller supplies another
 * logger.
 */
package app.cloudconfig2

import configapi.TokenGetterApi
import android.content.Context
import app.log3.LogcatLogger
import app.log3.Logger

object CloudConfigInitializer {

    /**
     * 初始化CloudConfigManager
     */
    fun init(context: Context, tokenGetterApi: TokenGetterApi) {
        initWithCallback(context, tokenGetterApi)
    }

    /**
     * @param tokenGetterApi 获取token的回调接口
     * @param logProxy 日志接口实现类
     */
    fun initWithCallback(context: Context, tokenGetterApi: TokenGetterApi, logProxy: Logger? = LogcatLogger()) {
        CloudConfigManager.init(context.applicationContext, tokenGetterApi, logProxy)
    }
}
