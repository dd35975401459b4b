/*
 * Parcelable model holding one nullable label string. The constructor reads it from a Parcel,
 * writeToParcel writes it back, and the two must stay in the same order if fields are added.
 */
package customupdate

import android.os.Parcel
import android.os.Parcelable
import model.ModelBuilder
import model.ParcelableModel

class CustomUpdateLabel(parcel: Parcel) : ParcelableModel {
    @JvmField
    val label: String? = parcel.readString()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
    }

    override fun describeContents(): Int = 0

    class Builder : ModelBuilder<CustomUpdateLabel, Builder>

    class Creator : Parcelable.Creator<CustomUpdateLabel> {
        override fun createFromParcel(parcel: Parcel): CustomUpdateLabel = CustomUpdateLabel(parcel)

        override fun newArray(size: Int): Array<CustomUpdateLabel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
