package unnamed;

import io.reactivex.Observable;
import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;
import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
   k = 1,
   mv = {1, 1, 6},
   bv = {1, 0, 1},
   d1 = {"\0t\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010#\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\b&\u0018\0 72\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00012\u00020\u0004:\u00017B\u0015\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\u0007\u001a\u00020\b\u00a2\u0006\u0002\u0010\tJ\u001a\u0010!\u001a\u00020\"2\u0006\u0010#\u001a\u00020\u00022\b\u0010$\u001a\u0004\u0018\u00010\u0003H\u0016J\u0010\u0010%\u001a\u00020\"2\u0006\u0010&\u001a\u00020\bH\u0016J\u0010\u0010'\u001a\u00020\"2\u0006\u0010(\u001a\u00020)H\u0016J\u0010\u0010*\u001a\u00020\"2\u0006\u0010\u0005\u001a\u00020\u0006H\u0002J\b\u0010+\u001a\u00020\u0006H\u0016J\b\u0010,\u001a\u00020\u000eH\u0016J\b\u0010-\u001a\u00020.H\u0016J\b\u0010/\u001a\u00020\bH\u0016J\u001c\u00100\u001a\u00020\"2\b\u0010\r\u001a\u0004\u0018\u00010\u000e2\b\u00101\u001a\u0004\u0018\u00010\fH\u0016J\b\u00102\u001a\u00020\"H\u0016J\u0010\u0010\u0019\u001a\u00020\"2\u0006\u0010\u0015\u001a\u000203H\u0016J\u0010\u00104\u001a\u00020\"2\u0006\u00105\u001a\u000206H\u0016R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\n\u001a\b\u0012\u0004\u0012\u00020\f0\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\u000f\u001a\u00020\u00108\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014R\u001a\u0010\u0015\u001a\u00020\u0016X\u0084.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0017\u0010\u0018\"\u0004\b\u0019\u0010\u001aR\u001e\u0010\u001b\u001a\u00020\u001c8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001d\u0010\u001e\"\u0004\b\u001f\u0010 \u00a8\u00068"},
   d2 = {"Lcom/alrimex/ch/tv/android/feature/favorites/edit/presenter/FavoritesEditPresenter;", "Lcom/alrimex/mvp/MvpBaseStatefulPresenter;", "Lcom/alrimex/ch/tv/android/feature/favorites/FavoritesContract$Edit;", "Lcom/alrimex/ch/tv/android/feature/favorites/FavoritesContract$EditState;", "Lcom/alrimex/ch/tv/android/feature/favorites/FavoritesContract$EditPresenter;", "favorite", "Lcom/alrimex/ch/tv/android/model/Favorite;", "changed", "", "(Lcom/alrimex/ch/tv/android/model/Favorite;Z)V", "channelIds", "", "", "filter", "Lcom/alrimex/ch/tv/android/model/VoFilterDrawerBundle;", "interactor", "Lcom/alrimex/ch/tv/android/feature/favorites/FavoritesContract$EditInteractor;", "getInteractor", "()Lcom/alrimex/ch/tv/android/feature/favorites/FavoritesContract$EditInteractor;", "setInteractor", "(Lcom/alrimex/ch/tv/android/feature/favorites/FavoritesContract$EditInteractor;)V", "mediator", "Lcom/alrimex/ch/tv/android/feature/favorites/FavoritesContract$Mediator;", "getMediator", "()Lcom/alrimex/ch/tv/android/feature/favorites/FavoritesContract$Mediator;", "setMediator", "(Lcom/alrimex/ch/tv/android/feature/favorites/FavoritesContract$Mediator;)V", "schedulers", "Lcom/alrimex/core/network/rx/AndroidRxSchedulers;", "getSchedulers", "()Lcom/alrimex/core/network/rx/AndroidRxSchedulers;", "setSchedulers", "(Lcom/alrimex/core/network/rx/AndroidRxSchedulers;)V", "attachView", "", "view", "state", "detachView", "retainInstance", "dismissOnEditScreen", "channel", "Lcom/alrimex/ch/tv/android/model/Channel;", "extractChannelIds", "getFavorite", "getFilter", "getState", "Lcom/alrimex/ch/tv/android/feature/favorites/edit/presenter/FavoritesEditState;", "isChanged", "loadChannels", "query", "openFilterDrawer", "Lcom/alrimex/ch/tv/android/ui/mvp/mediator/Mediator;", "updateFavorite", "wrapper", "Lcom/alrimex/ch/tv/android/ui/fragments/ChannelWrapper;", "Companion", "app_tbwRelease"}
)
public abstract class FavoritesEditPresenter extends MvpBaseStatefulPresenter<FavoritesContract.Edit, FavoritesContract.EditState> implements FavoritesContract.EditPresenter {
   public static final FavoritesEditPresenter.Companion Companion = new FavoritesEditPresenter.Companion((DefaultConstructorMarker)null);
   private static final String LOG_TAG = TagLogger.makeTag(FavoritesEditPresenter.class);
   @NotNull
   @Inject
   public AndroidRxSchedulers schedulers;
   @NotNull
   @Inject
   public FavoritesContract.EditInteractor interactor;
   @NotNull
   protected FavoritesContract.Mediator mediator;
   private Favorite favorite;
   private boolean changed;
   private final Set<String> channelIds;
   private VoFilterDrawerBundle filter;

