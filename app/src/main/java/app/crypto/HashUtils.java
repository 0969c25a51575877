/*
 * Hashes a string with SHA-1, Base64-encodes the 20-byte digest and keeps its first 16 characters;
 * null input returns null.
 */
package app.crypto;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class HashUtils {
  public static String sha1Short(String raw) {
    return sha1Encoded(raw, Base64.URL_SAFE);
  }

  public static String sha1Encoded(String raw, int flag) {
    String result = null;
    if (raw == null) {
      return result;
    }

    try {
      MessageDigest digest = MessageDigest.getInstance("SHA1");

      byte[] hash = digest.digest(raw.getBytes());
      result = Base64.encodeToString(hash, flag);
      // A 20-byte digest encodes to 28 Base64 characters, so the 16-character cut is always in
      // range.
      result = result.substring(0, 16);
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException("failed to init SHA1 digest");
    }
    return result;
  }
}
