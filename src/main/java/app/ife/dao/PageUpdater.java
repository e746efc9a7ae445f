/*
 * Builds and binds an update of one ife_page row, matched by its id.
 */
package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPage;

public final class PageUpdater extends androidx.room.EntityDeletionOrUpdateAdapter {
    @Override
    @NonNull
    public final String createQuery() {
        return "UPDATE OR ABORT `ife_page` SET `id` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull Object obj) {
        IFEPage iFEPage = (IFEPage) obj;
        statement.bindLong(1, iFEPage.getId());
        // Both placeholders take the same id, so SET id = ? WHERE id = ? leaves the row's id
        // unchanged. For example, id 2 gives SET id = 2 WHERE id = 2.
        statement.bindLong(2, iFEPage.getId());
    }

    public PageUpdater(androidx.room.RoomDatabase database) {
        super(database);
    }
}
