/*
 * Declares a singleton object in the push package that has no members.
 */
package com.lemon.cleaner.app.push

object PushHelper {
}
