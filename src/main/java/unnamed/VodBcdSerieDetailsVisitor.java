/*
 * Carries a details display object together with the listener for ExpandableTextView expand and
 * collapse changes, so both travel as one list item. Its type method hands itself to the factory,
 * which picks the details view type for this item, and the getters expose both values to whoever
 * builds the row.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import com.alrimex.core.widget.text.ExpandableTextView;

public final class VodBcdSerieDetailsVisitor implements BcdViewVisitor {
    @NotNull
    private final BcdDetailsDisplayObject details;
    @NotNull
    private final ExpandableTextView.ExpandableStateChangedListener expandableStateChangedListener;

    public VodBcdSerieDetailsVisitor(@NotNull BcdDetailsDisplayObject details,
                                     @NotNull ExpandableTextView.ExpandableStateChangedListener expandableStateChangedListener) {
        super();
        // Both arguments are checked before assignment, so a null fails here with the parameter
        // name instead of later when a getter's result is used.
        Intrinsics.checkParameterIsNotNull(details, "details");
        Intrinsics.checkParameterIsNotNull(expandableStateChangedListener, "expandableStateChangedListener");
        this.details = details;
        this.expandableStateChangedListener = expandableStateChangedListener;
    }

    @NotNull
    public final BcdDetailsDisplayObject getDetails() {
        return this.details;
    }

    @NotNull
    public final ExpandableTextView.ExpandableStateChangedListener getExpandableStateChangedListener() {
        return this.expandableStateChangedListener;
    }

    @Override
    public int type(@NotNull TypeFactory typeFactory) {
        Intrinsics.checkParameterIsNotNull(typeFactory, "typeFactory");
        // The factory must be a SerieTypeFactory, or the cast throws ClassCastException; the
        // returned int is this item's view type.
        return ((SerieTypeFactory) typeFactory).getDetailsType(this);
    }
}
