/*
 * Owns the SDK's shared SQLite connection. getInstance lazily builds one helper from the app
 * context. Its constructor opens the writable database, so the platform calls onCreate or
 * onUpgrade, and the connection is kept in a static field that getDatabase and closeDatabase
 * share. Schema work is a chain of SQL strings from the table classes, run through
 * executeStatement, which logs and swallows each failure so later steps still run. Fresh installs
 * reuse the upgrade helpers and end at the same version 20 schema as upgraded databases.
 */
package com.lorleza.geek.sdk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.lorleza.geek.sdk.R;
import com.lorleza.geek.sdk.upload.GeekCore;
import com.lorleza.geek.sdk.util.ScrambleCodec;
import com.lorleza.geek.sdk.util.SdkLogger;
import com.lorleza.geek.sdk.util.StringResources;

public class DatabaseHelper extends SQLiteOpenHelper
{
    /**
     * Static and shared by every caller; it is null before the first successful getInstance and
     * after closeDatabase.
     */
    private static SQLiteDatabase database;
    private static volatile DatabaseHelper instance;
    public static final String databaseName = ScrambleCodec.unscrambleToString(new byte[]{-71, -72, -65, -92, 35, 63, 26, -99, -69, 85});
    /**
     * Raising this makes the platform call onUpgrade with the stored version as oldVersion; the
     * switch there has cases only up to 19.
     */
    private static final int DATABASE_VERSION = 20;

    private DatabaseHelper(Context context)
    {
        super(context, databaseName, null, DATABASE_VERSION);
        // Opening here runs onCreate or onUpgrade before the constructor returns, so the static
        // field is set only after the schema steps finish.
        database = getWritableDatabase();
        try
        {
            // SQLite reads a negative cache_size as a size in kibibytes, so this limits the page
            // cache to about 500 KiB; a failure is only logged.
            database.execSQL("PRAGMA cache_size = -500");
        }
        catch (Exception e)
        {
            SdkLogger.logException("setCacheSize", e);
        }
    }

    public static SQLiteDatabase getDatabase()
    {
        return database;
    }

    public static DatabaseHelper getInstance()
    {
        // Double-checked locking: the volatile read skips the lock once an instance exists, and
        // the second check inside the lock stops two threads from each building one.
        if (instance == null)
        {
            synchronized (DatabaseHelper.class)
            {
                if (instance == null)
                {
                    try
                    {
                        Context context = GeekCore.getInstance().appContext;
                        // Without an app context no helper is built and null is returned, so
                        // callers must handle null; a later call tries again.
                        if (context != null)
                        {
                            instance = new DatabaseHelper(context);
                        }
                    }
                    catch (Throwable e)
                    {
                        // Any failure while opening, including errors from schema steps outside
                        // executeStatement, is printed and leaves instance null.
                        e.printStackTrace();
                    }
                }
            }
        }
        return instance;
    }

    private static void createTableIfMissing(SQLiteDatabase database, String tag, String table, String column, String sql)
    {
        // Passes dropFirst as true, so when GeekDao.tableHasColumn reports the column absent, the
        // table is dropped before sql runs.
        createTableWithOptions(database, tag, table, column, sql, true);
    }

    private static void upgradeTo20(SQLiteDatabase database)
    {
        // The tag names the step, here 19To20, and is logged with each failure.
        String stringFormat = StringResources.getFormattedString(GeekCore.getInstance().appContext, R.string.geek_sdk_log_882, "19To20");
        SdkLogger.logMessage(stringFormat);
        executeStatement(database, DeviceTables.createTable(), stringFormat);
        createTableWithOptions(database, stringFormat, "sd455343647514046451932334336", "sd3446524551", ScanHistoryTables.addPrimaryColumn(), true);
        createTableWithOptions(database, stringFormat, "sd455343647514046451932334336", "sd3932503934463536", ScanHistoryTables.addSecondaryColumn(), true);
    }

