package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
    k = 1,
    mv = {1, 1, 6},
    bv = {1, 0, 1},
    d1 = {"\u0000,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u0000 \u000e2\u0014\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020\u00040\u00012\u00020\u0002:\u0001\u000eB\u0005¢\u0006\u0002\u0010\u0005J\b\u0010\u0006\u001a\u00020\u0007H\u0016J\u0012\u0010\b\u001a\u00020\t2\b\u0010\n\u001a\u0004\u0018\u00010\u000bH\u0016J\u0014\u0010\f\u001a\u0004\u0018\u00010\u00042\b\u0010\r\u001a\u0004\u0018\u00010\u000bH\u0016¨\u0006\u000f"},
    d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/tabs/serie/ui/fragment/VodSeriesFragment;", "Lcom/alrimex/ch/tv/android/feature/vod/tabs/core/ui/fragment/VodContentListBaseFragment;", "Lcom/alrimex/ch/tv/android/feature/vod/tabs/serie/VodSeriesContract$View;", "Lcom/alrimex/ch/tv/android/feature/vod/tabs/serie/VodSeriesContract$Presenter;", "Lcom/alrimex/ch/tv/android/feature/vod/tabs/core/VodContentListContract$State;", "()V", "createPresenter", "Lcom/alrimex/ch/tv/android/feature/vod/tabs/serie/presenter/VodSeriesPresenter;", "onActivityCreated", "", "savedInstanceState", "Landroid/os/Bundle;", "restoreState", "in", "Companion", "app_tbwRelease"}
)
public final class VodSeriesFragment extends VodContentListBaseFragment<SeriesContract.SeriesView, SeriesContract.SeriesPresenter, VodContentListContract.State> implements SeriesContract.SeriesView {
    public static final VodSeriesFragment.Companion companion = new VodSeriesFragment.Companion();
    @NotNull
    private static final String FRAGMENT_TAG;
    private HashMap viewCache;

    @Override
    @Nullable
    public VodContentListContract.State restoreState(@Nullable Bundle in) {
        return in == null ? null : this.restoreListState(in);
    }

    @Override
    @NotNull
    public VodSeriesPresenter createPresenter() {
        long storeId = this.getArguments().getLong("vod_store_id");
        String externalId = this.getArguments().getString("vod_store_external_id");
        Intrinsics.checkExpressionValueIsNotNull(externalId, "arguments.getString(ARG_VOD_STORE_EXTERNAL_ID)");
        String darkLogoId = this.getArguments().getString("vod_store_dark_logo_id");
        Intrinsics.checkExpressionValueIsNotNull(darkLogoId, "arguments.getString(ARG_VOD_STORE_DARK_LOGO_ID)");
        Context context = this.context;
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        VodNetworkServiceProvider networkProvider = (VodNetworkServiceProvider)(new VodNetworkServiceProviderImpl(context));
        context = this.context;
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        SystemManagementContextProvider managementContextProvider = (SystemManagementContextProvider)(new SystemManagementContextProviderImpl(context));
        AppNavigationRouter router = NetstreamApplication.getInstance().getRouter();
        Intrinsics.checkExpressionValueIsNotNull(router, "NetstreamApplication.getInstance().router");
        return new VodSeriesPresenter(storeId, externalId, darkLogoId, networkProvider, managementContextProvider, router);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        OnAttachPresenterCallback router = this.getMOnAttachPresenterCallback();
        if (router != null) {
            router.attachPresenter((MediatorPresenterBridge)this.presenter, SeriesContract.SeriesPresenter.class);
        }

        this.setDefaultListPadding(this.contentView);
        this.presenter.registerConnectivityCallback();
        this.showLoading(false);
        // The list loads once shown, as the Discover tab does; the connectivity callback reloads it.
        this.loadData(false);
    }

    public View findCachedView(int arg) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(arg);
        if (view == null) {
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(arg);
                this.viewCache.put(arg, view);
            } else {
                view = null;
            }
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
        this.clearViewCache();
    }

    static {
        String name = VodSeriesFragment.class.getName();
        Intrinsics.checkExpressionValueIsNotNull(name, "VodSeriesFragment::class.java.name");
        FRAGMENT_TAG = name;
    }

    @Metadata(
        k = 1,
        mv = {1, 1, 6},
        bv = {1, 0, 1},
        d1 = {"\u0000\u0014\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002R\u0011\u0010\u0003\u001a\u00020\u0004¢\u0006\b\n\u0000\u001a\u0004\b\u0005\u0010\u0006¨\u0006\u0007"},
        d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/tabs/serie/ui/fragment/VodSeriesFragment$Companion;", "", "()V", "FRAGMENT_TAG", "", "getFRAGMENT_TAG", "()Ljava/lang/String;", "app_tbwRelease"}
    )
    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final String getFRAGMENT_TAG() {
            return VodSeriesFragment.FRAGMENT_TAG;
        }
    }
}
