package com.lemon.cleaner.app.fc.flavor;

import kotlin.Metadata;

@Metadata
public final class DefaultFlavorProvider implements FlavorProvider {
}
