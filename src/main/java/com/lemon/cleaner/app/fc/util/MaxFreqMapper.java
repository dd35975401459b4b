/*
 * Reduces a list of path-frequency pairs to the largest frequency through PairMaxReducer, seeding
 * with 0; a null list returns 0 directly.
 */
package com.lemon.cleaner.app.fc.util;

import com.lemon.cleaner.lib.utils.ListReducer;
import com.lemon.cleaner.lib.utils.Transformer;

import java.util.List;

class MaxFreqMapper implements Transformer {

    @Override
    public Object apply(final Object o) {
        final List list = (List) o;
        final Integer zero = 0;
        return (list != null) ? (Integer) ListReducer.reduce(list, zero, new PairMaxReducer()) : zero;
    }
}
