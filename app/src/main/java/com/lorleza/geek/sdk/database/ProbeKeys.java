package com.lorleza.geek.sdk.database;

import com.lorleza.geek.sdk.constants.ObfuscatedStrings;

/**
 * SQL statements for the probe table.
 */
public final class ProbeKeys {

    private static final String[] encryptedKeys = {
            "sd50504035"};

    private static final String[] salts = {ObfuscatedStrings.defaultValue};

    /** Create-table statement for the probe table. */
    public static String getProbeCipher() {
        return SqlBuilder.buildCreateTableStatement("sd183436453618504035", encryptedKeys, salts, false);
    }
}
