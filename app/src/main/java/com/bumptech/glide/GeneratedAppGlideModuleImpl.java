package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.xiaomi.zalneza.utils.GlideRequests;

import java.util.Collections;
import java.util.Set;

/**
 * The piece Glide's annotation processor writes for an app: Glide finds it by this name at its
 * first use and takes its request manager factory, so that {@code Glide.with(..)} gives the
 * {@link GlideRequests} that {@code com.xiaomi.zalneza.utils.GlideApp} casts to.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    @NonNull
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    @NonNull
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return GlideRequests::new;
    }
}
