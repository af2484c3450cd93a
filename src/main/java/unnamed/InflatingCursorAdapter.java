/*
 * Abstract base for cursor adapters whose item views come from a layout resource: newView and
 * newDropDownView inflate a layout, and subclasses supply bindView. Every constructor passes the
 * cursor, plus its flags or requery setting, to CursorAdapter. Each also stores one layout for
 * both row and drop-down views and gets the LayoutInflater from the context.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class InflatingCursorAdapter extends CursorAdapter {

    private LayoutInflater inflater;
    private int dropDownLayoutResId;
    private int layoutResId;

    @Deprecated
    public InflatingCursorAdapter(Context context, int layoutResId, Cursor c) {
        super(context, c);
        this.layoutResId = layoutResId;
        // Drop-down views use the row layout until setDropDownViewResource chooses another.
        this.dropDownLayoutResId = layoutResId;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params and the list adds the
        // view itself.
        return inflater.inflate(dropDownLayoutResId, parent, false);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return inflater.inflate(layoutResId, parent, false);
    }

    public InflatingCursorAdapter(Context context, int layoutResId, Cursor c,
            boolean autoRequery) {
        super(context, c, autoRequery);
        this.layoutResId = layoutResId;
        this.dropDownLayoutResId = layoutResId;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public InflatingCursorAdapter(Context context, int layoutResId, Cursor c, int flags) {
        super(context, c, flags);
        this.layoutResId = layoutResId;
        this.dropDownLayoutResId = layoutResId;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * <p>Sets the layout resource of the drop down views.</p>
     *
     * @param dropDownLayout the layout resources used to create drop down views
     */
    public void setDropDownViewResource(int dropDownLayout) {
        // Only views inflated after this call use the new layout; views already created and
        // recycled keep the old one.
        this.dropDownLayoutResId = dropDownLayout;
    }

    /**
     * <p>Sets the layout resource of the views.</p>
     *
     * @param layout the layout resources used to create views
     */
    public void setViewResource(int layout) {
        this.layoutResId = layout;
    }
}
