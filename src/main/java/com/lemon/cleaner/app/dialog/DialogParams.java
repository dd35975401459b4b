/*
 * Holds the texts, listeners and flags for building a dialog. Every field except buttonColor
 * starts as null or false until the caller fills it in.
 */
package com.lemon.cleaner.app.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lemon.clean.antivirus.luckygo.R;
import com.lemon.cleaner.lib.utils.AppContext;

import androidx.annotation.Nullable;

public final class DialogParams {

    @Nullable
    public DialogInterface.OnKeyListener keyListener;

    @Nullable
    public View.OnClickListener negativeListener;

    @Nullable
    public String negativeText;

    @Nullable
    public View.OnClickListener neutralListener;

    @Nullable
    public String neutralText;

    @Nullable
    public View.OnClickListener positiveListener;

    @Nullable
    public String positiveText;

    @Nullable
    public String title = null;
    @Nullable
    public String message = null;
    @Nullable
    public String checkText;
    public int buttonColor;
    public boolean cancelable;

    public DialogParams() {
        // The default button color is resolved through AppContext.context when the object is
        // built, so that context must already be set. Callers may overwrite buttonColor
        // afterwards.
        this.buttonColor = ContextCompat.getColor(AppContext.context, R.color.c3);
    }
}
