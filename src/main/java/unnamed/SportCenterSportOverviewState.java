package unnamed;

import com.alrimex.ch.tv.android.model.VoSportCenterEvent;
import com.alrimex.ch.tv.android.model.VoSportCenterLeague;

import java.util.List;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u0001B)\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\f\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005\u0012\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\b0\u0005\u00a2\u0006\u0002\u0010\tJ\u000e\u0010\n\u001a\b\u0012\u0004\u0012\u00020\b0\u0005H\u0016J\b\u0010\u000b\u001a\u00020\u0003H\u0016J\u000e\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005H\u0016R\u0014\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\b0\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\r"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/presenter/SportCenterSportOverviewState;", "Lcom/alrimex/ch/tv/android/feature/sportcenter/SportCenterContract$SportOverviewState;", "howToWatchState", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/howToWatch/HowToWatchContract$State;", "leagues", "", "Lcom/alrimex/ch/tv/android/model/VoSportCenterLeague;", "events", "Lcom/alrimex/ch/tv/android/model/VoSportCenterEvent;", "(Lcom/alrimex/ch/tv/android/feature/bcd/modules/howToWatch/HowToWatchContract$State;Ljava/util/List;Ljava/util/List;)V", "getEvents", "getHowToWatchState", "getLeagues", "app_tbwRelease"})
public final class SportCenterSportOverviewState implements SportCenterContract.SportOverviewState {
    private final HowToWatchContract.State howToWatchState;
    private final List<VoSportCenterLeague> leagues;
    private final List<VoSportCenterEvent> events;
    
    @NotNull()
    @java.lang.Override()
    public HowToWatchContract.State getHowToWatchState() {
        return howToWatchState;
    }
    
    @NotNull()
    @java.lang.Override()
    public List<VoSportCenterLeague> getLeagues() {
        return leagues;
    }
    
    @NotNull()
    @java.lang.Override()
    public List<VoSportCenterEvent> getEvents() {
        return events;
    }
    
    public SportCenterSportOverviewState(@NotNull()
    HowToWatchContract.State howToWatchState, @NotNull()
    List<VoSportCenterLeague> leagues, @NotNull()
    List<VoSportCenterEvent> events) {
        super();
        this.howToWatchState = howToWatchState;
        this.leagues = leagues;
        this.events = events;
    }
}
