/*
 * Declares an empty final class that has no members at all.
 */
package com.MiviLix.activity;

public final class EmptyActivityStub {
}
