package com.lemon.cleaner.lib.utils

import java.io.File

/** File operations on paths. */
object FileUtils {
    /**
     * Moves the file at [srcPath] to [destPath], making the folders on the way; a rename where it can,
     * else a copy and a delete. Returns the moved file, or null when it could not be moved.
     */
    @JvmStatic
    fun moveFile(srcPath: String, destPath: String): File? {
        val src = File(srcPath)
        val dest = File(destPath)
        if (!src.isFile) {
            return null
        }
        dest.parentFile?.mkdirs()
        if (src.renameTo(dest)) {
            return dest
        }
        return try {
            src.copyTo(dest, overwrite = true)
            if (!src.delete()) {
                dest.delete()
                null
            } else {
                dest
            }
        } catch (e: Exception) {
            dest.delete()
            null
        }
    }
}
