// Stand-in for Google Mobile Ads' mediation app-open ad configuration (com.google.android.gms.ads.mediation).
package com.google.android.gms.ads.mediation

class MediationAppOpenAdConfiguration
