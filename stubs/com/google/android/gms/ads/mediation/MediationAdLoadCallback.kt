// Stand-in for Google Mobile Ads' mediation load callback (com.google.android.gms.ads.mediation).
package com.google.android.gms.ads.mediation

/**
 * Declares none of the SDK's onSuccess and onFailure methods.
 */
interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT>
