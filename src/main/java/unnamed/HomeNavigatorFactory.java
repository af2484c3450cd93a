/*
 * Builds the Cicerone Navigator for a home activity, picking a tablet or a phone navigator from
 * isTablet().
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.support.annotation.NonNull;

import android.app.Activity;

import ru.terrakok.cicerone.Navigator;

public final class HomeNavigatorFactory extends AbstractNavigatorFactory {
    @Override
    @NonNull
    public Navigator createNavigator(@NonNull Activity activity, int containerId) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        return this.isTablet() ? (Navigator)(new HomeTabletNavigator(activity, R.id.home_tablet_container)) : (Navigator)(new HomePhoneNavigator(activity, R.id.home_phone_container));
    }
}
