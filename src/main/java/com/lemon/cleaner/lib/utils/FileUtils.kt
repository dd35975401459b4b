/*
 * Moves files and reads text, turning every failure into null or an empty string instead of an
 * exception.
 */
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
        // Directories and missing paths are not moved.
        if (!src.isFile) {
            return null
        }
        dest.parentFile?.mkdirs()
        // renameTo fails across file systems, for example between internal storage and an SD card,
        // so the copy below is the fallback.
        if (src.renameTo(dest)) {
            return dest
        }
        return try {
            // overwrite replaces an existing destination; if the copy fails partway, the catch
            // deletes the partial file.
            src.copyTo(dest, overwrite = true)
            // If the source cannot be deleted, the copy is removed so the file does not end up in
            // two places, and the result is null.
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

    /** The text of the file at [path], trimmed; empty when it cannot be read. */
    @JvmStatic
    fun readText(path: String): String = try {
        // Reads the whole file into memory as UTF-8.
        File(path).readText().trim()
    } catch (e: Exception) {
        ""
    }

    /** The first line of the file at [path] that holds [key]; empty when there is none. */
    @JvmStatic
    fun findLine(path: String, key: String): String = try {
        // useLines closes the file once the first match is found or the lines run out.
        File(path).useLines { lines -> lines.firstOrNull { it.contains(key) } } ?: ""
    } catch (e: Exception) {
        ""
    }
}
