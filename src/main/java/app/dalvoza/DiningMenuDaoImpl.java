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
        roomDatabase.b();
        roomDatabase.c();
        try {
            this.insertionAdapter.insert(diningMenu);
            // Reached only when insert returns normally; k() in finally runs on both paths.
            roomDatabase.p();
        } finally {
            roomDatabase.k();
        }
    }

    @Override
    public final int countMenusByCode(String str) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.F;
        RoomSQLiteQuery query = RoomSQLiteQuery.Companion.a(1, "SELECT COUNT(*) FROM dining_menu WHERE menu_code = ?");
        query.v(1, str);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.b();
        Cursor cursor = DBUtil.b(roomDatabase, query, false);
        try {
            // COUNT(*) returns exactly one row, so the 0 fallback only guards against an empty
            // cursor.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            // Cleanup sits in finally so it also runs when reading the count throws.
            cursor.close();
            query.o();
        }
    }
}
