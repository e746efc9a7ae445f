/*
 * Deletes one ife_tab_category_item row by primary key: bind fills the single placeholder from
 * getId, so the item's other fields play no part in choosing the row.
 */
package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFETabCategoryItem;

public final class TabCategoryItemDeletionAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public TabCategoryItemDeletionAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM `ife_tab_category_item` WHERE `id` = ?";
    }

    @Override
    public final void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull Object object) {
        statement.bindLong(1, ((IFETabCategoryItem) object).getId());
    }
}
