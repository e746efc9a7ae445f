package app.bookflight.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionTypeEntity;

import java.util.concurrent.Callable;

/**
 * Inserts one ConcessionTypeEntity and returns the Long from the insert adapter. roomDatabase.setTransactionSuccessful()
 * is reached only if the insert did not throw; roomDatabase.endTransaction() runs either way.
 */
public final class ConcessionTypeInsertCallable implements Callable<Long> {
    public final ConcessionDaoImpl dao;
    public final ConcessionTypeEntity entity;

    public ConcessionTypeInsertCallable(ConcessionDaoImpl dao, ConcessionTypeEntity entity){
            this.dao = dao;
            this.entity = entity;
    }

    @Override
    @NonNull
    public Long call(){
        Long id;
        RoomDatabase roomDatabase = dao.__db;
        roomDatabase.beginTransaction();
        try {
            id =  dao.__upsertAdapterOfConcessionTypeEntity.upsertAndReturnId(entity);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
        return  id;
    }
}
