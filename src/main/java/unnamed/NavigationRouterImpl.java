package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.VoEpg;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builds the broadcast screens' actions on the app router, each behind the no-network check
 * (NoNetworkUserActionDecorator), as the favourites' action factory does.
 */
public class NavigationRouterImpl implements NavigationRouter {

    private final SystemManagementContextProvider contextProvider;
    private final AppNavigationRouter router;

    public NavigationRouterImpl(SystemManagementContextProvider contextProvider, AppNavigationRouter router) {
        this.contextProvider = contextProvider;
        this.router = router;
    }

    @Override
    public UserAction startPlayback(Broadcast broadcast, int streamingCurrentPosition, int source,
                                    long startStreamFromEpoch, long timePassedToPlayVideo) {
        final EpgOpenPlayerNavigatorParams params = new EpgOpenPlayerNavigatorParams(broadcast,
                streamingCurrentPosition, source, startStreamFromEpoch, timePassedToPlayVideo);
        return runChecked(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                router.navigateTo(ScreenEventNames.EPG_OPEN_PLAYER_EVENT, params);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public UserAction playOnChannel(Broadcast broadcast, Channel channel, int startFromSecond) {
        final EpgOpenRemoteNavigatorParams params = new EpgOpenRemoteNavigatorParams(broadcast, channel, startFromSecond);
        return runChecked(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                router.navigateTo(ScreenEventNames.EPG_OPEN_REMOTE_EVENT, params);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public UserAction runChecked(Function0<Unit> work) {
        return new NoNetworkUserActionDecorator(new FunctionUserAction(work), contextProvider, router);
    }

    @Override
    public UserAction showBroadcastDetails(VoEpg epg, int source) {
        return new NoNetworkUserActionDecorator(new EpgOpenBcdUserAction(epg, source, router), contextProvider, router);
    }

    @Override
    public UserAction openNavigation(long favoriteId) {
        return new NoNetworkUserActionDecorator(new EpgSwitchChannelUserAction(favoriteId, router), contextProvider, router);
    }
}
