package app.settings

import album.AlbumPage
import androidx.fragment.app.m_2
import app.config2.FeatureConfig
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

class PluginRegistry(val fragmentManager: m_2) {

    companion object Defaults {
        @JvmField
        val TAG = StringDecoder.decode("", "")
    }

    fun loadEnabledItem(isCleanMode: Boolean): BasePage? {
        val pages = runCatching {
            JSONArray(CacheConfig.pagesJson).getStringList()
        }.getOrDefault(emptyList())

        val allowed = pages.filter { FeatureConfig.isAllowed(it) }

        if (allowed.isEmpty()) {
            Logger.warn(TAG)
            Logger.info(StringDecoder.decode("", ""))
            return null
        }

        val firstScanIndex = (CacheConfig.resumeIndex + 1).coerceAtLeast(0)

        val ordered = allowed.mapIndexed { index, key -> key to index } +
                (firstScanIndex until allowed.size)
                    .map { allowed[it] to it }

        for ((key, index) in ordered) {
            val item = createItem(key) ?: continue

            if (isCleanMode && item.iconRes == 0) {
                Logger.warn(TAG)
                Logger.debug("${item.getKey()}${StringDecoder.decode("", "")}")
                continue
            }

            if (!isCleanMode && item.summaryRes == 0) {
                Logger.warn(TAG)
                Logger.debug("${item.getKey()}${StringDecoder.decode("", "")}")
                continue
            }

            if (!item.isDue()) continue

            CacheConfig.resumeIndex = index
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
        StringDecoder.decode("", "") -> AlbumPage(fragmentManager)
        StringDecoder.decode("", "") ->
            IntentLaunchPage(fragmentManager, StringDecoder.decode("", ""))

        StringDecoder.decode("", "") ->
            IntentLaunchPage(fragmentManager, StringDecoder.decode("", ""))

        StringDecoder.decode("", "") -> ApkPage(fragmentManager)
        StringDecoder.decode("", "") -> PushNotifier(fragmentManager)
        StringDecoder.decode("", "") -> ZipPage(fragmentManager)
        StringDecoder.decode("", "") -> MusicPage(fragmentManager)
        StringDecoder.decode("", "") -> DocumentPage(fragmentManager)
        StringDecoder.decode("", "") -> VideoPage(fragmentManager)
        StringDecoder.decode("", "") -> PhotoScanPage(fragmentManager)
        StringDecoder.decode("", "") -> DownloadPage(fragmentManager)
        StringDecoder.decode("", "") -> PhotoPage(fragmentManager)
        StringDecoder.decode("", "") -> TrashPage(fragmentManager)
        StringDecoder.decode("", "") -> RequestPermissionPage(fragmentManager)
        else -> null
    }
}
