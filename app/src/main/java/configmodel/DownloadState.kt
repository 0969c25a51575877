package configmodel

enum class DownloadState {
    SUCCESS,
    STOP,
    CANCEL
}
