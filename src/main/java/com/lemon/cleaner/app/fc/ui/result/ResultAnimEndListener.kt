/*
 * Runs when the result-page Lottie animation ends. It hides the animation views and shows the
 * header. On the first end only, it builds the recommendation card list from ResultListHolder
 * keys, filtered against the current feature type and FeatureConfig, adds an optional ad slot, and
 * hands the list to a new ResultRecommendCardAdapter. A non-null activity.adapter is what stops
 * later ends from rebuilding it. It then logs a page event and, if no interstitial is waiting or
 * showing, tries a pending ad, then a rating dialog, then a full-screen prompt, in that order.
 */
package com.lemon.cleaner.app.fc.ui.result

import app.adjust.Analytics
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import brand.ResultRecommendBrandCard
import com.google.android.material.appbar.AppBarLayout
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.ads.AdConfig
import com.lemon.cleaner.app.ads.AdManagerHelper
import com.lemon.cleaner.app.fc.helper.RatingHelper
import com.lemon.cleaner.app.push.FullScreenPrompt
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.AdsUtils
import app.config.FeatureConfig
import app.ui.cards.BlankCard
import app.ui.cards.CardItem
import app.ui.cards.FeedbackCard
import app.ui.cards.RateCard
import app.ui.cards.ResultListHolder
import recommend.ResultRecommendChargeCard
import recommend.ResultRecommendGenericCard
import recommend.ResultRecommendHeavyConsumptionCard
import recommend.ResultRecommendHumanBodyCard
import recommend.ResultRecommendRecentCard
import recommend.ResultRecommendRunningAppsCard
import recommend.ResultRecommendScreenCard
import recommend.ResultRecommendSystemCard
import recommend.ResultRecommendTrashCard
import app.ui.cards.ShareCard
import app.ui.cards.SpacerCard
import java.util.ArrayList

/**
 * 结果页动画结束后的处理:
 * 隐藏动画视图, 首次构建推荐卡片列表, 展示列表, 然后尝试展示后续的弹窗
 */
