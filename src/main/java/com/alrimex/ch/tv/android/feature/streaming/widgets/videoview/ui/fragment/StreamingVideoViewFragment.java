/*
 * Hosts the streaming player screen as an MVP view whose presenter is built from the arguments
 * packed by newInstance and routed through the activity under the contract interface.
 * onActivityCreated builds the restart handler and the player surface over the root view, so the
 * restart-view methods depend on it having run. Resume hands the surface to the shared
 * PlayerManager, pause forwards to the presenter, and detach disposes the click subscription kept
 * by showRestartViewWithClickAction. Debug callbacks write timings into an optional text line.
 */
package com.alrimex.ch.tv.android.feature.streaming.widgets.videoview.ui.fragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import org.jetbrains.annotations.NotNull;

import android.app.Fragment;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.telvinex.OSMPUtils.voSurfaceView;

import unnamed.BaseMvpFragment;
import unnamed.BaseStreamingVideoViewFragment;
import unnamed.BookmarkRestartStreamHandler;
import unnamed.BookmarkRestartStreamHandlerImpl;
import unnamed.PlayerManager;
import io.reactivex.functions.Function;
import unnamed.TagLogger;
import unnamed.MvpStatefulPresenter;
import unnamed.ScreenPresenter;
import org.jetbrains.annotations.Nullable;
import io.reactivex.Observable;
import unnamed.PlatformServicesProviderImpl;
import unnamed.StreamingNetworkProviderImpl;
import unnamed.StreamingVideoViewContract;
import unnamed.StreamingVideoViewPresenter;
import kotlin.Unit;

public class StreamingVideoViewFragment extends BaseMvpFragment implements
        StreamingVideoViewContract.View {

    private static final String TAG = TagLogger.makeTag(StreamingVideoViewFragment.class);

    /**
     * Tag of this fragment in the player activity.
     */
    public static final String VIDEO_VIEW_TAG = StreamingVideoViewFragment.class.getSimpleName();

    /**
     * Package-visible so the generated binder can assign it; it stays null when the layout lacks
     * the view, so every use checks for null.
     */
    @Bind(R.id.text_view_server_communication)
    @Nullable
    TextView serverCommunication;

    private BookmarkRestartStreamHandler player;

    /* The surface the player draws on in this screen */
    private voSurfaceView surface;

    /**
     * Starts as an empty disposable so onDetach and showRestartViewWithClickAction can dispose it
     * before any restart view has been shown.
     */
    private Disposable subscriptions = Disposables.empty();

    @Override
    public MvpStatefulPresenter getPresenter() {
        return createPresenter();
    }

    /**
     * Packs the three values under fixed keys: source as "source", startFromSlugId as
     * "start_from_second" and episodeId as "time"; createPresenter and onActivityCreated read
     * these keys back.
     */
    public static Fragment newInstance(int source, long startFromSlugId, long episodeId) {
        Fragment fragment = new StreamingVideoViewFragment();
        Bundle data = new Bundle(3);
        data.putInt("source", source);
        data.putLong("start_from_second", startFromSlugId);
        data.putLong("time", episodeId);
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * Needs the arguments from newInstance and an attached hostActivity; the presenter gets "time"
     * before "start_from_second", the reverse of the order newInstance takes them, and each call
     * builds a new presenter.
     */
    public StreamingVideoViewContract.Presenter createPresenter() {

        Bundle arguments = getArguments();
        StreamingVideoViewPresenter presenter = new StreamingVideoViewPresenter(
                arguments.getInt("source"),
                arguments.getLong("time"),
                arguments.getLong("start_from_second"),
                NetstreamApplication.getInstance().rxSchedulers(),
                new PlatformServicesProviderImpl(hostActivity),
                new StreamingNetworkProviderImpl(hostActivity));
        return presenter;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getMvpActivity().routePresenter((ScreenPresenter) presenter, StreamingVideoViewContract.Presenter.class);

        TagLogger.debug(TAG, "Initialize player: " + System.currentTimeMillis());

        Bundle bundle = getArguments();
        // Fails fast when the fragment was built without newInstance, since the presenter reads
        // its source from these arguments.
        if ((bundle == null) || !bundle.containsKey("source")) {
            throw new IllegalArgumentException("Source is not specified in arguments!");
        }

        // Both the restart handler and the player surface are built over rootView, so this must
        // run after the view exists.
        player = new BookmarkRestartStreamHandlerImpl((ViewGroup) rootView);

        surface = BaseStreamingVideoViewFragment.attachPlayerSurface(hostActivity, (ViewGroup) rootView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this screen's surface with the shared PlayerManager on every resume, so the
        // player draws into it again once the fragment is back in the foreground.
        PlayerManager.getInstance().setSurfaceView(surface);
        ((StreamingVideoViewContract.Presenter) presenter).release();
    }

    @Override
    public void onPause() {
        super.onPause();
        ((StreamingVideoViewContract.Presenter) presenter).pause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Ends the restart-view click subscription when the fragment leaves the activity.
        subscriptions.dispose();
    }

    @Override
    public void debugTimeServerCommunication(long time) {
        // Shown only when text_view_server_communication is in the layout, because the binding is
        // optional and leaves the field null otherwise.
        if (serverCommunication != null) {
            // This replaces the whole overlay text, so timings appended by showDebugText are
            // cleared each time it arrives.
            serverCommunication.setText("Server communication: " + time + " millis");
        }
    }

    @Override
    @NotNull
    public Function<Observable<Unit>, Disposable> getHideRestartView() {
        // Delegates to the restart handler, which exists only after onActivityCreated.
        return player.getHideRestartView();
    }

    @Override
    @NotNull
    public Function<Observable<Unit>, Disposable> getShowRestartView() {
        return player.getShowRestartView();
    }

    @Override
    public void showRestartViewWithClickAction(@NotNull Function<Observable<Unit>, Disposable> function) {
        // The result is kept so onDetach can pass it to az_; a later call disposes and replaces it.
        subscriptions.dispose();
        subscriptions = player.showRestartViewWithClickAction(function);
    }

    public void setNewTimePositions(int currentRestartTimeInSec, long currentPlayTimeMillis) {
        TagLogger.debug(TAG, "setNewTimePositions# presenter: " + presenter);

        // Calls that arrive before a presenter exists are only logged above and otherwise dropped.
        if (presenter != null) {
            ((StreamingVideoViewContract.Presenter) presenter).setNewTimePositionsAfterStreamingUrlChange(currentRestartTimeInSec, currentPlayTimeMillis);
        }
    }

    /* Debug overlay: the player timings, shown in the server communication line when the layout has it */

    @Override
    public void debugFromPlayToFirstFrameText(@NotNull String text) {
        showDebugText(text);
    }

    @Override
    public void debugReadyToPlayToFirstFrameText(@NotNull String text) {
        showDebugText(text);
    }

    @Override
    public void debugTimePlayerGotUrlToInitialization(@NotNull String text) {
        showDebugText(text);
    }

    @Override
    public void debugBitrate(@NotNull String text) {
        showDebugText(text);
    }

    @Override
    public void debugPlayerProfileChanged(@NotNull String text) {
        showDebugText(text);
    }

    /**
     * Always logs the text; when the overlay exists it adds the text on a new line below what is
     * already shown.
     */
    private void showDebugText(String text) {
        TagLogger.debug(TAG, text);
        if (serverCommunication != null) {
            serverCommunication.append("\n" + text);
        }
    }
}
