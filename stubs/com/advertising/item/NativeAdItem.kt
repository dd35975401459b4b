// Stand-in for the ad SDK's native ad (com.advertising.item).
package com.advertising.item

abstract class NativeAdItem : AdItem()
