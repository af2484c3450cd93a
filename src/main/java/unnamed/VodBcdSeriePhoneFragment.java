package unnamed;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

/**
 * Phone series detail screen: builds its presenter from the fragment arguments, hands the
 * episode clicks of the list to it and shows the selected season's details.
 */
public final class VodBcdSeriePhoneFragment
        extends BcdPhoneFragment<VodBcdSerieContract.PhoneView, VodBcdSerieContract.PhonePresenter, VodBcdSerieContract.State>
        implements VodBcdSerieContract.PhoneView {

    private static final String KEY_SELECTED_SEASON = "selected_season";

    private final SaveRestoreListScrollingPositionFragmentHelperImpl scrollingPositionsSaver =
            new SaveRestoreListScrollingPositionFragmentHelperImpl();
    // Views looked up by id, kept until the view is destroyed.
    private HashMap<Integer, View> viewCache;

    @NotNull
    @Override
    public VodBcdSerieContract.PhonePresenter createPresenter() {
        VodBcdAssetObjectParams assetObjectParams = new VodBcdAssetObjectParams(
                getArguments().getString(ARG_EXTERNAL_ID),
                getArguments().getString(ARG_VOD_STORE_EXTERNAL_ID),
                getArguments().getString(ARG_VOD_STORE_LOGO_ID));
        VodBcdNetworkObjectParams networkParams = new VodBcdNetworkObjectParams(
                NetstreamApplication.getInstance().rxSchedulers(),
                new VodNetworkServiceProviderImpl(context), new WishListServiceFactory(context));
        return new SeasonPhonePresenter(
                new VodBcdSeriePhoneObjectParams(assetObjectParams, getArguments().getString("vod_parent_external_id"),
                        getArguments().getString("asset_content_type")),
                networkParams,
                new SystemManagementContextProviderImpl(context),
                NetstreamApplication.getInstance().getRouter(),
                new PlatformContextOperationsProviderImpl(context),
                new BcdRepositoryImpl(context));
    }

    @Nullable
    @Override
    public BcdContract.BaseState restoreState(@Nullable Bundle savedInstanceState) {
        BcdContract.BaseState baseState = restoreBaseState(savedInstanceState);
        return baseState == null ? null : new VodBcdSerieState(baseState,
                savedInstanceState.getInt(KEY_SELECTED_SEASON), scrollingPositionsSaver.restoreState(savedInstanceState));
    }

    /** Besides the wish list, the selected season and the list positions are kept. */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (presenter != null) {
            VodBcdSerieContract.State state = getPresenter().getState();
            outState.putInt(KEY_SELECTED_SEASON, state.getSelectedSeason());
            scrollingPositionsSaver.saveState(outState, state.getScrollingState());
        }
    }

    /** The list is built: its episode clicks go to the presenter, then the season's episodes load. */
    @Override
    public void setData(@NotNull List<? extends ViewVisitor> data) {
        super.setData(data);
        VodBcdSerieAdapter adapter = (VodBcdSerieAdapter) list().getAdapter();
        getPresenter().subscribeToEpisodeContainerClicks(adapter.getSerieSeasonEpisodeContainerClickListener());
        getPresenter().loadEpisodesForSeason();
    }

    @Override
    public void seasonSwap(@NotNull String genre, @NotNull String release, @NotNull String description,
            @NotNull String ageRating) {
        ((VodBcdSerieAdapter) list().getAdapter()).updateDetailsWithNewValue(genre, release, description, ageRating);
    }

    @Override
    public void changeHowToWatchBtnInHeaderVisibility(final boolean show, @NotNull String text) {
        final VodBcdSerieAdapter adapter = (VodBcdSerieAdapter) list().getAdapter();
        adapter.findHeaderHolderPosition(position -> {
            adapter.swapHeaderVisitor(position, getPresenter().fromHowToWatchVisibility(adapter.getItem(position), show));
            return Unit.INSTANCE;
        });
    }

    /** Another season (external id) is shown: the header is rebuilt for it. */
    @Override
    public void showExternalId(@NotNull final String externalId) {
        final VodBcdSerieAdapter adapter = (VodBcdSerieAdapter) list().getAdapter();
        adapter.findHeaderHolderPosition(position -> {
            adapter.swapHeaderVisitor(position, getPresenter().createBcdHeader(adapter.getItem(position), externalId));
            return Unit.INSTANCE;
        });
    }

    @Override
    public void scrollToExpandedEpisode(int pos) {
        list().smoothScrollToPosition(pos);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    private RecyclerView list() {
        return (RecyclerView) findCachedViewById(R.id.contentView);
    }

    @Override
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null && getView() != null) {
            view = getView().findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
