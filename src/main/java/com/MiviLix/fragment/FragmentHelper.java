/*
 * Declares an empty final class that has no fields or methods.
 */
package com.MiviLix.fragment;

public final class FragmentHelper {
}
