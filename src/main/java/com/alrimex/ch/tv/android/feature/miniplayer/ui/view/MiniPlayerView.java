/*
 * Small player overlay that shows a stream surface, title, stop time, progress bar, channel logo
 * and a paused notice, and sends user actions to the MiniPlayerContract presenter it creates. Its
 * visibility doubles as player state: showBuffering makes it VISIBLE, release and a tap on the
 * surface make it GONE, and isPlaying and isReady read the visibility back. A rightward fling or a
 * long click slides the stream layout to the right, and the presenter stops playback when that
 * animation ends. The @Bind fields are filled by MiniPlayerView$$ViewBinder and are null until
 * then.
 */
package com.alrimex.ch.tv.android.feature.miniplayer.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.support.v4.view.GestureDetectorCompat;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.ui.views.ProgressIndicator;
import com.alrimex.core.mvp.widget.MvpFrameLayout;
import com.splunk.mint.Mint;
import com.telvinex.OSMPUtils.voSurfaceView;

import unnamed.ActionLabels;
import unnamed.ImageKeyFactory;
import unnamed.ImageLoader;
import unnamed.MiniPlayerContract;
import unnamed.MiniPlayerPresenter;
import android.support.annotation.NonNull;
import unnamed.PlatformServicesProviderImpl;
import unnamed.PlayerManager;
import unnamed.PresenterRouter;
import unnamed.R;
import unnamed.ResourceUtil;
import unnamed.TagLogger;
import unnamed.ThemeOption;
import unnamed.ImageRequest2;
import unnamed.ViewVisibilityKt;

public class MiniPlayerView extends MvpFrameLayout implements View.OnClickListener, View.OnLongClickListener, MiniPlayerContract.MiniPlayer {

    /**
     * Lengths in milliseconds that are passed to slideOut.
     */
    private static final int LONG_CLICK_DURATION = 300;
    private static final int FLING_DURATION = 600;

    private static final String TAG = TagLogger.makeTag(MiniPlayerView.class);
    /**
     * Resolved once, when the class loads, from the application context.
     */
    private static final int PROGRESS_COLOR = ResourceUtil.getColor(NetstreamApplication.getAppContext(), R.color.progress_vod);
    @Bind(R.id.stream_surface_on_screen)
    voSurfaceView mVideoViewOnScreen;
    @Bind(R.id.video_view_stream_layout)
    View mVideoViewStreamLayout;
    @Bind(R.id.stream_progress)
    ProgressIndicator mStreamProgress;
    @Bind(R.id.stream_time)
    TextView mStreamTime;
    @Bind(R.id.stream_title)
    TextView mStreamTitle;
    @Bind(R.id.stream_channel_logo)
    ImageView mStreamChannelLogo;
    @Bind(R.id.unsubscribed_info)
    View unsubscribedInfo;


    /**
     * Built in initViews from gestureListener. Field initialisers run before the constructor
     * bodies, so the listener already exists at that point.
     */
    private GestureDetectorCompat gestureDetector;
    private final GestureDetector.SimpleOnGestureListener gestureListener =
            new GestureDetector.SimpleOnGestureListener() {

                private static final int FLING_DISTANCE = 30;
                private static final int FLING_VELOCITY = 200;

                @Override
                public boolean onFling(MotionEvent motionEvent,MotionEvent motionEvent1, float velocityX, float velocityY) {
                    boolean retValue = false;
                    // Only a left-to-right swipe counts. For example, a swipe from x=100 to x=140
                    // at velocityX 300 gives 40 > 30 and 300 > 200, so the view slides out; a
                    // swipe ending at x=120 gives 20 and is ignored. The velocity may point either
                    // way.
                    if ((motionEvent1.getX() - motionEvent.getX()) > FLING_DISTANCE && Math.abs(velocityX) > FLING_VELOCITY) {
                        slideOut(FLING_DURATION);
                        retValue = true;
                    }
                    return retValue;
                }
            };


    public MiniPlayerView(Context context) {
        super(context);
        initViews(context);
    }

