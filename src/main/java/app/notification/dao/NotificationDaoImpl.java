/*
 * Reads and writes rows of the notifications table through Room. Each write method acquires one of
 * the statement holders built in the constructor and binds its arguments by position. It then runs
 * the statement in its own transaction and releases the holder in an outer finally. insertAll
 * instead hands the whole list to the insertion adapter inside one transaction. The read methods
 * take a pooled RoomSQLiteQuery, map cursor columns by name onto NotificationItem objects, ids or
 * a count, then close the cursor and release the query in finally. Every public method calls
 * assertNotMainThread before the database runs anything.
 */
package app.notification.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.notification.core.models.NotificationItem;

import java.util.ArrayList;
import java.util.List;

/**
 * All state lives in the final fields set once in the constructor; no method reassigns them
 * afterwards.
 */
public final class NotificationDaoImpl implements NotificationDao {
    /**
     * Database used for the main-thread check, for every transaction and for running the read
     * queries through DBUtil.
     */
    public final RoomDatabase __db;
    /**
     * Used only by insertAll, which wraps the adapter's insert of the whole list in a transaction
     * on __db.
     */
    public final NotificationInsertAdapter __insertionAdapter;
    /**
     * Holder for the statement run by deleteExpired. Each holder is used acquire-then-release: the
     * statement handed out by acquire goes back through release in a finally, as every write
     * method here does.
     */
    public final DeleteExpiredQuery __preparedStmtOfDeleteExpired;
    /**
     * Used by updateReadStatus, which binds two arguments to it: an integer first and a string
     * second.
     */
    public final UpdateLocalReadQuery __preparedStmtOfUpdateStatus;
    /**
     * Used by updateAemMessage with two string arguments, the notification id first.
     */
    public final UpdateAemMessageQuery __preparedStmtOfUpdateAemMessage;
    /**
     * Used by markSynced with a single string argument.
     */
    public final MarkSyncedQuery __preparedStmtOfUpdateValue;
    /**
     * Used by resetSyncState, which binds nothing before running it.
     */
    public final ResetSyncQuery __preparedStmtOfClear;

