package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageTabCategory;

public final class TabCategoryDeleteAdapter extends H4.j_2 {
  @Override
  public final void bind(
      @NonNull N4.f_2 supportSQLiteStatement, @NonNull Object obj) {
    // Only the id is bound, so rows are matched by id alone and other fields are ignored.
    supportSQLiteStatement.G(((IFEPageTabCategory) obj).getId(), 1);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "DELETE FROM `ife_tab_category` WHERE `id` = ?";
  }

  public TabCategoryDeleteAdapter(H4.w_2 roomDatabase) {
    super(roomDatabase);
  }
}
