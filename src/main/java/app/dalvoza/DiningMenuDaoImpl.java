/*
 * Stores dining menu codes in a Room database and counts them. Inserts go through a shared
 * insertion adapter inside a transaction. Counts run a pooled, parameterised query, and the cursor
 * and query object are released on every path.
 */
package app.dalvoza;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.DiningMenu;

import androidx.room.util.DBUtil;

import java.util.TreeMap;

public final class DiningMenuDaoImpl implements DiningMenuDao {

    public final DiningMenuInsertionAdapter insertionAdapter;
    public final RoomDatabase database;

    public DiningMenuDaoImpl(@NonNull AIDataBase aiDataBase) {
        this.database = aiDataBase;
        this.insertionAdapter = new DiningMenuInsertionAdapter(aiDataBase);
        new DiningMenuDeletionAdapter(aiDataBase);
    }

    @Override
    public final void insertMenu(DiningMenu diningMenu) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.insertionAdapter.insert(diningMenu);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final int countMenusByCode(String str) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM dining_menu WHERE menu_code = ?", 1);
        query.bindString(1, str);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
        try {
            // COUNT(*) without grouping yields one row even with no matches, so the zero fallback
            // only covers an empty cursor; two stored rows with this code return 2.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
