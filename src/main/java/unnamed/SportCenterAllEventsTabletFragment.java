package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

import java.util.HashMap;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\t\n\u0002\b\u0002\u0018\0 \u000e2\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00012\u00020\u0002:\u0001\u000eB\u0005\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0005\u001a\u00020\u0006H\u0016J\u0012\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\nH\u0016J\u0010\u0010\u000b\u001a\u00020\b2\u0006\u0010\f\u001a\u00020\rH\u0016\u00a8\u0006\u000f", d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/ui/fragment/SportCenterAllEventsTabletFragment;",
        "Lcom/alrimex/ch/tv/android/feature/sportcenter/ui/fragment/SportCenterAllEventsFragment;",
        "Lcom/alrimex/ch/tv/android/feature/sportcenter/SportCenterContract$AllEventsTabletView;",
        "Lcom/alrimex/ch/tv/android/feature/sportcenter/SportCenterContract$AllEventsTabletPresenter;", "()V",
        "createPresenter",
        "Lcom/alrimex/ch/tv/android/feature/sportcenter/presenter/SportCenterAllEventsTabletPresenter;",
        "onActivityCreated", "", "savedInstanceState", "Landroid/os/Bundle;", "updateProgress", "millis", "",
        "Companion", "app_tbwRelease"})
public final class SportCenterAllEventsTabletFragment extends SportCenterAllEventsFragment<SportCenterContract.AllEventsTabletView, SportCenterContract.AllEventsTabletPresenter> implements SportCenterContract.AllEventsTabletView {
    private static final int ITEM_POSITION = 1;
    public static final SportCenterAllEventsTabletFragment.Companion Companion = new SportCenterAllEventsTabletFragment.Companion(null);
    @NotNull
    private static final String FRAGMENT_TAG;
    private HashMap viewCache;

    @NotNull
    public static final String getFRAGMENT_TAG() {
        return FRAGMENT_TAG;
    }

    @Override
    public void updateProgress(long millis) {
        RecyclerView.Adapter adapter = this.contentView.getAdapter();
        if (adapter != null) {
            adapter.notifyItemChanged(ITEM_POSITION, new EventsTimeUpdater(millis));
        }

    }

    @Override
    public SportCenterContract.AllEventsTabletPresenter createPresenter() {
        return this.buildPresenter();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        OnAttachPresenterCallback callback = this.getOnAttachPresenterCallback();
        if (callback != null) {
            callback.attachPresenter((MvpStatefulPresenter) this.getPresenter(), SportCenterContract.AllEventsTabletPresenter.class);
        }

        super.onActivityCreated(savedInstanceState);
    }

    @NotNull
    public SportCenterAllEventsTabletPresenter buildPresenter() {
        Object presenterCompanion = SportCenterAllEventsTabletPresenter.companion;
        Context context = this.context;
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        ContentObserverPlatformWrapper wrapper = (ContentObserverPlatformWrapper) (new ContentObserverPlatformWrapperImpl(context));
        context = this.context;
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        SportCenterNetworkServiceProvider networkServiceProvider = (SportCenterNetworkServiceProvider) (new SportCenterProviderImpl(context));
        context = this.context;
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        SystemManagementContextProvider contextProvider = (SystemManagementContextProvider) (new SystemManagementContextProviderImpl(context));
        AppNavigationRouter router = NetstreamApplication.getInstance().getRouter();
        Intrinsics.checkExpressionValueIsNotNull(router, "NetstreamApplication.getInstance().router");
        return new SportCenterAllEventsTabletPresenter(wrapper, networkServiceProvider, contextProvider, router);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    static {
        String name = SportCenterAllEventsTabletFragment.class.getName();
        Intrinsics.checkExpressionValueIsNotNull(name, "SportCenterAllEventsTabl…Fragment::class.java.name");
        FRAGMENT_TAG = name;
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\b\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0011\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u000e\u0010\u0007\u001a\u00020\bX\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\t", d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/ui/fragment/SportCenterAllEventsTabletFragment$Companion;",
            "", "()V", "FRAGMENT_TAG", "", "getFRAGMENT_TAG", "()Ljava/lang/String;", "ITEM_POSITION", "",
            "app_tbwRelease"})
    public static final class Companion {
        @NotNull
        public final String getFragmentTag() {
            return SportCenterAllEventsTabletFragment.getFRAGMENT_TAG();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Looks a view up by id once and keeps it for later calls.
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            View view1 = getView();
            if (view1 == null) {
                return null;
            }
            view = view1.findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    public void clearViewCache() {
        if (viewCache != null)
            viewCache.clear();
    }
}
