/*
 * Declares an empty final class that has no fields or methods.
 */
package com.lemon.cleaner.app.tool;

public final class ToolUtilKt {
}
