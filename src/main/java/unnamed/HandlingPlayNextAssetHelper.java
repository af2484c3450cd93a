/*
 * Decides, from the current stream position, what the player should do near the end of a
 * broadcast, and reports it to one registered communicator. adjustPlayNextAssetView reads the
 * broadcast's duration, stream type and channel replay flag. A type-6 stream without a replay
 * recording gets a stream-change signal at its end, and a type-1 stream asks for replay once its
 * stop time has passed. Other types either ask for replay when live playback reaches the lead-out
 * boundary or report a progress-bar type with a countdown. Each callback is skipped while no
 * communicator is registered.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.feature.streaming.model.StreamBroadcastWrapper;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Recording;

import java.util.concurrent.TimeUnit;

public final class HandlingPlayNextAssetHelper implements StreamingContract.HandlingPlayNextAssetHelper {

    /**
     * The same 10-second tolerance appears as a literal in checkIfLiveVideoReachesLeadOutTime.
     */
    public static final int CLOSE_TO_LIVE_IN_SEC_EPSILON = 10;

    public static final Companion Companion;

    @NonNull
    private static final String LOG_TAG;

    /**
     * Lead-out length in seconds, read once at class load and subtracted from the duration to find
     * where lead-out starts.
     */
    private static final long mLeadOutTime;
    /**
     * Receives every result; it is null until registerPresenter runs, and registering null
     * silences the helper.
     */
    private HandlingPlayNextCommunicator mListener;

    @Override
    public void registerPresenter(@Nullable HandlingPlayNextCommunicator l) {
        this.mListener = l;
    }

    @Override
    public void adjustPlayNextAssetView(@NonNull StreamBroadcastWrapper currentPlayingWrapper,  int streamingPositionInSec, long livePos, int source){
        Broadcast broadcast = currentPlayingWrapper.getBroadcast();
        int broadcastDuration = (int)broadcast.getStreamDurationBasedOnType();
        int streamType = broadcast.getStreamType();
        boolean canHandle = broadcast.getChannel().isReplayActive();
        boolean hasAdditionalRecordingOrRecordingAkaProvidedByReplay = false;
        // Type-6 streams take this branch when the call comes from source 1 or the channel has no
        // replay. A replay recording only sets the flag sent to onSeek and lets the later checks
        // run.
        if ((source == 1 || !canHandle) && (streamType == 6)) {
            Broadcast replayBroadcast = currentPlayingWrapper.getReplayBroadcast();
            Recording replayRecording;
            if (replayBroadcast != null) {
               replayRecording = replayBroadcast.getRecording();
            } else {
                replayRecording = null;
            }

            Recording recording = replayRecording;
             // Picks the stream-change code: 5 for a series recording, 4 otherwise.
             boolean series = broadcast.getRecording().isSeries();
             if(recording  == null){

                 // With a duration of 3600, position 3600 counts as the end and 3599 does not;
                 // either way the method returns, so no countdown or replay is reported.
                 boolean reachedEnd = streamingPositionInSec >= broadcastDuration;
                 TagLogger.debug(Companion.getLogTag(Companion) , "current sec: " + streamingPositionInSec + " broadcastDurationWithLeadInLeadOutTime: " + broadcastDuration);
                 if (reachedEnd) {
                     HandlingPlayNextCommunicator listener = this.mListener;
                     if(listener!=null) {
                        listener.onStreamChanged(series ? 5 : 4, currentPlayingWrapper);
                    }
                 }

                 return;
             }
             hasAdditionalRecordingOrRecordingAkaProvidedByReplay = true;
        }

        if (streamType == 1) {
            // Type 1 uses wall-clock time rather than the player position, so replay is requested
            // as soon as the stop time is reached.
            long millisUntilStop = broadcast.getStop() - System.currentTimeMillis();
            if (millisUntilStop <= 0) {
                TagLogger.debug(Companion.getLogTag(Companion),
                        "adjustPlayNextAssetView# [\"" + broadcast.getTitle() + "\"]" + " TYPE_NOW broadcast.getStop() <= currentTimeMillis >> playNextAsset");
                HandlingPlayNextCommunicator listener = this.mListener;
                if(listener!=null) listener.onReplay();
            }
        } else {
            boolean isAlreadyLive = streamType ==3;
            // Only type 3 can trigger this; the boundary is the duration minus lead-out, e.g. 3600
            // - 30 = 3570.
            if (isAlreadyLive && checkIfLiveVideoReachesLeadOutTime(streamingPositionInSec,livePos,(int)(broadcastDuration - Companion.getLeadOutTime(Companion)))) {
               HandlingPlayNextCommunicator listener = this.mListener;
               if(listener!=null) listener.onReplay();
            } else if (canHandle || !broadcast.isAssetAlreadyPlayable()) {
                // Type 3 with 0 seconds left is what gets sent when neither window below matches.
                int progressBarType = 3;
                int timeLeft = 0;
                long leadOutStart = (long)broadcastDuration - Companion.getLeadOutTime(Companion);
                // Lead-out window: with a duration of 3600, a 30-second lead-out and a 15-second
                // countdown, positions 3570 to 3585 give type 1 with 3585 minus position left, so
                // 3575 gives 10.
                if ((long)streamingPositionInSec >= leadOutStart && (long)streamingPositionInSec <= (long)NetstreamApplication.dependencyFactory.getLeadOutCountdownSeconds() + leadOutStart) {
                    progressBarType = 1;
                    long leadOutEnd = (long)NetstreamApplication.dependencyFactory.getLeadOutCountdownSeconds() + leadOutStart;
                    long position = (long)streamingPositionInSec;
                    int secondsLeft = (int)(leadOutEnd - position);
                    timeLeft = secondsLeft;
                } else if (streamingPositionInSec >= broadcastDuration - NetstreamApplication.dependencyFactory.getEndCountdownSeconds()) {
                    progressBarType = 2;
                    timeLeft = broadcastDuration - streamingPositionInSec;
                }


                HandlingPlayNextCommunicator listener = this.mListener;
                if(listener!=null)listener.onSeek(progressBarType, timeLeft, hasAdditionalRecordingOrRecordingAkaProvidedByReplay);
            }
        }
    }

    /**
     * Converts the live position from milliseconds to whole seconds. The result is true only when
     * the position sits exactly on the lead-out boundary and no more than 10 seconds behind live:
     * live 3575000 ms, position 3570 and boundary 3570 give true.
     */
    private final boolean checkIfLiveVideoReachesLeadOutTime(int currentStreamPos,long livePos,int streamDurationWithoutLeadOut) {
        int livePlayerTimeSecs = (int)TimeUnit.MILLISECONDS.toSeconds(livePos);
        TagLogger.error(Companion.getLogTag(Companion) ,"checkIfLiveVideoReachesLeadOutTime# live pos: " +livePlayerTimeSecs + " current Time: "+currentStreamPos + " duration without leadOut:" + streamDurationWithoutLeadOut);
        return (livePlayerTimeSecs - currentStreamPos )<= 10 && (Math.abs(currentStreamPos - streamDurationWithoutLeadOut) == 0);

    }

    /**
     * Static accessor object built once in the static block; its getters return the class's static
     * log tag and lead-out time.
     */
    public static final class Companion {


        @NonNull
        private final String getLOG_TAG() {
            return HandlingPlayNextAssetHelper.LOG_TAG;
        }

        private final long getMLeadOutTime() {
            return HandlingPlayNextAssetHelper.mLeadOutTime;
        }

        private Companion() {

        }

        /**
         * The marker argument is ignored; it only exposes the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }


        public static final  String getLogTag(Companion $this) {
            return $this.getLOG_TAG();
        }

        public static final long getLeadOutTime(Companion $this){
            return $this.getMLeadOutTime();
        }



    }


    static {
        Companion = new HandlingPlayNextAssetHelper.Companion((DefaultConstructorMarker)null);
        // The tag is made from StreamingPresenter, so these logs appear under the presenter's tag.
        String tag = TagLogger.makeTag(StreamingPresenter.class);
        LOG_TAG = tag;
        mLeadOutTime = TimeUtils.getFutureWindowSeconds();
    }
}
