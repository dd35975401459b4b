/*
 * Parcelable model carrying a string list and two counts, rebuilt from a Parcel by the constructor
 * through CREATOR.
 */
package customupdate

import android.os.Parcel
import android.os.Parcelable
import model.ModelBuilder
import model.ParcelableModel

class CustomUpdateList(parcel: Parcel) : ParcelableModel {
    @JvmField
    val items: ArrayList<String>? = parcel.createStringArrayList()

    /**
     * Read order must mirror writeToParcel: items, maxCount, then minCount. readInt never yields
     * null, so the nullable type matters only for the ?: 0 on write.
     */
    @JvmField
    val maxCount: Int? = parcel.readInt()

    @JvmField
    val minCount: Int? = parcel.readInt()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(items)
        out.writeInt(maxCount ?: 0)
        out.writeInt(minCount ?: 0)
    }

    override fun describeContents(): Int = 0

    class Builder : ModelBuilder<CustomUpdateList, Builder>

    class Creator : Parcelable.Creator<CustomUpdateList> {
        override fun createFromParcel(parcel: Parcel): CustomUpdateList = CustomUpdateList(parcel)

        override fun newArray(size: Int): Array<CustomUpdateList?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
