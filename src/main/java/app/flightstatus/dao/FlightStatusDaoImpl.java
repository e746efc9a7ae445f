/*
 * Reads and writes recent flight-status searches in flight_status_recent_search. getRecentSearches
 * returns a Flow that reruns RecentSearchesCallable whenever Room reports a change to that table.
 * Each write method runs a Callable through Room's transactional coroutine path. Inserts use the
 * shared insert adapter, single deletes use the shared delete statement, and multi-deletes compile
 * a new statement on each call with one placeholder per ID.
 */
package app.flightstatus.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.flightstatus.core.local.model.RecentFlightStatus;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class FlightStatusDaoImpl implements FlightStatusDao {
  public final RoomDatabase database;

  public final RecentFlightStatusInsertAdapter insertAdapter;

  public final RecentFlightStatusDeleteQuery deleteAdapter;

  public FlightStatusDaoImpl(@NonNull final AIDataBase database) {
    this.database = database;
    this.insertAdapter = new RecentFlightStatusInsertAdapter(database);
    new RecentFlightStatusUpdateAdapter(database);
    this.deleteAdapter = new RecentFlightStatusDeleteQuery(database);
  }

  @Override
  public Flow getRecentSearches() {
    // Rows with a NULL recentID are excluded. Rows are grouped by recentID, the groups are sorted
    // newest updatedTime first, and at most ten are returned.
    final String _sql = "SELECT * FROM flight_status_recent_search WHERE recentID IS NOT NULL GROUP BY recentID ORDER BY updatedTime DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array sets which changes make the Flow emit again, and false means the read runs
    // outside a transaction. RecentSearchesCallable takes ownership of the statement and releases
    // it, not this method.
    return CoroutinesRoom.createFlow(database, false, new String[] {"flight_status_recent_search"}, new RecentSearchesCallable(this, _statement));
  }

  @Override
  public Object insertRecentSearch(final RecentFlightStatus recentFlightStatus,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // The adapter's INSERT OR REPLACE makes re-saving a search with an existing key
          // overwrite that row.
          insertAdapter.insert(recentFlightStatus);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteLastFlightRecentSearchDetail(final String recentID,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired on each call and bound to its single placeholder before
        // the transaction starts.
        final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, recentID);
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          // Releasing in the outer finally returns the shared statement whether the delete commits
          // or throws.
          deleteAdapter.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteMultipleFlightSearchDetails(final List<String> recentID,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // For example, three IDs build DELETE ... IN (?,?,?), and the loop binds them to slots 1
        // to 3 in list order.
        final StringBuilder _stringBuilder = new StringBuilder("DELETE FROM flight_status_recent_search WHERE recentID IN (");
        final int _inputSize = recentID.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled here on each call, not shared, because the placeholder count
        // changes with the list size.
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : recentID) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }
}
