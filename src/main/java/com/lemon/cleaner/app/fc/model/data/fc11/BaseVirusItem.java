/*
 * Abstract parcelable threat entry: subclasses supply its icon, threat type and display name, and
 * getLabel returns a string resource unless a subclass overrides it.
 */
package com.lemon.cleaner.app.fc.model.data.fc11;

import android.graphics.drawable.Drawable;
import android.os.Parcelable;

import com.lemon.clean.antivirus.luckygo.R;
import com.lemon.cleaner.lib.utils.AppContext;

public abstract class BaseVirusItem implements Parcelable {

    public abstract Drawable getIcon();

    public String getLabel(){
        return AppContext.get().getString(R.string.q8);
    }

    public abstract String getThreatType();

    public abstract String getDisplayName();
}
