package unnamed;

import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.model.VoSportCenterEvent;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&J\u0010\u0010\u0004\u001a\u00020\u00032\u0006\u0010\u0005\u001a\u00020\u0006H&\u00a8\u0006\u0007", d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/bcd/ui/navigation/factory/SportCenterBcdActionFactory;", "", "createHowToWatchAction", "Lcom/alrimex/ch/tv/android/feature/ui/useraction/UserAction;", "createOpenPlayerAction", "event", "Lcom/alrimex/ch/tv/android/model/VoSportCenterEvent;", "app_tbwRelease"})
public abstract interface SportCenterBcdActionFactory {
    @NotNull
    public abstract UserAction createHowToWatchAction();

    @NotNull
    public abstract UserAction createOpenPlayerAction(@NotNull VoSportCenterEvent event);
}
