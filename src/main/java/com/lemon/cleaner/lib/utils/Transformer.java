package com.lemon.cleaner.lib.utils;

/** A function of one value. */
public interface Transformer<I, O> {
    O apply(I input);
}
