/*
 * Compares two elements by delegating to a static comparison method on one of two owners, chosen
 * by an integer kind. The stored Function2 is passed to that method unchanged.
 */
package com.cs.bd.album;

import com.cs.bd.album.media.dispatcher.RecentlyMediaDispatcher;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class SortComparator implements Comparator {
    // Selects which owner's comparison is applied with the function.
    public final int kind;

    public final Function2 function;

    public SortComparator(Function2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                return MediaViewModel.compareWith(function, obj, obj2);
            default:
                // Any kind other than 0 uses the recently-media comparison.
                return RecentlyMediaDispatcher.compareWith(function, obj, obj2);
        }
    }
}
