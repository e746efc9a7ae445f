/*
 * Room implementation of ObreLiaDao over the baggage_allowance_aem_data table. Inserts run
 * blocking inside an explicit transaction, while reads come back as a Flow that Room re-queries
 * when that table changes. The insert adapter and the query loader both receive this instance, so
 * they can reach its public converters and database fields.
 */
package app.baggage;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlinx.coroutines.flow.Flow;

import androidx.annotation.NonNull;

import app.converters.ObreLiaConverters;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaAemData;

import java.util.TreeMap;

@SuppressWarnings(value = {"unchecked", "deprecation"})
public final class ObreLiaDaoImpl implements ObreLiaDao {
    public final ObreLiaConverters __obreLiaConverters = new ObreLiaConverters();

    public final RoomDatabase _db;

    public final ObreLiaInsertAdapter __insertAdapterOfObreLiaAemData;

    public ObreLiaDaoImpl(@NonNull final AIDataBase _db) {
        this._db = _db;
        this.__insertAdapterOfObreLiaAemData = new ObreLiaInsertAdapter(this, _db);
    }

    @Override
    public void insertAllowance(final ObreLiaAemData allowanceEntity) {
        // Room rejects this blocking insert when it is called from inside a suspending
        // transaction.
        _db.assertNotSuspendingTransaction();
        _db.beginTransaction();
        try {
            __insertAdapterOfObreLiaAemData.insert(allowanceEntity);
            _db.setTransactionSuccessful();
        } finally {
            // Runs even when the insert throws; without setTransactionSuccessful having run, the
            // insert is rolled back.
            _db.endTransaction();
        }
    }

    @Override
    @NonNull
    public Flow getAllowanceData() {
        final TreeMap<Integer, RoomSQLiteQuery> _queryPool = RoomSQLiteQuery.queryPool;
        final String _sql = "SELECT * FROM baggage_allowance_aem_data";
        // The query has no bind arguments, hence zero.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means the query is not wrapped in a transaction; invalidation of the named table
        // triggers a new emission.
        return CoroutinesRoom.createFlow(_db, false, new String[] {"baggage_allowance_aem_data"}, new ObreLiaLoader(this, _statement));
    }
}
