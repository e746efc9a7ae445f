/*
 * Implements the meal course items DAO. insert runs the insertion adapter inside a transaction and
 * returns nothing. getItemsByCourseId binds the course id into a pooled SELECT on
 * menu_meal_course_items, reads seven columns from each cursor row and builds one
 * MenuMealCourseItems per row. The finally blocks commit or roll back the insert and close the
 * cursor and release the query, even on error.
 */
package app.dalvoza;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuMealCourseItems;

import java.util.ArrayList;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MenuMealCourseItemsDao_Impl implements MenuMealCourseItemsDao {
    public final RoomDatabase database;

    // Binds a MenuMealCourseItems into the compiled INSERT OR REPLACE for menu_meal_course_items.
    public final MenuMealCourseItemsInsertionAdapter insertionAdapter;

    public MenuMealCourseItemsDao_Impl(@NonNull AIDataBase aiDataBase) {
        this.database = aiDataBase;
        this.insertionAdapter = new MenuMealCourseItemsInsertionAdapter(aiDataBase);
        // the delete statement is created but not kept
        new MenuMealCourseItemsDeleteQuery(aiDataBase);
    }

    @Override
    public final void insert(MenuMealCourseItems items) {
        // the insert runs inside a database transaction
        this.database.assertNotSuspendingTransaction();
        // setTransactionSuccessful is reached only after a clean insert; an exception skips it,
        // and endTransaction in finally rolls the row back.
        this.database.beginTransaction();
        try {
            // Uses the adapter's insert variant that ignores the row id, matching the void return.
            this.insertionAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final ArrayList getItemsByCourseId(String mealCourseId) {
        final String query = "SELECT * FROM menu_meal_course_items WHERE meal_course_id=?";
        // Takes a query object with one argument slot from the shared pool; it goes back to the
        // pool in finally.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 1);
        statement.bindString(1,mealCourseId);
        this.database.assertNotSuspendingTransaction();
        // With false the result is not copied into memory, so the cursor stays open until this
        // method closes it.
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, statement, false, null);
        try {
            // All seven indices are resolved by name before iterating; a missing column throws
            // here, and the finally block still cleans up.
            final int mealCourseDetailIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "meal_course_detail_id");
            final int mealCourseIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "meal_course_id");
            final int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int categoryIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "category");
            final int orderIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "course_item_order");
            final int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int serveInstructionsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "serve_instructions");
            // Capacity matches the row count; when no row matches, the method returns an empty
            // list rather than null.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()){
                final int mealCourseDetailId = cursor.getInt(mealCourseDetailIdIndex);
                // meal_course_id is nullable, so it is read into an Integer and a NULL column
                // yields null.
                final Integer mealCourseIdValue;
                if (cursor.isNull(mealCourseIdIndex)){
                    mealCourseIdValue = null;
                } else {
                    mealCourseIdValue = cursor.getInt(mealCourseIdIndex);
                }
                // name, category, type and serve_instructions may each be NULL and then become
                // null fields; course_item_order is read as an int.
                final String name;
                if (cursor.isNull(nameIndex)){
                    name = null;
                } else {
                    name = cursor.getString(nameIndex);
                }
                final String category;
                if (cursor.isNull(categoryIndex)){
                    category = null;
                } else {
                    category = cursor.getString(categoryIndex);
                }
                final int order = cursor.getInt(orderIndex);
                final String type;
                if (cursor.isNull(typeIndex)){
                    type = null;
                } else {
                    type = cursor.getString(typeIndex);
                }
                final String serveInstructions;
                if (cursor.isNull(serveInstructionsIndex)){
                    serveInstructions = null;
                } else {
                    serveInstructions = cursor.getString(serveInstructionsIndex);
                }
                // Arguments follow the entity order: detail id, course id, name, category, order,
                // type, serve instructions.
                list.add(new MenuMealCourseItems(mealCourseDetailId,mealCourseIdValue,name,category,order,type,serveInstructions));
            }
            return list;
        } finally {
            // The cursor is closed before the pooled query is released.
            cursor.close();
            statement.release();
        }
    }
}
