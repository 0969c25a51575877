package configcore

enum class NetworkType {
    NONE,
    WIFI,
    DATA
}
