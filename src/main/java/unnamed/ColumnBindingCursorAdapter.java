package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binds cursor columns to views by position: columnNames[i] is shown in the view with id
 * viewIds[i]. viewIds must not be longer than columnNames, since bindView walks viewIds and uses
 * the same i to index the resolved columns.
 */
public class ColumnBindingCursorAdapter extends InflatingCursorAdapter {

    /**
     * Ids of the views that display the bound columns.
     */
    protected int[] viewIds;

    /**
     * Names of the cursor columns bound to the views.
     */
    String[] columnNames;

    /**
     * Cursor column indices resolved from the column names; null without a cursor.
     */
    protected int[] columnIndices;
    private ViewBinder viewBinder;

    /**
     * Constructor
     *
     * @param context The context where the ListView associated with this
     *            adapter is running
     * @param layoutResId Resource identifier of a layout file that defines the views for
     *            this list item
     * @param c The database cursor. Can be null if the cursor is not available
     *            yet.
     * @param from A list of column names representing the data to bind to the UI.
     * @param to The views that should display column in the "from" parameter.
     */
    @Deprecated
    public ColumnBindingCursorAdapter(Context context, int layoutResId, Cursor c,
            String[] from, int[] to) {
        super(context, layoutResId, c);
        this.viewIds = to;
        this.columnNames = from;
        // Column indices are resolved right away. A cursor that lacks any named column makes the
        // constructor throw IllegalArgumentException from getColumnIndexOrThrow.
        findColumns(c, from);
    }

    public ColumnBindingCursorAdapter(Context context, int layoutResId, Cursor c,
            String[] from, int[] to, int flags) {
        super(context, layoutResId, c, flags);
        this.viewIds = to;
        this.columnNames = from;
        findColumns(c, from);
    }

    /**
     * <p>
     * Binds each bound column to its view. If a ViewBinder is set and handles
     * the view, nothing else is done; otherwise the value is read as a String
     * and passed to <code>setViewText</code> or <code>setViewImage</code>
     * depending on the type of the view.
     * </p>
     *
     * @param view Existing view, returned earlier by newView
     * @param context The context where the ListView associated with this
     *            adapter is running
     * @param cursor The cursor from which to get the data. The cursor is already
     *            moved to the correct position.
     */
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Fields are read once into locals, so a whole pass binds with one binder, one id set and
        // one index set.
        ViewBinder binder = viewBinder;
        final int count = viewIds.length;
        final int[] columnIndices = this.columnIndices;
        final int[] viewIds = this.viewIds;

