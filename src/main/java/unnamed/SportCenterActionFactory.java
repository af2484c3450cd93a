package unnamed;

import kotlin.Metadata;
import android.support.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import com.alrimex.ch.tv.android.model.VoSportCenterEvent;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\t\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&J*\u0010\u0006\u001a\u00020\u00032\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\n2\b\u0010\f\u001a\u0004\u0018\u00010\nH&\u00a8\u0006\r", d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/ui/navigation/factory/SportCenterActionFactory;", "", "createOpenBcdAction", "Lcom/alrimex/ch/tv/android/feature/ui/useraction/UserAction;", "event", "Lcom/alrimex/ch/tv/android/model/VoSportCenterEvent;", "createOpenSportOverviewUserAction", "id", "", "key", "", "title", "pictureId", "app_tbwRelease"})
public interface SportCenterActionFactory {
    @NonNull
    UserAction createOpenBcdAction(@NonNull VoSportCenterEvent event);

    @NonNull
    UserAction createOpenSportOverviewUserAction(long id, @NonNull String key, @NonNull String title, @Nullable String pictureId);
}
