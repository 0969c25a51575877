/*
 * Singleton refresh kind with no data, matched by identity.
 */
package com.xiaomi.zalneza.widgets.comm

object RefreshMessageListTypeForce : RefreshMessageListType()
