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

/**
 * Writes a FlightBookingDetails into flight_booking_recent; bind positions 1 to 10 must follow the
 * column order in createQuery.
 */
public final class FlightBookingRecentInsertAdapter extends EntityInsertionAdapter<FlightBookingDetails> {
    public final BookFlightDaoImpl dao;

    public FlightBookingRecentInsertAdapter(BookFlightDaoImpl dao, AIDataBase roomDatabase) {
        super(roomDatabase);
        this.dao = dao;
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull FlightBookingDetails flightBookingDetails) {
        supportSQLiteStatement.G((long) flightBookingDetails.getId(), 1);
        FlightBookingConverter converter = dao.converter;
        TripType tripType = flightBookingDetails.getTripType();
        // A null field is stored as SQL NULL, but FlightBookingRecentLoader throws on a NULL
        // tripType, selectedDates or passengerDetails, so such a row cannot be read back.
        String fromTripTypeToJson = tripType == null ? null : converter.gson.i(tripType);
        if (fromTripTypeToJson == null) {
            supportSQLiteStatement.r0(2);
        } else {
            supportSQLiteStatement.v(2, fromTripTypeToJson);
        }
 
        List<Pair<AirportDetails, AirportDetails>> airportList = flightBookingDetails.getAirportList();
        FlightBookingConverter converter1 = dao.converter;
        String fromAirportListToJson = airportList == null ? null : converter1.gson.i(airportList);
        if (fromAirportListToJson == null) {
            supportSQLiteStatement.r0(3);
        } else {
            supportSQLiteStatement.v(3, fromAirportListToJson);
        }
 
        // Object columns are stored as Gson JSON; changing a model's shape changes what the loader
        // must decode from rows already stored.
        List<Pair<Long, Long>> selectedDates = flightBookingDetails.getSelectedDates();
        String fromSelectedDatesToJson = selectedDates == null ? null : converter1.gson.i(selectedDates);
        if (fromSelectedDatesToJson == null) {
            supportSQLiteStatement.r0(4);
        } else {
            supportSQLiteStatement.v(4, fromSelectedDatesToJson);
        }
 
        Triple<Integer, Integer, Integer> passengerDetails = flightBookingDetails.getPassengerDetails();
        String fromPassengerDetailsToJson = passengerDetails == null ? null : converter1.gson.i(passengerDetails);
        if (fromPassengerDetailsToJson == null) {
            supportSQLiteStatement.r0(5);
        } else {
            supportSQLiteStatement.v(5, fromPassengerDetailsToJson);
        }
 
        ConcessionDetails concessionDetails = flightBookingDetails.getConcessionDetails();
        String fromConcessionDetailsToJson = concessionDetails == null ? null : converter1.gson.i(concessionDetails);
        if (fromConcessionDetailsToJson == null) {
            supportSQLiteStatement.r0(6);
        } else {
            supportSQLiteStatement.v(6, fromConcessionDetailsToJson);
        }
 
        ClassType classType = flightBookingDetails.getClassType();
        String fromClassTypeToJson = classType == null ? null : converter1.gson.i(classType);
        if (fromClassTypeToJson == null) {
            supportSQLiteStatement.r0(7);
        } else {
            supportSQLiteStatement.v(7, fromClassTypeToJson);
        }
 
        if (flightBookingDetails.getPromoCode() == null) {
            supportSQLiteStatement.r0(8);
        } else {
            supportSQLiteStatement.v(8, flightBookingDetails.getPromoCode());
        }
        if (flightBookingDetails.getPayBy() == null) {
            supportSQLiteStatement.r0(9);
        } else {
            supportSQLiteStatement.v(9, flightBookingDetails.getPayBy());
        }
        if (flightBookingDetails.getUpdatedTime() == null) {
            supportSQLiteStatement.r0(10);
        } else {
            supportSQLiteStatement.G(flightBookingDetails.getUpdatedTime().longValue(), 10);
        }
    }

    /**
     * nullif sends an id of 0 as NULL, so an unsaved entry with the default id 0 is not stored
     * under id 0; with OR REPLACE, a row clashing on a unique column is replaced.
     */
    @Override
    @NonNull
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `flight_booking_recent` (`id`,`tripType`,`airportList`,`selectedDates`,`passengerDetails`,`concessionDetails`,`classType`,`promoCode`,`payBy`,`updatedTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }
}
