/*
 * Room database of FileRecord rows, kept as one lazily built instance for the whole process;
 * getInstance prepares DatabaseConfig, takes the database name from it, logs it and builds the
 * database, and getRecordDao hands out the DAO.
 */
package com.lemon.cleaner.app.stg.db;

@androidx.room.Database(entities = {model.FileRecord.class}, version = 1)
public abstract class AppDatabase extends androidx.room.RoomDatabase {

    // Declared volatile so that the double-checked locking in getInstance publishes the fully
    // built instance to other threads.
    public static volatile com.lemon.cleaner.app.stg.db.AppDatabase instance;

    public abstract com.lemon.cleaner.app.stg.db.dao.RecordDao getRecordDao();

    public static com.lemon.cleaner.app.stg.db.AppDatabase getInstance(android.content.Context context) {
        if (instance == null) {
            synchronized (com.lemon.cleaner.app.stg.db.AppDatabase.class) {
                if (instance == null) {
                    config.DatabaseConfig.Companion.init();
                    final java.lang.String name = config.DatabaseConfig.getDatabaseName();
                    com.lemon.cleaner.lib.log.Logger.log(com.lemon.cleaner.app.StringDecoder.decode("",""), com.lemon.cleaner.app.StringDecoder.decode("","") + name);
                    androidx.room.RoomDatabase.Builder builder = androidx.room.Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, name);
                    // Without this, Room throws IllegalStateException for queries run on the main
                    // thread.
                    builder.allowMainThreadQueries();
                    instance = (AppDatabase) builder.build();
                }
            }
        }
        return instance;
    }

}
