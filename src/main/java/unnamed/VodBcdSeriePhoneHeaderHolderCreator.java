package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import android.view.View;
import android.view.ViewGroup;

public final class VodBcdSeriePhoneHeaderHolderCreator implements BcdUiHolderCreator {

    private final String storeExternalId;

    public VodBcdSeriePhoneHeaderHolderCreator(@NotNull String storeExternalId) {
        Intrinsics.f(storeExternalId, "storeExternalId");
        this.storeExternalId = storeExternalId;
    }

    /**
     * Delegates so direct callers get the concrete header holder type without casting.
     */
    @Override
    public AdapterViewHolder createHolder(View itemView, ViewGroup parent) {
        return createSeriePhoneHolder(itemView, parent);
    }

    @NotNull
    public VodBcdSeriePhoneHeaderHolder createSeriePhoneHolder(@NotNull View view, @NotNull ViewGroup parent) {
        Intrinsics.f(view, "view");
        Intrinsics.f(parent, "parent");
        // A style is requested for each holder from the store id fixed at construction.
        return new VodBcdSeriePhoneHeaderHolder(view, parent, VodStoreStylesKt.createVodMainStyle(storeExternalId));
    }
}
