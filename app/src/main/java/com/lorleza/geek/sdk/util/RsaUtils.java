/*
 * Loads an RSA public key stored as PEM text in a fixed asset file, turns it into a PublicKey and
 * encrypts bytes with RSA-OAEP using SHA-256, with Base64 for text output. Data flows from
 * readPemFromAssets into parsePublicKey, whose key feeds encrypt, whose ciphertext can then go to
 * encodeBase64. Every method is static synchronized, so calls from different threads run one at a
 * time on the class lock.
 */
package com.lorleza.geek.sdk.util;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

public final class RsaUtils {
    /**
     * 读取assets中的RSA公钥pem文件
     *
     * @param context context
     * @return pem文件的内容
     */
    public static synchronized String readPemFromAssets(Context context) {
        // Stays empty if opening or reading the asset throws, because every exception is caught
        // and only printed, so callers get an empty string instead of an error.
        String result = "";
        InputStream open = null;
        ByteArrayOutputStream baos = null;
        try {
            open = context.getAssets().open("rsa_public_key_xiaomiaireco.pem");
            baos = new ByteArrayOutputStream();
            // Copies in 1024-byte chunks until read returns -1; a 1500-byte file takes one full
            // read of 1024 bytes and one of 476.
            byte[] buf = new byte[1024];
            int bytesRead;
            while ((bytesRead = open.read(buf)) != -1) {
                baos.write(buf, 0, bytesRead);
            }
            baos.flush();
            // Decodes the collected bytes with the platform default charset.
            result = baos.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (open != null) {
                try {
                    open.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * base64编码
     *
     * @param b byte数组
     * @return base64编码的字符串
     */
    public static synchronized String encodeBase64(byte[] b) {
        // DEFAULT wraps lines at 76 characters and ends with a newline, so a 256-byte ciphertext
        // becomes 344 Base64 characters split over several lines.
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * 解析公钥
     *
     * @param pem pem的内容
     * @return PublicKey对象
     * @throws NoSuchAlgorithmException NoSuchAlgorithmException
     * @throws InvalidKeySpecException  InvalidKeySpecException
     */
    public static synchronized PublicKey parsePublicKey(String pem) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // The input must use exactly this header and footer around a SubjectPublicKeyInfo body,
        // because that is the form X509EncodedKeySpec below expects.
        pem = pem.replace("-----BEGIN PUBLIC KEY-----", "");
        pem = pem.replace("-----END PUBLIC KEY-----", "");
        // 去除换行符
        pem = pem.replaceAll("[\\r\\n]+", "");
        byte[] publicKeyBytes = Base64.decode(pem, Base64.DEFAULT);
        KeyFactory factory = KeyFactory.getInstance("RSA");
        return factory.generatePublic(new X509EncodedKeySpec(publicKeyBytes));
    }

    /**
     * 明文加密
     *
     * @param key   PublicKey对象
     * @param bytes 明文
     * @return 密文
     * @throws InvalidAlgorithmParameterException InvalidAlgorithmParameterException
     * @throws InvalidKeyException                InvalidKeyException
     * @throws NoSuchAlgorithmException           NoSuchAlgorithmException
     * @throws BadPaddingException                BadPaddingException
     * @throws IllegalBlockSizeException          IllegalBlockSizeException
     * @throws NoSuchPaddingException             NoSuchPaddingException
     */
    public static synchronized byte[] encrypt(PublicKey key, byte[] bytes) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // With OAEP over SHA-256 the plaintext can be at most the modulus length minus 66 bytes:
        // for a 2048-bit key that is 256 - 2*32 - 2 = 190 bytes, longer input makes doFinal throw,
        // and the ciphertext is 256 bytes.
        Cipher instance = Cipher.getInstance("RSA/None/OAEPWithSHA-256AndMGF1Padding");
        // The explicit spec sets MGF1 to SHA-256 as well as the main digest and uses an empty
        // label, so the decrypting side must use SHA-256 for both.
        instance.init(Cipher.ENCRYPT_MODE, key, new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
        return instance.doFinal(bytes);
    }
}
