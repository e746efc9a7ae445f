/*
 * Deletes the ife_page row whose id equals the id of the given IFEPage.
 */
package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPage;

public final class PageDeleter extends androidx.room.EntityDeletionOrUpdateAdapter {
    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM `ife_page` WHERE `id` = ?";
    }

    @Override
    public final void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull Object obj) {
        // The id fills the single placeholder. An unknown id deletes no row and raises no error.
        statement.bindLong(1, ((IFEPage) obj).getId());
    }

    public PageDeleter(androidx.room.RoomDatabase database) {
        super(database);
    }
}
