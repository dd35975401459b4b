package model

import android.os.Parcelable

/** A model that is written to and read from a parcel. */
interface ParcelableModel : Parcelable
