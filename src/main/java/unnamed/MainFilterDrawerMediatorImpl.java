package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.os.Bundle;

import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;

import java.util.List;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0l\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 )2\u00020\u0001:\u0001)B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0007\u001a\u00020\bH\u0016J\n\u0010\t\u001a\u0004\u0018\u00010\nH\u0016J\b\u0010\u000b\u001a\u00020\fH\u0016J\b\u0010\r\u001a\u00020\u000eH\u0016J\b\u0010\u000f\u001a\u00020\u000eH\u0016J\u0016\u0010\u0010\u001a\u00020\b2\f\u0010\u0011\u001a\b\u0012\u0004\u0012\u00020\u00130\u0012H\u0016J\u0010\u0010\u0014\u001a\u00020\b2\u0006\u0010\u0015\u001a\u00020\u0016H\u0016J\u0018\u0010\u0014\u001a\u00020\b2\u0006\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u0017\u001a\u00020\u0018H\u0016J\u0018\u0010\u0019\u001a\u00020\b2\u0006\u0010\u001a\u001a\u00020\u000e2\u0006\u0010\u001b\u001a\u00020\nH\u0016J\b\u0010\u001c\u001a\u00020\bH\u0016J\u001e\u0010\u001d\u001a\u00020\b2\u0014\u0010\u001e\u001a\u0010\u0012\u0004\u0012\u00020 \u0012\u0004\u0012\u00020!\u0018\u00010\u001fH\u0002J<\u0010\"\u001a\u00020\b2\u0014\u0010\u001e\u001a\u0010\u0012\u0004\u0012\u00020 \u0012\u0004\u0012\u00020!\u0018\u00010\u001f2\u001c\u0010#\u001a\u0018\u0012\u0012\b\u0001\u0012\u000e\u0012\u0004\u0012\u00020 \u0012\u0004\u0012\u00020!0\u001f\u0018\u00010$H\u0016J\u0012\u0010%\u001a\u00020\b2\b\u0010&\u001a\u0004\u0018\u00010'H\u0016J\b\u0010(\u001a\u00020\bH\u0016R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006*", d2 = {"Lcom/alrimex/ch/tv/android/feature/filterdrawer/mediator/impl/MainFilterDrawerMediatorImpl;",
        "Lcom/alrimex/ch/tv/android/feature/filterdrawer/mediator/MainFilterDrawerMediator;", "()V",
        "mFilterDrawerPresenter",
        "Lcom/alrimex/ch/tv/android/feature/filterdrawer/presenter/MainFilterDrawerPresenter;", "mRouter",
        "Lcom/alrimex/ch/tv/android/ui/mvp/router/MainRouter;", "closeFilterDrawer", "",
        "getCurrentVisibleFragmentTag", "", "getFilterBundle", "Landroid/os/Bundle;", "isFilterApplied", "",
        "isFilterDrawerViewAttachedToWindow", "onFavoritesUpdate", "favorites", "",
        "Lcom/alrimex/ch/tv/android/model/Favorite;", "onFilterApplied", "filter",
        "Lcom/alrimex/ch/tv/android/model/VoFilterDrawerBundle;", "filterState", "", "onFragmentVisibilityChanged",
        "hidden", "fragmentTag", "openFilterDrawer", "registerFilterDrawerPresenter", "presenter",
        "Lcom/alrimex/mvp/MvpStatefulPresenter;", "Lcom/alrimex/mvp/MvpView;", "Lcom/alrimex/mvp/MvpBaseState;",
        "registerPresenter", "clazz", "Ljava/lang/Class;", "setRouter", "router",
        "Lcom/alrimex/ch/tv/android/ui/mvp/router/Router;", "toggleFilterDrawer", "Companion", "app_tbwRelease"})
public final class MainFilterDrawerMediatorImpl implements MainFilterDrawerMediator {
    private static final String LOG_TAG = TagLogger.makeTag(MainFilterDrawerMediatorImpl.class);
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private MainFilterDrawerPresenter mFilterDrawerPresenter;
    private MainRouter mRouter;

    @Override
    public void registerPresenter(@Nullable MvpStatefulPresenter<? super MvpView, MvpBaseState> mvpStatefulPresenter, @Nullable Class<? extends MvpStatefulPresenter<? super MvpView, MvpBaseState>> cls) {
        if (Intrinsics.areEqual(cls, MainFilterDrawerPresenter.class)) {
            registerFilterDrawerPresenter(mvpStatefulPresenter);
        }
    }

    @Override
    public void setRouter(@Nullable Router router) {
        MainRouter mainRouter = null;
        if (router instanceof MainRouter) {
            mainRouter = (MainRouter) router;
        }
        this.mRouter = mainRouter;
    }

    @Override
    public void onFilterApplied(@NotNull VoFilterDrawerBundle filter, int filterState) {
        Intrinsics.checkParameterIsNotNull(filter, "filter");
        MainRouter mainRouter = this.mRouter;
        if (mainRouter != null) {
            mainRouter.onFilterApplied(filter, filterState);
        }
    }

    @Override
    public void onFilterApplied(@NotNull VoFilterDrawerBundle filter) {
        Intrinsics.checkParameterIsNotNull(filter, "filter");
        MainRouter mainRouter = this.mRouter;
        if (mainRouter != null) {
            mainRouter.onFilterApplied(filter, 0);
        }
    }

