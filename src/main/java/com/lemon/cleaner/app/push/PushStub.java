/*
 * Empty class that declares the type and nothing else.
 */
package com.lemon.cleaner.app.push;

public final class PushStub {

}
