/*
 * Builds and binds the INSERT for one IFEPageContentLanguage, placing id, original, translation
 * and page_content_id in that order.
 */
package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageContentLanguage;

public final class PageContentLanguageInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    public PageContentLanguageInsertionAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // nullif(?, 0) stores NULL for a bound id of 0 and the id itself otherwise, e.g. 0 becomes
        // NULL and 5 stays 5; OR ABORT fails the statement on a constraint conflict.
        return "INSERT OR ABORT INTO `ife_content_language` (`id`,`original`,`translation`,`page_content_id`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull Object object) {
        IFEPageContentLanguage entity = (IFEPageContentLanguage) object;
        statement.bindLong(1, entity.getId());
        // Null text is bound as SQL NULL; bindString only receives non-null values.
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
    }
}
