package com.lemon.cleaner.app.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lemon.clean.antivirus.luckygo.R;
import com.lemon.cleaner.lib.utils.AppContext;

import annotations.Nullable2;
import kotlin.Metadata;

@Metadata
public final class DialogParams {

    @Nullable2
    public DialogInterface.OnKeyListener keyListener;

    @Nullable2
    public View.OnClickListener negativeListener;

    @Nullable2
    public String negativeText;

    @Nullable2
    public View.OnClickListener neutralListener;

    @Nullable2
    public String neutralText;

    @Nullable2
    public View.OnClickListener positiveListener;

    @Nullable2
    public String positiveText;

    @Nullable2
    public String title = null;
    @Nullable2
    public String message = null;
    @Nullable2
    public String checkText;
    public int buttonColor;
    public boolean cancelable;

    public DialogParams() {
        this.buttonColor = ContextCompat.getColor(AppContext.context, R.color.c3);
    }
}
