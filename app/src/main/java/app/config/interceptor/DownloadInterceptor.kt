/*
 * Downloads the file chosen by CheckVersionInterceptor into a temp file, then checks it and swaps
 * it in as the live config file. intercept enqueues the download and returns at once with
 * lastResult. Results reach configTask.callback through DownloadCallback instead. When the
 * download completes, onRecordReady checks the md5, then any external validator, then that the
 * file is not empty. Next it moves the existing file to a .backup copy and renames the temp file
 * into place. On success it records version and md5 in spApi under the keys
 * CheckVersionInterceptor reads on its next check.
 */
package app.config.interceptor

import android.text.TextUtils
import app.callback2.TaskEventListener
import app.download.DownloadTaskFactory
import app.download.DownloadTaskListener
import app.log3.LogRouter
import configcore.LogTagFactory
import app.zalneza.util.Md5Util
import configcore.PathApi
import configcore.SpApi
import configmodel.ConfigChain
import configmodel.ConfigResult
import configmodel.ConfigTask
import configmodel.SpKeys
import downloader.FileDownloadTask
import java.io.File

class DownloadInterceptor(
    val configTask: ConfigTask,
    var pathApi: PathApi,
    private var extraParams: Map<String, String>,
    var spApi: SpApi
) : ConfigInterceptor {

    companion object DownloadCompanion {

        val TAG: String = LogTagFactory.createTag(
            "DownloadInterceptor"
        )
    }

    /**
     * Replaced by a new download task on every intercept call.
     */
    private var downloader: FileDownloadTask? = null
    /**
     * Starts as 201 and is not reassigned here, so intercept returns 201 before the download's
     * outcome is known.
     */
    private var lastResult: ConfigResult? = ConfigResult(201)

    /**
     * 根传入的file路径，更改backup文件名
     * @return backup 是否替换成功
     */
    private fun replaceFile(file: File, backupFile: File): Boolean {
        var backupResult = true
        if (file.exists()) {
            val oldFile = backupFile
            if (oldFile.exists()) {
                oldFile.delete()
            }
            backupResult = file.renameTo(oldFile)
        }
        return backupResult
    }

    /**
     * The possibly broken target is deleted before the backup is renamed over it. When no backup
     * exists, the target stays deleted.
     */
    private fun restoreFromBackup(backupFile: File, srcFile: File) {
        srcFile.let {
            if (it.exists()) {
                it.delete()
            }
            if (!backupFile.exists()) {
                LogRouter.error(TAG, "restore failed cause backup file not exist")
                return
            }
            val res = backupFile.renameTo(it)
            LogRouter.debug(TAG, "restore state = $res")
        }
    }

    /**
     * The download and onRecordReady must agree on this name, e.g. "a.json" gives "a.json.temp" in
     * the root dir.
     */
    fun getTempName(configName: String): String {
        return "$configName.temp"
    }

    override fun intercept(configChain: ConfigChain): ConfigResult {
        downloader = DownloadTaskFactory().createTask(
            configUrl = configChain.url,
            filePath = pathApi.rootDir(),
            tempName = getTempName(configChain.configTask.name),
            mixParams = extraParams
        )

        LogRouter.debug(TAG, "download ${configChain.configTask.name} start")
        downloader?.enqueue(DownloadListener(DownloadCallback(configChain), configTask))

        return lastResult!!
    }

    class DownloadListener(callback: DownloadCallback, configTask: ConfigTask) :
        DownloadTaskListener(callback, configTask) {

    }

    inner class DownloadCallback(private val configChain: ConfigChain) : TaskEventListener() {

        /**
         * Status and progress go to the interceptor's own configTask callback, while onRecordReady
         * uses the task passed to it.
         */
        override fun onStatusChanged(status: Int, msg: String?) {
            LogRouter.debug(
                TAG,
                "download ${configChain.configTask.name} onFailed errorCode = $status  errorMsg = $msg"
            )
            configTask.callback?.onStatusChanged(status, msg)
        }

        override fun onTimeRange(current: Long, total: Long) {
            // Example: 512 of 2048 bytes logs 25.
            LogRouter.debug(TAG, "download onProgress ${current * 100 / total}")
            configTask.callback?.onTimeRange(current, total)
        }

        /**
         * The expected md5 comes from configChain.configTask, which CheckVersionInterceptor
         * filled in.
         */
        override fun onRecordReady(task: ConfigTask) {
            // 计算md5和服务器对比 md5
            val tempFile = File(pathApi.rootDir(), getTempName(task.name))
            val localMd5 = Md5Util.md5OfFile(tempFile)
            // On an md5 mismatch the callback gets 302, and the temp file and current target are
            // left untouched.
            if (localMd5 != configChain.configTask.md5) {
                task.callback?.onStatusChanged(
                    302,
                    "md5 invalidate server = ${configChain.configTask.md5} local = $localMd5"
                )
                return
            }
            // 提供外置md5 校验方式： 如校验签名等
            task.validator?.let {
                // The validator sees the temp path before the swap; returning false reports 203
                // and stops.
                val result = it.validate(tempFile.path, task.md5, task.version)
                LogRouter.debug(
                    TAG,
                    "validate state = $result path = ${tempFile.path} validate class = ${task.validator}"
                )
                if (!result) {
                    task.callback?.onStatusChanged(
                        203,
                        " filename = ${task.name} " +
                                "version = ${task.version} " +
                                "validate failed ,validate = $task"
                    )
                    return
                }
            }

            var targetFile = File(pathApi.rootDir(), task.name)
            val backupFile = File(pathApi.rootDir(), task.name + ".backup")
            LogRouter.debug(
                "OkDownloadListener",
                "temp file  = ${tempFile.name} exist = ${tempFile.exists()} length = ${tempFile.length()}"
            )
            // An existing but empty temp file is reported as 301 before any file is moved.
            if (tempFile.exists() && tempFile.length() == 0.toLong()) {
                task.callback?.onStatusChanged(
                    301,
                    " filename = ${task.name} " +
                            "version = ${task.version} " +
                            "fullpath = ${tempFile.path} file len is zero"
                )
                return
            }
            // The backup must come before the rename so the previous file can be restored if the
            // rename fails.
            val backupState = replaceFile(targetFile, backupFile)
            LogRouter.debug(TAG, "backup state = $backupState")
            // 将临时命名文件命名成最终配置文件,  并记录当前覆盖的配置版本号到, 以便下次配置匹配使用
            val renameState = tempFile.renameTo(targetFile)
            LogRouter.debug(
                TAG,
                "rename state = $renameState  ${tempFile.path}  -> ${targetFile.path}"
            )
            // When the rename fails, the old file is restored from backup, the task is marked
            // finished and the callback still runs, but no version is recorded.
            if (!renameState) {
                restoreFromBackup(backupFile, targetFile)
                task.finished = true
                task.callback?.onRecordReady(task)
                return
            }

            // With the version stored under the task name, the next CheckVersionInterceptor check
            // sees this version and returns 200 until the server offers a higher one.
            spApi.putInt(
                task.name,
                task.version
            )
            spApi.putString(
                SpKeys.md5Key(task.name),
                if (TextUtils.isEmpty(task.md5)) "" else task.md5
            )
            LogRouter.debug(TAG, "download configTask = $task success")

            task.callback?.onRecordReady(task)
        }

    }

}
