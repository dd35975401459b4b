package bigfile

/** The large-file scanner's refresh setting, in milliseconds. */
class BigFileScanner(@JvmField val baseRefreshInterval: Long)
