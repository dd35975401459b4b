package com.lemon.cleaner.lib.mvi

/** An intent a screen hands to its [MviStore]. */
interface MviModel
