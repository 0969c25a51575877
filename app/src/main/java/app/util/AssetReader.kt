/*
 * Reads a whole text file from the app's assets into one string, logging a warning and returning
 * an empty string when opening or reading fails.
 */
package app.util

import android.content.Context

import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * 提供 Assets 目录文件读取能力。
 */
object AssetReader {

    /**
     * 读取 assets 目录下指定文件的内容。
     *
     * @param context 用于获取 AssetManager。
     * @param fileName assets 目录下的文件名。
     * @return 文件全部文本内容（各行直接拼接），读取失败返回空字符串。
     */
    fun readAsset(context: Context, fileName: String): String {
        try {
            val inputStream = context.resources.assets.open(fileName)
            BufferedReader(InputStreamReader(inputStream)).use { reader ->
                var content = ""
                var readLine = ""
                // readLine strips line terminators, so a file holding "a\nb" yields "ab". The also
                // block stores only non-null lines, and the loop ends at the end of the stream.
                while (reader.readLine().also { if (it != null) readLine = it } != null) {
                    content += readLine
                }
                // Returning inside use closes the reader, and the asset stream with it, before the
                // function exits.
                return content
            }
        } catch (e: Exception) {
            Logger.warn("AssetUtils", "getFromAssets failed: ${e.message}")
        }
        return ""
    }
}
