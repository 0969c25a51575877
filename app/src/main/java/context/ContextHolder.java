/*
 * Holds one Context fixed at construction, readable only within this package.
 */
package context;

import android.content.Context;

/**
 * 上下文持有类
 */
public final class ContextHolder {

    private final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    Context getContext() {
        return this.context;
    }
}
