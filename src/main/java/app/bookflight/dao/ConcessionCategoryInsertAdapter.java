/*
 * Inserts a ConcessionCategory as a new concession_category row: the id goes to placeholder 1 and
 * the category text, or NULL, to placeholder 2.
 */
package app.bookflight.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionCategory;

public final class ConcessionCategoryInsertAdapter extends EntityInsertionAdapter<ConcessionCategory> {
    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull ConcessionCategory concessionCategory) {
        supportSQLiteStatement.bindLong(1, (long) concessionCategory.getCategoryId());
        if (concessionCategory.getCategory() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, concessionCategory.getCategory());
        }
    }

    @Override
    @NonNull
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so 0 means no id was given: getCategoryId() of
        // 0 inserts NULL for category_id, while 5 inserts 5. There is no OR REPLACE here, unlike
        // the class_type insert.
        return "INSERT INTO `concession_category` (`category_id`,`category`) VALUES (nullif(?, 0),?)";
    }

    public ConcessionCategoryInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
