// Stand-in for the ad SDK's consent manager (com.advertising): no consent form exists here, consent is
// "not required", so ads may be requested; it reports no user decision.
package com.advertising

import android.app.Activity

class ConsentManager(activity: Activity) {
    val consentInformation = ConsentInformation()

    /** Nothing is asked: the answer is at once "not required" with no error (code 0). */
    suspend fun requestConsent(activity: Activity): ConsentResult =
        ConsentResult(0, consentInformation.consentStatus)
}

class ConsentInformation {
    val consentStatus: Int = NOT_REQUIRED

    fun canRequestAds(): Boolean = consentStatus == NOT_REQUIRED

    companion object {
        const val NOT_REQUIRED = 1
    }
}

class ConsentResult(val code: Int, val consentStatus: Int) {
    override fun toString(): String =
        "ConsentResult(code=$code, " + (if (consentStatus == ConsentInformation.NOT_REQUIRED) "not required" else "status=$consentStatus") + ")"
}
