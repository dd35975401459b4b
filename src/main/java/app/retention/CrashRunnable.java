/*
 * Runnable whose run returns early when CrashShield reports it shielded, and otherwise hands a
 * freshly thrown exception to CrashShield.shield.
 */
package app.retention;

public final class CrashRunnable implements Runnable {
    // Always fails when instantiated.
    public CrashRunnable() {
        throw null;
    }

    @Override
    public void run() {
        if (CrashShield.isShielded(this)) {
            return;
        }

        // The exception is caught at once and passed on with this instance.
        try {
            throw new RuntimeException((Throwable) null);
        } catch (Throwable t) {
            CrashShield.shield(this, t);
        }
    }
}
