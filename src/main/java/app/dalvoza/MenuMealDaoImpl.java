/*
 * Saves single menu meals and reads all meals for a menu code from a Room database. An insert runs
 * in its own transaction and returns the new row id. A read runs a pooled query and maps each row
 * to a MenuMeal.
 */
package app.dalvoza;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuMeal;

import java.util.ArrayList;
import java.util.TreeMap;

public final class MenuMealDaoImpl implements MenuMealDao {

    public final MenuMealInsertionAdapter insertionAdapter;
    public final RoomDatabase database;

    public MenuMealDaoImpl(@NonNull AIDataBase aiDataBase) {
        this.database = aiDataBase;
        this.insertionAdapter = new MenuMealInsertionAdapter(aiDataBase);
        new MenuMealDeleteQuery(aiDataBase);
    }

    @Override
    public final long insert(MenuMeal menuMeal) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // The row id is handed back only after the transaction is marked successful; if the
            // insert throws, endTransaction rolls it back and no id is returned.
            long insertedId = this.insertionAdapter.insertAndReturnId(menuMeal);
            roomDatabase.setTransactionSuccessful();
            return insertedId;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final ArrayList getMealsByMenuCode(String str) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM menu_meal WHERE menu_code=?", 1);
        query.bindString(1, str);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
        try {
            // Columns are resolved by name once; a missing one throws rather than mapping the
            // wrong value.
            int mealIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meal_id");
            int menuCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menu_code");
            int mealTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meal_type");
            int mealOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meal_order");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // meal_id is read as a plain int. Menu code, meal type and meal order keep SQL
                // NULL as null, with the order boxed to an Integer.
                arrayList.add(new MenuMeal(cursor.getInt(mealIdIndex), cursor.isNull(menuCodeIndex) ? null : cursor.getString(menuCodeIndex), cursor.isNull(mealTypeIndex) ? null : cursor.getString(mealTypeIndex), cursor.isNull(mealOrderIndex) ? null : Integer.valueOf(cursor.getInt(mealOrderIndex))));
            }
            // With no matching meals, the list is empty rather than null.
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
