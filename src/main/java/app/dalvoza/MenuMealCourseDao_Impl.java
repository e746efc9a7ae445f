/*
 * Implements the meal course DAO on the shared database. insert runs the adapter in a transaction
 * and returns the reported row id. getCoursesByMealId binds the meal id into a pooled SELECT and
 * turns each cursor row into a MenuMealCourse. The finally blocks end the transaction, close the
 * cursor and release the pooled query even when a call throws.
 */
package app.dalvoza;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuMealCourse;

import java.util.ArrayList;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MenuMealCourseDao_Impl implements MenuMealCourseDao {
    public final RoomDatabase database;

    // Fills and runs the INSERT OR REPLACE for menu_meal_course, one entity per call.
    public final MenuMealCourseInsertionAdapter insertionAdapter;

    public MenuMealCourseDao_Impl(@NonNull AIDataBase aiDataBase) {
        this.database = aiDataBase;
        this.insertionAdapter = new MenuMealCourseInsertionAdapter(aiDataBase);
        // the delete statement is created but not kept
        new MenuMealCourseDeleteQuery(aiDataBase);
    }

    @Override
    public final long insert(MenuMealCourse course) {
        // the insert runs inside a database transaction
        this.database.assertNotSuspendingTransaction();
        // An exception before setTransactionSuccessful leaves the transaction unmarked, so
        // endTransaction rolls the insert back.
        this.database.beginTransaction();
        try {
            // The row id is captured inside the transaction and returned once the finally block
            // has run.
            long id = this.insertionAdapter.insertAndReturnId(course);
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final ArrayList getCoursesByMealId(String mealId) {
        final String query = "SELECT * FROM menu_meal_course WHERE meal_id=?";
        // Takes a pooled query with one argument slot; statement.release in finally gives it back.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 1);
        statement.bindString(1,mealId);
        this.database.assertNotSuspendingTransaction();
        // false means no in-memory copy of the result, so this method owns the open cursor.
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, statement, false, null);
        try {
            // Each column index is resolved once; a column missing from the result throws before
            // the loop starts.
            final int mealCourseIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "meal_course_id");
            final int mealIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "meal_id");
            final int orderIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "course_order");
            final int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
            // Capacity equals the number of matching rows; no match returns an empty list.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()){
                final int mealCourseId = cursor.getInt(mealCourseIdIndex);
                // meal_id is read as an Integer so that a NULL column stays null instead of
                // turning into a number; the adapter writes null back the same way.
                final Integer mealIdValue;
                if (cursor.isNull(mealIdIndex)){
                    mealIdValue = null;
                } else {
                    mealIdValue = cursor.getInt(mealIdIndex);
                }
                final int order = cursor.getInt(orderIndex);
                final String title;
                if (cursor.isNull(titleIndex)){
                    title = null;
                } else {
                    title = cursor.getString(titleIndex);
                }
                // Arguments follow the entity order: course id, meal id, order, title.
                list.add(new MenuMealCourse(mealCourseId,mealIdValue,order,title));
            }
            return list;
        } finally {
            // The cursor is closed before the pooled query is released.
            cursor.close();
            statement.release();
        }
    }
}
