package app.callback;

import androidx.annotation.NonNull;

import error.ErrorInfo;

/**
 * onError always receives non-null info; onSuccess data carries no nullness guarantee.
 */
public interface DataCallback<Data> extends Callback {
    void onError(@NonNull ErrorInfo errorInfo);

    void onSuccess(Data data);
}
