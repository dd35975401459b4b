/*
 * Forwards a click to a card item, passing the root view of the card's data binding, but only when
 * the app-wide click gate from AppUtils returns true at that moment.
 */
package com.lemon.cleaner.app.fc.ui.result;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.cards.CardItem;

import com.lemon.cleaner.lib.utils.AppUtils;

public final class ConditionalClickListener implements View.OnClickListener {

    public final int mode;
    public final CardItem presenter;
    public final ViewDataBinding binding;

    public ConditionalClickListener(CardItem presenter, ViewDataBinding binding, int mode) {
        this.mode = mode;
        this.presenter = presenter;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 and every other mode run the same check-then-forward step, so the mode given to
        // the constructor does not change what a click does.
        switch (this.mode) {
            case 0: {
                if (AppUtils.getInstance().isClickAllowed()) {
                    this.presenter.onClick(this.binding.getRoot());
                }
                return;
            }
            default: {
                if (AppUtils.getInstance().isClickAllowed()) {
                    this.presenter.onClick(this.binding.getRoot());
                }
                return;
            }
        }
    }
}
