package com.lorleza.geek.sdk;

/**
 * 编码表
 */
public final class EncodedTables {

    /**
     * Four fixed byte tables with lengths 32, 17, 32 and 12.
     */
    public static final byte[] encodedA = new byte[]{-69, -72, 59, 57, -112, 57, 57, 19, 17, -69, 58, -71, 58, -68, 60, 60, -67, -111, 58, -110, -68, 62, -109, -69, -111, -72, 59, 16, 58, -71, 16, -2};

    public static final byte[] encodedB = new byte[]{-66, -71, 25, -109, 48, -68, -65, -71, -70, 27, 31, -68, 53, 51, -69, -66, 80};

    public static final byte[] encodedC = new byte[]{-109, 23, 56, 60, 19, -110, 58, -111, 59, -112, -69, -71, -72, 59, 59, -111, -72, -109, -70, 17, 56, -72, -109, 61, -107, -111, 17, -111, 17, 18, 58, -24};

    public static final byte[] encodedD = new byte[]{48, -68, -65, -71, -70, -68, -68, 53, 51, -69, -66, 23};

    /**
     * The key tables CryptoUtil reads. Their bytes are not in the tree; like CryptoUtil's own
     * emptied keys, they are empty, and its ciphers then refuse.
     */
    public static final byte[] defaultKey = new byte[]{};

    public static final byte[] derivationKey = new byte[]{};

}
