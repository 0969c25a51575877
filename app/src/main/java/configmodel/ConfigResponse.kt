package configmodel

/**
 * The version check's answer body.
 */
class ConfigResponse<T> {
    var items: List<T> = emptyList()
}
