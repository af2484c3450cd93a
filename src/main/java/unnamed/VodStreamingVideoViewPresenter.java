/*
 * Drives playback of one VOD item on the shared PlayerManager singleton for an attached view.
 * loadData first installs DRM info. It then loads the stream url on networkScheduler, zips it with
 * a computed start position and starts the player from the UI callback. Player events reach this
 * class through videoDelegate, which resumePlayerEvents registers as the PlayerManager listener.
 * videoDelegate passes each event to the behaviours that attachView adds: this presenter, the
 * bookmark sync helper, the start-time detector and, in debug mode, a debug behaviour.
 * onPlayerEvent turns events into mediator calls, while transport and audio controls call
 * PlayerManager directly. detachView syncs the bookmark, unregisters the behaviours and disposes
 * pending loading.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import org.jetbrains.annotations.NotNull;
import io.reactivex.Observable;
import kotlin.properties.ReadWriteProperty;
import kotlin.jvm.internal.Reflection;
import io.reactivex.Scheduler;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.properties.Delegates;
import io.reactivex.rxkotlin.SubscribersKt;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.VoVodStreamingData;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class VodStreamingVideoViewPresenter
        extends MvpLegacyBasePresenter<VodStreamingVideoViewContract.View>
        implements VodStreamingVideoViewContract.Presenter {

    /**
     * Set only by setMediator. failed, started and onPlayerEvent dereference it, so setMediator
     * must run before loadData or any player event.
     */
    private VodStreamingContract.Mediator mediator;

    private final VoVodStreamingData vod;

    private final VodStreamingUrlInteractor streamingUrlLoader;

    private final PlayerDrmProvider playerDrmInfoProvider;

    /**
     * Handed to each new DebugPlayerBehaviour that attachView creates.
     */
    private final long debugStartedStreamTime;

    /**
     * Start position chosen by the zipped load. started() offers the restart view only when it is
     * above zero.
     */
    private int bookmarkPos;

    private final StreamingVideoPlayerBehaviourHandler videoDelegate;

    /**
     * Kotlin notNull delegate: reading it before attachView has set a value throws
     * IllegalStateException.
     */
    private final ReadWriteProperty<Object, PlayerBehaviour> debugPlayerBehaviourDelegate = Delegates.INSTANCE.notNull();

    /**
     * Property metadata that the delegate's getValue and setValue require. Entry 0 describes
     * debugPlayerBehaviour.
     */
    static final KProperty[] delegatedProperties = new KProperty[]{(KProperty) Reflection.mutableProperty1(
            new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(VodStreamingVideoViewPresenter.class),
                    "debugPlayerBehaviour",
                    "getDebugPlayerBehaviour()Lcom/alrimex/ch/tv/android/feature/streaming/core/PlayerBehaviour;"))};

    /**
     * The same instance is given to the bookmark helper and registered as a behaviour, so both see
     * the same start detection.
     */
    private final StartStreamTimeDetector startStreamDetector = new StartStreamTimeDetector();

    private final PlayerBookmarkSyncHelper bookmarkSyncHelper;

    private final Scheduler networkScheduler;

    /**
     * Replaced by startPlayer with the loaded url. pausePlayerEvents treats a non-zero length as
     * proof that a stream was started.
     */
    private String streamUrl = StringResolver.getEMPTY(StringCompanionObject.INSTANCE);

    /**
     * Starts as an empty disposable, so detachView can dispose it even when loadData never ran.
     */
    private Disposable dataLoadingSubscription = Disposables.empty();

    public VodStreamingVideoViewPresenter(@NotNull VoVodStreamingData vod, long debugStartedStreamTime,
                                          @NotNull Scheduler networkScheduler,
                                          @NotNull StreamingNetworkServiceProvider provider,
                                          @NotNull PlatformServicesProvider servicesProvider) {
        this.vod = vod;
        this.debugStartedStreamTime = debugStartedStreamTime;
        this.networkScheduler = networkScheduler;

        streamingUrlLoader = new VodStreamingUrlInteractor(provider);
        videoDelegate = new StreamingVideoPlayerBehaviourHandler();

        PlayerManager playerManager = PlayerManager.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(playerManager, "getInstance()");
        playerDrmInfoProvider = new PlayerDrmProvider(playerManager);

        // The helper keys bookmarks by the VOD's external id and builds them with a producer tied
        // to the validity timestamp. It syncs through the network strategy on networkScheduler and
        // shares startStreamDetector with this presenter.
        PlayerBookmarkSyncHelper playerBookmarkSyncHelper = new PlayerBookmarkSyncHelper(this.networkScheduler, vod.getExternalId(),
                BookmarkProducer.Companion.createBookmarkInstanceProducer(
                        (AbstractBookmarkProducerFactory) new VodBookmarkProducerFactory(vod.getValidityTimeStamp())),
                startStreamDetector,
                (BookmarkSyncContract.NetworkSyncStrategy) new VodNetworkBookmarkSyncStrategy(servicesProvider, null, 2, null));

        bookmarkSyncHelper = playerBookmarkSyncHelper;

    }

    @Override
    public void attachView(@NotNull VodStreamingVideoViewContract.View view) {
        super.attachView(view);

        // A fresh debug behaviour is bound to the current view on every attach, even when debug
        // mode is off.
        setDebugPlayerBehaviour(new DebugPlayerBehaviour(view, debugStartedStreamTime));

        videoDelegate.addBehaviour((PlayerBehaviour) this);
        videoDelegate.addBehaviour((PlayerBehaviour) bookmarkSyncHelper);
        videoDelegate.addBehaviour((PlayerBehaviour) startStreamDetector);

        // Only in debug mode does the debug behaviour receive player events.
        if (NetstreamApplication.dependencyFactory.isDebugModeEnabled())
            videoDelegate.addBehaviour(getDebugPlayerBehaviour());

    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);

        // Synced before the helper is unregistered, while it still holds the current playback
        // state.
        bookmarkSyncHelper.syncBookmark();

        videoDelegate.removeBehaviour((PlayerBehaviour) this);
        videoDelegate.removeBehaviour((PlayerBehaviour) startStreamDetector);
        videoDelegate.removeBehaviour((PlayerBehaviour) bookmarkSyncHelper);

        // Reads the notNull delegate, so detachView depends on an earlier attachView.
        videoDelegate.removeBehaviour(getDebugPlayerBehaviour());

        // Disposing here prevents startPlayer or failed from running after the view is gone.
        dataLoadingSubscription.dispose();

    }

    @Override
    public void setMediator(@NotNull Mediator mediator) {
        this.mediator = (VodStreamingContract.Mediator) mediator;
    }

    @Override
    public void pausePlayerEvents() {
        PlayerManager streamManager = PlayerManager.getInstance();
        streamManager.clearPlayerData();
        streamManager.onStopped();

        // True only after startPlayer has stored a url, so cleanUp is skipped when playback never
        // began.
        boolean hasStreamUrl = streamUrl.length() > 0;

        if(hasStreamUrl)
            bookmarkSyncHelper.cleanUp();
    }

    @Override
    public void release() {
        PlayerManager.getInstance().destroy();
    }

    @Override
    public void loadData() {
        // A DRM setup failure has no Throwable, so failed falls back to the empty message.
        if (!addDrmInfoToPlayer())
            failed(null);
        else {
            // Duration arrives in milliseconds and the calculator takes seconds, e.g. 5,400,000 ms
            // becomes 5400.
            int playerDuration = (int) TimeUnit.MILLISECONDS.toSeconds(vod.getDuration());
            StartPlayerPositionCalculator positionSupplier = new DefaultStartPlayerPositionCalculator(playerDuration);

            // zip emits once both sources emit, pairing the first url with the first position.
            // subscribeOn applies only to the url request. An error from either source ends in
            // failed.
            Observable urlAndPosition = Observable.zip(streamingUrlLoader.loadUrl(vod.getVideoAssetExternalId(),
                    playerDrmInfoProvider.getDrmUniqueIdentifier()).subscribeOn(networkScheduler),
                    positionSupplier.computeStartPlayerPosition(0, vod.getBookmark().getPlayPositionSec()),
                    StringIntegerPairFactory.INSTANCE);

            RxObservableUi uiObservable = RxObservableUi.INSTANCE;

            // The returned Disposable is kept so detachView can cancel a load still in progress.
            dataLoadingSubscription = RxUiKt.bind(urlAndPosition, RxObservableUi.ui$default(uiObservable,
                    (Function1<Pair<String, Integer>, Unit>) pair -> {
                        startPlayer(pair.getFirst(), pair.getSecond());
                        return Unit.INSTANCE;
                    },
                    (Function1<Throwable, Unit>) error -> {
                        failed(error);
                        return Unit.INSTANCE;
                    }, null, 4, null));

        }
    }

    // Loading errors are passed to the mediator, which closes the screen.
    private void failed(Throwable e) {
        // Uses the Throwable's message when both the Throwable and its message are non-null,
        // otherwise the empty string.
        String message = e != null && e.getMessage() != null ? e.getMessage() : StringResolver.getEMPTY(StringCompanionObject.INSTANCE);
        mediator.showError(message, true);
    }


    @Override
    public void pause() {
        PlayerManager.getInstance().pause();
    }

    @Override
    public void play() {
        PlayerManager.getInstance().resume();
    }

    @Override
    public void seekTo(int position) {
        PlayerManager.getInstance().seekTo(position);
    }

    @Override
    public void seeking(boolean seeking) {
        PlayerManager.getInstance().setSeeking(seeking);
    }

    @Override
    public void onPlayerEvent(@NotNull PlayerBehaviour.PlayerEvents state) {

        // Each event type maps to one mediator call. Unmatched event types are ignored.
        if (state instanceof PlayerBehaviour.PlayerEvents.Started) {
            started();
        } else if (state instanceof PlayerBehaviour.PlayerEvents.TimeTick) {
            // Position, left and right values are read from the same TimeTick and forwarded
            // unchanged.
            mediator.onTimeTick(((PlayerBehaviour.PlayerEvents.TimeTick) state).getPlayerPosInSec(), ((PlayerBehaviour.PlayerEvents.TimeTick) state)
                    .getLeftPos(), ((PlayerBehaviour.PlayerEvents.TimeTick) state).getRightPos());
        } else if (state instanceof PlayerBehaviour.PlayerEvents.Paused) {
            mediator.paused();
        } else if (state instanceof PlayerBehaviour.PlayerEvents.Resumed) {
            mediator.resumed();
        } else if (state instanceof PlayerBehaviour.PlayerEvents.SeekComplete) {
            mediator.seeking(false);
        } else if (state instanceof PlayerBehaviour.PlayerEvents.Error) {
            mediator.showError(((PlayerBehaviour.PlayerEvents.Error) state).getMessage(), ((PlayerBehaviour.PlayerEvents.Error) state)
                    .getCloseScreen());

            // The error is reported first, then the shared player is torn down.
            PlayerManager.getInstance().destroy();
        }
    }

    @NotNull
    @Override
    public List<String> getAudioDescriptions() {
        List<String> list = PlayerManager.getInstance().getAudioDescriptions();
        Intrinsics.checkExpressionValueIsNotNull(list, "getInstance().audioDescriptions");
        return list;
    }

    @Override
    public int getSelectedAudioDescriptionIndex() {
        return PlayerManager.getInstance().getBookmarkPosition();
    }

    @Override
    public void changeAudioLanguage(int selectedPos) {
        PlayerManager.getInstance().changeAudioLanguage(selectedPos);
    }

    @Override
    public void resumePlayerEvents() {
        PlayerManager streamManager = PlayerManager.getInstance();
        // The listener is attached before start so that events raised by starting reach
        // videoDelegate and, through it, the registered behaviours.
        streamManager.addListener((PlayerListener) videoDelegate);
        streamManager.start();
    }

    private boolean addDrmInfoToPlayer() {
        return playerDrmInfoProvider.addDrmInfoToPlayer();
    }

    private void startPlayer(String url, int bookmarkPos) {
        // Both values are stored before the player starts, so started() and pausePlayerEvents see
        // this stream's data.
        this.bookmarkPos = bookmarkPos;
        this.streamUrl = url;
        PlayerManager.getInstance().startPlayer(url, bookmarkPos);
    }

    private void started() {
        // A start at 0 shows no restart view; a start at 120 from a bookmark does.
        boolean hasBookmark = bookmarkPos > 0;
        displayRestartViewByBookmarkPos(hasBookmark);

        mediator.started();

    }

    // The restart option is only offered when playback started from a bookmark.
    private void displayRestartViewByBookmarkPos(boolean test) {
        // The identity filter drops false, so no value is emitted and the view is untouched. Error
        // and completion are ignored.
        SubscribersKt.subscribeBy(Observable.just(test).filter(BooleanIdentityPredicate.INSTANCE),
                (Function1<Throwable, Unit>) error -> Unit.INSTANCE, () -> Unit.INSTANCE,
                (Function1<Boolean, Unit>) hasBookmark -> {
                    VodStreamingVideoViewContract.View view = getView();
                    // The view may already be detached when this runs, so the restart view is
                    // shown only while one is attached.
                    if (view != null) {
                        RxObservableUi uiObservable = RxObservableUi.INSTANCE;
                        view.showRestartViewWithClickAction(RxObservableUi.ui$default(uiObservable,
                                (Function1<Unit, Unit>) unit -> {
                                    restartStream();
                                    return Unit.INSTANCE;
                                }, null, null, 6, null));
                    }
                    return Unit.INSTANCE;
                });
    }

    private final void restartStream() {
        // Seeking to 0 restarts the current stream from its beginning without reloading the url.
        PlayerManager.getInstance().seekTo(0);
    }

    private final void setDebugPlayerBehaviour(@NotNull PlayerBehaviour behaviour) {
        // Writes through the notNull delegate. Later reads return this value until it is replaced
        // on the next attach.
        debugPlayerBehaviourDelegate.setValue(this, delegatedProperties[0], behaviour);
    }

    @NotNull
    private final PlayerBehaviour getDebugPlayerBehaviour() {
        return debugPlayerBehaviourDelegate.getValue(this, delegatedProperties[0]);
    }

    private static final String LOG_TAG = TagLogger.makeTag(VodStreamingVideoViewPresenter.class);

    /**
     * Kotlin companion singleton holding the log tag getter.
     */
    public static final VodStreamingVideoViewPresenter.Companion Companion = new VodStreamingVideoViewPresenter.Companion(null);

    public static final class Companion {
        private String getLOG_TAG() {
            return LOG_TAG;
        }

        private Companion() {
        }

        /**
         * Takes a marker argument only to reach the private constructor. The static Companion
         * field passes null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

    }

}
