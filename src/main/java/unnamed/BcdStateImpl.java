package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alrimex.ch.tv.android.model.VoSportCenterEvent;

/**
 * What a sport event's details keep over a restart: the wish list ids, the how-to-watch loading
 * state and the event itself.
 */
public final class BcdStateImpl implements SportCenterBcdContract.BcdState {

    @NonNull
    private final BcdContract.BaseState baseState;
    @NonNull
    private final HowToWatchState howToWatchState;
    @Nullable
    private final VoSportCenterEvent event;

    public BcdStateImpl(@NonNull BcdContract.BaseState baseState, @NonNull HowToWatchState howToWatchState,
                        @Nullable VoSportCenterEvent event) {
        this.baseState = baseState;
        this.howToWatchState = howToWatchState;
        this.event = event;
    }

    @NonNull
    @Override
    public BcdContract.BaseState getBaseState() {
        return baseState;
    }

    @NonNull
    @Override
    public HowToWatchState getHowToWatchState() {
        return howToWatchState;
    }

    @Nullable
    @Override
    public VoSportCenterEvent getEvent() {
        return event;
    }
}
