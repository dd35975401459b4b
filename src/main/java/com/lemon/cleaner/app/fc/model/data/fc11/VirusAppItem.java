/*
 * Describes one installed app flagged as a threat. An item is built directly from its fields, read
 * from a Parcel, or filled by Gson through the serialized names. Its icon, and its name when none
 * is set, are looked up by package name in AppInfoManager's entries, which are loaded on first
 * use. The item can be passed between components as a Parcelable, and uninstall asks the system to
 * remove the package and report the outcome to the calling activity.
 */
package com.lemon.cleaner.app.fc.model.data.fc11;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.media3.common.v0_2;

import com.lemon.clean.antivirus.luckygo.R;
import com.lemon.cleaner.app.StringDecoder;
import com.lemon.cleaner.lib.utils.AppContext;
import com.lemon.cleaner.lib.utils.AppInfoEntry;
import com.lemon.cleaner.lib.utils.AppInfoManager;

import java.util.Iterator;

import com.google.gson.annotations.SerializedName;

public class VirusAppItem extends BaseVirusItem {

    /**
     * Gson maps the JSON keys app_name, package_name and virus_type to these fields; fields
     * without the annotation use their own names.
     */
    @SerializedName("app_name")
    protected String appName;
    @SerializedName("package_name")
    protected String packageName;
    public final String threatType;
    public final String sourcePath;
    public final String description;
    public final int score;
    /**
     * Selection state for the list; it is not written to the parcel.
     */
    public boolean selected;
    @SerializedName("virus_type")
    protected String virusType;


    @Override
    public final Drawable getIcon() {
        AppInfoManager instance = AppInfoManager.getInstance();
        String packageName = this.packageName;
        // Entries load lazily; the scan is linear and returns the icon of the first entry with an
        // equal package name, or null when none matches.
        if (instance.entries == null) {
            instance.load();
        }
        Iterator<AppInfoEntry> it = instance.entries.iterator();
        while (it.hasNext()) {
            AppInfoEntry next = it.next();
            if (TextUtils.equals(packageName, next.packageName)) {
                return next.icon;
            }
        }
        return null;
    }


    public final String getAppName() {
        String label;
        // A lookup happens only when appName is null or empty. The result, including the "Unknow
        // App" fallback, is stored in appName, so later calls skip the scan even if the app is
        // installed afterwards.
        if (TextUtils.isEmpty(appName)) {
            AppInfoManager instance = AppInfoManager.getInstance();
            String str = packageName;
            if(instance.entries == null) instance.load();
            Iterator<AppInfoEntry> it = instance.entries.iterator();
            while(true) {
                label = "Unknow App";
                if(!it.hasNext()) break;
                AppInfoEntry next = it.next();
                if(TextUtils.equals(str, next.packageName)) {
                    label = next.appName;
                    break;
                }
            }
            appName = label;
        }
        return appName;
    }


    @Override
    public final String getLabel() {
        return AppContext.get().getString(R.string.q3);

    }

    /**
     * Returns virusType, not the threatType field, which is only parceled and printed.
     */
    @Override
    public final String getThreatType() {
        return virusType;
    }


    @Override
    public final String getDisplayName() {
        return getAppName();
    }

    public final String getPackageName() {
        return packageName;
    }

    public final String getVirusType() {
        return virusType;
    }


    /**
     * The context must be an Activity or the cast throws ClassCastException; RETURN_RESULT makes
     * the system send the outcome to onActivityResult with request code 924.
     */
    public final void uninstall(Context context) {
        Activity activity = (Activity) context;
        Intent intent = new Intent("android.intent.action.UNINSTALL_PACKAGE", Uri.fromParts("package", packageName, null));
        intent.putExtra("android.intent.extra.RETURN_RESULT", true);
        activity.startActivityForResult(intent, 924);
    }


    @Override
    public final int describeContents() {
        return 0;
    }


    /**
     * The write order must match the read order in the Parcel constructor exactly: appName,
     * packageName, sourcePath, score, threatType, description, virusType. selected is not written,
     * so an unparceled item always starts unselected.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(appName);
        parcel.writeString(packageName);
        parcel.writeString(sourcePath);
        parcel.writeInt(score);
        parcel.writeString(threatType);
        parcel.writeString(description);
        parcel.writeString(virusType);
    }

    public VirusAppItem(String appName, String packageName, String sourcePath, int score, String threatType, String description, String virusType){
        this.appName = appName;
        this.packageName = packageName;
        this.sourcePath = sourcePath;
        this.score = score;
        this.threatType = threatType;
        this.description = description;
        this.virusType = virusType;
    }

    public VirusAppItem(Parcel parcel) {
        appName = parcel.readString();
        packageName = parcel.readString();
        sourcePath = parcel.readString();
        score = parcel.readInt();
        threatType = parcel.readString();
        description = parcel.readString();
        virusType = parcel.readString();
    }

    public static final Parcelable.Creator<VirusAppItem> CREATOR = new Parcelable.Creator<VirusAppItem>() {
        @Override
        public final VirusAppItem createFromParcel(Parcel parcel) {
            return new VirusAppItem(parcel);

        }

        @Override
        public final VirusAppItem[] newArray(int size) {
            return new VirusAppItem[size];

        }
    };

    /**
     * Appends each field after a decoded label, quoting string values, then passes the builder,
     * selected and a closing brace to v0_2.m.
     */
    @Override
    public final String toString() {
        return v0_2.m(new StringBuilder().append(StringDecoder.decode("", "")).append(appName)
                .append('\'').append(StringDecoder.decode("", "")).append(packageName).append('\'')
                .append(StringDecoder.decode("", "")).append(sourcePath).append('\'')
                .append(StringDecoder.decode("", "")).append(score)
                .append(StringDecoder.decode("", "")).append(threatType).append('\'')
                .append(StringDecoder.decode("", "")).append(description).append('\'')
                .append(StringDecoder.decode("", "")).append(virusType).append('\'')
                .append(StringDecoder.decode("", "")), selected, '}');

    }
}
