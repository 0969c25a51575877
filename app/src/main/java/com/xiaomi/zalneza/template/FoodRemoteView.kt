/*
 * Remote view for food content. The large flag passed at construction picks the large or small
 * food layout, and isLarge returns it.
 */
package com.xiaomi.zalneza.template

import android.content.Context
import app.recommend3.LayoutIds

class FoodRemoteView(private val context: Context, private val large: Boolean) : BaseRemoteView(
    context.packageName,
    if (large) LayoutIds.foodLarge  else LayoutIds.foodSmall
) {
    fun isLarge() = large

    companion object {
        const val TAG = "ZalneZaEngine_FoodRemoteView"
    }
}
