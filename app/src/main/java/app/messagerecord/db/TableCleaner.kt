/*
 * Empties the message_record and widget_user_action tables on a given database. Each public
 * function logs and runs an unconditional DELETE, which removes every row but keeps the table.
 */
package app.messagerecord.db

import androidx.sqlite.db.SupportSQLiteDatabase
import app.util.Logger

fun deleteMessageRecords(database: SupportSQLiteDatabase) {
    deleteMessageRecordTable(database)
}
fun deleteWidgetUserActions(database: SupportSQLiteDatabase) {
    deleteWidgetUserActionTable(database)
}
private fun deleteMessageRecordTable(database: SupportSQLiteDatabase) {
    Logger.info("ZalneZaEngine_", "delete all messageRecord")
    database.execSQL("DELETE FROM message_record")
}
private fun deleteWidgetUserActionTable(database: SupportSQLiteDatabase) {
    Logger.info("ZalneZaEngine_", "deleteOldWidgetUserAction")
    database.execSQL(
        "DELETE FROM widget_user_action"
    )
}