   public static final FavoritesContract.Edit getView(FavoritesEditPresenter presenter) {
      return presenter.getView();
   }

   public static final String getLogTag() {
      return LOG_TAG;
   }

   public final void setSchedulers(@NotNull AndroidRxSchedulers schedulers) {
      Intrinsics.checkParameterIsNotNull(schedulers, "<set-?>");
      this.schedulers = schedulers;
   }

   @NotNull
   public final AndroidRxSchedulers getSchedulers() {
      AndroidRxSchedulers schedulers = this.schedulers;
      if (schedulers == null) {
         Intrinsics.throwUninitializedPropertyAccessException("schedulers");
      }

      return schedulers;
   }

   public final void setInteractor(@NotNull FavoritesContract.EditInteractor interactor) {
      Intrinsics.checkParameterIsNotNull(interactor, "<set-?>");
      this.interactor = interactor;
   }

   @NotNull
   public final FavoritesContract.EditInteractor getInteractor() {
      FavoritesContract.EditInteractor interactor = this.interactor;
      if (interactor == null) {
         Intrinsics.throwUninitializedPropertyAccessException("interactor");
      }

      return interactor;
   }

   @NotNull
   protected final FavoritesContract.Mediator getMediator() {
      FavoritesContract.Mediator mediator = this.mediator;
      if (mediator == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mediator");
      }

      return mediator;
   }

   protected final void setMediator(@NotNull FavoritesContract.Mediator mediator) {
      Intrinsics.checkParameterIsNotNull(mediator, "<set-?>");
      this.mediator = mediator;
   }

   @Override
   public void setMediator(@NotNull Mediator mediator) {
      Intrinsics.checkParameterIsNotNull(mediator, "mediator");
      this.mediator = (FavoritesContract.Mediator)mediator;
   }

   @Override
   @NotNull
   public FavoritesEditState getState() {
      return new FavoritesEditState(this.favorite, this.changed, this.filter);
   }

   @Override
   public void attachView(@NotNull FavoritesContract.Edit view, @Nullable FavoritesContract.EditState state) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      super.attachView(view, state);
      NetstreamApplication.getInstance().getViewComponent().inject(this);
      if (state != null) {
         this.favorite = state.getFavorite();
         this.changed = state.isChanged();
         this.filter = state.getFilter();
      }

