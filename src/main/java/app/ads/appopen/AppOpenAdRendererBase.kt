/*
 * Holds what every app-open ad renderer needs: the mediation configuration, the load callback to
 * report to, and the loaded ad.
 */
package app.ads.appopen

import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.mbridge.msdk.out.MBSplashHandler

/** Base of the app-open ad renderers: the mediation configuration, its load callback and the loaded ad. */
abstract class AppOpenAdRendererBase(
    protected val configuration: MediationAppOpenAdConfiguration,
    protected val callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>
) : MediationAppOpenAd {
    /**
     * The loaded splash handler. It stays null until a load succeeds.
     */
    var mintegralAd: MBSplashHandler? = null
}
