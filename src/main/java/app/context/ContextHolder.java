/*
 * Copies AppContext.context into a final field at construction; the static instance field can hold
 * one shared holder.
 */
package app.context;

import android.content.Context;

import com.lemon.cleaner.lib.utils.AppContext;

public class ContextHolder {
    public static ContextHolder instance;

    public final Context appContext;

    public ContextHolder() {
        this.appContext = AppContext.context;
    }
}
