/*
 * List item for the details section. It carries the details display object and a state-change
 * listener from ExpandableTextView, which the details holders pass with the description to their
 * delegate. type() dispatches back to the factory to get the details layout id.
 */
package unnamed;

import com.alrimex.core.widget.text.ExpandableTextView;
import android.support.annotation.NonNull;

public final class SportCenterDetailsVisitor implements BcdViewVisitor {

    @NonNull
    private final BcdDetailsDisplayObject details;

    @NonNull
    private final ExpandableTextView.ExpandableStateChangedListener expandableStateChangedListener;

    public SportCenterDetailsVisitor(@NonNull BcdDetailsDisplayObject details,
                                     @NonNull ExpandableTextView.ExpandableStateChangedListener expandableStateChangedListener) {
        this.details = details;
        this.expandableStateChangedListener = expandableStateChangedListener;
    }

    @NonNull
    public final BcdDetailsDisplayObject getDetails() {
        return this.details;
    }

    @NonNull
    public final ExpandableTextView.ExpandableStateChangedListener getExpandableStateChangedListener() {
        return this.expandableStateChangedListener;
    }

    @Override
    public int type(@NonNull TypeFactory typeFactory) {
        // The cast requires a SportCenterBcdTypeFactory; any other TypeFactory makes this throw
        // ClassCastException.
        return ((SportCenterBcdTypeFactory) typeFactory).visitDetails(this);
    }
}
