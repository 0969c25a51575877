/*
 * Hashes data into lowercase hex strings: MD5 for files or streams, and SHA-256 for text.
 */
package app.zalneza.util;

import com.xiaomi.zalneza.utils.FileUtils;
import android.text.TextUtils;

import app.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util {

    public static String md5OfFile(File file) {
        try (InputStream inputStream = new FileInputStream(file)) {
            // Errors opening the file or hashing it are logged and give null.
            return md5OfStream(inputStream);
        } catch (Exception e) {
            Logger.error("Md5Util", "getMd5 error" + e.getMessage());
            return null;
        }
    }

    public static String md5OfStream(InputStream inputStream) {
        byte[] buffer = new byte[8192];
        int read;
        try {
            MessageDigest fileMD5 = MessageDigest.getInstance("MD5");
            // Reads in 8192-byte chunks until end of stream, so input of any size is hashed
            // without being loaded whole.
            while ((read = inputStream.read(buffer)) != -1) {
                fileMD5.update(buffer, 0, read);
            }
            byte[] md5Bytes = fileMD5.digest();
            StringBuilder stringBuilder = new StringBuilder();
            for (byte md5Byte : md5Bytes) {
                // "%02x" pads each byte to two hex digits, so a byte of value 10 gives "0a" and
                // the result is always 32 characters.
                stringBuilder.append(String.format("%02x", md5Byte));
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            Logger.error("Md5Util", "getMd5 error" + e.getMessage());
            return null;
        } finally {
            FileUtils.safeClose(inputStream);
        }
    }

    public static String sha256Hex(String text) {
        // Empty or null text gives "", and so does a missing algorithm, since result starts empty.
        if (TextUtils.isEmpty(text)) {
            return "";
        }

        String result = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("sha-256");

            for (byte b : digest.digest(text.getBytes())) {
                // Masking with 255 turns a negative byte such as -1 into 255, giving "ff" instead
                // of a sign-extended value.
                String hex = Integer.toHexString(b & 255);
                if (hex.length() == 1) {
                    hex = "0" + hex;
                }
                result += hex;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

}