class ResultAnimEndListener(private val activity: ResultActivity) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // Removing all listeners also detaches this one, so later runs of the same Lottie view do
        // not call it again.
        activity.binding!!.lottieView.removeAllAnimatorListeners()
        activity.binding!!.lottieView.clearAnimation()
        activity.binding!!.animContainer.visibility = View.GONE

        activity.binding!!.animBackground.visibility = View.GONE

        activity.binding!!.headerLayout.visibility = View.VISIBLE


        //只在第一次结束时构建推荐列表
        if (activity.adapter == null) {
            // The order of cardHolder.items sets the order of cards in the list.
            val cardHolder = ResultListHolder(activity)
            val bean = activity.item!!
            val list = ArrayList<CardItem>()
            for (itemKey in cardHolder.items) {
                // This key is dropped when it matches the first decoded key and the decoded
                // package is not installed.
                if (TextUtils.equals(itemKey, StringDecoder.decode("", ""))
                    && !AdsUtils.isPackageInstalled(StringDecoder.decode("", ""))
                ) {
                    continue
                }

                val fromKey = bean.type
                //跳过当前功能对应的卡片
                if (TextUtils.equals(fromKey, itemKey)) {
                    continue
                }
                // Stays null when no branch below matches, and is then dropped by the null check.
                var item: CardItem? = null

                // Kotlin checks when branches top to bottom and takes the first match, so a key
                // equal to several branch values gets the earliest card.
                when (itemKey) {
                    StringDecoder.decode("", "") -> item =
                        ResultRecommendTrashCard(cardHolder.activity, fromKey)

                    StringDecoder.decode("", "") -> item =
                        ResultRecommendRunningAppsCard(cardHolder.activity, fromKey)

                    StringDecoder.decode("", "") -> item =
                        ResultRecommendHeavyConsumptionCard(cardHolder.activity, fromKey)

                    StringDecoder.decode("", "") -> item =
                        ResultRecommendHumanBodyCard(cardHolder.activity, fromKey)

                    StringDecoder.decode("", "") -> item =
                        ResultRecommendScreenCard(cardHolder.activity, fromKey)

                    StringDecoder.decode("", "") -> item =
                        ResultRecommendChargeCard(cardHolder.activity, fromKey)

                    StringDecoder.decode("", "") -> item =
                        ResultRecommendSystemCard(cardHolder.activity, fromKey)

                    StringDecoder.decode("", "") -> item =
                        RateCard(cardHolder.activity, fromKey)

                    StringDecoder.decode("", "") -> item =
                        ShareCard(cardHolder.activity, fromKey)

                    StringDecoder.decode("", "") -> item =
                        FeedbackCard(cardHolder.activity, fromKey)

                    StringDecoder.decode("", "") -> item =
                        ResultRecommendRecentCard(cardHolder.activity, fromKey)

                    StringDecoder.decode("", "") -> item =
                        ResultRecommendBrandCard(cardHolder.activity, fromKey)

                    // These keys all map to the same generic card class, which receives itemKey
                    // itself along with the source type.
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                        -> item = ResultRecommendGenericCard(cardHolder.activity, itemKey, fromKey)

                    // Here a key is compared against the holder's titleText and subtitleText
                    // values, not against decoded constants.
                    cardHolder.titleText -> {
                        item = BlankCard()
                    }

                    cardHolder.subtitleText -> {
                        item = SpacerCard()
                    }

                }
                //如果不是一个可用的card
                if (item == null || !item.isEnabled()) {
                    continue
                }
                // A card is kept only if it is both enabled and allowed by FeatureConfig. Each
                // kept card logs one event built from its actionLabel and the source type.
                if (FeatureConfig.isAllowed(itemKey)) {
                    list.add(item)
                    Analytics.getInstance()
                        .logEvent(
                            StringDecoder.decode("", ""),
                            item.actionLabel + StringDecoder.decode("", ""),
                            fromKey
                        )
                }
            }
            //按广告配置的位置插入一张广告卡
            val config: AdConfig =
                AdManagerHelper.getConfig(activity.viewModel!!.secondaryAd)
            if (AdManagerHelper.isEnabled(activity.viewModel!!.secondaryAd)) {
                var insertIndex = 0
                // Position is 1-based. Position 3 gives index 2; position 0 or a negative value
                // gives index 0.
                if (config.getPosition() >= 0 && config.getPosition() != 0) {
                    insertIndex = config.getPosition() - 1
                } else {
                    insertIndex = 0
                }
                // An index equal to list.size appends at the end. For example, position 6 with 4
                // cards gives index 5, which fails this check and falls back to the front.
                if (insertIndex <= list.size) {
                    list.add(insertIndex, BlankCard())
                } else {
                    Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    //越界时插到第一位
                    list.add(0, BlankCard())
                }

            }
            // Stored on the activity so the adapter and the activity share the same list instance.
            activity.pendingItems = list

            // 设置 recyclerView
            activity.binding!!.recyclerView.layoutManager =
                LinearLayoutManager(
                    activity.applicationContext, RecyclerView.VERTICAL, false
                )
            val adapter = ResultRecommendCardAdapter(
                activity.pendingItems,
                activity.applicationContext,
                activity
            )
            activity.adapter = adapter
            // The adapter gets the secondary ad slot, the same slot whose config chose the
            // BlankCard position above.
            adapter.adView = activity.viewModel!!.secondaryAd
            activity.binding!!.recyclerView.adapter = activity.adapter
        }

        //设置头部的滚动标志
        val layoutParams = activity.binding!!.headerLayout.layoutParams as AppBarLayout.LayoutParams
        // SCROLL_FLAG_SCROLL lets the header scroll off with the list once the list is shown.
        layoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
        activity.binding!!.headerLayout.layoutParams = layoutParams
        activity.binding!!.recyclerView.visibility = View.VISIBLE
        // Runs on every animation end, not only the first, so the list entry animation replays
        // each time.
        activity.binding!!.recyclerView.scheduleLayoutAnimation()
        val source = activity.source
        val record = activity.item!!
        val pageName = activity.viewModel!!.entrySource
        Analytics.getInstance().logEvent(
            record.type,
            record.type + StringDecoder.decode("", ""),
            source,
            pageName
        )

        // If an interstitial is waiting (adWaiting, set by tryShowInsertAd) or already showing, no
        // popup is tried here. The end is only recorded in animationFinished.
        if (!activity.adWaiting && !activity.adShowing) {
            // An already shown full-screen prompt suppresses every later popup here, including the
            // pending ad.
            if (FullScreenPrompt.promptShown) {
                Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                return
            }
            // A pending ad takes priority. When showPendingAd reports true, the rating dialog and
            // the prompt are skipped.
            if (activity.showPendingAd()) {
                return
            }
            if (RatingHelper.shouldShowRating()) {
                activity.showRateDialog(activity)
            } else if (activity.item!!.type == StringDecoder.decode("", "")) {
                FullScreenPrompt.showPrompt(activity, SetFlagAction(activity, 1))
            }
        } else {
            activity.animationFinished = true
            Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
    }

}
