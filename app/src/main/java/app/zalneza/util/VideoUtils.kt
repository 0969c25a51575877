package app.zalneza.util

import android.content.Context
import java.io.File

object VideoUtils {
    /**
     * The folder under the app's files where the home page keeps its introduction video; made on
     * first use.
     */
    fun getVideoDir(context: Context): File {
        val dir = File(context.filesDir, "video")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }
}
