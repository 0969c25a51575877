package com.lorleza.geek.sdk.database;

import com.lorleza.geek.sdk.constants.ObfuscatedStrings;

/**
 * SQL statements for the points table and its backup table.
 */
public final class PointKeys {

    /**
     * Column names in table order. The create, insert and both copy statements all read this one
     * array, so adding or reordering an entry changes all four statements together.
     */
    private static final String[] encryptedKeys = {
            "sd474640455150",
            "sd474640",
            "sd3440515683",
            "sd1234"};

    /**
     * One entry per column, matched by position to encryptedKeys, so both arrays must stay the
     * same length. Only the third column takes altValue.
     */
    private static final String[] salts = {ObfuscatedStrings.defaultValue, ObfuscatedStrings.defaultValue,
            ObfuscatedStrings.altValue, ObfuscatedStrings.defaultValue};

    /** Index on the points table. */
    public static String getPointsIndexKey() {
        return SqlBuilder.createIndexSql("pointsIndex", "sd183542536453436232343936", new String[]{"sd474640455150"});
    }

    /** Copy statement from the backup table into the points table for the given version. */
    public static String getBackupPointsFileName(int version) {
        // Argument order is backup table, points table, version, joined with "#". Version 3 gives
        // "...bak#...#3". This mirrors getPointsFileName with the tables swapped.
        return SqlBuilder.buildCopyStatement(SqlBuilder.joinWithSeparator(new String[]{"sd183542536453436232343936bak", "sd183542536453436232343936", String.valueOf(version)}, "#"), encryptedKeys);
    }

    /** Create-table statement for the points table. */
    public static String getPointsCipher() {
        return SqlBuilder.buildCreateTableStatement("sd183542536453436232343936", encryptedKeys, salts, true);
    }

    /** Copy statement from the points table into the backup table for the given version. */
    public static String getPointsFileName(int version) {
        // Argument order is points table, backup table, version, joined with "#", the reverse of
        // getBackupPointsFileName.
        return SqlBuilder.buildCopyStatement(SqlBuilder.joinWithSeparator(new String[]{"sd183542536453436232343936", "sd183542536453436232343936bak", String.valueOf(version)}, "#"), encryptedKeys);
    }

    /** Add-column statement with the default column for the points table. */
    public static String getPointsKey() {
        return SqlBuilder.alterTableAddDefaultColumn("sd183542536453436232343936");
    }

    /** Add-column statement for the points table. */
    public static String getPointsTableName() {
        // Adds the last column of encryptedKeys, with the same value as its entry in salts.
        return SqlBuilder.alterTableAddColumn("sd183542536453436232343936", "sd1234", ObfuscatedStrings.defaultValue);
    }

    /** Add-column statement for the backup table. */
    public static String getBackupPointsTableName() {
        return SqlBuilder.alterTableAddColumn("sd183542536453436232343936bak", "sd1234", ObfuscatedStrings.defaultValue);
    }

    /** Insert statement for the points table. */
    public static String getPointsAlias() {
        return SqlBuilder.buildInsertStatement("sd183542536453436232343936", encryptedKeys);
    }

    /** Create-table statement for the backup table. */
    public static String getBackupPointsCipher() {
        // The same columns and salts as the points table, but passes false where the points table
        // passes true.
        return SqlBuilder.buildCreateTableStatement("sd183542536453436232343936bak", encryptedKeys, salts, false);
    }
}
