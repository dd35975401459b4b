/*
 * Receives PushEvent callbacks and writes each one to Logger; onError appends the error code and
 * message, joined by a comma, to its decoded text.
 */
package com.lemon.cleaner.app.ads;

import com.lemon.cleaner.app.StringDecoder;
import com.lemon.cleaner.lib.log.Logger;

import org.json.JSONObject;

public final class AdLogger implements com.dashi.sirius.android.api.PushEvent {

    @Override
    public final void onSuccess(JSONObject json) {
        Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    @Override
    public final void onError(int code, String message) {
        Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + code + "," + message);
    }
}
