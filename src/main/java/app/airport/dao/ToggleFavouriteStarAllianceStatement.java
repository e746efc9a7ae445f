package app.airport.dao;

import H4.F_2;
import H4.w_2;

import androidx.annotation.NonNull;

/**
 * Same flip on star_alliance_airports. A NULL is_favourite stays NULL.
 */
public final class ToggleFavouriteStarAllianceStatement extends F_2 {
  public ToggleFavouriteStarAllianceStatement(w_2 database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    final String _query = "UPDATE star_alliance_airports SET is_favourite = NOT is_favourite WHERE airport_code = ?";
    return _query;
  }
}
