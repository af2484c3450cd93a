package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * A home screen row holding the new recordings widget: its title, the "more" link that runs the widget's command, and
 * the widget's own list, whose scrolling is kept by row position.
 */
public final class HomeRecordingsWidgetHolder extends AdapterViewHolder<HomeRecordingsWidgetVisitor> {
    private final InternalScrollingStateDelegate scrollingState;

    public HomeRecordingsWidgetHolder(@NonNull View view) {
        super(view);
        scrollingState = new InternalScrollingStateDelegate((RecyclerView) view.findViewById(R.id.contentView));
    }

    @Override
    public void bind(@NonNull final HomeRecordingsWidgetVisitor item, int position) {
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
