/*
 * Carries a finished function's outcome to the result page as a Parcelable: create builds one from
 * the function key and the freed size, and the parcel constructor and writeToParcel move all seven
 * fields across in one fixed order.
 */
package record

import android.os.Parcel
import android.os.Parcelable
import android.text.format.Formatter
import com.lemon.cleaner.lib.utils.AppContext

/**
 * What a finished function hands to the result page: the function's key, the size it freed and
 * the texts the page shows.
 */
class CleanRecord() : Parcelable {
    @JvmField
    var type: String = ""
    @JvmField
    var size: Long = 0L
    @JvmField
    var titleRes: Int = 0
    @JvmField
    var title: String = ""
    @JvmField
    var subtitle: String = ""
    @JvmField
    var sizeText: String = ""
    /** How long the page's own animation runs; 0 when the function gave none. */
    @JvmField
    var timeout: Long = 0L

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a null string read back
     * becomes an empty string, so these fields never end up null.
     */
    constructor(parcel: Parcel) : this() {
        type = parcel.readString() ?: ""
        size = parcel.readLong()
        titleRes = parcel.readInt()
        title = parcel.readString() ?: ""
        subtitle = parcel.readString() ?: ""
        sizeText = parcel.readString() ?: ""
        timeout = parcel.readLong()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeLong(size)
        dest.writeInt(titleRes)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(sizeText)
        dest.writeLong(timeout)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Rebuilds records through the parcel constructor; Parcelable lookup expects the static
         * field to be named CREATOR.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<CleanRecord> {
            override fun createFromParcel(parcel: Parcel): CleanRecord = CleanRecord(parcel)
            override fun newArray(size: Int): Array<CleanRecord?> = arrayOfNulls(size)
        }

        /** A record of the function [type] that freed [size] bytes; the title shows the size when there is one. */
        @JvmStatic
        fun create(size: Long, type: String): CleanRecord {
            val record = CleanRecord()
            record.type = type
            record.size = size
            // Only a positive size is formatted. For 0 the title and sizeText stay empty; for
            // 1,500,000 bytes both get the same text from Formatter.formatFileSize.
            if (size > 0L) {
                record.sizeText = Formatter.formatFileSize(AppContext.context, size)
                record.title = record.sizeText
            }
            return record
        }
    }
}
