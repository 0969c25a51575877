/*
 * Lays out model files under the app's external files folder and keeps each model's installed
 * version and save time in SharedPreferences. For a model name, the unpacked model lives at
 * <root>/<name>/<version>, its download at <version>.zip, and work in progress sits beside either
 * with a .tmp suffix. getCurrentModelFile reads the stored version, so until saveModelInfo has run
 * for a name it resolves to the folder "-1".
 */
package app.mlmodel

import android.content.Context
import android.content.SharedPreferences
import app.util.Logger
import java.io.File

class MlModelStore(private val context: Context, private val sharedPreferences: SharedPreferences) {

  /**
   * Rebuilt and passed through mkdirs on every read, logging its path each time.
   */
  val modelRootDir: File
    get() {
      val modelDir: File = File(context.getExternalFilesDir(null), "soulmate/models")
      modelDir.mkdirs()
      Logger.debug(TAG, "model dir path:" + modelDir.path)
      return modelDir
    }

  fun getModelDir(modelName: String): File {
    val modelDir: File = File(modelRootDir, modelName)
    modelDir.mkdirs()
    return modelDir
  }

  fun getCurrentModelFile(modelName: String): File =
      getVersionedModelFile(modelName, getModelVersion(modelName))

  fun getModelZipFile(modelName: String, version: Int): File {
    return File(getModelDir(modelName), version.toString() + ".zip")
  }

  fun saveModelInfo(modelName: String, version: Int, time: Long) {
    // commit() writes both keys synchronously before returning.
    sharedPreferences.edit().putInt("version_" + modelName, version).putLong("time_" + modelName, time).commit()
  }

  fun getModelTime(modelName: String): Long {
    return sharedPreferences.getLong("time_" + modelName, -1)
  }

  fun getModelVersion(modelName: String): Int {
    return sharedPreferences.getInt("version_" + modelName, -1)
  }

  fun getTempFile(targetFile: File): File {
    return File(targetFile.parentFile, targetFile.name + ".tmp")
  }

  fun getVersionedModelFile(modelName: String, version: Int): File {
    return File(getModelDir(modelName), "" + version)
  }

  /** Forgets every model: the files under the model folder and their stored versions and times. */
  fun clear() {
    modelRootDir.deleteRecursively()
    sharedPreferences.edit().clear().commit()
  }

  companion object {
    private const val TAG = "MlModelStore"
  }
}
