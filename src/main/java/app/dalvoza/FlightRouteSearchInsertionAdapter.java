/*
 * Binds a FlightRouteSearch to a thirteen-column INSERT OR REPLACE statement for route search
 * rows. Bind positions 1 to 13 follow the column order written in createQuery, so adding, removing
 * or reordering a column means changing both together. Plain text fields are bound as SQL NULL
 * when they are absent. The four class menu code lists are first turned into strings with a
 * Converter.
 */
package app.dalvoza;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.core.data.local.helper.Converter;
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightRouteSearch;

import java.util.List;

public final class FlightRouteSearchInsertionAdapter extends EntityInsertionAdapter {

    /**
     * Back reference to the DAO, read during binding to reach its converter.
     */
    public final FlightRouteSearchDaoImpl dao;

    public FlightRouteSearchInsertionAdapter(FlightRouteSearchDaoImpl flightRouteSearchDaoImpl, AIDataBase aIDataBase) {
        super(aIDataBase);
        this.dao = flightRouteSearchDaoImpl;
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull Object obj) {
        FlightRouteSearch flightRouteSearch = (FlightRouteSearch) obj;
        // Position 1 is the id, which createQuery wraps in nullif(?, 0). An id of 0 is stored as
        // NULL, letting SQLite assign the key when id is an integer primary key. An id of 7 is
        // kept as 7 and replaces any row that already has that key.
        supportSQLiteStatement.bindLong(1, flightRouteSearch.getId());
        FlightRouteSearchDaoImpl flightRouteSearchDaoImpl = this.dao;
        Converter converter = flightRouteSearchDaoImpl.converter;
        List<String> businessClassMenuCode = flightRouteSearch.getBusinessClassMenuCode();
        converter.getClass();
        // A null list, or one the converter turns into null, is bound as NULL rather than as a
        // string.
        String businessClassJson = new Converter().stringFromList(businessClassMenuCode);
        if (businessClassJson == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, businessClassJson);
        }
        // Each optional string uses the same check: bindNull when absent, bindString otherwise,
        // which keeps every position in step with the column list.
        if (flightRouteSearch.getCarrierCode() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, flightRouteSearch.getCarrierCode());
        }
        if (flightRouteSearch.getDestination() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, flightRouteSearch.getDestination());
        }
        List<String> economyClassMenuCode = flightRouteSearch.getEconomyClassMenuCode();
        converter.getClass();
        String economyClassJson = new Converter().stringFromList(economyClassMenuCode);
        if (economyClassJson == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, economyClassJson);
        }
        if (flightRouteSearch.getEndDate() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, flightRouteSearch.getEndDate());
        }
        String firstClassJson = new Converter().stringFromList(flightRouteSearch.getFirstClassMenuCode());
        if (firstClassJson == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, firstClassJson);
        }
        // Flight number and departure date, at positions 8 and 9, are the columns the DAO filters
        // on when counting and reading.
        if (flightRouteSearch.getFlightNumber() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, flightRouteSearch.getFlightNumber());
        }
        if (flightRouteSearch.getFlightDepartureDate() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, flightRouteSearch.getFlightDepartureDate());
        }
        if (flightRouteSearch.getFlightNumberFromApi() == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, flightRouteSearch.getFlightNumberFromApi());
        }
        if (flightRouteSearch.getOrigin() == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, flightRouteSearch.getOrigin());
        }
        String premiumEconomyClassJson = new Converter().stringFromList(flightRouteSearch.getPremiumEconomyClassMenuCode());
        if (premiumEconomyClassJson == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, premiumEconomyClassJson);
        }
        if (flightRouteSearch.getStartDate() == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, flightRouteSearch.getStartDate());
        }
    }

    @Override
    @NonNull
    public final String createQuery() {
        // The column list here and the bind positions above must match one to one.
        return "INSERT OR REPLACE INTO `dining_menu_route_search` (`id`,`business_class_menu_code`,`carrier_code`,`destination`,`economy_class_menu_code`,`endDate`,`first_class_menu_code`,`flight_number`,`flight_departure_date`,`flight_number_from_api`,`origin`,`premium_economy_class_menu_code`,`startDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
