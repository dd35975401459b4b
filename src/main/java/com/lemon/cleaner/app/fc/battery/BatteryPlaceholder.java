package com.lemon.cleaner.app.fc.battery;

import kotlin.Metadata;

@Metadata
public final class BatteryPlaceholder {
}
