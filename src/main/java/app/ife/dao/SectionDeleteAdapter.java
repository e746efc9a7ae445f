/*
 * Room deletion adapter for ife_section rows: createQuery gives a DELETE matched on id, and bind
 * fills its only placeholder with the id of the IFESection passed in; any other type fails the
 * cast.
 */
package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFESection;

public final class SectionDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  @Override
  public final void bind(
      @NonNull androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, @NonNull Object obj) {
    supportSQLiteStatement.bindLong(1, ((IFESection) obj).getId());
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "DELETE FROM `ife_section` WHERE `id` = ?";
  }

  public SectionDeleteAdapter(androidx.room.RoomDatabase roomDatabase) {
    super(roomDatabase);
  }
}
