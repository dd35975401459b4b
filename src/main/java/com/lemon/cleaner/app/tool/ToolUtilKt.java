package com.lemon.cleaner.app.tool;

import kotlin.Metadata;

@Metadata
public final class ToolUtilKt {
}
