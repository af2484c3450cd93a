/*
 * Command that, on each execute, sends the router a fresh epg_switch_channel navigation action
 * carrying the favoriteId fixed at construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.support.annotation.NonNull;

public final class EpgSwitchChannelUserAction implements UserAction {

    private final long favoriteId;
    private final AppNavigationRouter router;

    public EpgSwitchChannelUserAction(long favoriteId, @NonNull AppNavigationRouter router) {
        Intrinsics.checkParameterIsNotNull(router, "router");
        this.favoriteId = favoriteId;
        this.router = router;
    }

    @Override
    public void execute() {
        router.executeCommand(new NavigationAction("epg_switch_channel",
                new EpgSwitchChannelNavigatorParams(favoriteId)));
    }
}
