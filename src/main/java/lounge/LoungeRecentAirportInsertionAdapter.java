package lounge;

import H4.k_2;
import H4.w_2;

import N4.f_2;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.quadetra.core.models.LoungeRecentAirport;

public final class LoungeRecentAirportInsertionAdapter extends k_2 {
    @Override
    public final void bind(@NonNull f_2 statement, @NonNull Object obj) {
        LoungeRecentAirport loungeRecentAirport = (LoungeRecentAirport) obj;
        // Positions 1-5 follow the column order in createQuery. Only airportCode, at 2, is bound
        // without a null check.
        if (loungeRecentAirport.getCurrentDate() == null) {
            statement.r0(1);
        } else {
            statement.v(1, loungeRecentAirport.getCurrentDate());
        }
        statement.v(2, loungeRecentAirport.getAirportCode());
        if (loungeRecentAirport.getAirportName() == null) {
            statement.r0(3);
        } else {
            statement.v(3, loungeRecentAirport.getAirportName());
        }
        if (loungeRecentAirport.getCity() == null) {
            statement.r0(4);
        } else {
            statement.v(4, loungeRecentAirport.getCity());
        }
        if (loungeRecentAirport.getCountry() == null) {
            statement.r0(5);
        } else {
            statement.v(5, loungeRecentAirport.getCountry());
        }
    }

    @Override
    @NonNull
    public final String createQuery() {
        // INSERT OR REPLACE: a row conflicting on a unique key is replaced rather than rejected.
        // Repeated inserts therefore do not fail.
        return "INSERT OR REPLACE INTO `lounge_recent_airport` (`currentDate`,`airportCode`,`airportName`,`city`,`country`) VALUES (?,?,?,?,?)";
    }

    public LoungeRecentAirportInsertionAdapter(w_2 database) {
        super(database);
    }
}
