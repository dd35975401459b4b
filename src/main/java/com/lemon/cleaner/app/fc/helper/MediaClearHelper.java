package com.lemon.cleaner.app.fc.helper;

import android.content.Context;

public class MediaClearHelper extends CategoryClearHelper {

    public MediaClearHelper(Context context, String tag) {
        super(context, tag);
    }

    /**
     * Limits the category ids to a single category.
     */
    @Override
    public final int[] getCategoryIds() {
        return new int[]{
                33
        };
    }
}
