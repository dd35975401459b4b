/*
 * A Room database implementation with one table and a lazily created `RecordDaoImpl`.
 * `createOpenHelper` wraps a `RoomOpenHelper.Delegate` in the configured SQLite helper factory.
 * Room then calls back into the delegate: `createAllTables` runs on first creation, and
 * `onValidateSchema` checks the stored table against the expected columns. `onOpen` records the
 * open database and starts the invalidation tracker. `clearAllTables` empties the table and
 * compacts the file, and `getRecordDao` hands out one shared DAO instance.
 */
package com.lemon.cleaner.app.stg.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.stg.db.dao.RecordDao
import com.lemon.cleaner.app.stg.db.dao.RecordDaoImpl
import java.util.Arrays
import java.util.Collections

class AppDatabase_Impl : AppDatabase() {
    @Volatile
    @JvmField
    var dao: RecordDaoImpl? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val openHelper = RoomOpenHelper(
            config,
            object : RoomOpenHelper.Delegate(1) {
                override fun dropAllTables(db: SupportSQLiteDatabase) {
                    db.execSQL(StringDecoder.decode("", ""))
                    val callbacks = this@AppDatabase_Impl.mCallbacks
                    if (callbacks != null) {
                        for (i in 0 until callbacks.size) {
                            this@AppDatabase_Impl.mCallbacks!![i].javaClass
                        }
                    }
                }

                override fun onCreate(db: SupportSQLiteDatabase) {
                    val callbacks = this@AppDatabase_Impl.mCallbacks
                    if (callbacks != null) {
                        for (i in 0 until callbacks.size) {
                            this@AppDatabase_Impl.mCallbacks!![i].javaClass
                        }
                    }
                }

                override fun onOpen(db: SupportSQLiteDatabase) {
                    // The database and invalidation tracker are set before the callbacks run, so
                    // callbacks see a fully initialised database.
                    this@AppDatabase_Impl.mDatabase = db
                    this@AppDatabase_Impl.internalInitInvalidationTracker(db)
                    val callbacks = this@AppDatabase_Impl.mCallbacks
                    if (callbacks != null) {
                        for (i in 0 until callbacks.size) {
                            this@AppDatabase_Impl.mCallbacks!![i].onOpen(db)
                        }
                    }
                }

                // The three statements run in this order when the database file is first created.
                override fun createAllTables(db: SupportSQLiteDatabase) {
                    db.execSQL(StringDecoder.decode("", ""))
                    db.execSQL(StringDecoder.decode("", ""))
                    db.execSQL(StringDecoder.decode("", ""))
                }

                override fun onPostMigrate(db: SupportSQLiteDatabase) {
                }

                override fun onPreMigrate(db: SupportSQLiteDatabase) {
                    // Room's FTS sync triggers are removed before migrations run, so migrations
                    // operate on tables without those triggers.
                    dropFtsSyncTriggers(db)
                }

                // Compares the table found in the database with the expected columns
                override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                    // The capacity of 7 matches the seven columns added below.
                    val _columnsRecord = HashMap<String, TableInfo.Column>(7)
                    // In `TableInfo.Column`, the arguments are name, type, not-null, primary key
                    // position, default value and created-from. Here the first column is the
                    // primary key (position 1) and is NOT NULL.
                    _columnsRecord.put(
                        StringDecoder.decode("", ""),
                        TableInfo.Column(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            true,
                            1,
                            null,
                            1
                        )
                    )
                    // This column and the next two are nullable and are not part of the key.
                    _columnsRecord.put(
                        StringDecoder.decode("", ""),
                        TableInfo.Column(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            false,
                            0,
                            null,
                            1
                        )
                    )
                    _columnsRecord.put(
                        StringDecoder.decode("", ""),
                        TableInfo.Column(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            false,
                            0,
                            null,
                            1
                        )
                    )
                    _columnsRecord.put(
                        StringDecoder.decode("", ""),
                        TableInfo.Column(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            false,
                            0,
                            null,
                            1
                        )
                    )
                    // This column and the two after it are NOT NULL but are not part of the key.
                    _columnsRecord.put(
                        StringDecoder.decode("", ""),
                        TableInfo.Column(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            true,
                            0,
                            null,
                            1
                        )
                    )
                    _columnsRecord.put(
                        StringDecoder.decode("", ""),
                        TableInfo.Column(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            true,
                            0,
                            null,
                            1
                        )
                    )
                    _columnsRecord.put(
                        StringDecoder.decode("", ""),
                        TableInfo.Column(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            true,
                            0,
                            null,
                            1
                        )
                    )
                    // Both empty sets declare that the table has no foreign keys and no indices.
                    val _infoRecord = TableInfo(
                        StringDecoder.decode("", ""),
                        _columnsRecord,
                        HashSet(0),
                        HashSet(0)
                    )
                    val _existingRecord = TableInfo.read(
                        db,
                        StringDecoder.decode("", "")
                    )
                    // The expected table is compared with what `TableInfo.read` finds in the file.
                    // A mismatch returns a failed result whose message joins the expected and
                    // found descriptions, and Room treats that result as an error when it opens
                    // the database.
                    if (_infoRecord != _existingRecord) {
                        return RoomOpenHelper.ValidationResult(
                            false,
                            StringDecoder.decode("", "") + _infoRecord + StringDecoder.decode(
                                "",
                                ""
                            ) + _existingRecord
                        )
                    }
                    return RoomOpenHelper.ValidationResult(true, null)
                }
            },
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        // The helper configuration uses the database name from the Room config, with the
        // `RoomOpenHelper` as its callback.
        val builder = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        builder.name(config.name)
        builder.callback(openHelper)
        val _helperConfig = builder.build()
        return config.sqliteOpenHelperFactory.create(_helperConfig)
    }

    override fun clearAllTables() {
        // This throws when called on the main thread unless the database allows main-thread
        // queries.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            // The delete statement is built from a single table name, since that is the only
            // table.
            _db.execSQL("DELETE FROM `" + StringDecoder.decode("", "") + "`")
            super.setTransactionSuccessful()
        } finally {
            // The transaction must end before the checkpoint and `VACUUM`. `VACUUM` cannot run
            // inside a transaction, which is also why `inTransaction` is checked first, for
            // example when this call is nested in an outer transaction.
            super.endTransaction()
            // A full checkpoint copies the write-ahead log into the main file before `VACUUM`
            // compacts it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        // `RecordDao` is registered with an empty list, so it needs no type converters.
        _typeConvertersMap.put(RecordDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * The tracker watches only the one table; the empty maps mean there are no shadow tables and
     * no views.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(
            this,
            _shadowTablesMap,
            _viewTables,
            StringDecoder.decode("", "")
        )
    }

    /**
     * No auto-migrations are declared, so the list is empty and so is the set of required specs
     * below.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: List<Migration> =
            Arrays.asList(*emptyArray<Migration>())
        return _autoMigrations
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * This uses double-checked locking: the fast path returns without locking. The second null
     * check inside `synchronized` keeps two threads racing here from each creating a
     * `RecordDaoImpl`.
     */
    override fun getRecordDao(): RecordDao {
        if (dao != null) {
            return dao!!
        } else {
            synchronized(this) {
                if (dao == null) {
                    dao = RecordDaoImpl(this)
                }
                return dao!!
            }
        }
    }

    companion object {
        const val VERSION: Int = 0
    }
}
