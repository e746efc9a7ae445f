package lounge;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.quadetra.core.models.LoungeRecentAirport;

import java.util.ArrayList;
import java.util.TreeMap;

public final class LoungeRecentAirportDaoImpl implements LoungeRecentAirportDao {
    public final RoomDatabase __db;
    public final DeleteByAirportCodeQuery __preparedStmtOfDeleteByAirportCode;
    public final DeleteOldEntriesQuery __preparedStmtOfDeleteOldEntries;
    public final LoungeRecentAirportInsertionAdapter __upsertionAdapterOfLoungeRecentAirport;

    /**
     * Statements are built once here and reused on every call.
     */
    public LoungeRecentAirportDaoImpl(@NonNull AIDataBase aIDataBase) {
        this.__db = aIDataBase;
        this.__upsertionAdapterOfLoungeRecentAirport = new LoungeRecentAirportInsertionAdapter(aIDataBase);
        this.__preparedStmtOfDeleteOldEntries = new DeleteOldEntriesQuery(aIDataBase);
        this.__preparedStmtOfDeleteByAirportCode = new DeleteByAirportCodeQuery(aIDataBase);
    }

    @Override
    public final int deleteByAirportCode(String str) {
        this.__db.b();
        DeleteByAirportCodeQuery deleteByAirportCodeQuery = this.__preparedStmtOfDeleteByAirportCode;
        // The statement is acquired before the outer try. It is released in every case, including
        // when execution throws.
        SupportSQLiteStatement statement = deleteByAirportCodeQuery.acquire();
        statement.v(1, str);
        try {
            this.__db.c();
            try {
                // p() is reached only when z() returns without throwing, and k() runs either way.
                // The count is returned only after both.
                int count = statement.z();
                this.__db.p();
                return count;
            } finally {
                this.__db.k();
            }
        } finally {
            deleteByAirportCodeQuery.release(statement);
        }
    }

    @Override
    public final void deleteOldEntries() {
        this.__db.b();
        DeleteOldEntriesQuery deleteOldEntriesQuery = this.__preparedStmtOfDeleteOldEntries;
        SupportSQLiteStatement statement = deleteOldEntriesQuery.acquire();
        try {
            this.__db.c();
            try {
                // Same shape as deleteByAirportCode, but the result of z() is not needed.
                statement.z();
                this.__db.p();
            } finally {
                this.__db.k();
            }
        } finally {
            deleteOldEntriesQuery.release(statement);
        }
    }

    @Override
    public final void insert(LoungeRecentAirport loungeRecentAirport) {
        this.__db.b();
        // The adapter insert sits between c() and k(). p() runs only if it does not throw.
        this.__db.c();
        try {
            this.__upsertionAdapterOfLoungeRecentAirport.insert(loungeRecentAirport);
            this.__db.p();
        } finally {
            this.__db.k();
        }
    }

    @Override
    public final ArrayList getRecentAirports(int limit) {
        TreeMap<Integer, RoomSQLiteQuery> map = RoomSQLiteQuery.F;
        // Ordering is on currentDate as stored. In SQLite, NULL dates sort last under DESC.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.a_2.a(1, "SELECT * FROM lounge_recent_airport Order by currentDate DESC LIMIT ?");
        // limit fills the LIMIT placeholder. In SQLite, a negative limit returns every row.
        acquire.G(limit, 1);
        this.__db.b();
        Cursor query = L4.b_2.b(this.__db, acquire, false);
        try {
            // Columns are found by name, so the order of SELECT * does not matter.
            int currentDateIndex = L4.a_2.b(query, "currentDate");
            int airportCodeIndex = L4.a_2.b(query, "airportCode");
            int airportNameIndex = L4.a_2.b(query, "airportName");
            int cityIndex = L4.a_2.b(query, "city");
            int countryIndex = L4.a_2.b(query, "country");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // airportCode is read without an isNull check. The other columns map SQL NULL to
                // Java null.
                arrayList.add(new LoungeRecentAirport(query.isNull(currentDateIndex) ? null : query.getString(currentDateIndex), query.getString(airportCodeIndex), query.isNull(airportNameIndex) ? null : query.getString(airportNameIndex), query.isNull(cityIndex) ? null : query.getString(cityIndex), query.isNull(countryIndex) ? null : query.getString(countryIndex)));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query handed back even when reading a row throws.
            query.close();
            acquire.o();
        }
    }
}
