/*
 * Shows an already loaded app open ad by putting it in a new RelativeLayout that is added to the
 * current activity's content view. The base class supplies the configuration, the load callback
 * and the mintegralAd reference. showAd does nothing when that reference is null. The stored bid
 * token is passed to the ad's show call.
 */
package app.ads.mintegral

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.annotation.NonNull

import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration

import app.ads.appopen.AppOpenAdRendererBase

/** MintegralAppOpenAdRenderer is used to show a Mintegral app open ad. */
public open class MintegralAppOpenAdRenderer(
  @NonNull configuration: MediationAppOpenAdConfiguration,
  @NonNull callback:
    MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>
) : AppOpenAdRendererBase(configuration, callback) {
  /**
   * Must be assigned before showAd runs with a loaded ad; reading it unassigned throws
   * UninitializedPropertyAccessException.
   */
  lateinit var bidToken: String

  final override fun showAd(@NonNull context: Context) {
    // Throws ClassCastException when the caller passes a non-Activity context, such as an
    // application context.
    val activity = context as Activity

    // The ad is shown in a container added to the activity's content view.
    mintegralAd?.let { ad ->
      val showAdContainer = RelativeLayout(activity)
      // android.R.id.content is the parent view that holds the activity's layout, so the container
      // sits on top of the existing UI.
      val rootContent = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
      rootContent.addView(showAdContainer)
      ad.show(showAdContainer, bidToken)
    }
  }
}
