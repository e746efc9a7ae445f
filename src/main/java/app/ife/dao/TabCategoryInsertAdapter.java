/*
 * Room insertion adapter for IFEPageTabCategory rows: createQuery supplies a three-placeholder
 * INSERT into ife_tab_category, and bind fills the placeholders in column order;
 * TabCategoryInsertCallable uses it through insertAndReturnId.
 */
package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageTabCategory;

public final class TabCategoryInsertAdapter extends androidx.room.EntityInsertionAdapter {
  @Override
  public final void bind(
      @NonNull androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, @NonNull Object obj) {
    IFEPageTabCategory iFEPageTabCategory = (IFEPageTabCategory) obj;
    supportSQLiteStatement.bindLong(1, iFEPageTabCategory.getId());
    if (iFEPageTabCategory.getTabName() == null) {
      supportSQLiteStatement.bindNull(2);
    } else {
      supportSQLiteStatement.bindString(2, iFEPageTabCategory.getTabName());
    }
    // The content_tab_id column is filled from getPageContentTabId.
    supportSQLiteStatement.bindLong(3, iFEPageTabCategory.getPageContentTabId());
  }

  @Override
  @NonNull
  public final String createQuery() {
    // An id of 0 is sent as NULL through nullif, and a constraint conflict makes OR ABORT fail the
    // statement.
    return "INSERT OR ABORT INTO `ife_tab_category` (`id`,`tab_name`,`content_tab_id`) VALUES"
        + " (nullif(?, 0),?,?)";
  }

  public TabCategoryInsertAdapter(androidx.room.RoomDatabase roomDatabase) {
    super(roomDatabase);
  }
}
