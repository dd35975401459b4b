// Stand-in for Mintegral's splash ad handler (com.mbridge.msdk.out): no ad network, nothing is shown.
package com.mbridge.msdk.out

import android.view.ViewGroup

class MBSplashHandler {
    fun show(group: ViewGroup, bidToken: String) {
    }
}
