/*
 * Produces the SQL text for one table, and every statement names the same table literal, so a
 * rename has to touch each method. The create statement comes from SqlBuilder with the two
 * parallel arrays below. The drop statement is built inline. Each getColumn method asks SqlBuilder
 * for one add-column statement. Every column those getters add is also listed in encryptedKeys, so
 * a table made by getCreateTableSql already contains all of them.
 */
package com.lorleza.geek.sdk.database;

import com.lorleza.geek.sdk.constants.ObfuscatedStrings;

/**
 * SQL statements for the main record table.
 */
public final class DatabaseTables {

    /**
     * Column names in create order, 32 entries. The last 13 are the names the getColumn methods
     * add one at a time. A new column needs an entry here and, if it must also reach an existing
     * table, a getter of its own.
     */
    private static final String[] encryptedKeys = {
            "sd34434036455119404436",
            "sd324711405051",
            "sd34405156835",
            "sd364551364919404436",
            "sd50513256185132495119404436",
            "sd505132564453519404436",
            "sd4336325336185132495119404436",
            "sd433632533619404436",
            "sd49364852365051835",
            "sd34463536",
            "sd3446454536345132334336",
            "sd5034364536204943",
            "sd44365050323836",
            "sd524943",
            "sd474640",
            "sd45324436",
            "sd5051325152502463536",
            "sd4936504746455036835",
            "sd49363446493519404436",
            "sd47324936455113324436",
            "sd473249364551835",
            "sd343251363846495613324436",
            "sd3432513638464956835",
            "sd4346343251404645",
            "sd45365154464942246454536345119564736",
            "sd344645453634513635224037408453746",
            "sd344645453634513635183436453622403740",
            "sd344346503611463432514046458453746",
            "sd49524512463536",
            "sd36455136491839464719564736",
            "sd365336455119564736",
            "sd3653364551835"};

    private static final String[] salts = {
            ObfuscatedStrings.defaultValue, ObfuscatedStrings.altValue2, ObfuscatedStrings.defaultValue,
            ObfuscatedStrings.defaultValue, ObfuscatedStrings.defaultValue, ObfuscatedStrings.defaultValue,
            ObfuscatedStrings.defaultValue, ObfuscatedStrings.defaultValue, ObfuscatedStrings.defaultValue,
            ObfuscatedStrings.defaultValue, ObfuscatedStrings.defaultValue, ObfuscatedStrings.defaultValue,
            ObfuscatedStrings.defaultValue, ObfuscatedStrings.defaultValue, ObfuscatedStrings.defaultValue,
            ObfuscatedStrings.defaultValue, ObfuscatedStrings.defaultValue, ObfuscatedStrings.defaultValue,
            ObfuscatedStrings.altValue, ObfuscatedStrings.defaultValue, ObfuscatedStrings.defaultValue,
            ObfuscatedStrings.defaultValue, ObfuscatedStrings.defaultValue, ObfuscatedStrings.defaultValue,
            ObfuscatedStrings.defaultValue, ObfuscatedStrings.defaultValue, ObfuscatedStrings.defaultValue,
            ObfuscatedStrings.defaultValue, ObfuscatedStrings.defaultValue, ObfuscatedStrings.defaultValue,
            ObfuscatedStrings.defaultValue, ObfuscatedStrings.defaultValue};

    /** Create-table statement. */
    public static String getCreateTableSql() {
        // The final false is passed unchanged to SqlBuilder; PointKeys, SettingsKeys and SsidKeys
        // pass true for some of their tables, so the flag is chosen per table.
        return SqlBuilder.buildCreateTableStatement("sd1834364536114638", encryptedKeys, salts, false);
    }

    /** Drop-table statement. */
    public static String getDropTableSql() {
        // IF EXISTS lets this statement succeed when the table is absent; it is assembled here
        // rather than in SqlBuilder, so the table literal must be kept equal to the one in
        // getCreateTableSql by hand.
        return new StringBuilder("DROP TABLE IF EXISTS ").append("sd1834364536114638").append(";").toString();
    }

    /** Add-column statement. */
    public static String getColumnC() {
        return SqlBuilder.alterTableAddColumn("sd1834364536114638", "sd343251363846495613324436", ObfuscatedStrings.defaultValue);
    }

    /** Add-column statement. */
    public static String getColumnD() {
        return SqlBuilder.alterTableAddColumn("sd1834364536114638", "sd3432513638464956835", ObfuscatedStrings.defaultValue);
    }

    /** Add-column statement. */
    public static String getColumnE() {
        return SqlBuilder.alterTableAddColumn("sd1834364536114638", "sd47324936455113324436", ObfuscatedStrings.defaultValue);
    }

    /** Add-column statement. */
    public static String getColumnF() {
        return SqlBuilder.alterTableAddColumn("sd1834364536114638", "sd473249364551835", ObfuscatedStrings.defaultValue);
    }

    /** Add-column statement. */
    public static String getColumnG() {
        return SqlBuilder.alterTableAddColumn("sd1834364536114638", "sd4346343251404645", ObfuscatedStrings.defaultValue);
    }

    /** Add-column statement. */
    public static String getColumnH() {
        return SqlBuilder.alterTableAddColumn("sd1834364536114638", "sd45365154464942246454536345119564736", ObfuscatedStrings.defaultValue);
    }

    /** Add-column statement. */
    public static String getColumnI() {
        return SqlBuilder.alterTableAddColumn("sd1834364536114638", "sd344645453634513635224037408453746", ObfuscatedStrings.defaultValue);
    }

    /** Add-column statement. */
    public static String getColumnJ() {
        return SqlBuilder.alterTableAddColumn("sd1834364536114638", "sd344645453634513635183436453622403740", ObfuscatedStrings.defaultValue);
    }

    /** Add-column statement. */
    public static String getColumnK() {
        return SqlBuilder.alterTableAddColumn("sd1834364536114638", "sd344346503611463432514046458453746", ObfuscatedStrings.defaultValue);
    }

    /** Add-column statement. */
    public static String getColumnL() {
        return SqlBuilder.alterTableAddColumn("sd1834364536114638", "sd49524512463536", ObfuscatedStrings.defaultValue);
    }

    /** Add-column statement. */
    public static String getColumnM() {
        return SqlBuilder.alterTableAddColumn("sd1834364536114638", "sd36455136491839464719564736", ObfuscatedStrings.defaultValue);
    }

    /** Add-column statement. */
    public static String getColumnN() {
        return SqlBuilder.alterTableAddColumn("sd1834364536114638", "sd365336455119564736", ObfuscatedStrings.defaultValue);
    }

    /** Add-column statement. */
    public static String getColumnO() {
        return SqlBuilder.alterTableAddColumn("sd1834364536114638", "sd3653364551835", ObfuscatedStrings.defaultValue);
    }
}
