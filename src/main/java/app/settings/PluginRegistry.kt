/*
 * Chooses the next page to show from a JSON list of page keys stored in CacheConfig, rotating
 * through it so successive calls resume after the previously chosen page. Keys are filtered by
 * FeatureConfig, turned into pages by createItem, then skipped if they lack the resource the
 * current mode needs or are not due. The chosen index is written back to CacheConfig.resumeIndex
 * and the current time is stored in FileStore under the chosen key.
 */
package app.settings

import album.AlbumPage
import androidx.fragment.app.FragmentActivity
import app.config.FeatureConfig
import app.scanpage.ApkPage
import app.scanpage.BasePage
import app.scanpage.DocumentPage
import app.scanpage.DownloadPage
import app.scanpage.IntentLaunchPage
import app.scanpage.MusicPage
import app.scanpage.PhotoPage
import app.scanpage.PhotoScanPage
import app.scanpage.PushNotifier
import app.scanpage.RequestPermissionPage
import app.scanpage.TrashPage
import app.scanpage.VideoPage
import app.scanpage.ZipPage
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.lib.log.Logger
import org.json.JSONArray
import storage.FileStore

class PluginRegistry(val activity: FragmentActivity) {

    companion object Defaults {
        @JvmField
        val TAG = StringDecoder.decode("", "")
    }

    fun loadEnabledItem(isCleanMode: Boolean): BasePage? {
        // Malformed or missing JSON yields an empty list instead of throwing, which then leads to
        // the null return below.
        val pages = runCatching {
            JSONArray(CacheConfig.pagesJson).getStringList()
        }.getOrDefault(emptyList())

        val allowed = pages.filter { FeatureConfig.isAllowed(it) }

        if (allowed.isEmpty()) {
            Logger.warn(TAG)
            Logger.info(StringDecoder.decode("", ""))
            return null
        }

        // Starts one past the last chosen page; a negative stored index is clamped to 0.
        val firstScanIndex = (CacheConfig.resumeIndex + 1).coerceAtLeast(0)

        // Scans from firstScanIndex to the end, then the whole list from 0, wrapping around. With
        // resumeIndex 1 and 4 allowed keys, the order is 2, 3, 0, 1, 2, 3, so keys at or after the
        // start index can be tried twice. If resumeIndex is at or past the end, the first range is
        // empty and only the full pass runs.
        val ordered = (firstScanIndex until allowed.size)
                    .map { allowed[it] to it } +
                allowed.mapIndexed { index, key -> key to index }

        for ((key, index) in ordered) {
            val item = createItem(key) ?: continue

            // Clean mode needs a non-zero icon resource; the other mode needs a non-zero summary
            // resource, checked next.
            if (isCleanMode && item.iconRes == 0) {
                Logger.warn(TAG)
                Logger.debug("${item.key}${StringDecoder.decode("", "")}")
                continue
            }

            if (!isCleanMode && item.summaryRes == 0) {
                Logger.warn(TAG)
                Logger.debug("${item.key}${StringDecoder.decode("", "")}")
                continue
            }

            if (!item.isDue()) continue

            // The stored index is the key's position in the filtered list, so it only lines up
            // with the next call while the JSON and FeatureConfig stay the same.
            CacheConfig.resumeIndex = index
            FileStore.putLong(key, null, System.currentTimeMillis())
            Logger.warn(TAG)
            Logger.info(
                "${StringDecoder.decode("", "")}$key${StringDecoder.decode("", "")}$index"
            )
            return item
        }

        return null
    }

    // Maps a page key to its page, or null for an unknown key
    fun createItem(key: String): BasePage? = when (key) {
        StringDecoder.decode("", "") -> AlbumPage(activity)
        StringDecoder.decode("", "") ->
            IntentLaunchPage(activity, StringDecoder.decode("", ""))

        StringDecoder.decode("", "") ->
            IntentLaunchPage(activity, StringDecoder.decode("", ""))

        StringDecoder.decode("", "") -> ApkPage(activity)
        StringDecoder.decode("", "") -> PushNotifier(activity)
        StringDecoder.decode("", "") -> ZipPage(activity)
        StringDecoder.decode("", "") -> MusicPage(activity)
        StringDecoder.decode("", "") -> DocumentPage(activity)
        StringDecoder.decode("", "") -> VideoPage(activity)
        StringDecoder.decode("", "") -> PhotoScanPage(activity)
        StringDecoder.decode("", "") -> DownloadPage(activity)
        StringDecoder.decode("", "") -> PhotoPage(activity)
        StringDecoder.decode("", "") -> TrashPage(activity)
        StringDecoder.decode("", "") -> RequestPermissionPage(activity)
        else -> null
    }
}

/**
 * Reads every element as a string with getString.
 */
private fun JSONArray.getStringList(): List<String> = List(length()) { getString(it) }
