package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageTabCategory;

public final class TabCategoryInsertAdapter extends H4.k_2 {
  @Override
  public final void bind(
      @NonNull N4.f_2 supportSQLiteStatement, @NonNull Object obj) {
    IFEPageTabCategory iFEPageTabCategory = (IFEPageTabCategory) obj;
    // Bind positions follow the column order in createQuery: id, tab_name, content_tab_id. A null
    // tab_name is bound separately.
    supportSQLiteStatement.G(iFEPageTabCategory.getId(), 1);
    if (iFEPageTabCategory.getTabName() == null) {
      supportSQLiteStatement.r0(2);
    } else {
      supportSQLiteStatement.v(2, iFEPageTabCategory.getTabName());
    }
    supportSQLiteStatement.G(iFEPageTabCategory.getPageContentTabId(), 3);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // nullif(?, 0) stores an id of 0 as NULL; OR ABORT makes a constraint violation, such as a
    // duplicate id, throw.
    return "INSERT OR ABORT INTO `ife_tab_category` (`id`,`tab_name`,`content_tab_id`) VALUES"
        + " (nullif(?, 0),?,?)";
  }

  public TabCategoryInsertAdapter(H4.w_2 roomDatabase) {
    super(roomDatabase);
  }
}
