/*
 * Drives the full-screen player. It fills the layout's containers with the video, bar, quick
 * zapper, now-playing (tablets only) and broadcast-details fragments, taking their values from the
 * intent extras. Lifecycle events and user actions go to a StreamingPresenter built in
 * createPresenter. The presenter in turn calls back here to toggle panels, run the blocking-view
 * countdown, switch the picture-in-picture layer and drive PlayerManager. A mediator hub collects
 * that presenter plus any presenters that child views hand over through routePresenter or
 * attachPresenter. onCreate and onNewIntent follow the same order: rebuild the fragments from the
 * intent, then ask the presenter to show its broadcast.
 */
package com.alrimex.ch.tv.android.feature.streaming.ui.activity;

import android.support.v4.view.GestureDetectorCompat;
import android.support.annotation.NonNull;
import org.jetbrains.annotations.NotNull;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.feature.streaming.bcd.ui.fragment.StreamingBroadcastDetailsFragment;
import com.alrimex.ch.tv.android.feature.streaming.model.StreamBroadcastWrapper;
import com.alrimex.ch.tv.android.feature.streaming.widgets.bottombar.ui.fragment.StreamingBottomBarFragment;
import com.alrimex.ch.tv.android.feature.streaming.widgets.quickzapper.ui.StreamingQuickZapperFragment;
import com.alrimex.ch.tv.android.feature.streaming.widgets.topbar.ui.fragment.StreamingTopBarFragment;
import com.alrimex.ch.tv.android.feature.streaming.widgets.videoview.ui.fragment.StreamingVideoViewFragment;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;

import unnamed.AppConstants;
import unnamed.BcdRepositoryImpl;
import unnamed.ImageLoader;
import unnamed.PlatformContextOperationsProvider;
import unnamed.PlatformResourcesProvider;
import unnamed.LoaderProviderImpl;
import unnamed.PlatformContextOperationsProviderImpl;
import unnamed.PlatformServicesProviderImpl;
import unnamed.MiniPlayerContract;
import unnamed.ActivityNavigator;
import unnamed.MiniPlayerBridge;
import unnamed.MiniPlayerPresenter;
import unnamed.StreamingContract;
import unnamed.StreamingPlayNextDialogInteractor;
import unnamed.StreamingPresenterHub;
import unnamed.StreamingPresenter;
import unnamed.AudioLanguagesDialogViewHelper;
import unnamed.AllFavoritesDialogInteractor;
import unnamed.AllFavoritesDialogInteractorImpl;
import unnamed.StreamingGestureListener;
import unnamed.StreamingNowPlayingContract;
import unnamed.NoOpStreamingNowPlayingPresenter;
import unnamed.NowPlayingFragment;
import unnamed.ImageKeyFactory;
import unnamed.ImageRequestSimple;
import unnamed.AlertDialogFragment;
import unnamed.ScreenPresenter;
import unnamed.TagLogger;
import unnamed.PlaceholderFragment2;
import unnamed.Preferences;
import unnamed.DeviceUtils;
import unnamed.TimeUtils;
import unnamed.ViewAnimations;
import unnamed.ViewUtils;
import unnamed.ContextHelper;
import unnamed.MvpStatefulPresenter;
import unnamed.ViewVisibilityKt;
import at.grabner.circleprogress.TextMode;
import unnamed.PlayerManager;
import unnamed.OnAttachPresenterCallback;
import unnamed.DialogDelegate;

/**
 * Serves as the presenter's view and as the callback through which child dialogs register their
 * own presenters.
 */
public class StreamingActivity extends BaseStreamingActivity implements StreamingContract.StreamingPresenterView, OnAttachPresenterCallback {

    private static final String TAG = TagLogger.makeTag(StreamingActivity.class);

    /* Bottom bar of the player */
    @Bind(R.id.container_streaming_bottom_bar)
    View bottomBar;

    /* Contained at the top of the player */
    @Bind(R.id.container_streaming_top_bar)
    View topBar;

    /* Broadcast details panel */
    @Bind(R.id.bcd)
    View bcd;

    /* Container of VideoViewFragment */
    @Bind(R.id.container_streaming_video_view)
    View videoContentContainer;

    /* Blocking view shown over the player */
    @Bind(R.id.streaming_blocking_view_container)
    View blockingViewContainer;

    /* Countdown shown on the blocking view */
    @Bind(R.id.streaming_blocking_orientation_countdown)
    CircleProgressView countDownProgressView;

