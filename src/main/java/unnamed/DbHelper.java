/*
 * Static helpers for SQLite and ContentResolver work: reading _id and externalId pairs into maps,
 * building WHERE, INSERT and UPDATE SQL with ? placeholders, and running batched inserts and
 * updates inside one transaction. bulkInsert and bulkUpdate compile one statement through
 * buildInsertSql or buildUpdateSql, rebind it for each ContentValues row, commit through the
 * Safely transaction helpers and then notify the given URIs. The cursor helpers read ids and
 * external ids from whichever of several named columns is present, with externalId and _id as
 * fallbacks.
 */
package unnamed;

import android.support.v4.util.ArrayMap;
import android.support.v4.util.SimpleArrayMap;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.text.TextUtils;

import com.alrimex.ch.tv.android.model.IdentificationSettable;

import java.util.List;
import java.util.Set;

/**
 * Database interaction helper methods
 */
public final class DbHelper {

    /**
     * Sentinel for an id that was not found; getIdFromColumns returns the same -1 when the cursor
     * has no _id column.
     */
    public static final int INVALID_ID = -1;
    private static final String LOG_TAG = TagLogger.makeTag(DbHelper.class);

    /**
     * Indexed by the conflictAlgorithm argument of bulkInsert, in the order of the SQLiteDatabase
     * CONFLICT_ constants: 0 gives a plain INSERT and 5 gives INSERT OR REPLACE. Values outside 0
     * to 5 throw ArrayIndexOutOfBoundsException in buildInsertSql.
     */
    private static final String[] CONFLICT_VALUES = new String[]
            {
                    "",
                    " OR ROLLBACK ",
                    " OR ABORT ",
                    " OR FAIL ",
                    " OR IGNORE ",
                    " OR REPLACE ",
            };

    private DbHelper() {
    }

    /**
     * Reads every row of the uri, with no selection.
     */
    public static <T> SimpleArrayMap<T, Long> queryIdMap(Context context, Uri uri) {
        return queryIdMap(context, uri, null, null);
    }

