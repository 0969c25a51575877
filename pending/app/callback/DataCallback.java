package app.callback;

import androidx.annotation.NonNull;

import com.xiaomi.aireco.util.callback.entity.ErrorResult;

/**
 * onError always receives non-null info; onSuccess data carries no nullness guarantee.
 */
public interface DataCallback<Data> extends Callback {
    void onError(@NonNull ErrorResult errorInfo);

    void onSuccess(Data data);
}
