package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFETabCategoryItem;

public final class TabCategoryItemInsertionAdapter extends H4.k_2 {
    public TabCategoryItemInsertionAdapter(H4.w_2 database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // nullif stores an id of 0 as NULL, so 0 means no id is set yet. Any other id is inserted
        // as given, and OR ABORT makes a clash fail the statement.
        return "INSERT OR ABORT INTO `ife_tab_category_item` (`id`,`item_image`,`link`,`tab_category_id`) VALUES (nullif(?, 0),?,?,?)";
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
    }
}
