/*
 * Gson-mapped ad record: a required source and a mutable adId that stays empty until set.
 */
package com.lemon.cleaner.app.ads

import com.google.gson.annotations.SerializedName

class AdInfo(
    @SerializedName("source")
    val source: String
) {

    @SerializedName("ad_id")
    var adId: String = ""
}
