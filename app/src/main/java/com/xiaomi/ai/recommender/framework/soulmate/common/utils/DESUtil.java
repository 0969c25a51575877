/*
 * Encrypts and decrypts strings and files with DES in CBC mode with PKCS5 padding, using one key
 * and IV built from the class constants, plus a character-shift cipher for strings. String methods
 * Base64-encode the ciphertext and, on any failure, print the stack trace and return the input
 * unchanged, so callers cannot tell from the result alone whether it was transformed. File methods
 * stream through 1 KB buffers and return false on failure. Each call builds its own Cipher, so no
 * cipher state is shared between calls.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.utils;

import jsplugin.JsPluginF;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import com.xiaomi.zalneza.utils.FileUtils;

import org.apache.commons.lang.exception.ExceptionUtils;

public class DESUtil {
    /**
     * Charset for the key, IV and text bytes; both directions must use the same one to round-trip.
     */
    private static final Charset CHARSET = JsPluginF.DEFAULT_CHARSET;
    private static final String ALGORITHM = "DES";
    private static final String CIPHER_ALGORITHM = "DES/CBC/PKCS5Padding";
    private static final String IV_PARAMETER = "12345678";
    /**
     * Default shift for the no-argument Kaiser methods.
     */
    private static final int KAISER_OFFSET = 10;
    private static final String LOG_KEY = "soulmate_log_key";

    public static String decryptDes(String str) {
        if (str == null) {
            return null;
        }
        try {
            Key key = generateKey(LOG_KEY);
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            IvParameterSpec iv = new IvParameterSpec(IV_PARAMETER.getBytes(CHARSET));
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            // The input is Base64-decoded first; bad Base64, a wrong key or bad padding all throw
            // and land in the catch.
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(CHARSET))), CHARSET);
        } catch (Exception e) {
            System.out.println("decryptDes error:"+ ExceptionUtils.getStackTrace(e));
            return str;
        }
    }

    public static boolean decryptDesFile(String src, String dst) {
        InputStream in = null;
        OutputStream out = null;
        CipherOutputStream cipherOut = null;
        try {
            File dstFile = new File(dst);
            // On failure dst may already hold partial output; the method returns false without
            // deleting it.
            if (!dstFile.exists()) {
                dstFile.getParentFile().mkdirs();
                dstFile.createNewFile();
            }
            IvParameterSpec iv = new IvParameterSpec(IV_PARAMETER.getBytes(CHARSET));
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, generateKey(LOG_KEY), iv);
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);
            cipherOut = new CipherOutputStream(out, cipher);

            int readCount = 0;
            byte[] buff = new byte[1024];
            while ((readCount = in.read(buff)) >= 0) {
                cipherOut.write(buff, 0, readCount);
            }
            return true;
        } catch (Exception e) {
            System.out.println("decryptDes file:" + src + " error:" + ExceptionUtils.getStackTrace(e));
            return false;
        } finally {
            // the cipher stream is closed first so its final block still reaches the file
            FileUtils.safeClose(in);
            FileUtils.safeClose(cipherOut);
            FileUtils.safeClose(out);
        }
    }

    public static String decryptKaiser(String str) {
        return decryptKaiser(str, KAISER_OFFSET);
    }

    public static String encryptDes(String str) {
        if (str == null) {
            return null;
        }
        try {
            Key key = generateKey(LOG_KEY);
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            IvParameterSpec iv = new IvParameterSpec(IV_PARAMETER.getBytes(CHARSET));
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            byte[] data = cipher.doFinal(str.getBytes(CHARSET));
            // Ciphertext bytes are Base64-encoded so the result is printable ASCII and can go back
            // through decryptDes.
            return new String(Base64.getEncoder().encode(data));
        } catch (Exception e) {
            System.out.println("encryptDes error:"+ ExceptionUtils.getStackTrace(e));
            return str;
        }
    }

    public static boolean encryptDesFile(String src, String dst) {
        FileInputStream in = null;
        OutputStream out = null;
        CipherInputStream cipherIn = null;
        try {
            IvParameterSpec iv = new IvParameterSpec(IV_PARAMETER.getBytes(CHARSET));
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, generateKey(LOG_KEY), iv);
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);
            // Reading from cipherIn yields ciphertext: the source file is read through it and the
            // encrypted bytes are written to dst as they arrive.
            cipherIn = new CipherInputStream(in, cipher);

            int readCount = 0;
            byte[] buff = new byte[1024];
            while ((readCount = cipherIn.read(buff)) > 0) {
                out.write(buff, 0, readCount);
            }
            // Streams are closed explicitly on success, and again by safeClose in the finally
            // block on every path.
            cipherIn.close();
            in.close();
            out.close();
            return true;
        } catch (Exception e) {
            System.out.println("encryptDes file:" + src + " error:" + ExceptionUtils.getStackTrace(e));
            return false;
        } finally {
            FileUtils.safeClose(in);
            FileUtils.safeClose(out);
            FileUtils.safeClose(cipherIn);
        }
    }

    public static String encryptKaiser(String str, int num) {
        // str must be non-null. Each char code is shifted by num and wrapped to 16 bits by the
        // char cast: with num 10, "ab" becomes "kl".
        char[] charArray = str.toCharArray();
        StringBuffer encrypt = new StringBuffer();
        for (char ch : charArray) {
            encrypt.append((char) (ch + num));
        }
        return encrypt.toString();
    }

    private static Key generateKey(String secretKey)
            throws InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException {
        // DESKeySpec uses only the first eight key bytes in CHARSET and throws InvalidKeyException
        // if fewer are present.
        DESKeySpec kspec = new DESKeySpec(secretKey.getBytes(CHARSET));
        SecretKeyFactory skf = SecretKeyFactory.getInstance(
                ALGORITHM);
        return skf.generateSecret(kspec);
    }

    public static String decryptKaiser(String str, int num) {
        // Undoes encryptKaiser with the same num: "kl" with 10 gives back "ab", and the char cast
        // wraps codes that go below zero.
        char[] charArray = str.toCharArray();
        StringBuilder decrypt = new StringBuilder();
        for (char ch : charArray) {
            decrypt.append((char) (ch - num));
        }
        return decrypt.toString();
    }

    public static String encryptKaiser(String str) {
        return encryptKaiser(str, KAISER_OFFSET);
    }

    private DESUtil() {
    }

}
