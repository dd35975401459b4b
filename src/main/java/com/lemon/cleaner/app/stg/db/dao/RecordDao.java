package com.lemon.cleaner.app.stg.db.dao;

@androidx.room.m_2
public abstract class RecordDao {
    @androidx.room.j0_2
    public abstract long insert(model.FileRecord record);

    @androidx.room.r_2
    public abstract int delete(model.FileRecord record);

    @androidx.room.v0_2
    public abstract java.util.ArrayList queryAll();
}
