/*
 * Holds one recycle-bin entry as public fields that PhotoSelectionManager reads: path for the file
 * inside the bin, hash as the restore target, size for the selection total.
 */
package model;

/**
 * A photo moved to the recycle bin: one row of the record table (see RecordDao), and its selection on the
 * recycle-bin pages.
 */
public class FileRecord {
    public int id;
    /** Where the file lies now, inside the recycle bin. */
    public String path;
    public String name;
    /** Where the file lay before it was deleted: where a restore puts it back. */
    public String hash;
    public long size;
    public boolean deleted;
    /** When the file was deleted. */
    public long timestamp;
    /** Picked on the recycle-bin pages; not stored. */
    public boolean selected;

    /**
     * Leaves every field at its default, so id is 0 and selected is false.
     */
    public FileRecord() {
    }

    public FileRecord(long timestamp, long size, String originalPath, String path, String name) {
        this.timestamp = timestamp;
        this.size = size;
        this.hash = originalPath;
        this.path = path;
        this.name = name;
    }
}
