package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

/**
 * Tablet series detail screen: builds its presenter from the fragment arguments, hands the
 * episode clicks of the list to it and shows the selected season's details.
 */
public final class VodBcdSerieTabletFragment extends BcdTabletFragment<SeasonTabletPresenter>
        implements VodBcdSerieContract.TabletView {

    private static final String KEY_SELECTED_SEASON = "selected_season";

    private final SaveRestoreListScrollingPositionFragmentHelperImpl scrollingPositionsSaver =
            new SaveRestoreListScrollingPositionFragmentHelperImpl();
    // Views looked up by id, kept until the view is destroyed.
    private HashMap<Integer, View> viewCache;

    @NonNull
    @Override
    public SeasonTabletPresenter createPresenter() {
        VodBcdAssetObjectParams assetObjectParams = new VodBcdAssetObjectParams(
                getArguments().getString(ARG_EXTERNAL_ID),
                getArguments().getString(ARG_VOD_STORE_EXTERNAL_ID),
                getArguments().getString(ARG_VOD_STORE_LOGO_ID));
        VodBcdNetworkObjectParams networkParams = new VodBcdNetworkObjectParams(
                NetstreamApplication.getInstance().rxSchedulers(),
                new VodNetworkServiceProviderImpl(context), new WishListServiceFactory(context));
        return new SeasonTabletPresenter(
                new VodBcdSerieTabletObjectParams(assetObjectParams,
                        getArguments().getString(ARG_PARENT_EXTERNAL_ID), getArguments().getString(ARG_CONTENT_TYPE)),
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
            VodBcdSerieContract.State state = (VodBcdSerieContract.State) presenter.getState();
            outState.putInt(KEY_SELECTED_SEASON, state.getSelectedSeason());
            scrollingPositionsSaver.saveState(outState, state.getScrollingState());
        }
    }

    /** The list is built: its episode clicks go to the presenter, then the season's episodes load. */
    @Override
    public void setData(@NonNull List<? extends ViewVisitor> visitors) {
        super.setData(visitors);
        VodBcdSerieAdapter adapter = (VodBcdSerieAdapter) list().getAdapter();
        presenter.subscribeToEpisodeContainerClicks(adapter.getSerieSeasonEpisodeContainerClickListener());
        presenter.loadEpisodesForSeason();
    }

    @Override
    public void seasonSwap(@NonNull String genre, @NonNull String release, @NonNull String description,
            @NonNull String ageRating) {
        ((VodBcdSerieAdapter) list().getAdapter()).updateDetailsWithNewValue(genre, release, description, ageRating);
    }

    @Override
    public void changeHowToWatchBtnInHeaderVisibility(final boolean show, @NonNull String text) {
        final VodBcdSerieAdapter adapter = (VodBcdSerieAdapter) list().getAdapter();
        adapter.findHeaderHolderPosition(position -> {
            adapter.swapHeaderVisitor(position, presenter.fromHowToWatchVisibility(adapter.getItem(position), show));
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
