package com.MiviLix.database;

/**
 * Declares no methods, so listViewDao offers no operations through this type.
 */
public interface ContactDao {
}
