/*
 * Inserts or replaces one fare row in total_fare_table, binding id, trip reference, fare, fare
 * type, currency, fare with decimal and decimal place in column order.
 */
package app.trip.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvotia.airindia.ui.features.mytrip.core.models.TotalFareTable;

public final class TotalFareTableInsertAdapter extends EntityInsertionAdapter<TotalFareTable> {
    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull TotalFareTable totalFareTable) {
        TotalFareTable totalFareTable2 = totalFareTable;
        // A zero id becomes NULL via nullif, so the database assigns the key.
        supportSQLiteStatement.bindLong(1, totalFareTable2.getId());
        supportSQLiteStatement.bindString(2, totalFareTable2.getMyTripReference());
        supportSQLiteStatement.bindString(3, totalFareTable2.getFare());
        supportSQLiteStatement.bindString(4, totalFareTable2.getFareType());
        supportSQLiteStatement.bindString(5, totalFareTable2.getFareCurrency());
        // Only the decimal form of the fare may be null; the other six values are bound without
        // checks.
        if (totalFareTable2.getFareWithDecimal() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, totalFareTable2.getFareWithDecimal());
        }
        // Decimal place is required here, while the additional services adapter lets it be null.
        supportSQLiteStatement.bindString(7, totalFareTable2.getDecimalPlace());
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `total_fare_table` (`id`,`my_trip_reference`,`fare`,`fare_type`,`fare_currency`,`fare_with_decimal`,`decimal_place`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    public TotalFareTableInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
