/*
 * Builds and binds the single-column insert for an IFEPage.
 */
package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPage;

public final class PageInserter extends androidx.room.EntityInsertionAdapter {
    @Override
    @NonNull
    public final String createQuery() {
        // nullif turns an id of 0 into NULL, so the table can assign the id. A non-zero id that
        // clashes with an existing key aborts the insert with a constraint error.
        return "INSERT OR ABORT INTO `ife_page` (`id`) VALUES (nullif(?, 0))";
    }

    @Override
    public final void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull Object obj) {
        statement.bindLong(1, ((IFEPage) obj).getId());
    }

    public PageInserter(androidx.room.RoomDatabase database) {
        super(database);
    }
}
