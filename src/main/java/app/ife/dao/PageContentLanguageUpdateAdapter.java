/*
 * Builds and binds an UPDATE that rewrites every column of one ife_content_language row, found by
 * its id.
 */
package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageContentLanguage;

public final class PageContentLanguageUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public PageContentLanguageUpdateAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // Five placeholders: four SET values, then the WHERE id. OR ABORT fails the statement on a
        // constraint conflict.
        return "UPDATE OR ABORT `ife_content_language` SET `id` = ?,`original` = ?,`translation` = ?,`page_content_id` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull Object object) {
        IFEPageContentLanguage entity = (IFEPageContentLanguage) object;
        statement.bindLong(1, entity.getId());
        if (entity.getOriginal() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getOriginal());
        }
        if (entity.getTranslation() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getTranslation());
        }
        statement.bindLong(4, entity.getPageContentId());
        // Slot 5 repeats getId for the WHERE clause; since slot 1 binds the same value, the row
        // keeps its id. Example: id 9 sets id = 9 where id = 9.
        statement.bindLong(5, entity.getId());
    }
}
