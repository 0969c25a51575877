/*
 * Holds a cancel flag and a nullable target; cancel sets the flag and drops the target reference.
 */
package app.callback;

import androidx.annotation.Nullable;

public abstract class CancelableCallback<T extends Callback> implements CancelableTarget {
    private boolean canceled = false;
    @Nullable
    protected T target;

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public void cancel() {
        // Nothing resets the flag, so a canceled callback stays canceled, and target stays null
        // until code assigns it again.
        canceled = true;
        target = null;
    }
}
