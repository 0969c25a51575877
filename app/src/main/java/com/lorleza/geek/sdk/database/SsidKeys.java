package com.lorleza.geek.sdk.database;

import com.lorleza.geek.sdk.constants.ObfuscatedStrings;

/**
 * SQL statements for the SSID table.
 */
public final class SsidKeys {

    /**
     * Column names in table order, shared by the create and insert statements.
     */
    private static final String[] encryptedKeys = {
            "sd50504035",
            "sd4932514046",
            "sd5440433534324935"};

    /**
     * One entry per column, matched by position to encryptedKeys.
     */
    private static final String[] salts = {ObfuscatedStrings.defaultValue, ObfuscatedStrings.defaultValue,
            ObfuscatedStrings.defaultValue};

    /** Index on the SSID table. */
    public static String getSsidIndexKey() {
        return SqlBuilder.createIndexSql("ssidIndex", "sd183542181883232343936", new String[]{"sd50504035"});
    }

    /** Insert statement for the SSID table. */
    public static String getSsidKey() {
        return SqlBuilder.buildInsertStatement("sd183542181883232343936", encryptedKeys);
    }

    /** Create-table statement for the SSID table. */
    public static String getSsidCipher() {
        return SqlBuilder.buildCreateTableStatement("sd183542181883232343936", encryptedKeys, salts, true);
    }

    /** Add-column statement for the SSID table. */
    public static String getSsidTableName() {
        // Adds the third column of encryptedKeys, with the same value as its entry in salts.
        return SqlBuilder.alterTableAddColumn("sd183542181883232343936", "sd5440433534324935", ObfuscatedStrings.defaultValue);
    }
}
