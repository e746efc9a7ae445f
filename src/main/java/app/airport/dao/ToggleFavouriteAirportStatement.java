package app.airport.dao;

import H4.F_2;
import H4.w_2;

import androidx.annotation.NonNull;

/**
 * Flips is_favourite for one bound airport_code. NOT turns 1 into 0 and 0 into 1, and leaves NULL
 * as NULL.
 */
public final class ToggleFavouriteAirportStatement extends F_2 {
  public ToggleFavouriteAirportStatement(w_2 database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    final String _query = "UPDATE airports SET is_favourite = NOT is_favourite WHERE airport_code = ?";
    return _query;
  }
}
