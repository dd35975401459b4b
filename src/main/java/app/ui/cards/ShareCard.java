/*
 * Action card that, when tapped, opens ShareChooserActivity with the host activity and source,
 * logs an analytics event, then finishes the host activity. It has its own title, icon and
 * summary, and reuses the action string that FeedbackCard and RateCard also use.
 */
package app.ui.cards;

import android.app.Activity;
import android.view.View;

import com.lemon.clean.antivirus.luckygo.R;
import com.lemon.cleaner.app.StringDecoder;
import com.lemon.cleaner.app.clean.ui.ShareChooserActivity;

import app.adjust.Analytics;

public class ShareCard implements CardItem {
    public final Activity activity;

    /**
     * Passed unchanged both to the launched activity and as the last analytics argument.
     */
    public final String source;

    public ShareCard(Activity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getLayoutType() {
        // Same layout type as FeedbackCard and RateCard, and distinct from BlankCard's 1 and
        // SpacerCard's 2.
        return 0;
    }

    @Override
    public int getTitleRes() {
        return R.string.la;
    }

    @Override
    public int getIconRes() {
        return R.drawable.iu;
    }

    @Override
    public int getActionRes() {
        return R.string.js;
    }

    @Override
    public int getSummaryRes() {
        return R.string.iw;
    }

    @Override
    public void onClick(final View v) {
        ShareChooserActivity.Companion.start(activity, StringDecoder.decode("", ""), source);
        // The event name is decoded, and the second argument appends a decoded suffix to this
        // card's action label.
        Analytics.getInstance().logEvent(StringDecoder.decode("", ""), getActionLabel().concat(StringDecoder.decode("", "")), source);
        // Runs after the launch and the log, so the host screen closes once the next screen is
        // requested.
        activity.finish();
    }

    @Override
    public String getActionLabel() {
        return StringDecoder.decode("", "");
    }
}
