package unnamed;

import com.alrimex.ch.tv.android.model.VoSportCenterEvent;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u001b\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\f\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005\u00a2\u0006\u0002\u0010\u0007J\u000e\u0010\b\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005H\u0016J\b\u0010\t\u001a\u00020\u0003H\u0016R\u0014\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\n",
        d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/presenter/SportCenterMyEventsState;", "Lcom/alrimex/ch/tv/android/feature/sportcenter/SportCenterContract$MyEventsState;", "howToWatchState", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/howToWatch/HowToWatchContract$State;", "events", "", "Lcom/alrimex/ch/tv/android/model/VoSportCenterEvent;", "(Lcom/alrimex/ch/tv/android/feature/bcd/modules/howToWatch/HowToWatchContract$State;Ljava/util/List;)V", "getEvents", "getHowToWatchState", "app_tbwRelease"}
)
public final class SportCenterMyEventsState implements SportCenterContract.MyEventsState {
    private final HowToWatchContract.State howToWatchState;
    private final List<VoSportCenterEvent> events;

    @Override
    @NotNull
    public List<VoSportCenterEvent> getEvents() {
        return this.events;
    }

    @Override
    @NotNull
    public HowToWatchContract.State getHowToWatchState() {
        return this.howToWatchState;
    }

    public SportCenterMyEventsState(@NotNull HowToWatchContract.State howToWatchState, @NotNull List<VoSportCenterEvent> events) {
        Intrinsics.checkParameterIsNotNull(howToWatchState, "howToWatchState");
        Intrinsics.checkParameterIsNotNull(events, "events");
        this.howToWatchState = howToWatchState;
        this.events = events;
    }
}
