package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFESection;

public final class SectionDeleteAdapter extends H4.j_2 {
  @Override
  public final void bind(
      @NonNull N4.f_2 supportSQLiteStatement, @NonNull Object obj) {
    // Only the id is bound, so rows are matched by id alone.
    supportSQLiteStatement.G(((IFESection) obj).getId(), 1);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "DELETE FROM `ife_section` WHERE `id` = ?";
  }

  public SectionDeleteAdapter(H4.w_2 roomDatabase) {
    super(roomDatabase);
  }
}
