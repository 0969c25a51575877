/*
 * Builds the create statement for a five-column table, and the ALTER statements that add its last
 * two columns to tables created before those columns existed.
 */
package com.lorleza.geek.sdk.database;

import com.lorleza.geek.sdk.constants.ObfuscatedStrings;

public final class ScanHistoryTables
{
    private static final String[] columnNames =
            {"sd51404436", "sd51394936323513324436", "sd44365050323836", "sd3446524551", "sd3932503934463536"};
    private static final String[] columnTypes =
            {ObfuscatedStrings.defaultColumnType, ObfuscatedStrings.defaultColumnType, ObfuscatedStrings.secondaryColumnType, ObfuscatedStrings.numericColumnType, ObfuscatedStrings.numericColumnType};

    public static String createTable()
    {
        return SqlBuilder.buildCreateTableStatement("sd455343647514046451932334336", columnNames, columnTypes, false);
    }

    public static String addPrimaryColumn()
    {
        // DatabaseHelper runs this only when its column check finds sd3446524551 missing, so a
        // fresh table, which already has the column, skips it.
        return SqlBuilder.alterTableAddColumn("sd455343647514046451932334336", "sd3446524551", ObfuscatedStrings.numericColumnType);
    }

    public static String addSecondaryColumn()
    {
        return SqlBuilder.alterTableAddColumn("sd455343647514046451932334336", "sd3932503934463536", ObfuscatedStrings.numericColumnType);
    }
}
