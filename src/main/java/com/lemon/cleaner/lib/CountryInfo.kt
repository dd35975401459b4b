/*
 * Works out a two-letter country code each time it is read, preferring the SIM's country and
 * falling back to the default locale, and keeps a fixed list of country codes to compare it with.
 */
package com.lemon.cleaner.lib

import android.content.Context
import android.telephony.TelephonyManager
import com.lemon.cleaner.lib.utils.AppContext
import java.util.Locale

/** The user's country (from the SIM, else the locale) and the countries where ad consent is asked. */
object CountryInfo {
    @JvmField
    val eeaCountries = listOf(
        "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU",
        "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO", "GB", "CH"
    )

    /**
     * Not cached, so a SIM change shows on the next read.
     */
    @JvmStatic
    val countryCode: String
        get() {
            val telephony = AppContext.get().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            val sim = telephony?.simCountryIso
            // simCountryIso is lowercase, so it is uppercased with Locale.US to match
            // eeaCountries; the locale fallback can be empty when the locale names no country.
            return if (!sim.isNullOrEmpty()) sim.uppercase(Locale.US) else Locale.getDefault().country
        }
}
