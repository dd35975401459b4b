package com.lemon.cleaner.app.clean.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.lemon.cleaner.app.StringDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BroadcastRelayActivity extends AppCompatActivity {

    @NonNull
    public static final String EXTRA_INTENT = StringDecoder.decode("", "");
    @NonNull
    public static final Companion INSTANCE = new Companion();

    public final void postAppMessage() {
        Message obtain = Message.obtain();
        obtain.obj = "com.lemon.cleaner.app";
        obtain.what = com.applovin.mediation.adapters.a_2.c(100000);
        new Handler(Looper.getMainLooper()).sendMessage(obtain);
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        postAppMessage();
        super.onCreate(bundle);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.TOP;
        attributes.width = displayMetrics.widthPixels;
        attributes.dimAmount = 0.0f;
        getWindow().setAttributes(attributes);
        Intent intent = getIntent().getParcelableExtra(EXTRA_INTENT);
        if (intent == null) {
            finish();
            return;
        }
        sendBroadcast(intent);
        moveTaskToBack(true);
    }

    @Override
    public final void onStop() {
        postAppMessage();
        super.onStop();
        getWindow().getDecorView().postDelayed(new com.facebook.login.f_2(this, 8), 300L);
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
