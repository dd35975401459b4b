/*
 * Turns the configured list of card names into card instances for an activity. It filters out a
 * fixed set of names, delegates the rest to the BaseCard factory and logs the result.
 */
package app.card

import androidx.fragment.app.FragmentActivity
import app.config.AppConfig
import app.config.FeatureConfig
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.lib.log.Logger

/**
 * 卡构造器。
 */
class CardBuilder(val activity: FragmentActivity) {

    /**
     * 根据应用配置加载卡列表。
     */
    fun loadCards(): ArrayList<BaseCard> {
        // settings is assigned during construction, so it is already set here even though it is
        // declared below.
        return buildCards(settings.cardItems)
    }

    /**
     * Input order is kept. Names in the skip list and names the factory cannot map are both
     * dropped, so e.g. ["calculator", X] yields at most one card.
     */
    fun buildCards(cards: List<String>): ArrayList<BaseCard> {
        val cardList = arrayListOf<BaseCard>()
        cards.forEachIndexed { _, element ->
            // Skip entries that are not shown as cards
            if (element !in listOf("", "", "unit_converter", "led_light", "flashlight", "calculator")) {
                BaseCard.create(activity, element)?.apply { cardList.add(this) }
            }
        }
        Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + cardList)
        return cardList
    }

    /** 读取配置 */
    val settings: AppConfig = FeatureConfig.config

    companion object {
        const val MODE_1 = 1
        const val MODE_2 = 2
        const val MODE_3 = 3
        const val MODE_4 = 4
        const val MODE_5 = 5
        const val MODE_6 = 6
        const val MODE_7 = 7
        const val MODE_8 = 8
        const val MODE_9 = 9
        const val MODE_10 = 10

    }

}
