/*
 * Runs one IFEPageContentTab insert inside a database transaction and yields the inserted row id.
 * It uses the DAO's shared database and insertion adapter.
 */
package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageContentTab;

import java.util.concurrent.Callable;

public final class ContentTabInserter implements Callable<Long> {
    public final ContentTabDaoImpl dao;
    public final IFEPageContentTab tab;

    public ContentTabInserter(ContentTabDaoImpl contentTabDaoImpl, IFEPageContentTab iFEPageContentTab) {
        this.dao = contentTabDaoImpl;
        this.tab = iFEPageContentTab;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public final Long call() {
        androidx.room.RoomDatabase roomDatabase = this.dao.database;
        // The transaction commits only if setTransactionSuccessful runs. If the insert throws,
        // that step is skipped, so endTransaction in the finally block rolls the insert back.
        roomDatabase.beginTransaction();
        try {
            long insertAndReturnId = this.dao.contentTabInserter.insertAndReturnId(this.tab);
            roomDatabase.setTransactionSuccessful();
            return Long.valueOf(insertAndReturnId);
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
