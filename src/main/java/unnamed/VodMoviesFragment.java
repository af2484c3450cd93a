/*
 * Shows the movie list of one VoD store and builds its presenter. createPresenter reads the store
 * id, external id and dark logo id from the fragment arguments, wraps the attached context in a
 * network service provider and a system management provider, and takes the router from the
 * application. createViewState and restoreViewState pass the base MVP hooks on to createPresenter
 * and restoreState. onActivityCreated hands the presenter to an optional mediator callback,
 * registers connectivity and starts loading. Found views are cached by id until the view is
 * destroyed.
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
 * A fragment representing a list of Movies.
 */
public final class VodMoviesFragment extends VodContentListBaseFragment<VodMoviesContract.View, VodMoviesContract.Presenter, VodContentListContract.State> implements VodMoviesContract.View {

    /**
     * FRAGMENT_TAG returns the fully qualified class name, computed once in the static block, so
     * it needs no instance.
     */
    public static final VodMoviesFragment.Companion companion = new VodMoviesFragment.Companion((DefaultConstructorMarker)null);
    @NonNull
    private static final String className;
    /**
     * Maps view id to view; it is created on the first lookup and emptied in onDestroyView, so
     * views of a destroyed layout are not returned.
     */
    private HashMap _$_findViewCache;

    public static final class Companion {
        @NonNull
        public final String getFRAGMENT_TAG() {
            return VodMoviesFragment.getClassName();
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
     * Builds a new presenter on every call; the base class receives it typed as
     * MvpStatefulPresenter.
     */
    public MvpStatefulPresenter createViewState() {
        return (MvpStatefulPresenter)this.createPresenter();
    }

    @NonNull
    public VodMoviesPresenter createPresenter() {
        // The arguments Bundle must be set. A missing store id reads as 0, while a missing
        // external id or dark logo id fails the null check below.
        long vodStoreId = this.getArguments().getLong("vod_store_id");
        String argument = this.getArguments().getString("vod_store_external_id");
        Intrinsics.checkExpressionValueIsNotNull(argument, "arguments.getString(ARG_VOD_STORE_EXTERNAL_ID)");
        String vodStoreExternalId = argument;
        argument = this.getArguments().getString("vod_store_dark_logo_id");
        Intrinsics.checkExpressionValueIsNotNull(argument, "arguments.getString(ARG_VOD_STORE_DARK_LOGO_ID)");
        String vodStoreDarkLogoId = argument;
        // Needs an attached fragment: a null context fails the check before any provider is built.
        Context fragmentContext = this.context;
        Intrinsics.checkExpressionValueIsNotNull(fragmentContext, "context");
        VodNetworkServiceProvider serviceProvider = new VodNetworkServiceProviderImpl(fragmentContext);
        fragmentContext = this.context;
        Intrinsics.checkExpressionValueIsNotNull(fragmentContext, "context");
        SystemManagementContextProvider platformResourcesProvider = (SystemManagementContextProvider)(new SystemManagementContextProviderImpl(fragmentContext));
        AppNavigationRouter navigationRouter = NetstreamApplication.getInstance().getRouter();
        Intrinsics.checkExpressionValueIsNotNull(navigationRouter, "NetstreamApplication.getInstance().router");
        AppNavigationRouter router = navigationRouter;
        return new VodMoviesPresenter(vodStoreId, vodStoreExternalId, vodStoreDarkLogoId, serviceProvider, platformResourcesProvider, router);
    }

    @Nullable
    public VodContentListContract.State restoreState(@Nullable Bundle state) {
        // With no saved Bundle, as on a first start, the state is null; otherwise the base class
        // rebuilds the list state.
        return state == null ? null : this.restoreListState(state);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no callback set, the presenter is not attached to the mediator, but the rest of
        // setup still runs.
        OnAttachPresenterCallback callback = this.getMOnAttachPresenterCallback();
        if (callback != null) {
            callback.attachPresenter((MediatorPresenterBridge)this.presenter, VodMoviesContract.Presenter.class);
        }

        this.setDefaultListPadding(this.contentView);
        this.presenter.registerConnectivityCallback();
        this.showLoading(false);
        // The list loads once shown, as the Discover tab does; the connectivity callback reloads it.
        this.loadData(false);
    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A cached null counts as a miss, so an id that was not found before is searched for again
        // on the next call.
        View view = (View)this._$_findViewCache.get(viewId);
        if (view == null) {
            View rootView = this.getView();
            // Before the view exists, or after it is torn down, nothing is cached and null is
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
        // Runs after the base teardown, so lookups on a recreated view query the new layout.
        this._$_clearFindViewByIdCache();
    }

    static {
        String name = VodMoviesFragment.class.getName();
        Intrinsics.checkExpressionValueIsNotNull(name, "VodMoviesFragment::class.java.name");
        className = name;
    }
}
