// Stand-in for Anko's SQLite helpers (not served here): only the members this app calls.
package org.jetbrains.anko.db;

/** A clause added after a column type, such as a foreign key action. */
public interface SqlTypeModifier {
    String getModifier();
}
