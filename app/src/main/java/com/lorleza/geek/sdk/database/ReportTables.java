/*
 * Builds the create statement for a six-column table with no autoincrement key; the names and
 * types are filled in by a static block.
 */
package com.lorleza.geek.sdk.database;

import com.lorleza.geek.sdk.constants.ObfuscatedStrings;

public final class ReportTables
{
    private static final String[] columnNames;
    private static final String[] columnTypes;

    static
    {
        columnNames = new String[]{
                "sd365336455119564736",
                "sd3653364551835",
                "sd474640",
                "sd514044365051324447",
                "sd49364336533245343611405051",
                "sd40502047434632353635183649533649"
        };
        // There is one type per name at the same index; buildCreateTableStatement reads types[i]
        // for each column, so a shorter array throws.
        columnTypes = new String[]{ObfuscatedStrings.defaultColumnType, ObfuscatedStrings.defaultColumnType, ObfuscatedStrings.defaultColumnType, ObfuscatedStrings.numericColumnType, ObfuscatedStrings.defaultColumnType, ObfuscatedStrings.numericColumnType};
    }

    public static String createTable()
    {
        return SqlBuilder.buildCreateTableStatement("sd1835421834364536453364551", columnNames, columnTypes, false);
    }
}
