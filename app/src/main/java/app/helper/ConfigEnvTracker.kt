package app.helper

import app.env.EnvManager
import configapi.TokenGetterApi

/**
 * What the config server's client needs from the manager's init: the token getter and the env.
 */
object ConfigEnvTracker {
    @Volatile
    lateinit var tokenGetterApi: TokenGetterApi
        private set

    @Volatile
    var env: EnvManager.Env = EnvManager.Env.PRODUCTION
        private set

    @JvmStatic
    fun setTokenGetterApi(api: TokenGetterApi) {
        tokenGetterApi = api
    }

    @JvmStatic
    fun setEnv(env: EnvManager.Env) {
        this.env = env
    }
}