    @Override
    public boolean isFilterApplied() {
        MainFilterDrawerPresenter mainFilterDrawerPresenter = this.mFilterDrawerPresenter;
        if (mainFilterDrawerPresenter == null) {
            return false;
        }
        return mainFilterDrawerPresenter.isFilterApplied();
    }

    @Override
    public void closeFilterDrawer() {
        MainRouter mainRouter = this.mRouter;
        if (mainRouter != null) {
            mainRouter.closeFilterDrawer();
        }
    }

    @Override
    public void openFilterDrawer() {
        MainRouter mainRouter = this.mRouter;
        if (mainRouter != null) {
            mainRouter.openFilterDrawer();
        }
    }

    @Override
    @NotNull
    public Bundle getFilterBundle() {
        MainFilterDrawerPresenter mainFilterDrawerPresenter = this.mFilterDrawerPresenter;
        Bundle bundle = mainFilterDrawerPresenter == null ? null : mainFilterDrawerPresenter.getFilterBundle();
        return bundle == null ? new Bundle(0) : bundle;
    }

    @Override
    public void toggleFilterDrawer() {
        MainFilterDrawerPresenter mainFilterDrawerPresenter = this.mFilterDrawerPresenter;
        if (mainFilterDrawerPresenter != null) {
            mainFilterDrawerPresenter.toggleFilterDrawer();
        }
    }

    @Override
    public void resetFilterDrawer() {
        MainFilterDrawerPresenter mainFilterDrawerPresenter = this.mFilterDrawerPresenter;
        if (mainFilterDrawerPresenter != null) {
            mainFilterDrawerPresenter.resetFilterDrawer();
        }
    }

    @Override
    @Nullable
    public String getCurrentVisibleFragmentTag() {
        MainRouter mainRouter = this.mRouter;
        if (mainRouter == null) {
            return null;
        }
        return mainRouter.getCurrentVisibleFragmentTag();
    }

    @Override
    public void onFragmentVisibilityChanged(boolean hidden, @NotNull String fragmentTag) {
        Intrinsics.checkParameterIsNotNull(fragmentTag, "fragmentTag");
        MainFilterDrawerPresenter mainFilterDrawerPresenter = this.mFilterDrawerPresenter;
        boolean attached = false;
        if (mainFilterDrawerPresenter != null && mainFilterDrawerPresenter.isFilterDrawerViewAttachedToWindow()) {
            attached = true;
        }
        if (attached) {
            if (hidden) {
                MainFilterDrawerPresenter mainFilterDrawerPresenter2 = this.mFilterDrawerPresenter;
                if (mainFilterDrawerPresenter2 != null) {
                    mainFilterDrawerPresenter2.saveFilterDrawerState(fragmentTag);
                }
            } else {
                MainFilterDrawerPresenter mainFilterDrawerPresenter3 = this.mFilterDrawerPresenter;
                if (mainFilterDrawerPresenter3 != null) {
                    mainFilterDrawerPresenter3.restoreFilterDrawerState(fragmentTag);
                }
                MainFilterDrawerPresenter mainFilterDrawerPresenter4 = this.mFilterDrawerPresenter;
                if (mainFilterDrawerPresenter4 != null) {
                    mainFilterDrawerPresenter4.setFiltersVisibilityInFragmentByTag(fragmentTag);
                }
            }
        }
    }

    @Override
    public boolean isFilterDrawerViewAttachedToWindow() {
        MainFilterDrawerPresenter mainFilterDrawerPresenter = this.mFilterDrawerPresenter;
        if (mainFilterDrawerPresenter == null) {
            return false;
        }
        return mainFilterDrawerPresenter.isFilterDrawerViewAttachedToWindow();
    }

    @Override
    public void onFavoritesUpdate(@NotNull List<? extends Favorite> favorites) {
        Intrinsics.checkParameterIsNotNull(favorites, "favorites");
        MainFilterDrawerPresenter mainFilterDrawerPresenter = this.mFilterDrawerPresenter;
        if (mainFilterDrawerPresenter != null) {
            mainFilterDrawerPresenter.onFavoritesUpdated(favorites);
        }
    }

    private final void registerFilterDrawerPresenter(MvpStatefulPresenter<? super MvpView, MvpBaseState> mvpStatefulPresenter) {
        MainFilterDrawerPresenter mainFilterDrawerPresenter;
        if ((Object) mvpStatefulPresenter instanceof MainFilterDrawerPresenter) {
            mainFilterDrawerPresenter = (MainFilterDrawerPresenter) (Object) mvpStatefulPresenter;
        } else {
            mainFilterDrawerPresenter = null;
        }
        this.mFilterDrawerPresenter = mainFilterDrawerPresenter;
        MainFilterDrawerPresenter mainFilterDrawerPresenter2 = this.mFilterDrawerPresenter;
        if (mainFilterDrawerPresenter2 != null) {
            mainFilterDrawerPresenter2.setMediator(this);
        }
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u001c\u0010\u0003\u001a\n \u0005*\u0004\u0018\u00010\u00040\u0004X\u0082\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\b", d2 = {"Lcom/alrimex/ch/tv/android/feature/filterdrawer/mediator/impl/MainFilterDrawerMediatorImpl$Companion;",
            "", "()V", "LOG_TAG", "", "kotlin.jvm.PlatformType", "getLOG_TAG", "()Ljava/lang/String;", "app_tbwRelease"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private final String getLOG_TAG() {
            return MainFilterDrawerMediatorImpl.LOG_TAG;
        }
    }
}
