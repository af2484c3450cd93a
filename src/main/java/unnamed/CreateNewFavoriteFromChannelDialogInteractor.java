package unnamed;

import kotlin.Metadata;
import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.model.Channel;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H&\u00a8\u0006\u0007", d2 = {"Lcom/alrimex/ch/tv/android/feature/tvguide/phone/ui/dialog/interactor/CreateNewFavoriteFromChannelDialogInteractor;", "Lcom/alrimex/ch/tv/android/ui/mvp/interactor/Interactor;", "Lcom/alrimex/ch/tv/android/feature/tvguide/phone/ui/dialog/presenter/CreateNewFavoriteFromChannelPresenter;", "showDialogNewFavoriteCreation", "", "channel", "Lcom/alrimex/ch/tv/android/model/Channel;", "app_tbwRelease"})
public interface CreateNewFavoriteFromChannelDialogInteractor extends Interactor<CreateNewFavoriteFromChannelPresenter> {

    void showDialogNewFavoriteCreation(@NonNull Channel channel);
}
