// Stand-in for Google Mobile Ads' mediation app-open ad callback (com.google.android.gms.ads.mediation).
package com.google.android.gms.ads.mediation

interface MediationAppOpenAdCallback
