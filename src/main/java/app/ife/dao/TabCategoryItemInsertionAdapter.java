/*
 * Builds and binds the INSERT for one IFETabCategoryItem, in the column order id, item_image,
 * link, tab_category_id.
 */
package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFETabCategoryItem;

public final class TabCategoryItemInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    public TabCategoryItemInsertionAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // nullif(?, 0) stores NULL for a bound id of 0 and the id itself otherwise, e.g. 0 becomes
        // NULL and 14 stays 14; OR ABORT fails the statement on a constraint conflict.
        return "INSERT OR ABORT INTO `ife_tab_category_item` (`id`,`item_image`,`link`,`tab_category_id`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull Object object) {
        IFETabCategoryItem entity = (IFETabCategoryItem) object;
        statement.bindLong(1, entity.getId());
        // A null image or link is bound as SQL NULL; bindString receives only non-null values.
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
    }
}
