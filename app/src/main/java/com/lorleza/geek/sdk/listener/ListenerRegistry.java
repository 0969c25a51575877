/*
 * Holds one lazily created, process-wide list of Task objects. The list can be run all at once,
 * which then dispatches a completion code, or an entry can be removed by class. release empties
 * the list and drops the instance.
 */
package com.lorleza.geek.sdk.listener;

import com.lorleza.geek.sdk.upload.GeekCore;

import java.util.List;

public class ListenerRegistry {
    private static volatile ListenerRegistry instance;
    /**
     * Public and never assigned in this class, so it stays null until other code sets it. Every
     * method here treats null as an empty list.
     */
    public List<Task> listeners;

    private ListenerRegistry() {
    }

    public static ListenerRegistry getInstance() {
        if (instance == null) {
            synchronized (ListenerRegistry.class) {
                if (instance == null) {
                    instance = new ListenerRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * After this call, the next getInstance builds a new instance whose list is null again.
     */
    public static synchronized void release() {
        if (instance != null) {
            if (instance.listeners != null) {
                instance.listeners.clear();
            }
            instance.listeners = null;
            instance = null;
        }
    }

    public final void removeListener(Task listener) {
        if (listener == null) return;
        if (this.listeners != null) {
            for (int i = 0; i < this.listeners.size(); ++i) {
                final Task task = this.listeners.get(i);
                // Matches by class name rather than identity, so any Task of the same class
                // counts. Only the first such entry is removed per call.
                if (task != null && task.getClass().getName().equals(listener.getClass().getName())) {
                    this.listeners.remove(task);
                    return;
                }
            }
        }
    }

    public final void stopAll() {
        if (this.listeners == null) {
            return;
        }
        // Size is read once before the loop, so the list must not shrink while tasks run, or
        // get(i) would go past the end.
        int size = this.listeners.size();
        for (int i = 0; i < size; i++) {
            final Task task = this.listeners.get(i);
            if (task != null) {
                task.execute();
            }
        }
        // Code 905 is dispatched after the tasks run. It is sent even for an empty list, but never
        // when the list is null.
        GeekCore.getInstance().dispatchCallback(905, null);
    }
}
