// Stand-in for the ad SDK (com.advertising): the placement under the name the app's placement table uses.
package com.advertising

class AdUnit(adId: String, type: AdType) : AdInfo(adId, type)
