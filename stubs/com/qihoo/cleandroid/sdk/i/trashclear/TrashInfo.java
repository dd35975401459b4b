// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.i.trashclear;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** One junk entry: a file or folder, or a group of them. */
public class TrashInfo implements Parcelable {
    /**
     * Bundle key of an entry's sub-entries (ArrayList of TrashInfo) and of a folder entry's paths
     * (ArrayList of String). The callers ask for it by the empty key.
     */
    public static final String KEY_LIST = "";

    /** Type of the entry that lists the empty folders (category 36) in its bundle. */
    public static final int TYPE_EMPTY_FOLDERS = 365;

    public String path;
    public String desc;
    public String packageName;
    public long size;
    public int type;
    public boolean isSelected;
    public Bundle bundle = new Bundle();

    public TrashInfo() {
    }

    protected TrashInfo(Parcel in) {
        path = in.readString();
        desc = in.readString();
        packageName = in.readString();
        size = in.readLong();
        type = in.readInt();
        isSelected = in.readInt() != 0;
        bundle = in.readBundle(TrashInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(desc);
        dest.writeString(packageName);
        dest.writeLong(size);
        dest.writeInt(type);
        dest.writeInt(isSelected ? 1 : 0);
        dest.writeBundle(bundle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return type + " " + path + " " + size;
    }

    public static final Creator<TrashInfo> CREATOR = new Creator<TrashInfo>() {
        @Override
        public TrashInfo createFromParcel(Parcel in) {
            return new TrashInfo(in);
        }

        @Override
        public TrashInfo[] newArray(int size) {
            return new TrashInfo[size];
        }
    };
}
