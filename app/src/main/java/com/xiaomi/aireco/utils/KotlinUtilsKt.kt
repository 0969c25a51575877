/*
 * Shares one zero-length IntArray; the JvmName makes Java see it on KotlinUtilsKt.
 */
@file:JvmName("KotlinUtilsKt")

package com.xiaomi.aireco.utils

val EmptyIntArray: IntArray = IntArray(0)
