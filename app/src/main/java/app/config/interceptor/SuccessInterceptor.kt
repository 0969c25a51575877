/*
 * Always answers 200 without reading the chain, the same code CheckVersionInterceptor returns when
 * nothing needs downloading.
 */
package app.config.interceptor

import configmodel.ConfigChain
import configmodel.ConfigResult

class SuccessInterceptor : ConfigInterceptor {

    override fun intercept(configChain: ConfigChain): ConfigResult {
        return ConfigResult(200)
    }

}
