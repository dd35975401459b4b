package com.lemon.cleaner.lib.mvi

/** An action a screen hands to its [MviStore]. */
interface MviAction
