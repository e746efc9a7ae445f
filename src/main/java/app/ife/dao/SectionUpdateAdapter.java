package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFESection;

public final class SectionUpdateAdapter extends H4.j_2 {
  @Override
  public final void bind(
      @NonNull N4.f_2 supportSQLiteStatement, @NonNull Object obj) {
    IFESection iFESection = (IFESection) obj;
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
    // Position 5 fills the WHERE id and equals position 1, so the update keeps the id unchanged.
    supportSQLiteStatement.G(iFESection.getId(), 5);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // `index` is quoted since it is an SQL keyword; OR ABORT turns a constraint violation into an
    // exception.
    return "UPDATE OR ABORT `ife_section` SET `id` = ?,`index` = ?,`section_name` = ?,`page_id` ="
        + " ? WHERE `id` = ?";
  }

  public SectionUpdateAdapter(H4.w_2 roomDatabase) {
    super(roomDatabase);
  }
}
