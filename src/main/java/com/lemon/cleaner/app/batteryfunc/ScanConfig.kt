package com.lemon.cleaner.app.batteryfunc

import android.content.Context
import android.content.Intent

import com.lemon.clean.antivirus.luckygo.R

data class ScanConfig(
    val id:Int,
    val config1:Int,
    val config2:Int,
    val titleRes: Int = R.string.ld,
    val summaryRes: Int = R.string.lc,
    val iconRes: Int = R.string.ld,
    val config3:Int,
    val sourceApp:Int,
    val configApp:Int,
    val config4:Int,
    val config6:Int,
    val config7:Int,
    val config5: (Context, String, String) -> Intent,
    val encoder: (Long) -> String = {size: Long ->
        SizeEncoder().encode(size)
    }
)
