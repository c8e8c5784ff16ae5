/*
 * Declares an empty final class with no fields or methods.
 */
package com.MiviLix.database;

public final class DatabaseHelper {
}
