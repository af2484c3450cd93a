package unnamed;

import io.reactivex.Observable;
import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;

import java.util.List;

import javax.inject.Inject;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0b\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\n\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\0 42\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00012\u00020\u0004:\u00014B\r\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\u001a\u0010\u0018\u001a\u00020\u00192\u0006\u0010\u001a\u001a\u00020\u00022\b\u0010\u001b\u001a\u0004\u0018\u00010\u0003H\u0016J\b\u0010\u001c\u001a\u00020\u0019H\u0016J\b\u0010\u001d\u001a\u00020\u0019H\u0016J\u0012\u0010\u001e\u001a\u00020\u00192\b\u0010\u001f\u001a\u0004\u0018\u00010\u0006H\u0016J\u0010\u0010 \u001a\u00020\u00192\u0006\u0010!\u001a\u00020\tH\u0016J\u0010\u0010\"\u001a\u00020\u00192\u0006\u0010#\u001a\u00020$H\u0016J\b\u0010%\u001a\u00020\u0006H\u0016J\b\u0010&\u001a\u00020'H\u0016J\b\u0010(\u001a\u00020\tH\u0016J\b\u0010)\u001a\u00020\u0019H\u0016J\u0010\u0010*\u001a\u00020\u00192\u0006\u0010+\u001a\u00020,H\u0016J\u0018\u0010-\u001a\u00020\u00192\u0006\u0010.\u001a\u00020,2\u0006\u0010/\u001a\u00020,H\u0016J\u0010\u00100\u001a\u00020\u00192\u0006\u0010\u0010\u001a\u000201H\u0016J\u0012\u00102\u001a\u00020\u00192\b\u0010\u001f\u001a\u0004\u0018\u00010\u0006H\u0016J\u0010\u00103\u001a\u00020\u00192\u0006\u0010\u0005\u001a\u00020\u0006H\u0016R\u000e\u0010\b\u001a\u00020\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\n\u001a\u00020\u000b8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000fR\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0010\u001a\u0004\u0018\u00010\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\u0012\u001a\u00020\u00138\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0014\u0010\u0015\"\u0004\b\u0016\u0010\u0017\u00a8\u00065", d2 = {"Lcom/alrimex/ch/tv/android/feature/favorites/preview/presenter/FavoritesPreviewPresenter;", "Lcom/alrimex/mvp/MvpBaseStatefulPresenter;", "Lcom/alrimex/ch/tv/android/feature/favorites/FavoritesContract$Preview;", "Lcom/alrimex/ch/tv/android/feature/favorites/FavoritesContract$PreviewState;", "Lcom/alrimex/ch/tv/android/feature/favorites/FavoritesContract$PreviewPresenter;", "favorite", "Lcom/alrimex/ch/tv/android/model/Favorite;", "(Lcom/alrimex/ch/tv/android/model/Favorite;)V", "changed", "", "deleteInteractor", "Lcom/alrimex/ch/tv/android/feature/favorites/FavoritesContract$DeleteInteractor;", "getDeleteInteractor", "()Lcom/alrimex/ch/tv/android/feature/favorites/FavoritesContract$DeleteInteractor;", "setDeleteInteractor", "(Lcom/alrimex/ch/tv/android/feature/favorites/FavoritesContract$DeleteInteractor;)V", "mediator", "Lcom/alrimex/ch/tv/android/feature/favorites/FavoritesContract$Mediator;", "schedulers", "Lcom/alrimex/core/network/rx/AndroidRxSchedulers;", "getSchedulers", "()Lcom/alrimex/core/network/rx/AndroidRxSchedulers;", "setSchedulers", "(Lcom/alrimex/core/network/rx/AndroidRxSchedulers;)V", "attachView", "", "view", "state", "chooseChannels", "closeNavigationDrawer", "deleteFavorite", "next", "detachView", "retainInstance", "dismissOnEditScreen", "channel", "Lcom/alrimex/ch/tv/android/model/Channel;", "getFavorite", "getState", "Lcom/alrimex/ch/tv/android/feature/favorites/preview/presenter/FavoritesPreviewState;", "isChanged", "loadChannels", "onChannelDismiss", "position", "", "onChannelMove", "fromPosition", "toPosition", "setMediator", "Lcom/alrimex/ch/tv/android/ui/mvp/mediator/Mediator;", "showDeleteFavoriteDialog", "updateFavorite", "Companion", "app_tbwRelease"})
public final class FavoritesPreviewPresenter
  extends MvpBaseStatefulPresenter<FavoritesContract.Preview, FavoritesContract.PreviewState>
  implements FavoritesContract.PreviewPresenter
{
  private boolean changed;
  @Inject
  @NotNull
  public AndroidRxSchedulers schedulers;
  @Inject
  @NotNull
  public FavoritesContract.DeleteInteractor deleteInteractor;
  private FavoritesContract.Mediator mediator;
  private Favorite favorite;
  
  public FavoritesPreviewPresenter(@NotNull Favorite favorite)
  {
    this.favorite = favorite;
  }
  
  @NotNull
  public final AndroidRxSchedulers getSchedulers()
  {
    AndroidRxSchedulers localAndroidRxSchedulers = this.schedulers;
    return localAndroidRxSchedulers;
  }
  
  public final void setSchedulers(@NotNull AndroidRxSchedulers paramAndroidRxSchedulers)
  {
    this.schedulers = paramAndroidRxSchedulers;
  }
  
  @NotNull
  public final FavoritesContract.DeleteInteractor getDeleteInteractor()
  {
    FavoritesContract.DeleteInteractor localDeleteInteractor = this.deleteInteractor;
    return localDeleteInteractor;
  }
  
  public final void setDeleteInteractor(@NotNull FavoritesContract.DeleteInteractor paramDeleteInteractor)
  {
    this.deleteInteractor = paramDeleteInteractor;
  }
  
  @Override
  public void setMediator(@NotNull Mediator mediator)
  {
    Mediator localMediator = mediator;
    if (!(localMediator instanceof FavoritesContract.Mediator)) {
      localMediator = null;
    }
    this.mediator = ((FavoritesContract.Mediator)localMediator);
  }
  
  @Override
  @NotNull
  public FavoritesPreviewState getState()
  {
    return new FavoritesPreviewState(this.favorite, this.changed);
  }
  
  @Override
  public void attachView(@NotNull FavoritesContract.Preview view, @Nullable FavoritesContract.PreviewState state)
  {
    super.attachView(view, state);
    NetstreamApplication.getInstance().getViewComponent().inject(this);
    if (state != null)
    {
      this.favorite = state.getFavorite();
      this.changed = state.isChanged();
    }
  }
  
  @Override
  public void detachView(boolean retainInstance)
  {
    super.detachView(retainInstance);
    NetstreamApplication.getInstance().clearViewComponent();
  }
  
  @Override
  public void loadChannels()
  {
    FavoritesContract.Preview localPreview = getView();
    if (localPreview != null)
    {
      if (!this.favorite.getChannels().isEmpty())
      {
        localPreview.setData(this.favorite.getChannels());
        localPreview.showContent();
      }
      else
      {
        localPreview.showEmptyView();
      }
    }
  }
  
  @Override
  public void onChannelMove(int fromPosition, int toPosition)
  {
    List<Channel> localList = this.favorite.getChannels();
    // Moved like the adapter moves its row: the channels in between shift by one.
    Channel localChannel = localList.remove(fromPosition);
    localList.add(toPosition, localChannel);
    this.changed = true;
  }
  
  @Override
  public void onChannelDismiss(int position)
  {
    this.favorite.getChannels().remove(position);
    this.changed = true;
  }
  
  @Override
  public void updateFavorite(@NotNull Favorite favorite)
  {
    this.favorite = favorite;
    this.changed = true;
    loadChannels();
  }
  
  @Override
  public void showDeleteFavoriteDialog(@Nullable Favorite favorite)
  {
    FavoritesContract.Preview localPreview = getView();
    if (localPreview != null) {
      localPreview.showDeleteFavoriteDialog(favorite);
    }
  }
  
  @Override
  public void deleteFavorite(@Nullable final Favorite favorite)
  {
    // A favorite without an external id only exists locally
    if (this.favorite.getExternalId() == 0L)
    {
      FavoritesContract.Mediator localMediator = this.mediator;
      if (localMediator != null)
      {
        localMediator.deleteFavoriteSucceeded(favorite);
      }
    }
    else
    {
      FavoritesContract.Preview localPreview = getView();
      if (localPreview != null) {
        localPreview.showLoading(false);
      }
      FavoritesContract.DeleteInteractor localDeleteInteractor = this.deleteInteractor;
      Observable<Object> deleteRequest = localDeleteInteractor.delete(this.favorite);
      AndroidRxSchedulers localAndroidRxSchedulers = this.schedulers;
      
      @Metadata(k = 3, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\0\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "", "it", "", "kotlin.jvm.PlatformType", "invoke"})
      final class DeleteSuccess extends Lambda implements Function1
      {
        DeleteSuccess()
        {
          super(1);
        }
        
        @Override
        public Object invoke(Object o)
        {
          onDeleted(o);
          return Unit.INSTANCE;
        }
        
        public final void onDeleted(Object o)
        {
          FavoritesContract.Mediator localMediator = FavoritesPreviewPresenter.this.mediator;
          if (localMediator != null) {
            localMediator.deleteFavoriteSucceeded(favorite);
          }
        }
      }
      
      @Metadata(k = 3, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0003\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>", "", "it", "", "invoke"})
      final class DeleteError extends Lambda implements Function1
      {
        DeleteError()
        {
          super(1);
        }
        
        @Override
        public Object invoke(Object o)
        {
          onDeleteFailed((Throwable)o);
          return Unit.INSTANCE;
        }
        
        public final void onDeleteFailed(@NotNull Throwable it)
        {
          FavoritesContract.Preview localPreview = FavoritesPreviewPresenter.this.getView();
          if (localPreview != null) {
            localPreview.deleteFavoriteFailed();
          }
        }
      }
      
      RxUiKt.bind(deleteRequest.observeOn(localAndroidRxSchedulers.getUiScheduler()), RxObservableUi.ui$default(RxObservableUi.INSTANCE, new DeleteSuccess(), new DeleteError(), null, 4, null));
    }
  }
  
  @Override
  @NotNull
  public Favorite getFavorite()
  {
    return this.favorite;
  }
  
  @Override
  public boolean isChanged()
  {
    return this.changed;
  }
  
  @Override
  public void closeNavigationDrawer()
  {
    FavoritesContract.Mediator localMediator = this.mediator;
    if (localMediator != null)
    {
      localMediator.closeNavigationDrawer();
    }
  }
  
  @Override
  public void chooseChannels()
  {
    FavoritesContract.Mediator localMediator = this.mediator;
    if (localMediator != null)
    {
      localMediator.chooseChannels();
    }
  }
  
  @Override
  public void dismissOnEditScreen(@NotNull Channel channel)
  {
    FavoritesContract.Mediator localMediator = this.mediator;
    if (localMediator != null)
    {
      localMediator.dismissOnEditScreen(channel);
    }
  }
  
  public static final Companion Companion = new Companion();
  private static final String LOG_TAG = TagLogger.makeTag(FavoritesPreviewPresenter.class);
  
  @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u001c\u0010\u0003\u001a\n \u0005*\u0004\u0018\u00010\u00040\u0004X\u0082\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\b", d2 = {"Lcom/alrimex/ch/tv/android/feature/favorites/preview/presenter/FavoritesPreviewPresenter$Companion;", "", "()V", "LOG_TAG", "", "kotlin.jvm.PlatformType", "getLOG_TAG", "()Ljava/lang/String;", "app_tbwRelease"})
  public static final class Companion
  {
    private Companion()
    {
    }
    
    private final String getLOG_TAG()
    {
      return FavoritesPreviewPresenter.LOG_TAG;
    }
  }
}
