package unnamed;

import android.support.annotation.NonNull;

import android.view.View;

/**
 * The type Vod bcd serie season episodes holder.
 */
public final class BcdSerieSeasonEpisodesHolder
        extends SimpleAdapterViewHolder<EpisodesSection> {
    /**
     * Instantiates a new Vod bcd serie season episodes holder.
     *
     * @param view the view
     */
    public BcdSerieSeasonEpisodesHolder(@NonNull final View view) {
        // Adds nothing beyond the base holder; binding is whatever SimpleAdapterViewHolder does.
        super(view);
    }
}
