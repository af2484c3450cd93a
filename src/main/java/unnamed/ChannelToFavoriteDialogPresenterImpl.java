package unnamed;

import com.alrimex.ch.tv.android.model.Favorite;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(k = 1, bv = {1, 1, 6}, mv = {1, 0, 1}, d1 = {"\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u00012\u00020\u0002B\u0005\u00a2\u0006\u0002\u0010\u0003J\u001a\u0010\u0006\u001a\u00020\u00072\b\u0010\b\u001a\u0004\u0018\u00010\t2\u0006\u0010\n\u001a\u00020\u000bH\u0016J\u0010\u0010\f\u001a\u00020\u00072\u0006\u0010\r\u001a\u00020\u000eH\u0016R\u0010\u0010\u0004\u001a\u0004\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u000f"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/tvguide/phone/ui/dialog/presenter/impl/ChannelToFavoriteDialogPresenterImpl;", "Lcom/alrimex/ch/tv/android/core/ui/dialog/favorites/presenter/impl/FavoritesDialogPresenterImpl;", "Lcom/alrimex/ch/tv/android/feature/tvguide/phone/ui/dialog/presenter/ChannelToFavoriteDialogPresenter;", "()V", "mMediator", "Lcom/alrimex/ch/tv/android/feature/tvguide/phone/ui/dialog/mediator/ChannelToFavoriteMediator;", "onFavoriteSelected", "", "favorite", "Lcom/alrimex/ch/tv/android/model/Favorite;", "size", "", "setMediator", "mediator", "Lcom/alrimex/ch/tv/android/ui/mvp/mediator/Mediator;", "app_tbwRelease"})
public final class ChannelToFavoriteDialogPresenterImpl extends FavoritesDialogPresenterImpl implements ChannelToFavoriteDialogPresenter {
    private ChannelToFavoriteMediator mMediator;
    
    public ChannelToFavoriteDialogPresenterImpl() {
        super();
    }
    
    @java.lang.Override()
    public void setMediator(@NotNull()
                            Mediator mediator) {
        mMediator = (ChannelToFavoriteMediator) mediator;
    }
    
    /** The main screen hands over the mediator it routes this presenter to. */
    @java.lang.Override()
    public void setHost(ScreenRouter router) {
        if (router instanceof Mediator) {
            setMediator((Mediator) router);
        }
    }

    @java.lang.Override()
    public void onFavoriteSelected(@Nullable()
                                   Favorite favorite, int size) {
        ChannelToFavoriteMediator mediator = mMediator;
        if (mediator != null) {
            mediator.onFavoriteSelected(favorite, size);
        }
    }
}
