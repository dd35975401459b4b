package com.lemon.cleaner.app.push;

@kotlin.Metadata
public final class PushStub {

}
