package photos

import model.FileRecord

/** The photos of the recycle bin deleted on one day. */
class FileGroup(
    /** Label of the day, shown on each photo of the group. */
    val name: String,
    /** Start of the day, in milliseconds. */
    val date: Long,
    val files: MutableList<FileRecord>
)
