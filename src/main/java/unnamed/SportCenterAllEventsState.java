package unnamed;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.alrimex.ch.tv.android.model.VoSportCenterEvent;
import com.alrimex.ch.tv.android.model.VoSportCenterSport;

import java.util.List;

/**
 * What the All events tab keeps across a new view: the sports row's scrolling, the how-to-watch
 * state, the sports and the events.
 */
public final class SportCenterAllEventsState implements SportCenterContract.AllEventsState {
    private final SparseArray<Parcelable> sportScrollingPositions;
    private final HowToWatchContract.State howToWatchState;
    private final List<VoSportCenterSport> sports;
    private final List<VoSportCenterEvent> events;

    public SportCenterAllEventsState(@NonNull SparseArray<Parcelable> sportScrollingPositions, @NonNull HowToWatchContract.State howToWatchState,
                                     @NonNull List<VoSportCenterSport> sports, @NonNull List<VoSportCenterEvent> events) {
        this.sportScrollingPositions = sportScrollingPositions;
        this.howToWatchState = howToWatchState;
        this.sports = sports;
        this.events = events;
    }

    @NonNull
    @Override
    public SparseArray<Parcelable> getSportScrollingPositions() {
        return sportScrollingPositions;
    }

    @NonNull
    @Override
    public HowToWatchContract.State getHowToWatchState() {
        return howToWatchState;
    }

    @NonNull
    @Override
    public List<VoSportCenterSport> getSports() {
        return sports;
    }

    @NonNull
    @Override
    public List<VoSportCenterEvent> getEvents() {
        return events;
    }
}
