/*
 * Builds and fills the INSERT for one IFEPageContent row, with eight placeholders in the column
 * order id, video_url, image_url, heading, description, disclaimer, link, section_id.
 */
package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageContent;

public final class PageContentInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    public PageContentInsertionAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL while any other id is inserted as given,
        // e.g. 0 becomes NULL and 7 stays 7; OR ABORT makes a constraint conflict fail the
        // statement with an exception.
        return "INSERT OR ABORT INTO `ife_page_content` (`id`,`video_url`,`image_url`,`heading`,`description`,`disclaimer`,`link`,`section_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull Object object) {
        IFEPageContent entity = (IFEPageContent) object;
        // Placeholder positions must match the column list above; shifting one would write values
        // into the wrong columns.
        statement.bindLong(1, entity.getId());
        // bindString is given only non-null values; a null field is stored as SQL NULL. The same
        // pattern repeats for each text column.
        if (entity.getVideoURL() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getVideoURL());
        }
        if (entity.getImageURL() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getImageURL());
        }
        if (entity.getHeading() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getHeading());
        }
        if (entity.getDescription() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getDescription());
        }
        if (entity.getDisclaimer() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getDisclaimer());
        }
        if (entity.getLink() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getLink());
        }
        statement.bindLong(8, entity.getSectionId());
    }
}
