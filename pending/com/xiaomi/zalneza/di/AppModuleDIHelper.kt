/*
 * Java-callable static accessors that resolve AppModuleSingletonEntryPoint. Unlike
 * AppModuleSingletonEntryPoint.get(), they pass ContextUtil's context as is rather than its
 * applicationContext.
 */
package com.xiaomi.zalneza.di

import app.message.MessageSorter
import com.xiaomi.aireco.utils.ContextUtil
import dagger.hilt.android.EntryPointAccessors

object AppModuleDIHelper {
    /**
     * Each call looks the entry point up again before asking it for the sorter.
     */
    @JvmStatic
    fun getSoulmateMessageSorterProxy(): MessageSorter =
        EntryPointAccessors.fromApplication(
            ContextUtil.getContext(),
            AppModuleSingletonEntryPoint::class.java
        ).provideSoulmateMessageSorterProxy()

    @JvmStatic
    fun getSingletonEntryPoint(): AppModuleSingletonEntryPoint =
        EntryPointAccessors.fromApplication(
            ContextUtil.getContext(),
            AppModuleSingletonEntryPoint::class.java
        )
}
