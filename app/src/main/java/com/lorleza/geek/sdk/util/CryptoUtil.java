/*
 * Encrypts and decrypts SDK payload strings with a process-wide key chosen when the class loads.
 * The GCM path (encrypt, decrypt, addPrefix) and the CBC-named paths (shared key, fallback key, or
 * a key derived from the shared one) all compress the text first and emit Base64 of a random IV
 * followed by ciphertext. Decryption splits that IV back off, decrypts and decompresses. Most
 * methods signal failure with an empty string or null rather than throwing. A separate
 * repeating-XOR pair encodes short strings with the shared key or a caller key.
 */
package com.lorleza.geek.sdk.util;

import android.text.TextUtils;
import android.util.Base64;

import com.lorleza.geek.sdk.EncodedTables;
import com.lorleza.geek.sdk.constants.ObfuscatedStrings;
import com.lorleza.geek.sdk.upload.GeekCore;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtil {
    private static final byte[] fallbackKey = ScrambleCodec.unscramble(new byte[]{});
    /**
     * Shared by every keyed method. While it is null, encrypt, decrypt, encryptCbc and the xor
     * methods return an empty string; the static block or setKey supplies it.
     */
    private static byte[] key;
    private static final byte[] spareKey = ScrambleCodec.unscramble(new byte[]{});

    static {
        key = null;
        // When neither provider A nor B is the partner channel, the built-in table is unscrambled
        // into the key.
        if (!"partnerchannel".equals(ObfuscatedStrings.providerA)
                && !"partnerchannel".equals(ObfuscatedStrings.providerB)) {
            key = ScrambleCodec.unscramble(EncodedTables.defaultKey);
        } else {
            // these channel builds take the key from preferences instead of the built-in table
            String storedKey = PrefsUtil.getString(GeekCore.getInstance().appContext, "", null);
            // With no stored value, or a null app context (getString then returns null), key stays
            // null, so hasKey is false until setKey is called.
            if (storedKey != null) {
                // The stored value is Base64 of the scrambled key, so it is decoded first and then
                // unscrambled.
                key = ScrambleCodec.unscramble(Base64.decode(storedKey.getBytes(), 0));
            }
        }
    }

    /**
     * Fresh SecureRandom bytes on each call give every encryption its own IV or nonce; GCM must
     * not reuse a nonce with the same key.
     */
    private static byte[] randomBytes(int length) {
        byte[] bytes = new byte[length];
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }

    /**
     * Repeating-XOR decode with a caller-supplied string key instead of the shared key; see
     * xorDecodeWithKey.
     */
    public static String decryptXor(String encrypted, String key2) {
        return xorDecodeWithKey(encrypted, key2);
    }

    /**
     * Output layout is Base64(nonce[12] || ciphertext || tag). With a 128-bit tag, a 100-byte
     * compressed body becomes 12 + 100 + 16 = 128 bytes before Base64. Empty input, failed
     * compression, or a null or rejected key all yield an empty string.
     */
    public static String encrypt(String json) {
        byte[] keyBytes = key;
        if (!TextUtils.isEmpty(json)) {
            byte[] jsonCompress = DeviceUtils.compress(json.getBytes());
            if (jsonCompress != null) {
                // The nonce length must match the 12 bytes that decryptGcm strips off the front.
                byte[] vectorBytes = randomBytes(12);
                byte[] jsonEncrypted = gcmCipher(keyBytes, jsonCompress, vectorBytes, 1);
                if (jsonEncrypted != null) {
                    byte[] dataBytes = new byte[(vectorBytes.length + jsonEncrypted.length)];
                    System.arraycopy(vectorBytes, 0, dataBytes, 0, vectorBytes.length);
                    System.arraycopy(jsonEncrypted, 0, dataBytes, vectorBytes.length, jsonEncrypted.length);
                    // Flag 0 is Base64.DEFAULT, which inserts line breaks; trim removes the
                    // trailing newline.
                    return new String(Base64.encode(dataBytes, 0)).trim();
                }
            }
        }
        return "";
    }

    /**
     * Inverse of encrypt for any key: Base64-decode, split off the 12-byte nonce, GCM-decrypt
     * (which also checks the tag), then decompress. Bad Base64, fewer than 12 bytes, a wrong key,
     * altered data or failed decompression each give an empty string rather than an exception.
     */
    public static String decryptGcm(String encrypted, byte[] keyBytes) {
        if (!TextUtils.isEmpty(encrypted)) {
            byte[] encryptedBytesWithVector;
            try {
                encryptedBytesWithVector = Base64.decode(encrypted.getBytes(), 0);
            } catch (IllegalArgumentException e) {
                return "";
            }
            if (encryptedBytesWithVector != null && encryptedBytesWithVector.length >= 12) {
                // the first 12 bytes are the GCM nonce
                byte[] vectorBytes = new byte[12];
                System.arraycopy(encryptedBytesWithVector, 0, vectorBytes, 0, 12);
                byte[] encryptedBytes = new byte[(encryptedBytesWithVector.length - 12)];
                System.arraycopy(encryptedBytesWithVector, 12, encryptedBytes, 0, encryptedBytesWithVector.length - 12);
                byte[] decryptedBytes = gcmCipher(keyBytes, encryptedBytes, vectorBytes, 2);
                if (decryptedBytes != null) {
                    byte[] decryptUncompress = DeviceUtils.decompress(decryptedBytes);
                    if (decryptUncompress != null) {
                        return new String(decryptUncompress).trim();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Replaces the shared key for all later calls. This includes the derived-key methods, which
     * rebuild their key from it on every call.
     */
    public static void setKey(byte[] newKey) {
        key = newKey;
    }

    public static boolean hasKey() {
        return key != null;
    }

    /**
     * IV-based cipher core shared by encryptAes and the CBC string methods. Mode 1 is
     * Cipher.ENCRYPT_MODE and 2 is DECRYPT_MODE. A null argument or any cipher error, such as a
     * bad key length or bad padding from a wrong key, returns null.
     */
    private static byte[] doCipher(int mode, byte[] inputBytes, byte[] keyBytes, byte[] iv) {
        if (!(inputBytes == null || keyBytes == null || iv == null)) {
            try {
                SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, ObfuscatedStrings.keyAlgorithm);
                Cipher cipher = Cipher.getInstance(ObfuscatedStrings.cbcTransformation);
                cipher.init(mode, skeySpec, new IvParameterSpec(iv));
                return cipher.doFinal(inputBytes);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Raw-bytes encryption through doCipher with a caller key and IV. There is no compression and
     * no IV prefix, and the result is null on any failure.
     */
    public static byte[] encryptAes(byte[] data, byte[] key2, byte[] vector) {
        return doCipher(1, data, key2, vector);
    }

    /**
     * Mode 1 encrypts and 2 decrypts; null arguments return null before any cipher is created.
     */
    private static byte[] gcmCipher(byte[] keyBytes, byte[] inputBytes, byte[] iv, int mode) {
        if (keyBytes == null || inputBytes == null || iv == null) {
            return null;
        }
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, ObfuscatedStrings.keyAlgorithm);
            Cipher cipher = Cipher.getInstance(ObfuscatedStrings.gcmTransformation);
            // 128 is the tag length in bits, so ciphertext is 16 bytes longer than its input; in
            // decrypt mode a tag mismatch throws and is turned into null below.
            cipher.init(mode, skeySpec, new GCMParameterSpec(128, iv));
            return cipher.doFinal(inputBytes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Counterpart of encrypt and addPrefix, using the shared key.
     */
    public static String decrypt(String rawData) {
        return decryptGcm(rawData, key);
    }

    /**
     * XORs each Base64-decoded byte with the key string's bytes, cycling through them: with a
     * 4-byte key, decoded byte 5 uses key byte 0. An empty key2 divides by zero and a null one
     * throws; both, like malformed Base64, are caught and return an empty string.
     */
    private static String xorDecodeWithKey(String original, String key2) {
        try {
            if (TextUtils.isEmpty(original)) {
                return "";
            }
            byte[] ks = key2.getBytes();
            byte[] os = Base64.decode(original.getBytes(), 0);
            byte[] rs = new byte[os.length];
            int j = os.length;
            for (int i = 0; i < j; i++) {
                rs[i] = (byte) (ks[i % ks.length] ^ os[i]);
            }
            return new String(rs);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Callers must pass at least 16 decoded bytes. The IV is copied without a length check, and
     * Base64 or arraycopy exceptions here reach the caller instead of becoming an empty string.
     */
    public static String decryptCbcWithKey(String encrypted, byte[] keyBytes) {
        if (!TextUtils.isEmpty(encrypted)) {
            byte[] encryptedBytesWithVector = Base64.decode(encrypted.getBytes(), 0);
            byte[] vectorBytes = new byte[16];
            System.arraycopy(encryptedBytesWithVector, 0, vectorBytes, 0, 16);
            byte[] encryptedBytes = new byte[(encryptedBytesWithVector.length - 16)];
            System.arraycopy(encryptedBytesWithVector, 16, encryptedBytes, 0, encryptedBytesWithVector.length - 16);
            byte[] decryptedBytes = doCipher(2, encryptedBytes, keyBytes, vectorBytes);
            if (decryptedBytes != null) {
                byte[] decryptUncompress = DeviceUtils.decompress(decryptedBytes);
                if (decryptUncompress != null) {
                    return new String(decryptUncompress).trim();
                }
            }
        }
        return "";
    }

    /**
     * A null shared key makes doCipher return null, so the result is empty.
     */
    public static String encryptCbc(String plaintext) {
        return encryptCbcWithKey(plaintext, key);
    }

    /**
     * Same pipeline as encrypt, but with a 16-byte random IV and doCipher: Base64(IV[16] ||
     * ciphertext), trimmed by toBase64. decryptCbcWithKey reads exactly this layout.
     */
    private static String encryptCbcWithKey(String plaintext, byte[] keyBytes) {
        if (!TextUtils.isEmpty(plaintext)) {
            byte[] compress = DeviceUtils.compress(plaintext.getBytes());
            if (compress != null) {
                byte[] vectorBytes = randomBytes(16);
                byte[] dataBytes = doCipher(1, compress, keyBytes, vectorBytes);
                if (dataBytes != null) {
                    byte[] encryptedBytes = null;
                    if (vectorBytes != null) {
                        encryptedBytes = new byte[(vectorBytes.length + dataBytes.length)];
                        System.arraycopy(vectorBytes, 0, encryptedBytes, 0, vectorBytes.length);
                        System.arraycopy(dataBytes, 0, encryptedBytes, vectorBytes.length, dataBytes.length);
                    }
                    if (encryptedBytes != null) {
                        return ScrambleCodec.toBase64(encryptedBytes, 0);
                    }
                }
            }
        }
        return "";
    }

    public static String decryptCbc(String encryptedData) {
        return decryptCbcWithKey(encryptedData, key);
    }

    /**
     * fallbackKey is fixed at class load and does not depend on key, so text from encryptFallback
     * opens only through decryptFallback.
     */
    public static String encryptFallback(String plaintext) {
        return encryptCbcWithKey(plaintext, fallbackKey);
    }

    public static String decryptFallback(String encryptedData) {
        return decryptCbcWithKey(encryptedData, fallbackKey);
    }

    /**
     * The derived key is rebuilt on each call from the current key and the derivation table.
     * encryptDerived and decryptDerived therefore agree only while key is unchanged between them,
     * and a null key makes unscramble throw out of the method.
     */
    public static String encryptDerived(String plaintext) {
        return encryptCbcWithKey(plaintext, ScrambleCodec.scramble(DeviceUtils.xorEncode(ScrambleCodec.unscrambleToString(key), ScrambleCodec.unscrambleToString(EncodedTables.derivationKey)).getBytes()));
    }

    public static String decryptDerived(String encryptedData) {
        return decryptCbcWithKey(encryptedData, ScrambleCodec.scramble(DeviceUtils.xorEncode(ScrambleCodec.unscrambleToString(key), ScrambleCodec.unscrambleToString(EncodedTables.derivationKey)).getBytes()));
    }

    /**
     * The payload as the host's cloud client relays it: encrypted like a direct request. No prefix
     * text for it is in the tree, so none is added.
     */
    public static String addPrefix(String json) {
        return encrypt(json);
    }

    public static String encodeXor(String original) {
        return xorEncode(original);
    }

    public static String decodeXor(String original) {
        return xorDecode(original);
    }

    /**
     * Repeating XOR against the shared key bytes, then Base64. xorDecode undoes it because XOR
     * with the same byte is its own inverse: key byte 0x0F and input 'A' (0x41) give 0x4E, and
     * 0x4E ^ 0x0F returns 0x41.
     */
    private static String xorEncode(String original) {
        try {
            if (TextUtils.isEmpty(original)) {
                return "";
            }
            if (key == null) {
                return "";
            }
            byte[] os = original.getBytes();
            byte[] rs = new byte[os.length];
            int j = os.length;
            for (int i = 0; i < j; i++) {
                rs[i] = (byte) (os[i] ^ key[i % key.length]);
            }
            return ScrambleCodec.toBase64(rs, 0);
        } catch (Exception e) {
            return "";
        }
    }

    private static String xorDecode(String original) {
        try {
            if (TextUtils.isEmpty(original)) {
                return "";
            }
            if (key == null) {
                return "";
            }
            byte[] os = Base64.decode(original.getBytes(), 0);
            byte[] rs = new byte[os.length];
            int j = os.length;
            for (int i = 0; i < j; i++) {
                rs[i] = (byte) (os[i] ^ key[i % key.length]);
            }
            return new String(rs);
        } catch (Exception e) {
            return "";
        }
    }
}
