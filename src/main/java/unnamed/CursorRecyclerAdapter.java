package unnamed;

import android.database.Cursor;
import android.provider.BaseColumns;
import android.support.v7.widget.RecyclerView;

/**
 * A RecyclerView adapter backed by a Cursor. Item ids come from the cursor's _ID column.
 */
public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Cursor mCursor;
    protected boolean mDataValid;
    protected int mRowIdColumn;

    public CursorRecyclerAdapter(Cursor c) {
        setCursor(c);
    }

    /**
     * Throws IllegalArgumentException if the cursor has no _ID column. It sends no change
     * notification. setHasStableIds throws once an observer is registered, so this must not be
     * called after the adapter is attached.
     */
    void setCursor(Cursor newCursor) {
        mCursor = newCursor;
        mDataValid = newCursor != null;
        mRowIdColumn = mDataValid ? mCursor.getColumnIndexOrThrow(BaseColumns._ID) : -1;
        setHasStableIds(true);
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        if (!mDataValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        // Fails when position lies outside the cursor, for example when its count changed without
        // a notification.
        if (!mCursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }

        // For a closed cursor the holder is left showing its previous content.
        if (!mCursor.isClosed()) {
            bindCursor(holder, mCursor);
        }
    }

    public abstract void bindCursor(VH holder, Cursor cursor);

    public Cursor getCursor() {
        return mCursor;
    }

    @Override
    public int getItemCount() {
        if (mDataValid && mCursor != null) {
            return mCursor.getCount();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        if (hasStableIds()) {
            // Returns -1 (RecyclerView.NO_ID) for no cursor, a closed cursor or an unreachable
            // position.
            if (mDataValid && mCursor != null && !mCursor.isClosed() && mCursor.moveToPosition(position)) {
                return mCursor.getLong(mRowIdColumn);
            } else {
                return -1;
            }
        } else {
            return -1;
        }
    }

    /**
     * Only a cursor that swapCursor returns is closed. Passing the current cursor again returns
     * null, so it stays open.
     */
    public void replaceCursorAndClose(Cursor cursor) {
        Cursor oldCursor = swapCursor(cursor);
        if (oldCursor != null) {
            oldCursor.close();
        }
    }

    /**
     * Swap in a new Cursor, returning the old Cursor. Unlike
     * {@link #replaceCursorAndClose(Cursor)}, the returned old Cursor is <em>not</em>
     * closed.
     *
     * @param newCursor The new cursor to be used.
     * @return Returns the previously set Cursor, or null if there was not one.
     * If the given new Cursor is the same instance is the previously set
     * Cursor, null is also returned.
     */
    public Cursor swapCursor(Cursor newCursor) {
        if (newCursor == mCursor) {
            return null;
        }
        final Cursor oldCursor = mCursor;
        // Read before mCursor changes, so the old count can be reported when the new cursor is
        // null.
        final int oldCount = getItemCount();
        mCursor = newCursor;
        if (newCursor != null) {
            mRowIdColumn = newCursor.getColumnIndexOrThrow(BaseColumns._ID);
            mDataValid = true;
            // notify the observers about the new cursor
            notifyDataSetChanged();
        } else {
            mRowIdColumn = -1;
            mDataValid = false;
            // notify the observers about the lack of a data set
            notifyItemRangeRemoved(0, oldCount);
        }
        return oldCursor;
    }

    /**
     * <p>This method always returns the String representation of the Cursor.</p>
     * <p/>
     * <p>If you need to process the contents of the Cursor,
     * you should override this method and provide your own
     * implementation. This method is provided as a convenience in case
     * no specific, meaningful representation can be returned for the data
     * set backed by this adapter.</p>
     * <p/>
     * <p>You can for instance return the contents of a specific column
     * from the current row in the cursor.</p>
     *
     * @param cursor The cursor from which to get the data.
     * @return The String representation of the cursor, or an empty string if the cursor is null.
     */
    public CharSequence convertToString(Cursor cursor) {
        return cursor == null ? "" : cursor.toString();
    }
}
