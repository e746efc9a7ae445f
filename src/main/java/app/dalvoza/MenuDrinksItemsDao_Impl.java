/*
 * Implements the drink items DAO. insert runs the insertion adapter inside a transaction and
 * returns nothing. getItemsByDrinksId runs a pooled SELECT filtered on drinks_id, maps each cursor
 * row to a MenuDrinksItems with its five columns, and closes the cursor and releases the query in
 * finally whatever happens.
 */
package app.dalvoza;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuDrinksItems;

import java.util.ArrayList;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MenuDrinksItemsDao_Impl implements MenuDrinksItemsDao {
    public final RoomDatabase database;

    // Binds a MenuDrinksItems into the compiled INSERT OR REPLACE for menu_drinks_items.
    public final MenuDrinksItemsInsertionAdapter insertionAdapter;

    public MenuDrinksItemsDao_Impl(@NonNull AIDataBase aiDataBase) {
        this.database = aiDataBase;
        this.insertionAdapter = new MenuDrinksItemsInsertionAdapter(aiDataBase);
        // the delete statement is created but not kept
        new MenuDrinksItemsDeleteQuery(aiDataBase);
    }

    @Override
    public final void insert(MenuDrinksItems items) {
        // the insert runs inside a database transaction
        this.database.assertNotSuspendingTransaction();
        // The transaction commits only when setTransactionSuccessful is reached; an exception from
        // the adapter leaves it unmarked, so endTransaction rolls it back.
        this.database.beginTransaction();
        try {
            // Uses the adapter's insert variant that discards the row id, which matches the void
            // return.
            this.insertionAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final ArrayList getItemsByDrinksId(String drinksId) {
        final String query = "SELECT * FROM menu_drinks_items WHERE drinks_id=?";
        // One argument slot is taken from the shared query pool and is returned by release in
        // finally.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 1);
        statement.bindString(1,drinksId);
        this.database.assertNotSuspendingTransaction();
        // The false flag keeps the cursor live instead of copied, so it stays open until the
        // finally block.
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, statement, false, null);
        try {
            // All five indices are resolved before iterating; any column absent from the result
            // throws here, and the finally block still runs.
            final int drinksItemIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "drinks_item_id");
            final int drinksIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "drinks_id");
            final int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int orderIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "drink_item_order");
            final int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
            // The initial capacity equals the row count; zero matches gives an empty list.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()){
                final int drinksItemId = cursor.getInt(drinksItemIdIndex);
                // drinks_id is read as a plain int, while name and type are null-checked because
                // they may be NULL.
                final int drinksIdValue = cursor.getInt(drinksIdIndex);
                final String name;
                if (cursor.isNull(nameIndex)){
                    name = null;
                } else {
                    name = cursor.getString(nameIndex);
                }
                final int order = cursor.getInt(orderIndex);
                final String type;
                if (cursor.isNull(typeIndex)){
                    type = null;
                } else {
                    type = cursor.getString(typeIndex);
                }
                // Constructor arguments follow the column order: item id, drinks id, name, order,
                // type.
                list.add(new MenuDrinksItems(drinksItemId,drinksIdValue,name,order,type));
            }
            return list;
        } finally {
            // Releasing after the close returns the query object to the pool for reuse.
            cursor.close();
            statement.release();
        }
    }
}
