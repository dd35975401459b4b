/*
 * Pairs the application context with the WorkManagerImpl obtained for that same context, both
 * captured once at construction.
 */
package app.context;

import android.content.Context;

import androidx.work.impl.WorkManagerImpl;

import com.lemon.cleaner.lib.utils.AppContext;

public class WorkManagerHolder {
    public static WorkManagerHolder instance;

    public final Context appContext;
    public final WorkManagerImpl workManager;

    public WorkManagerHolder() {
        this.appContext = AppContext.context;
        // Must follow the appContext assignment, since getInstance is given that field.
        this.workManager = WorkManagerImpl.getInstance(this.appContext);
    }
}
