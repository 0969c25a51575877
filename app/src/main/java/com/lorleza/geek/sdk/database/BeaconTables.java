/*
 * Builds SQL strings for a three-column main table, its index on sd333632344645 and its keyless
 * backup twin; the copy methods move the rows of one sd3440515683 value between the two tables.
 */
package com.lorleza.geek.sdk.database;

import com.lorleza.geek.sdk.constants.ObfuscatedStrings;

public final class BeaconTables
{
    /**
     * The create statements use IF NOT EXISTS, so adding a name here changes only fresh tables;
     * existing tables need an ALTER statement.
     */
    private static final String[] columnNames =
            {"sd333632344645", "sd3440515683", "sd4932514046"};
    private static final String[] columnTypes =
            {"VARCHAR COLLATE NOCASE", ObfuscatedStrings.numericColumnType, ObfuscatedStrings.secondaryColumnType};


    public static String createBeaconIndex()
    {
        return SqlBuilder.createIndexSql("beaconIndex", "sd18354213632344645232343936", "sd333632344645");
    }

    public static String copyBackupToTable(int i)
    {
        // The target is the first key part, so rows go from the main table into the backup table.
        String key = SqlBuilder.joinWithSeparator(new String[]{"sd18354213632344645232343936bak", "sd18354213632344645232343936", String.valueOf(i)}, "#");
        return SqlBuilder.buildCopyStatement(key, columnNames);
    }

    public static String createTable()
    {
        return SqlBuilder.buildCreateTableStatement("sd18354213632344645232343936", columnNames, columnTypes, true);
    }

    public static String copyTableToBackup(int i)
    {
        // Copies in the other direction, from backup into main.
        String key = SqlBuilder.joinWithSeparator(new String[]{"sd18354213632344645232343936", "sd18354213632344645232343936bak", String.valueOf(i)}, "#");
        return SqlBuilder.buildCopyStatement(key, columnNames);
    }

    public static String buildInsertStatement()
    {
        return SqlBuilder.buildInsertStatement("sd18354213632344645232343936", columnNames);
    }

    public static String createBackupTable()
    {
        return SqlBuilder.buildCreateTableStatement("sd18354213632344645232343936bak", columnNames, columnTypes, false);
    }
}
