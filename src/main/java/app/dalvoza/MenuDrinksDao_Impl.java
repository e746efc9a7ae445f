/*
 * Implements the drinks DAO against one database. insert wraps the insertion adapter in a
 * transaction and returns the row id the adapter reports. getDrinksByMenuCode binds the menu code
 * into a pooled SELECT, reads every matching row from the cursor and builds one MenuDrinks per
 * row. Both methods use the shared database field and release what they acquire in finally blocks,
 * so a thrown error still ends the transaction or closes the cursor.
 */
package app.dalvoza;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuDrinks;

import java.util.ArrayList;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MenuDrinksDao_Impl implements MenuDrinksDao {
    public final RoomDatabase database;

    // Holds the compiled INSERT OR REPLACE statement and fills it from one MenuDrinks on each
    // call.
    public final MenuDrinksInsertionAdapter insertionAdapter;

    public MenuDrinksDao_Impl(@NonNull AIDataBase aiDataBase) {
        this.database = aiDataBase;
        this.insertionAdapter = new MenuDrinksInsertionAdapter(aiDataBase);
        // the delete statement is created but not kept
        new MenuDrinksDeleteQuery(aiDataBase);
    }

    @Override
    public final long insert(MenuDrinks drinks) {
        // the insert runs inside a database transaction
        this.database.assertNotSuspendingTransaction();
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the insert back; otherwise endTransaction commits it.
        this.database.beginTransaction();
        try {
            // The id is the row id the insert reports; it is returned only after the finally block
            // has ended the transaction.
            long id = this.insertionAdapter.insertAndReturnId(drinks);
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final ArrayList getDrinksByMenuCode(String menuCode) {
        final String query = "SELECT * FROM menu_drinks WHERE menu_code=?";
        // Takes a query object with one argument slot from the shared pool; the finally block must
        // release it so the pool can reuse it.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 1);
        statement.bindString(1,menuCode);
        this.database.assertNotSuspendingTransaction();
        // Passing false asks for no in-memory copy, so the live cursor is read here and has to be
        // closed by this method.
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, statement, false, null);
        try {
            // Column positions are looked up once by name before the loop; a missing column throws
            // before any row is read.
            final int drinksIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "drinks_id");
            final int menuCodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "menu_code");
            final int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int orderIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "drinks_order");
            // Sized to the row count; when no row matches, the result is an empty list, not null.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()){
                final int drinksId = cursor.getInt(drinksIdIndex);
                final String menuCodeValue;
                // menu_code and title may be NULL in the table and then become null fields on the
                // entity.
                if (cursor.isNull(menuCodeIndex)){
                    menuCodeValue = null;
                } else {
                    menuCodeValue = cursor.getString(menuCodeIndex);
                }
                final String title;
                if (cursor.isNull(titleIndex)){
                    title = null;
                } else {
                    title = cursor.getString(titleIndex);
                }
                final int order = cursor.getInt(orderIndex);
                list.add(new MenuDrinks(drinksId,menuCodeValue,title,order));
            }
            return list;
        } finally {
            // The cursor is closed first, then the query object goes back to the pool.
            cursor.close();
            statement.release();
        }
    }
}
