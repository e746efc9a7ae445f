/*
 * Builds and binds the statement that rewrites every column of one ife_content_tab row, found by
 * the tab's id.
 */
package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageContentTab;

public final class ContentTabUpdater extends androidx.room.EntityDeletionOrUpdateAdapter {
    @Override
    @NonNull
    public final String createQuery() {
        // OR ABORT makes a constraint failure undo this statement's changes and raise an error.
        return "UPDATE OR ABORT `ife_content_tab` SET `id` = ?,`tab_name` = ?,`page_content_id` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull Object obj) {
        IFEPageContentTab iFEPageContentTab = (IFEPageContentTab) obj;
        statement.bindLong(1, iFEPageContentTab.getId());
        // A null tab name is bound as SQL NULL instead of being passed to bindString.
        if (iFEPageContentTab.getTabName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, iFEPageContentTab.getTabName());
        }
        statement.bindLong(3, iFEPageContentTab.getPageContentId());
        // The id is bound again for the WHERE clause, so the row keeps its own id. For example, id
        // 5 gives SET id = 5 ... WHERE id = 5.
        statement.bindLong(4, iFEPageContentTab.getId());
    }

    public ContentTabUpdater(androidx.room.RoomDatabase database) {
        super(database);
    }
}
