/*
 * Room data access for cabin class types and recent flight bookings, all against one database.
 * Blocking methods first check they are not inside a suspending transaction. They then run a
 * pooled statement or an entity adapter between beginTransaction and endTransaction, committing
 * only when nothing throws first. Suspending methods hand the same kind of work to
 * CoroutinesRoom.execute or withTransaction, mostly through small Callable or Function1 classes
 * that read this object's public fields. Reads map cursor rows to ClassType objects, and one read
 * returns a Flow that re-queries whenever its table changes.
 */
package app.bookflight.dao;

import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType;
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;

public final class BookFlightDaoImpl implements ClassTypeSync {
    /**
     * Every statement and transaction here runs on this database. The constructor receives an
     * AIDataBase, so that type is a RoomDatabase.
     */
    public final RoomDatabase database;

    public final ClassTypeInsertAdapter classTypeInsertAdapter;

    public final FlightBookingRecentInsertAdapter flightBookingInsertAdapter;

    public final ClassTypeDeleteAdapter classTypeDeleteAdapter;

    /**
     * These statement holders are acquired for each call and released in a finally block, so later
     * calls can reuse the same compiled statement.
     */
    public final ClassTypeDeleteAllQuery clearRecentBookingsStatement;

    public final ClassTypeUpdateQuery updateClassTypeStatement;

    public final FlightBookingUpdateTimeQuery updateClassTypeIdsStatement;

    public final FlightBookingTrimQuery deleteAllClassTypesStatement;

    public final FlightBookingDeleteQuery deleteClassTypeByIdStatement;

    public final FlightBookingDetailsConverter converter = new FlightBookingDetailsConverter();

    public BookFlightDaoImpl(@NonNull AIDataBase database) {
        this.database = database;
        classTypeInsertAdapter = new ClassTypeInsertAdapter(database);
        // The booking insert adapter is the only adapter that also receives this DAO.
        flightBookingInsertAdapter = new FlightBookingRecentInsertAdapter(this, database);
        classTypeDeleteAdapter = new ClassTypeDeleteAdapter(database);
        clearRecentBookingsStatement = new ClassTypeDeleteAllQuery(database);
        updateClassTypeStatement = new ClassTypeUpdateQuery(database);
        updateClassTypeIdsStatement = new FlightBookingUpdateTimeQuery(database);
        deleteAllClassTypesStatement = new FlightBookingTrimQuery(database);
        deleteClassTypeByIdStatement = new FlightBookingDeleteQuery(database);
    }

