/*
 * Writes Legs objects into the legs table through Room's insertion adapter. createQuery supplies
 * an INSERT OR REPLACE statement with thirty-nine placeholders, and bind copies one entity's
 * fields into them by 1-based position before Room executes it. A row that clashes with an
 * existing row on a unique or primary key replaces that row instead of failing. List-valued fields
 * are turned into text by the converter held by the LegBoundDao passed to the constructor.
 */
package app.trip.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.core.data.local.helper.Converter;
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs;

public final class LegsInsertionAdapter extends EntityInsertionAdapter<Legs> {
  /**
   * Dao whose __converter field turns the id lists into strings during bind.
   */
  public final LegBoundDao database;

  /**
   * The database handed to the superclass is the one the insert statement is compiled against.
   */
  public LegsInsertionAdapter(LegBoundDao database, final AIDataBase __db) {
    super(__db);
    this.database = database;
  }

  @Override
  @NonNull
  public String createQuery() {
    // nullif(?, 0) stores NULL in leg_id when the bound id is 0 and the value itself otherwise: an
    // id of 0 becomes NULL, while 17 stays 17. Placeholder positions follow the column list, so
    // adding a column means shifting every later bind index.
    return "INSERT OR REPLACE INTO `legs` (`leg_id`,`bound_id`,`my_trip_reference`,`departure_code`,`departure_city_name`,`departure_date`,`updated_departure_date`,`departure_date_utc`,`updated_departure_date_utc`,`arrival_code`,`arrival_city_name`,`arrival_date`,`updated_arrival_date`,`arrival_date_utc`,`updated_arrival_date_utc`,`flight_number`,`airline_code`,`operating_flight_number`,`operating_airline_code`,`aircraft_name`,`duration`,`updated_duration`,`departure_terminal`,`arrival_terminal`,`gate`,`boarding_pass_ids`,`journey_element_ids`,`retrieve_pnr_pax_ids`,`booking_class`,`departure_airport_name`,`arrival_airport_name`,`retrieve_pnr_flight_id`,`journey_id`,`status_code`,`flight_status`,`check_in_utc_opening_time`,`check_in_local_opening_time`,`check_in_utc_closing_time`,`check_in_local_closing_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Legs entity) {
    // Positions 1 to 4 are bound without null checks, as are 6, 8, 10, 12, 14, 16, 17 and 34.
    // bindString throws on null, so those getters must not return null.
    statement.bindLong(1, entity.getLegId());
    statement.bindString(2, entity.getBoundId());
    statement.bindString(3, entity.getMyTripReference());
    statement.bindString(4, entity.getDepartureCode());
    // Optional fields bind NULL when absent, so the column holds SQL NULL rather than an empty
    // string.
    if (entity.getDepartureCityName() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getDepartureCityName());
    }
    // departure_date takes the value of getDepartureDate, and departure_date_utc at position 8
    // takes the UTC value. Arrival dates at positions 12 and 14 split the same way.
    statement.bindString(6, entity.getDepartureDate());
    if (entity.getUpdatedDepartureDate() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getUpdatedDepartureDate());
    }
    statement.bindString(8, entity.getDepartureDateUTC());
    if (entity.getUpdatedDepartureDateUTC() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getUpdatedDepartureDateUTC());
    }
    statement.bindString(10, entity.getArrivalCode());
    if (entity.getArrivalCityName() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.getArrivalCityName());
    }
    statement.bindString(12, entity.getArrivalDate());
    if (entity.getUpdatedArrivalDate() == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, entity.getUpdatedArrivalDate());
    }
    statement.bindString(14, entity.getArrivalDateUTC());
    if (entity.getUpdatedArrivalDateUTC() == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, entity.getUpdatedArrivalDateUTC());
    }
    statement.bindString(16, entity.getFlightNumber());
    statement.bindString(17, entity.getAirlineCode());
    if (entity.getOperatingFlightNumber() == null) {
      statement.bindNull(18);
    } else {
      statement.bindString(18, entity.getOperatingFlightNumber());
    }
    if (entity.getOperatingAirlineCode() == null) {
      statement.bindNull(19);
    } else {
      statement.bindString(19, entity.getOperatingAirlineCode());
    }
    if (entity.getAircraftName() == null) {
      statement.bindNull(20);
    } else {
      statement.bindString(20, entity.getAircraftName());
    }
    // Duration and updated duration are bound as text at positions 21 and 22.
    if (entity.getDuration() == null) {
      statement.bindNull(21);
    } else {
      statement.bindString(21, entity.getDuration());
    }
    if (entity.getUpdatedDuration() == null) {
      statement.bindNull(22);
    } else {
      statement.bindString(22, entity.getUpdatedDuration());
    }
    if (entity.getDepartureTerminal() == null) {
      statement.bindNull(23);
    } else {
      statement.bindString(23, entity.getDepartureTerminal());
    }
    if (entity.getArrivalTerminal() == null) {
      statement.bindNull(24);
    } else {
      statement.bindString(24, entity.getArrivalTerminal());
    }
    if (entity.getGate() == null) {
      statement.bindNull(25);
    } else {
      statement.bindString(25, entity.getGate());
    }
    final String _tmp;
    // getClass() is called only for its effect: it throws NullPointerException when __converter is
    // null, before any list is converted.
    database.__converter.getClass();
    _tmp = database.__converter.stringFromList(entity.getBoardingPassIds());
    // A null string from the converter is stored as NULL instead of being bound as text.
    if (_tmp == null) {
      statement.bindNull(26);
    } else {
      statement.bindString(26, _tmp);
    }
    final String _tmp_1;
    database.__converter.getClass();
    _tmp_1 = database.__converter.stringFromList(entity.getJourneyElementIds());
    if (_tmp_1 == null) {
      statement.bindNull(27);
    } else {
      statement.bindString(27, _tmp_1);
    }
    final String _tmp_2;
    // Pax ids use the same list-to-string conversion and the same null handling as the two id
    // lists above.
    _tmp_2 = database.__converter.stringFromList(entity.getRetrievePnrPaxId());
    if (_tmp_2 == null) {
      statement.bindNull(28);
    } else {
      statement.bindString(28, _tmp_2);
    }
    if (entity.getBookingClass() == null) {
      statement.bindNull(29);
    } else {
      statement.bindString(29, entity.getBookingClass());
    }
    if (entity.getDepartureAirportName() == null) {
      statement.bindNull(30);
    } else {
      statement.bindString(30, entity.getDepartureAirportName());
    }
    if (entity.getArrivalAirportName() == null) {
      statement.bindNull(31);
    } else {
      statement.bindString(31, entity.getArrivalAirportName());
    }
    if (entity.getRetrievePnrFlightId() == null) {
      statement.bindNull(32);
    } else {
      statement.bindString(32, entity.getRetrievePnrFlightId());
    }
    if (entity.getJourneyId() == null) {
      statement.bindNull(33);
    } else {
      statement.bindString(33, entity.getJourneyId());
    }
    // status_code is required and bound with no null check, unlike the flight_status text that
    // follows it.
    statement.bindString(34, entity.getStatusCode());
    if (entity.getFlightStatus() == null) {
      statement.bindNull(35);
    } else {
      statement.bindString(35, entity.getFlightStatus());
    }
    // Check-in times fill positions 36 to 39 in the order UTC opening, local opening, UTC closing,
    // local closing, matching the column list.
    if (entity.getCheckInOpeningTimeUtc() == null) {
      statement.bindNull(36);
    } else {
      statement.bindString(36, entity.getCheckInOpeningTimeUtc());
    }
    if (entity.getCheckInOpeningTimeLocal() == null) {
      statement.bindNull(37);
    } else {
      statement.bindString(37, entity.getCheckInOpeningTimeLocal());
    }
    if (entity.getCheckInClosingTimeUtc() == null) {
      statement.bindNull(38);
    } else {
      statement.bindString(38, entity.getCheckInClosingTimeUtc());
    }
    if (entity.getCheckInClosingTimeLocal() == null) {
      statement.bindNull(39);
    } else {
      statement.bindString(39, entity.getCheckInClosingTimeLocal());
    }
  }
}
