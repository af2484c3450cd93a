// Stand-in for Anko's SQLite helpers (not served here): only the members this app calls.
package org.jetbrains.anko.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import kotlin.Pair;

/** Query and insert helpers on a database. */
public final class DatabaseKt {
    private DatabaseKt() {
    }

    public static SelectQueryBuilder select(SQLiteDatabase database, String tableName) {
        return new SelectQueryBuilder(database, tableName);
    }

    /** Inserts one row of column-value pairs; gives the new row id, or -1 on failure. */
    @SafeVarargs
    public static long insert(SQLiteDatabase database, String tableName, Pair<String, ?>... values) {
        ContentValues row = new ContentValues();
        for (Pair<String, ?> pair : values) {
            String key = pair.getFirst();
            Object value = pair.getSecond();
            if (value == null) row.putNull(key);
            else if (value instanceof Boolean) row.put(key, (Boolean) value);
            else if (value instanceof Byte) row.put(key, (Byte) value);
            else if (value instanceof byte[]) row.put(key, (byte[]) value);
            else if (value instanceof Double) row.put(key, (Double) value);
            else if (value instanceof Float) row.put(key, (Float) value);
            else if (value instanceof Integer) row.put(key, (Integer) value);
            else if (value instanceof Long) row.put(key, (Long) value);
            else if (value instanceof Short) row.put(key, (Short) value);
            else if (value instanceof String) row.put(key, (String) value);
            else throw new IllegalArgumentException("Column " + key + " has unsupported type " + value.getClass().getName());
        }
        return database.insert(tableName, null, row);
    }
}
