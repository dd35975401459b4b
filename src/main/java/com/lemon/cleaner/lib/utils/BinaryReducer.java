/*
 * A two-argument function used by ListReducer; the element comes first, then the accumulated
 * value.
 */
package com.lemon.cleaner.lib.utils;

/** Folds one element [T] into the value so far [A], giving the next value [R]. */
public interface BinaryReducer<T, A, R> {
    R apply(T element, A accumulated);
}
