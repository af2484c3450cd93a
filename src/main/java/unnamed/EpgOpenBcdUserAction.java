package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.model.VoEpg;

/**
 User action. Navigate to "BCD" screen.
 */
public final class EpgOpenBcdUserAction implements UserAction {

    private final AppNavigationRouter mRouter;
    private final VoEpg mEpg;
    private final int mSource;

    /**
     Creates new instance of the {@link EpgOpenBcdUserAction} class.

     @param epg VoEpg object.
     @param source Navigation source tag,
     @param router Navigation router.
     @throws IllegalArgumentException Parameter is not provided.
     */
    public EpgOpenBcdUserAction(@NotNull VoEpg epg, int source, @NotNull AppNavigationRouter router) {
        Intrinsics.checkParameterIsNotNull(epg, "epg");
        Intrinsics.checkParameterIsNotNull(router, "router");
        mEpg = epg;
        mSource = source;
        mRouter = router;
    }

    @Override
    public void execute() {
        // Every call builds a new command from the stored values, so one action can be executed
        // repeatedly. "epg_open_bcd" is the key the router receives with it.
        mRouter.executeCommand(new ShowBroadcastDetailsCommand<>("epg_open_bcd",
                new EpgOpenBcdNavigatorParams(mEpg, mSource)));
    }

}
