package app.download

import downloader.FileDownloadTask
import java.io.File

class DownloadTaskFactory {
    /**
     * A download of configUrl into filePath/tempName, with mixParams as request headers.
     */
    fun createTask(configUrl: String, filePath: File, tempName: String, mixParams: Map<String, String>): FileDownloadTask =
        FileDownloadTask(configUrl, File(filePath, tempName), mixParams)
}
