/*
 * Holds the result page's state across configuration changes. Both ads are lateinit, so reading
 * either one before it is assigned throws.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.cards.CardItem
import com.advertising.AdInfo

/** The result page's state: where it was entered from, its ad placements and its recommend cards. */
class ResultViewModel : ViewModel() {
    /**
     * Empty until the page records where it was entered from.
     */
    var entrySource: String = ""

    /** The interstitial shown when the page's animation ends or the user leaves. */
    lateinit var primaryAd: AdInfo

    /** The native ad shown among the recommend cards. */
    lateinit var secondaryAd: AdInfo

    val resultLiveData = MutableLiveData<MutableList<CardItem>>()
}
