package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 User action. Navigate to "Player" screen.
 */
public final class EpgOpenPlayerUserAction implements UserAction {

    private final AppNavigationRouter mRouter;
    private final int mSource;
    private final int mAdjustCurrentPosition;
    private final Broadcast mBroadcast;
    private final long mStartStreamFromEpoch;
    private final long mTimePassed;

    /**
     Creates new instance of the {@link EpgOpenPlayerUserAction} class.

     @param broadcast Broadcast object.
     @param adjustCurrentPosition Show adjusting tag.
     @param source Navigation source tag.
     @param startStreamFromEpoch Stream start time.
     @param timePassed Time passed.
     @param router Navigation router.
     @throws IllegalArgumentException Parameter is not provided.
     */
    public EpgOpenPlayerUserAction(@NotNull Broadcast broadcast, int adjustCurrentPosition, int source, long startStreamFromEpoch, long timePassed, @NotNull AppNavigationRouter router) {
        Intrinsics.checkParameterIsNotNull(broadcast, "broadcast");
        Intrinsics.checkParameterIsNotNull(router, "router");
        mBroadcast = broadcast;
        // adjustCurrentPosition and source are both int, and startStreamFromEpoch and timePassed
        // are both long, so swapping either pair still compiles. Keep the order matching
        // EpgOpenPlayerNavigatorParams.
        mAdjustCurrentPosition = adjustCurrentPosition;
        mSource = source;
        mStartStreamFromEpoch = startStreamFromEpoch;
        mTimePassed = timePassed;
        mRouter = router;
    }

    @Override
    public void execute() {
        // The player is opened with OpenScreenCommand, while the remote action uses
        // ReplaceScreenCommand. The values are passed as stored at construction.
        mRouter.executeCommand(new OpenScreenCommand("epg_open_player",
                new EpgOpenPlayerNavigatorParams(mBroadcast, mAdjustCurrentPosition, mSource, mStartStreamFromEpoch, mTimePassed)));
    }
}
