/*
 * Drops null throwables and passes any other one to the SQLite handler, ignoring its result.
 */
package app.exception

object ExceptionReporter {
    @JvmStatic
    fun report(e: Throwable?) {
        if (e == null) return
        SQLiteDatabaseCorruptExceptionHandler.handleException(e)
    }
}
