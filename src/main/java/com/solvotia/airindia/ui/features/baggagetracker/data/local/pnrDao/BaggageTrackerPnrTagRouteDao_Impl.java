/*
 * Stores, changes and reads rows of the BaggageTrackerPnrTagRoute table through a single
 * RoomDatabase. The constructor prepares four reusable statement holders: an insert-or-replace
 * adapter, a delete-by-id adapter, an update-by-id adapter and a shared delete-by-connectedId
 * statement. Each write method runs its holder inside a transaction through
 * CoroutinesRoom.execute, so the suspending caller resumes only when the work has committed or
 * failed. Reads either return one list for a given connectedId, or a Flow that re-runs SELECT *
 * whenever the table changes. Both reads rebuild each route with the same twelve-column order that
 * the writes bind.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao;

import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagRoute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.CoroutinesRoom;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

/**
 * Every statement below is compiled against the database passed in, so an instance only works with
 * the RoomDatabase that owns the BaggageTrackerPnrTagRoute table.
 */
public final class BaggageTrackerPnrTagRouteDao_Impl implements BaggageTrackerPnrTagRouteDao {
    /**
     * Source of the transactions, query executors and table invalidation that every method here
     * relies on.
     */
    @NonNull
    private final RoomDatabase __db;

    /**
     * Writes all twelve columns in one statement; in this class only insertValue uses it.
     */
    @NonNull
    private final EntityInsertionAdapter<BaggageTrackerPnrTagRoute> __insertionAdapterOfBaggageTrackerPnrTagRoute;

    /**
     * Removes one row matched by id alone; used by delete.
     */
    @NonNull
    private final EntityDeletionOrUpdateAdapter<BaggageTrackerPnrTagRoute> __deletionAdapterOfBaggageTrackerPnrTagRoute;

    /**
     * Rewrites every column of the row whose id equals the entity's id; used by update.
     */
    @NonNull
    private final EntityDeletionOrUpdateAdapter<BaggageTrackerPnrTagRoute> __updateAdapterOfBaggageTrackerPnrTagRoute;

    /**
     * One cached DELETE that is reused across calls. Each use must acquire it and release it
     * afterwards; if the cached copy is still held, acquire builds a new statement instead of
     * reusing it.
     */
    @NonNull
    private final SharedSQLiteStatement __preparedStmtOfDeleteByConnectedId;

    public BaggageTrackerPnrTagRouteDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBaggageTrackerPnrTagRoute = new EntityInsertionAdapter<BaggageTrackerPnrTagRoute>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // If an existing row conflicts with this one on a uniqueness constraint, the
                // REPLACE policy deletes that row and writes this one, so the insert does not
                // fail.
                return "INSERT OR REPLACE INTO `BaggageTrackerPnrTagRoute` (`id`,`connectedId`,`airportCode`,`airportName`,`airportCity`,`statusCode`,`statusText`,`timestamp`,`carrierCode`,`flightNumber`,`order`,`createdOn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final BaggageTrackerPnrTagRoute entity) {
                // Placeholders are 1-based and follow the column list in createQuery: id is 1,
                // connectedId 2, airportCode 3, and so on up to order 11 and createdOn 12. id has
                // no null branch, while each nullable text column falls back to bindNull.
                statement.bindString(1, entity.getId());
                if (entity.getConnectedId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getConnectedId());
                }
                if (entity.getAirportCode() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getAirportCode());
                }
                if (entity.getAirportName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getAirportName());
                }
                if (entity.getAirportCity() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getAirportCity());
                }
                if (entity.getStatusCode() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getStatusCode());
                }
                if (entity.getStatusText() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getStatusText());
                }
                if (entity.getTimestamp() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getTimestamp());
                }
                if (entity.getCarrierCode() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getCarrierCode());
                }
                if (entity.getFlightNumber() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getFlightNumber());
                }
                // order is the only numeric column; its int value is widened to long for binding
                // and has no null branch.
                statement.bindLong(11, entity.getOrder());
                if (entity.getCreatedOn() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getCreatedOn());
                }
            }
        };
        this.__deletionAdapterOfBaggageTrackerPnrTagRoute = new EntityDeletionOrUpdateAdapter<BaggageTrackerPnrTagRoute>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Only the id is bound, so the other fields of the passed entity play no part. An
                // id with no matching row deletes nothing and raises no error.
                return "DELETE FROM `BaggageTrackerPnrTagRoute` WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final BaggageTrackerPnrTagRoute entity) {
                statement.bindString(1, entity.getId());
            }
        };
        this.__updateAdapterOfBaggageTrackerPnrTagRoute = new EntityDeletionOrUpdateAdapter<BaggageTrackerPnrTagRoute>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // With OR ABORT, a constraint violation stops this statement and raises an error,
                // instead of replacing rows the way the insert does.
                return "UPDATE OR ABORT `BaggageTrackerPnrTagRoute` SET `id` = ?,`connectedId` = ?,`airportCode` = ?,`airportName` = ?,`airportCity` = ?,`statusCode` = ?,`statusText` = ?,`timestamp` = ?,`carrierCode` = ?,`flightNumber` = ?,`order` = ?,`createdOn` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final BaggageTrackerPnrTagRoute entity) {
                // Positions 1 to 12 repeat the insert binding exactly, so any column added to one
                // list must be added at the same position in the other.
                statement.bindString(1, entity.getId());
                if (entity.getConnectedId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getConnectedId());
                }
                if (entity.getAirportCode() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getAirportCode());
                }
                if (entity.getAirportName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getAirportName());
                }
                if (entity.getAirportCity() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getAirportCity());
                }
                if (entity.getStatusCode() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getStatusCode());
                }
                if (entity.getStatusText() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getStatusText());
                }
                if (entity.getTimestamp() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getTimestamp());
                }
                if (entity.getCarrierCode() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getCarrierCode());
                }
                if (entity.getFlightNumber() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getFlightNumber());
                }
                statement.bindLong(11, entity.getOrder());
                if (entity.getCreatedOn() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getCreatedOn());
                }
                // The thirteenth placeholder is the WHERE id. Because it is the same id as
                // position 1, an update never moves a row to a new key, and an entity whose id has
                // no row changes nothing.
                statement.bindString(13, entity.getId());
            }
        };
        this.__preparedStmtOfDeleteByConnectedId = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // SQL equality never matches NULL, so rows whose connectedId is null are never
                // removed by this statement.
                return "DELETE FROM BaggageTrackerPnrTagRoute WHERE connectedId = ?";
            }
        };
    }

    /**
     * The body lives in the interface's DefaultImpls.insert, which receives this DAO and the
     * continuation. Whatever it does with the route is defined there, not in this class.
     */
    @Override
    public Object insert(final BaggageTrackerPnrTagRoute route,
            final Continuation<? super Unit> $completion) {
        return BaggageTrackerPnrTagRouteDao.DefaultImpls.insert(this, route, $completion);
    }

    /**
     * Inserts one route in its own transaction. Passing true as the inTransaction flag tells
     * CoroutinesRoom to run the callable the way Room runs transactional work.
     */
    @Override
    public Object insertValue(final BaggageTrackerPnrTagRoute value,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // setTransactionSuccessful is reached only when insert returns normally. If insert
                // throws, endTransaction in the finally block rolls the write back and the
                // exception reaches the caller.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfBaggageTrackerPnrTagRoute.insert(value);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final BaggageTrackerPnrTagRoute value,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle returns the number of rows changed, but the count is dropped here. An
                    // update whose id matches no row therefore returns Unit, just as a real change
                    // does.
                    __updateAdapterOfBaggageTrackerPnrTagRoute.handle(value);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteByConnectedId(final String connectedId,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The statement is acquired and bound before the transaction opens. The outer
                // finally releases it even when the delete throws, which keeps the cached
                // statement available to the next call.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByConnectedId.acquire();
                int _argIndex = 1;
                _stmt.bindString(_argIndex, connectedId);
                try {
                    __db.beginTransaction();
                    try {
                        // The number of rows removed is discarded, so a connectedId with no rows
                        // completes normally.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteByConnectedId.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Emits a list once when collected and again each time Room marks the
     * BaggageTrackerPnrTagRoute table as changed. The false flag means the read is not wrapped in
     * a transaction.
     */
    @Override
    public Flow<List<BaggageTrackerPnrTagRoute>> getAll() {
        final String _sql = "SELECT * FROM BaggageTrackerPnrTagRoute";
        // The query has no ORDER BY, so the list follows SQLite's scan order rather than the order
        // column. Callers that need a sequence must sort the list themselves.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"BaggageTrackerPnrTagRoute"}, new Callable<List<BaggageTrackerPnrTagRoute>>() {
            @Override
            @NonNull
            public List<BaggageTrackerPnrTagRoute> call() throws Exception {
                // Each emission opens a new cursor over the same pooled statement, which stays
                // acquired for as long as the flow exists.
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    // Column indexes are looked up by name once per run. If a column is missing,
                    // the lookup throws before any row is read, so a renamed column fails here
                    // rather than producing partial routes.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfConnectedId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedId");
                    final int _cursorIndexOfAirportCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCode");
                    final int _cursorIndexOfAirportName = CursorUtil.getColumnIndexOrThrow(_cursor, "airportName");
                    final int _cursorIndexOfAirportCity = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCity");
                    final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
                    final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfCarrierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierCode");
                    final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flightNumber");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
                    // getCount pre-sizes the list. A table with no rows gives an empty list, never
                    // null.
                    final List<BaggageTrackerPnrTagRoute> _result = new ArrayList<BaggageTrackerPnrTagRoute>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
                        // id is read without a null check, matching the write side, which never
                        // binds null for it.
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpConnectedId;
                        if (_cursor.isNull(_cursorIndexOfConnectedId)) {
                            _tmpConnectedId = null;
                        } else {
                            _tmpConnectedId = _cursor.getString(_cursorIndexOfConnectedId);
                        }
                        final String _tmpAirportCode;
                        if (_cursor.isNull(_cursorIndexOfAirportCode)) {
                            _tmpAirportCode = null;
                        } else {
                            _tmpAirportCode = _cursor.getString(_cursorIndexOfAirportCode);
                        }
                        final String _tmpAirportName;
                        if (_cursor.isNull(_cursorIndexOfAirportName)) {
                            _tmpAirportName = null;
                        } else {
                            _tmpAirportName = _cursor.getString(_cursorIndexOfAirportName);
                        }
                        final String _tmpAirportCity;
                        if (_cursor.isNull(_cursorIndexOfAirportCity)) {
                            _tmpAirportCity = null;
                        } else {
                            _tmpAirportCity = _cursor.getString(_cursorIndexOfAirportCity);
                        }
                        final String _tmpStatusCode;
                        if (_cursor.isNull(_cursorIndexOfStatusCode)) {
                            _tmpStatusCode = null;
                        } else {
                            _tmpStatusCode = _cursor.getString(_cursorIndexOfStatusCode);
                        }
                        final String _tmpStatusText;
                        if (_cursor.isNull(_cursorIndexOfStatusText)) {
                            _tmpStatusText = null;
                        } else {
                            _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
                        }
                        final String _tmpTimestamp;
                        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                            _tmpTimestamp = null;
                        } else {
                            _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
                        }
                        final String _tmpCarrierCode;
                        if (_cursor.isNull(_cursorIndexOfCarrierCode)) {
                            _tmpCarrierCode = null;
                        } else {
                            _tmpCarrierCode = _cursor.getString(_cursorIndexOfCarrierCode);
                        }
                        final String _tmpFlightNumber;
                        if (_cursor.isNull(_cursorIndexOfFlightNumber)) {
                            _tmpFlightNumber = null;
                        } else {
                            _tmpFlightNumber = _cursor.getString(_cursorIndexOfFlightNumber);
                        }
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        final String _tmpCreatedOn;
                        if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
                            _tmpCreatedOn = null;
                        } else {
                            _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
                        }
                        // Arguments follow the table's column order. For example, a row with order
                        // 2 and a NULL createdOn becomes a route whose order is 2 and whose
                        // createdOn is null.
                        _result.add(new BaggageTrackerPnrTagRoute(_tmpId, _tmpConnectedId, _tmpAirportCode, _tmpAirportName, _tmpAirportCity, _tmpStatusCode, _tmpStatusText, _tmpTimestamp, _tmpCarrierCode, _tmpFlightNumber, _tmpOrder, _tmpCreatedOn));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled statement is returned only when this callable is finalized, because every
            // flow emission reuses it.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * A one-shot read of every route with the given connectedId. As with the delete, rows whose
     * connectedId column is NULL are never matched by = ?.
     */
    @Override
    public Object getByConnectedId(final String connectedId,
            final Continuation<? super List<BaggageTrackerPnrTagRoute>> $completion) {
        final String _sql = "SELECT * FROM BaggageTrackerPnrTagRoute WHERE connectedId = ?";
        // Acquired from the pool with one argument slot, for the single placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // connectedId reaches the statement only through this call. The returned signal is shared
        // by execute and query, so cancelling the caller's coroutine can cancel the running SQLite
        // query.
        final CancellationSignal _cancellationSignal = CancellationSignalBinder.bindCancellationSignal(_statement, _argIndex, connectedId);
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BaggageTrackerPnrTagRoute>>() {
            @Override
            @NonNull
            public List<BaggageTrackerPnrTagRoute> call() throws Exception {
                // The same cancellation signal is passed here so the cursor query itself can be
                // interrupted, not just the coroutine.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfConnectedId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedId");
                    final int _cursorIndexOfAirportCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCode");
                    final int _cursorIndexOfAirportName = CursorUtil.getColumnIndexOrThrow(_cursor, "airportName");
                    final int _cursorIndexOfAirportCity = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCity");
                    final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
                    final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfCarrierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierCode");
                    final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flightNumber");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
                    final List<BaggageTrackerPnrTagRoute> _result = new ArrayList<BaggageTrackerPnrTagRoute>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpConnectedId;
                        if (_cursor.isNull(_cursorIndexOfConnectedId)) {
                            _tmpConnectedId = null;
                        } else {
                            _tmpConnectedId = _cursor.getString(_cursorIndexOfConnectedId);
                        }
                        final String _tmpAirportCode;
                        if (_cursor.isNull(_cursorIndexOfAirportCode)) {
                            _tmpAirportCode = null;
                        } else {
                            _tmpAirportCode = _cursor.getString(_cursorIndexOfAirportCode);
                        }
                        final String _tmpAirportName;
                        if (_cursor.isNull(_cursorIndexOfAirportName)) {
                            _tmpAirportName = null;
                        } else {
                            _tmpAirportName = _cursor.getString(_cursorIndexOfAirportName);
                        }
                        final String _tmpAirportCity;
                        if (_cursor.isNull(_cursorIndexOfAirportCity)) {
                            _tmpAirportCity = null;
                        } else {
                            _tmpAirportCity = _cursor.getString(_cursorIndexOfAirportCity);
                        }
                        final String _tmpStatusCode;
                        if (_cursor.isNull(_cursorIndexOfStatusCode)) {
                            _tmpStatusCode = null;
                        } else {
                            _tmpStatusCode = _cursor.getString(_cursorIndexOfStatusCode);
                        }
                        final String _tmpStatusText;
                        if (_cursor.isNull(_cursorIndexOfStatusText)) {
                            _tmpStatusText = null;
                        } else {
                            _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
                        }
                        final String _tmpTimestamp;
                        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                            _tmpTimestamp = null;
                        } else {
                            _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
                        }
                        final String _tmpCarrierCode;
                        if (_cursor.isNull(_cursorIndexOfCarrierCode)) {
                            _tmpCarrierCode = null;
                        } else {
                            _tmpCarrierCode = _cursor.getString(_cursorIndexOfCarrierCode);
                        }
                        final String _tmpFlightNumber;
                        if (_cursor.isNull(_cursorIndexOfFlightNumber)) {
                            _tmpFlightNumber = null;
                        } else {
                            _tmpFlightNumber = _cursor.getString(_cursorIndexOfFlightNumber);
                        }
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        final String _tmpCreatedOn;
                        if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
                            _tmpCreatedOn = null;
                        } else {
                            _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
                        }
                        _result.add(new BaggageTrackerPnrTagRoute(_tmpId, _tmpConnectedId, _tmpAirportCode, _tmpAirportName, _tmpAirportCity, _tmpStatusCode, _tmpStatusText, _tmpTimestamp, _tmpCarrierCode, _tmpFlightNumber, _tmpOrder, _tmpCreatedOn));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The statement is released right after this single read, unlike in getAll,
                    // because nothing reuses it.
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Uses the same transaction pattern as update. The count returned by handle is dropped, so
     * deleting a route that is not stored finishes silently.
     */
    @Override
    public Object delete(final BaggageTrackerPnrTagRoute value,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __deletionAdapterOfBaggageTrackerPnrTagRoute.handle(value);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * The list is empty because every column maps directly to a String or an int, so no type
     * converters are needed.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
