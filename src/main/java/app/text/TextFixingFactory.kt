/*
 * Sits in the layout inflation path in front of AppCompat. It lets the delegate build each view,
 * then rewrites any TextView's text and hint through AesDecryptor and apostrophe unescaping. Both
 * onCreateView forms create the view first and fix it afterwards. When the delegate produces
 * nothing, they return null, and LayoutInflater then builds the view itself without these fixes.
 */
package app.text

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate

class TextFixingFactory(@JvmField val delegate: AppCompatDelegate) : LayoutInflater.Factory2 {

    private fun applyTextFixes(view: View) {
        if (view is TextView) {
            view.text?.toString()?.let { raw ->
                val fixed = if (raw.isNotBlank()) AesDecryptor.decrypt(raw).replace("\\'", "'") else raw
                view.text = fixed
            }
            view.hint?.toString()?.let { raw ->
                val fixed = if (raw.isNotBlank()) AesDecryptor.decrypt(raw).replace("\\'", "'") else raw
                view.hint = fixed
            }
        }
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // The delegate is used here only if it also implements Factory2. Otherwise this returns
        // null.
        val view = (delegate as? LayoutInflater.Factory2)?.onCreateView(name, context, attrs)
        view?.let { applyTextFixes(it) }
        return view
    }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        // Material and AppCompat text widgets are re-inflated under their plain framework names
        val view = when (name) {
            "com.google.android.material.button.MaterialButton" ->
                onCreateView(parent, "Button", context, attrs)
            "androidx.appcompat.widget.AppCompatTextView" ->
                onCreateView(parent, "TextView", context, attrs)
            else -> delegate.createView(parent, name, context, attrs)
        }
        // Fixing after creation works because the delegate has already applied the XML text and
        // hint attributes to the view.
        view?.let { applyTextFixes(it) }
        return view
    }
}
