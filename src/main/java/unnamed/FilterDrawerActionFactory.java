/*
 * Contract for turning a no-argument callback into a filter drawer user action.
 */
package unnamed;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface FilterDrawerActionFactory
{
    @NonNull
    UserAction createToggleFilterAction(@NonNull Function0<Unit> f);
}
