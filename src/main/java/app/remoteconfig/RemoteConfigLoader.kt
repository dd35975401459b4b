/*
 * Initializes Firebase with the given context and keeps the Remote Config instance. fetchConfig
 * throttles fetches using two values that FileStore keeps under the global config section: the
 * last fetch time in milliseconds and a quiet period in seconds. Inside the quiet period it logs
 * and returns. Otherwise it starts fetchAndActivate and hands completion to a listener built from
 * this loader and the callback.
 */
package app.remoteconfig

import android.content.Context
import androidx.media3.exoplayer.analytics.c_2
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lemon.cleaner.app.FetchCallback
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.lib.log.Logger
import listener.RemoteConfigListener
import storage.FileStore
import java.util.concurrent.TimeUnit

class RemoteConfigLoader(context: Context) : RemoteConfigListener {

    @JvmField
    val remoteConfig: FirebaseRemoteConfig?

    init {
        // Firebase must be initialized before getInstance runs, so these two steps cannot be
        // reordered.
        FirebaseApp.initializeApp(context)
        remoteConfig = FirebaseRemoteConfig.getInstance()
    }

    fun fetchConfig(callback: FetchCallback) {

        // Defaults to 0 when never stored, so a first call is not throttled.
        val lastFetchTime = FileStore.getLong(
            "key_last_get_data_from_service_time",
            "__global_config__",
            0L
        )

        //确定静默时间
        val durationMs = TimeUnit.SECONDS.toMillis(
            FileStore.getLong(
                "global_data_cache_time",
                "__global_config__",
                300L
            )
        )

        //判断是否在静默时间内, 如果在, 跳过本次操作
        if (System.currentTimeMillis() - lastFetchTime < durationMs) {
            // With the default 300 s, durationMs is 300000, so a call 120000 ms after the stored
            // time ends up here.
            Logger.log(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + durationMs
            )
            // A throttled call never invokes the callback.
            return
        }

        // If remoteConfig is null, nothing is fetched and the callback is never invoked.
        remoteConfig?.let { config ->

            // Fetch with the stored minimum interval, then activate the fetched values
            config.fetchAndActivate()
                ?.addOnCompleteListener(c_2(18, this, callback))

        }
    }


}
