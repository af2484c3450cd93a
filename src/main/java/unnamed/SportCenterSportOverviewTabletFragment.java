package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import android.support.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

import java.util.HashMap;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\t\n\u0002\b\u0002\u0018\0 \u00162\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00012\u00020\u0002:\u0001\u0016B\u0005\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0007\u001a\u00020\bH\u0016J\u0010\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\fH\u0016J\u0012\u0010\r\u001a\u00020\n2\b\u0010\u000e\u001a\u0004\u0018\u00010\u000fH\u0016J\b\u0010\u0010\u001a\u00020\nH\u0016J\b\u0010\u0011\u001a\u00020\nH\u0016J\b\u0010\u0012\u001a\u00020\nH\u0016J\u0010\u0010\u0013\u001a\u00020\n2\u0006\u0010\u0014\u001a\u00020\u0015H\u0016R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u0017", d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/ui/fragment/SportCenterSportOverviewTabletFragment;", "Lcom/alrimex/ch/tv/android/feature/sportcenter/ui/fragment/SportCenterSportOverviewFragment;", "Lcom/alrimex/ch/tv/android/feature/sportcenter/SportCenterContract$SportOverviewTabletView;", "Lcom/alrimex/ch/tv/android/feature/sportcenter/SportCenterContract$SportOverviewTabletPresenter;", "()V", "navigator", "Lru/terrakok/cicerone/Navigator;", "createPresenter", "Lcom/alrimex/ch/tv/android/feature/sportcenter/presenter/SportCenterSportOverviewTabletPresenter;", "loadToolbarLogo", "", "logoId", "", "onActivityCreated", "savedInstanceState", "Landroid/os/Bundle;", "onPause", "onResume", "setToolbarTitle", "updateProgress", "millis", "", "Companion", "app_tbwRelease"})
public final class SportCenterSportOverviewTabletFragment extends AbstractSportOverviewFragment<SportCenterContract.SportOverviewTabletView, SportCenterContract.SportOverviewTabletPresenter> implements SportCenterContract.SportOverviewTabletView {
    private static final int ITEM_POSITION = 1;
    public static final Companion Companion = new Companion();
    private static final String LOG_TAG = TagLogger.makeTag(SportCenterSportOverviewTabletFragment.class);
    @NonNull
    private static final String FRAGMENT_TAG;
    private Navigator navigator;
    private HashMap viewCache;

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u001e\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0010\u001a\u00020\u00042\u0006\u0010\u0011\u001a\u00020\u0004R\u0011\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u000e\u0010\u0007\u001a\u00020\bX\u0082T\u00a2\u0006\u0002\n\0R\u001c\u0010\t\u001a\n \n*\u0004\u0018\u00010\u00040\u0004X\u0082\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\u0006\u00a8\u0006\u0012", d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/ui/fragment/SportCenterSportOverviewTabletFragment$Companion;", "", "()V", "FRAGMENT_TAG", "", "getFRAGMENT_TAG", "()Ljava/lang/String;", "ITEM_POSITION", "", "LOG_TAG", "kotlin.jvm.PlatformType", "getLOG_TAG", "newInstance", "Lcom/alrimex/ch/tv/android/feature/sportcenter/ui/fragment/SportCenterSportOverviewTabletFragment;", "id", "", "key", "title", "app_tbwRelease"})
    public static final class Companion {
        private Companion() {
        }

        private final String getLOG_TAG() {
            return SportCenterSportOverviewTabletFragment.LOG_TAG;
        }

        @NonNull
        public final String getFRAGMENT_TAG() {
            return SportCenterSportOverviewTabletFragment.FRAGMENT_TAG;
        }

        @NonNull
        public final SportCenterSportOverviewTabletFragment newInstance(long id, @NonNull String key, @NonNull String title) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            Intrinsics.checkParameterIsNotNull(title, "title");
            SportCenterSportOverviewTabletFragment fr = new SportCenterSportOverviewTabletFragment();
            Bundle args = new Bundle(3);
            args.putLong("id", id);
            args.putString("title", title);
            args.putString("key", key);
            fr.setArguments(args);
            return fr;
        }
    }

    /** For Kotlin callers, which reach the companion's factory through the class. */
    @NonNull
    public static SportCenterSportOverviewTabletFragment newInstance(long id, @NonNull String key, @NonNull String title) {
        return Companion.newInstance(id, key, title);
    }

    static {
        String name = SportCenterSportOverviewTabletFragment.class.getName();
        Intrinsics.checkExpressionValueIsNotNull(name, "SportCenterSportOverview…Fragment::class.java.name");
        FRAGMENT_TAG = name;
    }

    @Override
    @NonNull
    public SportCenterSportOverviewTabletPresenter createPresenter() {
        Object companion = SportCenterSportOverviewTabletPresenter.Companion;
        String string = getArguments().getString("key");
        Intrinsics.checkExpressionValueIsNotNull(string, "arguments.getString(Constants.ARG_KEY)");
        Context context = this.context;
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        SportCenterNetworkServiceProvider sportCenterNetworkServiceProvider = new SportCenterProviderImpl(context);
        Context context2 = this.context;
        Intrinsics.checkExpressionValueIsNotNull(context2, "context");
        PlatformResourcesProvider platformResourcesProvider = new BcdRepositoryImpl(context2);
        Context context3 = this.context;
        Intrinsics.checkExpressionValueIsNotNull(context3, "context");
        ContentObserverPlatformWrapper contentObserverWrapper = new ContentObserverPlatformWrapperImpl(context3);
        Context context4 = this.context;
        Intrinsics.checkExpressionValueIsNotNull(context4, "context");
        SystemManagementContextProvider systemManagementContextProvider = new SystemManagementContextProviderImpl(context4);
        AppNavigationRouter appNavigationRouter = NetstreamApplication.getInstance().getRouter();
        Intrinsics.checkExpressionValueIsNotNull(appNavigationRouter, "NetstreamApplication.getInstance().router");
        return new SportCenterSportOverviewTabletPresenter(string, sportCenterNetworkServiceProvider, platformResourcesProvider, contentObserverWrapper, systemManagementContextProvider, appNavigationRouter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        PresenterRouter presenterRouter = getOnAttachPresenterCallback();
        if (presenterRouter != null) {
            presenterRouter.attachPresenter(this.presenter, SportCenterContract.SportOverviewTabletPresenter.class);
        }
        super.onActivityCreated(savedInstanceState);
        Activity activity = getActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
        this.navigator = new SportCenterTabletNavigator(activity, R.id.sport_center_tablet_view_pager);
        this.presenter.loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        NavigatorHolder sessionProvider = NetstreamApplication.getInstance().getSessionProvider();
        Navigator navigator = this.navigator;
        if (navigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
        }
        sessionProvider.setNavigator(navigator);
    }

    @Override
    public void onPause() {
        NetstreamApplication.getInstance().getSessionProvider().removeNavigator();
        super.onPause();
    }

    @Override
    public void loadToolbarLogo(@NonNull String logoId) {
        Intrinsics.checkParameterIsNotNull(logoId, "logoId");
        Context context = this.context;
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        int width = ResourceUtils.getDimensionPixelSize(context, R.dimen.sport_center_toolbar_logo_width);
        int height = ResourceUtils.getDimensionPixelSize(context, R.dimen.sport_center_toolbar_logo_height);
        ImageLoader.load(context, new ImageRequestWithPadding(new ImageKeyFactory().createKey(logoId), width, height), new ToolbarLogoTarget(context, width, height, width, height, this));
    }

    @Override
    public void setToolbarTitle() {
        ((Toolbar) findCachedView(R.id.toolbarActionbar)).setTitle(getResources().getString(R.string.drawer_item_sport_center));
    }

    @Override
    public void updateProgress(long millis) {
        RecyclerView recyclerView = this.contentView;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyItemChanged(1, new EventsTimeUpdater(millis));
        }
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
