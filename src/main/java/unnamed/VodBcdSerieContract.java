package unnamed;

import io.reactivex.Observable;

import kotlin.Metadata;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\n\bf\u0018\u00002\u00020\u0001:\t\u0002\u0003\u0004\u0005\u0006\u0007\b\t\n\u00a8\u0006\u000b", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract;", "", "CommonPresenter", "PhonePresenter", "PhoneView", "SeasonEpisodesLoadInteractor", "SeasonsLoadInteractor", "State", "TabletPresenter", "TabletView", "View", "app_tbwRelease"})
public interface VodBcdSerieContract {
    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0007\bf\u0018\u00002\u00020\u0001:\u0001\u0010J\u0018\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u0007H&J\u0010\u0010\b\u001a\u00020\u00032\u0006\u0010\t\u001a\u00020\nH&J(\u0010\u000b\u001a\u00020\u00032\u0006\u0010\f\u001a\u00020\u00072\u0006\u0010\r\u001a\u00020\u00072\u0006\u0010\u000e\u001a\u00020\u00072\u0006\u0010\u000f\u001a\u00020\u0007H&\u00a8\u0006\u0011", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$View;", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/contract/BcdContract$View;", "changeHowToWatchBtnInHeaderVisibility", "", "show", "", "text", "", "scrollToExpandedEpisode", "pos", "", "seasonSwap", "genre", "release", "description", "ageRating", "EpisodeAdapterEvent", "app_tbwRelease"})
    public interface View extends BcdContract.View {

        public abstract void seasonSwap(@org.jetbrains.annotations.NotNull
        java.lang.String genre, @org.jetbrains.annotations.NotNull
        java.lang.String release, @org.jetbrains.annotations.NotNull
        java.lang.String description, @org.jetbrains.annotations.NotNull
        java.lang.String ageRating);

        public abstract void changeHowToWatchBtnInHeaderVisibility(boolean show, @org.jetbrains.annotations.NotNull
        java.lang.String text);

        public abstract void scrollToExpandedEpisode(int pos);

        @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b6\u0018\u00002\u00020\u0001:\u0006\u0003\u0004\u0005\u0006\u0007\bB\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u0082\u0001\u0006\t\n\u000b\f\r\u000e\u00a8\u0006\u000f", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$View$EpisodeAdapterEvent;", "", "()V", "HideProgress", "InsertItems", "Loaded", "RemoveItems", "ScrollToEpisode", "ShowProgress", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$View$EpisodeAdapterEvent$ShowProgress;", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$View$EpisodeAdapterEvent$HideProgress;", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$View$EpisodeAdapterEvent$Loaded;", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$View$EpisodeAdapterEvent$InsertItems;", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$View$EpisodeAdapterEvent$RemoveItems;", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$View$EpisodeAdapterEvent$ScrollToEpisode;", "app_tbwRelease"})
        public static abstract class EpisodeAdapterEvent {

            private EpisodeAdapterEvent() {
            }

            @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0006\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0005R\u0011\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\u0007\u00a8\u0006\t", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$View$EpisodeAdapterEvent$Loaded;", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$View$EpisodeAdapterEvent;", "anyEntitled", "", "anyAllowsSubscription", "(ZZ)V", "getAnyAllowsSubscription", "()Z", "getAnyEntitled", "app_tbwRelease"})
            public static final class Loaded extends VodBcdSerieContract.View.EpisodeAdapterEvent {
                private final boolean anyEntitled;
                private final boolean anyAllowsSubscription;

                public final boolean getAnyEntitled() {
                    return anyEntitled;
                }

                public final boolean getAnyAllowsSubscription() {
                    return anyAllowsSubscription;
                }

                public Loaded(boolean anyEntitled, boolean anyAllowsSubscription) {
                    super();
                    this.anyEntitled = anyEntitled;
                    this.anyAllowsSubscription = anyAllowsSubscription;
                }
            }

