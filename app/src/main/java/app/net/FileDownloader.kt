/*
 * Downloads a URL synchronously on the shared HTTP client. A non-success status throws IOException
 * carrying the code, message and URL; otherwise the body is copied into the given file in
 * 4096-byte chunks.
 */
package app.net

import com.xiaomi.zalneza.utils.FileUtils
import okhttp3.Request
import java.io.File
import java.io.IOException

class FileDownloader {
    @Throws(IOException::class)
    fun download(url: String, outFile: File) {
        val request = Request.Builder()
            .url(url)
            .build()
        val response = NetRequestFactory.getClient().newCall(request).execute()
        if (!response.isSuccessful) {
            throw IOException("download file failed,code=${response.code}" +
                    ",msg=${response.message},url=$url")
        }
        val inputStream = response.body?.byteStream()
        val outputStream = outFile.outputStream()
        var bytesRead: Int
        val buffer = ByteArray(4096)
        // A null body stream maps to -1, so the loop writes nothing and the file is left empty.
        while (inputStream?.read(buffer).also { bytesRead = it ?: -1 } != -1) {
            outputStream.write(buffer, 0, bytesRead)
        }
        outputStream.flush()
        FileUtils.safeClose(outputStream)
        FileUtils.safeClose(inputStream)
    }
}
