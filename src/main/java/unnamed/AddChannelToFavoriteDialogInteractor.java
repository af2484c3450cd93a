package unnamed;

import android.support.annotation.Nullable;
import kotlin.Metadata;
import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.model.Channel;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\n\u0010\u0002\u001a\u0004\u0018\u00010\u0003H&J\u0010\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u0003H&\u00a8\u0006\u0007", d2 = {"Lcom/alrimex/ch/tv/android/feature/tvguide/phone/ui/dialog/interactor/AddChannelToFavoriteDialogInteractor;", "Lcom/alrimex/ch/tv/android/core/ui/dialog/favorites/interactor/FavoriteDialogInteractor;", "getChannel", "Lcom/alrimex/ch/tv/android/model/Channel;", "showDialogAddToFavorite", "", "channel", "app_tbwRelease"})
public interface AddChannelToFavoriteDialogInteractor extends FavoriteDialogInteractor {

    void showDialogAddToFavorite(@NonNull Channel channel);

    @Nullable
    Channel getChannel();
}
