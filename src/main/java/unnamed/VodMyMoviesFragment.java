/*
 * Shows the user's own movies of one VoD store, with the same MVP wiring as the store movie list
 * plus wish-list handling. createPresenter builds VodMyMoviesPresenter from the store id, external
 * id and dark logo id arguments, four context-backed helpers and the application router.
 * onActivityCreated attaches the presenter to an optional mediator, registers connectivity and
 * loads; onDestroy unregisters wish-list updates. isFragmentViewIsActive answers from the
 * user-visible hint, and found views are cached by id until the view is destroyed.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A fragment representing a list of the user's own Movies.
 */
public final class VodMyMoviesFragment extends VodContentListBaseFragment<VodMyMoviesContract.View, VodMyMoviesContract.Presenter, VodContentListContract.State> implements VodMyMoviesContract.View {
    /**
     * FRAGMENT_TAG gives the fully qualified class name, set once when the class is initialised.
     */
    public static final Companion companion = new Companion(null);

    @NonNull
    private static final String className;
    /**
     * Maps view id to view; it is created lazily and cleared in onDestroyView so stale views of an
     * old layout are never handed out.
     */
    private HashMap _$_findViewCache;

    public static final class Companion {
        @NonNull
        public final String getFRAGMENT_TAG() {
            return VodMyMoviesFragment.getClassName();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    @NonNull
    public static final String getClassName() {
        return className;
    }

    public MvpBaseState restoreViewState(Bundle state) {
        return (MvpBaseState)this.restoreState(state);
    }

    /**
     * Each call constructs a fresh presenter, returned to the base class as MvpStatefulPresenter.
     */
    public MvpStatefulPresenter createViewState() {
        return (MvpStatefulPresenter)this.createPresenter();
    }

    @NonNull
    public VodMyMoviesPresenter createPresenter() {
        // The arguments must be present. An absent store id reads as 0, and an absent external id
        // or dark logo id throws at the check that follows.
        long vodStoreId = this.getArguments().getLong("vod_store_id");
        String argument = this.getArguments().getString("vod_store_external_id");
        Intrinsics.checkExpressionValueIsNotNull(argument, "arguments.getString(ARG_VOD_STORE_EXTERNAL_ID)");
        String vodStoreExternalId = argument;
        argument = this.getArguments().getString("vod_store_dark_logo_id");
        Intrinsics.checkExpressionValueIsNotNull(argument, "arguments.getString(ARG_VOD_STORE_DARK_LOGO_ID)");
        String vodStoreDarkLogoId = argument;
        // Every helper is built from the same attached context, and each read is checked, so
        // calling this while detached throws here.
        Context fragmentContext = this.context;
        Intrinsics.checkExpressionValueIsNotNull(fragmentContext, "context");
        VodNetworkServiceProvider serviceProvider = new VodNetworkServiceProviderImpl(fragmentContext);
        fragmentContext = this.context;
        Intrinsics.checkExpressionValueIsNotNull(fragmentContext, "context");
        // A BcdRepositoryImpl serves as the presenter's PlatformResourcesProvider.
        PlatformResourcesProvider platformResourcesProvider = (PlatformResourcesProvider)(new BcdRepositoryImpl(fragmentContext));
        fragmentContext = this.context;
        Intrinsics.checkExpressionValueIsNotNull(fragmentContext, "context");
        ContentObserverPlatformWrapper contentObserverWrapper = new ContentObserverPlatformWrapperImpl(fragmentContext);
        fragmentContext = this.context;
        Intrinsics.checkExpressionValueIsNotNull(fragmentContext, "context");
        SystemManagementContextProvider managementContextProvider = (SystemManagementContextProvider)(new SystemManagementContextProviderImpl(fragmentContext));
        AppNavigationRouter navigationRouter = NetstreamApplication.getInstance().getRouter();
        Intrinsics.checkExpressionValueIsNotNull(navigationRouter, "NetstreamApplication.getInstance().router");
        AppNavigationRouter router = navigationRouter;
        // The argument order must match the presenter constructor: ids first, then the helpers,
        // the router last.
        return new VodMyMoviesPresenter(vodStoreId, vodStoreExternalId, vodStoreDarkLogoId, serviceProvider, platformResourcesProvider, contentObserverWrapper, managementContextProvider, router);
    }

    @Nullable
    public VodContentListContract.State restoreState(@Nullable Bundle state) {
        return state == null ? null : this.restoreListState(state);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When no callback is set, mediator attachment is skipped and setup continues.
        OnAttachPresenterCallback callback = this.getMOnAttachPresenterCallback();
        if (callback != null) {
            callback.attachPresenter((MediatorPresenterBridge)this.presenter, VodMyMoviesContract.Presenter.class);
        }

        this.setDefaultListPadding(this.contentView);
        this.presenter.registerConnectivityCallback();
        this.showLoading(false);
        // The list loads once shown, as the Discover tab does; the connectivity callback reloads it.
        this.loadData(false);
    }

    @Override
    public boolean isFragmentViewIsActive() {
        // The support Fragment hint is true by default and becomes false when a pager marks this
        // page as not visible.
        return this.getUserVisibleHint();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips this when no presenter was created, so destroying before setup does not throw.
        if (this.presenter != null) {
            this.presenter.unregisterWishListUpdates();
        }

    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A stored null is not distinguished from a miss, so ids that were not found are looked up
        // again each time.
        View view = (View)this._$_findViewCache.get(viewId);
        if (view == null) {
            View rootView = this.getView();
            // There is no layout yet, or it is already gone, so nothing is stored and null is
            // returned.
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the base teardown makes later lookups on a recreated view search the new
        // layout.
        this._$_clearFindViewByIdCache();
    }

    static {
        // Read once at class load and served by getClassName and FRAGMENT_TAG.
        String name = VodMyMoviesFragment.class.getName();
        Intrinsics.checkExpressionValueIsNotNull(name, "VodMyMoviesFragment::class.java.name");
        className = name;
    }
}
