/*
 * Builds the app's card and feature configuration from stored or supplied JSON, falling back to
 * string-array resources when no usable JSON exists. On first access, the init block parses the
 * cached JSON through loadFromJson, which stores the JSON again and then fills config. Every id
 * list passes through isAllowed, which uses isListed to reject ids. A card order list is mapped to
 * CardBuilder modes.
 */
package app.config

import app.card.CardBuilder
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.AppContext
import org.json.JSONObject
import storage.FileStore

object FeatureConfig {

    @JvmField
    val storageKey = StringDecoder.decode("", "")

    /**
     * This is assigned on both init paths, so it is set before any caller outside the object can
     * read it.
     */
    lateinit var config: AppConfig

    init {
        // The cached JSON is read here. If it is absent or does not parse, the catch block
        // installs the resource defaults.
        val cached = FileStore.getString(StringDecoder.decode("", ""), null)
        try {
            val cachedJson = JSONObject(cached)
            loadFromJson(cachedJson)
        } catch (e: Exception) {
            // The catch also covers any exception thrown inside loadFromJson. Because config is
            // only assigned at the end of that method, the defaults replace a partly built result.
            config = loadDefaultConfig()
            Logger.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
    }

    // An id that appears in the list is only allowed when the flag is set; ids not in the list are always allowed.
    fun isListed(id: String, allowed: List<String>, defaultIfMissing: Boolean): Boolean {
        // With the flag false, any listed id fails. With the flag true, this is always true, so
        // only a false-flag list can reject an id.
        val isAllowed = id !in allowed || defaultIfMissing
        if (!isAllowed) {
            Logger.warn(StringDecoder.decode("", ""), id + StringDecoder.decode("", ""))
            return false
        }
        return true
    }

    /**
     * Only the first list uses a false flag, so an id is rejected only when it appears in
     * allowedScene. For example, "calculator" returns false and logs a warning, while "antivirus"
     * returns true.
     */
    fun isAllowed(value: String): Boolean {
        val allowedScene = listOf("", "", "unit_converter", "led_light", "flashlight", "calculator")
        val allowedAntivirus = listOf("antivirus")
        val allowedCleanItem = listOf("battery_info", "app_uninstall", "empty_folder_clean", "app_process", "device_info", "permission_manager")
        val allowedFeatureRecommend = listOf(StringDecoder.decode("", ""))

        return isListed(value, allowedScene, false) && isListed(value, allowedAntivirus, true) && isListed(value, allowedCleanItem, true) && isListed(value, allowedFeatureRecommend, true)
    }

    fun loadFromJson(json: JSONObject?) {
        // The JSON is persisted before it is parsed. A null value stores an empty string.
        FileStore.putString(storageKey, json?.toString() ?: "", null)

        if (json == null) {
            config = loadDefaultConfig()
            Logger.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            return
        }

        val orderArray = json.optJSONArray(StringDecoder.decode("", ""))
        // If the order array is missing, the list is empty and cardTypes ends up empty.
        val orderList = if (orderArray != null) {
            List(orderArray.length()) { i -> orderArray.getString(i) }
        } else emptyList()

        val categoryMap = mapOf(
            StringDecoder.decode("", "") to CardBuilder.MODE_1,
            StringDecoder.decode("", "") to CardBuilder.MODE_2,
            StringDecoder.decode("", "") to CardBuilder.MODE_3,
            StringDecoder.decode("", "") to CardBuilder.MODE_5,
            StringDecoder.decode("", "") to CardBuilder.MODE_6,
            StringDecoder.decode("", "") to CardBuilder.MODE_7,
            StringDecoder.decode("", "") to CardBuilder.MODE_8,
            StringDecoder.decode("", "") to CardBuilder.MODE_9,
            StringDecoder.decode("", "") to CardBuilder.MODE_10,
            StringDecoder.decode("", "") to CardBuilder.MODE_4
        )

        // Names not in categoryMap are dropped. Order and duplicates are kept, so ["x", "x"]
        // yields two identical modes.
        val dynamicCategoryRules = orderList.mapNotNull { categoryMap[it] }

        config = AppConfig(
            cards = parseFilteredList(StringDecoder.decode("", ""), json),
            cardItems = parseFilteredList(StringDecoder.decode("", ""), json),
            cardTypes = dynamicCategoryRules,
            cardKeys = parseFilteredList(StringDecoder.decode("", ""), json),
            groupKeys = parseFilteredList(StringDecoder.decode("", ""), json),
            junkItems = parseFilteredList(StringDecoder.decode("", ""), json),
            appPages = parseFilteredList(StringDecoder.decode("", ""), json),
            sourcePages = parseFilteredList(StringDecoder.decode("", ""), json),
            phoneItems = parseFilteredList(StringDecoder.decode("", ""), json),
            otherKeys = parseFilteredList(StringDecoder.decode("", ""), json),
            recentKeys = parseFilteredList(StringDecoder.decode("", ""), json),
            tabletItems = parseFilteredList(StringDecoder.decode("", ""), json)
        )

        Logger.info(StringDecoder.decode("", ""), StringDecoder.decode("", "") + json)
    }

    /**
     * A missing key gives an empty list rather than an error.
     */
    fun parseFilteredList(key: String, json: JSONObject): List<String> {
        val array = json.optJSONArray(key)
        return if (array != null) {
            val raw = List(array.length()) { i -> array.getString(i) }
            // Empty strings are dropped before isAllowed runs, unlike filterAllowed, which keeps
            // them.
            raw.filter { it.isNotEmpty() && isAllowed(it) }
        } else emptyList()
    }

    fun loadDefaultConfig(): AppConfig {
        // This needs AppContext to be ready, since every default comes from a resource string
        // array.
        val res = { id: Int -> AppContext.get().resources.getStringArray(id).toList() }

        return AppConfig(
            cards = filterAllowed(res(R.array.f)),
            cardItems = filterAllowed(res(R.array.g)),
            cardTypes = res(R.array.n).map { it.toInt() },
            cardKeys = filterAllowed(res(R.array.l)),
            groupKeys = filterAllowed(res(R.array.d)),
            junkItems = filterAllowed(res(R.array.h)),
            appPages = filterAllowed(res(R.array.o)),
            sourcePages = filterAllowed(res(R.array.e)),
            phoneItems = filterAllowed(res(R.array.k)),
            otherKeys = filterAllowed(res(R.array.i)),
            recentKeys = filterAllowed(res(R.array.c)),
            tabletItems = filterAllowed(res(R.array.m))
        )
    }

    /**
     * The result is a mutable ArrayList that keeps the input order.
     */
    fun filterAllowed(list: List<String>): ArrayList<String> = list.filterTo(ArrayList()) { isAllowed(it) }
}
