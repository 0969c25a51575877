package app.localdb

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 网络请求的数据库映射类
 * 方便数据库读取存储
 * url string 请求地址
 * request string 请求参数,请求体
 * requestBodySize long 请求体大小
 * responseBodySize long response的body大小
 * requestSuccess boolean 是否请求成功
 * requestStartTime long 请求发出时间
 * requestEndTime long 请求得到返回的时间
 * errorStack string 请求失败的错误堆栈
 */
@Entity(tableName = "net_request_event")
data class NetRequestEvent (
    var url : String,
    val request : String,
    var requestBodySize: Long,
    var responseBodySize: Long,
    var requestSuccess:Boolean,
    var requestStartTime:Long,
    var requestEndTime:Long,
    var errorStack:String?
){
    /**
     * Declared in the body, so id is left out of the data-class equals, hashCode and copy. Room
     * fills in the 0 on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int =0
}
