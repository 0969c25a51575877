/*
 * Assembles SQL text by plain string concatenation with no quoting or escaping, so every name
 * passed in must already be a valid SQL identifier.
 */
package com.lorleza.geek.sdk.database;

import com.lorleza.geek.sdk.constants.ObfuscatedStrings;

public final class SqlBuilder
{
    public static String alterTableAddDefaultColumn(String table)
    {
        // Adds sd3440515683, the same column that buildCopyStatement filters on.
        return alterTableAddColumn(table, "sd3440515683", ObfuscatedStrings.numericColumnType);
    }

    public static String alterTableAddColumn(String tableName, String columnName, String columnType)
    {
        return "ALTER TABLE " + tableName + " ADD " + columnName + " " + columnType + ";";
    }

    public static String createIndexSql(String indexName, String tableName, String... columns)
    {
        // There is no IF NOT EXISTS, so running this on an existing index fails; callers check
        // first or let executeStatement log the failure.
        return "CREATE INDEX " + indexName + " on " + tableName + " (" + joinWithComma(columns) + ");";
    }

    public static String buildInsertStatement(String tableName, String[] columns)
    {
        StringBuilder sql = new StringBuilder();
        sql.append("INSERT INTO ");
        sql.append(tableName);
        sql.append("(");
        for (String column : columns)
        {
            sql.append(column);
            sql.append(",");
        }
        // Removes the trailing comma. With an empty columns array there is no comma, so
        // lastIndexOf returns -1 and deleteCharAt throws. For columns a, b, c the result is INSERT
        // INTO t(a,b,c) VALUES(?,?,?).
        sql.deleteCharAt(sql.lastIndexOf(","));
        sql.append(") ");
        sql.append("VALUES(");
        for (int i = 0; i < columns.length; i++)
        {
            sql.append("?,");
        }
        sql.deleteCharAt(sql.lastIndexOf(","));
        sql.append(")");
        return sql.toString();
    }

    public static String buildCreateTableStatement(String tableName, String[] columns, String[] types, boolean withPrimaryKey)
    {
        StringBuilder sql = new StringBuilder();
        sql.append("CREATE TABLE IF NOT EXISTS ");
        sql.append(tableName);
        sql.append("(");
        if (withPrimaryKey)
        {
            // When columns is empty, this clause supplies the only comma, which the deleteCharAt
            // below removes.
            sql.append("sd304035 INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,");
        }
        for (int i = 0; i < columns.length; i++)
        {
            sql.append(columns[i]);
            sql.append(" ");
            sql.append(types[i]);
            sql.append(",");
        }
        sql.deleteCharAt(sql.lastIndexOf(","));
        sql.append(");");
        return sql.toString();
    }

    private static String joinWithComma(String[] values)
    {
        return joinWithSeparator(values, ",");
    }

    public static String joinWithSeparator(String[] values, String separator)
    {
        StringBuilder builder = new StringBuilder();
        for (String value : values)
        {
            builder.append(value);
            builder.append(separator);
        }
        // deleteCharAt drops a single character, so this gives a clean join only for one-character
        // separators; values must be non-empty.
        builder.deleteCharAt(builder.lastIndexOf(separator));
        return builder.toString();
    }

    // key has the form "target#source#version"
    public static String buildCopyStatement(String key, String[] columns)
    {
        String[] parts = key.split("#");
        String target = parts[0];
        String source = parts[1];
        String version = parts[2];
        // Example: key t#tbak#3 with columns a, b gives insert into t(a,b) select a,b from tbak
        // where sd3440515683 = 3; table names must contain no #.
        return "insert into " + target + "(" + joinWithComma(columns) + ") select " + joinWithComma(columns) + " from " + source + " where sd3440515683 = " + version + ";";
    }
}
