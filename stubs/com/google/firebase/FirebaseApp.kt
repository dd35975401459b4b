// Stand-in for Firebase (not served here): the app only initializes it before asking remote config.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor() {
    companion object {
        /**
         * Makes a new object on each call, while Firebase returns its one default app.
         */
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp = FirebaseApp()
    }
}
