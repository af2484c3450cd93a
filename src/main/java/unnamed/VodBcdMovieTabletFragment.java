/*
 * Tablet fragment for a movie detail page, mirroring the phone version with a tablet presenter.
 * createPresenter gathers three ids from the fragment arguments plus schedulers, network
 * providers, platform providers and the application router. After the activity is created, the
 * helper puts the trailer play button into the collapsing toolbar. The view methods reveal the
 * button with an animation and subscribe a throttled click consumer. Looked-up views are cached in
 * a lazily built map keyed by id, which onDestroyView clears after disposing the click
 * subscription.
 */
package unnamed;

import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;
import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.network.service.provider.WishListNetworkServiceProvider;
import com.alrimex.core.widget.image.ExtendedTouchAreaImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;

public final class VodBcdMovieTabletFragment extends BcdTabletFragment implements VodBcdMovieContract.TabletView {

    // Views looked up by id, kept until the view is destroyed.
    private HashMap<Integer, View> viewCache;
    private final MovieFragmentHelper fragmentHelper = new VodBcdMovieFragmentHelperImpl();
    /**
     * The empty initial disposable lets onDestroyView dispose safely when
     * setTrailerBtnClickListener was never called.
     */
    private Disposable trailerSubscription = Disposables.empty();

    @NotNull
    @Override
    public BcdMovieTabletPresenter createPresenter() {
        // Depends on fragment arguments being present, because readArguments reads getArguments()
        // without checking it.
        VodBcdAssetObjectParams assetObjectParams = readArguments();
        VodBcdNetworkObjectParams networkParams = createWishListParams();
        SystemManagementContextProvider systemManagementContextProvider =
                new SystemManagementContextProviderImpl(context);
        AppNavigationRouter appNavigationRouter = NetstreamApplication.getInstance().getRouter();
        PlatformContextOperationsProvider platformContextOperationsProvider =
                new PlatformContextOperationsProviderImpl(context);
        PlatformResourcesProvider platformResourcesProvider =
                new BcdRepositoryImpl(context);
        // BcdMovieTabletPresenter takes its providers in a different order from the phone
        // presenter, so positions must follow this constructor.
        return new BcdMovieTabletPresenter(assetObjectParams, networkParams,
                systemManagementContextProvider,
                appNavigationRouter,
                platformContextOperationsProvider,
                platformResourcesProvider);
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called after super so the root view can exist; the cast requires that this id names a
        // CollapsingToolbarLayout.
        fragmentHelper.addTrailerPlayBtn((CollapsingToolbarLayout) findCachedViewById(R.id.bcdCollapsingToolbar));
    }

    @Nullable
    @Override
    public BcdContract.BaseState restoreState(@Nullable final Bundle savedInstanceState) {
        // Restoring is left entirely to the base class.
        return restoreBaseState(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The subscription is disposed before the cache is cleared, so no click stream stays tied
        // to a button from the destroyed view, and a new view is looked up again.
        trailerSubscription.dispose();
        clearViewCache();
    }

    /**
     * Makes the trailer play button visible and lets the fragment helper animate it.
     */
    @Override
    public void showAnimatableTrailerPlayBtn() {
        // The second lookup of playTrailer hits the cache filled by this one.
        ViewVisibilityKt.toVisible((ExtendedTouchAreaImageView) findCachedViewById(R.id.playTrailer));
        fragmentHelper.showAnimatableTrailerPlayBtn((ExtendedTouchAreaImageView) findCachedViewById(R.id.playTrailer));
    }

    @Override
    public void setTrailerBtnClickListener(@NotNull final Consumer<Object> consumer) {
        // Clicks within 500 ms of an accepted click are dropped. For example, taps at 0, 200 and
        // 700 ms deliver two events, at 0 and 700 ms.
        trailerSubscription = RxView.clicks((ExtendedTouchAreaImageView) findCachedViewById(R.id.playTrailer))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(consumer);
    }


    /**
     * Groups the shared schedulers with VOD and wish-list providers created for this context.
     */
    private VodBcdNetworkObjectParams createWishListParams() {
        AndroidRxSchedulers rxSchedulers = NetstreamApplication.getInstance().rxSchedulers();
        VodNetworkServiceProvider vodNetworkServiceProvider = new VodNetworkServiceProviderImpl(context);
        WishListNetworkServiceProvider wishListServiceFactory = new WishListServiceFactory(context);
        return new VodBcdNetworkObjectParams(rxSchedulers, vodNetworkServiceProvider, wishListServiceFactory);
    }

    /**
     * A key absent from the Bundle gives a null id, which is passed through unchanged.
     */
    private VodBcdAssetObjectParams readArguments() {
        String externalId = getArguments().getString(ARG_EXTERNAL_ID);
        String vodStoreExternalId = getArguments().getString(ARG_VOD_STORE_EXTERNAL_ID);
        String vodStoreLogoId = getArguments().getString(ARG_VOD_STORE_LOGO_ID);
        return new VodBcdAssetObjectParams(externalId, vodStoreExternalId, vodStoreLogoId);
    }

    /**
     * The map is created on first use.
     */
    @Override
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null stored for an absent id looks like a miss, so that id is searched again each
        // time.
        if (view == null) {
            View root = getView();
            // Without a root view, null is returned and nothing is cached.
            if (root == null) {
                view = null;
            } else {
                view = root.findViewById(id);
                viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        // Clearing keeps the map instance for reuse by later lookups.
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
