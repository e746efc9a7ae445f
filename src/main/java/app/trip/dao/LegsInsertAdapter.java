/*
 * Inserts or replaces one flight leg in the legs table, binding thirty-nine placeholders in the
 * same order as the column list in createQuery. Most fields are strings mapped directly, with
 * optional ones going to bindNull. The three list fields are first turned into single strings by
 * the converter held on the DAO passed at construction. The converter must be set on that DAO
 * before any insert runs.
 */
package app.trip.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.core.data.local.helper.Converter;
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs;

import java.util.List;

public final class LegsInsertAdapter extends EntityInsertionAdapter<Legs> {
    /**
     * The DAO whose converter field serialises the list fields; only that field is read.
     */
    public final MyTripDaoImpl database;

    /**
     * The database goes to Room's adapter base, which compiles createQuery against it; the DAO is
     * kept for its converter.
     */
    public LegsInsertAdapter(MyTripDaoImpl myTripDaoImpl, AIDataBase aIDataBase) {
        super(aIDataBase);
        this.database = myTripDaoImpl;
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull Legs legs) {
        Legs legs2 = legs;
        // Leg id 0 becomes NULL through nullif(?, 0), so the database assigns the key; any other
        // value targets that row.
        supportSQLiteStatement.bindLong(1, legs2.getLegId());
        // Bound id, trip reference and departure code are bound without a null check and must be
        // non-null.
        supportSQLiteStatement.bindString(2, legs2.getBoundId());
        supportSQLiteStatement.bindString(3, legs2.getMyTripReference());
        supportSQLiteStatement.bindString(4, legs2.getDepartureCode());
        if (legs2.getDepartureCityName() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, legs2.getDepartureCityName());
        }
        // Each date comes as a local value and a UTC value, each with an optional updated copy;
        // the originals are required, the updated ones may be null.
        supportSQLiteStatement.bindString(6, legs2.getDepartureDate());
        if (legs2.getUpdatedDepartureDate() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, legs2.getUpdatedDepartureDate());
        }
        supportSQLiteStatement.bindString(8, legs2.getDepartureDateUTC());
        if (legs2.getUpdatedDepartureDateUTC() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, legs2.getUpdatedDepartureDateUTC());
        }
        supportSQLiteStatement.bindString(10, legs2.getArrivalCode());
        if (legs2.getArrivalCityName() == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, legs2.getArrivalCityName());
        }
        supportSQLiteStatement.bindString(12, legs2.getArrivalDate());
        if (legs2.getUpdatedArrivalDate() == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, legs2.getUpdatedArrivalDate());
        }
        supportSQLiteStatement.bindString(14, legs2.getArrivalDateUTC());
        if (legs2.getUpdatedArrivalDateUTC() == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindString(15, legs2.getUpdatedArrivalDateUTC());
        }
        // Flight number and airline code are required; the operating flight number and operating
        // airline code may be null.
        supportSQLiteStatement.bindString(16, legs2.getFlightNumber());
        supportSQLiteStatement.bindString(17, legs2.getAirlineCode());
        if (legs2.getOperatingFlightNumber() == null) {
            supportSQLiteStatement.bindNull(18);
        } else {
            supportSQLiteStatement.bindString(18, legs2.getOperatingFlightNumber());
        }
        if (legs2.getOperatingAirlineCode() == null) {
            supportSQLiteStatement.bindNull(19);
        } else {
            supportSQLiteStatement.bindString(19, legs2.getOperatingAirlineCode());
        }
        if (legs2.getAircraftName() == null) {
            supportSQLiteStatement.bindNull(20);
        } else {
            supportSQLiteStatement.bindString(20, legs2.getAircraftName());
        }
        // Durations here are text, unlike the numeric durations bound for bounds.
        if (legs2.getDuration() == null) {
            supportSQLiteStatement.bindNull(21);
        } else {
            supportSQLiteStatement.bindString(21, legs2.getDuration());
        }
        if (legs2.getUpdatedDuration() == null) {
            supportSQLiteStatement.bindNull(22);
        } else {
            supportSQLiteStatement.bindString(22, legs2.getUpdatedDuration());
        }
        if (legs2.getDepartureTerminal() == null) {
            supportSQLiteStatement.bindNull(23);
        } else {
            supportSQLiteStatement.bindString(23, legs2.getDepartureTerminal());
        }
        if (legs2.getArrivalTerminal() == null) {
            supportSQLiteStatement.bindNull(24);
        } else {
            supportSQLiteStatement.bindString(24, legs2.getArrivalTerminal());
        }
        if (legs2.getGate() == null) {
            supportSQLiteStatement.bindNull(25);
        } else {
            supportSQLiteStatement.bindString(25, legs2.getGate());
        }
        // The converter is read once into a local and used for all three lists; a list that
        // converts to null is stored as NULL rather than as text.
        Converter converter = this.database.converter;
        List<String> boardingPassIds = legs2.getBoardingPassIds();
        // getClass() throws NullPointerException here if the DAO's converter is null, before any
        // list is converted.
        converter.getClass();
        String strStringFromList = converter.stringFromList(boardingPassIds);
        if (strStringFromList == null) {
            supportSQLiteStatement.bindNull(26);
        } else {
            supportSQLiteStatement.bindString(26, strStringFromList);
        }
        List<String> journeyElementIds = legs2.getJourneyElementIds();
        // This check reads the field again, while the call below still uses the local converter
        // read above.
        this.database.converter.getClass();
        String strStringFromList2 = converter.stringFromList(journeyElementIds);
        if (strStringFromList2 == null) {
            supportSQLiteStatement.bindNull(27);
        } else {
            supportSQLiteStatement.bindString(27, strStringFromList2);
        }
        // Passenger ids are serialised the same way into retrieve_pnr_pax_ids.
        String strStringFromList3 = converter.stringFromList(legs2.getRetrievePnrPaxId());
        if (strStringFromList3 == null) {
            supportSQLiteStatement.bindNull(28);
        } else {
            supportSQLiteStatement.bindString(28, strStringFromList3);
        }
        if (legs2.getBookingClass() == null) {
            supportSQLiteStatement.bindNull(29);
        } else {
            supportSQLiteStatement.bindString(29, legs2.getBookingClass());
        }
        if (legs2.getDepartureAirportName() == null) {
            supportSQLiteStatement.bindNull(30);
        } else {
            supportSQLiteStatement.bindString(30, legs2.getDepartureAirportName());
        }
        if (legs2.getArrivalAirportName() == null) {
            supportSQLiteStatement.bindNull(31);
        } else {
            supportSQLiteStatement.bindString(31, legs2.getArrivalAirportName());
        }
        if (legs2.getRetrievePnrFlightId() == null) {
            supportSQLiteStatement.bindNull(32);
        } else {
            supportSQLiteStatement.bindString(32, legs2.getRetrievePnrFlightId());
        }
        if (legs2.getJourneyId() == null) {
            supportSQLiteStatement.bindNull(33);
        } else {
            supportSQLiteStatement.bindString(33, legs2.getJourneyId());
        }
        // Status code has no null check; flight status below may be null.
        supportSQLiteStatement.bindString(34, legs2.getStatusCode());
        if (legs2.getFlightStatus() == null) {
            supportSQLiteStatement.bindNull(35);
        } else {
            supportSQLiteStatement.bindString(35, legs2.getFlightStatus());
        }
        // Check-in times come as UTC and local opening and closing values, bound in the order of
        // the last four columns.
        if (legs2.getCheckInOpeningTimeUtc() == null) {
            supportSQLiteStatement.bindNull(36);
        } else {
            supportSQLiteStatement.bindString(36, legs2.getCheckInOpeningTimeUtc());
        }
        if (legs2.getCheckInOpeningTimeLocal() == null) {
            supportSQLiteStatement.bindNull(37);
        } else {
            supportSQLiteStatement.bindString(37, legs2.getCheckInOpeningTimeLocal());
        }
        if (legs2.getCheckInClosingTimeUtc() == null) {
            supportSQLiteStatement.bindNull(38);
        } else {
            supportSQLiteStatement.bindString(38, legs2.getCheckInClosingTimeUtc());
        }
        if (legs2.getCheckInClosingTimeLocal() == null) {
            supportSQLiteStatement.bindNull(39);
        } else {
            supportSQLiteStatement.bindString(39, legs2.getCheckInClosingTimeLocal());
        }
    }

    @Override
    @NonNull
    public final String createQuery() {
        // The column list and placeholders must stay at thirty-nine and in step with bind; REPLACE
        // on a key conflict overwrites the whole row, nulls included.
        return "INSERT OR REPLACE INTO `legs` (`leg_id`,`bound_id`,`my_trip_reference`,`departure_code`,`departure_city_name`,`departure_date`,`updated_departure_date`,`departure_date_utc`,`updated_departure_date_utc`,`arrival_code`,`arrival_city_name`,`arrival_date`,`updated_arrival_date`,`arrival_date_utc`,`updated_arrival_date_utc`,`flight_number`,`airline_code`,`operating_flight_number`,`operating_airline_code`,`aircraft_name`,`duration`,`updated_duration`,`departure_terminal`,`arrival_terminal`,`gate`,`boarding_pass_ids`,`journey_element_ids`,`retrieve_pnr_pax_ids`,`booking_class`,`departure_airport_name`,`arrival_airport_name`,`retrieve_pnr_flight_id`,`journey_id`,`status_code`,`flight_status`,`check_in_utc_opening_time`,`check_in_local_opening_time`,`check_in_utc_closing_time`,`check_in_local_closing_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
