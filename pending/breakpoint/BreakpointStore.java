package breakpoint;

import app.download2.DownloadStatus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface BreakpointStore extends JsPluginF {

    /**
     * Returns whether an entry was removed. SqliteBreakpointStore persists the removal only then.
     */
    boolean drop(int id);

    void updateBlockLength(@NonNull DisplayMessageRecord info, int blockIndex, long contentLength) throws IOException;

    @Nullable
    DisplayMessageRecord findInfo(int id);

    void resetInfo(int id);

    boolean clear(int id);

    void onTaskStart(int id, @NonNull DownloadStatus cause, @Nullable Exception realCause);
}
