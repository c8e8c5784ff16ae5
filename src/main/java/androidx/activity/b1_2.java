/*
 * Empty class with no members; c1_2 keeps one instance as its Companion field.
 */
package androidx.activity;

public final class b1_2 {}
