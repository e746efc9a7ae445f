/*
 * Stores and loads four lists of home data in a Room database, one table each: explore_india,
 * popular_destinations, prepare_your_travel and discover_destination. The constructor builds, for
 * each table, an insertion adapter that binds entity fields to SQL parameters and a shared DELETE
 * statement; the query methods map cursor rows back into entities. Nested objects and lists are
 * kept as JSON text, written either with Gson directly or through the Converter and
 * DiscoverDestinationConverter fields, and read back through the matching converter or a Gson
 * Type. Plain insert and delete calls each open their own transaction, and the queries read
 * without one. The ...ToDb, refresh and getHomeDataFromDb methods run the HomeDao interface's
 * default bodies inside one outer transaction, so any calls those bodies make back into this
 * object share it.
 */
package com.solvotia.airindia.ui.features.home.data.local;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.local.helper.Converter;
import com.solvotia.airindia.ui.core.data.local.helper.NullableStringListType;
import com.solvotia.airindia.ui.core.data.local.helper.FromAirportNullableListType;
import com.solvotia.airindia.ui.core.data.local.helper.ToAirportNullableListType;
import com.solvotia.airindia.ui.core.data.local.helper.NearestAirportNullableListType;
import com.solvotia.airindia.ui.core.models.common.Audio;
import com.solvotia.airindia.ui.core.models.common.Description;
import com.solvotia.airindia.ui.core.models.common.Img;
import com.solvotia.airindia.ui.core.models.common.NearestAirport;
import com.solvotia.airindia.ui.features.home.core.models.DiscoverDestinationItem;
import com.solvotia.airindia.ui.features.home.core.models.HomeData;
import com.solvotia.airindia.ui.features.home.core.models.HomeData.Data.ExploreIndiaList.ExploreIndiaItem;
import com.solvotia.airindia.ui.features.home.core.models.HomeData.Data.PopularDestinationsList.PopularDestinationItem;
import com.solvotia.airindia.ui.features.home.core.models.HomeData.Data.PrepareYourTravelList.PrepareYourTravelItem;
import com.solvotia.airindia.ui.features.home.core.models.Image;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

import com.google.gson.Gson;

