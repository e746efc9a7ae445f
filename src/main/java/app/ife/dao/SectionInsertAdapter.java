/*
 * Room insertion adapter for IFESection rows: createQuery supplies a four-placeholder INSERT into
 * ife_section, and bind fills the placeholders in column order from the section's id, index, name
 * and page id.
 */
package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFESection;

public final class SectionInsertAdapter extends androidx.room.EntityInsertionAdapter {
  @Override
  public final void bind(
      @NonNull androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, @NonNull Object obj) {
    IFESection iFESection = (IFESection) obj;
    supportSQLiteStatement.bindLong(1, iFESection.getId());
    // A missing index or section name is bound as SQL NULL rather than as 0 or an empty string.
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
  }

  @Override
  @NonNull
  public final String createQuery() {
    // nullif(?, 0) sends NULL instead of an id of 0, while any other id, e.g. 5, is inserted as
    // given; OR ABORT fails the statement on a constraint conflict.
    return "INSERT OR ABORT INTO `ife_section` (`id`,`index`,`section_name`,`page_id`) VALUES (n"
        + "ullif(?, 0),?,?,?)";
  }

  public SectionInsertAdapter(androidx.room.RoomDatabase roomDatabase) {
    super(roomDatabase);
  }
}
