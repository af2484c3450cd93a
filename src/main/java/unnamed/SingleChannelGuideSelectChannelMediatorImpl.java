package unnamed;

import com.alrimex.ch.tv.android.model.Favorite;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(mv = {1, 1, 6}, bv = {1, 0, 1}, k = 1, d1 = {"\0@\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0007\u001a\u00020\bH\u0016J\u0010\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\fH\u0016J<\u0010\r\u001a\u00020\n2\u0014\u0010\u000e\u001a\u0010\u0012\u0004\u0012\u00020\u0010\u0012\u0004\u0012\u00020\u0011\u0018\u00010\u000f2\u001c\u0010\u0012\u001a\u0018\u0012\u0012\b\u0001\u0012\u000e\u0012\u0004\u0012\u00020\u0010\u0012\u0004\u0012\u00020\u00110\u000f\u0018\u00010\u0013H\u0016R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0014"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/singlechannel/mediator/impl/SingleChannelGuideSelectChannelMediatorImpl;",
        "Lcom/alrimex/ch/tv/android/feature/singlechannel/mediator/SingleChannelGuideSelectChannelMediator;", "()V",
        "mCommunicator",
        "Lcom/alrimex/ch/tv/android/feature/singlechannel/presenter/SingleChannelSelectChannelFavSelected;",
        "mFavoriteDialogPresenter",
        "Lcom/alrimex/ch/tv/android/feature/singlechannel/presenter/SingleChannelSelectFavoriteDialogViewPresenter;",
        "getSelectedFavId", "", "onFavoriteChanged", "", "favorite", "Lcom/alrimex/ch/tv/android/model/Favorite;",
        "registerPresenter", "presenter", "Lcom/alrimex/mvp/MvpStatefulPresenter;", "Lcom/alrimex/mvp/MvpView;",
        "Lcom/alrimex/mvp/MvpBaseState;", "clazz", "Ljava/lang/Class;", "app_tbwRelease"})
public final class SingleChannelGuideSelectChannelMediatorImpl implements SingleChannelGuideSelectChannelMediator {
    private SingleChannelSelectFavoriteDialogViewPresenter mFavoriteDialogPresenter;
    private SingleChannelSelectChannelFavSelected mCommunicator;

    @Override
    public void registerPresenter(@Nullable MvpStatefulPresenter<? super MvpView, MvpBaseState> presenter, @Nullable Class<? extends MvpStatefulPresenter<? super MvpView, MvpBaseState>> clazz) {
        if(Intrinsics.areEqual(clazz, SingleChannelSelectFavoriteDialogViewPresenter.class)) {
            this.mFavoriteDialogPresenter = (SingleChannelSelectFavoriteDialogViewPresenter)((Object)presenter instanceof SingleChannelSelectFavoriteDialogViewPresenter?(Object)presenter:null);
            SingleChannelSelectFavoriteDialogViewPresenter dialogPresenter = this.mFavoriteDialogPresenter;
            if(dialogPresenter != null) {
                dialogPresenter.setMediator(this);
            }
        } else {
            // Any other registration is taken as the favorite selection communicator
            this.mCommunicator = (SingleChannelSelectChannelFavSelected)(presenter instanceof SingleChannelSelectChannelFavSelected?presenter:null);
        }

    }

    @Override
    public void onFavoriteChanged(@NotNull Favorite favorite) {
        SingleChannelSelectChannelFavSelected communicator = this.mCommunicator;
        if(communicator != null) {
            communicator.onFavoriteChanged(favorite);
        }

    }

    @Override
    public long getSelectedFavId() {
        long selectedFavId = -1L;
        SingleChannelSelectChannelFavSelected communicator = this.mCommunicator;
        if(communicator != null) {
            selectedFavId = communicator.getSelectedFavId();
        }

        return selectedFavId;
    }
}
