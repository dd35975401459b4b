/*
 * Insertion adapter that binds one FileRecord's fields to the seven parameters of the insert SQL
 * from createQuery; RecordDaoImpl.insert calls bind once per record inside its transaction.
 */
package com.lemon.cleaner.app.stg.db.dao;

class RecordInsertionAdapter extends androidx.room.EntityInsertionAdapter<model.FileRecord> {
    /**
     * Creates an Insertion Adapter.
     */
    public RecordInsertionAdapter(com.lemon.cleaner.app.stg.db.AppDatabase database) {
        super(database);
    }

    /** Returns the SQL statement this adapter runs. */
    @Override
    public String createQuery() {
        return com.lemon.cleaner.app.StringDecoder.decode("","");
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, model.FileRecord entity) {
        // Parameter indexes are 1-based and follow the column order the SQL expects; id is bound
        // exactly as stored on the entity.
        statement.bindLong(1, entity.id);
        // Null strings go through bindNull because bindString rejects null.
        if (entity.path == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.path);
        }
        if (entity.name == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.name);
        }
        if (entity.hash == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.hash);
        }
        statement.bindLong(5, entity.size);
        final int _tmp;
        _tmp = entity.deleted ? 1 : 0;
        statement.bindLong(6, _tmp);
        statement.bindLong(7, entity.timestamp);
    }
}
