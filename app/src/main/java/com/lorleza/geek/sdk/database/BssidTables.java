/*
 * Builds SQL strings for a three-column main table with an autoincrement id, its index on
 * sd3350504035 and a keyless backup twin, plus ALTER statements that add sd3440515683 or
 * sd4932514046 to tables created before those columns existed.
 */
package com.lorleza.geek.sdk.database;

import com.lorleza.geek.sdk.constants.ObfuscatedStrings;

public final class BssidTables
{
    private static final String[] columnNames =
            {"sd3350504035", "sd3440515683", "sd4932514046"};
    private static final String[] columnTypes =
            {"VARCHAR COLLATE NOCASE", ObfuscatedStrings.numericColumnType, ObfuscatedStrings.secondaryColumnType};

    public static String createBssidIndex()
    {
        return SqlBuilder.createIndexSql("bssidIndex", "sd18354214336232343936", "sd3350504035");
    }

    public static String copyBackupToTable(int i)
    {
        // The first key part is the target, so this copies the main table's rows with sd3440515683
        // equal to i into the backup table.
        String key = SqlBuilder.joinWithSeparator(new String[]{"sd18354214336232343936bak", "sd18354214336232343936", String.valueOf(i)}, "#");
        return SqlBuilder.buildCopyStatement(key, columnNames);
    }
    
    public static String createTable()
    {
        return SqlBuilder.buildCreateTableStatement("sd18354214336232343936", columnNames, columnTypes, true);
    }

    public static String copyTableToBackup(int i)
    {
        // Copies rows of that version from the backup table back into the main table.
        String key = SqlBuilder.joinWithSeparator(new String[]{"sd18354214336232343936", "sd18354214336232343936bak", String.valueOf(i)}, "#");
        return SqlBuilder.buildCopyStatement(key, columnNames);
    }

    public static String alterTableAddColumn()
    {
        return SqlBuilder.alterTableAddDefaultColumn("sd18354214336232343936");
    }
    
    public static String buildInsertStatement()
    {
        return SqlBuilder.buildInsertStatement("sd18354214336232343936", columnNames);
    }
    
    public static String createBackupTable()
    {
        return SqlBuilder.buildCreateTableStatement("sd18354214336232343936bak", columnNames, columnTypes, false);
    }
    
    public static String addNetworkColumn()
    {
        // DatabaseHelper runs this only when its column check reports sd4932514046 missing,
        // because adding a column that already exists fails in SQLite.
        return SqlBuilder.alterTableAddColumn("sd18354214336232343936", "sd4932514046", ObfuscatedStrings.defaultColumnType);
    }

    public static String addNetworkColumnBackup()
    {
        return SqlBuilder.alterTableAddColumn("sd18354214336232343936bak", "sd4932514046", ObfuscatedStrings.defaultColumnType);
    }
}
