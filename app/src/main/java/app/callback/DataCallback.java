/*
 * Callback contract that reports either a non-null ErrorResult or a success value of type Data.
 */
package app.callback;

import androidx.annotation.NonNull;

import com.xiaomi.aireco.util.callback.entity.ErrorResult;
import com.xiaomi.zalneza.util.callback.ICallback;

public interface DataCallback<Data> extends ICallback {
    void onError(@NonNull ErrorResult errorInfo);

    void onSuccess(Data data);
}
