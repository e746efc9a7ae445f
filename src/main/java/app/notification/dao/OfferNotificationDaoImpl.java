/*
 * Implements the offer notification DAO on top of Room. The constructor builds three reusable
 * statement helpers over one database. Each suspend method wraps a small Callable in
 * CoroutinesRoom.execute, so the work runs on Room's executors and resumes the caller's
 * continuation with the result. Single-row writes pass true for the transaction flag and delegate
 * to callables that open their own transaction, and mergeReadStates uses withTransaction instead.
 * Reads acquire a pooled RoomSQLiteQuery and hand it to whatever runs it, and only getAll returns
 * a Flow, which re-queries when the offer_notification table changes.
 */
package app.notification.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.CancellationSignalBinder;
import com.solvotia.airindia.ui.features.notification.core.models.offer.OfferNotificationItem;

import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

public final class OfferNotificationDaoImpl implements OfferNotificationDao {
  /**
   * Shared with every callable built here; they read it back through their dao reference rather
   * than holding their own copy.
   */
  public final RoomDatabase database;

  /**
   * Used by InsertCallable. Its INSERT OR REPLACE means a row that conflicts on a unique key is
   * replaced rather than rejected.
   */
  public final OfferNotificationInsertAdapter insertAdapter;

  /**
   * Read by DeleteExpiredCallable, which acquires and releases this shared statement around each
   * run.
   */
  public final DeleteExpiredOfferNotificationsQuery deleteExpiredStatement;

  /**
   * Read by MarkReadCallable, which follows the same acquire and release pattern.
   */
  public final MarkReadQuery markReadStatement;

  /**
   * AIDataBase is accepted but stored as RoomDatabase. All three helpers are bound to this same
   * instance, so their statements and the callables' transactions all target one database.
   */
  public OfferNotificationDaoImpl(@NonNull AIDataBase database) {
    this.database = database;
    this.insertAdapter = new OfferNotificationInsertAdapter(database);
    this.deleteExpiredStatement = new DeleteExpiredOfferNotificationsQuery(database);
    this.markReadStatement = new MarkReadQuery(database);
  }

  @Override
  public Object insert(final OfferNotificationItem offer,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    // true selects Room's transaction executor; the callable itself still begins and ends the
    // transaction around the insert.
    return androidx.room.CoroutinesRoom.execute(database, true, new InsertCallable(OfferNotificationDaoImpl.this, offer), $completion);
  }

