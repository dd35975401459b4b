package com.lemon.cleaner.app.stg.db.dao;

class RecordDeletionAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<model.FileRecord> {
    /**
     * Creates a deletion adapter for the given database.
     */
    public RecordDeletionAdapter(com.lemon.cleaner.app.stg.db.AppDatabase database) {
        super(database);
    }

    /** Returns the SQL statement this adapter runs. */
    @Override
    public String createQuery() {
        return com.lemon.cleaner.app.StringDecoder.decode("","");
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, model.FileRecord entity) {
        statement.bindLong(1, entity.id);
    }
}
