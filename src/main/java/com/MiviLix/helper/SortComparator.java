/*
 * Adapts a two-argument function to Comparator: compare invokes the function on both objects and
 * narrows its Number result to an int, whose sign gives the order.
 */
package com.MiviLix.helper;

import kotlin.jvm.functions.Function2;

import java.util.Comparator;

/**
 * Comparator delegating to a two-argument comparison function; kind selects its implementation.
 */
public final class SortComparator implements Comparator {
    /**
     * Every branch of compare runs the same call, so kind does not change the result.
     */
    public final int kind;
    public final Function2 function;

    public SortComparator(Function2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final int compare(java.lang.Object first, java.lang.Object second) {
        int result;
        switch (this.kind) {
            case 0:
                // A null result throws NullPointerException and a non-Number throws
                // ClassCastException; intValue truncates a Long, so 4294967296 becomes 0 and reads
                // as equal.
                result = ((java.lang.Number) ((Function2) this.function).invoke(first, second)).intValue();
                break;
            case 1:
                result = ((java.lang.Number) ((Function2) this.function).invoke(first, second)).intValue();
                break;
            case 2:
                result = ((java.lang.Number) ((Function2) this.function).invoke(first, second)).intValue();
                break;
            case 3:
                result = ((java.lang.Number) ((Function2) this.function).invoke(first, second)).intValue();
                break;
            default:
                result = ((java.lang.Number) ((Function2) this.function).invoke(first, second)).intValue();
                break;
        }
        return result;
    }
}
