package com.xiaomi.aireco.utils

import app.util.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object Utils {
    /**
     * Zips the files under [srcDir] (the output zip itself left out) as entries under [rootName]/ into
     * [outDir]/[zipName].zip, with [comment] as the archive's comment when not empty; [deleteSource]
     * deletes the zipped files afterwards. False when the folder holds no file or writing fails.
     */
    @JvmStatic
    fun packToZip(
        srcDir: String, rootName: String, comment: String, outDir: String, zipName: String,
        deleteSource: Boolean
    ): Boolean {
        val source = File(srcDir)
        val zipFile = File(outDir, "$zipName.zip")
        val files = source.walkTopDown().filter { it.isFile && it != zipFile }.toList()
        if (files.isEmpty()) {
            return false
        }
        File(outDir).mkdirs()
        return try {
            ZipOutputStream(FileOutputStream(zipFile)).use { out ->
                if (comment.isNotEmpty()) {
                    out.setComment(comment)
                }
                for (file in files) {
                    out.putNextEntry(ZipEntry(rootName + "/" + file.relativeTo(source).path))
                    file.inputStream().use { it.copyTo(out) }
                    out.closeEntry()
                }
            }
            if (deleteSource) {
                files.forEach { it.delete() }
            }
            true
        } catch (e: IOException) {
            Logger.errorWithThrowable("ZalneZaEngine_Utils", "packToZip error", e)
            false
        }
    }
}
