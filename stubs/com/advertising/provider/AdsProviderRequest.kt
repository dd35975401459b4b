// Stand-in for the ad SDK's request (com.advertising.provider): a placement asked for from a context.
package com.advertising.provider

import android.content.Context
import com.advertising.AdInfo

class AdsProviderRequest(val context: Context, val adInfo: AdInfo)