/**
 * Implements HomeDao over a single RoomDatabase; every adapter and shared statement is created
 * once in the constructor and reused on each call, so adding or renaming a column means changing
 * the SQL text, the bind positions and the cursor reads together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeDao_Impl implements HomeDao {
  // Database that every adapter, shared statement and query runs against; it also supplies the
  // begin, mark-successful and end calls that wrap each write.
  private final RoomDatabase __db;

  // Writes ExploreIndiaItem rows; its bind method fills 15 placeholders in the same order as the
  // column list in its SQL.
  private final EntityInsertionAdapter<ExploreIndiaItem> __insertionAdapterOfExploreIndiaItem;

  // Writes PopularDestinationItem rows, eight placeholders, with the airport lists stored as JSON
  // arrays.
  private final EntityInsertionAdapter<PopularDestinationItem> __insertionAdapterOfPopularDestinationItem;

  // Writes PrepareYourTravelItem rows, eight placeholders, where only img needs conversion.
  private final EntityInsertionAdapter<PrepareYourTravelItem> __insertionAdapterOfPrepareYourTravelItem;

  // Turns the Image of a DiscoverDestinationItem into text and back; the same instance serves both
  // the discover insertion adapter and getDiscoverDestinations.
  private final DiscoverDestinationConverter __discoverDestinationConverter = new DiscoverDestinationConverter();

  // Writes DiscoverDestinationItem rows, whose first bound value is discoverIndex rather than id.
  private final EntityInsertionAdapter<DiscoverDestinationItem> __insertionAdapterOfDiscoverDestinationItem;

  // Turns Img values into strings when writing and turns strings into Audio, Description and Img
  // when reading; shared by three adapters and three query methods.
  private final Converter __converter = new Converter();

  // Reusable compiled DELETE without parameters; each acquire is paired with a release in the
  // delete methods so the compiled statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllExploreIndiaItems;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPopularDestinationItems;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPrepareToTravelItems;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDiscoverDestination;

  // Only builds the adapters and statements; no SQL runs here, and each statement is compiled when
  // it is first acquired.
  public HomeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExploreIndiaItem = new EntityInsertionAdapter<ExploreIndiaItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE makes a row whose key already exists overwrite the old row instead of
        // failing; nullif(?, 0) sends SQL NULL when the bound id is 0, so an id of 0 goes in as
        // NULL while an id of 12 goes in as 12, leaving the key of such a row to the table's
        // definition.
        return "INSERT OR REPLACE INTO `explore_india` (`id`,`audio`,`bestTimeToVisit`,`bestTimeToVisitLabel`,`description`,`homePageIndex`,`img`,`location`,`nearestAirport`,`nearestAirportLabel`,`title`,`type`,`shortdesc`,`version`,`lastModifiedDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ExploreIndiaItem entity) {
        // Position 1 must stay the id for the nullif in the SQL to apply to it.
        statement.bindLong(1, entity.getId());
        // Audio is written with a new Gson instance but read back through
        // Converter.fromStringToAudio, so both must agree on the JSON form; Gson writes a null
        // Audio as the text null, not as SQL NULL.
        final String _tmp = new Gson().toJson(entity.getAudio()).toString();
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        // A null list is stored as SQL NULL and read back as null, while a list such as
        // ["Oct","Mar"] is stored as that JSON array text.
        final List<String> _bestTimeToVisit = entity.getBestTimeToVisit();
        final String _tmp_1 = _bestTimeToVisit == null ? null : new Gson().toJson(_bestTimeToVisit);
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        // Plain text columns bind NULL explicitly for a null value because the platform's
        // bindString does not accept null.
        if (entity.getBestTimeToVisitLabel() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBestTimeToVisitLabel());
        }
        // Description follows the same path as audio: Gson text on write,
        // Converter.fromStringToDescription on read, and a null Description becomes the text null.
        final String _tmp_2 = new Gson().toJson(entity.getDescription()).toString();
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        // homePageIndex is stored as a string here and in every other table of this class.
        if (entity.getHomePageIndex() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getHomePageIndex());
        }
        // The converter's result decides the column: a null string becomes SQL NULL, anything else
        // is stored as text and later handed to fromStringToImg.
        final String _tmp_3 = __converter.stringFromImg(entity.getImg());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        if (entity.getLocation() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLocation());
        }
        // A null airport list is stored as SQL NULL, but getExploreIndiaItems turns that back into
        // an empty list, so unlike bestTimeToVisit a saved null does not come back as null.
        final List<NearestAirport> _nearestAirport = entity.getNearestAirport();
        final String _tmp_4 = _nearestAirport == null ? null : new Gson().toJson(_nearestAirport);
        if (_tmp_4 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_4);
        }
        if (entity.getNearestAirportLabel() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getNearestAirportLabel());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getTitle());
        }
        if (entity.getType() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getType());
        }
        if (entity.getShortdesc() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getShortdesc());
        }
        if (entity.getVersion() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getVersion());
        }
        if (entity.getLastModifiedDate() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getLastModifiedDate());
        }
      }
    };
    this.__insertionAdapterOfPopularDestinationItem = new EntityInsertionAdapter<PopularDestinationItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same replace and nullif rules as explore_india, over eight columns.
        return "INSERT OR REPLACE INTO `popular_destinations` (`id`,`audio`,`fromAirport`,`homePageIndex`,`img`,`toAirport`,`version`,`lastModifiedDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PopularDestinationItem entity) {
        // Position 1 is the id that nullif maps from 0 to NULL.
        statement.bindLong(1, entity.getId());
        // Audio again goes through Gson on write and Converter.fromStringToAudio on read.
        final String _tmp = new Gson().toJson(entity.getAudio()).toString();
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        // Written with Gson and read with the FromAirportNullableListType Type; a null list
        // becomes SQL NULL and is read back as an empty list.
        final List<PopularDestinationItem.FromAirport> _fromAirport = entity.getFromAirport();
        final String _tmp_1 = _fromAirport == null ? null : new Gson().toJson(_fromAirport);
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        if (entity.getHomePageIndex() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getHomePageIndex());
        }
        // Same Img conversion as the explore table, so one Converter method serves both.
        final String _tmp_2 = __converter.stringFromImg(entity.getImg());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        // Mirrors fromAirport: Gson on write, ToAirportNullableListType on read, and null comes
        // back as an empty list.
        final List<PopularDestinationItem.ToAirport> _toAirport = entity.getToAirport();
        final String _tmp_3 = _toAirport == null ? null : new Gson().toJson(_toAirport);
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_3);
        }
        // version and lastModifiedDate are bound last, matching their position at the end of the
        // column list.
        if (entity.getVersion() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getVersion());
        }
        if (entity.getLastModifiedDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLastModifiedDate());
        }
      }
    };
    this.__insertionAdapterOfPrepareYourTravelItem = new EntityInsertionAdapter<PrepareYourTravelItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same replace and nullif rules as the other tables; only img needs conversion, every
        // other column is plain text.
        return "INSERT OR REPLACE INTO `prepare_your_travel` (`id`,`homePageIndex`,`img`,`subTitle`,`title`,`url`,`version`,`lastModifiedDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PrepareYourTravelItem entity) {
        // Position 1 is the id that nullif maps from 0 to NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getHomePageIndex() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getHomePageIndex());
        }
        // Img text from the shared Converter; a null result stores SQL NULL.
        final String _tmp = __converter.stringFromImg(entity.getImg());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (entity.getSubTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSubTitle());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTitle());
        }
        // url is stored unchanged as text.
        if (entity.getUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUrl());
        }
        if (entity.getVersion() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getVersion());
        }
        if (entity.getLastModifiedDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLastModifiedDate());
        }
      }
    };
    this.__insertionAdapterOfDiscoverDestinationItem = new EntityInsertionAdapter<DiscoverDestinationItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Here nullif applies to discoverIndex, the first column, while id is an ordinary text
        // column that may be NULL.
        return "INSERT OR REPLACE INTO `discover_destination` (`discoverIndex`,`id`,`city`,`fromAirport`,`homePageIndex`,`image`,`lastModifiedDate`,`nativeRedirection`,`shortDescription`,`targetedPlatform`,`title`,`toAirport`,`version`,`webRedirectionUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DiscoverDestinationItem entity) {
        // A discoverIndex of 0 becomes NULL through the nullif; any other value, such as 3, is
        // stored as given.
        statement.bindLong(1, entity.getDiscoverIndex());
        // The id is a string in this entity, so a null id is stored as SQL NULL rather than mapped
        // by nullif.
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getId());
        }
        if (entity.getCity() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCity());
        }
        if (entity.getFromAirport() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFromAirport());
        }
        if (entity.getHomePageIndex() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getHomePageIndex());
        }
        // DiscoverDestinationConverter.toJsonFromImage produces the text; getDiscoverDestinations
        // reads it back with fromJsonToImage on the same converter instance.
        final String _tmp = __discoverDestinationConverter.toJsonFromImage(entity.getImage());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        if (entity.getLastModifiedDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLastModifiedDate());
        }
        if (entity.getNativeRedirection() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getNativeRedirection());
        }
        if (entity.getShortDescription() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getShortDescription());
        }
        // targetedPlatform is stored unchanged as text, like the other plain fields below it.
        if (entity.getTargetedPlatform() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getTargetedPlatform());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getTitle());
        }
        if (entity.getToAirport() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getToAirport());
        }
        if (entity.getVersion() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getVersion());
        }
        if (entity.getWebRedirectionUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getWebRedirectionUrl());
        }
      }
    };
    // Each delete statement clears its whole table; none takes parameters, so the same compiled
    // statement can be reused on every call without rebinding.
    this.__preparedStmtOfDeleteAllExploreIndiaItems = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM explore_india";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPopularDestinationItems = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM popular_destinations";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPrepareToTravelItems = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM prepare_your_travel";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDiscoverDestination = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM discover_destination";
        return _query;
      }
    };
  }

  // Puts the whole list in one transaction: if the third of three rows fails to insert,
  // setTransactionSuccessful is skipped and the two rows before it are rolled back too.
  @Override
  public void insertExploreIndiaItems(List<ExploreIndiaItem> items) {
    // Fails at once when called from a coroutine context that inherited a suspending transaction
    // without being inside it, rather than writing outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfExploreIndiaItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same single-transaction insert as insertExploreIndiaItems, for popular_destinations.
  @Override
  public void insertPopularDestinationItems(List<PopularDestinationItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPopularDestinationItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same single-transaction insert, for prepare_your_travel.
  @Override
  public void insertPrepareToTravelItems(List<PrepareYourTravelItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPrepareYourTravelItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same single-transaction insert, for discover_destination.
  @Override
  public void insertDiscoverDestinations(List<DiscoverDestinationItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDiscoverDestinationItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs HomeDao's default body with this object inside one transaction; if any nested transaction
  // that body starts through this DAO ends without success, Android's nested-transaction handling
  // rolls back the whole outer transaction.
  @Override
  public void insertExploreIndiaItemsToDb(List<ExploreIndiaItem> items) {
    __db.beginTransaction();
    try {
      // Passing this lets the default body call the other DAO methods, which then join the
      // transaction opened above.
      HomeDao.DefaultImpls.insertExploreIndiaItemsToDb(this, items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same outer-transaction wrapper as insertExploreIndiaItemsToDb, around the popular destinations
  // default body.
  @Override
  public void insertPopularDestinationItemsToDb(List<PopularDestinationItem> items) {
    __db.beginTransaction();
    try {
      HomeDao.DefaultImpls.insertPopularDestinationItemsToDb(this, items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same outer-transaction wrapper, around the prepare-your-travel default body.
  @Override
  public void insertPrepareToTravelItemsToDb(List<PrepareYourTravelItem> items) {
    __db.beginTransaction();
    try {
      HomeDao.DefaultImpls.insertPrepareToTravelItemsToDb(this, items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same outer-transaction wrapper, around the discover destination default body, so its steps
  // commit or roll back together.
  @Override
  public void refreshDiscoverDestination(List<DiscoverDestinationItem> items) {
    __db.beginTransaction();
    try {
      HomeDao.DefaultImpls.refreshDiscoverDestination(this, items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every explore_india row inside its own transaction; the number of deleted rows is not
  // returned.
  @Override
  public void deleteAllExploreIndiaItems() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction so that the outer finally can release it even when the
    // delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllExploreIndiaItems.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllExploreIndiaItems.release(_stmt);
    }
  }

  // Same acquire, transact and release sequence as deleteAllExploreIndiaItems, for
  // popular_destinations.
  @Override
  public void deleteAllPopularDestinationItems() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPopularDestinationItems.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllPopularDestinationItems.release(_stmt);
    }
  }

  // Same sequence, for prepare_your_travel.
  @Override
  public void deleteAllPrepareToTravelItems() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPrepareToTravelItems.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllPrepareToTravelItems.release(_stmt);
    }
  }

  // Same sequence, for discover_destination.
  @Override
  public void deleteDiscoverDestination() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDiscoverDestination.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteDiscoverDestination.release(_stmt);
    }
  }

  // Reads all explore_india rows ordered by ascending id without a transaction; an empty table
  // gives an empty list, never null.
  @Override
  public List<ExploreIndiaItem> getExploreIndiaItems() {
    final String _sql = "SELECT * FROM explore_india ORDER BY id ASC";
    // Takes a pooled query object for SQL with zero arguments; the finally block releases it back
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks Room not to copy the cursor into memory first, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws here,
      // before any row is read.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAudio = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
      final int _cursorIndexOfBestTimeToVisit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bestTimeToVisit");
      final int _cursorIndexOfBestTimeToVisitLabel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bestTimeToVisitLabel");
      final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfHomePageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "homePageIndex");
      final int _cursorIndexOfImg = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfLocation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfNearestAirport = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "nearestAirport");
      final int _cursorIndexOfNearestAirportLabel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "nearestAirportLabel");
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfShortdesc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shortdesc");
      final int _cursorIndexOfVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfLastModifiedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedDate");
      // Presized to the row count, so the list never has to grow inside the loop.
      final List<ExploreIndiaItem> _result = new ArrayList<ExploreIndiaItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ExploreIndiaItem _item;
        final int _tmpId;
        // id is read as an int and passed as the first constructor argument.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Audio _tmpAudio;
        final String _tmp;
        // SQL NULL yields a null Audio without calling the converter; any text, including the text
        // null that Gson writes, goes to fromStringToAudio.
        if (_cursor.isNull(_cursorIndexOfAudio)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAudio);
        }
        if (_tmp == null) {
          _tmpAudio = null;
        } else {
          _tmpAudio = __converter.fromStringToAudio(_tmp);
        }
        final List<String> _tmpBestTimeToVisit;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBestTimeToVisit)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBestTimeToVisit);
        }
        if (_tmp_1 == null) {
          _tmpBestTimeToVisit = null;
        } else {
          // A Type object from NullableStringListType, not a Class, tells Gson the element type so
          // it can build a List<String>.
          final Type _type = new NullableStringListType().getType();
          _tmpBestTimeToVisit = (List<String>) new Gson().fromJson(_tmp_1, _type);
        }
        final String _tmpBestTimeToVisitLabel;
        if (_cursor.isNull(_cursorIndexOfBestTimeToVisitLabel)) {
          _tmpBestTimeToVisitLabel = null;
        } else {
          _tmpBestTimeToVisitLabel = _cursor.getString(_cursorIndexOfBestTimeToVisitLabel);
        }
        final Description _tmpDescription;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDescription);
        }
        if (_tmp_2 == null) {
          _tmpDescription = null;
        } else {
          // Any non-NULL text, including the text null, is passed to fromStringToDescription, so
          // that converter decides what comes back.
          _tmpDescription = __converter.fromStringToDescription(_tmp_2);
        }
        final String _tmpHomePageIndex;
        if (_cursor.isNull(_cursorIndexOfHomePageIndex)) {
          _tmpHomePageIndex = null;
        } else {
          _tmpHomePageIndex = _cursor.getString(_cursorIndexOfHomePageIndex);
        }
        final Img _tmpImg;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfImg)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfImg);
        }
        // No null guard here: a NULL column reaches fromStringToImg as null, so the converter's
        // own handling decides the Img.
        _tmpImg = __converter.fromStringToImg(_tmp_3);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        final List<NearestAirport> _tmpNearestAirport;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfNearestAirport)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfNearestAirport);
        }
        // A missing airport list is read back as an empty list
        if (_tmp_4 == null) {
          _tmpNearestAirport = Collections.emptyList();
        } else {
          // The NearestAirportNullableListType Type lets Gson rebuild List<NearestAirport> from
          // the stored JSON array.
          final Type _type = new NearestAirportNullableListType().getType();
          _tmpNearestAirport = (List<NearestAirport>) new Gson().fromJson(_tmp_4, _type);
        }
        final String _tmpNearestAirportLabel;
        if (_cursor.isNull(_cursorIndexOfNearestAirportLabel)) {
          _tmpNearestAirportLabel = null;
        } else {
          _tmpNearestAirportLabel = _cursor.getString(_cursorIndexOfNearestAirportLabel);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpShortdesc;
        if (_cursor.isNull(_cursorIndexOfShortdesc)) {
          _tmpShortdesc = null;
        } else {
          _tmpShortdesc = _cursor.getString(_cursorIndexOfShortdesc);
        }
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final String _tmpLastModifiedDate;
        if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
          _tmpLastModifiedDate = null;
        } else {
          _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
        }
        // Arguments follow the entity constructor's order, which matches the column order of the
        // table's insert SQL.
        _item = new ExploreIndiaItem(_tmpId,_tmpAudio,_tmpBestTimeToVisit,_tmpBestTimeToVisitLabel,_tmpDescription,_tmpHomePageIndex,_tmpImg,_tmpLocation,_tmpNearestAirport,_tmpNearestAirportLabel,_tmpTitle,_tmpType,_tmpShortdesc,_tmpVersion,_tmpLastModifiedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads all popular_destinations rows ordered by ascending id, using the same cursor pattern as
  // getExploreIndiaItems.
  @Override
  public List<PopularDestinationItem> getPopularDestinationItems() {
    final String _sql = "SELECT * FROM popular_destinations ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAudio = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
      final int _cursorIndexOfFromAirport = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fromAirport");
      final int _cursorIndexOfHomePageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "homePageIndex");
      final int _cursorIndexOfImg = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfToAirport = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "toAirport");
      final int _cursorIndexOfVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfLastModifiedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedDate");
      final List<PopularDestinationItem> _result = new ArrayList<PopularDestinationItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PopularDestinationItem _item;
        final int _tmpId;
        // id is read as an int, as in the other tables with an int key.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Audio _tmpAudio;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAudio)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAudio);
        }
        if (_tmp == null) {
          _tmpAudio = null;
        } else {
          // Non-NULL audio text is handed to the shared Converter, the same path
          // getExploreIndiaItems uses.
          _tmpAudio = __converter.fromStringToAudio(_tmp);
        }
        final List<PopularDestinationItem.FromAirport> _tmpFromAirport;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFromAirport)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfFromAirport);
        }
        // A NULL fromAirport column becomes an empty list, matching how a null list was stored by
        // the insertion adapter.
        if (_tmp_1 == null) {
          _tmpFromAirport = Collections.emptyList();
        } else {
          final Type _type = new FromAirportNullableListType().getType();
          _tmpFromAirport = (List<PopularDestinationItem.FromAirport>) new Gson().fromJson(_tmp_1, _type);
        }
        final String _tmpHomePageIndex;
        if (_cursor.isNull(_cursorIndexOfHomePageIndex)) {
          _tmpHomePageIndex = null;
        } else {
          _tmpHomePageIndex = _cursor.getString(_cursorIndexOfHomePageIndex);
        }
        final Img _tmpImg;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfImg)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfImg);
        }
        // As in the explore query, a possibly null string goes straight to fromStringToImg.
        _tmpImg = __converter.fromStringToImg(_tmp_2);
        final List<PopularDestinationItem.ToAirport> _tmpToAirport;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfToAirport)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfToAirport);
        }
        // A NULL toAirport column also comes back as an empty list rather than null.
        if (_tmp_3 == null) {
          _tmpToAirport = Collections.emptyList();
        } else {
          final Type _type = new ToAirportNullableListType().getType();
          _tmpToAirport = (List<PopularDestinationItem.ToAirport>) new Gson().fromJson(_tmp_3, _type);
        }
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final String _tmpLastModifiedDate;
        if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
          _tmpLastModifiedDate = null;
        } else {
          _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
        }
        // Eight constructor arguments in the table's column order.
        _item = new PopularDestinationItem(_tmpId,_tmpAudio,_tmpFromAirport,_tmpHomePageIndex,_tmpImg,_tmpToAirport,_tmpVersion,_tmpLastModifiedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads all prepare_your_travel rows ordered by ascending id; only img needs a converter on the
  // way back.
  @Override
  public List<PrepareYourTravelItem> getPrepareToTravelItems() {
    final String _sql = "SELECT * FROM prepare_your_travel ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHomePageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "homePageIndex");
      final int _cursorIndexOfImg = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfSubTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfLastModifiedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedDate");
      final List<PrepareYourTravelItem> _result = new ArrayList<PrepareYourTravelItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PrepareYourTravelItem _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpHomePageIndex;
        if (_cursor.isNull(_cursorIndexOfHomePageIndex)) {
          _tmpHomePageIndex = null;
        } else {
          _tmpHomePageIndex = _cursor.getString(_cursorIndexOfHomePageIndex);
        }
        final Img _tmpImg;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfImg)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfImg);
        }
        // The possibly null img string goes straight to fromStringToImg.
        _tmpImg = __converter.fromStringToImg(_tmp);
        final String _tmpSubTitle;
        if (_cursor.isNull(_cursorIndexOfSubTitle)) {
          _tmpSubTitle = null;
        } else {
          _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final String _tmpLastModifiedDate;
        if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
          _tmpLastModifiedDate = null;
        } else {
          _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
        }
        // Eight constructor arguments in the table's column order.
        _item = new PrepareYourTravelItem(_tmpId,_tmpHomePageIndex,_tmpImg,_tmpSubTitle,_tmpTitle,_tmpUrl,_tmpVersion,_tmpLastModifiedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads all discover_destination rows ordered by homePageIndex rather than by the discoverIndex
  // key, so the list order follows the stored home page position.
  @Override
  public List<DiscoverDestinationItem> getDiscoverDestinations() {
    final String _sql = "SELECT * FROM discover_destination ORDER BY homePageIndex ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDiscoverIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "discoverIndex");
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfFromAirport = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fromAirport");
      final int _cursorIndexOfHomePageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "homePageIndex");
      final int _cursorIndexOfImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfLastModifiedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedDate");
      final int _cursorIndexOfNativeRedirection = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "nativeRedirection");
      final int _cursorIndexOfShortDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
      final int _cursorIndexOfTargetedPlatform = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "targetedPlatform");
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfToAirport = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "toAirport");
      final int _cursorIndexOfVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfWebRedirectionUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "webRedirectionUrl");
      final List<DiscoverDestinationItem> _result = new ArrayList<DiscoverDestinationItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DiscoverDestinationItem _item;
        final int _tmpDiscoverIndex;
        // discoverIndex is read as an int and becomes the first constructor argument.
        _tmpDiscoverIndex = _cursor.getInt(_cursorIndexOfDiscoverIndex);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // id is text in this table and stays null when the column is NULL.
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpFromAirport;
        if (_cursor.isNull(_cursorIndexOfFromAirport)) {
          _tmpFromAirport = null;
        } else {
          _tmpFromAirport = _cursor.getString(_cursorIndexOfFromAirport);
        }
        final String _tmpHomePageIndex;
        if (_cursor.isNull(_cursorIndexOfHomePageIndex)) {
          _tmpHomePageIndex = null;
        } else {
          _tmpHomePageIndex = _cursor.getString(_cursorIndexOfHomePageIndex);
        }
        final Image _tmpImage;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfImage);
        }
        // fromJsonToImage receives the raw text, or null for a NULL column, and decides the Image
        // itself.
        _tmpImage = __discoverDestinationConverter.fromJsonToImage(_tmp);
        final String _tmpLastModifiedDate;
        if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
          _tmpLastModifiedDate = null;
        } else {
          _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
        }
        final String _tmpNativeRedirection;
        if (_cursor.isNull(_cursorIndexOfNativeRedirection)) {
          _tmpNativeRedirection = null;
        } else {
          _tmpNativeRedirection = _cursor.getString(_cursorIndexOfNativeRedirection);
        }
        final String _tmpShortDescription;
        if (_cursor.isNull(_cursorIndexOfShortDescription)) {
          _tmpShortDescription = null;
        } else {
          _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
        }
        final String _tmpTargetedPlatform;
        if (_cursor.isNull(_cursorIndexOfTargetedPlatform)) {
          _tmpTargetedPlatform = null;
        } else {
          _tmpTargetedPlatform = _cursor.getString(_cursorIndexOfTargetedPlatform);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpToAirport;
        if (_cursor.isNull(_cursorIndexOfToAirport)) {
          _tmpToAirport = null;
        } else {
          _tmpToAirport = _cursor.getString(_cursorIndexOfToAirport);
        }
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final String _tmpWebRedirectionUrl;
        if (_cursor.isNull(_cursorIndexOfWebRedirectionUrl)) {
          _tmpWebRedirectionUrl = null;
        } else {
          _tmpWebRedirectionUrl = _cursor.getString(_cursorIndexOfWebRedirectionUrl);
        }
        // Fourteen constructor arguments in the same order as the insert's column list.
        _item = new DiscoverDestinationItem(_tmpDiscoverIndex,_tmpId,_tmpCity,_tmpFromAirport,_tmpHomePageIndex,_tmpImage,_tmpLastModifiedDate,_tmpNativeRedirection,_tmpShortDescription,_tmpTargetedPlatform,_tmpTitle,_tmpToAirport,_tmpVersion,_tmpWebRedirectionUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // A suspending Kotlin method seen from Java: it takes the caller's Continuation and returns
  // either the HomeData.Data or Kotlin's suspension marker, so callers must use it from a
  // coroutine.
  @Override
  public Object getHomeDataFromDb(final Continuation<? super HomeData.Data> continuation) {
    // Runs the interface's default implementation inside a database transaction
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> HomeDao.DefaultImpls.getHomeDataFromDb(HomeDao_Impl.this, __cont), continuation);
  }

  // Empty because both converters used here are built as fields of this class, so no converter
  // instance has to be supplied to the database from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
