/*
 * Reports total and database storage sizes under TrackKeys.eventCode33174. The Number values are
 * passed unchanged, so their unit is whatever the caller used.
 */
package app.onetrack2

import app.config2.TrackKeys

/**
 * 埋点事件：存储大小
 * @param totalSize 总存储大小
 * @param appDataBaseSize 数据库存储大小
 */
class StorageSizeEvent(
    private val totalSize: Number,
    private val appDataBaseSize: Number
) : OneTrackEvent {

  override fun getOneTrackTip():String=TrackKeys.eventCode33174

  override fun getOneTrackParams(): Map<String, Any> {
      return HashMap<String, Any>().apply {
          put("total_size", totalSize)
          put("appdatabase_size", appDataBaseSize)
      }
  }


}
