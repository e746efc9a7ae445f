/*
 * Writes a dining menu as a one-column row; under INSERT OR REPLACE, a row whose key clashes with
 * an existing one replaces that row instead of failing.
 */
package app.dalvoza;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.DiningMenu;

public final class DiningMenuInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull Object obj) {
        // Only the menu code is stored, and the object is cast first, so passing any other type
        // fails with ClassCastException.
        supportSQLiteStatement.bindString(1, ((DiningMenu) obj).getMenuCode());
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `dining_menu` (`menu_code`) VALUES (?)";
    }

    public DiningMenuInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
