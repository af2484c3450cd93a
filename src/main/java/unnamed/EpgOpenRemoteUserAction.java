package unnamed;

import ru.terrakok.cicerone.commands.Replace;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;

/**
 User action. Navigate to "Remote" screen.
 */
public final class EpgOpenRemoteUserAction implements UserAction {

    private final AppNavigationRouter mRouter;
    private final int mPlayStartSeconds;
    private final Broadcast mBroadcast;
    private final Channel mChannel;

    /**
     Creates new instance of the {@link EpgOpenRemoteUserAction} class.

     @param broadcast Broadcast object.
     @param channel Broadcast channel object to start movie from.
     @param playStartSeconds Start seconds.
     @param router Navigation router.
     @throws IllegalArgumentException Parameter is not provided.
     */
    public EpgOpenRemoteUserAction(@NotNull Broadcast broadcast, @NotNull Channel channel, int playStartSeconds, @NotNull AppNavigationRouter router) {
        Intrinsics.checkParameterIsNotNull(broadcast, "broadcast");
        Intrinsics.checkParameterIsNotNull(channel, "channel");
        Intrinsics.checkParameterIsNotNull(router, "router");
        mBroadcast = broadcast;
        mChannel = channel;
        // playStartSeconds is stored without a range check, so zero or negative values are passed
        // on unchanged.
        mPlayStartSeconds = playStartSeconds;
        mRouter = router;
    }

    @Override
    public void execute() {
        // This uses ReplaceScreenCommand, unlike the OpenScreenCommand used for the player. Each
        // execute builds fresh params from the same stored values.
        mRouter.executeCommand(new Replace("epg_open_remote",
                new EpgOpenRemoteNavigatorParams(mBroadcast, mChannel, mPlayStartSeconds)));
    }

}
