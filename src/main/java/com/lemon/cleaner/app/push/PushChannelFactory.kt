/*
 * Resolves two string resource IDs through the Application into a PushPayload.
 */
package com.lemon.cleaner.app.push

import android.app.Application

fun Application.createChannel(keyId: Int, valueId: Int): PushPayload {
    return PushPayload(getString(keyId), getString(valueId))
}
