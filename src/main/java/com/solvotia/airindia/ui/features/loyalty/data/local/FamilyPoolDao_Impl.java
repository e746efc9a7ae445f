/*
 * Stores and reads one loyalty family pool and its members in two SQLite tables through Room,
 * offering suspend writes and an observable read. Writes go through shared delete statements or
 * insert-or-update adapters. Each write runs inside a database transaction via
 * CoroutinesRoom.execute, so the caller suspends until it commits. The read builds a Flow that
 * re-queries whenever family_pool or family_pool_member changes. It loads the first pool row,
 * gathers its id into a map, fills that map from a second IN query, and then pairs the pool with
 * its member list. The two composite operations run the interface's default bodies inside one Room
 * transaction.
 */
package com.solvotia.airindia.ui.features.loyalty.data.local;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

import com.solvotia.airindia.ui.features.loyalty.features.familypool.core.models.FamilyPool;
import com.solvotia.airindia.ui.features.loyalty.features.familypool.core.models.FamilyPoolMember;
import com.solvotia.airindia.ui.features.loyalty.features.familypool.core.models.FamilyPoolWithMembers;

import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Implements FamilyPoolDao over one RoomDatabase. All fields are set once in the constructor and
 * reused on every call.
 */
public final class FamilyPoolDao_Impl implements FamilyPoolDao {
    /**
     * Database that every query, transaction and Flow in this class runs against.
     */
    private final RoomDatabase __db;
    /**
     * Reusable compiled delete statements. Each use must acquire one and release it in a finally
     * block, so the next caller can take it again instead of compiling a new one.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteFamilyPool;
    private final SharedSQLiteStatement __preparedStmtOfDeleteFamilyPoolMembers;
    /**
     * Insert-or-update helpers. They try the INSERT first and fall back to the UPDATE by id when
     * the insert hits a unique constraint, such as an id that is already stored.
     */
    private final EntityUpsertionAdapter<FamilyPool> __upsertionAdapterOfFamilyPool;
    private final EntityUpsertionAdapter<FamilyPoolMember> __upsertionAdapterOfFamilyPoolMember;

