package com.lemon.cleaner.app.stg.db

import androidx.room.o1_2
import androidx.room.o_2
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.stg.db.dao.RecordDao
import com.lemon.cleaner.app.stg.db.dao.RecordDaoImpl
import java.util.Arrays
import java.util.Collections

class AppDatabase_Impl : AppDatabase() {
    @Volatile
    @JvmField
    var dao: RecordDaoImpl? = null

    override fun e(config: o_2): p1.e_2 {
        val openHelper = o1_2(
            config,
            object : o1_2.b_2(1) {
                override fun b(db: androidx.sqlite.db.framework.b_2) {
                    db.D(StringDecoder.decode("", ""))
                    val callbacks = this@AppDatabase_Impl.f
                    if (callbacks != null) {
                        for (i in 0 until callbacks.size) {
                            this@AppDatabase_Impl.f[i].javaClass
                        }
                    }
                }

                override fun c(db: androidx.sqlite.db.framework.b_2) {
                    val callbacks = this@AppDatabase_Impl.f
                    if (callbacks != null) {
                        for (i in 0 until callbacks.size) {
                            this@AppDatabase_Impl.f[i].javaClass
                        }
                    }
                }

                override fun d(db: androidx.sqlite.db.framework.b_2) {
                    this@AppDatabase_Impl.a = db
                    this@AppDatabase_Impl.m(db)
                    val callbacks = this@AppDatabase_Impl.f
                    if (callbacks != null) {
                        for (i in 0 until callbacks.size) {
                            this@AppDatabase_Impl.f[i].a(db)
                        }
                    }
                }

                override fun a(db: androidx.sqlite.db.framework.b_2) {
                    db.D(StringDecoder.decode("", ""))
                    db.D(StringDecoder.decode("", ""))
                    db.D(StringDecoder.decode("", ""))
                }

                override fun e(db: androidx.sqlite.db.framework.b_2) {
                }

                override fun f(db: androidx.sqlite.db.framework.b_2) {
                    m1.c_2.a(db)
                }

                // Compares the table found in the database with the expected columns
                override fun g(db: androidx.sqlite.db.framework.b_2): o1_2.c_2 {
                    val _columnsRecord = HashMap<String, m1.g_2.a_2>(7)
                    _columnsRecord.put(
                        StringDecoder.decode("", ""),
                        m1.g_2.a_2(
                            1,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            null,
                            true,
                            1
                        )
                    )
                    _columnsRecord.put(
                        StringDecoder.decode("", ""),
                        m1.g_2.a_2(
                            0,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            null,
                            false,
                            1
                        )
                    )
                    _columnsRecord.put(
                        StringDecoder.decode("", ""),
                        m1.g_2.a_2(
                            0,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            null,
                            false,
                            1
                        )
                    )
                    _columnsRecord.put(
                        StringDecoder.decode("", ""),
                        m1.g_2.a_2(
                            0,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            null,
                            false,
                            1
                        )
                    )
                    _columnsRecord.put(
                        StringDecoder.decode("", ""),
                        m1.g_2.a_2(
                            0,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            null,
                            true,
                            1
                        )
                    )
                    _columnsRecord.put(
                        StringDecoder.decode("", ""),
                        m1.g_2.a_2(
                            0,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            null,
                            true,
                            1
                        )
                    )
                    _columnsRecord.put(
                        StringDecoder.decode("", ""),
                        m1.g_2.a_2(
                            0,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            null,
                            true,
                            1
                        )
                    )
                    val _infoRecord = m1.g_2(
                        StringDecoder.decode("", ""),
                        _columnsRecord,
                        HashSet(0),
                        HashSet(0)
                    )
                    val _existingRecord = m1.g_2.a(
                        db,
                        StringDecoder.decode("", "")
                    )
                    if (_infoRecord != _existingRecord) {
                        return o1_2.c_2(
                            false,
                            StringDecoder.decode("", "") + _infoRecord + StringDecoder.decode(
                                "",
                                ""
                            ) + _existingRecord
                        )
                    }
                    return o1_2.c_2(true, null)
                }
            },
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        val builder = p1.e_2.b_2.a_2(config.a)
        builder.b = config.b
        builder.c = openHelper
        val _helperConfig = builder.a()
        return config.c.a(_helperConfig)
    }

    override fun j(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(RecordDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    override fun d(): androidx.room.l0_2 {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        return androidx.room.l0_2(
            this,
            _shadowTablesMap,
            _viewTables,
            StringDecoder.decode("", "")
        )
    }

    override fun g(autoMigrationSpecs: LinkedHashMap<Class<out l1.a_2>, l1.a_2>): List<l1.b_2> {
        val _autoMigrations: List<l1.b_2> =
            Arrays.asList(*emptyArray<l1.b_2>())
        return _autoMigrations
    }

    override fun i(): Set<Class<out l1.a_2>> {
        val _autoMigrationSpecsSet = HashSet<Class<out l1.a_2>>()
        return _autoMigrationSpecsSet
    }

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
