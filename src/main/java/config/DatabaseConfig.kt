/*
 * Gives the database name from a companion field that only ever holds records.db, so
 * getDatabaseName returns records.db whether or not init ran first.
 */
package config

/** The name of the app's record database. */
class DatabaseConfig {
    companion object {
        private const val DEFAULT_NAME = "records.db"

        private var databaseName: String? = null

        /** Settles the database's name before the database is opened. */
        fun init() {
            if (databaseName == null) {
                databaseName = DEFAULT_NAME
            }
        }

        @JvmStatic
        fun getDatabaseName(): String = databaseName ?: DEFAULT_NAME
    }
}
