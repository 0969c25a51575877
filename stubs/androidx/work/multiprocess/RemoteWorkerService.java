// Stand-in for androidx.work:work-multiprocess's RemoteWorkerService (no served package): the work
// runs in this process (see RemoteCoroutineWorker), so the service hands out no binder.
package androidx.work.multiprocess;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class RemoteWorkerService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
