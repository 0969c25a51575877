/*
 * Single-method contract for every config step: take the shared ConfigChain and return a
 * ConfigResult.
 */
package app.config.interceptor

import configmodel.ConfigChain
import configmodel.ConfigResult

interface ConfigInterceptor {

    fun intercept(configChain: ConfigChain): ConfigResult

}
