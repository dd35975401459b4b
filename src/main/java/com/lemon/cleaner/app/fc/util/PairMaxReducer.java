/*
 * Reduction step keeping the larger of the pair's integer and the running value; (path, 1800) with
 * 2000 gives 2000.
 */
package com.lemon.cleaner.app.fc.util;

import android.util.Pair;

import com.lemon.cleaner.lib.utils.BinaryReducer;

class PairMaxReducer implements BinaryReducer<Pair<String, Integer>, Integer, Integer> {
    @Override
    public Integer apply(final Pair<String, Integer> pair, final Integer n) {
        return Math.max(pair.second, n);
    }
}
