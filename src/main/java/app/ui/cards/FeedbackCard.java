/*
 * Action card that, when tapped, opens ShareChooserActivity with the host activity and label, logs
 * an analytics event, then finishes the host activity. It shares its title and action strings with
 * RateCard and the share launch with ShareCard, and differs from ShareCard only in resources and
 * decoded strings.
 */
package app.ui.cards;

import android.app.Activity;
import android.view.View;

import com.lemon.clean.antivirus.luckygo.R;
import com.lemon.cleaner.app.StringDecoder;
import com.lemon.cleaner.app.clean.ui.ShareChooserActivity;

import app.adjust.Analytics;

public class FeedbackCard implements CardItem {
    public final Activity activity;

    /**
     * Passed unchanged both to the launched activity and as the last analytics argument.
     */
    public final String label;

    public FeedbackCard(Activity activity, String label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getLayoutType() {
        // Same layout type as RateCard and ShareCard, and distinct from BlankCard's 1 and
        // SpacerCard's 2.
        return 0;
    }

    @Override
    public int getTitleRes() {
        return R.string.l_;
    }

    @Override
    public int getIconRes() {
        return R.drawable.io;
    }

    @Override
    public int getActionRes() {
        return R.string.js;
    }

    @Override
    public int getSummaryRes() {
        return R.string.iu;
    }

    @Override
    public void onClick(final View v) {
        ShareChooserActivity.Companion.start(activity, StringDecoder.decode("", ""), label);
        // The event name is decoded, and the second argument appends a decoded suffix to this
        // card's action label.
        Analytics.getInstance().logEvent(StringDecoder.decode("", ""), getActionLabel().concat(StringDecoder.decode("", "")), label);
        // Runs after the launch and the log, so the host screen closes once the next screen is
        // requested.
        activity.finish();
    }

    @Override
    public String getActionLabel() {
        return StringDecoder.decode("", "");
    }
}
