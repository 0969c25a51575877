/*
 * Supplies the application Context by passing the holder's Context to Hilt's
 * Contexts.getApplication; get delegates to the static getContext, which does the work.
 */
package context;

import android.content.Context;

import dagger.hilt.android.internal.Contexts;

import supplier.Supplier2;

/**
 * 上下文提供类
 */
public final class ContextProvider implements Supplier2<Context> {

    private final ContextHolder holder;

    public ContextProvider(ContextHolder holder) {
        this.holder = holder;
    }

    @Override
    public Context get() {
        return getContext(holder);
    }

    public static Context getContext(ContextHolder holder) {
        return Contexts.getApplication(holder.getContext());
    }
}