    private static void createIndexes(SQLiteDatabase database, String tag)
    {
        // Called from both onCreate and the 13To15 upgrade step, so every index goes through an
        // existence check.
        createIndexIfMissing(database, tag, "ssidIndex", SsidKeys.getSsidIndexKey());
        createIndexIfMissing(database, tag, "cellIndex", CellTables.createCellIndex());
        createIndexIfMissing(database, tag, "pointsIndex", PointKeys.getPointsIndexKey());
        createIndexIfMissing(database, tag, "bssidIndex", BssidTables.createBssidIndex());
    }

    private static void executeStatement(SQLiteDatabase database, String statement, String tag)
    {
        try
        {
            // Failures are logged, not thrown, so a failing statement does not stop the remaining
            // steps of onCreate or onUpgrade.
            database.execSQL(statement);
        }
        catch (Exception e)
        {
            SdkLogger.logFormattedResource(R.string.geek_sdk_log_883, new Object[]{tag, Log.getStackTraceString(e)});
        }
    }

    private static void createIndexIfMissing(SQLiteDatabase database, String tag, String indexName, String statement)
    {
        // Statements from SqlBuilder.createIndexSql lack IF NOT EXISTS, so this check keeps a
        // second run from failing.
        if (!GeekDao.indexExists(database, indexName))
        {
            executeStatement(database, statement, tag);
        }
    }

    // Runs the statement only when the table lacks the column, optionally dropping the table first
    private static void createTableWithOptions(SQLiteDatabase database, String tag, String table, String column, String sql, boolean dropFirst)
    {
        if (!GeekDao.tableHasColumn(database, table, column))
        {
            if (dropFirst)
            {
                GeekDao.dropTable(database, table);
            }
            executeStatement(database, sql, tag);
        }
    }

    private static void upgradeTo17(SQLiteDatabase database)
    {
        String stringFormat = StringResources.getFormattedString(GeekCore.getInstance().appContext, R.string.geek_sdk_log_882, "16To17");
        // The ap, cell and bssid statements use CREATE TABLE IF NOT EXISTS, so running this step
        // after onCreate has already done so does no harm.
        executeStatement(database, ApTables.createBackupTable(), stringFormat);
        executeStatement(database, CellTables.createBackupTable(), stringFormat);
        executeStatement(database, PointKeys.getBackupPointsCipher(), stringFormat);
        executeStatement(database, BssidTables.createBackupTable(), stringFormat);
    }

    public static synchronized void closeDatabase()
    {
        // Closing is skipped for a missing or already closed connection, and both statics are
        // cleared so the next getInstance opens a fresh one.
        if (database != null && database.isOpen())
        {
            database.close();
        }
        database = null;
        instance = null;
    }

    private static void upgradeTo13(SQLiteDatabase database)
    {
        String stringFormat = StringResources.getFormattedString(GeekCore.getInstance().appContext, R.string.geek_sdk_log_882, "12To13");
        // The ap table is created before the index on its sd50504035 and sd3350504035 columns,
        // which needs the table to exist.
        executeStatement(database, ApTables.createTable(), stringFormat);
        executeStatement(database, ApTables.createIndexSsidBssid(), stringFormat);
        executeStatement(database, PointKeys.getPointsCipher(), stringFormat);
        executeStatement(database, CellTables.createTable(), stringFormat);
        executeStatement(database, BssidTables.createTable(), stringFormat);
    }

    /**
     * Runs once for a new file: base tables first, then the 12To13 step, the indexes, the 16To17
     * step, the beacon tables and the 19To20 step.
     */
    @Override
    public void onCreate(SQLiteDatabase database)
    {
        String stringFormat = StringResources.getFormattedString(GeekCore.getInstance().appContext, R.string.geek_sdk_log_882, "create");
        executeStatement(database, ProbeKeys.getProbeCipher(), stringFormat);
        executeStatement(database, DatabaseTables.getCreateTableSql(), stringFormat);
        executeStatement(database, DataKeys.getDataKey(), stringFormat);
        executeStatement(database, ScanHistoryTables.createTable(), stringFormat);
        executeStatement(database, SsidKeys.getSsidCipher(), stringFormat);
        executeStatement(database, ReportTables.createTable(), stringFormat);
        executeStatement(database, SettingsKeys.getSettingsCipher(), stringFormat);
        // createIndexes comes after upgradeTo13 because the cell and bssid indexes need the tables
        // that step creates.
        upgradeTo13(database);
        createIndexes(database, stringFormat);
        upgradeTo17(database);
        executeStatement(database, BeaconTables.createTable(), stringFormat);
        executeStatement(database, BeaconTables.createBeaconIndex(), stringFormat);
        executeStatement(database, BeaconTables.createBackupTable(), stringFormat);
        // The scan history table created above already has both columns that upgradeTo20 checks,
        // so in practice only the device table is added there.
        upgradeTo20(database);
    }

