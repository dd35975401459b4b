/*
 * Gathers the data for a result screen list: the hosting ResultActivity, two decoded texts, and a
 * string array loaded through the global application context at construction.
 */
package app.ui.cards;

import android.app.Activity;

import com.lemon.clean.antivirus.luckygo.R;
import com.lemon.cleaner.app.StringDecoder;
import com.lemon.cleaner.app.fc.ui.result.ResultActivity;
import com.lemon.cleaner.lib.utils.AppContext;

public class ResultListHolder {
    public final Activity activity;

    public final String titleText;
    public final String subtitleText;
    public final String[] items;

    /**
     * Accepts only a ResultActivity but stores it as a plain Activity.
     */
    public ResultListHolder(ResultActivity activity) {
        this.activity = activity;
        this.titleText = StringDecoder.decode("", "");
        this.subtitleText = StringDecoder.decode("", "");
        // Reads resources through AppContext rather than the passed activity.
        this.items = AppContext.context.getResources().getStringArray(R.array.j);
    }
}
