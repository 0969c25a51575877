/*
 * Keeps a two-way mapping between a task key and an integer id, so a task built from the same URL,
 * parent directory and filename resolves to the id stored earlier. put writes both maps together
 * and removeById clears both. getId reads only the key-to-id side and returns null for a key never
 * put.
 */
package breakpoint;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;

import java.util.HashMap;

public class BreakpointIndex {
    @NonNull private final HashMap<String, Integer> keyToId;
    @NonNull private final SparseArray<String> idToKey;

    BreakpointIndex() {
        this(new HashMap<>(), new SparseArray<>());
    }

    BreakpointIndex(@NonNull HashMap<String, Integer> keyToIdMap,
                    @NonNull SparseArray<String> idToKeyMap) {
        this.keyToId = keyToIdMap;
        this.idToKey = idToKeyMap;
    }

    String keyOf(@NonNull DownloadTask task) {
        return task.getUrl() + task.getParentFile() + task.getFilename(); // IMP: not contains task.id.
    }

    @Nullable
    public Integer getId(@NonNull DownloadTask task) {
        final String key = keyOf(task);
        final Integer result = keyToId.get(key);
        return result != null ? result : null;
    }

    public void put(@NonNull DownloadTask task, int id) {
        final String key = keyOf(task);

        keyToId.put(key, id);
        idToKey.put(id, key);
    }

    public void removeById(int id) {
        final String key = idToKey.get(id);
        // An id that was never put, or was already removed, finds no key and leaves both maps
        // unchanged.
        if (key != null) {
            keyToId.remove(key);
            idToKey.remove(id);
        }
    }
}
