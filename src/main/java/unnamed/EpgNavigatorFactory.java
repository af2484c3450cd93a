/*
 * Picks the EPG screen navigator by device type: on tablets it is bound to the screen container
 * view, and on phones it is built from the activity alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import android.app.Activity;

import ru.terrakok.cicerone.Navigator;

/**
 {@link Navigator} factory for "EPG" screen.
 */
public final class EpgNavigatorFactory extends AbstractNavigatorFactory {

    @Override
    @NotNull
    public Navigator createNavigator(@NotNull Activity activity, int containerId) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        return isTablet() ? new EpgTabletNavigator(activity, R.id.screen_container) :
                new EpgPhoneNavigator(activity);
    }

}
