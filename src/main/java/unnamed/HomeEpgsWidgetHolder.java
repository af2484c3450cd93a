package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * A home screen row holding a programme widget (its view reads the filter from its tag): its title, the "more" link that runs the widget's command, and
 * the widget's own list, whose scrolling is kept by row position.
 */
public final class HomeEpgsWidgetHolder extends AdapterViewHolder<HomeEpgsWidgetVisitor> {
    private final InternalScrollingStateDelegate scrollingState;

    public HomeEpgsWidgetHolder(@NonNull View view) {
        super(view);
        scrollingState = new InternalScrollingStateDelegate((RecyclerView) view.findViewById(R.id.contentView));
    }

    @Override
    public void bind(@NonNull final HomeEpgsWidgetVisitor item, int position) {
        // The widget view builds its presenter from the filter in its tag.
        itemView.findViewById(R.id.widgetView).setTag(item.getFilter());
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
