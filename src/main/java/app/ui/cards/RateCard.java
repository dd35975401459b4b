/*
 * Action card that, when tapped, starts CleanFinishActivity through its Launcher with the host
 * activity and source, logs an analytics event, then finishes the host activity. It shares its
 * title and action strings with FeedbackCard but uses its own icon, summary and decoded strings.
 */
package app.ui.cards;

import android.app.Activity;
import android.view.View;

import com.lemon.clean.antivirus.luckygo.R;
import com.lemon.cleaner.app.StringDecoder;
import com.lemon.cleaner.app.fc.ui.CleanFinishActivity;

import app.adjust.Analytics;

public class RateCard implements CardItem {
    public final Activity activity;

    /**
     * Passed unchanged both to the launched activity and as the last analytics argument.
     */
    public final String source;

    public RateCard(Activity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getLayoutType() {
        // Same layout type as FeedbackCard and ShareCard, and distinct from BlankCard's 1 and
        // SpacerCard's 2.
        return 0;
    }

    @Override
    public int getTitleRes() {
        return R.string.l_;
    }

    @Override
    public int getIconRes() {
        return R.drawable.j2;
    }

    @Override
    public int getActionRes() {
        return R.string.js;
    }

    @Override
    public int getSummaryRes() {
        return R.string.iv;
    }

    @Override
    public void onClick(final View v) {
        CleanFinishActivity.Launcher.start(activity, StringDecoder.decode("", ""), source);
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
