/*
 * Stateless creator of the tablet series header holder; createHolder delegates to the typed method
 * and casts its result to the generic holder type.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import android.view.View;
import android.view.ViewGroup;

public final class VodBcdSerieTabletHeaderHolderCreator implements BcdUiHolderCreator {
    @Override
    public AdapterViewHolder createHolder(View itemView, ViewGroup parent) {
        return (AdapterViewHolder) createTabletHeaderHolder(itemView, parent);
    }

    @NotNull
    public VodBcdSerieTabletHeaderHolder createTabletHeaderHolder(@NotNull View view, @NotNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Unlike the phone header holder, this one takes no button background argument.
        return new VodBcdSerieTabletHeaderHolder(view, parent);
    }
}
