/*
 * Parcelable model wrapping one nullable name string, read in the constructor and written by
 * writeToParcel. CREATOR lets Android rebuild instances and arrays from a Parcel.
 */
package customupdate

import android.os.Parcel
import android.os.Parcelable
import model.ModelBuilder
import model.ParcelableModel

class CustomUpdateName(parcel: Parcel) : ParcelableModel {
    @JvmField
    val name: String? = parcel.readString()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    /**
     * 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    class Builder : ModelBuilder<CustomUpdateName, Builder>

    class Creator : Parcelable.Creator<CustomUpdateName> {
        override fun createFromParcel(parcel: Parcel): CustomUpdateName = CustomUpdateName(parcel)

        override fun newArray(size: Int): Array<CustomUpdateName?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
