package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFETabCategoryItem;

public final class TabCategoryItemUpdateAdapter extends H4.j_2 {
    public TabCategoryItemUpdateAdapter(H4.w_2 database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // id appears in both SET and WHERE. If no row has that id, nothing changes. OR ABORT fails
        // the statement on a conflict.
        return "UPDATE OR ABORT `ife_tab_category_item` SET `id` = ?,`item_image` = ?,`link` = ?,`tab_category_id` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(@NonNull N4.f_2 statement, @NonNull Object object) {
        IFETabCategoryItem entity = (IFETabCategoryItem) object;
        statement.G(entity.getId(), 1);
        if (entity.getItemImage() == null) {
            statement.r0(2);
        } else {
            statement.v(2, entity.getItemImage());
        }
        if (entity.getLink() == null) {
            statement.r0(3);
        } else {
            statement.v(3, entity.getLink());
        }
        statement.G(entity.getTabCategoryId(), 4);
        // This must be the same id as position 1. A different value here would change the row's
        // id.
        statement.G(entity.getId(), 5);
    }
}
