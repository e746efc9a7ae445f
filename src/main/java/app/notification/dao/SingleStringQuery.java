/*
 * Runs a Room query and returns the first column of the first row as a String, or null when there
 * is no row or that value is NULL. The cursor is closed after the read and the statement released,
 * so each instance answers its query once.
 */
package app.notification.dao;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class SingleStringQuery implements Callable {
    public final RoomSQLiteQuery statement;
    public final OfferNotificationDaoImpl database;

    public SingleStringQuery(OfferNotificationDaoImpl dao, RoomSQLiteQuery query) {
        this.database = dao;
        this.statement = query;
    }

    @Override
    public final Object call() {
        OfferNotificationDaoImpl dao = this.database;
        RoomSQLiteQuery query = this.statement;
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            String string = null;
            // An empty result skips both reads: with no rows, or with a NULL in column 0, the
            // result stays null.
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    string = cursor.getString(0);
                }
            }
            return string;
        } finally {
            cursor.close();
            // Released after the cursor closes, so calling call a second time would reuse a
            // released statement.
            query.release();
        }
    }
}
