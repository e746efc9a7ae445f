/*
 * Builds and binds an UPDATE that rewrites every column of one ife_tab_category_item row, chosen
 * by its id.
 */
package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFETabCategoryItem;

public final class TabCategoryItemUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public TabCategoryItemUpdateAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // Five placeholders: four SET values, then the WHERE id; OR ABORT fails the statement on a
        // constraint conflict.
        return "UPDATE OR ABORT `ife_tab_category_item` SET `id` = ?,`item_image` = ?,`link` = ?,`tab_category_id` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull Object object) {
        IFETabCategoryItem entity = (IFETabCategoryItem) object;
        statement.bindLong(1, entity.getId());
        if (entity.getItemImage() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getItemImage());
        }
        if (entity.getLink() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getLink());
        }
        statement.bindLong(4, entity.getTabCategoryId());
        // Slot 5 repeats getId for the WHERE clause; slot 1 binds the same value, so the row keeps
        // its id. Example: id 6 sets id = 6 where id = 6.
        statement.bindLong(5, entity.getId());
    }
}
