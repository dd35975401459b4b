// Stand-in for the ad SDK's loaded ad (com.advertising.item); the stand-in provider never hands one out.
package com.advertising.item

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import com.advertising.AdInfo

abstract class AdItem : DefaultLifecycleObserver {
    /** Shows a full-screen ad; [callback] gets whether it was shown. */
    abstract fun show(activity: Activity, adInfo: AdInfo, callback: (Boolean) -> Unit)

    /** Shows a view ad inside [container]. */
    abstract fun bind(container: ViewGroup, adInfo: AdInfo)
}
