package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Factory to create the actions of the favourites screens (save, rename, delete a list).
 * See {@link UserAction}.
 */
public interface FavoritesActionFactory {
    /**
     * Never null; the given work runs only when the returned action's execute is called, and only
     * while the device is online (else the no-network dialog shows).
     */
    UserAction createAction(Function0<Unit> action);
}
