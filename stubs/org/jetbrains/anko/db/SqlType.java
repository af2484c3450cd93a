// Stand-in for Anko's SQLite helpers (not served here): only the members this app calls.
package org.jetbrains.anko.db;

/** A column type as written in SQL (its toString goes into the statement). */
public interface SqlType {
    String getName();
}
