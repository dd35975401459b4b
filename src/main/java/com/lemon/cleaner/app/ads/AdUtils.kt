/*
 * Declares an empty class with no members or behavior.
 */
package com.lemon.cleaner.app.ads

class AdUtils
