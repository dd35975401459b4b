package brand

import android.app.Activity
import com.lemon.cleaner.app.StringDecoder
import recommend.ResultRecommendGenericCard

/** One of the result page's recommend cards, under its own (hidden) function key. */
class ResultRecommendBrandCard(activity: Activity, from: String) :
    ResultRecommendGenericCard(activity, StringDecoder.decode("", ""), from)
