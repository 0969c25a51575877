/*
 * Builds SQL strings for a three-column main table with an autoincrement id, its index on
 * sd34364343 and a keyless backup twin, plus ALTER statements for columns that older databases
 * lack.
 */
package com.lorleza.geek.sdk.database;

import com.lorleza.geek.sdk.constants.ObfuscatedStrings;

public final class CellTables
{
    private static final String[] columnNames =
            {"sd34364343", "sd3440515683", "sd474640"};
    private static final String[] columnTypes =
            {ObfuscatedStrings.defaultColumnType, ObfuscatedStrings.numericColumnType, ObfuscatedStrings.defaultColumnType};

    public static String createCellIndex()
    {
        // A plain CREATE INDEX fails when the index already exists, so DatabaseHelper checks for
        // it before running this in createIndexes.
        return SqlBuilder.createIndexSql("cellIndex", "sd183542236434336232343936", "sd34364343");
    }

    public static String copyBackupToTable(int i)
    {
        // The first key part is the target, so main-table rows with sd3440515683 equal to i are
        // copied into the backup table.
        String key = SqlBuilder.joinWithSeparator(new String[]{"sd183542236434336232343936bak", "sd183542236434336232343936", String.valueOf(i)}, "#");
        return SqlBuilder.buildCopyStatement(key, columnNames);
    }

    public static String createTable()
    {
        return SqlBuilder.buildCreateTableStatement("sd183542236434336232343936", columnNames, columnTypes, true);
    }

    public static String copyTableToBackup(int i)
    {
        String key = SqlBuilder.joinWithSeparator(new String[]{"sd183542236434336232343936", "sd183542236434336232343936bak", String.valueOf(i)}, "#");
        return SqlBuilder.buildCopyStatement(key, columnNames);
    }

    public static String alterTableAddColumn()
    {
        return SqlBuilder.alterTableAddDefaultColumn("sd183542236434336232343936");
    }
    
    public static String addCellColumn()
    {
        // sd474640 is already in columnNames, so this only matters for tables created without it;
        // DatabaseHelper checks for the column first.
        return SqlBuilder.alterTableAddColumn("sd183542236434336232343936", "sd474640", ObfuscatedStrings.defaultColumnType);
    }
    
    public static String buildInsertStatement()
    {
        return SqlBuilder.buildInsertStatement("sd183542236434336232343936", columnNames);
    }
    
    public static String createBackupTable()
    {
        return SqlBuilder.buildCreateTableStatement("sd183542236434336232343936bak", columnNames, columnTypes, false);
    }
}
