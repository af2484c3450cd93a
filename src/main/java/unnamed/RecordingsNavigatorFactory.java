/*
 * Chooses the Cicerone navigator for the recordings screens: tablets get a tablet navigator bound
 * to the fixed side-menu container, other devices a phone navigator, and containerId goes to
 * neither.
 */
package unnamed;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import ru.terrakok.cicerone.Navigator;

public final class RecordingsNavigatorFactory extends AbstractNavigatorFactory {
    @Override
    @NotNull
    public Navigator createNavigator(@NotNull Activity activity, int containerId) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        if (isTablet()) {
            return new RecordingsTabletNavigator(activity, R.id.tabletRecordingsSideMenu);
        }
        return new RecordingsPhoneNavigator(activity);
    }
}
