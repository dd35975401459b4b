package com.lemon.cleaner.app.fc.flavor;

import kotlin.Metadata;

@Metadata
public interface FlavorProvider {

}
