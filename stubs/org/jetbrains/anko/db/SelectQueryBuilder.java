// Stand-in for Anko's SQLite helpers (not served here): only the members this app calls.
package org.jetbrains.anko.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A SELECT * on one table, with an optional WHERE clause; made by DatabaseKt.select. */
public class SelectQueryBuilder {
    private final SQLiteDatabase database;
    private final String tableName;
    private String selection;
    private String[] selectionArgs;

    SelectQueryBuilder(SQLiteDatabase database, String tableName) {
        this.database = database;
        this.tableName = tableName;
    }

    /** Sets the WHERE clause, with ? placeholders bound to args in order. */
    public SelectQueryBuilder whereSimple(String select, String... args) {
        this.selection = select;
        this.selectionArgs = args;
        return this;
    }

    /** Every row, parsed. */
    public <T> List<T> parseList(MapRowParser<T> parser) {
        List<T> result = new ArrayList<>();
        try (Cursor cursor = query()) {
            while (cursor.moveToNext()) {
                result.add(parser.parseRow(readRow(cursor)));
            }
        }
        return result;
    }

    /** The only row, parsed, or null when there is none; more than one row is an error. */
    public <T> T parseOpt(MapRowParser<T> parser) {
        try (Cursor cursor = query()) {
            if (cursor.getCount() > 1) {
                throw new SQLiteException("parseOpt expects at most one row, got " + cursor.getCount());
            }
            return cursor.moveToFirst() ? parser.parseRow(readRow(cursor)) : null;
        }
    }

    private Cursor query() {
        return database.query(tableName, null, selection, selectionArgs, null, null, null);
    }

    private static Map<String, Object> readRow(Cursor cursor) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            Object value;
            switch (cursor.getType(i)) {
                case Cursor.FIELD_TYPE_INTEGER: value = cursor.getLong(i); break;
                case Cursor.FIELD_TYPE_FLOAT: value = cursor.getDouble(i); break;
                case Cursor.FIELD_TYPE_STRING: value = cursor.getString(i); break;
                case Cursor.FIELD_TYPE_BLOB: value = cursor.getBlob(i); break;
                default: value = null;
            }
            row.put(cursor.getColumnName(i), value);
        }
        return row;
    }
}
