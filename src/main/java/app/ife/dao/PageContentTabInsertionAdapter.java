/*
 * Builds and binds the INSERT for one IFEPageContentTab into ife_content_tab, with id, tab_name
 * and page_content_id.
 */
package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageContentTab;

public final class PageContentTabInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    public PageContentTabInsertionAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // nullif(?, 0) writes NULL when the bound id is 0; OR ABORT makes a constraint conflict
        // throw.
        return "INSERT OR ABORT INTO `ife_content_tab` (`id`,`tab_name`,`page_content_id`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public final void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull Object object) {
        IFEPageContentTab entity = (IFEPageContentTab) object;
        statement.bindLong(1, entity.getId());
        // A null tab name is stored as SQL NULL rather than passed to bindString.
        if (entity.getTabName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getTabName());
        }
        statement.bindLong(3, entity.getPageContentId());
    }
}
