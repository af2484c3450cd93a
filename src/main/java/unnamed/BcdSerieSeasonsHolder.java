/*
 * Shows a titled, horizontally scrolling list of seasons inside an outer list. The constructor
 * sets up the inner RecyclerView once: horizontal layout, fixed size, spacing and no nested
 * scrolling. It also hands that list to a scroll-state delegate. Each bind sets the title and
 * registers an attach listener, which builds a fresh SeasonsAdapter once the list is attached to a
 * window. Recycling removes that listener and resets the scroll delegate, undoing what bind
 * registered.
 */
package unnamed;

import android.support.annotation.NonNull;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.OnAttachStateChangeListener;

import com.alrimex.ch.tv.android.ui.widget.text.ForeignTypefaceTextView;

/**
 * The type Vod bcd serie seasons holder.
 */
public final class BcdSerieSeasonsHolder extends SimpleAdapterViewHolder<VodBcdSerieSeasonsVisitor> {
    /**
     * Instantiates a new Vod bcd serie seasons holder.
     *
     * @param view        the view
     * @param typeFactory the type factory
     */
    public BcdSerieSeasonsHolder(@NonNull final View view, @NonNull final TypeFactory typeFactory) {
        super(view);

        this.typeFactory = typeFactory;

        final RecyclerView contents = view.findViewById(R.id.seasons);
        // The delegate keeps this list and receives each bound item's position and scroll state in
        // bind. recycled resets it.
        internalScrollingStateDelegate = new InternalScrollingStateDelegate(contents);

        final Context context = ContextHelper.getContext(contents);
        contents.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Declares that adapter changes don't alter the RecyclerView's own size, so it can skip
        // remeasuring itself on those changes.
        contents.setHasFixedSize(true);

        final int columnSpacing =
                ResourceUtils.getDimen(contents.getContext(), R.dimen.lib_vod_bcd_serie_season_spacing);

        contents.addItemDecoration(new SpacingItemDecoration(columnSpacing));
        // Keeps the inner horizontal list from dispatching nested scroll events to its scrolling
        // parent.
        contents.setNestedScrollingEnabled(false);

    }

    @Override
    public void bind(@NonNull final VodBcdSerieSeasonsVisitor item, final int position) {
        final ForeignTypefaceTextView title = itemView.findViewById(R.id.title);

        title.setText(item.getSeasonsSection().getTitle());

        final RecyclerView seasonsList = itemView.findViewById(R.id.seasons);

        final OnAttachStateChangeListener stateChangeListener = new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(final View v) {
                // The adapter is created only on attach. It gets a mutable copy of the section's
                // seasons, so changes to its list leave the section's list untouched. Selection
                // and click listener come from the item being bound.
                seasonsList.setAdapter(new SeasonsAdapter(typeFactory,
                        kotlin.collections.CollectionsKt.toMutableList(item.getSeasonsSection().getSeasons()),
                        item.getSelection(),
                        item.getClickListener()));
            }

            @Override
            public void onViewDetachedFromWindow(final View v) {
                // The listener removes itself on the first detach, so it builds at most one
                // adapter. After a reattach, no new adapter is built until bind registers a new
                // listener.
                v.removeOnAttachStateChangeListener(this);
            }
        };

        seasonsList.addOnAttachStateChangeListener(stateChangeListener);
        // Stored so recycled can remove this same instance if the list never detached.
        this.stateChangeListener = stateChangeListener;

        internalScrollingStateDelegate.bind(position, item.getScrollState());
    }

    @Override
    public void recycled(@NonNull final AdapterViewHolder<?> holder) {
        super.recycled(holder);

        final RecyclerView seasonsList = itemView.findViewById(R.id.seasons);
        // Removing a listener that already removed itself on detach does nothing.
        seasonsList.removeOnAttachStateChangeListener(stateChangeListener);

        internalScrollingStateDelegate.recycle();
    }

    private final InternalScrollingStateDelegate internalScrollingStateDelegate;

    private final TypeFactory typeFactory;

    /**
     * Replaced on each bind. It stays null until the first bind.
     */
    private OnAttachStateChangeListener stateChangeListener;
}
