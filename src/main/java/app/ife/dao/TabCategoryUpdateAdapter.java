/*
 * Room update adapter for ife_tab_category rows: createQuery supplies an UPDATE over all three
 * columns of the row matching id, and bind fills its four placeholders from one
 * IFEPageTabCategory.
 */
package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageTabCategory;

public final class TabCategoryUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  @Override
  public final void bind(
      @NonNull androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, @NonNull Object obj) {
    IFEPageTabCategory iFEPageTabCategory = (IFEPageTabCategory) obj;
    supportSQLiteStatement.bindLong(1, iFEPageTabCategory.getId());
    // A missing tab name is written as SQL NULL.
    if (iFEPageTabCategory.getTabName() == null) {
      supportSQLiteStatement.bindNull(2);
    } else {
      supportSQLiteStatement.bindString(2, iFEPageTabCategory.getTabName());
    }
    supportSQLiteStatement.bindLong(3, iFEPageTabCategory.getPageContentTabId());
    // Placeholder 4 is the WHERE id, bound from the same getId as placeholder 1, so a category
    // with id 3 updates row 3 and keeps id 3.
    supportSQLiteStatement.bindLong(4, iFEPageTabCategory.getId());
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "UPDATE OR ABORT `ife_tab_category` SET `id` = ?,`tab_name` = ?,`content_tab_id` = ?"
        + " WHERE `id` = ?";
  }

  public TabCategoryUpdateAdapter(androidx.room.RoomDatabase roomDatabase) {
    super(roomDatabase);
  }
}
