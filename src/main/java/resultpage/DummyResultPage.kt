/*
 * Starts loading the result page's two ad placements for a function before that page exists, so
 * they can load while the function page closes.
 */
package resultpage

import com.advertising.provider.AdsProviderRequest
import com.lemon.cleaner.app.ads.AdManagerHelper
import com.lemon.cleaner.app.ads.AdPlacements
import com.lemon.cleaner.lib.utils.AppContext

/** The result page before it opens: its ads are asked for while the function page closes. */
object DummyResultPage {
    /** Starts loading the ads the result page of the function [type] shows. */
    @JvmStatic
    fun preload(type: String) {
        val context = AppContext.get()
        // Both placements come from the same function key; this request is sent after the first
        // one, and neither result is waited for here.
        AdManagerHelper.adManager.provider.load(AdsProviderRequest(context, AdPlacements.getResultAd1(type)))
        AdManagerHelper.adManager.provider.load(AdsProviderRequest(context, AdPlacements.getResultListAd1(type)))
    }
}
