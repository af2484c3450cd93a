package unnamed;

import android.support.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The actions of the home screen's widgets: each runs the given opening function.
 */
public interface HomeActionFactory {
    @NonNull
    UserAction createHighlightsAction(@NonNull Function0<Unit> open);

    @NonNull
    UserAction createStoreAction(@NonNull Function0<Unit> open);

    @NonNull
    UserAction createRecordingsAction(@NonNull Function0<Unit> open);

    @NonNull
    UserAction createSportCenterAction(@NonNull Function0<Unit> open);
}
