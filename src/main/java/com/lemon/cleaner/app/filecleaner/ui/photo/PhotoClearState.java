package com.lemon.cleaner.app.filecleaner.ui.photo;

import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PhotoClearState {

    public static final class Result extends PhotoClearState {
        public final int photoCount;
        public final boolean isAllSelected;
        @NonNull
        public final List<PhotoSimilarCategory> categories;

        public Result(int photoCount, boolean isAllSelected, @NonNull List<? extends PhotoSimilarCategory> list) {
            this.photoCount = photoCount;
            this.isAllSelected = isAllSelected;
            this.categories = (List<PhotoSimilarCategory>) list;
        }
    }

    public static final class Loading extends PhotoClearState {
        @NonNull
        public static final Loading INSTANCE = new Loading();

        @Override
        public final boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Loading)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1626630042;
        }

        @Override
        @NonNull
        public final String toString() {
            return com.lemon.cleaner.app.StringDecoder.decode("", "");
        }
    }

    public static final class Sized extends PhotoClearState {
        public final long cleanedSize;

        public Sized(long cleanedSize) {
            this.cleanedSize = cleanedSize;
        }
    }

    public static final class Done extends PhotoClearState {
        @NonNull
        public static final Done INSTANCE = new Done();

        @Override
        public final boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Done)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1120376656;
        }

        @Override
        @NonNull
        public final String toString() {
            return com.lemon.cleaner.app.StringDecoder.decode("", "");
        }
    }

    public static final class Empty extends PhotoClearState {
        @NonNull
        public static final Empty INSTANCE = new Empty();

        @Override
        public final boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Empty)) {
                return false;
            }
            Empty empty = (Empty) obj;
            return true;
        }

        @Override
        public final int hashCode() {
            return 1098932690;
        }

        @Override
        @NonNull
        public final String toString() {
            return com.lemon.cleaner.app.StringDecoder.decode("", "");
        }
    }
}