  @Override
  public Object findById(final String id, final kotlin.coroutines.Continuation<? super OfferNotificationItem> $completion) {
    final TreeMap<Integer, RoomSQLiteQuery> _queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM offer_notification WHERE id = ?";
    // The 1 is the number of placeholders in the SQL. CancellationSignalBinder receives the
    // statement, index 1 and id, and returns the signal that execute cancels if the calling
    // coroutine is cancelled.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final CancellationSignal _cancellationSignal = CancellationSignalBinder.bindCancellationSignal(_statement, 1, id);
    // false runs the read on the query executor. FindByIdCallable releases _statement when it
    // finishes, so nothing may use the statement after this call.
    return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new FindByIdCallable(OfferNotificationDaoImpl.this, _statement), $completion);
  }

  @Override
  public Object insertAll(final kotlin.coroutines.Continuation $completion) {
    final TreeMap<Integer, RoomSQLiteQuery> _queryPool = RoomSQLiteQuery.queryPool;
    // The query has no placeholders, hence the 0 passed to acquire. MAX over updated_at compares
    // the stored text, so it returns the greatest string, and an empty table still yields one row
    // holding NULL.
    final String _sql = "SELECT MAX(updated_at) FROM offer_notification";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return androidx.room.CoroutinesRoom.execute(database, false, new CancellationSignal(), new SingleStringQuery(OfferNotificationDaoImpl.this, _statement), $completion);
  }

  @Override
  public Object updateReadStatus(final String id,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    // The callable fixes read to true, so this only ever marks a row read. An id with no matching
    // row leaves the table unchanged.
    return androidx.room.CoroutinesRoom.execute(database, true, new MarkReadCallable(OfferNotificationDaoImpl.this, id), $completion);
  }

  /**
   * currentSUID is handed to DeleteExpiredCallable, where it is bound to the expires_at <= ?
   * comparison of DeleteExpiredOfferNotificationsQuery.
   */
  @Override
  public Object deleteAllForUser(final String currentSUID,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    // Every row whose expires_at sorts at or below currentSUID is removed, and rows with a NULL
    // expires_at never match.
    return androidx.room.CoroutinesRoom.execute(database, true, new DeleteExpiredCallable(OfferNotificationDaoImpl.this, currentSUID), $completion);
  }

  @Override
  public Object mergeReadStates(final String currentSUID, final List snapshot,
      final kotlin.coroutines.Continuation p2) {
    // withTransaction runs the lambda inside one transaction, so whatever it does with snapshot
    // and currentSUID either commits as a whole or, if it throws, is rolled back as a whole.
    return RoomDatabaseKt.withTransaction(database, new OfferInsertLambda(this,snapshot, currentSUID), p2);
  }

  @Override
  public Flow getAll() {
    final TreeMap<Integer, RoomSQLiteQuery> _queryPool = RoomSQLiteQuery.queryPool;
    // expires_at is compared as text against the current UTC time, formatted as year-month-day, a
    // T, hours:minutes:seconds with milliseconds, and a trailing Z. Only values stored in that
    // same shape order correctly, rows with a NULL expires_at are left out, and the newest
    // created_at comes first.
    final String _sql = "SELECT * FROM offer_notification WHERE expires_at > strftime('%Y-%m-%dT%H:%M:%fZ', 'now') ORDER BY created_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow re-runs the query whenever Room reports a change to offer_notification. Because
    // 'now' is evaluated only on each run, an offer that passes its expiry time stays in the last
    // emitted list until the table next changes.
    return androidx.room.CoroutinesRoom.createFlow(database,false,new String[] {"offer_notification"}, new OfferNotificationLoader(OfferNotificationDaoImpl.this, _statement));
  }

  @Override
  public Object getById(final String id,
      final kotlin.coroutines.Continuation<? super OfferNotificationItem> $completion) {
    final TreeMap<Integer, RoomSQLiteQuery> _queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM offer_notification WHERE id = ?";
    // Uses the same SQL and binding as findById, but the row mapping runs in an inline Callable
    // that uses the database field directly instead of going through FindByIdCallable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final CancellationSignal _cancellationSignal = CancellationSignalBinder.bindCancellationSignal(_statement, 1, id);
    return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<OfferNotificationItem>() {
      @Override
      public OfferNotificationItem call() throws Exception {
        // As in FindByIdCallable, there is no cursor copy and no cancellation signal at the cursor
        // level.
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSource = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDeliveryType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_type");
          final int _cursorIndexOfStartDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfEndDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfThumbnailImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image_url");
          final int _cursorIndexOfBannerImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_url");
          final int _cursorIndexOfCampaignPageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_page_url");
          final int _cursorIndexOfShortDesc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "short_desc");
          final int _cursorIndexOfLongDesc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "long_desc");
          final int _cursorIndexOfOrigin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
          final int _cursorIndexOfDestination = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "destination");
          final int _cursorIndexOfDepatureDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "departure_date");
          final int _cursorIndexOfUTM = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "UTM");
          final int _cursorIndexOfReturnDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "return_date");
          final int _cursorIndexOfPromoCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code");
          final int _cursorIndexOfExpiresAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "expires_at");
          final int _cursorIndexOfDeletesAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deletes_at");
          final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfV = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "v");
          final int _cursorIndexOfRead = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final OfferNotificationItem _result;
          // Only the first matching row is mapped; with no match, the method completes with null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            // id is read without a null check, while every later text column maps SQL NULL to
            // null.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDeliveryType;
            if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
              _tmpDeliveryType = null;
            } else {
              _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpThumbnailImageUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailImageUrl)) {
              _tmpThumbnailImageUrl = null;
            } else {
              _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
            }
            final String _tmpBannerImageUrl;
            if (_cursor.isNull(_cursorIndexOfBannerImageUrl)) {
              _tmpBannerImageUrl = null;
            } else {
              _tmpBannerImageUrl = _cursor.getString(_cursorIndexOfBannerImageUrl);
            }
            final String _tmpCampaignPageUrl;
            if (_cursor.isNull(_cursorIndexOfCampaignPageUrl)) {
              _tmpCampaignPageUrl = null;
            } else {
              _tmpCampaignPageUrl = _cursor.getString(_cursorIndexOfCampaignPageUrl);
            }
            final String _tmpShortDesc;
            if (_cursor.isNull(_cursorIndexOfShortDesc)) {
              _tmpShortDesc = null;
            } else {
              _tmpShortDesc = _cursor.getString(_cursorIndexOfShortDesc);
            }
            final String _tmpLongDesc;
            if (_cursor.isNull(_cursorIndexOfLongDesc)) {
              _tmpLongDesc = null;
            } else {
              _tmpLongDesc = _cursor.getString(_cursorIndexOfLongDesc);
            }
            final String _tmpOrigin;
            if (_cursor.isNull(_cursorIndexOfOrigin)) {
              _tmpOrigin = null;
            } else {
              _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
            }
            final String _tmpDestination;
            if (_cursor.isNull(_cursorIndexOfDestination)) {
              _tmpDestination = null;
            } else {
              _tmpDestination = _cursor.getString(_cursorIndexOfDestination);
            }
            final String _tmpDepatureDate;
            if (_cursor.isNull(_cursorIndexOfDepatureDate)) {
              _tmpDepatureDate = null;
            } else {
              _tmpDepatureDate = _cursor.getString(_cursorIndexOfDepatureDate);
            }
            final String _tmpUTM;
            if (_cursor.isNull(_cursorIndexOfUTM)) {
              _tmpUTM = null;
            } else {
              _tmpUTM = _cursor.getString(_cursorIndexOfUTM);
            }
            final String _tmpReturnDate;
            if (_cursor.isNull(_cursorIndexOfReturnDate)) {
              _tmpReturnDate = null;
            } else {
              _tmpReturnDate = _cursor.getString(_cursorIndexOfReturnDate);
            }
            final String _tmpPromoCode;
            if (_cursor.isNull(_cursorIndexOfPromoCode)) {
              _tmpPromoCode = null;
            } else {
              _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
            }
            final String _tmpExpiresAt;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmpExpiresAt = null;
            } else {
              _tmpExpiresAt = _cursor.getString(_cursorIndexOfExpiresAt);
            }
            final String _tmpDeletesAt;
            if (_cursor.isNull(_cursorIndexOfDeletesAt)) {
              _tmpDeletesAt = null;
            } else {
              _tmpDeletesAt = _cursor.getString(_cursorIndexOfDeletesAt);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            // v keeps NULL as a null Integer. read has no null check and turns any nonzero integer
            // into true.
            final Integer _tmpV;
            if (_cursor.isNull(_cursorIndexOfV)) {
              _tmpV = null;
            } else {
              _tmpV = _cursor.getInt(_cursorIndexOfV);
            }
            final boolean _tmpRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRead);
            _tmpRead = _tmp != 0;
            // Values go in the same order the insert adapter binds its columns, so both must
            // change together when a column is added.
            _result = new OfferNotificationItem(_tmpId,_tmpSource,_tmpType,_tmpDeliveryType,_tmpStartDate,_tmpEndDate,_tmpTitle,_tmpThumbnailImageUrl,_tmpBannerImageUrl,_tmpCampaignPageUrl,_tmpShortDesc,_tmpLongDesc,_tmpOrigin,_tmpDestination,_tmpDepatureDate,_tmpUTM,_tmpReturnDate,_tmpPromoCode,_tmpExpiresAt,_tmpDeletesAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpV,_tmpRead);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released even when mapping throws. Since
          // the statement goes back to the pool for reuse, this callable can run only once.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
