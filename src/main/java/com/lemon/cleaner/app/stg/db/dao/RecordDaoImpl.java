package com.lemon.cleaner.app.stg.db.dao;

public final class RecordDaoImpl extends com.lemon.cleaner.app.stg.db.dao.RecordDao {
    public final androidx.room.RoomDatabase database;

    public final androidx.room.EntityInsertionAdapter<model.FileRecord> insertionAdapter;

    public final androidx.room.EntityDeletionOrUpdateAdapter<model.FileRecord> deletionAdapter;

    public RecordDaoImpl(com.lemon.cleaner.app.stg.db.AppDatabase __db) {
        database = __db;
        insertionAdapter = new RecordInsertionAdapter(__db);
        deletionAdapter = new RecordDeletionAdapter(__db);
    }

    @java.lang.Override
    public long insert(model.FileRecord fileRecord) {
        database.b();
        // The insert runs inside a transaction
        database.c();
        try {
            final sqlite.SqlStatement _stmt = insertionAdapter.a();
            final long _result;
            try {
                insertionAdapter.bind(_stmt, fileRecord);
                _result = _stmt.executeInsert();
            } finally {
                insertionAdapter.release(_stmt);
            }
            database.q();
            return _result;
        } finally {
            database.f();
        }
    }

    @java.lang.Override
    public int delete(model.FileRecord fileRecord) {
        int _total = 0;
        database.b();
        // The delete runs inside a transaction
        database.c();
        try {
            final sqlite.SqlStatement _stmt = deletionAdapter.a();
            final int _count;
            try {
                deletionAdapter.bind(_stmt, fileRecord);
                _count = _stmt.executeUpdateDelete();
            } finally {
                deletionAdapter.release(_stmt);
            }
            _total += _count;
            database.q();
            return _total;
        } finally {
            database.f();
        }
    }

    @java.lang.Override
    public java.util.ArrayList queryAll() {
        final java.lang.String _sql = com.lemon.cleaner.app.StringDecoder.decode("","");
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.b(0, _sql);
        database.b();
        final android.database.Cursor _cursor = dbutil.QueryUtils.query(database, _statement, false);
        try {
            final int _cursorIndexOfId = dbutil.CursorUtils.columnIndex(_cursor, com.lemon.cleaner.app.StringDecoder.decode("",""));
            final int _cursorIndexOfPath = dbutil.CursorUtils.columnIndex(_cursor, com.lemon.cleaner.app.StringDecoder.decode("",""));
            final int _cursorIndexOfName = dbutil.CursorUtils.columnIndex(_cursor, com.lemon.cleaner.app.StringDecoder.decode("",""));
            final int _cursorIndexOfHash = dbutil.CursorUtils.columnIndex(_cursor, com.lemon.cleaner.app.StringDecoder.decode("",""));
            final int _cursorIndexOfSize = dbutil.CursorUtils.columnIndex(_cursor, com.lemon.cleaner.app.StringDecoder.decode("",""));
            final int _cursorIndexOfDeleted = dbutil.CursorUtils.columnIndex(_cursor, com.lemon.cleaner.app.StringDecoder.decode("",""));
            final int _cursorIndexOfTimestamp = dbutil.CursorUtils.columnIndex(_cursor, com.lemon.cleaner.app.StringDecoder.decode("",""));
            final java.util.ArrayList _result = new java.util.ArrayList(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final model.FileRecord _item;
                _item = new model.FileRecord();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.id = _tmpId;
                final java.lang.String _tmpPath;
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
                _tmpDeleted = _tmp != 0;
                _item.deleted = _tmpDeleted;
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                _item.timestamp = _tmpTimestamp;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