    public MiniPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MiniPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MiniPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        // Every constructor calls this, so the layout is always inflated into this frame.
        LayoutInflater.from(context).inflate(R.layout.view_mini_player, this, true);
        gestureDetector = new GestureDetectorCompat(context, gestureListener);
    }

    @NonNull
    @Override
    public MiniPlayerContract.Presenter createPresenter() {
        Context context = getContext();
        MiniPlayerPresenter presenter = new MiniPlayerPresenter(
                NetstreamApplication.getInstance().rxSchedulers().getNetworkScheduler(),
                new PlatformServicesProviderImpl(context));
        // The presenter is registered with the host only when the context is a PresenterRouter;
        // otherwise no registration happens.
        if(context instanceof PresenterRouter) {
            ((PresenterRouter)context).registerPresenter(presenter, MiniPlayerContract.Presenter.class);
        }

        return presenter;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The detector sees each touch before the children do. The view intercepts only when the
        // detector reports the event handled, for example after onFling returns true, or when the
        // superclass intercepts, so plain taps still reach the children.
        return gestureDetector.onTouchEvent(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    @OnClick({R.id.stream_cast, R.id.stream_surface_on_screen})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.stream_surface_on_screen:
                ((MiniPlayerContract.Presenter) presenter).openStream();
                // Hiding the view after the hand-off makes isPlaying report false.
                setVisibility(GONE);
                break;

            case R.id.stream_cast:
                ((MiniPlayerContract.Presenter) presenter).stopPlayback();
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning true consumes the long press, so no click follows it.
        slideOut(LONG_CLICK_DURATION);
        return true;
    }


    @Override
    public void release() {
        setVisibility(GONE);
        // Resets the bar so the next stream starts from zero.
        mStreamProgress.setProgress(0);

        // Leaves a Mint breadcrumb with the class name, the stop label and the current isPlaying
        // value.
        Mint.leaveBreadcrumb(this.getClass().getSimpleName() + " ButtonAction pressed: " + ActionLabels.LOG_STOP_MINI_PLAYER + this.isPlaying());
    }

    @Override
    public void bindPlayer(@NonNull PlayerManager playerManager) {
        // mVideoViewOnScreen must already be bound, because the player renders into it.
        playerManager.setSurfaceView(mVideoViewOnScreen);
    }

    @Override
    public void showBuffering() {
        setVisibility(VISIBLE);
    }

    /**
     * INVISIBLE still counts as shown; only GONE does not. isReady below needs VISIBLE.
     */
    @Override
    public boolean isPlaying() {
        int visibility = getVisibility();
        return (visibility == VISIBLE || visibility == INVISIBLE);
    }

    @Override
    public boolean isReady(){
        int visibility = getVisibility();
        return (visibility == VISIBLE);
    }



    @Override
    public void setProgressPercentage(int value) {
        mStreamProgress.setProgress(value);
    }

    @Override
    public void setProgressBasedOnTime(long duration, long currentPosition) {
        mStreamProgress.setTimeBasedProgress(duration, currentPosition);
    }

    @Override
    public void showChannelLogo(@NonNull String logoUrl) {
        loadChannelLogo(logoUrl);
    }

    @Override
    public void clearPlayer() {
        // The bar's colour is reset and then set to the VOD progress colour.
        mStreamProgress.resetForegroundColor();
        mStreamProgress.setForegroundColor(PROGRESS_COLOR);
    }

    @Override
    public void setStopTimeOfAsset(@NonNull String time) {
        mStreamTime.setText(time);
    }

    @Override
    public void setStreamTitle(@NonNull String title) {
        mStreamTitle.setText(title);
    }

    @Override
    public void showPaused() {
        // showPaused reveals unsubscribedInfo and showPlaying hides it again.
        ViewVisibilityKt.toVisible(unsubscribedInfo);
    }

    @Override
    public void showPlaying() {
        ViewVisibilityKt.toGone(unsubscribedInfo);
    }

    /**
     * Only the asset's stop time is shown (setStopTimeOfAsset), so the start time is not kept.
     */
    @Override
    public void setStartTime(long startTime) {
    }

    private void slideOut(int duration) {
        // The deltas are in pixels: x moves from 0 to 1000 and y does not move, so the layout
        // slides to the right.
        TranslateAnimation animation = new TranslateAnimation(0, 1000, 0, 0);
        animation.setDuration(duration);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ((MiniPlayerContract.Presenter) presenter).stopPlayback();
                animation.setAnimationListener(null); // cleaning up animation listener
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Only the stream layout is animated. Because fillAfter is not set, it is drawn back in
        // its place when the animation ends.
        mVideoViewStreamLayout.startAnimation(animation);
    }
    private void loadChannelLogo(String url) {
        ImageKeyFactory keyFactory = new ImageKeyFactory();
        // The cache key is built from the logo URL, and the dark theme variant is requested.
        ImageRequest2 imageRequest = new ImageRequest2(keyFactory.createKey(url), ThemeOption.dark);
        // The same channel placeholder drawable is passed for both drawable arguments.
        ImageLoader.load(mStreamChannelLogo, imageRequest, R.drawable.placeholder_channel_logo, R.drawable.placeholder_channel_logo);
    }
}