    /**
     * Text on the blocking view: the unavailable message for action 1, or the remaining-time line
     * during the countdown.
     */
    @Bind(R.id.streaming_blocking_orientation_countdown_text)
    TextView mNextAssetTimer;

    /**
     * Holds the countdown ring and text; onBlockingAction hides it at the start of every action
     * and shows it again only for the countdown.
     */
    @Bind(R.id.streaming_blocking_orientation_countdown_container)
    View countDownContainer;

    /* Quick zapper view */
    @Bind(R.id.container_streaming_quick_zapper)
    View quickZapper;

    /**
     * The now-playing container exists in both layouts, but only tablets receive a fragment for
     * it.
     */
    @Bind(R.id.container_now_playing)
    View nowPlaying;

    /* Reused hit rectangle of the shop button */
    private final Rect hitRect = new Rect();

    /* Strategy to perform operations on the platform context */
    private PlatformContextOperationsProvider contextOperationsProvider;

    /* Strategy to provide items from a repository */
    private PlatformResourcesProvider resourcesProvider;

    /* Hub of the streaming presenters */
    private StreamingContract.Mediator mediator;

    /* Helper class to handle display and processing of UI components with that are related with 'Play next' feature*/
    private final StreamingContract.PlayNextDialogInteractor playNextDialogInteractor;

    /* For selection of a single or List of Favorite to store a broadcast*/
    private AllFavoritesDialogInteractor allFavoritesDialogInteractor;

    /* Audio languages dialog helper */
    private AudioLanguagesDialogViewHelper audioLanguagesDialogViewHelper;

    /**
     * Last action handled by onBlockingAction. It starts at 0, which is none of the handled codes
     * 1 to 3, so the first action is always processed.
     */
    private int lastAction;

