// Stand-in for Google Mobile Ads' mediation app-open ad (com.google.android.gms.ads.mediation).
package com.google.android.gms.ads.mediation

import android.content.Context

interface MediationAppOpenAd {
    fun showAd(context: Context)
}
