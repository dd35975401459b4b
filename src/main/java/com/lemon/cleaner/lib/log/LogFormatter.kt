/*
 * An empty type with an empty nested Builder; neither holds any settings.
 */
package com.lemon.cleaner.lib.log

/** The layout of [Logger]'s lines; the app builds it with its defaults. */
class LogFormatter {
    class Builder
}