    /**
     * Overriding this replaces the default SQLiteOpenHelper behaviour, which throws on a
     * downgrade; no schema change is made here.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // On a first open the static is still null, so db is stored early; the constructor then
        // assigns the same connection.
        if (database == null)
        {
            database = db;
        }
    }

    /**
     * Runs every step from oldVersion up to 20 by falling through the switch cases; 13 and 14
     * share one step. For example, oldVersion 17 runs the 17To18, 18To19 and 19To20 steps.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        SdkLogger.logResource(R.string.geek_sdk_log_881);
        String stringFormat;
        switch (oldVersion)
        {
            case 1:
            case 2:
                executeStatement(db, ProbeKeys.getProbeCipher(), StringResources.getFormattedString(GeekCore.getInstance().appContext, R.string.geek_sdk_log_882, "1Or2To3"));
                //其他情况也会执行
            case 3:
                // Case 3 has no break either, so it falls into case 4 like the others.
                stringFormat = StringResources.getFormattedString(GeekCore.getInstance().appContext, R.string.geek_sdk_log_882, "3To4");
                executeStatement(db, DatabaseTables.getDropTableSql(), stringFormat);
                executeStatement(db, DatabaseTables.getCreateTableSql(), stringFormat);
            case 4:
                stringFormat = StringResources.getFormattedString(GeekCore.getInstance().appContext, R.string.geek_sdk_log_882, "4To5");
                executeStatement(db, DatabaseTables.getColumnE(), stringFormat);
                executeStatement(db, DatabaseTables.getColumnF(), stringFormat);
                executeStatement(db, DatabaseTables.getColumnC(), stringFormat);
                executeStatement(db, DatabaseTables.getColumnD(), stringFormat);
                //其他情况也会执行
            case 5:
                executeStatement(db, DataKeys.getDataKey(), StringResources.getFormattedString(GeekCore.getInstance().appContext, R.string.geek_sdk_log_882, "5To6"));
                //其他情况也会执行
            case 6:
                executeStatement(db, DatabaseTables.getColumnG(), StringResources.getFormattedString(GeekCore.getInstance().appContext, R.string.geek_sdk_log_882, "6To7"));
                //其他情况也会执行
            case 7:
                stringFormat = StringResources.getFormattedString(GeekCore.getInstance().appContext, R.string.geek_sdk_log_882, "7To8");
                executeStatement(db, DatabaseTables.getColumnH(), stringFormat);
                executeStatement(db, DatabaseTables.getColumnI(), stringFormat);
                executeStatement(db, DatabaseTables.getColumnJ(), stringFormat);
                GeekDao.dropTable(db, "sd1834364536047");
                GeekDao.dropTable(db, "sd183436453618504035");
                //其他情况也会执行
            case 8:
                executeStatement(db, ScanHistoryTables.createTable(), StringResources.getFormattedString(GeekCore.getInstance().appContext, R.string.geek_sdk_log_882, "8To9"));
                //其他情况也会执行
            case 9:
                executeStatement(db, DatabaseTables.getColumnK(), StringResources.getFormattedString(GeekCore.getInstance().appContext, R.string.geek_sdk_log_882, "9To10"));
                //其他情况也会执行
            case 10:
                stringFormat = StringResources.getFormattedString(GeekCore.getInstance().appContext, R.string.geek_sdk_log_882, "10To11");
                executeStatement(db, DatabaseTables.getColumnL(), stringFormat);
                executeStatement(db, DatabaseTables.getColumnM(), stringFormat);
                //其他情况也会执行
            case 11:
                stringFormat = StringResources.getFormattedString(GeekCore.getInstance().appContext, R.string.geek_sdk_log_882, "11To12");
                executeStatement(db, DatabaseTables.getColumnN(), stringFormat);
                executeStatement(db, DatabaseTables.getColumnO(), stringFormat);
                //其他情况也会执行
            case 12:
                upgradeTo13(db);
                //其他情况也会执行
            case 13:
            case 14:
                stringFormat = StringResources.getFormattedString(GeekCore.getInstance().appContext, R.string.geek_sdk_log_882, "13To15");
                executeStatement(db, ReportTables.createTable(), stringFormat);
                // Each call adds sd3440515683 only when the column check fails, through
                // createTableIfMissing with dropFirst set to true.
                createTableIfMissing(db, stringFormat, "sd183542047232343936", "sd3440515683", ApTables.alterTableAddColumn());
                createTableIfMissing(db, stringFormat, "sd18354214336232343936", "sd3440515683", BssidTables.alterTableAddColumn());
                createTableIfMissing(db, stringFormat, "sd183542236434336232343936", "sd3440515683", CellTables.alterTableAddColumn());
                createTableIfMissing(db, stringFormat, "sd183542536453436232343936", "sd3440515683", PointKeys.getPointsKey());
                createTableIfMissing(db, stringFormat, "sd183542236434336232343936", "sd474640", CellTables.addCellColumn());
                executeStatement(db, SsidKeys.getSsidCipher(), stringFormat);
                executeStatement(db, SettingsKeys.getSettingsCipher(), stringFormat);
                // Indexes are built after the tables and columns above exist; each is checked
                // first, so any index already present is skipped.
                createIndexes(db, stringFormat);
                //其他情况也会执行
            case 15:
                createTableIfMissing(db, StringResources.getFormattedString(GeekCore.getInstance().appContext, R.string.geek_sdk_log_882, "15to16"), "sd183542181883232343936", "sd5440433534324935", SsidKeys.getSsidTableName());
                //其他情况也会执行
            case 16:
                upgradeTo17(db);
                //其他情况也会执行
            case 17:
                stringFormat = StringResources.getFormattedString(GeekCore.getInstance().appContext, R.string.geek_sdk_log_882, "17To18");
                SdkLogger.logMessage(stringFormat);
                // Both the main and the backup bssid tables get sd4932514046 only when the check
                // finds it missing.
                createTableIfMissing(db, stringFormat, "sd18354214336232343936", "sd4932514046", BssidTables.addNetworkColumn());
                createTableIfMissing(db, stringFormat, "sd18354214336232343936bak", "sd4932514046", BssidTables.addNetworkColumnBackup());
                executeStatement(db, BeaconTables.createTable(), stringFormat);
                executeStatement(db, BeaconTables.createBeaconIndex(), stringFormat);
                executeStatement(db, BeaconTables.createBackupTable(), stringFormat);
                //其他情况也会执行
            case 18:
                stringFormat = StringResources.getFormattedString(GeekCore.getInstance().appContext, R.string.geek_sdk_log_882, "18To19");
                SdkLogger.logMessage(stringFormat);
                // dropFirst is false here: a missing sd1234 column leads to running the PointKeys
                // statement without dropping the points tables.
                createTableWithOptions(db, stringFormat, "sd183542536453436232343936", "sd1234", PointKeys.getPointsTableName(), false);
                createTableWithOptions(db, stringFormat, "sd183542536453436232343936bak", "sd1234", PointKeys.getBackupPointsTableName(), false);
                //其他情况也会执行
            case 19:
                upgradeTo20(db);
                // Only case 19 breaks, so every earlier case ends here after upgradeTo20.
                break;
            // Values outside 1 to 19 run no step, and only the two log messages appear.
            default:
        }
        SdkLogger.logResource(R.string.geek_sdk_log_880);
    }
}
