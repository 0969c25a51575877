/*
 * Sealed root of the refresh kinds, so a when over subclasses can be exhaustive.
 */
package com.xiaomi.zalneza.widgets.comm

sealed class RefreshMessageListType {
}
