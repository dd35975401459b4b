/*
 * Class with no members whose single shared instance is created eagerly in INSTANCE.
 */
package com.lemon.cleaner.app.push;

public final class PushHelper2 {
    @androidx.annotation.NonNull
    public static final com.lemon.cleaner.app.push.PushHelper2 INSTANCE = new com.lemon.cleaner.app.push.PushHelper2();

}
