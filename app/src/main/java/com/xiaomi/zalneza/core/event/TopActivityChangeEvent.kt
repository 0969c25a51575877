package com.xiaomi.zalneza.core.event

import android.content.ComponentName

class TopActivityChangeEvent(
    val prev: ComponentName?,
    val current: ComponentName?
) {
    fun appChanged(): Boolean {
        // Compares package names only, so a switch between two activities of the same app is not
        // an app change; two nulls count as unchanged.
        return prev?.packageName != current?.packageName
    }

    override fun toString(): String {
        return "TopActivityChangeEvent(prev=$prev, current=$current," +
                "appChanged=${appChanged()})"
    }
}
