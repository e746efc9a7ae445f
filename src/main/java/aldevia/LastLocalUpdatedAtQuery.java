/*
 * Callable behind the Flow from getLastLocalUpdatedAtByFlightKey. Each run queries the bound
 * statement and collects the single lastLocalUpdatedAt column into a list of Long, keeping NULL
 * rows as null entries, then closes the cursor. The statement is released in finalize, not after
 * call, because the Flow reruns call when the table changes.
 */
package aldevia;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class LastLocalUpdatedAtQuery implements Callable {

    @NonNull
    @Override
    public Object call() {
        Cursor _cursor = DBUtil.query(this.owner.database, this.statement, false, null);

        ArrayList _result;
        try {
            {
                // The query selects one column, so its index is 0.
                int lastlocalupdatedatIndex = 0;
                _result = new ArrayList(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    Long lastLocalUpdatedAt;
                    if (_cursor.isNull(lastlocalupdatedatIndex)) {
                        lastLocalUpdatedAt = null;
                    } else {
                        lastLocalUpdatedAt = _cursor.getLong(lastlocalupdatedatIndex);
                    }

                    _result.add(lastLocalUpdatedAt);
                }
            }
        } finally {
            _cursor.close();
        }

        return _result;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    public LastLocalUpdatedAtQuery(LocationInfoDaoImpl owner, RoomSQLiteQuery statement) {
        super();
        this.owner = owner;
        this.statement = statement;
    }

    public final RoomSQLiteQuery statement;
    public final LocationInfoDaoImpl owner;
}
