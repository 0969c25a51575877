/*
 * Unpacks a zip archive into a directory and packs files or directory trees into a new archive.
 * Unpacking walks every entry and extracts it under the target directory, skipping entries whose
 * resolved path lies outside it; packing recurses through directories and names entries by their
 * path below the listed roots. Errors are logged and swallowed: unpacking returns nothing, packing
 * reports false.
 */
package app.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * 压缩文件相关工具类.
 */
public class ZipUtils2 {
    /**
     * 读取zip文件中的某个具体的文件.
     */
    private static void extractEntry(
            @NonNull File parentDir,
            @NonNull ZipFile zipFile,
            @NonNull ZipEntry entry) {
        File file = new File(parentDir, entry.getName());
        try {
            // Canonical paths resolve ".." and links before the containment check; an entry "../x"
            // under "/data/out" resolves to "/data/x" and is skipped.
            String basePath = parentDir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // Appending the separator stops a sibling such as "/data/out2/x" from passing as a
            // child of "/data/out".
            String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            if (!filePath.equals(basePath) && !filePath.startsWith(basePrefix)) {
                Logger.debug("ZipUtils", "readZipFile entry outside target dir: " + entry.getName());
                return;
            }
        } catch (IOException e) {
            Logger.debug("ZipUtils", "readZipFile error=" + e.getMessage());
            return;
        }
        // Directory entries only create the directory; nothing is copied.
        if (entry.isDirectory()) {
            file.mkdirs();
            return;
        }
        // 如果指定文件的目录不存在,则创建之.
        File parent = file.getParentFile();
        // Parents are created here because an archive need not list directory entries before the
        // files inside them.
        parent.mkdirs();
        try (InputStream in = zipFile.getInputStream(entry);
             FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int readNum;
            while ((readNum = in.read(buffer)) != -1) {
                out.write(buffer, 0, readNum);
            }
            out.flush();
        } catch (Exception e) {
            Logger.debug("ZipUtils", "readZipFile error=" + e.getMessage());
        }
    }

    /**
     * 解析zip文件内容.
     *
     * @param targetZipFile zip文件
     */
    public static void unzipFileToDir(File targetZipFile, File targetDir) {
        // Null arguments return quietly.
        if (targetZipFile == null || targetDir == null) {
            return;
        }

        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }

        // An error opening or reading the archive stops the loop; entries already extracted remain
        // on disk.
        try (ZipFile zipFile = new ZipFile(targetZipFile)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            ZipEntry entry;
            while (entries.hasMoreElements()) {
                entry = entries.nextElement();
                extractEntry(targetDir, zipFile, entry);
            }
        } catch (Exception e) {
            Logger.debug("ZipUtils", "unzipFileToDir error=" + e.getMessage());
        }
    }

    /**
     * Adds a file, or a directory's contents recursively, under parentPath plus the separator,
     * or at the top level when parentPath is empty.
     * Read and write errors propagate to the caller.
     */
    private static boolean addFileToZip(@NonNull File file, @NonNull String parentPath,
                                        @NonNull ZipOutputStream zipOut,
                                        @Nullable String comment) throws IOException {
        // Children are named below their roots: zipping directory "logs" holding "a.txt" and an
        // empty folder "tmp" gives "logs/a.txt" and "logs/tmp/" where the separator is "/".
        String entryName = parentPath.isEmpty()
                ? file.getName() : parentPath + File.separator + file.getName();
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // A null listing is handled like an empty directory.
            if (files != null && files.length > 0) {
                for (File subFile : files) {
                    if (!addFileToZip(subFile, entryName, zipOut, comment)) {
                        return false;
                    }
                }
            } else {
                // The trailing slash marks a directory entry, so empty directories survive in the
                // archive.
                ZipEntry entry = new ZipEntry(entryName + "/");
                entry.setComment(comment);
                zipOut.putNextEntry(entry);
                zipOut.closeEntry();
            }
        } else {
            try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
                ZipEntry entry = new ZipEntry(entryName);
                // The same comment, possibly null, is set on every entry.
                entry.setComment(comment);
                zipOut.putNextEntry(entry);
                byte[] buf = new byte[8 * 1024];
                int len;
                while ((len = in.read(buf, 0, buf.length)) != -1) {
                    zipOut.write(buf, 0, len);
                }
                zipOut.closeEntry();
            }
        }
        return true;
    }

    public static boolean zipFiles(@Nullable Collection<File> resFileList, @Nullable File zipFile,
                                   @Nullable String comment) {
        if (resFileList == null || zipFile == null) {
            return false;
        }

        // The output file is created or truncated before anything is written; two roots with the
        // same name make ZipOutputStream throw a duplicate-entry error, which ends in false.
        try (ZipOutputStream zipOut = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (File resFile : resFileList) {
                if (!addFileToZip(resFile, "", zipOut, comment)) {
                    return false;
                }
            }

            return true;
        } catch (Exception e) {
            Logger.debug("ZipUtils", "zipFiles error=" + e.getMessage());
        }

        return false;
    }

    public static boolean zipFilesWithoutComment(Collection<File> resFileList, File zipFile) {
        return zipFiles(resFileList, zipFile, null);
    }
}
