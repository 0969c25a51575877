/*
 * Brings downloaded models up to date: under a lock, it asks ResourceUpdater about the channel's
 * model names and passes each returned item through skip checks to updateModel. updateModel
 * downloads and MD5-checks the zip, unpacks it into the version folder and then records the
 * version and time. A failing item is logged and the loop goes on; deleteOldModels then prunes all
 * but each model's stored version.
 */
package app.mlmodel

import android.content.Context
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.FileUtils
import app.zalneza.util.Md5Util
import app.net.FileDownloader
import app.util.Logger
import app.util.NetworkUtils2
import app.util.ZipUtils2
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore
import com.xiaomi.ai.recommender.framework.soulmate.utils.KvStoreUtils
import com.xiaomi.zalneza.update.lib.ResourceUpdateItem
import resourceupdate.ResourceUpdater
import java.io.File
import java.io.IOException
import java.util.concurrent.locks.ReentrantLock

class MlModelUpdateManager(private val context: Context, private val mlModelStore: MlModelStore,
    private val fileDownloader: FileDownloader, private val kvStore: LocalKvStore) {

  /**
   * Keeps, in each model folder, only entries named exactly the stored version or starting with
   * that version and a dot: with version 3 it keeps "3", "3.zip" and "3.tmp" but deletes "2",
   * "2.zip" and "30.zip". A name with no saved version reads -1, so only "-1" entries survive.
   */
  fun deleteOldModels() {
    for (modelDir in mlModelStore.modelRootDir.listFiles()) {
      if (modelDir.isDirectory) {
        val modelName: String = modelDir.getName()
        val version: Int = mlModelStore.getModelVersion(modelName)
        val files: MutableList<File> = ArrayList()
        for (file in modelDir.listFiles()) {
          if (!file.getName().equals("" + version) && !file.getName().startsWith("" + version + ".")) {
            files.add(file)
          }
        }
        for (file in files) {
          if (file.isDirectory) {
            FileUtils.deleteDirectory(file)
          } else {
            FileUtils.delete(file)
          }
        }
      } else {
        Logger.warn(TAG, "deleteOldModels: not dir, delete it")
        // Loose files at the root level are not model folders and are removed.
        modelDir.delete()
      }
    }
  }

  @Throws(IOException::class)
  fun downloadModel(modelName: String, url: String, outFile: File, md5: String) {
    // Any existing zip ends the call with no MD5 check; in this class a file reaches this path
    // only through the rename after the hash matches.
    if (outFile.exists()) {
      return  // already download
    }
    val tmpFile: File = mlModelStore.getTempFile(outFile)
    if (tmpFile.exists()) {
      tmpFile.delete() //clear cache
    }
    fileDownloader.download(url, tmpFile)

    // Do checks
    Logger.debug(TAG,
        "download model success,name=" + modelName + ",size=" + FileUtils.getNetFileSizeDescription(tmpFile.length()) + ",out=" + outFile.getName())
    // Over 10 MiB (10,485,760 bytes) is only logged; the file still goes on to the MD5 check.
    if (tmpFile.length() > 10 * 1024 * 1024) {
      Logger.error(TAG,
          "download model too large,name=" + modelName + ",size=" + tmpFile.length() + ",out=" + outFile.getName())
    }
    val realMd5: String = Md5Util.md5OfFile(tmpFile)
    // Compared as exact strings, so the expected hash must match Md5Util's output form, letter
    // case included.
    if (md5 != realMd5) {
      Logger.debug(TAG, "download model fail,md5 not match,realMd5=" + realMd5 + ",expectMd5=" + md5)
      tmpFile.delete()
      throw RuntimeException("download model fail,md5 not match,realMd5=" + realMd5 + ",expectMd5=" + md5)
    }
    tmpFile.renameTo(outFile)
  }

  /**
   * Needs the zip from downloadModel. Unpacking goes into "<version>.tmp", which is renamed to
   * "<version>" only after unzipping returns, so a failed unzip leaves no half-filled version
   * folder.
   */
  fun installModel(modelName: String, version: Int) {
    val modelSubDir: File = mlModelStore.getVersionedModelFile(modelName, version)
    val modelDir: File = mlModelStore.getModelDir(modelName)
    val zipFile: File = mlModelStore.getModelZipFile(modelName, version)
    if (modelSubDir.exists()) {
      FileUtils.deleteDirectory(modelSubDir)
    }
    val tmpSubDir: File = File(modelDir, "$version.tmp")
    if (tmpSubDir.exists()) {
      FileUtils.deleteDirectory(tmpSubDir)
    }
    ZipUtils2.unzipFileToDir(zipFile, tmpSubDir)
    tmpSubDir.renameTo(modelSubDir)
  }

  @Throws(IOException::class)
  fun updateModel(modelName: String, version: Int, url: String, md5: String) {
    downloadModel(modelName, url, mlModelStore.getModelZipFile(modelName, version), md5)
    installModel(modelName, version)
    mlModelStore.saveModelInfo(modelName, version, System.currentTimeMillis())
  }

  private fun doUpdateModels(checkIfOnWifi: Boolean, checkTooShort: Boolean) {
    val modelNameList = KvStoreUtils.getChannelModelNameList()
    Logger.debug(TAG, "update ml models:$modelNameList")
    val modelInfos: List<ResourceUpdateItem>?
    val resultData: Any?
    try {
      // blockingGet waits on this thread for the result; a failure here returns before any update
      // or deleteOldModels runs.
      resultData = ResourceUpdater.checkResourceFiles(modelNameList).blockingGet()
      modelInfos = resultData as List<ResourceUpdateItem>?
    } catch (ignored: Exception) {
      Logger.infoWithThrowable(TAG, "query model info error", ignored)
      return
    }
    Logger.info(TAG, "ml model infos:" + modelInfos)
    val isOnWifiNotMetered: Boolean = !NetworkUtils2.isActiveNetworkMetered(ContextUtil.getContext())
    // A null list throws here and is caught by updateModels, which then skips deleteOldModels.
    for (info in modelInfos!!) {
      try {
        if (info.getFilterCode() != 0) {
          Logger.warn(TAG, "modelFileUpdateFail:name=" + info.getFileName()
              + ",code=" + info.getFilterCode() + ",reason=" + info.getFilterReason())
          continue
        }
        if (info.getFileVersion() == mlModelStore.getModelVersion(info.getFileName())) {
          Logger.error(TAG,
              "modelFileNotUpdate:versionEqual,name=" + info.getFileName() + ",version=" + info.getFileVersion())
          continue
        }
        val lastModelTime: Long = mlModelStore.getModelTime(info.getFileName())
        // Applies only on a metered network: a model updated within the last 5 days
        // (432,000,000 ms) is skipped. A never-saved model has time -1 and always passes.
        if (checkIfOnWifi && !isOnWifiNotMetered && System.currentTimeMillis() - lastModelTime < WIFI_UPDATE_INTERVAL_MS) {
          Logger.error(TAG,
              "modelFileNotUpdate:metered,name=" + info.getFileName() + ",version=" + info.getFileVersion())
          continue
        }
        // Applies on any network: a model saved 30 minutes ago gives 1,800,000 ms, under
        // 3,600,000, and is skipped.
        if (checkTooShort && System.currentTimeMillis() - lastModelTime < TOO_SHORT_INTERVAL_MS) {
          Logger.error(TAG,
              "modelFileNotUpdate:tooShort,name=" + info.getFileName() + ",version=" + info.getFileVersion())
          continue
        }
        updateModel(info.getFileName(), info.getFileVersion(), info.getUrl(), info.getFileMD5())
        Logger.debug(TAG, "update model success:" + info.getFileName() + ",version:" + info.getFileVersion())
      } catch (e: Exception) {
        Logger.infoWithThrowable(TAG,
            "update model error,name=" + info.getFileName() + ",version=" + info.getFileVersion(), e)
      }
    }
    // Runs even if some items failed or were skipped.
    deleteOldModels()
  }

  fun updateModels(checkIfOnWifi: Boolean, checkTooShort: Boolean) {
    Logger.debug(TAG, "updateModels:checkWifi=$checkIfOnWifi,checkTooShort=$checkTooShort")
    // Kept in the companion object, so this lock serializes runs across every instance in this
    // process.
    lock.lock()
    try {
      doUpdateModels(checkIfOnWifi, checkTooShort)
    } catch (e: Exception) {
      Logger.infoWithThrowable(TAG, "updateModels error", e)
    } finally {
      lock.unlock()
    }
  }

  companion object {
    private const val TAG = "MlModelUpdateManager"
    private val lock: ReentrantLock = ReentrantLock()
    // 5 days
    private val WIFI_UPDATE_INTERVAL_MS: Int = 432000000
    // 1 hour
    private val TOO_SHORT_INTERVAL_MS: Int = 3600000
  }
}
