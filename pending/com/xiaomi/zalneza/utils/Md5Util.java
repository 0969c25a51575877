/*
 * Produces hex digests: SHA-256 of a string and MD5 of a file's contents, both as lowercase hex
 * with two digits per byte.
 */
package com.xiaomi.zalneza.utils;

import android.text.TextUtils;

import app.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util {

    /**
     * sha256
     *
     * @param str the string to hash
     * @return lowercase hex digest, or an empty string if str is empty or hashing fails
     */
    public static String sha256(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        MessageDigest messageDigest;
        String encodeStr = "";
        try {
            messageDigest = MessageDigest.getInstance("sha-256");
            // getBytes uses the platform default charset, so for non-ASCII input the digest
            // depends on that charset.
            byte[] bytes = messageDigest.digest(str.getBytes());
            for (byte aByte : bytes) {
                String hex = Integer.toHexString(aByte & 0xFF);
                // Pads single-digit values so each byte gives two characters: 0x0A gives "a",
                // which is padded to "0a", and the full digest is 64 characters.
                if (hex.length() == 1) {
                    encodeStr += "0";
                }
                encodeStr += hex;
            }
            return encodeStr;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Streams the file in 8192-byte chunks so a large file is not loaded whole. Any exception,
     * such as a missing file, is logged and yields null.
     */
    public static String getMd5(File f) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            FileInputStream fis = new FileInputStream(f);
            byte[] buffer = new byte[8192];
            int nread;
            while ((nread = fis.read(buffer)) != -1) {
                md.update(buffer, 0, nread);
            }
            FileUtils.safeClose(fis);
            byte[] digest = md.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x applied to a byte prints its unsigned value, so -1 becomes "ff".
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception ex) {
            Logger.warnWithThrowable("Md5Util", "getMd5 error", ex);
        }
        return null;
    }
}
