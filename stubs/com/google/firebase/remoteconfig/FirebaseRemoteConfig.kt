// Stand-in for Firebase Remote Config (not served here; no config server is reachable): a fetch completes
// at once without success, so the app keeps its stored and default values.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task

class FirebaseRemoteConfig private constructor() {
    fun fetchAndActivate(): Task<Boolean> = Task(false, null)

    companion object {
        // Makes a new object on each call, not the SDK's one shared instance.
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = FirebaseRemoteConfig()
    }
}
