/*
 * Declares an empty final class with no members to call.
 */
package com.MiviLix.helper;

public final class CallHelper {
}
