/*
 * Builds SQL strings through SqlBuilder for a main table and a backup table that share the same
 * five columns; DatabaseHelper runs them during creation and upgrades.
 */
package com.lorleza.geek.sdk.database;

import com.lorleza.geek.sdk.constants.ObfuscatedStrings;

public final class ApTables
{
    /**
     * Matched by index with columnTypes, so both arrays must keep the same length and order.
     */
    private static final String[] columnNames = {"sd50504035", "sd3350504035", "sd474640", "sd4932514046", "sd3440515683"};
    private static final String[] columnTypes =
            {"VARCHAR COLLATE NOCASE", "VARCHAR COLLATE NOCASE", ObfuscatedStrings.defaultColumnType, ObfuscatedStrings.defaultColumnType, ObfuscatedStrings.numericColumnType};

    public static String createTable()
    {
        return SqlBuilder.buildCreateTableStatement("sd183542047232343936", columnNames, columnTypes, true);
    }

    public static String copyBackupToTable(int version)
    {
        // The first part of the key is the insert target, so this copies main-table rows whose
        // sd3440515683 equals version into the backup table.
        String key = SqlBuilder.joinWithSeparator(new String[]{"sd183542047232343936bak", "sd183542047232343936", String.valueOf(version)}, "#");
        return SqlBuilder.buildCopyStatement(key, columnNames);
    }

    public static String createIndexSsidBssid()
    {
        return SqlBuilder.createIndexSql("apIndex_ssid_bssid", "sd183542047232343936", "sd50504035", "sd3350504035");
    }

    public static String copyTableToBackup(int version)
    {
        // With the key reversed, rows of that version move from the backup table into the main
        // table.
        String key = SqlBuilder.joinWithSeparator(new String[]{"sd183542047232343936", "sd183542047232343936bak", String.valueOf(version)}, "#");
        return SqlBuilder.buildCopyStatement(key, columnNames);
    }

    public static String alterTableAddColumn()
    {
        return SqlBuilder.alterTableAddDefaultColumn("sd183542047232343936");
    }

    public static String buildInsertStatement()
    {
        return SqlBuilder.buildInsertStatement("sd183542047232343936", columnNames);
    }

    public static String createBackupTable()
    {
        // false: unlike createTable, there is no autoincrement key column.
        return SqlBuilder.buildCreateTableStatement("sd183542047232343936bak", columnNames, columnTypes, false);
    }
}
