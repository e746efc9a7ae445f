package app.notification.dao;

import H4.F_2;
import H4.w_2;

import androidx.annotation.NonNull;

/**
 * Holds the update that sets one row's read flag by id.
 */
public final class MarkReadQuery extends F_2 {
  public MarkReadQuery(@NonNull final w_2 database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    // Placeholder 1 is the flag and 2 is the id. MarkReadCallable binds them in that order.
    return "UPDATE offer_notification SET read = ? where id = ?";
  }
}
