package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFESection;

public final class SectionInsertAdapter extends H4.k_2 {
  @Override
  public final void bind(
      @NonNull N4.f_2 supportSQLiteStatement, @NonNull Object obj) {
    IFESection iFESection = (IFESection) obj;
    // Positions follow createQuery: id, index, section_name, page_id. index and section_name may
    // be null and are bound separately when they are.
    supportSQLiteStatement.G(iFESection.getId(), 1);
    if (iFESection.getIndex() == null) {
      supportSQLiteStatement.r0(2);
    } else {
      supportSQLiteStatement.G(iFESection.getIndex().intValue(), 2);
    }
    if (iFESection.getSectionName() == null) {
      supportSQLiteStatement.r0(3);
    } else {
      supportSQLiteStatement.v(3, iFESection.getSectionName());
    }
    supportSQLiteStatement.G(iFESection.getPageId(), 4);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // An id of 0 becomes NULL through nullif. `index` is quoted because INDEX is an SQL keyword.
    return "INSERT OR ABORT INTO `ife_section` (`id`,`index`,`section_name`,`page_id`) VALUES (n"
        + "ullif(?, 0),?,?,?)";
  }

  public SectionInsertAdapter(H4.w_2 roomDatabase) {
    super(roomDatabase);
  }
}
