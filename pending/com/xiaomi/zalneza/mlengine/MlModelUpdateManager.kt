/*
 * Keeps locally stored ML model files in step with the versions the server reports for them.
 * updateModelsWithLock takes a lock shared by every instance and runs updateModels. updateModels
 * reads the model names from the key-value store and asks FileUpdaterRepo for each model's info.
 * It skips entries that are refused, already current or updated too recently, and hands the rest
 * to updateModel. updateModel chains downloadModel and unzipModel, then records the version and
 * time in mlModelStore; deleteOldModels finally prunes each model folder down to the entries of
 * its recorded version. mlModelStore supplies every path and the stored version and time per
 * model.
 */
package com.xiaomi.zalneza.mlengine

import android.content.Context
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore
import com.xiaomi.ai.recommender.framework.soulmate.utils.KvStoreUtils
import com.xiaomi.zalneza.network.FileDownloader
import app.util.Logger
import com.xiaomi.zalneza.update.lib.FileUpdaterRepo
import com.xiaomi.zalneza.util.NetworkUtils
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.FileUtils
import app.zalneza.util.Md5Util
import com.xiaomi.zalneza.utils.ZipUtils
import java.io.File
import java.util.concurrent.locks.ReentrantLock

class MlModelUpdateManager(
    private val context: Context,
    private val mlModelStore: MlModelStore,
    private val fileDownloader: FileDownloader,
    private val kvStore: LocalKvStore,
) {
    /**
     * Callers never see a failure: any exception from the run is logged and swallowed. checkWifi
     * and checkTooShort default to true and only switch the metered-network skip and the one-hour
     * skip on or off.
     */
    fun updateModelsWithLock(checkWifi: Boolean = true, checkTooShort: Boolean = true) {
        Logger.info(
            TAG,
            "updateModels:checkWifi=$checkWifi,checkTooShort=$checkTooShort"
        )
        // The lock sits in the companion object, so runs from any instance on any thread wait for
        // each other. It is taken before try, so the unlock in finally only runs once the lock is
        // held.
        lock.lock()
        try {
            updateModels(checkWifi, checkTooShort)
        } catch (e: Exception) {
            Logger.warnWithThrowable(TAG, "updateModels error", e)
        } finally {
            lock.unlock()
        }
    }

    private fun updateModels(checkWifi: Boolean, checkTooShort: Boolean) {
        val modelNameList = KvStoreUtils.getChannelModelNameList(kvStore)
        Logger.info(TAG, "update ml models:$modelNameList")
        // If the info query fails, the whole run ends here, and deleteOldModels is skipped too.
        val modelInfos = try {
            FileUpdaterRepo.requireResourceInfo(modelNameList).blockingGet()
        } catch (e: Exception) {
            Logger.warnWithThrowable(TAG, "query model info error", e)
            return
        }
        Logger.debug(TAG, "ml model infos:$modelInfos")
        // The network state is read once per run and reused for every model in the list.
        val notMetered = !NetworkUtils.isNetWorkMetered(ContextUtil.getContext())

        // Each model gets its own try block, so one failed download, MD5 check or unzip is logged
        // and the remaining models are still tried.
        modelInfos.forEach { v ->
            try {
                // A nonzero filterCode is logged with its reason, and that entry is skipped.
                if (v.filterCode != 0) {
                    Logger.warn(
                        TAG, "modelFileUpdateFail:name=${v.fileName}," +
                                "code=${v.filterCode},reason=${v.filterReason}"
                    )
                    return@forEach
                }
                // The stored version is written only after a successful download and unzip. A
                // model whose earlier attempt failed therefore still differs here and is retried.
                if (v.fileVersion == mlModelStore.getModelVersion(v.fileName)) {
                    Logger.info(
                        TAG, "modelFileNotUpdate:versionEqual,name=" +
                                "${v.fileName},version=${v.fileVersion}"
                    )
                    return@forEach
                }
                val lastUpdateTime = mlModelStore.getModelTime(v.fileName)
                // METERED_PERIOD is 432,000,000 ms, which is 5 days. The skip applies only when
                // checkWifi is set and the network is metered.
                if (checkWifi && !notMetered && System.currentTimeMillis() -
                    lastUpdateTime < METERED_PERIOD
                ) {
                    Logger.info(
                        TAG, "modelFileNotUpdate:metered,name=" +
                                "${v.fileName},version=${v.fileVersion}"
                    )
                    return@forEach
                }
                // This check does not depend on the network. With checkTooShort set, a model
                // updated less than 3,600,000 ms ago is skipped, e.g. one updated 20 minutes
                // earlier.
                if (checkTooShort && System.currentTimeMillis() -
                    lastUpdateTime < TOO_SHORT_PERIOD
                ) {
                    Logger.info(
                        TAG, "modelFileNotUpdate:tooShort,name=" +
                                "${v.fileName},version=${v.fileVersion}"
                    )
                    return@forEach
                }
                updateModel(v.fileName, v.fileVersion, v.url, v.fileMD5)
                Logger.info(TAG, "update model success:${v.fileName},version:${v.fileVersion}")
            } catch (e: Exception) {
                Logger.warnWithThrowable(
                    TAG,
                    "update model error,name=${v.fileName},version=${v.fileVersion}",
                    e
                )
            }
        }
        // Runs after every model was tried, so the newly stored versions decide which folders
        // survive.
        deleteOldModels()
    }

    /**
     * The order matters: version and time are stored only after download and unzip both returned.
     * If either throws, the old version stays recorded and a later run tries again.
     */
    fun updateModel(name: String, version: Int, url: String, md5: String) {
        downloadModel(name, url, mlModelStore.getVersionModelZipFile(name, version), md5)
        unzipModel(name, version)
        mlModelStore.setModelInfo(name, version, System.currentTimeMillis())
    }

    /**
     * The download goes to a temp file that is renamed to outPath only after its MD5 matched. An
     * existing outPath is therefore treated as an earlier verified download and reused.
     */
    fun downloadModel(name: String, url: String, outPath: File, md5: String) {
        if (outPath.exists()) { // avoid re-download
            return
        }
        val tempFile = mlModelStore.getTempFile(outPath)
        // Leftovers from an interrupted download are removed, so the new download starts from no
        // file.
        if (tempFile.exists()) {
            tempFile.delete()
        }
        fileDownloader.downloadFile(url, tempFile)
        Logger.info(
            TAG,
            "download model success,name=$name,size=${
                FileUtils.getNetFileSizeDescription(tempFile.length())
            },out=${outPath.name}"
        )
        // 10 * 1024 * 1024 is 10,485,760 bytes; a larger file is only logged, not rejected.
        if (tempFile.length() > 10 * 1024 * 1024) {
            Logger.warn(
                TAG,
                "download model too large,name=$name,size=${tempFile.length()},out=${outPath.name}"
            )
        }
        val realMd5 = Md5Util.md5OfFile(tempFile)
        // On a mismatch the temp file is deleted and the exception stops updateModel before unzip
        // and before the version is stored.
        if (md5 != realMd5) {
            Logger.info(
                TAG,
                "download model fail,md5 not match,realMd5=$realMd5,expectMd5=$md5"
            )
            tempFile.delete()
            throw RuntimeException(
                "download model fail,md5 not match,realMd5=$realMd5,expectMd5=$md5"
            )
        }
        tempFile.renameTo(outPath)
    }

    /**
     * Unpacks into a sibling folder named like "7.tmp" for version 7, then renames it onto the
     * version folder. The version folder thus only appears once unzipping has finished.
     */
    fun unzipModel(name: String, version: Int) {
        val targetPath = mlModelStore.getVersionModelDir(name, version)
        val modelDir = mlModelStore.getModelDir(name)
        val modelZipFile = mlModelStore.getVersionModelZipFile(name, version)
        // A stale version folder is removed first, so the final rename has a free target.
        if (targetPath.exists()) {
            FileUtils.deleteDirectory(targetPath)
        }
        val tempDir = File(modelDir, "${version}.tmp")
        if (tempDir.exists()) {
            FileUtils.deleteDirectory(tempDir)
        }
        ZipUtils.unzipFileToDir(modelZipFile, tempDir)
        tempDir.renameTo(targetPath)
    }

    /**
     * In each model folder under the root, keeps only entries named exactly as the recorded
     * version or starting with that version plus a dot. For example, with version 7, "7" and
     * "7.tmp" stay, while "6" and "17" are deleted, since "17" neither equals "7" nor starts with
     * "7.". Plain files directly under the root are deleted.
     */
    fun deleteOldModels() {
        mlModelStore.mlModelRoot.listFiles().forEach { model ->
            if (model.isDirectory) {
                val modelName = model.name
                val modelVersion = mlModelStore.getModelVersion(modelName)
                model.listFiles().forEach { modelVersionPath ->
                    val name = modelVersionPath.name
                    if (name != modelVersion.toString()
                        && !name.startsWith(modelVersion.toString() + ".")
                    ) {
                        if (modelVersionPath.isDirectory) {
                            FileUtils.deleteDirectory(modelVersionPath)
                        } else {
                            FileUtils.delete(modelVersionPath)
                        }
                    }
                }
            } else {
                Logger.warn(TAG, "deleteOldModels: not dir, delete it")
                model.delete()
            }
        }
    }

    companion object {
        /**
         * Static, so one lock guards updates across all instances of this class.
         */
        private val lock = ReentrantLock()
        private const val METERED_PERIOD = 1000 * 60 * 60 * 24 * 5 // 5 days
        private const val TOO_SHORT_PERIOD = 1000 * 60 * 60 // 1 hour
    }
}
