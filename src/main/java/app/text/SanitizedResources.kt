/*
 * Wraps an existing Resources so that text lookups pass through AesDecryptor and then have
 * backslash-escaped apostrophes unescaped. The new instance is built from the delegate's assets,
 * display metrics and configuration. Lookups that are not overridden here return their values
 * unchanged.
 */
package app.text

import android.content.res.Resources

class SanitizedResources(delegate: Resources):
    Resources(delegate.assets, delegate.displayMetrics, delegate.configuration) {

    override fun getQuantityText(id: Int, quantity: Int): CharSequence {
        return sanitize(super.getQuantityText(id, quantity)?.toString())
    }

    override fun getStringArray(id: Int): Array<String> {
        return super.getStringArray(id).map { sanitize(it) }.toTypedArray()
    }

    override fun getText(id: Int): CharSequence {
        return sanitize(super.getText(id)?.toString())
    }

    override fun getTextArray(id: Int): Array<CharSequence> {
        // A null entry in the array comes back as an empty string, because sanitize maps null to
        // "".
        return super.getTextArray(id).map { sanitize(it?.toString()) as CharSequence }.toTypedArray()
    }

    override fun getText(id: Int, def: CharSequence?): CharSequence {
        return sanitize(super.getText(id, def)?.toString())
    }

    private fun sanitize(raw: String?): String {
        // Null becomes "", and blank text is returned as it is, without going through decryption.
        if(raw.isNullOrBlank()) return raw ?: ""
        val decrypted = AesDecryptor.decrypt(raw)
        return decrypted
            .replace("\\'", "'")
    }
}
