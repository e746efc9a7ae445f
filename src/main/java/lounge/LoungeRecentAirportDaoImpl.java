/*
 * Backs the list of recent lounge airports with Room. Inserts go through an INSERT OR REPLACE
 * adapter, and reads return the newest rows first. Deletions use two shared prepared statements,
 * plus one statement compiled on each call. Each write runs in its own transaction, which commits
 * only when the statement finishes without throwing. Each method asserts it is not inside a
 * suspending transaction before it touches the database.
 */
package lounge;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.quadetra.core.models.LoungeRecentAirport;

import java.util.ArrayList;
import java.util.TreeMap;

public final class LoungeRecentAirportDaoImpl implements LoungeRecentAirportDao {
    public final RoomDatabase __db;
    public final DeleteByAirportCodeQuery __preparedStmtOfDeleteByAirportCode;
    public final DeleteOldEntriesQuery __preparedStmtOfDeleteOldEntries;
    public final LoungeRecentAirportInsertionAdapter __upsertionAdapterOfLoungeRecentAirport;

    /**
     * The adapter and both shared statements are bound to this database and reused for the
     * lifetime of the DAO.
     */
    public LoungeRecentAirportDaoImpl(@NonNull AIDataBase aIDataBase) {
        this.__db = aIDataBase;
        this.__upsertionAdapterOfLoungeRecentAirport = new LoungeRecentAirportInsertionAdapter(aIDataBase);
        this.__preparedStmtOfDeleteOldEntries = new DeleteOldEntriesQuery(aIDataBase);
        this.__preparedStmtOfDeleteByAirportCode = new DeleteByAirportCodeQuery(aIDataBase);
    }

    /**
     * Returns the number of rows deleted, 0 when no row has that code.
     */
    @Override
    public final int deleteByAirportCode(String str) {
        this.__db.assertNotSuspendingTransaction();
        DeleteByAirportCodeQuery deleteByAirportCodeQuery = this.__preparedStmtOfDeleteByAirportCode;
        // The shared statement is acquired before the transaction and released in the outer
        // finally, so it goes back even if beginTransaction throws.
        SupportSQLiteStatement statement = deleteByAirportCodeQuery.acquire();
        statement.bindString(1, str);
        try {
            this.__db.beginTransaction();
            try {
                // setTransactionSuccessful() is reached only when executeUpdateDelete() returns without throwing, and k() runs either way.
                // The count is returned only after both.
                int count = statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
                return count;
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            deleteByAirportCodeQuery.release(statement);
        }
    }

    @Override
    public final void deleteOldEntries() {
        this.__db.assertNotSuspendingTransaction();
        DeleteOldEntriesQuery deleteOldEntriesQuery = this.__preparedStmtOfDeleteOldEntries;
        // No argument is bound because the trimming query has no placeholder.
        SupportSQLiteStatement statement = deleteOldEntriesQuery.acquire();
        try {
            this.__db.beginTransaction();
            try {
                // Same shape as deleteByAirportCode, but the result of executeUpdateDelete() is not needed.
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            deleteOldEntriesQuery.release(statement);
        }
    }

    @Override
    public final void clearRecentAirports() {
        this.__db.assertNotSuspendingTransaction();
        // Compiled fresh on each call instead of through a shared statement, so it is closed here.
        // A failure to close is ignored, because the transaction has already ended by then.
        SupportSQLiteStatement statement = this.__db.compileStatement("DELETE FROM lounge_recent_airport");
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            try {
                statement.close();
            } catch (Exception ignored) {
                // Nothing more to release.
            }
        }
    }

    @Override
    public final void insert(LoungeRecentAirport loungeRecentAirport) {
        this.__db.assertNotSuspendingTransaction();
        // The adapter insert sits between beginTransaction() and endTransaction(). setTransactionSuccessful() runs only if it does not throw.
        this.__db.beginTransaction();
        try {
            // The adapter replaces an existing row that conflicts on a unique key, so saving a
            // known airport again replaces that row rather than failing.
            this.__upsertionAdapterOfLoungeRecentAirport.insert(loungeRecentAirport);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final ArrayList getRecentAirports(int limit) {
        TreeMap<Integer, RoomSQLiteQuery> map = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM lounge_recent_airport Order by currentDate DESC LIMIT ?", 1);
        // The limit is bound as a long; 0 returns an empty list, and in SQLite a negative limit
        // such as -1 returns every row.
        acquire.bindLong(1, limit);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            // Column positions are resolved by name once, and a missing column throws before any
            // row is read.
            int currentDateIndex = CursorUtil.getColumnIndexOrThrow(query, "currentDate");
            int airportCodeIndex = CursorUtil.getColumnIndexOrThrow(query, "airportCode");
            int airportNameIndex = CursorUtil.getColumnIndexOrThrow(query, "airportName");
            int cityIndex = CursorUtil.getColumnIndexOrThrow(query, "city");
            int countryIndex = CursorUtil.getColumnIndexOrThrow(query, "country");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // currentDate, airportName, city and country are checked for NULL and passed on as
                // null; airportCode is read directly.
                arrayList.add(new LoungeRecentAirport(query.isNull(currentDateIndex) ? null : query.getString(currentDateIndex), query.getString(airportCodeIndex), query.isNull(airportNameIndex) ? null : query.getString(airportNameIndex), query.isNull(cityIndex) ? null : query.getString(cityIndex), query.isNull(countryIndex) ? null : query.getString(countryIndex)));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the pooled query released even when mapping a row throws.
            query.close();
            acquire.release();
        }
    }
}
