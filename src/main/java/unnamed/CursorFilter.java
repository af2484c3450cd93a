/*
 * Adapts Filter to cursor-backed data by delegating the query, string conversion and cursor swap
 * to a CursorFilterClient. Filter runs performFiltering on a worker thread and publishResults on
 * the UI thread, so the query runs off the UI thread and the swap runs on it.
 */
package unnamed;

import android.database.Cursor;
import android.widget.Filter;

class CursorFilter extends Filter {
    CursorFilterClient callbacks;

    CursorFilter(CursorFilterClient callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return callbacks.convertToString((Cursor) resultValue);
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        Cursor cursor = callbacks.runQuery(constraint);

        FilterResults results = new FilterResults();
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            // A null query result reports zero matches.
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        Cursor oldCursor = callbacks.getCursor();

        // The cursor is replaced only if the query returned one and it differs from the current
        // one, so a null result keeps the old data.
        if (results.values != null && results.values != oldCursor) {
            callbacks.changeCursor((Cursor) results.values);
        }
    }

    /**
     * Implemented by the adapter that owns the cursor; changeCursor receives each new result.
     */
    interface CursorFilterClient {
        Cursor getCursor();
        Cursor runQuery(CharSequence constraint);
        CharSequence convertToString(Cursor cursor);
        void changeCursor(Cursor cursor);

    }
}
