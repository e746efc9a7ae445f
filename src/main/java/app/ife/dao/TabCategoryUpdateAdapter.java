package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageTabCategory;

public final class TabCategoryUpdateAdapter extends H4.j_2 {
  @Override
  public final void bind(
      @NonNull N4.f_2 supportSQLiteStatement, @NonNull Object obj) {
    IFEPageTabCategory iFEPageTabCategory = (IFEPageTabCategory) obj;
    supportSQLiteStatement.G(iFEPageTabCategory.getId(), 1);
    if (iFEPageTabCategory.getTabName() == null) {
      supportSQLiteStatement.r0(2);
    } else {
      supportSQLiteStatement.v(2, iFEPageTabCategory.getTabName());
    }
    supportSQLiteStatement.G(iFEPageTabCategory.getPageContentTabId(), 3);
    // Position 4 fills the WHERE id; since it equals position 1, the row's id never changes.
    supportSQLiteStatement.G(iFEPageTabCategory.getId(), 4);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // OR ABORT turns a constraint violation into an exception instead of skipping the row.
    return "UPDATE OR ABORT `ife_tab_category` SET `id` = ?,`tab_name` = ?,`content_tab_id` = ?"
        + " WHERE `id` = ?";
  }

  public TabCategoryUpdateAdapter(H4.w_2 roomDatabase) {
    super(roomDatabase);
  }
}
