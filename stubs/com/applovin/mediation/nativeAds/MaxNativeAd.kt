// Stand-in for AppLovin's native ad (the ad network is not available here): no ad is ever loaded, a click does nothing.
package com.applovin.mediation.nativeAds

class MaxNativeAd {
    fun performClick() {}
}
