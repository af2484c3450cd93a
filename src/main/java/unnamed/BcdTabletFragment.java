package unnamed;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.alrimex.ch.tv.android.core.ui.adapter.payload.WishListButtonStateEvent;
import com.alrimex.ch.tv.android.core.ui.adapter.payload.WishListButtonTextEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;

/**
 * The details screen (BCD) of a VOD content on a tablet, shown in the details activity: the
 * backdrop and title in a collapsing bar above the list of rows (header, details, cast, similar).
 * Its presenter registers with the host's mediator; plays and how-to-watch clicks of the header go
 * to the presenter; the wish-list state is kept across recreation.
 */
public abstract class BcdTabletFragment<P extends BcdContract.TabletPresenter>
    extends MvpFragment<BcdContract.TabletView, BcdContract.BaseState, P> implements BcdContract.TabletView {

  public static final String ARG_EXTERNAL_ID = "external_id";
  public static final String ARG_PARENT_EXTERNAL_ID = "vod_parent_external_id";
  public static final String ARG_CONTENT_TYPE = "asset_content_type";
  public static final String ARG_VOD_STORE_EXTERNAL_ID = "vod_store_external_id";
  public static final String ARG_VOD_STORE_LOGO_ID = "vod_store_logo_id";
  public static final String ARG_IMAGE_URL = "image_url";

  private static final String KEY_WISH_LIST_IDS = "wish_list_ids";

  public static final Factory factory = new Factory();

  private final CompositeDisposable subscriptions = new CompositeDisposable();
  private HowToWatchDialogHelper howToWatchDialogHelper;
  private Bundle savedState;
  private boolean loading;

  public abstract View findCachedViewById(int id);

  public abstract void clearViewCache();

  /** The state saved by onSaveInstanceState, or null on a first start. */
  @Nullable
  public abstract BcdContract.BaseState restoreState(@Nullable Bundle savedInstanceState);

  @Override
  protected int getLayoutRes() {
    return R.layout.layout_bcd;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    savedState = savedInstanceState;
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void attachPresenter() {
    presenter.attachView(getMvpView(), restoreState(savedState));
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    ((RecyclerView) findCachedViewById(R.id.contentView)).setLayoutManager(new LinearLayoutManager(context));
    if (getActivity() instanceof PresenterRouter) {
      ((PresenterRouter) getActivity()).attachPresenter(presenter, BcdContract.Presenter.class);
    }
    presenter.loadDetails();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (presenter != null) {
      Bundle ids = new Bundle();
      Map<String, String> wishListIds = ((BcdContract.BaseState) presenter.getState()).getWishListState().getWishListIds();
      for (Map.Entry<String, String> entry : wishListIds.entrySet()) {
        ids.putString(entry.getKey(), entry.getValue());
      }
      outState.putBundle(KEY_WISH_LIST_IDS, ids);
    }
  }

  /** The wish-list state saved by onSaveInstanceState, or null when there is none. */
  @Nullable
  protected final BcdContract.BaseState restoreBaseState(@Nullable Bundle savedInstanceState) {
    Bundle ids = savedInstanceState != null ? savedInstanceState.getBundle(KEY_WISH_LIST_IDS) : null;
    if (ids == null) {
      return null;
    }
    Map<String, String> wishListIds = new HashMap<>();
    for (String key : ids.keySet()) {
      wishListIds.put(key, ids.getString(key));
    }
    return new BcdState(new WishListState(wishListIds));
  }

  @Override
  public void onDestroyView() {
    subscriptions.clear();
    super.onDestroyView();
  }

  @Override
  public void showLoading() {
    setLoading(true);
  }

  @Override
  public void setLoading(boolean loading) {
    this.loading = loading;
    findCachedViewById(R.id.loadingView).setVisibility(loading ? View.VISIBLE : View.GONE);
  }

  @Override
  public boolean isLoadingShown() {
    return loading;
  }

  @Override
  public void showContent() {
    setLoading(false);
  }

  @Override
  public void clearData() {
    subscriptions.clear();
    ((RecyclerView) findCachedViewById(R.id.contentView)).setAdapter(null);
  }

  @Override
  public void setTitle(@NonNull String title) {
    ((CollapsingToolbarLayout) findCachedViewById(R.id.bcdCollapsingToolbar)).setTitle(title);
  }

  @Override
  public void setBackdropImageId(@NonNull String backdropImageId) {
    ImageLoader.load((ImageView) findCachedViewById(R.id.epgImage),
        new ImageRequestSimple(new ImageKeyFactory().createKey(backdropImageId)),
        R.drawable.background_item, R.drawable.background_item);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void setData(@NonNull List<? extends ViewVisitor> visitors) {
    findCachedViewById(R.id.emptyView).setVisibility(View.GONE);
    BcdAdapter adapter = presenter.obtainAdapter(new ArrayList<>(visitors));
    ((RecyclerView) findCachedViewById(R.id.contentView)).setAdapter(adapter);
    subscriptions.clear();
    subscriptions.add(adapter.getPlayClickListener().subscribe(data -> presenter.startVodPlayer(data)));
    subscriptions.add(adapter.getHowToWatchListener().subscribe(data -> {
      if (howToWatchDialogHelper != null) {
        howToWatchDialogHelper.showDialog(presenter.formatBrowserUrlHowToWatchAsset(data));
      }
    }));
  }

  /** No details (null): the list is emptied and the empty view says there is nothing to show. */
  @Override
  public void setDetails(@Nullable List<? extends ViewVisitor> details, boolean loading) {
    setLoading(loading);
    if (details == null) {
      clearData();
      findCachedViewById(R.id.emptyView).setVisibility(View.VISIBLE);
    } else {
      setData(details);
    }
  }

  /** A wish-list request runs: the header's button is disabled and tells what is being done. */
  @Override
  public void showProcessing(@NonNull final String text) {
    final BcdAdapter adapter = adapter();
    if (adapter != null) {
      adapter.findHeaderHolderPosition(position -> {
        boolean added = ((BcdTabletHeaderVisitor) adapter.getItem(position)).getHeader().getModel().getAddedToWishList();
        adapter.notifyItemChanged(position, new WishListButtonStateEvent(false));
        adapter.notifyItemChanged(position, new WishListButtonTextEvent(text, added));
        return Unit.INSTANCE;
      });
    }
  }

  /** The request ended: the header row is rebuilt with the new wish-list text and state. */
  @Override
  @SuppressWarnings("unchecked")
  public void showModified(@NonNull final String text, final boolean added) {
    final BcdAdapter adapter = adapter();
    if (adapter != null) {
      adapter.findHeaderHolderPosition(position -> {
        adapter.swapHeaderVisitor(position, presenter.createBcdHeaderWithNewWishListInfo(adapter.getItem(position),
            getArguments().getString(ARG_EXTERNAL_ID), text, added));
        return Unit.INSTANCE;
      });
    }
  }

  /** A row of the list (not the header) changed on the wish list. */
  @Override
  public void showModifiedUiEvent(@NonNull String wishListId, boolean added, int position) {
    BcdAdapter adapter = adapter();
    if (adapter != null) {
      adapter.notifyItemChanged(position, new WishListButtonStateEvent(true));
    }
  }

  @Override
  public void setScrollOffset(int offset) {
    findCachedViewById(R.id.contentView).scrollBy(0, offset);
  }

  @Override
  public void setProgressValue(int progress) {
    ProgressBar progressBar = (ProgressBar) findCachedViewById(R.id.progress);
    progressBar.setProgress(progress);
    progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void showDialog(@NonNull DialogStyleConfig config) {
    howToWatchDialogHelper = new HowToWatchDialogHelperImpl(getFragmentManager(),
        new PlatformContextOperationsProviderImpl(context), new BcdRepositoryImpl(context), config);
  }

  @Nullable
  private BcdAdapter adapter() {
    RecyclerView.Adapter adapter = ((RecyclerView) findCachedViewById(R.id.contentView)).getAdapter();
    return adapter instanceof BcdAdapter ? (BcdAdapter) adapter : null;
  }

  /** Builds a details fragment of the given class for one content of a store. */
  public static final class Factory {

    private Factory() {
    }

    @NonNull
    public Fragment create(@NonNull Context context, @NonNull String fragmentClass, @NonNull String externalId,
                           @Nullable String parentId, @NonNull String contentType, @NonNull String storeId,
                           @NonNull String storeLogoId, @Nullable String imageUrl) {
      Bundle args = new Bundle(6);
      args.putString(ARG_EXTERNAL_ID, externalId);
      args.putString(ARG_PARENT_EXTERNAL_ID, parentId);
      args.putString(ARG_CONTENT_TYPE, contentType);
      args.putString(ARG_VOD_STORE_EXTERNAL_ID, storeId);
      args.putString(ARG_VOD_STORE_LOGO_ID, storeLogoId);
      args.putString(ARG_IMAGE_URL, imageUrl);
      return Fragment.instantiate(context, fragmentClass, args);
    }
  }
}
