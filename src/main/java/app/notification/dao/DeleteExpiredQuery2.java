package app.notification.dao;

import H4.F_2;
import H4.w_2;

import androidx.annotation.NonNull;

/**
 * Holds the delete that removes rows at or before a given expiry string.
 */
public final class DeleteExpiredQuery2 extends F_2 {
  public DeleteExpiredQuery2(@NonNull final w_2 database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    // Textual comparison. Rows with NULL expires_at are never deleted.
    return "DELETE FROM offer_notification WHERE expires_at <= ?";
  }
}
