/*
 * Reversible byte scrambling used for key material, plus a trimmed Base64 helper. scramble mixes
 * each byte with its successor and a constant, then rotates it right by one bit; unscramble
 * rotates left and undoes the mix.
 */
package com.lorleza.geek.sdk.util;

import android.util.Base64;

public final class ScrambleCodec {
    /**
     * Flag 0 (Base64.DEFAULT) adds line breaks; trim drops the trailing newline.
     */
    public static String toBase64(byte[] bytesVal, int flag) {
        return new String(Base64.encode(bytesVal, flag)).trim();
    }

    public static byte[] scramble(byte[] inBytes) {
        byte[] out = new byte[inBytes.length];
        for (int i = 0; i < inBytes.length; i++) {
            byte nextByte;
            byte currentByte = inBytes[i];
            // The last byte mixes with the already scrambled first output byte, closing the chain.
            if (i == inBytes.length - 1) {
                nextByte = out[0];
            } else {
                nextByte = inBytes[i + 1];
            }
            currentByte = (byte) ((byte) (currentByte ^ nextByte) ^ 113);
            int b = currentByte & 255;
            out[i] = (byte) ((b >>> 1) | (b << 7));
        }
        return out;
    }

    public static String unscrambleToString(byte[] input) {
        return new String(unscramble(input));
    }

    // reverses scramble, walking from the last byte to the first
    public static byte[] unscramble(byte[] bytesVal) {
        int i;
        byte[] out = new byte[bytesVal.length];
        for (i = bytesVal.length - 1; i >= 0; i--) {
            int byteVal = bytesVal[i] & 255;
            // The backwards order is required: out[i+1] must already be recovered, and the last
            // position uses the scrambled first input byte, matching scramble.
            out[i] = (byte) (((byte) ((byte) ((byte) ((byte) ((byteVal << 1) | (byteVal >>> 7))) ^ (i == bytesVal.length - 1 ? bytesVal[0] : out[i + 1]))) ^ 113));
        }
        return out;
    }
}
