/*
 * Room DAO for FileRecord that declares insert, delete and a query returning all rows;
 * RecordDaoImpl supplies the bodies.
 */
package com.lemon.cleaner.app.stg.db.dao;

@androidx.room.Dao
public abstract class RecordDao {
    @androidx.room.Insert
    public abstract long insert(model.FileRecord record);

    @androidx.room.Delete
    public abstract int delete(model.FileRecord record);

    @androidx.room.Query("")
    public abstract java.util.ArrayList queryAll();
}
