package unnamed;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * The rows a home screen list shows: the widgets of the home screen, or the items of one widget.
 */
public final class HomeDisplayData {
    @NonNull
    private final List<? extends HomeViewVisitor> items;

    public HomeDisplayData(@NonNull List<? extends HomeViewVisitor> items) {
        this.items = items;
    }

    @NonNull
    public final List<? extends HomeViewVisitor> getItems() {
        return items;
    }
}
