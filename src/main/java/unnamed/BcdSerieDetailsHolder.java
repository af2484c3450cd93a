package unnamed;

import android.support.annotation.NonNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alrimex.core.widget.text.ExpandableTextView;

/**
 * The type Vod bcd serie details holder.
 */
public final class BcdSerieDetailsHolder
        extends SimpleAdapterViewHolder<VodBcdSerieDetailsVisitor> {
    /**
     * Instantiates a new Vod bcd serie details holder.
     *
     * @param view     the view
     * @param resolver the resolver
     */
    public BcdSerieDetailsHolder(@NonNull final View view,
                                 @NonNull final BcdUiDetailsHolderResolver resolver) {
        super(view);

        delegate = new BcdDetailsDelegate<>(view, resolver);
    }

    @Override
    public void bind(@NonNull final VodBcdSerieDetailsVisitor item, final int position) {
        // The delegate gets the visitor's display object together with its expandable-state
        // listener, so the description's expanded state is reported back through the visitor.
        delegate.bind(item, item.getDetails().getDescription(), item.getExpandableStateChangedListener());
    }

    @Override
    public void recycled(@NonNull final AdapterViewHolder<?> holder) {
        super.recycled(holder);

        // Runs after the base recycling so that the delegate is released last.
        delegate.recycled();
    }

    /**
     * Update details on season click.
     *
     * @param genre the genre
     * @param release the release
     * @param description the description
     * @param ageRating the age rating
     */
    public final void bindDetails(@NonNull final String genre, @NonNull final String release,
                                        @NonNull final String description,
                                        @NonNull final String ageRating) {
        final ExpandableTextView descriptionView = itemView.findViewById(R.id.description);
        descriptionView.setText(description);

        final RecyclerView contents = itemView.findViewById(R.id.contents);
        final RecyclerView.Adapter contentsAdapter = contents.getAdapter();
        // Only a SerieDetailsAdapter receives the update. With no adapter or any other adapter,
        // genre, release and age rating stay unchanged, but the description is still replaced.
        final SerieDetailsAdapter adapter = contentsAdapter instanceof SerieDetailsAdapter
                ? (SerieDetailsAdapter) contentsAdapter : null;

        if (adapter != null) {
            adapter.updateDetails(genre, release, ageRating);
        }
    }

    private final BcdDetailsDelegate<VodBcdSerieDetailsVisitor> delegate;
}
