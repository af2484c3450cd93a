package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * A home screen row holding a VOD store widget (its view reads the store id from its tag): its title, the "more" link that runs the widget's command, and
 * the widget's own list, whose scrolling is kept by row position.
 */
public final class HomeVodWidgetHolder extends AdapterViewHolder<HomeVodWidgetVisitor> {
    private final InternalScrollingStateDelegate scrollingState;

    public HomeVodWidgetHolder(@NonNull View view) {
        super(view);
        scrollingState = new InternalScrollingStateDelegate((RecyclerView) view.findViewById(R.id.contentView));
    }

    @Override
    public void bind(@NonNull final HomeVodWidgetVisitor item, int position) {
        // The widget view builds its presenter from the store id in its tag.
        itemView.findViewById(R.id.widgetView).setTag(item.getStoreId());
        ((TextView) itemView.findViewById(R.id.title)).setText(item.getTitle());
        itemView.findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.getCommand().show();
            }
        });
        scrollingState.bind(position, item.getSaveRestore());
    }

    @Override
    public void recycled(@NonNull AdapterViewHolder<?> holder) {
        scrollingState.recycle();
    }
}
