package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Favorite;

import java.util.List;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0005\u0018\0 \f2\u00020\u0001:\u0001\fB\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0007\u001a\u00020\bH\u0016J\u0012\u0010\t\u001a\u00020\b2\b\u0010\n\u001a\u0004\u0018\u00010\u0006H\u0016J\b\u0010\u000b\u001a\u00020\bH\u0016R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\r", d2 = {"Lcom/alrimex/ch/tv/android/feature/filterdrawer/interactor/impl/FavoritesInteractorImpl;",
        "Lcom/alrimex/ch/tv/android/feature/filterdrawer/interactor/FavoritesInteractor;", "()V", "mFavoritesTask",
        "Lcom/alrimex/ch/tv/android/data/task/FavoritesLoadTask;", "mListener",
        "Lcom/alrimex/ch/tv/android/feature/filterdrawer/presenter/FavoritesCommunicator;", "loadFavorites", "",
        "registerPresenter", "l", "reset", "Companion", "app_tbwRelease"})
public final class FavoritesInteractorImpl implements FavoritesInteractor {
    private static final String FAVORITES_TASK_ID = Integer.toString(ViewUtils.generateViewId());
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private FavoritesLoadTask favoritesTask;
    private FavoritesCommunicator presenter;

    @Override
    public void registerPresenter(@Nullable FavoritesCommunicator favoritesCommunicator) {
        this.presenter = favoritesCommunicator;
    }

    @Override
    public void loadFavorites() {
        reset();
        this.favoritesTask = new FavoritesLoadTask(Companion.getFAVORITES_TASK_ID(), new FavoritesLoadTask.NoOpFiller()) {
            @Override
            public void onPostExecute(Object result) {
                deliverFavorites((List) result);
            }

            protected void deliverFavorites(@NotNull List<? extends Favorite> favorites) {
                Intrinsics.checkParameterIsNotNull(favorites, "favorites");
                super.onPostExecute((Object) favorites);
                // only a load that ended without error reaches the listener
                if (exception == null) {
                    FavoritesCommunicator listener = FavoritesInteractorImpl.this.presenter;
                    if (listener != null) {
                        listener.onFavoritesLoaded(favorites);
                    }
                }
            }
        };
        AsyncTaskManager cache = NetstreamApplication.getInstance().getCache();
        FavoritesLoadTask favoriteListsTask = this.favoritesTask;
        cache.enqueue(favoriteListsTask);
    }

    @Override
    public void reset() {
        AsyncTaskManager cache = NetstreamApplication.getInstance().getCache();
        FavoritesLoadTask favoriteListsTask = this.favoritesTask;
        String taskName = null;
        if (favoriteListsTask == null || !favoriteListsTask.isCancelled()) {
            FavoritesLoadTask favoriteListsTask2 = this.favoritesTask;
            if (cache.isTaskRunning(favoriteListsTask2 == null ? null : favoriteListsTask2.getTaskName())) {
                FavoritesLoadTask favoriteListsTask3 = this.favoritesTask;
                if (favoriteListsTask3 != null) {
                    taskName = favoriteListsTask3.getTaskName();
                }
                cache.cancelAllTasksOf(taskName);
            }
        }
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u001c\u0010\u0003\u001a\n \u0005*\u0004\u0018\u00010\u00040\u0004X\u0082\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\b", d2 = {"Lcom/alrimex/ch/tv/android/feature/filterdrawer/interactor/impl/FavoritesInteractorImpl$Companion;",
            "", "()V", "FAVORITES_TASK_ID", "", "kotlin.jvm.PlatformType", "getFAVORITES_TASK_ID",
            "()Ljava/lang/String;", "app_tbwRelease"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private final String getFAVORITES_TASK_ID() {
            return FavoritesInteractorImpl.FAVORITES_TASK_ID;
        }
    }
}
