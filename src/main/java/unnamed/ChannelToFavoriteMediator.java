package unnamed;

import android.support.annotation.Nullable;
import kotlin.Metadata;

import com.alrimex.ch.tv.android.model.Favorite;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\bf\u0018\u00002\u00020\u0001J\u001a\u0010\u0002\u001a\u00020\u00032\b\u0010\u0004\u001a\u0004\u0018\u00010\u00052\u0006\u0010\u0006\u001a\u00020\u0007H&\u00a8\u0006\b", d2 = {"Lcom/alrimex/ch/tv/android/feature/tvguide/phone/ui/dialog/mediator/ChannelToFavoriteMediator;", "Lcom/alrimex/ch/tv/android/ui/mvp/mediator/Mediator;", "onFavoriteSelected", "", "favorite", "Lcom/alrimex/ch/tv/android/model/Favorite;", "size", "", "app_tbwRelease"})
public interface ChannelToFavoriteMediator extends Mediator {

    void onFavoriteSelected(@Nullable Favorite favorite, int i);
}
