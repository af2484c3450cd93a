package unnamed;

import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.feature.streaming.model.StreamBroadcastWrapper;

/**
 * Told by HandlingPlayNextAssetHelper what the play-next feature shows: the dialog offering the
 * next asset (state 4 for a film, 5 for a series), the countdown to it, and the switch itself.
 */
public interface HandlingPlayNextCommunicator {

    void onStreamChanged(int state, @NonNull StreamBroadcastWrapper streamBroadcast);

    void onSeek(int progressBarType, int timeLeft, boolean hasAdditionalRecording);

    void onReplay();
}
