/*
 * Bundles nine integer settings with a launcher that builds an Intent from a Context and two
 * strings, plus defaults for size text and three string resources.
 */
package com.lemon.cleaner.app.batteryfunc

import android.content.Context
import android.content.Intent

import com.lemon.clean.antivirus.luckygo.R

/**
 * The default encoder makes a new SizeEncoder on every call; callers must supply the launcher.
 */
data class ScanConfig(
    val primary:Int,
    val secondary:Int,
    val tertiary:Int,
    val limit:Int,
    val threshold:Int,
    val interval:Int,
    val retries:Int,
    val timeout:Int,
    val flags:Int,
    val launcher: (Context, String, String) -> Intent,
    val encoder: (Long) -> String = {size: Long ->
        SizeEncoder().encode(size)
    },
    val titleRes: Int = R.string.ld,
    val summaryRes: Int = R.string.lc,
    val iconRes: Int = R.string.ld,
)
