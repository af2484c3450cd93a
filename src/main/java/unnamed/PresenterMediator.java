package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alrimex.ch.tv.android.feature.streaming.ui.activity.StreamingActivity;
import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * Carries the top bar's requests out of the player: playing a broadcast in the player activity
 * (which takes it through onNewIntent when it is already open) and telling the registered top bar
 * that the broadcast changed, so it reloads its recording state.
 */
public class PresenterMediator {

    private final Context context;
    private StreamingTopBarContract.Presenter topBar;

    public PresenterMediator(Context context) {
        this.context = context;
    }

    public void register(StreamingTopBarContract.Presenter topBar) {
        this.topBar = topBar;
    }

    /**
     * Opens the player on the broadcast; source is the player mode the activity reads.
     */
    public void playBroadcast(Broadcast broadcast, int source) {
        Intent intent = new Intent(context, StreamingActivity.class);
        intent.putExtra("broadcast", broadcast);
        intent.putExtra("source", source);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void notifyBroadcast(Broadcast broadcast) {
        if (topBar != null) {
            topBar.onRecordingChanged(broadcast);
        }
    }

    /**
     * The top bar's audio button: the player screen shows its audio-language dialog.
     */
    public void openAudioLanguagesDialog() {
        if (context instanceof StreamingContract.View) {
            ((StreamingContract.View) context).showAudioLanguages();
        }
    }
}