      this.extractChannelIds(this.favorite);
   }

   @Override
   public void detachView(boolean retainInstance) {
      super.detachView(retainInstance);
      NetstreamApplication.getInstance().clearViewComponent();
   }

   @Override
   public void openFilterDrawer() {
      FavoritesContract.Mediator mediator = this.mediator;
      if (mediator == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mediator");
      }

      mediator.openFilterDrawer();
   }

   @Override
   public void loadChannels(@Nullable VoFilterDrawerBundle filter, @Nullable String query) {
      FavoritesContract.Edit view = this.getView();
      if (view != null) {
         view.showLoading(false);
      }

      this.filter = filter == null ? VoFilterDrawerBundle.Companion.createNullFilterDrawerBundle() : filter;
      FavoritesContract.EditInteractor interactor = this.interactor;
      if (interactor == null) {
         Intrinsics.throwUninitializedPropertyAccessException("interactor");
      }

      Observable<List<ChannelWrapper>> channels = interactor.loadChannels(this.channelIds, this.filter, query);
      AndroidRxSchedulers schedulers = this.schedulers;
      if (schedulers == null) {
         Intrinsics.throwUninitializedPropertyAccessException("schedulers");
      }

      Function1<List<? extends ChannelWrapper>, Unit> onChannelsLoaded = list -> {
         FavoritesContract.Edit attachedView = getView(this);
         if (attachedView != null) {
            if (!list.isEmpty()) {
               attachedView.setData(list);
               attachedView.showContent();
            } else {
               attachedView.showEmptyView();
            }

            attachedView.toggleSearchMenu(!list.isEmpty());
         }

         return Unit.INSTANCE;
      };
      // mask 6: the error and completion handlers keep their defaults
      RxUiKt.bind(channels.observeOn(schedulers.getUiScheduler()), RxObservableUi.ui$default(RxObservableUi.INSTANCE, onChannelsLoaded, null, null, 6, null));
   }

   @Override
   public void updateFavorite(@NotNull ChannelWrapper wrapper) {
      Intrinsics.checkParameterIsNotNull(wrapper, "wrapper");
      TagLogger.error(Companion.getLogTag(FavoritesEditPresenter.Companion), "updateFavorite# " + wrapper);
      Channel channel = wrapper.getChannel();
      if (wrapper.isChecked()) {
         if (!this.channelIds.contains(channel.getExternalId())) {
            Set<String> channelIds = this.channelIds;
            String externalId = channel.getExternalId();
            Intrinsics.checkExpressionValueIsNotNull(externalId, "channel.externalId");
            channelIds.add(externalId);
            this.favorite.getChannels().add(channel);
         }
      } else if (this.channelIds.contains(channel.getExternalId())) {
         this.channelIds.remove(channel.getExternalId());
         this.favorite.getChannels().remove(channel);
      }

      this.changed = true;
      TagLogger.error(Companion.getLogTag(FavoritesEditPresenter.Companion), "updateFavorite# " + String.valueOf(this.favorite.getChannels().size()));
   }

   @Override
   @NotNull
   public Favorite getFavorite() {
      return this.favorite;
   }

   @Override
   public boolean isChanged() {
      return this.changed;
   }

   @Override
   @NotNull
   public VoFilterDrawerBundle getFilter() {
      return this.filter;
   }

   @Override
   public void dismissOnEditScreen(@NotNull Channel channel) {
      Intrinsics.checkParameterIsNotNull(channel, "channel");
      if (this.channelIds.contains(channel.getExternalId())) {
         this.channelIds.remove(channel.getExternalId());
         this.favorite.getChannels().remove(channel);
      }

      FavoritesContract.Edit view = this.getView();
      if (view != null) {
         ChannelWrapper wrapper = new ChannelWrapper(channel, false);
         view.dismissOnEditScreen(wrapper);
      }

   }

   private final void extractChannelIds(Favorite favorite) {
      Iterable<Channel> channels = favorite.getChannels();
      // the results of the adds are collected but not used
      Collection<Boolean> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(channels, 10));

      for (Channel channel : channels) {
         Set<String> channelIds = this.channelIds;
         String externalId = channel.getExternalId();
         Intrinsics.checkExpressionValueIsNotNull(externalId, "it.externalId");
         boolean added = channelIds.add(externalId);
         results.add(added);
      }

   }

   public FavoritesEditPresenter(@NotNull Favorite favorite, boolean changed) {
      super();
      Intrinsics.checkParameterIsNotNull(favorite, "favorite");
      this.favorite = favorite;
      this.changed = changed;
      this.channelIds = (Set<String>)(new LinkedHashSet<String>());
      this.filter = VoFilterDrawerBundle.Companion.createNullFilterDrawerBundle();
   }

   @Metadata(
      k = 1,
      mv = {1, 1, 6},
      bv = {1, 0, 1},
      d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u001c\u0010\u0003\u001a\n \u0005*\u0004\u0018\u00010\u00040\u0004X\u0082\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\b"},
      d2 = {"Lcom/alrimex/ch/tv/android/feature/favorites/edit/presenter/FavoritesEditPresenter$Companion;", "", "()V", "LOG_TAG", "", "kotlin.jvm.PlatformType", "getLOG_TAG", "()Ljava/lang/String;", "app_tbwRelease"}
   )
   public static final class Companion {
      private final String getLOG_TAG() {
         return FavoritesEditPresenter.LOG_TAG;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }

      public static final String getLogTag(FavoritesEditPresenter.Companion companion) {
         return companion.getLOG_TAG();
      }
   }
}
