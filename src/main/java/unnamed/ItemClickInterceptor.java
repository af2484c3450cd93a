package unnamed;

import android.support.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Consumes a click on the item that is already selected; a click on another item is handed to the
 * callback (with the clicked position) and then goes on.
 */
public final class ItemClickInterceptor {

    @NonNull private final Function1<Integer, Unit> onSelectionChange;

    public ItemClickInterceptor(@NonNull Function1<Integer, Unit> onSelectionChange) {
        this.onSelectionChange = onSelectionChange;
    }

    public boolean intercept(int selectedPosition, int clickedPosition) {
        if (selectedPosition == clickedPosition) {
            return true;
        }
        onSelectionChange.invoke(clickedPosition);
        return false;
    }
}
