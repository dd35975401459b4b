/*
 * Every kind takes the same branch and the shown flag is not read, so the app's detail settings
 * open whether the ad showed or not.
 */
package com.ironsource.sdk.controller

import com.lemon.cleaner.app.fc.process.AppProcessStopAdActivity

/**
 * The app's ad-shown callbacks; [kind] chooses the body, [target]
 * is the page it works on. 4: the running-apps stop page's interstitial went away, the app's settings open.
 */
class a0_2(private val target: Any, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        when (kind) {
            else -> (target as AppProcessStopAdActivity).openAppDetailSettings()
        }
    }
}
