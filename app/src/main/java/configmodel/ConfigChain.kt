package configmodel

/**
 * What the interceptors of one download pass on: the task and the url the version check found.
 */
class ConfigChain(val configTask: ConfigTask) {
    var url: String
        get() = configTask.url
        set(value) {
            configTask.url = value
        }
}
