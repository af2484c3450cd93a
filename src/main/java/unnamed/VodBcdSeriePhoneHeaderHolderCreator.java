/*
 * Builds the phone series header view holder, giving it a button background derived from the store
 * external id passed once at construction. The generic createHolder entry point delegates to the
 * typed method, which callers can use directly to get the concrete holder type.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import android.view.View;
import android.view.ViewGroup;

public final class VodBcdSeriePhoneHeaderHolderCreator implements BcdUiHolderCreator {

    private final String storeExternalId;

    public VodBcdSeriePhoneHeaderHolderCreator(@NotNull String storeExternalId) {
        // The id must be non-null; it is kept for the creator's lifetime and reused for every
        // holder.
        Intrinsics.checkParameterIsNotNull(storeExternalId, "storeExternalId");
        this.storeExternalId = storeExternalId;
    }

    @Override
    public AdapterViewHolder createHolder(View itemView, ViewGroup parent) {
        return createSeriePhoneHolder(itemView, parent);
    }

    @NotNull
    public BcdSeriePhoneHeaderHolder createSeriePhoneHolder(@NotNull View view, @NotNull ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // The button background is requested for each holder from the store id fixed at construction.
        return new BcdSeriePhoneHeaderHolder(view, parent, VodStoreStylesKt.createBcdHeaderPhoneBtnBg(storeExternalId));
    }
}
