/*
 * Reads and writes boarding-pass rows in a Room database through the BoardingPassDao interface.
 * Writes run inside explicit transactions. Deletes use two reusable prepared statements that are
 * acquired, bound, executed and released on each call. Blocking lookups by journey id or pass id
 * build a BoardingPass from each row: nullable text columns become null, integer flag columns
 * become nullable Booleans, and the add_ons text goes through the shared Converter. Two methods
 * suspend and hand their work to Room's coroutine helpers instead of blocking the caller, and
 * getJourneyPairs runs its lookup inside a Room transaction.
 */
package app.boardingpass.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import consent.ui.RememberHelper;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.core.data.local.helper.Converter;
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPass;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

/**
 * Every collaborator is created once in the constructor and kept in a final field, so one DAO
 * instance reuses the same statements, adapter and converter for all of its calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BoardingPassDaoImpl implements BoardingPassDao {
  // Database handle used by every method for transactions, queries and the suspend helpers; the
  // constructor receives it typed as AIDataBase and stores it as a RoomDatabase.
  public final RoomDatabase __db;

  // Insertion adapter built with both this DAO and the database; insertAll delegates all row
  // writing to it.
  public final BoardingPassInsertionAdapter __insertionAdapterOfBoardingPass;

  // Reusable delete statement bound with a journey id; deleteByJourney must pair each acquire with
  // a release so the statement can be handed out again.
  public final DeleteByJourneyIdStatement __deleteByJourneyStatement;

  // Reusable delete statement used by deleteById, which binds one argument that may be null.
  public final DeleteByTripReferenceStatement __deleteByIdStatement;

  // Turns the stored add_ons text back into a list of strings for each of the three row-mapping
  // loops; it is created inline, so it exists before the constructor body runs.
  public final Converter __converter = new Converter();

  // The adapter and both statements hold the same database, so all writes go to the connection
  // this DAO was built with.
  public BoardingPassDaoImpl(@NonNull final AIDataBase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBoardingPass = new BoardingPassInsertionAdapter(this, __db);
    this.__deleteByJourneyStatement = new DeleteByJourneyIdStatement(__db);
    this.__deleteByIdStatement = new DeleteByTripReferenceStatement(__db);
  }

  // Writes the whole list in one transaction, so either every pass in boardingPassPojos is stored
  // or, if the adapter throws, none are.
  @Override
  public void insertAll(final ArrayList<BoardingPass> boardingPassPojos) {
    // Room's guard against making this blocking call from inside a suspending transaction, where
    // it could deadlock on the connection held by the coroutine.
    __db.assertNotSuspendingTransaction();
    // Opening the transaction here lets many inserts commit once instead of once per row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBoardingPass.insert(boardingPassPojos);
      // Only reached when insert returned normally; if an exception skips this line,
      // endTransaction rolls every row of this call back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, so the transaction is always closed and the database is
      // not left locked.
      __db.endTransaction();
    }
  }

  // Deletes the rows matching journeyId with the shared statement and returns nothing, so callers
  // cannot tell how many rows went away.
  @Override
  public void deleteByJourney(final String journeyId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement; the release in the outer finally must run for every acquire,
    // whatever happens afterwards.
    final SupportSQLiteStatement _stmt = __deleteByJourneyStatement.acquire();
    int _argIndex = 1;
    // Placeholders are 1-based, so the single journey id goes to index 1; unlike deleteById this
    // passes the value straight to bindString with no null branch.
    _stmt.bindString(_argIndex, journeyId);
    try {
      // The transaction opens after binding and inside the try, so the release below still runs if
      // beginTransaction itself throws.
      __db.beginTransaction();
      try {
        // The count of deleted rows returned by executeUpdateDelete is discarded here.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the statement so the next deleteByJourney call can reuse it.
      __deleteByJourneyStatement.release(_stmt);
    }
  }

  // Suspend function seen from Java: the Continuation carries the caller's coroutine, and the
  // returned Object is either the finished list of string pairs or Kotlin's suspension marker.
  @Override
  public Object getJourneyPairs(final String journeyId,
      final Continuation<? super List<Pair<String, String>>> arg1) {
    // withTransaction runs the lookup in BoardingPassPnrLookupLambda, which is given this DAO and
    // the journey id, inside one Room transaction and resumes arg1 with its result.
    return RoomDatabaseKt.withTransaction(__db, new BoardingPassPnrLookupLambda(this, journeyId), arg1);
  }

  // Returns the pass for one journey id, or null when no row matches; when several rows match,
  // only the first one the cursor returns is mapped and the rest are ignored.
  @Override
  public BoardingPass getByJourneyId(final String journeyId) {
    // SQLite column names are case-insensitive, so journey_id here names the same column that the
    // mapping code reads as Journey_id.
    final String _sql = "SELECT * FROM boarding_pass WHERE journey_id=?";
    // One placeholder, so the pooled query is acquired with an argument count of 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, journeyId);
    // Same guard as in insertAll: this read blocks, so it must not be called from within a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread; the cursor is closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Each column index is looked up once by name, and getColumnIndexOrThrow fails with an
      // IllegalArgumentException if the table lacks a column, so a schema rename breaks here
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBoardingPassId = CursorUtil.getColumnIndexOrThrow(_cursor, "boarding_pass_id");
      final int _cursorIndexOfMyTripReference = CursorUtil.getColumnIndexOrThrow(_cursor, "my_trip_reference");
      // The capital J matches how the other queries in this class spell the column; lookups by
      // name go through Room's helper rather than the raw index.
      final int _cursorIndexOfJourneyId = CursorUtil.getColumnIndexOrThrow(_cursor, "Journey_id");
      final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_number");
      final int _cursorIndexOfBoardingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "boarding_date");
      final int _cursorIndexOfDepartureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_code");
      final int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_date");
      final int _cursorIndexOfArrivalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_code");
      final int _cursorIndexOfArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_date");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfClassType = CursorUtil.getColumnIndexOrThrow(_cursor, "class_type");
      final int _cursorIndexOfSeat = CursorUtil.getColumnIndexOrThrow(_cursor, "seat");
      final int _cursorIndexOfTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "terminal");
      final int _cursorIndexOfGate = CursorUtil.getColumnIndexOrThrow(_cursor, "gate");
      final int _cursorIndexOfBoardingNo = CursorUtil.getColumnIndexOrThrow(_cursor, "boarding_no");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code");
      final int _cursorIndexOfQrCodeNew = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code_new");
      final int _cursorIndexOfQrCodeDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code_download_link");
      final int _cursorIndexOfETicketNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "e_ticket_number");
      final int _cursorIndexOfFrequentFlyer = CursorUtil.getColumnIndexOrThrow(_cursor, "frequent_flyer");
      final int _cursorIndexOfCompanyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "company_code");
      final int _cursorIndexOfAllianceTierLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "alliance_tier_level");
      final int _cursorIndexOfTierLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "tier_level");
      final int _cursorIndexOfAddOns = CursorUtil.getColumnIndexOrThrow(_cursor, "add_ons");
      final int _cursorIndexOfBoardingPassString = CursorUtil.getColumnIndexOrThrow(_cursor, "boarding_pass_string");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfDepartureCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_city_name");
      final int _cursorIndexOfArrivalCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_city_name");
      final int _cursorIndexOfHasPsaPrecheck = CursorUtil.getColumnIndexOrThrow(_cursor, "has_psa_precheck");
      final int _cursorIndexOfIsMissingPasses = CursorUtil.getColumnIndexOrThrow(_cursor, "is_missing_passes");
      final int _cursorIndexOfNameType = CursorUtil.getColumnIndexOrThrow(_cursor, "name_type");
      final int _cursorIndexOfArrivalTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_terminal");
      final int _cursorIndexOfZoneInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_info");
      // Stays null unless a first row exists, which is how callers tell that no pass matched.
      final BoardingPass _result;
      // moveToFirst returns false on an empty cursor, which sends the method to the null branch.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        // The id is read as a primitive long with no null check, so a NULL id would come back as
        // 0.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpBoardingPassId;
        // Nullable text columns follow this pattern: isNull is checked first, so a SQL NULL is
        // passed on as a Java null and never read as text.
        if (_cursor.isNull(_cursorIndexOfBoardingPassId)) {
          _tmpBoardingPassId = null;
        } else {
          _tmpBoardingPassId = _cursor.getString(_cursorIndexOfBoardingPassId);
        }
        final String _tmpMyTripReference;
        // my_trip_reference is read directly without the isNull branch that almost every other
        // text column gets.
        _tmpMyTripReference = _cursor.getString(_cursorIndexOfMyTripReference);
        final String _tmpJourneyId;
        if (_cursor.isNull(_cursorIndexOfJourneyId)) {
          _tmpJourneyId = null;
        } else {
          _tmpJourneyId = _cursor.getString(_cursorIndexOfJourneyId);
        }
        final String _tmpFlightNumber;
        // flight_number, like my_trip_reference, is read directly with no null branch.
        _tmpFlightNumber = _cursor.getString(_cursorIndexOfFlightNumber);
        final String _tmpBoardingDate;
        if (_cursor.isNull(_cursorIndexOfBoardingDate)) {
          _tmpBoardingDate = null;
        } else {
          _tmpBoardingDate = _cursor.getString(_cursorIndexOfBoardingDate);
        }
        final String _tmpDepartureCode;
        if (_cursor.isNull(_cursorIndexOfDepartureCode)) {
          _tmpDepartureCode = null;
        } else {
          _tmpDepartureCode = _cursor.getString(_cursorIndexOfDepartureCode);
        }
        final String _tmpDepartureDate;
        if (_cursor.isNull(_cursorIndexOfDepartureDate)) {
          _tmpDepartureDate = null;
        } else {
          _tmpDepartureDate = _cursor.getString(_cursorIndexOfDepartureDate);
        }
        final String _tmpArrivalCode;
        if (_cursor.isNull(_cursorIndexOfArrivalCode)) {
          _tmpArrivalCode = null;
        } else {
          _tmpArrivalCode = _cursor.getString(_cursorIndexOfArrivalCode);
        }
        final String _tmpArrivalDate;
        if (_cursor.isNull(_cursorIndexOfArrivalDate)) {
          _tmpArrivalDate = null;
        } else {
          _tmpArrivalDate = _cursor.getString(_cursorIndexOfArrivalDate);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpClassType;
        if (_cursor.isNull(_cursorIndexOfClassType)) {
          _tmpClassType = null;
        } else {
          _tmpClassType = _cursor.getString(_cursorIndexOfClassType);
        }
        final String _tmpSeat;
        if (_cursor.isNull(_cursorIndexOfSeat)) {
          _tmpSeat = null;
        } else {
          _tmpSeat = _cursor.getString(_cursorIndexOfSeat);
        }
        final String _tmpTerminal;
        if (_cursor.isNull(_cursorIndexOfTerminal)) {
          _tmpTerminal = null;
        } else {
          _tmpTerminal = _cursor.getString(_cursorIndexOfTerminal);
        }
        final String _tmpGate;
        if (_cursor.isNull(_cursorIndexOfGate)) {
          _tmpGate = null;
        } else {
          _tmpGate = _cursor.getString(_cursorIndexOfGate);
        }
        final String _tmpBoardingNo;
        if (_cursor.isNull(_cursorIndexOfBoardingNo)) {
          _tmpBoardingNo = null;
        } else {
          _tmpBoardingNo = _cursor.getString(_cursorIndexOfBoardingNo);
        }
        final String _tmpQrCode;
        if (_cursor.isNull(_cursorIndexOfQrCode)) {
          _tmpQrCode = null;
        } else {
          _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
        }
        final String _tmpQrCodeNew;
        if (_cursor.isNull(_cursorIndexOfQrCodeNew)) {
          _tmpQrCodeNew = null;
        } else {
          _tmpQrCodeNew = _cursor.getString(_cursorIndexOfQrCodeNew);
        }
        final String _tmpQrCodeDownloadLink;
        if (_cursor.isNull(_cursorIndexOfQrCodeDownloadLink)) {
          _tmpQrCodeDownloadLink = null;
        } else {
          _tmpQrCodeDownloadLink = _cursor.getString(_cursorIndexOfQrCodeDownloadLink);
        }
        final String _tmpETicketNumber;
        if (_cursor.isNull(_cursorIndexOfETicketNumber)) {
          _tmpETicketNumber = null;
        } else {
          _tmpETicketNumber = _cursor.getString(_cursorIndexOfETicketNumber);
        }
        final String _tmpFrequentFlyer;
        if (_cursor.isNull(_cursorIndexOfFrequentFlyer)) {
          _tmpFrequentFlyer = null;
        } else {
          _tmpFrequentFlyer = _cursor.getString(_cursorIndexOfFrequentFlyer);
        }
        final String _tmpCompanyCode;
        if (_cursor.isNull(_cursorIndexOfCompanyCode)) {
          _tmpCompanyCode = null;
        } else {
          _tmpCompanyCode = _cursor.getString(_cursorIndexOfCompanyCode);
        }
        final String _tmpAllianceTierLevel;
        if (_cursor.isNull(_cursorIndexOfAllianceTierLevel)) {
          _tmpAllianceTierLevel = null;
        } else {
          _tmpAllianceTierLevel = _cursor.getString(_cursorIndexOfAllianceTierLevel);
        }
        final String _tmpTierLevel;
        if (_cursor.isNull(_cursorIndexOfTierLevel)) {
          _tmpTierLevel = null;
        } else {
          _tmpTierLevel = _cursor.getString(_cursorIndexOfTierLevel);
        }
        // The raw add_ons text, null when the column is NULL, is kept in a temporary before
        // conversion.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAddOns)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAddOns);
        }
        final List<String> _tmpAddOns;
        // The converter receives the raw text, even when it is null, and its result becomes the
        // add-ons list on the pass.
        _tmpAddOns = __converter.fromStringToStringList(_tmp);
        final String _tmpBoardingPassString;
        if (_cursor.isNull(_cursorIndexOfBoardingPassString)) {
          _tmpBoardingPassString = null;
        } else {
          _tmpBoardingPassString = _cursor.getString(_cursorIndexOfBoardingPassString);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpDepartureCityName;
        if (_cursor.isNull(_cursorIndexOfDepartureCityName)) {
          _tmpDepartureCityName = null;
        } else {
          _tmpDepartureCityName = _cursor.getString(_cursorIndexOfDepartureCityName);
        }
        final String _tmpArrivalCityName;
        if (_cursor.isNull(_cursorIndexOfArrivalCityName)) {
          _tmpArrivalCityName = null;
        } else {
          _tmpArrivalCityName = _cursor.getString(_cursorIndexOfArrivalCityName);
        }
        // Flag columns are first read as a nullable Integer so that NULL survives the next step as
        // null.
        final Integer _tmpHasPsaPrecheck;
        if (_cursor.isNull(_cursorIndexOfHasPsaPrecheck)) {
          _tmpHasPsaPrecheck = null;
        } else {
          _tmpHasPsaPrecheck = _cursor.getInt(_cursorIndexOfHasPsaPrecheck);
        }
        // Integer to Boolean: NULL stays null, 0 becomes false, and any other value becomes true,
        // so stored values 1 and 2 both map to true.
        final Boolean _tmpHasPsaPrecheck_1;
        if (_tmpHasPsaPrecheck == null) {
          _tmpHasPsaPrecheck_1 = null;
        } else {
          _tmpHasPsaPrecheck_1 = _tmpHasPsaPrecheck != 0;
        }
        // Same two-step read as has_psa_precheck: a nullable Integer first, then a nullable
        // Boolean.
        final Integer _tmpIsMissingPasses;
        if (_cursor.isNull(_cursorIndexOfIsMissingPasses)) {
          _tmpIsMissingPasses = null;
        } else {
          _tmpIsMissingPasses = _cursor.getInt(_cursorIndexOfIsMissingPasses);
        }
        // 0 means false and every non-zero value means true; null is kept so the pass can tell an
        // unset flag from a false one.
        final Boolean _tmpIsMissingPasses_1;
        if (_tmpIsMissingPasses == null) {
          _tmpIsMissingPasses_1 = null;
        } else {
          _tmpIsMissingPasses_1 = _tmpIsMissingPasses != 0;
        }
        final String _tmpNameType;
        if (_cursor.isNull(_cursorIndexOfNameType)) {
          _tmpNameType = null;
        } else {
          _tmpNameType = _cursor.getString(_cursorIndexOfNameType);
        }
        final String _tmpArrivalTerminal;
        if (_cursor.isNull(_cursorIndexOfArrivalTerminal)) {
          _tmpArrivalTerminal = null;
        } else {
          _tmpArrivalTerminal = _cursor.getString(_cursorIndexOfArrivalTerminal);
        }
        final String _tmpZoneInfo;
        if (_cursor.isNull(_cursorIndexOfZoneInfo)) {
          _tmpZoneInfo = null;
        } else {
          _tmpZoneInfo = _cursor.getString(_cursorIndexOfZoneInfo);
        }
        // The arguments are positional, in the order the BoardingPass constructor declares them;
        // adding or reordering a column means changing this call and its copies in the other two
        // mapping loops.
        _result = new BoardingPass(_tmpId,_tmpBoardingPassId,_tmpMyTripReference,_tmpJourneyId,_tmpFlightNumber,_tmpBoardingDate,_tmpDepartureCode,_tmpDepartureDate,_tmpArrivalCode,_tmpArrivalDate,_tmpName,_tmpClassType,_tmpSeat,_tmpTerminal,_tmpGate,_tmpBoardingNo,_tmpQrCode,_tmpQrCodeNew,_tmpQrCodeDownloadLink,_tmpETicketNumber,_tmpFrequentFlyer,_tmpCompanyCode,_tmpAllianceTierLevel,_tmpTierLevel,_tmpAddOns,_tmpBoardingPassString,_tmpImageUrl,_tmpDepartureCityName,_tmpArrivalCityName,_tmpHasPsaPrecheck_1,_tmpIsMissingPasses_1,_tmpNameType,_tmpArrivalTerminal,_tmpZoneInfo);
      } else {
        // An empty result is reported as null rather than as an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor in finally frees its window even when a column lookup throws.
      _cursor.close();
      // Returns the pooled query after the cursor is closed; the statement must not be used after
      // this point.
      _statement.release();
    }
  }

  // Returns every pass whose boarding_pass_id is in ids, in cursor order, which need not follow
  // the order of ids; ids with no match add nothing, and a repeated id does not repeat rows
  // because IN only tests membership.
  @Override
  public ArrayList<BoardingPass> getByPassIds(final List<String> ids) {
    // The SQL is assembled on each call because the number of placeholders depends on the size of
    // the list.
    final StringBuilder _stringBuilder = RememberHelper.createBuilder("SELECT * FROM boarding_pass WHERE boarding_pass_id IN (");
    // ids must not be null, because size() is called on it before anything else.
    final int _inputSize = ids.size();
    // appendPlaceholders adds one question mark per id, separated by commas; for three ids the
    // query ends in IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per id and none besides; with three ids the pooled query is acquired for 3
    // arguments.
    final int _argCount = 0 + _inputSize;
    // The pooled query's argument slots must cover every placeholder, or the binding loop would
    // run past them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids at 1, 2, 3, … in list order so that each placeholder gets exactly one value.
    for (String _item : ids) {
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // Blocking read, so the same suspending-transaction guard applies as in the other synchronous
    // queries.
    __db.assertNotSuspendingTransaction();
    // The statement is released and the cursor closed together in the finally block at the end of
    // this method.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Indices are resolved once before the loop, so each row only does int lookups instead of
      // name searches.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBoardingPassId = CursorUtil.getColumnIndexOrThrow(_cursor, "boarding_pass_id");
      final int _cursorIndexOfMyTripReference = CursorUtil.getColumnIndexOrThrow(_cursor, "my_trip_reference");
      final int _cursorIndexOfJourneyId = CursorUtil.getColumnIndexOrThrow(_cursor, "Journey_id");
      final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_number");
      final int _cursorIndexOfBoardingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "boarding_date");
      final int _cursorIndexOfDepartureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_code");
      final int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_date");
      final int _cursorIndexOfArrivalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_code");
      final int _cursorIndexOfArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_date");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfClassType = CursorUtil.getColumnIndexOrThrow(_cursor, "class_type");
      final int _cursorIndexOfSeat = CursorUtil.getColumnIndexOrThrow(_cursor, "seat");
      final int _cursorIndexOfTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "terminal");
      final int _cursorIndexOfGate = CursorUtil.getColumnIndexOrThrow(_cursor, "gate");
      final int _cursorIndexOfBoardingNo = CursorUtil.getColumnIndexOrThrow(_cursor, "boarding_no");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code");
      final int _cursorIndexOfQrCodeNew = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code_new");
      final int _cursorIndexOfQrCodeDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code_download_link");
      final int _cursorIndexOfETicketNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "e_ticket_number");
      final int _cursorIndexOfFrequentFlyer = CursorUtil.getColumnIndexOrThrow(_cursor, "frequent_flyer");
      final int _cursorIndexOfCompanyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "company_code");
      final int _cursorIndexOfAllianceTierLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "alliance_tier_level");
      final int _cursorIndexOfTierLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "tier_level");
      final int _cursorIndexOfAddOns = CursorUtil.getColumnIndexOrThrow(_cursor, "add_ons");
      final int _cursorIndexOfBoardingPassString = CursorUtil.getColumnIndexOrThrow(_cursor, "boarding_pass_string");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfDepartureCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_city_name");
      final int _cursorIndexOfArrivalCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_city_name");
      final int _cursorIndexOfHasPsaPrecheck = CursorUtil.getColumnIndexOrThrow(_cursor, "has_psa_precheck");
      final int _cursorIndexOfIsMissingPasses = CursorUtil.getColumnIndexOrThrow(_cursor, "is_missing_passes");
      final int _cursorIndexOfNameType = CursorUtil.getColumnIndexOrThrow(_cursor, "name_type");
      final int _cursorIndexOfArrivalTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_terminal");
      final int _cursorIndexOfZoneInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_info");
      // Presizing to getCount avoids growing the list while rows are added; an empty cursor gives
      // an empty list, never null.
      final ArrayList<BoardingPass> _result = new ArrayList<BoardingPass>(_cursor.getCount());
      // moveToNext starts before the first row, so every matching row is visited exactly once.
      while (_cursor.moveToNext()) {
        final BoardingPass _item_1;
        final long _tmpId;
        // Primitive read, as in getByJourneyId: a NULL id would surface as 0.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpBoardingPassId;
        if (_cursor.isNull(_cursorIndexOfBoardingPassId)) {
          _tmpBoardingPassId = null;
        } else {
          _tmpBoardingPassId = _cursor.getString(_cursorIndexOfBoardingPassId);
        }
        final String _tmpMyTripReference;
        // Read without a null branch, the same as the single-row lookup.
        _tmpMyTripReference = _cursor.getString(_cursorIndexOfMyTripReference);
        final String _tmpJourneyId;
        if (_cursor.isNull(_cursorIndexOfJourneyId)) {
          _tmpJourneyId = null;
        } else {
          _tmpJourneyId = _cursor.getString(_cursorIndexOfJourneyId);
        }
        final String _tmpFlightNumber;
        // flight_number is again read without a null branch.
        _tmpFlightNumber = _cursor.getString(_cursorIndexOfFlightNumber);
        final String _tmpBoardingDate;
        if (_cursor.isNull(_cursorIndexOfBoardingDate)) {
          _tmpBoardingDate = null;
        } else {
          _tmpBoardingDate = _cursor.getString(_cursorIndexOfBoardingDate);
        }
        final String _tmpDepartureCode;
        if (_cursor.isNull(_cursorIndexOfDepartureCode)) {
          _tmpDepartureCode = null;
        } else {
          _tmpDepartureCode = _cursor.getString(_cursorIndexOfDepartureCode);
        }
        final String _tmpDepartureDate;
        if (_cursor.isNull(_cursorIndexOfDepartureDate)) {
          _tmpDepartureDate = null;
        } else {
          _tmpDepartureDate = _cursor.getString(_cursorIndexOfDepartureDate);
        }
        final String _tmpArrivalCode;
        if (_cursor.isNull(_cursorIndexOfArrivalCode)) {
          _tmpArrivalCode = null;
        } else {
          _tmpArrivalCode = _cursor.getString(_cursorIndexOfArrivalCode);
        }
        final String _tmpArrivalDate;
        if (_cursor.isNull(_cursorIndexOfArrivalDate)) {
          _tmpArrivalDate = null;
        } else {
          _tmpArrivalDate = _cursor.getString(_cursorIndexOfArrivalDate);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpClassType;
        if (_cursor.isNull(_cursorIndexOfClassType)) {
          _tmpClassType = null;
        } else {
          _tmpClassType = _cursor.getString(_cursorIndexOfClassType);
        }
        final String _tmpSeat;
        if (_cursor.isNull(_cursorIndexOfSeat)) {
          _tmpSeat = null;
        } else {
          _tmpSeat = _cursor.getString(_cursorIndexOfSeat);
        }
        final String _tmpTerminal;
        if (_cursor.isNull(_cursorIndexOfTerminal)) {
          _tmpTerminal = null;
        } else {
          _tmpTerminal = _cursor.getString(_cursorIndexOfTerminal);
        }
        final String _tmpGate;
        if (_cursor.isNull(_cursorIndexOfGate)) {
          _tmpGate = null;
        } else {
          _tmpGate = _cursor.getString(_cursorIndexOfGate);
        }
        final String _tmpBoardingNo;
        if (_cursor.isNull(_cursorIndexOfBoardingNo)) {
          _tmpBoardingNo = null;
        } else {
          _tmpBoardingNo = _cursor.getString(_cursorIndexOfBoardingNo);
        }
        final String _tmpQrCode;
        if (_cursor.isNull(_cursorIndexOfQrCode)) {
          _tmpQrCode = null;
        } else {
          _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
        }
        final String _tmpQrCodeNew;
        if (_cursor.isNull(_cursorIndexOfQrCodeNew)) {
          _tmpQrCodeNew = null;
        } else {
          _tmpQrCodeNew = _cursor.getString(_cursorIndexOfQrCodeNew);
        }
        final String _tmpQrCodeDownloadLink;
        if (_cursor.isNull(_cursorIndexOfQrCodeDownloadLink)) {
          _tmpQrCodeDownloadLink = null;
        } else {
          _tmpQrCodeDownloadLink = _cursor.getString(_cursorIndexOfQrCodeDownloadLink);
        }
        final String _tmpETicketNumber;
        if (_cursor.isNull(_cursorIndexOfETicketNumber)) {
          _tmpETicketNumber = null;
        } else {
          _tmpETicketNumber = _cursor.getString(_cursorIndexOfETicketNumber);
        }
        final String _tmpFrequentFlyer;
        if (_cursor.isNull(_cursorIndexOfFrequentFlyer)) {
          _tmpFrequentFlyer = null;
        } else {
          _tmpFrequentFlyer = _cursor.getString(_cursorIndexOfFrequentFlyer);
        }
        final String _tmpCompanyCode;
        if (_cursor.isNull(_cursorIndexOfCompanyCode)) {
          _tmpCompanyCode = null;
        } else {
          _tmpCompanyCode = _cursor.getString(_cursorIndexOfCompanyCode);
        }
        final String _tmpAllianceTierLevel;
        if (_cursor.isNull(_cursorIndexOfAllianceTierLevel)) {
          _tmpAllianceTierLevel = null;
        } else {
          _tmpAllianceTierLevel = _cursor.getString(_cursorIndexOfAllianceTierLevel);
        }
        final String _tmpTierLevel;
        if (_cursor.isNull(_cursorIndexOfTierLevel)) {
          _tmpTierLevel = null;
        } else {
          _tmpTierLevel = _cursor.getString(_cursorIndexOfTierLevel);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAddOns)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAddOns);
        }
        final List<String> _tmpAddOns;
        // Each row converts its own add_ons text; nothing is cached between rows.
        _tmpAddOns = __converter.fromStringToStringList(_tmp);
        final String _tmpBoardingPassString;
        if (_cursor.isNull(_cursorIndexOfBoardingPassString)) {
          _tmpBoardingPassString = null;
        } else {
          _tmpBoardingPassString = _cursor.getString(_cursorIndexOfBoardingPassString);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpDepartureCityName;
        if (_cursor.isNull(_cursorIndexOfDepartureCityName)) {
          _tmpDepartureCityName = null;
        } else {
          _tmpDepartureCityName = _cursor.getString(_cursorIndexOfDepartureCityName);
        }
        final String _tmpArrivalCityName;
        if (_cursor.isNull(_cursorIndexOfArrivalCityName)) {
          _tmpArrivalCityName = null;
        } else {
          _tmpArrivalCityName = _cursor.getString(_cursorIndexOfArrivalCityName);
        }
        final Integer _tmpHasPsaPrecheck;
        if (_cursor.isNull(_cursorIndexOfHasPsaPrecheck)) {
          _tmpHasPsaPrecheck = null;
        } else {
          _tmpHasPsaPrecheck = _cursor.getInt(_cursorIndexOfHasPsaPrecheck);
        }
        final Boolean _tmpHasPsaPrecheck_1;
        if (_tmpHasPsaPrecheck == null) {
          _tmpHasPsaPrecheck_1 = null;
        } else {
          // Non-zero means true; for example a stored 1 gives Boolean.TRUE and a stored 0 gives
          // Boolean.FALSE.
          _tmpHasPsaPrecheck_1 = _tmpHasPsaPrecheck != 0;
        }
        final Integer _tmpIsMissingPasses;
        if (_cursor.isNull(_cursorIndexOfIsMissingPasses)) {
          _tmpIsMissingPasses = null;
        } else {
          _tmpIsMissingPasses = _cursor.getInt(_cursorIndexOfIsMissingPasses);
        }
        final Boolean _tmpIsMissingPasses_1;
        if (_tmpIsMissingPasses == null) {
          _tmpIsMissingPasses_1 = null;
        } else {
          // Same mapping for is_missing_passes: null stays null, 0 becomes false, anything else
          // becomes true.
          _tmpIsMissingPasses_1 = _tmpIsMissingPasses != 0;
        }
        final String _tmpNameType;
        if (_cursor.isNull(_cursorIndexOfNameType)) {
          _tmpNameType = null;
        } else {
          _tmpNameType = _cursor.getString(_cursorIndexOfNameType);
        }
        final String _tmpArrivalTerminal;
        if (_cursor.isNull(_cursorIndexOfArrivalTerminal)) {
          _tmpArrivalTerminal = null;
        } else {
          _tmpArrivalTerminal = _cursor.getString(_cursorIndexOfArrivalTerminal);
        }
        final String _tmpZoneInfo;
        if (_cursor.isNull(_cursorIndexOfZoneInfo)) {
          _tmpZoneInfo = null;
        } else {
          _tmpZoneInfo = _cursor.getString(_cursorIndexOfZoneInfo);
        }
        // Same positional constructor call as in getByJourneyId; all three mapping loops must be
        // kept in step with each other.
        _item_1 = new BoardingPass(_tmpId,_tmpBoardingPassId,_tmpMyTripReference,_tmpJourneyId,_tmpFlightNumber,_tmpBoardingDate,_tmpDepartureCode,_tmpDepartureDate,_tmpArrivalCode,_tmpArrivalDate,_tmpName,_tmpClassType,_tmpSeat,_tmpTerminal,_tmpGate,_tmpBoardingNo,_tmpQrCode,_tmpQrCodeNew,_tmpQrCodeDownloadLink,_tmpETicketNumber,_tmpFrequentFlyer,_tmpCompanyCode,_tmpAllianceTierLevel,_tmpTierLevel,_tmpAddOns,_tmpBoardingPassString,_tmpImageUrl,_tmpDepartureCityName,_tmpArrivalCityName,_tmpHasPsaPrecheck_1,_tmpIsMissingPasses_1,_tmpNameType,_tmpArrivalTerminal,_tmpZoneInfo);
        // Rows are appended in the order the cursor returns them.
        _result.add(_item_1);
      }
      // Returned only after every row has been mapped; the finally block still runs after this
      // return.
      return _result;
    } finally {
      // Runs whether the loop finished or threw, so no cursor is left open.
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending read of every row whose boarding_pass_id is set; Room runs the
  // BoardingPassQueryCallable off the caller's thread and resumes arg2 with the mapped list.
  public Object observeAll(final Continuation<? super List<BoardingPass>> arg2) {
    // The IS NOT NULL filter leaves out rows that have no pass id.
    final String _sql = "SELECT * FROM boarding_pass WHERE boarding_pass_id is not null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets Room cancel the running SQLite query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // inTransaction is false, so the read runs without wrapping it in a transaction; the callable
    // is given both this DAO and the query it is to run.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new BoardingPassQueryCallable(this, _statement), arg2);
  }

  // Suspending count of rows whose Journey_id is in journeyIds; the result reaches arg1 as an
  // Integer.
  @Override
  public Object countByJourneyIds(final List<String> journeyIds,
      final Continuation<? super Integer> arg1) {
    // COUNT(column) counts only non-NULL values, and IN tests membership, so passing the id A
    // twice still counts each matching row once.
    final StringBuilder _stringBuilder = RememberHelper.createBuilder("SELECT COUNT(Journey_id) FROM boarding_pass WHERE Journey_id IN (");
    final int _inputSize = journeyIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding happens on the caller's thread before the work is handed to Room; the callable only
    // runs the query that is already bound.
    for (String _item : journeyIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // A fresh signal per call, so cancelling one count does not affect others.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The anonymous Callable closes over the bound statement and the database and runs on Room's
    // query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The cursor is opened inside call, so it is created and closed on the executor thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // An aggregate query returns one row, so the first row holds the count; for ids A and B
          // matching three rows, column 0 reads 3.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            // Fallback when the cursor has no row, so callers never receive a null count.
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query is released here, after it has run, rather than when countByJourneyIds
          // returns, because the method returns before call executes.
          _statement.release();
        }
      }
    }, arg1);
  }

  // Blocking lookup of every pass whose Journey_id is in ids; it builds SQL and binds arguments
  // the same way as getByPassIds but filters on the journey column.
  @Override
  public ArrayList<BoardingPass> getByJourneyIds(final List<String> ids) {
    // Rebuilt per call because the length of the IN list follows the size of ids.
    final StringBuilder _stringBuilder = RememberHelper.createBuilder("SELECT * FROM boarding_pass WHERE Journey_id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // Guard against calling this blocking read from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBoardingPassId = CursorUtil.getColumnIndexOrThrow(_cursor, "boarding_pass_id");
      final int _cursorIndexOfMyTripReference = CursorUtil.getColumnIndexOrThrow(_cursor, "my_trip_reference");
      // The filter column and this lookup both name Journey_id, and the same column supplies the
      // journeyId field of each pass.
      final int _cursorIndexOfJourneyId = CursorUtil.getColumnIndexOrThrow(_cursor, "Journey_id");
      final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_number");
      final int _cursorIndexOfBoardingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "boarding_date");
      final int _cursorIndexOfDepartureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_code");
      final int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_date");
      final int _cursorIndexOfArrivalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_code");
      final int _cursorIndexOfArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_date");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfClassType = CursorUtil.getColumnIndexOrThrow(_cursor, "class_type");
      final int _cursorIndexOfSeat = CursorUtil.getColumnIndexOrThrow(_cursor, "seat");
      final int _cursorIndexOfTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "terminal");
      final int _cursorIndexOfGate = CursorUtil.getColumnIndexOrThrow(_cursor, "gate");
      final int _cursorIndexOfBoardingNo = CursorUtil.getColumnIndexOrThrow(_cursor, "boarding_no");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code");
      final int _cursorIndexOfQrCodeNew = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code_new");
      final int _cursorIndexOfQrCodeDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code_download_link");
      final int _cursorIndexOfETicketNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "e_ticket_number");
      final int _cursorIndexOfFrequentFlyer = CursorUtil.getColumnIndexOrThrow(_cursor, "frequent_flyer");
      final int _cursorIndexOfCompanyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "company_code");
      final int _cursorIndexOfAllianceTierLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "alliance_tier_level");
      final int _cursorIndexOfTierLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "tier_level");
      final int _cursorIndexOfAddOns = CursorUtil.getColumnIndexOrThrow(_cursor, "add_ons");
      final int _cursorIndexOfBoardingPassString = CursorUtil.getColumnIndexOrThrow(_cursor, "boarding_pass_string");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfDepartureCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_city_name");
      final int _cursorIndexOfArrivalCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_city_name");
      final int _cursorIndexOfHasPsaPrecheck = CursorUtil.getColumnIndexOrThrow(_cursor, "has_psa_precheck");
      final int _cursorIndexOfIsMissingPasses = CursorUtil.getColumnIndexOrThrow(_cursor, "is_missing_passes");
      final int _cursorIndexOfNameType = CursorUtil.getColumnIndexOrThrow(_cursor, "name_type");
      final int _cursorIndexOfArrivalTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_terminal");
      final int _cursorIndexOfZoneInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_info");
      // Presized from the row count, as in getByPassIds; no matches give an empty list.
      final ArrayList<BoardingPass> _result = new ArrayList<BoardingPass>(_cursor.getCount());
      // Each row becomes one BoardingPass, mapped the same way as in the other two readers.
      while (_cursor.moveToNext()) {
        final BoardingPass _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpBoardingPassId;
        if (_cursor.isNull(_cursorIndexOfBoardingPassId)) {
          _tmpBoardingPassId = null;
        } else {
          _tmpBoardingPassId = _cursor.getString(_cursorIndexOfBoardingPassId);
        }
        final String _tmpMyTripReference;
        // Read directly with no isNull branch, as in the other mappers.
        _tmpMyTripReference = _cursor.getString(_cursorIndexOfMyTripReference);
        final String _tmpJourneyId;
        if (_cursor.isNull(_cursorIndexOfJourneyId)) {
          _tmpJourneyId = null;
        } else {
          _tmpJourneyId = _cursor.getString(_cursorIndexOfJourneyId);
        }
        final String _tmpFlightNumber;
        // Read directly, the same as my_trip_reference.
        _tmpFlightNumber = _cursor.getString(_cursorIndexOfFlightNumber);
        final String _tmpBoardingDate;
        if (_cursor.isNull(_cursorIndexOfBoardingDate)) {
          _tmpBoardingDate = null;
        } else {
          _tmpBoardingDate = _cursor.getString(_cursorIndexOfBoardingDate);
        }
        final String _tmpDepartureCode;
        if (_cursor.isNull(_cursorIndexOfDepartureCode)) {
          _tmpDepartureCode = null;
        } else {
          _tmpDepartureCode = _cursor.getString(_cursorIndexOfDepartureCode);
        }
        final String _tmpDepartureDate;
        if (_cursor.isNull(_cursorIndexOfDepartureDate)) {
          _tmpDepartureDate = null;
        } else {
          _tmpDepartureDate = _cursor.getString(_cursorIndexOfDepartureDate);
        }
        final String _tmpArrivalCode;
        if (_cursor.isNull(_cursorIndexOfArrivalCode)) {
          _tmpArrivalCode = null;
        } else {
          _tmpArrivalCode = _cursor.getString(_cursorIndexOfArrivalCode);
        }
        final String _tmpArrivalDate;
        if (_cursor.isNull(_cursorIndexOfArrivalDate)) {
          _tmpArrivalDate = null;
        } else {
          _tmpArrivalDate = _cursor.getString(_cursorIndexOfArrivalDate);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpClassType;
        if (_cursor.isNull(_cursorIndexOfClassType)) {
          _tmpClassType = null;
        } else {
          _tmpClassType = _cursor.getString(_cursorIndexOfClassType);
        }
        final String _tmpSeat;
        if (_cursor.isNull(_cursorIndexOfSeat)) {
          _tmpSeat = null;
        } else {
          _tmpSeat = _cursor.getString(_cursorIndexOfSeat);
        }
        final String _tmpTerminal;
        if (_cursor.isNull(_cursorIndexOfTerminal)) {
          _tmpTerminal = null;
        } else {
          _tmpTerminal = _cursor.getString(_cursorIndexOfTerminal);
        }
        final String _tmpGate;
        if (_cursor.isNull(_cursorIndexOfGate)) {
          _tmpGate = null;
        } else {
          _tmpGate = _cursor.getString(_cursorIndexOfGate);
        }
        final String _tmpBoardingNo;
        if (_cursor.isNull(_cursorIndexOfBoardingNo)) {
          _tmpBoardingNo = null;
        } else {
          _tmpBoardingNo = _cursor.getString(_cursorIndexOfBoardingNo);
        }
        final String _tmpQrCode;
        if (_cursor.isNull(_cursorIndexOfQrCode)) {
          _tmpQrCode = null;
        } else {
          _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
        }
        final String _tmpQrCodeNew;
        if (_cursor.isNull(_cursorIndexOfQrCodeNew)) {
          _tmpQrCodeNew = null;
        } else {
          _tmpQrCodeNew = _cursor.getString(_cursorIndexOfQrCodeNew);
        }
        final String _tmpQrCodeDownloadLink;
        if (_cursor.isNull(_cursorIndexOfQrCodeDownloadLink)) {
          _tmpQrCodeDownloadLink = null;
        } else {
          _tmpQrCodeDownloadLink = _cursor.getString(_cursorIndexOfQrCodeDownloadLink);
        }
        final String _tmpETicketNumber;
        if (_cursor.isNull(_cursorIndexOfETicketNumber)) {
          _tmpETicketNumber = null;
        } else {
          _tmpETicketNumber = _cursor.getString(_cursorIndexOfETicketNumber);
        }
        final String _tmpFrequentFlyer;
        if (_cursor.isNull(_cursorIndexOfFrequentFlyer)) {
          _tmpFrequentFlyer = null;
        } else {
          _tmpFrequentFlyer = _cursor.getString(_cursorIndexOfFrequentFlyer);
        }
        final String _tmpCompanyCode;
        if (_cursor.isNull(_cursorIndexOfCompanyCode)) {
          _tmpCompanyCode = null;
        } else {
          _tmpCompanyCode = _cursor.getString(_cursorIndexOfCompanyCode);
        }
        final String _tmpAllianceTierLevel;
        if (_cursor.isNull(_cursorIndexOfAllianceTierLevel)) {
          _tmpAllianceTierLevel = null;
        } else {
          _tmpAllianceTierLevel = _cursor.getString(_cursorIndexOfAllianceTierLevel);
        }
        final String _tmpTierLevel;
        if (_cursor.isNull(_cursorIndexOfTierLevel)) {
          _tmpTierLevel = null;
        } else {
          _tmpTierLevel = _cursor.getString(_cursorIndexOfTierLevel);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAddOns)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAddOns);
        }
        final List<String> _tmpAddOns;
        // The converter turns the stored add_ons text, or null, into the list kept on the pass.
        _tmpAddOns = __converter.fromStringToStringList(_tmp);
        final String _tmpBoardingPassString;
        if (_cursor.isNull(_cursorIndexOfBoardingPassString)) {
          _tmpBoardingPassString = null;
        } else {
          _tmpBoardingPassString = _cursor.getString(_cursorIndexOfBoardingPassString);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpDepartureCityName;
        if (_cursor.isNull(_cursorIndexOfDepartureCityName)) {
          _tmpDepartureCityName = null;
        } else {
          _tmpDepartureCityName = _cursor.getString(_cursorIndexOfDepartureCityName);
        }
        final String _tmpArrivalCityName;
        if (_cursor.isNull(_cursorIndexOfArrivalCityName)) {
          _tmpArrivalCityName = null;
        } else {
          _tmpArrivalCityName = _cursor.getString(_cursorIndexOfArrivalCityName);
        }
        final Integer _tmpHasPsaPrecheck;
        if (_cursor.isNull(_cursorIndexOfHasPsaPrecheck)) {
          _tmpHasPsaPrecheck = null;
        } else {
          _tmpHasPsaPrecheck = _cursor.getInt(_cursorIndexOfHasPsaPrecheck);
        }
        final Boolean _tmpHasPsaPrecheck_1;
        if (_tmpHasPsaPrecheck == null) {
          _tmpHasPsaPrecheck_1 = null;
        } else {
          // A stored 0 gives false, and 1 or any other non-zero value gives true; a NULL column
          // has already been kept as null.
          _tmpHasPsaPrecheck_1 = _tmpHasPsaPrecheck != 0;
        }
        final Integer _tmpIsMissingPasses;
        if (_cursor.isNull(_cursorIndexOfIsMissingPasses)) {
          _tmpIsMissingPasses = null;
        } else {
          _tmpIsMissingPasses = _cursor.getInt(_cursorIndexOfIsMissingPasses);
        }
        final Boolean _tmpIsMissingPasses_1;
        if (_tmpIsMissingPasses == null) {
          _tmpIsMissingPasses_1 = null;
        } else {
          // NULL stays null here, so callers must handle three states for this flag: null, false
          // and true.
          _tmpIsMissingPasses_1 = _tmpIsMissingPasses != 0;
        }
        final String _tmpNameType;
        if (_cursor.isNull(_cursorIndexOfNameType)) {
          _tmpNameType = null;
        } else {
          _tmpNameType = _cursor.getString(_cursorIndexOfNameType);
        }
        final String _tmpArrivalTerminal;
        if (_cursor.isNull(_cursorIndexOfArrivalTerminal)) {
          _tmpArrivalTerminal = null;
        } else {
          _tmpArrivalTerminal = _cursor.getString(_cursorIndexOfArrivalTerminal);
        }
        final String _tmpZoneInfo;
        if (_cursor.isNull(_cursorIndexOfZoneInfo)) {
          _tmpZoneInfo = null;
        } else {
          _tmpZoneInfo = _cursor.getString(_cursorIndexOfZoneInfo);
        }
        // Positional constructor call shared in shape with the two other mappers; keep the
        // argument order in step with BoardingPass.
        _item_1 = new BoardingPass(_tmpId,_tmpBoardingPassId,_tmpMyTripReference,_tmpJourneyId,_tmpFlightNumber,_tmpBoardingDate,_tmpDepartureCode,_tmpDepartureDate,_tmpArrivalCode,_tmpArrivalDate,_tmpName,_tmpClassType,_tmpSeat,_tmpTerminal,_tmpGate,_tmpBoardingNo,_tmpQrCode,_tmpQrCodeNew,_tmpQrCodeDownloadLink,_tmpETicketNumber,_tmpFrequentFlyer,_tmpCompanyCode,_tmpAllianceTierLevel,_tmpTierLevel,_tmpAddOns,_tmpBoardingPassString,_tmpImageUrl,_tmpDepartureCityName,_tmpArrivalCityName,_tmpHasPsaPrecheck_1,_tmpIsMissingPasses_1,_tmpNameType,_tmpArrivalTerminal,_tmpZoneInfo);
        _result.add(_item_1);
      }
      // Returned after the loop; cursor closing and statement release still happen in finally.
      return _result;
    } finally {
      // Always closed, even if a column lookup or conversion throws partway through the rows.
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the statement in __deleteByIdStatement with the given id and returns the number of rows
  // it changed, 0 when none matched.
  @Override
  public int deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    // Shared statement; every acquire is matched by the release in the outer finally.
    final SupportSQLiteStatement _stmt = __deleteByIdStatement.acquire();
    int _argIndex = 1;
    // A null id is bound as SQL NULL instead of being passed to bindString.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete reports the number of affected rows, which becomes the method's
        // return value.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        // Returning from inside the try still runs both finally blocks: first the transaction
        // ends, committing because success was marked, then the statement is released.
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released last so the statement is free again for the next deleteById call, even when the
      // delete fails.
      __deleteByIdStatement.release(_stmt);
    }
  }
}