        for (int i = 0; i < count; i++) {
            View v = view.findViewById(viewIds[i]);
            // Ids not present in this row's layout are skipped without error.
            if (v != null) {
                boolean bound = false;
                if (binder != null) {
                    bound = binder.setViewValue(v, cursor, columnIndices[i]);
                }
                if (!bound) {
                    String text = cursor.getString(columnIndices[i]);
                    // Null column values become empty strings, so the setters never receive null.
                    if (text == null) {
                        text = "";
                    }
                    // Any TextView subclass, such as Button, takes the text path. Other view types
                    // must be handled by the binder, or they throw.
                    if (v instanceof TextView) {
                        setViewText((TextView)v, text);
                    } else if (v instanceof ImageView) {
                        setViewImage((ImageView)v, text);
                    } else {
                        throw new IllegalStateException(v.getClass().getName()
                                + " is not a "
                                + " view that can be bounds by this SimpleCursorAdapter");
                    }
                }
            }
        }
    }

    /**
     * Returns the current ViewBinder.
     *
     * @return null if the cursor adapter is not using a binder, or the current
     *         ViewBinder
     * @see #setViewBinder(ViewBinder)
     */
    public ViewBinder getViewBinder() {
        return viewBinder;
    }

    /**
     * Sets the binder to be used for this cursor adapter.
     *
     * @param viewBinder The binder used to bind data to views, can be null to
     *            remove the existing binder
     * @see #getViewBinder()
     * @see ViewBinder
     */
    public void setViewBinder(ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    /**
     * Called by bindView() to set the image for an ImageView but only if there
     * is no existing ViewBinder or if the existing ViewBinder cannot handle
     * binding to an ImageView.
     * <p>
     * By default, the value will be treated as an image resource. If the value
     * cannot be used as an image resource, the value is used as an image URI.
     * </p>
     *
     * @param v ImageView to receive an image
     * @param value the value retrieved from the cursor
     */
    public void setViewImage(ImageView v, String value) {
        try {
            // A value that parses as an int is used as a drawable resource id. Any other string is
            // handed to Uri.parse instead.
            v.setImageResource(Integer.parseInt(value));
        } catch (NumberFormatException nfe) {
            v.setImageURI(Uri.parse(value));
        }
    }

    /**
     * Called by bindView() to set the text for a TextView but only if there is
     * no existing ViewBinder or if the existing ViewBinder cannot handle
     * binding to a TextView.
     *
     * @param v TextView to receive text
     * @param text the text to be set for the TextView
     */
    public void setViewText(TextView v, String text) {
        v.setText(text);
    }

    /**
     * Column index, not a name; -1 means unset. It is not re-resolved when the cursor changes, so
     * it must be valid for every cursor used.
     */
    private int stringConversionColumn = -1;
    private CursorToStringConverter cursorToStringConverter;

    public int getStringConversionColumn() {
        return stringConversionColumn;
    }

    public void setStringConversionColumn(int stringConversionColumn) {
        this.stringConversionColumn = stringConversionColumn;
    }

    public CursorToStringConverter getCursorToStringConverter() {
        return cursorToStringConverter;
    }

    public void setCursorToStringConverter(CursorToStringConverter cursorToStringConverter) {
        this.cursorToStringConverter = cursorToStringConverter;
    }

    /**
     * <p>
     * For a combination of a {@link CursorToStringConverter} and a
     * stringConversionColumn, the cursorToStringConverter has a higher
     * relevance.
     * </p>
     * {@inheritDoc}
     */
    @Override
    public CharSequence convertToString(Cursor cursor) {
        // Precedence: the converter first, then a column index of 0 or more, then the parent's
        // conversion.
        return cursorToStringConverter != null ? cursorToStringConverter
                .convert(cursor) : stringConversionColumn > -1 ? cursor
                .getString(stringConversionColumn) : super.convertToString(cursor);
    }

    /**
     * <p>
     * Resolves the indices of the given column names in the cursor; clears
     * them when there is no cursor.
     * </p>
     */
    private void findColumns(Cursor cursor, String[] from) {
        if (cursor != null) {
            // The index array is reused while its length still matches, and it is overwritten in
            // place.
            final int length = from.length;
            if (columnIndices == null || columnIndices.length != length) {
                columnIndices = new int[length];
            }
            for (int i = 0; i < length; i++) {
                columnIndices[i] = cursor.getColumnIndexOrThrow(from[i]);
            }
        } else {
            columnIndices = null;
        }
    }

    /**
     * <p>
     * Makes sure, all column values can be found by name (if a new cursor is
     * attached).
     * </p>
     *
     * @see BaseCursorAdapter#swapCursor(Cursor)
     */
    @Override
    public Cursor swapCursor(Cursor cursor) {
        // Indices are resolved before the parent swaps, so any rebinding caused by the swap
        // already sees indices for the new cursor.
        findColumns(cursor, columnNames);
        return super.swapCursor(cursor);
    }

    /**
     * <p>
     * Replaces the current Cursor, the column names and the view ids.
     * </p>
     *
     * @param c, the new Cursor (a null Cursor is accaptable)
     * @param columns, the new column names (a null String list is not
     *            accaptable)
     * @param viewIds, the view ids
     */
    public void changeCursorAndColumns(Cursor c, String columns[], int viewIds[]) {
        // Names and ids are stored before resolving because findColumns reads the new names. A
        // null columns array fails there once a non-null cursor is given.
        this.columnNames = columns;
        this.viewIds = viewIds;
        findColumns(c, columnNames);
        super.changeCursor(c);
    }

    public interface ViewBinder {
        /**
         * Binds the Cursor column defined by the specified index to the
         * specified view.
         * <p>
         * When binding is handled by this ViewBinder, this method must return
         * true. If this method returns false, the adapter will attempt
         * to handle the binding on its own.
         *
         * @param view the view to bind the data to
         * @param cursor the cursor to get the data from
         * @param columnIndex the column at which the data can be found in the
         *            cursor
         * @return true if the data was bound to the view, false otherwise
         */
        boolean setViewValue(View view, Cursor cursor, int columnIndex);
    }

    public interface CursorToStringConverter {
        CharSequence convert(Cursor cursor);
    }
}
