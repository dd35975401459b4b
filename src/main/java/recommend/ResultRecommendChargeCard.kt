package recommend

import android.app.Activity
import com.lemon.cleaner.app.StringDecoder

/** One of the result page's recommend cards, under its own (hidden) function key. */
class ResultRecommendChargeCard(activity: Activity, from: String) :
    ResultRecommendGenericCard(activity, StringDecoder.decode("", ""), from)
