/*
 * Connects mini-player events to bookmark saving. Time ticks update a remembered position in
 * seconds, and a stop event sends that position through a BookmarkSyncProvider built with an EPG
 * network strategy. The sync runs on the injected network scheduler, and any error is only logged
 * under a tag computed once for the class. The position is plain mutable state shared between the
 * event handler and the sync call.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class MiniPlayerBookmarkSyncHelper implements BookmarkSyncContract.MiniPlayerSyncHelper {
    private final BookmarkSyncProvider bookmarkSyncProvider;
    /**
     * Last position in seconds from a TimeTick; it stays 0 if Stopped arrives before any tick, so
     * that sync sends 0.
     */
    private int playerPos;
    private final Scheduler networkScheduler;
    private static final String LOG_TAG;
    public static final MiniPlayerBookmarkSyncHelper.Companion companion = new MiniPlayerBookmarkSyncHelper.Companion((DefaultConstructorMarker) null);

    public MiniPlayerBookmarkSyncHelper(@NotNull Scheduler networkScheduler, @NotNull String assetExternalId, @NotNull BookmarkInstanceProducer producer, @NotNull StartStreamTimeDetector startTimeStore, @NotNull PlatformServicesProvider servicesProvider) {
        super();
        this.networkScheduler = networkScheduler;
        // The provider is built here rather than injected, so every instance uses the EPG network
        // strategy.
        this.bookmarkSyncProvider = new BookmarkSyncProvider(assetExternalId, producer, startTimeStore, (BookmarkSyncContract.NetworkSyncStrategy)(new EpgNetworkBookmarkSyncStrategy(servicesProvider)));
    }

    // Syncs the bookmark when playback stops and remembers the position on every tick.
    @Override
    public void onPlayerEvent(@NotNull PlayerBehaviour.PlayerEvents state) {
        if (state instanceof PlayerBehaviour.PlayerEvents.Stopped) {
            this.syncBookmark();
        } else if (state instanceof PlayerBehaviour.PlayerEvents.TimeTick) {
            this.playerPos = ((PlayerBehaviour.PlayerEvents.TimeTick)state).getPlayerPosInSec();
        }

    }

    /**
     * The disposable returned by subscribeBy is not kept, so a started sync cannot be cancelled
     * from here; a failure goes to SyncErrorHandler instead of reaching the caller.
     */
    private final void syncBookmark() {
        // Only the error handler is passed; mask 6 leaves the other two callbacks at their defaults.
        SubscribersKt.subscribeBy(this.bookmarkSyncProvider.syncBookmark(this.playerPos).subscribeOn(this.networkScheduler), (Function1)MiniPlayerBookmarkSyncHelper.SyncErrorHandler.INSTANCE, () -> Unit.INSTANCE, next -> Unit.INSTANCE);
    }

    @NotNull
    public static final String access$getLOG_TAG$cp() {
        return LOG_TAG;
    }

    static {
        // Computed once at class load and read through the companion accessor chain.
        String logTag = TagLogger.makeLogTag(MiniPlayerBookmarkSyncHelper.class);
        LOG_TAG = logTag;
    }

    public static final class Companion {
        private final String getLOG_TAG() {
            return MiniPlayerBookmarkSyncHelper.access$getLOG_TAG$cp();
        }

        @NotNull
        public static final String access$getLOG_TAG(Companion $this) {
            return $this.getLOG_TAG();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Single shared error callback; invoke casts its argument to Throwable and returns Unit.
     */
    static final class SyncErrorHandler extends Lambda implements Function1 {
        public static final SyncErrorHandler INSTANCE = new SyncErrorHandler();

        @Override
        public Object invoke(Object throwable) {
            this.logError((Throwable)throwable);
            return Unit.INSTANCE;
        }

        public final void logError(@NotNull Throwable it) {
            TagLogger.error(MiniPlayerBookmarkSyncHelper.Companion.access$getLOG_TAG(MiniPlayerBookmarkSyncHelper.companion), "Exception happened while saving or syncing bookmark in mini player!", it);
        }

        SyncErrorHandler() {
            // Arity 1 matches the single Throwable argument of Function1.
            super(1);
        }
    }
}
