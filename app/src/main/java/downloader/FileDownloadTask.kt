package downloader

import app.concurrent.ExecutorHolder
import app.download.DownloadTaskListener
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Downloads a url into a file on the shared executor and tells the listener how it went.
 */
class FileDownloadTask(private val url: String, private val file: File, private val headers: Map<String, String>) {

    fun enqueue(listener: DownloadTaskListener) {
        ExecutorHolder.getExecutor().execute { download(listener) }
    }

    private fun download(listener: DownloadTaskListener) {
        try {
            val builder = Request.Builder().url(url)
            headers.forEach { (name, value) -> builder.header(name, value) }
            client.newCall(builder.build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    listener.onFailed(response.code, "download failed code=${response.code} msg=${response.message}")
                    return
                }
                val total = body.contentLength()
                var current = 0L
                file.parentFile?.mkdirs()
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val read = input.read(buffer)
                            if (read == -1) {
                                break
                            }
                            output.write(buffer, 0, read)
                            current += read
                            listener.onProgress(current, total)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            listener.onFailed(-1, "download failed ${e.message}")
            return
        }
        listener.onCompleted()
    }

    companion object {
        private val client = OkHttpClient()
    }
}