    /**
     * Builds every statement holder once against the given database so the write methods reuse
     * them instead of compiling SQL on each call; the AIDataBase is kept as the RoomDatabase that
     * all methods run on.
     */
    public NotificationDaoImpl(@NonNull final AIDataBase __db) {
        this.__db = __db;
        this.__insertionAdapter = new NotificationInsertAdapter(__db);
        this.__preparedStmtOfDeleteExpired = new DeleteExpiredQuery(__db);
        // Created without being kept.
        new UpdateReadQuery(__db);
        this.__preparedStmtOfUpdateStatus = new UpdateLocalReadQuery(__db);
        this.__preparedStmtOfUpdateAemMessage = new UpdateAemMessageQuery(__db);
        this.__preparedStmtOfUpdateValue = new MarkSyncedQuery(__db);
        this.__preparedStmtOfClear = new ResetSyncQuery(__db);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void deleteExpired(final String id) {
        // Room throws IllegalStateException here when called on the main thread, unless the
        // database was built to allow main-thread queries, so callers must run this on a
        // background thread.
        this.__db.assertNotMainThread();
        // Acquired before both try blocks, so the outer finally releases it whether the
        // transaction fails to begin, fails while running or commits.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteExpired.acquire();
        int _argIndex = 1;
        // Placeholder indices start at 1. id must not be null, because the Android framework
        // statement rejects a null bindString with IllegalArgumentException.
        _stmt.bindString(_argIndex, id);
        // The outer try releases the statement and the inner try ends the transaction, so both
        // clean-up steps run even if executeUpdateDelete throws.
        try {
            __db.beginTransaction();
            try {
                // Returns the number of rows changed, which is dropped; a statement that matches
                // zero rows is not treated as an error.
                _stmt.executeUpdateDelete();
                // Reached only after the statement has run, so an exception skips it and
                // endTransaction rolls the change back.
                __db.setTransactionSuccessful();
            } finally {
                // Commits when setTransactionSuccessful was reached and rolls back otherwise; any
                // exception still propagates to the caller after this.
                __db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteExpired.release(_stmt);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void updateReadStatus(final int isRead, final String pnr) {
        this.__db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateStatus.acquire();
        int _argIndex = 1;
        // The int is widened to long for binding, e.g. isRead 1 is bound as 1L; the binding order
        // must match the placeholder order in the statement's SQL.
        _stmt.bindLong(_argIndex, isRead);
        _argIndex = 2;
        // A null pnr is rejected by bindString rather than stored as SQL NULL.
        _stmt.bindString(_argIndex, pnr);
        try {
            __db.beginTransaction();
            try {
                // Same commit-or-rollback shape as deleteExpired: a failure here leaves the table
                // unchanged and the exception reaches the caller after the rollback.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfUpdateStatus.release(_stmt);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void updateAemMessage(final String notificationId, final String aemMessage) {
        this.__db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateAemMessage.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, notificationId);
        _argIndex = 2;
        // A null aemMessage is rejected by bindString rather than written as SQL NULL.
        _stmt.bindString(_argIndex, aemMessage);
        try {
            __db.beginTransaction();
            try {
                // The changed-row count is discarded here too, so a statement that matches no row
                // still commits without error.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfUpdateAemMessage.release(_stmt);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void markSynced(final String notificationId) {
        this.__db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateValue.acquire();
        int _argIndex = 1;
        // notificationId must not be null for the same bindString reason as the other write
        // methods.
        _stmt.bindString(_argIndex, notificationId);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfUpdateValue.release(_stmt);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void insertAll(final List<NotificationItem> items) {
        // Checked before the transaction starts, so a main-thread call fails without opening one.
        this.__db.assertNotMainThread();
        // No statement holder is acquired here; the insertion adapter binds and runs its own
        // statement for each item.
        __db.beginTransaction();
        try {
            // An empty list still begins and commits an empty transaction; what happens on a null
            // list or a duplicate key is decided by the adapter.
            __insertionAdapter.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void resetSyncState() {
        this.__db.assertNotMainThread();
        // Acquired and released like the other holders even though nothing is bound to it.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfClear.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfClear.release(_stmt);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public int getCount() {
        final String _sql = "SELECT COUNT(*) FROM notifications WHERE isLocalRead = 0";
        // The second argument is the number of bind arguments, 0 here; the query object comes from
        // a shared pool and must go back through release.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotMainThread();
        // Runs the query on __db; false means the cursor is used as returned rather than first
        // copied into memory.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            final int _result;
            // COUNT(*) yields one row even on an empty table, so this branch normally reads the
            // count, e.g. 0 for no unread rows; the else branch covers only a cursor with no row.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query in finally keeps both from leaking
            // when getInt throws.
            _cursor.close();
            _statement.release();
        }
    }

    @SuppressWarnings({"deprecation", "removal"})
    @Override
    public NotificationItem getNotificationById(final String Id) {
        final String _sql = "SELECT * FROM notifications WHERE notificationId =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Fills the single slot declared by acquire(_sql, 1); the count passed to acquire must
        // equal the number of ? marks in the SQL.
        _statement.bindString(_argIndex, Id);
        this.__db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            // Each column index is looked up once by name before reading; getColumnIndexOrThrow
            // throws IllegalArgumentException if the result lacks that column, so these names must
            // match the table's column names exactly.
            final int _cursorIndexOfBagTag = CursorUtil.getColumnIndexOrThrow(_cursor, "bagTag");
            final int _cursorIndexOfBoardingCity = CursorUtil.getColumnIndexOrThrow(_cursor, "boardingCity");
            final int _cursorIndexOfBoardingPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "boardingPoint");
            final int _cursorIndexOfCabin = CursorUtil.getColumnIndexOrThrow(_cursor, "cabin");
            final int _cursorIndexOfCampaign = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign");
            final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfClassOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "classOfService");
            final int _cursorIndexOfCoupon = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon");
            final int _cursorIndexOfDestinationCity = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationCity");
            final int _cursorIndexOfDestinationPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationPoint");
            final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
            final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
            final int _cursorIndexOfFlightArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "flightArrivalDate");
            final int _cursorIndexOfFlightArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "flightArrivalTime");
            final int _cursorIndexOfFlightDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "flightDepartureDate");
            final int _cursorIndexOfFlightDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "flightDepartureTime");
            final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flightNumber");
            final int _cursorIndexOfGate = CursorUtil.getColumnIndexOrThrow(_cursor, "gate");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTime");
            final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
            final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
            final int _cursorIndexOfPaxName = CursorUtil.getColumnIndexOrThrow(_cursor, "paxName");
            final int _cursorIndexOfPnrNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pnrNumber");
            final int _cursorIndexOfPushMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "pushMessage");
            final int _cursorIndexOfPushTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "pushTitle");
            final int _cursorIndexOfShortUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shortUrl");
            final int _cursorIndexOfStage = CursorUtil.getColumnIndexOrThrow(_cursor, "stage");
            final int _cursorIndexOfTriggerSource = CursorUtil.getColumnIndexOrThrow(_cursor, "triggerSource");
            final int _cursorIndexOfAemMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "aemMessage");
            final int _cursorIndexOfISSYNC = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
            final int _cursorIndexOfISLOCALREAD = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocalRead");
            final int _cursorIndexOfImageIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "imageIcon");
            final NotificationItem _result;
            // moveToFirst is false on an empty result, which leads to the null return in the else
            // branch.
            if (_cursor.moveToFirst()) {
                final String _tmpBagTag;
                // SQL NULL in a text column maps to Java null; every nullable String column below
                // follows this isNull-then-getString pattern.
                if (_cursor.isNull(_cursorIndexOfBagTag)) {
                    _tmpBagTag = null;
                } else {
                    _tmpBagTag = _cursor.getString(_cursorIndexOfBagTag);
                }
                final String _tmpBoardingCity;
                if (_cursor.isNull(_cursorIndexOfBoardingCity)) {
                    _tmpBoardingCity = null;
                } else {
                    _tmpBoardingCity = _cursor.getString(_cursorIndexOfBoardingCity);
                }
                final String _tmpBoardingPoint;
                if (_cursor.isNull(_cursorIndexOfBoardingPoint)) {
                    _tmpBoardingPoint = null;
                } else {
                    _tmpBoardingPoint = _cursor.getString(_cursorIndexOfBoardingPoint);
                }
                final String _tmpCabin;
                if (_cursor.isNull(_cursorIndexOfCabin)) {
                    _tmpCabin = null;
                } else {
                    _tmpCabin = _cursor.getString(_cursorIndexOfCabin);
                }
                final String _tmpCampaign;
                if (_cursor.isNull(_cursorIndexOfCampaign)) {
                    _tmpCampaign = null;
                } else {
                    _tmpCampaign = _cursor.getString(_cursorIndexOfCampaign);
                }
                final String _tmpCampaignId;
                if (_cursor.isNull(_cursorIndexOfCampaignId)) {
                    _tmpCampaignId = null;
                } else {
                    _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId);
                }
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                final String _tmpClassOfService;
                if (_cursor.isNull(_cursorIndexOfClassOfService)) {
                    _tmpClassOfService = null;
                } else {
                    _tmpClassOfService = _cursor.getString(_cursorIndexOfClassOfService);
                }
                final String _tmpCoupon;
                if (_cursor.isNull(_cursorIndexOfCoupon)) {
                    _tmpCoupon = null;
                } else {
                    _tmpCoupon = _cursor.getString(_cursorIndexOfCoupon);
                }
                final String _tmpDestinationCity;
                if (_cursor.isNull(_cursorIndexOfDestinationCity)) {
                    _tmpDestinationCity = null;
                } else {
                    _tmpDestinationCity = _cursor.getString(_cursorIndexOfDestinationCity);
                }
                final String _tmpDestinationPoint;
                if (_cursor.isNull(_cursorIndexOfDestinationPoint)) {
                    _tmpDestinationPoint = null;
                } else {
                    _tmpDestinationPoint = _cursor.getString(_cursorIndexOfDestinationPoint);
                }
                final String _tmpEmailId;
                if (_cursor.isNull(_cursorIndexOfEmailId)) {
                    _tmpEmailId = null;
                } else {
                    _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
                }
                final String _tmpExpiresAt;
                if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
                    _tmpExpiresAt = null;
                } else {
                    _tmpExpiresAt = _cursor.getString(_cursorIndexOfExpiresAt);
                }
                final String _tmpFlightArrivalDate;
                if (_cursor.isNull(_cursorIndexOfFlightArrivalDate)) {
                    _tmpFlightArrivalDate = null;
                } else {
                    _tmpFlightArrivalDate = _cursor.getString(_cursorIndexOfFlightArrivalDate);
                }
                final String _tmpFlightArrivalTime;
                if (_cursor.isNull(_cursorIndexOfFlightArrivalTime)) {
                    _tmpFlightArrivalTime = null;
                } else {
                    _tmpFlightArrivalTime = _cursor.getString(_cursorIndexOfFlightArrivalTime);
                }
                final String _tmpFlightDepartureDate;
                if (_cursor.isNull(_cursorIndexOfFlightDepartureDate)) {
                    _tmpFlightDepartureDate = null;
                } else {
                    _tmpFlightDepartureDate = _cursor.getString(_cursorIndexOfFlightDepartureDate);
                }
                final String _tmpFlightDepartureTime;
                if (_cursor.isNull(_cursorIndexOfFlightDepartureTime)) {
                    _tmpFlightDepartureTime = null;
                } else {
                    _tmpFlightDepartureTime = _cursor.getString(_cursorIndexOfFlightDepartureTime);
                }
                final String _tmpFlightNumber;
                if (_cursor.isNull(_cursorIndexOfFlightNumber)) {
                    _tmpFlightNumber = null;
                } else {
                    _tmpFlightNumber = _cursor.getString(_cursorIndexOfFlightNumber);
                }
                final String _tmpGate;
                if (_cursor.isNull(_cursorIndexOfGate)) {
                    _tmpGate = null;
                } else {
                    _tmpGate = _cursor.getString(_cursorIndexOfGate);
                }
                // isRead is carried as a String, unlike isSync and isLocalRead, which are read as
                // integers and turned into booleans.
                final String _tmpIsRead;
                if (_cursor.isNull(_cursorIndexOfIsRead)) {
                    _tmpIsRead = null;
                } else {
                    _tmpIsRead = _cursor.getString(_cursorIndexOfIsRead);
                }
                final String _tmpMessageTime;
                if (_cursor.isNull(_cursorIndexOfMessageTime)) {
                    _tmpMessageTime = null;
                } else {
                    _tmpMessageTime = _cursor.getString(_cursorIndexOfMessageTime);
                }
                final String _tmpMobileNumber;
                if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
                    _tmpMobileNumber = null;
                } else {
                    _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
                }
                final String _tmpNotificationId;
                // notificationId has no isNull branch, unlike the nullable columns around it.
                _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
                final String _tmpPaxName;
                if (_cursor.isNull(_cursorIndexOfPaxName)) {
                    _tmpPaxName = null;
                } else {
                    _tmpPaxName = _cursor.getString(_cursorIndexOfPaxName);
                }
                final String _tmpPnrNumber;
                if (_cursor.isNull(_cursorIndexOfPnrNumber)) {
                    _tmpPnrNumber = null;
                } else {
                    _tmpPnrNumber = _cursor.getString(_cursorIndexOfPnrNumber);
                }
                final String _tmpPushMessage;
                if (_cursor.isNull(_cursorIndexOfPushMessage)) {
                    _tmpPushMessage = null;
                } else {
                    _tmpPushMessage = _cursor.getString(_cursorIndexOfPushMessage);
                }
                final String _tmpPushTitle;
                if (_cursor.isNull(_cursorIndexOfPushTitle)) {
                    _tmpPushTitle = null;
                } else {
                    _tmpPushTitle = _cursor.getString(_cursorIndexOfPushTitle);
                }
                final String _tmpShortUrl;
                if (_cursor.isNull(_cursorIndexOfShortUrl)) {
                    _tmpShortUrl = null;
                } else {
                    _tmpShortUrl = _cursor.getString(_cursorIndexOfShortUrl);
                }
                final String _tmpStage;
                if (_cursor.isNull(_cursorIndexOfStage)) {
                    _tmpStage = null;
                } else {
                    _tmpStage = _cursor.getString(_cursorIndexOfStage);
                }
                final String _tmpTriggerSource;
                if (_cursor.isNull(_cursorIndexOfTriggerSource)) {
                    _tmpTriggerSource = null;
                } else {
                    _tmpTriggerSource = _cursor.getString(_cursorIndexOfTriggerSource);
                }
                final String _tmpAemMessage;
                if (_cursor.isNull(_cursorIndexOfAemMessage)) {
                    _tmpAemMessage = null;
                } else {
                    _tmpAemMessage = _cursor.getString(_cursorIndexOfAemMessage);
                }
                // isSync is read as an integer and becomes true for any non-zero value; e.g. 1
                // gives true, 0 gives false, and 2 would also give true.
                final boolean _tmpIsSync;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfISSYNC);
                _tmpIsSync = _tmp != 0;
                // isLocalRead follows the same rule; it is the column getCount tests against 0.
                final boolean _tmpIsLocalRead;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfISLOCALREAD);
                _tmpIsLocalRead = _tmp_1 != 0;
                // Arguments are positional: 31 Strings followed by the two booleans, in the order
                // NotificationItem's constructor declares them. Since most are Strings, swapping
                // two neighbours still compiles but puts values in the wrong fields.
                _result = new NotificationItem(_tmpBagTag,_tmpBoardingCity,_tmpBoardingPoint,_tmpCabin,_tmpCampaign,_tmpCampaignId,_tmpCategory,_tmpClassOfService,_tmpCoupon,_tmpDestinationCity,_tmpDestinationPoint,_tmpEmailId,_tmpExpiresAt,_tmpFlightArrivalDate,_tmpFlightArrivalTime,_tmpFlightDepartureDate,_tmpFlightDepartureTime,_tmpFlightNumber,_tmpGate,_tmpIsRead,_tmpMessageTime,_tmpMobileNumber,_tmpNotificationId,_tmpPaxName,_tmpPnrNumber,_tmpPushMessage,_tmpPushTitle,_tmpShortUrl,_tmpStage,_tmpTriggerSource,_tmpAemMessage,_tmpIsSync,_tmpIsLocalRead);
                // imageIcon is not a constructor argument, so it is read after construction and
                // applied through the setter.
                final String _tmpImageIcon;
                if (_cursor.isNull(_cursorIndexOfImageIcon)) {
                    _tmpImageIcon = null;
                } else {
                    _tmpImageIcon = _cursor.getString(_cursorIndexOfImageIcon);
                }
                _result.setImageIcon(_tmpImageIcon);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs even when a column lookup or read throws, so the cursor and pooled query are
            // never left open.
            _cursor.close();
            _statement.release();
        }
    }

    @SuppressWarnings({"deprecation", "removal"})
    @Override
    public ArrayList<String> getAllNotifications() {
        final String _sql = "SELECT notificationId FROM notifications WHERE isSync = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            // Sized from the cursor's row count up front; an empty result gives an empty list,
            // never null.
            final ArrayList<String> _result = new ArrayList<String>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row including the
            // first, and none on an empty cursor.
            while (_cursor.moveToNext()) {
                final String _item;
                // Index 0 is the only selected column, notificationId.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @SuppressWarnings({"deprecation", "removal"})
    @Override
    public ArrayList<NotificationItem> getNotificationsByPnr(final String currentTime) {
        // Rows with NULL expiresAt never pass, since comparing NULL gives NULL. currentTime is
        // bound as text, and when both sides are text SQLite compares them character by character,
        // e.g. '9' sorts after '10', so stored values and currentTime need one fixed-width format
        // for this to follow time order. In descending order, NULL messageTime rows come last.
        final String _sql = "SELECT * FROM notifications  WHERE expiresAt > ? order by messageTime desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // currentTime fills the single slot declared by acquire(_sql, 1).
        _statement.bindString(_argIndex, currentTime);
        this.__db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            // Column indices are resolved once before the loop rather than per row, with the same
            // names and the same missing-column exception as getNotificationById.
            final int _cursorIndexOfBagTag = CursorUtil.getColumnIndexOrThrow(_cursor, "bagTag");
            final int _cursorIndexOfBoardingCity = CursorUtil.getColumnIndexOrThrow(_cursor, "boardingCity");
            final int _cursorIndexOfBoardingPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "boardingPoint");
            final int _cursorIndexOfCabin = CursorUtil.getColumnIndexOrThrow(_cursor, "cabin");
            final int _cursorIndexOfCampaign = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign");
            final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfClassOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "classOfService");
            final int _cursorIndexOfCoupon = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon");
            final int _cursorIndexOfDestinationCity = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationCity");
            final int _cursorIndexOfDestinationPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationPoint");
            final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
            final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
            final int _cursorIndexOfFlightArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "flightArrivalDate");
            final int _cursorIndexOfFlightArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "flightArrivalTime");
            final int _cursorIndexOfFlightDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "flightDepartureDate");
            final int _cursorIndexOfFlightDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "flightDepartureTime");
            final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flightNumber");
            final int _cursorIndexOfGate = CursorUtil.getColumnIndexOrThrow(_cursor, "gate");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTime");
            final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
            final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
            final int _cursorIndexOfPaxName = CursorUtil.getColumnIndexOrThrow(_cursor, "paxName");
            final int _cursorIndexOfPnrNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pnrNumber");
            final int _cursorIndexOfPushMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "pushMessage");
            final int _cursorIndexOfPushTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "pushTitle");
            final int _cursorIndexOfShortUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shortUrl");
            final int _cursorIndexOfStage = CursorUtil.getColumnIndexOrThrow(_cursor, "stage");
            final int _cursorIndexOfTriggerSource = CursorUtil.getColumnIndexOrThrow(_cursor, "triggerSource");
            final int _cursorIndexOfAemMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "aemMessage");
            final int _cursorIndexOfISSYNC = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
            final int _cursorIndexOfISLOCALREAD = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocalRead");
            final int _cursorIndexOfImageIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "imageIcon");
            // Presized from the row count; an empty result returns an empty list.
            final ArrayList<NotificationItem> _result = new ArrayList<NotificationItem>(_cursor.getCount());
            // Each row is mapped in cursor order, so the list keeps the messageTime descending
            // order from the SQL.
            while (_cursor.moveToNext()) {
                final NotificationItem _item;
                final String _tmpBagTag;
                if (_cursor.isNull(_cursorIndexOfBagTag)) {
                    _tmpBagTag = null;
                } else {
                    _tmpBagTag = _cursor.getString(_cursorIndexOfBagTag);
                }
                final String _tmpBoardingCity;
                if (_cursor.isNull(_cursorIndexOfBoardingCity)) {
                    _tmpBoardingCity = null;
                } else {
                    _tmpBoardingCity = _cursor.getString(_cursorIndexOfBoardingCity);
                }
                final String _tmpBoardingPoint;
                if (_cursor.isNull(_cursorIndexOfBoardingPoint)) {
                    _tmpBoardingPoint = null;
                } else {
                    _tmpBoardingPoint = _cursor.getString(_cursorIndexOfBoardingPoint);
                }
                final String _tmpCabin;
                if (_cursor.isNull(_cursorIndexOfCabin)) {
                    _tmpCabin = null;
                } else {
                    _tmpCabin = _cursor.getString(_cursorIndexOfCabin);
                }
                final String _tmpCampaign;
                if (_cursor.isNull(_cursorIndexOfCampaign)) {
                    _tmpCampaign = null;
                } else {
                    _tmpCampaign = _cursor.getString(_cursorIndexOfCampaign);
                }
                final String _tmpCampaignId;
                if (_cursor.isNull(_cursorIndexOfCampaignId)) {
                    _tmpCampaignId = null;
                } else {
                    _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId);
                }
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                final String _tmpClassOfService;
                if (_cursor.isNull(_cursorIndexOfClassOfService)) {
                    _tmpClassOfService = null;
                } else {
                    _tmpClassOfService = _cursor.getString(_cursorIndexOfClassOfService);
                }
                final String _tmpCoupon;
                if (_cursor.isNull(_cursorIndexOfCoupon)) {
                    _tmpCoupon = null;
                } else {
                    _tmpCoupon = _cursor.getString(_cursorIndexOfCoupon);
                }
                final String _tmpDestinationCity;
                if (_cursor.isNull(_cursorIndexOfDestinationCity)) {
                    _tmpDestinationCity = null;
                } else {
                    _tmpDestinationCity = _cursor.getString(_cursorIndexOfDestinationCity);
                }
                final String _tmpDestinationPoint;
                if (_cursor.isNull(_cursorIndexOfDestinationPoint)) {
                    _tmpDestinationPoint = null;
                } else {
                    _tmpDestinationPoint = _cursor.getString(_cursorIndexOfDestinationPoint);
                }
                final String _tmpEmailId;
                if (_cursor.isNull(_cursorIndexOfEmailId)) {
                    _tmpEmailId = null;
                } else {
                    _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
                }
                final String _tmpExpiresAt;
                if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
                    _tmpExpiresAt = null;
                } else {
                    _tmpExpiresAt = _cursor.getString(_cursorIndexOfExpiresAt);
                }
                final String _tmpFlightArrivalDate;
                if (_cursor.isNull(_cursorIndexOfFlightArrivalDate)) {
                    _tmpFlightArrivalDate = null;
                } else {
                    _tmpFlightArrivalDate = _cursor.getString(_cursorIndexOfFlightArrivalDate);
                }
                final String _tmpFlightArrivalTime;
                if (_cursor.isNull(_cursorIndexOfFlightArrivalTime)) {
                    _tmpFlightArrivalTime = null;
                } else {
                    _tmpFlightArrivalTime = _cursor.getString(_cursorIndexOfFlightArrivalTime);
                }
                final String _tmpFlightDepartureDate;
                if (_cursor.isNull(_cursorIndexOfFlightDepartureDate)) {
                    _tmpFlightDepartureDate = null;
                } else {
                    _tmpFlightDepartureDate = _cursor.getString(_cursorIndexOfFlightDepartureDate);
                }
                final String _tmpFlightDepartureTime;
                if (_cursor.isNull(_cursorIndexOfFlightDepartureTime)) {
                    _tmpFlightDepartureTime = null;
                } else {
                    _tmpFlightDepartureTime = _cursor.getString(_cursorIndexOfFlightDepartureTime);
                }
                final String _tmpFlightNumber;
                if (_cursor.isNull(_cursorIndexOfFlightNumber)) {
                    _tmpFlightNumber = null;
                } else {
                    _tmpFlightNumber = _cursor.getString(_cursorIndexOfFlightNumber);
                }
                final String _tmpGate;
                if (_cursor.isNull(_cursorIndexOfGate)) {
                    _tmpGate = null;
                } else {
                    _tmpGate = _cursor.getString(_cursorIndexOfGate);
                }
                final String _tmpIsRead;
                if (_cursor.isNull(_cursorIndexOfIsRead)) {
                    _tmpIsRead = null;
                } else {
                    _tmpIsRead = _cursor.getString(_cursorIndexOfIsRead);
                }
                final String _tmpMessageTime;
                if (_cursor.isNull(_cursorIndexOfMessageTime)) {
                    _tmpMessageTime = null;
                } else {
                    _tmpMessageTime = _cursor.getString(_cursorIndexOfMessageTime);
                }
                final String _tmpMobileNumber;
                if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
                    _tmpMobileNumber = null;
                } else {
                    _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
                }
                final String _tmpNotificationId;
                _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
                final String _tmpPaxName;
                if (_cursor.isNull(_cursorIndexOfPaxName)) {
                    _tmpPaxName = null;
                } else {
                    _tmpPaxName = _cursor.getString(_cursorIndexOfPaxName);
                }
                final String _tmpPnrNumber;
                if (_cursor.isNull(_cursorIndexOfPnrNumber)) {
                    _tmpPnrNumber = null;
                } else {
                    _tmpPnrNumber = _cursor.getString(_cursorIndexOfPnrNumber);
                }
                final String _tmpPushMessage;
                if (_cursor.isNull(_cursorIndexOfPushMessage)) {
                    _tmpPushMessage = null;
                } else {
                    _tmpPushMessage = _cursor.getString(_cursorIndexOfPushMessage);
                }
                final String _tmpPushTitle;
                if (_cursor.isNull(_cursorIndexOfPushTitle)) {
                    _tmpPushTitle = null;
                } else {
                    _tmpPushTitle = _cursor.getString(_cursorIndexOfPushTitle);
                }
                final String _tmpShortUrl;
                if (_cursor.isNull(_cursorIndexOfShortUrl)) {
                    _tmpShortUrl = null;
                } else {
                    _tmpShortUrl = _cursor.getString(_cursorIndexOfShortUrl);
                }
                final String _tmpStage;
                if (_cursor.isNull(_cursorIndexOfStage)) {
                    _tmpStage = null;
                } else {
                    _tmpStage = _cursor.getString(_cursorIndexOfStage);
                }
                final String _tmpTriggerSource;
                if (_cursor.isNull(_cursorIndexOfTriggerSource)) {
                    _tmpTriggerSource = null;
                } else {
                    _tmpTriggerSource = _cursor.getString(_cursorIndexOfTriggerSource);
                }
                final String _tmpAemMessage;
                if (_cursor.isNull(_cursorIndexOfAemMessage)) {
                    _tmpAemMessage = null;
                } else {
                    _tmpAemMessage = _cursor.getString(_cursorIndexOfAemMessage);
                }
                // Non-zero integers become true, as in getNotificationById.
                final boolean _tmpIsSync;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfISSYNC);
                _tmpIsSync = _tmp != 0;
                final boolean _tmpIsLocalRead;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfISLOCALREAD);
                _tmpIsLocalRead = _tmp_1 != 0;
                // Same positional 33-argument call as getNotificationById; a change to
                // NotificationItem's constructor must be made in both places.
                _item = new NotificationItem(_tmpBagTag,_tmpBoardingCity,_tmpBoardingPoint,_tmpCabin,_tmpCampaign,_tmpCampaignId,_tmpCategory,_tmpClassOfService,_tmpCoupon,_tmpDestinationCity,_tmpDestinationPoint,_tmpEmailId,_tmpExpiresAt,_tmpFlightArrivalDate,_tmpFlightArrivalTime,_tmpFlightDepartureDate,_tmpFlightDepartureTime,_tmpFlightNumber,_tmpGate,_tmpIsRead,_tmpMessageTime,_tmpMobileNumber,_tmpNotificationId,_tmpPaxName,_tmpPnrNumber,_tmpPushMessage,_tmpPushTitle,_tmpShortUrl,_tmpStage,_tmpTriggerSource,_tmpAemMessage,_tmpIsSync,_tmpIsLocalRead);
                final String _tmpImageIcon;
                if (_cursor.isNull(_cursorIndexOfImageIcon)) {
                    _tmpImageIcon = null;
                } else {
                    _tmpImageIcon = _cursor.getString(_cursorIndexOfImageIcon);
                }
                // imageIcon is applied before the item is added, so each list element is fully
                // filled in.
                _item.setImageIcon(_tmpImageIcon);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and pooled query are freed even if mapping a row throws partway, in which
            // case the partial list is discarded.
            _cursor.close();
            _statement.release();
        }
    }
}
