/*
 * Saves a FlightBookingDetails into flight_booking_recent with INSERT OR REPLACE. Structured
 * fields (trip type, airport pairs, date pairs, passenger triple, concession details, class type)
 * become JSON text through the Gson held by the DAO's converter, plain fields are bound directly,
 * and every nullable value binds SQL NULL when absent. FlightBookingRecentLoader reads these same
 * columns back, so the JSON written here must stay decodable into the types it uses.
 */
package app.bookflight.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails;
import com.solvotia.airindia.ui.core.helper.enums.TripType;
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType;
import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionDetails;
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails;

import java.util.List;

import kotlin.Pair;
import kotlin.Triple;

public final class FlightBookingRecentInsertAdapter extends EntityInsertionAdapter<FlightBookingDetails> {
    /**
     * Gives bind access to the DAO's converter and its Gson; the converter field is read on each
     * bind, not captured at construction.
     */
    public final BookFlightDaoImpl dao;

    public FlightBookingRecentInsertAdapter(BookFlightDaoImpl dao, AIDataBase roomDatabase) {
        super(roomDatabase);
        this.dao = dao;
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull FlightBookingDetails flightBookingDetails) {
        // The id is always bound; the nullif in createQuery then turns 0 into NULL.
        supportSQLiteStatement.bindLong(1, (long) flightBookingDetails.getId());
        FlightBookingDetailsConverter converter = dao.converter;
        TripType tripType = flightBookingDetails.getTripType();
        // Null is checked before calling Gson, so a missing trip type becomes SQL NULL rather than
        // the JSON text null.
        String fromTripTypeToJson = tripType == null ? null : converter.gson.toJson(tripType);
        if (fromTripTypeToJson == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, fromTripTypeToJson);
        }
 
        List<Pair<AirportDetails, AirportDetails>> airportList = flightBookingDetails.getAirportList();
        // Reads the same dao.converter field again; converter1 is then reused for all the
        // remaining JSON fields.
        FlightBookingDetailsConverter converter1 = dao.converter;
        String fromAirportListToJson = airportList == null ? null : converter1.gson.toJson(airportList);
        if (fromAirportListToJson == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, fromAirportListToJson);
        }
 
        List<Pair<Long, Long>> selectedDates = flightBookingDetails.getSelectedDates();
        String fromSelectedDatesToJson = selectedDates == null ? null : converter1.gson.toJson(selectedDates);
        if (fromSelectedDatesToJson == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, fromSelectedDatesToJson);
        }
 
        // The passenger triple is written as Gson's form of kotlin.Triple, which the loader
        // decodes with a matching TypeToken.
        Triple<Integer, Integer, Integer> passengerDetails = flightBookingDetails.getPassengerDetails();
        String fromPassengerDetailsToJson = passengerDetails == null ? null : converter1.gson.toJson(passengerDetails);
        if (fromPassengerDetailsToJson == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, fromPassengerDetailsToJson);
        }
 
        ConcessionDetails concessionDetails = flightBookingDetails.getConcessionDetails();
        String fromConcessionDetailsToJson = concessionDetails == null ? null : converter1.gson.toJson(concessionDetails);
        if (fromConcessionDetailsToJson == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, fromConcessionDetailsToJson);
        }
 
        ClassType classType = flightBookingDetails.getClassType();
        String fromClassTypeToJson = classType == null ? null : converter1.gson.toJson(classType);
        if (fromClassTypeToJson == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, fromClassTypeToJson);
        }
 
        // From here values are bound without conversion: promo code and pay-by as text,
        // updatedTime as an integer, the column FlightBookingTrimQuery orders by.
        if (flightBookingDetails.getPromoCode() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, flightBookingDetails.getPromoCode());
        }
        if (flightBookingDetails.getPayBy() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, flightBookingDetails.getPayBy());
        }
        if (flightBookingDetails.getUpdatedTime() == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindLong(10, flightBookingDetails.getUpdatedTime().longValue());
        }
    }

    @Override
    @NonNull
    public final String createQuery() {
        // Ten columns in the same order as the ten bind positions; OR REPLACE makes a save whose
        // row clashes with an existing one overwrite it instead of failing, while id 0 is stored
        // as NULL.
        return "INSERT OR REPLACE INTO `flight_booking_recent` (`id`,`tripType`,`airportList`,`selectedDates`,`passengerDetails`,`concessionDetails`,`classType`,`promoCode`,`payBy`,`updatedTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }
}