    /**
     * Binds id to the first placeholder of the statement held in deleteClassTypeByIdStatement and
     * runs it in its own transaction. The affected-row count is discarded.
     */
    @Override
    public final void setSyncProgress(int id) {
        // Throws if called from inside a suspending Room transaction, because this blocking path
        // opens a transaction of its own.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = deleteClassTypeByIdStatement.acquire();
        _stmt.bindLong(1, id);
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                // Marking success is what makes endTransaction commit. If executeUpdateDelete
                // throws, this line is skipped and endTransaction rolls back instead.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Release runs even after a failure, so the pooled statement is available to the next
            // caller.
            deleteClassTypeByIdStatement.release(_stmt);
        }
    }

    /**
     * Runs the statement held in deleteAllClassTypesStatement with no bound values, using the same
     * commit and release order as setSyncProgress.
     */
    @Override
    public final void clearClassTypes() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = deleteAllClassTypesStatement.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteAllClassTypesStatement.release(_stmt);
        }
    }

    /**
     * Binds the time to placeholder 1 and id to placeholder 2 of updateClassTypeIdsStatement. For
     * example, setLastSyncTime(5000L, 3) binds 5000 then 3, so swapping the arguments changes
     * which value and row are touched.
     */
    @Override
    public final void setLastSyncTime(long lastUpdatedTime, int id) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = updateClassTypeIdsStatement.acquire();
        _stmt.bindLong(1, lastUpdatedTime);
        _stmt.bindLong(2, id);
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            updateClassTypeIdsStatement.release(_stmt);
        }
    }

    /**
     * Returns a Flow of at most the ten most recently updated flight_booking_recent rows, newest
     * first. Room re-runs the loader whenever that table is invalidated, and false means the read
     * is not wrapped in a transaction.
     */
    @Override
    public final Flow getClassTypesFlow() {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        String _sql = "SELECT * FROM flight_booking_recent ORDER BY updatedTime DESC LIMIT 10";
        // The query has zero bind arguments and is handed, together with this DAO, to
        // FlightBookingRecentLoader.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(database, false, new String[]{"flight_booking_recent"},
                new FlightBookingRecentLoader(this, query));
    }

    /**
     * Passes the whole list to classTypeDeleteAdapter.handleMultiple inside one transaction.
     * Either every element's write commits, or an exception rolls all of them back.
     */
    @Override
    public final void storeClassTypes(ArrayList classTypes) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            classTypeDeleteAdapter.handleMultiple(classTypes);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Suspends while InsertClassTypeAndGetIdCallable runs updateClassTypeStatement with the three
     * values in a transaction. It resumes with the number of rows that statement affected.
     */
    @Override
    public final Object insertClassType(Integer classType, String className, String classValue,
            Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database, true,
                new InsertClassTypeAndGetIdCallable(this, classType, className, classValue),
                continuation);
    }

    /**
     * Runs SyncClassTypesAction with the list as a withTransaction block, so all of its writes
     * share one transaction.
     */
    @Override
    public final Object deleteClassTypes(List<ClassType> list, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(database, new SyncClassTypesAction(this, list),
                continuation);
    }

    /**
     * Inserts every element of the list through classTypeInsertAdapter in a single transaction on
     * Room's write path. The result is Unit.
     */
    public final Object pushClassTypes(List<ClassType> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public final Unit call() {
                // Although the callable is already submitted with inTransaction true, this
                // explicit transaction is the one that setTransactionSuccessful commits.
                database.beginTransaction();
                try {
                    classTypeInsertAdapter.insert(list);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Runs syncClassTypes for the list inside withTransaction through UpdateClassTypesLambda, so
     * the whole sync commits or rolls back as a unit.
     */
    @Override
    public final Object replaceClassTypes(List<ClassType> list, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(database, new UpdateClassTypesLambda(this, list),
                continuation);
    }

    /**
     * Submits InsertClassTypeCallable, which passes the given ClassType to
     * classTypeInsertAdapter.insert inside a transaction.
     */
    @Override
    public final Object removeClassType(ClassType classType, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true,
                new InsertClassTypeCallable(this, classType), continuation);
    }

    /**
     * Looks up class_type rows whose class_name equals the argument. It returns only the first
     * match, or null when none match.
     */
    @Override
    public final Object findClassTypeByCode(String s, Continuation<? super ClassType> continuation) {
        final TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        final String _sql = "SELECT * FROM class_type WHERE class_name = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, s);
        // Cancelling the calling coroutine signals this object, which lets Room abort a running
        // query.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<ClassType>() {
            @Override
            public final ClassType call() {
                Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    // Columns are resolved by name, so a missing column throws rather than
                    // silently reading the wrong position.
                    int _cursorIndexOfClassTypeIndex = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "class_type_index");
                    int _cursorIndexOfClassTypeId = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "class_type_id");
                    int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "class_name");
                    int _cursorIndexOfClassValue = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "class_value");
                    int _cursorIndexOfCabinClassImage = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "cabin_class_image");
                    ClassType _result = null;
                    // On an empty result moveToFirst is false and _result stays null. Any further
                    // matching rows are ignored.
                    if (_cursor.moveToFirst()) {
                        Integer _tmpClassTypeIndex;
                        // A column that is SQL NULL becomes a Java null, so ClassType receives
                        // nullable Integer and String fields.
                        if (_cursor.isNull(_cursorIndexOfClassTypeIndex)) {
                            _tmpClassTypeIndex = null;
                        } else {
                            _tmpClassTypeIndex = _cursor.getInt(_cursorIndexOfClassTypeIndex);
                        }
                        Integer _tmpClassTypeId;
                        if (_cursor.isNull(_cursorIndexOfClassTypeId)) {
                            _tmpClassTypeId = null;
                        } else {
                            _tmpClassTypeId = _cursor.getInt(_cursorIndexOfClassTypeId);
                        }
                        String _tmpClassName;
                        if (_cursor.isNull(_cursorIndexOfClassName)) {
                            _tmpClassName = null;
                        } else {
                            _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
                        }
                        String _tmpClassValue;
                        if (_cursor.isNull(_cursorIndexOfClassValue)) {
                            _tmpClassValue = null;
                        } else {
                            _tmpClassValue = _cursor.getString(_cursorIndexOfClassValue);
                        }
                        String _tmpCabinClassImage;
                        if (_cursor.isNull(_cursorIndexOfCabinClassImage)) {
                            _tmpCabinClassImage = null;
                        } else {
                            _tmpCabinClassImage = _cursor.getString(_cursorIndexOfCabinClassImage);
                        }
                        _result = new ClassType(_tmpClassTypeIndex, _tmpClassTypeId, _tmpClassName, _tmpClassValue, _tmpCabinClassImage);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the pooled query released even when mapping throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Loads every class_type row ordered by class_type_id ascending, mapping columns as
     * findClassTypeByCode does. An empty table yields an empty list, not null.
     */
    @Override
    public final Object getClassTypes(Continuation<? super List<ClassType>> continuation) {
        final TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        final String _sql = "SELECT * FROM class_type ORDER BY class_type_id ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ClassType>>() {
            @Override
            public final List<ClassType> call() {
                Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    int _cursorIndexOfClassTypeIndex = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "class_type_index");
                    int _cursorIndexOfClassTypeId = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "class_type_id");
                    int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "class_name");
                    int _cursorIndexOfClassValue = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "class_value");
                    int _cursorIndexOfCabinClassImage = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "cabin_class_image");
                    // Sizing the list from the row count avoids regrowth; for example, 4 rows give
                    // capacity 4.
                    int listLength = _cursor.getCount();
                    final List<ClassType> _result = new ArrayList<ClassType>(listLength);
                    // Starting from before the first row, moveToNext visits each row exactly once.
                    while (_cursor.moveToNext()) {
                        final ClassType _item;
                        Integer _tmpClassTypeIndex;
                        if (_cursor.isNull(_cursorIndexOfClassTypeIndex)) {
                            _tmpClassTypeIndex = null;
                        } else {
                            _tmpClassTypeIndex = _cursor.getInt(_cursorIndexOfClassTypeIndex);
                        }
                        final Integer _tmpClassTypeId;
                        if (_cursor.isNull(_cursorIndexOfClassTypeId)) {
                            _tmpClassTypeId = null;
                        } else {
                            _tmpClassTypeId = _cursor.getInt(_cursorIndexOfClassTypeId);
                        }
                        final String _tmpClassName;
                        if (_cursor.isNull(_cursorIndexOfClassName)) {
                            _tmpClassName = null;
                        } else {
                            _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
                        }
                        final String _tmpClassValue;
                        if (_cursor.isNull(_cursorIndexOfClassValue)) {
                            _tmpClassValue = null;
                        } else {
                            _tmpClassValue = _cursor.getString(_cursorIndexOfClassValue);
                        }
                        final String _tmpCabinClassImage;
                        if (_cursor.isNull(_cursorIndexOfCabinClassImage)) {
                            _tmpCabinClassImage = null;
                        } else {
                            _tmpCabinClassImage = _cursor.getString(_cursorIndexOfCabinClassImage);
                        }
                        _item = new ClassType(_tmpClassTypeIndex, _tmpClassTypeId, _tmpClassName, _tmpClassValue, _tmpCabinClassImage);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Blocking write of one FlightBookingDetails through flightBookingInsertAdapter, committed in
     * its own transaction.
     */
    @Override
    public final void saveBookingDetails(FlightBookingDetails booking) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            flightBookingInsertAdapter.insert(booking);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs the statement held in clearRecentBookingsStatement with no bound values. It commits on
     * success and always releases the statement.
     */
    public final void clearRecentBookings() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = clearRecentBookingsStatement.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            clearRecentBookingsStatement.release(_stmt);
        }
    }
}
