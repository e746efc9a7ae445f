package sql

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Runs a batch of SQL statements on one database, in the order given.
 */
object SqlStatementRunner {
    fun execute(db: SupportSQLiteDatabase, vararg statements: String) {
        for (statement in statements) {
            db.execSQL(statement)
        }
    }
}
