/*
 * Room deletion adapter for ife_tab_category rows: createQuery gives a DELETE matched on id, and
 * bind fills that single placeholder with the id of the IFEPageTabCategory passed in, so any other
 * object type fails the cast.
 */
package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageTabCategory;

public final class TabCategoryDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  @Override
  public final void bind(
      @NonNull androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, @NonNull Object obj) {
    supportSQLiteStatement.bindLong(1, ((IFEPageTabCategory) obj).getId());
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "DELETE FROM `ife_tab_category` WHERE `id` = ?";
  }

  public TabCategoryDeleteAdapter(androidx.room.RoomDatabase roomDatabase) {
    super(roomDatabase);
  }
}
