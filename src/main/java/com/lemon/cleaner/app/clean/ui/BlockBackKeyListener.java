package com.lemon.cleaner.app.clean.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BlockBackKeyListener implements DialogInterface.OnKeyListener {

    public BlockBackKeyListener() {
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return true;
    }
}
