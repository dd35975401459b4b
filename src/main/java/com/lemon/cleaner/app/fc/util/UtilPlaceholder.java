/*
 * Declares an empty public class with no fields, methods or constructors beyond the default.
 */
package com.lemon.cleaner.app.fc.util;

public class UtilPlaceholder {}
