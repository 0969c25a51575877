/*
 * Downloads a URL synchronously through the shared OkHttp client in NetRequestFactory and streams
 * the response body into a file. It blocks the calling thread. It throws IOException when the HTTP
 * status is not successful.
 */
package com.xiaomi.aireco.network

import com.xiaomi.zalneza.utils.FileUtils
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class FileDownloader {

    @Throws(IOException::class)
    fun downloadFile(url: String, outFile: File) {
        val request: Request = Request.Builder().url(url).build()
        NetRequestFactory.defaultOkHttpClient.newCall(request).execute().run {

            // A failed status stops here, before outFile is opened, with the code, message and URL
            // in the exception text.
            if (!this.isSuccessful) {
                val msg = "download file failed,code=${this.code},msg=${this.message},url=${url}"
                throw IOException(msg)
            }
            val inputStream = this.body?.byteStream()
            val fileOutputStream = FileOutputStream(outFile)
            val buf = ByteArray(1024 * 4)
            var len = 0
            // Copies in 4 KB chunks; read returns -1 at end of stream, which is stored in len and
            // ends the loop.
            while (inputStream?.read(buf).also { len = it ?: -1 } != -1) {
                fileOutputStream.write(buf, 0, len)
            }
            fileOutputStream.flush()
            FileUtils.safeClose(fileOutputStream)
            FileUtils.safeClose(inputStream)
        }

    }
}
