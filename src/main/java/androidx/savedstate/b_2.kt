/*
 * Lifecycle observer that keeps an app-open ad ready for each return to the foreground.
 */
package androidx.savedstate

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.advertising.provider.AdsProviderRequest
import com.lemon.cleaner.app.ads.AdManagerHelper
import com.lemon.cleaner.app.ads.AdPlacements

/** The app's observer of its process (kind 1): back in front, an open ad is loaded again if none is ready. */
class b_2(private val application: Application, private val kind: Int) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        // The check keeps a second load from starting while a loaded ad is still waiting to be
        // shown.
        if (!AdManagerHelper.hasLoadedAd(AdPlacements.openPlacement)) {
            AdManagerHelper.adManager.provider.load(AdsProviderRequest(application, AdPlacements.openPlacement))
        }
    }
}
