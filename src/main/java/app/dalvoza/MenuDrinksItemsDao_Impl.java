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

    public final MenuDrinksItemsInsertionAdapter insertionAdapter;

    public MenuDrinksItemsDao_Impl(@NonNull AIDataBase aiDataBase) {
        this.database = aiDataBase;
        this.insertionAdapter = new MenuDrinksItemsInsertionAdapter(aiDataBase);
        // the delete statement is created but not kept
        new MenuDrinksItemsDeleteQuery(aiDataBase);
    }

    // nothing is returned, so the caller gets no id back for the stored item
    @Override
    public final void insert(MenuDrinksItems items) {
        // the insert runs inside a database transaction
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.insert(items);
            this.database.p();
        } finally {
            this.database.k();
        }
    }

    // returns one item per matching row, or an empty list when nothing matches, never null. The
    // SELECT has no ORDER BY, so rows come back in no set order and callers that need
    // drink_item_order sequence must sort
    @Override
    public final ArrayList getItemsByDrinksId(String drinksId) {
        final String query = "SELECT * FROM menu_drinks_items WHERE drinks_id=?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.a_2.a(1, query);
        statement.v(1,drinksId);
        this.database.b();
        Cursor cursor = L4.b_2.b(this.database,statement,false);
        try {
            // every index is fetched once, by column name, before any row is read, so the loop
            // does not rely on the column order of SELECT *
            final int drinksItemIdIndex = L4.a_2.b(cursor, "drinks_item_id");
            final int drinksIdIndex = L4.a_2.b(cursor, "drinks_id");
            final int nameIndex = L4.a_2.b(cursor, "name");
            final int orderIndex = L4.a_2.b(cursor, "drink_item_order");
            final int typeIndex = L4.a_2.b(cursor, "type");
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()){
                final int drinksItemId = cursor.getInt(drinksItemIdIndex);
                final int drinksIdValue = cursor.getInt(drinksIdIndex);
                final String name;
                // only name and type can be NULL here. The other three columns are read straight
                // as ints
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
                list.add(new MenuDrinksItems(drinksItemId,drinksIdValue,name,order,type));
            }
            return list;
        } finally {
            cursor.close();
            statement.o();
        }
    }
}
