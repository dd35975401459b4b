package com.lemon.cleaner.app.push

import android.app.Application

fun Application.createChannel(keyId: Int, valueId: Int): PushChannel {
    return PushChannel(getString(keyId), getString(valueId))
}
