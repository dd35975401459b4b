// Stand-in for the ad SDK's placement (com.advertising): an ad unit id and its kind.
package com.advertising

open class AdInfo(val adId: String, val type: AdType)
