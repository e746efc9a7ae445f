package lounge;

import H4.F_2;
import H4.w_2;

import androidx.annotation.NonNull;

public final class DeleteByAirportCodeQuery extends F_2 {
    @Override
    @NonNull
    public final String createQuery() {
        // The one placeholder is bound to the airport code by the DAO.
        return "DELETE FROM lounge_recent_airport WHERE airportCode = ?";
    }

    public DeleteByAirportCodeQuery(w_2 database) {
        super(database);
    }
}
