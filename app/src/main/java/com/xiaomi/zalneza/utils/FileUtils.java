package com.xiaomi.zalneza.utils;

import app.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.text.DecimalFormat;

public class FileUtils {

    /**
     * Returns false for a missing path and for a directory, so a directory is never removed here.
     */
    public static boolean deleteSingleFile(String path) {
        File file = new File(path);
        return file.exists() && file.isFile() && file.delete();
    }

    /**
     * Creates missing parent directories and then an empty file; a failed create is only printed,
     * so the returned file may still not exist.
     */
    public static File ensureFileValid(File file) {
        if (!file.exists()) {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public static boolean writeStringToFile(File file, String data) {
        // Encodes with the platform default charset, while the read helpers below always decode as
        // UTF-8.
        ByteBuffer bb = ByteBuffer.wrap(data.getBytes());
        return writeByteBufferToFile(file, bb, false);
    }

    /**
     * Writes whatever remains of the buffer, replacing the file unless isAppend is true; returns
     * false on any IOException.
     */
    public static boolean writeByteBufferToFile(File file, ByteBuffer bb, boolean isAppend) {
        boolean result = true;
        FileOutputStream fos = null;
        FileChannel fileChannel = null;
        try {
            fos = new FileOutputStream(file, isAppend);
            fileChannel = fos.getChannel();
            fileChannel.write(bb);
            // After the write, compact moves any unwritten bytes to the front, so the caller's
            // buffer position does not mark what was written.
            bb.compact();
        } catch (IOException ex) {
            ex.printStackTrace();
            result = false;
        } finally {
            // Closing the stream also closes its channel, so the second close is a no-op.
            safeClose(fos);
            safeClose(fileChannel);
        }
        return result;
    }

    /**
     * Directories are emptied recursively before they are removed; a plain file is deleted
     * directly.
     */
    public static boolean forceDelete(File file) {
        if (file.isDirectory()) {
            return deleteDirectory(file);
        } else {
            return file.delete();
        }
    }

    /**
     * A missing directory counts as already deleted.
     */
    public static boolean deleteDirectory(File directory) {
        if (!directory.exists()) {
            return true;
        }
        if (!cleanDirectory(directory)) {
            return false;
        }
        return directory.delete();
    }

    public static boolean cleanDirectory(File directory) {
        return cleanDirectory(directory, null);
    }

    /**
     * Files the filter accepts are kept, and a null filter keeps nothing; stops at the first entry
     * that cannot be deleted and leaves the rest in place.
     */
    public static boolean cleanDirectory(File directory, FileFilter filter) {
        File[] files = verifiedListFiles(directory);
        // A missing path, a non-directory or an unreadable listing all count as already clean.
        if (files == null || files.length == 0) {
            return true;
        }
        for (final File file : files) {
            if (file != null) {
                boolean accept = (filter != null && filter.accept(file));
                if (!accept) {
                    if (!forceDelete(file)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Returns null rather than an empty array when there is nothing to list.
     */
    private static File[] verifiedListFiles(File directory) {
        if (!directory.exists()) {
            return null;
        }
        if (!directory.isDirectory()) {
            return null;
        }
        return directory.listFiles();
    }

    public static boolean delete(File file) {
        return file != null && file.exists() && file.delete();
    }

    public static boolean copyFile(File src, File dest) {
        boolean result = false;
        try {
            InputStream fileInputStream = new FileInputStream(src);
            try {
                result = copyToFile(fileInputStream, dest);
            } finally {
                fileInputStream.close();
            }
        } catch (IOException e) {
            Logger.error("FileUtils", "copyFile File File IOException e:" + e.getMessage());
        }
        return result;
    }

    /**
     * Copies bytes from an {@link InputStream} source to a
     * file
     * destination. <code>destination</code>
     * will be overwritten if it already exists.
     * <p>
     * <code>source</code> is not closed.
     *
     * @param source      the <code>InputStream</code> to read from
     * @param destination the <code>File</code> to write to
     * @return success
     */
    public static boolean copyToFile(InputStream source, File destination) {
        // The old destination is deleted first, so a failed copy leaves no file behind rather than
        // the previous content.
        if (destination.exists() && !destination.delete()) {
            Logger.error("FileUtils", "copyFile destFile exists and !delete return false:" + destination);
            return false;
        }
        FileOutputStream output = null;
        try {
            try {
                output = new FileOutputStream(destination);
                final byte[] buffer = new byte[1024 * 4];
                int n;
                while ((n = source.read(buffer)) >= 0) {
                    output.write(buffer, 0, n);
                }
                output.flush();
                // sync forces the bytes to storage before the method reports success.
                output.getFD().sync();
            } finally {
                if (output != null) {
                    output.close();
                }
            }
            return true;
        } catch (IOException e) {
            Logger.error("FileUtils", "copyFile In File IOException e:" + e.getMessage());
        }
        return false;
    }

    /**
     * Returns null for a missing file or on any read error, and never throws.
     */
    public static String readFile(String path) {
        try {
            if (new File(path).exists()) {
                return readFileAsString(path);
            }
        } catch (FileNotFoundException e) {
            Logger.error("FileUtils", "file not found");
        } catch (Exception e) {
            Logger.error("FileUtils", "unknown exception: " + e);
        }
        return null;
    }

    public static String readFile(File file) {
        try {
            if (file != null && file.exists()) {
                return readFileAsString(file.getAbsolutePath());
            }
        } catch (FileNotFoundException e) {
            Logger.error("FileUtils", "file not found");
        } catch (Exception e) {
            Logger.error("FileUtils", "unknown exception: " + e);
        }
        return null;
    }

    public static String readFileAsString(String filePath) throws IOException {
        return new String(readFileAsBytes(filePath), Charset.forName("UTF-8"));
    }

    private static byte[] readFileAsBytes(String filePath) throws IOException {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(filePath, "r");
            // Presizes the buffer to the file length; the cast assumes the file is smaller than 2
            // GB.
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream((int) raf.length());
            byte[] b = new byte[8192];
            for (int n; (n = raf.read(b)) != -1; ) {
                outputStream.write(b, 0, n);
            }
            return outputStream.toByteArray();
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static boolean exists(String filePath) {
        return new File(filePath).exists();
    }

    /**
     * Overwrites the file using the default charset; parent directories are not created.
     */
    public static boolean writeFile(String filePath, String content) {
        FileOutputStream output = null;
        boolean result = false;
        try {
            output = new FileOutputStream(filePath);
            output.write(content.getBytes());
            result = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 读取文本输入流
     *
     * @param inputStream  数据来源，方法执行后会执行 close 操作。不可为空。
     * @param characterSet 未使用，始终按 UTF-8 解码
     * @return 字符串内容
     * @throws IOException the io exception
     */
    public static String readAndCloseInputStream(InputStream inputStream, String characterSet)
            throws IOException {
        if (inputStream == null) {
            throw new IOException("no input stream");
        }
        ByteArrayOutputStream bos = null;
        try {
            byte[] buffer = new byte[1024];
            int len;
            bos = new ByteArrayOutputStream();
            while ((len = inputStream.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            return bos.toString("utf-8");
        } catch (Exception e) {
            // Rethrows unchanged; the catch is there only so finally runs after a logged failure
            // path.
            throw e;
        } finally {
            safeClose(bos);
            safeClose(inputStream);
        }
    }

    /**
     * Uses 1024-based units with one decimal, e.g. 1536 gives "1.5KB" and 5 gives "5B"; zero and
     * negative sizes give "0B".
     */
    public static String getNetFileSizeDescription(long size) {
        StringBuffer bytes = new StringBuffer();
        // With this pattern a value below 1 has no leading zero, though the thresholds keep every
        // value at 1 or above.
        DecimalFormat format = new DecimalFormat("###.0");
        if (size >= 1024 * 1024 * 1024) {
            double i = (size / (1024.0 * 1024 * 1024));
            bytes.append(format.format(i)).append("GB");
        } else if (size >= 1024 * 1024) {
            double i = (size / (1024.0 * 1024));
            bytes.append(format.format(i)).append("MB");
        } else if (size >= 1024) {
            double i = (size / (1024.0));
            bytes.append(format.format(i)).append("KB");
        } else if (size < 1024) {
            if (size <= 0) {
                bytes.append("0B");
            } else {
                bytes.append((int) size).append("B");
            }
        }
        return bytes.toString();
    }

    /**
     * A null is ignored and close errors are only logged, so finally blocks can call this without
     * their own try.
     */
    public static void safeClose(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Logger.warnWithThrowable("FileUtils", "close error", e);
        }
    }

    /**
     * A missing file reports 0, the same as an empty one.
     */
    public static long getFileSize(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            return file.length();
        }
        return 0L;
    }
}
