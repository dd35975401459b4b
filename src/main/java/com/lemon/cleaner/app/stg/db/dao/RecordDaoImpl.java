/*
 * Implements RecordDao over Room: insert and delete each bind one FileRecord to their adapter's
 * reusable statement and run it inside a transaction, while queryAll maps every cursor row onto a
 * new FileRecord. One AppDatabase backs the DAO and both adapters, and every method returns its
 * statement or query in a finally block so that a failure never leaves it held.
 */
package com.lemon.cleaner.app.stg.db.dao;

public final class RecordDaoImpl extends com.lemon.cleaner.app.stg.db.dao.RecordDao {
    public final androidx.room.RoomDatabase database;

    public final RecordInsertionAdapter insertionAdapter;

    public final RecordDeletionAdapter deletionAdapter;

    public RecordDaoImpl(com.lemon.cleaner.app.stg.db.AppDatabase __db) {
        database = __db;
        insertionAdapter = new RecordInsertionAdapter(__db);
        deletionAdapter = new RecordDeletionAdapter(__db);
    }

    @java.lang.Override
    public long insert(model.FileRecord fileRecord) {
        // Throws IllegalStateException when called from inside a suspending (coroutine)
        // transaction, where this blocking access isn't allowed.
        database.assertNotSuspendingTransaction();
        // The insert runs inside a transaction
        database.beginTransaction();
        try {
            // acquire lends out the adapter's compiled statement; the inner finally releases it
            // even when bind or executeInsert throws, so later inserts can reuse it.
            final androidx.sqlite.db.SupportSQLiteStatement _stmt = insertionAdapter.acquire();
            final long _result;
            try {
                insertionAdapter.bind(_stmt, fileRecord);
                // executeInsert returns the new row id, or -1 when no row was inserted.
                _result = _stmt.executeInsert();
            } finally {
                insertionAdapter.release(_stmt);
            }
            // This is reached only when nothing threw, so an exception leaves the transaction
            // unmarked and endTransaction rolls it back.
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @java.lang.Override
    public int delete(model.FileRecord fileRecord) {
        int _total = 0;
        database.assertNotSuspendingTransaction();
        // The delete runs inside a transaction
        database.beginTransaction();
        try {
            final androidx.sqlite.db.SupportSQLiteStatement _stmt = deletionAdapter.acquire();
            final int _count;
            try {
                deletionAdapter.bind(_stmt, fileRecord);
                // Returns the number of affected rows, 0 when nothing matched; the deletion
                // adapter binds only entity.id, so the record's other fields play no part.
                _count = _stmt.executeUpdateDelete();
            } finally {
                deletionAdapter.release(_stmt);
            }
            _total += _count;
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    @java.lang.Override
    public java.util.ArrayList queryAll() {
        final java.lang.String _sql = com.lemon.cleaner.app.StringDecoder.decode("","");
        // Takes a pooled query object with 0 bind arguments; the finally returns it to the pool
        // through release.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        // false skips copying the cursor, and null passes no cancellation signal.
        final android.database.Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            // Indexes are resolved once by column name before the loop; a missing column throws
            // IllegalArgumentException before any row is read.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, com.lemon.cleaner.app.StringDecoder.decode("",""));
            final int _cursorIndexOfPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, com.lemon.cleaner.app.StringDecoder.decode("",""));
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, com.lemon.cleaner.app.StringDecoder.decode("",""));
            final int _cursorIndexOfHash = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, com.lemon.cleaner.app.StringDecoder.decode("",""));
            final int _cursorIndexOfSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, com.lemon.cleaner.app.StringDecoder.decode("",""));
            final int _cursorIndexOfDeleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, com.lemon.cleaner.app.StringDecoder.decode("",""));
            final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, com.lemon.cleaner.app.StringDecoder.decode("",""));
            // Presized to the row count; an empty result gives an empty list, not null.
            final java.util.ArrayList _result = new java.util.ArrayList(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final model.FileRecord _item;
                _item = new model.FileRecord();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.id = _tmpId;
                final java.lang.String _tmpPath;
                // Text columns test isNull first so that SQL NULL becomes Java null.
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                _item.path = _tmpPath;
                final java.lang.String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.name = _tmpName;
                final java.lang.String _tmpHash;
                if (_cursor.isNull(_cursorIndexOfHash)) {
                    _tmpHash = null;
                } else {
                    _tmpHash = _cursor.getString(_cursorIndexOfHash);
                }
                _item.hash = _tmpHash;
                final long _tmpSize;
                _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                _item.size = _tmpSize;
                final boolean _tmpDeleted;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDeleted);
                // Any nonzero stored value reads as true, so 1 gives true and 0 gives false,
                // matching the 1 or 0 that the insertion adapter writes.
                _tmpDeleted = _tmp != 0;
                _item.deleted = _tmpDeleted;
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                _item.timestamp = _tmpTimestamp;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on every path, including a failed column lookup, and closes the cursor before
            // releasing the pooled query.
            _cursor.close();
            _statement.release();
        }
    }
}
