/*
 * Passes one ClassType to BookFlightDaoImpl's classTypeInsertAdapter.insert within a transaction
 * and returns Unit. BookFlightDaoImpl.removeClassType submits it through CoroutinesRoom.execute.
 */
package app.bookflight.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class InsertClassTypeCallable implements Callable<Unit> {
    public final BookFlightDaoImpl dao;

    public final ClassType classType;

    public InsertClassTypeCallable(BookFlightDaoImpl dao, ClassType classType) {
        this.dao = dao;
        this.classType = classType;
    }

    @Override
    @NonNull
    public final Unit call() {
        RoomDatabase __db = dao.database;
        __db.beginTransaction();
        try {
            dao.classTypeInsertAdapter.insert(classType);
            // Commit is marked only after the insert returns normally; otherwise endTransaction
            // rolls back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            __db.endTransaction();
        }
    }
}
