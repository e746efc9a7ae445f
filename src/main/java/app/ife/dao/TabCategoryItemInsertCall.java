/*
 * Callable that inserts one IFETabCategoryItem within a transaction on the DAO's database and
 * returns Unit.
 */
package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFETabCategoryItem;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TabCategoryItemInsertCall implements Callable {
    public final TabCategoryItemDaoImpl dao;
    public final IFETabCategoryItem item;

    public TabCategoryItemInsertCall(TabCategoryItemDaoImpl aDao, IFETabCategoryItem aItem) {
        this.dao = aDao;
        this.item = aItem;
    }

    @Override
    @NonNull
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertionAdapter.insert(this.item);
            this.dao.database.setTransactionSuccessful();
            // Unit is computed before finally runs endTransaction, which commits since success was
            // marked; if insert throws, the flag stays unset and the write is rolled back.
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
