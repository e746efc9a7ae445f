package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFETabCategoryItem;

public final class TabCategoryItemDeletionAdapter extends H4.j_2 {
    public TabCategoryItemDeletionAdapter(H4.w_2 database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // Rows are matched by id only. The other fields of the passed item are ignored, and an
        // unknown id deletes nothing.
        return "DELETE FROM `ife_tab_category_item` WHERE `id` = ?";
    }

    @Override
    public final void bind(@NonNull N4.f_2 statement, @NonNull Object object) {
        statement.G(((IFETabCategoryItem) object).getId(), 1);
    }
}
