/*
 * Float-view provider for DragSortListView. When a drag starts, it snapshots the dragged row, as
 * currently drawn, into a bitmap and shows that in one reused ImageView sized like the row. When
 * the drag ends, it clears the image and recycles the bitmap, so onDestroyFloatView relies on the
 * bitmap made by the preceding onCreateFloatView.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.mobeta.android.dslv.DragSortListView;

public class ItemDragBitmapProvider implements DragSortListView.FloatViewManager
{
    private int backgroundColor = Color.BLACK;
    private ImageView imageView;

    private ListView listView;

    private Bitmap bitmap;

    public ItemDragBitmapProvider(ListView listView)
    {
        super();
        this.listView = listView;
    }

    public void setBackgroundColor(int background)
    {
        this.backgroundColor = background;
    }

    @Override
    public View onCreateFloatView(int position)
    {
        int firstListItemPosition = listView.getFirstVisiblePosition();

        int headerViewsCount = listView.getHeaderViewsCount();

        // Turns the position into a child index among the visible rows: with 2 header views,
        // position 5 and first visible position 3, the child is 2 + 5 - 3 = 4.
        View itemView = listView.getChildAt(headerViewsCount + position - firstListItemPosition);
        ImageView floatView;

        if (itemView == null)
        {
            // A row scrolled off screen has no child view, so no float view is made.
            floatView = null;
        }
        else
        {
            itemView.setPressed(false);
            itemView.setDrawingCacheEnabled(true);

            // Copied before the drawing cache is turned off, because turning it off releases the
            // cache.
            bitmap = Bitmap.createBitmap(itemView.getDrawingCache());

            itemView.setDrawingCacheEnabled(false);
            if (imageView == null)
            {
                imageView = new ImageView(listView.getContext());
            }
            imageView.setBackgroundColor(backgroundColor);
            imageView.setPadding(0, 0, 0, 0);
            imageView.setImageBitmap(bitmap);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(itemView.getWidth(), itemView.getHeight()));

            floatView = imageView;
        }

        return floatView;
    }

    @Override
    public void onDragFloatView(View floatView, Point position, Point touch)
    {

    }

    @Override
    public void onDestroyFloatView(View floatView)
    {
        ((ImageView) floatView).setImageDrawable(null);
        bitmap.recycle();
        bitmap = null;
    }
}
