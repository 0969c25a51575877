package com.xiaomi.zalneza.storage

import androidx.sqlite.db.SupportSQLiteDatabase

import app.util.Logger

/**
 * Wipes every row of message_record with no filter; the migration specs call it once from
 * onPostMigrate after their schema step.
 */
internal fun deleteMessageRecord(database: SupportSQLiteDatabase) {
    Logger.info("ZalneZaEngine_", "delete all messageRecord")
    database.execSQL("DELETE FROM message_record")
}
