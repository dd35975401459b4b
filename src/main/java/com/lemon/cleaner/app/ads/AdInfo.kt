package com.lemon.cleaner.app.ads

class AdInfo(
    @u5.c_2("source")
    val source: String
) {

    @u5.c_2("ad_id")
    var adId: String = ""
}
