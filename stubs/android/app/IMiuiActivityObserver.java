package android.app;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the phone maker's hidden activity observer interface (not in the public SDK nor in
 * AOSP): the system's activity task manager calls an observer registered with it on each activity
 * lifecycle change. Only the members the app calls or overrides are here; the observer is a local
 * binder.
 */
public interface IMiuiActivityObserver extends IInterface {
    void activityIdle(Intent intent);

    void activityResumed(Intent intent);

    void activityPaused(Intent intent);

    void activityStopped(Intent intent);

    void activityDestroyed(Intent intent);

    abstract class Stub extends Binder implements IMiuiActivityObserver {
        private static final String DESCRIPTOR = "android.app.IMiuiActivityObserver";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
