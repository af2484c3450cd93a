/*
 * Builds phone season episode view holders, each given a button background made from the store
 * external id passed at construction by the same helper the phone header creator uses.
 * createHolder delegates to the typed method, so callers can also get the concrete
 * SeasonEpisodeViewHolder.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import android.view.View;
import android.view.ViewGroup;

public final class VodBcdSerieSeasonEpisodePhoneCreator implements BcdUiHolderCreator {

    private final String storeExternalId;

    public VodBcdSerieSeasonEpisodePhoneCreator(@NotNull String storeExternalId) {
        // A null id fails here, before any holder is built.
        Intrinsics.checkParameterIsNotNull(storeExternalId, "storeExternalId");
        this.storeExternalId = storeExternalId;
    }

    @Override
    public AdapterViewHolder createHolder(View itemView, ViewGroup parent) {
        return createSeasonEpisodeHolder(itemView, parent);
    }

    @NotNull
    public SeasonEpisodeViewHolder createSeasonEpisodeHolder(@NotNull View view, @NotNull ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Each holder gets the button background requested from the store id fixed at construction.
        return new SeasonEpisodeViewHolder(view, parent, VodStoreStylesKt.createBcdHeaderPhoneBtnBg(storeExternalId));
    }
}
