/*
 * A left fold that applies the reducer to each element in list order, passing the value along.
 */
package com.lemon.cleaner.lib.utils;

import java.util.List;

/** Folds a list from the left. */
public final class ListReducer {
    private ListReducer() {
    }

    /**
     * An empty list returns initial unchanged; summing [1, 2, 3] from 0 gives 6.
     */
    public static <T, R> R reduce(List<T> list, R initial, BinaryReducer<T, R, R> reducer) {
        R value = initial;
        for (T element : list) {
            value = reducer.apply(element, value);
        }
        return value;
    }
}
