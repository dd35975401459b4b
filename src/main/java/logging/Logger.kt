package logging

/** Other names of the app's logger, [com.lemon.cleaner.lib.log.Logger]. */
typealias Logger = com.lemon.cleaner.lib.log.Logger
typealias TreeLog = com.lemon.cleaner.lib.log.Logger
typealias DebugLog = com.lemon.cleaner.lib.log.Logger
typealias AppLog = com.lemon.cleaner.lib.log.Logger
