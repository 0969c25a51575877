/*
 * Lays out model files on external storage as soulmate/models/<name>/<version>, with <version>.zip
 * beside each version folder, and stores each model's version and time in SharedPreferences under
 * prefixed keys. Path getters create the root and model folders as they go. getNewestModelDir
 * reads the stored version, so it depends on setModelInfo having run for that model.
 */
package com.xiaomi.zalneza.mlengine

import android.content.Context
import android.content.SharedPreferences
import app.util.Logger
import com.xiaomi.zalneza.utils.FileUtils
import java.io.File

class MlModelStore(private val context: Context, private val sp: SharedPreferences) {
    /**
     * The getter runs on every access, so each call creates the folder again if it is missing and
     * writes a log line.
     */
    val mlModelRoot: File
        get() {
            val baseDir = context.getExternalFilesDir(null)
            val modelDir = File(baseDir, "soulmate/models")
            modelDir.mkdirs()
            Logger.info("MlModelStore", "model dir path:" + modelDir.path)
            return modelDir
        }

    fun getModelDir(modelName: String): File {
        val modelDir = File(mlModelRoot, modelName)
        modelDir.mkdirs()
        return modelDir
    }

    /**
     * Only the parent model folder is created; the version folder itself is not.
     */
    fun getVersionModelDir(modelName: String, version: Int): File {
        return File(getModelDir(modelName), version.toString())
    }

    fun getNewestModelDir(modelName: String): File {
        // Before any setModelInfo for this model, the version reads as -1, giving a folder named
        // "-1".
        return getVersionModelDir(modelName, getModelVersion(modelName))
    }

    fun getVersionModelZipFile(modelName: String, version: Int): File {
        return File(getModelDir(modelName), version.toString() + ".zip")
    }

    /**
     * For models/a/3.zip this gives models/a/3.zip.tmp in the same folder.
     */
    fun getTempFile(targetFile: File): File {
        return File(targetFile.parentFile, targetFile.name + ".tmp")
    }

    fun getModelVersion(modelName: String): Int {
        return sp.getInt(MODEL_VERSION_PREFIX + modelName, -1)
    }

    fun getModelTime(modelName: String): Long {
        return sp.getLong(MODEL_TIME_PREFIX + modelName, -1)
    }

    fun setModelInfo(modelName: String, version: Int, time: Long) {
        sp.edit()
            .putInt(MODEL_VERSION_PREFIX + modelName, version)
            .putLong(MODEL_TIME_PREFIX + modelName, time)
            .commit()
    }

    /**
     * Clears every key in sp, not only the prefixed ones, then deletes the whole model root.
     */
    fun clear() {
        sp.edit().clear().commit()
        FileUtils.deleteDirectory(mlModelRoot)
    }

    companion object {
        private const val MODEL_VERSION_PREFIX = "version_"
        private const val MODEL_TIME_PREFIX = "time_"
    }
}