    /**
     * Only prepares statement builders and adapters. No SQL runs until one of the DAO methods is
     * called.
     */
    public FamilyPoolDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // Deletes every row of family_pool, since there is no WHERE clause. Member rows are in
        // another table and are cleared only by the separate statement below.
        this.__preparedStmtOfDeleteFamilyPool = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM family_pool";
            }
        };
        this.__preparedStmtOfDeleteFamilyPoolMembers = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM family_pool_member";
            }
        };
        this.__upsertionAdapterOfFamilyPool = new EntityUpsertionAdapter<>(new EntityInsertionAdapter<FamilyPool>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so a new pool with id 0 gets a fresh rowid
                // from SQLite instead of being stored as 0. Any nonzero id is kept as given, which
                // is what lets the upsert detect a conflict.
                return "INSERT INTO `family_pool` (`id`,`name`,`status`,`created_date`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull FamilyPool entity) {
                statement.bindLong(1, entity.getId());
                // Each nullable text field binds SQL NULL when it is absent, matching the isNull
                // checks used when rows are read back.
                if (entity.getFamilyPoolName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFamilyPoolName());
                }
                if (entity.getStatus() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getStatus());
                }
                if (entity.getCreatedDate() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCreatedDate());
                }
            }
        }, new EntityDeletionOrUpdateAdapter<FamilyPool>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Used only as the upsert fallback after a failed insert. The entity's own id is
                // both the SET value and the WHERE key, so the row keeps its id.
                return "UPDATE `family_pool` SET `id` = ?,`name` = ?,`status` = ?,`created_date` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull FamilyPool entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getFamilyPoolName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFamilyPoolName());
                }
                if (entity.getStatus() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getStatus());
                }
                if (entity.getCreatedDate() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCreatedDate());
                }
                // Parameter 5 is the WHERE key. For example, a pool with id 4 runs SET id = 4 ...
                // WHERE id = 4.
                statement.bindLong(5, entity.getId());
            }
        });
        this.__upsertionAdapterOfFamilyPoolMember = new EntityUpsertionAdapter<>(new EntityInsertionAdapter<FamilyPoolMember>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Follows the same nullif rule as the pool insert, so a member with id 0 is given
                // a new rowid. The column order here is the order bind() fills parameters 1 to 12.
                return "INSERT INTO `family_pool_member` (`id`,`first_name`,`last_name`,`phone`,`email`,`joined_date`,`membership_id`,`relation`,`member_type`,`ratio`,`family_pool_id`,`member_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull FamilyPoolMember entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getFirstName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFirstName());
                }
                if (entity.getLastName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getLastName());
                }
                if (entity.getPhone() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPhone());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getEmail());
                }
                if (entity.getJoinedDate() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getJoinedDate());
                }
                if (entity.getMembershipId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getMembershipId());
                }
                if (entity.getRelation() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getRelation());
                }
                if (entity.getMemberType() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getMemberType());
                }
                if (entity.getRatio() == null) {
                    statement.bindNull(10);
                } else {
                    // ratio is a nullable Integer stored as an integer column through its int
                    // value. A null ratio becomes SQL NULL.
                    statement.bindLong(10, entity.getRatio().intValue());
                }
                // family_pool_id is always bound as a number and links the member row to its pool.
                // The read path groups members by this column.
                statement.bindLong(11, entity.getFamilyPoolId());
                if (entity.getMemberStatus() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getMemberStatus());
                }
            }
        }, new EntityDeletionOrUpdateAdapter<FamilyPoolMember>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "UPDATE `family_pool_member` SET `id` = ?,`first_name` = ?,`last_name` = ?,`phone` = ?,`email` = ?,`joined_date` = ?,`membership_id` = ?,`relation` = ?,`member_type` = ?,`ratio` = ?,`family_pool_id` = ?,`member_status` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull FamilyPoolMember entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getFirstName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFirstName());
                }
                if (entity.getLastName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getLastName());
                }
                if (entity.getPhone() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPhone());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getEmail());
                }
                if (entity.getJoinedDate() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getJoinedDate());
                }
                if (entity.getMembershipId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getMembershipId());
                }
                if (entity.getRelation() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getRelation());
                }
                if (entity.getMemberType() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getMemberType());
                }
                if (entity.getRatio() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getRatio().intValue());
                }
                statement.bindLong(11, entity.getFamilyPoolId());
                if (entity.getMemberStatus() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getMemberStatus());
                }
                // Parameter 13 is the WHERE key, which is the member's own id, so an update never
                // moves a row to another id.
                statement.bindLong(13, entity.getId());
            }
        });
    }

    /**
     * Fills each list in the given map with the members whose family_pool_id equals that list's
     * key, using one SELECT ... IN query per call. Keys must already be present with empty lists.
     * The method only adds to existing entries and never creates keys, so callers read the filled
     * lists after it returns.
     */
    private void fetchFamilyPoolMembersByPoolId(@NonNull LongSparseArray<ArrayList<FamilyPoolMember>> familyPoolMembersByPoolId) {
        // With no keys there is nothing to look up, and an IN clause with no placeholders would
        // not be valid SQL.
        if (familyPoolMembersByPoolId.isEmpty()) {
            return;
        }
        // Too many keys for one query: fetch in chunks
        if (familyPoolMembersByPoolId.size() > 999) {
            // The library splits the map into smaller maps that share the same list objects and
            // calls this method on each. Every query stays under the size limit checked above, and
            // the results still land in the caller's lists.
            RelationUtil.recursiveFetchLongSparseArray(familyPoolMembersByPoolId, true, (_tmpMap) -> {
                fetchFamilyPoolMembersByPoolId(_tmpMap);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `id`,`first_name`,`last_name`,`phone`,`email`,`joined_date`,`membership_id`,`relation`,`member_type`,`ratio`,`family_pool_id`,`member_status` FROM `family_pool_member` WHERE `family_pool_id` IN (");
        int size = familyPoolMembersByPoolId.size();
        // Adds one comma-separated placeholder per key. For keys {3, 9}, the query ends with IN
        // (?,?).
        StringUtil.appendPlaceholders(_stringBuilder, size);
        _stringBuilder.append(")");
        String query = _stringBuilder.toString();
        // The statement is sized to the key count, so positions 1 through size can be bound.
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.Companion.acquire(query, size);
        int _argIndex = 1;
        int i = 0;
        while (true) {
            if (i >= familyPoolMembersByPoolId.size()) {
                break;
            }
            // Keys are bound in the map's index order starting at position 1. With keys {3, 9},
            // position 1 gets 3 and position 2 gets 9; order does not affect which rows IN
            // matches.
            long _key = familyPoolMembersByPoolId.keyAt(i);
            _stmt.bindLong(_argIndex, _key);
            _argIndex++;
            i++;
        }
        Cursor _cursor = DBUtil.query(this.__db, _stmt, false);
        try {
            // getColumnIndex returns -1 instead of throwing when the column is missing. In that
            // case the method returns early and every list stays empty.
            int _cursorIndexOfFamilyPoolId = CursorUtil.getColumnIndex(_cursor, "family_pool_id");
            if (_cursorIndexOfFamilyPoolId == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                long familyPoolId = _cursor.getLong(_cursorIndexOfFamilyPoolId);
                // A row whose pool id is not a key in the map gets null here and is skipped.
                ArrayList<FamilyPoolMember> _tmpRelation = familyPoolMembersByPoolId.get(familyPoolId);
                if (_tmpRelation != null) {
                    // Columns are read by position 0 to 11, which must match the SELECT list
                    // above. A NULL ratio becomes a null Integer, and NULL text columns become
                    // null strings.
                    _tmpRelation.add(new FamilyPoolMember(_cursor.getInt(0), _cursor.isNull(1) ? null : _cursor.getString(1), _cursor.isNull(2) ? null : _cursor.getString(2), _cursor.isNull(3) ? null : _cursor.getString(3), _cursor.isNull(4) ? null : _cursor.getString(4), _cursor.isNull(5) ? null : _cursor.getString(5), _cursor.isNull(6) ? null : _cursor.getString(6), _cursor.isNull(7) ? null : _cursor.getString(7), _cursor.isNull(8) ? null : _cursor.getString(8), _cursor.isNull(9) ? null : Integer.valueOf(_cursor.getInt(9)), _cursor.getInt(10), _cursor.isNull(11) ? null : _cursor.getString(11)));
                }
            }
        } finally {
            // Closes the cursor on every path, including the early return and any exception thrown
            // while building members.
            _cursor.close();
        }
    }

    /**
     * Every column here is read and bound as a string or a number, so no type converter classes
     * are needed.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Removes every family pool row inside its own transaction and suspends the caller until it
     * finishes. The true argument tells Room the callable runs in a transaction.
     */
    @Override
    public Object deleteFamilyPool(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() {
                SupportSQLiteStatement _stmt = FamilyPoolDao_Impl.this.__preparedStmtOfDeleteFamilyPool.acquire();
                try {
                    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                    // endTransaction rolls the delete back.
                    FamilyPoolDao_Impl.this.__db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        FamilyPoolDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        FamilyPoolDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    // Returns the shared statement for reuse. It runs after endTransaction and
                    // also on failure; otherwise later acquire calls would keep compiling new
                    // statements.
                    FamilyPoolDao_Impl.this.__preparedStmtOfDeleteFamilyPool.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Follows the same pattern as deleteFamilyPool but for family_pool_member, clearing the
     * members of every pool. It leaves family_pool untouched.
     */
    @Override
    public Object deleteFamilyPoolMembers(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() {
                // Acquired before the transaction begins and released after it ends, mirroring the
                // nesting in deleteFamilyPool.
                SupportSQLiteStatement _stmt = FamilyPoolDao_Impl.this.__preparedStmtOfDeleteFamilyPoolMembers.acquire();
                try {
                    FamilyPoolDao_Impl.this.__db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        FamilyPoolDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        FamilyPoolDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    FamilyPoolDao_Impl.this.__preparedStmtOfDeleteFamilyPoolMembers.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Emits the first pool with its members, or null when family_pool has no rows. It emits again
     * whenever either watched table changes, and each read runs in a transaction so the pool row
     * and its members come from one consistent state.
     */
    @Override
    public Flow<FamilyPoolWithMembers> getFamilyPoolWithMembers() {
        // Only one pool is ever returned. With several rows, no ORDER BY fixes which one comes
        // first.
        final String _sql = "SELECT * FROM family_pool LIMIT 1";
        // The query has no parameters, so it is acquired with 0 arguments. The same statement is
        // reused on every re-run of the Flow and released only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire(_sql, 0);
        // Room watches both table names and re-runs call() after any committed write to either of
        // them.
        return CoroutinesRoom.createFlow(this.__db, true, new String[]{"family_pool_member", "family_pool"}, new Callable<FamilyPoolWithMembers>() {
            @Override
            public FamilyPoolWithMembers call() {
                String _tmpFamilyPoolName;
                String _tmpStatus;
                String _tmpCreatedDate;
                // Stays null unless the cursor has a first row, which is how an empty table
                // becomes a null emission.
                FamilyPoolWithMembers _result = null;
                FamilyPoolDao_Impl.this.__db.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(FamilyPoolDao_Impl.this.__db, _statement, true);
                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfFamilyPoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
                        // Keyed by pool id, with each value starting empty and filled by
                        // fetchFamilyPoolMembersByPoolId.
                        LongSparseArray<ArrayList<FamilyPoolMember>> _collectionFamilyPoolMembers = new LongSparseArray<>();
                        // Collect the pool ids first so their members can be loaded together
                        while (_cursor.moveToNext()) {
                            Long _tmpKey = _cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                            // The indexOfKey check skips ids already seen, so each pool id gets
                            // exactly one list, and a NULL id adds no entry.
                            if (_tmpKey != null && _collectionFamilyPoolMembers.indexOfKey(_tmpKey.longValue()) < 0) {
                                _collectionFamilyPoolMembers.put(_tmpKey.longValue(), new ArrayList<>());
                            }
                        }
                        // Rewinds the cursor, because the first pass left it past the last row and
                        // the result is built from it again.
                        _cursor.moveToPosition(-1);
                        // Runs inside the same transaction, so the members match the pool row just
                        // read.
                        FamilyPoolDao_Impl.this.fetchFamilyPoolMembersByPoolId(_collectionFamilyPoolMembers);
                        // moveToFirst fails on an empty table, leaving _result null. Only the
                        // first row is ever turned into a result.
                        if (_cursor.moveToFirst()) {
                            FamilyPool _tmpFamilyPool;
                            // A pool object is built only when at least one of its columns is
                            // non-NULL. With all four NULL, the result pairs a null pool with an
                            // empty list.
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFamilyPoolName) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfCreatedDate)) {
                                _tmpFamilyPool = null;
                            } else {
                                // getInt narrows the id to int for the FamilyPool constructor,
                                // while the map keys use the full long value.
                                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                                if (_cursor.isNull(_cursorIndexOfFamilyPoolName)) {
                                    _tmpFamilyPoolName = null;
                                } else {
                                    _tmpFamilyPoolName = _cursor.getString(_cursorIndexOfFamilyPoolName);
                                }
                                if (_cursor.isNull(_cursorIndexOfStatus)) {
                                    _tmpStatus = null;
                                } else {
                                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                                }
                                if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                                    _tmpCreatedDate = null;
                                } else {
                                    _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
                                }
                                _tmpFamilyPool = new FamilyPool(_tmpId, _tmpFamilyPoolName, _tmpStatus, _tmpCreatedDate);
                            }
                            Long _tmpKey2 = _cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                            // A non-null id was added as a key in the first pass, so its list is
                            // present here. For example, pool id 7 with two member rows whose
                            // family_pool_id is 7 yields a list of those two members.
                            _result = new FamilyPoolWithMembers(_tmpFamilyPool, _tmpKey2 != null ? _collectionFamilyPoolMembers.get(_tmpKey2.longValue()) : new ArrayList<>());
                        }
                        // Marked successful even though it only reads, so endTransaction commits
                        // rather than rolls back.
                        FamilyPoolDao_Impl.this.__db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    FamilyPoolDao_Impl.this.__db.endTransaction();
                }
            }

            @Override
            public void finalize() {
                // Returns the pooled query once the Callable is finalized by the garbage
                // collector, which happens after the Flow stops referencing it.
                _statement.release();
            }
        });
    }

    /**
     * Inserts the pool, or updates it by id when the insert hits a unique constraint, all inside
     * one transaction. The insert's row id is returned, and Room's upsert returns -1 when it had
     * to update instead.
     */
    @Override
    public Object insertFamilyPool(final FamilyPool familyPool, Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            @NonNull
            public Long call() {
                FamilyPoolDao_Impl.this.__db.beginTransaction();
                try {
                    // A pool passed with id 0 gets a new rowid through nullif, and that rowid is
                    // the value returned to the caller.
                    Long _result = FamilyPoolDao_Impl.this.__upsertionAdapterOfFamilyPool.upsertAndReturnId(familyPool);
                    FamilyPoolDao_Impl.this.__db.setTransactionSuccessful();
                    return _result;
                } finally {
                    FamilyPoolDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Upserts the whole list in one transaction, so a failure part-way rolls back every member
     * this call has written. An empty list writes nothing and still completes.
     */
    @Override
    public Object insertFamilyPoolMembers(final List<FamilyPoolMember> familyPoolMembers, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() {
                FamilyPoolDao_Impl.this.__db.beginTransaction();
                try {
                    // Each member is inserted or, on a unique-constraint conflict, updated by id,
                    // one at a time in list order.
                    FamilyPoolDao_Impl.this.__upsertionAdapterOfFamilyPoolMember.upsert(familyPoolMembers);
                    FamilyPoolDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FamilyPoolDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Runs the interface's default body for this operation inside Room's withTransaction, so all
     * the DAO calls it makes commit or roll back as one unit. The per-method transactions nest
     * inside that outer one.
     */
    @Override
    public Object deleteAllFamilyPoolAndMembers(Continuation<? super Unit> $completion) {
        return RoomDatabaseKt.withTransaction(this.__db, (__cont) -> FamilyPoolDao.DefaultImpls.deleteAllFamilyPoolAndMembers(FamilyPoolDao_Impl.this, __cont), $completion);
    }

    @Override
    public Object deleteAndCreateFamilyPool(final FamilyPool familyPool, final List<FamilyPoolMember> familyPoolMembers, Continuation<? super Unit> $completion) {
        // Wraps deleteAndCreateFamilyPool the same way. The default body receives this instance
        // and both arguments, and everything it writes commits together. The Flow from
        // getFamilyPoolWithMembers is notified only after that commit, so it does not observe an
        // intermediate state.
        return RoomDatabaseKt.withTransaction(this.__db, (__cont) -> FamilyPoolDao.DefaultImpls.deleteAndCreateFamilyPool(FamilyPoolDao_Impl.this, familyPool, familyPoolMembers, __cont), $completion);
    }
}