    /**
     * Fling gesture handler
     * Hides the blocking view on horizontal swipes to the right
     */
    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        // In pixels, measured from the gesture's first to its last x position.
        private static final int FLING_DISTANCE_THRESHOLD = 30;
        // In pixels per second, as GestureDetector reports fling velocity.
        private static final int FLING_VELOCITY_THRESHOLD = 200;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Only a rightward drag counts, because the distance must be positive; the velocity
            // sign is ignored. Example: a 40 px drag right at 300 px/s hides the view, while a 40
            // px drag left never does.
            if (e2.getX() - e1.getX() > FLING_DISTANCE_THRESHOLD && Math.abs(velocityX) > FLING_VELOCITY_THRESHOLD) {
                animateBlockingView(View.INVISIBLE);
                return true;
            }
            return false;
        }
    };


    /**
     * These helpers exist before onCreate; mediator and allFavoritesDialogInteractor are only
     * created later, in createPresenter.
     */
    public StreamingActivity() {
        contextOperationsProvider = new PlatformContextOperationsProviderImpl(this);
        resourcesProvider = new BcdRepositoryImpl(this);
        playNextDialogInteractor = new StreamingPlayNextDialogInteractor(getFragmentManager(), resourcesProvider, this);
        audioLanguagesDialogViewHelper = new AudioLanguagesDialogViewHelper(getFragmentManager(), resourcesProvider);
    }

    /**
     * The presenter the MVP delegate made through createPresenter in onCreate (which also sets
     * mediator and allFavoritesDialogInteractor).
     */
    @NonNull
    @Override
    public MvpStatefulPresenter getPresenter() {
        return presenter;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bound views and the presenter are used immediately below, so they must already be
        // set up once the base onCreate returns.
        super.onCreate(savedInstanceState);
        TagLogger.debug(TAG, "Start Streaming activity time: " + System.currentTimeMillis());
        // On tablets, the quick zapper and now-playing panels sit below the top bar and the
        // details sit above the bottom bar, so the bars stay visible beside any panel.
        if (DeviceUtils.isTablet()) {
            ((RelativeLayout.LayoutParams) quickZapper.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.container_streaming_top_bar);
            ((RelativeLayout.LayoutParams) nowPlaying.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.container_streaming_top_bar);

            ((RelativeLayout.LayoutParams) bcd.getLayoutParams()).addRule(RelativeLayout.ABOVE, R.id.container_streaming_bottom_bar);
        }

        // Fragments are added first; the presenter is then given the intent's broadcast.
        initFragments();
        bindBroadcastFromIntent();

        // Touches on the blocking view feed this detector, so a right fling hides it; whatever the
        // detector returns decides whether the touch is consumed.
        final GestureDetectorCompat touchHandler = new GestureDetectorCompat(this, gestureListener);
        blockingViewContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return touchHandler.onTouchEvent(event);
            }
        });

        countDownProgressView.setTextMode(TextMode.TEXT);
        // The maximum is in milliseconds. Example: a 10-second countdown gives 10000;
        // onBlockingAction sets the value to max minus the remaining time, so the ring fills as
        // time runs out.
        countDownProgressView.setMaxValue(NetstreamApplication.dependencyFactory.getCountdownSeconds() * 1000L);
    }

    @NonNull
    public StreamingContract.Presenter createPresenter() {
        // Reads the same extras as initFragments; source defaults to 0.
        Intent intent = getIntent();
        Broadcast broadcast = intent.getParcelableExtra("broadcast");
        int source = intent.getIntExtra("source", 0);

        StreamingContract.Presenter presenter = new StreamingPresenter(this,
                new BcdRepositoryImpl(this),
                new LoaderProviderImpl<>(this),
                broadcast,
                source);

        // The hub is created here, so routePresenter and attachPresenter only work once this
        // method has run.
        mediator = new StreamingPresenterHub();
        mediator.registerPresenter((MvpStatefulPresenter) presenter, (Class) StreamingContract.StreamingViewContract.class);

        // The favourites dialog reports back through this activity, which it receives as its
        // delegate.
        allFavoritesDialogInteractor = new AllFavoritesDialogInteractorImpl(this, getFragmentManager(), R.layout.library_dialog_add_to_list);
        allFavoritesDialogInteractor.registerPresenter((DialogDelegate) this);

        // The mini-player presenter runs on the network scheduler and is attached to a new bridge;
        // the activity keeps a reference to neither.
        MiniPlayerPresenter miniPlayerPresenter = new MiniPlayerPresenter(NetstreamApplication.getInstance().rxSchedulers().getNetworkScheduler(),
                new PlatformServicesProviderImpl(this));
        new MiniPlayerBridge().registerPresenter(miniPlayerPresenter, MiniPlayerContract.Presenter.class);

        // Without the now playing panel a no-op presenter is registered
        if (!DeviceUtils.isTablet()) {
            mediator.registerPresenter((MvpStatefulPresenter) new NoOpStreamingNowPlayingPresenter(), (Class) StreamingNowPlayingContract.Presenter.class);
        }

        return presenter;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onResume() {
        // After the base class resumes, the presenter is told that playback can resume.
        super.onResume();
        ((StreamingContract.Presenter) presenter).onPlayerResume();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onPause() {
        // The presenter is told the screen went to the background once the base pause has run.
        super.onPause();
        ((StreamingContract.Presenter) presenter).onEnterBackground();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getUiHandler().removeCallbacks(null);
    }

    @Override
    public void onBackPressed() {
        // Closes the topmost open panel in a fixed order: details, then now playing, then quick
        // zapper. Playback is stopped only when none of them is open.
        if (isBroadcastDetailsVisible()) {    // Broadcast details visible
            toggleBroadcastDetails();
        } else if (ContextHelper.isVisible(nowPlaying)) { // Now Playing visible
            toggleNowPlaying();
        } else if (ContextHelper.isVisible(quickZapper)) { // Quick zapper visible
            toggleQuickZapper();
        } else { // Nothing is on the screen
            ((StreamingContract.Presenter) presenter).onStopPlayback();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent lets initFragments, bindBroadcastFromIntent and playRecording read
        // the new extras.
        setIntent(intent);
        // -1 matches no action, so the next blocking action is always handled, even if it repeats
        // the previous one.
        lastAction = -1;    // reset the last blocking view action
        // The existing video fragment is kept and only given new time positions; the quick zapper
        // (and now playing on tablets) are replaced.
        initFragments();
        bindBroadcastFromIntent();
    }

    @Override
    public <T extends ScreenPresenter> void routePresenter(T presenter, Class<? extends MvpStatefulPresenter> presenterClass) {
        // The raw Class cast only satisfies the hub's registration signature.
        mediator.registerPresenter((MvpStatefulPresenter) presenter, (Class) presenterClass);
    }

    /**
     * The audio-language and favourites dialogs' views hand their presenters here: they join the
     * hub, which gives them the player's tracks and takes the list chosen.
     */
    @Override
    public void attachPresenter(Object presenter, Class<?> presenterClass) {
        mediator.registerPresenter((MvpStatefulPresenter) presenter, (Class) presenterClass);
    }

    @OnClick(R.id.streaming_blocking_view_container)
    public void onClick(View view) {
        // Tapping the blocking view hides it and asks the presenter to replay. A shop button id
        // opens the shop address through the context provider.
        switch (view.getId()) {
            case R.id.streaming_blocking_view_container:
                animateBlockingView(View.INVISIBLE);
                ((StreamingContract.Presenter) presenter).onReplay();
                break;

            case R.id.shop_button:
                contextOperationsProvider.openChromeTabsFromUrl(AppConstants.SHOP_URL);
                break;
        }
    }

    /**
     * Gestures are wired to the wrapper first, then the details fragment is posted, then the
     * replay data is filled into the blocking view.
     */
    public void bindStream(@NonNull StreamBroadcastWrapper wrapper) {
        Broadcast broadcast = wrapper.getBroadcast();
        initGestures(wrapper);
        showBroadcastDetails(broadcast);
        bindBlockingView(wrapper.getReplayBroadcast());
    }

    @Override
    public void showPipContainer() {
        // The lookup keeps the layer from being added twice. It is inserted at index 0, beneath
        // the other children, and the video container is made invisible while it shows.
        if (ButterKnife.findById(this, R.id.pip_container) == null) {
            ViewGroup container = ButterKnife.findById(this, R.id.container_streaming_activity);
            container.addView(LayoutInflater.from(this).inflate(R.layout.streaming_pip_container, container, false), 0);
            container.setBackgroundResource(R.drawable.background_pip_native);
            ViewVisibilityKt.toInvisible(ButterKnife.findById(this, R.id.container_streaming_video_view));
        }
    }

    @Override
    public void hidePipContainer() {
        // Undoes showPipContainer; background resource 0 clears the background, and the video
        // container becomes visible again.
        View pip = ButterKnife.findById(this, R.id.pip_container);
        if (pip != null) {
            ViewGroup container = ButterKnife.findById(this, R.id.container_streaming_activity);
            container.removeView(pip);
            container.setBackgroundResource(0);
            ViewVisibilityKt.toVisible(ButterKnife.findById(this, R.id.container_streaming_video_view));
        }
    }

    @Override
    public void showAddedToListDialog(long id) {
        // Saves the list id in preferences, then shows a message. Confirming the message selects
        // that list in the presenter; the id is copied to a final local so the listener can use
        // it.
        Preferences.setLong("favorite.list.id", id);
        final long favoriteListId = id;
        showMessageWithCallback(getResources().getString(R.string.library_dialog_add_to_list_msg_recorded), false,
                new AlertDialogFragment.DialogButtonListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, Bundle extras, String originTag) {
                        ((StreamingContract.Presenter) presenter).selectFavoriteList(favoriteListId);
                    }
                });
    }

    @Override
    public void onAddToListFailed(Exception e, boolean isDataLoadedFromCache) {
        ((StreamingContract.Presenter) presenter).showError(getString(R.string.toast_cannot_add_broadcast), isDataLoadedFromCache);
    }

    @Override
    public void toggleBroadcastDetails() {
        // Opening hides the quick zapper and now playing and sets the presenter's position to
        // Long.MAX_VALUE. Closing restarts the timer that hides the bars.
        boolean visible = isBroadcastDetailsVisible();
        if (!visible) {
            setViewsVisibility(View.VISIBLE, View.INVISIBLE, quickZapper, nowPlaying);
            ((StreamingContract.Presenter) presenter).setPosition(Long.MAX_VALUE);
        } else {
            ((StreamingContract.Presenter) presenter).hideBarsTimer();
        }

        // On phones the bottom bar follows the old state: it is hidden when details open and shown
        // when they close.
        if (!DeviceUtils.isTablet()) {
            ViewAnimations.animateVisibilityAndSlide(bottomBar, visible, false);
        }

        // Details slide in from above the top bar. Example: a 400 px panel under an 80 px bar
        // gives an offset of -480.
        ViewAnimations.animateVisibilityWithOffset(bcd, !visible, ViewAnimations.decelerateInterpolator,
                new Runnable() {
                    @Override
                    public void run() {
                        // Runs when the animation ends, so the hub sees the final visibility.
                        mediator.onDetailsVisibilityChanged();
                    }
                }, true, false, -bcd.getHeight() - topBar.getHeight(), false);
    }

    @Override
    public boolean isBroadcastDetailsVisible() {
        return ContextHelper.isVisible(bcd);
    }

    @Override
    public void toggleNowPlaying() {
        // Either way, both bars are shown and the quick zapper and details are hidden. The hide
        // timer restarts only when the panel is closing.
        boolean visible = ContextHelper.isVisible(nowPlaying);
        ViewAnimations.animateVisibility(nowPlaying, !visible);
        ViewAnimations.animateVisibilityAndSlide(bottomBar, true, false);
        ViewAnimations.animateVisibilityAndSlide(topBar, true, false);
        setViewsVisibility(View.VISIBLE, View.INVISIBLE, quickZapper, bcd);
        if (visible) {
            ((StreamingContract.Presenter) presenter).hideBarsTimer();
        }
    }

    @Override
    public void toggleQuickZapper() {
        // On phones the bars take the opposite state to the zapper: opening it hides them and
        // closing it shows them.
        boolean visible = ContextHelper.isVisible(quickZapper);
        if (!DeviceUtils.isTablet()) {
            ViewAnimations.animateVisibility(topBar, visible);
            ViewAnimations.animateVisibilityAndSlide(bottomBar, visible, false);
        }

        ViewAnimations.animateVisibility(quickZapper, !visible);
        setViewsVisibility(View.VISIBLE, View.INVISIBLE, bcd, nowPlaying);
    }

    /**
     * Opens the remote screen (play on TV) or a new stream (a new StreamingActivity) from the player.
     */
    private ActivityNavigator getNavigator() {
        // A new navigator is made on every call.
        return new ActivityNavigator(this);
    }

    @Override
    public void finishAndOpenBroadcast(@NonNull Broadcast broadcast, int mediaOptionId) {
        // The activity finishes first, then the details screen for the broadcast is opened with
        // the given media option.
        finish();
        getNavigator().showBroadcastDetail(broadcast, mediaOptionId);
    }

    @Override
    public void playBroadcast(Broadcast broadcast, int source) {
        // Plays from the start, position 0.
        playBroadcastFrom(broadcast, 0, source);
    }

    @Override
    public void playBroadcastFrom(Broadcast broadcast, int startPosition, int source) {
        // A null broadcast is ignored. Otherwise every panel and both bars are hidden, the
        // presenter ends its transaction, and the navigator records the watch with an offset of 0.
        if (broadcast != null) {
            ViewAnimations.animateVisibilityAndSlide(bottomBar, false, false);
            setViewsVisibility(View.VISIBLE, View.INVISIBLE, bcd, nowPlaying, quickZapper, topBar);
            ((StreamingContract.Presenter) presenter).onTransactionEnd();
            getNavigator().recordWatch(broadcast, startPosition, source, 0L);
        }
    }

    @Override
    public void onBlockingAction(int action, int secToEnd, boolean broadcastHasEvent) {
        // A repeat of the last action is skipped, except the countdown (2), which is re-run on
        // every tick. Actions other than 1 to 3 only hide the countdown and are then remembered.
        if (lastAction != action || action == 2) {
            boolean visible = ContextHelper.isVisible(blockingViewContainer);
            TagLogger.info(TAG, "action: " + action + " secLeftToShow: " + secToEnd);
            countDownContainer.setVisibility(View.INVISIBLE);

            switch (action) {
                case 3: // close the blocking view
                    animateBlockingView(View.INVISIBLE);
                    break;

                case 1: // next asset
                    // The message depends on whether the broadcast has an event.
                    mNextAssetTimer.setText(broadcastHasEvent ? getString(R.string.pip_unavailable_on_past_event_message) : getString(R.string.pip_unavailable_message));
                    animateBlockingView(View.VISIBLE);
                    break;

                case 2: // countdown
                    // Once the time reaches zero, the view is hidden and the presenter replays, as
                    // with a tap.
                    if (secToEnd <= 0) {
                        animateBlockingView(View.INVISIBLE);
                        ((StreamingContract.Presenter) presenter).onReplay();
                        break;
                    }

                    if (countDownContainer.getVisibility() != View.VISIBLE) {
                        countDownContainer.setVisibility(View.VISIBLE);
                    }

                    // The view is brought in only on the first countdown tick. If the user flings
                    // it away, later ticks have lastAction equal to 2, so it stays hidden and its
                    // text stops updating.
                    if (!visible && lastAction != action) {
                        animateBlockingView(View.VISIBLE);
                        visible = true;
                    }

                    if (visible) {
                        // Example: secToEnd 75 gives 75000 ms, shown as 01:15. With a maximum of
                        // 120000 the ring moves to 45000.
                        long timeLeftToShow = secToEnd * 1000L;
                        mNextAssetTimer.setText(getString(R.string.streaming_switch_to_main_after) + " " + TimeUtils.formatWithPattern(timeLeftToShow, "mm:ss"));
                        countDownProgressView.setValueAnimated(countDownProgressView.getMaxValue() - timeLeftToShow);
                    }
                    break;
            }

            // Recorded even when no case matched, so the repeat check applies to unknown actions
            // too.
            lastAction = action;
        }
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showPlayNextDialog(int favoriteListSize, @NotNull StreamBroadcastWrapper wrapper) {
        // The interactor chooses which play-next dialog fits the asset type and list size.
        playNextDialogInteractor.playNextBasedOnAssetType(favoriteListSize, wrapper);
    }

    @Override
    public void showFavoritesDialog() {
        allFavoritesDialogInteractor.showFavorites();
    }

    @Override
    public void addFavorite(@NotNull Favorite favorite) {
        allFavoritesDialogInteractor.onFavoriteChanged(favorite);
    }

    @Override
    public void selectBroadcast(@NotNull Broadcast broadcast) {
        ((StreamingContract.Presenter) presenter).onBroadcastSelected(broadcast);
    }

    @Override
    public void finishStreaming() {
        ((StreamingContract.Presenter) presenter).onTransactionEnd();
        finish();
    }

    @Override
    public void showAudioLanguages() {
        audioLanguagesDialogViewHelper.openAudioLanguagesDialog();
    }

    @Override
    public void hideAudioLanguages() {
        audioLanguagesDialogViewHelper.closeAudioLanguagesDialog();
    }

    @Override
    public void setBannerVisible(boolean visible) {
        // A visible banner removes the placeholder over the video container; a hidden banner adds
        // it once. The transaction is committed even when it has no changes.
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        if (visible) {
            Fragment placeholder = fm.findFragmentByTag(PlaceholderFragment2.TAG);
            if (placeholder != null) {
                ft.remove(placeholder);
            }
        } else {
            if (fm.findFragmentByTag(PlaceholderFragment2.TAG) == null) {
                ft.add(R.id.container_streaming_video_view, PlaceholderFragment2.newInstance(), PlaceholderFragment2.TAG);
            }
        }

        ft.commit();
    }

    /**
     * The presenter is handed the intent's broadcast extra, null if absent.
     */
    private void bindBroadcastFromIntent() {
        ((StreamingContract.Presenter) presenter).showBroadcast((Broadcast) getIntent().getParcelableExtra("broadcast"));
    }

    private void initGestures(@NonNull StreamBroadcastWrapper wrapper) {
        // The presenter must implement the gesture callback; otherwise this cast throws.
        final StreamingGestureListener.GesturesStreamingHandlingCallback scc = (StreamingGestureListener.GesturesStreamingHandlingCallback) presenter;
        final StreamingGestureListener gestureDetectorListener = new StreamingGestureListener(this, scc, wrapper);
        final GestureDetector detector = new GestureDetector(this, gestureDetectorListener);

        View container = ButterKnife.findById(this, R.id.container_streaming_gestures);

        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent me) {
                // Touches on the shop button return false, so the button can handle them itself.
                boolean shopButtonTouched = isTouchOnShopButton(me);
                if (shopButtonTouched) {
                    return false;
                }

                // The listener is enabled again whenever a second pointer goes down.
                if (me.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
                    gestureDetectorListener.setEnabled(true);
                }

                detector.onTouchEvent(me);
                // Returning true keeps the rest of the event stream coming to this container.
                return true;
            }
        });
    }

    private void initFragments() {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        Intent intent = getIntent();

        Broadcast broadcast = intent.getParcelableExtra("broadcast");
        int source = intent.getIntExtra("source", 0);
        // The time defaults to now and the position defaults to 0.
        long timePassedToPlayVideo = intent.getLongExtra("time_Passed_to_play_video", System.currentTimeMillis());
        int streamingPosition = intent.getIntExtra("streaming_current_position", 0);

        // The broadcast extra is required here; without it this call throws.
        Channel channel = broadcast.getChannel();

        Fragment videoFragment = fragmentManager.findFragmentByTag(StreamingVideoViewFragment.VIDEO_VIEW_TAG);

        // An existing video fragment is reused; a new one starts from the epoch extra, which
        // defaults to -1.
        if (videoFragment == null) {
            long startPlayFromEpoch = intent.getLongExtra("start_stream_from_epoch", -1L);
            fragmentTransaction.replace(R.id.container_streaming_video_view,
                    StreamingVideoViewFragment.newInstance(source, startPlayFromEpoch, timePassedToPlayVideo),
                    StreamingVideoViewFragment.VIDEO_VIEW_TAG);
        } else {
            ((StreamingVideoViewFragment) videoFragment).setNewTimePositions(streamingPosition, timePassedToPlayVideo);
        }

        // The bottom and top bars are added only once, while the quick zapper is replaced every
        // time.
        if (fragmentManager.findFragmentByTag(StreamingBottomBarFragment.simpleName) == null) {
            fragmentTransaction.add(R.id.container_streaming_bottom_bar,
                    Fragment.instantiate(this, StreamingBottomBarFragment.class.getName()),
                    StreamingBottomBarFragment.simpleName);
        }

        fragmentTransaction.replace(R.id.container_streaming_quick_zapper,
                StreamingQuickZapperFragment.newInstance(),
                StreamingQuickZapperFragment.simpleName);

        // Add Now Playing fragment on tablets
        if (DeviceUtils.isTablet()) {
            // A missing channel passes a null id to the now-playing fragment.
            fragmentTransaction.replace(R.id.container_now_playing,
                    NowPlayingFragment.newInstance(channel != null ? channel.getExternalId() : null),
                    NowPlayingFragment.TAG);
        }

        if (fragmentManager.findFragmentByTag(StreamingTopBarFragment.CLASS_NAME) == null) {
            fragmentTransaction.add(R.id.container_streaming_top_bar,
                    StreamingTopBarFragment.newInstance(source, channel != null && channel.isReplayAvailable()),
                    StreamingTopBarFragment.CLASS_NAME);
        }

        // All the fragment changes above are applied in this single commit.
        fragmentTransaction.commit();
    }

    @Override
    public void showPlayer() {
        // Shows the video, then hides any open panel.
        showVideoContent();
        setViewsVisibility(View.VISIBLE, View.INVISIBLE, bcd, quickZapper, nowPlaying);
    }

    /**
     * Only views currently at desiredVisibility are animated to desiredVisibilityNegation; the
     * rest are left alone. Every call passes VISIBLE and INVISIBLE, so this hides the open panels:
     * a visible quick zapper slides out, while an already invisible now-playing panel is
     * untouched.
     */
    private void setViewsVisibility(int desiredVisibility, int desiredVisibilityNegation, View... views) {
        for (int i = 0; i < views.length; i++) {
            if (views[i].getVisibility() == desiredVisibility) {
                boolean visible = desiredVisibilityNegation == View.VISIBLE;
                // Details use the same offset slide and hub notification as
                // toggleBroadcastDetails.
                if (views[i] == bcd) {
                    ViewAnimations.animateVisibilityWithOffset(bcd, visible, ViewAnimations.decelerateInterpolator,
                            new Runnable() {
                                @Override
                                public void run() {
                                    mediator.onDetailsVisibilityChanged();
                                }
                            }, true, false, -bcd.getHeight() - topBar.getHeight(), false);
                } else {
                    ViewAnimations.animateVisibility(views[i], visible);
                }
            }
        }
    }

    @Override
    public boolean isAnyPanelVisible() {
        // Bars are not counted as panels.
        return ContextHelper.isVisible(bcd) || ContextHelper.isVisible(quickZapper) || ContextHelper.isVisible(nowPlaying);
    }

    private void showBroadcastDetails(Broadcast broadcast) {
        final FragmentTransaction transaction = getFragmentManager().beginTransaction();
        final Fragment detailsFragment = StreamingBroadcastDetailsFragment.newInstance(broadcast);
        // The transaction is begun now but committed later on the UI handler, and skipped if the
        // activity is finishing by then.
        getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    transaction.replace(R.id.bcd, detailsFragment, StreamingBroadcastDetailsFragment.FRAGMENT_TAG)
                            .commit();
                }
            }
        });
    }

    /**
     * Binds Replay data(if available) with the widgets contained in it
     *
     * @param replayBroadcast the broadcast
     */
    private void bindBlockingView(Broadcast replayBroadcast) {
        // Without replay data nothing changes, and the blocking view keeps its earlier title and
        // image.
        if (replayBroadcast != null) {
            TextView eventTitle = ButterKnife.findById(blockingViewContainer, R.id.streaming_blocking_orientation_event_title);
            eventTitle.setText(replayBroadcast.getTitle());

            // Only Tablets
            if (DeviceUtils.isTablet()) {
                ImageView eventImage = ButterKnife.findById(blockingViewContainer, R.id.streaming_blocking_orientation_event_img);
                ImageKeyFactory keyFactory = new ImageKeyFactory();
                // The same drawable serves as the placeholder and the fallback.
                ImageLoader.load(eventImage, new ImageRequestSimple(keyFactory.createKey(replayBroadcast.getExternalId())), R.drawable.ic_replay_bg_small, R.drawable.ic_replay_bg_small);
            }
        }
    }

    /**
     * Animates blocking view to provide a smooth transaction on hiding/showing
     *
     * @param visibility visibility constant to be passed to the animation
     */
    private void animateBlockingView(int visibility) {
        // The offset is the view's width. When hiding, the gap from its right edge to the screen
        // edge is added. Example: a 1920 px screen with the view's right edge at 1800 and a width
        // of 600 gives 120 + 600 = 720.
        boolean visible = (visibility == View.VISIBLE);


        int slideBoundsToRight = 0;
        if (!visible) {
            // when hiding, the view slides past the right edge of the screen
            slideBoundsToRight = ViewUtils.getScreenSize(this).x - blockingViewContainer.getRight();
        }

        int finalSlideOffset = slideBoundsToRight + blockingViewContainer.getWidth();
        ViewAnimations.animateVisibilityWithOffset(blockingViewContainer, visible, ViewAnimations.bounceInterpolator, null, false, true, finalSlideOffset, true);
    }

    /**
     * Checks if given motion event eventually is generated by hit on the "shop" button
     *
     * @return true if given event is generated be the touch inside button view bounds, false otherwise.
     */
    private boolean isTouchOnShopButton(MotionEvent me) {
        boolean result = false;

        // The button is searched for across the whole activity; if it is absent, the touch never
        // counts as a hit.
        View button = findViewById(R.id.shop_button);
        if (button != null) {
            // The shared rectangle is cleared and refilled on every check.
            hitRect.setEmpty();
            button.getHitRect(hitRect);
            if (hitRect.contains((int) me.getX(), (int) me.getY())) {
                result = true;
            }
        }
        return result;
    }

    /* What the streaming presenter asks of the screen */

    @Override
    public void stopPlayback() {
        // All playback control goes through the shared PlayerManager instance.
        PlayerManager.getInstance().stop();
    }

    @Override
    public void pausePlayback() {
        PlayerManager.getInstance().pause();
    }

    @Override
    public void resumePlayback() {
        PlayerManager.getInstance().resume();
    }

    @Override
    public void startPlayback() {
        // The video container is shown before the player starts.
        showVideoContent();
        PlayerManager.getInstance().start();
    }

    @Override
    public boolean isPlaybackBlocked() {
        // Playback counts as blocked whenever the blocking view is visible.
        return ContextHelper.isVisible(blockingViewContainer);
    }

    /**
     * Back with no panel open leaves the player.
     */
    @Override
    public void onRecordingStopped() {
        // Minimizes the player.
        minimizePlayer();
    }

    @Override
    public void showPlaybackControls() {
        // Shows both bars; onHideBars reverses this.
        ViewAnimations.animateVisibility(topBar, true);
        ViewAnimations.animateVisibilityAndSlide(bottomBar, true, false);
    }

    @Override
    public void onHideBars() {
        ViewAnimations.animateVisibility(topBar, false);
        ViewAnimations.animateVisibilityAndSlide(bottomBar, false, false);
    }

    @Override
    public void onRetryRequested() {
        // A retry shows the progress indicator, and refresh and onStopRecording hide it.
        showProgress();
    }

    @Override
    public void refresh() {
        hideProgress();
    }

    /**
     * The paywall of an unsubscribed channel: the blocking view with the shop button.
     */
    @Override
    public void onFavoriteChanged() {
        // Brings the blocking view in with its slide animation.
        animateBlockingView(View.VISIBLE);
    }

    /**
     * Puts the favourite switcher back on the given list.
     */
    @Override
    public void setPosition(long favoriteListId) {
        ((StreamingContract.Presenter) presenter).selectFavoriteList(favoriteListId);
    }

    @Override
    public void onStopRecordingFlow() {
        // Ending the recording flow brings the bars back.
        showPlaybackControls();
    }

    @Override
    public void onStopRecording() {
        hideProgress();
    }

    @Override
    public void showSubscribedStream() {
        // A subscribed stream removes the picture-in-picture layer, and showUnsubscribedStream
        // adds it.
        hidePipContainer();
    }

    @Override
    public void showUnsubscribedStream() {
        showPipContainer();
    }

    /* The play-next dialogs */

    @Override
    public void onPlayNextDismissed() {
        // Dismissing the play-next dialog ends the activity.
        finish();
    }

    @Override
    public void playRecording(Broadcast recording) {
        // Reuses the source from the current intent, defaulting to 0.
        playBroadcast(recording, getIntent().getIntExtra("source", 0));
    }
}
