package app.helper

import android.content.Context
import configcore.PathApi
import java.io.File

/**
 * The config files' directory in the app's private files.
 */
class PartitionType(private val context: Context) : PathApi {
    override fun rootDir(): File = File(context.filesDir, "cloud_config").apply { mkdirs() }
}
