package com.xiaomi.zalneza.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * The Glide Generated API.
 *
 * <p>This class replicates the {@link com.bumptech.glide.Glide} API and adds methods on top of this
 * API that were found in the {@link com.bumptech.glide.RequestBuilder} generated class and each {@link
 * com.bumptech.glide.request.BaseRequestOptions} sub class. This allows developers to use a single API both
 * when applying options (using {@link com.bumptech.glide.request.RequestOptions} or specific {@link
 * com.bumptech.glide.request.BaseRequestOptions} implementations) or using integrations provided
 * {@link com.bumptech.glide.RequestBuilder} methods when they are {@link com.bumptech.glide.annotation.GlideExtension}'d.
 *
 * <p>In order to make sure that extensions which change arguments to methods in {@link
 * com.bumptech.glide.request.BaseRequestOptions} classes work properly with extensions for sub types of {@link
 * com.bumptech.glide.request.BaseRequestOptions}, the methods in this class differ slightly from the
 * methods in {@link com.bumptech.glide.Glide}. Instead of returning {@link com.bumptech.glide.RequestManager},
 * this class returns {@link GlideRequests}. {@link GlideRequests} extends {@link
 * com.bumptech.glide.RequestManager} and adds all methods found in any integration library extensions. The
 * methods in this class can't return the base type {@link com.bumptech.glide.RequestManager} or other important
 * methods added by {@link GlideRequests} and generated {@link
 * GlideRequest} extensions would be hidden from users.
 */
public final class GlideApp {

  /**
   * @see com.bumptech.glide.Glide#with(android.content.Context)
   */
  public static GlideRequests with(Context context) {
    // The cast holds only if Glide was set up to create GlideRequests as its request managers;
    // otherwise this throws ClassCastException.
    return (GlideRequests) Glide.with(context);
  }
}
