/*
 * Reads concession categories from the given query and pairs each with its list of concession type
 * entities, all inside one transaction on the DAO's database. The cursor is walked twice: a first
 * pass gathers the distinct category ids as map keys, the map is handed to the DAO's
 * loadTypeEntitiesWithClassTypes, and a second pass builds one CategoryWithConcessionType per row
 * from the row and the map's list for its id.
 */
package app.bookflight.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.solvotia.airindia.ui.features.bookflight.core.models.CategoryWithConcessionType;
import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionCategory;
import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionTypeEntityWithClassTypes;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ConcessionCategoryWithTypesLoader implements Callable<List<CategoryWithConcessionType>> {
    public final ConcessionDaoImpl dao;
    public final RoomSQLiteQuery query;

    public ConcessionCategoryWithTypesLoader(ConcessionDaoImpl dao1, RoomSQLiteQuery query){
        dao = dao1;
        this.query = query;
    }

    @Override
    @NonNull
    public List<CategoryWithConcessionType> call(){
        ArrayList arrayList;
        RoomDatabase roomDatabase = dao.__db;
        roomDatabase.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(roomDatabase, query, true);
            try {
                int b = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
                int b2 = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                LongSparseArray<ArrayList<ConcessionTypeEntityWithClassTypes>> longSparseArray = new LongSparseArray<>();
                while (cursor.moveToNext()) {
                    long j = cursor.getLong(b);
                    // Only the first row with a given id creates a list, so rows sharing an id are
                    // later given the same list object; ids 3, 3, 7 yield two keys.
                    if (longSparseArray.indexOfKey(j) < 0){
                        longSparseArray.put(j, new ArrayList<>());
                    }
                }
                // Rewinds to before the first row so the second pass starts from the top.
                cursor.moveToPosition(-1);
                dao.loadTypeEntitiesWithClassTypes(longSparseArray);
                arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    arrayList.add(new CategoryWithConcessionType( new ConcessionCategory(cursor.getInt(b), cursor.isNull(b2) ? null : cursor.getString(b2)), longSparseArray.get(cursor.getLong(b))));
                }
                // Marked successful only after both passes finish; an exception skips this, and
                // endTransaction in the finally block then rolls back.
                roomDatabase.setTransactionSuccessful();
            } finally {
                cursor.close();
            }
        } finally {
            roomDatabase.endTransaction();
        }
        return arrayList;
    }

    @Override
    public final void finalize(){
        query.release();
    }
}
