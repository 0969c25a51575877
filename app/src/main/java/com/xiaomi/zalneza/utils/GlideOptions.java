package com.xiaomi.zalneza.utils;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;

/**
 * Request options of Glide's generated API, as {@link ImageUtil} applies them.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
    @Override
    @NonNull
    public GlideOptions onlyRetrieveFromCache(boolean flag) {
        return (GlideOptions) super.onlyRetrieveFromCache(flag);
    }
}
