/*
 * Builds the create statement for a three-column numeric table with no key column; DatabaseHelper
 * runs it in the 19To20 step, which fresh creation also runs.
 */
package com.lorleza.geek.sdk.database;

import com.lorleza.geek.sdk.constants.ObfuscatedStrings;

public final class DeviceTables
{
    private static final String[] columnNames =
            {"sd365336455119564736", "sd514044365051324447", "sd505132515250"};
    private static final String[] columnTypes =
            {ObfuscatedStrings.numericColumnType, ObfuscatedStrings.numericColumnType, ObfuscatedStrings.numericColumnType};

    public static String createTable()
    {
        return SqlBuilder.buildCreateTableStatement("sd4533645511949323442404538", columnNames, columnTypes, false);
    }
}
