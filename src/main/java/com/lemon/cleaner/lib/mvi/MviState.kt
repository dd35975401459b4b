package com.lemon.cleaner.lib.mvi

/** A state an [MviStore] shows to its screen. */
interface MviState
