package configmodel

/**
 * One file in the version check's answer; code 0 means the file may be downloaded from url.
 */
class ConfigItem {
    var code: Int = 0
    var message: String = ""
    var name: String = ""
    var url: String = ""
    var md5: String = ""
    var version: Int = 0
}
