package app.trip.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.core.data.local.helper.Converter;
import com.solvotia.airindia.ui.core.helper.AIUtils;
import com.solvotia.airindia.ui.core.helper.DateUtils;
import com.solvotia.airindia.ui.features.mytrip.core.models.AdditionalServicesTable;
import com.solvotia.airindia.ui.features.mytrip.core.models.Bounds;
import com.solvotia.airindia.ui.features.mytrip.core.models.CheckInTable;
import com.solvotia.airindia.ui.features.mytrip.core.models.CustomTripData;
import com.solvotia.airindia.ui.features.mytrip.core.models.CustomTripDataNew;
import com.solvotia.airindia.ui.features.mytrip.core.models.JourneyElements;
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs;
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTrips;
import com.solvotia.airindia.ui.features.mytrip.core.models.PaxTable;
import com.solvotia.airindia.ui.features.mytrip.core.models.TotalFareTable;
import com.solvotia.airindia.ui.features.mytrip.core.models.WeatherData;
import com.solvotia.airindia.ui.features.mytrip.data.local.CustomTripDataNewTypeConverter;
import com.solvotia.airindia.ui.features.mytrip.data.local.CustomTripDataTypeConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of TripStore over the my_trips table and the child tables keyed by
 * my_trip_reference (bounds, legs, total_fare_table, journey_elements, pax_table, check_in_table,
 * additional_services_table), plus weather_data.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyTripDaoImpl implements TripStore {
  public final RoomDatabase __db;

  // The list columns of legs and the custom-card columns of my_trips go through these.
  public final Converter converter = new Converter();

  public final CustomTripDataTypeConverter customTripDataTypeConverter = CustomTripDataTypeConverter.INSTANCE;

  public final CustomTripDataNewTypeConverter customTripDataNewTypeConverter = CustomTripDataNewTypeConverter.INSTANCE;

  public final MyTripsInsertionAdapter __insertionAdapterOfMyTrips;

  public final BoundsInsertAdapter __insertionAdapterOfBounds;

  public final LegsInsertAdapter __insertionAdapterOfLegs;

  public final TotalFareTableInsertAdapter __insertionAdapterOfTotalFareTable;

  public final JourneyElementsInsertAdapter __insertionAdapterOfJourneyElements;

  public final PaxTableInsertAdapter __insertionAdapterOfPaxTable;

  public final CheckInTableInsertAdapter __insertionAdapterOfCheckInTable;

  public final AdditionalServicesInsertAdapter __insertionAdapterOfAdditionalServicesTable;

  public final WeatherDataInsertAdapter __insertionAdapterOfWeatherData;

  public final MyTripsDeleteQuery __preparedStmtOfDeleteTrip;

  public final MyTripsUpdateQuery __preparedStmtOfUpdateTripDetails;

  public final BoundsDeleteQuery __preparedStmtOfDeleteBounds;

  public final LegsDeleteQuery __preparedStmtOfDeleteLegs;

  public final TotalFareDeleteQuery __preparedStmtOfDeleteTotalFares;

  public final JourneyElementsDeleteQuery __preparedStmtOfDeleteJourneyElements;

  public final PaxTableDeleteQuery __preparedStmtOfDeletePax;

  public final CheckInDeleteQuery __preparedStmtOfDeleteCheckIn;

  public final DeleteAdditionalServicesQuery __preparedStmtOfDeleteAdditionalServices;

  public final DeleteWeatherDataQuery __preparedStmtOfDeleteWeather;

  public final CustomTripDataUpdateQuery __preparedStmtOfSaveCustomTripData;

  public final UpdateCustomTripDataNewQuery __preparedStmtOfUpdateCustomTripData;

  public final ClearCustomTripDataNewQuery __preparedStmtOfClearCustomTripData;

  public MyTripDaoImpl(@NonNull final AIDataBase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyTrips = new MyTripsInsertionAdapter(this, __db);
    this.__insertionAdapterOfBounds = new BoundsInsertAdapter(__db);
    this.__insertionAdapterOfLegs = new LegsInsertAdapter(this, __db);
    this.__insertionAdapterOfTotalFareTable = new TotalFareTableInsertAdapter(__db);
    this.__insertionAdapterOfJourneyElements = new JourneyElementsInsertAdapter(__db);
    this.__insertionAdapterOfPaxTable = new PaxTableInsertAdapter(__db);
    this.__insertionAdapterOfCheckInTable = new CheckInTableInsertAdapter(__db);
    this.__insertionAdapterOfAdditionalServicesTable = new AdditionalServicesInsertAdapter(__db);
    this.__insertionAdapterOfWeatherData = new WeatherDataInsertAdapter(__db);
    this.__preparedStmtOfDeleteTrip = new MyTripsDeleteQuery(__db);
    this.__preparedStmtOfUpdateTripDetails = new MyTripsUpdateQuery(__db);
    this.__preparedStmtOfDeleteBounds = new BoundsDeleteQuery(__db);
    this.__preparedStmtOfDeleteLegs = new LegsDeleteQuery(__db);
    this.__preparedStmtOfDeleteTotalFares = new TotalFareDeleteQuery(__db);
    this.__preparedStmtOfDeleteJourneyElements = new JourneyElementsDeleteQuery(__db);
    this.__preparedStmtOfDeletePax = new PaxTableDeleteQuery(__db);
    this.__preparedStmtOfDeleteCheckIn = new CheckInDeleteQuery(__db);
    this.__preparedStmtOfDeleteAdditionalServices = new DeleteAdditionalServicesQuery(__db);
    this.__preparedStmtOfDeleteWeather = new DeleteWeatherDataQuery(__db);
    this.__preparedStmtOfSaveCustomTripData = new CustomTripDataUpdateQuery(__db);
    this.__preparedStmtOfUpdateCustomTripData = new UpdateCustomTripDataNewQuery(__db);
    this.__preparedStmtOfClearCustomTripData = new ClearCustomTripDataNewQuery(__db);
  }

  // ---- writes ----

  private <T> void insertAll(final EntityInsertionAdapter<T> adapter, final Iterable<? extends T> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      adapter.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs a shared statement whose arguments are all strings (null binds NULL).
  private void execute(final SharedSQLiteStatement statement, final String... args) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    for (int i = 0; i < args.length; i++) {
      if (args[i] == null) {
        _stmt.bindNull(i + 1);
      } else {
        _stmt.bindString(i + 1, args[i]);
      }
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      statement.release(_stmt);
    }
  }

  @Override
  public void insertTrip(final MyTrips trip) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyTrips.insert(trip);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTrip(final String reference) {
    execute(__preparedStmtOfDeleteTrip, reference);
  }

  @Override
  public void updateTripFlag(final String tripId, final boolean flag) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "UPDATE my_trips SET is_register_trip_called = ? WHERE reference = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    try {
      _stmt.bindLong(1, flag ? 1 : 0);
      _stmt.bindString(2, tripId);
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      try {
        _stmt.close();
      } catch (Exception ignored) {
        // Nothing more to release.
      }
    }
  }

  @Override
  public void updateTripDetails(final String reference, final String lastName,
      final String messageString, final String tripType, final String lastModifiedTime,
      final String bookingStatus, final boolean isTttPnr, final String expirationDateTimeUtc,
      final boolean isPaymentPending) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTripDetails.acquire();
    // Positions follow MyTripsUpdateQuery: the eight values, then the reference.
    final String[] _strings = {lastName, tripType, messageString, lastModifiedTime, bookingStatus};
    for (int i = 0; i < _strings.length; i++) {
      if (_strings[i] == null) {
        _stmt.bindNull(i + 1);
      } else {
        _stmt.bindString(i + 1, _strings[i]);
      }
    }
    _stmt.bindLong(6, isTttPnr ? 1 : 0);
    if (expirationDateTimeUtc == null) {
      _stmt.bindNull(7);
    } else {
      _stmt.bindString(7, expirationDateTimeUtc);
    }
    _stmt.bindLong(8, isPaymentPending ? 1 : 0);
    if (reference == null) {
      _stmt.bindNull(9);
    } else {
      _stmt.bindString(9, reference);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTripDetails.release(_stmt);
    }
  }

  // Removes the trip row and every child row stored under its reference, in one transaction.
  @Override
  public void deleteTripData(final String reference) {
    __db.beginTransaction();
    try {
      execute(__preparedStmtOfDeleteLegs, reference);
      execute(__preparedStmtOfDeleteBounds, reference);
      execute(__preparedStmtOfDeleteTotalFares, reference);
      execute(__preparedStmtOfDeleteJourneyElements, reference);
      execute(__preparedStmtOfDeletePax, reference);
      execute(__preparedStmtOfDeleteCheckIn, reference);
      execute(__preparedStmtOfDeleteAdditionalServices, reference);
      execute(__preparedStmtOfDeleteTrip, reference);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveBounds(final List<Bounds> bounds) {
    insertAll(__insertionAdapterOfBounds, bounds);
  }

  @Override
  public void saveLegs(final List<Legs> legs) {
    insertAll(__insertionAdapterOfLegs, legs);
  }

  @Override
  public void saveTotalFares(final List<TotalFareTable> totalFares) {
    insertAll(__insertionAdapterOfTotalFareTable, totalFares);
  }

  @Override
  public void saveJourneyElements(final List<JourneyElements> journeyElements) {
    insertAll(__insertionAdapterOfJourneyElements, journeyElements);
  }

  @Override
  public void savePaxList(final List<PaxTable> paxList) {
    insertAll(__insertionAdapterOfPaxTable, paxList);
  }

  @Override
  public void saveCheckInTables(final List<CheckInTable> checkInTables) {
    insertAll(__insertionAdapterOfCheckInTable, checkInTables);
  }

  @Override
  public void saveAdditionalServices(final List<AdditionalServicesTable> additionalServices) {
    insertAll(__insertionAdapterOfAdditionalServicesTable, additionalServices);
  }

  @Override
  public void saveCustomTripData(final String reference, final CustomTripDataNew customTripData) {
    execute(__preparedStmtOfSaveCustomTripData, AIUtils.INSTANCE.toJson(customTripData), reference);
  }

  // A null card clears the stored one.
  @Override
  public void updateCustomTripData(final String reference, final CustomTripDataNew customTripData) {
    if (customTripData == null) {
      execute(__preparedStmtOfClearCustomTripData, reference);
    } else {
      execute(__preparedStmtOfUpdateCustomTripData, AIUtils.INSTANCE.toJson(customTripData), reference);
    }
  }

  // Drops the stored forecast for that airport and hour, so the list saved next replaces it.
  @Override
  public void saveWeatherEntry(final String airportCode, final String date, final String hour) {
    execute(__preparedStmtOfDeleteWeather, airportCode, date, hour);
  }

  @Override
  public void saveWeatherList(final List<WeatherData> weatherList) {
    insertAll(__insertionAdapterOfWeatherData, weatherList);
  }

  // ---- reads ----

  private static String getStringOrNull(final Cursor cursor, final int index) {
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  private RoomSQLiteQuery acquire(final String sql, final String... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      if (args[i] == null) {
        _statement.bindNull(i + 1);
      } else {
        _statement.bindString(i + 1, args[i]);
      }
    }
    return _statement;
  }

  private ArrayList<MyTrips> queryTrips(final String sql, final String... args) {
    final RoomSQLiteQuery _statement = acquire(sql, args);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfTripType = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_type");
      final int _cursorIndexOfMessageString = CursorUtil.getColumnIndexOrThrow(_cursor, "message_string");
      final int _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_time");
      final int _cursorIndexOfBookingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Booking_status");
      final int _cursorIndexOfCustomTripData = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_trip_data");
      final int _cursorIndexOfCustomTripDataNew = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_trip_data_new");
      final int _cursorIndexOfCreationPointOfSale = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_point_of_sale");
      final int _cursorIndexOfIsRegisterTripCalled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_register_trip_called");
      final int _cursorIndexOfIsTTTPnr = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ttt_pnr");
      final int _cursorIndexOfIsPaymentPending = CursorUtil.getColumnIndexOrThrow(_cursor, "is_payment_pending");
      final int _cursorIndexOfExpirationDateTimeUTC = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_date_time_utc");
      final ArrayList<MyTrips> _result = new ArrayList<MyTrips>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId);
        final String _tmpCustomTripDataJson = getStringOrNull(_cursor, _cursorIndexOfCustomTripData);
        final CustomTripData _tmpCustomTripData = _tmpCustomTripDataJson == null ? null
            : CustomTripDataTypeConverter.fromJson(_tmpCustomTripDataJson);
        final String _tmpCustomTripDataNewJson = getStringOrNull(_cursor, _cursorIndexOfCustomTripDataNew);
        final CustomTripDataNew _tmpCustomTripDataNew = _tmpCustomTripDataNewJson == null ? null
            : CustomTripDataNewTypeConverter.fromJson(_tmpCustomTripDataNewJson);
        _result.add(new MyTrips(_tmpId, _cursor.getString(_cursorIndexOfReference),
            _cursor.getString(_cursorIndexOfLastName), _cursor.getString(_cursorIndexOfTripType),
            getStringOrNull(_cursor, _cursorIndexOfMessageString),
            getStringOrNull(_cursor, _cursorIndexOfLastModifiedTime),
            getStringOrNull(_cursor, _cursorIndexOfBookingStatus), _tmpCustomTripData,
            _tmpCustomTripDataNew, getStringOrNull(_cursor, _cursorIndexOfCreationPointOfSale),
            _cursor.getInt(_cursorIndexOfIsRegisterTripCalled) != 0,
            _cursor.getInt(_cursorIndexOfIsTTTPnr) != 0,
            _cursor.getInt(_cursorIndexOfIsPaymentPending) != 0,
            getStringOrNull(_cursor, _cursorIndexOfExpirationDateTimeUTC)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private ArrayList<String> queryStrings(final String sql, final String... args) {
    final RoomSQLiteQuery _statement = acquire(sql, args);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ArrayList<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item = getStringOrNull(_cursor, 0);
        if (_item != null) {
          _result.add(_item);
        }
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MyTrips getTrip(final String reference) {
    final ArrayList<MyTrips> _trips = queryTrips("SELECT * FROM my_trips WHERE reference = ? LIMIT 1", reference);
    return _trips.isEmpty() ? null : _trips.get(0);
  }

  @Override
  public ArrayList<MyTrips> getAllTrips() {
    return queryTrips("SELECT * FROM my_trips");
  }

  // Trips whose registration for notifications has not been made yet.
  @Override
  public ArrayList<MyTrips> getPendingTrips() {
    return queryTrips("SELECT * FROM my_trips WHERE is_register_trip_called = 0");
  }

  // Trips whose booking expiry (time to think, pending payment) lies before now.
  @Override
  public ArrayList<MyTrips> getExpiredTrips() {
    return queryTrips("SELECT * FROM my_trips WHERE expiration_date_time_utc IS NOT NULL AND expiration_date_time_utc < ?",
        DateUtils.INSTANCE.getCurrentDateTime("yyyyMMddHHmmss", true));
  }

  @Override
  public ArrayList<String> getTripReferences() {
    return queryStrings("SELECT reference FROM my_trips");
  }

  @Override
  public String getBookingStatus(final String reference) {
    final ArrayList<String> _status = queryStrings("SELECT Booking_status FROM my_trips WHERE reference = ?", reference);
    return _status.isEmpty() ? null : _status.get(0);
  }

  // The journey element ids of one leg of a bound.
  @Override
  public ArrayList<String> getTripSegments(final String reference, final String boundId, final String legId) {
    final ArrayList<String> _result = new ArrayList<String>();
    for (String _ids : queryStrings("SELECT journey_element_ids FROM legs WHERE my_trip_reference = ? AND bound_id = ? AND leg_id = ?",
        reference, boundId, legId)) {
      final List<String> _list = converter.fromStringToStringList(_ids);
      if (_list != null) {
        _result.addAll(_list);
      }
    }
    return _result;
  }

  @Override
  public ArrayList<Bounds> getBounds(final String reference) {
    final RoomSQLiteQuery _statement = acquire("SELECT * FROM bounds WHERE my_trip_reference = ? ORDER BY departure_date ASC", reference);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfBoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "bound_id");
      final int _cursorIndexOfMyTripReference = CursorUtil.getColumnIndexOrThrow(_cursor, "my_trip_reference");
      final int _cursorIndexOfDepartureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_code");
      final int _cursorIndexOfDepartureCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_city_name");
      final int _cursorIndexOfDepartureDateUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_date");
      final int _cursorIndexOfLocalDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "local_departure_date");
      final int _cursorIndexOfUpdatedLocalDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_local_departure_date");
      final int _cursorIndexOfUpdatedDepartureDateUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_departure_date_utc");
      final int _cursorIndexOfArrivalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_code");
      final int _cursorIndexOfArrivalCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_city_name");
      final int _cursorIndexOfArrivalDateUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_date");
      final int _cursorIndexOfLocalArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "local_arrival_date");
      final int _cursorIndexOfUpdatedLocalArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_local_arrival_date");
      final int _cursorIndexOfUpdatedArrivalDateUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_arrival_date_utc");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfUpdatedDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_duration");
      final int _cursorIndexOfCheckInOpeningTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_local_opening_time");
      final int _cursorIndexOfCheckInClosingTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_local_closing_time");
      final ArrayList<Bounds> _result = new ArrayList<Bounds>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _tmpDuration = _cursor.isNull(_cursorIndexOfDuration) ? null : _cursor.getLong(_cursorIndexOfDuration);
        final Long _tmpUpdatedDuration = _cursor.isNull(_cursorIndexOfUpdatedDuration) ? null : _cursor.getLong(_cursorIndexOfUpdatedDuration);
        _result.add(new Bounds(_cursor.getInt(_cursorIndexOfIndex), _cursor.getString(_cursorIndexOfBoundId),
            _cursor.getString(_cursorIndexOfMyTripReference), _cursor.getString(_cursorIndexOfDepartureCode),
            getStringOrNull(_cursor, _cursorIndexOfDepartureCityName), _cursor.getString(_cursorIndexOfDepartureDateUtc),
            _cursor.getString(_cursorIndexOfLocalDepartureDate), getStringOrNull(_cursor, _cursorIndexOfUpdatedLocalDepartureDate),
            getStringOrNull(_cursor, _cursorIndexOfUpdatedDepartureDateUtc), _cursor.getString(_cursorIndexOfArrivalCode),
            getStringOrNull(_cursor, _cursorIndexOfArrivalCityName), _cursor.getString(_cursorIndexOfArrivalDateUtc),
            _cursor.getString(_cursorIndexOfLocalArrivalDate), getStringOrNull(_cursor, _cursorIndexOfUpdatedLocalArrivalDate),
            getStringOrNull(_cursor, _cursorIndexOfUpdatedArrivalDateUtc), _tmpDuration, _tmpUpdatedDuration,
            getStringOrNull(_cursor, _cursorIndexOfCheckInOpeningTimeUtc),
            getStringOrNull(_cursor, _cursorIndexOfCheckInClosingTimeUtc)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ArrayList<Legs> getLegs(final String reference) {
    final RoomSQLiteQuery _statement = acquire("SELECT * FROM legs WHERE my_trip_reference = ? ORDER BY departure_date_utc ASC", reference);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String[] _columns = {"leg_id", "bound_id", "my_trip_reference", "departure_code",
          "departure_city_name", "departure_date", "updated_departure_date", "departure_date_utc",
          "updated_departure_date_utc", "arrival_code", "arrival_city_name", "arrival_date",
          "updated_arrival_date", "arrival_date_utc", "updated_arrival_date_utc", "flight_number",
          "airline_code", "operating_flight_number", "operating_airline_code", "aircraft_name",
          "duration", "updated_duration", "departure_terminal", "arrival_terminal", "gate",
          "boarding_pass_ids", "journey_element_ids", "retrieve_pnr_pax_ids", "booking_class",
          "departure_airport_name", "arrival_airport_name", "retrieve_pnr_flight_id", "journey_id",
          "status_code", "flight_status", "check_in_utc_opening_time", "check_in_local_opening_time",
          "check_in_utc_closing_time", "check_in_local_closing_time"};
      final int[] _i = new int[_columns.length];
      for (int c = 0; c < _columns.length; c++) {
        _i[c] = CursorUtil.getColumnIndexOrThrow(_cursor, _columns[c]);
      }
      final ArrayList<Legs> _result = new ArrayList<Legs>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The argument order is the column order above, which is the Legs constructor's.
        _result.add(new Legs(_cursor.getInt(_i[0]), _cursor.getString(_i[1]), _cursor.getString(_i[2]),
            _cursor.getString(_i[3]), getStringOrNull(_cursor, _i[4]), _cursor.getString(_i[5]),
            getStringOrNull(_cursor, _i[6]), _cursor.getString(_i[7]), getStringOrNull(_cursor, _i[8]),
            _cursor.getString(_i[9]), getStringOrNull(_cursor, _i[10]), _cursor.getString(_i[11]),
            getStringOrNull(_cursor, _i[12]), _cursor.getString(_i[13]), getStringOrNull(_cursor, _i[14]),
            _cursor.getString(_i[15]), _cursor.getString(_i[16]), getStringOrNull(_cursor, _i[17]),
            getStringOrNull(_cursor, _i[18]), getStringOrNull(_cursor, _i[19]), getStringOrNull(_cursor, _i[20]),
            getStringOrNull(_cursor, _i[21]), getStringOrNull(_cursor, _i[22]), getStringOrNull(_cursor, _i[23]),
            getStringOrNull(_cursor, _i[24]),
            converter.fromStringToStringList(getStringOrNull(_cursor, _i[25])),
            converter.fromStringToStringList(getStringOrNull(_cursor, _i[26])),
            converter.fromStringToStringList(getStringOrNull(_cursor, _i[27])),
            getStringOrNull(_cursor, _i[28]), getStringOrNull(_cursor, _i[29]), getStringOrNull(_cursor, _i[30]),
            getStringOrNull(_cursor, _i[31]), getStringOrNull(_cursor, _i[32]), _cursor.getString(_i[33]),
            getStringOrNull(_cursor, _i[34]), getStringOrNull(_cursor, _i[35]), getStringOrNull(_cursor, _i[36]),
            getStringOrNull(_cursor, _i[37]), getStringOrNull(_cursor, _i[38])));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ArrayList<TotalFareTable> getTotalFares(final String reference) {
    final RoomSQLiteQuery _statement = acquire("SELECT * FROM total_fare_table WHERE my_trip_reference = ?", reference);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMyTripReference = CursorUtil.getColumnIndexOrThrow(_cursor, "my_trip_reference");
      final int _cursorIndexOfFare = CursorUtil.getColumnIndexOrThrow(_cursor, "fare");
      final int _cursorIndexOfFareType = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_type");
      final int _cursorIndexOfFareCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_currency");
      final int _cursorIndexOfFareWithDecimal = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_with_decimal");
      final int _cursorIndexOfDecimalPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "decimal_place");
      final ArrayList<TotalFareTable> _result = new ArrayList<TotalFareTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new TotalFareTable(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfMyTripReference),
            _cursor.getString(_cursorIndexOfFare), _cursor.getString(_cursorIndexOfFareType),
            _cursor.getString(_cursorIndexOfFareCurrency), getStringOrNull(_cursor, _cursorIndexOfFareWithDecimal),
            _cursor.getString(_cursorIndexOfDecimalPlace)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ArrayList<JourneyElements> getJourneyElements(final String reference) {
    final RoomSQLiteQuery _statement = acquire("SELECT * FROM journey_elements WHERE my_trip_reference = ?", reference);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfJourneyElementID = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_element_id");
      final int _cursorIndexOfJourneyTravellerId = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_traveller_id");
      final int _cursorIndexOfMyTripReference = CursorUtil.getColumnIndexOrThrow(_cursor, "my_trip_reference");
      final int _cursorIndexOfIsMissingPasses = CursorUtil.getColumnIndexOrThrow(_cursor, "is_missing_passes");
      final ArrayList<JourneyElements> _result = new ArrayList<JourneyElements>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Boolean _tmpIsMissingPasses = _cursor.isNull(_cursorIndexOfIsMissingPasses) ? null
            : _cursor.getInt(_cursorIndexOfIsMissingPasses) != 0;
        _result.add(new JourneyElements(_cursor.getInt(_cursorIndexOfId),
            getStringOrNull(_cursor, _cursorIndexOfJourneyElementID),
            getStringOrNull(_cursor, _cursorIndexOfJourneyTravellerId),
            getStringOrNull(_cursor, _cursorIndexOfMyTripReference), _tmpIsMissingPasses));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private ArrayList<PaxTable> queryPax(final String sql, final String... args) {
    final RoomSQLiteQuery _statement = acquire(sql, args);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String[] _columns = {"id", "my_trip_reference", "first_name", "last_name",
          "passenger_type", "retrieve_pnr_pax_id", "journey_api_personal_id", "title", "ffpNumber",
          "gender", "date_of_birth", "ticketNumber", "mobileNumber", "email",
          "retrieve_pnr_accompany_pax_id", "journey_api_accompany_personal_id"};
      final int[] _i = new int[_columns.length];
      for (int c = 0; c < _columns.length; c++) {
        _i[c] = CursorUtil.getColumnIndexOrThrow(_cursor, _columns[c]);
      }
      final ArrayList<PaxTable> _result = new ArrayList<PaxTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new PaxTable(_cursor.getInt(_i[0]), _cursor.getString(_i[1]), _cursor.getString(_i[2]),
            _cursor.getString(_i[3]), _cursor.getString(_i[4]), _cursor.getString(_i[5]),
            getStringOrNull(_cursor, _i[6]), getStringOrNull(_cursor, _i[7]), getStringOrNull(_cursor, _i[8]),
            getStringOrNull(_cursor, _i[9]), getStringOrNull(_cursor, _i[10]), getStringOrNull(_cursor, _i[11]),
            getStringOrNull(_cursor, _i[12]), getStringOrNull(_cursor, _i[13]), getStringOrNull(_cursor, _i[14]),
            getStringOrNull(_cursor, _i[15])));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ArrayList<PaxTable> getPaxList(final String reference) {
    return queryPax("SELECT * FROM pax_table WHERE my_trip_reference = ?", reference);
  }

  // Looks up the passenger of a journey element: the element's traveller in the same trip.
  @Override
  public PaxTable getPaxTable(final String paxId) {
    final ArrayList<PaxTable> _pax = queryPax("SELECT p.* FROM pax_table p INNER JOIN journey_elements j ON j.journey_traveller_id = p.journey_api_personal_id AND j.my_trip_reference = p.my_trip_reference WHERE j.journey_element_id = ? LIMIT 1", paxId);
    return _pax.isEmpty() ? null : _pax.get(0);
  }

  @Override
  public ArrayList<CheckInTable> getCheckInTables(final String reference) {
    final RoomSQLiteQuery _statement = acquire("SELECT * FROM check_in_table WHERE my_trip_reference = ?", reference);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfJourneyElementId = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_element_id");
      final int _cursorIndexOfIsCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked_in");
      final int _cursorIndexOfMyTripReference = CursorUtil.getColumnIndexOrThrow(_cursor, "my_trip_reference");
      final ArrayList<CheckInTable> _result = new ArrayList<CheckInTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new CheckInTable(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfJourneyElementId),
            _cursor.getInt(_cursorIndexOfIsCheckedIn) != 0, _cursor.getString(_cursorIndexOfMyTripReference)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ArrayList<AdditionalServicesTable> getAdditionalServices(final String reference) {
    final RoomSQLiteQuery _statement = acquire("SELECT * FROM additional_services_table WHERE my_trip_reference = ?", reference);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String[] _columns = {"id", "my_trip_reference", "leg_id", "retrieve_pnr_pax_id",
          "service_cost", "service_cost_decimal", "decimal_place", "service_fare_currency",
          "serviceValue", "service_code", "service_label", "service_number", "service_type",
          "service_unit", "service_quantity"};
      final int[] _i = new int[_columns.length];
      for (int c = 0; c < _columns.length; c++) {
        _i[c] = CursorUtil.getColumnIndexOrThrow(_cursor, _columns[c]);
      }
      final ArrayList<AdditionalServicesTable> _result = new ArrayList<AdditionalServicesTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new AdditionalServicesTable(_cursor.getInt(_i[0]), _cursor.getString(_i[1]),
            getStringOrNull(_cursor, _i[2]), getStringOrNull(_cursor, _i[3]), getStringOrNull(_cursor, _i[4]),
            getStringOrNull(_cursor, _i[5]), getStringOrNull(_cursor, _i[6]), getStringOrNull(_cursor, _i[7]),
            getStringOrNull(_cursor, _i[8]), getStringOrNull(_cursor, _i[9]), getStringOrNull(_cursor, _i[10]),
            getStringOrNull(_cursor, _i[11]), getStringOrNull(_cursor, _i[12]), getStringOrNull(_cursor, _i[13]),
            getStringOrNull(_cursor, _i[14])));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
