/*
 * Adds drop, block-length updates, id lookups, resets, clearing and a status-carrying start hook
 * to the library's breakpoint store contract; SqliteBreakpointStore implements it by applying each
 * write in memory, then in SQLite.
 */
package breakpoint;

import app.download2.DownloadStatus;

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface BreakpointStore extends com.liulishuo.okdownload.core.breakpoint.BreakpointStore {

    /**
     * Returns whether an entry was removed. SqliteBreakpointStore persists the removal only then.
     */
    boolean drop(int id);

    /**
     * SqliteBreakpointStore treats the third argument as an increase, and it stores the block's
     * resulting offset in SQLite.
     */
    void updateBlockLength(@NonNull BreakpointInfo info, int blockIndex, long contentLength) throws IOException;

    @Nullable
    BreakpointInfo findInfo(int id);

    void resetInfo(int id);

    boolean clear(int id);

    void onTaskStart(int id, @NonNull DownloadStatus cause, @Nullable Exception realCause);
}
