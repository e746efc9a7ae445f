/*
 * Upserts one ConcessionClassType through the DAO's upsert adapter inside a transaction on the
 * DAO's database, returning Kotlin's Unit so it fits a Callable<Unit>.
 */
package app.bookflight.dao;

import android.database.sqlite.SQLiteConstraintException;

import androidx.annotation.NonNull;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionClassType;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ConcessionClassTypeInsertCallable implements Callable<Unit> {
    public final ConcessionClassType classType;
    public final ConcessionDaoImpl dao;

    public ConcessionClassTypeInsertCallable(ConcessionDaoImpl dao1, ConcessionClassType classType1){
        this.dao = dao1;
        this.classType = classType1;
    }

    @Override
    @NonNull
    public Unit call(){
        RoomDatabase roomDatabase = dao.__db;
        roomDatabase.beginTransaction();
        try {
            EntityUpsertionAdapter<ConcessionClassType> upsertionAdapter = dao.__upsertAdapterOfConcessionClassType;
            ConcessionClassType entity = classType;
            // Insert first; on a constraint conflict fall back to an update
            upsertionAdapter.upsert(entity);
            // Reached only if upsert did not throw; the finally block ends the transaction in
            // every case, committing here and rolling back on failure.
            roomDatabase.setTransactionSuccessful();
            return  Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
