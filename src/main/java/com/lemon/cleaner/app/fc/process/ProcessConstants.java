package com.lemon.cleaner.app.fc.process;

import kotlin.Metadata;

@Metadata
public final class ProcessConstants {
}
