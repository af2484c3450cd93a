/*
 * Builds tablet season episode view holders with a fixed drawable resource as the button
 * background, so unlike the phone creator it keeps no store id or other state.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import android.view.View;
import android.view.ViewGroup;

public final class VodBcdSerieSeasonEpisodeTabletCreator implements BcdUiHolderCreator {

    @Override
    public AdapterViewHolder createHolder(View itemView, ViewGroup parent) {
        return createSeasonEpisodeTabletHolder(itemView, parent);
    }

    @NotNull
    public SeasonEpisodeViewHolder createSeasonEpisodeTabletHolder(@NotNull View view, @NotNull ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Same holder class as on phone; only the background argument differs.
        return new SeasonEpisodeViewHolder(view, parent, R.drawable.bcd_episode_button_bg_tablet);
    }
}