    public static <T> SimpleArrayMap<T, Long> queryIdMap(Context context, Uri uri, String selection, String[] selectionArg) {
        // With more than 999 arguments both the selection and its arguments are dropped, so the
        // query falls back to all rows of the uri instead of a filtered set.
        if (selectionArg != null && selectionArg.length > 999) {
            selection = null;
        }

        if (selectionArg != null && selectionArg.length > 999) {
            selectionArg = null;
        }

        final String[] projection = {"_id", "externalId"};
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArg, null);
        SimpleArrayMap<T, Long> externalIdToIdMap = null;
        if (cursor != null) {
            externalIdToIdMap = new ArrayMap<>(cursor.getCount());
            try {
                while (cursor.moveToNext()) {
                    Object externalId;
                    int index = cursor.getColumnIndex("externalId");
                    // The key type follows the stored column type row by row: text gives a String
                    // key and any other type a Long, so T must match how externalId is stored or
                    // lookups with the other type miss.
                    if (cursor.getType(index) == Cursor.FIELD_TYPE_STRING) {
                        externalId = cursor.getString(index);
                    } else {
                        externalId = cursor.getLong(index);
                    }
                    // The cast is unchecked; when an externalId appears twice, only the last row's
                    // _id is kept.
                    externalIdToIdMap.put((T) externalId,
                            cursor.getLong(cursor.getColumnIndex("_id")));
                }
            } finally {
                DbHelper.closeQuietly(cursor);
            }
        }
        // avoid null
        if (externalIdToIdMap == null) {
            externalIdToIdMap = new ArrayMap<>(0);
        }
        return externalIdToIdMap;
    }

    /**
     * Joins two selects with UNION ALL, keeping duplicate rows; "A" and "B" give "A UNION ALL B",
     * while an empty original returns nextSelection as is, even when it is null.
     */
    public static String unionSelection(String originalSelection, String nextSelection) {
        if (!TextUtils.isEmpty(originalSelection)) {
            return TextUtils.isEmpty(nextSelection)
                    ? originalSelection
                    : originalSelection + " UNION ALL " + nextSelection;
        }
        return nextSelection;
    }

    public static int boolToInt(boolean value) {
        return value ? 1 : 0;
    }

    public static boolean intToBool(int value) {
        return value != 0;
    }

    /**
     * Zero and negatives map to null as well as null itself, so 0 and -3 both give null and 5
     * gives 5.
     */
    public static Long positiveOrNull(Long i) {
        return (i == null || i.longValue() <= 0) ? null : i;
    }

    public static Long positiveOrNull(long i) {
        return (i <= 0) ? null : i;
    }

    public static String join(String[] array, CharSequence separator) {
        return TextUtils.join(separator, array);
    }

    public static String inClause(final int placeholderCount, final String xcludeClause) {
        return whereClause(null, placeholderCount, xcludeClause);
    }

    /**
     * Chooses = for a single placeholder and IN otherwise, so a count of 0 still yields IN with
     * empty parentheses.
     */
    public static String whereClause(final String originalWhereClause,
                                     final int placeholderCount,
                                     final String xcludeClause) {
        return whereClauseWithOperator(
                originalWhereClause, placeholderCount, xcludeClause,
                placeholderCount == 1 ? " = " : " IN "
        );
    }

    /**
     * For count 3, clause "_id" and operator " IN " this builds "_id IN  (?, ?, ?)";
     * concatenateWhere returns it alone when originalWhereClause is empty, or joins both in
     * parentheses with AND.
     */
    public static String whereClauseWithOperator(final String originalWhereClause,
                                                 final int placeholderCount,
                                                 final String xcludeClause,
                                                 final String operator) {
        final StringBuilder sb = new StringBuilder();
        for (int ii = 0; ii < placeholderCount; ii++) {
            if (ii != 0) {
                sb.append(", ");
            }
            sb.append("?");
        }
        String newClauseSuffix = xcludeClause + operator + " (" + sb.toString() + ")";
        return DatabaseUtils.concatenateWhere(originalWhereClause, newClauseSuffix);
    }

    public static void closeQuietly(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    public static String[] toStringArray(List<?> array) {
        if (array == null || array.isEmpty()) {
            return null;
        }
        int size = array.size();
        String[] result = new String[size];
        for (int i = 0; i < size; i++) {
            result[i] = String.valueOf(array.get(i));
        }
        return result;
    }

    /**
     * Ends a transaction only when one is active on an open database, so it can sit in a finally
     * block even when beginTransaction never ran.
     */
    public static void endTransactionSafely(SQLiteDatabase database) {
        if (database.isOpen() && database.inTransaction()) {
            database.endTransaction();
        }
    }

    /**
     * Skipped on a closed database; on an open one a transaction must already be active.
     */
    public static void setTransactionSuccessfulSafely(SQLiteDatabase database) {
        if (database.isOpen()) {
            database.setTransactionSuccessful();
        }
    }

    /**
     * Uses conflict index 0, a plain INSERT.
     */
    public static long[] bulkInsert(final SQLiteDatabase db, Context context, ContentValues[] values,
                                    String tableName, String projection[], Uri... urisToUpdate) {
        return DbHelper.bulkInsert(db, context, values, tableName, projection, 0, urisToUpdate);
    }

    /**
     * Returns one row id per input row, in input order; per SQLiteStatement.executeInsert, an
     * insert that is not successful yields -1.
     */
    public static long[] bulkInsert(final SQLiteDatabase db, Context context, ContentValues[] values,
                                    String tableName, String projection[], int conflictAlgorithm,
                                    Uri... urisToUpdate) {
        long tm = System.currentTimeMillis();
        long[] rawIds = new long[values.length];
        // The statement is compiled before the transaction begins and is closed by
        // try-with-resources before the finally block runs endTransactionSafely.
        try (SQLiteStatement stmt = compileInsert(db, tableName, projection, conflictAlgorithm)) {
            db.beginTransaction();
            int colIndex = 0;
            for (int i = 0; i < values.length; i++) {
                ContentValues entry = values[i];
                // Binding follows the projection order with 1-based indexes; a column missing from
                // a row is read as null and bound as NULL, and keys not in the projection are
                // ignored.
                for (String col : projection) {
                    colIndex++;
                    DatabaseUtils.bindObjectToProgram(stmt, colIndex, entry.get(col));
                }
                rawIds[i] = stmt.executeInsert();
                // Clearing the bindings and resetting colIndex lets the next row reuse the same
                // compiled statement from index 1.
                stmt.clearBindings();
                colIndex = 0;
            }
            // Reached only after every row is inserted; an exception skips it, so
            // endTransactionSafely rolls back all rows, and the URIs are not notified because the
            // exception propagates.
            DbHelper.setTransactionSuccessfulSafely(db);
        } finally {
            DbHelper.endTransactionSafely(db);
        }
        DbHelper.notifyUris(context.getContentResolver(), urisToUpdate);
        tm = System.currentTimeMillis() - tm;
        TagLogger.debug(LOG_TAG, "INSERT TIME: " + tm + " TO TABLE: " + tableName);
        return rawIds;
    }

    /**
     * whereClause must hold exactly one ? after the SET placeholders, and whereArgs must be
     * non-null; when it is non-empty, whereArgs[i] is bound for row i, so it needs at least
     * values.length entries.
     */
    public static int bulkUpdate(SQLiteDatabase db, Context context, ContentValues[] values, String dbTableName,
                                 String whereClause, String[] whereArgs, String projection[],
                                 Uri... urisToUpdate) {
        long tm = System.currentTimeMillis();
        int updatedRows = 0;
        try {
            db.beginTransaction();
            try (SQLiteStatement stmt = compileUpdate(db, dbTableName, whereClause, projection)) {
                int colIndex = 0;
                for (int i = 0; i < values.length; i++) {
                    ContentValues entry = values[i];
                    Set<String> entrySetKeys = entry.keySet();
                    String[] keys = entrySetKeys.toArray(new String[entrySetKeys.size()]);
                    // Every row must carry exactly as many keys as projection has columns;
                    // otherwise IllegalArgumentException passes the SQLException catch, the
                    // transaction ends unmarked and its updates roll back.
                    if (entry.keySet().size() != projection.length) {
                        throw new IllegalArgumentException("Projection size can't be less or bigger then" +
                                " the number of values in content value array!");
                    }
                    // The keys only supply the count; values are bound by projection name, so a
                    // row with the right key count but a different key name binds NULL.
                    for (int j = 0; j < keys.length; j++) {
                        colIndex++;
                        DatabaseUtils.bindObjectToProgram(stmt, colIndex, entry.get(projection[j]));
                    }
                    if (whereArgs.length > 0) {
                        // The where argument takes the first index after the column placeholders,
                        // for example 3 when there are two columns.
                        DatabaseUtils.bindObjectToProgram(stmt, colIndex + 1, whereArgs[i]);
                    }
                    updatedRows += stmt.executeUpdateDelete();
                    stmt.clearBindings();
                    colIndex = 0;
                }
                DbHelper.setTransactionSuccessfulSafely(db);
            }
        } catch (SQLException e) {
            TagLogger.error(LOG_TAG, "Creating insert statement was failed!", e);
        } finally {
            DbHelper.endTransactionSafely(db);
        }
        DbHelper.notifyUris(context.getContentResolver(), urisToUpdate);
        tm = System.currentTimeMillis() - tm;
        TagLogger.debug(LOG_TAG, "UPDATE TIME: " + tm + " TO TABLE: " + dbTableName);
        return updatedRows;
    }

    /**
     * For table "t", where "_id = ?" and columns a and b this yields "UPDATE t SET a = ? ,b = ?
     * WHERE _id = ?"; an empty whereClause leaves out WHERE, so the statement touches every row.
     */
    private static String buildUpdateSql(String tableName, String whereClause,
                                         String[] columnNames) {
        StringBuilder sqlBuilder = new StringBuilder(128);
        sqlBuilder.append("UPDATE ");
        sqlBuilder.append(tableName);
        sqlBuilder.append(" SET ");

        // Build the columns and placeholders
        int numColumns = columnNames != null && columnNames.length > 0 ? columnNames.length : 0;
        if (numColumns > 0) {
            for (int i = 0; i < numColumns; i++) {
                sqlBuilder.append(i > 0 ? "," : "");
                sqlBuilder.append(columnNames[i]).append(" = ? ");
            }
        }
        if (whereClause.length() > 0) {
            sqlBuilder.append(" WHERE ").append(whereClause);
        }
        return sqlBuilder.toString();
    }

    private static SQLiteStatement compileUpdate(SQLiteDatabase db, String tableName, String whereClause,
                                                 String[] columnNames) {
        return db.compileStatement(buildUpdateSql(tableName, whereClause, columnNames));
    }


    /**
     * For conflict index 5, table "t" and columns a and b this yields "INSERT OR REPLACE  INTO
     * t(a,b) VALUES (?,?)"; with no columns it inserts a single NULL into the nullColumnHack
     * column.
     */
    private static String buildInsertSql(String tableName, String nullColumnHack,
                                         String[] columnNames, int conflictAlgorithm) {
        StringBuilder sqlBuilder = new StringBuilder(128);
        sqlBuilder.append("INSERT");
        sqlBuilder.append(CONFLICT_VALUES[conflictAlgorithm]);
        sqlBuilder.append(" INTO ");
        sqlBuilder.append(tableName);
        sqlBuilder.append('(');

        // Build the columns and placeholders
        int numColumns = columnNames != null && columnNames.length > 0 ? columnNames.length : 0;
        if (numColumns > 0) {
            for (int i = 0; i < columnNames.length; i++) {
                String column = columnNames[i];
                sqlBuilder.append(i > 0 ? "," : "");
                sqlBuilder.append(column);
            }
            sqlBuilder.append(')');
            sqlBuilder.append(" VALUES (");
            for (int i = 0; i < numColumns; i++) {
                sqlBuilder.append(i > 0 ? ",?" : "?");
            }
        } else {
            sqlBuilder.append(nullColumnHack).append(") VALUES (NULL");
        }
        sqlBuilder.append(')');
        return sqlBuilder.toString();
    }

    private static SQLiteStatement compileInsert(SQLiteDatabase db, String tableName,
                                                 String[] columnNames, int conflictAlgorithm) {
        return db.compileStatement(
                buildInsertSql(tableName, null, columnNames, conflictAlgorithm));
    }


    /**
     * Sends one change notification per URI with no observer excluded; a null resolver or a null
     * array does nothing.
     */
    public static void notifyUris(ContentResolver cr, Uri... uris) {
        if (uris != null && cr != null) {
            for (Uri uri : uris) {
                cr.notifyChange(uri, null);
            }
        }
    }

    /**
     * The first listed column present in the cursor decides alone, even when its value is NULL, in
     * which case the model is left untouched; externalId is read only when none of the listed
     * columns exist.
     */
    public static void setExternalIdFromColumns(IdentificationSettable model, Cursor cursor,
                                                String ... columns) {
        for (String column:columns) {
            int colIndex = cursor.getColumnIndex(column);
            if (colIndex != -1) {
                setExternalIdAt(model, cursor, colIndex);
                return;
            }
        }

        int colIndex = cursor.getColumnIndex("externalId");

        if (colIndex != -1) {
            setExternalIdAt(model, cursor, colIndex);
        }
    }

    /**
     * Returns the first listed column whose value is positive; otherwise the _id value as stored,
     * which may be 0 or negative, or -1 when the cursor has no _id column.
     */
    public static long getIdFromColumns(Cursor cursor, String ... columns) {
        for (String column:columns) {
            int colIndex = cursor.getColumnIndex(column);

            if (colIndex != -1 && cursor.getLong(colIndex) > 0) {
                return cursor.getLong(colIndex);
            }
        }

        int colIndex = cursor.getColumnIndex("_id");

        return (colIndex == -1) ? -1
                : cursor.getLong(colIndex);
    }

    /**
     * Text is set as a String, NULL leaves the model unchanged, and any other type is read with
     * getLong.
     */
    private static void setExternalIdAt(IdentificationSettable model, Cursor cursor, int colIndex) {
        if (cursor.getType(colIndex) == Cursor.FIELD_TYPE_STRING) {
            model.setExternalId(cursor.getString(colIndex));
        } else if (cursor.getType(colIndex) != Cursor.FIELD_TYPE_NULL) {
            model.setExternalId(cursor.getLong(colIndex));
        }
    }
}
