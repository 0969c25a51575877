/*
 * Holds a response's raw bytes, integer code and optional error text.
 */
package zalneza.app

data class ResponseResult(val byte: ByteArray?,
                        val code:Int,
                        val errorContent: String?)
