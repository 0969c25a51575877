/*
 * Hilt module that hands the singleton component a preference store, the AppDatabase instance and
 * three of its DAOs. Two DAO providers read a property off the injected database. The
 * message-record provider reads AppDatabase.INSTANCE directly instead.
 */
package com.xiaomi.zalneza.di

import com.xiaomi.zalneza.storage.AppDatabase
import com.xiaomi.zalneza.storage.MessageRecordDao
import com.xiaomi.zalneza.storage.MessageUserActionDao
import com.xiaomi.zalneza.storage.WidgetUserActionDao
import app.zalneza.util.MmkvPreferenceStore
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object BaseModuleSingleton {

    @Provides
    fun provideSpUtil(): MmkvPreferenceStore {
        // A fresh MmkvPreferenceStore per injection.
        return MmkvPreferenceStore()
    }

    /**
     * Returns AppDatabase.INSTANCE rather than constructing a database, so the DAO providers work
     * on that object.
     */
    @Provides
    fun provideAppDatabase(): AppDatabase = AppDatabase.INSTANCE

    @Provides
    fun providesMessageUserActionDao(db: AppDatabase): MessageUserActionDao {
        return db.messageUserActionDao
    }

    @Provides
    fun providesWidgetUserActionDao(db: AppDatabase): WidgetUserActionDao {
        return db.widgetUserActionDao
    }

    @Provides
    fun provideMessageRecordDao() : MessageRecordDao {
        return AppDatabase.INSTANCE.messageRecordDao
    }
}
