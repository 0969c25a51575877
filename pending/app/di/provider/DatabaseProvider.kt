/*
 * Hands out storage objects: the AppDatabase instance, DAOs taken from it or from a database the
 * caller passes in, and a new MmkvPreferenceStore on each createHelper call. getDao goes through
 * AppDatabase.getInstance every time, while getRecordDao and getSyncDao use whatever database they
 * are given.
 */
package app.di.provider

import app.zalneza.util.MmkvPreferenceStore
import app.messagerecord.db.AppDao
import com.xiaomi.zalneza.storage.MessageUserActionDao
import com.xiaomi.zalneza.storage.WidgetUserActionDao
import com.xiaomi.zalneza.storage.AppDatabase

object DatabaseProvider {
    // 获取应用数据库实例。
    fun getAppDatabase(): AppDatabase {
        return AppDatabase.getInstance()
    }

    // 获取数据访问对象 DAO。
    fun getDao(): AppDao {
        return AppDatabase.getInstance().getAppDao()
    }

    // 创建 MmkvPreferenceStore 实例。
    fun createHelper(): MmkvPreferenceStore {
        return MmkvPreferenceStore()
    }

    // 从数据库实例中获取 MessageUserActionDao。
    fun getRecordDao(db: AppDatabase): MessageUserActionDao {
        return db.getMessageUserActionDao()
    }

    // 从数据库实例中获取 WidgetUserActionDao。
    fun getSyncDao(db: AppDatabase): WidgetUserActionDao {
        return db.getWidgetUserActionDao()
    }
}
