/*
 * Wraps a native playback engine behind PlayerController and turns its events, surface callbacks
 * and timer ticks into calls on one PlayerListener. openSource hands the URL to the engine and
 * starts it, and any start position is applied once the engine reports the open as finished. A
 * tick timer and a main-looper handler carry the periodic work: message 1 reports progress,
 * message 5 handles end of content, and message 9 polls until a surface exists and then attaches
 * the view. The flags contentOpen, mPlayerStarted, seeking, endReached and surfaceAttachPending
 * are shared across these paths. setSurfaceView must be called before unmute, finishSurfaceChange
 * or destroy, because each of them reads the view's holder.
 */
package unnamed;

import android.support.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.telvinex.OSMPPlayer.VOOSMPType;
import com.telvinex.OSMPUtils.voSurfaceView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Adapts the TelviNex engine to PlayerController. Engine events, surface callbacks and timer ticks
 * arrive here, and handler work runs on the main looper.
 */
public class VideoPlayer implements
        SurfaceHolder.Callback, PlayerController, TelviNexPlayer2.PlayerListener, TickTimer.TickListener {
    private static final String TAG = VideoPlayer.class.getSimpleName();

    /**
     * Volume moves in steps of 10 between 0 and 100, and setFullScreen passes volume/100 to the
     * engine, so one step down from 100 gives 90 and a rate of 0.9.
     */
    private static final int VOLUME_STEP = 10;
    private static final int SEEK_BACK_SECONDS = 10;
    private static final int SEEK_FORWARD_SECONDS = 30;
    private voSurfaceView surfaceView;
    private TelviNexPlayer2 engine;
    /**
     * Starts as an EmptyPlayerListener, so callbacks that fire before setPlayerListener, or after
     * stopPlayback2, need no null check.
     */
    private PlayerListener playbackListener = new EmptyPlayerListener();

    private boolean isSurfaceCreated;
    /**
     * Set by prepare and cleared by OPEN_FINISHED. While it is set and mPlayerStarted is false,
     * prepare returns early.
     */
    private boolean contentOpen;
    /**
     * Set only when engine.start returns 0. openSource ignores new URLs while it is true, and
     * prepare clears it.
     */
    private boolean mPlayerStarted;
    private boolean surfaceAttachPending;
    /**
     * Volatile because it is written through setLooping and read on the main looper. onFirst skips
     * progress reports while it is true.
     */
    private volatile boolean seeking;
    /**
     * Set when content ends and cleared by a successful start. startPlayback() reports final
     * progress only while it is set.
     */
    private boolean endReached;
    private float volume = 100;

    /**
     * Applied by selectTrack at OPEN_FINISHED, and only when it is greater than 0.
     */
    private int pendingSeekPosition;
    private long openStartTime;

    /**
     * Refilled from the engine on PROGRAM_CHANGED and indexed by findCurrentProgramName.
     */
    private List<String> programList = new ArrayList<>();
    private SurfaceHolder surfaceHolder;

    private final ControlHandler.ControlCallback handlerCallback = new ControlHandler.ControlCallback() {
        @Override
        public void onNinth() {
            if (isSurfaceCreated) {
                TagLogger.verbose(TAG, "MSG_CHECK_SURFACE_CREATED 1");
                if (surfaceAttachPending) {
                    TagLogger.verbose(TAG, "MSG_CHECK_SURFACE_CREATED 2");
                    engine.setPlayView(surfaceView);
                }
            } else {
                TagLogger.verbose(TAG, "MSG_CHECK_SURFACE_CREATED 3");
                // Posts message 9 again every 200 ms until surfaceCreated sets the flag.
                // clearPending() ends the polling.
                handler.sendEmptyMessageDelayed(9, 200);
            }
        }

        @Override
        public void onFifth() {
            // Runs for message 5, which onEvent posts on PLAY_COMPLETE. setSuspended(true) resumes
            // a paused engine, then stops the ticks and drops pending messages before endReached
            // is set.
            TagLogger.debug(TAG, "endOfContent# currentPos: " + engine.getCurrentPosition() + " rightPos: " + engine.getPosition());
            playbackListener.onDestroyed();
            setSuspended(true);
            stopTimers();
            endReached = true;
        }

        @Override
        public void onFirst() {
            // Runs for message 1, which comes from each timer tick and from setMuted after a seek.
            if (engine.isPlaying() && !seeking) {
                TagLogger.debug(TAG, " --------------PLAYER CURRENT POS----------------------------: " + engine.getCurrentPosition() / 1000);
                int seconds = (int) TimeUtils2.millisToSeconds(engine.getCurrentPosition());
                playbackListener.onProgress(seconds, engine.getDuration(), engine.getPosition());
            }
        }
    };

    /**
     * Bound to the main looper, so engine events and timer ticks reach the listener on the main
     * thread.
     */
    private final ControlHandler handler = new ControlHandler(Looper.getMainLooper(), handlerCallback);
    /**
     * Each tick calls onTick. release() sets this to null.
     */
    private TickTimer progressTimer = new TickTimer(this);

    public VideoPlayer(Context context) {
        engine = new TelviNexPlayer2(context);
        // A failed create reports the generic error. At this point the listener is still the
        // default empty one.
        if (!engine.createPlayer()) {
            stopPlayback();
        }
        engine.setListener(this);
    }

    @Override
    public void setSourceUrl(String url) {
        openSource(url, 0);
    }

    @Override
    public void openSource(String url, int position) {
        // While a start has succeeded, new URLs are ignored until prepare clears mPlayerStarted.
        if (mPlayerStarted) {
            return;
        }
        engine.setUrl(url);
        startPlayback(position);
    }

    private void startPlayback(int pos) {
        openStartTime = System.currentTimeMillis();
        pendingSeekPosition = pos;
        TagLogger.debug(TAG, "startPlayer# Before starting the player!");
        VOOSMPType.VO_OSMP_RETURN_CODE ret = engine.start();
        // Any non-zero return code counts as failure: the error message is sent and mPlayerStarted
        // stays false.
        if (ret.getValue() != 0) {
            stopPlayback();
        } else {
            mPlayerStarted = true;
            endReached = false;
            TagLogger.debug(TAG, "startPlayer# After starting the player! with the code: " + ret);
        }
    }

    @Override
    public void start2() {
        prepare();
    }

    @Override
    public void pause2() {
        // togglePause runs only when the engine exists, reports a status and that status is not
        // PLAYING. onCompleted fires only when the toggle returns ERR_NONE.
        if (!isStateSuspendedInt()) {
            if (engine.togglePause().equals(VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE)) {
                playbackListener.onCompleted();
            }
        }
    }

    @Override
    public void setSuspended(boolean suspend) {
        // Always calls resume first. When suspend is true it also stops the ticks and clears
        // queued messages, which ends any surface polling.
        resume();

        if (suspend) {
            progressTimer.stop();
            handler.clearPending();
        }
    }

    @Override
    public void resume() {
        if (!isStateRunningInt()) {
            if (engine.togglePause().equals(VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE)) {
                playbackListener.onPaused();
            }
        }
    }

    @Override
    public void close() {
        engine.suspend2();
    }

    @Override
    public void seekTo(int position) {
        // Delegates to selectTrack, which widens the int position to long for the engine.
        selectTrack(position);
    }

    @Override
    public void selectTrack(int position) {
        TagLogger.debug("SEEKING", "seekTo# mSeeking: " + seeking);
        engine.seekTo((long) position);
    }

    @Override
    public void setLooping(boolean seek) {
        TagLogger.debug("SEEKING", "seekingTo# mSeeking: " + seek);
        // Sets only the seeking flag, which onFirst and the logs read.
        this.seeking = seek;
    }

    @Override
    public void destroy() {
        // Unregisters the surface callback first, then prepare stops the engine and resets the
        // flags, and release destroys the engine and the timer.
        detachSurfaceCallback();
        prepare();
        release();
    }


    @Override
    public void unmute() {
        // Registers for surface callbacks. If playback had started, message 9 re-attaches the view
        // once the surface exists. The progress ticks then restart.
        attachSurfaceCallback();

        if (mPlayerStarted) {
            surfaceAttachPending = true;
            handler.sendEmptyMessage(9);
        }
        progressTimer.start(0L, 200L);
    }

    @Override
    public void finishSurfaceChange() {
        // Stops surface callbacks, suspends a started engine and marks the view for re-attachment
        // by a later unmute.
        detachSurfaceCallback();
        if (mPlayerStarted) {
            engine.suspend2();
            surfaceAttachPending = true;
        }
        stopTimers();
    }

    @Override
    public void setPlayerListener(PlayerListener listener) {
        playbackListener = listener;
    }

    @Override
    public void stopPlayback2() {
        // Replaces the listener with an empty one so later events are dropped.
        playbackListener = new EmptyPlayerListener();
    }

    @Override
    public String getPlayerVersion() {
        // Returns the current program name from findCurrentProgramName.
        return findCurrentProgramName();
    }


    @Override
    public boolean isLiveStreaming() {
        return engine.isPlaying();
    }

    @Override
    public boolean canPlayIframeOnly() {
        return engine.isPaused();
    }

    @Override
    public void setSurfaceView(voSurfaceView surface) {
        surfaceView = surface;
    }

    @Override
    public void startPlayback() {
        // Reports progress only after end of content, and both the seconds and the position come
        // from engine.getPosition.
        if (endReached) {
            playbackListener.onProgress((int) TimeUtils2.millisToSeconds(engine.getPosition()), engine.getDuration(), engine.getPosition());
        }
    }

    @Override
    public void setFullScreen(boolean up) {
        TagLogger.debug(TAG, "changeVolume# current: " + volume + " up:" + up);
        // Clamps the volume at 0 and 100. Because steps are 10 from a start of 100, the value
        // lands on these bounds exactly.
        if ((volume == 0 && !up) || (volume == 100 && up)) {
            return;
        }

        if (up) {
            volume += VOLUME_STEP;
        } else {
            volume -= VOLUME_STEP;
        }
        // Float division, so a volume of 70 gives a rate of 0.7.
        engine.setPlaybackRate(volume / 100);
    }

    @Override
    public void setMuted(boolean isLiveContent) {
        if (engine != null) {
            // toSeconds truncates, so 65400 ms becomes 65.
            long currentPos = TimeUnit.MILLISECONDS.toSeconds(engine.getCurrentPosition());
            long beginPos = TimeUnit.MILLISECONDS.toSeconds(engine.getPosition());
            long endPos = TimeUnit.MILLISECONDS.toSeconds(engine.getDuration());

            long desiredPos;
            if (isLiveContent) {
                desiredPos = currentPos - SEEK_BACK_SECONDS;
            } else {
                desiredPos = currentPos + SEEK_FORWARD_SECONDS;
            }

            // Live steps back 10 s and other content steps forward 30 s, stopping at the begin
            // and at the end: with current 100, begin 0 and end 200, live seeks to 90 and
            // non-live to 130; with current 5, live seeks to 0.
            if (isLiveContent && desiredPos <= beginPos) {
                if (beginPos != currentPos) {
                    engine.seekTo(beginPos);
                }
            } else if (!isLiveContent && desiredPos >= endPos) {
                if (endPos != currentPos) {
                    engine.seekTo(endPos);
                }
            } else {
                engine.seekTo(desiredPos);
            }
            // Message 1 reports the new position right away instead of waiting for the next tick.
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        TagLogger.debug(TAG, "surfaceCreated#: " + contentOpen + "," + surfaceAttachPending
                + " is surface valid: " + surfaceView.getHolder().getSurface().isValid() + "holder: " + surfaceHolder
                + "video holder: " + surfaceView.getHolder() + " width: " + surfaceView.getWidth() + " height: "
                + surfaceView.getHeight() + surfaceView);
        if (surfaceView != null && engine != null) {
            engine.setPlayView((View) surfaceView);
        }
        // Message 9 polls this flag before it attaches the view.
        isSurfaceCreated = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        TagLogger.debug(TAG, "surfaceChanged#: " + contentOpen + "," + surfaceAttachPending
                + " is surface valid: " + surfaceView.getHolder().getSurface().isValid() + "holder: " + surfaceHolder
                + "video holder: " + surfaceView.getHolder() + " width: " + surfaceView.getWidth() + " height: "
                + surfaceView.getHeight() + surfaceView);

        // Tells the engine that the surface change is done.
        engine.setSurfaceChangeFinished2();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }

    @Override
    public VOOSMPType.VO_OSMP_RETURN_CODE onEvent(TelviNexPlayer2.UiEvent event, int param1, int param2, Object obj) {
        // Each engine event maps to a listener call or a handler message, and the method always
        // returns ERR_NONE.
        switch (event) {
            case APP_UI_EVENT_PLAY_COMPLETE:
                // Posts message 5 so the end-of-content work runs on the main looper.
                handler.sendEmptyMessage(5);
                break;
            case APP_UI_EVENT_VIDEO_RENDER_START:
                TagLogger.error(TAG, "onEvent# APP_UI_EVENT_VIDEO_RENDER_START : " + System.currentTimeMillis());
                int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(engine.getCurrentPosition());
                playbackListener.onStateChanged(seconds);
                break;
            case APP_UI_EVENT_OPEN_FINISHED:
                // Clears contentOpen and reports the time the open began. Only after that is the
                // pending start position applied.
                contentOpen = false;
                TagLogger.error(TAG, "onEvent APP_UI_EVENT_OPEN_FINISHED: " + System.currentTimeMillis());
                playbackListener.onPositionChanged(openStartTime);
                TagLogger.error(TAG, " --------------SEEK_TO----------------------------: " + pendingSeekPosition);
                if (pendingSeekPosition > 0) {
                    selectTrack(pendingSeekPosition);
                }
                break;
            case APP_UI_EVENT_SEEK_COMPLETE:
                TagLogger.error(TAG, "onEvent# APP_UI_EVENT_VIDEO_RENDER_START : " + System.currentTimeMillis());
                TagLogger.debug("SEEKING", "APP_UI_EVENT_SEEK_COMPLETE# mSeeking: " + seeking);
                // A finished seek is reported as onClosed.
                playbackListener.onClosed();
                break;
            case APP_UI_EVENT_PROGRAM_CHANGED:
                // Refreshes programList, then calls onReleased when the engine's index is positive
                // and equals size-2; with 5 entries that is index 3. The case then falls through
                // to default, which only breaks.
                clearProgramList();
                int index = engine.getVideoInfo(1, 1);
                if (index > 0 && index == programList.size() - 2) {
                    playbackListener.onReleased();
                }
            default:
                break;
        }

        return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
    }

    @Override
    public boolean stopPlayback() {
        // Fetches the generic playback error string from the application context, passes it with
        // true, and always returns true.
        String genericStrategyErrorMessage = NetstreamApplication.getAppContext().getString(R.string.generic_playback_error);
        playbackListener.onMessage(genericStrategyErrorMessage, true);
        return true;
    }

    @Override
    public void onTick() {
        // Posts message 1 so the progress read runs on the main looper and not on the timer's
        // thread.
        handler.sendEmptyMessage(1);
    }

    @Override
    public List<String> getTrackLabels() {
        return engine.getAudioLanguages();
    }

    @Override
    public int getCurrentIndex() {
        return engine.getAudioIndex2();
    }

    @Override
    public void setLanguage2(int code) {
        engine.selectAudio(code);
    }

    @Override
    public void setLanguage(@NonNull String code) {
        engine.setVerificationString(code);
    }

    @Nullable
    @Override
    public String getDrmUniqueIdentifier() {
        return engine.getDrmUniqueIdentifier();
    }

    private void stopTimers() {
        progressTimer.stop();
        handler.clearPending();
    }

    /**
     * Registers this object as the holder callback and asks for an RGBA_8888 surface.
     */
    private void attachSurfaceCallback() {
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setFormat(PixelFormat.RGBA_8888);
    }

    private void detachSurfaceCallback() {
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.removeCallback(this);
    }

    private void prepare() {
        // A second prepare with no start in between does nothing. Otherwise the flags are reset
        // and the engine is stopped.
        if (contentOpen && !mPlayerStarted) {
            return;
        }
        contentOpen = true;
        mPlayerStarted = false;
        seeking = false;
        if (engine != null) {
            engine.stop();
        }
    }

    /**
     * Stops the engine before destroying it. The timer is released and set to null, and queued
     * messages are dropped.
     */
    private void release() {
        if (engine != null) {
            engine.stop();
            engine.destroyPlayer2();
        }
        if (progressTimer != null) {
            progressTimer.release();
            progressTimer = null;
            handler.clearPending();
        }
    }

    private boolean isStateRunningInt() {
        // True when the engine or its status is absent, or the status is PAUSED. resume() calls
        // togglePause() only when this is false.
        return engine == null || engine.getStatus() == null || engine.getStatus() == VOOSMPType.VO_OSMP_STATUS.VO_OSMP_STATUS_PAUSED;
    }

    /**
     * True when the engine or its status is absent, or the status is PLAYING. pause2 toggles only
     * when this is false.
     */
    private boolean isStateSuspendedInt() {
        return engine == null || engine.getStatus() == null || engine.getStatus() == VOOSMPType.VO_OSMP_STATUS.VO_OSMP_STATUS_PLAYING;
    }

    private void clearProgramList() {
        if (engine != null) {
            // The list is cleared before the engine fills it, so entries from an earlier program
            // do not remain.
            programList.clear();
            engine.fillVideoDescriptions(programList);
        }
    }

    private String findCurrentProgramName() {
        // Returns "0" unless the index falls inside programList. With a list of size 2, index 2
        // gives "0".
        int programIndex = engine.getVideoInfo(1, 1);
        String programName = "0";
        if (programIndex > -1 && programList != null && programList.size() > programIndex) {
            programName = programList.get(programIndex);
        }
        return programName;
    }
}
