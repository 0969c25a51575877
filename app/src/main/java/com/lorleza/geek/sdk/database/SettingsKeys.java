package com.lorleza.geek.sdk.database;

import com.lorleza.geek.sdk.constants.ObfuscatedStrings;

/**
 * SQL statements for the settings table.
 */
public final class SettingsKeys {

    /**
     * Column names in table order. The third entry is also the first column of the main record
     * table.
     */
    private static final String[] encryptedKeys = {
            "sd474640",
            "sd50343645363325132",
            "sd34434036455119404436"};

    /**
     * One entry per column, matched by position to encryptedKeys.
     */
    private static final String[] salts = {ObfuscatedStrings.defaultValue, ObfuscatedStrings.defaultValue,
            ObfuscatedStrings.defaultValue};

    /** Create-table statement for the settings table. */
    public static String getSettingsCipher() {
        return SqlBuilder.buildCreateTableStatement("sd5034364536232343936", encryptedKeys, salts, true);
    }
}
