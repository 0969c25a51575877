/*
 * Breakpoint store that keeps an in-memory record store, built over the SQLite-backed store's
 * info, index and block stores, and writes changes through to SQLite. Every mutating method
 * updates memory first and then persists. drop and clear reach SQLite only when memory reports a
 * change, while update, remove, createAndInsert and block-length updates always persist. get,
 * findId, findSameInfo, findOtherFilename and isDirty answer from memory alone, and resetInfo
 * changes memory only.
 */
package breakpoint;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.download2.DownloadStatus;
import app.download3.DownloadErrorException;

import download.DownloadTask;
import app.util.Logger;

import java.io.IOException;

public class SqliteBreakpointStore implements BreakpointStore {

    protected final ServiceInterceptor sqliteStore;
    protected final FeatureRecord memoryStore;

    public SqliteBreakpointStore(Context context) {
        // The application context is used, so the SQLite store does not keep a shorter-lived
        // context such as an Activity alive.
        this.sqliteStore = new ServiceInterceptor(context.getApplicationContext());
        this.memoryStore = new FeatureRecord(sqliteStore.getInfoStore(), sqliteStore.getIndexStore(),
                sqliteStore.getBlockStore());
    }

    @Override
    public boolean update(@NonNull DisplayMessageRecord info) throws DownloadErrorException {
        final boolean isChanged = memoryStore.update(info);
        // Runs even when memory reports no change, so SQLite is written on every update call.
        sqliteStore.updateInfo(info);
        final String filename = info.getFilename();

        Logger.info("BreakpointStoreOnSQLite", "update " + info);

        // The filename is saved in a separate step, and only when the record flags it as dirty and
        // it is non-null.
        if (info.isFilenameDirty() && filename != null) {
            // filename changed.

            sqliteStore.saveFilename(info.getId(), filename);
        }

        return isChanged;
    }

    @Override
    public boolean drop(int id) {
        final boolean isRemoved = memoryStore.drop(id);
        if (isRemoved) {
            sqliteStore.updateDrop(id);
        }
        return isRemoved;
    }

    @Override
    public void updateBlockLength(@NonNull DisplayMessageRecord info, int blockIndex, long increaseLength) throws IOException {
        memoryStore.updateBlockLength(info, blockIndex, increaseLength);
        // SQLite gets the block's absolute offset after memory has applied the increase, not the
        // increment; if memory moves the offset from 100 to 150, 150 is written.
        final long contentLength = info.getBlock(blockIndex).getCurrentOffset();
        sqliteStore.updateBlockLength(info, blockIndex, contentLength);
    }

    @Override
    public boolean clear(int id) {
        final boolean isCleared = memoryStore.clear(id);
        if (isCleared) {
            sqliteStore.updateClear(id);
        }
        return isCleared;
    }

    @Override
    public void onTaskStart(int id, @NonNull DownloadStatus status, @Nullable Exception exception) {
        memoryStore.onTaskStart(id, status, exception);
        // Only COMPLETED removes the SQLite row; any other status leaves the persisted row in
        // place.
        if (status == DownloadStatus.COMPLETED) {
            sqliteStore.updateRemove(id);
        }
    }

    @NonNull
    @Override
    public DisplayMessageRecord createAndInsert(@NonNull DownloadTask task) throws DownloadErrorException {
        final DisplayMessageRecord info = memoryStore.createAndInsert(task);
        // Persists the record exactly as memory created it, so both stores start from the same
        // record.
        sqliteStore.insertInfo(info);
        return info;
    }

    @Override
    public void remove(int id) {
        memoryStore.remove(id);
        sqliteStore.updateRemove(id);
    }

    @Nullable
    @Override
    public DisplayMessageRecord findInfo(int id) {
        return null;
    }

    @Override
    public boolean isDirty(int id) {
        return memoryStore.isDirty(id);
    }

    @Override
    public boolean isPersisted() {
        // Reports true because changes made through this store are written to SQLite.
        return true;
    }

    @Override
    public void resetInfo(int id) {
        memoryStore.resetInfo(id);
    }

    @Nullable
    @Override
    public DisplayMessageRecord get(int id) {
        return memoryStore.get(id);
    }

    @Nullable
    @Override
    public DisplayMessageRecord findSameInfo(@NonNull DownloadTask task, @NonNull DisplayMessageRecord myInfo) {
        return memoryStore.findSameInfo(task, myInfo);
    }

    @Override
    public int findId(@NonNull DownloadTask task) {
        return memoryStore.findId(task);
    }

    @Nullable
    @Override
    public String findOtherFilename(String filename) {
        return memoryStore.findOtherFilename(filename);
    }
}
