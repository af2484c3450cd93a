// Stand-in for Anko's SQLite helpers (not served here): only the members this app calls.
package org.jetbrains.anko.db;

import java.util.Map;

/** Turns one result row, given as column name to value, into an object. */
public interface MapRowParser<T> {
    T parseRow(Map<String, ? extends Object> columns);
}
