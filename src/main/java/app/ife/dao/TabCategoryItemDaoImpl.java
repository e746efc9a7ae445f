/*
 * Reads and inserts ife_tab_category_item rows through Room coroutines. Insert passes a
 * TabCategoryItemInsertCall, which runs the insertion adapter inside a transaction, to
 * CoroutinesRoom.execute and completes with Unit. The read binds a tab category id into a pooled
 * query and maps each row's id, item_image, link and tab_category_id into an IFETabCategoryItem.
 */
package app.ife.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFETabCategoryItem;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

public final class TabCategoryItemDaoImpl implements TabCategoryItemDao {

    /**
     * Read by TabCategoryItemInsertCall to open and close its transaction.
     */
    public final androidx.room.RoomDatabase database;

    /**
     * TabCategoryItemInsertCall reads this field through the DAO, so it is assigned in the
     * constructor before any insert.
     */
    public final TabCategoryItemInsertionAdapter insertionAdapter;

    public TabCategoryItemDaoImpl(@NonNull AIDataBase aIDataBase) {
        this.database = aIDataBase;
        this.insertionAdapter = new TabCategoryItemInsertionAdapter(aIDataBase);
        new TabCategoryItemDeletionAdapter(aIDataBase);
        new TabCategoryItemUpdateAdapter(aIDataBase);
    }

    @Override
    public final Object insert(IFETabCategoryItem aItem, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        // Passing true places the call in Room's transaction context; its Unit return becomes the
        // continuation's result.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new TabCategoryItemInsertCall(this, aItem), $completion);
    }

    @Override
    public final Object getItemsByTabCategoryId(int tabCategoryId, kotlin.coroutines.Continuation<? super List<IFETabCategoryItem>> continuation) {
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> map = androidx.room.RoomSQLiteQuery.queryPool;
        // Pooled query with one argument slot; example: tabCategoryId 2 selects rows whose
        // tab_category_id is 2.
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ife_tab_category_item WHERE tab_category_id = ?", 1);
        statement.bindLong(1, tabCategoryId);
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            @NonNull
            public final Object call() {
                Cursor cursor = androidx.room.util.DBUtil.query(TabCategoryItemDaoImpl.this.database, statement, false, cancellationSignal);
                ArrayList<IFETabCategoryItem> list;
                try {
                    // Name lookups throw if the result lacks a column, before any row is mapped.
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int itemImageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "item_image");
                    int linkIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "link");
                    int tabCategoryIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tab_category_id");
                    // Zero rows give an empty list, never null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        // A NULL item_image or link stays null in the model; the two ids are read
                        // with getInt.
                        String itemImage = cursor.isNull(itemImageIndex) ? null : cursor.getString(itemImageIndex);
                        String link = cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
                        int itemTabCategoryId = cursor.getInt(tabCategoryIdIndex);
                        list.add(new IFETabCategoryItem(id, itemImage, link, itemTabCategoryId));
                    }
                } finally {
                    // The cursor is closed and statement.release() is called even if a row fails to
                    // read. Nothing is returned in that case.
                    cursor.close();
                    statement.release();
                }
                return list;
            }
        };
        // Passing false reads outside a transaction; the signal ties query cancellation to the
        // coroutine.
        return androidx.room.CoroutinesRoom.execute(database, false, cancellationSignal, callable, continuation);
    }
}
