package app.env

/**
 * The config server environment in use.
 */
object EnvManager {
    enum class Env {
        PRODUCTION,
        PREVIEW
    }

    @Volatile
    private var current = Env.PRODUCTION

    @JvmStatic
    fun getEnv(): Env = current

    @JvmStatic
    fun setEnv(env: Env) {
        current = env
    }
}