            @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$View$EpisodeAdapterEvent$ScrollToEpisode;", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$View$EpisodeAdapterEvent;", "position", "", "(I)V", "getPosition", "()I", "app_tbwRelease"})
            public static final class ScrollToEpisode extends VodBcdSerieContract.View.EpisodeAdapterEvent {
                private final int position;

                public final int getPosition() {
                    return position;
                }

                public ScrollToEpisode(int position) {
                    super();
                    this.position = position;
                }
            }

            @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u0013\u0012\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003\u00a2\u0006\u0002\u0010\u0005R\u0017\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\b", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$View$EpisodeAdapterEvent$InsertItems;", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$View$EpisodeAdapterEvent;", "visitors", "", "Lcom/alrimex/core/ui/adapter/model/ViewVisitor;", "(Ljava/util/List;)V", "getVisitors", "()Ljava/util/List;", "app_tbwRelease"})
            public static final class InsertItems extends VodBcdSerieContract.View.EpisodeAdapterEvent {
                @org.jetbrains.annotations.NotNull
                private final java.util.List<ViewVisitor> visitors;

                @org.jetbrains.annotations.NotNull
                public final java.util.List<ViewVisitor> getVisitors() {
                    return visitors;
                }

                @SuppressWarnings("unchecked")
                public InsertItems(@org.jetbrains.annotations.NotNull
                java.util.List<? extends ViewVisitor> visitors) {
                    super();
                    this.visitors = (java.util.List<ViewVisitor>) visitors;
                }
            }

            @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0003", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$View$EpisodeAdapterEvent$ShowProgress;", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$View$EpisodeAdapterEvent;", "()V", "app_tbwRelease"})
            public static final class ShowProgress extends VodBcdSerieContract.View.EpisodeAdapterEvent {
                public static final VodBcdSerieContract.View.EpisodeAdapterEvent.ShowProgress INSTANCE = new VodBcdSerieContract.View.EpisodeAdapterEvent.ShowProgress();

                private ShowProgress() {
                    super();
                }
            }

            @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0003", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$View$EpisodeAdapterEvent$HideProgress;", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$View$EpisodeAdapterEvent;", "()V", "app_tbwRelease"})
            public static final class HideProgress extends VodBcdSerieContract.View.EpisodeAdapterEvent {
                public static final VodBcdSerieContract.View.EpisodeAdapterEvent.HideProgress INSTANCE = new VodBcdSerieContract.View.EpisodeAdapterEvent.HideProgress();

                private HideProgress() {
                    super();
                }
            }

            @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0003", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$View$EpisodeAdapterEvent$RemoveItems;", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$View$EpisodeAdapterEvent;", "()V", "app_tbwRelease"})
            public static final class RemoveItems extends VodBcdSerieContract.View.EpisodeAdapterEvent {
                public static final VodBcdSerieContract.View.EpisodeAdapterEvent.RemoveItems INSTANCE = new VodBcdSerieContract.View.EpisodeAdapterEvent.RemoveItems();

                private RemoveItems() {
                    super();
                }
            }
        }
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\0\bf\u0018\u00002\u00020\u0001J\u0018\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00032\u0006\u0010\u0005\u001a\u00020\u0006H&J\b\u0010\u0007\u001a\u00020\bH&J\u0016\u0010\t\u001a\u00020\b2\f\u0010\n\u001a\b\u0012\u0004\u0012\u00020\f0\u000bH&\u00a8\u0006\r", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$CommonPresenter;", "", "fromHowToWatchVisibility", "Lcom/alrimex/core/ui/adapter/model/ViewVisitor;", "item", "visible", "", "loadEpisodesForSeason", "", "subscribeToEpisodeContainerClicks", "episodesContainerClickListener", "Lio/reactivex/Observable;", "", "app_tbwRelease"})
    public static interface CommonPresenter {

        @org.jetbrains.annotations.NotNull
        public abstract ViewVisitor fromHowToWatchVisibility(@org.jetbrains.annotations.NotNull
        ViewVisitor item, boolean visible);

        public abstract void loadEpisodesForSeason();

        public abstract void subscribeToEpisodeContainerClicks(@org.jetbrains.annotations.NotNull
        io.reactivex.Observable<java.lang.String> episodesContainerClickListener);
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\bf\u0018\u00002\u00020\u00012\u00020\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H&\u00a8\u0006\u0007", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$PhoneView;", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$View;", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/contract/BcdContract$PhoneView;", "swapHeaderVisitor", "", "externalId", "", "app_tbwRelease"})
    public static interface PhoneView extends VodBcdSerieContract.View, BcdContract.PhoneView {

        public abstract void showExternalId(@org.jetbrains.annotations.NotNull
        java.lang.String externalId);
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u000e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u00012\u00020\u0002\u00a8\u0006\u0003", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$TabletView;", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$View;", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/contract/BcdContract$TabletView;", "app_tbwRelease"})
    public static interface TabletView extends VodBcdSerieContract.View, BcdContract.TabletView {
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\bf\u0018\u00002\u00020\u00012\u000e\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020\u00040\u0002J\u0018\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\u00062\u0006\u0010\b\u001a\u00020\tH&\u00a8\u0006\n", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$PhonePresenter;", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$CommonPresenter;", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/contract/BcdContract$PhonePresenter;", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$PhoneView;", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$State;", "createBcdHeader", "Lcom/alrimex/core/ui/adapter/model/ViewVisitor;", "item", "externalId", "", "app_tbwRelease"})
    public static interface PhonePresenter extends VodBcdSerieContract.CommonPresenter, BcdContract.PhonePresenter<VodBcdSerieContract.PhoneView, VodBcdSerieContract.State> {

        @org.jetbrains.annotations.NotNull
        public abstract ViewVisitor createBcdHeader(@org.jetbrains.annotations.NotNull
        ViewVisitor item, @org.jetbrains.annotations.NotNull
        java.lang.String externalId);
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u00012\u000e\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020\u00040\u0002\u00a8\u0006\u0005", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$TabletPresenter;", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$CommonPresenter;", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/contract/BcdContract$TabletPresenter;", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$TabletView;", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$State;", "app_tbwRelease"})
    public static interface TabletPresenter extends VodBcdSerieContract.CommonPresenter, BcdContract.TabletPresenter<VodBcdSerieContract.TabletView, VodBcdSerieContract.State> {
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&J\b\u0010\u0004\u001a\u00020\u0005H&\u00a8\u0006\u0006", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$State;", "Lcom/alrimex/ch/tv/android/feature/bcd/BcdContract$BaseState;", "getScrollingState", "Lcom/alrimex/core/ui/adapter/helper/ListScrollingInternalState;", "getSelectedSeason", "", "app_tbwRelease"})
    public static interface State extends BcdContract.BaseState {

        public abstract int getSelectedSeason();

        @org.jetbrains.annotations.NotNull
        public abstract ListScrollingInternalState getScrollingState();
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001:\u0001\bJ\u001e\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u00032\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\u0006H&\u00a8\u0006\t", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$SeasonEpisodesLoadInteractor;", "", "loadEpisodesBySeason", "Lio/reactivex/Single;", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$SeasonEpisodesLoadInteractor$Response$Success;", "seasonExternalId", "", "storeExternalId", "Response", "app_tbwRelease"})
    public static interface SeasonEpisodesLoadInteractor {
        @org.jetbrains.annotations.NotNull
        public abstract io.reactivex.Single<VodBcdSerieContract.SeasonEpisodesLoadInteractor.Response.Success> loadEpisodesBySeason(@org.jetbrains.annotations.NotNull
        java.lang.String seasonExternalId, @org.jetbrains.annotations.NotNull
        java.lang.String storeExternalId);

        @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b6\u0018\u00002\u00020\u0001:\u0002\u0003\u0004B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u0082\u0001\u0002\u0005\u0006\u00a8\u0006\u0007", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$SeasonEpisodesLoadInteractor$Response;", "", "()V", "Failure", "Success", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$SeasonEpisodesLoadInteractor$Response$Success;", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$SeasonEpisodesLoadInteractor$Response$Failure;", "app_tbwRelease"})
        public static abstract class Response {

            private Response() {
            }

            @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u0013\u0012\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003\u00a2\u0006\u0002\u0010\u0005R\u0017\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\b", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$SeasonEpisodesLoadInteractor$Response$Success;", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$SeasonEpisodesLoadInteractor$Response;", "data", "", "Lcom/alrimex/ch/tv/android/model/VoVodSeasonEpisode;", "(Ljava/util/List;)V", "getData", "()Ljava/util/List;", "app_tbwRelease"})
            public static final class Success extends VodBcdSerieContract.SeasonEpisodesLoadInteractor.Response {
                @org.jetbrains.annotations.NotNull
                private final java.util.List<com.alrimex.ch.tv.android.model.VoVodSeasonEpisode> data;

                @org.jetbrains.annotations.NotNull
                public final java.util.List<com.alrimex.ch.tv.android.model.VoVodSeasonEpisode> getData() {
                    return data;
                }

                public Success(@org.jetbrains.annotations.NotNull
                java.util.List<com.alrimex.ch.tv.android.model.VoVodSeasonEpisode> data) {
                    super();
                    this.data = data;
                }
            }

            @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0003\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$SeasonEpisodesLoadInteractor$Response$Failure;", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$SeasonEpisodesLoadInteractor$Response;", "cause", "", "(Ljava/lang/Throwable;)V", "getCause", "()Ljava/lang/Throwable;", "app_tbwRelease"})
            public static final class Failure extends VodBcdSerieContract.SeasonEpisodesLoadInteractor.Response {
                @org.jetbrains.annotations.NotNull
                private final java.lang.Throwable cause;

                @org.jetbrains.annotations.NotNull
                public final java.lang.Throwable getCause() {
                    return cause;
                }

                public Failure(@org.jetbrains.annotations.NotNull
                java.lang.Throwable cause) {
                    super();
                    this.cause = cause;
                }
            }
        }
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J*\u0010\u0002\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00050\u00040\u00032\u0006\u0010\u0006\u001a\u00020\u00072\f\u0010\b\u001a\b\u0012\u0004\u0012\u00020\u00070\u0004H&\u00a8\u0006\t", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/feature/vod/contract/VodBcdSerieContract$SeasonsLoadInteractor;", "", "loadSeasons", "Lio/reactivex/Observable;", "", "Lcom/alrimex/ch/tv/android/model/VoVodSeason;", "storeExternalId", "", "seasonIds", "app_tbwRelease"})
    public static interface SeasonsLoadInteractor {
        @org.jetbrains.annotations.NotNull
        public abstract io.reactivex.Observable<java.util.List<com.alrimex.ch.tv.android.model.VoVodSeason>> loadSeasons(@org.jetbrains.annotations.NotNull
        java.lang.String storeExternalId, @org.jetbrains.annotations.NotNull
        java.util.List<java.lang.String> seasonIds);
    }
}
