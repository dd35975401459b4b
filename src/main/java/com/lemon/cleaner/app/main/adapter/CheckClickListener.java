/*
 * Click listener that sets its card's selected state from the type fixed at construction, and does
 * nothing when AppUtils refuses the click.
 */
package com.lemon.cleaner.app.main.adapter;

public final class CheckClickListener implements android.view.View.OnClickListener {
    public final int type;
    public final app.card.BaseCard callback;

    @java.lang.Override
    public final void onClick(android.view.View v) {
        // Types 0 and 1 pass true, any other type passes false
        switch (type) {
            case 0:
                // isClickAllowed is checked in every branch after the type is chosen, so a refused
                // click leaves the card unchanged.
                if (com.lemon.cleaner.lib.utils.AppUtils.getInstance().isClickAllowed())
                    callback.setSelected(true);
                return;
            case 1:
                if (com.lemon.cleaner.lib.utils.AppUtils.getInstance().isClickAllowed())
                    callback.setSelected(true);
                return;
            default:
                if (com.lemon.cleaner.lib.utils.AppUtils.getInstance().isClickAllowed())
                    callback.setSelected(false);
                return;
        }
    }

    /**
     * The arguments come in the order callback, then type.
     */
    public CheckClickListener(app.card.BaseCard callback, int type) {
        this.type = type;
        this.callback = callback;
    }
}
