/*
 * Room update adapter for ife_section rows: createQuery supplies an UPDATE that rewrites all four
 * columns of the row whose id matches, and bind fills the five placeholders from one IFESection.
 */
package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFESection;

public final class SectionUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  @Override
  public final void bind(
      @NonNull androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, @NonNull Object obj) {
    IFESection iFESection = (IFESection) obj;
    supportSQLiteStatement.bindLong(1, iFESection.getId());
    // A missing index or section name is written as SQL NULL.
    if (iFESection.getIndex() == null) {
      supportSQLiteStatement.bindNull(2);
    } else {
      supportSQLiteStatement.bindLong(2, iFESection.getIndex().intValue());
    }
    if (iFESection.getSectionName() == null) {
      supportSQLiteStatement.bindNull(3);
    } else {
      supportSQLiteStatement.bindString(3, iFESection.getSectionName());
    }
    supportSQLiteStatement.bindLong(4, iFESection.getPageId());
    // Placeholder 5 is the WHERE id, taken from the same getId as placeholder 1, so the updated
    // row keeps its id; e.g. id 7 sets id = 7 where id = 7.
    supportSQLiteStatement.bindLong(5, iFESection.getId());
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "UPDATE OR ABORT `ife_section` SET `id` = ?,`index` = ?,`section_name` = ?,`page_id` ="
        + " ? WHERE `id` = ?";
  }

  public SectionUpdateAdapter(androidx.room.RoomDatabase roomDatabase) {
    super(roomDatabase);
  }
}
