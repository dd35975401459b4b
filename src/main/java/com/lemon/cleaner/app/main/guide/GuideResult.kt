package com.lemon.cleaner.app.main.guide

/** The storage space the clean guide shows: [totalSize] and [usedSize] in bytes. */
data class GuideResult(val totalSize: Long, val usedSize: Long)
