/*
 * Holds the single WebView of its layout, found once at construction; no settings or client are
 * applied here.
 */
package binding

import android.view.View
import android.webkit.WebView
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.av. */
class AvBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val webView: WebView = root.findViewById(R.id.webView)
}
