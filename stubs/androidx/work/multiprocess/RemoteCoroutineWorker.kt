// Stand-in for androidx.work:work-multiprocess's RemoteCoroutineWorker (no served package): the work
// runs in this process as a CoroutineWorker, doWork calling doRemoteWork.
package androidx.work.multiprocess

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

abstract class RemoteCoroutineWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {

    abstract suspend fun doRemoteWork(): Result

    final override suspend fun doWork(): Result = doRemoteWork()
}
