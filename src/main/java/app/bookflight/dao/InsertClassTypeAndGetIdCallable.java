/*
 * Runs the statement held in BookFlightDaoImpl's updateClassTypeStatement inside a transaction,
 * with an index, a name and a value bound to its first three placeholders. It returns the number
 * of rows that statement affected.
 */
package app.bookflight.dao;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertClassTypeAndGetIdCallable implements Callable<Integer> {
    public final BookFlightDaoImpl dao;

    public final String typeName;

    public final String typeValue;

    public final Integer typeIndex;

    public InsertClassTypeAndGetIdCallable(BookFlightDaoImpl dao, Integer typeIndex, String typeName,
            String typeValue) {
        this.dao = dao;
        this.typeIndex = typeIndex;
        this.typeName = typeName;
        this.typeValue = typeValue;
    }

    @Override
    @NonNull
    public final Integer call() {
        SupportSQLiteStatement _stmt = dao.updateClassTypeStatement.acquire();
        // Each flag is true when its value is absent, and then SQL NULL is bound. For example,
        // (null, "Economy", "Y") binds NULL, "Economy" and "Y" to positions 1, 2 and 3.
        boolean hasIndex = typeIndex == null;
        if (hasIndex) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindLong(1, typeIndex.intValue());
        }
        boolean hasType = typeName == null;
        if (hasType) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, typeName);
        }
        boolean hasValue = typeValue == null;
        if (hasValue) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, typeValue);
        }
        try {
            dao.database.beginTransaction();
            try {
                // executeUpdateDelete returns an int row count, which is boxed to Integer here; 0
                // means no row was changed.
                Integer _result = _stmt.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
                return _result;
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            // The statement is released even when the write throws.
            dao.updateClassTypeStatement.release(_stmt);
        }
    }
}
