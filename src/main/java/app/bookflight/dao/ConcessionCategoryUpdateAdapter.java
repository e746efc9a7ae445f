/*
 * Rewrites one concession_category row, found by category_id, from a ConcessionCategory entity.
 */
package app.bookflight.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionCategory;

public final class ConcessionCategoryUpdateAdapter extends EntityDeletionOrUpdateAdapter<ConcessionCategory> {
    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull ConcessionCategory concessionCategory) {
        supportSQLiteStatement.bindLong(1, (long) concessionCategory.getCategoryId());
        if (concessionCategory.getCategory() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, concessionCategory.getCategory());
        }
        // The id is bound twice, to the SET at position 1 and the WHERE at position 3, so the row
        // keeps its id and only category changes: id 4 with "Student" runs SET category_id = 4,
        // category = 'Student' WHERE category_id = 4.
        supportSQLiteStatement.bindLong(3, (long) concessionCategory.getCategoryId());
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "UPDATE `concession_category` SET `category_id` = ?,`category` = ? WHERE `category_id` = ?";
    }

    public ConcessionCategoryUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
