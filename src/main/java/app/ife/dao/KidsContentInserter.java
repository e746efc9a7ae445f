/*
 * Builds and binds the insert for one ife_kids_content row from an IFEPageKidsContent.
 */
package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageKidsContent;

public final class KidsContentInserter extends androidx.room.EntityInsertionAdapter {
    @Override
    @NonNull
    public final String createQuery() {
        // nullif turns an id of 0 into NULL, so the table can assign the id itself. Any other id,
        // say 8, is inserted as given. If that id clashes with an existing key, the insert aborts
        // with a constraint error.
        return "INSERT OR ABORT INTO `ife_kids_content` (`id`,`title`,`image_url`,`page_content_id`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull Object obj) {
        IFEPageKidsContent iFEPageKidsContent = (IFEPageKidsContent) obj;
        statement.bindLong(1, iFEPageKidsContent.getId());
        // An absent title or image URL is bound as SQL NULL. Positions 1 to 4 follow the order of
        // the column list.
        if (iFEPageKidsContent.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, iFEPageKidsContent.getTitle());
        }
        if (iFEPageKidsContent.getImageURL() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, iFEPageKidsContent.getImageURL());
        }
        statement.bindLong(4, iFEPageKidsContent.getPageContentId());
    }

    public KidsContentInserter(androidx.room.RoomDatabase database) {
        super(database);
    }
}
