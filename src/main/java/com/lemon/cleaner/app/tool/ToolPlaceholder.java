/*
 * Declares an empty class that has no fields or methods.
 */
package com.lemon.cleaner.app.tool;

public class ToolPlaceholder {
}
