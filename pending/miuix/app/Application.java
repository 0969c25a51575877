/*
 * Extends the platform Application so code can attach extra activity-lifecycle and component
 * listeners at any time. The first add of each kind creates one dispatcher and registers it with
 * the platform, and later adds only append to that dispatcher's list. Each dispatcher copies its
 * list to an array before fanning an event out, so every event runs over a stable copy.
 * Configuration changes clear ConfigCache and notify AppLifecycle before the superclass runs, and
 * creation notifies AppLifecycle before the superclass as well.
 */
package miuix.app;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import java.util.ArrayList;
import java.util.List;

import lifecycle.AppLifecycle;
import lifecycle.ConfigCache;

public class Application extends android.app.Application {

    /**
     * Null until the first addActivityCallbacks call; guarded by activityLock.
     */
    private ActivityLifecycleDispatcher activityCallbacks;
    /**
     * Null until the first addComponentCallbacks call; guarded by componentLock.
     */
    private ComponentCallbacksDispatcher componentCallbacks;
    private Object activityLock = new Object();
    private Object componentLock = new Object();

    public void addActivityCallbacks(ActivityLifecycleCallbacks cb) {
        // Check and create happen under the same lock, so two concurrent first calls still
        // register only one dispatcher with the platform; two dispatchers would deliver each event
        // to listeners twice.
        synchronized (activityLock) {
            if (activityCallbacks == null) {
                activityCallbacks = new ActivityLifecycleDispatcher();
                registerActivityLifecycleCallbacks(activityCallbacks);
            }
            activityCallbacks.add(cb);
        }
    }

    public void addComponentCallbacks(ComponentCallbacks cb) {
        synchronized (componentLock) {
            if (componentCallbacks == null) {
                componentCallbacks = new ComponentCallbacksDispatcher(this);
                registerComponentCallbacks(componentCallbacks);
            }
            componentCallbacks.add(cb);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Cleared first so AppLifecycle and the listeners the superclass notifies, including
        // componentCallbacks, do not read a configuration cached before the change.
        ConfigCache.invalidate();
        AppLifecycle.onConfigurationChanged(this);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate, so AppLifecycle sees the application before any superclass
        // creation work.
        AppLifecycle.onCreate(this);
        super.onCreate();
    }

    static class ActivityLifecycleDispatcher implements ActivityLifecycleCallbacks {

        private ArrayList<ActivityLifecycleCallbacks> callbacks = new ArrayList<>();

        /**
         * Copies under the list's monitor and returns null for an empty list; callers read null as
         * length zero, so no listener is invoked.
         */
        private Object[] snapshot() {
            synchronized (callbacks) {
                return callbacks.size() > 0 ? callbacks.toArray() : null;
            }
        }

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
            // Each event iterates a snapshot, so a listener added while this loop runs is first
            // called on the next event; every event method of this class follows the same pattern.
            Object[] stableArray = snapshot();
            int length = stableArray != null ? stableArray.length : 0;
            for (int i = 0; i < length; i++) {
                ((ActivityLifecycleCallbacks) stableArray[i]).onActivityCreated(activity, bundle);
            }
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            Object[] stableArray = snapshot();
            int length = stableArray != null ? stableArray.length : 0;
            for (int i = 0; i < length; i++) {
                ((ActivityLifecycleCallbacks) stableArray[i]).onActivityDestroyed(activity);
            }
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            Object[] stableArray = snapshot();
            int length = stableArray != null ? stableArray.length : 0;
            for (int i = 0; i < length; i++) {
                ((ActivityLifecycleCallbacks) stableArray[i]).onActivityPaused(activity);
            }
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            Object[] stableArray = snapshot();
            int length = stableArray != null ? stableArray.length : 0;
            for (int i = 0; i < length; i++) {
                ((ActivityLifecycleCallbacks) stableArray[i]).onActivityResumed(activity);
            }
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
            Object[] stableArray = snapshot();
            int length = stableArray != null ? stableArray.length : 0;
            for (int i = 0; i < length; i++) {
                ((ActivityLifecycleCallbacks) stableArray[i]).onActivitySaveInstanceState(activity, bundle);
            }
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            Object[] stableArray = snapshot();
            int length = stableArray != null ? stableArray.length : 0;
            for (int i = 0; i < length; i++) {
                ((ActivityLifecycleCallbacks) stableArray[i]).onActivityStarted(activity);
            }
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            Object[] stableArray = snapshot();
            int length = stableArray != null ? stableArray.length : 0;
            for (int i = 0; i < length; i++) {
                ((ActivityLifecycleCallbacks) stableArray[i]).onActivityStopped(activity);
            }
        }

        /**
         * Appends without checking for duplicates, so a callback added twice is invoked twice per
         * event.
         */
        public boolean add(ActivityLifecycleCallbacks cb) {
            return callbacks.add(cb);
        }
    }

    static class ComponentCallbacksDispatcher implements ComponentCallbacks {

        private final Context context;
        /**
         * Created lazily by add; dispatch treats null like an empty list.
         */
        private List<ComponentCallbacks> callbacks;
        public ComponentCallbacksDispatcher(Context context) {
            this.context = context;
        }

        private void dispatch(Consumer<ComponentCallbacks> consumer) {
            final ComponentCallbacks[] stableArray;
            final int length;
            // Copies under this object's monitor, then invokes listeners after releasing it, so a
            // slow listener does not hold the lock.
            synchronized (this) {
                if (callbacks == null || callbacks.isEmpty()) {
                    return;
                }
                // Length is read inside the lock so the array and the loop bound match, for
                // example three listeners give an array and a loop of three.
                length = callbacks.size();
                stableArray = new ComponentCallbacks[length];
                callbacks.toArray(stableArray);
            }
            for (int i = 0; i < length; i++) {
                consumer.accept(stableArray[i]);
            }
        }

        /**
         * Allocates the list on first call; duplicates are kept and each copy receives every
         * event.
         */
        public void add(@NonNull ComponentCallbacks callbacks) {
            if (this.callbacks == null) {
                this.callbacks = new ArrayList<>();
            }
            this.callbacks.add(callbacks);
        }

        private static void applyConfiguration(Configuration newConfig, ComponentCallbacks cb) {
            cb.onConfigurationChanged(newConfig);
        }

        @Override
        public void onConfigurationChanged(@NonNull Configuration newConfig) {
            dispatch(cb -> applyConfiguration(newConfig, cb));
        }

        @Override
        public void onLowMemory() {
            // Forwards low memory to every listener in registration order.
            dispatch(cb -> cb.onLowMemory());
        }
    }
}
