// Stand-in for the ad SDK's banner ad (com.advertising.item).
package com.advertising.item

abstract class BannerAdItem : AdItem()
