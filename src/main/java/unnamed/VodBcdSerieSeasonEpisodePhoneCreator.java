package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import android.view.View;
import android.view.ViewGroup;

public final class VodBcdSerieSeasonEpisodePhoneCreator implements BcdUiHolderCreator {

    private final String storeExternalId;

    public VodBcdSerieSeasonEpisodePhoneCreator(@NotNull String storeExternalId) {
        Intrinsics.f(storeExternalId, "storeExternalId");
        this.storeExternalId = storeExternalId;
    }

    /**
     * Delegates so direct callers get the concrete season-episode holder type.
     */
    @Override
    public AdapterViewHolder createHolder(View itemView, ViewGroup parent) {
        return createSeasonEpisodeHolder(itemView, parent);
    }

    @NotNull
    public VodBcdSerieSeasonEpisodeHolder createSeasonEpisodeHolder(@NotNull View view, @NotNull ViewGroup parent) {
        Intrinsics.f(view, "view");
        Intrinsics.f(parent, "parent");
        // Each holder gets a style requested from the store id fixed at construction.
        return new VodBcdSerieSeasonEpisodeHolder(view, parent, VodStoreStylesKt.createVodMainStyle(storeExternalId));
    }
}
