// Stand-in for the ad SDK's placement kinds (com.advertising): no ad network runs in this build.
package com.advertising

enum class AdType {
    Open, Banner, Interstitial, Native
}
