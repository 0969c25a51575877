// Stand-in for androidx.work:work-multiprocess's RemoteWorkManager (no served package): hands the
// calls to this process's WorkManager.
package androidx.work.multiprocess;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

public class RemoteWorkManager {
    private final WorkManager workManager;

    private RemoteWorkManager(WorkManager workManager) {
        this.workManager = workManager;
    }

    public static RemoteWorkManager getInstance(Context context) {
        return new RemoteWorkManager(WorkManager.getInstance(context));
    }

    public void enqueueUniquePeriodicWork(String uniqueWorkName, ExistingPeriodicWorkPolicy policy,
            PeriodicWorkRequest request) {
        workManager.enqueueUniquePeriodicWork(uniqueWorkName, policy, request);
    }

    public void cancelUniqueWork(String uniqueWorkName) {
        workManager.cancelUniqueWork(uniqueWorkName);
    }
}
