/*
 * Base for data-bound fragments that sends one flagged statistics event on each resume;
 * firstResume picks which event is sent and is cleared after the first send.
 */
package com.lemon.cleaner.app.main;

public abstract class BaseHomeFragment<BINDING extends androidx.databinding.ViewDataBinding> extends com.lemon.cleaner.app.base.BaseFragment<BINDING> {
    public boolean firstResume = true;

    @androidx.annotation.NonNull
    public String pendingMessage = "";

    @java.lang.Override
    public void onResume() {
        super.onResume();
        // The first resume reports pendingMessage, later ones a fixed name
        com.lemon.cleaner.app.tool.StatisticsReporter.sendFlaggedEvent(firstResume ? pendingMessage : com.lemon.cleaner.app.StringDecoder.decode("", ""), true);
        firstResume = false;
    }
}
