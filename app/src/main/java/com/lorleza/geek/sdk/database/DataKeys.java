package com.lorleza.geek.sdk.database;

import com.lorleza.geek.sdk.constants.ObfuscatedStrings;

/**
 * SQL statements for the data table.
 */
public final class DataKeys {

    /**
     * Column names in table order. The first entry is also the first SSID column.
     */
    private static final String[] encryptedKeys = {
            "sd50504035",
            "sd3350504035",
            "sd474640"};

    /**
     * One entry per column, matched by position to encryptedKeys.
     */
    private static final String[] salts = {ObfuscatedStrings.defaultValue, ObfuscatedStrings.defaultValue,
            ObfuscatedStrings.defaultValue};

    /** Create-table statement for the data table. */
    public static String getDataKey() {
        return SqlBuilder.buildCreateTableStatement("sd1834364536047", encryptedKeys, salts, false);
    }
}
