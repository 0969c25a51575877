package app.exception;

import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.database.sqlite.SQLiteDatabaseCorruptException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.util.KvUtils;

/**
 * A corrupt-database exception that a thread dies of reaches the handler the Application installs;
 * past today's limit the database file is deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class SQLiteDatabaseCorruptExceptionHandlerTest {
    @Test
    public void theHundredAndFirstCorruptExceptionOfTheDayDeletesTheDatabase() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.openOrCreateDatabase("database", Context.MODE_PRIVATE, null).close();
        KvUtils.putLong(context, "ExceptionDay_sql", System.currentTimeMillis());
        KvUtils.putInt(context, "ExceptionCount_sql_corrupt", 100);

        Thread worker = new Thread(() -> {
            throw new IllegalStateException(new SQLiteDatabaseCorruptException("file is not a database"));
        });
        worker.start();
        worker.join();

        assertFalse(Arrays.asList(context.databaseList()).contains("database"));
    }
}
